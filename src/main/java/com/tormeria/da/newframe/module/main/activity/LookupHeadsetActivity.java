/*
 * Shows where a headset was last located on an AMap map and lets the user ring it or navigate to
 * it. onCreate reads the device from the intent and creates the map view. init then picks a data
 * source: stored preferences when the headset's mac is connected, or otherwise a network lookup by
 * serial number that falls back to preferences field by field. initAMap converts the coordinates,
 * centres the camera and places a marker. The lifecycle overrides forward each event to the map
 * view. Clicks ring the device, start navigation in the AMap app or recentre the map.
 */
package com.tormeria.da.newframe.module.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.headset.HeadSetDeviceInfo;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityLookupHeadsetBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.module.friend.tool.OtherTool;
import com.tormeria.da.net.HeadSetBleNet;
import com.tormeria.da.newframe.module.main.device.SendCommand;
import com.tormeria.da.newframe.module.main.dialog.LookupDeviceDialog;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.tool.LocationConverterUtils;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.dialog.CommonBottomTipDialog;

public class LookupHeadsetActivity extends BaseActivity<BaseViewModel, ActivityLookupHeadsetBinding> implements View.OnClickListener {

    private static final String TAG = "LookupHeadsetActivity";
    /**
     * Taken from the map view in onCreate, and used by every later initAMap call.
     */
    private AMap aMap;
    private HeadSetDeviceInfo headSetDeviceInfo;
    private String mac;
    /**
     * Stays 0.0 until a stored or fetched value arrives, because storedCoordinate keeps the
     * current value when nothing is stored.
     */
    private double latitude;
    private double longitude;
    private String gatherTime;
    private String address;
    /**
     * Kept so a dialog from an earlier click can be dismissed before a new one is shown.
     */
    private CommonBottomTipDialog commonBottomTipDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.headphone_find_a_device));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));

        // Null when the extra is missing. init then only logs, and the map stays empty.
        headSetDeviceInfo = (HeadSetDeviceInfo) getIntent().getSerializableExtra("headset_device_info");
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)
        mBinding.map.onCreate(savedInstanceState);
        // getMap is called only after onCreate has been forwarded to the map view.
        aMap = mBinding.map.getMap();

        init();
        initLister();
    }

    public void init() {
        if (headSetDeviceInfo != null) {
            String sn = headSetDeviceInfo.getSn();
            mac = headSetDeviceInfo.getMac();
            // The connected branch reads preferences and draws at once. The disconnected branch
            // draws only when the network answer arrives.
            if (DeviceManager.getInstance().isConnected(mac)) {
                // Passing the field as the default keeps 0.0 when no coordinate has ever been
                // stored.
                latitude = storedCoordinate("latitude", latitude);
                longitude = storedCoordinate("longitude", longitude);
                gatherTime = PreferencesUtils.getString("time");
                address = PreferencesUtils.getString("address");
                LogUtils.i(TAG, "latitude:" + latitude);
                LogUtils.i("longitude:" + longitude);
                LogUtils.i("time:" + gatherTime);
                LogUtils.i("address:" + address);
                initAMap();

            } else {

                LogUtils.d("设备未连接");
                //设备没有连接的情况下，从网络接口获取信息
                getHeadsetAddressInfo(sn);

            }


        } else {
            LogUtils.e("headSetDeviceInfo is null");
        }
    }

    private void initAMap() {
        mBinding.tvDeviceXh.setText(headSetDeviceInfo.getBluetoothName());
        mBinding.tvAddress.setText(address);
        // gatherTime holds seconds and is scaled to milliseconds for getAgoTime, e.g. "1700000000"
        // becomes 1700000000000. None stored yet (a fresh start) shows getAgoTime's "--".
        mBinding.tvTime.setText(OtherTool.INSTANCE.getAgoTime(TextUtils.isEmpty(gatherTime) ? null : Long.valueOf(gatherTime) * 1000));

        //实例化位置转换工具
        LocationConverterUtils.LatLng latLng1 = new LocationConverterUtils.LatLng(latitude, longitude);
        //位置转换
        latLng1 = LocationConverterUtils.wgs84ToGcj02(latLng1);
        // The marker and camera use the converted GCJ-02 point, not the raw stored coordinates.
        LatLng latLng = new LatLng(latLng1.latitude, latLng1.longitude);
        // Arguments are target, zoom 15, tilt 0 and bearing 30 degrees.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 30));
        aMap.moveCamera(update);
        MarkerOptions markerOption = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_map))
                .draggable(true);
        /**
         * 设置 Marker 的覆盖物
         * 参数 markerOptions 覆盖物设置参数实例
         * 返回值 Marker 花点绘制对象，可用于后期跟踪位置，执行移除等操作
         */
        Marker marker = aMap.addMarker(markerOption);
        marker.showInfoWindow();

    }

    public void getHeadsetAddressInfo(String sn) {

        LogUtils.d("headset_sn = " + sn);
        HeadSetBleNet headSetBleNet = new HeadSetBleNet();

        // Runs asynchronously. The fields are only filled inside these callbacks.
        headSetBleNet.getHeadsetAddressInfo(sn, new BaseObserver<HeadSetDeviceInfo>() {
            @Override
            public void onSuccess(HeadSetDeviceInfo deviceInfo) {
                super.onSuccess(deviceInfo);
                if (deviceInfo != null) {
                    // Expected as "latitude,longitude". For "22.54,114.05", latitude takes the
                    // text before the comma (22.54) and longitude the text after it (114.05); the
                    // +1 skips the comma itself.
                    String longitudeLatitude = deviceInfo.getLongitudeLatitude();
                    LogUtils.i("longitudeLatitude: " + longitudeLatitude);
                    if (!TextUtils.isEmpty(longitudeLatitude)) {
                        LogUtils.i("latitude: " + longitudeLatitude.substring(0, longitudeLatitude.indexOf(",")));
                        LogUtils.i("longitude: " + longitudeLatitude.substring(longitudeLatitude.indexOf(",")));
                    }
                    // Each field falls back to its stored preference on its own, so the server's
                    // address can be mixed with a stored time.
                    if (TextUtils.isEmpty(deviceInfo.getDetailAddress())) {
                        address = PreferencesUtils.getString("address");
                    } else {
                        address = deviceInfo.getDetailAddress();//详细地址
                    }
                    LogUtils.i("address: " + address);
                    if (TextUtils.isEmpty(deviceInfo.getLongitudeLatitude())) {
                        latitude = storedCoordinate("latitude", latitude);
                    } else {
                        latitude = Double.valueOf(longitudeLatitude.substring(0, longitudeLatitude.indexOf(",")));
                    }
                    if (TextUtils.isEmpty(deviceInfo.getLongitudeLatitude())) {
                        longitude = storedCoordinate("longitude", longitude);
                    } else {
                        longitude = Double.valueOf(longitudeLatitude.substring(longitudeLatitude.indexOf(",") + 1));
                    }
                    if (TextUtils.isEmpty(deviceInfo.getGatherTime())) {
                        gatherTime = PreferencesUtils.getString("time");
                    } else {
                        gatherTime = deviceInfo.getGatherTime();
                    }

                    LogUtils.i("gatherTime: " + gatherTime);
                    initAMap();
                } else {
                    LogUtils.i("deviceInfo is null ");
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the fields take stored values but initAMap is not called. The homing
                // button's homingMap draws them later.
                super.onError(e);
                latitude = storedCoordinate("latitude", latitude);
                longitude = storedCoordinate("longitude", longitude);
                gatherTime = PreferencesUtils.getString("time");
                address = PreferencesUtils.getString("address");
            }
        });
    }

    public void initLister() {

        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {

            }
        });
        // All three targets go to onClick, which tells them apart by view id.
        mBinding.clCallDevice.setOnClickListener(this);
        mBinding.ivHoming.setOnClickListener(this);
        mBinding.ivNavigation.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.map.onResume();
        // Paired with onPageEnd in onPause, so each visible period is recorded as one page view.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_EAR_DETAIL_FIND);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view needs every lifecycle event. Without this call its native resources outlive
        // the activity.
        mBinding.map.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mBinding.map.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_EAR_DETAIL_FIND);
    }

    /**
     * 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map restore its state when onCreate gets the saved bundle back.
        mBinding.map.onSaveInstanceState(outState);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cl_call_device) {
            // While disconnected, any earlier dialog is closed and a fresh one is shown. The
            // return then skips the command, so nothing is sent to an unconnected device.
            if (!DeviceManager.getInstance().isConnected(mac)) {

                if (commonBottomTipDialog != null && !isFinishing()) {
                    commonBottomTipDialog.dismiss();
                }
                String[] options = {"取消", "确定"};
                commonBottomTipDialog = new CommonBottomTipDialog(this, "", "您当前设备已断连,请连接后再进行操作！", options);
                commonBottomTipDialog.setCallBack(new CommonBottomTipDialog.OnCommonBottomTipDialogCallBack() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFail() {

                    }
                });
                // isFinishing is checked so a dialog is not shown on an activity that is closing.
                if (!isFinishing()) {
                    commonBottomTipDialog.show();
                }
                return;
            }
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_FIND_CALL_DEVICE);
            // Sends the fixed command string through the SendCommand singleton, then shows
            // LookupDeviceDialog.
            SendCommand.getInstance().sendCommand("55aa4142470101");
            new LookupDeviceDialog(context).show();
        } else if (id == R.id.ivNavigation) {
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_EAR_FIND_NAVIGATION);
            navigation();
        } else if (id == R.id.iv_Homing) {
            homingMap();
        }
    }


    public void navigation() {
        try {
            //位置转换
            LocationConverterUtils.LatLng wgs84ToGcj02 = LocationConverterUtils.wgs84ToGcj02(new LocationConverterUtils.LatLng(latitude, longitude));
            if (wgs84ToGcj02 == null) {
                return;
            }
            // Navigation needs the AMap app's package. Without it, only a toast is shown.
            if (CommonUtil.hasInstall(MyApp.getContext(), "com.autonavi.minimap")) {
                // Uri.encode escapes the address so spaces and non-ASCII text stay inside the
                // poiname value of the query string.
                Uri uri = Uri.parse("androidamap://navi?sourceApplication=" + "wearfitpro" + "&poiname=" + Uri.encode(address) + "&lat=" + wgs84ToGcj02.latitude + "&lon=" + wgs84ToGcj02.longitude + "&dev=1&style=2");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                startActivity(intent);
            } else {
                ToastUtils.showToast(StringUtils.getString(R.string.ke_21_0908_3));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("startForNavigation 异常");
        }
    }

    public void homingMap() {
        // Redraws from the current fields, which moves the camera back onto the device's point.
        if (headSetDeviceInfo != null) {
            initAMap();
        }
    }

    /**
     * The coordinate last stored under key, or current while none has been stored yet.
     */
    private static double storedCoordinate(String key, double current) {
        // TextUtils.isEmpty also covers null. For a stored "22.5" it returns 22.5; with nothing
        // stored it returns current unchanged.
        String stored = PreferencesUtils.getString(key);
        return TextUtils.isEmpty(stored) ? current : Double.valueOf(stored);
    }

}
