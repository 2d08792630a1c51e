/*
 * Turns dates into text written with Chinese numerals. A yyyy-MM-dd HH:mm:ss string or a
 * millisecond time is split into month, day, hour and minute pieces by SimpleDateFormat patterns
 * that end in a unit character, and replaceCharMonth rewrites each piece through the hanzi map.
 * dataToUpper takes another path, reading Calendar fields and spelling them with numToUpper. Each
 * formatter is created inside its call, so no format object is shared.
 */
package com.quarinor.worker.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class DateStrUtil {
    /**
     * 返回格式如下 十月一日 11:22,解析失败时原样返回
     * @param date
     * @return
     */
    public static String getDateMMddhhmm(String date){
        // If parsing or conversion throws, the input string is returned unchanged.
        String dateStr=date; // 十月一日 11:22
        try {
            Date returndate = ConverToDate(date);
            String str_month= replaceCharMonth(DateStrUtil.getDateMM(returndate),"月");
            String str_day= replaceCharMonth(DateStrUtil.getDatedd(returndate),"日");
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            String hour_minute_str = df.format(returndate);

            dateStr=str_month+str_day + " " + hour_minute_str; //十月一日 11:22

        } catch (Exception e) {

        }
        return dateStr;
    }

    /**
     * 返回格式如 上午 七时四十二分
     * @param date
     * @return
     */
    public static String getDateAMhhmm(long date){
        // Stays empty if anything below throws.
        String dateStr = ""; //  上午 七时四十二分
        try {
            // Hours come from 24-hour HH, so 19:42 gives 下午 十九时四十二分: "19时" becomes 十九时 and "42分"
            // becomes 四十二分.
            String str_hour= replaceCharMonth(DateStrUtil.getDateHH(new Date(date)),"时");
            String str_minute= replaceCharMonth(DateStrUtil.getDatemm(new Date(date)),"分");

            dateStr = getAM_PMStr(new Date(date)) +" "+ str_hour +str_minute ;  //上午 七时四十二分

        } catch (Exception e) {
        }
        return dateStr;
    }


    /**
     * 把字符串转化成日期格式 yyyy-MM-dd HH:mm:ss
     * @param strDate
     * @return
     * @throws Exception
     */
    public static Date ConverToDate(String strDate) throws Exception
    {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.parse(strDate);
    }


    public static String replaceCharYear(String dateString)
    {
        // Maps character by character: "2016年" gives 二零一六年. A character missing from hanzi() maps
        // to null, which StringBuffer appends as the text null.
        StringBuffer result = new StringBuffer();

        for (int i = 0; i < dateString.length(); ++i)
        {
            char item = dateString.charAt(i);
            result.append(hanzi().get(item+""));
        }
        return result.toString();
    }

    public static String replaceCharMonth(String dateString,String str)
    {
        StringBuffer result = new StringBuffer();

        // The input is digits followed by one unit character, which is dropped and replaced by
        // str. A leading zero goes first, so "05日" becomes "5日" and then 五日, and "00分" gives 零分.
        if (dateString.startsWith("0")) {
            dateString = dateString.substring(1);
        }
        // Two digits: "10" gives 十, "20" gives 二十 and "23" gives 二十三, because a units digit of 0
        // is skipped.
        if (dateString.substring(0,dateString.length()-1).length() > 1) {
            char item1 = dateString.charAt(0);
            if ("1".equals(item1+"")) {
                result.append("十");
            }else{
                result.append(hanzi().get(item1+"")+"十");
            }

            if (dateString.charAt(1) != '0') result.append(hanzi().get(dateString.charAt(1)+""));
        } else {
            result.append(hanzi().get(dateString.substring(0,dateString.length()-1)));
        }

        return result.toString()+str;
    }


    public static String getDateYYYY(Date date){

        DateFormat df = new SimpleDateFormat("yyyy年");
        return df.format(date);
    }

    public static String getDateYYYY1(Date date){

        DateFormat df = new SimpleDateFormat("yyyy");
        return df.format(date);
    }


    public static String getDateMM(Date date){

        DateFormat df = new SimpleDateFormat("MM月");
        return df.format(date);
    }

    public static String getDatedd(Date date){

        DateFormat df = new SimpleDateFormat("dd日");
        return df.format(date);
    }





    public static String getDateddNumber(Date date){

        DateFormat df = new SimpleDateFormat("dd");
        return df.format(date);
    }


    public static String getDateHH(Date date){

        DateFormat df = new SimpleDateFormat("HH时");
        return df.format(date);
    }
    /**
     * Uses the 12-hour clock with the leading zero stripped, so 07时 becomes 7时.
     */
    public static String getDateHH12(Date date){

        DateFormat df = new SimpleDateFormat("hh时");
        String str = df.format(date);
        if (str.startsWith("0")) {
            str = str.substring(1,str.length());
        }
        return str;
    }
    public static String getDatemm12(Date date){
        DateFormat df = new SimpleDateFormat("mm分");
        String str = df.format(date);
        if (str.startsWith("0")) {
            str = str.substring(1,str.length());
        }
        return str;
    }
    public static String getDatemm(Date date){

        DateFormat df = new SimpleDateFormat("mm分");
        return df.format(date);
    }

    public static String getDatess(Date date)
    {
        DateFormat df = new SimpleDateFormat("ss秒");
        return df.format(date);
    }




    public static String getAM_PMStr(Date date)
    {
        GregorianCalendar ca = new GregorianCalendar();
        ca.setTime(date);
        // AM or PM is read from a calendar in the default time zone.
        return ca.get(Calendar.AM_PM) == Calendar.AM ? "上午" : "下午";
    }

    /**
     * A new map is built on every call. Digits map to numerals, and unit characters map to
     * themselves so they pass through unchanged.
     */
    public static Map<String,String> hanzi()
    {
        Map<String,String> map = new HashMap<String, String>();
        map.put("0", "零");
        map.put("1", "一");
        map.put("2", "二");
        map.put("3", "三");
        map.put("4", "四");
        map.put("5", "五");
        map.put("6", "六");
        map.put("7", "七");
        map.put("8", "八");
        map.put("9", "九");
        map.put("10","十");

        map.put("年", "年");
        map.put("月", "月");
        map.put("日", "日");
        map.put("时", "时");
        map.put("分", "分");
        map.put("秒", "秒");
        return map;
    }




    public static String dataToUpper(Date date){
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        int year = ca.get(Calendar.YEAR);//获取年份
        int month=ca.get(Calendar.MONTH)+1;//获取月份
        int day=ca.get(Calendar.DATE);//获取日
        return numToUpper(year)+"年"+monthToUppder(month)+"月"+dayToUppder(day)+"日";
    }

    /**
     * Spells each decimal digit and writes zero as ○, so 2016 gives 二○一六. A negative number throws
     * NumberFormatException on its minus sign.
     */
    public static String numToUpper(int num){
        //0,1,2,3,4,5,6,7,8,9
        String[] u = {"○","一","二","三","四","五","六","七","八","九"};
        char[] str = String.valueOf(num).toCharArray();
        String rstr = "";
        for(int i = 0; i < str.length; i++){
            rstr = rstr + u[Integer.parseInt(""+str[i])];
        }
        return rstr;
    }


    public static String monthToUppder(int num){
        // For months: 1 to 9 give one numeral, 10 gives 十, and 11 to 12 give 十 plus the units,
        // e.g. 12 gives 十二.
        return num<10?numToUpper(num):num==10 ? "十" :"十"+numToUpper(num-10);
    }

    public static String dayToUppder(int num){
        // Days from 20 up are built from their two digits, so 20 gives 二十 and 31 gives 三十一. Days
        // below 20 go to monthToUppder, so 15 gives 十五.
        return !(num<20)?(String.valueOf(num).toCharArray()[1] == '0')?numToUpper(Integer.parseInt(""+String.valueOf(num).toCharArray()[0])) + "十"
                :numToUpper(Integer.parseInt(""+String.valueOf(num).toCharArray()[0])) + "十"+ numToUpper(Integer.parseInt(""+String.valueOf(num).toCharArray()[1])):monthToUppder(num);
    }
}
