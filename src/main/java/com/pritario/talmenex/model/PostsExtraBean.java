/*
 * Parcelable bundle of a post's extra settings: status, date, a start and end time window, display
 * texts, payment flags and an opening path. getFocusStatus compares the window against the current
 * clock, the flag getters turn 0/1 integers into booleans, and getTaoBaoPath trims a fixed prefix
 * from the opening path. writeToParcel and the Parcel constructor handle the same thirteen fields
 * in the same order.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PostsExtraBean implements Parcelable {

    private int status;

    private long date;//时间

    /**
     * start_hour and end_hour hold seconds, since getFocusStatus multiplies them by 1000 to
     * compare with milliseconds.
     */
    private long start_hour;

    private long end_hour;

    private String highway_name;//高速名称

    private int advance_show;// 是否前置帖子

    private int need_pay;//成功下载状态是否需要支付费用

    private int free_download;//成功下载状态是否为免费

    /**
     * Defaults to 0 when unset and is carried through the Parcel as a float.
     */
    private float charge_amount = 0;//支付费用

    private String advert_type;//投放前端跳转的界面

    private String guided_text;//投放文案说明

    private String guided_hint;//投放提醒

    private String opened_path;//前往购买的链接

    public PostsExtraBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    public PostsExtraBean(Parcel in) {
        status = in.readInt();
        date = in.readLong();
        start_hour = in.readLong();
        end_hour = in.readLong();
        highway_name = in.readString();
        advance_show = in.readInt();
        need_pay = in.readInt();
        free_download = in.readInt();
        charge_amount = in.readFloat();
        advert_type = in.readString();
        guided_text = in.readString();
        guided_hint = in.readString();
        opened_path = in.readString();
    }

    public int getAdvance_show() {
        return advance_show;
    }

    public String getAdvert_type() {
        return advert_type;
    }

    public float getChargeAmount() {
        return charge_amount;
    }

    public long getDate() {
        return date;
    }

    public long getEnd_hour() {
        return end_hour;
    }

    public static final Creator<PostsExtraBean> CREATOR = new Creator<PostsExtraBean>() {
        @Override
        public PostsExtraBean createFromParcel(Parcel in) {
            return new PostsExtraBean(in);
        }

        @Override
        public PostsExtraBean[] newArray(int size) {
            return new PostsExtraBean[size];
        }
    };

    public FocusStatus getFocusStatus() {
        long start;
        long end;
        // For a window from 100 to 200 seconds with the clock at 150000 ms, the first test holds
        // and STARTING is returned.
        start = start_hour * 1000;// 秒转成毫秒
        end = end_hour * 1000;
        long now = System.currentTimeMillis();
        // starting
        if (start < now && now < end) {
            return FocusStatus.STARTING;
        }
        // un start
        if (start > now) {
            return FocusStatus.UN_START;
        }
        return FocusStatus.END;
    }

    public String getGuided_hint() {
        return guided_hint;
    }

    public String getGuided_text() {
        return guided_text;
    }

    public String getHighway_name() {
        return highway_name;
    }

    public String getOpenedPath() {
        return opened_path;
    }

    public long getStart_hour() {
        return start_hour;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 去掉 opened_path 开头的 7 个字符（"taobao:"）
     */
    public String getTaoBaoPath() {
        if(TextUtils.isEmpty(opened_path))
            return null;
        // Any non-empty path must be at least seven characters long, because substring throws on a
        // shorter string.
        return opened_path.substring(7);
    }

    /**
     * 贴图下载状态
     * @return false 免费
     */
    public boolean isNeedPay() {
        // Only the value 1 counts as true; 0 and any other value mean no payment.
        return need_pay == 1;
    }

    public boolean freeDownloadWaterMask() {
        // Same convention as isNeedPay: only 1 counts as true.
        return free_download == 1;
    }

    public void setAdvance_show(int advance_show) {
        this.advance_show = advance_show;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setEnd_hour(long end_hour) {
        this.end_hour = end_hour;
    }

    public void setHighway_name(String highway_name) {
        this.highway_name = highway_name;
    }

    public void setStart_hour(long start_hour) {
        this.start_hour = start_hour;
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
        dest.writeInt(status);
        dest.writeLong(date);
        dest.writeLong(this.start_hour);
        dest.writeLong(this.end_hour);
        dest.writeString(this.highway_name);
        dest.writeInt(this.advance_show);
        dest.writeInt(this.need_pay);
        dest.writeInt(this.free_download);
        dest.writeFloat(this.charge_amount);
        dest.writeString(this.advert_type);
        dest.writeString(this.guided_text);
        dest.writeString(this.guided_hint);
        dest.writeString(this.opened_path);
    }

    public enum FocusStatus {
        STARTING,
        UN_START,
        END
    }

}
