/*
 * Keeps the signed-in user's profile and session values as plain fields with getters and setters,
 * and no field is checked or derived from another. Renaming any field changes its stored key, so a
 * copy saved earlier would load with that value missing.
 */
package com.soldatix.affandi.component.model;

/**
 * The signed-in user. It is stored as JSON (Gson) in the shared preferences, so the field names
 * are the stored keys. loginToken is the session sent with every signed-in call; activeCartSession
 * names the current cart.
 */
public class UserModel {
    /**
     * userId is a String here, unlike the int ids of most models.
     */
    private String userId;
    private String userName;
    private String userEmail;
    /**
     * userAvatar has only a setter, so the avatar stored here is not read back through this class.
     */
    private String userAvatar;
    private String loginToken;
    private String phone;
    private String gender;
    private String address;
    private String postalCode;
    /**
     * cityId and provinceId are ints, so they cannot be null, and an unset profile holds 0 in
     * each.
     */
    private int cityId;
    private int provinceId;
    /**
     * birthDate and birthDateDisplay are stored separately and neither is computed from the other,
     * so code that changes one must also set the other to keep them in step.
     */
    private String birthDate;
    private String birthDateDisplay;
    /**
     * activeCartSession changes only through its setter; nothing here clears it when loginToken
     * changes.
     */
    private String activeCartSession;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getBirthDateDisplay() {
        return birthDateDisplay;
    }

    public void setBirthDateDisplay(String birthDateDisplay) {
        this.birthDateDisplay = birthDateDisplay;
    }

    public String getActiveCartSession() {
        return activeCartSession;
    }

    public void setActiveCartSession(String activeCartSession) {
        this.activeCartSession = activeCartSession;
    }
}
