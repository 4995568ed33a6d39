/*
 * Fixed triple of title, drawable resource value and int type, set once at construction since
 * there are no setters.
 */
package com.pritario.talmenex.model;

/**
 * 发帖选项实体类
 */
public class ReleaseBean {
    private String title;
    private int drawableRes;
    private int type;

    public ReleaseBean(String title, int drawableRes, int type) {
        this.title = title;
        this.drawableRes = drawableRes;
        this.type = type;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
