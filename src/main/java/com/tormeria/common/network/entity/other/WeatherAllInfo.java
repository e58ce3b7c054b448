package com.tormeria.common.network.entity.other;

import java.util.List;

/**
 * Weather for one place: today's values, life indexes and the coming days. The watch orders read
 * these fields by their JSON names (weatherCode, temperature, tempMax, tempMin, humidity, aqi,
 * windLevel, windDirection, pressure, uv, future).
 */
public class WeatherAllInfo {
    private int weatherCode;//天气代码
    private int temperature;//当前温度
    private int tempMax;
    private int tempMin;
    private int humidity;//湿度
    private int aqi;//空气质量指数
    private int windLevel;//风力等级
    private int windDirection;//风向
    private int pressure;//气压 hPa
    private int uv;//紫外线强度
    private List<Future> future;//未来天气

    public int getWeatherCode() {
        return weatherCode;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getTempMax() {
        return tempMax;
    }

    public int getTempMin() {
        return tempMin;
    }

    public int getHumidity() {
        return humidity;
    }

    public int getAqi() {
        return aqi;
    }

    public int getWindLevel() {
        return windLevel;
    }

    public int getWindDirection() {
        return windDirection;
    }

    public int getPressure() {
        return pressure;
    }

    public int getUv() {
        return uv;
    }

    public List<Future> getFuture() {
        return future;
    }

    public static class Future {
        private int weatherCode;
        private int tempMax;
        private int tempMin;

        public int getWeatherCode() {
            return weatherCode;
        }

        public int getTempMax() {
            return tempMax;
        }

        public int getTempMin() {
            return tempMin;
        }
    }
}
