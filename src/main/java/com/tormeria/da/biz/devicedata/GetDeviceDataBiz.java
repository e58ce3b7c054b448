/*
 * Sends a connected band's stored settings to it as a fixed series of BleOrderBiz commands, fills
 * home-screen cards, and builds flat int arrays for day, week, month and year charts. The charts
 * cover blood pressure, blood oxygen, heart rate, the "压力" records read by the fatigue methods,
 * and steps. Day arrays come from stored records grouped by hour; week and month arrays are
 * assembled from day arrays, and year arrays from month arrays, so one uncached year call rebuilds
 * hundreds of days. Each chart array is cached in preferences under a flag key and a data key per
 * MAC and period, written only once the last band refresh date has passed the period's end.
 */
package com.tormeria.da.biz.devicedata;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormeria.common.network.entity.health.BloodGlucoseDataInfoBean;
import com.tormeria.common.network.entity.health.WeightModel;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.storage.HomeCardManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.storage.model.HomeCardModel;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.common.utils.SystemUtils;
import com.tormeria.da.biz.healthdata.BloodGlucoseBiz;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.dao.DeviceSettingDao;
import com.tormeria.da.dao.DeviceStepDao;
import com.tormeria.da.model.entity.other.ClockModel;
import com.tormeria.da.model.entity.sql.AppMessageModel;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceStepModel;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.da.model.event.RefreshHomeEvent;
import com.tormeria.da.model.event.WeatherEvent;
import com.tormeria.da.remote.DeviceKeyInfo;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.view.home.card.BloodOxygenHolder;
import com.tormeria.da.view.home.card.BloodPressureHolder;
import com.tormeria.da.view.home.card.BreatheHolder;
import com.tormeria.da.view.home.card.HeartHolder;
import com.tormeria.da.view.home.card.ImmunityHolder;
import com.tormeria.da.view.home.card.MetHolder;
import com.tormeria.da.view.home.card.PressureHolder;
import com.tormeria.da.view.home.card.SleepHolder;
import com.tormeria.da.view.home.card.TemperatureHolder;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Holds only static methods and no mutable state.
 */
public class GetDeviceDataBiz {
    /**
     * Tag passed to LogUtils for this class's log lines.
     */
    private static final String TAG = "GetDeviceDataBiz";

    /**
     * Builds an eight-character flag string, one position per reminder, in the order walk, book,
     * eat, sport, look, heart rate, drink water, sedentariness. A position is "1" only when its
     * getter returns exactly 1, so any other value, such as 2, reads as off. With only drink water
     * and sedentariness set to 1 the result is "00000011".
     */
    public static String getControlStr(DeviceSettingModel deviceSettingModel) {
        // A missing settings model yields eight zeros, every reminder off, instead of throwing.
        if (deviceSettingModel == null) {
            return "00000000";
        }
        // Every reminder command sent by setRemind carries this whole string, so reordering these
        // terms changes the meaning of each position in all of those commands.
        return (deviceSettingModel.getWalkWarnControl() == 1 ? "1" : "0") +
                (deviceSettingModel.getBookWarnControl() == 1 ? "1" : "0") +
                (deviceSettingModel.getEatWarnControl() == 1 ? "1" : "0") +
                (deviceSettingModel.getSportWarnControl() == 1 ? "1" : "0") +
                (deviceSettingModel.getLookWarnControl() == 1 ? "1" : "0") +
                (deviceSettingModel.getHrWarnControl() == 1 ? "1" : "0") +
                (deviceSettingModel.getDrinkWaterControl() == 1 ? "1" : "0") +
                (deviceSettingModel.getSedentarinessWarnControl() == 1 ? "1" : "0");
    }

    /**
     * Handles a freshly read device-info model: it logs the model, pushes all settings through
     * contactDevice, and only then may announce weather support. The model must be non-null,
     * because toString is called on it first.
     */
    public static void deviceInfoBiz(DeviceInfoModel deviceInfoModel) {
        LogUtils.i(TAG, "手环版本信息:" + deviceInfoModel.toString());
        contactDevice(deviceInfoModel);
        // Both events are posted after contactDevice has issued all its commands, and only when
        // the capability flags parsed from the model report weather support; otherwise no home
        // refresh is posted from here.
        if (deviceInfoModel.analyzeByte17().isHasWeather()) {//是否支持天气推送
            EventBus.getDefault().post(new WeatherEvent());//发送天气事件
            EventBus.getDefault().post(new RefreshHomeEvent());//刷新首页
        }
    }

    /**
     * Persists the device info and replays the stored configuration to the band as a fixed
     * sequence of commands: language, user profile, time sync, per-app notification switches,
     * raise-to-wake, hour format, reminders, alarms, hourly measuring, then several fixed-argument
     * requests. Each step reads from the settings model loaded for this MAC.
     */
    public static void contactDevice(DeviceInfoModel deviceInfoModel) {
        DeviceInfoDao.save(deviceInfoModel);
        // The returned settings are dereferenced below with no null check, so init must hand back
        // a model for this MAC.
        DeviceSettingModel deviceSettingModel = DeviceSettingDao.init(deviceInfoModel.getMac());

        int languageId;
        // Only the locale's language code drives the switch below; region and script matter only
        // for the traditional-Chinese check.
        Locale locale = SystemUtils.getLanguage();
        String language = locale.getLanguage();
        // Locale.toString renders region and script as in "zh_HK" or "zh_TW_#Hant". Any of these
        // seven forms is folded into the code "zh_TW", while other Chinese locales such as "zh_CN"
        // keep the plain "zh".
        if ("zh_TW".equals(locale.toString()) || "zh_HK".equals(locale.toString()) || "zh_MO".equals(locale.toString()) ||
                "zh_CN_#Hant".equals(locale.toString()) || "zh_HK_#Hant".equals(locale.toString()) || "zh_TW_#Hant".equals(locale.toString())
                || "zh_MO_#Hant".equals(locale.toString())) {
            language = "zh_TW";
        }
        // Maps the language code to the band's numeric language id. Examples: "zh_HK" becomes
        // "zh_TW" and gets 7; "pt_BR" has language "pt" and gets 4; "fr" gets 13 while "tr" gets
        // 12, so ids do not follow case order, and 18 is never produced.
        switch (language) {
            case "zh":
                languageId = 0;
                break;
            case "en":
                languageId = 1;
                break;
            case "it":
                languageId = 2;
                break;
            case "es":
                languageId = 3;
                break;
            case "pt":
                languageId = 4;
                break;
            case "ru":
                languageId = 5;
                break;
            case "ja":
                languageId = 6;
                break;
            case "zh_TW":
                languageId = 7;
                break;
            case "de":
                languageId = 8;
                break;
            case "ko":
                languageId = 9;
                break;
            case "th":
                languageId = 10;
                break;
            case "ar":
                languageId = 11;
                break;
            case "fr":
                languageId = 13;
                break;
            case "tr":
                languageId = 12;
                break;
            case "pl":
                languageId = 14;
                break;
            // "in" and "iw" are the older ISO codes for Indonesian and Hebrew, the form in which
            // Locale.getLanguage has long reported those languages, so matching on them covers
            // those users.
            case "in":
                languageId = 15;
                break;
            case "ms":
                languageId = 16;
                break;
            case "fa":
                languageId = 17;
                break;
            case "iw":
                languageId = 19;
                break;
            // Any language not listed here, including an empty code, falls through to 255.
            default:
                languageId = 255;
                break;
        }

        // The language id is the first setting sent in this sequence.
        BleOrderBiz.setBandLanguage(languageId);
        UserModel userModel = UserDao.getUser();
        // Without a stored user the profile command is skipped entirely.
        if (null != userModel) {
            // The birthday is multiplied by 1000L, a long literal, so the product is computed in
            // long and cannot overflow int: a stored 800000000 becomes 800000000000. The energy
            // unit comes from a shared preference and defaults to 0 when unset.
            BleOrderBiz.sendUserInfo(userModel.getUnit(), userModel.getTemperatureUnit(),
                    1000L * userModel.getBirthday(), userModel.getHeight(),
                    userModel.getWeight(), userModel.getGoalNum(), userModel.getGender(), SPUtils.getInstance().getInt("select_energy_unit", 0));
        }
        // Time sync follows the profile and comes before the notification switches.
        BleOrderBiz.setTimeSync();

        // Parses the stored notice JSON into per-app switches. Gson returns null for a null or
        // empty string, and the for loop would then throw, so the settings must hold a JSON array
        // here.
        List<AppMessageModel> appMessageModelList = new Gson().fromJson(deviceSettingModel.getNoticeJson(),
                new TypeToken<ArrayList<AppMessageModel>>() {
                }.getType());
        // Each app's message id is sent with 1 when open and 0 when closed, one command per entry;
        // an empty array sends none.
        for (AppMessageModel app : appMessageModelList) {
            BleOrderBiz.smartWarnNoContent(app.getMessageId(), app.isOpen() ? 1 : 0);
        }

        BleOrderBiz.setUpHandLightScreen(deviceSettingModel.getLightScreenControl());//抬腕亮屏
        BleOrderBiz.set12HourSystem(deviceSettingModel.getIs12H());//小时制
        setRemind(deviceSettingModel);//提醒设置
        // The alarm list parsed here goes straight to setClock, whose addAll throws on null, so
        // the stored clock JSON must also be a JSON array.
        List<ClockModel> clockModelList = new Gson().fromJson(deviceSettingModel.getClockJson(), new TypeToken<ArrayList<ClockModel>>() {
        }.getType());
        // Alarms are sent after the reminders and before the hourly-measuring switch.
        setClock(clockModelList);
        // The boolean hourly-measuring setting is sent as 1 or 0.
        BleOrderBiz.setOnTimeMeasure(deviceSettingModel.isHourMeasuringControl() ? 1 : 0);
        // These three requests go out with the fixed arguments shown, regardless of the settings.
        BleOrderBiz.getMtu(0);
        BleOrderBiz.setSendPhoneSystem();
        BleOrderBiz.marketInstall(3, 0);

        // The like-count command is sent only when a current device exists and DeviceDao reports
        // support for feature number 124; the count defaults to 1 when it was never saved.
        if (DeviceDao.getCurrentDevice() != null) {
            if (DeviceDao.isSupport(124)) {
                BleOrderBiz.setShortVideoLikeNum(SPUtils.getInstance().getInt("short_video_num_like_key", 1));
            }

        }
    }


