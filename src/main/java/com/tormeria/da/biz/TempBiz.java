/*
 * Flattens the health summary models into fixed-length numeric arrays, one method per metric. Each
 * method picks a slot count from unit (7 for week, the number of days in beginTime's month for
 * month, 12 for year and for other strings, and 25 slots for step and weight on day). It sizes the
 * array from that count, walks the completed list returned by the model's getListByComplete, and
 * writes summary figures into the trailing positions. The methods are independent static calls,
 * except that pressureInfo2ints also widens the public static systolic and diastolic extremes,
 * which persist between calls.
 */
package com.tormeria.da.biz;

import com.google.gson.Gson;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.entity.health.HomeFeatureHeartbeatInfo;
import com.tormeria.common.network.entity.health.HomeFeatureImmunityInfo;
import com.tormeria.common.network.entity.health.HomeFeatureOxygenInfo;
import com.tormeria.common.network.entity.health.HomeFeaturePressureInfo;
import com.tormeria.common.network.entity.health.HomeFeatureSleepInfo;
import com.tormeria.common.network.entity.health.HomeFeatureStepInfo;
import com.tormeria.common.network.entity.health.HomeFeatureTemperatureInfo;
import com.tormeria.common.network.entity.health.HomeFeatureTrieInfo;
import com.tormeria.common.network.entity.health.HomeFeatureValidActiveInfo;
import com.tormeria.common.network.entity.health.WeightModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.biz.healthdata.PressureBiz;

import java.util.List;

public class TempBiz {

    /**
     * Log tag, used only by pressureInfo2ints.
     */
    private static final String TAG = "TempBiz";

    /**
     * Running blood-pressure extremes written by pressureInfo2ints; -1 means no positive reading
     * has been seen yet. Nothing in this class resets them, so they keep widening across calls of
     * any unit.
     */
    public static int maxDiastolic = -1;
    public static int minDiastolic = -1;
    public static int maxSystolic = -1;
    public static int minSystolic = -1;

    /**
     * 当周  ：返回长度17（前7对是最大最小，后三个是最大、最小、平均值
     * 当月  : daysOfMonth*2+3 （前面daysOfMonth对是最大最小，后三个是最大、最小、平均值
     * 当年及其他  ：返回长度27（前12对是最大最小，后三个是最大、最小、平均值
     */
    public static int[] heartbeatInfo2ints(HomeFeatureHeartbeatInfo heartbeatInfo, String unit, long beginTime) {
        int[] resultArrInt;
        int listSize;

        // Switching on a null unit throws NullPointerException. listSize is always one more than
        // the slot count and is what getListByComplete receives; the array holds listSize - 1
        // max/min pairs plus three summary slots, so a week gives listSize 8 and 7 * 2 + 3 = 17
        // entries.
        switch (unit) {
            case "week":
                listSize = 7 + 1;
                resultArrInt = new int[(listSize - 1) * 2 + 3];
                break;
            case "month":
                // The year and month of beginTime are formatted as text and parsed back;
                // Integer.valueOf accepts a leading zero, so "02" yields 2. February of a leap
                // year then gives listSize 30 and an array of 29 * 2 + 3 = 61.
                int daysOfMonth = DateUtils.getDaysOfMonth(Integer.valueOf(DateUtils.toString(beginTime, "yyyy")), Integer.valueOf(DateUtils.toString(beginTime, "MM")));
                listSize = daysOfMonth + 1;
                resultArrInt = new int[(listSize - 1) * 2 + 3];
                break;
            case "year":
                listSize = 12 + 1;
                resultArrInt = new int[(listSize - 1) * 2 + 3];
                break;
            // Any other unit string, including "day", is sized like a year here.
            default:
                listSize = 12 + 1;
                resultArrInt = new int[(listSize - 1) * 2 + 3];
        }

        // The unit string itself is forwarded, so the list contents for unlisted units depend on
        // the model. The list must hold at most listSize - 1 entries, because entry i writes
        // indexes 2i and 2i+1 and the last three are reserved; if it returns fewer, the remaining
        // pairs stay 0.
        List<HomeFeatureHeartbeatInfo.ListBean> listBeanList = heartbeatInfo.getListByComplete(unit, 1, listSize);
        for (int i = 0; i < listBeanList.size(); i++) {
            // Every case falls through to default, so each entry is written whatever unit is.
            switch (unit) {
                case "week":
                case "month":
                case "year":
                    default:
                resultArrInt[2 * i] = listBeanList.get(i).getMaxY();
                resultArrInt[2 * i + 1] = listBeanList.get(i).getMinY();
                break;
            }
        }

        // Summaries go at the fixed tail, length - 3 through length - 1, so they land in place
        // even when the list is short; for a week that is indexes 14, 15 and 16.
        resultArrInt[resultArrInt.length - 3] = heartbeatInfo.getMaximum();
        resultArrInt[resultArrInt.length - 2] = heartbeatInfo.getMinimum();
        resultArrInt[resultArrInt.length - 1] = heartbeatInfo.getAverage();
        return resultArrInt;
    }


