/*
 * Holds one car's configuration list as returned for display: brand, series, model, price,
 * production year and sale status, plus the CarConfigBean entries in carConfig. getYear turns the
 * year text into an int. getCarDetailBean copies the identifying fields into a new CarDetailBean
 * for other screens.
 */
package com.pritario.talmenex.model;

import java.util.List;

/**
 * 汽车配置列表
 *
 */
public class CarConfigListBean  {

    private int brandId;// 字段描述:品牌id
    private String brandName;// 字段描述:品牌名
    private int carId;// 字段描述:汽车id
    private String carName;// 字段描述:车系名
    private int fieldNumber;// 字段描述:字段数
    private String price;
    private int goodId;
    private String goodName;
    private String goodPrice;
    private String production_year;
    private int saleStatus;

    /**
     * This list is read and written through getData and setData, not through accessors named after
     * the field.
     */
    private List<CarConfigBean> carConfig;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getCarId() {
        return carId;
    }

    public String getCarName() {
        return carName;
    }

    public List<CarConfigBean> getData() {
        return carConfig;
    }

    public int getFieldNumber() {
        return fieldNumber;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setData(List<CarConfigBean> data) {
        this.carConfig = data;
    }

    public void setFieldNumber(int fieldNumber) {
        this.fieldNumber = fieldNumber;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    /**
     * Returns 0 when production_year is null, empty or exactly "未知". Otherwise it drops the last
     * character and parses the rest. For example, "2019年" gives 2019. Integer.parseInt throws
     * NumberFormatException if the rest is not an integer, for example with a one-character value,
     * which leaves an empty string.
     */
    public int getYear() {
        if (production_year == null || production_year.isEmpty() || production_year.equals("未知")) {
            return 0;
        }
        return Integer.parseInt(production_year.substring(0, production_year.length() - 1));
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Builds a new CarDetailBean on each call from nine fields. carName is stored as goodsCarName,
     * and production_year is passed as the raw string. price, fieldNumber and carConfig are not
     * copied.
     */
    public CarDetailBean getCarDetailBean() {
        CarDetailBean carDetailBean = new CarDetailBean();
        carDetailBean.setGoodId(goodId);
        carDetailBean.setBrandId(brandId);
        carDetailBean.setCarId(carId);
        carDetailBean.setGoodsCarName(carName);
        carDetailBean.setBrandName(brandName);
        carDetailBean.setGoodName(goodName);
        carDetailBean.setGoodPrice(goodPrice);
        carDetailBean.setProduction_year(production_year);
        carDetailBean.setSaleStatus(saleStatus);
        return carDetailBean;
    }
}
