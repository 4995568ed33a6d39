/*
 * One playback-speed option: a label, a speed factor and a selected flag, with the text color kept
 * in step with selection.
 */
package com.dorbetra.mediaplayer.model;

import android.graphics.Color;

public class SpeedBean {
    private String text;
    private String bottomText;
    private float speed;
    private int textColor;
    private boolean select;

    /**
     * Goes through setSelect so that textColor is set from the start, not left at zero.
     */
    public SpeedBean(String text, float speed, boolean select) {
        this.text = text;
        // Only the label "正常" gets "倍速" as its bottom text; every other label is reused unchanged.
        // A null text throws here.
        bottomText = text.equals("正常") ? "倍速" : text;
        this.speed = speed;
        this.setSelect(select);
    }

    public String getBottomText() {
        return bottomText;
    }

    public float getSpeed() {
        return speed;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Selected options get #FFCC33 and unselected ones get white. A later setTextColor call can
     * override either.
     */
    public void setSelect(boolean select) {
        this.select = select;
        this.textColor = select ? Color.parseColor("#FFCC33") : Color.WHITE;
    }
    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