    /**
     * 当周  ：返回长度17（前7对是最大最小，后三个是当日最大、最小、平均值
     * 当月  : daysOfMonth*2+3 （前面daysOfMonth对是最大最小，后三个是当日最大、最小、平均值
     * 当年及其他  ：返回长度27（前12对是最大最小，后三个是当日最大、最小、平均值
     */
    public static int[] immunityInfo2ints(HomeFeatureImmunityInfo immunityInfo, String unit, long beginTime) {
        int[] resultArrInt;
        int listSize;

        // Sizing matches heartbeatInfo2ints exactly: week 17, month days * 2 + 3, anything else
        // 27.
        switch (unit) {
            case "week":
                listSize = 7 + 1;
                resultArrInt = new int[(listSize - 1) * 2 + 3];
                break;
            case "month":
                int daysOfMonth = DateUtils.getDaysOfMonth(Integer.valueOf(DateUtils.toString(beginTime, "yyyy")), Integer.valueOf(DateUtils.toString(beginTime, "MM")));
                listSize = daysOfMonth + 1;
                resultArrInt = new int[(listSize - 1) * 2 + 3];
                break;
            case "year":
                listSize = 12 + 1;
                resultArrInt = new int[(listSize - 1) * 2 + 3];
                break;
            default:
                listSize = 12 + 1;
                resultArrInt = new int[(listSize - 1) * 2 + 3];
        }

        List<HomeFeatureImmunityInfo.ListBean> listBeanList = immunityInfo.getListByComplete(unit, 1, listSize);
        for (int i = 0; i < listBeanList.size(); i++) {
            switch (unit) {
                case "week":
                case "month":
                case "year":
                    default:
                // y 的格式为 "最大值,最小值"
                String[] split = listBeanList.get(i).getY().split(",");
                // Float.valueOf then intValue truncates toward zero, so y "98.7,95.2" gives 98 and
                // 95. A y without a comma throws ArrayIndexOutOfBoundsException at split[1], and a
                // non-numeric part throws NumberFormatException; either aborts the whole
                // conversion.
                int maxY = Float.valueOf(split[0]).intValue();
                int minY = Float.valueOf(split[1]).intValue();
                resultArrInt[2 * i] = maxY;
                resultArrInt[2 * i + 1] = minY;
                break;
            }
        }

        resultArrInt[resultArrInt.length - 3] = immunityInfo.getTheDayMax();
        resultArrInt[resultArrInt.length - 2] = immunityInfo.getTheDayMin();
        resultArrInt[resultArrInt.length - 1] = immunityInfo.getTheDayAvg();
        return resultArrInt;
    }


