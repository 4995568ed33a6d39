/*
 * Static helpers used across the app, mostly independent of each other: number, price, count,
 * distance and file-size formatting, colour alpha arithmetic, shadow backgrounds for views,
 * nine-patch and drawable-to-bitmap drawing, theme attribute lookup, geographic distance, EXIF
 * orientation, hashing, launching external apps and resolving media-store URIs. Helpers that need
 * a Context but take none read the static BaseApplication.context, so it must be set before they
 * run. Several formatters chain: formatLongWan goes through formatDecimalPlaces and
 * indexOfSubstring, and formatPriceRange through formatThousandsString and formatThousands. The
 * two theme-attribute readers share the single static cachedTypedValue.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import com.pritario.base.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.UUID;

public class CommonUtils {
    /**
     * Scratch TypedValue reused by getDimensionAttr and getFloatAttrFromTheme; it is created on
     * first use and overwritten by every lookup, so its contents only hold until the next call.
     */
    public static TypedValue cachedTypedValue;
    static {
        MediaStore.Files.getContentUri("external");
    }

    /**
     * Returns the versionName of this app's own package, or null when the package manager throws
     * NameNotFoundException.
     */
    public static String getAppVersionName() {
        String versionName = null;
        PackageManager packageManager = BaseApplication.context
                .getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    BaseApplication.context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Opens the launcher activity of a fixed external package in a new task; if no such activity
     * exists, a ToastDialog asks the user to install that app instead of the exception escaping.
     */
    public static void launchWeChat(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cn = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cn);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastDialog toastDialog = ToastDialog.create();
            toastDialog.setMessage("检查到您手机没有安装微信，请安装后使用该功能");
            toastDialog.show();
        }
    }

    /**
     * 保留小数
     */
    public static String formatDecimal(double value, int scale) {
        // new BigDecimal(double) takes the exact binary value and then rounds half-up to scale
        // digits; 0.125, which is exact in binary, gives "0.13" at scale 2.
        String tempStr = new BigDecimal(value).setScale(scale,
                BigDecimal.ROUND_HALF_UP).toString();
        // Strings of 7 or more characters are re-parsed as a double, which drops trailing zeros:
        // 100000 at scale 2 gives "100000.00", returned as "100000.0", while 3.5 at scale 2 stays
        // "3.50".
        return (tempStr.length() >= 7)? String.valueOf(Double.parseDouble(tempStr)) : tempStr;
    }

    /**
     * 设置Activity透明度
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        // The attribute object only changes the window once it is passed back through
        // setAttributes; window alpha runs from 0 (transparent) to 1 (opaque).
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Same as setViewShadow, but it also sets an opaque white background colour.
     */
    public static void setViewShadowWithBackground(View targetView,
                                                   int bg_radius, int color, int shadow_radius,
                                                   int bg_offset, int direction) {
        ShadowParams.Builder builder = new ShadowParams.Builder();
        builder.setBgRadius(bg_radius);
        builder.setShadowRadius(shadow_radius);
        builder.setOffset(bg_offset);
        builder.setBgColor(Color.WHITE);
        builder.setShadowColor(color);
        builder.setShadowType(direction);
        ShadowParams shadowParams = builder.build();
        // 设置阴影
        targetView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The ShadowParams itself becomes the view's background drawable, replacing whatever
        // background the view had.
        ViewCompat.setBackground(targetView, shadowParams);
    }

    /**
     * Sets the alpha of <i>color</i> to <i>alpha</i> * 255
     *
     * @param color
     *            The color to modify
     *
     * @param alpha
     *            The new alpha as a fraction of 255
     *
     * @return The modified color
     *
     */
    public static int applyColorAlpha(int color, float alpha) {
        // Passing true makes applyColorAlphaFlag start from full alpha 255, so the colour's own
        // alpha is ignored: 0x80FF0000 with alpha 0.5 becomes 0x7FFF0000.
        return applyColorAlphaFlag(color, alpha, true);
    }

    /**
     * Builds ShadowParams from the radii, offset, shadow colour and direction, leaving the
     * background colour unset on the builder, and installs it as the background on a
     * software-rendered layer.
     */
    public static void setViewShadow(View targetView, int bg_radius,
                                     int color, int shadow_radius, int bg_offset, int direction) {
        ShadowParams.Builder builder = new ShadowParams.Builder();
        builder.setBgRadius(bg_radius);
        builder.setShadowRadius(shadow_radius);
        builder.setOffset(bg_offset);
        builder.setShadowColor(color);
        // 阴影类型
        builder.setShadowType(direction);
        // 构造出ShadowParams
        ShadowParams shadowParams = builder.build();
        // 设置阴影
        targetView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(targetView, shadowParams);
    }

    public static boolean isHttpUrl(String url) {
        if (url == null) {
            return false;
        }
        return (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * Formats to four decimals with DecimalFormat, which rounds, then cuts the text to size
     * decimals without further rounding: 1.23456 becomes "1.2346", and size 2 keeps "1.23". The
     * pattern has no required integer digit, so 0.5 formats as ".5000", hence the leading zero
     * added below.
     */
    public static String formatDecimalPlaces(double value, int size) {
        DecimalFormat format = new DecimalFormat("#.0000");
        String formatted = format.format(value);
        if (".".equals(formatted.substring(0, 1))) {
            formatted = "0" + formatted;
        }
        // The cut ends one past the point plus size digits: in "0.5000" the point is at index 1,
        // so size 1 ends at 3 and yields "0.5".
        int pointIndex = indexOfSubstring(formatted, ".") + 1 + size;
        return formatted.substring(0, pointIndex);
    }

    /**
     * Multiplies the existing alpha by the factor and keeps RGB, so alpha 200 with 0.5 becomes
     * 100; this matches applyColorAlphaFlag with false.
     */
    public static int scaleColorAlpha(int color, float alpha) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = Color.alpha(color);
        a = (int) (a * alpha);
        return Color.argb(a, r, g, b);
    }

    /**
     * Values are scaled by one million and rounded to int before comparing, so inputs closer than
     * about 5e-7 compare equal; results are meaningful up to a magnitude of about 2147, since
     * Math.round(float) clamps the scaled value to the int range.
     */
    public static int compareFloat(float a, float b) {
        int aValue = Math.round(a * 1000000);
        int bValue = Math.round(b * 1000000);

        if (aValue > bValue) {
            return 1;
        } else if (aValue < bValue) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * -1 marks an unknown distance and gives an empty string; from 1000 metres on, kilometres with
     * one decimal are shown, so 1500 gives "1.5km" and 999 gives "999m", with the decimal
     * separator taken from the default locale.
     */
    @SuppressLint("DefaultLocale")
    public static String formatDistance(int distance) {
        if (distance == -1) {
            return "";
        }
        if (distance >= 1000) {
            return String.format("%.1f", distance / 1000f) + "km";
        }
        return distance + "m";
    }

    /**
     * 保留一位小数
     */
    public static float roundOneDecimal(float num) {
        // Locale.US pins '.' as the separator so Float.parseFloat can read the text back;
        // DecimalFormat's default half-even rounding applies, so 3.14159 becomes 3.1.
        DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
        return Float.parseFloat(df.format(num));
    }

    /**
     * 超过一万则显示w单位
     */
    public static String formatCountWan(int count) {
        // 15000 gives "1.5w" and 9999 gives "9999"; String.format rounds to one decimal in the
        // default locale.
        if (count >= 10000) {
            return String.format("%.1f", count / 10000f) + "w";
        }
        return count + "";
    }

    /**
     * 超过一万则显示w单位
     */
    public static String formatLongWan(long count)
    {
        // The long is widened to a double and, from 10000 on, divided and cut to one decimal by
        // formatDecimalPlaces: 123456 becomes 12.3456 and then "12.3w".
        double value = count;
        if (value >= 10000) {
            return formatDecimalPlaces((value/10000), 1) + "w";
        }
        return String.valueOf(count);
    }

    /**
     * Both prices "0" or both "0.00" yield a fixed no-quote text; the check is textual, so "0"
     * with "0.00" falls through to the range form. Equal prices show once, otherwise "start -
     * end", each through formatThousandsString, so ("1000", "2500") gives "1,000 - 2,500". Text
     * that does not parse as a float makes Float.parseFloat throw NumberFormatException.
     */
    public static String formatPriceRange(String startPrice, String endPrice) {
        //处理显示文字变更
        if ( (startPrice.equals("0") && endPrice.equals("0"))
                || (startPrice.equals("0.00") && endPrice.equals("0.00"))
                ) {
            return "暂无报价";
        } else if (startPrice.equals(endPrice)) {
            return formatThousandsString(endPrice);
        } else {
            return MessageFormat.format("{0} - {1}",
                    formatThousandsString(startPrice),
                    formatThousandsString(endPrice));
        }
    }

    /**
     * 超过一万则显示万单位
     */
    public static String formatWanCount(double count) {
        String strResult = "";
        // Below 10000 the value is truncated to int, so 9999.9 gives "9999"; otherwise it is
        // divided by 10000 and rounded half-up by formatDecimal, so 123456 gives "12.3万".
        if (count < 10000) {
            return strResult + (int)count;
        }
        strResult = formatDecimal(count / 10000, 1) + "万";
        return strResult;
    }

    /**
     * A bitmap with a valid nine-patch chunk is stretched into bounds; any other bitmap, including
     * one whose chunk check throws, is drawn unscaled with its top-left at the top-left of bounds
     * using paint.
     */
    public static void drawNinePatchSafe(Canvas canvas, Paint paint, Bitmap bitmap, Rect bounds) {
        //可交验的9.png
        try {
            if (NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk())) {
                CommonUtils.drawNinePatch(canvas, bitmap, bounds);
                return;
            }
        } catch (Exception e) {
        }

        //普通的图片
        canvas.drawBitmap(bitmap, bounds.left, bounds.top, paint);
    }

    /**
     * The NinePatch is built straight from the bitmap's own chunk, so callers check the chunk
     * first, as drawNinePatchSafe does.
     */
    public static void drawNinePatch(Canvas canvas, Bitmap bitmap, Rect bounds) {
        boolean valid = NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk());
        NinePatch patch = new NinePatch(bitmap, bitmap.getNinePatchChunk(),
                null);
        patch.draw(canvas, bounds);
    }

    /**
     * Returns a width×height bitmap: a BitmapDrawable's bitmap is scaled through a matrix (100×50
     * to 200×200 uses factors 2 and 4), and any other drawable is drawn into a new ARGB_8888
     * bitmap after its bounds are set to the whole canvas. On an exception the stack trace is
     * printed and whatever bitmap was assigned so far is returned, which can be null.
     */
    public static Bitmap drawableToBitmap(int width, int height, Drawable drawable) {
        Bitmap bitmap = null;
        try {
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                bitmap = bitmapDrawable.getBitmap();
                // A zero-height bitmap skips scaling, which keeps the height factor from dividing
                // by zero, and goes through the canvas path instead.
                if (bitmap != null && bitmap.getHeight() > 0) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(width * 1.0f / bitmap.getWidth(), height * 1.0f / bitmap.getHeight());//长宽放大缩小的比例
                    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
            }
            bitmap = Bitmap.createBitmap(width,
                    height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns the index where des first starts in src, or -1, by comparing characters from
     * successive start positions; formatDecimalPlaces uses it to find the decimal point.
     */
    public static int indexOfSubstring(String src, String des) {
        int i = 0;
        while (i < src.length() - des.length()) {
            int j = 0;
            while (j < des.length() && src.charAt(i + j) == des.charAt(j))
                j++;
            if (j == des.length())
                return i;
            i++;
        }
        return -1;
    }

    /**
     * Rounds to a whole number with DecimalFormat's default half-even rounding and groups
     * thousands with the default locale's separator, so 1234.56f gives "1,235" in an English
     * locale.
     */
    public static String formatThousands(float value) {
        return new DecimalFormat("#,###").format(value);
    }

    public static String formatThousandsString(String src) {
        float price = Float.parseFloat(src);
        return formatThousands(price);
    }

    /**
     * Resolves attr in the context's theme, following references because resolveRefs is true, and
     * converts the complex dimension to whole pixels with the DisplayMetrics from
     * DensityUtil.getDensity(); 0 is returned when the theme has no value for attr.
     */
    public static int getDimensionAttr(Context context, int attr) {
        if (cachedTypedValue == null) {
            cachedTypedValue = new TypedValue();
        }
        if (!context.getTheme().resolveAttribute(attr, cachedTypedValue, true))// 这里设置true是比较特殊的地方了
            return 0;

        return TypedValue.complexToDimensionPixelSize(cachedTypedValue.data, DensityUtil.getDensity());
    }

    public static float getFloatAttr(Context context, int attr) {
        return getFloatAttrFromTheme(context.getTheme(), attr);
    }

    /**
     * Resolves attr through theme references and reads the resulting data as a float; 0 is
     * returned when unresolved, so the value only means something for float-typed attributes.
     */
    public static float getFloatAttrFromTheme(Resources.Theme theme, int attr) {
        if (cachedTypedValue == null) {
            cachedTypedValue = new TypedValue();
        }
        if (!theme.resolveAttribute(attr, cachedTypedValue, true))
            return 0;

        return cachedTypedValue.getFloat();
    }

    /**
     * Converts degrees to radians, so 180 becomes π.
     */
    public static double toRadians(double longOrLat) {
        return longOrLat * Math.PI / 180;
    }

    /**
     * Haversine distance in metres on a sphere of radius 6378137 m, rounded to four decimals;
     * arguments are longitude first. Two points on the equator one degree of longitude apart give
     * about 111319.49 m.
     */
    public static double distanceBetween(double lng1, double lat1, double lng2,
                                         double lat2) {
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = toRadians(lng1) - toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * 6378137;
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * Reads the file's EXIF orientation tag; ORIENTATION_NORMAL is returned when the tag is absent
     * or reading throws IOException.
     */
    public static int getExifOrientation(String filepath) {
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            ExifInterface exif = new ExifInterface(filepath);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return orientation;
    }

    /**
     * Hashes the UTF-8 bytes with MD5 and prints the digest as lowercase hex through a
     * non-negative BigInteger; leading zero digits are not padded, so the text can be shorter than
     * 32 characters.
     */
    public static String md5(String string) {
        byte[] digest = null;
        try {
            digest = MessageDigest.getInstance("md5").digest(string.getBytes("utf-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BigInteger bigInteger = new BigInteger(1, digest);
        return bigInteger.toString(16);
    }

    /**
     * 将byte值转换成kb M G 等文件大小显示格式
     */
    public static String formatFileSize(double lengthSize) {
        // Steps through B, KB, MB and GB by dividing by 1024, rounding up to two decimals from KB
        // on: 1500 becomes 1.46484375 and shows as "1.47KB", while 512 shows as "512.0B" because a
        // double is concatenated.
        if (lengthSize < 1024)
            return lengthSize + "B";
        lengthSize = lengthSize / 1024;
        if (lengthSize < 1024)
            return new BigDecimal(lengthSize)
                    .setScale(2, BigDecimal.ROUND_UP).doubleValue()
                    + "KB";
        lengthSize = lengthSize / 1024;
        if (lengthSize < 1024)
            return new BigDecimal(lengthSize)
                    .setScale(2, BigDecimal.ROUND_UP).doubleValue()
                    + "MB";
        lengthSize = lengthSize / 1024;
        return new BigDecimal(lengthSize)
                .setScale(2, BigDecimal.ROUND_UP).doubleValue()
                + "GB";
    }

    /**
     * Same flow as the launcher helper above, for another fixed package and launcher activity,
     * with its own install prompt when the activity is missing.
     */
    public static void launchQq(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cn = new ComponentName("com.tencent.mobileqq",
                    "com.tencent.mobileqq.activity.SplashActivity");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cn);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastDialog toastDialog = ToastDialog.create();
            toastDialog.setMessage("检查到您手机没有安装QQ，请安装后使用该功能");
            toastDialog.show();
        }
    }

    /**
     * Reads a string resource through BaseApplication.context; an unknown id makes getString throw
     * Resources.NotFoundException.
     */
    public static String getStringRes(int id) {
        return BaseApplication.context.getResources().getString(id);
    }

    /**
     * Finds the media-store row whose DATA column equals the file's absolute path and returns its
     * content URI; if there is none and the file exists on disk, a row holding just that path is
     * inserted and its URI returned, otherwise null. The cursor is closed on both branches.
     */
    public static Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = BaseApplication.context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.ImageColumns.DATA + "=? ",
                new String[] { filePath }, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            // The row ID is appended to a fixed external-images base, so ID 42 gives that base
            // followed by "/42".
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return BaseApplication.context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * 生成指定长度的随机字符串
     */
    public static String createRandomUuid(int maxLength) {
        // Concatenates random UUID strings, 36 characters each with hyphens, until the length
        // reaches maxLength, then cuts: 40 takes two UUIDs (72 characters) and keeps the first 40,
        // hyphens included; 0 gives an empty string.
        StringBuilder builder = new StringBuilder(UUID.randomUUID().toString());
        while (builder.length() < maxLength) {
            builder.append(UUID.randomUUID().toString());
        }
        return builder.substring(0, maxLength);
    }

    /**
     * Puts a times alpha in the top byte and keeps RGB, where a is the colour's own alpha, or 255
     * when isAlphaA is true. With 0x80FF0000 and 0.5, false gives 0x40FF0000 and true gives
     * 0x7FFF0000; alpha should stay within 0 to 1 so the product fits in eight bits.
     */
    public static int applyColorAlphaFlag(int color, float alpha, boolean isAlphaA) {
        int a = (color >> 24) & 0xFF;
        if (isAlphaA) {
            a = 0xFF;
        }
        return ((int) (a * alpha) << 24) | (color & 0x00FFFFFF);
    }
}
