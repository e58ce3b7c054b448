/*
 * Shows the body-temperature screen: the latest stored reading with that day's highest, average
 * and lowest values, a four-tab chart pager and a health-guide list. initData registers the
 * activity with EventBus and the device manager, builds the pager, loads the background GIF and
 * asks the device for a measurement when its stored info reports temperature support. Live
 * RealTimeEvent posts replace the displayed value and start the GIF. A disconnect stops the GIF,
 * and a reconnect requests another measurement. onDestroy removes both registrations, sends
 * bodyTempMeasure(0) and recycles the GIF.
 */
package com.tormeria.da.view.health.temperature;

import android.content.res.ColorStateList;
import android.os.Build;
import android.transition.Explode;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.entity.other.HeathInfoModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.databinding.ActivityTemperatureBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.manager.AdvManger;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.model.event.FragmentShareChartEvent;
import com.tormeria.da.model.event.RealTimeEvent;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.UnitConvertUtils;
import com.tormeria.da.view.adapter.HealthGuideAdapter;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.module.ble.Biz.BleOrderBiz;
import com.tormeria.module.ble.Model.Event.BleEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

public class TemperatureActivity extends BaseActivity<BaseViewModel, ActivityTemperatureBinding> implements View.OnClickListener , HealthGuideAdapter.OnHealthGuideAdapterCallBack {
private HealthGuideAdapter adapter;
    private List<HeathInfoModel> mList;

    /**
     * Built once in initData; the index is the tab position, so it must stay in step with the
     * titles set in the TabLayoutMediator.
     */
    private Fragment[] fragments;
    /**
     * Stays null if the resource fails to load, and becomes null again after onDestroy recycles
     * it, so every use checks for null first.
     */
    private GifDrawable gifDrawable;
    private DeviceInfoModel deviceInfoModel;
    private boolean isPlayingGif = false;//动图是否正在播放
    /**
     * The first live reading attaches the drawable to the view and sets this flag. Later readings
     * after a stop call start() instead.
     */
    private boolean isSetDrawavle=false;//是否设置了资源

    @Override
    public void onClick(View v) {
    }


    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        DeviceManager.getInstance().registerStateChangeListener(mStateListener);

