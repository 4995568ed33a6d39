package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

/**
 * 图片加载器
 */
public interface BitmapLoader {

    /**
     * 加载单张图片
     *
     * @param source 图片的来源
     * @return 加载好的图片对象
     */
    Bitmap loadBitmap(Context context, Uri source) throws PackageManager.NameNotFoundException, IOException;

}