    /**
     * 当周  ：返回长度17（前7对是最大最小，后三个是最大、最小、平均值
     * 当月  : daysOfMonth*2+3 （前面daysOfMonth对是最大最小，后三个是最大、最小、平均值
     * 当年及其他  ：返回长度27（前12对是最大最小，后三个是最大、最小、平均值
     */
    public static float[] temperatureInfo2ints(HomeFeatureTemperatureInfo temperatureInfo, String unit, long beginTime) {
        // Same layout as heartbeatInfo2ints but in a float array, so the per-slot max/min and the
        // three summaries keep their fractions; a week still gives 17 entries.
        float[] resultArrFloat;
        int listSize;

        switch (unit) {
            case "week":
                listSize = 7 + 1;
                resultArrFloat = new float[(listSize - 1) * 2 + 3];
                break;
            case "month":
                int daysOfMonth = DateUtils.getDaysOfMonth(Integer.valueOf(DateUtils.toString(beginTime, "yyyy")), Integer.valueOf(DateUtils.toString(beginTime, "MM")));
                listSize = daysOfMonth + 1;
                resultArrFloat = new float[(listSize - 1) * 2 + 3];
                break;
            case "year":
                listSize = 12 + 1;
                resultArrFloat = new float[(listSize - 1) * 2 + 3];
                break;
            default:
                listSize = 12 + 1;
                resultArrFloat = new float[(listSize - 1) * 2 + 3];
        }

        List<HomeFeatureTemperatureInfo.ListBean> listBeanList = temperatureInfo.getListByComplete(unit, 1, listSize);
        for (int i = 0; i < listBeanList.size(); i++) {
            switch (unit) {
                case "week":
                case "month":
                case "year":
                    default:
                resultArrFloat[2 * i] = listBeanList.get(i).getMaxY();
                resultArrFloat[2 * i + 1] = listBeanList.get(i).getMinY();
                break;
            }
        }

        resultArrFloat[resultArrFloat.length - 3] = temperatureInfo.getMaximum();
        resultArrFloat[resultArrFloat.length - 2] = temperatureInfo.getMinimum();
        resultArrFloat[resultArrFloat.length - 1] = temperatureInfo.getAverage();
        return resultArrFloat;
    }

    /**
     * 当周  ：返回长度17（前7对是最大最小，后三个是最大、最小、平均值
     * 当月  : daysOfMonth*2+3 （前面daysOfMonth对是最大最小，后三个是最大、最小、平均值
     * 当年及其他  ：返回长度27（前12对是最大最小，后三个是最大、最小、平均值
     */
    public static int[] oxygenInfo2ints(HomeFeatureOxygenInfo oxygenInfo, String unit, long beginTime) {
        int[] resultArrInt;
        int listSize;

        switch (unit) {
            case "week":
                listSize = 7 + 1;
                resultArrInt = new int[(listSize - 1) * 2 + 3];
                break;
            case "month":
                int daysOfMonth = DateUtils.getDaysOfMonth(Integer.valueOf(DateUtils.toString(beginTime, "yyyy")), Integer.valueOf(DateUtils.toString(beginTime, "MM")));
                listSize = daysOfMonth + 1;
                resultArrInt = new int[(listSize - 1) * 2 + 3];
                break;
            case "year":
                listSize = 12 + 1;
                resultArrInt = new int[(listSize - 1) * 2 + 3];
                break;

            // A "day" unit is sized exactly like year and default: listSize 13 and 27 entries.
            case "day":
            default:
                listSize = 12 + 1;
                resultArrInt = new int[(listSize - 1) * 2 + 3];
        }

        List<HomeFeatureOxygenInfo.ListBean> listBeanList = oxygenInfo.getListByComplete(unit, 1, listSize);
        for (int i = 0; i < listBeanList.size(); i++) {
            switch (unit) {
                case "week":
                case "month":
                case "year":
                case "day":
                default:
                resultArrInt[2 * i] = listBeanList.get(i).getMaxY();
                resultArrInt[2 * i + 1] = listBeanList.get(i).getMinY();
                break;
            }
        }

        resultArrInt[resultArrInt.length - 3] = oxygenInfo.getMaximum();
        resultArrInt[resultArrInt.length - 2] = oxygenInfo.getMinimum();
        resultArrInt[resultArrInt.length - 1] = oxygenInfo.getAverage();
        return resultArrInt;
    }


