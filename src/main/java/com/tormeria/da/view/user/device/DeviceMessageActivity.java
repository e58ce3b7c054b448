/*
 * Controls which phone notifications are forwarded to the connected device and how the device
 * shows them. loadData, run as a TaskUtils task, builds the list of installed apps that appear in
 * the device's notice map and overlays each app's stored on/off state from noticeJson. The master
 * switch mSwitchByMsg gates the list. Turning it on requires notification-listener access, turning
 * it off turns every row off, and turning any row on turns the master on. The "Messages" and
 * "Call" rows also need SMS or call permissions, obtained through an explanation dialog and then a
 * system request. tempPosition and tempChecked carry the pending row change into the grant
 * callback. saveSetting stores the list as JSON and sends the row's mapped id to the device
 * through BleOrderBiz; the three display switches each send all three flags together.
 */
package com.tormeria.da.view.user.device;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.permissions.PermissionGroup;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.temp.TaskUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceSettingDao;
import com.tormeria.da.databinding.ActivityDevicemessageBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.model.entity.sql.AppMessageModel;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.da.remote.Constants;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.NotificationsUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.adapter.DeviceMessageAdapter;
import com.tormeria.da.view.dialog.CommonCenterTipDialog;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Receives per-row switch changes from DeviceMessageAdapter through onSwitchChange, which decides
 * between a permission flow and saving directly.
 */
public class DeviceMessageActivity extends BaseActivity<BaseViewModel, ActivityDevicemessageBinding> implements DeviceMessageAdapter.OnDeviceMessageAdapterCallBack {
    private String mac;
    private DeviceInfoModel deviceInfoModel;
    private DeviceSettingModel deviceSettingModel;

    /**
     * Rows shown by the adapter; it stays empty until the loadData result refills it.
     */
    private List<AppMessageModel> mList;
    private DeviceMessageAdapter adapter;

    /**
     * Row and state of the change waiting for a permission grant; a second pending request
     * overwrites the first.
     */
    private int tempPosition;
    private boolean tempChecked;

