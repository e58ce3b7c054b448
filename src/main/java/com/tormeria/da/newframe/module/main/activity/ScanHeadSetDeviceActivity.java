/*
 * Searches for nearby headsets of the models the server lists for the user, and lets the user
 * connect to one. loadData fetches that list, and its Bluetooth names drive a scan through
 * DeviceManager. Each hit is matched back against the list by name and added to
 * mHeadPhoneScanDevBeans, which feeds the adapter. Tapping a row starts a connection and stops the
 * scan. After that, callbacks from HeadPhoneBleManager drive the status dialogs and, on success, a
 * dialog that opens HeadSetSettingActivity. HeadPhoneConstants.IS_SEARCH_PAGE stays true from
 * initViews until onDestroy, which also stops the scan and unregisters from EventBus.
 */
package com.tormeria.da.newframe.module.main.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.device.HeadsetDeviceList;
import com.tormeria.common.network.entity.headset.HeadSetDeviceInfo;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogAddHeadsetDeviceBinding;
import com.tormeria.commponent.module.device.ScanDevice;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.device.DeviceScanCallback;
import com.tormeria.da.device.DeviceScanResult;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.net.HeadSetBleNet;
import com.tormeria.da.newframe.module.event.BleResultEvent;
import com.tormeria.da.newframe.module.main.adapter.HeadSetDialogAdapter;
import com.tormeria.da.newframe.module.main.dialog.ConnectHeadSetSuccessDialog;
import com.tormeria.da.newframe.module.main.model.HeadPhoneScanDevBean;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneBleManager;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneSateDialogUtils;
import com.tormeria.da.remote.HeadPhoneConstants;
import com.tormeria.da.util.StringUtils;
import com.tormeria.module.device.BleManager;
import com.tormeria.module.device.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：搜索界面
 */
public class ScanHeadSetDeviceActivity extends BaseActivity<BaseViewModel, DialogAddHeadsetDeviceBinding> {
    private HeadSetDialogAdapter headSetDialogAdapter;
    /**
     * Passed to the adapter and indexed by position in onClickItem. It is filled by
     * notifyDataSetChanged and cleared in onDestroy.
     */
    private List<HeadPhoneScanDevBean> mHeadPhoneScanDevBeans =new ArrayList<>();

