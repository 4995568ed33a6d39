/*
 * One entry of a shopping-cart list, parcelable and observable for data binding. type
 * (TYPE_PICTURE, TYPE_TITLE or TYPE_FOOTER) tells entry kinds apart, and cartable and orderable
 * are nested FocusMediaBean objects. Only setSelect notifies observers; the other setters change
 * fields silently. The Parcel constructor reads id, user_id, cartable_id, type, time, cartable and
 * orderable in the order writeToParcel writes them; select is not parcelled and comes back false.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritario.talmenex.utils.DateUtils;

import androidx.databinding.BaseObservable;

/**
 * 购物车门类
 */
public class ShopCartBean extends BaseObservable implements Parcelable {

    public static final int TYPE_PICTURE = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_FOOTER = 2;

    private int id;
    private String user_id;
    private int cartable_id;
    /**
     * A bean from the no-arg constructor is a TYPE_PICTURE entry unless setType changes it.
     */
    private int type = TYPE_PICTURE;
    private long time;
    private boolean select;
    private FocusMediaBean cartable;
    private FocusMediaBean orderable;

    public ShopCartBean() {
    }

    public FocusMediaBean getCartable() {
        return cartable;
    }

    public int getCartable_id() {
        return cartable_id;
    }

    public int getId() {
        return id;
    }

    public FocusMediaBean getOrderable() {
        return orderable;
    }

    /**
     * Returns the same field as isSelect.
     */
    public boolean getSelect() {
        return select;
    }

    public long getTime() {
        return time;
    }

    /**
     * Formats time through DateUtils.getFocusTime on every call, with nothing cached, so the text
     * follows later setTime calls.
     */
    public String getTimeStr(){
        return DateUtils.getFocusTime(time);
    }
    public int getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCartable(FocusMediaBean cartable) {
        this.cartable = cartable;
    }

    public void setCartable_id(int cartable_id) {
        this.cartable_id = cartable_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The field is written before notifying property id 12, so observers read the new value.
     */
    public void setSelect(boolean select) {
        this.select = select;
        notifyPropertyChanged(12);
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.user_id);
        dest.writeInt(this.cartable_id);
        dest.writeInt(this.type);
        dest.writeLong(this.time);
        dest.writeParcelable(this.cartable, flags);
        dest.writeParcelable(this.orderable, flags);
    }

    public ShopCartBean(Parcel in) {
        this.id = in.readInt();
        this.user_id = in.readString();
        this.cartable_id = in.readInt();
        this.type = in.readInt();
        this.time = in.readLong();
        // FocusMediaBean's class loader lets readParcelable find that class's CREATOR; a null
        // written for either field reads back as null.
        this.cartable = in.readParcelable(FocusMediaBean.class.getClassLoader());
        this.orderable = in.readParcelable(FocusMediaBean.class.getClassLoader());
    }

    public static final Creator<ShopCartBean> CREATOR = new Creator<ShopCartBean>() {
        @Override
        public ShopCartBean createFromParcel(Parcel source) {
            return new ShopCartBean(source);
        }

        @Override
        public ShopCartBean[] newArray(int size) {
            return new ShopCartBean[size];
        }
    };
}
