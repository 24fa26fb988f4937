/*
 * Static helpers that turn millisecond timestamps, often embedded in strings, into display text,
 * and a yyyy-MM-dd string back into millis. Each call creates its own SimpleDateFormat, so no
 * formatter is shared between threads.
 */
package com.belsalin.hsl.utils.other;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Title : TimeUtils.java
 */
public class TimeUtils {
    /**
     * 分钟
     */
    private static final long minute = 1000 * 60;
    /**
     * 小时
     */
    private static final long hour = minute * 60;
    /**
     * 天
     */
    private static final long day = hour * 24;
    /**
     * 月
     */
    private static final long month = day * 31;
    /**
     * 年
     */
    private static final long year = month * 12;

    /**
     * Parses the digits between the first '(' and the first ')', e.g. "x(1234)y" gives 1234; with
     * no ')' the substring call throws.
     */
    public static String subTime(String time){
        String timeStr=time.substring(time.indexOf("(")+1,time.indexOf(")"));
        return timeString(Long.parseLong(timeStr));
    }

    public static String timeString(long time){
        Date date=new Date(time);
        // With three y letters SimpleDateFormat prints the full year rather than two digits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Returns the text between the first '[' and the first ']'.
     */
    public static String subZhongTime(String time){
        return time.substring(time.indexOf("[")+1,time.indexOf("]"));
    }

    public static Long analysisTime(String time){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        Date date=null;
        try {
            date=simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Takes the millis between the parentheses and picks a label by comparing with now: another
     * year gives yyyy-MM-dd, another month gives MM-dd HH:mm, an earlier day of the same month
     * gives "昨天HH:mm" or MM-dd HH:mm, and the same day gives minutes ago, "刚刚" or HH:mm.
     */
    public static String getTimeFormatText(String time) {
        String timeStr=time.substring(time.indexOf("(")+1,time.indexOf(")"));
        Date date = new Date(Long.parseLong(timeStr));                         //传入的时间
        Date curDate =new Date(System.currentTimeMillis());                              //当前时间
        long diff = new Date().getTime() - date.getTime();
        long r = 0;
        if (date == null) {
            return null;
        }
        SimpleDateFormat time_n = new SimpleDateFormat("yyyy");              //年份
        SimpleDateFormat time_y = new SimpleDateFormat("MM");                 //月份
        SimpleDateFormat time_r = new SimpleDateFormat("dd");                 //日子
        SimpleDateFormat time_yr = new SimpleDateFormat("MM-dd");             //月日
        SimpleDateFormat time_nyr = new SimpleDateFormat("yyyy-MM-dd");       //年月日
        SimpleDateFormat time_yrsf = new SimpleDateFormat("MM-dd HH:mm");     //月日时分
        SimpleDateFormat time_sf = new SimpleDateFormat("HH:mm");             //时分
        if (!time_n.format(date).equals(time_n.format(curDate))) {
            time = time_nyr.format(date);
        } else if (!time_y.format(date).equals(time_y.format(curDate))) {
            time = time_yrsf.format(date);
        }else if (!time_r.format(date).equals(time_r.format(curDate))) {
            // Both days fall in the same month here, so r is 1 only for the previous calendar day;
            // day 15 against day 12 gives 3.
            r = Integer.parseInt(time_r.format(curDate)) - Integer.parseInt(time_r.format(date));
            if (r == 1) {
                time = "昨天" + time_sf.format(date);
            } else {
                time = time_yrsf.format(date);
            }
        }else if(diff > minute && diff < hour){
            time=diff / minute + "分钟前";
        } else if (diff < minute) {
            time = "刚刚";
        } else {
            time = time_sf.format(date);
        }
        return time;
    }

}
