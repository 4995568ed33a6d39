/*
 * Holds one motorcycle model's specs, price, sale status, image counts and brand, and moves it
 * between Android components through a Parcel. The same class also serves as a year header row:
 * the String constructor sets type to YEAR, so one sorted list can mix headers and models.
 * compareTo puts the newest year first and, within a year, orders by ascending sort price; it
 * reads both from string fields through getYear and getSortPrice. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * 车型信息
 */
public class CarDetailBean implements Parcelable, Comparable<CarDetailBean> {

    /**
     * Row type for an ordinary model entry; every instance starts with this unless it is built as
     * a year header.
     */
    public static final int DEFAULT = 1;

    /**
     * Row type for a year header, set only by the String constructor or by setType.
     */
    public static final int YEAR = 2;

    private int id;                 //车型id
    private int brandId;            //品牌id
    private String brandName;       //品牌名称
    private String production_year; //生产年份 如2018款
    private int energyType;         //能源类型  1燃油，2电动
    private int goodId;             //商品ID
    private String goodName;        //商品名称 例如2018款 250CC
    private String goodAbs;         //ABS防抱死
    private String goodCbs;
    private String goodCoolDown;  // 润滑冷却方式
    private String goodCylinder;   //气缸数排数
    private String goodPrice;       //商品价格
    private String goodType; //整车规格：长  宽  轴距
    /**
     * Starts at "0" rather than null, so a model with no volume set still yields a string.
     */
    private String goodVolume = "0";     //   排量
    private String goodsCarName;    //车名称型号 例如en125-2a
    private String goodSaddleHigh;             //座高
    private String carTypeName;     //车系品牌名称 例如 太子126   X5
    private int saleStatus;         //销售状态 0未售 1在售 2即将上市 3出口版
    private String carDetailLogo;   //车型的图片
    private int imgOverviewCount;   //综述总张数
    private int imgDetailsCount;    //车型细节总张数
    private int imgOfficialCount;   //官图总张数
    private int isLike;             //是否点赞了 1表示点了

    private String goodLogo;        //商品图片

    /**
     * The two image lists are not written by writeToParcel, so a copy rebuilt from a Parcel has
     * both null.
     */
    private List<CarImageBean> relation_images;
    private List<OverallImageBean> overall_view_images;
    private BrandBean brand;

    private int type = DEFAULT;

    public CarDetailBean() {
    }

    /**
     * Builds a year header row from a string such as "2018款". goodPrice is set to "1" so
     * getSortPrice can parse it; within its year the header then sorts before any model priced
     * above 1.
     */
    public CarDetailBean(String production_year) {
        type = YEAR;
        this.production_year = production_year;
        goodPrice = "1";
    }