    @Override
    protected void initViews() {
        super.initViews();
        // The subscriber below is sticky, so a BleResultEvent of type 通知刷新设备连接状态 still held by the
        // bus is delivered as soon as this registers. That closes the page at once.
        EventBus.getDefault().register(this);
        HeadPhoneConstants.IS_SEARCH_PAGE=true;
        mBinding.diffuseView.start();
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.headphone_rearch_device));
        headSetDialogAdapter=new HeadSetDialogAdapter(this, mHeadPhoneScanDevBeans, new HeadSetDialogAdapter.OnAddDeviceAdapterCallBack() {
            @Override
            public void onClickItem(int position) {
                LogUtils.d("点击了此设备 = "+position);
                //连接耳机
                HeadPhoneScanDevBean headPhoneScanDevBean = mHeadPhoneScanDevBeans.get(position);
                DeviceManager.getInstance().connectDevice(headPhoneScanDevBean.getScanDevMac());
                //停止搜索
                DeviceManager.getInstance().stopScanDevice();
            }
        });
        mBinding.rcHeadset.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcHeadset.setAdapter(headSetDialogAdapter);

        initListener();
    }

    @Override
    protected void loadData() {
        getDeviceList();
    }

    protected  void initListener(){
        mBinding.mTopBar.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Installed on the shared HeadPhoneBleManager. Every state change first closes any open
        // status dialog before anything new is shown.
        HeadPhoneBleManager.getInstance().setConnectBlueCallBack(new HeadPhoneBleManager.ConnectBlueCallBack() {
            @Override
            public void onHeadPhoneStartConnect() {
                HeadPhoneSateDialogUtils.getInstance().closeDialog();
                // Variant 1 of the status dialog is shown when a connection starts. On failure,
                // the MAC is stored first and then variant 3 is shown.
                HeadPhoneSateDialogUtils.getInstance().showCurrentDialog(getContext(), ScanHeadSetDeviceActivity.this, 1);
            }

            @Override
            public void onHeadPhoneDisConnect() {
                HeadPhoneSateDialogUtils.getInstance().closeDialog();
            }

            @Override
            public void onHeadPhoneConnectSuccess(HeadSetDeviceInfo headSetDeviceInfo) {
                HeadPhoneSateDialogUtils.getInstance().closeDialog();
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_PAIR_SUCCESS_DIALOG);
                ConnectHeadSetSuccessDialog connectHeadSetSuccessDialog = new ConnectHeadSetSuccessDialog(getContext(), headSetDeviceInfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Before opening the settings page, other subscribers are told to refresh
                        // the connection record list, and then this page closes.
                        EventBus.getDefault().post(new BleResultEvent("通知更新连接记录列表"));
                        Navigator.INSTANCE.start(context,HeadSetSettingActivity.class);
                        finish();
                    }
                });
                connectHeadSetSuccessDialog.showDialog();
            }

            @Override
            public void onHeadPhoneConnectFail(String mac) {
                HeadPhoneSateDialogUtils.getInstance().closeDialog();
                HeadPhoneSateDialogUtils.getInstance().setBleMac(mac);
                HeadPhoneSateDialogUtils.getInstance().showCurrentDialog(getContext(), ScanHeadSetDeviceActivity.this, 3);
            }
        });
    }

    public void getDeviceList() {
        new HeadSetBleNet().getUserDeviceList(new BaseObserver<List<HeadsetDeviceList>>() {
            @Override
            public void onFail(int code, String message) {
                // A failed request is routed to onSuccess with null. The empty check there returns
                // early, so no scan starts.
                onSuccess(null);
            }

            @Override
            public void onSuccess(List<HeadsetDeviceList> obj) {
                // Scans for the supported models by name; each device found is matched against the list.
                if (CollectionUtils.isEmpty(obj)) return;
                // Names are collected in list order for the scan. The callback keeps the full list
                // obj, so each hit can be matched against it for its image.
                List<String> names = new ArrayList<>();
                for (HeadsetDeviceList item : obj) names.add(item.getBluetoothName());
                DeviceManager.getInstance().scanDevice(names, new DeviceScanCallback() {
                    @Override
                    public void onScanIng(ScanDevice scanDevice) {
                        DeviceScanResult result = new DeviceScanResult(DeviceScanResult.TYPE_ING);
                        // Only the MAC from the scan result is used. A BleDevice is rebuilt from
                        // the adapter's remote device for that address, and that device's name is
                        // what gets matched later.
                        result.setDevice(new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(scanDevice.getMac())));
                        notifyDataSetChanged(result, obj);
                    }

                    @Override
                    public void onScanEnd() {
                    }

                    @Override
                    public void onScanFail() {
                    }
                });
            }
        });
    }

    public void notifyDataSetChanged(DeviceScanResult deviceScanResult, List<HeadsetDeviceList> headsetDeviceLists) {
        BleDevice device = deviceScanResult.getDevice();
        if (device != null) {
            // A null device or an empty model list adds nothing and leaves the adapter untouched.
            if (CollectionUtils.isEmpty(headsetDeviceLists))return;
            String mac = device.getMac();
            String name = device.getName();
            for (HeadsetDeviceList headsetDeviceList : headsetDeviceLists) {
                String bluetoothName = headsetDeviceList.getBluetoothName();
                String mainImg = headsetDeviceList.getMainImg();
                // This is an exact, case-sensitive name match. Every list entry with that name
                // adds one row, each with that entry's mainImg. For example, a name shared by two
                // entries adds two rows.
                if (name.equals(bluetoothName)) {
                    mHeadPhoneScanDevBeans.add(new HeadPhoneScanDevBean(name, mac,mainImg));
                }
            }
            // The adapter is refreshed after every hit that reaches this loop, even when no name
            // matched.
            headSetDialogAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleResultEvent bleEvent) {
        switch (bleEvent.getType()) {
            case "通知刷新设备连接状态":
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleans up on destroy: clears the rows, resets the shared search flag, stops the scan and
        // unregisters. Within this page, the scan is otherwise stopped only when a row is tapped.
        mHeadPhoneScanDevBeans.clear();
        HeadPhoneConstants.IS_SEARCH_PAGE=false;
        DeviceManager.getInstance().stopScanDevice();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_EAR_SCAN_DEVICE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_EAR_SCAN_DEVICE);
    }
}
