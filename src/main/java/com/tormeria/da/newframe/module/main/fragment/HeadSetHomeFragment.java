/*
 * Shows the user's bound headphone devices as a one-column list, keeps that list in step with the
 * server and a local store, and runs the scan, connect, rename, unbind and switch-to-watch flows
 * from it. initData registers with EventBus and calls getRecordDeviceList. The response replaces
 * mRecordList, may rewrite HeadSetDeviceDao, rebuilds the adapter through loadDevice and switches
 * between the empty and non-empty layouts. onResume installs a connection callback on
 * HeadPhoneBleManager that refetches the list on success and rebuilds the adapter on disconnect. A
 * successful unbind posts a BleResultEvent that also leads back to getRecordDeviceList, and
 * EventBus stays registered until onDestroy.
 */
package com.tormeria.da.newframe.module.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.common.util.CollectionUtils;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.BaseResult;
import com.tormeria.common.network.entity.headset.HeadSetDeviceInfo;
import com.tormeria.common.permissions.PermissionGroup;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.storage.HeadSetDeviceDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.HeadSetDeviceModel;
import com.tormeria.common.utils.BleUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentHeadsetHomeBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.module.login.ui.LoginActivity;
import com.tormeria.da.net.HeadSetBleNet;
import com.tormeria.da.newframe.module.event.BleOrderEvent;
import com.tormeria.da.newframe.module.event.BleResultEvent;
import com.tormeria.da.newframe.module.main.activity.HeadSetSettingActivity;
import com.tormeria.da.newframe.module.main.activity.ScanHeadSetDeviceActivity;
import com.tormeria.da.newframe.module.main.adapter.BleHeadSetDeviceAdapter;
import com.tormeria.da.newframe.module.main.device.SendCommand;
import com.tormeria.da.newframe.module.main.dialog.ConnectHeadSetSuccessDialog;
import com.tormeria.da.newframe.module.main.dialog.ReconnectionBottomTipDialog;
import com.tormeria.da.newframe.module.main.utils.ByteUtils;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneBleManager;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneModuleUtils;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneSateDialogUtils;
import com.tormeria.da.newframe.module.main.view.HomeTopDialog;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.RequestCodeFlagUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.dialog.CommonBottomTipDialog;
import com.tormeria.da.view.dialog.EditHeadPhoneBleNameDialog;
import com.tormeria.da.view.discover.ad.GridLayoutItemDecoration;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mBinding and mContext come from BaseFragment, and the view model type is left as the plain
 * BaseViewModel.
 */
public class HeadSetHomeFragment extends BaseFragment<BaseViewModel, FragmentHeadsetHomeBinding> {


    /**
     * Adapter callbacks index this field when they fire, not the list the adapter was built with.
     * Every path that replaces the field therefore calls loadDevice right afterwards.
     */
    public List<HeadSetDeviceInfo> mRecordList;
    private ReconnectionBottomTipDialog delHeadPhoneDialog;
    private final String TAG = "HeadSetHomeFragment";
    private CommonBottomTipDialog commonBottomTipDialog;
    /**
     * Kept so that a new reconnect prompt can dismiss the previous one, and so the connect-success
     * callback can close it.
     */
    private ReconnectionBottomTipDialog reConnectionTipDialog;
    /**
     * Stays null until the first loadDevice, and each later loadDevice replaces it with a new
     * instance.
     */
    private BleHeadSetDeviceAdapter bleHeadSetDeviceAdapter;

    @Override
    public void initData() {
        // The list must exist before getRecordDeviceList runs, because that method calls size() on
        // it first.
        mRecordList = new ArrayList<>();
        // onBleEvent(BleResultEvent) is sticky, so registering delivers the last such event at
        // once. If that event is the list-refresh type, it starts a second fetch alongside the one
        // below.
        EventBus.getDefault().register(this);
        getRecordDeviceList();
    }

