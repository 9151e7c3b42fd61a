/*
 * Mutable holder of String values read and written through getter/setter pairs, with no parsing or
 * validation on the way in or out. Sender and recipient identifiers, paths, date and display text
 * are independent fields; nothing here links one to another, and each field is null until its
 * setter runs.
 */
package com.soldatix.affandi.component.model;

public class ChatModel {

    private String C_ID;

    public String getC_ID() {
        return C_ID;
    }

    /**
     * The parameter c_ID differs from the field C_ID in case, and Java names are case-sensitive,
     * so the bare assignment reaches the field without "this.".
     */
    public void setC_ID(String c_ID) {
        C_ID = c_ID;
    }

    public String getC_FLAG_FETCH_STATUS_APP() {
        return C_FLAG_FETCH_STATUS_APP;
    }

    public void setC_FLAG_FETCH_STATUS_APP(String C_FLAG_FETCH_STATUS_APP) {

    }

    private String C_FLAG_FETCH_STATUS_APP;

    public String getC_MESSAGE() {
        return C_MESSAGE;
    }

    public void setC_MESSAGE(String c_MESSAGE) {
        C_MESSAGE = c_MESSAGE;
    }

    private String C_MESSAGE;

    public String getCR_ID() {
        return CR_ID;
    }

    public void setCR_ID(String CR_ID) {
        // The parameter shadows the field of the same name, so "this." is what makes the
        // assignment reach the field.
        this.CR_ID = CR_ID;
    }

    private String CR_ID;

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

    /**
     * Returns the date as stored text; no parsing or ordering logic exists in this class.
     */
    public String getC_DATE() {
        return C_DATE;
    }

    public void setC_DATE(String c_DATE) {
        C_DATE = c_DATE;
    }

    private String C_DATE;

    /**
     * Sender and recipient ids are separate Strings; no code here checks that they differ or that
     * either is set.
     */
    public String getC_SENDER_U_ID() {
        return C_SENDER_U_ID;
    }

    public void setC_SENDER_U_ID(String c_SENDER_U_ID) {
        C_SENDER_U_ID = c_SENDER_U_ID;
    }

    private String C_SENDER_U_ID;


    /**
     * Kept as a String, not a boolean, so callers get the raw stored text or null.
     */
    public String getFROM_PATIENT() {
        return FROM_PATIENT;
    }

    public void setFROM_PATIENT(String FROM_PATIENT) {
        this.FROM_PATIENT = FROM_PATIENT;
    }

    private String FROM_PATIENT;


    public String getC_IMG_PATH() {
        return C_IMG_PATH;
    }

    public void setC_IMG_PATH(String c_IMG_PATH) {
        C_IMG_PATH = c_IMG_PATH;
    }

    private String C_IMG_PATH;

    public String getFullName() {
        return fullName;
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

    public String getC_RECIPIENT_U_ID() {
        return C_RECIPIENT_U_ID;
    }

    public void setC_RECIPIENT_U_ID(String c_RECIPIENT_U_ID) {
        C_RECIPIENT_U_ID = c_RECIPIENT_U_ID;
    }

    private String C_RECIPIENT_U_ID;

    public String getSENDER_DISPLAY() {
        return SENDER_DISPLAY;
    }

    public void setSENDER_DISPLAY(String SENDER_DISPLAY) {
        this.SENDER_DISPLAY = SENDER_DISPLAY;
    }

    private String SENDER_DISPLAY;


}
