/*
 * Integer request and result codes shared by screens for country selection and for the system
 * location permission request.
 */
package com.tormeria.da.util;

public class RequestOrResultCodeConstant {

    /**
     * 请求码：选择国家
     */
    public static final int REQUEST_CODE_SELECT_COUNTRY = 1000;
    /**
     * 返回码：选择国家
     */
    public static final int RESULT_CODE_SELECT_COUNTRY = 2000;

    /**
     * 请求码：请求系统定位权限
     */
    public static final int REQUEST_CODE_LOCATION = 10002;

}
