/*
 * Groups what an image share needs: a description, an image path, raw image bytes and a
 * SharedBean, each set and read independently with no checks.
 */
package com.pritario.talmenex.model;

import com.pritario.base.bean.SharedBean;

public class WxShareImageBean {
    private String description;
    private String imagePath;
    private byte[] imgBs;
    private SharedBean sharedBean;

    public String getDescription() {
        return description;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Returns the array itself, so changes made by the caller show in this bean; setImgBs likewise
     * keeps the caller's array.
     */
    public byte[] getImgBs() {
        return imgBs;
    }

    public SharedBean getSharedBean() {
        return sharedBean;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImgBs(byte[] imgBs) {
        this.imgBs = imgBs;
    }

    public void setSharedBean(SharedBean sharedBean) {
        this.sharedBean = sharedBean;
    }
}
