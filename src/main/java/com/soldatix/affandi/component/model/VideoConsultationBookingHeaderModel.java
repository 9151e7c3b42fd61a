/*
 * Groups a day label, a booking date string, a list of VideoConsultationModel entries and a
 * separate session count, all set and read through plain accessors.
 */
package com.soldatix.affandi.component.model;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class VideoConsultationBookingHeaderModel {
    private String day;
    private String bookingDate;
    /**
     * The setter and getter pass the same ArrayList reference through, so any holder's changes to
     * the list are seen by all. It stays null until setListData runs.
     */
    private ArrayList<VideoConsultationModel> listData;
    /**
     * Stored apart from listData, and nothing here derives it from the list size, so the two can
     * disagree.
     */
    private int session_available;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getSession_available() {
        return session_available;
    }

    public void setSession_available(int session_available) {
        this.session_available = session_available;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public ArrayList<VideoConsultationModel> getListData() {
        return listData;
    }

    public void setListData(ArrayList<VideoConsultationModel> listData) {
        this.listData = listData;
    }
}