    /**
     * Called after every fetch outcome; with zero records only the placeholder layout is visible,
     * otherwise only the list layout.
     */
    private void showHeadphoneList() {
        if (mRecordList.size() > 0) {
            mBinding.llNotData.setVisibility(View.GONE);
            mBinding.llHaveData.setVisibility(View.VISIBLE);
        } else {
            mBinding.llNotData.setVisibility(View.VISIBLE);
            mBinding.llHaveData.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        // A span count of 1 makes the grid a single column of device rows.
        mBinding.rcHeadset.setLayoutManager(new GridLayoutManager(mContext, 1));
        mBinding.rcHeadset.addItemDecoration(new GridLayoutItemDecoration(1, 0, true));
        mBinding.ivHomeMore.setOnClickListener(this::onViewClicked);
        mBinding.clAddDevice.setOnClickListener(this::onViewClicked);
        mBinding.tvAddHeadphoneDevice.setOnClickListener(this::onViewClicked);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The callback is installed again on every resume, so this fragment's handlers are the
        // ones in use whenever it returns to the foreground.
        HeadPhoneBleManager.getInstance().setConnectBlueCallBack(new HeadPhoneBleManager.ConnectBlueCallBack() {
            @Override
            public void onHeadPhoneStartConnect() {
                HeadPhoneSateDialogUtils.getInstance().closeDialog();
                // The last argument picks which state dialog appears: 1 is used when a connection
                // starts and 3 when one fails.
                HeadPhoneSateDialogUtils.getInstance().showCurrentDialog(getContext(), getActivity(), 1);
            }

            @Override
            public void onHeadPhoneConnectSuccess(HeadSetDeviceInfo info) {
                LogUtils.d(TAG, "onHeadPhoneConnectSuccess:首页耳机连接成功>>>>>>>>>>>");
                if (mRecordList.size() > 0) {
                    mRecordList.clear();
                }
                //连接成功就刷新一次
                getRecordDeviceList();
                //去结束所有弹窗
                HeadPhoneModuleUtils.getInstance().dismissReConnectDialog(reConnectionTipDialog);
                HeadPhoneSateDialogUtils.getInstance().closeDialog();
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_PAIR_SUCCESS_DIALOG);
                //显示连接成功弹窗
                ConnectHeadSetSuccessDialog connectHeadSetSuccessDialog = new ConnectHeadSetSuccessDialog(getContext(), info, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new BleResultEvent("通知刷新设备连接状态"));
                        EventBus.getDefault().post(new BleOrderEvent("蓝牙耳机设置页连接成功"));
                    }
                });
                connectHeadSetSuccessDialog.showDialog();
            }

            @Override
            public void onHeadPhoneConnectFail(String bleMac) {
                HeadPhoneSateDialogUtils.getInstance().closeDialog();
                // The MAC is set before showCurrentDialog runs, so the value is already in place
                // when the failure dialog is built.
                HeadPhoneSateDialogUtils.getInstance().setBleMac(bleMac);
                HeadPhoneSateDialogUtils.getInstance().showCurrentDialog(getContext(), getActivity(), 3);
            }

