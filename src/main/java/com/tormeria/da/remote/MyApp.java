/*
 * Application subclass that, only in the main process, sets up libraries, the ObjectBox store, the
 * crash handler, toast and pull-to-refresh defaults, and registers itself on EventBus. It keeps
 * static state shared across the app: the database store, the activity in front, a foreground
 * counter with a background flag, fonts loaded on demand and an in-memory list of macs. EventBus
 * handlers run a device service restart check on BLE events and report dial installs to the server
 * after a download or the start of an OTA, posting a refresh event on success. App status
 * callbacks count foreground and background moves: leaving starts GPS location, and returning
 * starts it again and restarts the device service if it stopped.
 */
package com.tormeria.da.remote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.ServiceSettings;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tormeria.common.base.BaseApplication;
import com.tormeria.common.dfx.CrashHandler;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.device.DialModel;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.utils.SystemUtils;
import com.tormeria.common.utils.TimeUtils;
import com.tormeria.da.R;
import com.tormeria.da.biz.LanguageBiz;
import com.tormeria.da.biz.healthdata.BloodGlucoseBiz;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.entity.sql.MyObjectBox;
import com.tormeria.da.model.event.DownLoadEvent;
import com.tormeria.da.model.event.OTAEvent;
import com.tormeria.da.model.event.RefreshDownloadDialListEvent;
import com.tormeria.da.net.BleNet;
import com.tormeria.da.service.AMapLocationService;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.module.ble.Model.Event.BleEvent;

