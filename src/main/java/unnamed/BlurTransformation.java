/*
 * Glide transformation that center-crops an image to the target size and then blurs it with
 * RenderScript. The CenterCrop parent does the crop, and blurBitmap scales the result down before
 * running the intrinsic blur. The returned bitmap is half the requested width and height.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.pritario.base.BaseApplication;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class BlurTransformation extends CenterCrop {

    /**
     * Example: a 400 by 300 target is cropped to 400 by 300, then blurred at 200 by 150 with the
     * maximum radius of 25.
     */
    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // 先把图片大小缩放成0.5，然后再在缩小的图片中获取模糊效果
        return blurBitmap(super.transform(pool, toTransform, outWidth, outHeight), 25, (int) (0.5 * outWidth), (int) (0.5 * outHeight));
    }

    /**
     * Writes nothing into the digest, so this transformation adds no data of its own to Glide's
     * cache key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap blurBitmap(Bitmap sentBitmap, float radius, int scaleWidth, int scaleHeight) {
        //    float radius 值取值范围：0 - 25， 值越大，图片就模糊
        Bitmap bitmap = Bitmap.createScaledBitmap(sentBitmap, scaleWidth, scaleHeight, false);
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap);
        // A fresh RenderScript context is made for each call from the application context, and it
        // is destroyed only after the result has been copied out.
        RenderScript rs = RenderScript.create(BaseApplication.context);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        theIntrinsic.setRadius(radius);// 设置模糊度(在0.0到25.0之间)
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();
        return outputBitmap;
    }

}