    /**
     * Sends every reminder setting from the model: the sedentariness and drinking windows, two
     * heartReminder commands, and four timed reminders with indexes 0 to 3 for sport, eat, book
     * and walk. All of them carry the full control string from getControlStr. A null model sends
     * nothing.
     */
    public static void setRemind(DeviceSettingModel deviceSettingModel) {
        if (null == deviceSettingModel)
            return;

        // Any exception, for example from parsing a time string, is caught and logged once.
        // Commands issued before the failure stay issued, and the rest of the sequence is skipped.
        try {
            // Window reminders pass their switch, start hour and minute, end hour and minute, and
            // interval straight from the model.
            BleOrderBiz.setSedentarinessWarn(getControlStr(deviceSettingModel),
                    deviceSettingModel.getSedentarinessWarnControl(),
                    deviceSettingModel.getSedentarinessWarnStartHour(),
                    deviceSettingModel.getSedentarinessWarnStartMinute(),
                    deviceSettingModel.getSedentarinessWarnEndHour(),
                    deviceSettingModel.getSedentarinessWarnEndMinute(),
                    deviceSettingModel.getSedentarinessWarnInterval());
            // Drinking window, sent right after sedentariness with the same argument layout.
            BleOrderBiz.setDrinkWater(getControlStr(deviceSettingModel),
                    deviceSettingModel.getDrinkWaterControl(),
                    deviceSettingModel.getDrinkWaterStartHour(),
                    deviceSettingModel.getDrinkWaterStartMinute(),
                    deviceSettingModel.getDrinkWaterEndHour(),
                    deviceSettingModel.getDrinkWaterEndMinute(),
                    deviceSettingModel.getDrinkWaterInterval());
            // The same command is sent twice, told apart by the second argument 1 and 2, carrying
            // the heart-rate warning value and then the look interval.
            BleOrderBiz.heartReminder(getControlStr(deviceSettingModel), 1, deviceSettingModel.getHrWarn());
            BleOrderBiz.heartReminder(getControlStr(deviceSettingModel), 2, deviceSettingModel.getLookInterval());

            // Formats the stored timestamp as "HH:mm" and splits it on the colon. A time of 07:05
            // gives ["07","05"], and Integer.valueOf turns these into 7 and 5 despite the leading
            // zeros.
            String[] sportTimes = DateUtils.toString(deviceSettingModel.getSportWarnTimestamp(), "HH:mm").split(":");
            // The repeat pattern is packed by CommonUtil.bit2Byte before sending; the second
            // argument is the reminder index and the third is 0 for all four reminders.
            BleOrderBiz.setRemind(getControlStr(deviceSettingModel), 0,
                    0,
                    deviceSettingModel.getSportWarnControl(),
                    Integer.valueOf(sportTimes[0]),
                    Integer.valueOf(sportTimes[1]),
                    CommonUtil.bit2Byte(deviceSettingModel.getSportRepeat()));

            // Eat reminder, index 1, built the same way from its own timestamp and repeat pattern.
            String[] eatTimes = DateUtils.toString(deviceSettingModel.getEatWarnTimestamp(), "HH:mm").split(":");
            BleOrderBiz.setRemind(getControlStr(deviceSettingModel), 1,
                    0, deviceSettingModel.getEatWarnControl(),
                    Integer.valueOf(eatTimes[0]),
                    Integer.valueOf(eatTimes[1]),
                    CommonUtil.bit2Byte(deviceSettingModel.getEatRepeat()));
            // Book reminder, index 2, built like the sport reminder.
            String[] bookTimes = DateUtils.toString(deviceSettingModel.getBookWarnTimestamp(), "HH:mm").split(":");
            BleOrderBiz.setRemind(getControlStr(deviceSettingModel), 2,
                    0, deviceSettingModel.getBookWarnControl(),
                    Integer.valueOf(bookTimes[0]),
                    Integer.valueOf(bookTimes[1]),
                    CommonUtil.bit2Byte(deviceSettingModel.getBookRepeat()));
            // Walk reminder, index 3, the last command of the sequence.
            String[] walkTimes = DateUtils.toString(deviceSettingModel.getWalkWarnTimestamp(), "HH:mm").split(":");
            BleOrderBiz.setRemind(getControlStr(deviceSettingModel), 3,
                    0, deviceSettingModel.getWalkWarnControl(),
                    Integer.valueOf(walkTimes[0]),
                    Integer.valueOf(walkTimes[1]),
                    CommonUtil.bit2Byte(deviceSettingModel.getWalkRepeat()));
        } catch (Exception e) {
            // Only the message is logged and nothing is rethrown, so contactDevice goes on to send
            // the alarms.
            LogUtils.e(TAG, "设置提醒错误：" + e.getMessage());
        }

    }


    /**
     * Sends alarms to the band slot by slot, each under its list index. The list is copied first,
     * so the padding below never changes the caller's list.
     */
    public static void setClock(List<ClockModel> clockModelList) {
        List<ClockModel> clocks = new ArrayList<>();
        clocks.addAll(clockModelList);
        //补全到8个
        for (int i = clocks.size(); i < 8; i++) {
            // Fewer than eight alarms are padded up to eight with a fixed default entry, so slots
            // 0 to 7 all receive a command; three stored alarms get five padded entries. Lists
            // longer than eight are not trimmed and every entry is sent.
            clocks.add(new ClockModel(false, 0, 0, "", "10000000", 0));
        }
        // Each alarm is sent with 1 or 0 for its open state, its hour, its minute, its repeat
        // pattern packed by bit2Byte, and its remind flags.
        for (int i = 0; i < clocks.size(); i++) {
            BleOrderBiz.setAlertClock(i, clocks.get(i).isOpen() ? 1 : 0,
                    clocks.get(i).getHour(), clocks.get(i).getMin(),
                    CommonUtil.bit2Byte(clocks.get(i).getRepeat()),
                    clocks.get(i).getRemindFlags());
        }
    }

    /**
     * 获取首页卡片列表
     */
    public static List<HomeCardModel> getHomeCardList() {
        // Fetches the cards chosen for the last-used device and fills each card's data in place by
        // type code. Types 3 and 6 are filled here, the other listed types by their holder
        // classes, and any other type code is left untouched.
        String lastDeviceMac = DeviceDao.getLastDeviceMac();
        List<HomeCardModel> homeCardModels = HomeCardManager.getInstance().getShowCards(lastDeviceMac);
        for (HomeCardModel homeCardModel : homeCardModels) {
            //分类填充值
            int type = homeCardModel.getType();
            switch (type) {
                case 1:
                    SleepHolder.setData(homeCardModel);
                    break;
                case 2:
                    HeartHolder.setData(homeCardModel);
                    break;
                case 3:
                    try {
                        // The weight card reads a cached JSON string. A missing or empty string,
                        // or any failure caught below, leaves the card with null data instead of
                        // letting an exception escape.
                        String weightJson = PreferencesUtils.getString("home_weight_json_string");
                        if (weightJson != null && !weightJson.isEmpty()) {
                            Gson gson = new Gson();
                            WeightModel model = gson.fromJson(weightJson, WeightModel.class);
                            homeCardModel.setData(model);
                        } else {
                            homeCardModel.setData(null);
                        }
                    } catch (Exception e) {
                        // The catch covers both the preference read and the Gson parsing.
                        homeCardModel.setData(null);
                    }
                    break;
                case 4:
                    BloodPressureHolder.setData(homeCardModel);
                    break;
                case 5:
                    BloodOxygenHolder.setData(homeCardModel);
                    break;
                case 6:
                    // The blood glucose card always gets a non-null bean, which may be empty.
                    homeCardModel.setData(getBloodGlucoseCase());
                    break;
                case 7:
                    PressureHolder.setData(homeCardModel);
                    break;
                case 8:
                    TemperatureHolder.setData(homeCardModel);
                    break;
                case 9:
                    BreatheHolder.setData(homeCardModel);
                    break;
                case 10:
                    ImmunityHolder.setData(homeCardModel);
                    break;
                case 11:
                    MetHolder.setData(homeCardModel);
                    break;
            }
        }
        // Callers receive the manager's own list with card data now set; no new list is created
        // here.
        return homeCardModels;
    }

