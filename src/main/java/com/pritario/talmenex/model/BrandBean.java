/*
 * Describes one brand in a selectable brand list. It extends TitleItemBean and returns the initial
 * letter as its sort title, so list code can group brands by letter. It is Parcelable over id,
 * aleph, brandName and brandLogo, in that order. The select flag is held only in memory, so a bean
 * rebuilt from a parcel starts with select false.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 品牌数据
 *
 */
public class BrandBean extends TitleItemBean implements Parcelable {

    private int id; // 品牌id
    private String aleph; // 首字母
    private String brandName; // 品牌名
    private String brandLogo; // 品牌logo
    private boolean select; // 是否选中，不参与序列化

    /**
     * Returns aleph, the brand's initial letter, so brands are sorted and grouped under their
     * first letter.
     */
    @Override
    public String getSortTitle() {
        return aleph;
    }

    /**
     * The accessor is named getBrandId, but it reads and writes the id field.
     */
    public int getBrandId() {
        return id;
    }

    public void setBrandId(int id) {
        this.id = id;
    }

    public String getAleph() {
        return aleph;
    }

    public void setAleph(String aleph) {
        this.aleph = aleph;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int id, then aleph, brandName and brandLogo. The Parcel constructor must
        // read them in this same order. select is not written.
        dest.writeInt(this.id);
        dest.writeString(this.aleph);
        dest.writeString(this.brandName);
        dest.writeString(this.brandLogo);
    }

    public BrandBean() {
    }

    /**
     * Restores the four parceled fields positionally. select keeps its default value of false.
     */
    public BrandBean(Parcel in) {
        this.id = in.readInt();
        this.aleph = in.readString();
        this.brandName = in.readString();
        this.brandLogo = in.readString();
    }

    public static final Parcelable.Creator<BrandBean> CREATOR = new Parcelable.Creator<BrandBean>() {
        @Override
        public BrandBean createFromParcel(Parcel source) {
            return new BrandBean(source);
        }

        @Override
        public BrandBean[] newArray(int size) {
            return new BrandBean[size];
        }
    };
}
