/*
 * Holds one order: id, order number, amount kept as a string, a status code, a type, a creation
 * time and a list of ShopCartBean items. Display helpers turn these into text, with status 1
 * treated as completed and the amount shown with a ¥ sign whose sign and decimals are smaller. The
 * Parcel constructor and writeToParcel carry every field, including the item list.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.util.List;

import unnamed.DensityUtil;

/**
 * Parcelable so an order can be handed to OrderDetailsActivity.
 */
public class FocusOrderBean implements Parcelable {

  private int id;
  private String order_no;
  private String money;
  private int status;
  private int type;
  private String created_at;
  private List<ShopCartBean> details;

  public List<ShopCartBean> getDetails() {
    return details;
  }

  public String getCreated_at() {
    return created_at;
  }

  public int getId() {
    return id;
  }

  public String getMoney() {
    return money;
  }

  /**
   * Puts ¥ in front of the amount and shrinks the sign and the digits after the decimal point to
   * 12sp. The builder text is one character ahead of moneyStr, so indexOf(".") + 2 skips both the
   * ¥ offset and the point. For "12.50" the text is "¥12.50", and the small span covers "50",
   * indices 4 to 6. With no point, indexOf gives -1, so the span starts at 1 and covers all the
   * digits.
   */
  public SpannableStringBuilder getMoneyText() {
    String moneyStr = String.valueOf(money);
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
    stringBuilder.append("¥");
    stringBuilder.append(moneyStr);
    AbsoluteSizeSpan signSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(12.0F));
    stringBuilder.setSpan(signSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    AbsoluteSizeSpan decimalSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(12.0F));
    stringBuilder.setSpan(decimalSpan, moneyStr.indexOf(".") + 2, moneyStr.length() + 1,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return stringBuilder;
  }

  public String getOrder_no() {
    return order_no;
  }

  public int getStatus() {
    return status;
  }

  public String getStatusText() {
    // Status 1 gives the completed label, and every other code gives the canceled label.
    return status == 1 ? "已完成" : "已取消";
  }

  public String getTime() {
    return "下单时间: " + created_at;
  }

  public int getType() {
    return type;
  }

  public boolean isFinish() {
    return status == 1;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setOrder_no(String order_no) {
    this.order_no = order_no;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setType(int type) {
    this.type = type;
  }

  public FocusOrderBean() {
  }

  public FocusOrderBean(Parcel in) {
    id = in.readInt();
    order_no = in.readString();
    money = in.readString();
    status = in.readInt();
    type = in.readInt();
    created_at = in.readString();
    // Rebuilds each item with ShopCartBean.CREATOR, which pairs with writeTypedList in
    // writeToParcel.
    details = in.createTypedArrayList(ShopCartBean.CREATOR);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Order must match the Parcel constructor.
    dest.writeInt(id);
    dest.writeString(order_no);
    dest.writeString(money);
    dest.writeInt(status);
    dest.writeInt(type);
    dest.writeString(created_at);
    dest.writeTypedList(details);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<FocusOrderBean> CREATOR = new Creator<FocusOrderBean>() {
    @Override
    public FocusOrderBean createFromParcel(Parcel source) {
      return new FocusOrderBean(source);
    }

    @Override
    public FocusOrderBean[] newArray(int size) {
      return new FocusOrderBean[size];
    }
  };
}
