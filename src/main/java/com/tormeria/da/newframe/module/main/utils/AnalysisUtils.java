/*
 * Looks up a text label for each integer effect code from 0 to 14 in one static map.
 */
package com.tormeria.da.newframe.module.main.utils;

import java.util.HashMap;
import java.util.Map;

public class AnalysisUtils {

    private static Map<Integer, String> map ;

    /**
     * Must run before getValue, which otherwise reads a null map. Each call replaces the map with
     * a new one.
     */
    public static void intEffect(){
         map = new HashMap<Integer, String> ();
        //把值放进去
        map.put(0,"无作用");
        map.put(1, "回拨电话");
        map.put(2, "语音助手");
        map.put(3, "上一曲");
        map.put(4, "下一曲");
        map.put(5, "音量+");
        map.put(6, "音量-");
        map.put(7, "功能模式切换");
        map.put(8, "HID 拍照");
        map.put(9, "IOS HOME");
        map.put(10, "语音切换");
        map.put(11, "播放暂停");
        map.put(12, "DUT 测试模式");
        map.put(13,"游戏模式切换");
        map.put(14,"降噪设置");
    }


    /**
     * Any code outside 0 to 14 returns null.
     */
    public static String getValue(int i){
       return map.get(i);
    }
}
