/*
 * Shared base for device-home fragments. It keeps a list of the user's devices in step with
 * storage, the server and the Bluetooth connection state. Taps to connect or add a device pass
 * through BLE support, permission, Bluetooth and location checks. initData registers for EventBus
 * events and device state changes, and onDestroy removes both registrations. loadData shows stored
 * devices and, when logged in, fetches the server list; every list rebuild goes through setDevice,
 * so initViews must have created mList and a subclass must have set adapter first. Subclasses
 * supply the market lists, the view state and unbinding.
 */
package com.tormeria.da.view.device.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.permissions.PermissionGroup;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.HomeCardManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.common.temp.TimerUtils;
import com.tormeria.common.utils.BleUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.da.R;
import com.tormeria.da.biz.IntegralTaskBiz;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.entity.other.DeviceDialModel;
import com.tormeria.da.model.event.BleDeviceBatteryEvent;
import com.tormeria.da.model.event.GetBleDataOver;
import com.tormeria.da.model.event.RefreshDeviceEvent;
import com.tormeria.da.module.login.ui.LoginActivity;
import com.tormeria.da.net.BleNet;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.device.DeviceBindHelper;
import com.tormeria.da.view.dialog.AddDeviceBizDialog;
import com.tormeria.da.view.dialog.CommonBottomTipDialog;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.da.view.dialog.LoadingDialog;
import com.tormeria.module.device.data.BleDevice;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract  class BaseDeviceFragment<VM extends BaseViewModel,VB extends ViewBinding> extends BaseFragment<VM,VB> implements MineDeviceAdapter.OnMineDeviceAdapterCallBack{
    /**
     * Never assigned here; a subclass must set it before setDevice, onBleDeviceBatteryEvent or
     * onHiddenChanged run, since each of them calls it.
     */
    MineDeviceAdapter adapter;
    /**
     * setDevice clears and refills this same instance rather than replacing it.
     */
    List<DeviceModel> mList;
    /**
     * Holds the bottom tip dialog now shown, so that opening a new one can dismiss the previous
     * one first.
     */
    private CommonBottomTipDialog commonBottomTipDialog;
    /**
     * Cleared to null on every device state change; it is not set anywhere in this class.
     */
    public DeviceDialModel deviceDialModel;
    @Override
    public void initData() {
        // Both registrations are undone in onDestroy.
        EventBus.getDefault().register(this);
        DeviceManager.getInstance().registerStateChangeListener(mStateListener);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Must run before loadData, because setDevice clears and refills this list.
        mList = DeviceDao.getDeviceList();
    }

    @Override
    public void loadData() {
        super.loadData();
        setViewStatus();
        // Logged out: setDevice(null) reduces the list to the add-device placeholder, and only the
        // market list is requested.
        if(!UserDao.hasLogin()){
            //未登录状态
            setDevice(null);
            getMarketList();
            return;
        }
        //已登录
        setDevice(DeviceDao.getDeviceList());
        getMarketList();
        getApplicationMarketList();
        getUserDeviceList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding restarts on every resume with the shared callback, which refreshes the list on
        // success.
        DeviceBindHelper.getInstance().startBind(mBindCallback);
    }

    /**
     * 获取当前用户的所有设备
     */
    private void getUserDeviceList(){
        BleNet bleNet = new BleNet();
        // On success the server list is stored and the first device becomes last-used if no last
        // MAC was saved yet. Integral task 2 is then marked done. The list is redrawn from
        // DeviceDao rather than from the response. An empty response stores nothing but still
        // redraws.
        bleNet.getUserDeviceList(new BaseObserver<List<DeviceModel>>() {
            @Override
            public void onFail(int code, String msg) {
                // On failure only the message is shown; the displayed list keeps its stored
                // contents.
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(List<DeviceModel> deviceModels) {
                if(!deviceModels.isEmpty()){
                    DeviceDao.addDevice(deviceModels);
                    if(TextUtils.isEmpty(DeviceDao.getLastDeviceMac())){
                        DeviceDao.saveLastDeviceMac(deviceModels.get(0).getMac());
                    }
                    //积分任务完成
                    IntegralTaskBiz.integralTaskDone(2);
                }
                setDevice(DeviceDao.getDeviceList());
            }
        });
    }
    @Override
    public void onClickDevice(DeviceModel deviceModel) {
        // While logged out, a tap on any item opens login instead.
        if (!UserDao.hasLogin()){
            Navigator.INSTANCE.start(getActivity(), LoginActivity.class);
            return;
        }
        // Only adapter type 2, the placeholder that setDevice inserts into an empty list, has an
        // action; taps on other types are ignored.
        switch (deviceModel.getAdapterType()) {
            case 2:
                addDevice();
                break;
        }
    }

    @Override
    public void onClickConnect(DeviceModel deviceModel) {
        if(!BleUtils.isSupportBle()){
            ToastUtils.showToast(StringUtils.getString(R.string.tip14));
            return;
        }
        // A tap on a device that is already connected does nothing.
        if(DeviceManager.getInstance().isConnected(deviceModel.getMac())){
            return;
        }
        // Kept so that a RESULT_OK for request code 10010 in onActivityResult can run this connect
        // again.
        pendingConnectDeviceModel = deviceModel;
        PermissionsManager.INSTANCE.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                // If Bluetooth is off, the user is only asked to turn it on; no connect is
                // attempted, so the tap must be repeated.
                if(!BleUtils.isBlueEnable()){
                    BleUtils.openBle(mContext);
                    return;
                }
                LoadingDialog.showLoading(mContext, StringUtils.getString(R.string.tip24),true);
                DeviceManager.getInstance().connectDevice(deviceModel.getMac());
            }
            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(mContext,null);
            }
        },PermissionGroup.BLE_PERMISSIONS);
    }
    /**
     * The caller's list is sorted in place and copied into mList. Example: stored devices A, B, C
     * with C as the last MAC are shown as C, B, A. A null or empty input leaves only a
     * DeviceModel(2) placeholder.
     */
    private void setDevice(List<DeviceModel> dataList){
        mList.clear();
        if(dataList != null){
            sortList(dataList);
            mList.addAll(dataList);
        }
        if(mList.isEmpty()){
            //没有可连接设备，则添加提示(添加设备)
            mList.add(new DeviceModel(2));
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * This swaps rather than moves: the last-used device trades places with the first entry, and
     * all other entries keep their positions. Nothing changes if no last MAC is stored or no entry
     * matches it; only the first match counts.
     */
    private void sortList(List<DeviceModel> dataList) {
        String mac = DeviceDao.getLastDeviceMac();
        if(TextUtils.isEmpty(mac)){
            return;
        }
        DeviceModel targetModel = null;
        for (DeviceModel dm:dataList) {
            if(mac.equals(dm.getMac())){
                targetModel = dm;
                break;
            }
        }
        //上次连接的设备排在第一位
        if(targetModel != null){
            Collections.swap(dataList,dataList.indexOf(targetModel),0);
        }
    }

    /**
     * 点击添加设备
     */
    public void addDevice(){
        // Checks run in this order: BLE support, permissions, location services, then Bluetooth
        // on; the first check that fails stops the flow with a prompt.
        if(!BleUtils.isSupportBle()){
            ToastUtils.showToast(StringUtils.getString(R.string.tip14));
            return;
        }
        PermissionsManager.INSTANCE.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                if (CommonUtil.isOpenGPS(mContext)) {
                    if(!BleUtils.isBlueEnable()){
                        BleUtils.openBle(mContext);
                        return;
                    }
                    // An existing connection is dropped first, and the add dialog opens only after
                    // a 2000 ms loading pause.
                    if(DeviceManager.getInstance().isConnected()){
                        DeviceManager.getInstance().disconnectDevice();
                        LoadingDialog.showLoading(mContext, StringUtils.getString(R.string.tip46));
                        new Handler().postDelayed(() -> {
                            LoadingDialog.dismissLoading();
                            AddDeviceBizDialog.openCommon(mContext,getActivity());
                        }, 2000);
                    }else {
                        AddDeviceBizDialog.openCommon(mContext,getActivity());
                    }
                }else {
                    //没有打开 gps
                    showCommonBottomTipDialog(StringUtils.getString(R.string.tip32),
                            StringUtils.getString(R.string.tip_0925_1), new String[]{StringUtils.getString(R.string.tip40), StringUtils.getString(R.string.tip33)}, 3);
                }
            }
            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(mContext,null);
            }
        },PermissionGroup.BLE_PERMISSIONS);
    }

    /**
     * Passes the fragment context and no activity, so the settings screen is launched from
     * getActivity().
     */
    public void showCommonBottomTipDialog(String title,String tip,String[] buttonText,int type){
        showCommonBottomTipDialog(mContext,title,tip,buttonText,type,null);
    }
    /**
     * type selects the confirm action: 2 unbinds the connected device through the subclass, 3
     * opens location settings, and any other value only closes the dialog. A non-null obj is cast
     * to Activity, so it must be one.
     */
    public void showCommonBottomTipDialog(Context context,String title,String tip,String[] buttonText,int type,Object obj) {
        // Only one dialog is kept at a time; any earlier one is dismissed before it is replaced.
        if(commonBottomTipDialog != null){
            commonBottomTipDialog.dismiss();;
        }
        commonBottomTipDialog = new CommonBottomTipDialog(context,title,tip,buttonText);
        commonBottomTipDialog.setCallBack(new CommonBottomTipDialog.OnCommonBottomTipDialogCallBack() {
            @Override
            public void onSuccess() {
                if(type == 2){
                    //解绑
                    DeviceModel deviceModel = getDeviceModel();
                    // With no connected device, or no stored record for it, there is nothing to
                    // unbind.
                    if(deviceModel == null){
                        return;
                    }
                    untieDevice(deviceModel);
                }else if(type == 3){
                    //打开 gps
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    Activity activity = getActivity();
                    ((Activity)(obj!=null?obj:activity)).startActivityForResult(intent, 10006);
                }
            }

            @Override
            public void onFail() {

            }
        });
        commonBottomTipDialog.show();
    }
    /**
     * 解绑
     */
    public abstract void untieDevice(DeviceModel deviceModel);
    /**
     * Looks up the stored record by the connected device's MAC. Returns null when nothing is
     * connected; otherwise returns whatever DeviceDao.getDevice gives for that MAC.
     */
    public DeviceModel getDeviceModel(){
        BleDevice bleDevice = DeviceManager.getInstance().getConnectedDevice();
        if(bleDevice == null){
            return null;
        }
        return DeviceDao.getDevice(bleDevice.getMac());
    }
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onTimeOutEvent(GetBleDataOver event){
        setViewStatus();
    }
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onRefreshDeviceEvent(RefreshDeviceEvent event){
        List<DeviceModel> dataList = DeviceDao.getDeviceList();
        if(CollectionUtils.isEmpty(dataList)){
            DeviceDao.clearLastMac();
        }else {
            DeviceDao.saveLastDeviceMac(dataList.get(0).getMac());
        }
        setDevice(dataList);
        setViewStatus();
        getMarketList();
        getApplicationMarketList();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleDeviceBatteryEvent(BleDeviceBatteryEvent tEvent) {
        // Redraws only the first row of adapter type 1 whose MAC equals the event's MAC;
        // placeholder rows are skipped.
        int size = mList.size();
        for (int i=0;i<size;i++) {
            if(mList.get(i).getAdapterType() == 1 && mList.get(i).getMac().equals(tEvent.getMac())){
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }
    public abstract void getMarketList();
    public abstract void getApplicationMarketList();
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10006: once location is on, a 1000 ms loading pause passes and addDevice restarts from
        // its first check. 10010 retries the pending connect and 10012 retries addDevice on
        // RESULT_OK. RESULT_CANCELED shows the permission tip, and other result codes do nothing.
        if(requestCode == 10006){
            //打开gps权限
            if(CommonUtil.isOpenGPS(mContext)){
                LoadingDialog.showLoading(mContext);
                TimerUtils.INSTANCE.postDelay(() -> {
                    LoadingDialog.dismissLoading();
                    addDevice();
                },1000);
            }
        }else if(requestCode == 10010){
            if(resultCode == Activity.RESULT_OK){
               onClickConnect(pendingConnectDeviceModel);
            }else if(resultCode == Activity.RESULT_CANCELED){
                CommonTipDialog.showPermissionsTip(mContext,null);
            }
        }else if(requestCode == 10012){
            if(resultCode == Activity.RESULT_OK){
                addDevice();
            }else if(resultCode == Activity.RESULT_CANCELED){
                CommonTipDialog.showPermissionsTip(mContext,null);
            }
        }
    }


    /**
     * Every state change drops the dial model and rebuilds the list. Only on connect are the
     * markets reloaded and binding restarted, and the current device's support list is saved to
     * the home cards under its MAC.
     */
    private final  DeviceStateListener mStateListener = new DeviceStateListener() {
        @Override
        public void onStateChange(DeviceState deviceState) {
            setViewStatus();
            deviceDialModel = null;
            List<DeviceModel> dataList = DeviceDao.getDeviceList();
            setDevice(dataList);
            if(deviceState.getState() == DeviceState.STATE_CONNECTED){
                getMarketList();
                getApplicationMarketList();
                DeviceBindHelper.getInstance().startBind(mBindCallback);
                DeviceModel deviceModel = DeviceDao.getCurrentDevice();
                HomeCardManager.getInstance().connectSave(deviceModel.getMac(), HomeCardManager.convertSupportList(deviceModel.getSupportList()));
            }
        }
    };
    public abstract void setViewStatus();
    /**
     * On success the view state and the list are refreshed from storage.
     */
    private final DeviceBindHelper.OnBindCallback mBindCallback = new DeviceBindHelper.OnBindCallback() {
        @Override
        public void onSuccess() {
            setViewStatus();
            setDevice(DeviceDao.getDeviceList());
        }
        @Override
        public void onFail(String msg) {
            if(TextUtils.isEmpty(msg)){
                ToastUtils.showToast(StringUtils.getString(R.string.license_is_not_msg,msg));
            }
        }
    };
    /**
     * The last device passed to onClickConnect that was not already connected; null until then.
     */
    private DeviceModel pendingConnectDeviceModel;

    public abstract void showMarketList();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Nothing happens on hide; every time the fragment is shown again, all rows are redrawn.
        if(hidden){
            return;
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in initData, so no further events or state changes reach
        // this fragment.
        DeviceManager.getInstance().unregisterStateChangeListener(mStateListener);
        EventBus.getDefault().unregister(this);
    }
}
