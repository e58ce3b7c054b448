/*
 * Drives the device home screen: initViews builds a two-column feature grid and a list of bound
 * devices, and routes their clicks through one shared listener. setViewStatus fills in today's
 * steps, calories and distance for the connected device. A top menu scans QR codes, adds a device
 * or switches the app to the headset scene. The dial and app market lists are loaded into fields
 * and reloaded whenever an MtuEvent arrives. Unbinding, BLE order results and page-tracking
 * start/end calls are handled here too, with EventBus subscribers reacting to device events on the
 * main thread.
 */
package com.tormeria.da.view.device.home;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.realthread.persimwear.api.ApplicationManager;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.BaseResult;
import com.tormeria.common.network.NetworkScheduler;
import com.tormeria.common.network.RetrofitManager;
import com.tormeria.common.network.entity.device.DialModel;
import com.tormeria.common.network.entity.mine.ApplicationModel;
import com.tormeria.common.network.entity.other.DeviceHelpQrInformation;
import com.tormeria.common.network.entity.other.RttApplicationMarketModel;
import com.tormeria.common.permissions.PermissionGroup;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.storage.HomeCardManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.common.temp.TimerUtils;
import com.tormeria.common.utils.BleUtils;
import com.tormeria.common.utils.SystemUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commonui.viewHolder.GridSpacingItemDecoration;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceStepDao;
import com.tormeria.da.dao.HttpDao;
import com.tormeria.da.databinding.FragmentDeviceHomeBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.model.entity.other.DeviceApplicationModel;
import com.tormeria.da.model.entity.other.DeviceDialModel;
import com.tormeria.da.model.entity.other.DeviceHelpQrModel;
import com.tormeria.da.model.entity.other.DeviceQrModel;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceStepModel;
import com.tormeria.da.model.event.BleWriteResultEvent;
import com.tormeria.da.model.event.MtuEvent;
import com.tormeria.da.model.event.RefreshDeviceEvent;
import com.tormeria.da.model.event.UpDeviceEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.module.login.ui.LoginActivity;
import com.tormeria.da.net.BleNet;
import com.tormeria.da.net.SysNet;
import com.tormeria.da.newframe.module.main.activity.HeadsetActivity;
import com.tormeria.da.newframe.module.main.view.HomeTopDialog;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.UnitConvertUtils;
import com.tormeria.da.view.MyCaptureActivity;
import com.tormeria.da.view.dialog.AddDeviceBizDialog;
import com.tormeria.da.view.dialog.CommonBottomTipDialog;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.da.view.dialog.LoadingDialog;
import com.tormeria.da.view.dialog.WhiteListTipDialog;
import com.tormeria.da.view.user.device.deviceUpdata.DeviceUpdataActivity;
import com.tormeria.module.ble.Biz.BleOrderBiz;
import com.tormeria.module.device.data.BleDevice;
import com.tormeria.module.device.utils.ClsUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceHomeFragment extends BaseDeviceFragment<BaseViewModel, FragmentDeviceHomeBinding> {
    private static final String TAG = "DeviceHomeFragment"; //调试用

    /**
     * Holds the installed-app JSON the watch returns from ApplicationManager.syncAppInfo; it is
     * set only when that call succeeds, and while it is null isHasDownload reports every market
     * app as not installed.
     */
    JSONObject values = null;
    DeviceApplicationModel applicationMarket; // the watch's market list, opened by the app market row
    /**
     * Scratch result for isHasDownload, which resets it to false at the start of each call, so no
     * value carries over between apps.
     */
    boolean hasDownload = false;

    /**
     * Runs after the field initializers at the bottom of the class, so mClickListener and
     * mFeatureHelper already exist when the adapters and click handlers are wired up here.
     */
    @Override
    public void initViews() {
        super.initViews();

        UIHelper.setViewSize(mBinding.statusBarLayout.statusBar, -1, UIHelper.getStatusBarHeight());

        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0113_2));
        mBinding.tv3.setText(StringUtils.getString(R.string.home_reliang));
        mBinding.tv4.setText(StringUtils.getString(R.string.home_juli));

        mBinding.ivMenu.setOnClickListener((v) -> showPopMenu());

        // Features
        menuAdapter = new DeviceFeaturesAdapter(mFeatureHelper.getFeatureList(), mClickListener);
        // The span count of 2 must match the first argument of the GridSpacingItemDecoration
        // below, or the 12dp gaps are computed for the wrong number of columns.
        mBinding.rvFeatures.setLayoutManager(new GridLayoutManager(mContext, 2));
        mBinding.rvFeatures.setAdapter(menuAdapter);
        mBinding.rvFeatures.addItemDecoration(new GridSpacingItemDecoration(2, UIHelper.dp2px(12f), UIHelper.dp2px(12f)));

        // device menu
        adapter = new MineDeviceAdapter(mContext, mList, this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mRecyclerView.setAdapter(adapter);

        // Each layout shares mClickListener, which tells the clicked views apart itself.
        mBinding.deviceKeepAliveLayout.setOnClickListener(mClickListener);
        mBinding.deviceUpdateLayout.setOnClickListener(mClickListener);
        mBinding.deviceUpdateLayout.setOnClickListener(mClickListener);
        mBinding.deviceResetLayout.setOnClickListener(mClickListener);
        mBinding.deviceInfoLayout.setOnClickListener(mClickListener);
        mBinding.tvDelDevice.setOnClickListener(mClickListener);
    }

    /**
     * Only refreshes features; the device model and market lists are loaded from onResume,
     * onHiddenChanged and onMtuEvent instead.
     */
    @Override
    public void loadData() {
        // 更新 Features
        mFeatureHelper.refreshFeatures();
    }

    private void showDialog() {
        // The whitelist tip is shown only while the app config reports that the app has not been
        // added to the whitelist.
        if (!AppConfigManager.getConfig().isAddWhite()) {
            WhiteListTipDialog.showWhiteListTipDialog(mContext);
        }
    }

    /**
     * Menu positions follow the order the items are added: 0 is QR scan, 1 is add device, 2 is
     * switch to the headset scene.
     */
    public void showPopMenu() {
        List<HomeTopDialog.MenuBean> list = new ArrayList<>();
        list.add(new HomeTopDialog.MenuBean(StringUtils.getString(R.string.tip_21_1203_01), R.drawable.ic_scan));
        list.add(new HomeTopDialog.MenuBean(StringUtils.getString(R.string.device_tianjiashebei), R.drawable.icon_dialog_add));
        list.add(new HomeTopDialog.MenuBean(StringUtils.getString(R.string.headphone_switch_to_headphone), R.drawable.icon_dialog_switch));
        new HomeTopDialog(mContext, list, position -> {
            switch (position) {
                case 0://二维码
                    // BLE support is checked before any permission request, so a phone without BLE
                    // only gets a toast and never sees a permission prompt.
                    if (!BleUtils.isSupportBle()) {
                        ToastUtils.showToast(StringUtils.getString(R.string.tip14));
                        return;
                    }
                    PermissionsManager.INSTANCE.queryPermission(new PermissionsManager.Callback() {
                        @Override
                        public void onGranted() {
                            // If Bluetooth is off, this only asks to turn it on and returns; the
                            // user has to pick scan again once it is enabled.
                            if (!BleUtils.isBlueEnable()) {
                                BleUtils.openBle(mContext);
                                return;
                            }
                            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DEVICE_SCAN);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", StringUtils.getString(R.string.tip_21_0426_06));
                            Intent intent = new Intent(mContext, MyCaptureActivity.class);
                            intent.putExtras(bundle);
                            // Request code 10005 is the one onActivityResult checks before parsing
                            // the scan result.
                            startActivityForResult(intent, 10005);
                        }

                        @Override
                        public void onDenied() {
                            CommonTipDialog.showPermissionsTip(mContext, null);
                        }
                    }, new PermissionGroup.MultipleBuild().append(PermissionGroup.CAMERA_PERMISSIONS).append(PermissionGroup.BLE_PERMISSIONS).build());
                    break;
                case 1://设备添加
                    // Adding a device needs a logged-in user; otherwise the login page opens and
                    // nothing else happens.
                    if (!UserDao.hasLogin()) {
                        Navigator.INSTANCE.start(mContext, LoginActivity.class);
                        return;
                    }
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_ADD_DEVICE);
                    addDevice();
                    break;
                case 2://切换场景
                    String[] strings = {"取消", "确定"};
                    CommonBottomTipDialog  commonBottomTipDialog = new CommonBottomTipDialog(mContext, "", "是否确认切换至手表场景？", strings);
                    commonBottomTipDialog.setCallBack(new CommonBottomTipDialog.OnCommonBottomTipDialogCallBack() {
                        @Override
                        public void onFail() {
                            commonBottomTipDialog.dismiss();
                        }

                        @Override
                        public void onSuccess() {
                            // The headset flag is saved before the watch is disconnected and the
                            // headset activity opens; the host activity is finished so Back does
                            // not return to the watch scene.
                            AppConfigManager.setHeadset(true);
                            DeviceManager.getInstance().disconnectDevice();
                            Navigator.INSTANCE.start(mContext, HeadsetActivity.class);
                            getActivity().finish();
                        }
                    });
                    commonBottomTipDialog.show();
                    break;
            }
        }).showMenuDialog();
    }

    public void onViewClicked(View view) {
        view.getId();
    }

    public void refreshFeature() {
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * The MAC is taken from the model before the permission callback runs, so the update page
     * opens for the device that was current when the user tapped.
     */
    public void updateDevice() {
        DeviceModel deviceModel = getDeviceModel();
        if (deviceModel == null) {
            return;
        }
        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                DeviceUpdataActivity.open(getActivity(), deviceModel.getMac());
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(mContext, null);
            }
        });
    }

    /**
     * Connection is checked when the user confirms, not when the dialog opens; the clear-data
     * order's result comes back through onBleWriteResultEvent, which then follows up with a band
     * reset.
     */
    public void resetDevice() {
        if (getDeviceModel() == null) {
            return;
        }
        String[] strings = {getString(R.string.dialog_quxiao), getString(R.string.dialog_queding)};
        CommonBottomTipDialog dialog = new CommonBottomTipDialog(mContext, getString(R.string.dialog_tip4), getString(R.string.dialog_huifuchuchangshezhi), strings);
        dialog.setCallBack(() -> {
            if (!DeviceManager.getInstance().isConnected()) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip49));
                return;
            }
            BleOrderBiz.setClearData();
        });
        dialog.show();
    }

    public void deleteDevice() {
        if (getDeviceModel() == null) {
            return;
        }
        // The trailing 2 is passed unchanged to the base class dialog helper, which decides what
        // the confirm button does.
        showCommonBottomTipDialog(StringUtils.getString(R.string.dialog_jiechupeidui),
                StringUtils.getString(R.string.dialog_tip5),
                new String[]{StringUtils.getString(R.string.dialog_quxiao), StringUtils.getString(R.string.dialog_queding)},
                2
        );
    }

    public void openKeepAlivePage() {
        // Any non-Chinese locale falls back to the English page.
        String language = CommonUtil.isZh() ? "zh" : "en";
        String url = "http://h5.example/backstage/" + language;
        WebActivity.openByUrl(getActivity(), StringUtils.getString(R.string.tip_21_0114_1), url);

        // The ad is requested right after the web page is launched, in both this method and
        // openDeviceGuide.
        MyApp.showAd();
    }

    public void openDeviceGuide() {
        String language = CommonUtil.isZh() ? "zh" : "en";
        String url = "http://h5.example/guide/" + language;
        WebActivity.openByUrl(getActivity(), StringUtils.getString(R.string.tip_21_0114_2), url);

        MyApp.showAd();
    }

    /**
     * Set from the last QR scan; after a scan at most one of the two is non-null, and which one
     * depends on the scanned text.
     */
    DeviceQrModel deviceQrModel;
    DeviceHelpQrModel deviceHelpQrModel;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed activities are ignored before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 10005) {
            if (data == null) return;
            try {
                String content = data.getStringExtra("SCAN_RESULT");
                // The raw text picks the parser: any content containing "tag" is read as a help QR
                // with type and tag, anything else as a device QR with mac and name. A null extra
                // throws here and lands in the catch below, which shows the same invalid-code
                // toast.
                if (!content.contains("tag")) {
                    deviceQrModel = new Gson().fromJson(content, DeviceQrModel.class);
                    deviceHelpQrModel = null;
                } else {
                    deviceHelpQrModel = new Gson().fromJson(content, DeviceHelpQrModel.class);
                    deviceQrModel = null;
                }
                // A device QR is used only when both mac and name are non-empty; login is required
                // before the add-device dialog opens.
                if (deviceQrModel != null && !TextUtils.isEmpty(deviceQrModel.getMac()) && !TextUtils.isEmpty(deviceQrModel.getName())) {
                    if (!UserDao.hasLogin()) {
                        Navigator.INSTANCE.start(mContext, LoginActivity.class);
                        return;
                    }
                    AddDeviceBizDialog.openQr(mContext, getActivity(), deviceQrModel);
                } else if (deviceHelpQrModel != null && !TextUtils.isEmpty(deviceHelpQrModel.getType()) && !TextUtils.isEmpty(deviceHelpQrModel.getTag())) {
                    // Fetches the help content for the scanned type and tag in the phone's
                    // language; on success the content field of the response is opened as the web
                    // page address.
                    RetrofitManager.Companion.getInstance().apiWake().getExercise(deviceHelpQrModel.getType(), SystemUtils.getLanguage().getLanguage(), deviceHelpQrModel.getTag()).compose(NetworkScheduler.INSTANCE.compose()).subscribe(new Observer<BaseResult<DeviceHelpQrInformation>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResult<DeviceHelpQrInformation> result) {
                            LogUtils.d(TAG, "deviceHelpQrModel: " + result.toString());
                            LoadingDialog.dismissLoading();
                            if (!result.isSuccess()) {
                                ToastUtils.showToast(result.getMsg());
                            } else {
                                WebActivity.openByUrl(getActivity(), getString(R.string.app_help), result.data().getContent());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showToast(StringUtils.getString(R.string.tip_1026_1));
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    // Parsed JSON that lacks the required fields for either kind gets the same
                    // toast as text that fails to parse.
                    ToastUtils.showToast(StringUtils.getString(R.string.tip73));
                }
            } catch (Exception e) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip73));
                LogUtils.e(e.getMessage());
            }
        }
    }

    /**
     * 更新设备相关 Features
     */
    @Override
    public void setViewStatus() {
        // Each stat shows a number only when a device is connected and today's record has a
        // nonzero value; otherwise it shows a placeholder of dashes.
        BleDevice bleDevice = DeviceManager.getInstance().getConnectedDevice();
        mBinding.flData.setAlpha(1);

        DeviceStepModel deviceStepModel = DeviceStepDao.getCurrentDate();

        String step = (bleDevice != null && deviceStepModel != null && deviceStepModel.getStepAll() != 0) ? String.valueOf(deviceStepModel.getStepAll()) : "----";
        mBinding.tvStep.setText(step);//步数

        String kcal = (bleDevice != null && deviceStepModel != null && deviceStepModel.getKacl() != 0) ? String.valueOf(deviceStepModel.getKacl()) : "---";
        mBinding.tvKcal.setText(kcal);//卡路里

        // Distance is steps times the stride length from gender and height, divided by 1000 to get
        // kilometres, passed through Km2Mile and shown with two decimals; for example, 5000 steps
        // at a stride of 0.7 gives 3.5 before conversion.
        String distance = (bleDevice != null && deviceStepModel != null && deviceStepModel.getStepAll() != 0) ? String.format("%.2f", UnitConvertUtils.getInstance().Km2Mile(deviceStepModel.getStepAll() * BleOrderBiz.getStepDistance(UserDao.getUser().getGender(), UserDao.getHeight()).floatValue() / 1000.0f)) : "--.--";
        mBinding.tvDistance.setText(distance);//里程

        // 更新 Features
        mFeatureHelper.refreshFeatures();
    }

    //获取表盘市场列表
    @Override
    public void getMarketList() {
        // deviceDialModel acts as a cache: once it is set, later calls only call showMarketList,
        // and onMtuEvent clears it to force a reload.
        if (deviceDialModel == null) {
            DeviceModel deviceModel = getDeviceModel();
            if (deviceModel == null) {
                showMarketList();
                return;
            }
            String mac = deviceModel.getMac();
            DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac);
            if (deviceInfoModel == null) {
                showMarketList();
                return;
            }
            //缓存的表盘列表
            List<DialModel> dialShow = HttpDao.getDialShow(String.valueOf(deviceInfoModel.getBandVersionCode()), deviceModel.getBluetoothName());
            // A cached list is shown at once, and the network request below still runs, so
            // showMarketList can be called twice: once for the cache and once for the fresh
            // result.
            if (dialShow != null && !dialShow.isEmpty()) {
                deviceDialModel = new DeviceDialModel(mac, dialShow);
                showMarketList();
            }
            new BleNet().getDialShow(deviceModel.getBluetoothName(), String.valueOf(deviceInfoModel.getBandVersionCode()), deviceModel, new BaseObserver<List<DialModel>>() {
                @Override
                public void onSuccess(List<DialModel> list) {
                    // Each dial is tagged with this device's MAC before it is cached, so cached
                    // entries stay tied to one watch.
                    for (DialModel model : list) {
                        model.setMac(mac);
                    }
                    // The cache key joins the request path, language, firmware version code and
                    // Bluetooth name, so a change in any of them misses the cache. The list is
                    // stored as its toString form.
                    HttpDao.saveHttpCache("auth/infoGround/getdialshow/" + SystemUtils.getLanguage().getLanguage() + "/" + deviceInfoModel.getBandVersionCode() + "/" + deviceModel.getBluetoothName(), list.toString());
                    deviceDialModel = new DeviceDialModel(mac, list);
                    showMarketList();
                }

                @Override
                public void onFail(int code, String msg) {
                    // On failure the list is still shown, using whatever deviceDialModel already
                    // holds.
                    showMarketList();
                }
            });
            return;
        }
        showMarketList();
    }

    //获取应用市场列表
    @Override
    public void getApplicationMarketList() {
        DeviceModel deviceModel = getDeviceModel();
        if (deviceModel == null) {
            return;
        }
        // Only these two exact device names use the separate market service with the watch's
        // installed-app sync; every other device uses the BleNet app market list.
        if (deviceModel.getName().equals("C18") || deviceModel.getName().equals("NWatch 7") ) {
            LogUtils.d(TAG,"这款设备是---"+deviceModel.getName());

            //先同步手表端已经安装的 app 信息
            ApplicationManager.syncAppInfo().then(data -> {
                LogUtils.d(TAG,"同步手表端已经安装的 app 信息---" + data.toString());
                values = data;
            }).error(error -> {
                LogUtils.d(TAG,"同步手表端已经安装的 app 信息 失败---" + error.toString());
            });

            //获取当前时间戳
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);//当前时间戳
            LogUtils.d(TAG,"当前时间---"+timestamp);
            //获取应用市场上的应用
            SysNet sysNet = new SysNet();
            sysNet.getRttAppMarket(timestamp, new BaseObserver<RttApplicationMarketModel>() {
                @Override
                public void onSuccess(RttApplicationMarketModel marketModel) {
                    LogUtils.i(TAG,"getRttAppMarket---onSuccess");
                    //把获取的应用市场中的模型数据转换成为统一的模型
                    List<ApplicationModel> applicationModelList = new ArrayList<>();

                    // num counts records from 1, so ids and preference keys follow the order of
                    // getRecords().
                    int num = 0;
                    // Ids start at 1 and follow the record order, and the same number is used as
                    // the preference key suffix in isHasDownload.
                    for (RttApplicationMarketModel.Records item : marketModel.getRecords()) {
                        num ++;
                        LogUtils.d(TAG,"num---"+num);
                        ApplicationModel applicationModel = new ApplicationModel();
                        applicationModel.setId(num);
                        applicationModel.setImgUrl(item.getLogo());
                        applicationModel.setApplicationName(item.getName());
                        applicationModel.setInstall(isHasDownload(values, item.getAppId(),num));
                        applicationModel.setDownloadUrl(item.getDownloadUrl());
                        applicationModel.setDescInfo(item.getDescription());//简介
                        applicationModel.setAppId(item.getAppId());//appID
                        applicationModel.setPreviewImgList(item.getPreviewImgList());//介绍图
                        applicationModelList.add(applicationModel);
                    }

                    applicationMarket = new DeviceApplicationModel(applicationModelList);
                    //只有大于零的时候进入应用
                    mFeatureHelper.setHashAppMarket(CollectionUtils.isNotEmpty(applicationModelList));
                }

                @Override
                public void onFail(int code, String msg) {
                    LogUtils.w(TAG,"getRttAppMarket---onFail");
                    mFeatureHelper.setHashAppMarket(false);
                }
            });
        } else {
            new BleNet().getApplicationMarketList(deviceModel.getCode(), deviceModel.getBluetoothName(), new BaseObserver<List<ApplicationModel>>() {
                @Override
                public void onSuccess(List<ApplicationModel> list) {
                    LogUtils.i(TAG,"getAppMarket success");
                    // In this branch the list from the server is used as is, with no
                    // installed-state matching.
                    applicationMarket = new DeviceApplicationModel(list);
                    //只有大于零的时候进入应用
                    mFeatureHelper.setHashAppMarket(CollectionUtils.isNotEmpty(list));
                }

                @Override
                public void onFail(int code, String msg) {
                    LogUtils.w(TAG,"getAppMarket fail");

                    mFeatureHelper.setHashAppMarket(false);
                }
            });
        }
    }

    /**
     * Scans the "values" array in the synced JSON for an entry whose "id" equals the given app id
     * and writes 1 or 0 to the preference key market_application plus num. A non-matching entry
     * writes 0, and the loop stops at the first match after writing 1. For example, ids [x, y]
     * searched for y write 0 and then 1 and return true. An empty array writes nothing and returns
     * false, and a missing key is caught and also returns false.
     */
    private boolean isHasDownload(JSONObject data, String id,int num) {
        if (data == null) return false;
        hasDownload = false;
        try {
            JSONArray array = data.getJSONArray("values");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                if(object.get("id").equals(id)){
                    hasDownload = true;
                    //保存状态到sp
                    PreferencesUtils.putInt("market_application"+num,1);
                    break;
                } else {
                    hasDownload = false;
                    PreferencesUtils.putInt("market_application"+num,0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasDownload;
    }

    /**
     * Left empty here, so loading the dial list only fills deviceDialModel and shows nothing on
     * this screen.
     */
    @Override
    public void showMarketList() {

    }

    @Override
    public void removeDevice(DeviceModel deviceModel) {
        untieDevice(deviceModel);
    }

    @Override
    public void untieDevice(DeviceModel deviceBean) {

        // A temporary device is cleaned up locally without calling the server; any other device is
        // first unbound on the server.
        if (deviceBean.isTemp()) {
            clearBle(deviceBean.getMac());
            DeviceManager.getInstance().disconnectDevice(deviceBean.getMac());
            DeviceDao.removeDevice(deviceBean.getMac());
            HomeCardManager.getInstance().remove(deviceBean.getMac());

            EventBus.getDefault().post(new RefreshDeviceEvent());
            ToastUtils.showToast(StringUtils.getString(R.string.tip19));
            return;
        }
        new BleNet().untieDevice(deviceBean.getBluetoothName(), deviceBean.getMac(), deviceBean.getCode(), deviceBean.getVersion(), new BaseObserver<String>() {
            @Override
            public void onSuccess(String result) {
                // Local cleanup runs only after the server confirms: clear the Bluetooth cache and
                // bond, disconnect, drop the stored device and its home card, then post
                // RefreshDeviceEvent so other screens reload.
                clearBle(deviceBean.getMac());

                DeviceManager.getInstance().disconnectDevice(deviceBean.getMac());
                DeviceDao.removeDevice(deviceBean.getMac());
                HomeCardManager.getInstance().remove(deviceBean.getMac());

                EventBus.getDefault().post(new RefreshDeviceEvent());

                ToastUtils.showToast(StringUtils.getString(R.string.tip19));
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the server's message is shown and the stored device, bond and
                // connection are left as they are.
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * refreshBle and removeBond share one try block, so if the refresh throws (including for a
     * null device) the bond is not removed; errors are only printed.
     */
    public void clearBle(String mac) {
        BluetoothDevice bluetoothDevice = BleUtils.getBluetoothDevice(mac);
        try {
            DeviceManager.getInstance().refreshBle(bluetoothDevice);
            LogUtils.d(TAG, "蓝牙缓存清理成功--");
            ClsUtils.removeBond(bluetoothDevice.getClass(), bluetoothDevice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleWriteResultEvent(BleWriteResultEvent event) {
        // Orders are matched by their label strings. A clear-data result shows a loading dialog
        // and, if the device is still connected 6 seconds later, sends the band reset; the reset
        // result then closes that dialog. If the connection dropped, the dialog is closed at the
        // 6-second check instead.
        switch (event.getDeviceOrder()) {
            case "清除数据"://清除数据
                // Type 2 shows tip47 and skips the reset step entirely.
                if (event.getType() == 2) {
                    ToastUtils.showToast(StringUtils.getString(R.string.tip47));
                    break;
                }
                LoadingDialog.showLoading(mContext, StringUtils.getString(R.string.tip48));
                TimerUtils.INSTANCE.postDelay(() -> {
                    if (!DeviceManager.getInstance().isConnected()) {
                        LoadingDialog.dismissLoading();
                        return;
                    }
                    BleOrderBiz.setResetBand();
                }, 6000);
                break;
            case "手环复位"://手环复位
                LoadingDialog.dismissLoading();
                break;
            case "查找手环"://查找手环
                // For the find-band order, type 2 ends the page and dialog at once; any other type
                // ends them after 5 seconds.
                if (event.getType() == 2) {
                    PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_FIND_DEVICE);
                    LoadingDialog.dismissLoading();
                    break;
                }
                TimerUtils.INSTANCE.postDelay(() -> {
                    PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_FIND_DEVICE);
                    LoadingDialog.dismissLoading();
                }, 5000);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpDeviceEvent(UpDeviceEvent mUpDeviceEvent) {
        // The returned model is discarded; any effect comes from the base class's getDeviceModel.
        getDeviceModel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMtuEvent(MtuEvent mMtuEvent) {
        // Clearing the cached dial list makes getMarketList fetch again instead of reusing it;
        // both market lists reload on each MtuEvent.
        deviceDialModel = null;
        getMarketList();//表盘市场数据
        getApplicationMarketList();//应用市场数据
    }

    @Override
    public void onResume() {
        super.onResume();

        //设备信息
        getDeviceModel();

        // Paired with onPageEnd in onHiddenChanged so page time is tracked while the fragment is
        // visible.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE);
        else PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE);

        // A hidden fragment only records the page end; the device model is reloaded only when it
        // is shown again.
        if (hidden) {
            return;
        }
        //设备信息
        getDeviceModel();
    }

    /**
     * Field initializers run during construction, before initViews, which is why the listener and
     * helper can be passed into the adapters there.
     */
    private final DeviceHomeClickListener mClickListener = new DeviceHomeClickListener(this);//监听
    private DeviceFeaturesAdapter menuAdapter;//menu适配器
    private final DeviceFeatureHelper mFeatureHelper = new DeviceFeatureHelper(this);//数据

    private DeviceHomeDialAdapter dialAdapter; // 表盘
}
