/*
 * Holds one row of a car configuration comparison table: the row's type name and field name, its
 * display height, and the CarConfigBean cells in datas. The identical flag records whether the
 * cells in the row match.
 */
package com.pritario.talmenex.model;

import java.util.List;

/**
 * 汽车配置行
 * 
 */
public class CarConfigRowBean {

    private List<CarConfigBean> datas;// 字段描述:配置数据
    private String typeName;// 字段描述:配置项类型
    private String fieldName;// 字段描述:字段名
    private int height;// 字段描述:高度
    /**
     * The flag starts true, so a row counts as identical until setIdentical(false) is called.
     */
    private boolean identical = true;

    public List<CarConfigBean> getDatas() {
        return datas;
    }

    public String getFieldName() {
        return fieldName;
    }

    public int getHeight() {
        return height;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isIdentical() {
        return identical;
    }

    public void setDatas(List<CarConfigBean> datas) {
        this.datas = datas;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIdentical(boolean identical) {
        this.identical = identical;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
