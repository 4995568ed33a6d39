/*
 * Holds an id, a car id and name, a colour label and value, and a list of image strings, and can
 * pass between Android components as a Parcelable. writeToParcel and the Parcel constructor handle
 * the same six fields in the same order: one long, four strings, then a string list. A Parcel is
 * read back by position, so both sides must change together. CREATOR sends unparcelling to that
 * constructor.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 整体外观实体类
 */
public class OverallImageBean implements Parcelable {
    private long id;
    private String car_id;
    private String car_name;
    private String color;
    private String colorValue;
    /**
     * Null after the no-arg constructor, but always a non-null list after the Parcel constructor,
     * which creates the list before filling it.
     */
    private List<String> img;

    public String getCar_id() {
        return car_id;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getColor() {
        return color;
    }

    public String getColorValue() {
        return colorValue;
    }

    public long getId() {
        return id;
    }

    public List<String> getImg() {
        return img;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(car_id);
        dest.writeString(car_name);
        dest.writeString(color);
        dest.writeString(colorValue);
        dest.writeStringList(img);
    }

    public static final Creator<OverallImageBean> CREATOR = new Creator<OverallImageBean>() {
        @Override
        public OverallImageBean createFromParcel(Parcel source) {
            return new OverallImageBean(source);
        }

        @Override
        public OverallImageBean[] newArray(int size) {
            return new OverallImageBean[size];
        }
    };

    public OverallImageBean(Parcel source) {
        this.id = source.readLong();
        this.car_id = source.readString();
        this.car_name = source.readString();
        this.color = source.readString();
        this.colorValue = source.readString();
        // readStringList fills an existing list instead of returning one, so the list must be
        // created first.
        this.img = new ArrayList<>();
        source.readStringList(this.img);
    }

    /**
     * Leaves every field at 0 or null for callers that fill the bean through setters.
     */
    public OverallImageBean() {
    }
}
