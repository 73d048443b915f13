/*
 * Turns a timestamp into text using a caller-supplied SimpleDateFormat pattern.
 */
package com.lanlatia.ddgapk.api;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * ClassName:DateFormatUtils.java <br>
 * Description:时间格式处理工具类 . <br>
 */
@SuppressLint({"SimpleDateFormat", "DefaultLocale"})
public class DateFormatUtils {

    /**
     * Title: formatDate
     * Description: 格式化时间和日期
     *
     * @return
     */
    public static String formatDate(long time, String pattern) {
        // The input is read as seconds, so 1500 becomes 1500000 milliseconds, the unit Date
        // expects.
        Date date = new Date(time * 10 * 10 * 10);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

}
