/*
 * Holds shared static settings and builds category and role lookup maps, each keyed and valued by
 * the same label. getDictionary gathers those maps and the system name into one map. isCurrent
 * checks whether the current year equals START_YEAR. It reads that year from a web server's Date
 * header via getNetworkTime when IS_INTERNET is set, and from the local clock otherwise.
 */
package com.obnorio.tools;

import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Constant {

    public static  Integer START_YEAR = 2018;


    public static String NET_DATE_URL = "http://www.baidu.com";

    public static Boolean IS_INTERNET = false;
    public static String SYS_NAME = "视频文件上传系统";//系统名称


    public static Map<String,Object> DICTIONARIES;
    /**
     * Builds fresh maps on each call; roles1 holds back-office roles and roles2 front-end roles.
     */
    public static Map<String,Object>  getDictionary(){

        Map<String,Object> map = new HashMap<>();
        map.put("category",getCategorys());
        map.put("roles1",getAdminRoles());
        map.put("roles2",getClientRoles());
        map.put("SYS_NAME",SYS_NAME);
        return map;
    }

    /**
     * 获取所有的分类
     * @return
     */
    public static Map<String,String> getCategorys(){
        Map<String,String> map = new LinkedHashMap<>();
        map.put("Java","Java");
        return map;
    }


    /**
     * //用户角色，后台
     * @return
     */
    public static Map<String,String> getAdminRoles(){
        Map<String,String> map = new LinkedHashMap<>();
        map.put("管理员","管理员");
        map.put("用户","用户");
        return map;
    }


    /**
     * //用户角色，前台
     * @return
     */
    public static Map<String,String> getClientRoles(){
        Map<String,String> map = new LinkedHashMap<>();
        map.put("用户","用户");
        return map;
    }


    public static  String getNetworkTime(){
        try {
            URL url=new URL(Constant.NET_DATE_URL);//取得资源对象
            URLConnection uc=url.openConnection();//生成连接对象
            uc.connect(); //发出连接
            // getDate reads the HTTP Date header as epoch milliseconds and returns 0 when the
            // header is absent, which formats as 1970.
            long dateL=uc.getDate(); //取得网站日期时间
            //获取网络系统时间
            Date date=new Date(dateL); //取得系统日期对象
            SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy"); //显示日期
            return dateFormat.format(date);
        }catch (Exception e) {
            try {
                throw new Exception("cause by:Your computer can't be connected to the Internet");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return null;
    }


    public static  boolean isCurrent(){

        String netCurrentYear = null;
        if (Constant.IS_INTERNET){
            netCurrentYear = getNetworkTime();
        }else {
            netCurrentYear = String.valueOf(LocalDate.now().getYear());
        }

        // Only the network path can yield null, since the local clock always gives a year.
        if (Constant.IS_INTERNET && netCurrentYear == null) return false;
        LocalDate startDate =LocalDate.of(Constant.START_YEAR, 7,1);
        LocalDate currentDate =LocalDate.of(Integer.valueOf(netCurrentYear), 7,1);
        Period period = Period.between(startDate, currentDate);
        // Both dates fall on July 1, so the period is the whole-year gap. With START_YEAR 2018, a
        // current year of 2019 gives 1 and returns false, while 2018 gives 0 and returns true.
        if (Math.abs(period.getYears())>= 1){
            try {
                throw new Exception("Are you an alien? Why did it go through the times?");
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return  true;
    }

}
