package com.tormeria.common.network;

public class Host {

    public static String getTestBaseUrl(){
        return "https://operate.vendor-a.example/homePage/";
    }

    public static String getWeatherUrl(){
        return "https://weather.vendor-a.example/weatherapi/";
    }

    public static String getHealthUrl(){
        return "https://app.vendor-b.example/health/";
    }

    public static String getEventUrl(){
        return "https://tracking.vendor-a.example/";
    }

    public static String getHealthReport(){
        return "https://report.vendor-a.example/hr/";
    }

    /**
     * Unlike most URLs here, this one and getCZWUrl end without a slash, so callers must add one
     * before a path.
     */
    public static String getServiceUrl(){
        return "https://app.vendor-b.example/base";
    }

    public static String getCZWUrl(){
        return "https://api-partner.vendor-c.example/partner";
    }
}
