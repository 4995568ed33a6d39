/*
 * Parcelable topic record that holds an id, topic text, a logo and a post count, plus a viewType
 * for lists. writeToParcel and the Parcel constructor must keep the same field order (long,
 * String, String, int), and CREATOR rebuilds instances through that constructor. viewType is not
 * written, so a parcelled copy comes back with 0.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicBean implements Parcelable {

    public static final Creator<TopicBean> CREATOR = new Creator<TopicBean>() {
        @Override
        public TopicBean createFromParcel(Parcel source) {
            return new TopicBean(source);
        }

        @Override
        public TopicBean[] newArray(int size) {
            return new TopicBean[size];
        }
    };
    private long id;//话题id
    private String topic;//话题内容
    private String logo;//话题logo
    private int post_0_count;

    /**
     * Set by callers and never parcelled.
     */
    private int viewType;

    public TopicBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Returns the count as text; an unset count gives "0".
     */
    public String getPost_0_count() {
        return "" + post_0_count;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in TopicBean(Parcel).
        dest.writeLong(this.id);
        dest.writeString(this.topic);
        dest.writeString(this.logo);
        dest.writeInt(this.post_0_count);
    }

    /**
     * Reads the fields in the same order that writeToParcel wrote them.
     */
    public TopicBean(Parcel in) {
        this.id = in.readLong();
        this.topic = in.readString();
        this.logo = in.readString();
        this.post_0_count = in.readInt();
    }
}
