/*
 * Plain mutable data holder. Each private field is read and written through a matching getter and
 * setter, with no validation, conversion or logic in between, so whatever a caller stores comes
 * back unchanged. The fields fall into groups: identifiers, status and display text, timestamps
 * kept as raw strings with separate display variants, image paths with paired detail strings, and
 * int-valued flags beside text answers. Nothing ties the groups together; createdAtDisplay, for
 * example, is never derived from createdAt, so callers must fill both. A new object starts with
 * every String null except imageOther and imageOtherDetail, which start empty, and every int zero.
 */
package com.soldatix.affandi.component.model;

@SuppressWarnings("ALL")
public class PhotoConsultationModel {
    private int id;
    private int status;
    private String type;
    private String createdAt;
    private String image;
    private String complaint;
    private String imageFront;
    private String imageLeft;
    private String imageRight;
    /**
     * Starts as an empty string rather than null, unlike imageFront, imageLeft and imageRight, so
     * getImageOther returns "" until a setter runs. Code that tests for a missing image across the
     * four slots must therefore handle both null and empty.
     */
    private String imageOther = "";
    private String imageFrontDetail;
    private String imageLeftDetail;
    private String imageRightDetail;
    /**
     * Same empty default as imageOther, while the front, left and right detail fields start null.
     */
    private String imageOtherDetail = "";
    private String statusInfo;
    private String updatedAt;
    private String pregnantStatus;
    /**
     * The display variants of the two timestamps are separate fields. No code here formats
     * createdAt or updatedAt into them, so setting one leaves the other as it was.
     */
    private String createdAtDisplay;
    private String updatedAtDisplay;
    /**
     * userId and prescriptionId are zero after construction, so an id that was never set cannot be
     * told apart from a stored zero.
     */
    private int userId;
    private int prescriptionId;
    private String skinType;
    private String topicalDrugAllergy;
    private String oralDrugAllergy;
    private String menstrualCycle;
    /**
     * Returned exactly as stored, with no mapping from skinType, so it stays null until
     * setSkinTypeDisplay is called directly.
     */
    private String skinTypeDisplay;
    /**
     * These int flags have no range check, so any value passed in is kept. isOralDrugAllergy and
     * isTopicalDrugAllergy are stored apart from the oralDrugAllergy and topicalDrugAllergy
     * strings, and nothing keeps a flag consistent with its text.
     */
    private int isGastritis;
    private int cartItems;
    /**
     * Held as a String rather than a boolean or int, so callers compare its text instead of
     * testing it directly.
     */
    private String flagPrescriptionExpired;
    private int isOralDrugAllergy;
    private int isTopicalDrugAllergy;
    private int hasAcne;
    private int hasBlackSpots;

    public int getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(int prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getSkinType() {
        return skinType;
    }

    public void setSkinType(String skinType) {
        this.skinType = skinType;
    }

    public int getHasAcne() {
        return hasAcne;
    }

    public void setHasAcne(int hasAcne) {
        this.hasAcne = hasAcne;
    }

    public int getHasBlackSpots() {
        return hasBlackSpots;
    }

    public void setHasBlackSpots(int hasBlackSpots) {
        this.hasBlackSpots = hasBlackSpots;
    }

    public int getIsGastritis() {
        return isGastritis;
    }

    public void setIsGastritis(int isGastritis) {
        this.isGastritis = isGastritis;
    }

    public int getIsTopicalDrugAllergy() {
        return isTopicalDrugAllergy;
    }

    public void setIsTopicalDrugAllergy(int isTopicalDrugAllergy) {
        this.isTopicalDrugAllergy = isTopicalDrugAllergy;
    }

    public String getTopicalDrugAllergy() {
        return topicalDrugAllergy;
    }

    public void setTopicalDrugAllergy(String topicalDrugAllergy) {
        this.topicalDrugAllergy = topicalDrugAllergy;
    }

    public int getIsOralDrugAllergy() {
        return isOralDrugAllergy;
    }

    public void setIsOralDrugAllergy(int isOralDrugAllergy) {
        this.isOralDrugAllergy = isOralDrugAllergy;
    }

    public String getOralDrugAllergy() {
        return oralDrugAllergy;
    }

    public void setOralDrugAllergy(String oralDrugAllergy) {
        this.oralDrugAllergy = oralDrugAllergy;
    }

    public String getMenstrualCycle() {
        return menstrualCycle;
    }

    public void setMenstrualCycle(String menstrualCycle) {
        this.menstrualCycle = menstrualCycle;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getImageFront() {
        return imageFront;
    }

    public void setImageFront(String imageFront) {
        this.imageFront = imageFront;
    }

    public String getImageLeft() {
        return imageLeft;
    }

    public void setImageLeft(String imageLeft) {
        this.imageLeft = imageLeft;
    }

    public String getImageRight() {
        return imageRight;
    }

    public void setImageRight(String imageRight) {
        this.imageRight = imageRight;
    }

    public int getCartItems() {
        return cartItems;
    }

    public void setCartItems(int cartItems) {
        this.cartItems = cartItems;
    }

    public String getComplaint() {
        return complaint;
    }

    public void setComplaint(String complaint) {
        this.complaint = complaint;
    }

    public String getImageOther() {
        return imageOther;
    }

    public void setImageOther(String imageOther) {
        this.imageOther = imageOther;
    }

    public String getImageFrontDetail() {
        return imageFrontDetail;
    }

    public void setImageFrontDetail(String imageFrontDetail) {
        this.imageFrontDetail = imageFrontDetail;
    }

    public String getImageLeftDetail() {
        return imageLeftDetail;
    }

    public void setImageLeftDetail(String imageLeftDetail) {
        this.imageLeftDetail = imageLeftDetail;
    }

    public String getImageRightDetail() {
        return imageRightDetail;
    }

    public void setImageRightDetail(String imageRightDetail) {
        this.imageRightDetail = imageRightDetail;
    }

    public String getImageOtherDetail() {
        return imageOtherDetail;
    }

    public void setImageOtherDetail(String imageOtherDetail) {
        this.imageOtherDetail = imageOtherDetail;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    /**
     * Writes statusInfo, the same field that setStatusInfo writes. Both setters share one value,
     * so whichever runs last decides what getStatusInfo returns.
     */
    public void setStatusDisplay(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public String getFlagPrescriptionExpired() {
        return flagPrescriptionExpired;
    }

    public void setFlagPrescriptionExpired(String flagPrescriptionExpired) {
        this.flagPrescriptionExpired = flagPrescriptionExpired;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getPregnantStatus() {
        return pregnantStatus;
    }

    public void setPregnantStatus(String pregnantStatus) {
        this.pregnantStatus = pregnantStatus;
    }

    /**
     * Second writer of statusInfo beside setStatusDisplay, so a change to the storage of either
     * must account for the other.
     */
    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public String getCreatedAtDisplay() {
        return createdAtDisplay;
    }

    public void setCreatedAtDisplay(String createdAtDisplay) {
        this.createdAtDisplay = createdAtDisplay;
    }

    public String getUpdatedAtDisplay() {
        return updatedAtDisplay;
    }

    public void setUpdatedAtDisplay(String updatedAtDisplay) {
        this.updatedAtDisplay = updatedAtDisplay;
    }

    public String getSkinTypeDisplay() {
        return skinTypeDisplay;
    }

    public void setSkinTypeDisplay(String skinTypeDisplay) {
        this.skinTypeDisplay = skinTypeDisplay;
    }
}
