/*
 * Fetches per-day health records from a server as JSON files and imports them into the local
 * databases. sync8 looks at today and the seven days before it, queues one download for every
 * type/day pair with no SyncModel record, and signals the handler. The queue runs sequentially and
 * finished files are collected. They are then parsed one at a time on SingleThreadBiz, each parse
 * posting back to the handler to start the next, and a RefreshHomeEvent is posted at the end. sync
 * does the same for one type and day and reports through a callback. The download list, counter
 * and completed list are shared fields that the handler resets.
 */
package com.tormeria.da.biz.async;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.AppPath;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.biz.SingleThreadBiz;
import com.tormeria.da.biz.healthdata.UpBiz;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.dao.DeviceSleepDao;
import com.tormeria.da.dao.DeviceStepDao;
import com.tormeria.da.dao.SyncDao;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceSleepModel;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceStepModel;
import com.tormeria.da.model.entity.sql.SyncModel;
import com.tormeria.da.model.event.RefreshHomeEvent;
import com.tormeria.da.util.CommonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载健康数据业务
 */
public class HealthDataDownloadBiz {

    private static final String TAG = "HealthDataDownloadBiz";
    /**
     * Holds the callback of the most recent sync() call. A SINGLE_ANALYZE message always goes to
     * this field, so if sync() calls overlap, each one reports through whichever callback was
     * registered last.
     */
    private OnSyncBizCallBack callBack;

    public interface OnSyncBizCallBack {
        void onSuccess();
    }

    /**
     * The handler field is built during construction with the Looper of the constructing thread,
     * and Android throws if that thread has none. So create this object on a Looper thread such as
     * the main thread; every message below is handled there.
     */
    public HealthDataDownloadBiz() {}

