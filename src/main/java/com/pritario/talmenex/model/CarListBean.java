/*
 * Holds one model row for car lists: price range, specs, sale and energy type, image and post
 * counts, scores, like state and brand. As a TitleItemBean it supplies seriesName as its sort
 * title, and it can cross Android components through a Parcel. compareTo orders rows by ascending
 * maximum price and puts unpriced rows last. writeToParcel and the Parcel constructor share one
 * field order that leaves out the five scores and post_count, so a rebuilt copy holds 0 for them.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 车型列表
 */
public class CarListBean extends TitleItemBean implements Parcelable, Comparable<CarListBean> {

    /**
     * Sale status codes stored in saleStatus; CarDetailBean.getSortPrice also tests
     * SALE_STATUS_ABROAD.
     */
    public static final int SALE_STATUS_UN_SALE = 0;        //未售
    public static final int SALE_STATUS_ON_SALE = 1;        //在售
    public static final int SALE_STATUS_COMING = 2;         //即将上市
    public static final int SALE_STATUS_ABROAD = 3;         //出口版
    public static final int SALE_STATUS_PK = 4;

    /**
     * Energy type codes stored in energyType.
     */
    public static final int GASOLINE = 1;                   //燃油
    public static final int ELECTRIC = 2;                   //电动　

    /**
     * maxPrice and minPrice start as "0", which compareTo treats as no price.
     */
    private String maxPrice = "0";                  //最大价格
    private String minPrice = "0";                  //最小价格
    private String seriesName;                      //车系品牌名称 例如太子126
    private long id;                                //车型id
    private long brandId;                           //品牌id
    private String goodLogo;                        //商品logo
    private String carDetailLogo;                   //图片logo
    private String goodType = "";            //车型类型 这里为摩托车
    private String goodVolume = "";                 //排量
    private String goodCylinder = "";              //气缸数 排数
    private String goodAbs = "";                    //是否支持ABS功能
    private String userManual;                      //用户手册
    private String goodName;                        //车名称
    private int energyType;                         //能源类型 1 燃油 2电动
    private int saleStatus;                         //销售状态 0未售 1在售 2即将上市 3出口版
    private int goodVolumeDecimal;                  //排量的整数部分
    private int endurance;                          //续航距离
    private String horsepower;                      //马力
    private int overview_image_count;               //综述图片数量
    private int focus_images_count;                 //封面图总数量
    private int autoshow_image_count;                 //车展图总数量
    private int official_image_count;               //官图张数
    private int detail_image_count;                 //车型细节图
    private int auth_cars_count;                    //车型认证车主
    private float config_score;                     //配备评分
    private float show_score;                       //外表评分
    private float operate_score;                    //操控评分
    private float comfort_score;                    //舒适性评分
    private float power_score;                      //动力评分
    private int post_count;                         //车友总帖数
    private int related_post_count;                 //车友发布人数
    private int fame_posts_count;                   //车友点赞人数
    private int fame_posts_image_count;             //车友点赞图片帖子数
    private int isLike;                             //1-已点赞，0-未点赞
    private int has_new_online;                     //是否有新车上线

    private BrandBean brand;
    private OverallImageBean overall_images;        //综述图图片数组

    /**
     * Adds the five gallery counts: overview 10, detail 20, official 5, focus 3 and autoshow 2
     * give 40. Any count that was never set adds 0.
     */
    public int getAllImageCount() {
        return overview_image_count + detail_image_count + official_image_count + focus_images_count + autoshow_image_count;
    }

