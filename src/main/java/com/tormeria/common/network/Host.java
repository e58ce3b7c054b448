package com.tormeria.common.network;

public class Host {

    /**
     * The setting da.server (a system property such as http://127.0.0.1:8090) points every host
     * here at one server, keeping each URL's path; unset, the real hosts stay.
     */
    public static String at(String url) {
        String server = System.getProperty("da.server");
        return server == null ? url : server + url.substring(url.indexOf('/', "https://".length()));
    }

    public static String getTestBaseUrl(){
        return at("https://operate.vendor-a.example/homePage/");
    }

    public static String getWeatherUrl(){
        return at("https://weather.vendor-a.example/weatherapi/");
    }

    public static String getHealthUrl(){
        return at("https://app.vendor-b.example/health/");
    }

    public static String getEventUrl(){
        return at("https://tracking.vendor-a.example/");
    }

    public static String getHealthReport(){
        return at("https://report.vendor-a.example/hr/");
    }

    /**
     * Unlike most URLs here, this one and getCZWUrl end without a slash, so callers must add one
     * before a path.
     */
    public static String getServiceUrl(){
        return at("https://app.vendor-b.example/base");
    }

    public static String getCZWUrl(){
        return at("https://api-partner.vendor-c.example/partner");
    }
}
