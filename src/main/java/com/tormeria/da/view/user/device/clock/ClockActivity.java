/*
 * Lists the alarms of one device and keeps the stored copy and the device in step. The alarms are
 * kept as a JSON array inside the device's setting record. initData loads the records by the "mac"
 * extra, parses the JSON with Gson into mList, and binds that list to a ClockAdapter. The title
 * menu (request 10001) and an item tap (request 10002) both open ClockDetailActivity.
 * onActivityResult then adds, replaces or removes an entry in mList. After every change, including
 * a switch toggle reported by the adapter, the code serializes the whole list again, saves the
 * record and sends the full list through GetDeviceDataBiz.setClock.
 */
package com.tormeria.da.view.user.device.clock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.da.R;
import com.tormeria.da.biz.devicedata.GetDeviceDataBiz;
import com.tormeria.da.dao.DeviceSettingDao;
import com.tormeria.da.databinding.ActivityClockBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.entity.other.ClockModel;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.adapter.ClockAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClockActivity extends BaseActivity<BaseViewModel, ActivityClockBinding> implements ClockAdapter.OnClockAdapterCallBack {

    /**
     * The in-memory alarm list, shared with the adapter. It is changed in place, so
     * notifyDataSetChanged shows edits without handing over a new list.
     */
    private List<ClockModel> mList;
    private ClockAdapter adapter;
    private String mac;

    private DeviceInfoModel deviceInfoModel;
    private DeviceSettingModel deviceSettingModel;

    /**
     * Any state other than connected sends the user to MainActivity and closes this screen.
     */
    private final DeviceStateListener mStateListener = state -> {
        switch (state.getState()) {
            case DeviceState.STATE_CONNECTED -> {

            }
            default -> {
                Navigator.INSTANCE.start(context, MainActivity.class);
                finish();
            }
        }
    };

    @Override
    protected void initData() {
        DeviceManager.getInstance().registerStateChangeListener(mStateListener);
        mac = getIntent().getStringExtra("mac");
        deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac);
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(mac);
        if (deviceInfoModel == null || deviceSettingModel == null) {
            finish();
            ToastUtils.showToast(StringUtils.getString(R.string.tip18));
            // This return skips the list and adapter setup once the screen is closing.
            return;
        }

        // The anonymous TypeToken subclass keeps the generic type ArrayList<ClockModel>, which a
        // plain class literal cannot express because of erasure.
        mList = new Gson().fromJson(deviceSettingModel.getClockJson(), new TypeToken<ArrayList<ClockModel>>() {
        }.getType());
        adapter = new ClockAdapter(mList, this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);
    }


    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.clock_naozhong));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.tvTip.setText(StringUtils.getString(R.string.clock_tip) + "\n" + StringUtils.getString(R.string.clock_tip2));
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                Bundle bundle = new Bundle();
                bundle.putString("mac", mac);
                // Request code 10001 marks a new alarm. The result arrives in onActivityResult.
                Navigator.INSTANCE.start(context, ClockDetailActivity.class, bundle, 10001);
            }
        });
    }

    @Override
    public void onClickItem(int position, ClockModel clockModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("clockModel", clockModel);
        // The position goes out and comes back, so the edited result lands in the same slot.
        bundle.putInt("position", position);
        bundle.putString("mac", mac);
        Navigator.INSTANCE.start(context, ClockDetailActivity.class, bundle, 10002);
    }

    @Override
    public void onChangeSwitch(ClockModel clockModel) {
        // The clockModel argument is not read. The whole mList is serialized, saved and sent, so
        // the toggle is picked up only if it was set on the list's own element.
        deviceSettingModel.setClockJson(new Gson().toJson(mList));
        DeviceSettingDao.save(deviceSettingModel);
        GetDeviceDataBiz.setClock(mList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With an empty list the placeholder shows and the list hides. This runs on every resume,
        // which on Android follows onActivityResult when the detail screen returns.
        mBinding.llNoClock.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mBinding.mRecyclerView.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
        // The add menu shows only below eight entries. With 7 entries it shows; with 8 it hides,
        // which caps additions at eight.
        mBinding.mTopBar.isShowMenu(mList.size() < 8);
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_ALARM);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_ALARM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns leave the list, the record and the device unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10001 -> {
                ClockModel clockModel = (ClockModel) data.getSerializableExtra("clockModel");
                // A new alarm is added at the end of the list.
                mList.add(clockModel);
                // The JSON is updated before save, so the record stores the list that includes the
                // new entry.
                deviceSettingModel.setClockJson(new Gson().toJson(mList));
                adapter.notifyDataSetChanged();
                DeviceSettingDao.save(deviceSettingModel);
                GetDeviceDataBiz.setClock(mList);
            }
            case 10002 -> {
                // A null model means the alarm was deleted
                ClockModel clockModel = (ClockModel) data.getSerializableExtra("clockModel");
                // The position defaults to 0 if the extra is missing.
                int position = data.getIntExtra("position", 0);
                if (clockModel != null) {
                    // A returned model replaces the entry at the same index.
                    mList.set(position, clockModel);
                } else {
                    mList.remove(position);
                }
                deviceSettingModel.setClockJson(new Gson().toJson(mList));
                adapter.notifyDataSetChanged();
                DeviceSettingDao.save(deviceSettingModel);
                GetDeviceDataBiz.setClock(mList);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the state listener is released here; this screen registers nothing on the event
        // bus.
        DeviceManager.getInstance().unregisterStateChangeListener(mStateListener);
    }
}
