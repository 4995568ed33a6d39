/*
 * Holds one image chosen for upload: the local file, its upright width and height, its EXIF
 * rotation, its order position, the remote url and the OSS upload task. The File constructor reads
 * the EXIF orientation, stores a rotation in degrees and swaps width and height for quarter turns
 * so the sizes describe the upright picture. It then flags portrait images that are taller than a
 * ratio of 1.778 as needing a crop. copyBean makes a new bean for reuse of the same image, and the
 * setters let callers fill in the url and task as the upload goes on.
 */
package com.pritario.talmenex.model;

import android.media.ExifInterface;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import java.io.File;

import unnamed.CommonUtils;

public class UploadImageBean {
    private File file;//文件
    private int width;//宽度
    private int height;//高度
    private String url;//网络url
    private int rotation;//旋转角度
    private int position;//排序

    private boolean needCrop;
    /**
     * Upload task for this image, kept so that callers can reach the running upload.
     */
    private OSSAsyncTask task;

    public UploadImageBean() {
    }


    /**
     * file must be non-null; the copy gets a new File object for the same path, while the task
     * reference is shared with this bean.
     */
    public UploadImageBean copyBean() {
        UploadImageBean bean = new UploadImageBean();
        bean.width = width;
        bean.height = height;
        bean.file = new File(file.getAbsolutePath());
        bean.position = position;
        bean.url = url;
        bean.needCrop = needCrop;
        bean.task = task;
        return bean;
    }

    /**
     * 获取文件
     *
     * @return 文件
     */
    public File getFile() {
        return file;
    }

    /**
     * 获取高度
     *
     * @return 高度
     */
    public int getHeight() {
        return height;
    }

    /**
     * 获取位置
     *
     * @return 位置
     */
    public int getPosition() {
        return position;
    }

    /**
     * 获取旋转角度
     *
     * @return rotation 旋转角度
     */
    public int getRotation() {
        return rotation;
    }

    /**
     * 获取上传网络任务
     *
     * @return 上传网络任务
     */
    public OSSAsyncTask getTask() {
        return task;
    }


    /**
     * 获取网络连接
     *
     * @return 网络
     */
    public String getUrl() {
        return url;
    }

    /**
     * 获取宽度
     *
     * @return 宽度
     */
    public int getWidth() {
        return width;
    }

    /**
     * 是否需要裁剪
     *
     * @return true or false
     */
    public boolean isNeedCrop() {
        return needCrop;
    }

    /**
     * 设置文件
     *
     * @param file 输入文件
     */
    public void setFile(File file) {
        this.file = file;
    }

    /**
     * 设置高度
     *
     * @param height 输入高度
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 设置是否需要裁剪
     *
     * @param needCrop true or false
     */
    public void setNeedCrop(boolean needCrop) {
        this.needCrop = needCrop;
    }

    /**
     * 设置位置
     *
     * @param position 输入位置
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 设置旋转角度
     *
     * @param rotation 输入旋转角度
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * 设置上传网络任务
     *
     * @param task 上传网络任务
     */
    public void setTask(OSSAsyncTask task) {
        this.task = task;
    }

    /**
     * 设置网络链接
     *
     * @param url 网络链接
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 设置宽度
     *
     * @param width 宽度
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public UploadImageBean(File file, int width, int height) {
        this.file = file;
        int orientation;
        // Orientation tag read through CommonUtils for the file's path.
        orientation = CommonUtils.getExifOrientation(file.getAbsolutePath());
        //EXIF方向值
        switch (orientation) {
            // Half turns and vertical flips keep the passed width and height.
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                rotation = 180;
                this.width = width;
                this.height = height;
                break;
            // Quarter turns swap the sizes: for example 4000x3000 passed in is stored as width
            // 3000 and height 4000.
            case ExifInterface.ORIENTATION_TRANSPOSE:
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                this.width = height;
                this.height = width;
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                this.width = height;
                this.height = width;
                break;
            // Any other orientation, including normal or unknown, counts as no rotation.
            default:
                rotation = 0;
                this.width = width;
                this.height = height;
                break;
        }

        // Uses the sizes after the swap; a square or landscape image never needs a crop.
        if (this.height > this.width) {//纵向
            // Float division keeps the fraction: 2340/1080 is about 2.17, which is above 1.778 and
            // gives a crop, while 1920/1080 is about 1.7778, which is below it and gives none.
            float ratio = this.height / (float) this.width;
            if (ratio > 1.778) {//裁剪
                needCrop = true;
            } else {
                needCrop = false;
            }
        } else {
            // 横向
            needCrop = false;
        }
    }
}