            @Override
            public void onHeadPhoneDisConnect() {
                LogUtils.d(TAG, "onDisConnect:首页耳机断链>>>>>>>>>>>");
                //去结束所有弹窗
                HeadPhoneSateDialogUtils.getInstance().closeDialog();
                // Rebuilds the adapter over the current mRecordList instead of fetching from the
                // server again.
                loadDevice();
            }
        });
        // Redraws the existing rows when the page comes back, without a server round trip.
        if (bleHeadSetDeviceAdapter != null)
            bleHeadSetDeviceAdapter.notifyDataSetChanged();
        // The page-start event is sent here and again when the fragment is unhidden, and the
        // page-end event when it is hidden. This way show/hide switches inside the same activity
        // are counted as well as resumes.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_EAR_HOME);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            PageEventManager.get().onPageEnd(PageEventConstants.PAGE_EAR_HOME);
        } else {
            PageEventManager.get().onPageStart(PageEventConstants.PAGE_EAR_HOME);
        }
    }

    /**
     * A fresh adapter is created on every call so that it wraps whichever list object mRecordList
     * holds now. Any exception while building it is caught and reported with a toast asking the
     * user to add the device again.
     */
    public void loadDevice() {
        try {
            bleHeadSetDeviceAdapter = new BleHeadSetDeviceAdapter(mContext, mRecordList, new BleHeadSetDeviceAdapter.OnHeadSetDeviceAdapterCallBack() {
                @Override
                public void onClickItem(int position) {
                    LogUtils.i(TAG, "-------position:" + mRecordList.get(position).toString());
                    Bundle bundle = new Bundle();
                    // The whole record is passed as a Serializable under this key for the settings
                    // screen to read.
                    bundle.putSerializable("headset_device_info", mRecordList.get(position));
                    Navigator.INSTANCE.start(mContext, HeadSetSettingActivity.class, bundle);
                }
            }, new BleHeadSetDeviceAdapter.OnHeadDelSetDeviceCallBack() {
                @Override
                public void onDelItem(int position) {
                    delHeadPhone(mRecordList.get(position));
                }
            }, new BleHeadSetDeviceAdapter.OnHeadReConnectSetDeviceCallBack() {
                @Override
                public void onReConnectItem(int position) {
                    // Only the MAC is passed on. showReConnectDialog does nothing when that device
                    // is already connected.
                    showReConnectDialog(mRecordList.get(position).getMac());
                }
            }, new BleHeadSetDeviceAdapter.OnHeadEdNameCallBack() {
                @Override
                public void onEdNameItem(int position) {
                    showEditBleNameDialog(getActivity(), mRecordList.get(position).getMac());
                }
            });
            mBinding.rcHeadset.setAdapter(bleHeadSetDeviceAdapter);
        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(getActivity(), "异常，请重新添加设备", Toast.LENGTH_SHORT).show();
        }
    }

    //耳机名称编辑
    public void showEditBleNameDialog(Activity mActivity, String mac) {
        EditHeadPhoneBleNameDialog dialog = new EditHeadPhoneBleNameDialog(mActivity, StringUtils.getString(R.string.headphone_the_ble_name_title), StringUtils.getString(R.string.ke_21_8_25_9), null);
        dialog.setCallBack(new EditHeadPhoneBleNameDialog.OnCommonEditDialogCallBack() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String name) {
                if (name.isEmpty()) {
                    ToastUtils.showToast(StringUtils.getString(R.string.tip9));
                } else {
                    // The limit applies to UTF-8 bytes, not characters. Thirty-two ASCII letters
                    // pass, but twelve CJK characters at 3 bytes each make 36 bytes and are
                    // rejected.
                    byte[] nameByteArr = name.getBytes(StandardCharsets.UTF_8);
                    int list_length = nameByteArr.length;
                    if (list_length > 32) {
                        ToastUtils.showToast(StringUtils.getString(R.string.headphone_erro_the_ble_name));
                        return;
                    }
                    // When this device is not connected, nothing is sent, saved or posted, and the
                    // dialog is left as it is.
                    if (DeviceManager.getInstance().isConnected(mac)) {
                        String name_length_hex = ByteUtils.byteToHex(list_length);
                        String name_hex = ByteUtils.bytesToHexString(nameByteArr);
                        // The command is a fixed hex prefix, then the byte count, then the name
                        // bytes, all as hex text. For "abc", the length part encodes 3 and the
                        // name part holds the three bytes of a, b and c.
                        String editBleNameCode = "55aa414249" + name_length_hex + name_hex;
                        SendCommand.getInstance().sendCommand(editBleNameCode);
                        // The saved name and the refresh event follow straight after sending,
                        // without waiting for any reply from the device. The event makes
                        // onBleEvent(BleOrderEvent) redraw the adapter.
                        HeadPhoneModuleUtils.getInstance().saveEdBleNameByMac(name);
                        EventBus.getDefault().post(new BleOrderEvent("修改蓝牙名称成功更新页面"));
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * The unbind request is made only when the user confirms in this dialog; choosing the other
     * option does nothing.
     */
    private void delHeadPhone(HeadSetDeviceInfo headSetDeviceInfo) {
        delHeadPhoneDialog = new ReconnectionBottomTipDialog(mContext, "", StringUtils.getString(R.string.headphone_find_unbind_dev), HeadSetSettingActivity.UN_BIND_ARR, 1);
        delHeadPhoneDialog.setCallBack(new ReconnectionBottomTipDialog.OnCommonBottomTipDialogCallBack() {
            @Override
            public void onSuccess() {
                //确认解除绑定
                String sn = headSetDeviceInfo.getSn();
                String mac = headSetDeviceInfo.getMac();
                LogUtils.i(TAG, "headset_sn:" + sn);
                LogUtils.i(TAG, "mac:" + mac);
                unBind(sn, mac);
            }

            @Override
            public void onFail() {

            }
        });
        delHeadPhoneDialog.show();
    }

    /**
     * The server unbind happens first. Disconnecting, posting the refresh event and removing the
     * device from HeadSetDeviceDao happen only after it succeeds. On error, the connection, the
     * stored device and the list are all left unchanged.
     */
    public void unBind(String sn, String mac) {
        HeadSetBleNet headPhoneBleNet = new HeadSetBleNet();
        headPhoneBleNet.unBoundHeadSetDevice(sn, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                LogUtils.i(TAG, "onSuccess");
                DeviceManager.getInstance().disconnectDevice(mac);
                // This event reaches onBleEvent(BleResultEvent) here, which refetches the whole
                // list from the server.
                EventBus.getDefault().post(new BleResultEvent("通知更新连接记录列表"));
                HeadSetDeviceDao.removeDevice(mac);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.i(TAG, "onFail");
                Toast.makeText(mContext, "解除绑定失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Does nothing for a device that is already connected. Otherwise it dismisses any earlier
     * reconnect prompt, so at most one is open.
     */
    private void showReConnectDialog(String bleMac) {
        if (!DeviceManager.getInstance().isConnected(bleMac)) {
            if (reConnectionTipDialog != null) {
                reConnectionTipDialog.dismiss();
            }
            reConnectionTipDialog = new ReconnectionBottomTipDialog(getContext(), "", StringUtils.getString(R.string.headphone_reconnect_content), HeadSetSettingActivity.RE_CONNECT_ARR, 1);
            reConnectionTipDialog.setCallBack(new ReconnectionBottomTipDialog.OnCommonBottomTipDialogCallBack() {
                @Override
                public void onSuccess() {
                    // The checks run in order: MAC present, BLE supported, permission granted,
                    // Bluetooth on. The first one that fails ends the attempt.
                    if (TextUtils.isEmpty(bleMac)) {
                        LogUtils.i(TAG, "headSetDeviceInfo==null");
                        return;
                    }
                    if (!BleUtils.isSupportBle()) {
                        ToastUtils.showToast(StringUtils.getString(R.string.tip14));
                        return;
                    }
                    if (!PermissionsManager.INSTANCE.checkPermission(PermissionGroup.BLE_PERMISSIONS)) {
                        ToastUtils.showToast("permission denied");
                        return;
                    }
                    if (!BleUtils.isBlueEnable()) {
                        // After asking for Bluetooth to be turned on, it returns without
                        // connecting, so the user has to confirm the prompt again.
                        BleUtils.openBle(mContext);
                        return;
                    }
                    DeviceManager.getInstance().connectDevice(bleMac);
                }

                @Override
                public void onFail() {

                }
            });
            reConnectionTipDialog.show();
        }
    }

    /**
     * Both add-device views lead to the same gated scan flow, plus an analytics event.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_add_device:
            case R.id.tv_add_headphone_device:
                scanDevice();
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_HOME_ADD_DEVICE);
                break;
            case R.id.ivHomeMore:
                rightTitleMean();
                break;
            default:
                break;
        }
    }

    /**
     * Menu positions come from the order of the two add calls below. Position 0 is add device and
     * position 1 is switch to watch, so reordering the adds changes what each switch case does.
     */
    public void rightTitleMean() {

        List<HomeTopDialog.MenuBean> menuList = new ArrayList<>(); // 菜单
        menuList.add(new HomeTopDialog.MenuBean(StringUtils.getString(R.string.device_tianjiashebei), R.drawable.icon_dialog_add));
        menuList.add(new HomeTopDialog.MenuBean(StringUtils.getString(R.string.headphone_switch_to_watch), R.drawable.icon_dialog_switch));

        new HomeTopDialog(mContext, menuList, new HomeTopDialog.OnHomeTopDialogCallBack() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        scanDevice();
                        break;
                    case 1:
                        String[] arr = {StringUtils.getString(R.string.help_quxiao), StringUtils.getString(R.string.qinyou_queding)};
                        CommonBottomTipDialog commonBottomTipDialog = new CommonBottomTipDialog(mContext, "", StringUtils.getString(R.string.headphone_switch_to_watch_hint), arr);
                        commonBottomTipDialog.setCallBack(new CommonBottomTipDialog.OnCommonBottomTipDialogCallBack() {
                            @Override
                            public void onFail() {
                                commonBottomTipDialog.dismiss();
                            }

                            @Override
                            public void onSuccess() {
                                // Clears the headset flag and disconnects before opening
                                // MainActivity. Finishing the host activity keeps back navigation
                                // from returning to this page.
                                AppConfigManager.setHeadset(false);
                                DeviceManager.getInstance().disconnectDevice();
                                Navigator.INSTANCE.start(mContext, MainActivity.class);
                                getActivity().finish();
                            }
                        });
                        commonBottomTipDialog.show();
                        break;
                    default:
                }
            }
        }).showMenuDialog();
    }

    /**
     * The gates run in order: login, location services, BLE support, Bluetooth permission,
     * Bluetooth enabled. The first gate that fails handles the user and returns, and only when all
     * pass does the scan screen open.
     */
    public void scanDevice() {

        if (!UserDao.hasLogin()) {
            Navigator.INSTANCE.start(mContext, LoginActivity.class);
            return;
        }
        if (!CommonUtil.isOpenGPS(mContext)) {
            // Type 3 makes the dialog's confirm button open the system location settings.
            showCommonBottomTipDialog(StringUtils.getString(R.string.tip32), StringUtils.getString(R.string.tip_0925_1), new String[]{StringUtils.getString(R.string.tip40), StringUtils.getString(R.string.tip33)}, 3, null);
            return;
        }
        if (!BleUtils.isSupportBle()) {
            ToastUtils.showToast(StringUtils.getString(R.string.tip14));
            return;
        }
        if (!PermissionsManager.INSTANCE.checkPermission(PermissionGroup.BLE_PERMISSIONS)) {
            ToastUtils.showToast("permission denied");
            return;
        }
        if (!BleUtils.isBlueEnable()) {
            BleUtils.openBle(mContext);
            return;
        }
        Navigator.INSTANCE.start(mContext, ScanHeadSetDeviceActivity.class);
    }


    /**
     * Replaces any previous dialog held in the field, dismissing it first. Only type 3 gives the
     * confirm button an action; cancel does nothing.
     */
    public void showCommonBottomTipDialog(String title, String content, String[] arr, int type, Object object) {
        if (commonBottomTipDialog != null) {
            commonBottomTipDialog.dismiss();
        }
        commonBottomTipDialog = new CommonBottomTipDialog(mContext, title, content, arr);
        commonBottomTipDialog.setCallBack(new CommonBottomTipDialog.OnCommonBottomTipDialogCallBack() {
            @Override
            public void onSuccess() {
                if (type == 3) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, RequestCodeFlagUtils.GPS_REQUEST_CODE);
                }
            }

            @Override
            public void onFail() {

            }
        });
        commonBottomTipDialog.show();
    }


    /**
     * There are three outcomes. A successful non-empty response replaces the list and rewrites the
     * local store. A failed or empty response shows an empty list and leaves the store untouched.
     * A network error falls back to the devices saved in the store.
     */
    public void getRecordDeviceList() {
        // Clearing this list also empties the list the current adapter shows, so the adapter is
        // told and the rows disappear until the response arrives and loadDevice() runs again.
        if (mRecordList.size() > 0) {
            mRecordList.clear();
        }
        if (bleHeadSetDeviceAdapter != null)
            bleHeadSetDeviceAdapter.notifyDataSetChanged();

        HeadSetBleNet headPhoneBleNet = new HeadSetBleNet();
        headPhoneBleNet.getRecordDeviceList(new BaseObserver<List<HeadSetDeviceInfo>>() {
            @Override
            public void onNext(BaseResult<List<HeadSetDeviceInfo>> listBaseResult) {
                if (listBaseResult.isSuccess() && !CollectionUtils.isEmpty(listBaseResult.data())) {
                    List<HeadSetDeviceInfo> data = listBaseResult.data();
                    // The response list object itself becomes mRecordList, and loadDevice then
                    // wraps it in a new adapter.
                    mRecordList = data;
                    // The store is emptied and refilled one record at a time, so it matches the
                    // server. For example, if the server returns two devices, the store ends up
                    // holding just those two, whatever it held before.
                    HeadSetDeviceDao.removeAllDevice();
                    for (int i = 0; i < mRecordList.size(); i++) {
                        HeadSetDeviceModel headPhoneModel = new HeadSetDeviceModel();
                        headPhoneModel.setDeviceName(mRecordList.get(i).getBluetoothName());
                        headPhoneModel.setDeviceMac(mRecordList.get(i).getMac());
                        headPhoneModel.setHeadset_sn(mRecordList.get(i).getSn());//获取sn
                        headPhoneModel.setMainImg(mRecordList.get(i).getMainImg());
                        headPhoneModel.setBoxImg(mRecordList.get(i).getBoxImg());
                        headPhoneModel.setEntiretyImg(mRecordList.get(i).getEntiretyImg());
                        HeadSetDeviceDao.addHeadSetDevice(headPhoneModel);
                    }
                    loadDevice();
                    showHeadphoneList();
                } else {
                    LogUtils.i(TAG, "getRecordDeviceList 云测没有连接列表");
                    // A fresh empty list is used here, and HeadSetDeviceDao is not cleared.
                    mRecordList = new ArrayList<>();
                    loadDevice();
                    showHeadphoneList();
                }
            }

            @Override
            public void onError(Throwable e) {
                // When offline, this shows the devices saved by the last successful fetch.
                mRecordList = HeadPhoneModuleUtils.getInstance().toHeadSetDevsBackFormDb();
                loadDevice();
                showHeadphoneList();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy");
        // Pairs with the registration in initData, so events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery means a refresh request posted before registration is still handled once
     * registration happens. Only the list-refresh type triggers anything here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleResultEvent event) {
        LogUtils.i(TAG, "消息处理指令：" + event.getType());
        switch (event.getType()) {
            case "通知更新连接记录列表":
                getRecordDeviceList();
                break;
            default:
                break;
        }
    }

    /**
     * This handler is not sticky, so it receives only events posted while the fragment is
     * registered. Only the rename-refresh type posted by showEditBleNameDialog redraws the
     * adapter; the other two only log.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleOrderEvent event) {
        switch (event.getType()) {
            case "修改蓝牙名称成功更新页面":
                bleHeadSetDeviceAdapter.notifyDataSetChanged();
                break;
            case "修改蓝牙名称成功":
                LogUtils.i(TAG, "蓝牙名称成功");
                break;
            case "修改蓝牙名称失败":
                LogUtils.i(TAG, "蓝牙名称失败");
                break;
            default:
        }
    }
}
