/*
 * Holds one row of a like or follow notification list: the notification's id, type, time and read
 * flag, the user who acted, and two 0/1 relationship flags. Most display getters delegate to that
 * user, so from_user must be set before they are called. It is Parcelable, and the constructor and
 * writeToParcel share one field order.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LikeListBean implements Parcelable {
    private int id;//赞列表项编号id
    private int viewType; //0:普通type，1：粉丝type

    private String type;//点赞类型
    private String created_at;//时间
    private int is_read;//是否已读0:未读,'1':已读
    private UserBean from_user;//用户数据
    private int user_is_follow; //1:已经关注  0 :未关注
    private int is_follow_user; //1:我有粉丝,0:我没粉丝

    public LikeListBean() {
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the id as an int but returns it as text, e.g. 42 becomes "42".
     */
    public String getId() {
        return id + "";
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getIs_read() {
        return is_read;
    }

    public int getIs_follow() {
        return user_is_follow;
    }

    /**
     * Writes user_is_follow, the same field that getIs_follow and isFollow read. The fan flag is
     * is_follow_user, set through setIs_fans.
     */
    public void setIs_follow(int is_follow) {
        this.user_is_follow = is_follow;
    }

    public boolean isFollow() {
        return user_is_follow == 1;
    }

    /**
     * Flips the follow flag between 0 and 1; any value other than 1 becomes 1.
     */
    public void setFollow() {
        user_is_follow = user_is_follow == 1 ? 0 : 1;
    }

    public int getIs_fans() {
        return is_follow_user;
    }

    public void setIs_fans(int is_follow_user) {
        this.is_follow_user = is_follow_user;
    }

    public boolean isFans() {
        return is_follow_user == 1;
    }

    public void setFrom_user(UserBean from_user) {
        this.from_user = from_user;
    }

    public UserBean getFrom_user() {
        return from_user;
    }

    /**
     * This and the following getters read from from_user and throw a NullPointerException if it
     * has not been set.
     */
    public String getUser_id() {
        return from_user.getUser_id();
    }

    public String getHead_img() {
        return from_user.getHead_img();
    }

    public String getUsername() {
        return from_user.getUsername();
    }

    public boolean isAuthen() {
        return from_user.isHaveCarAuthed();
    }

    public String getAuthen_car_name() {
        return from_user.getDefaultAuthCar();
    }

    public String getAuthen_brand_log() {
        return from_user.getDefaultAuthLogo();
    }

    public String getIntroduction() {
        return from_user.getIntroduction();
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Reads the eight fields in the order writeToParcel writes them; the two methods must change
     * together.
     */
    public LikeListBean(Parcel in) {
        id = in.readInt();
        viewType = in.readInt();
        type = in.readString();
        created_at = in.readString();
        user_is_follow = in.readInt();
        is_follow_user = in.readInt();
        is_read = in.readInt();
        from_user = in.readParcelable(UserBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(viewType);
        dest.writeString(type);
        dest.writeString(created_at);
        dest.writeInt(user_is_follow);
        dest.writeInt(is_follow_user);
        dest.writeInt(is_read);
        dest.writeParcelable(from_user, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LikeListBean> CREATOR = new Creator<LikeListBean>() {
        @Override
        public LikeListBean createFromParcel(Parcel in) {
            return new LikeListBean(in);
        }

        @Override
        public LikeListBean[] newArray(int size) {
            return new LikeListBean[size];
        }
    };
}