    /**
     * 当周  ：返回长度17（前7对是最大最小，后三个是最大、最小、平均值
     * 当月  : daysOfMonth*2+3 （前面daysOfMonth对是最大最小，后三个是最大、最小、平均值
     * 当年及其他  ：返回长度27（前12对是最大最小，后三个是最大、最小、平均值
     */
    public static int[] trieInfo2ints(HomeFeatureTrieInfo trieInfo, String unit, long beginTime) {
        int[] resultArrInt;
        int listSize;

        switch (unit) {
            case "week":
                listSize = 7 + 1;
                resultArrInt = new int[(listSize - 1) * 2 + 3];
                break;
            case "month":
                int daysOfMonth = DateUtils.getDaysOfMonth(Integer.valueOf(DateUtils.toString(beginTime, "yyyy")), Integer.valueOf(DateUtils.toString(beginTime, "MM")));
                listSize = daysOfMonth + 1;
                resultArrInt = new int[(listSize - 1) * 2 + 3];
                break;
            case "year":
                listSize = 12 + 1;
                resultArrInt = new int[(listSize - 1) * 2 + 3];
                break;
            // A "day" unit is sized like year and default, giving 27 entries; filling and the tail
            // follow oxygenInfo2ints.
            case "day":
            default:
                listSize = 12 + 1;
                resultArrInt = new int[(listSize - 1) * 2 + 3];
        }

        List<HomeFeatureTrieInfo.ListBean> listBeanList = trieInfo.getListByComplete(unit, 1, listSize);
        for (int i = 0; i < listBeanList.size(); i++) {
            switch (unit) {
                case "week":
                case "month":
                case "year":
                case "day":
                default:
                resultArrInt[2 * i] = listBeanList.get(i).getMaxY();
                resultArrInt[2 * i + 1] = listBeanList.get(i).getMinY();
                break;
            }
        }

        resultArrInt[resultArrInt.length - 3] = trieInfo.getMaximum();
        resultArrInt[resultArrInt.length - 2] = trieInfo.getMinimum();
        resultArrInt[resultArrInt.length - 1] = trieInfo.getAverage();
        return resultArrInt;
    }

    /**
     * 当周  ：返回长度25（前7组是清醒、浅睡、深睡，后四个是总时长、深睡比例、浅睡比例、清醒比例
     * 当月  : daysOfMonth*3+4 （前面daysOfMonth组是清醒、浅睡、深睡，后四个同上
     * 当年及其他  ：返回长度40（前12组是清醒、浅睡、深睡，后四个同上
     */
    public static int[] sleepInfo2ints(HomeFeatureSleepInfo sleepInfo, String unit, long beginTime) {
        int[] resultArrInt;
        int listSize;

        switch (unit) {
            case "week":
                listSize = 7 + 1;
                // Three values per slot plus four tail entries, (listSize - 1) * 3 + 1 + 3, so a
                // week gives 7 * 3 + 4 = 25 and a 30-day month 94.
                resultArrInt = new int[(listSize - 1) * 3 + 1 + 3];
                break;
            case "month":
                int daysOfMonth = DateUtils.getDaysOfMonth(Integer.valueOf(DateUtils.toString(beginTime, "yyyy")), Integer.valueOf(DateUtils.toString(beginTime, "MM")));
                listSize = daysOfMonth + 1;
                resultArrInt = new int[(listSize - 1) * 3 + 1 + 3];
                break;
            case "year":
                listSize = 12 + 1;
                resultArrInt = new int[(listSize - 1) * 3 + 1 + 3];
                break;
            default:
                listSize = 12 + 1;
                resultArrInt = new int[(listSize - 1) * 3 + 1 + 3];
        }

        // Unlike the max/min methods, unit is not forwarded; getListByComplete receives only the
        // start and listSize.
        List<HomeFeatureSleepInfo.ListBean> listBeanList = sleepInfo.getListByComplete(1, listSize);
        for (int i = 0; i < listBeanList.size(); i++) {

            switch (unit) {
                case "week":
                case "month":
                case "year":
                    default:
                int deep = listBeanList.get(i).getDeepY();
                int shallow = listBeanList.get(i).getShallowY();
                int awake = listBeanList.get(i).getAwakeY();

                // Each triple is stored as awake, shallow, deep even though it is read deep first;
                // week entry 2 lands at indexes 6, 7 and 8.
                resultArrInt[3 * i] = awake;
                resultArrInt[3 * i + 1] = shallow;
                resultArrInt[3 * i + 2] = deep;
                break;
            }
        }

        // The tail order is total duration, then deep, shallow and awake ratios, which reverses
        // the per-slot stage order, so readers must index the two parts separately.
        resultArrInt[resultArrInt.length - 4] = sleepInfo.getSumDuration();
        resultArrInt[resultArrInt.length - 3] = sleepInfo.getDeepRatio();
        resultArrInt[resultArrInt.length - 2] = sleepInfo.getShallowRatio();
        resultArrInt[resultArrInt.length - 1] = sleepInfo.getAwakeRatio();
        return resultArrInt;
    }