    public int getAutoshow_image_count() {
        return autoshow_image_count;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public long getBrandId() {
        return brandId;
    }

    /**
     * Reads the name from the brand object, not from a field here. Returns "" when the brand or
     * its name is null, so callers never get null.
     */
    public String getBrandName() {
        return brand == null || brand.getBrandName() == null ? "" : brand.getBrandName();
    }

    public String getCarDetailLogo() {
        return carDetailLogo;
    }

    /**
     * Returns auth_cars_count. This getter and several others below (getGoodId,
     * getPublic_praise_count, getPublish_count) read fields stored under other names.
     */
    public int getCar_authen_user_count() {
        return auth_cars_count;
    }

    public float getComfort_score() {
        return comfort_score;
    }

    public float getConfig_score() {
        return config_score;
    }

    /**
     * 0 means unknown and gives "未知"; any other value gets the unit appended, so 120 gives
     * "120km".
     */
    public String getEnduranceStr() {
        return endurance == 0 ? "未知" : endurance + "km";
    }

    public int getEnergyType() {
        return energyType;
    }

    public int getFocus_image_count() {
        return focus_images_count;
    }

    public String getGoodAbs() {
        return goodAbs;
    }

    public String getGoodCylinder() {
        return goodCylinder;
    }

    public long getGoodId() {
        return id;
    }

    public String getGoodLogo() {
        return goodLogo;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodType() {
        return goodType;
    }

    public String getGoodVolume() {
        return goodVolume;
    }

    public int getGoodVolumeDecimal() {
        return goodVolumeDecimal;
    }

    /**
     * Empty or null horsepower gives "未知"; otherwise "Ps" is appended, so "15" gives "15Ps".
     */
    public String getHorsepowerStr() {
        return TextUtils.isEmpty(horsepower) ? "未知" : horsepower + "Ps";
    }

    public int getImgDetailsCount() {
        return detail_image_count;
    }

    public int getImgOfficialCount() {
        return official_image_count;
    }

    public int getImgOverviewCount() {
        return overview_image_count;
    }

    public int getIsLike() {
        return isLike;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public float getOperate_score() {
        return operate_score;
    }

    public OverallImageBean getOverall_images() {
        return overall_images;
    }

    public int getPost_count() {
        return post_count;
    }

    public float getPower_score() {
        return power_score;
    }

    public int getPublic_praise_count() {
        return fame_posts_count;
    }

    public int getPublic_praise_image_count() {
        return fame_posts_image_count;
    }

    public int getPublish_count() {
        return related_post_count;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public float getShow_score() {
        return show_score;
    }

    /**
     * Overrides the TitleItemBean method to return seriesName, so rows are titled by series name.
     */
    @Override
    public String getSortTitle() {
        return seriesName;
    }

    public String getUserManual() {
        return userManual;
    }

    /**
     * True only when has_new_online is exactly 1.
     */
    public boolean hasNewCar() {
        return has_new_online == 1;
    }

    public boolean isLike() {
        return isLike == 1;
    }

    public void setAutoshow_image_count(int autoshow_image_count) {
        this.autoshow_image_count = autoshow_image_count;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public void setCarDetailLogo(String carDetailLogo) {
        this.carDetailLogo = carDetailLogo;
    }

    public void setCar_authen_user_count(int auth_cars_count) {
        this.auth_cars_count = auth_cars_count;
    }

    public void setEnergyType(int energyType) {
        this.energyType = energyType;
    }

    public void setGoodAbs(String goodAbs) {
        this.goodAbs = goodAbs;
    }

    public void setGoodCylinder(String goodCylinder) {
        this.goodCylinder = goodCylinder;
    }

    public void setGoodId(long id) {
        this.id = id;
    }

    public void setGoodLogo(String goodLogo) {
        this.goodLogo = goodLogo;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setGoodType(String goodType) {
        this.goodType = goodType;
    }

    public void setGoodVolume(String goodVolume) {
        this.goodVolume = goodVolume;
    }

    public void setGoodVolumeDecimal(int goodVolumeDecimal) {
        this.goodVolumeDecimal = goodVolumeDecimal;
    }

    public void setHas_new_online(int has_new_online) {
        this.has_new_online = has_new_online;
    }

    public void setImgDetailsCount(int detail_image_count) {
        this.detail_image_count = detail_image_count;
    }

    public void setImgOfficialCount(int official_image_count) {
        this.official_image_count = official_image_count;
    }

    public void setImgOverviewCount(int overview_image_count) {
        this.overview_image_count = overview_image_count;
    }

    /**
     * Toggles the like flag rather than setting it: 1 becomes 0, and any other value, such as 0,
     * becomes 1.
     */
    public void setLike() {
        this.isLike = isLike == 1 ? 0 : 1;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setPublic_praise_count(int fame_posts_count) {
        this.fame_posts_count = fame_posts_count;
    }

    public void setPublic_praise_image_count(int fame_posts_image_count) {
        this.fame_posts_image_count = fame_posts_image_count;
    }

    public void setPublish_count(int related_post_count) {
        this.related_post_count = related_post_count;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setUserManual(String userManual) {
        this.userManual = userManual;
    }

    /**
     * 内容接口描述
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 写入接口函数
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must match a read in the Parcel constructor, one for one; a new field
        // has to be added at the same position in both.
        dest.writeLong(id);
        dest.writeLong(brandId);
        dest.writeString(goodName);
        dest.writeInt(energyType);
        dest.writeString(goodLogo);
        dest.writeString(carDetailLogo);
        dest.writeString(maxPrice);
        dest.writeString(minPrice);
        dest.writeInt(saleStatus);
        dest.writeString(seriesName);
        dest.writeString(goodType);
        dest.writeString(goodVolume);
        dest.writeString(goodCylinder);
        dest.writeString(goodAbs);
        dest.writeInt(has_new_online);
        dest.writeInt(focus_images_count);
        dest.writeInt(overview_image_count);
        dest.writeInt(detail_image_count);
        dest.writeInt(autoshow_image_count);
        dest.writeInt(official_image_count);
        dest.writeInt(isLike);
        dest.writeInt(goodVolumeDecimal);
        dest.writeInt(related_post_count);
        dest.writeInt(fame_posts_count);
        dest.writeInt(fame_posts_image_count);
        dest.writeInt(endurance);
        dest.writeString(horsepower);
        dest.writeString(userManual);
        dest.writeInt(auth_cars_count);
        // brand and overall_images are nested Parcelables written last; a null one reads back as
        // null.
        dest.writeParcelable(brand, flags);
        dest.writeParcelable(overall_images, flags);
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. Fields initialized to "", such as
     * goodType, are overwritten by whatever was written, which may be null.
     */
    public CarListBean(Parcel in) {
        id = in.readLong();
        brandId = in.readLong();
        goodName = in.readString();
        energyType = in.readInt();
        goodLogo = in.readString();
        carDetailLogo = in.readString();
        maxPrice = in.readString();
        minPrice = in.readString();
        saleStatus = in.readInt();
        seriesName = in.readString();
        goodType = in.readString();
        goodVolume = in.readString();
        goodCylinder = in.readString();
        goodAbs = in.readString();
        has_new_online = in.readInt();
        focus_images_count = in.readInt();
        overview_image_count = in.readInt();
        detail_image_count = in.readInt();
        autoshow_image_count = in.readInt();
        official_image_count = in.readInt();
        isLike = in.readInt();
        goodVolumeDecimal = in.readInt();
        related_post_count = in.readInt();
        fame_posts_count = in.readInt();
        fame_posts_image_count = in.readInt();
        endurance = in.readInt();
        horsepower = in.readString();
        userManual = in.readString();
        auth_cars_count = in.readInt();
        brand = in.readParcelable(BrandBean.class.getClassLoader());
        overall_images = in.readParcelable(OverallImageBean.class.getClassLoader());
    }

    /**
     * Leaves every field at its initializer, for example maxPrice "0" and goodType "".
     */
    public CarListBean() {
    }

    /**
     * Android looks up this static field by name to rebuild rows from a Parcel; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<CarListBean> CREATOR = new Parcelable.Creator<CarListBean>() {
        @Override
        public CarListBean createFromParcel(Parcel source) {
            return new CarListBean(source);
        }

        @Override
        public CarListBean[] newArray(int size) {
            return new CarListBean[size];
        }
    };

    @Override
    public int compareTo(CarListBean o) {
        // A row has no price when maxPrice is null, empty or exactly "0". A value such as "0.00"
        // does not match and is treated as a price of 0.
        boolean noPrice = TextUtils.isEmpty(getMaxPrice()) || getMaxPrice().equals("0");
        boolean otherNoPrice = TextUtils.isEmpty(o.getMaxPrice()) || o.getMaxPrice().equals("0");
        if (noPrice || otherNoPrice) {
            // Unpriced rows go after priced ones, and two unpriced rows compare equal.
            return noPrice == otherNoPrice ? 0 : (noPrice ? 1 : -1);
        }
        // Both prices are cut to int before subtracting. "12999.9" against "13000" gives 12999 -
        // 13000 = -1, so this row comes first, and "100.2" and "100.8" compare equal. Text that
        // Float.parseFloat rejects throws.
        return (int) Float.parseFloat(getMaxPrice()) - (int) Float.parseFloat(o.getMaxPrice());
    }
}
