/*
 * Holds one place option, made of a title and a snippet, plus a selected flag that a list can
 * toggle; no method checks or links the fields.
 */
package com.pritario.talmenex.model;

public class LocationBean {
    /**
     * 地址
     */
    private String title;
    /**
     * 摘要
     */
    private String snippet;

    /**
     * False until setSelect is called.
     */
    private boolean select;

    public LocationBean(){

    }

    public LocationBean(String title, String snippet){
        this.title = title;
        this.snippet = snippet;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
