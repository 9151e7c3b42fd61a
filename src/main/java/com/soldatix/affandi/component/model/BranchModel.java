/*
 * Holds one clinic branch, from name and contacts to coordinates. writeToParcel and the Parcel
 * constructor move the fields in one fixed order so the object survives fragment arguments.
 */
package com.soldatix.affandi.component.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One clinic branch. It is Parcelable so the branch list can hand it to the detail screen in the
 * fragment arguments.
 */
public class BranchModel implements Parcelable {
    private int id;
    private String name;
    private String phone;
    private String fax;
    private String address;
    /**
     * Unset coordinates stay at Java's default 0.0.
     */
    private double latitude;
    private double longitude;
    private String mobile;

    public BranchModel() {
    }

    /**
     * Must read in the exact order writeToParcel writes: one int, four strings, two doubles, then
     * one string; moving a field in only one of them shifts every later value.
     */
    protected BranchModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        phone = in.readString();
        fax = in.readString();
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        mobile = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances and arrays from a
     * parcel.
     */
    public static final Creator<BranchModel> CREATOR = new Creator<BranchModel>() {
        @Override
        public BranchModel createFromParcel(Parcel in) {
            return new BranchModel(in);
        }

        @Override
        public BranchModel[] newArray(int size) {
            return new BranchModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(fax);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(mobile);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
