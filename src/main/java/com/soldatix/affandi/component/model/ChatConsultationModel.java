/*
 * Plain mutable holder of String values, each read and written through a getter/setter pair and
 * copied in and out as given, with no parsing, trimming or checks. No method reads another field,
 * so there is no shared state and no required call order. Some fields are declared after the
 * accessors that use them, which Java allows. Any field not yet set returns null.
 */
package com.soldatix.affandi.component.model;

public class ChatConsultationModel {

    private String CR_ID;
    /**
     * Held as raw text, so no date parsing or time-zone handling happens here; whatever format the
     * caller stores is what the getter returns.
     */
    private String CR_SESSION_END_DATE;
    private String CR_ID_PADDING;

    public String getCR_ID() {
        return CR_ID;
    }

    public void setCR_ID(String CR_ID) {
        // The parameter has the same name as the field, so "this." is required; without it the
        // parameter would be assigned to itself and the field would stay null.
        this.CR_ID = CR_ID;
    }


    /**
     * Reads fullName, which is declared further down; field order inside a class does not limit
     * access from methods.
     */
    public String getFullName() {
        return fullName;
    }

    public String getCR_SESSION_END_DATE() {
        return CR_SESSION_END_DATE;
    }

    public void setCR_SESSION_END_DATE(String CR_SESSION_END_DATE) {
        this.CR_SESSION_END_DATE = CR_SESSION_END_DATE;
    }




    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    private String fullName;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    private String picture;


    public String getC_DATE() {
        return C_DATE;
    }

    public void setC_DATE(String c_DATE) {
        C_DATE = c_DATE;
    }

    private String C_DATE;

    public String getC_IMG_PATH() {
        return C_IMG_PATH;
    }

    public void setC_IMG_PATH(String c_IMG_PATH) {
        C_IMG_PATH = c_IMG_PATH;
    }

    private String C_IMG_PATH;

    public String getC_VIDEO_PATH() {
        return C_VIDEO_PATH;
    }

    public void setC_VIDEO_PATH(String c_VIDEO_PATH) {
        C_VIDEO_PATH = c_VIDEO_PATH;
    }

    private String C_VIDEO_PATH;

    public String getC_FILE_PATH() {
        return C_FILE_PATH;
    }

    public void setC_FILE_PATH(String c_FILE_PATH) {
        C_FILE_PATH = c_FILE_PATH;
    }

    private String C_FILE_PATH;

    public String getC_MESSAGE() {
        return C_MESSAGE;
    }

    public void setC_MESSAGE(String c_MESSAGE) {
        C_MESSAGE = c_MESSAGE;
    }

    private String C_MESSAGE;
    public String getCR_REQUEST_START_DATE() {
        return CR_REQUEST_START_DATE;
    }

    public void setCR_REQUEST_START_DATE(String CR_REQUEST_START_DATE) {
        this.CR_REQUEST_START_DATE = CR_REQUEST_START_DATE;
    }

    private String CR_REQUEST_START_DATE;


    public String getCR_REQUEST_CONFIRMED_DATE() {
        return CR_REQUEST_CONFIRMED_DATE;
    }

    public void setCR_REQUEST_CONFIRMED_DATE(String CR_REQUEST_CONFIRMED_DATE) {
        this.CR_REQUEST_CONFIRMED_DATE = CR_REQUEST_CONFIRMED_DATE;
    }

    private String CR_REQUEST_CONFIRMED_DATE;
    public String getCR_PRESCRIPTION_ID() {
        return CR_PRESCRIPTION_ID;
    }

    public void setCR_PRESCRIPTION_ID(String CR_PRESCRIPTION_ID) {
        this.CR_PRESCRIPTION_ID = CR_PRESCRIPTION_ID;
    }

    private String CR_PRESCRIPTION_ID;

    public String getCartSessionId() {
        return this.cartSessionId;
    }

    public void setCartSessionId(String cartSessionId) {
        this.cartSessionId = cartSessionId;
    }

    private String cartSessionId;

    public String getCartAddTime() {
        return this.cartAddTime;
    }

    /**
     * The parameter name differs from the field, but the value is stored unchanged in cartAddTime
     * and returned by getCartAddTime.
     */
    public void setCartAddTime(String cart_add_time) {
        this.cartAddTime = cart_add_time;
    }

    private String cartAddTime;

    public String getCR_ID_PADDING() {
        return CR_ID_PADDING;
    }

    public void setCR_ID_PADDING(String CR_ID_PADDING) {
        this.CR_ID_PADDING = CR_ID_PADDING;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    private String statusInfo;

    /**
     * Stored as a String rather than a boolean, so no true/false conversion happens here; null
     * until set.
     */
    public String getFlagPrescriptionExpired() {
        return flagPrescriptionExpired;
    }

    public void setFlagPrescriptionExpired(String flagPrescriptionExpired) {
        this.flagPrescriptionExpired = flagPrescriptionExpired;
    }

    private String flagPrescriptionExpired;
    /**
     * Pairs with getStatusInfo above; it writes the same statusInfo field even though it is placed
     * after the flagPrescriptionExpired members.
     */
    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }
}