import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApp extends BaseApplication {
    private static final String TAG = "MyApp";
    /**
     * Filled on the first getYear call and not refreshed there afterwards; being public, other
     * code can also set it.
     */
    public static Integer year;
    /**
     * Built in init, so it stays null before init runs and in any process where init is skipped.
     */
    public static BoxStore boxStore;
    private static boolean isRunInBackground;
    /**
     * Raised on each onForeground callback and lowered on each onBackground; zero means no
     * activity is counted in front.
     */
    private static int appCount;
    private static Activity mFrontDeskActivity;
    private static Typeface numberTypefaceCu,numberTypefaceXi;
    public static Bitmap mShareBitmap;
    private static final String DEVICE_SERVICE_NAME = "com.tormeria.da.device.DeviceService";
    private Long timestamp = null;
    /**
     * Created on first use by hasUpData, removeUpData or addMac; duplicates are allowed, because
     * addMac appends without checking.
     */
    private static List<String> upDeviceList;

    /**
     * Reads the year from a default-zone Calendar once; later calls return the cached value.
     */
    public static int getYear() {
        if (year == null) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
        }
        return year;
    }

    public static Activity getFrontDeskActivity() {
        return mFrontDeskActivity;
    }

    public static BoxStore getBoxStore() {
        return boxStore;
    }

    /**
     * Returns true when the service is already running and does nothing else; otherwise it starts
     * the service, as a foreground service on Android O and later and a plain service before that,
     * initialises DeviceManager and returns false, so false means a start was just requested.
     */
    public static boolean restoreDeviceService(Context context) {//重新开启包名为com.wakeup.daafit.device.DeviceService的服务，并初始化蓝牙连接的系列服务
        boolean isServiceRunning = ServiceUtils.isServiceRunning(DEVICE_SERVICE_NAME);

        if (!isServiceRunning) {
            LogUtils.i(TAG, "重启蓝牙设备服务" + TimeUtils.INSTANCE.toString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
            Intent intent = new Intent();
            intent.setClassName(getContext(), DEVICE_SERVICE_NAME);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
            DeviceManager.getInstance().init();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Linear scan with equals; a null or empty mac gives false without touching the list.
     */
    public static boolean hasUpData(String mac) {//列表中是否已有该mac
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        if (upDeviceList == null) {
            upDeviceList = new ArrayList<>();
        }
        for (String macItem : upDeviceList) {
            if (macItem.equals(mac)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first equal entry; the break stops the loop right after removal, so a mac
     * added twice needs two calls to go.
     */
    public static void removeUpData(String mac) {//从列表中移除该mac
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        if (upDeviceList == null) {
            upDeviceList = new ArrayList<>();
        }
        for (int i = 0; i < upDeviceList.size(); i++) {
            if (upDeviceList.get(i).equals(mac)) {
                upDeviceList.remove(i);
                break;
            }
        }
    }

    /**
     * True when no activity is counted in front or leaveApp has set the flag; as appCount starts
     * at 0, it is also true before the first onForeground.
     */
    public static boolean isRunInBackground() {
        return appCount == 0 || isRunInBackground;
    }

    public static void showAd() {
    }

    public static Typeface getNumberTypefaceCu() {
        // Loaded once through ResourcesCompat and cached for later calls, as is the other font
        // below.
        if (numberTypefaceCu == null) {
            numberTypefaceCu = ResourcesCompat.getFont(getContext(), R.font.weikefont_cu);
        }
        return numberTypefaceCu;
    }
    public static Typeface getNumberTypefaceXi() {
        if (numberTypefaceXi == null) {
            numberTypefaceXi = ResourcesCompat.getFont(getContext(), R.font.weikefont_xi);
        }
        return numberTypefaceXi;
    }

    /**
     * Appends even if the mac is already present, so hasUpData stays true until removeUpData has
     * run once for each add.
     */
    public static void addMac(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        if (upDeviceList == null) {
            upDeviceList = new ArrayList<>();
        }
        upDeviceList.add(mac);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //通过包名判断是否为主进程，仅在主进程中初始化
        if (SystemUtils.getCurrentProcessName().equals(getPackageName())) {
            // Other processes skip this, so in them boxStore stays null and no EventBus handler or
            // status listener is registered.
            init();//主进程初始化
        }
    }

    private void init() {
        LogUtils.init();
        ARouter.init(this);
        com.tormeria.commponent.ServiceRegistry.register();
        Utils.init(this);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        boxStore = MyObjectBox.builder().androidContext(this).build();
        EventBus.getDefault().register(this);
        BloodGlucoseBiz.INSTANCE.firstStartOnDaySave(this);
        // Sets the map services privacy-shown and privacy-agreed flags to true up front.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        AppConfigManager.init();
        initBackgroundCallBack();
        FileDownloader.setupOnApplicationOnCreate(this);
        // Resets the "Is_Phone_State" preference to false on every start.
        PreferencesUtils.putBoolean(getContext(), "Is_Phone_State", false);
        // Default toast style for the app: centred, custom background, white text.
        ToastUtils.getDefaultMaker()//
                .setGravity(Gravity.CENTER, 0, 0)//
                .setBgResource(R.drawable.bg_toast)//
                .setTextColor(getResources().getColor(R.color.white));
        initSmartRefreshLayout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleEvent event) {
        restoreDeviceService(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOTAEvent(OTAEvent event) {
        // Only "开始OTA" events whose object is a DialModel are handled; they report install number
        // 2, where a finished download reports 1.
        if ("开始OTA".equals(event.getType())) {
            Object object = event.getObject();
            if (!(object instanceof DialModel)) {
                return;
            }
            DialModel eventTarget = (DialModel) object;
            //开始OTA时调用安装表盘接口
            installDial(eventTarget.getMac(), 2, eventTarget.getId(), eventTarget.getEquipmentId(), eventTarget.getPrice(), eventTarget.getSourceType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownLoadEvent(DownLoadEvent event) {
        // Only the "下载成功" type with a non-null DialModel leads to an install report.
        if (!event.getType().equals("下载成功")) {
            return;
        }
        DialModel m = event.getDialModel();
        if (m == null) {
            return;
        }
        //下载成功时  调用安装表盘接口
        installDial(m.getMac(), 1, m.getId(), m.getEquipmentId(), m.getPrice(), m.getSourceType());
    }

    private void installDial(String address, int installDialNum, int id, int downloadDialEquipmentId, float price, int dialSource) {
        // Sends the install report through BleNet; success posts RefreshDownloadDialListEvent so
        // dial lists reload, while onFail does nothing and the list is left as it is.
        new BleNet().installDial(installDialNum, id, downloadDialEquipmentId, address, price, dialSource, new BaseObserver<String>() {
            @Override
            public void onSuccess(String object) {
                //通知刷新表盘列表
                EventBus.getDefault().post(new RefreshDownloadDialListEvent());
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void initBackgroundCallBack() {
        // Example: the count is 1, onBackground drops it to 0 and leaveApp sets the flag; the next
        // onForeground raises it to 1, sees the flag and calls back2App, which clears it.
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                //App由后台进入前台
                LogUtils.i(TAG, "应用进入前台： " + activity);
                // The activity is recorded on each foreground callback and is not cleared on
                // background.
                mFrontDeskActivity = activity;
                appCount++;
                if (isRunInBackground) {
                    back2App(activity);
                }

            }

            @Override
            public void onBackground(Activity activity) {
                //App由前台进入后台
                LogUtils.i(TAG, "应用进入后台： " + activity);
                appCount--;
                if (appCount == 0) {
                    leaveApp(activity);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LanguageBiz languageBiz = new LanguageBiz();
        languageBiz.checkLanguageByLocal(new LanguageBiz.OnLanguageBizCallBack() {
            @Override
            public void onStartDownload() {
                LogUtils.i(TAG, "开始下载");
            }

            @Override
            public void onStartInit() {
                LogUtils.i(TAG, "开始初始化");
            }

            @Override
            public void onFail() {
                LogUtils.i(TAG, "切换失败");
            }

            @Override
            public void onSuccess() {
                LogUtils.e(TAG, "切换成功");
                AppUtils.relaunchApp(false);
            }
        });
    }

    /**
     * Marks the app as in background, stores the time it left and starts GPS location.
     */
    private void leaveApp(Activity activity) {
        // 应用返回后台时触发
        isRunInBackground = true;
        timestamp = System.currentTimeMillis();
        AMapLocationService.getInstance().startGpsLocation();

    }

    /**
     * Clears the background flag, starts location again and restarts the device service if it has
     * stopped.
     */
    private void back2App(Activity activity) {
        // 应用返回前台时触发
        isRunInBackground = false;
        LogUtils.i(TAG, "返回前台");
        AMapLocationService.getInstance().startGpsLocation();
        restoreDeviceService(getContext());
    }

    /**
     * Sets global defaults for SmartRefreshLayout: header texts from string resources through
     * static fields, a header with no last-refresh time and custom progress and arrow images, and
     * a classic footer.
     */
    private void initSmartRefreshLayout() {
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.tip65);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.tip64);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            ClassicsHeader classicsHeader = new ClassicsHeader(context);
            classicsHeader.setEnableLastTime(false).setProgressResource(R.drawable.animation_loading)
                    .setArrowResource(R.mipmap.ic_arrow_down);
            return classicsHeader;
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                //指定为经典Footer
                new ClassicsFooter(context));
    }

}