    /**
     * 血糖卡片信息获取
     */
    public static BloodGlucoseDataInfoBean getBloodGlucoseCase() {
        // Returns a new bean on every call. It is filled only when a latest "血糖" record exists;
        // with no record the bean keeps its default field values.
        BloodGlucoseDataInfoBean bloodGlucoseDataInfoBean = new BloodGlucoseDataInfoBean();
        DeviceOtherDataModel deviceOtherDataModel = DeviceOtherDataDao.getLastOneData("血糖");
        if (deviceOtherDataModel != null) {
            // The point list comes from BloodGlucoseBiz's "month" load for the current time, while
            // the nearest value and its timestamp come from the latest record.
            List<DeviceOtherDataModel> list = BloodGlucoseBiz.INSTANCE.loadCurrentDayData("month", System.currentTimeMillis());
            bloodGlucoseDataInfoBean.setPointList(BloodGlucoseBiz.INSTANCE.subString3(list));
            bloodGlucoseDataInfoBean.setNearGlucose(deviceOtherDataModel.getValue1());
            bloodGlucoseDataInfoBean.setNearGlucoseAppTime(deviceOtherDataModel.getTimestamp());
        }
        return bloodGlucoseDataInfoBean;
    }


    /**
     * 获取血压日数据-时间戳 毫秒
     */
    public static int[] getBloodPressureDayCash(Context context, String bleMac, long dateTime) {
        // Builds a 52-entry blood pressure day array. Entries 2h and 2h+1 hold value1 and value2
        // of the record for hour h, from 0 to 23; entries 48 and 49 are always 0; 50 and 51 hold
        // the day's averages. The DAO query takes only the label and the date, so bleMac only
        // separates cache entries per device.
        boolean needWrite = false;
        // When no refresh time was ever stored, the fallback is seven days before now, which makes
        // only days more than about eight days old cacheable.
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);

        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        // Formatting to "yyyy-MM-dd" and parsing it back truncates the refresh time to midnight of
        // its day.
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        // The array is cached only when that midnight is later than dateTime plus one day. With
        // dateTime at midnight on day 10, a refresh on day 12 gives midnight 12, which is later
        // than midnight 11, so the array is cached. A refresh on day 11 is not later, so the last
        // two days before a refresh are rebuilt on every call.
        if (lastRefreshBandTimestampNum > DateUtils.addDay(dateTime, 1)) {//同步时间大于数据时间
            needWrite = true;
        }
        // 48 hourly slots, two unused slots, then the two averages: 24*2+2*2 = 52.
        int len = 24 * 2 + 2 * 2;
        int[] data = new int[len];
        String currentTime = DateUtils.toString(dateTime, "yyyy-MM-dd");
        //先从缓存获取
        String bloodPressureDayCachKey = DeviceKeyInfo.getHasBloodPressureDayCachKey(bleMac, currentTime);
        // The flag key and the data key are separate entries; the flag is checked first, and the
        // data string is read only when the flag is set.
        boolean hasCach = PreferencesUtils.getBoolean(context, bloodPressureDayCachKey);
        if (hasCach) {
            try {
                // Stored values are copied by position. A shorter stored array leaves the tail at
                // 0; a longer one throws an index error, which the catch turns into all zeros.
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getBloodPressureDayCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                // Zeroes anything copied before the failure. The flag stays set, so later calls
                // for this day take the cached path again.
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        //每日均值数据
        int sysNum = 0;
        int diaNum = 0;
        int num = 0;//总数
        // Records are read under the "血压" label for the given day; a null or empty list leaves
        // every slot and average at 0.
        List<DeviceOtherDataModel> list = DeviceOtherDataDao.getDateList("血压", dateTime);
        Map<String, DeviceOtherDataModel> dayMap = new HashMap<>();
        if (list != null && list.size() > 0) {
            for (DeviceOtherDataModel model : list) {
                //只按小时收录历史运动数据类型的记录
                if (model.getDataType().equals("历史运动数据")) {
                    // Only records whose data type is "历史运动数据" fill the hourly map. A record at
                    // 08:45 is keyed as the day followed by " 08:00", and a later record in the
                    // same hour replaces an earlier one. The data type must be non-null, because
                    // equals is called on it.
                    String startTime = DateUtils.toString(model.getTimestamp(), "yyyy-MM-dd HH:00");
                    dayMap.put(startTime, model);
                }
                //血压缓存
                if (!hasCach) {
                    // Unlike the hourly map, the average counts records of any data type, but only
                    // those with both values nonzero; the cast narrows each running sum back to
                    // int.
                    if (model.getValue1() != 0 && model.getValue2() != 0) {
                        num++;
                        sysNum = (int) (sysNum + model.getValue1());
                        diaNum = (int) (diaNum + model.getValue2());
                    }
                }
            }
        }

        // Walks hours 0 to 23 by rebuilding the same key format from currentTime; the extra pass
        // at 24 writes 0 into entries 48 and 49.
        for (int i = 0; i <= 24; i++) {//24小时数据
            if (i == 24) {
                data[i * 2] = 0;
                data[i * 2 + 1] = 0;
            } else {
                DeviceOtherDataModel model = dayMap.get(String.format("%s %02d:00", currentTime, i));
                data[i * 2] = model == null ? 0 : (int) model.getValue1();
                data[i * 2 + 1] = model == null ? 0 : (int) model.getValue2();
            }
        }
        //血压缓存
        if (!hasCach) {
            // Integer division truncates. Records (120,80) and (130,85), with a (0,70) record
            // skipped, give num 2 and averages 125 and 82.
            data[24 * 2 + 2] = num == 0 ? 0 : (sysNum / num);
            data[24 * 2 + 3] = num == 0 ? 0 : (diaNum / num);
        }
        //小于同步时间才缓存
        if (needWrite) {
            //写入缓存
            PreferencesUtils.putBoolean(context, bloodPressureDayCachKey, true);
            // Gson writes the int array as a plain JSON array of numbers, the form the cached
            // branch reads back with JSONArray.
            PreferencesUtils.putString(context, DeviceKeyInfo.getBloodPressureDayCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }


    /**
     * 获取血压周数据
     */
    public static int[] getBloodPressureWeekCash(Context context, String bleMac, long start, long end) {
        // Builds a 16-entry blood pressure week array. Entries 2i and 2i+1 hold the averages of
        // day i counted from start, and entries 14 and 15 average those days. Each day comes from
        // getBloodPressureDayCash, which may itself read or write a day cache.
        boolean needWrite = false;
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);
        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        // Week caching is tested against end plus one day, so the refresh date must fall after the
        // whole week.
        if (lastRefreshBandTimestampNum > DateUtils.addDay(end, 1)) {//同步时间大于数据时间
            needWrite = true;
        }
        int len = 8 * 2;
        int[] data = new int[len];
        // The cache key joins both dates with "-", so the same start with a different end is a
        // separate entry.
        String currentTime = DateUtils.toString(start, "yyyy-MM-dd") + "-" +
                DateUtils.toString(end, "yyyy-MM-dd");
        String bloodPressureWeekCachKey = DeviceKeyInfo.getHasBloodPressureWeekCachKey(bleMac, currentTime);
        //先从缓存获取
        boolean hasCach = PreferencesUtils.getBoolean(context, bloodPressureWeekCachKey);
        if (hasCach) {
            try {
                // Cache reading follows the day method: values are copied by position, and any
                // failure returns all zeros.
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getBloodPressureWeekCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        int sysNum = 0;
        int diaNum = 0;
        int num = 0;//非空总数
        // Exactly seven days are taken from start with addDay; end only affects the caching
        // decision and the key, not which days are read.
        for (int i = 0; i < 7; i++) {
            long itemTimestamp = DateUtils.addDay(start, i);
            int[] bloodPressureDayCache = getBloodPressureDayCash(context, bleMac, itemTimestamp);
            data[i * 2] = bloodPressureDayCache[24 * 2 + 2];
            data[i * 2 + 1] = bloodPressureDayCache[24 * 2 + 3];
            // A day with either average at 0 still has its pair written but is left out of the
            // weekly average. Daily averages 120 and 130 plus one empty day give 125 over num 2.
            if (bloodPressureDayCache[24 * 2 + 2] == 0 || bloodPressureDayCache[24 * 2 + 3] == 0) {
                continue;
            }
            num++;
            sysNum = sysNum + bloodPressureDayCache[24 * 2 + 2];
            diaNum = diaNum + bloodPressureDayCache[24 * 2 + 3];
        }
        // With no valid day the week averages are 0, and the division is never reached.
        data[7 * 2] = num == 0 ? 0 : (sysNum / num);
        data[7 * 2 + 1] = num == 0 ? 0 : (diaNum / num);
        if (needWrite) {
            PreferencesUtils.putBoolean(context, bloodPressureWeekCachKey, true);
            PreferencesUtils.putString(context, DeviceKeyInfo.getBloodPressureWeekCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }

    /**
     * Blood pressure month array: two entries per day of the month containing timestamp, then the
     * two month averages at len-2 and len-1; a 30-day month gives len 62. Day i is timestamp plus
     * i days, so the span starts at timestamp itself, and passing the first of the month keeps
     * every day inside that month.
     */
    public static int[] getBloodPressureMonthCash(Context context, String bleMac, long timestamp) {
        boolean needWrite = false;
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);
        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        // A month is cacheable only when the refresh date is later than timestamp plus one month.
        if (lastRefreshBandTimestampNum > DateUtils.addMonth(timestamp, 1)) {//同步时间大于数据时间
            needWrite = true;
        }
        int year = Integer.valueOf(DateUtils.toString(timestamp, "yyyy"));
        int month = Integer.valueOf(DateUtils.toString(timestamp, "MM"));
        // Year and month are parsed from formatted strings to get the number of days, which sets
        // the array length.
        int day = DateUtils.getDaysOfMonth(year, month);
        int len = day * 2 + 2;
        int[] data = new int[len];
        String currentTime = DateUtils.toString(timestamp, "yyyy-MM-dd");
        String bloodPressureMonthCachKey = DeviceKeyInfo.getHasBloodPressureMonthCachKey(bleMac, currentTime);
        //先从缓存获取
        boolean hasCach = PreferencesUtils.getBoolean(context, bloodPressureMonthCachKey);
        if (hasCach) {
            try {
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getBloodPressureMonthCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        int sysNum = 0;
        int diaNum = 0;
        int num = 0;//非空总数
        for (int i = 0; i < day; i++) {
            long itemTimestamp = DateUtils.addDay(timestamp, i);
            int[] bloodPressureDayCache = getBloodPressureDayCash(context, bleMac, itemTimestamp);
            // Each day contributes the average pair from indexes 50 and 51 of its day array.
            data[i * 2] = bloodPressureDayCache[24 * 2 + 2];
            data[i * 2 + 1] = bloodPressureDayCache[24 * 2 + 3];
            if (bloodPressureDayCache[24 * 2 + 2] == 0 || bloodPressureDayCache[24 * 2 + 3] == 0) {
                continue;
            }
            num++;
            sysNum = sysNum + bloodPressureDayCache[24 * 2 + 2];
            diaNum = diaNum + bloodPressureDayCache[24 * 2 + 3];
        }
        // Averages use only days where both values are nonzero. Because len follows the month's
        // length, readers must index from the end, as the year method does.
        data[len - 2] = num == 0 ? 0 : (sysNum / num);
        data[len - 1] = num == 0 ? 0 : (diaNum / num);
        if (needWrite) {
            PreferencesUtils.putBoolean(context, bloodPressureMonthCachKey, true);
            PreferencesUtils.putString(context, DeviceKeyInfo.getBloodPressureMonthCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }

    /**
     * Blood pressure year array with 26 entries: two per month for twelve months counted from
     * timestamp with addMonth, then the year averages at 24 and 25. Each month is built or read by
     * getBloodPressureMonthCash, and its last two entries are taken.
     */
    public static int[] getBloodPressureYearCash(Context context, String bleMac, long timestamp) {
        boolean needWrite = false;
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);
        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        // A year is cacheable only when the refresh date is more than twelve months past
        // timestamp.
        if (lastRefreshBandTimestampNum > DateUtils.addMonth(timestamp, 12)) {//同步时间大于数据时间
            needWrite = true;
        }
        int len = 12 * 2 + 2;
        int[] data = new int[len];
        String currentTime = DateUtils.toString(timestamp, "yyyy-MM-dd");
        String bloodPressureYearCachKey = DeviceKeyInfo.getHasBloodPressureYearCachKey(bleMac, currentTime);
        //先从缓存获取
        boolean hasCach = PreferencesUtils.getBoolean(context, bloodPressureYearCachKey);
        if (hasCach) {
            try {
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getBloodPressureYearCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        int sysNum = 0;
        int diaNum = 0;
        int num = 0;//非空总数
        for (int i = 0; i < 12; i++) {
            long itemTimestamp = DateUtils.addMonth(timestamp, i);
            int[] bloodPressureMonthCache = getBloodPressureMonthCash(context, bleMac, itemTimestamp);
            // Month arrays vary in length with the number of days, so their averages are read
            // relative to the end.
            data[i * 2] = bloodPressureMonthCache[bloodPressureMonthCache.length - 2];
            data[i * 2 + 1] = bloodPressureMonthCache[bloodPressureMonthCache.length - 1];
            if (bloodPressureMonthCache[bloodPressureMonthCache.length - 2] == 0 || bloodPressureMonthCache[bloodPressureMonthCache.length - 1] == 0) {
                continue;
            }
            num++;
            sysNum = sysNum + bloodPressureMonthCache[bloodPressureMonthCache.length - 2];
            diaNum = diaNum + bloodPressureMonthCache[bloodPressureMonthCache.length - 1];
        }
        // Year averages skip months whose averages are 0, and are 0 when every month is empty.
        data[len - 2] = num == 0 ? 0 : (sysNum / num);
        data[len - 1] = num == 0 ? 0 : (diaNum / num);
        if (needWrite) {
            PreferencesUtils.putBoolean(context, bloodPressureYearCachKey, true);
            PreferencesUtils.putString(context, DeviceKeyInfo.getBloodPressureYearCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }

    /**
     * 获取血氧日数据
     */
    public static int[] getBloodOxygenDayCash(Context context, String bleMac, long dateTime) {
        // Builds a 28-entry blood oxygen day array. Entries 0 to 23 hold value1 of each hour's
        // record, 24 is always 0, and 25, 26 and 27 hold the day's maximum, minimum and average.
        // Caching follows the same rule as the blood pressure day array.
        boolean needWrite = false;
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);

        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        if (lastRefreshBandTimestampNum > DateUtils.addDay(dateTime, 1)) {//同步时间大于数据时间
            needWrite = true;
        }
        int len = 24 + 4;
        int[] data = new int[len];
        String currentTime = DateUtils.toString(dateTime, "yyyy-MM-dd");
        //先从缓存获取
        String bloodOxygenDayCachKey = DeviceKeyInfo.getHasBloodOxygenDayCachKey(bleMac, currentTime);
        boolean hasCach = PreferencesUtils.getBoolean(context, bloodOxygenDayCachKey);
        if (hasCach) {
            try {
                // Same cached-read pattern as the other day arrays: a copy by position, or all
                // zeros on any failure.
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getBloodOxygenDayCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        //每日最值数据
        int minValue = -1;
        // Minimum and maximum start at -1, meaning no value yet, and are reported as 0 if no
        // positive reading appears.
        int maxValue = -1;
        int avgValue = 0;
        int num = 0;//总数
        List<DeviceOtherDataModel> bloodOxygenList = DeviceOtherDataDao.getDateList("血氧", dateTime);
        Map<String, DeviceOtherDataModel> dayMap = new HashMap<>();
        if (bloodOxygenList != null && bloodOxygenList.size() > 0) {
            for (DeviceOtherDataModel model : bloodOxygenList) {
                //只按小时收录历史运动数据类型的记录
                if (model.getDataType().equals("历史运动数据")) {
                    String startTime = DateUtils.toString(model.getTimestamp(), "yyyy-MM-dd HH:00");
                    dayMap.put(startTime, model);
                }
                // Every record with a positive value1 counts toward the extremes and the average,
                // whatever its data type. Readings 95, 98 and 0 give a maximum of 98, a minimum of
                // 95 and an average of 193/2 = 96.
                if (model.getValue1() > 0) {
                    //最值
                    if (maxValue == -1 || model.getValue1() > maxValue) {
                        maxValue = (int) model.getValue1();
                    }
                    if (minValue == -1 || model.getValue1() < minValue) {
                        minValue = (int) model.getValue1();
                    }
                    num++;
                    avgValue = (int) (avgValue + model.getValue1());
                }
            }
        }
        // Hour slots are rebuilt from currentTime as for blood pressure; slot 24 is the unused 0.
        for (int i = 0; i <= 24; i++) {//24小时数据
            if (i == 24) {
                data[i] = 0;
            } else {
                DeviceOtherDataModel model = dayMap.get(String.format("%s %02d:00", currentTime, i));
                data[i] = model == null ? 0 : (int) model.getValue1();
            }
        }
        data[24 + 1] = maxValue < 0 ? 0 : maxValue;
        data[24 + 2] = minValue < 0 ? 0 : minValue;
        // Integer average, 0 when no positive reading exists.
        data[24 + 3] = num == 0 ? 0 : (avgValue / num);
        //小于同步时间才缓存
        if (needWrite) {
            //写入缓存
            PreferencesUtils.putBoolean(context, bloodOxygenDayCachKey, true);
            PreferencesUtils.putString(context, DeviceKeyInfo.getBloodOxygenDayCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }

    /**
     * 获取血氧周数据
     */
    public static int[] getBloodOxygenWeekCash(Context context, String bleMac, long start, long end) {
        // Builds a 17-entry blood oxygen week array. Entries 2i and 2i+1 hold the maximum and
        // minimum of day i from start; 14 is the week's maximum, 15 its minimum and 16 the mean of
        // the daily averages.
        boolean needWrite = false;
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);
        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        if (lastRefreshBandTimestampNum > DateUtils.addDay(end, 1)) {//同步时间大于数据时间
            needWrite = true;
        }
        int len = 2 * 7 + 3;
        int[] data = new int[len];
        String currentTime = DateUtils.toString(start, "yyyy-MM-dd") + "-" +
                DateUtils.toString(end, "yyyy-MM-dd");
        String bloodOxygenCachKey = DeviceKeyInfo.getHasBloodOxygenWeekCachKey(bleMac, currentTime);
        //先从缓存获取
        boolean hasCach = PreferencesUtils.getBoolean(context, bloodOxygenCachKey);
        if (hasCach) {
            try {
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getBloodOxygenWeekCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        //每日最值数据
        int minValue = -1;
        int maxValue = -1;
        int avgValue = 0;
        int num = 0;//总数
        for (int i = 0; i < 7; i++) {
            long itemTimestamp = DateUtils.addDay(start, i);
            int[] bloodOxygenDayCash = getBloodOxygenDayCash(context, bleMac, itemTimestamp);
            data[i * 2] = bloodOxygenDayCash[24 + 1];
            data[i * 2 + 1] = bloodOxygenDayCash[24 + 2];
            // Days whose average is 0 keep their zero pair in the array but are skipped for
            // extremes and mean, so an empty day cannot pull the minimum down to 0.
            if (bloodOxygenDayCash[24 + 3] == 0) {
                continue;
            }
            //最值
            if (maxValue == -1 || bloodOxygenDayCash[24 + 1] > maxValue) {
                maxValue = bloodOxygenDayCash[24 + 1];
            }
            if (minValue == -1 || bloodOxygenDayCash[24 + 2] < minValue) {
                minValue = bloodOxygenDayCash[24 + 2];
            }
            num++;
            // Days with (max 99, min 94, avg 96) and (98, 92, 95) plus one empty day give 99, 92
            // and (96+95)/2 = 95.
            avgValue = avgValue + bloodOxygenDayCash[24 + 3];
        }
        data[14] = maxValue < 0 ? 0 : maxValue;
        data[15] = minValue < 0 ? 0 : minValue;
        data[16] = num == 0 ? 0 : (avgValue / num);
        if (needWrite) {
            PreferencesUtils.putBoolean(context, bloodOxygenCachKey, true);
            PreferencesUtils.putString(context, DeviceKeyInfo.getBloodOxygenWeekCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }

    /**
     * Blood oxygen month array: a maximum and minimum pair for each day of the month from
     * timestamp, then the month maximum, minimum and mean of the daily averages at len-3, len-2
     * and len-1; a 31-day month gives len 65.
     */
    public static int[] getBloodOxygenMonthCash(Context context, String bleMac, long timestamp) {
        boolean needWrite = false;
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);
        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        // Cacheable only once the refresh date is past timestamp plus one month.
        if (lastRefreshBandTimestampNum > DateUtils.addMonth(timestamp, 1)) {//同步时间大于数据时间
            needWrite = true;
        }
        int year = Integer.valueOf(DateUtils.toString(timestamp, "yyyy"));
        int month = Integer.valueOf(DateUtils.toString(timestamp, "MM"));
        int day = DateUtils.getDaysOfMonth(year, month);
        int len = day * 2 + 3;
        int[] data = new int[len];
        String currentTime = DateUtils.toString(timestamp, "yyyy-MM-dd");
        String bloodOxygenCachKey = DeviceKeyInfo.getHasBloodOxygenMonthCachKey(bleMac, currentTime);
        //先从缓存获取
        boolean hasCach = PreferencesUtils.getBoolean(context, bloodOxygenCachKey);
        if (hasCach) {
            try {
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getBloodOxygenMonthCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        //每日最值数据
        int minValue = -1;
        int maxValue = -1;
        int avgValue = 0;
        int num = 0;//总数
        for (int i = 0; i < day; i++) {
            long itemTimestamp = DateUtils.addDay(timestamp, i);
            int[] bloodOxygenDayCash = getBloodOxygenDayCash(context, bleMac, itemTimestamp);
            data[i * 2] = bloodOxygenDayCash[24 + 1];
            data[i * 2 + 1] = bloodOxygenDayCash[24 + 2];
            // Empty days, judged by a zero average, are skipped for the summary values.
            if (bloodOxygenDayCash[24 + 3] == 0) {
                continue;
            }
            //最值
            if (maxValue == -1 || bloodOxygenDayCash[24 + 1] > maxValue) {
                maxValue = bloodOxygenDayCash[24 + 1];
            }
            if (minValue == -1 || bloodOxygenDayCash[24 + 2] < minValue) {
                minValue = bloodOxygenDayCash[24 + 2];
            }
            num++;
            avgValue = avgValue + bloodOxygenDayCash[24 + 3];
        }
        // The summary values sit at the end because len depends on the month.
        data[len - 3] = maxValue < 0 ? 0 : maxValue;
        data[len - 2] = minValue < 0 ? 0 : minValue;
        data[len - 1] = num == 0 ? 0 : (avgValue / num);
        if (needWrite) {
            PreferencesUtils.putBoolean(context, bloodOxygenCachKey, true);
            PreferencesUtils.putString(context, DeviceKeyInfo.getBloodOxygenMonthCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }

    /**
     * Blood oxygen year array: twelve month pairs of maximum and minimum, then the year maximum,
     * minimum and mean at 24, 25 and 26, each month taken from getBloodOxygenMonthCash.
     */
    public static int[] getBloodOxygenYearCash(Context context, String bleMac, long timestamp) {
        boolean needWrite = false;
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);
        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        if (lastRefreshBandTimestampNum > DateUtils.addMonth(timestamp, 12)) {//同步时间大于数据时间
            needWrite = true;
        }
        int len = 12 * 2 + 3;
        int[] data = new int[len];
        String currentTime = DateUtils.toString(timestamp, "yyyy-MM-dd");
        String bloodOxygenCAchKey = DeviceKeyInfo.getHasBloodOxygenYearCachKey(bleMac, currentTime);
        //先从缓存获取
        boolean hasCach = PreferencesUtils.getBoolean(context, bloodOxygenCAchKey);
        if (hasCach) {
            try {
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getBloodOxygenYearCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        //每日最值数据
        int minValue = -1;
        int maxValue = -1;
        int avgValue = 0;
        int num = 0;//总数
        for (int i = 0; i < 12; i++) {
            long itemTimestamp = DateUtils.addMonth(timestamp, i);
            int[] bloodOxygenMonthCash = getBloodOxygenMonthCash(context, bleMac, itemTimestamp);
            // Month summaries are read from the last three positions because month arrays differ
            // in length.
            data[i * 2] = bloodOxygenMonthCash[bloodOxygenMonthCash.length - 3];
            data[i * 2 + 1] = bloodOxygenMonthCash[bloodOxygenMonthCash.length - 2];
            // A month with a zero mean is left out of the year summary, though its pair is still
            // copied.
            if (bloodOxygenMonthCash[bloodOxygenMonthCash.length - 1] == 0) {
                continue;
            }
            //最值
            if (maxValue == -1 || bloodOxygenMonthCash[bloodOxygenMonthCash.length - 3] > maxValue) {
                maxValue = bloodOxygenMonthCash[bloodOxygenMonthCash.length - 3];
            }
            if (minValue == -1 || bloodOxygenMonthCash[bloodOxygenMonthCash.length - 2] < minValue) {
                minValue = bloodOxygenMonthCash[bloodOxygenMonthCash.length - 2];
            }
            num++;
            avgValue = avgValue + bloodOxygenMonthCash[bloodOxygenMonthCash.length - 1];
        }
        data[24] = maxValue < 0 ? 0 : maxValue;
        data[25] = minValue < 0 ? 0 : minValue;
        // The yearly mean averages the monthly means, not individual readings, so a month with few
        // readings weighs as much as a full one.
        data[26] = num == 0 ? 0 : (avgValue / num);
        if (needWrite) {
            PreferencesUtils.putBoolean(context, bloodOxygenCAchKey, true);
            PreferencesUtils.putString(context, DeviceKeyInfo.getBloodOxygenYearCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }

    /********************************* 心率 ***************************************/
    public static int[] getHeartDayCash(Context context, String bleMac, long dateTime) {
        // Heart rate day array with the same 28-entry layout and rules as blood oxygen: hourly
        // value1 at 0 to 23, 0 at 24, then maximum, minimum and average.
        boolean needWrite = false;
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);

        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        if (lastRefreshBandTimestampNum > DateUtils.addDay(dateTime, 1)) {//同步时间大于数据时间
            needWrite = true;
        }
        int len = 24 + 4;
        int[] data = new int[len];
        String currentTime = DateUtils.toString(dateTime, "yyyy-MM-dd");
        //先从缓存获取
        String heartDayCachKey = DeviceKeyInfo.getHasHeartDayCachKey(bleMac, currentTime);
        boolean hasCach = PreferencesUtils.getBoolean(context, heartDayCachKey);
        if (hasCach) {
            try {
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getHeartDayCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        //每日最值数据
        int minValue = -1;
        int maxValue = -1;
        int avgValue = 0;
        int num = 0;//总数
        // Records come from the "心率" label for the day, with no device filter.
        List<DeviceOtherDataModel> heartList = DeviceOtherDataDao.getDateList("心率", dateTime);
        Map<String, DeviceOtherDataModel> dayMap = new HashMap<>();
        if (heartList != null && heartList.size() > 0) {
            for (DeviceOtherDataModel model : heartList) {
                //只按小时收录历史运动数据类型的记录
                if (model.getDataType().equals("历史运动数据")) {
                    String startTime = DateUtils.toString(model.getTimestamp(), "yyyy-MM-dd HH:00");
                    dayMap.put(startTime, model);
                }
                // Only positive readings count, so a record of 0 is ignored for extremes and
                // average but can still fill its hour slot.
                if (model.getValue1() > 0) {
                    //最值
                    if (maxValue == -1 || model.getValue1() > maxValue) {
                        maxValue = (int) model.getValue1();
                    }
                    if (minValue == -1 || model.getValue1() < minValue) {
                        minValue = (int) model.getValue1();
                    }
                    num++;
                    avgValue = (int) (avgValue + model.getValue1());
                }
            }
        }
        for (int i = 0; i <= 24; i++) {//24小时数据
            if (i == 24) {
                data[i] = 0;
            } else {
                DeviceOtherDataModel model = dayMap.get(String.format("%s %02d:00", currentTime, i));
                // An hour with no matching record reads 0, the same as a stored 0.
                data[i] = model == null ? 0 : (int) model.getValue1();
            }
        }
        data[24 + 1] = maxValue < 0 ? 0 : maxValue;
        data[24 + 2] = minValue < 0 ? 0 : minValue;
        data[24 + 3] = num == 0 ? 0 : (avgValue / num);
        //小于同步时间才缓存
        if (needWrite) {
            //写入缓存
            PreferencesUtils.putBoolean(context, heartDayCachKey, true);
            PreferencesUtils.putString(context, DeviceKeyInfo.getHeartDayCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }

    /**
     * 获取心率周数据
     */
    public static int[] getHeartWeekCash(Context context, String bleMac, long start, long end) {
        // Heart rate week array of 17 entries: daily maximum and minimum pairs, then the week
        // maximum, minimum and mean of daily averages at 14, 15 and 16.
        boolean needWrite = false;
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);
        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        // As in the other week methods, end decides the caching, but the seven days are counted
        // from start.
        if (lastRefreshBandTimestampNum > DateUtils.addDay(end, 1)) {//同步时间大于数据时间
            needWrite = true;
        }
        int len = 2 * 7 + 3;
        int[] data = new int[len];
        String currentTime = DateUtils.toString(start, "yyyy-MM-dd") + "-" +
                DateUtils.toString(end, "yyyy-MM-dd");
        String heartCachKey = DeviceKeyInfo.getHasHeartWeekCachKey(bleMac, currentTime);
        //先从缓存获取
        boolean hasCach = PreferencesUtils.getBoolean(context, heartCachKey);
        if (hasCach) {
            try {
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getHeartWeekCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        //每日最值数据
        int minValue = -1;
        int maxValue = -1;
        int avgValue = 0;
        int num = 0;//总数
        for (int i = 0; i < 7; i++) {
            long itemTimestamp = DateUtils.addDay(start, i);
            int[] heartDayCash = getHeartDayCash(context, bleMac, itemTimestamp);
            data[i * 2] = heartDayCash[24 + 1];
            data[i * 2 + 1] = heartDayCash[24 + 2];
            if (heartDayCash[24 + 3] == 0) {
                continue;
            }
            //最值
            if (maxValue == -1 || heartDayCash[24 + 1] > maxValue) {
                maxValue = heartDayCash[24 + 1];
            }
            if (minValue == -1 || heartDayCash[24 + 2] < minValue) {
                minValue = heartDayCash[24 + 2];
            }
            num++;
            avgValue = avgValue + heartDayCash[24 + 3];
        }
        data[14] = maxValue < 0 ? 0 : maxValue;
        data[15] = minValue < 0 ? 0 : minValue;
        // Daily averages 72 and 75 with five empty days give a week mean of 147/2 = 73.
        data[16] = num == 0 ? 0 : (avgValue / num);
        if (needWrite) {
            PreferencesUtils.putBoolean(context, heartCachKey, true);
            PreferencesUtils.putString(context, DeviceKeyInfo.getHeartWeekCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }

    /**
     * Heart rate month array built from getHeartDayCash: one maximum and minimum pair per day, and
     * three summary values at the end.
     */
    public static int[] getHeartMonthCash(Context context, String bleMac, long timestamp) {
        boolean needWrite = false;
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);
        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        if (lastRefreshBandTimestampNum > DateUtils.addMonth(timestamp, 1)) {//同步时间大于数据时间
            needWrite = true;
        }
        int year = Integer.valueOf(DateUtils.toString(timestamp, "yyyy"));
        int month = Integer.valueOf(DateUtils.toString(timestamp, "MM"));
        // February of a leap year gives 29 days and len 61.
        int day = DateUtils.getDaysOfMonth(year, month);
        int len = day * 2 + 3;
        int[] data = new int[len];
        String currentTime = DateUtils.toString(timestamp, "yyyy-MM-dd");
        String heartCachKey = DeviceKeyInfo.getHasHeartMonthCachKey(bleMac, currentTime);
        //先从缓存获取
        boolean hasCach = PreferencesUtils.getBoolean(context, heartCachKey);
        if (hasCach) {
            try {
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getHeartMonthCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        //每日最值数据
        int minValue = -1;
        int maxValue = -1;
        int avgValue = 0;
        int num = 0;//总数
        for (int i = 0; i < day; i++) {
            long itemTimestamp = DateUtils.addDay(timestamp, i);
            int[] heartDayCash = getHeartDayCash(context, bleMac, itemTimestamp);
            data[i * 2] = heartDayCash[24 + 1];
            data[i * 2 + 1] = heartDayCash[24 + 2];
            if (heartDayCash[24 + 3] == 0) {
                continue;
            }
            //最值
            if (maxValue == -1 || heartDayCash[24 + 1] > maxValue) {
                maxValue = heartDayCash[24 + 1];
            }
            if (minValue == -1 || heartDayCash[24 + 2] < minValue) {
                minValue = heartDayCash[24 + 2];
            }
            num++;
            avgValue = avgValue + heartDayCash[24 + 3];
        }
        // Summary positions follow len, so a reader of any month finds them in the last three
        // entries.
        data[len - 3] = maxValue < 0 ? 0 : maxValue;
        data[len - 2] = minValue < 0 ? 0 : minValue;
        data[len - 1] = num == 0 ? 0 : (avgValue / num);
        if (needWrite) {
            PreferencesUtils.putBoolean(context, heartCachKey, true);
            PreferencesUtils.putString(context, DeviceKeyInfo.getHeartMonthCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }

    /**
     * Heart rate year array from twelve month arrays, with its summary at 24 to 26.
     */
    public static int[] getHeartYearCash(Context context, String bleMac, long timestamp) {
        boolean needWrite = false;
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);
        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        if (lastRefreshBandTimestampNum > DateUtils.addMonth(timestamp, 12)) {//同步时间大于数据时间
            needWrite = true;
        }
        int len = 12 * 2 + 3;
        int[] data = new int[len];
        String currentTime = DateUtils.toString(timestamp, "yyyy-MM-dd");
        String heartCachKey = DeviceKeyInfo.getHasHeartYearCachKey(bleMac, currentTime);
        //先从缓存获取
        boolean hasCach = PreferencesUtils.getBoolean(context, heartCachKey);
        if (hasCach) {
            try {
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getHeartYearCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        //每日最值数据
        int minValue = -1;
        int maxValue = -1;
        int avgValue = 0;
        int num = 0;//总数
        for (int i = 0; i < 12; i++) {
            long itemTimestamp = DateUtils.addMonth(timestamp, i);
            // Each uncached month call builds one day array per day of that month, so an uncached
            // year reads stored records for about a year of days.
            int[] heartMonthCash = getHeartMonthCash(context, bleMac, itemTimestamp);
            data[i * 2] = heartMonthCash[heartMonthCash.length - 3];
            data[i * 2 + 1] = heartMonthCash[heartMonthCash.length - 2];
            if (heartMonthCash[heartMonthCash.length - 1] == 0) {
                continue;
            }
            //最值
            if (maxValue == -1 || heartMonthCash[heartMonthCash.length - 3] > maxValue) {
                maxValue = heartMonthCash[heartMonthCash.length - 3];
            }
            if (minValue == -1 || heartMonthCash[heartMonthCash.length - 2] < minValue) {
                minValue = heartMonthCash[heartMonthCash.length - 2];
            }
            num++;
            avgValue = avgValue + heartMonthCash[heartMonthCash.length - 1];
        }
        data[24] = maxValue < 0 ? 0 : maxValue;
        data[25] = minValue < 0 ? 0 : minValue;
        data[26] = num == 0 ? 0 : (avgValue / num);
        if (needWrite) {
            PreferencesUtils.putBoolean(context, heartCachKey, true);
            PreferencesUtils.putString(context, DeviceKeyInfo.getHeartYearCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }

    /************************************* 疲劳度 *********************************************/

    /**
     * 获取疲劳度日数据-时间戳 毫秒
     */
    public static int[] getFatigueDayCash(Context context, String bleMac, long dateTime) {
        // Fatigue day array with the same 28-entry layout as heart rate; caching follows the same
        // refresh-date rule.
        boolean needWrite = false;
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);

        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        if (lastRefreshBandTimestampNum > DateUtils.addDay(dateTime, 1)) {//同步时间大于数据时间
            needWrite = true;
        }
        int len = 24 + 4;
        int[] data = new int[len];
        String currentTime = DateUtils.toString(dateTime, "yyyy-MM-dd");
        //先从缓存获取
        String fatigueDayCacheKey = DeviceKeyInfo.getHasFatigueDayCachKey(bleMac, currentTime);
        boolean hasCach = PreferencesUtils.getBoolean(context, fatigueDayCacheKey);
        if (hasCach) {
            try {
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getFatigueDayCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        //每日最值数据
        int minValue = -1;
        int maxValue = -1;
        int avgValue = 0;
        int num = 0;//数据总数
        // The records come from the "压力" label, queried by label and date only; bleMac does not
        // filter them.
        List<DeviceOtherDataModel> fatigueList = DeviceOtherDataDao.getDateList("压力", dateTime);
        Map<String, DeviceOtherDataModel> dayMap = new HashMap<>();
        if (fatigueList != null && fatigueList.size() > 0) {
            for (DeviceOtherDataModel model : fatigueList) {
                //只按小时收录历史运动数据类型的记录
                if (model.getDataType().equals("历史运动数据")) {
                    String startTime = DateUtils.toString(model.getTimestamp(), "yyyy-MM-dd HH:00");
                    dayMap.put(startTime, model);
                }
                // As with heart rate, only positive readings feed the maximum, the minimum and the
                // average.
                if (model.getValue1() > 0) {
                    //最值
                    if (maxValue == -1 || model.getValue1() > maxValue) {
                        maxValue = (int) model.getValue1();
                    }
                    if (minValue == -1 || model.getValue1() < minValue) {
                        minValue = (int) model.getValue1();
                    }
                    num++;
                    avgValue = (int) (avgValue + model.getValue1());
                }
            }
        }

        for (int i = 0; i <= 24; i++) {//24小时数据
            if (i == 24) {
                data[i] = 0;
            } else {
                DeviceOtherDataModel model = dayMap.get(String.format("%s %02d:00", currentTime, i));
                data[i] = model == null ? 0 : (int) model.getValue1();
            }
        }
        data[24 + 1] = maxValue < 0 ? 0 : maxValue;
        data[24 + 2] = minValue < 0 ? 0 : minValue;
        // Integer average of the positive readings, 0 when there are none.
        data[24 + 3] = num == 0 ? 0 : (avgValue / num);
        //小于同步时间才缓存
        if (needWrite) {
            //写入缓存
            PreferencesUtils.putBoolean(context, fatigueDayCacheKey, true);
            PreferencesUtils.putString(context, DeviceKeyInfo.getFatigueDayCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }

    /**
     * 获取疲劳度周数据
     */
    public static int[] getFatigueWeekCash(Context context, String bleMac, long start, long end) {
        // Fatigue week array of 17 entries built from seven fatigue day arrays, with summaries at
        // 14 to 16.
        boolean needWrite = false;
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);
        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        if (lastRefreshBandTimestampNum > DateUtils.addDay(end, 1)) {//同步时间大于数据时间
            needWrite = true;
        }
        int len = 2 * 7 + 3;
        int[] data = new int[len];
        String currentTime = DateUtils.toString(start, "yyyy-MM-dd") + "-" +
                DateUtils.toString(end, "yyyy-MM-dd");
        String fatigueWeekCacheKey = DeviceKeyInfo.getHasFatigueWeekCachKey(bleMac, currentTime);
        //先从缓存获取
        boolean hasCach = PreferencesUtils.getBoolean(context, fatigueWeekCacheKey);
        if (hasCach) {
            try {
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getFatigueWeekCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        //每日最值数据
        int minValue = -1;
        int maxValue = -1;
        int avgValue = 0;
        int num = 0;//非空总数
        for (int i = 0; i < 7; i++) {
            long itemTimestamp = DateUtils.addDay(start, i);
            int[] fatigueDayCash = getFatigueDayCash(context, bleMac, itemTimestamp);
            data[i * 2] = fatigueDayCash[24 + 1];
            data[i * 2 + 1] = fatigueDayCash[24 + 2];
            // Empty days keep their zero pair but do not affect the week summary.
            if (fatigueDayCash[24 + 3] == 0) {
                continue;
            }
            //最值
            if (maxValue == -1 || fatigueDayCash[24 + 1] > maxValue) {
                maxValue = fatigueDayCash[24 + 1];
            }
            if (minValue == -1 || fatigueDayCash[24 + 2] < minValue) {
                minValue = fatigueDayCash[24 + 2];
            }
            num++;
            avgValue = avgValue + fatigueDayCash[24 + 3];
        }
        data[14] = maxValue < 0 ? 0 : maxValue;
        data[15] = minValue < 0 ? 0 : minValue;
        data[16] = num == 0 ? 0 : (avgValue / num);
        if (needWrite) {
            PreferencesUtils.putBoolean(context, fatigueWeekCacheKey, true);
            PreferencesUtils.putString(context, DeviceKeyInfo.getFatigueWeekCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }

    /**
     * Fatigue month array built from fatigue day arrays, with summary values at len-3 to len-1.
     */
    public static int[] getFatigueMonthCash(Context context, String bleMac, long timestamp) {
        boolean needWrite = false;
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);
        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        if (lastRefreshBandTimestampNum > DateUtils.addMonth(timestamp, 1)) {//同步时间大于数据时间
            needWrite = true;
        }
        int year = Integer.valueOf(DateUtils.toString(timestamp, "yyyy"));
        int month = Integer.valueOf(DateUtils.toString(timestamp, "MM"));
        int day = DateUtils.getDaysOfMonth(year, month);
        int len = day * 2 + 3;
        int[] data = new int[len];
        String currentTime = DateUtils.toString(timestamp, "yyyy-MM-dd");
        String fatigueMonthCacheKey = DeviceKeyInfo.getHasFatigueMonthCachKey(bleMac, currentTime);
        //先从缓存获取
        boolean hasCach = PreferencesUtils.getBoolean(context, fatigueMonthCacheKey);
        if (hasCach) {
            try {
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getFatigueMonthCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        //每日最值数据
        int minValue = -1;
        int maxValue = -1;
        int avgValue = 0;
        int num = 0;//非空总数
        for (int i = 0; i < day; i++) {
            long itemTimestamp = DateUtils.addDay(timestamp, i);
            int[] fatigueDayCash = getFatigueDayCash(context, bleMac, itemTimestamp);
            data[i * 2] = fatigueDayCash[24 + 1];
            data[i * 2 + 1] = fatigueDayCash[24 + 2];
            // A day with a zero average is skipped for the summary, as in the other month methods.
            if (fatigueDayCash[24 + 3] == 0) {
                continue;
            }
            //最值
            if (maxValue == -1 || fatigueDayCash[24 + 1] > maxValue) {
                maxValue = fatigueDayCash[24 + 1];
            }
            if (minValue == -1 || fatigueDayCash[24 + 2] < minValue) {
                minValue = fatigueDayCash[24 + 2];
            }
            num++;
            avgValue = avgValue + fatigueDayCash[24 + 3];
        }
        data[len - 3] = maxValue < 0 ? 0 : maxValue;
        data[len - 2] = minValue < 0 ? 0 : minValue;
        data[len - 1] = num == 0 ? 0 : (avgValue / num);
        if (needWrite) {
            PreferencesUtils.putBoolean(context, fatigueMonthCacheKey, true);
            PreferencesUtils.putString(context, DeviceKeyInfo.getFatigueMonthCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }

    /**
     * Fatigue year array of 27 entries from twelve fatigue month arrays.
     */
    public static int[] getFatigueYearCash(Context context, String bleMac, long timestamp) {
        boolean needWrite = false;
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);
        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        if (lastRefreshBandTimestampNum > DateUtils.addMonth(timestamp, 12)) {//同步时间大于数据时间
            needWrite = true;
        }
        int len = 12 * 2 + 3;
        int[] data = new int[len];
        String currentTime = DateUtils.toString(timestamp, "yyyy-MM-dd");
        String fatigueYearCacheKey = DeviceKeyInfo.getHasFatigueYearCachKey(bleMac, currentTime);
        //先从缓存获取
        boolean hasCach = PreferencesUtils.getBoolean(context, fatigueYearCacheKey);
        if (hasCach) {
            try {
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getFatigueYearCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        //每日最值数据
        int minValue = -1;
        int maxValue = -1;
        int avgValue = 0;
        int num = 0;//总数
        for (int i = 0; i < 12; i++) {
            long itemTimestamp = DateUtils.addMonth(timestamp, i);
            int[] fatigueMonthCash = getFatigueMonthCash(context, bleMac, itemTimestamp);
            data[i * 2] = fatigueMonthCash[fatigueMonthCash.length - 3];
            data[i * 2 + 1] = fatigueMonthCash[fatigueMonthCash.length - 2];
            if (fatigueMonthCash[fatigueMonthCash.length - 1] == 0) {
                continue;
            }
            //最值
            if (maxValue == -1 || fatigueMonthCash[fatigueMonthCash.length - 3] > maxValue) {
                maxValue = fatigueMonthCash[fatigueMonthCash.length - 3];
            }
            if (minValue == -1 || fatigueMonthCash[fatigueMonthCash.length - 2] < minValue) {
                minValue = fatigueMonthCash[fatigueMonthCash.length - 2];
            }
            num++;
            avgValue = avgValue + fatigueMonthCash[fatigueMonthCash.length - 1];
        }
        data[24] = maxValue < 0 ? 0 : maxValue;
        data[25] = minValue < 0 ? 0 : minValue;
        // The year mean averages the monthly means over months with data.
        data[26] = num == 0 ? 0 : (avgValue / num);
        if (needWrite) {
            PreferencesUtils.putBoolean(context, fatigueYearCacheKey, true);
            PreferencesUtils.putString(context, DeviceKeyInfo.getFatigueYearCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }


    /********************** 运动数据 ***********************/
    /**
     * 获取运动日数据-时间戳 毫秒
     */
    public static int[] getStepDayCash(Context context, String bleMac, long dateTime) {
        // Builds a 26-entry step day array. Entries 0 to 23 hold the step count of each hour's
        // record, 24 is always 0, and 25 is the day's total. Records come from DeviceStepDao by
        // day alone, with no device filter.
        boolean needWrite = false;
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);
        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        if (lastRefreshBandTimestampNum > DateUtils.addDay(dateTime, 1)) {//同步时间大于数据时间
            needWrite = true;
        }
        int len = 24 + 2;
        int[] data = new int[len];
        String currentTime = DateUtils.toString(dateTime, "yyyy-MM-dd");
        String stepDayCachKey = DeviceKeyInfo.getHasStepDayCachKey(bleMac, currentTime);
        //先从缓存获取
        boolean hasCach = PreferencesUtils.getBoolean(context, stepDayCachKey);
        if (hasCach) {
            try {
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getStepDayCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        //每日总步数
        int stepTotal = 0;
        // The list is iterated without a null check, so the DAO must return a list, possibly
        // empty.
        List<DeviceStepModel> stepModelList = DeviceStepDao.getDateListByOneDay(dateTime);
        Map<String, DeviceStepModel> dayMap = new HashMap<>();
        for (DeviceStepModel model : stepModelList) {
            //只按小时收录历史运动数据类型的记录
            if (model.getDataType().equals("历史运动数据")) {
                String startTime = DateUtils.toString(model.getTimestamp(), "yyyy-MM-dd HH:00");
                dayMap.put(startTime, model);
            }
            // The total adds the steps of every record regardless of data type, while only
            // "历史运动数据" records fill hour slots. Hourly records of 300 and 500 plus one other
            // record of 200 show 300 and 500 in their slots and a total of 1000.
            stepTotal = stepTotal + model.getStep();
        }
        for (int i = 0; i <= 24; i++) {//24小时数据
            if (i == 24) {
                data[i] = 0;
            } else {
                DeviceStepModel model = dayMap.get(String.format("%s %02d:00", currentTime, i));
                data[i] = model == null ? 0 : model.getStep();
            }

        }
        // A negative total is stored as 0.
        data[25] = stepTotal >= 0 ? stepTotal : 0;
        //小于同步时间才缓存
        if (needWrite) {
            //写入缓存
            PreferencesUtils.putBoolean(context, stepDayCachKey, true);
            PreferencesUtils.putString(context, DeviceKeyInfo.getStepDayCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }

    /**
     * 获取运动周数据
     */
    public static int[] getStepWeekCash(Context context, String bleMac, long start, long end) {
        // Step week array of 9 entries: daily totals at 0 to 6 counted from start, the week total
        // at 7, and the average over days with steps at 8.
        boolean needWrite = false;
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);
        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        if (lastRefreshBandTimestampNum > DateUtils.addDay(end, 1)) {//同步时间大于数据时间
            needWrite = true;
        }
        int len = 1 + 7 + 1;
        int[] data = new int[len];
        String currentTime = DateUtils.toString(start, "yyyy-MM-dd") + "-" +
                DateUtils.toString(end, "yyyy-MM-dd");
        String stepWeekCachKey = DeviceKeyInfo.getHasStepWeekCachKey(bleMac, currentTime);
        //先从缓存获取
        boolean hasCach = PreferencesUtils.getBoolean(context, stepWeekCachKey);
        if (hasCach) {
            try {
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getStepWeekCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        int stepTotal = 0;
        int num = 0;//非空总数
        for (int i = 0; i < 7; i++) {
            long itemTimestamp = DateUtils.addDay(start, i);
            int[] stepDayCash = getStepDayCash(context, bleMac, itemTimestamp);
            data[i] = stepDayCash[25];
            // Days with 0 steps are left out of the average and add nothing to the total. Totals
            // of 3000, 0 and 5000 give 8000 and an average of 4000.
            if (stepDayCash[25] == 0) {
                continue;
            }
            num++;
            stepTotal = stepTotal + stepDayCash[25];
        }
        data[7] = stepTotal < 0 ? 0 : stepTotal;
        data[8] = num == 0 ? 0 : (stepTotal / num);
        if (needWrite) {
            PreferencesUtils.putBoolean(context, stepWeekCachKey, true);
            PreferencesUtils.putString(context, DeviceKeyInfo.getStepWeekCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }

    /**
     * Step month array of days plus 2 entries: one total per day, then the month total and the
     * average over days with steps.
     */
    public static int[] getStepMonthCash(Context context, String bleMac, long timestamp) {
        boolean needWrite = false;
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);
        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        if (lastRefreshBandTimestampNum > DateUtils.addMonth(timestamp, 1)) {//同步时间大于数据时间
            needWrite = true;
        }
        int year = Integer.valueOf(DateUtils.toString(timestamp, "yyyy"));
        int month = Integer.valueOf(DateUtils.toString(timestamp, "MM"));
        int day = DateUtils.getDaysOfMonth(year, month);
        // A 30-day month gives 32 entries, with the total at 30 and the average at 31.
        int len = day + 1 + 1;
        int[] data = new int[len];
        String currentTime = DateUtils.toString(timestamp, "yyyy-MM-dd");
        String stepMonthCachKey = DeviceKeyInfo.getHasStepMonthCachKey(bleMac, currentTime);
        //先从缓存获取
        boolean hasCach = PreferencesUtils.getBoolean(context, stepMonthCachKey);
        if (hasCach) {
            try {
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getStepMonthCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        int stepTotal = 0;
        int num = 0;//非空总数
        for (int i = 0; i < day; i++) {
            long itemTimestamp = DateUtils.addDay(timestamp, i);
            int[] stepDayCash = getStepDayCash(context, bleMac, itemTimestamp);
            data[i] = stepDayCash[25];
            if (stepDayCash[25] == 0) {
                continue;
            }
            num++;
            stepTotal = stepTotal + stepDayCash[25];
        }

        data[len - 2] = stepTotal < 0 ? 0 : stepTotal;
        data[len - 1] = num == 0 ? 0 : (stepTotal / num);
        if (needWrite) {
            PreferencesUtils.putBoolean(context, stepMonthCachKey, true);
            PreferencesUtils.putString(context, DeviceKeyInfo.getStepMonthCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }

    /**
     * Step year array of 14 entries: twelve month totals from getStepMonthCash, then the year
     * total at 12 and the average over months with steps at 13.
     */
    public static int[] getStepYearCash(Context context, String bleMac, long timestamp) {
        boolean needWrite = false;
        long lastDate = DateUtils.addDay(new Date().getTime(), -7);
        String lastRefreshBandTimestampKey = DeviceKeyInfo.getLastRefreshBandTimestampKey(bleMac);
        long lastRefreshBandTimestamp = PreferencesUtils.getLong(context, lastRefreshBandTimestampKey, lastDate);
        long lastRefreshBandTimestampNum = DateUtils.String2Data(DateUtils.toString(lastRefreshBandTimestamp, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
        if (lastRefreshBandTimestampNum > DateUtils.addMonth(timestamp, 12)) {//同步时间大于数据时间
            needWrite = true;
        }
        int len = 12 + 1 + 1;
        int[] data = new int[len];
        String currentTime = DateUtils.toString(timestamp, "yyyy-MM-dd");
        String stepYearCacheKey = DeviceKeyInfo.getHasStepYearCachKey(bleMac, currentTime);
        //先从缓存获取
        boolean hasCach = PreferencesUtils.getBoolean(context, stepYearCacheKey);
        if (hasCach) {
            try {
                JSONArray jsonArray = new JSONArray(PreferencesUtils.getString(context, DeviceKeyInfo.getStepYearCachKey(bleMac, currentTime)));
                for (int i = 0, len1 = jsonArray.length(); i < len1; i++) {
                    data[i] = jsonArray.getInt(i);
                }
                return data;
            } catch (Exception e) {
                for (int i = 0; i < len; i++) {
                    data[i] = 0;
                }
                return data;
            }
        }
        int stepTotal = 0;
        int num = 0;//非空总数
        for (int i = 0; i < 12; i++) {
            long itemTimestamp = DateUtils.addMonth(timestamp, i);
            int[] stepMonthCash = getStepMonthCash(context, bleMac, itemTimestamp);
            // The month total sits second from the end of each month array, whatever the month's
            // length.
            data[i] = stepMonthCash[stepMonthCash.length - 2];
            if (stepMonthCash[stepMonthCash.length - 2] == 0) {
                continue;
            }
            num++;
            stepTotal = stepTotal + stepMonthCash[stepMonthCash.length - 2];
        }

        data[len - 2] = stepTotal < 0 ? 0 : stepTotal;
        // Month totals of 90000 and 60000 with ten empty months give 150000 and an average of
        // 75000.
        data[len - 1] = num == 0 ? 0 : (stepTotal / num);
        if (needWrite) {
            PreferencesUtils.putBoolean(context, stepYearCacheKey, true);
            PreferencesUtils.putString(context, DeviceKeyInfo.getStepYearCachKey(bleMac, currentTime), new Gson().toJson(data));
        }
        return data;
    }
}