        // Index 0 is TemperatureDayFragment; indexes 1 to 3 are TemperatureNormalFragment
        // instances given the period names "week", "month" and "year".
        fragments = new Fragment[4];
        fragments[0] = new TemperatureDayFragment();
        fragments[1] = TemperatureNormalFragment.newInstance("week");
        fragments[2] = TemperatureNormalFragment.newInstance("month");
        fragments[3] = TemperatureNormalFragment.newInstance("year");
        // A limit equal to the page count keeps all four pages created, not only the visible page
        // and its neighbours.
        mBinding.viewPage.setOffscreenPageLimit(fragments.length);
        //关闭viewpage滑动功能
        mBinding.viewPage.setUserInputEnabled(false);
        mBinding.viewPage.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int i) {
                // Returns the prebuilt instance for the position rather than a new fragment, so
                // each page keeps the object created above.
                return fragments[i];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });
        // The third argument (true) rebuilds the tabs if the adapter data changes. The fourth
        // (false) makes a tab click jump to its page without a scroll animation.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true, false, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(R.string.pilao_ri);
                    break;
                case 1:
                    tab.setText(R.string.pilao_zhou);
                    break;
                case 2:
                    tab.setText(R.string.pilao_yue);
                    break;
                case 3:
                    tab.setText(R.string.pilao_nian);
                    break;
            }
        }).attach();
        //去掉波纹，禁用波纹
        mBinding.tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent)));


        // A failed load is not reported; it only leaves the GIF feature turned off.
        try {
            gifDrawable = new GifDrawable(getResources(), R.drawable.lianxutiwen_beijing);
        } catch (IOException e) {
            gifDrawable = null;
        }

        // Looked up by the current device's MAC and may be null, which measuringTemperature treats
        // as "no temperature support".
        deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(DeviceManager.getInstance().getCurrentDeviceMac());
        measuringTemperature();
        AdvManger.Companion.getInstance().loadData(this, Integer.parseInt("11"));

    }

    @Override
    protected void initViews() {

     mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        // Transitions exist only from API 21, so the 300 ms explode entry is set only on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(new Explode().setDuration(300));
        }
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvHighest.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvAvg.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvLowest.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.mTopBar.setTitle(getString(R.string.tiwen));
        mBinding.tvTitle.setText(getString(R.string.xinlv_zuijinyici));
        mBinding.tv1.setText(getString(R.string.tiwen_zuigaotiwen));
        mBinding.tv2.setText(getString(R.string.tiwen_pingjuntiwen));
        mBinding.tv3.setText(getString(R.string.tiwen_zuiditiwen));
        mBinding.tv6.setText(getString(R.string.tip_21_0622_liu_4));

        mList = new ArrayList<>();
        adapter = new HealthGuideAdapter(this, mList, this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);
        // mList was created empty just above, so at this point the tip label is always hidden.
        mBinding.tv6.setVisibility(mList != null && !mList.isEmpty() ? View.VISIBLE : View.GONE);
        showLastOneData();
        initListener();
    }

    /**
     * 初始化点击事件
     */
    protected void initListener() {
        // Back closes the screen, the menu button shares the current chart, and expand opens
        // TemperatureInfoActivity.
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {

            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                share();
            }

            @Override
            public void onClickExpand() {
                Navigator.INSTANCE.start(context, TemperatureInfoActivity.class);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the page is timed only while it is in the
        // foreground.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_TEMPERATURE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_TEMPERATURE);
    }

    /**
     * 显示最新数据
     */
    public void showLastOneData() {
        // A temperature unit setting of 0 shows Celsius and any other value shows Fahrenheit.
        // Stored values pass through getTemperature before display.
        String unit = "℃";
        if (UnitConvertUtils.getInstance().getTemperatureUnit() != 0) {
            unit = "℉";
        }
        DeviceOtherDataModel dataModel = DeviceOtherDataDao.getLastOneData("\u4f53\u6e29");
        // With no stored record only the main value becomes "--"; the highest, average and lowest
        // labels keep whatever they showed before.
        if (dataModel == null) {
            //最新测量值
            mBinding.tvValue.setText("--" + unit);
        } else {
            float lastValue = dataModel.getValue1();

            // A stored value of 0 counts as no reading and is shown as "--".
            mBinding.tvValue.setText((lastValue == 0 ? "--" : String.format("%.1f", UnitConvertUtils.getInstance().getTemperature(lastValue))) + unit);

            // 时间戳转日期字符串，取当天零点
            String date = DateUtils.toString(dataModel.getTimestamp(), "yyyy-MM-dd");
            // Parsing the record's date back to a time gives midnight of that day. For a record at
            // 14:30 the range runs from 00:00 that day to 00:00 the next day (86,400,000 ms
            // later).
            long startTime = DateUtils.String2Data(date, "yyyy-MM-dd").getTime();
            long endTime = startTime + 24 * 60 * 60 * 1000L;//当天结束

            //同一天有多个值
            int count = 0;
            float sum = 0;
            // -1 marks "not yet set". Only values above 0 are counted. For values 36.5, 0, 37.1
            // and 36.8, the 0 is skipped, leaving max 37.1, min 36.5, sum 110.4, count 3 and avg
            // 36.8.
            float max = -1;
            float min = -1;
            List<DeviceOtherDataModel> list = DeviceOtherDataDao.getDateList("\u4f53\u6e29", startTime, endTime);
            for (int i = 0; i < list.size(); i++) {
                DeviceOtherDataModel model = list.get(i);
                float value = model.getValue1();
                if (value > 0) {
                    if (max == -1 || value > max) {
                        max = value;
                    }
                    if (min == -1 || value < min) {
                        min = value;
                    }
                    sum += value;
                    count++;
                }
            }
            // If no positive value was found, the markers drop to 0 so the labels below show "--".
            if (max < 0) {
                max = 0;
            }
            if (min < 0) {
                min = 0;
            }
            // Guards against dividing by zero when every value that day was 0 or below.
            float avg = count == 0 ? 0 : sum / count;
            //最高体温
            mBinding.tvHighest.setText((max == 0 ? "--" : String.format("%.1f", UnitConvertUtils.getInstance().getTemperature(max))) + unit);
            //最低体温
            mBinding.tvLowest.setText((min == 0 ? "--" : String.format("%.1f", UnitConvertUtils.getInstance().getTemperature(min))) + unit);
            //平均体温
            mBinding.tvAvg.setText((avg == 0 ? "--" : String.format("%.1f", UnitConvertUtils.getInstance().getTemperature(avg))) + unit);
        }
    }


    /**
     * Delivered on the main thread so the views can be updated directly; it rereads storage and
     * recomputes the day summary.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent event) {
        showLastOneData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealTimeEvent(RealTimeEvent data) {
        try {
            String type = data.getType();
            // Only events of this one type are handled; all other real-time types leave the screen
            // unchanged.
            if (!type.equals("\u8fde\u7eed\u4f53\u6e29")) {
                return;
            }
            if(gifDrawable!=null && !gifDrawable.isRecycled()) {

                // The playing flag stops repeated readings from calling start() again while the
                // GIF is already running.
                if (isPlayingGif == false) {
                    isPlayingGif = true;
                    if (isSetDrawavle == false) {
                        isSetDrawavle = true;
                        mBinding.mGifImageView.setImageDrawable(gifDrawable);
                    }else{
                        gifDrawable.start();
                    }
                }

            }
            String unit = "℃";
            if (UnitConvertUtils.getInstance().getTemperatureUnit() != 0) {
                unit = "℉";
            }
            // Updates only the main value; the day's highest, average and lowest figures change
            // only when showLastOneData runs again.
            float temp = (float) data.getData();
            mBinding.tvValue.setText((temp == 0 ? "--" : String.format("%.1f", UnitConvertUtils.getInstance().getTemperature(temp))) + unit);
        } catch (Exception e) {

        }
    }

    /**
     * Runs from initData and on each reconnect. Continuous-capable devices get the BLE command
     * with 1, which onDestroy later ends with 0; other devices get a single-measurement request
     * posted as a BleEvent.
     */
    private void measuringTemperature() {
        if (deviceInfoModel != null && deviceInfoModel.analyzeInfo2Byte5().isHasBodyTemperature()) {
            if (deviceInfoModel.analyzeInfo2Byte5().isContinuousTemperature()) {
                BleOrderBiz.bodyTempMeasure(1);
            } else {
                EventBus.getDefault().post(new BleEvent("\u6d4b\u91cf\u4f53\u6e29\u5355\u6b21"));
            }
        }
    }

    /**
     * The file permission is checked before sharing. Tab 0 sends the share event naming the day
     * fragment, and every other tab sends it naming the normal fragment; a denial shows the
     * permission tip dialog instead.
     */
    private void share() {
        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                int selected = mBinding.tabLayout.getSelectedTabPosition();
                if (selected == 0) {
                    EventBus.getDefault().post(new FragmentShareChartEvent("TemperatureDayFragment"));
                } else {
                    EventBus.getDefault().post(new FragmentShareChartEvent("TemperatureNormalFragment"));
                }
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(context, null);
            }
        });


    }

    /**
     * 监听设备连接状态
     */
    private final DeviceStateListener mStateListener = this::onStateChange;

    private void onStateChange(DeviceState deviceState) {
        // Any state other than connected stops a playing GIF and clears the flag, so the next live
        // reading starts it again.
        if (deviceState.getState() != DeviceState.STATE_CONNECTED) {
            if(gifDrawable!=null && !gifDrawable.isRecycled()){
                if(gifDrawable!=null && isPlayingGif == true){
                    isPlayingGif = false;
                    gifDrawable.stop();
                }
            }

        } else {
            measuringTemperature();
        }
    }


    @Override
    protected void onDestroy() {
        // Undoes the work of initData: unregisters both listeners, sends the BLE stop command,
        // then stops and recycles the GIF.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        DeviceManager.getInstance().unregisterStateChangeListener(mStateListener);
        BleOrderBiz.bodyTempMeasure(0);
        if (gifDrawable != null) {
            gifDrawable.stop();
            if (!gifDrawable.isRecycled()) {
                gifDrawable.recycle();
                gifDrawable = null;
            }
        }
    }
    @Override
    protected void loadData() {

    }

    /**
     * Records an analytics event, then opens the article title and description in WebActivity.
     */
    @Override
    public void onClickItem(int position, HeathInfoModel model) {
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_TEMPERATURE_ARTICLE_DETAIL);
        //跳转到文章详情
       WebActivity.openByText(this,model.getInfoTitle(),model.getInfoDesc());
    }

}
