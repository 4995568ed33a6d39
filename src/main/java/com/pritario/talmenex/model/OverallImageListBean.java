/*
 * Groups a list of OverallImageBean entries with a title and an int position, with no parcelling
 * or observation.
 */
package com.pritario.talmenex.model;

import java.util.List;

/**
 * 请求到的外观图集合和文字标题以及要显示的位置
 */
public class OverallImageListBean {
    private List<OverallImageBean> list;
    /**
     * Defaults to 0 until setPosition is called; nothing checks it against the list size.
     */
    private int position;
    private String title;

    public List<OverallImageBean> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<OverallImageBean> list) {
        this.list = list;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