    /**
     * 当日  ：返回长度27（前25个是每小时步数，后两个是总步数、平均步数
     * 当周  ：返回长度9（前7个是每天步数，后两个是总步数、平均步数
     * 当月  : daysOfMonth+2 （前面daysOfMonth个是每天步数，后两个是总步数、平均步数
     * 当年及其他  ：返回长度14（前12个是每月步数，后两个是总步数、平均步数（未知类型时不填充）
     */
    public static int[] stepInfo2ints(HomeFeatureStepInfo stepInfo, String unit, long beginTime) {
        int[] resultArrInt;
        int listSize;
        int startIndex;

        // Only "day" starts at index 0 and keeps all 25 list positions (25 + 2 = 27 entries); the
        // other units start at 1 and use listSize - 1 slots, so a week gives 7 + 2 = 9.
        switch (unit) {
            case "week":
                listSize = 7 + 1;
                resultArrInt = new int[(listSize - 1) * 1 + 2];
                startIndex = 1;
                break;
            case "month":
                int daysOfMonth = DateUtils.getDaysOfMonth(Integer.valueOf(DateUtils.toString(beginTime, "yyyy")), Integer.valueOf(DateUtils.toString(beginTime, "MM")));
                listSize = daysOfMonth + 1;
                resultArrInt = new int[(listSize - 1) * 1 + 2];
                startIndex = 1;
                break;
            // default is grouped with year but sits before "day"; Java still matches "day" to its
            // own case, so only unlisted strings take the 12-slot path.
            case "year":
            default:
                listSize = 12 + 1;
                resultArrInt = new int[(listSize - 1) * 1 + 2];
                startIndex = 1;
                break;
            case "day":
                listSize = 0 + 24 + 1;
                resultArrInt = new int[(listSize) * 1 + 2];
                startIndex = 0;
        }

        List<HomeFeatureStepInfo.ListBean> listBeanList = stepInfo.getListByComplete(startIndex, listSize);
        for (int i = 0; i < listBeanList.size(); i++) {
            // This switch has no default, so for an unlisted unit no slot is written and every
            // entry stays 0.
            switch (unit) {
                case "week":
                case "month":
                case "year":
                case "day":
                resultArrInt[i] = listBeanList.get(i).getY();
                break;
            }
        }

        // The totals are limited to the same four units, so an unlisted unit returns 14 zeros.
        switch (unit) {
            case "week":
            case "month":
            case "year":
            case "day":
            resultArrInt[resultArrInt.length - 2] = stepInfo.getCountStep();
            resultArrInt[resultArrInt.length - 1] = stepInfo.getAvgStep();
            break;
        }

        return resultArrInt;
    }


