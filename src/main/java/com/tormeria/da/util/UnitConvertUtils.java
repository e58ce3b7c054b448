/*
 * Converts body and distance values and formats energy according to the user's stored unit
 * settings. The user is read once, at construction or through setUser, and getUnit and
 * getTemperatureUnit read from that cached model. Energy choices come from a shared preference and
 * are honoured only when DeviceDao reports support for feature 119.
 */
package com.tormeria.da.util;

import com.blankj.utilcode.util.SPUtils;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.da.R;

public class UnitConvertUtils {
    private UserModel userModel;
    private static UnitConvertUtils instance;
    public UnitConvertUtils() {
        setUser();
    }

    public static synchronized UnitConvertUtils getInstance() {
        if (instance == null) {
            instance = new UnitConvertUtils();
        }
        return instance;
    }

    /**
     * The user is cached, so this must be called again after the stored user changes or
     * conversions keep using the old settings.
     */
    public void setUser() {
       userModel = UserDao.getUser();
    }

    /***
     *  cm 转为 in
     * */
    public float CM2Inch(float value) {
        // Unit 1 returns the value unchanged. Unit 2 converts, for example 170 cm to about 66.93.
        if (getUnit() == 1) {
            return value;
        } else {
            return value/2.54f;
        }
    }

    /***
     *  m 转 ft
     * */
    public float Meter2Foot(float value) {
        if (getUnit() == 1) {
            return value;
        } else {
            return value / 0.3048f;
        }
    }

    /***
     * km 转 mi
     * **/
    public float Km2Mile(float value) {
        if (getUnit() == 1) {
            return value;
        } else {
            return value / 1.609344f;
        }
    }

    /***
     * lb 转 kg
     * **/
    public float Lb2Kilo(float value) {
        // Unlike the other conversions, this always converts and does not check getUnit.
        return value * 0.45359236f;
    }

    /***
     *  kg 转 lb
     * */
    public float Kilo2Lb(float value) {
        if (getUnit() == 1) {
            return value;
        } else {
            return value * 2.2046225f;
        }
    }

    /**
     * 获取体重的等级
     *
     * @return 1、偏瘦 2、正常 3、过重 4、肥胖 5、重度肥胖 6、极重度肥胖
     */
    public int getWeightLevel(float bmi) {
        // The first branch takes the boundaries, so 18.5 and 24 both give 2, 24.5 gives 3, 30
        // gives 5 and 40 or above gives 6.
        if (bmi >= 18.5 && bmi <= 24) {
            return 2;
        } else if (bmi <= 18.5) {
            return 1;
        } else if (bmi >= 24 && bmi < 27) {
            return 3;
        } else if (bmi >= 27 && bmi < 30) {
            return 4;
        } else if (bmi >= 30 && bmi < 40) {
            return 5;
        } else {
            return 6;
        }
    }

    /**
     * 按体温单位换算温度
     */
    public float getTemperature(float temperature) {
        if (getTemperatureUnit() == 0) {
            return temperature;
        } else {
            // Any unit other than 0 converts to Fahrenheit, for example 37 to 98.6.
            return temperature * 1.8f + 32;
        }
    }

    /***
     * 获取使用公英制单位
     * **/
    public int getUnit() {

        // Only a stored unit of 2 gives 2. A missing user or any other value gives 1.
        return userModel != null && userModel.getUnit() == 2 ?  2 : 1;

    }

    /***
     * 获取使用摄氏度/华氏度 单位
     * **/
    public int getTemperatureUnit() {
        if (userModel == null) {
            return 0;
        }
        return userModel.getTemperatureUnit();
    }

    public String getEnergyUnit() {
        if (DeviceDao.isSupport(119)) {
            // The default preference value is 1. Values outside 0 to 2, or a device without
            // feature 119, fall back to the home_qianka string.
            int value = SPUtils.getInstance().getInt("select_energy_unit", 1);
            if (value == 0) {
                return StringUtils.getString(R.string.lrh_21_1027_33);
            } else if (value == 1) {
                return StringUtils.getString(R.string.home_qianka);
            } else if (value == 2) {
                return StringUtils.getString(R.string.lrh_21_1027_34);
            }
        }
        return StringUtils.getString(R.string.home_qianka);
    }

    /**
     * A kcal value in the energy unit getEnergyUnit names, two decimals: kJ is kcal x 4.184, kcal
     * and Cal are the same amount.
     */
    public String formatCalReturnString3(Double kcal) {
        double value = kcal == null ? 0 : kcal;
        if (DeviceDao.isSupport(119) && SPUtils.getInstance().getInt("select_energy_unit", 1) == 0) {
            // Only preference value 0 scales the amount. For example, 100 kcal becomes "418.40",
            // and null input gives "0.00".
            value = value * 4.184;
        }
        return String.format(java.util.Locale.ENGLISH, "%.2f", value);
    }
}
