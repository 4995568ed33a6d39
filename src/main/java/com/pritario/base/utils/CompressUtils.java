/*
 * Decodes an image file and scales it down so that neither side exceeds 4096 pixels, keeping its
 * aspect ratio. It draws the result onto a new ARGB_8888 bitmap and passes that bitmap to a native
 * routine, which writes a quality-98 JPEG into the app's image directory. The native library is
 * loaded once, when the class initialises, so it is in place before compressBitmap can be called.
 */
package com.pritario.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.io.File;

import unnamed.AppConfig;

public class CompressUtils {

    static {
        // Must run before any call to the native compressBitmap, which is why it sits in the
        // static initialiser.
        System.loadLibrary("hjpeg");
    }

    public native static boolean compressBitmap(Bitmap b, int w, int h, String outFilePath,int quality);

    public static File compressImage(String filePath) {

        // The output name is the current time in milliseconds with a .jpeg extension.
        String outFilePath = AppConfig.getInstance().getImageDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpeg";
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap bitmap;
        Bitmap outBitmap;
        int destWidth;
        int destHeight;
        try {
            // inJustDecodeBounds is left unset, so this decodes the full image and also fills
            // outWidth and outHeight, which the sizing below reads.
            bitmap = BitmapFactory.decodeFile(filePath, opts);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
        if (bitmap == null) {
            return null;
        }

        float desMaxH = 4096f;//目标最大分辨率高度
        float desMaxW = 4096;//目标最大分辨率宽度

        float destScale;  //建议的压缩比
        float srcHeight = opts.outHeight; //bitmap原始图片高度
        float srcWidth = opts.outWidth; //bitmap原始图片宽度
        float srcRatio = srcWidth / srcHeight;  //bitmap宽高比
        float desRatio = desMaxW / desMaxH;

        if (srcHeight > desMaxH || srcWidth > desMaxW) { //当高或宽超出最大限制时
            // Example: a 3000x6000 source has ratio 0.5, which is below 1, so the height is
            // capped. The scale is 4096/6000 ≈ 0.683, giving a width of 2048 and a height of 4096.
            if (srcRatio < desRatio) {
                destScale = desMaxH / srcHeight;
                destWidth = (int) ((destScale * srcWidth));
                destHeight = (int) (desMaxH);
            } else if (srcRatio > desRatio) {
                destScale = desMaxW / srcWidth;
                destHeight = (int) (destScale * srcHeight);
                destWidth = (int) (desMaxW);
            } else {
                destHeight = (int) (desMaxH);
                destWidth = (int) (desMaxW);
            }
        } else {
            destHeight = (int) (srcHeight);
            destWidth = (int) (srcWidth);
        }
        // Both factors are 1 when the source already fits, so the draw below keeps the original
        // size.
        float scaleWidth = ((float) destWidth) / srcWidth;
        float scaleHeight = ((float) destHeight) / srcHeight;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleWidth, scaleHeight, 0, 0);
        opts.inJustDecodeBounds = false;
        try {
            outBitmap = Bitmap.createBitmap(destWidth, destHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
        Canvas canvas = new Canvas(outBitmap);
        canvas.setMatrix(matrix);

        // The canvas matrix scales from the origin, and FILTER_BITMAP_FLAG smooths the pixels when
        // they are shrunk.
        canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        // The source is freed once drawn, because only outBitmap is needed for encoding.
        if (!bitmap.isRecycled()){
            bitmap.recycle();
            System.gc();
        }
        //压缩
        boolean flag = compressBitmap(outBitmap, destWidth, destHeight, outFilePath,98);
        // A false result from the native encoder is reported as null, the same as a failed decode
        // or allocation.
        if (flag){
            return new File(outFilePath);
        }
        return null;
    }
}