    /**
     * 当日  ：返回长度28（前25个是体重，后三个是平均BMI、平均体重、体重周期变化
     * 当周  ：返回长度10（前7个是体重，后三个同上
     * 当月  : daysOfMonth+3 （前面daysOfMonth个是体重，后三个同上
     * 当年及其他  ：返回长度15（前12个是体重，后三个同上
     */
    public static float[] weight2ints(WeightModel weight, String unit, long beginTime) {
        float[] resultArrFloat;
        int listSize;
        int startIndex;

        // Three tail slots instead of two: week 7 + 3 = 10, day 25 + 3 = 28, year and unlisted
        // units 12 + 3 = 15.
        switch (unit) {
            case "week":
                listSize = 7 + 1;
                resultArrFloat = new float[(listSize - 1) * 1 + 3];
                startIndex = 1;
                break;
            case "month":
                int daysOfMonth = DateUtils.getDaysOfMonth(Integer.valueOf(DateUtils.toString(beginTime, "yyyy")), Integer.valueOf(DateUtils.toString(beginTime, "MM")));
                listSize = daysOfMonth + 1;
                resultArrFloat = new float[(listSize - 1) * 1 + 3];
                startIndex = 1;
                break;
            case "year":
            default:
                listSize = 12 + 1;
                resultArrFloat = new float[(listSize - 1) * 1 + 3];
                startIndex = 1;
                break;
            case "day":
                listSize = 0 + 24 + 1;
                resultArrFloat = new float[(listSize) * 1 + 3];
                startIndex = 0;
        }

        List<WeightModel.ListBean> listBeanList = weight.getListByComplete(startIndex, listSize);
        for (int i = 0; i < listBeanList.size(); i++) {
            // No default here, so an unlisted unit leaves every weight slot at 0.0, yet the three
            // tail values below are always written.
            switch (unit) {
                case "week":
                case "month":
                case "year":
                case "day":
                resultArrFloat[i] = Float.valueOf(listBeanList.get(i).getY());
                break;
            }
        }

        resultArrFloat[resultArrFloat.length - 3] = weight.getAvgBMI();
        resultArrFloat[resultArrFloat.length - 2] = weight.getAvgWeight();
        resultArrFloat[resultArrFloat.length - 1] = weight.getWeightCyclicalChange();

        return resultArrFloat;
    }

    /**
     * 当周  ：返回长度9（前7个是每天值，后两个是总和、600
     * 当月  : daysOfMonth+2 （前面daysOfMonth个是每天值，后两个是总和、周平均值
     * 当年及其他  ：返回长度14（前12个是每月值，后两个是总和、周平均值（未知类型时不填充）
     */
    public static int[] validActiveInfo2ints(HomeFeatureValidActiveInfo validActiveInfo, String unit, long beginTime) {
        int[] resultArrInt;
        int listSize;

        // One value per slot plus two tail entries; every unit other than week or month, including
        // "day", gets 12 slots and 14 entries.
        switch (unit) {
            case "week":
                listSize = 7 + 1;
                resultArrInt = new int[(listSize - 1) * 1 + 2];
                break;
            case "month":
                int daysOfMonth = DateUtils.getDaysOfMonth(Integer.valueOf(DateUtils.toString(beginTime, "yyyy")), Integer.valueOf(DateUtils.toString(beginTime, "MM")));
                listSize = daysOfMonth + 1;
                resultArrInt = new int[(listSize - 1) * 1 + 2];
                break;
            case "year":
                listSize = 12 + 1;
                resultArrInt = new int[(listSize - 1) * 1 + 2];
                break;
            default:
                listSize = 12 + 1;
                resultArrInt = new int[(listSize - 1) * 1 + 2];
        }

        List<HomeFeatureValidActiveInfo.ListBean> listBeanList = validActiveInfo.getListByComplete(1, listSize);
        for (int i = 0; i < listBeanList.size(); i++) {
            switch (unit) {
                case "week":
                case "month":
                case "year":
                default:
                // Integer.parseInt accepts only whole-number text, so a y such as "1.5" or an
                // empty string throws NumberFormatException. As in sleepInfo2ints, unit was not
                // forwarded to getListByComplete.
                resultArrInt[i] = Integer.parseInt(listBeanList.get(i).getY());
                break;
            }
        }

        // The tail depends on unit: week stores getAllSum and the constant 10 * 60 = 600, month
        // and year store getAllSum and getTheWeekAvg, and any other unit leaves both tail slots at
        // 0.
        switch (unit) {
            case "week":
                resultArrInt[resultArrInt.length - 2] = validActiveInfo.getAllSum();
                resultArrInt[resultArrInt.length - 1] = 10 * 60;
                break;
            case "month":
            case "year":
                resultArrInt[resultArrInt.length - 2] = validActiveInfo.getAllSum();
                resultArrInt[resultArrInt.length - 1] = validActiveInfo.getTheWeekAvg();
                break;
        }
        return resultArrInt;
    }

