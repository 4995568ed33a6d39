/*
 * Models a node in a car configuration table. A node can be a group, with child nodes in datas and
 * typeName used as its sort title, or a single field with a name, a value, a field type and a
 * standard/optional marker. It extends TitleItemBean, so list code can group nodes by typeName.
 * Color fields keep a ColorBean list, and getColor joins their names into one display string.
 */
package com.pritario.talmenex.model;

import java.util.List;

public class CarConfigBean extends TitleItemBean {
    /**
     * These are the values of fieldType: 0 for text, 1 for selection and 2 for color.
     */
    public static final int FIELD_TYPE_TEXT = 0;// 字段类型-文本
    public static final int FIELD_TYPE_SEL = 1;// 字段类型-选择
    public static final int FIELD_TYPE_COLOR = 2;// 字段类型-颜色

    /**
     * selType holds these as strings, not ints: "1" for standard, "2" for optional and "-1" for
     * none.
     */
    public static final String CAR_CONFIG_STANDARD = "1";// 标配
    public static final String CAR_CONFIG_SELECT = "2";// 选配
    public static final String CAR_CONFIG_NULL = "-1";// 无

    public static final int TYPE_TITLE = 0x03;// 标题
    public static final int TYPE_TEXT = 0x04;// 文本
    public static final int TYPE_BOTTOM_HINT = 0x05;// 底部提示

    private int type;// 类型
    private List<CarConfigBean> datas;// 子项数据
    private String typeName;// 配置项类型
    private String fieldName;// 字段名
    /**
     * value starts as an empty string, so getValue returns "" rather than null until setValue is
     * called with something else.
     */
    private String value = "";// 数据值
    private int fieldType;// 字段类型（0文本，1选择，2：颜色）
    private String selType;// 字段详细类型（1标配，2选配，-1无）
    /**
     * identical starts true and stays true unless setIdentical is called.
     */
    private boolean identical = true;// 当前项是否一致

    private List<ColorBean> colors;
    private boolean add;
    private int height;

    @Override
    public String getSortTitle() {
        return typeName;
    }

    public int getType() {
        return type;
    }

    public String getSelType() {
        return selType;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getValue() {
        return value;
    }

    public int getFieldType() {
        return fieldType;
    }

    public int getHeight() {
        return height;
    }

    public boolean isIdentical() {
        return identical;
    }

    public void setIdentical(boolean identical) {
        this.identical = identical;
    }

    public List<CarConfigBean> getDatas() {
        return datas;
    }

    public List<ColorBean> getColors() {
        return colors;
    }

    /**
     * Joins the color names with commas and no spaces. For example, names "Red" and "Blue" give
     * "Red,Blue". The comma is placed before every name except when the builder is still empty. It
     * returns null, not an empty string, when colors is null or empty.
     */
    public String getColor() {
        StringBuilder builder = new StringBuilder();
        if (colors != null && !colors.isEmpty()) {
            for (ColorBean color : colors) {
                if (builder.length() == 0) {
                    builder.append(color.getColorName());
                } else {
                    builder.append(",");
                    builder.append(color.getColorName());
                }
            }
            return builder.toString();
        }
        return null;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setDatas(List<CarConfigBean> datas) {
        this.datas = datas;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
