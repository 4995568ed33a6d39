/*
 * Turns a stored yyyy-MM-dd HH:mm:ss time into a relative label from its age against the device
 * clock, and adds static helpers for durations and amounts.
 */
package unnamed;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 发布时间显示为相对时间（刚刚、N分钟前、N小时前、MM-dd、yyyy-MM-dd）；另有时长、金额的格式化
 */
public class TimeFormatter {
    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private final String time;

    public TimeFormatter(String time) {
        this.time = time;
    }

    /**
     * 无法按 yyyy-MM-dd HH:mm:ss 解析时原样返回
     */
    public String format() {
        Date date;
        try {
            date = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return time;
        }
        // Age in whole seconds; a future time gives a negative value and shows 刚刚. 150 s gives
        // 2分钟前, 7200 s gives 2小时前.
        long diff = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (diff < 60) return "刚刚";
        if (diff < 3600) return diff / 60 + "分钟前";
        if (diff < 86400) return diff / 3600 + "小时前";
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // Past a day, a date in the current calendar year drops its year, so a post from last
        // December shows its year in January.
        String pattern = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 毫秒转 mm:ss，满一小时为 HH:mm:ss
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        // 3,725,000 ms is 3725 s: h=1, m=2, s=5, giving 01:02:05; 65,000 ms gives 01:05.
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }

    /**
     * 金额保留两位小数（四舍五入）
     */
    public static float formatAmount(float amount) {
        // Going through String.valueOf keeps the float's short decimal form, so 2.345f becomes
        // 2.345 and rounds half up to 2.35.
        return new BigDecimal(String.valueOf(amount)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
