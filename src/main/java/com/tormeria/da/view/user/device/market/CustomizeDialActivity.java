/*
 * Drives the screen for building a custom watch-face screensaver. go checks the device and its
 * screen resolution before opening it, and initData and loadData fetch the style list from the
 * server. The user's choices of background, style and time position arrive as EventBus events;
 * each one updates a field and redraws the preview through refreshDial. Installing needs the band
 * in high-speed mode for at least ten seconds, so instal either requests the switch, schedules
 * itself again, or hands path, resolution, RGB colour, font and position to ScreensaverPushBiz.
 * Progress events from ScreensaverPushBiz drive the progress and result UI, and losing the
 * connection returns to MainActivity.
 */
package com.tormeria.da.view.user.device.market;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.device.DialPositionModel;
import com.tormeria.common.network.entity.device.DialStyleModel;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.da.R;
import com.tormeria.da.biz.ScreensaverPushBiz;
import com.tormeria.da.dao.DialBgDao;
import com.tormeria.da.databinding.ActivityCustomizedialBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.entity.sql.DialBgModel;
import com.tormeria.da.model.event.BleWriteResultEvent;
import com.tormeria.da.model.event.RefreshCustomizeDialEvent;
import com.tormeria.da.model.event.ScreensaverPushEvent;
import com.tormeria.da.net.BleNet;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.MainActivity;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomizeDialActivity extends CustomizeDialUIActivity {

    private static final String TAG = "CustomizeDialActivity";
    /**
     * Static, so other screens can read it after this activity is created; initData overwrites it
     * from the intent extra every time the screen starts.
     */
    public static DeviceInfoModel deviceInfoModel = null;   //定制屏保设备信息
    private String bgPath;
    /**
     * Time position, 1 to 3, matching the values built in initPosition; 2 is the default and is
     * the entry initPosition marks as selected.
     */
    private Integer location;
    private DialStyleModel dialStyle;
    private List<DialStyleModel> dialStyleModelList;
    private DeviceModel deviceModel;
    private Handler handler;
    private Runnable runnable;
    /**
     * Set only when instal had to request high-speed mode itself, so that onBleConnectResultEvent
     * repeats the install tap once the switch succeeds.
     */
    private boolean hasClickInstall = false;

    /**
     * The checks run in order and any failure shows a toast and opens nothing; the activity is
     * started only with a device, its info and a two-value resolution.
     */
    public static void go(Activity activity, String mac) {
        if (TextUtils.isEmpty(mac)) {
            ToastUtils.showToast("mac is null");
            return;
        }

        DeviceModel deviceModel = DeviceDao.getDevice(mac);
        if (deviceModel == null) {
            ToastUtils.showToast("deviceModel is null");
            return;
        }

        DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac);
        if (deviceInfoModel == null) {
            ToastUtils.showToast("deviceInfoModel is null");
            return;
        }

        // The resolution must hold exactly two values (width, height) because refreshDial and the
        // crop options in CustomizeDialBgFragment index [0] and [1].
        int[] resolution = deviceInfoModel.analyzeByte18().getResolution();
        if (resolution == null || resolution.length != 2) {
            ToastUtils.showToast("resolution Exception 1");
            return;
        }
        // A zero side would make the preview sizing in refreshDial divide by zero and give the
        // crop screen a degenerate aspect ratio.
        if (resolution[0] == 0 || resolution[1] == 0) {
            ToastUtils.showToast("resolution Exception 2");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceModel", deviceModel);
        bundle.putSerializable("deviceInfoModel", deviceInfoModel);
        bundle.putIntArray("resolution", resolution);

        Navigator.INSTANCE.start(activity, CustomizeDialActivity.class, bundle);
    }

    /**
     * 获取手表面背景路径
     */
    public static String getPath(Activity activity) {
        // Every failure case returns "" rather than null: a null activity, any other activity
        // type, or an exception from the getter.
        if (activity == null) {
            return "";
        }
        if (!(activity instanceof CustomizeDialActivity)) {
            return "";
        }
        try {
            return ((CustomizeDialActivity) activity).getDialBgPath();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取手表面时间位置
     */
    public static int getLocation(Activity activity) {
        // The fallback 2 matches the default time position used in initData and getDialLocation.
        if (activity == null) {
            return 2;
        }
        if (!(activity instanceof CustomizeDialActivity)) {
            return 2;
        }
        try {
            return ((CustomizeDialActivity) activity).getDialLocation();
        } catch (Exception e) {
            return 2;
        }
    }

    /**
     * Returns null on the same failure cases, and also returns null while no style has been chosen
     * yet.
     */
    public static DialStyleModel getStyle(Activity activity) {
        if (activity == null) {
            return null;
        }
        if (!(activity instanceof CustomizeDialActivity)) {
            return null;
        }
        try {
            return ((CustomizeDialActivity) activity).getDialStyle();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void initData() {
        // Resets the selection so each launch starts from an empty path, the default position and
        // no style, before the style list is fetched.
        bgPath = "";
        location = 2;
        dialStyle = null;
        dialStyleModelList = null;

        deviceModel = (DeviceModel) getIntent().getSerializableExtra("deviceModel");
        deviceInfoModel = (DeviceInfoModel) getIntent().getSerializableExtra("deviceInfoModel");
        // shapeType 0 means a round screen, which switches the preview to a circle crop and the
        // background fragment to oval cutting.
        shapeType = deviceInfoModel.analyzeByte18().getScreenType();
        DeviceManager.getInstance().registerStateChangeListener(mStateListener);
        super.initData();

        EventBus.getDefault().register(this);

        // Requests high-speed mode on entry when no high-speed timestamp is recorded; instal
        // checks the same timestamp before pushing.
        if (BleOrderBiz.mHighSpeedModeTimestamp == null) {
            BleOrderBiz.switchSpeed(1);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();

        // A list already fetched is reused, so a reload rebuilds the pages without another network
        // call.
        if (dialStyleModelList != null) {
            initDialStyleModelList();
            return;
        }

        // The request is keyed by band version code, Bluetooth name and MAC. On failure the list
        // stays null, so nothing is rendered and a later loadData will try the network again.
        new BleNet().getCustomizeDialList(String.valueOf(deviceInfoModel.getBandVersionCode()), deviceModel.getBluetoothName(), deviceModel.getMac(), new BaseObserver<List<DialStyleModel>>() {
            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
                LogUtils.w(TAG, "getCustomizeDialList    onFail");
            }

            @Override
            public void onSuccess(List<DialStyleModel> dialStyleModelList) {
                CustomizeDialActivity.this.dialStyleModelList = dialStyleModelList;
                initDialStyleModelList();
            }
        });
    }

    /**
     * Order matters: the background path is chosen from the stored list first, then a default
     * style and the position list, and only then the pager and the preview are built.
     */
    private void initDialStyleModelList() {
        if (dialStyleModelList == null) {
            return;
        }

        List<DialBgModel> dialBgList = DialBgDao.getDialBgList(deviceModel.getMac());
        initPath(dialBgList);

        // Keeps a style the user already picked when the list is rebuilt. An empty list leaves
        // dialStyle null, and instal then refuses with tip84.
        if (dialStyle == null && !dialStyleModelList.isEmpty()) {
            dialStyle = dialStyleModelList.get(0);
        }
        List<DialPositionModel> dialPositionList = initPosition();
        initViewPager(deviceModel, dialBgList, dialStyleModelList, dialPositionList);

        refreshDial();

        LogUtils.i(TAG, "getCustomizeDialList    onSuccess");
    }

    /**
     * Takes the first background flagged as selected, otherwise the first in the list. For
     * example, [A, B(selected)] gives B, and [A, B] with none selected gives A. A null or empty
     * list leaves bgPath unchanged.
     */
    private void initPath(List<DialBgModel> dialBgList) {
        if (dialBgList == null || dialBgList.isEmpty()) {
            return;
        }
        for (DialBgModel model : dialBgList) {
            if (model.isSelect()) {
                bgPath = model.getPath();
                break;
            }
        }
        if (!TextUtils.isEmpty(bgPath)) {
            return;
        }
        bgPath = dialBgList.get(0).getPath();
    }

    /**
     * Three fixed positions, 1, 2 and 3, with 2 preselected to match the default location.
     */
    private List<DialPositionModel> initPosition() {
        List<DialPositionModel> list = new ArrayList<>();
        list.add(new DialPositionModel(1, false));
        list.add(new DialPositionModel(2, true));
        list.add(new DialPositionModel(3, false));
        return list;
    }

    /**
     * The background fragment posts the chosen DialBgModel. After the last selected background is
     * deleted it posts one with an empty path, which clears bgPath and blocks install.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialSelectBgEvent(DialBgModel model) {
        bgPath = model.getPath();
        refreshDial();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialSelectStyleEvent(DialStyleModel model) {
        this.dialStyle = model;
        refreshDial();
    }

    /**
     * Position taps arrive as DialPositionModel events; the new position replaces location and the
     * preview is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialPositionModelEvent(DialPositionModel model) {
        location = model.getPosition();
        refreshDial();
    }

    /**
     * Needs a background path and a style first. After that, the outcome depends on the high-speed
     * timestamp: no timestamp requests the switch, under ten seconds reschedules, and otherwise
     * starts the push.
     */
    @Override
    protected void instal() {
        if (TextUtils.isEmpty(bgPath)) {
            ToastUtils.showToast(StringUtils.getString(R.string.tip83));
            return;
        } else if (dialStyle == null) {
            ToastUtils.showToast(StringUtils.getString(R.string.tip84));
            return;
        }
        // No high-speed mode yet: the click is remembered, and the success event taps install
        // again.
        if (BleOrderBiz.mHighSpeedModeTimestamp == null) {
            hasClickInstall = true;
            BleOrderBiz.switchSpeed(1);
        } else {
            // Waits out the rest of the ten seconds since high-speed mode was entered. For
            // example, 4000 ms elapsed gives a retry in 6000 ms.
            long distanceTime = System.currentTimeMillis() - BleOrderBiz.mHighSpeedModeTimestamp;
            if (distanceTime < 10 * 1000) {
                delayInstal(10 * 1000 - distanceTime);
            } else {
                try {
                    // The style colour is an "r,g,b" text. A missing part or a non-number throws,
                    // is logged, and nothing is pushed.
                    String[] rgb = dialStyle.getColor().split(",");
                    int r = Integer.valueOf(rgb[0]);
                    int g = Integer.valueOf(rgb[1]);
                    int b = Integer.valueOf(rgb[2]);
                    ScreensaverPushBiz.getInstance().startPush(bgPath, resolution, r, g, b, dialStyle.getFont(), location);
                } catch (Exception e) {
                    LogUtils.e(TAG, "instal error" + e.getMessage());
                }
            }
        }
    }

    /**
     * The handler and runnable are created once and reused; each call posts one more delayed
     * instal, and onDestroy removes any pending run.
     */
    private void delayInstal(long distanceTime) {
        if (handler == null) {
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    instal();
                }
            };
        }
        handler.postDelayed(runnable, distanceTime);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnectResultEvent(BleWriteResultEvent event) {
        // Only the order text for entering high-speed mode is handled. Type 1 is success and type
        // 2 is failure.
        String order = event.getDeviceOrder();
        switch (order) {
            case "进入高速模式":
                if (event.getType() == 1) {
                    LogUtils.i(TAG, "进入高速模式成功");
                    if (hasClickInstall) {
                        // Simulates the install button so the click runs through the button's own
                        // listener again, now with the timestamp set.
                        mBinding.btnInstall.callOnClick();
                    }
                } else if (event.getType() == 2) {
                    LogUtils.i(TAG, "进入高速模式失败");
                }
                // Cleared on either result so a later speed switch does not trigger an install by
                // itself.
                hasClickInstall = false;
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreensaverPushEvent(ScreensaverPushEvent event) {
        switch (event.getStatus()) {
            case 1:     //开始推送
                startPush();
                break;
            case 2:     //推送进度
                setProgress(StringUtils.getString(R.string.tip75), event.getProgress());
                break;
            case 3:     //推送失败
                LogUtils.i(TAG, "安装自定义屏保失败");
                installFail();
                // A failed push also drops the device connection.
                DeviceManager.getInstance().disconnectDevice();
                break;
            case 4:     //推送成功
                LogUtils.i(TAG, "安装自定义屏保成功");
                installSuccess();
                break;
            default:
        }
    }

    /**
     * Scales the preview so its longer side is 200 dp and keeps the device aspect ratio with
     * integer arithmetic. For example, 240x280 gives height dp2px(200) and width 240*height/280.
     */
    public void refreshDial() {
        int viewW = 0, viewH = 0;
        if (resolution[0] >= resolution[1]) {
            viewW = UIHelper.dp2px(200);
            viewH = resolution[1] * viewW / resolution[0];
        } else {
            viewH = UIHelper.dp2px(200);
            viewW = resolution[0] * viewH / resolution[1];
        }
        UIHelper.setViewSize(mBinding.ivBg, viewW, viewH);
        if (shapeType == 0) {
            // Round screens get a circle-cropped image; other shapes load through ImageUtil
            // unchanged.
            Glide.with(context).load(bgPath).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mBinding.ivBg);
        } else {
            ImageUtil.load(this, bgPath, mBinding.ivBg);
        }
        String styleImgUrl = "";
        // With no style or no image URL an empty URL is passed, so showStyle gets no style image.
        if (dialStyle != null && !TextUtils.isEmpty(dialStyle.getImgUrl())) {
            styleImgUrl = dialStyle.getImgUrl();
        }
        showStyle(this, viewW, viewH, mBinding.ivStyleTop, mBinding.ivStyleCenter, mBinding.ivStyleBottom, styleImgUrl, location);

        // CustomizeDialBgFragment listens for this event and refreshes its grid after every
        // preview change.
        EventBus.getDefault().post(new RefreshCustomizeDialEvent());
    }

    @Override
    public void onBackPressed() {
        // Leaving is blocked while a push is running. Otherwise the band is switched back to
        // normal speed before closing.
        if (ScreensaverPushBiz.getInstance().isInstalling()) {
            ToastUtils.showToast(StringUtils.getString(R.string.tip_1102_1));
            return;
        }
        BleOrderBiz.switchSpeed(0);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the event bus, drops any pending delayed install and removes the state
        // listener, so no callback reaches the finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        DeviceManager.getInstance().unregisterStateChangeListener(mStateListener);
    }

    /**
     * Any state other than connected sends the user to MainActivity and closes this screen.
     */
    private final DeviceStateListener mStateListener = state -> {
        if (state.getState() != DeviceState.STATE_CONNECTED) {
            //与设备断开连接退出页面
            Navigator.INSTANCE.start(context, MainActivity.class);
            finish();
        }
    };

    /**
     * Normalises a null path to "" so callers like getPath always get a string.
     */
    public String getDialBgPath() {
        if (bgPath == null) {
            bgPath = "";
        }
        return bgPath;
    }

    /**
     * Normalises a null position to the default 2.
     */
    public int getDialLocation() {
        if (location == null) {
            location = 2;
        }
        return location;
    }

    public DialStyleModel getDialStyle() {
        return dialStyle;
    }
}
