/*
 * Prepares picked images for upload: the constructor copies each item's file path into a working
 * list and finds the cover index, start() optionally crops and then compresses every path to WEBP
 * in the app image directory, and getUploadImage() reads the compressed files' sizes. start() must
 * run before getUploadImage().
 */
package com.pritario.talmenex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pritario.base.BaseApplication;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.model.UploadImageBean;
import com.yalantis.ucrop.task.BitmapCropTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.ImageCompressor;
import unnamed.Logger;

public class ReleasePictureUtils {

    private int type;

    /**
     * Field initializers run before this body, so cropList is empty and coverPosition is -1 here.
     * videoMedia must be non-null; the first item whose picture path equals its path becomes the
     * cover, and no match leaves -1.
     */
    public ReleasePictureUtils(List<Item> list, Item videoMedia ,int type) {
        this.type = type;
        for (int i = 0; i < list.size(); i++) {
            //初始化封面index
            Item media = list.get(i);
            if (coverPosition == -1) {
                if (videoMedia.getPicturePath().equals(media.getPicturePath())) {
                    coverPosition = i;
                }
            }
            cropList.add(media.filePath);
        }
    }

    private List<String> cropList = new ArrayList<>();
    private int coverPosition = -1;
    private List<File> compressFiles;

    /** 类型为 5 时不裁剪，只压缩 */
    public void start() {
        if (type != 5) {
            cropPicture();
        }
        compressPicture();
    }

    /** 进行图片压缩 */
    private void compressPicture() {
        Logger.log("这就开始压缩了");
        compressFiles = new ArrayList<>();
        for (int i = 0; i < cropList.size(); i++) {
            // One compressor per image, capped at 1920 by 1920; outputs are appended in cropList
            // order, so their indices still line up with the cover index.
            ImageCompressor.Builder builder = new ImageCompressor.Builder(BaseApplication.context);
            builder.setMaxWidth(1920.0F);
            builder.setMaxHeight(1920.0F);
            builder.setCompressFormat(Bitmap.CompressFormat.WEBP);
            builder.setDestinationDirectoryPath(AppConfig.getInstance().getImageDir().getAbsolutePath());
            compressFiles.add(builder.build().compressToFile(new File(cropList.get(i))));
        }
    }

    /** 对需要裁剪的图片从左上角按宽度的 1.777777 倍高度裁剪 */
    private void cropPicture() {
        for (int i = 0; i < cropList.size(); i++) {
            String path = cropList.get(i);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Bounds-only decode: fills outWidth and outHeight without allocating pixels.
            BitmapFactory.decodeFile(path, options);
            UploadImageBean ui = new UploadImageBean(new File(path), options.outWidth, options.outHeight);
            if (ui.isNeedCrop()) {
                String outPath = AppConfig.getInstance().getImageDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpeg";
                // Truncated height: a width of 1080 gives (int) 1919.99916 = 1919, cropped from
                // the top-left corner at (0, 0).
                int h = (int) (ui.getWidth() * 1.777777);
                // 使用UCropCpp进行裁剪,且添加了Bitmap的旋转
                BitmapCropTask.cropCImg(ui.getFile().getAbsolutePath(), outPath,
                        0, 0, ui.getWidth(), h, ui.getRotation(), 1, Bitmap.CompressFormat.JPEG.ordinal(), 100, 0, 1);
                // Swapping the path makes compressPicture() read the cropped copy instead of the
                // original; uncropped entries keep their file.
                cropList.set(i, outPath);
            }
        }
    }

    /**
     * Re-reads each compressed file's header, since compression may have scaled it; compressFiles
     * is null until start() has run.
     */
    public List<UploadImageBean> getUploadImage() {
        List<UploadImageBean> uploadList = new ArrayList<>();
        for (File file : compressFiles) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int width = options.outWidth;
            int height = options.outHeight;
            uploadList.add(new UploadImageBean(file, width, height));
        }
        return uploadList;
    }

    public int getCoverPosition() {
        return coverPosition;
    }

}