    /**
     * 同步8天的数据
     */
    public void sync8() {
        // The day list is built and SyncDao is queried on a new background thread. Only the
        // handler message at the end moves the work back to the handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtils.i(TAG, "开始同步8天数据");
                // With no stored user there is no uid for the URLs, so the whole sync is skipped
                // and no RefreshHomeEvent is posted.
                UserModel userModel = UserDao.getUser();
                if (userModel == null) {
                    LogUtils.w(TAG, "没用户");
                    return;
                }
                // 初始化最近8天的日期时间戳（包含今天）
                long[] days = new long[]{0, 0, 0, 0, 0, 0, 0, 0};
                // Formatting the current time as yyyy-MM-dd and parsing it back drops the time of
                // day, so today holds midnight of the current date.
                String todayDate = DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd");
                Date today = DateUtils.String2Data(todayDate, "yyyy-MM-dd");
                // Day values are kept in seconds, not milliseconds. They go into the URLs, the
                // task tags and SyncModel records, so all three must use the same unit.
                days[7] = today.getTime() / 1000;      // 第8天（今天）
                // Fills the array backwards from today one day apart. With days[7] = T, i = 1 sets
                // days[6] = T - 86400, and i = 7 sets days[0] = T - 604800, so the array runs from
                // oldest to newest.
                for (int i = 1; i < days.length; i++) {
                    days[days.length - i - 1] = days[days.length - i] - 60 * 60 * 24;
                }
                // 遍历最近8天的数据，检查是否需要同步
                downloadTaskList = new ArrayList<>();
                // Each day is checked on its own. At most 8 days × 9 types = 72 tasks are queued
                // when nothing has been synced yet.
                for (int m = 0; m < days.length; m++) {
                    // One flag per server type, reset for every day. A flag turns true only when
                    // that day already has a SyncModel record of that type.
                    boolean hasHeartRateData = false;
                    boolean hasSleepData = false;
                    boolean hasFatigueData = false;
                    boolean hasStepData = false;
                    boolean hasBloodPressureData = false;
                    boolean hasBloodOxygenData = false;
                    boolean hasImmunityData = false;
                    boolean hasTemperatureData = false;
                    boolean hasBloodGlucoseData = false;
                    // 查询当天的同步记录
                    List<SyncModel> syncModels = SyncDao.getSyncModel(days[m]);
                    // Type strings that match no case are ignored. The case strings must match the
                    // type names used in the URLs and in analyze() exactly, or a type is
                    // downloaded again on every run.
                    for (SyncModel syncModel : syncModels) {
                        switch (syncModel.getType()) {
                            case "heart_rate": hasHeartRateData = true; break;
                            case "sleep": hasSleepData = true; break;
                            case "fatigue": hasFatigueData = true; break;
                            case "step": hasStepData = true; break;
                            case "blood_pressure": hasBloodPressureData = true; break;
                            case "blood_oxygen": hasBloodOxygenData = true; break;
                            case "immunity": hasImmunityData = true; break;
                            case "temperature": hasTemperatureData = true; break;
                            case "blood_sugar": hasBloodGlucoseData = true; break;
                        }
                    }
                    // Tag 1 holds the type string and tag 2 the day as a boxed Long. The download
                    // listener and startAnalyze read them back with (String) and (long) casts, so
                    // tag 2 must stay a Long or those casts throw ClassCastException.
                    if (!hasHeartRateData) {
                        downloadTaskList.add(FileDownloader.getImpl().create(String.format("https://health-data.example/%s/%s-%s.json", "heart_rate", userModel.getUid(), days[m])).setTag(1, "heart_rate").setTag(2, days[m]));
                    }
                    if (!hasSleepData) {
                        downloadTaskList.add(FileDownloader.getImpl().create(String.format("https://health-data.example/%s/%s-%s.json", "sleep", userModel.getUid(), days[m])).setTag(1, "sleep").setTag(2, days[m]));
                    }
                    if (!hasFatigueData) {
                        downloadTaskList.add(FileDownloader.getImpl().create(String.format("https://health-data.example/%s/%s-%s.json", "fatigue", userModel.getUid(), days[m])).setTag(1, "fatigue").setTag(2, days[m]));
                    }
                    if (!hasStepData) {
                        downloadTaskList.add(FileDownloader.getImpl().create(String.format("https://health-data.example/%s/%s-%s.json", "step", userModel.getUid(), days[m])).setTag(1, "step").setTag(2, days[m]));
                    }
                    if (!hasBloodPressureData) {
                        downloadTaskList.add(FileDownloader.getImpl().create(String.format("https://health-data.example/%s/%s-%s.json", "blood_pressure", userModel.getUid(), days[m])).setTag(1, "blood_pressure").setTag(2, days[m]));
                    }
                    if (!hasBloodOxygenData) {
                        downloadTaskList.add(FileDownloader.getImpl().create(String.format("https://health-data.example/%s/%s-%s.json", "blood_oxygen", userModel.getUid(), days[m])).setTag(1, "blood_oxygen").setTag(2, days[m]));
                    }
                    if (!hasImmunityData) {
                        downloadTaskList.add(FileDownloader.getImpl().create(String.format("https://health-data.example/%s/%s-%s.json", "immunity", userModel.getUid(), days[m])).setTag(1, "immunity").setTag(2, days[m]));
                    }
                    if (!hasTemperatureData) {
                        downloadTaskList.add(FileDownloader.getImpl().create(String.format("https://health-data.example/%s/%s-%s.json", "temperature", userModel.getUid(), days[m])).setTag(1, "temperature").setTag(2, days[m]));
                    }
                    if (!hasBloodGlucoseData) {
                        downloadTaskList.add(FileDownloader.getImpl().create(String.format("https://health-data.example/%s/%s-%s.json", "blood_sugar", userModel.getUid(), days[m])).setTag(1, "blood_sugar").setTag(2, days[m]));
                    }
                }
                // 执行下载
                if (downloadTaskList == null || downloadTaskList.isEmpty()) {
                    // When every type/day pair already has a record, nothing is downloaded and no
                    // RefreshHomeEvent is posted.
                    LogUtils.i(TAG, "同步完成");
                } else {
                    // Starting through the handler lets it reset downloadProgress and
                    // completedDownloadTaskList on its own thread before the queue begins.
                    handler.sendEmptyMessage(START_DOWNLOAD);
                }
            }
        }).start();
    }

    /**
     * 下载并解析服务器数据
     * @param type 类型
     * @param timestamp 日期的时间戳
     */
    public void sync(String type, long timestamp, OnSyncBizCallBack callBack) {
        // The callback is stored before any early return, because the SINGLE_ANALYZE path later
        // reads it from the field, not from the argument.
        this.callBack = callBack;
        UserModel userModel = UserDao.getUser();
        if (userModel == null) {
            LogUtils.w(TAG, "没用户");
            // This early return calls onSuccess directly on the caller's thread, while the
            // download paths call it later from the handler. onSuccess is the only signal and does
            // not mean data was imported.
            this.callBack.onSuccess();
            return;
        }
        // A non-null record means this type and day was already imported or was confirmed missing
        // by a 404, so nothing is fetched.
        if (SyncDao.getSyncModel(type, timestamp) != null) {
            LogUtils.i(TAG, "同步过了" + "    type = " + type + "    timestamp = " + timestamp);
            this.callBack.onSuccess();
            return;
        }
        LogUtils.i(TAG, "开始同步" + "    type = " + type + "    timestamp = " + timestamp);
        // Only one file is fetched here, and the caller's callback fires once that file has been
        // parsed or has failed. The file name is built from the app cache path, a fixed "step_"
        // prefix, the string form of the user object and the timestamp.
        FileDownloader.getImpl().create(String.format("https://health-data.example/%s/%s-%s.json", type, userModel.getUid(), timestamp))
                .setPath(AppPath.getAppCache() + "step_" + UserDao.getUser() + "-" + timestamp + ".json")
                .setCallbackProgressIgnored()
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.i(TAG, "等待，已经进入下载队列" + "    url = " + task.getUrl());
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        LogUtils.i(TAG, "已经连接上" + "    url = " + task.getUrl() + "    " + task.getTargetFilePath());
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.i(TAG, "下载进度回调" + "    url = " + task.getUrl());
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        LogUtils.i(TAG, "在完成前同步调用该方法，此时已经下载完成" + "    url = " + task.getUrl());
                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                        LogUtils.i(TAG, "重试之前把将要重试是第几次回调回来" + "    url = " + task.getUrl());
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        LogUtils.i(TAG, "完成整个下载过程" + "    url = " + task.getUrl());
                        // Passing SINGLE_ANALYZE makes analyze() post the message that invokes the
                        // callback, not the ANALYZE message that drives the batch loop.
                        analyze(type, timestamp, task.getTargetFilePath(), SINGLE_ANALYZE);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.i(TAG, "暂停下载" + "    url = " + task.getUrl());
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        LogUtils.w(TAG, "下载出现错误" + "    url = " + task.getUrl() + "    " + e.getMessage());
                        // A 404 is read as "the server has no file for this day", and recording it
                        // stops later syncs from asking again. Any other error leaves no record,
                        // so the next sync retries.
                        if (e.getMessage() != null && e.getMessage().contains("404")) {
                            SyncDao.save(new SyncModel(type, timestamp));
                        }
                        // The callback is reached on error as well, so the caller is never left
                        // waiting after a failed download. A pause, by contrast, sends nothing.
                        handler.sendEmptyMessage(SINGLE_ANALYZE);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        LogUtils.w(TAG, "警告" + "    url = " + task.getUrl());
                    }
                }).start();
    }

    /**
     * Runs the tasks in downloadTaskList one after another. Each task that ends in completed or
     * error advances downloadProgress, and downloadCompleted starts parsing once the count reaches
     * the list size. Paused or warned tasks do not advance the count.
     */
    private void download() {
        LogUtils.i(TAG, "开始下载");
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(new FileDownloadListener(){
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                LogUtils.i(TAG, "等待" + "    url = " + task.getUrl() + "    类型：" + task.getTag(1) + "    日期：" + task.getTag(2));
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                LogUtils.i(TAG, "进度" + "    url = " + task.getUrl() + "    类型：" + task.getTag(1) + "    日期：" + task.getTag(2));
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                LogUtils.i(TAG, "完成" + "    url = " + task.getUrl() + "    类型：" + task.getTag(1) + "    日期：" + task.getTag(2) + "    " + task.getTargetFilePath());
                // The counter is raised before downloadCompleted checks it. For a list of 3 tasks,
                // the third completion makes it 3 and parsing starts.
                downloadProgress++;
                // Only successful downloads are kept for parsing. Failed ones add to the count but
                // produce no file to analyze.
                completedDownloadTaskList.add(task);
                downloadCompleted();
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                LogUtils.i(TAG, "暂停" + "    url = " + task.getUrl() + "    类型：" + task.getTag(1) + "    日期：" + task.getTag(2));
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                LogUtils.w(TAG, "错误" + "    url = " + task.getUrl() + "    类型：" + task.getTag(1) + "    日期：" + task.getTag(2) + "    " + e.getMessage());
                String type = (String) task.getTag(1);
                // The cast unboxes the Long stored as tag 2 in sync8.
                long timestamp = (long) task.getTag(2);
                // Recording a 404 keeps that type/day pair out of later sync8 runs. Other failures
                // leave it unrecorded and queued again next time.
                if (e.getMessage() != null && e.getMessage().contains("404")) {   // 服务器没数据
                    SyncDao.save(new SyncModel(type, timestamp));
                }
                downloadProgress++;
                downloadCompleted();
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                LogUtils.w(TAG, "警告" + "    url = " + task.getUrl() + "    类型：" + task.getTag(1) + "    日期：" + task.getTag(2));
            }
        });
        // Per-chunk progress callbacks are turned off, so only state changes reach the listener.
        queueSet.disableCallbackProgressTimes();
        // The tasks run sequentially in list order, oldest day first, with all types of a day
        // together.
        queueSet.downloadSequentially(downloadTaskList);
        queueSet.start();
    }

    /**
     * Message codes for the handler. START_DOWNLOAD starts the batch, ANALYZE parses the next
     * collected file, and SINGLE_ANALYZE reports the end of a sync() call. They must stay
     * distinct.
     */
    private final int START_DOWNLOAD = 1;
    private final int ANALYZE = 2;
    private List<BaseDownloadTask> downloadTaskList;    // 下载任务队列
    private List<BaseDownloadTask> completedDownloadTaskList;   // 下载完后的任务队列
    /**
     * Counts tasks that have ended in completed or error. START_DOWNLOAD resets it to zero before
     * the queue starts.
     */
    private int downloadProgress;   // 下载进度，为下载完的数量
    private final int SINGLE_ANALYZE = 3;

    /**
     * 全部下载结束后启动分析
     */
    private void downloadCompleted() {
        // The check also passes when the count exceeds the size, so an extra callback still
        // reaches startAnalyze.
        if (downloadProgress < downloadTaskList.size()) {
            return;
        }
        LogUtils.i(TAG, "下载完成");
        startAnalyze();
    }

    /**
     * 启动分析过程
     */
    private void startAnalyze() {
        // An empty list ends the batch, whether every file has been parsed or no download
        // succeeded. The home screen is refreshed through EventBus in both cases.
        if (completedDownloadTaskList.isEmpty()) {
            LogUtils.i(TAG, "释放完成");
            EventBus.getDefault().post(new RefreshHomeEvent());
            return;
        }
        // Files are taken from the front and removed before analysis. Each ANALYZE message that
        // comes back moves one step through the list until it is empty, so only one file is parsed
        // at a time.
        BaseDownloadTask task = completedDownloadTaskList.get(0);
        String type = (String) task.getTag(1);
        long timestamp = (long) task.getTag(2);
        String filePath = task.getTargetFilePath();
        completedDownloadTaskList.remove(0);
        analyze(type, timestamp, filePath, ANALYZE);
    }

    /**
     * 分析文件
     * @param type 类型
     * @param timestamp 时间戳
     * @param filePath 文件路径
     * @param backMsg 完成后返回什么消息给handler
     */
    private void analyze(String type, long timestamp, String filePath, int backMsg) {
        // Parsing and database writes run on SingleThreadBiz, away from the handler's thread. The
        // result goes back to the handler as backMsg, which is ANALYZE in batch mode and
        // SINGLE_ANALYZE for sync().
        SingleThreadBiz.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                LogUtils.i(TAG, "释放" + "    type = " + type + "    path = " + filePath);
                String content = CommonUtil.readFile(filePath);
                // An empty or unreadable file saves no SyncModel, so that pair is downloaded again
                // on the next sync.
                if (TextUtils.isEmpty(content)) {
                    LogUtils.w(TAG, "释放" + "    失败" + "    没内容");
                    handler.sendEmptyMessage(backMsg);
                    return;
                }
                // Each case parses the JSON array into the UpBiz class for that type and saves one
                // row per element, with both upload flags set true. The SyncModel is saved as the
                // last statement in the try, so it is written only when parsing and every row save
                // succeed.
                switch (type) {
                    case "step":
                        // Exceptions are swallowed here and in the other cases except blood_sugar,
                        // which logs them. A failed parse saves no record, so the pair is retried
                        // later.
                        try {
                            List<UpBiz.Step> stepList = new Gson().fromJson(content, new TypeToken<ArrayList<UpBiz.Step>>() {}.getType());
                            for (UpBiz.Step step : stepList) {
                                // Step rows take the total steps, step count, calories and
                                // timestamp from the parsed item, with the same source label used
                                // by every case.
                                DeviceStepModel deviceStepModel = new DeviceStepModel(step.getStepAll(), step.getStep(), step.getKacl(), step.getTimestamp(), "历史运动数据");
                                deviceStepModel.setUpToService(true);
                                deviceStepModel.setUpToServiceFile(true);
                                DeviceStepDao.saveCommonData(deviceStepModel);
                            }
                            LogUtils.i(TAG, "步数释放" + "    成功");
                            SyncDao.save(new SyncModel(type, timestamp));
                        }catch (Exception e) {}
                        break;
                    case "heart_rate":
                        try {
                            List<UpBiz.Heart> heartList = new Gson().fromJson(content, new TypeToken<ArrayList<UpBiz.Heart>>() {}.getType());
                            for (UpBiz.Heart heart : heartList) {
                                DeviceOtherDataModel deviceHeartModel = new DeviceOtherDataModel(
                                        "心率",
                                        heart.getHeart(),
                                        heart.getTimestamp(),
                                        "历史运动数据"
                                );
                                deviceHeartModel.setUpToService(true);
                                deviceHeartModel.setUpToServiceFile(true);
                                DeviceOtherDataDao.save(deviceHeartModel);
                            }
                            LogUtils.i(TAG, "心率释放" + "    成功");
                            SyncDao.save(new SyncModel(type, timestamp));
                        }catch (Exception e) {}
                        break;
                    case "sleep":
                        try {
                            List<UpBiz.Sleep> sleepList = new Gson().fromJson(content, new TypeToken<ArrayList<UpBiz.Sleep>>() {}.getType());
                            for (UpBiz.Sleep sleep : sleepList) {
                                DeviceSleepModel sleepModel = new DeviceSleepModel(sleep.getMac(), sleep.getTimestamp(), sleep.getDataType(), sleep.getDuration());
                                sleepModel.setUpToService(true);
                                sleepModel.setUpToServiceFile(true);
                                DeviceSleepDao.saveCommonData(sleepModel);
                            }
                            LogUtils.i(TAG, "睡眠释放" + "    成功");
                            SyncDao.save(new SyncModel(type, timestamp));
                        }catch (Exception e) {}
                        break;
                    case "blood_pressure":
                        try {
                            List<UpBiz.BloodPressure> bloodPressureList = new Gson().fromJson(content, new TypeToken<ArrayList<UpBiz.BloodPressure>>() {}.getType());
                            for (UpBiz.BloodPressure bloodPressure : bloodPressureList) {
                                // Blood pressure is the only other-data type stored with two
                                // values, systolic then diastolic.
                                DeviceOtherDataModel model = new DeviceOtherDataModel("血压", bloodPressure.getSystolicPressure(), bloodPressure.getDiastolicPressure(), bloodPressure.getTimestamp(), "历史运动数据");
                                model.setUpToService(true);
                                model.setUpToServiceFile(true);
                                DeviceOtherDataDao.save(model);
                            }
                            LogUtils.i(TAG, "血压释放" + "    成功");
                            SyncDao.save(new SyncModel(type, timestamp));
                        }catch (Exception e) {}
                        break;
                    case "blood_oxygen":
                        try {
                            List<UpBiz.BloodOxygen> bloodOxygenList = new Gson().fromJson(content, new TypeToken<ArrayList<UpBiz.BloodOxygen>>() {}.getType());
                            for (UpBiz.BloodOxygen bloodOxygen : bloodOxygenList) {
                                DeviceOtherDataModel model = new DeviceOtherDataModel("血氧", bloodOxygen.getBloodOxygen(), bloodOxygen.getTimestamp(), "历史运动数据");
                                model.setUpToService(true);
                                model.setUpToServiceFile(true);
                                DeviceOtherDataDao.save(model);
                            }
                            LogUtils.i(TAG, "血氧释放" + "    成功");
                            SyncDao.save(new SyncModel(type, timestamp));
                        }catch (Exception e) {}
                        break;
                    case "immunity":
                        try {
                            List<UpBiz.Immunity> immunityList = new Gson().fromJson(content, new TypeToken<ArrayList<UpBiz.Immunity>>() {}.getType());
                            for (UpBiz.Immunity immunity : immunityList) {
                                DeviceOtherDataModel model = new DeviceOtherDataModel("免疫力", immunity.getImmunity(), immunity.getTimestamp(), "历史运动数据");
                                model.setUpToService(true);
                                model.setUpToServiceFile(true);
                                DeviceOtherDataDao.save(model);
                            }
                            LogUtils.i(TAG, "免疫力释放" + "    成功");
                            SyncDao.save(new SyncModel(type, timestamp));
                        }catch (Exception e) {}
                        break;
                    case "temperature":
                        try {
                            List<UpBiz.Temperature> temperatureList = new Gson().fromJson(content, new TypeToken<ArrayList<UpBiz.Temperature>>() {}.getType());
                            for (UpBiz.Temperature temperature : temperatureList) {
                                DeviceOtherDataModel model = new DeviceOtherDataModel("体温", temperature.getTemperature(), temperature.getTimestamp(), "历史运动数据");
                                model.setUpToService(true);
                                model.setUpToServiceFile(true);
                                DeviceOtherDataDao.save(model);
                            }
                            LogUtils.i(TAG, "体温释放" + "    成功");
                            SyncDao.save(new SyncModel(type, timestamp));
                        }catch (Exception e) {}
                        break;
                    case "fatigue":
                        try {
                            List<UpBiz.Fatigue> pressureList = new Gson().fromJson(content, new TypeToken<ArrayList<UpBiz.Fatigue>>() {}.getType());
                            for (UpBiz.Fatigue fatigue : pressureList) {
                                // Fatigue values are stored under the label "压力", not one named
                                // after the fatigue type. Readers of DeviceOtherDataDao must query
                                // that label.
                                DeviceOtherDataModel model = new DeviceOtherDataModel("压力", fatigue.getFatigue(), fatigue.getTimestamp(), "历史运动数据");
                                model.setUpToService(true);
                                model.setUpToServiceFile(true);
                                DeviceOtherDataDao.save(model);
                            }
                            LogUtils.i(TAG, "疲劳释放" + "    成功");
                            SyncDao.save(new SyncModel(type, timestamp));
                        }catch (Exception e) {}
                        break;
                    case "blood_sugar":
                        try {
                            List<UpBiz.BloodGlucose> bloodSugarList = new Gson().fromJson(content, new TypeToken<ArrayList<UpBiz.BloodGlucose>>() {}.getType());
                            for (UpBiz.BloodGlucose glucose : bloodSugarList) {
                                DeviceOtherDataModel model = new DeviceOtherDataModel("血糖", glucose.getBloodSugar(), glucose.getTimestamp(), "历史运动数据");
                                model.setUpToService(true);
                                model.setUpToServiceFile(true);
                                DeviceOtherDataDao.save(model);
                            }
                            LogUtils.i(TAG, "血糖释放" + "    成功");
                            SyncDao.save(new SyncModel(type, timestamp));
                        }catch (Exception e) {
                            LogUtils.w(TAG, "血糖释放" + "    失败" + "    " + e.getMessage());
                        }
                        break;
                }
                // The message is sent after every case, including failures and type strings no
                // case matches. This keeps the batch loop advancing and the sync() callback
                // firing.
                handler.sendEmptyMessage(backMsg);
            }
        });
    }

    /**
     * All batch state changes run on this handler's thread, so resets and the start of each
     * analysis step are ordered with one another.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case START_DOWNLOAD:
                    // The counter and completed list are reset here, just before the queue starts,
                    // so results from an earlier batch cannot trigger parsing early.
                    downloadProgress = 0;
                    completedDownloadTaskList = new ArrayList<>();
                    download();
                    break;
                case ANALYZE:
                    // Continues the batch: the next file is analyzed, or the batch ends with a
                    // RefreshHomeEvent once the list is empty.
                    startAnalyze();
                    break;
                case SINGLE_ANALYZE:
                    // The null check covers a SINGLE_ANALYZE message arriving when no sync() call
                    // has stored a callback.
                    if (callBack != null) callBack.onSuccess();
                    break;
            }
            // Returning false lets Handler's own handleMessage run as well. Here that adds
            // nothing, because the handler is not subclassed.
            return false;
        }
    });
}
