/*
 * Runs one full-screen workout session: after an on-screen countdown it starts step tracking
 * (indoor run) or location tracking (other types) through a bound step service, adds each tick
 * into a PathRecordModel and refreshes the distance, calorie, pace and GPS-bar display. initData
 * binds the service and registers for EventBus events, and initViews starts the countdown; the
 * countdown end and the service connection can happen in either order, so onClickStart and
 * onServiceConnected both check the other's state. The isRunning flag decides whether an arriving
 * tick is recorded. Ending with at least 100 m packs the record into delimited strings, posts
 * them, and opens the record page on success; onDestroy unbinds and unregisters.
 */
package com.tormeria.da.view.sport;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.gson.Gson;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.MovementModel;
import com.tormeria.common.network.entity.sport.PostSportModel;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.AppConfig;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.biz.IntegralTaskBiz;
import com.tormeria.da.databinding.ActivityStartsportBinding;
import com.tormeria.da.model.entity.other.PathRecordModel;
import com.tormeria.da.model.event.LocationEvent;
import com.tormeria.da.model.event.RealTimeEvent;
import com.tormeria.da.model.event.RefreshSportEvent;
import com.tormeria.da.model.event.SportEvent;
import com.tormeria.da.net.HealthNet;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.UnitConvertUtils;
import com.tormeria.da.util.aMap.MapUtil;
import com.tormeria.da.view.dialog.CommonBottomTipDialog;
import com.tormeria.da.view.sport.map.AMapActivity;
import com.tormeria.da.view.sport.map.PathRecordActivity;
import com.tormeria.module.ble.Biz.BleOrderBiz;
import com.tormeria.module.step.ILocationListener;
import com.tormeria.module.step.ISportInterface;
import com.tormeria.module.step.IStepListener;
import com.tormeria.module.step.LocationEntity;
import com.tormeria.module.step.TodayStepManager;

import java.io.Serializable;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开启开始运动界面（全屏展示）
 */
public class StartSportActivity extends BaseActivity<BaseViewModel, ActivityStartsportBinding> implements ServiceConnection {

    /**
     * 室内跑步
     */
    public static final int SPORT_TYPE_INDOORSRUN = 1;
    /**
     * 户外跑步
     */
    public static final int SPORT_TYPE_OUTDOORSRUN = 2;
    /**
     * 步行
     */
    public static final int SPORT_TYPE_STEP = 3;
    /**
     * 骑行
     */
    public static final int SPORT_TYPE_CYCLING = 4;
    /**
     * 爬山
     */
    public static final int SPORT_TYPE_CLIMBING = 5;
    private static final String TAG = "StartSportActivity";

    /**
     * One of the SPORT_TYPE_* values from the "type" intent extra, or 0 when the extra is missing;
     * 0 leaves the title unset and takes the location path like every non-indoor type.
     */
    private int type;//运动类型
    /**
     * Sole accumulator for the session; every read and write shown here runs on the main thread,
     * because the service callbacks go through runOnUiThread and the EventBus handlers use
     * ThreadMode.MAIN.
     */
    private PathRecordModel recordModel;
    /**
     * Wall-clock milliseconds when the countdown finished, so the countdown itself is not counted;
     * stays 0 until then, and upData sends it divided by 1000 as seconds.
     */
    private long createTime;
    /**
     * True after start or resume and false after pause; the service keeps sending ticks while
     * paused, but the callbacks only add them to the record while this is true.
     */
    private boolean isRunning = false;
    /**
     * Null until onServiceConnected and again after a disconnect; onClickStart returns early while
     * it is null.
     */
    private ISportInterface sportStepInterface;
    /**
     * Guards against binding twice and makes stopService unbind at most once.
     */
    private boolean isBindService = false;

    /**
     * animationClose1 hides start and end and then shows pause; animationClose2 hides pause and
     * then shows start and end; animationShow fades in whichever buttons become visible.
     */
    private Animation animationClose1;
    private Animation animationClose2;
    private Animation animationShow;
    private AppConfig config;
    private UserModel userModel;
    /**
     * Kept so that a second tap on end dismisses the earlier dialog before a new one is shown.
     */
    private CommonBottomTipDialog commonBottomTipDialog;

