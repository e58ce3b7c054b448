/*
 * Shows the settings page for one paired Bluetooth headset: battery levels for each ear and the
 * case, an in-ear detection switch, an upgrade entry and a grid of function tiles. Device data
 * arrives three ways: the intent extra read in initData, two LiveData observers (device info and
 * firmware update info), and EventBus BleOrderEvent messages keyed by a command string. Each path
 * writes the shared battery ints and the left_dl/right_dl strings, then redraws through
 * showBattery or showState. initData registers EventBus and the observers and onDestroy removes
 * both, while onResume installs the connection callback that drives the state dialogs. Every tile
 * and button first passes checkIsConnect, which offers a reconnect dialog when the shown headset
 * is not the connected one.
 */
package com.tormeria.da.newframe.module.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.headset.HeadSetDeviceInfo;
import com.tormeria.common.network.entity.headset.HeadSetUpdateInfo;
import com.tormeria.common.permissions.PermissionGroup;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.storage.HeadSetDeviceDao;
import com.tormeria.common.utils.BleUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityHeadsetSettingBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.net.HeadSetBleNet;
import com.tormeria.da.newframe.module.event.BleOrderEvent;
import com.tormeria.da.newframe.module.event.BleResultEvent;
import com.tormeria.da.newframe.module.main.adapter.BleHeadSetFunAdapter;
import com.tormeria.da.newframe.module.main.device.SendCommand;
import com.tormeria.da.newframe.module.main.dialog.ConnectHeadSetSuccessDialog;
import com.tormeria.da.newframe.module.main.dialog.ReconnectionBottomTipDialog;
import com.tormeria.da.newframe.module.main.model.HeadphoneFunctionBean;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneBleManager;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneModuleUtils;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneSateDialogUtils;
import com.tormeria.da.remote.HeadPhoneConstants;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.discover.ad.GridLayoutItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mBinding and context come from BaseActivity; the page implements OnClickListener so the views
 * wired in initLister can share one onClick.
 */
public class HeadSetSettingActivity extends BaseActivity<BaseViewModel, ActivityHeadsetSettingBinding> implements View.OnClickListener {

    private static final String TAG = "HeadSetSettingActivity";

    /**
     * These three are copied from each device info the observer receives; bluetoothName is reused
     * when the rename event redraws the title.
     */
    private String bluetoothName;
    private String mac;
    private String headsetSn;

    /**
     * One-shot flag that makes the in-ear switch listener ignore its next call. It is set to true
     * only when a coming setChecked will really flip the switch, and the listener clears it on
     * that call. Example: switch off, device reports "1", so the flag becomes true;
     * setChecked(true) fires the listener, which clears the flag and sends nothing.
     */
    private boolean isFirstSwitch1;

    private BleHeadSetFunAdapter bleHeadSetFunAdapter;
    private ReconnectionBottomTipDialog reConnectionTipDialog;
    private HeadSetDeviceInfo mHeadSetDeviceInfo;

    /**
     * Latest firmware check result from the update observer; it stays null until one arrives and
     * is passed as-is to the upgrade page.
     */
    HeadSetUpdateInfo mHeadSetUpdateInfo;
    /**
     * Last TWS state code received with the "55aa41425c00" event.
     */
    String twsType;

    /**
     * Placeholder text shown for a battery that reads 0 or for a device that is not connected.
     */
    private final String disConnected_dl = "--";
    /**
     * Always 0; it is only passed as the extra to the sleep-mode page.
     */
    private final int showDownTime = 0;

    /**
     * Battery percentages shown on the page; 0 means no reading and is displayed as the
     * placeholder.
     */
    int leftEarBattery = 0;
    int rightEarBattery = 0;
    int headPhoneBoxBattery = 0;
    /**
     * The same list instance is handed to every adapter built in loadFunDevice, and
     * upHeadPhoneFunctionTable clears and refills it.
     */
    List<HeadphoneFunctionBean> headphoneFunctionBeans = new ArrayList<>();

    /**
     * Values saved under "inEarModeKey" and compared with the device's in-ear report.
     */
    public static final String IN_EAR_MODE_CLOSE = "0";
    public static final String IN_EAR_MODE_OPEN = "1";

