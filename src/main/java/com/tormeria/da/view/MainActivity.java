/*
 * Main home screen: it routes launch and new intents by their "url" page code, reacts to EventBus
 * events, and keeps a notification listener check running for its lifetime. initData registers the
 * EventBus subscriber, restores the device service and runs initializationData. That step starts a
 * self-rescheduling notification-listener poll, registers a minute-tick receiver, asks for
 * permissions and starts observing login error codes. Weather needs two events in order:
 * onWeatherEvent stores config and starts a tagged location request, and the matching
 * onLocationEvent stops it, sends the coordinates to WeatherManager and clears config. onDestroy
 * clears the handler, EventBus, receiver, observer and dialog.
 */
package com.tormeria.da.view;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tormeria.common.GlobalLiveDataManager;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.NetworkScheduler;
import com.tormeria.common.network.RetrofitManager;
import com.tormeria.common.network.entity.UpAppModel;
import com.tormeria.common.network.entity.other.WeatherAllInfo;
import com.tormeria.common.permissions.PermissionGroup;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.AppConfig;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.biz.UserBiz;
import com.tormeria.da.dao.DeviceSettingDao;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.manager.AdvManger;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.da.model.event.LocationEvent;
import com.tormeria.da.model.event.RefreshUserInfoEvent;
import com.tormeria.da.model.event.UpDeviceEvent;
import com.tormeria.da.model.event.WeatherEvent;
import com.tormeria.da.module.login.uverify.OneKeyLoginActivity;
import com.tormeria.da.net.SysNet;
import com.tormeria.da.receiver.TimeChangedReceiver;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.service.AMapLocationService;
import com.tormeria.da.service.MyNotificationListenerService;
import com.tormeria.da.util.NotificationsUtils;
import com.tormeria.da.util.PhoneStateUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.SystemUtils;
import com.tormeria.da.util.aMap.AMapLocationUtil;
import com.tormeria.da.util.googleMap.GoogleLocationUtil;
import com.tormeria.da.view.device.DialHotActivity;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.da.view.dialog.GoToAppStoreDialog;
import com.tormeria.da.view.dialog.HealthReportDialog;
import com.tormeria.da.view.dialog.MaskGuideDialog;
import com.tormeria.da.view.dialog.UpBleDeviceDialog;
import com.tormeria.da.view.health.bloodGlucose.BloodGlucoseShowActivity2;
import com.tormeria.da.view.health.bloodOxygen.BloodOxygenActivity;
import com.tormeria.da.view.health.bloodPressure.BloodPressureActivity;
import com.tormeria.da.view.health.breathe.BreatheActivity;
import com.tormeria.da.view.health.fatigue.FatigueActivity;
import com.tormeria.da.view.health.healthWarning.HealthWarningServiceOpenActivity;
import com.tormeria.da.view.health.heart.HeartActivity;
import com.tormeria.da.view.health.immunity.ImmunityActivity;
import com.tormeria.da.view.health.sleep.SleepActivity;
import com.tormeria.da.view.health.temperature.TemperatureActivity;
import com.tormeria.da.view.health.valid.ValidActivity;
import com.tormeria.da.view.health.weight.WeightActivity;
import com.tormeria.da.view.sport.motionRecord.MotionRecordActivity;
import com.tormeria.da.view.sport.statisticalRecords.StatisticalRecordsActivity;
import com.tormeria.da.view.user.IntegrationActivity;
import com.tormeria.da.view.user.user.BecomeVIPActivity;
import com.tormeria.da.view.user.user.SafeActivity;
import com.tormeria.da.view.user.user.SelectCountryActivity;
import com.tormeria.da.view.user.user.SetMotionActivity;
import com.tormeria.da.view.user.user.SetSexActivity;
import com.tormeria.howear.device.weather.WeatherManager;
import com.tormeria.module.ble.Biz.BleOrderBiz;
import com.tormeria.module.device.data.BleDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends MainUIActivity {
    private static final String TAG = "MainActivity";
    /**
     * Ignores the emitted code and treats any value as a login failure: it logs out and opens
     * one-key login with "from" set to 1. addGlobalObserve registers it with observeForever, which
     * is not tied to the lifecycle, so removerObserve in onDestroy must take it off again.
     */
    private final Observer<Integer> observer = integer -> {
        UserBiz.logout();
        Intent intent = new Intent(this, OneKeyLoginActivity.class);
        startActivity(intent.putExtra("from", 1));
    };
    private CommonTipDialog commonTipDialog;
    private TimeChangedReceiver timeChangedReceiver;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread creating the
     * activity, the main thread. It carries only the notification-listener polling, and onDestroy
     * drops every pending callback.
     */
    private final Handler handler = new Handler();
    /**
     * Non-null only between onWeatherEvent and the matching onLocationEvent, and acts as the flag
     * for a pending weather location request; location events that arrive while it is null are
     * ignored.
     */
    private AppConfig config;
    /**
     * Set to false once the user declines the notification tip, so the 5-second poll stops showing
     * that dialog again for the rest of this activity's life.
     */
    private boolean canShowDialog = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts GPS location on each resume when location permission is held and the service is
        // not running, for example after the user grants it in system settings.
        if (PermissionsManager.INSTANCE.checkPermission(PermissionGroup.LOCATION_PERMISSIONS)) {
            if (!AMapLocationService.getInstance().isMapStart()) {
                AMapLocationService.getInstance().startGpsLocation();
            }
        }
    }

    private void requestPermissions() {
        //申请定位权限
        requestPermissionsWithLocation();
        // Location is always requested first; SMS and call permissions follow only when a device
        // is connected and a stored setting model exists for its MAC.
        BleDevice connectedDevice = DeviceManager.getInstance().getConnectedDevice();
        if (connectedDevice == null) {
            return;
        }

        DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(connectedDevice.getMac());
        if (deviceSettingModel == null) {
            return;
        }

        // The SMS and call requests each depend on the setting model's isSupportNot result for
        // that feature name, so a device may trigger one, both or neither.
        if (deviceSettingModel.isSupportNot("Messages")) { //获取短信权限
            requestPermissionsWithSms();
        }
        if (deviceSettingModel.isSupportNot("Call")) { //获取来电权限
            requestPermissionsWithCall();
        }

    }

    private void requestPermissionsWithLocation() {
        String[] permission = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // Background location is only asked once both foreground location permissions are held.
        // When they are missing, the grant callback calls this method again, which then finds them
        // granted and moves on to background location.
        if (PermissionUtils.isGranted(permission)) {
            requestPermissionsWithBackgroundLocation();
            return;
        }
        PermissionUtils.permission(permission)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        requestPermissionsWithLocation();
                    }

                    @Override
                    public void onDenied() {
                        LogUtils.e(TAG, "拒绝定位权限了");
                    }
                })
                .request();
    }

    private void requestPermissionsWithBackgroundLocation() {
        // Background location is a separate permission only from Android 10 (Q, API 29), so older
        // systems stop here. The result of the request is not used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        String[] permission = {Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        if (PermissionUtils.isGranted(permission)) {
            return;
        }
        PermissionUtils.permission(permission)
                .callback((isAllGranted, granted, deniedForever, denied) -> {

                })
                .request();
    }

    private void requestPermissionsWithSms() {
        String[] permission = {Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS};
        // Requests the SMS permissions with no callback, so grant or denial leaves nothing else to
        // do here.
        if (PermissionUtils.isGranted(permission)) {
            return;
        }
        PermissionUtils.permission(permission)
                .request();
    }

    private void requestPermissionsWithCall() {
        String[] permission = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS};
        // Phone state listening starts either at once, when all three permissions are already
        // held, or from the grant callback; a denial starts nothing.
        if (PermissionUtils.isGranted(permission)) {
            PhoneStateUtil.getInstance().listen();
            return;
        }
        PermissionUtils.permission(permission)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        PhoneStateUtil.getInstance().listen();
                    }

                    @Override
                    public void onDenied() {

                    }
                })
                .request();
    }

    @Override
    public void initViews() {
        super.initViews();
        // checkUser may open a setup or binding page before the launch intent is routed. A copy of
        // the launch intent is passed because goPage retargets the intent it gets with setClass,
        // and the copy keeps getIntent unchanged for the "index" check below.
        checkUser();
        // A fresh start carries the launch extras: the "url" page as onNewIntent opens it, and the
        // "index" tab from IntegralTaskBiz when it is given (else a tab code's page stays).
        onNewIntent(new Intent(getIntent()));
        if (getIntent().hasExtra("index")) setItem(getIntent().getIntExtra("index", 0));
    }

    @Override
    protected void loadData() {
        // Update checking is the only work in this load step.
        checkApk();
    }

    private void checkApk() {
        // On success the update model goes to GoToAppStoreDialog, which decides what to show; a
        // failed check is silently ignored.
        new SysNet().checkApk(new BaseObserver<UpAppModel>() {
            @Override
            public void onSuccess(UpAppModel bean) {
                GoToAppStoreDialog.showGoToAppStoreDialog(context, MainActivity.this, bean);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
            }
        });
    }

    private void selectCountry() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInit", true);
        // Opens country selection flagged as the initial setup flow.
        Navigator.INSTANCE.start(context, SelectCountryActivity.class, bundle);
    }

    /**
     * 对最新的intent进行处理，根据传递过来的"url"跳转页面
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing or empty "url" leaves the intent unhandled. Otherwise the same intent goes to
        // goPage, so its extras reach the page it opens.
        String flag = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(flag)) {
            goPage(flag, intent);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpDeviceEvent(UpDeviceEvent event) {
        // Both the device model and a non-empty MAC are needed before the upgrade dialog is shown;
        // the subscriber runs on the main thread because it shows UI.
        if (event.getDeviceModel() == null) {
            return;
        }
        if (TextUtils.isEmpty(event.getMac())) {
            return;
        }
        UpBleDeviceDialog.showUpBleDeviceDialog(this, event.getMac(), event.getDeviceModel());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfoEvent(RefreshUserInfoEvent event) {
        // Only type 2 starts a fetch. Both outcomes post type 1, which lets type-1 listeners
        // reload from storage and does not trigger this handler again.
        if (event.getType() != 2) {
            return;
        }
        if (!UserDao.hasLogin()) {
            return;
        }
        // The request passes the current time in seconds as a string; for example, 1234567 ms
        // becomes "1234".
        long time = System.currentTimeMillis() / 1000;
        RetrofitManager.Companion.getInstance().apiUser().getUserInfoRx(String.valueOf(time)).compose(NetworkScheduler.INSTANCE.compose()).subscribe(new BaseObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                UserDao.saveUserByInfo(userModel);

                // The stored birthday is in seconds and becomes milliseconds for the device. The
                // 1000L keeps the product in long, because any value above 2,147,483 seconds would
                // overflow int. The energy unit comes from SPUtils with a default of 0.
                BleOrderBiz.sendUserInfo(userModel.getUnit(), userModel.getTemperatureUnit(), userModel.getBirthday() * 1000L,
                        userModel.getHeight(), userModel.getWeight(), userModel.getGoalNum(), userModel.getGender(), SPUtils.getInstance().getInt("select_energy_unit", 0));

                EventBus.getDefault().post(new RefreshUserInfoEvent(1));
                // The user is checked again after the refresh, success or not, because the fetched
                // info code may now lead to a different setup page.
                checkUser();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                EventBus.getDefault().post(new RefreshUserInfoEvent(1));
                checkUser();
                //刷新失败
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeatherEvent(WeatherEvent event) {
        LogUtils.i(TAG, "设备连接成功返回信息----onWeatherEvent");
        // Three guards must all pass: a device is connected, a setting model exists for its MAC,
        // and weather control is on in that model.
        if (!DeviceManager.getInstance().isConnected()) {
            LogUtils.i(TAG, "天气：没连接设备");
            return;
        }
        DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(DeviceManager.getInstance().getCurrentDeviceMac());
        if (deviceSettingModel == null) {
            LogUtils.i(TAG, "天气：没发现设置信息");
            return;
        }
        if (!deviceSettingModel.isWeatherControl()) {
            LogUtils.i(TAG, "天气：没有打开开关");
            return;
        }
        // The config fetched here stays in the field so onLocationEvent can stop the same location
        // util. Only map types "aMap" and "googleMap" start a request, both under the same tag
        // string that onLocationEvent checks; any other type leaves config set but starts nothing.
        config = AppConfigManager.getConfig();
        if (config.getMapType().equals("aMap")) {
            AMapLocationUtil.getInstance("获取天气要用").startLocation();
        } else if (config.getMapType().equals("googleMap")) {
            GoogleLocationUtil.getInstance("获取天气要用").startLocation();
        }

    }

    public DeviceModel getDeviceModel() {

        // Returns null when no device is connected; otherwise whatever DeviceDao holds for that
        // MAC.
        BleDevice connectedDevice = DeviceManager.getInstance().getConnectedDevice();
        if (connectedDevice == null) {
            return null;
        }
        return DeviceDao.getDevice(connectedDevice.getMac());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        LogUtils.i(TAG, "定位回调----onLocationEvent");
        // Acts only on a pending weather request (config set) and on events whose map type equals
        // the tag used when the request started.
        if (config == null) {
            return;
        }
        if (!event.getMapType().equals("获取天气要用")) {
            return;
        }
        // Stops the same location util that onWeatherEvent started, chosen from the stored
        // config's map type, so location does not keep running after one fix.
        if (config.getMapType().equals("aMap")) {
            AMapLocationUtil.getInstance("获取天气要用").stopLocation();
        } else if (config.getMapType().equals("googleMap")) {
            GoogleLocationUtil.getInstance("获取天气要用").stopLocation();
        }
        WeatherManager.INSTANCE.sendWeather(event.getLatitude(), event.getLongitude());
        // Clearing config ends the request, so later tagged location events are ignored until the
        // next WeatherEvent.
        config = null;
    }

    public void getWeather(final double Latitude, double Longitude) {
        LogUtils.i(TAG, "Latitude =" + Latitude + "   Longitude =" + Longitude);
        // The reverse-geocoded address goes to the device as the city name before the network
        // weather request, so the city is sent even if that request fails.
        String address = SystemUtils.getAddress(context, Latitude, Longitude);
        LogUtils.i(TAG, "根据定位获取城市----address" + address);

        BleOrderBiz.sendCityName(address);

        LogUtils.i(TAG, "获取天气----getWeather");
        new SysNet().getWeatherAllInfo(Latitude, Longitude, new BaseObserver<WeatherAllInfo>() {
            @Override
            public void onSuccess(WeatherAllInfo model) {
                LogUtils.i(TAG, "请求天气接口成功");
                BleOrderBiz.sendWeatherInfo(model);
                BleOrderBiz.sendWeatherInfo2(model);
                BleOrderBiz.sendCityWeather(model);
                BleOrderBiz.sendAirPressureAndUV(model);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                LogUtils.i(TAG, "请求天气接口失败 Code: " + errCode);
            }
        });
    }


    private void checkUser() {
        UserModel user = UserDao.getUser();
        // Does nothing without a stored user. Info code 1 opens sex setup with the token, area id
        // and isInit; code 2 only queries location permission, with empty callbacks; any other
        // code opens the safety page when no binding is stored.
        if (user == null) {
            return;
        }
        if (user.getInfo() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("token", user.getToken());
            bundle.putInt("areaId", user.getAreaId());
            bundle.putBoolean("isInit", true);
            Navigator.INSTANCE.start(context, SetSexActivity.class, bundle);
        } else if (user.getInfo() == 2) {
            PermissionsManager.INSTANCE.queryPermission(new PermissionsManager.Callback() {
                @Override
                public void onGranted() {

                }

                @Override
                public void onDenied() {

                }
            }, PermissionGroup.LOCATION_PERMISSIONS);
        } else {
            if (TextUtils.isEmpty(UserDao.getBind())) {
                Navigator.INSTANCE.start(context, SafeActivity.class);
            }
        }
    }


    /**
     * 注册分钟广播
     */
    public void registerTimeTickReceiver() {
        // The receiver instance is created once and reused. ACTION_TIME_TICK fires once a minute
        // and is delivered only to receivers registered at runtime, which is why it is registered
        // here rather than declared statically.
        if (timeChangedReceiver == null) {
            timeChangedReceiver = new TimeChangedReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(timeChangedReceiver, filter);
    }

    @Override
    public void initData() {
        super.initData();
        // The subscriber is registered before initializationData runs, and onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        MyApp.restoreDeviceService(MyApp.getContext());
        initializationData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void showGuide() {
        // Shows the mask guide; the full initialization sequence runs when it is dismissed.
        MaskGuideDialog dialog = new MaskGuideDialog(this);
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> {
            initializationData();
        });
    }

    private void initializationData() {
        // Starts the notification poll, the minute tick receiver and the permission requests, then
        // listens to phone state if the call permissions are already held, and last registers the
        // login error observer.
        startNotificationListenerService();
        registerTimeTickReceiver();
        requestPermissions();
        // PhoneStateUtil.listen can also be called from requestPermissionsWithCall, so it may run
        // more than once in one initialization.
        if (PermissionsManager.INSTANCE.checkPermission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS)) {
            PhoneStateUtil.getInstance().listen();
        }
        addGlobalObserve();
    }


    /**
     * 轮询检查通知监听服务，未开启时提示用户并重新启用组件
     */
    private void startNotificationListenerService() {
        // This poll reschedules itself in every branch: after 20 s once the listener service
        // reports it was created, and after 5 s otherwise. Only the handler clearing in onDestroy
        // ends it.
        if (MyNotificationListenerService.isCreate) {
            LogUtils.w(TAG, "已经唤醒成功，不用重新唤醒");
            handler.postDelayed(this::startNotificationListenerService, 20000);
            return;
        }
        // When listener access is off, the user is prompted (subject to the dialog guards) and the
        // check repeats after 5 s until access is on.
        if (!NotificationsUtils.isNotificationListenersEnabled(context)) {
            showRequestNotifyTipDialog();
            handler.postDelayed(this::startNotificationListenerService, 5000);
            return;
        }
        LogUtils.i(TAG, "开启消息监听服务");
        PackageManager pm = context.getPackageManager();
        // Disabling and then re-enabling the listener component, with DONT_KILL_APP, makes the
        // system rebind the notification listener without stopping the app process.
        pm.setComponentEnabledSetting(new ComponentName(context, MyNotificationListenerService.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(context, MyNotificationListenerService.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        handler.postDelayed(this::startNotificationListenerService, 5000);
    }

    /**
     * 显示开启通知提示框
     */
    private void showRequestNotifyTipDialog() {
        // Shown only while the activity is in front, when no tip is already showing and when the
        // user has not declined it before.
        if (!hasFront) {
            return;
        }
        if (commonTipDialog != null && commonTipDialog.isShowing()) {
            return;
        }
        if (!canShowDialog) {
            return;
        }
        // Clears any stale dialog reference before a new one is built.
        dismissDialog();
        commonTipDialog = new CommonTipDialog(context, StringUtils.getString(R.string.tip_21_0406_01), StringUtils.getString(R.string.tip_21_0406_02), new String[]{StringUtils.getString(R.string.tip40), StringUtils.getString(R.string.tip123)});
        commonTipDialog.setCallBack(new CommonTipDialog.OnCommonTipDialogCallBack() {
            @Override
            public void onFail() {
                // The decline button stops later prompts through canShowDialog. The accept button
                // opens the notification listener settings through NotificationsUtils.
                canShowDialog = false;
            }

            @Override
            public void onSuccess() {
                NotificationsUtils.requestNotifyListeners(MainActivity.this);
            }
        });
        // The dialog is not shown once the activity is destroyed, because its window would have no
        // valid token.
        if (isDestroyed()) {
            return;
        }

        commonTipDialog.show();
    }


    public void dismissDialog() {
        // Any exception from dismiss is swallowed, and the finally block always nulls the
        // reference, so the next prompt builds a new dialog.
        try {
            if (commonTipDialog != null && commonTipDialog.isShowing()) {
                commonTipDialog.dismiss();
            }
        } catch (Exception e) {
        } finally {
            commonTipDialog = null;
        }

    }

    @Nullable
    private String obtainShareHtmlUserData(Intent intent) {
        // Returns null when the intent has no extras; otherwise the "userId" string, which may
        // itself be null.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return null;
        }
        return bundle.getString("userId");
    }

    private boolean isNeedNaviToShareFriend(@Nullable String shareFriendId) {
        // True only for a non-empty id while logged in, and only when the id differs from the
        // user's own uid.
        if (TextUtils.isEmpty(shareFriendId)) {
            return false;
        }
        if (!UserDao.hasLogin()) {
            return false;
        }
        if (UserDao.getUid().equals(shareFriendId)) {
            return false;
        }

        return true;
    }

    private void naviToShareAddFriendPage(String shareUserId) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every handler callback ends the notification polling loop before the other
        // resources are released.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        unregisterReceiver(timeChangedReceiver);
        removerObserve();
        dismissDialog();
    }


    private void addGlobalObserve() {
        // observeForever keeps the observer active regardless of lifecycle, so it must be paired
        // with removerObserve.
        GlobalLiveDataManager.Companion.getInstance().getLoginErrCodeLiveData().observeForever(observer);
    }

    private void removerObserve() {
        GlobalLiveDataManager.Companion.getInstance().getLoginErrCodeLiveData().removeObserver(observer);
    }

    public void goPage(String page, Intent intent) {
        // Page codes either retarget the given intent with setClass and start it, so its extras go
        // to the new page, or switch the main view pager tab directly. Codes "14" to "17" all
        // select tab 2, code "28" shows a dialog, and unknown codes do nothing.
        switch (page) {
            case "2":
                intent.setClass(getContext(), SleepActivity.class);
                startActivity(intent);
                break;
            case "19":
                mBinding.viewPage.setCurrentItem(3);
                break;
            case "27":
                intent.setClass(getContext(), SetMotionActivity.class);
                startActivity(intent);
                break;
            case "25":
                intent.setClass(getContext(), StatisticalRecordsActivity.class);
                startActivity(intent);
                break;
            case "26":
                intent.setClass(getContext(), MotionRecordActivity.class);
                startActivity(intent);
                break;
            case "20":
                mBinding.viewPage.setCurrentItem(4);
                // Besides selecting tab 4, this calls AdvManger's loadData with the code parsed as
                // the integer 20.
                AdvManger.Companion.getInstance().loadData(this, Integer.parseInt("20"));
                break;
            case "3":
                intent.setClass(getContext(), HeartActivity.class);
                startActivity(intent);
                break;
            case "4":
                intent.setClass(getContext(), BloodPressureActivity.class);
                startActivity(intent);
                break;
            case "5":
                intent.setClass(getContext(), BloodGlucoseShowActivity2.class);
                startActivity(intent);
                break;
            case "6":
                intent.setClass(getContext(), BloodOxygenActivity.class);
                startActivity(intent);
                break;
            case "7":
                intent.setClass(getContext(), WeightActivity.class);
                startActivity(intent);
                break;
            case "8":
                intent.setClass(getContext(), FatigueActivity.class);
                startActivity(intent);
                break;
            case "9":
                intent.setClass(getContext(), ValidActivity.class);
                startActivity(intent);
                break;
            case "10":
                intent.setClass(getContext(), ImmunityActivity.class);
                startActivity(intent);
                break;
            case "11":
                intent.setClass(getContext(), TemperatureActivity.class);
                startActivity(intent);
                break;
            case "12":
                intent.setClass(getContext(), BreatheActivity.class);
                startActivity(intent);
                break;
            case "23":
                intent.setClass(getContext(), BecomeVIPActivity.class);
                startActivity(intent);
                break;
            case "14":
            case "15":
            case "16":
            case "17":
                mBinding.viewPage.setCurrentItem(2);
                break;
            case "18":
                mBinding.viewPage.setCurrentItem(5);
                break;
            case "21":
                intent.setClass(getContext(), DialHotActivity.class);
                startActivity(intent);
                break;
            case "24":
                intent.setClass(getContext(), IntegrationActivity.class);
                startActivity(intent);
                break;
            case "28":
                HealthReportDialog.showHealthReportDialog(context, MainActivity.this);
                break;
            case "13":
                intent.setClass(getContext(), HealthWarningServiceOpenActivity.class);
                startActivity(intent);
                break;

        }
    }

}