    @Override
    protected void initData() {
        // Loaded once; its weight feeds the calorie figures, and a weight of 0 or below falls back
        // to 60.
        userModel = UserDao.getUser();
        config = AppConfigManager.getConfig();
        type = getIntent().getIntExtra("type", 0);
        // Must be paired with the unregister in onDestroy, or the activity stays subscribed after
        // it closes.
        EventBus.getDefault().register(this);
        recordModel = new PathRecordModel();
        initAnimation();
        if (!isBindService) {
            isBindService = true;
            TodayStepManager.bindService(this, this);
        }
        // Sends this command with 1 when the screen opens; onBandInfoEvent sends it again with 1
        // and onDestroy sends it with 0.
        BleOrderBiz.setOnceOrRealTimeMeasure(0x0a, 1);
    }

    private void initAnimation() {
        animationClose1 = AnimationUtils.loadAnimation(context, R.anim.btn_close);
        animationShow = AnimationUtils.loadAnimation(context, R.anim.btn_show);
        animationClose2 = AnimationUtils.loadAnimation(context, R.anim.btn_close);
        // Runs after the start and end buttons finish closing on a resume tap, swapping them for
        // the pause button.
        animationClose1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.ivStart.setVisibility(View.GONE);
                mBinding.btnEnd.setVisibility(View.GONE);
                mBinding.ivPause.setVisibility(View.VISIBLE);
                mBinding.ivPause.startAnimation(animationShow);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Runs after the pause button finishes closing on a pause tap, bringing start and end
        // back.
        animationClose2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.ivPause.setVisibility(View.GONE);
                mBinding.ivStart.setVisibility(View.VISIBLE);
                mBinding.btnEnd.setVisibility(View.VISIBLE);
                mBinding.ivStart.startAnimation(animationShow);
                mBinding.btnEnd.startAnimation(animationShow);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void initViews() {
        setStatusBarColor(false);
        mBinding.tvDistance.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvKcal.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvSpeed.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvTime.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tv1.setText(UnitConvertUtils.getInstance().getEnergyUnit());
        mBinding.tv2.setText(StringUtils.getString(R.string.sport_yongshi));
        mBinding.tv3.setText(StringUtils.getString(R.string.sport_fenzhonggongli));
        mBinding.statusBar.setBackgroundColor(getResources().getColor(R.color.transp));
        UIHelper.setViewSize(mBinding.statusBar, ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.getStatusBarHeight());
        // Any type outside 1 to 5 matches no case and leaves the title text as the layout sets it.
        switch (type) {
            case SPORT_TYPE_INDOORSRUN:
                mBinding.tvTitle.setText(StringUtils.getString(R.string.sport_shineipao));
                break;
            case SPORT_TYPE_OUTDOORSRUN:
                mBinding.tvTitle.setText(StringUtils.getString(R.string.sport_huwaipao));
                break;
            case SPORT_TYPE_STEP:
                mBinding.tvTitle.setText(StringUtils.getString(R.string.sport_buxing));
                break;
            case SPORT_TYPE_CYCLING:
                mBinding.tvTitle.setText(StringUtils.getString(R.string.sport_qixing));
                break;
            case SPORT_TYPE_CLIMBING:
                mBinding.tvTitle.setText(StringUtils.getString(R.string.sport_pashan));
                break;
        }
        initListener();
        // Runs when the countdown finishes: shows the data panel, hides the bottom bar for indoor
        // runs, stamps the start time, starts tracking without button animations and draws the
        // first, all-zero values.
        mBinding.sportStart.start(() -> {
            mBinding.llContent.setVisibility(View.VISIBLE);
            if (type == SPORT_TYPE_INDOORSRUN) {
                mBinding.llBottom.setVisibility(View.GONE);
            } else {
                mBinding.llBottom.setVisibility(View.VISIBLE);
            }
            createTime = System.currentTimeMillis();
            onClickStart(false);
            showData();
        });
    }

    protected void initListener() {
        mBinding.ivStart.setOnClickListener(v -> onClickStart(true));//开始
        // Pausing only clears the flag and swaps the buttons; the service is not told to stop, so
        // ticks still arrive but are not added to the record.
        mBinding.ivPause.setOnClickListener(v -> {//暂停
            isRunning = false;
            mBinding.ivPause.startAnimation(animationClose2);
        });
        mBinding.btnEnd.setListener(() -> {
            // Total distance is in metres (it is divided by 1000 for km elsewhere); below 100 m,
            // for example 99.5 m, the dialog is shown and the session is never uploaded.
            if (recordModel.getTotalDistance() < 100) {
                showCommonBottomTipDialog();
            } else {
                upData();
            }
        });//结束
        mBinding.ivMap.setOnClickListener(v -> {
            Log.e(TAG, "onClick: ");
            Bundle bundle = new Bundle();
            // Hands the current location list to the map screen through a Bundle under the key
            // "list".
            bundle.putSerializable("list", (Serializable) recordModel.getLocationList());
            Navigator.INSTANCE.start(context, AMapActivity.class, bundle);
        });//查看地图
    }

    /**
     * 开始/恢复运动
     *
     * @param isClick 是否由点击触发（点击时播放按钮动画）
     */
    private void onClickStart(boolean isClick) {
        // Set before the null check so that, when the service is not yet bound, onServiceConnected
        // sees the flag and calls this method again.
        isRunning = true;
        if (sportStepInterface == null) {
            return;
        }
        try {
            // Indoor runs are fed by step callbacks; all other types by location callbacks.
            if (type == SPORT_TYPE_INDOORSRUN) {
                sportStepInterface.startStep(mStepListener);
            } else {
                sportStepInterface.startLocation(mLocationListener);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A tap animates the button swap through animationClose1; the countdown path swaps
        // visibility at once.
        if (isClick) {
            mBinding.ivStart.startAnimation(animationClose1);
            mBinding.btnEnd.startAnimation(animationClose1);
        } else {
            mBinding.ivStart.setVisibility(View.GONE);
            mBinding.btnEnd.setVisibility(View.GONE);
            mBinding.ivPause.setVisibility(View.VISIBLE);
        }
    }

    //实时步数和速度返回
    private final IStepListener mStepListener = new IStepListener.Stub() {
        @Override
        public void onStepChange(int time, int step) throws RemoteException {
            // Service callbacks arrive off the main thread, so all work is posted to it. The time
            // argument is only logged; the label shows the record's own second count and is set
            // before addSecond, so it lags that count by one tick. The display is refreshed even
            // while paused.
            runOnUiThread(() -> {
                LogUtils.d(TAG, "onStepChange time: " + time + "   step: " + step);
                mBinding.tvTime.setText(CommonUtil.toString(recordModel.getCurrentSecondDate(), "HH:mm:ss"));
                if (isRunning) {
                    recordModel.addSecond();
                    recordModel.settleStep(step, true);
                }
                showData();
            });

        }
    };
    //实时位置坐标和速度返回
    private final ILocationListener mLocationListener = new ILocationListener.Stub() {
        @Override
        public void onLocationChange(int time, LocationEntity location) throws RemoteException {
            // The time label refreshes even when the location is null. A non-null location is
            // stored only while running, but a SportEvent with km, the label text and the newest
            // accuracy (0 when no positions exist) is posted on every non-null callback.
            runOnUiThread(() -> {
                mBinding.tvTime.setText(CommonUtil.toString(recordModel.getCurrentSecondDate(), "HH:mm:ss"));
                if (location == null) return;
                LogUtils.d(TAG, "onLocationChange time: " + time + "   location: " + location);
                if (isRunning) {
                    recordModel.addSecond();
                    recordModel.addLocation(new LocationEvent(location.getLatitude(), location.getLongitude(), "", location.getAltitude(), location.getAccuracy(), location.getTime(), "运动轨迹定位"));
                    showData();
                }
                //当前所处gps的状态，收到位置信息时才知道，所以在这里回调给主页面
                float accuracy = 0;
                if (recordModel.getLocationList() != null && !recordModel.getLocationList().isEmpty()) {
                    accuracy = recordModel.getLocationList().get(recordModel.getLocationList().size() - 1).getAccuracy();
                }
                EventBus.getDefault().post(new SportEvent(recordModel.getTotalDistance() / 1000f, mBinding.tvTime.getText().toString(), accuracy));
            });

        }
    };

    //实时心率返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealTimeEvent(RealTimeEvent event) {
        // Only events whose type is "实时心率" are used; the value is cut to int and stored as the
        // latest heart rate on the record.
        if (!event.getType().equals("实时心率")) return;
        recordModel.setLastHeart((int) event.getData());
    }

    //设备返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBandInfoEvent(DeviceInfoModel deviceInfo) {
        // Re-sends the start command whenever device info arrives, so the measurement stays on in
        // that case.
        BleOrderBiz.setOnceOrRealTimeMeasure(0x0a, 1);
    }

    private void showData() {
        // Metres to km; for example 1234 m gives 1.234, shown as 1.23 after any km-to-mile
        // conversion. The unit label shows km when getUnit() is 1 and miles otherwise.
        float distance = recordModel.getTotalDistance() / 1000f;
        mBinding.tvDistance.setText(String.format("%.2f", UnitConvertUtils.getInstance().Km2Mile(distance)));//总里程
        mBinding.tvUnit.setText(StringUtils.getString(UnitConvertUtils.getInstance().getUnit() == 1 ? R.string.unit_gongli : R.string.mile));
        float weight = userModel.getWeight() > 0 ? userModel.getWeight() : 60;
        mBinding.tvKcal.setText(String.format("%.2f", MapUtil.getKcal(weight, recordModel.getTotalDistance())));//消耗卡路里
        // Current speed is in m/s. Below 4 km/h, for example 1.0 m/s = 3.6 km/h, "---" is shown;
        // otherwise pace is 1000 / speed seconds per km, so 2.5 m/s gives 400 s.
        if (recordModel.getCurrentSpeed() * 3600 / 1000 < 4) {//当前速度(m/s)换算成km/h满4才显示
            mBinding.tvSpeed.setText("---");
        } else {
            mBinding.tvSpeed.setText(CommonUtil.getSecondText(recordModel.getCurrentSpeed() != 0 ? (int) (1000 / recordModel.getCurrentSpeed()) : 0));//速度
        }
        // Indoor runs have no positions, so the GPS bars are left as they are.
        if (type == SPORT_TYPE_INDOORSRUN) {
            return;
        }
        //信号强度
        if (recordModel.getLocationList() != null && !recordModel.getLocationList().isEmpty()) {
            float accuracy = recordModel.getLocationList().get(recordModel.getLocationList().size() - 1).getAccuracy();
            // Accuracy is a radius in metres, so smaller is better: any positive accuracy lights one
            // bar, under 200 lights two, under 100 lights three.
            mBinding.gps1.setBackgroundColor(getResources().getColor(accuracy > 0 ? R.color.white : R.color.color_7d868d));
            mBinding.gps2.setBackgroundColor(getResources().getColor(accuracy > 0 && accuracy < 200 ? R.color.white : R.color.color_7d868d));
            mBinding.gps3.setBackgroundColor(getResources().getColor(accuracy > 0 && accuracy < 100 ? R.color.white : R.color.color_7d868d));
        }
    }

    /**
     * Single-button notice shown for sessions under 100 m; pressing the button closes the activity
     * without saving, and the button colour depends on AppConfigManager.isHeadset().
     */
    public void showCommonBottomTipDialog() {
        if (commonBottomTipDialog != null) {
            commonBottomTipDialog.dismiss();
        }
        commonBottomTipDialog = new CommonBottomTipDialog(context,
                "",
                StringUtils.getString(R.string.tip10),
                new String[]{StringUtils.getString(R.string.device_wozhidaole)},
                new int[]{AppConfigManager.isHeadset() ? getResources().getColor(R.color.color_00bbff) : getResources().getColor(R.color.color_ec7445)});
        commonBottomTipDialog.setCallBack(new CommonBottomTipDialog.OnCommonBottomTipDialogCallBack() {

            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onFail() {
            }
        });
        commonBottomTipDialog.show();
    }

    /**
     * 上传数据
     */
    private void upData() {
        PostSportModel sportModel = new PostSportModel();
        sportModel.setFromType("1");
        sportModel.setMapType(config.getMapType());
        // Distance goes out as km text, for example 2500 m gives "2.5".
        sportModel.setDistance(String.valueOf(recordModel.getTotalDistance() / 1000f));//单位公里
        sportModel.setCreateTime(createTime / 1000);//开始运动时间戳
        // Speeds in m/s become pace in seconds per km as 1000 / speed, with 0 kept as 0; a fastest
        // speed of 4 m/s gives 250 s/km.
        sportModel.setFastest(CommonUtil.getSecond(recordModel.getFastestSpeed() == 0 ? 0 : (int) (1000 / recordModel.getFastestSpeed())));// 最快，s/km（速度是m/s,要转成s/km显示）
        sportModel.setSlowest(CommonUtil.getSecond(recordModel.getSlowestSpeed() == 0 ? 0 : (int) (1000 / recordModel.getSlowestSpeed())));//最慢
        // The record's elapsed time in milliseconds cut to whole seconds, for example 1,830,000 ms
        // gives 1830; the same second count drives the average speed and step frequency below.
        int second = (int) (recordModel.getCurrentSecondDate().getTime() / 1000);
        sportModel.setMotionDuration(second);//单位秒
        sportModel.setMovementTime(recordModel.getCurrentSecondDate().getTime());//单位毫秒
        sportModel.setConsumeKcal(String.format(Locale.US, "%.2f", MapUtil.getKcal(userModel.getWeight() > 0 ? userModel.getWeight() : 60, recordModel.getTotalDistance())));//总卡路里
        // Multiplying by 3600/1000 turns m/s into km/h; the pace line below takes the same average
        // as 1000 / avg seconds per km.
        sportModel.setAvgSpeed(String.valueOf(MapUtil.getAverageSpeed(recordModel.getTotalDistance(), second) * 3600 / 1000));//平均速度
        float avgSpeed = MapUtil.getAverageSpeed(recordModel.getTotalDistance(), second);
        sportModel.setAvgDistributionSpeed(CommonUtil.getSecondText(avgSpeed == 0 ? 0 : (int) (1000 / avgSpeed)));// 平均，配速s/km
        // Builds "index,seconds;" for each stored distribution pace and then always appends one
        // more entry numbered size + 1 with the end pace, so two stored values give "1,a;2,b;3,c"
        // and an empty list still gives "1,c".
        StringBuilder distributionSpeedsSB = new StringBuilder();
        int distributionSize = 0;
        if (recordModel.getDistributionSpeedList() != null && !recordModel.getDistributionSpeedList().isEmpty()) {
            distributionSize = recordModel.getDistributionSpeedList().size();
            for (int i = 0; i < distributionSize; i++) {
                distributionSpeedsSB.append(i + 1).append(",").append(String.format(Locale.US, "%.2f", CommonUtil.getSecond(recordModel.getDistributionSpeedList().get(i)))).append(";");
            }
        }
        sportModel.setDistributionSpeeds(distributionSpeedsSB.append(distributionSize + 1).append(",").append(String.format(Locale.US, "%.2f", CommonUtil.getSecond(recordModel.getEndPace()))).toString());//格式1,xx;
        // Cycling uploads no step count, frequency or step length.
        if (type != SPORT_TYPE_CYCLING) {//骑行不传步伐参数
            int stepCount;
            if (type == SPORT_TYPE_INDOORSRUN) {
                stepCount = recordModel.getStep();
            } else {
                // Indoor runs use counted steps; other types estimate them as total distance
                // divided by a stride that BleOrderBiz derives from the user's gender and height.
                stepCount = (int) (recordModel.getTotalDistance() / BleOrderBiz.getStepDistance(UserDao.getUser().getGender(), UserDao.getHeight()));
            }
            sportModel.setStepCount(String.valueOf(stepCount));
            // Steps per minute with integer division, for example 3600 steps over 1800 s gives
            // 120; a zero duration gives 0.
            sportModel.setStepFrequency(String.valueOf(second == 0 ? 0 : stepCount * 60 / second));
            recordModel.setEndStep();
            StringBuilder stepFrequencySB = new StringBuilder();
            if (recordModel.getStepFrequencyList() != null && !recordModel.getStepFrequencyList().isEmpty()) {
                int size = recordModel.getStepFrequencyList().size();
                for (int i = 0; i < size; i++) {
                    // Joined as "1,a;2,b" with no trailing separator, and left unset when the list
                    // is empty.
                    stepFrequencySB.append(i + 1).append(",").append(recordModel.getStepFrequencyList().get(i));
                    if (i + 1 != size) {
                        stepFrequencySB.append(";");
                    }
                }
                sportModel.setStepFrequencys(stepFrequencySB.toString());
            }
            // Metres times 100 gives cm per step, cut to int: 3000 m over 4000 steps gives 75.
            sportModel.setAvgStepDistance(String.valueOf(stepCount == 0 ? 0 : (int) (recordModel.getTotalDistance() * 100 / stepCount)));//平均步长，单位厘米
        }
        StringBuilder heartRatesSB = new StringBuilder();
        if (recordModel.getHeartList() != null && !recordModel.getHeartList().isEmpty()) {
            int size = recordModel.getHeartList().size();
            int count = 0;//计算有效心率
            int totalHeart = 0;//计算总心率 算平均心率
            for (int i = 0; i < size; i++) {
                // Every reading is uploaded, zeros included, but zeros are left out of the
                // average: [0, 120, 130] averages to 250 / 2 = 125, using integer division.
                heartRatesSB.append(i + 1).append(",").append(recordModel.getHeartList().get(i));
                if (i + 1 != size) {
                    heartRatesSB.append(";");
                }
                if (recordModel.getHeartList().get(i) != 0) {
                    count++;
                    totalHeart = totalHeart + recordModel.getHeartList().get(i);
                }
            }
            sportModel.setAvgHeartRate(count == 0 ? 0 : totalHeart / count);
            sportModel.setHeartRates(heartRatesSB.toString());
        }
        StringBuilder locationSB = new StringBuilder();
        if (recordModel.getLocationList() != null && !recordModel.getLocationList().isEmpty()) {
            int size = recordModel.getLocationList().size();
            for (int i = 0; i < size; i++) {
                // Positions are sent as "lat,lng" pairs joined by ";", without index numbers,
                // unlike the other series.
                locationSB.append(recordModel.getLocationList().get(i).getLatitude()).append(",").append(recordModel.getLocationList().get(i).getLongitude());
                if (i + 1 != size) {
                    locationSB.append(";");
                }
            }
            sportModel.setLocations(locationSB.toString());
        }
        //爬山传海拔
        if (type == SPORT_TYPE_CLIMBING) {
            // Climbing sends the spread between highest and lowest altitude plus the indexed
            // altitude series.
            sportModel.setAltitude(recordModel.getHighestAltitude() - recordModel.getLowestAltitude());//爬山总海拔
            StringBuilder altitudeSB = new StringBuilder();
            if (recordModel.getAltitudeList() != null && !recordModel.getAltitudeList().isEmpty()) {
                int size = recordModel.getAltitudeList().size();
                for (int i = 0; i < size; i++) {
                    altitudeSB.append(i + 1).append(",").append(recordModel.getAltitudeList().get(i));
                    if (i + 1 != size) {
                        altitudeSB.append(";");
                    }
                }
                sportModel.setAltitudes(altitudeSB.toString());
            }
        }
        HealthNet healthNet = new HealthNet();
        healthNet.postSport(type, sportModel, new BaseObserver<String>() {
            @Override
            public void onSuccess(String syncId) {
                //赚经验
                IntegralTaskBiz.integralTaskDone(6, Float.parseFloat(sportModel.getDistance()), 0);
                MovementModel movementModel = new MovementModel();
                movementModel.setMovementType(type);
                movementModel.setCreateTime(sportModel.getCreateTime());
                movementModel.setDistance(Float.valueOf(sportModel.getDistance()));
                // Saves a small summary of this session (type, start seconds, km) as JSON under
                // this preferences key.
                PreferencesUtils.putString("home_motion_record_json_string", new Gson().toJson(movementModel));
                // Finishing first means onDestroy unbinds the service and stops the measurement
                // before the record page for the returned syncId opens.
                finish();
                Bundle bundle = new Bundle();
                bundle.putInt("movementType", type);
                bundle.putString("syncId", syncId);
                Navigator.INSTANCE.start(context, PathRecordActivity.class, bundle);
                EventBus.getDefault().post(new RefreshSportEvent());
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure only the message is shown; the activity and its record stay, so the
                // user can press end again to retry.
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the countdown view's media, unbinds the step service, stops event delivery and
        // sends the measurement command with 0.
        mBinding.sportStart.clearMedia();
        stopService();
        EventBus.getDefault().unregister(this);
        BleOrderBiz.setOnceOrRealTimeMeasure(0x0a, 0);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Wraps the service's binder in the AIDL interface so start calls can be made on it.
        sportStepInterface = ISportInterface.Stub.asInterface(service);
        // A countdown that ended before the connection starts the ticks now.
        if (isRunning) onClickStart(false);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clearing the reference makes later onClickStart calls return early instead of calling a
        // dead binder.
        sportStepInterface = null;
    }

    /**
     * 解绑定服务
     */
    public void stopService() {
        if (isBindService) {
            isBindService = false;
            // Calls TodayStepManager.stopService with the same connection object that was passed
            // to bindService in initData.
            TodayStepManager.stopService(this, this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the back key, swallowing it so a session cannot be left that way, and
        // false for every other key without calling super.
        return keyCode == KeyEvent.KEYCODE_BACK;//不监听返回键
    }
}
