/*
 * Carries one car entry with its ids, status, names and logos, and implements Android's Parcelable
 * so it can be passed between components. Instances are built empty and filled through the
 * setters, or rebuilt from a parcel by CREATOR. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, first the three ints (id, carId, status) and then the five
 * strings. Reordering or adding a field on only one side would shift every value read after it.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车辆信息
 */
public class AcCarBean implements Parcelable {

    private int id;// 字段描述:品牌车id
    private int carId;// 字段描述:汽车id
    private int status;// 字段描述:状态
    private String goodsCarName;// 字段描述:车系名
    private String goodLogo;// 字段描述:商品logo
    private String brandName;// 字段描述:品牌名
    private String goodName;// 字段描述:商品名
    private String brandLogo;// 字段描述:品牌logo

    public AcCarBean() {
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getCarId() {
        return carId;
    }

    public String getGoodLogo() {
        return goodLogo;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodsCarName() {
        return goodsCarName;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setGoodLogo(String goodLogo) {
        this.goodLogo = goodLogo;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setGoodsCarName(String goodsCarName) {
        this.goodsCarName = goodsCarName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order the Parcel constructor expects: id, carId,
        // status, goodsCarName, goodLogo, brandName, goodName, brandLogo.
        dest.writeInt(this.id);
        dest.writeInt(this.carId);
        dest.writeInt(this.status);
        dest.writeString(this.goodsCarName);
        dest.writeString(this.goodLogo);
        dest.writeString(this.brandName);
        dest.writeString(this.goodName);
        dest.writeString(this.brandLogo);
    }

    /**
     * The Android framework uses CREATOR to rebuild beans from a parcel, through the Parcel
     * constructor, and to allocate typed arrays of them.
     */
    public static Creator<AcCarBean> CREATOR = new Creator<AcCarBean>() {
        public AcCarBean createFromParcel(Parcel source) {
            return new AcCarBean(source);
        }

        public AcCarBean[] newArray(int size) {
            return new AcCarBean[size];
        }
    };

    /**
     * Reads the values back in exactly the order writeToParcel wrote them, so the fields are
     * filled positionally and not by name.
     */
    public AcCarBean(Parcel source) {
        this.id = source.readInt();
        this.carId = source.readInt();
        this.status = source.readInt();
        this.goodsCarName = source.readString();
        this.goodLogo = source.readString();
        this.brandName = source.readString();
        this.goodName = source.readString();
        this.brandLogo = source.readString();
    }
}
