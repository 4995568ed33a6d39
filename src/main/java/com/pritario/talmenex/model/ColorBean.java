package com.pritario.talmenex.model;

/**
 * 车型颜色; colorValue holds one color, or two joined by a comma for a two-tone car.
 */
public class ColorBean {
    private String colorName;// 颜色名称
    private String colorValue;// 颜色值

    public String getColorName() {
        return colorName;
    }

    public String getColorValue() {
        return colorValue;
    }
}
