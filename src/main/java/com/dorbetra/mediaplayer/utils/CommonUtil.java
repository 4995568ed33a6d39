package com.dorbetra.mediaplayer.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CommonUtil {

    /**
     * 播放量显示：below 10000 the plain number, from there tenths of 万 rounded half up, so 9999
     * gives "9999" and 12345 gives "1.2万".
     */
    public static String convertNum(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        return BigDecimal.valueOf(num).divide(BigDecimal.valueOf(10000), 1, RoundingMode.HALF_UP) + "万";
    }
}
