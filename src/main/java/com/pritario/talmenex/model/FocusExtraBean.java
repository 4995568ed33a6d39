/*
 * Holds a time window (start_hour, end_hour), a date, a highway name, and status, display and
 * payment flags, and can pass between Android components as a Parcelable. getFocusStatus compares
 * the window with the device clock to say whether it is running, not yet started or over.
 * writeToParcel and the Parcel constructor handle the nine fields in the same order, so adding or
 * reordering a field means changing both.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FocusExtraBean implements Parcelable {

    private int status;
    private long date;
    private long start_hour;
    private long end_hour;
    private String highway_name;
    private int advance_show;
    private int need_pay;
    private int free_download;
    /**
     * Starts at 0f and has a getter but no setter, so the only change shown is through the Parcel
     * constructor.
     */
    private float charge_amount = 0f;

    public int getAdvance_show() {
        return advance_show;
    }

    public void setAdvance_show(int advance_show) {
        this.advance_show = advance_show;
    }

    /**
     * True only when free_download is exactly 1.
     */
    public boolean freeDownloadWaterMask(){
        return free_download==1;
    }

    /**
     * True only when need_pay is exactly 1; 0 or any other value means no payment.
     */
    public boolean isNeedPay() {
        return need_pay == 1;
    }


    public float getChargeAmount() {
        return charge_amount;
    }

    public enum FocusStatus {
        STARTING,UN_START, END
    }

    public FocusExtraBean() {

    }

    /**
     * Multiplies start_hour and end_hour by 1000 and compares them with
     * System.currentTimeMillis(), so both are read as seconds since the epoch. For example, start
     * 1000 and end 2000 become 1000000 and 2000000 ms. A clock of 1500000 gives STARTING, 500000
     * gives UN_START, and 2000000 or later gives END, because the running test is strict at the
     * end.
     */
    public FocusStatus getFocusStatus() {
        long startSecond = this.start_hour * 1000;
        long endSecond = this.end_hour * 1000;
        long currentSecond = System.currentTimeMillis();
        if (startSecond < currentSecond && currentSecond < endSecond) {
            return FocusStatus.STARTING;
        } else if (startSecond > currentSecond) {
            return FocusStatus.UN_START;
        } else {
            return FocusStatus.END;
        }

    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getStart_hour() {
        return start_hour;
    }

    public void setStart_hour(long start_hour) {
        this.start_hour = start_hour;
    }

    public long getEnd_hour() {
        return end_hour;
    }

    public void setEnd_hour(long end_hour) {
        this.end_hour = end_hour;
    }

    public String getHighway_name() {
        return highway_name;
    }

    public void setHighway_name(String highway_name) {
        this.highway_name = highway_name;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeLong(this.date);
        dest.writeLong(this.start_hour);
        dest.writeLong(this.end_hour);
        dest.writeString(this.highway_name);
        dest.writeInt(this.advance_show);
        dest.writeInt(this.need_pay);
        dest.writeInt(this.free_download);
        dest.writeFloat(this.charge_amount);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A mismatch would shift
     * every later value.
     */
    public FocusExtraBean(Parcel in) {
        this.status = in.readInt();
        this.date = in.readLong();
        this.start_hour = in.readLong();
        this.end_hour = in.readLong();
        this.highway_name = in.readString();
        this.advance_show = in.readInt();
        this.need_pay = in.readInt();
        this.free_download = in.readInt();
        this.charge_amount = in.readFloat();
    }

    /**
     * Lets Android rebuild single instances and arrays of this class from a Parcel.
     */
    public static final Creator<FocusExtraBean> CREATOR = new Creator<FocusExtraBean>() {
        @Override
        public FocusExtraBean createFromParcel(Parcel source) {
            return new FocusExtraBean(source);
        }

        @Override
        public FocusExtraBean[] newArray(int size) {
            return new FocusExtraBean[size];
        }
    };
}
