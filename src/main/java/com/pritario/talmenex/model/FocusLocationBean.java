/*
 * A place picked for a focus post, held as province, city, district, address and coordinates. It
 * is Parcelable so it can travel in an Intent or Bundle. writeToParcel and the Parcel constructor
 * must stay in step: four strings, then two doubles, in the same order. If the orders differ, the
 * fields are read back shifted into the wrong members.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 对焦发布选择的位置
 */
public class FocusLocationBean implements Parcelable {
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Latitude and longitude default to 0.0 when unset, so a bean that was never filled parcels
     * and unparcels as that point.
     */
    private double latitude;//纬度
    private double longitude;//经度

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout, and the Parcel constructor reads the same six values in
        // this order. Null strings are written as null and come back as null.
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    /**
     * Required by the Parcelable contract; the platform uses it to rebuild single beans and arrays
     * of them.
     */
    public static final Creator<FocusLocationBean> CREATOR = new Creator<FocusLocationBean>() {
        @Override
        public FocusLocationBean createFromParcel(Parcel source) {
            return new FocusLocationBean(source);
        }

        @Override
        public FocusLocationBean[] newArray(int size) {
            return new FocusLocationBean[size];
        }
    };

    public FocusLocationBean(Parcel source) {
        this.province = source.readString();
        this.city = source.readString();
        this.district = source.readString();
        this.address = source.readString();
        this.latitude = source.readDouble();
        this.longitude = source.readDouble();
    }

    /**
     * No-argument constructor for building a bean field by field with the setters.
     */
    public FocusLocationBean() {
    }
}