    @Override
    protected void initData() {
        DeviceManager.getInstance().registerStateChangeListener(mStateListener);
        mac = getIntent().getStringExtra("mac");
        deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac);
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(mac);
        if (deviceInfoModel == null || deviceSettingModel == null) {
            finish();
        }
        // The list and adapter are created here, before initViews and loadData use them; the list
        // is first shown empty.
        mList = new ArrayList<>();
        adapter = new DeviceMessageAdapter(this, mList, this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.devicemsg_xiaoxitongzhi));
        mBinding.tv1.setText(StringUtils.getString(R.string.devicemsg_xiaoxitongzhi));
        mBinding.tv2.setText(StringUtils.getString(R.string.devicemsg_yingyong));
        mBinding.tv3.setText(StringUtils.getString(R.string.tip_21_0201_01));
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_21_0201_02));
        mBinding.tvMes.setText(StringUtils.getString(R.string.lrh_21_1101_01));
        mBinding.redDotShowTv.setText(StringUtils.getString(R.string.lrh_21_1026_08));
        mBinding.notificationTv.setText(StringUtils.getString(R.string.lrh_21_1026_09));
        mBinding.hideNotificationContentTv.setText(StringUtils.getString(R.string.lrh_21_1026_10));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));

        // The three display flags are stored as ints where 1 means on; any other value shows the
        // switch off.
        mBinding.mSwitchByMsg.setChecked(deviceSettingModel.isNoticeControl());
        mBinding.mSwitchRedDotShow.setChecked(deviceSettingModel.getRedPointShowControl() == 1);
        mBinding.mSwitchNotification.setChecked(deviceSettingModel.getNotificationRemindeControlr() == 1);
        mBinding.mSwitchhideNotification.setChecked(deviceSettingModel.getHideNotificationContentControl() == 1);

        // When DeviceDao.isSupport(119) is false, the tvMes heading and the llRedDotShow,
        // llNotification and llHideNotification rows are hidden.
        if (!DeviceDao.isSupport(119)) {
            mBinding.tvMes.setVisibility(View.GONE);
            mBinding.llRedDotShow.setVisibility(View.GONE);
            mBinding.llNotification.setVisibility(View.GONE);
            mBinding.llHideNotification.setVisibility(View.GONE);
        }

        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setVisibility(View.GONE);


        initListener();
    }

    @Override
    protected void loadData() {
        // Runs the app scan in a TaskUtils task. Apps missing from the notice map are removed
        // through the iterator, which avoids a ConcurrentModificationException. For example,
        // installed apps A, B and C with a map holding A and C leave [A, C], each given its mapped
        // message id.
        TaskUtils.execute(emitter -> {
            List<AppMessageModel> appList = CommonUtil.getAppList(getPackageManager());
            Map<String, Integer> appNoticeMap = Constants.getAppNoticeMap(mac);
            Iterator<AppMessageModel> iterator = appList.iterator();
            while (iterator.hasNext()) {
                AppMessageModel model = iterator.next();
                if (!appNoticeMap.containsKey(model.getPackageName())) {
                    iterator.remove();
                } else {
                    model.setMessageId(appNoticeMap.get(model.getPackageName()));
                }
            }
            // Stored states are copied onto matching installed apps by package name. Stored
            // entries with no installed app are ignored, and apps with no stored entry keep their
            // default open value.
            List<AppMessageModel> list = new Gson().fromJson(deviceSettingModel.getNoticeJson(), new TypeToken<ArrayList<AppMessageModel>>() {
            }.getType());
            for (AppMessageModel messageModel : list) {
                for (AppMessageModel model : appList) {
                    if (model.getPackageName().equals(messageModel.getPackageName())) {
                        model.setOpen(messageModel.isOpen());
                        break;
                    }
                }
            }
            emitter.onNext(appList);

        }, result -> {
            // The result arrives untyped from the task and is cast back to the list the task
            // emitted.
            List<AppMessageModel> appList = (List<AppMessageModel>) result;
            mList.clear();
            mList.addAll(appList);
            // With the master switch off, every row is shown off whatever noticeJson holds.
            if (!mBinding.mSwitchByMsg.isChecked()) {
                for (AppMessageModel model : mList) {
                    model.setOpen(false);
                }
            }
            adapter.notifyDataSetChanged();
        });
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {

            }
        });

        // If the user turns the master on without listener access, it asks for access and switches
        // back off. That change fires this listener again with false, which turns every row off
        // and saves the master as off.
        mBinding.mSwitchByMsg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            boolean listenerEnable = NotificationsUtils.isNotificationListenersEnabled(context);
            if (isChecked && !listenerEnable) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip21));
                NotificationsUtils.requestNotifyListeners(this);
                mBinding.mSwitchByMsg.setChecked(!isChecked);
            } else {
                if (!isChecked) {
                    for (AppMessageModel model : mList) {
                        model.setOpen(false);
                    }
                    adapter.notifyDataSetChanged();
                }
                deviceSettingModel.setNoticeControl(isChecked);
                DeviceSettingDao.save(deviceSettingModel);
            }
        });

        mBinding.mSwitchRedDotShow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each of the three switches sends all three flags, taking the changed one from
            // isChecked because the model still holds the old value until the next line. The flag
            // is saved after the send.
            BleOrderBiz.MesNotifyPush(isChecked ? 1 : 0, deviceSettingModel.getNotificationRemindeControlr(), deviceSettingModel.getHideNotificationContentControl());
            deviceSettingModel.setRedPointShowControl(isChecked ? 1 : 0);
            DeviceSettingDao.save(deviceSettingModel);
        });
        mBinding.mSwitchNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {
            BleOrderBiz.MesNotifyPush(deviceSettingModel.getRedPointShowControl(), isChecked ? 1 : 0, deviceSettingModel.getHideNotificationContentControl());
            deviceSettingModel.setNotificationRemindeControlr(isChecked ? 1 : 0);
            DeviceSettingDao.save(deviceSettingModel);
        });
        mBinding.mSwitchhideNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {
            BleOrderBiz.MesNotifyPush(deviceSettingModel.getRedPointShowControl(), deviceSettingModel.getNotificationRemindeControlr(), isChecked ? 1 : 0);
            deviceSettingModel.setHideNotificationContentControl(isChecked ? 1 : 0);
            DeviceSettingDao.save(deviceSettingModel);
        });

        mBinding.tv4.setOnClickListener(v -> {
            String lang = CommonUtil.isZh() ? "zh" : "en";
            WebActivity.openByUrl(this, StringUtils.getString(R.string.devicemsg_xiaoxitongzhi), "http://h5.app.example/notification/" + lang);
        });
    }

    @Override
    public void onSwitchChange(int position, boolean isChecked) {
        String packageName = mList.get(position).getPackageName();
        switch (packageName) {
            case "Messages":
                String[] smsList = PermissionGroup.SMS_PERMISSIONS;
                if (isChecked && !PermissionsManager.INSTANCE.checkPermission(smsList)) {
                    showPhoneDialog(2, position, isChecked);
                    return;
                }
                smsPermission(position, isChecked);
                break;
            case "Call":
                String[] phoneList = PermissionGroup.CALL_PERMISSIONS;
                if (isChecked && !PermissionsManager.INSTANCE.checkPermission(phoneList)) {
                    showPhoneDialog(1, position, isChecked);
                    return;
                }
                phonePermission(position, isChecked);
                break;
            default:
                if (isChecked && !mBinding.mSwitchByMsg.isChecked()) {
                    // Setting the master on runs its listener, including the notification-access
                    // check.
                    mBinding.mSwitchByMsg.setChecked(true);
                }
                saveSetting(position, isChecked);
                break;
        }
    }

    /**
     * Reached from onSwitchChange when call permissions are already held or the row is being
     * turned off, and from the dialog's confirm button when they are missing.
     */
    private void phonePermission(int index, boolean isChecked) {
        String[] phoneList = PermissionGroup.CALL_PERMISSIONS;
        if (isChecked && !PermissionsManager.INSTANCE.checkPermission(phoneList)) {
            // Requests the missing permissions and puts the row back to its previous state.
            // tempPosition and tempChecked record the pending change. On grant, the master switch is
            // turned on and the pending change is saved.
            PermissionsManager.INSTANCE.queryPermission(new PermissionsManager.Callback() {
                @Override
                public void onGranted() {
                    mBinding.mSwitchByMsg.setChecked(true);
                    saveSetting(tempPosition, tempChecked);
                    adapter.notifyItemChanged(tempPosition);
                }

                @Override
                public void onDenied() {
                    CommonTipDialog.showPermissionsTip(context, null);
                }
            }, phoneList);
            // The row shows its old state until the grant callback saves the change and refreshes
            // it.
            mList.get(index).setOpen(!isChecked);
            adapter.notifyItemChanged(index);
            tempPosition = index;
            tempChecked = isChecked;
            return;
        }
        if (isChecked && !mBinding.mSwitchByMsg.isChecked()) {
            mBinding.mSwitchByMsg.setChecked(true);
        }
        Log.i("info", "d1111111" + index + "    " + isChecked);
        saveSetting(index, isChecked);
    }

    /**
     * Same flow as phonePermission, using the SMS permission group.
     */
    private void smsPermission(int index, boolean isChecked) {
        String[] smsList = PermissionGroup.SMS_PERMISSIONS;
        if (isChecked && !PermissionsManager.INSTANCE.checkPermission(smsList)) {
            PermissionsManager.INSTANCE.queryPermission(new PermissionsManager.Callback() {
                @Override
                public void onGranted() {
                    mBinding.mSwitchByMsg.setChecked(true);
                    saveSetting(tempPosition, tempChecked);
                    adapter.notifyItemChanged(tempPosition);
                }

                @Override
                public void onDenied() {
                    CommonTipDialog.showPermissionsTip(context, null);
                }
            }, smsList);
            mList.get(index).setOpen(!isChecked);
            adapter.notifyItemChanged(index);
            tempPosition = index;
            tempChecked = isChecked;
            return;
        }
        if (isChecked && !mBinding.mSwitchByMsg.isChecked()) {
            mBinding.mSwitchByMsg.setChecked(true);
        }
        Log.i("info", "d1111111" + index + "    " + isChecked);
        saveSetting(index, isChecked);
    }

    /**
     * Saves the whole list as JSON, then sends one command for the changed row only.
     */
    private void saveSetting(int index, boolean isChecked) {
        mList.get(index).setOpen(isChecked);
        Log.i("devuser", "save: json:" + new Gson().toJson(mList));
        deviceSettingModel.setNoticeJson(new Gson().toJson(mList));
        DeviceSettingDao.save(deviceSettingModel);
        // Map the app's message id onto the id the device expects
        int setId = 28;
        if (mList.get(index).getMessageId() == 27) {
            setId = 26;
        } else if (mList.get(index).getMessageId() == 28) {
            setId = 27;
        } else if (mList.get(index).getMessageId() != 30) {
            setId = mList.get(index).getMessageId();
        }
        // The second argument is 1 to turn the row on at the device and 0 to turn it off.
        BleOrderBiz.smartWarnNoContent(setId, isChecked ? 1 : 0);
    }

    /**
     * Any state other than STATE_CONNECTED returns to MainActivity and closes this screen.
     */
    private final DeviceStateListener mStateListener = state -> {
        if (state.getState() != DeviceState.STATE_CONNECTED) {
            Navigator.INSTANCE.start(context, MainActivity.class);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DeviceManager.getInstance().unregisterStateChangeListener(mStateListener);
    }

    /**
     * Type 1 shows the call explanation; any other type shows the SMS one. onRed puts the row back
     * to its previous state. onGreen continues into the matching permission method, which then
     * makes the system request.
     */
    public void showPhoneDialog(int type, int index, boolean isChecked) {
        String str = type == 1 ? getString(R.string.phone_msg) : getString(R.string.sms_msg);
        CommonCenterTipDialog centerTipDialog = new CommonCenterTipDialog(this, getString(R.string.tip_21_1022_01),
                str, new String[]{getString(R.string.tip40), getString(R.string.tip_21_0520_08)});

        centerTipDialog.setCallBack(new CommonCenterTipDialog.OnCommonBottomTipDialogCallBack() {
            @Override
            public void onRed() {
                mList.get(index).setOpen(!isChecked);
                adapter.notifyItemChanged(index);
            }

            @Override
            public void onGreen() {
                if (type == 1) {
                    phonePermission(index, isChecked);
                } else {
                    smsPermission(index, isChecked);
                }
            }
        });
        centerTipDialog.show();
    }
}