    public BrandBean getBrand() {
        return brand;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCarDetailLogo() {
        return carDetailLogo;
    }

    public int getCarId() {
        return id;
    }

    /**
     * Returns production_year, not a model name: setCarName and setProduction_year both write this
     * same field.
     */
    public String getCarName() {
        return production_year;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public int getEnergyType() {
        return energyType;
    }

    public String getGoodAbs() {
        return goodAbs;
    }

    public String getGoodCbs() {
        return goodCbs;
    }

    public String getGoodCoolDown() {
        return goodCoolDown;
    }

    public String getGoodCylinder() {
        return goodCylinder;
    }

    public int getGoodId() {
        return goodId;
    }

    public String getGoodLogo() {
        return goodLogo;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public String getGoodSaddleHigh() {
        return goodSaddleHigh;
    }

    public String getGoodType() {
        return goodType;
    }

    public String getGoodVolume() {
        return goodVolume;
    }

    public String getGoodsCarName() {
        return goodsCarName;
    }

    public int getImgDetailsCount() {
        return imgDetailsCount;
    }

    public int getImgOfficialCount() {
        return imgOfficialCount;
    }

    public int getImgOverviewCount() {
        return imgOverviewCount;
    }

    public int getIsLike() {
        return isLike;
    }

    public List<OverallImageBean> getOverall_view_images() {
        return overall_view_images;
    }

    public List<CarImageBean> getRelation_images() {
        return relation_images;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    /**
     * Price used only for ordering. An export-version row (sale status 3) with an empty or "0.00"
     * price returns 100000000.00, so it sorts after priced rows. Every other row must hold text
     * Double.parseDouble accepts, or the call throws: "12999.00" gives 12999.0.
     */
    public double getSortPrice() {
        return  saleStatus == CarListBean.SALE_STATUS_ABROAD && (TextUtils.isEmpty(goodPrice) || goodPrice.equals("0.00")) ?
                100000000.00:  Double.parseDouble(goodPrice);
    }

    public int getType() {
        return type;
    }

    /**
     * Drops the last character and parses the rest, so "2018款" gives 2018. Empty or "未知" gives 0;
     * any other text whose prefix is not an integer makes Integer.parseInt throw.
     */
    public int getYear() {
        return TextUtils.isEmpty(production_year) || production_year.equals("未知") ? 0
                : Integer.parseInt(production_year.substring(0, production_year.length() - 1));
    }

    /**
     * True only when isLike holds 1; any other value counts as not liked.
     */
    public boolean isLike() {
        return isLike == 1;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCarDetailLogo(String carDetailLogo) {
        this.carDetailLogo = carDetailLogo;
    }

    public void setCarId(int id) {
        this.id = id;
    }

    public void setCarName(String production_year) {
        this.production_year = production_year;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setEnergyType(int energyType) {
        this.energyType = energyType;
    }

    public void setGoodAbs(String goodAbs) {
        this.goodAbs = goodAbs;
    }

    public void setGoodCbs(String goodCbs) {
        this.goodCbs = goodCbs;
    }

    public void setGoodCoolDown(String goodCoolDown) {
        this.goodCoolDown = goodCoolDown;
    }

    public void setGoodCylinder(String goodCylinder) {
        this.goodCylinder = goodCylinder;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public void setGoodLogo(String goodLogo) {
        this.goodLogo = goodLogo;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public void setGoodSaddleHigh(String goodSaddleHigh) {
        this.goodSaddleHigh = goodSaddleHigh;
    }

    public void setGoodType(String goodType) {
        this.goodType = goodType;
    }

    public void setGoodVolume(String goodVolume) {
        this.goodVolume = goodVolume;
    }

    public void setGoodsCarName(String goodsCarName) {
        this.goodsCarName = goodsCarName;
    }

    public void setImgDetailsCount(int imgDetailsCount) {
        this.imgDetailsCount = imgDetailsCount;
    }

    public void setImgOfficialCount(int imgOfficialCount) {
        this.imgOfficialCount = imgOfficialCount;
    }

    public void setImgOverviewCount(int imgOverviewCount) {
        this.imgOverviewCount = imgOverviewCount;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setProduction_year(String production_year) {
        this.production_year = production_year;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 内容接口描述
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flag mask is 0.
        return 0;
    }

    /**
     * 写入接口函数
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes is the wire format: each read in the Parcel constructor must follow
        // this same sequence and type, or every later field is shifted.
        dest.writeInt(id);
        dest.writeInt(brandId);
        dest.writeString(brandName);
        dest.writeString(production_year);
        dest.writeInt(energyType);
        dest.writeInt(goodId);
        dest.writeString(goodName);
        dest.writeString(goodAbs);
        dest.writeString(goodCbs);
        dest.writeString(goodCoolDown);
        dest.writeString(goodCylinder);
        dest.writeString(goodPrice);
        dest.writeString(goodType);
        dest.writeString(goodVolume);
        dest.writeString(goodsCarName);
        dest.writeString(goodSaddleHigh);
        dest.writeString(carTypeName);
        dest.writeInt(saleStatus);
        dest.writeString(carDetailLogo);
        dest.writeInt(imgOverviewCount);
        dest.writeInt(imgDetailsCount);
        dest.writeInt(imgOfficialCount);
        dest.writeInt(isLike);
        dest.writeInt(type);
        dest.writeString(goodLogo);
        // brand is written with writeParcelable, so BrandBean must itself be Parcelable; a null
        // brand reads back as null.
        dest.writeParcelable(brand, flags);
    }

    /**
     * Rebuilds an instance field by field in the order writeToParcel wrote them. Because type is
     * included, year headers survive the round trip.
     */
    public CarDetailBean(Parcel in) {
        id = in.readInt();
        brandId = in.readInt();
        brandName = in.readString();
        production_year = in.readString();
        energyType = in.readInt();
        goodId = in.readInt();
        goodName = in.readString();
        goodAbs = in.readString();
        goodCbs = in.readString();
        goodCoolDown = in.readString();
        goodCylinder = in.readString();
        goodPrice = in.readString();
        goodType = in.readString();
        goodVolume = in.readString();
        goodsCarName = in.readString();
        goodSaddleHigh = in.readString();
        carTypeName = in.readString();
        saleStatus = in.readInt();
        carDetailLogo = in.readString();
        imgOverviewCount = in.readInt();
        imgDetailsCount = in.readInt();
        imgOfficialCount = in.readInt();
        isLike = in.readInt();
        type = in.readInt();
        goodLogo = in.readString();
        // Passes the class loader of BrandBean so the Parcel can find that class when
        // unmarshalling.
        brand = in.readParcelable(BrandBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to create instances from a Parcel;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<CarDetailBean> CREATOR = new Creator<CarDetailBean>() {

        @Override
        public CarDetailBean createFromParcel(Parcel source) {
            return new CarDetailBean(source);
        }

        @Override
        public CarDetailBean[] newArray(int size) {
            return new CarDetailBean[size];
        }
    };

    @Override
    public int compareTo(CarDetailBean o) {
        // A missing car name or a year of 0 sorts first without comparing; two such rows are equal.
        if (TextUtils.isEmpty(getCarName()) || TextUtils.isEmpty(o.getCarName())
                || getYear() == 0 || o.getYear() == 0) {
            return getYear() == o.getYear() ? 0 : getYear() == 0 ? -1 : 1;
        }
        // A parse failure inside this try makes this row report -1, which places it before the
        // other row.
        try {
            // Newer years sort first: this 2018 against other 2019 gives 2019 - 2018 = 1, so this
            // goes after. Within one year, lower sort price comes first. Equal prices give 0.
            int oy = o.getYear(), ty = getYear();
            return oy == ty ? Double.compare(getSortPrice(), o.getSortPrice()) : oy - ty;
        } catch (Exception exception) {
            return -1;
        }
    }
}