    /**
     * Button labels for the bottom dialogs (reconnect and unbind); as static finals they are
     * resolved once, when the class is initialized.
     */
    public static final String[] RE_CONNECT_ARR = {StringUtils.getString(R.string.qinyou_quxiao), StringUtils.getString(R.string.connect_the_device)};
    public static final String[] UN_BIND_ARR = {StringUtils.getString(R.string.qinyou_quxiao), StringUtils.getString(R.string.qinyou_queding)};

    @Override
    protected void initViews() {
        super.initViews();
        // Function tiles are laid out in two columns.
        mBinding.rcHeadsetFun.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.rcHeadsetFun.addItemDecoration(new GridLayoutItemDecoration(2, 30, true));
        // Listeners are wired here, before any device data is loaded.
        initLister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i(TAG, "onResume");
        // Page tracking starts here and ends in onPause.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_EAR_HOME_DETAIL);
        // The callback is registered again on every resume, so connection events reach this page
        // while it is visible.
        HeadPhoneBleManager.getInstance().setConnectBlueCallBack(new HeadPhoneBleManager.ConnectBlueCallBack() {
            @Override
            public void onHeadPhoneStartConnect() {
                // The previous state dialog is closed before the next one is shown, in each of
                // these callbacks.
                HeadPhoneSateDialogUtils.getInstance().closeDialog();
                HeadPhoneSateDialogUtils.getInstance().showCurrentDialog(getContext(), HeadSetSettingActivity.this, 1);
            }

            @Override
            public void onHeadPhoneConnectSuccess(HeadSetDeviceInfo info) {
                HeadPhoneSateDialogUtils.getInstance().closeDialog();
                // The tiles depend on the connection state, so the list is rebuilt once the
                // headset connects.
                upHeadPhoneFunctionTable(); //更新耳机功能列表
                HeadPhoneModuleUtils.getInstance().dismissReConnectDialog(reConnectionTipDialog);
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_PAIR_SUCCESS_DIALOG);
                // The dialog's button posts two events. This page also receives the BleOrderEvent,
                // but its type matches no case in onBleEvent, so here only
                // HeadSetOtaUtil.handCommand sees it.
                new ConnectHeadSetSuccessDialog(getContext(), info, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new BleResultEvent("通知刷新设备连接状态"));
                        EventBus.getDefault().post(new BleOrderEvent("蓝牙耳机设置页连接成功"));
                    }
                }).showDialog();
            }

            @Override
            public void onHeadPhoneConnectFail(String bleMac) {
                HeadPhoneSateDialogUtils.getInstance().closeDialog();
                // The failing mac is handed to the dialog helper before the dialog is shown.
                HeadPhoneSateDialogUtils.getInstance().setBleMac(bleMac);
                HeadPhoneSateDialogUtils.getInstance().showCurrentDialog(getContext(), HeadSetSettingActivity.this, 3);
            }

            @Override
            public void onHeadPhoneDisConnect() {
                HeadPhoneSateDialogUtils.getInstance().closeDialog();
                Log.d(TAG, "onDisConnect: 设置页面断开连接>>>>>>>>>>>");
                // With the shown headset disconnected, showBattery writes the placeholder into all
                // three fields.
                showBattery(); //展示断开的状态
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the page tracking opened in onResume.
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_EAR_HOME_DETAIL);
    }


    /**
     * Battery values come from the device info first. They are then forced to 0 when nothing is
     * connected, so a disconnected device always ends up as "--" in showBattery. An empty getter
     * value keeps the current reading; any other value must be a decimal integer string, or
     * Integer.parseInt throws NumberFormatException.
     */
    public void showState() {
        if (mHeadSetDeviceInfo != null) {
            //首页重连成功获取最新的设备
            leftEarBattery = parseBattery(mHeadSetDeviceInfo.getLeft_dl(), leftEarBattery);
            rightEarBattery = parseBattery(mHeadSetDeviceInfo.getRight_dl(), rightEarBattery);
            headPhoneBoxBattery = parseBattery(mHeadSetDeviceInfo.getBox_dl(), headPhoneBoxBattery);
            // showEars reads the ears from these strings, so they follow the device info as well.
            if (!TextUtils.isEmpty(mHeadSetDeviceInfo.getLeft_dl())) left_dl = mHeadSetDeviceInfo.getLeft_dl();
            if (!TextUtils.isEmpty(mHeadSetDeviceInfo.getRight_dl())) right_dl = mHeadSetDeviceInfo.getRight_dl();
        }

        // This check asks whether any device is connected, while showBattery checks the shown
        // headset's mac.
        if (!DeviceManager.getInstance().isConnected()) {
            leftEarBattery = 0;
            rightEarBattery = 0;
            headPhoneBoxBattery = 0;
        }

        // The value limitBatteryContent returns is stored back into the field, so showBattery
        // formats the limited value.
        leftEarBattery = HeadPhoneModuleUtils.getInstance().limitBatteryContent(leftEarBattery, mBinding.tvLeftBattery);
        rightEarBattery = HeadPhoneModuleUtils.getInstance().limitBatteryContent(rightEarBattery, mBinding.tvRightBattery);
        headPhoneBoxBattery = HeadPhoneModuleUtils.getInstance().limitBatteryContent(headPhoneBoxBattery, mBinding.tvBoxBattery);

        LogUtils.i(TAG, "左耳电量: " + leftEarBattery + "右耳电量: " + rightEarBattery + "机盒电量：" + headPhoneBoxBattery + "耳机功能列表：" + mHeadSetDeviceInfo.getFunc());
        // Battery text is drawn first, then the tile list is rebuilt, then the headset and case
        // images are loaded from the device info.
        showBattery();
        upHeadPhoneFunctionTable();
        ImageUtil.load(this, mHeadSetDeviceInfo.getEntiretyImg(), mBinding.ivHeadphoneBattery);
        ImageUtil.load(this, mHeadSetDeviceInfo.getBoxImg(), mBinding.ivHeadphoneBoxBattery);
    }

    /**
     * TextUtils.isEmpty is true for null as well as "". Example: ("", 40) returns 40 and ("85",
     * 40) returns 85.
     */
    private int parseBattery(String value, int current) {
        return TextUtils.isEmpty(value) ? current : Integer.parseInt(value);
    }

    @Override
    protected void initData() {
        super.initData();
        //注册 EventBus
        EventBus.getDefault().register(this);
        // Title bar colour and the edit-name icon shown beside the title.
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitleDrawableLeftImg(R.mipmap.ic_ed_headphone_name);
        HeadPhoneBleManager.getInstance();
        // The home list hands the headset it opened this page for; a later LiveData post replaces it.
        // Its battery fields are empty until the device reports, so only the name and the "--" batteries are shown.
        mHeadSetDeviceInfo = (HeadSetDeviceInfo) getIntent().getSerializableExtra("headset_device_info");
        // With no extra, nothing is drawn until the device-info LiveData posts a value.
        if (mHeadSetDeviceInfo != null) {
            HeadPhoneModuleUtils.getInstance().showEdBleName(mBinding.mTopBar.getTvTitle(), mHeadSetDeviceInfo.getBluetoothName(), mHeadSetDeviceInfo.getMac());
            showBattery();
        }
        // Observers are added after the extra is read, so a value the LiveData already holds is
        // delivered once the page starts and replaces the extra.
        addObserver();
        LogUtils.i(TAG, "onCreate");
    }

    /**
     * Builds a new adapter around the given list; the caller puts it on the RecyclerView. The
     * click position indexes that same list, and functionNum (1 to 4, set in
     * upHeadPhoneFunctionTable) picks the page to open.
     */
    public void loadFunDevice(List<HeadphoneFunctionBean> headphoneFunctionBeans) {
        bleHeadSetFunAdapter = new BleHeadSetFunAdapter(context, this, headphoneFunctionBeans, new BleHeadSetFunAdapter.OnHeadFunAdapterCallBack() {
            @Override
            public void onClickItem(int position) {
                // When the headset is not connected this shows the reconnect dialog and stops, so
                // the inner checks run only after this one has passed.
                if (!checkIsConnect()) return;
                // Guards against a click arriving while the list is empty.
                if (headphoneFunctionBeans.size() <= 0) return;
                switch (headphoneFunctionBeans.get(position).getFunctionNum()) {
                    case 1:
                        //降噪模式
                        if (checkIsConnect()) {
                            Navigator.INSTANCE.start(context, NoiseReductionModeActivity.class);
                        }
                        break;
                    case 2:
                        if (checkIsConnect()) {
                            Navigator.INSTANCE.start(context, EQSettingActivity.class);
                        }
                        break;
                    case 3:
                        //找到耳机
                        if (checkIsConnect()) {
                            // The find page gets the shown device info.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("headset_device_info", mHeadSetDeviceInfo);
                            Navigator.INSTANCE.start(context, LookupHeadsetActivity.class, bundle);
                        }
                        break;
                    case 4:
                        //休眠模式
                        if (checkIsConnect()) {
                            Bundle bundle = new Bundle();
                            // The sleep-mode page always receives 0 here.
                            bundle.putInt("showDownTime", showDownTime);
                            Navigator.INSTANCE.start(context, ShowDownTimeSettingActivity.class, bundle);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Builds "<n>" plus the percent-sign resource for each value. Each field shows its value only
     * when the shown mac is connected and the value is non-zero. Example: connected with left 85,
     * right 0, box 60 gives "85%", "--", "60%"; when disconnected all three show "--".
     */
    public void showBattery() {
        String left = String.format("%d", leftEarBattery).concat(StringUtils.getString(R.string.percent_sign));
        String right = String.format("%d", rightEarBattery).concat(StringUtils.getString(R.string.percent_sign));
        String box = String.format("%d", headPhoneBoxBattery).concat(StringUtils.getString(R.string.percent_sign));
        if (DeviceManager.getInstance().isConnected(mHeadSetDeviceInfo.getMac())) {
            if(leftEarBattery !=0){
                mBinding.tvLeftBattery.setText(left);
            }else{
                mBinding.tvLeftBattery.setText(disConnected_dl);
            }
            if(rightEarBattery !=0){
                mBinding.tvRightBattery.setText(right);
            }else{
                mBinding.tvRightBattery.setText(disConnected_dl);
            }
            if(headPhoneBoxBattery !=0){
                mBinding.tvBoxBattery.setText(box);
            }else{
                mBinding.tvBoxBattery.setText(disConnected_dl);
            }
        } else {
            mBinding.tvLeftBattery.setText(disConnected_dl);
            mBinding.tvRightBattery.setText(disConnected_dl);
            mBinding.tvBoxBattery.setText(disConnected_dl);
        }
    }


    /**
     * 展示耳机功能列表
     */
    private void upHeadPhoneFunctionTable() {
        // Clearing first means both early returns below leave the list empty.
        headphoneFunctionBeans.clear();//表格清空

        if (!DeviceManager.getInstance().isConnected()) {
            return;
        }

        // Each section is switched on by a digit character found anywhere in the func string: "0"
        // in-ear, "4" upgrade, "3" noise reduction, "5" EQ, "2" voice broadcast. Example: "0345"
        // shows in-ear, upgrade, noise and EQ and sets isVoiceBroadcast to false.
        String deviceOtas = mHeadSetDeviceInfo.getFunc();

        if (TextUtils.isEmpty(deviceOtas)) {
            return;
        }

        //展示耳带模块
        if (deviceOtas.contains("0")) {
            mBinding.llInEar.setVisibility(View.VISIBLE);
            // The switch shows the in-ear state the connect chain stored (its reply may come before this page opens).
            String inEarMode = SPUtils.getInstance().getString("inEarModeKey");
            if (!TextUtils.isEmpty(inEarMode)) {
                boolean open = IN_EAR_MODE_OPEN.equals(GsonUtils.fromJson(inEarMode, HeadphoneFunctionBean.class).getFunctionVal());
                // Same rule as the device report in onBleEvent: the flag is set only when
                // setChecked will flip the switch, so restoring the stored state neither saves it
                // again nor sends a command.
                isFirstSwitch1 = mBinding.switchInEar.isChecked() != open;
                mBinding.switchInEar.setChecked(open);
            }
        } else {
            mBinding.llInEar.setVisibility(View.GONE);
        }
        //升级
        if (deviceOtas.contains("4")) {
            mBinding.clHeadphoneUpgrade.setVisibility(View.VISIBLE);
            if (!deviceOtas.contains("3")) {
                //没有降噪模式时调整边距
                HeadPhoneModuleUtils.getInstance().setMargins(mBinding.clHeadphoneUpgrade, 30, 20, 30, 0);
            }
            // With no result yet, a check is started; its result arrives through
            // headSetUpdateInfoResult, whose observer sets the same two views.
            if (mHeadSetUpdateInfo == null) HeadSetOtaUtil.getInstance().canUpdate();
            if (mHeadSetUpdateInfo != null) {
                if (mHeadSetUpdateInfo.hasNewVersion) {
                    mBinding.viewRedPoint.setVisibility(View.VISIBLE);
                    mBinding.tvGoOta.setVisibility(View.VISIBLE);

                } else {
                    mBinding.viewRedPoint.setVisibility(View.GONE);
                    mBinding.tvGoOta.setVisibility(View.GONE);
                }
            }
        } else {
            mBinding.clHeadphoneUpgrade.setVisibility(View.GONE);
        }
        //降噪模式
        if (deviceOtas.contains("3")) {
            String noiseMode = SPUtils.getInstance().getString("noiseReductionModeKey");
            if (!TextUtils.isEmpty(noiseMode)) {
                // The stored bean is reused as the tile. Its name is always replaced, and number 1
                // routes clicks to the noise-reduction page.
                HeadphoneFunctionBean noiseBean = GsonUtils.fromJson(noiseMode, HeadphoneFunctionBean.class);
                if (DeviceManager.getInstance().isConnected(noiseBean.getFunctionMac())) {
                }
                noiseBean.setFunctionName(StringUtils.getString(R.string.headphone_noise_reduction_mode));
                noiseBean.setFunctionNum(1);
                headphoneFunctionBeans.add(noiseBean);
            }
        }

        if (deviceOtas.contains("5")) {
            String eQModeKey = SPUtils.getInstance().getString("eQModeKey");
            if (!TextUtils.isEmpty(eQModeKey)) {
                // The EQ name is set only when the stored bean's mac is connected, but the tile is
                // always added with number 2.
                HeadphoneFunctionBean eqBean = GsonUtils.fromJson(eQModeKey, HeadphoneFunctionBean.class);
                if (DeviceManager.getInstance().isConnected(eqBean.getFunctionMac())) {
                    eqBean.setFunctionName(StringUtils.getString(R.string.headphone_eq_mode));
                }
                eqBean.setFunctionNum(2);
                headphoneFunctionBeans.add(eqBean);
            }
        }

        //找耳机
        HeadphoneFunctionBean lookupBean = new HeadphoneFunctionBean();
        lookupBean.setFunctionName(StringUtils.getString(R.string.headphone_find_headphones));
        lookupBean.setFunctionNum(3);
        headphoneFunctionBeans.add(lookupBean);

        //休眠模式
        String showDownTimeMode = SPUtils.getInstance().getString("showDownTimeSetKey");
        if (!TextUtils.isEmpty(showDownTimeMode)) {
            // The sleep tile is added only when its stored bean belongs to a connected mac.
            HeadphoneFunctionBean showDownTimeBean = GsonUtils.fromJson(showDownTimeMode, HeadphoneFunctionBean.class);
            if (DeviceManager.getInstance().isConnected(showDownTimeBean.getFunctionMac())) {
                showDownTimeBean.setFunctionName(StringUtils.getString(R.string.headphone_sleep_mode));
                showDownTimeBean.setFunctionNum(4);
                headphoneFunctionBeans.add(showDownTimeBean);
            }

        }

        // Each rebuild creates a new adapter and sets it on the grid.
        loadFunDevice(headphoneFunctionBeans);
        mBinding.rcHeadsetFun.setAdapter(bleHeadSetFunAdapter);
        // Global flag taken from whether the function string contains "2".
        HeadPhoneConstants.isVoiceBroadcast = deviceOtas.contains("2");
    }


    public void initLister() {
        // Back closes the page; the title bar menu opens the unbind confirmation.
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                unBindHeadset();
            }
        });

        mBinding.mTopBar.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkIsConnect()) return;
                // The rename dialog is given the manager's current device mac, and only after the
                // connection check passes.
                HeadPhoneModuleUtils.getInstance().showEditBleNameDialog(HeadSetSettingActivity.this, DeviceManager.getInstance().getCurrentDeviceMac());
            }
        });

        mBinding.switchInEar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.d(TAG, "isChecked:" + isChecked);
                // A user toggle saves the new state, sends one of the two in-ear command strings
                // and logs an event; a code-driven toggle does none of these.
                if (!isFirstSwitch1) {
                    HeadPhoneModuleUtils.getInstance().saveHeadphoneFunction("inEarModeKey", isChecked ? IN_EAR_MODE_OPEN : IN_EAR_MODE_CLOSE);
                    if (isChecked) {
                        SendCommand.getInstance().sendCommand("55aa4142430001");
                        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_IN_EAR_OPEN);
                    } else {
                        SendCommand.getInstance().sendCommand("55aa4142430000");
                        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_IN_EAR_CLOSE);
                    }
                } else {
                    // Clearing the flag here means only a single code-driven change is ignored.
                    isFirstSwitch1 = false;
                }
            }
        });

        // onClick routes these views by id.
        mBinding.tvBtnCustom.setOnClickListener(this);
        mBinding.llEqModule.setOnClickListener(this);
        mBinding.llCloseNoiseMode.setOnClickListener(this);
        mBinding.llFindHeadphones.setOnClickListener(this);
        mBinding.llSleepModel.setOnClickListener(this);
        mBinding.llOtherSettings.setOnClickListener(this);
        mBinding.clHeadphoneUpgrade.setOnClickListener(this);
    }

    public void unBindHeadset() {
        // The dialog is kept in the shared field, so a later connect success or reconnect check
        // dismisses it too.
        reConnectionTipDialog = new ReconnectionBottomTipDialog(this, "", StringUtils.getString(R.string.headphone_find_unbind_dev), UN_BIND_ARR, 1);
        reConnectionTipDialog.setCallBack(new ReconnectionBottomTipDialog.OnCommonBottomTipDialogCallBack() {
            @Override
            public void onSuccess() {
                //解除绑定
                String headset_sn = mHeadSetDeviceInfo.getSn();
                String mac = mHeadSetDeviceInfo.getMac();
                LogUtils.i(TAG, "headset_sn:" + headset_sn);
                LogUtils.i(TAG, "mac:" + mac);
                unBind(headset_sn, mac);
            }

            @Override
            public void onFail() {

            }
        });

        // Showing is skipped while the activity is finishing, since its window is going away.
        if (!isFinishing()) {
            reConnectionTipDialog.show();
        }

    }


    @Override
    public void onClick(View v) {
        // Each destination opens only when checkIsConnect passes. The upgrade page receives
        // mHeadSetUpdateInfo even while it is still null.
        switch (v.getId()) {
            case R.id.tv_btn_custom:
                if (checkIsConnect()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("headset_device_info", mHeadSetDeviceInfo);
                    Navigator.INSTANCE.start(context, GestureSettingsActivity.class, bundle);
                }
                break;
            case R.id.ll_other_settings:
                if (checkIsConnect()) {
                    Navigator.INSTANCE.start(context, MoreSettingActivity.class);
                }
                break;

            case R.id.cl_headphone_upgrade:
                if (checkIsConnect()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("headset_device_ota_info", mHeadSetUpdateInfo);
                    bundle.putSerializable("headset_device_info", mHeadSetDeviceInfo);
                    Navigator.INSTANCE.start(context, HeadPhoneUpDataUIActivity.class, bundle);
                }
                break;

            default:
                break;
        }
    }


    //观察者
    private void addObserver() {
        // Both observers are bound to this activity's lifecycle and are also removed explicitly in
        // onDestroy.
        HeadSetOtaUtil.getInstance().headSetUpdateInfoResult.observe(this, observer);
        HeadPhoneModuleUtils.getInstance().headSetInfoResult.observe(this, observerHeadSetDeviceInfo);
    }

    //移除观察者
    private void removerObserve() {
        HeadSetOtaUtil.getInstance().headSetUpdateInfoResult.removeObserver(observer);
        HeadPhoneModuleUtils.getInstance().headSetInfoResult.removeObserver(observerHeadSetDeviceInfo);
    }

    //升级检测类查询是否有新固件
    private final Observer<HeadSetUpdateInfo> observer = new Observer<HeadSetUpdateInfo>() {
        @Override
        public void onChanged(HeadSetUpdateInfo mHeadUpDateInfo) {
            // A null result is still stored, but the red point and button keep their current
            // visibility.
            mHeadSetUpdateInfo = mHeadUpDateInfo;
            if (mHeadSetUpdateInfo != null) {
                int visibility = mHeadSetUpdateInfo.hasNewVersion ? View.VISIBLE : View.GONE;
                mBinding.viewRedPoint.setVisibility(visibility);
                mBinding.tvGoOta.setVisibility(visibility);
            }
        }
    };

    //观察者耳机设备属性类
    private final Observer<HeadSetDeviceInfo> observerHeadSetDeviceInfo = new Observer<HeadSetDeviceInfo>() {
        @Override
        public void onChanged(HeadSetDeviceInfo headSetDeviceInfo) {
            // The received value replaces the extra even when it is null; a null value is only
            // logged.
            mHeadSetDeviceInfo = headSetDeviceInfo;
            if (mHeadSetDeviceInfo != null) {
                bluetoothName = mHeadSetDeviceInfo.getBluetoothName();
                mac = mHeadSetDeviceInfo.getMac();
                headsetSn = mHeadSetDeviceInfo.getSn();
                HeadPhoneModuleUtils.getInstance().showEdBleName(mBinding.mTopBar.getTvTitle(), bluetoothName, mHeadSetDeviceInfo.getMac());
                // showState reloads batteries, tiles and images from the new info.
                showState();
            } else {
                LogUtils.d(TAG, "headSetDeviceInfo =null");
            }
        }
    };


    /**
     * 是否符合连接要求：绑定设备是否与当前设备是同一个
     */
    private boolean checkIsConnect() {
        // Compares against the shown headset's mac, not just any connection. When it fails, an
        // open dialog is dismissed and a fresh reconnect dialog shown. The method returns false at
        // once, and the dialog's action runs later.
        boolean isConnected = DeviceManager.getInstance().isConnected(mHeadSetDeviceInfo.getMac());
        if (!isConnected) {
            if (reConnectionTipDialog != null && !isFinishing()) {
                reConnectionTipDialog.dismiss();
            }
            reConnectionTipDialog = new ReconnectionBottomTipDialog(this, "", StringUtils.getString(R.string.headphone_reconnect_content), RE_CONNECT_ARR, 1);
            reConnectionTipDialog.setCallBack(new ReconnectionBottomTipDialog.OnCommonBottomTipDialogCallBack() {
                @Override
                public void onSuccess() {
                    if (mHeadSetDeviceInfo == null) {
                        LogUtils.i(TAG, "headSetDeviceInfo==null");
                        return;
                    }
                    // Reconnect runs through several checks in order: BLE support, permission,
                    // then adapter state. When Bluetooth is off it only asks to turn it on and
                    // returns, so the user must tap again. The outcome comes back through the
                    // callback set in onResume.
                    if (!BleUtils.isSupportBle()) {
                        ToastUtils.showToast(StringUtils.getString(R.string.tip14));
                        return;
                    }
                    if (PermissionsManager.INSTANCE.checkPermission(PermissionGroup.BLE_PERMISSIONS)) {
                        if (!BleUtils.isBlueEnable()) {
                            BleUtils.openBle(context);
                            return;
                        }
                        String mac = mHeadSetDeviceInfo.getMac();
                        DeviceManager.getInstance().connectDevice(mac);
                    } else {
                        ToastUtils.showToast("permission denied");
                    }
                }

                @Override
                public void onFail() {

                }
            });

            if (!isFinishing()) {
                reConnectionTipDialog.show();
            }
        }

        return isConnected;
    }


    public void unBind(String headset_sn, String mac) {

        // Unbinds on the server by serial number. On success it posts the refresh event, removes
        // the local record by mac and closes the page; on error it shows a toast and the page
        // stays.
        new HeadSetBleNet().unBoundHeadSetDevice(headset_sn, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                //成功之后直接finish
                super.onSuccess(o);
                LogUtils.i("onSuccess");
                EventBus.getDefault().post(new BleResultEvent("通知更新连接记录列表"));
                HeadSetDeviceDao.removeDevice(mac);
                HeadSetSettingActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.i(TAG, "onFail");
                Toast.makeText(HeadSetSettingActivity.this, "解除绑定失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the observer and EventBus registration from initData.
        removerObserve();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread so each case can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleOrderEvent bleEvent) {
        LogUtils.i(TAG, "设置页面收到指令：" + bleEvent.getType());
        // Firmware version and OTA replies go to the update helper; this page stays registered while the firmware page is open.
        HeadSetOtaUtil.getInstance().handCommand(bleEvent);
        // The type is either a device command prefix or a text label posted from within the app.
        switch (bleEvent.getType()) {
            case "55aa41425200"://获取蓝牙名称成功能回调
                String value = bleEvent.getValue();
                LogUtils.i(TAG, "蓝牙名称获取成功能回调:>>>>>>>" + value);
                HeadPhoneModuleUtils.getInstance().saveEdBleNameByMac(value);
                // After the name is saved, the string sent here is the same one matched by the TWS
                // case below.
                SendCommand.getInstance().sendCommand("55aa41425c00");
                break;

            case "55aa41425900": {
                String inEarState = bleEvent.getValue(); //1是开，0是关；
                // CompoundButton only calls its listener when the checked state actually changes.
                // A device report that matches the current switch state therefore sends nothing
                // back.
                // A report that does change it is skipped once by the listener, so it is not echoed.
                isFirstSwitch1 = mBinding.switchInEar.isChecked() != inEarState.equals(IN_EAR_MODE_OPEN);
                mBinding.switchInEar.setChecked(inEarState.equals(IN_EAR_MODE_OPEN));
            }
            break;

            case "55aa41425c00": //耳机设置页面tws连接或者断开广播
                // The code is kept in twsType and then applied to the ear values.
                twsType = bleEvent.getValue();
                showEars(twsType);
                LogUtils.i(TAG, "TWS 连接状态>>>>" + twsType);
                break;

            case "更新耳机电量"://刷新耳机电量
                // All three strings must be decimal integers, or Integer.parseInt throws. They are
                // kept so showEars can restore an ear later. Example: left "80" gives left_dl "80"
                // and leftEarBattery 80.
                HeadSetDeviceInfo headSetDeviceInfo = bleEvent.getHeadSetDeviceInfo();
                left_dl = headSetDeviceInfo.getLeft_dl();
                leftEarBattery = Integer.parseInt(left_dl);
                right_dl = headSetDeviceInfo.getRight_dl();
                rightEarBattery = Integer.parseInt(right_dl);
                box_dl = headSetDeviceInfo.getBox_dl();
                headPhoneBoxBattery = Integer.parseInt(box_dl);
                showBattery();
                break;

            case "修改蓝牙名称成功更新页面":
                // Uses bluetoothName from the last device-info post.
                HeadPhoneModuleUtils.getInstance().showEdBleName(mBinding.mTopBar.getTvTitle(), bluetoothName, mHeadSetDeviceInfo.getMac());
                break;

            case "蓝牙耳机设置页面断开连接":
                // showState zeroes the batteries when nothing is connected, so the placeholders
                // appear.
                showState();
                break;

            default:
                break;
        }
    }

    /**
     * "0100" and "0101" keep both ear values, "0001" keeps only the left, and "0000" keeps only
     * the right. A zeroed side shows "--". Unknown codes leave both values unchanged before
     * the batteries are shown.
     */
    protected void showEars(String twsState) {
        switch (twsState) {
            case "0100":
            case "0101":
                // Parses the strings last stored by showState or the battery event. Example:
                // left_dl "70", right_dl "65" and code "0001" give 70 and 0, shown as "70%" and
                // "--".
                leftEarBattery = Integer.parseInt(left_dl);
                rightEarBattery = Integer.parseInt(right_dl);
                break;
            case "0001":
                leftEarBattery = Integer.parseInt(left_dl);
                rightEarBattery = 0;
                break;
            case "0000":
                leftEarBattery = 0;
                rightEarBattery = Integer.parseInt(right_dl);
                break;
            default:
                break;
        }
        showBattery();
    }

    /**
     * Last reported battery levels as strings. They start as "0", so a TWS report before any
     * battery report parses to 0 and shows "--". Only the battery event writes box_dl.
     */
    private String left_dl = "0";
    private String right_dl = "0";
    private String box_dl = "0";

}
