/*
 * Collects usage tracking for the app through one shared instance. onPage and both onEventMessage
 * overloads funnel into the synchronized postMessage, tagging each call as PAGE or EVENT.
 * readEventCache loads the EventModel rows stored through EventModelDao, keeps their count in
 * eventCount, and hands the whole range to its paged overload. post turns a batch of models into a
 * JSON array, uploads it with Retrofit on an IO thread, and reports the server's answer on the
 * main thread through OnPostEventCallback. getTrackingNumber reads a tuning number from shared
 * preferences and falls back to 10.
 */
package com.tormeria.da.module.event;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseResult;
import com.tormeria.common.network.RetrofitManager;
import com.tormeria.da.dao.EventModelDao;
import com.tormeria.da.model.entity.sql.EventModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class PageEventManager {
    private static final String TAG = "PageEventManager";
    private final Map<String, String> pageMap = new HashMap<>();
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    private static PageEventManager mInstance;

    /**
     * Creates the instance lazily; the second null check inside the class lock stops two threads
     * that both saw null from each building their own.
     */
    public static PageEventManager get() {
        if (mInstance == null) {
            synchronized (PageEventManager.class) {
                if (mInstance == null) {
                    mInstance = new PageEventManager();
                }
            }
        }
        return mInstance;
    }

    public void onPage(String page) {
        // A page record carries the page name as its key, 0 as the numeric value and an empty
        // description.
        postMessage(PageEventEnum.PAGE, page, 0, "");
    }

    public void onPageStart(String pageName) {

    }

    public void onPageEnd(String pageName) {

    }

    /**
     * 统计事件
     *
     * @param key 事件key
     */
    public void onEventMessage(String key) {
        postMessage(PageEventEnum.EVENT, key, 0, "");
    }

    /**
     * 统计事件
     *
     * @param key        事件key
     * @param otherValue 事件描述
     */
    public void onEventMessage(String key, String otherValue) {
        // otherValue goes into postMessage's string description parameter, while the numeric third
        // argument stays 0, as in the one-argument overload.
        postMessage(PageEventEnum.EVENT, key, 0, otherValue);
    }

    /**
     * Being synchronized on the instance, calls from different threads run one at a time.
     */
    private synchronized void postMessage(PageEventEnum type, String page, long otherValue, String mEventDescribe) {

    }

    public int getTrackingNumber() {
        int trackingNumber = SPUtils.getInstance().getInt("android_tracking_number");
        // A stored 0 counts as unset and becomes 10; any other stored value, negatives included,
        // is returned unchanged.
        return trackingNumber == 0 ? 10 : trackingNumber;
    }

    public void readEventCache() {
        List<EventModel> eventDaoList = EventModelDao.getEventModelList();// 从数据库中得到埋点的数据
        LogUtils.i(TAG, ": eventDaoList = " + eventDaoList.size());
        // The count is stored even when it is 0, so eventCount always reflects the latest read.
        eventCount = eventDaoList.size();
        if (eventDaoList.size() > 0) {
            // Passes index 0 and the full row count, so all cached rows are treated as one page;
            // with no rows nothing further is called.
            readEventCache(0, eventDaoList.size());
        }
    }

    /**
     * Row count found by the last readEventCache() call.
     */
    private int eventCount;

    /**
     * Takes a start index and a page size; readEventCache() calls it with 0 and the total number
     * of cached rows.
     */
    private void readEventCache(int pageindex, int pageSize) {

    }

    // 批量接口
    private void post(List<EventModel> models, final OnPostEventCallback callback) {
        // Builds one JSON object per model, in list order, and sends them all in a single request.
        JSONArray jsonArray = new JSONArray();
        for (EventModel eventModel : models) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("optKey", eventModel.getOptKey());
                jsonObject.put("optType", eventModel.getOptType());
                jsonObject.put("otherValue", eventModel.getOtherValue());
                jsonObject.put("userId", eventModel.getUserId());
                jsonObject.put("userName", eventModel.getUserName());
                jsonObject.put("otherValue", eventModel.getOtherValue());
                jsonObject.put("remainIntegral", eventModel.getRemainIntegral());
                jsonObject.put("residenceTime", eventModel.getResidenceTime());
                jsonObject.put("appVersion", eventModel.getApp_version());
                jsonObject.put("osType", eventModel.getOs_type());
                // The stored timestamp is divided by 1000, turning milliseconds into the seconds
                // the server receives.
                jsonObject.put("createTime", eventModel.getTimeStamp() / 1000);
                jsonObject.put("areaType", eventModel.getAreaType());
                jsonObject.put("deviceNumber", eventModel.getDeviceNumber());
                // Null or empty place names are sent as the placeholder "无" rather than blank; the
                // matching codes below are sent as stored.
                if (TextUtils.isEmpty(eventModel.getCountryName())) {
                    jsonObject.put("countryName", "无");
                } else {
                    jsonObject.put("countryName", eventModel.getCountryName());
                }
                if (TextUtils.isEmpty(eventModel.getProvinceName())) {
                    jsonObject.put("provinceName", "无");
                } else {
                    jsonObject.put("provinceName", eventModel.getProvinceName());
                }
                if (TextUtils.isEmpty(eventModel.getCityName())) {
                    jsonObject.put("cityName", "无");
                } else {
                    jsonObject.put("cityName", eventModel.getCityName());
                }
                jsonObject.put("countryCode", eventModel.getCountryCode());
                jsonObject.put("provinceCode", eventModel.getProvinceCode());
                jsonObject.put("cityCode", eventModel.getCityCode());

                // Every record carries the same fixed appName value of 3.
                jsonObject.put("appName", 3);


            } catch (Exception e) {
                // A failing put is only logged; the partly filled object is still appended below,
                // so the array keeps one entry per model.
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }

        // The whole array becomes a single UTF-8 JSON request body.
        RequestBody requestJson = RequestBody.Companion.create(jsonArray.toString(), MediaType.parse("application/json; charset=utf-8"));
        // The upload runs on the RxJava IO scheduler and its result arrives on the Android main
        // thread, so callbacks may touch views.
        RetrofitManager.Companion.getInstance().apiWakeEvent().uploadEvent(requestJson).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                        // Only BaseResult.SUCCESS_CODE counts as success; any other code, like a
                        // transport error in onError, is reported as a failure. A null callback is
                        // allowed and simply skipped.
                        if (result.code() == BaseResult.SUCCESS_CODE) {
                            if (callback != null) {
                                callback.onPostEventSuccess();
                            }
                        } else {
                            if (callback != null) {
                                callback.onPostEventFail();
                            }
                        }
                        LogUtils.i(TAG, "onNext = " + result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onPostEventFail();
                        }

                        LogUtils.e(TAG, ": error = " + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * post() reports each server reply through one of these two methods.
     */
    private interface OnPostEventCallback {
        void onPostEventSuccess();

        void onPostEventFail();
    }

}
