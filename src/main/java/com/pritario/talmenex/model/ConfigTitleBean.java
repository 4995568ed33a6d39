/*
 * A group heading in a configuration list, tied to the row it sits on and a selection flag; only
 * the flag can change after construction, through setSelect.
 */
package com.pritario.talmenex.model;

/**
 * 配置列表的分组标题
 */
public class ConfigTitleBean {
    private String title;//标题
    /**
     * Row index of the heading in the list, stored as given with no range check.
     */
    private int position;//所在行
    private boolean select;//是否选中

    /**
     * This two-argument form leaves select at false, the field default.
     */
    public ConfigTitleBean(String title, int position) {
        this.title = title;
        this.position = position;
    }

    public ConfigTitleBean(String title, int position, boolean select) {
        this.title = title;
        this.position = position;
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
