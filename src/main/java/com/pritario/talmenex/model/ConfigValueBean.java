/*
 * Holds one value row of a configuration comparison: a key, a type, identical and isPk flags, a
 * list of CarConfigBean entries, a color height, a bigValue text and a title name. identical
 * starts true, and every other field starts at its Java default unless a constructor sets it.
 */
package com.pritario.talmenex.model;

import java.util.ArrayList;
import java.util.List;

public class ConfigValueBean {
     private String key;
     private int type;
     private boolean identical = true;
     private boolean isPk;
     private List<CarConfigBean> list;
     private int colorHeight;
     private String bigValue;

    /**
     * Sets only type and leaves list null, unlike the no-argument constructor, so getList returns
     * null until setList is called.
     */
    public ConfigValueBean(int type){
        this.type = type;
    }
     /**
      * Starts with an empty ArrayList and type 0, so getList never returns null until setList
      * replaces the list.
      */
     public ConfigValueBean(){
         list = new ArrayList<>();
     }

    public boolean isIdentical() {
        return identical;
    }

    public void setIdentical(boolean identical) {
        this.identical = identical;
    }

    public List<CarConfigBean> getList() {
        return list;
    }

    public void setList(List<CarConfigBean> list) {
        this.list = list;
    }

    public int getColorHeight() {
        return colorHeight;
    }

    public void setColorHeight(int colorHeight) {
        this.colorHeight = colorHeight;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getBigValue() {
        return bigValue;
    }

    public void setBigValue(String bigValue) {
        this.bigValue = bigValue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isPk() {
        return isPk;
    }

    public void setPk(boolean pk) {
        isPk = pk;
    }

    private String titleName;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