    /**
     * 当周  ：返回长度16（前7对是收缩压、舒张压平均值，后两个是平均收缩压、平均舒张压
     * 当月  : daysOfMonth*2+2 （前面daysOfMonth对是收缩压、舒张压平均值，后两个同上
     * 当年及其他  ：返回长度26（前12对是收缩压、舒张压平均值，后两个同上
     * 缺少平均收缩压或平均舒张压时返回 null
     */
    public static int[] pressureInfo2ints(HomeFeaturePressureInfo bloodPressureInfo, String unit, long beginTime) {
        LogUtils.i(TAG,"pressureInfo2ints    pressureInfo = "+new Gson().toJson(bloodPressureInfo)+"    type = "+unit+"    beginTime = "+beginTime);
        int[] resultArrInt;
        int listSize;

        switch (unit) {
            case "week":
                listSize = 7 + 1;
                // Two values per slot plus two tail entries: a week gives 7 * 2 + 2 = 16, a 31-day
                // month 64, other units 26.
                resultArrInt = new int[(listSize - 1) * 2 + 2];
                break;
            case "month":
                int daysOfMonth = DateUtils.getDaysOfMonth(Integer.valueOf(DateUtils.toString(beginTime, "yyyy")), Integer.valueOf(DateUtils.toString(beginTime, "MM")));
                listSize = daysOfMonth + 1;
                resultArrInt = new int[(listSize - 1) * 2 + 2];
                break;
            case "year":
                listSize = 12 + 1;
                resultArrInt = new int[(listSize - 1) * 2 + 2];
                break;
            default:
                listSize = 12 + 1;
                resultArrInt = new int[(listSize - 1) * 2 + 2];
        }

        // Completion goes through PressureBiz with the model's list instead of a method on the
        // model, and unit is not forwarded.
        List<HomeFeaturePressureInfo.ResultXyBlutdruck> listBeanList = PressureBiz.INSTANCE.getListByComplete(bloodPressureInfo.getList(), 1, listSize);
        for (int i = 0; i < listBeanList.size(); i++) {
            switch (unit) {
                case "week":
                case "month":
                case "year":
                case "day":
                default:
                // Each entry updates the shared static extremes before it is stored, and a field
                // still at -1 takes the first positive value. For example, systolic readings 120,
                // 0, 135 leave maxSystolic 135 and minSystolic 120, while the 0 is still written
                // to the array.
                int systolicY = listBeanList.get(i).getAverageSystolicY();
                int diastolicY = listBeanList.get(i).getAverageDiastolicY();

                // maxSystolic and minSystolic receive systolicY, and the Diastolic fields below
                // receive diastolicY. Values of 0 or less never change any of them.
                if((maxSystolic==-1 || systolicY>maxSystolic) && systolicY>0){
                    maxSystolic = systolicY;
                }

                if((minSystolic==-1 || systolicY<minSystolic) && systolicY>0){
                    minSystolic = systolicY;
                }

                if((maxDiastolic==-1 || diastolicY>maxDiastolic) && diastolicY>0){
                    maxDiastolic = diastolicY;
                }

                if((minDiastolic==-1 || diastolicY<minDiastolic) && diastolicY>0){
                    minDiastolic = diastolicY;
                }

                resultArrInt[2 * i] = systolicY;
                resultArrInt[2 * i + 1] = diastolicY;
                break;
            }
        }

        // The null check runs after the loop, so a call that returns null has still widened the
        // static extremes; callers must handle a null array.
        if (bloodPressureInfo.getAverageSystolic()==null || bloodPressureInfo.getAverageDiastolic()==null) {
            return null;
        }
        // Both averages are boxed values, compared with null above and unboxed here.
        resultArrInt[resultArrInt.length - 2] = bloodPressureInfo.getAverageSystolic();
        resultArrInt[resultArrInt.length - 1] = bloodPressureInfo.getAverageDiastolic();
        return resultArrInt;
    }
}
