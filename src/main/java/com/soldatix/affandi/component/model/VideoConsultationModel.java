/*
 * Mutable holder for one scheduled video session; fields go in and out unchanged through paired
 * accessors, with no validation or computation. Start and end times appear in several forms at
 * once: raw startsAt and endsAt strings, hour strings, display strings, date display strings,
 * alarm hour and minute strings, and alarm year, month and date as ints. All of these are set
 * separately, so callers must keep them consistent. Derived state such as isBeforeStart,
 * isBeforeEnd, minutesDifference and daysDifference is stored rather than calculated, so it
 * reflects only the moment a caller last set it.
 */
package com.soldatix.affandi.component.model;

@SuppressWarnings("ALL")
public class VideoConsultationModel {
    private int id;
    private String startsAt;
    private String endsAt;
    private String status;
    private String type;
    /**
     * userId and doctorId are Strings here, while id and prescriptionId are ints. Comparing them
     * with the int userId of PhotoConsultationModel needs a conversion.
     */
    private String userId;
    private String doctorId;
    private int prescriptionId;
    /**
     * Token string passed through unchanged; it is null until setOpenTokToken is called.
     */
    private String openTokToken;
    private String bookedAt;
    /**
     * Int flags kept as stored, with no range check and zero after construction.
     */
    private int isFinished;
    private int isAvailable;
    private String updatedAt;
    /**
     * The alarm hour and minute parts are Strings, while the alarm year, month and date below are
     * ints. Building a calendar time therefore means parsing the first two but not the rest, and
     * none of these values is derived from startsAt.
     */
    private String startsAtAlarmHour;
    private String startsAtAlarmMinute;
    private String endsAtAlarmHour;
    private String endsAtAlarmMinute;
    private String startsAtHour;
    private String endsAtHour;
    private String startsAtDisplay;
    private String endsAtDisplay;
    /**
     * This model has one writer for statusInfo, setStatusInfo, unlike PhotoConsultationModel,
     * where two setters share the field.
     */
    private String statusInfo;
    private String flagPrescriptionExpired;
    /**
     * Int alarm date parts, all zero until set. The month is kept exactly as given, so whether it
     * is zero-based or one-based is decided by the code that fills it and the code that reads it.
     */
    private int startsAtAlarmYear;
    private int startsAtAlarmMonth;
    private int startsAtAlarmDate;
    private String startsAtDateDisplay;
    private String endsAtDateDisplay;
    /**
     * Defaults to false, so a session counts as not booked by the user until setBookedByUser(true)
     * is called.
     */
    private boolean isBookedByUser = false;
    private int cartItems;
    /**
     * Both default to true, so a new object reports that it is before start and before end until a
     * caller sets them. They are never recomputed from startsAt or endsAt.
     */
    private boolean isBeforeStart = true, isBeforeEnd = true;
    /**
     * Stored differences, zero by default. They do not update as time passes, and nothing checks
     * that they agree with each other or with the before-start and before-end flags.
     */
    private int minutesDifference, daysDifference;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public int getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(int prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getBookedAt() {
        return bookedAt;
    }

    public void setBookedAt(String bookedAt) {
        this.bookedAt = bookedAt;
    }

    public String getOpenTokToken() {
        return openTokToken;
    }

    public void setOpenTokToken(String openTokToken) {
        this.openTokToken = openTokToken;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStartsAtHour() {
        return startsAtHour;
    }

    public void setStartsAtHour(String startsAtHour) {
        this.startsAtHour = startsAtHour;
    }

    public String getEndsAtHour() {
        return endsAtHour;
    }

    public void setEndsAtHour(String endsAtHour) {
        this.endsAtHour = endsAtHour;
    }

    public String getStartsAtDisplay() {
        return startsAtDisplay;
    }

    public void setStartsAtDisplay(String startsAtDisplay) {
        this.startsAtDisplay = startsAtDisplay;
    }

    public String getEndsAtDisplay() {
        return endsAtDisplay;
    }

    public void setEndsAtDisplay(String endsAtDisplay) {
        this.endsAtDisplay = endsAtDisplay;
    }

    public String getStartsAtAlarmHour() {
        return startsAtAlarmHour;
    }

    public void setStartsAtAlarmHour(String startsAtAlarmHour) {
        this.startsAtAlarmHour = startsAtAlarmHour;
    }

    public String getStartsAtAlarmMinute() {
        return startsAtAlarmMinute;
    }

    public void setStartsAtAlarmMinute(String startsAtAlarmMinute) {
        this.startsAtAlarmMinute = startsAtAlarmMinute;
    }

    public String getEndsAtAlarmHour() {
        return endsAtAlarmHour;
    }

    public void setEndsAtAlarmHour(String endsAtAlarmHour) {
        this.endsAtAlarmHour = endsAtAlarmHour;
    }

    public String getEndsAtAlarmMinute() {
        return endsAtAlarmMinute;
    }

    public void setEndsAtAlarmMinute(String endsAtAlarmMinute) {
        this.endsAtAlarmMinute = endsAtAlarmMinute;
    }

    public int getStartsAtAlarmYear() {
        return startsAtAlarmYear;
    }

    public void setStartsAtAlarmYear(int startsAtAlarmYear) {
        this.startsAtAlarmYear = startsAtAlarmYear;
    }

    public int getStartsAtAlarmMonth() {
        return startsAtAlarmMonth;
    }

    public void setStartsAtAlarmMonth(int startsAtAlarmMonth) {
        this.startsAtAlarmMonth = startsAtAlarmMonth;
    }

    public int getStartsAtAlarmDate() {
        return startsAtAlarmDate;
    }

    public void setStartsAtAlarmDate(int startsAtAlarmDate) {
        this.startsAtAlarmDate = startsAtAlarmDate;
    }

    /**
     * The boolean accessors use an is-prefixed getter with a setter that drops the prefix, here
     * setBookedByUser. isBeforeStart and isBeforeEnd follow the same pattern.
     */
    public boolean isBookedByUser() {
        return isBookedByUser;
    }

    public void setBookedByUser(boolean bookedByUser) {
        isBookedByUser = bookedByUser;
    }

    public int getCartItems() {
        return cartItems;
    }

    public void setCartItems(int cartItems) {
        this.cartItems = cartItems;
    }

    public boolean isBeforeStart() {
        return isBeforeStart;
    }

    public void setBeforeStart(boolean beforeStart) {
        isBeforeStart = beforeStart;
    }

    public boolean isBeforeEnd() {
        return isBeforeEnd;
    }

    public void setBeforeEnd(boolean beforeEnd) {
        isBeforeEnd = beforeEnd;
    }

    /**
     * Returns the stored value only. For example, an object set with minutesDifference 30 still
     * returns 30 an hour later until a caller sets it again.
     */
    public int getMinutesDifference() {
        return minutesDifference;
    }

    public void setMinutesDifference(int minutesDifference) {
        this.minutesDifference = minutesDifference;
    }

    public int getDaysDifference() {
        return daysDifference;
    }

    public void setDaysDifference(int daysDifference) {
        this.daysDifference = daysDifference;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    /**
     * Kept as a String, the same form as the field of the same name in PhotoConsultationModel, so
     * code handling both models can treat it alike.
     */
    public String getFlagPrescriptionExpired() {
        return flagPrescriptionExpired;
    }

    public void setFlagPrescriptionExpired(String flagPrescriptionExpired) {
        this.flagPrescriptionExpired = flagPrescriptionExpired;
    }

    public String getStartsAtDateDisplay() {
        return startsAtDateDisplay;
    }

    public void setStartsAtDateDisplay(String startsAtDateDisplay) {
        this.startsAtDateDisplay = startsAtDateDisplay;
    }

    public String getEndsAtDateDisplay() {
        return endsAtDateDisplay;
    }

    public void setEndsAtDateDisplay(String endsAtDateDisplay) {
        this.endsAtDateDisplay = endsAtDateDisplay;
    }
}
