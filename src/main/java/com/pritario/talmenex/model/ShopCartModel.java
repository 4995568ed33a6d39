/*
 * Cart-wide state for data binding: edit mode, a select-all flag, the number of selected entries
 * and the total amount. Each setter stores its value and then calls notifyPropertyChanged with a
 * fixed id, so bound views re-read through the getters. getMoneyText and getSelectCount build
 * display text from the stored values.
 */
package com.pritario.talmenex.model;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import java.text.MessageFormat;

import unnamed.CommonUtils;
import unnamed.DensityUtil;
import androidx.databinding.BaseObservable;

/**
 * 购物车一些状态
 */
public class ShopCartModel extends BaseObservable {

    private boolean edit;
    /**
     * Starts true, so select-all reads as on before any setter runs.
     */
    private boolean allSelect = true;
    private int selectCount;
    private float money;


    /**
     * Replaces the stored total with the value returned by CommonUtils.roundOneDecimal instead of
     * adding to it, then notifies id 11.
     */
    public void addMoney(float money){
        this.money = CommonUtils.roundOneDecimal(money);
        notifyPropertyChanged(11);
    }

    public SpannableStringBuilder getMoneyText(){
        String moneyStr = String.valueOf(money);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("¥");
        ssb.append(moneyStr);

        // For money 12.5, moneyStr is "12.5" and dotIndex is 2. In the builder "¥12.5" every index
        // is one higher, so the second span runs from 4 to 5. It covers only "5" and leaves "12."
        // at full size.
        int dotIndex = moneyStr.indexOf(".");
        // shrink the currency sign and the digits after the first decimal place
        ssb.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(12.0F)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(12.0F)), dotIndex+2, moneyStr.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    public String getSelectCount(){
        // MessageFormat inserts the count with locale number formatting, e.g. 3 gives "已选3张, 合计: "
        // and 1000 may appear as "1,000".
        return MessageFormat.format("已选{0}张, 合计: ", selectCount);
    }

    public boolean isAllSelect() {
        return allSelect;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setAllSelect(boolean allSelect) {
        this.allSelect = allSelect;
        notifyPropertyChanged(1);
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyPropertyChanged(3);
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
        notifyPropertyChanged(13);
    }

    /**
     * Sets both fields before any notification, and addMoney notifies id 11 itself, so one call
     * refreshes ids 11, 1 and 13.
     */
    public void setAllSelect(boolean allSelect, int selectCount, float money) {
        this.allSelect = allSelect;
        this.selectCount = selectCount;
        addMoney(money);

        notifyPropertyChanged(1);
        notifyPropertyChanged(13);
    }
}
