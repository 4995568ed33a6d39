/*
 * Holds one image entry for a gallery list; the type field makes it either a title row or an item
 * row. Image and thumbnail address sets arrive as single comma-separated strings, and getImages
 * and getThumbnails split them into lists on each read. Other fields, including a Bitmap and an
 * untyped object, are plain holders that callers set and read.
 */
package com.pritario.talmenex.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图片bean
 */
public class CarImageBean {

    /**
     * Value of type for an ordinary image row.
     */
    public static final int ITEM = 2;

    /**
     * Value of type for a title row. isTitle checks for this value only, so a fresh instance with
     * type 0 is neither kind.
     */
    public static final int TITLE = 1;

    private String images;          //图片地址
    private String name;            //图片名称
    private String fromName;        //品牌名称
    private String overview_images; //综述图片
    private int type;               //item类型
    private int position;           //图片位置
    private String image;           //图标
    private String thumbnail;       //缩略图
    private String thumbnails;
    private String address;         //地址
    private Object object;          //对象类
    private String color;
    private List<String> img;       //图片组
    private Bitmap bitmap;          //图片

    public String getAddress() {
        return address;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getColor() {
        return color;
    }

    public String getFromName() {
        return fromName;
    }

    public String getImage() {
        return image;
    }

    /**
     * Splits the stored string on every call, so each call returns a new list. "a.jpg,b.jpg" gives
     * two entries in a fixed-size list from Arrays.asList. A string with no comma gives a
     * one-entry ArrayList, and null gives null. String.split drops trailing empty parts, so "a,b,"
     * gives two entries.
     */
    public List<String> getImages() {
        if (images == null) {
            return null;
        }
        if (images.contains(",")) {
            return Arrays.asList(images.split(","));
        } else {
            List<String> arr = new ArrayList<>();
            arr.add(images);
            return arr;
        }
    }

    public List<String> getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public Object getObject() {
        return object;
    }

    public String getOverview_images() {
        return overview_images;
    }

    public int getPosition() {
        return position;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * Applies the same splitting rules as getImages to the thumbnails string.
     */
    public List<String> getThumbnails() {
        if (thumbnails == null) {
            return null;
        }
        if (thumbnails.contains(",")) {
            return Arrays.asList(thumbnails.split(","));
        } else {
            List<String> arr = new ArrayList<>();
            arr.add(thumbnails);
            return arr;
        }
    }

    public int getType() {
        return type;
    }

    public boolean isTitle() {
        return type == TITLE;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setOverview_images(String overview_images) {
        this.overview_images = overview_images;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setType(int type) {
        this.type = type;
    }
}
