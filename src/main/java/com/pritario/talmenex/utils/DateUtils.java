/*
 * Formats second-based timestamps as Chinese-locale strings and derives age and star sign from a
 * birth timestamp. Every method taking seconds multiplies by 1000 before use; formatDurationTime
 * alone takes milliseconds. All results use the device's default time zone.
 */
package com.pritario.talmenex.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。追焦日期、时段和生日都是秒级时间戳
 */
public class DateUtils {

    private static String format(long seconds, String pattern) {
        // A new SimpleDateFormat is made on each call, because that class is not thread-safe and
        // so is not shared.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /** 当前时间，与服务端 created_at 格式一致 */
    public static String getNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** 追焦日期：yyyy-MM-dd */
    public static String getFocusTime(long seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    /** 追焦详情起止时间：MM-dd HH:mm */
    public static String convertFocusTime(long seconds) {
        return format(seconds, "MM-dd HH:mm");
    }

    /** 追焦卡片时段：HH:mm */
    public static String convertFocusCardTime(long seconds) {
        return format(seconds, "HH:mm");
    }

    /** 视频时长（毫秒）：mm:ss */
    public static String formatDurationTime(long millis) {
        long seconds = millis / 1000;
        // Minutes are not capped at 59, e.g. 3725000 ms is 3725 s and prints 62:05.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** 周岁：未过今年生日减一 */
    public static int getAgeFromBirthTime(long seconds) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(seconds * 1000L);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Month, then day, decide whether this year's birthday has passed. E.g. born mid-June and
        // checked early June 24 years later: 24 - 1 = 23.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    public static String convertAge(long seconds) {
        return getAgeFromBirthTime(seconds) + "岁";
    }

    public static String getConstellation(long seconds) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(seconds * 1000L);
        int month = birth.get(Calendar.MONTH);
        int day = birth.get(Calendar.DAY_OF_MONTH);
        // 每月起始日之前属于上一个星座
        int[] startDays = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
                "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
        // startDays[m] is the day in month m (0-based) on which the next sign begins; earlier days
        // belong to names[m]. E.g. the 10th of March: month 2, 10 < 21, so names[2]. The 25th of
        // December: 25 ≥ 22, so (11 + 1) % 12 wraps to names[0].
        return day < startDays[month] ? names[month] : names[(month + 1) % 12];
    }
}
