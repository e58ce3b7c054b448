/*
 * Writes a list of contacts to a Bluetooth device as a chain of steps, driven by write-result
 * events from EventBus. start registers for events, arms a 5-second timeout and sends the SOS
 * position together with the contact count. Each success event cancels its timeout and sends the
 * next write: each contact's name, then its phone number, then the next contact. When index passes
 * the last contact the run succeeds. Success, a SOS-step failure and any timeout all end in
 * setNull, which cancels timers, unregisters from EventBus and clears state so that start can run
 * again.
 */
package com.tormeria.da.util;

import android.os.Handler;

import com.tormeria.common.log.LogUtils;
import com.tormeria.da.model.entity.other.ContactModel;
import com.tormeria.da.model.event.BleWriteResultEvent;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 联系人设置
* **/
public class SetContactUtil {
    private static final String TAG = "SetContactUtil";
    /**
     * Lazily created shared instance; getInstance is synchronized so concurrent first calls still
     * create only one.
     */
    private static SetContactUtil instance;
    private List<ContactModel> contactModelList;
    private Handler handler;
    private Runnable mSetNameRunnable;
    private Runnable mSetPhoneRunnable;
    private Runnable mSetSosRunnable;
    /**
     * Position of the contact whose name or phone is being written; reset to 0 when the SOS step
     * succeeds and by setNull.
     */
    private int index;
    /**
     * Guards against overlapping runs; it is set in start and cleared only by setNull.
     */
    private boolean isStart;

    public static synchronized SetContactUtil getInstance() {
        if (instance == null) {
            instance = new SetContactUtil();
        }
        return instance;
    }

    public void start(List<ContactModel> list) {
        if (list == null) {
            LogUtils.w(TAG, "start 异常：list == null");
            return;
        }
        // A second start while a run is active is ignored, so the first list stays in use.
        if (isStart) {
            LogUtils.w(TAG, "start 异常：isStart = " + isStart);
            return;
        }
        isStart = true;
        EventBus.getDefault().register(this);
        this.contactModelList = list;
        // Handler() binds to the calling thread's Looper, so start must be called on a Looper
        // thread, and the timeout runnables run on that thread.
        handler = new Handler();
        mSetNameRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtils.w(TAG, "设置名字超时");
                onFail();
            }
        };
        mSetPhoneRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtils.w(TAG, "设置电话超时");
                onFail();
            }
        };
        mSetSosRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtils.w(TAG, "设置SOS和联系人数量超时");
                onFail();
            }
        };
        handler.postDelayed(mSetSosRunnable, 5000);
        setSos();
    }

    private void setSos() {
        // If no contact is marked SOS, index 0 is sent. For example, three contacts with the
        // second marked SOS send setContactNum(1, 3). An empty list sends (0, 0), and on success
        // setContact finishes at once.
        int sosIndex = 0;
        int size = contactModelList.size();
        for (int i = 0; i < size; i++) {
            if (contactModelList.get(i).isSos()) {
                sosIndex = i;
                break;
            }
        }
        int contactCount = contactModelList.size();
        LogUtils.i(TAG, "设置SOS和联系人数量：sos = " + sosIndex + "    size = " + contactCount);
        BleOrderBiz.setContactNum(sosIndex, contactCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnectResultEvent(BleWriteResultEvent event) {
        switch (event.getDeviceOrder()) {
            case "设置联系人个数和谁是SOS":
                // Type 1 means the write succeeded and type 2 means it failed. Any other type is
                // ignored, and the step's timeout still runs.
                if (event.getType() == 1) {
                    LogUtils.i(TAG, "设置SOS和联系人数量   成功");
                    handler.removeCallbacks(mSetSosRunnable);
                    index = 0;
                    setContact();
                } else if (event.getType() == 2) {
                    LogUtils.i(TAG, "设置SOS和联系人数量   失败");
                    onFail();
                }
                break;
            case "设置联系人姓名":
                if (event.getType() == 1) {
                    LogUtils.i(TAG, "设置联系人姓名   成功");
                    handler.removeCallbacks(mSetNameRunnable);
                    handler.postDelayed(mSetPhoneRunnable, 5000);
                    BleOrderBiz.sendContactPhone(index, contactModelList.get(index).getPhone());
                } else if (event.getType() == 2) {
                    LogUtils.i(TAG, "设置联系人姓名   失败");
                }
                break;
            case "设置联系人电话号码":
                if (event.getType() == 1) {
                    LogUtils.i(TAG, "设置联系人电话   成功");
                    handler.removeCallbacks(mSetPhoneRunnable);
                    // Moving to the next contact only after its phone write succeeds keeps the
                    // name and phone writes for one index paired in order.
                    index++;
                    setContact();
                } else if (event.getType() == 2) {
                    LogUtils.i(TAG, "设置联系人电话   失败");
                }
                break;
        }
    }

    private void setContact() {
        // Reached after the last phone write, or at once for an empty list, which finishes the
        // run.
        if (index >= contactModelList.size()) {
            onSuccess();
        } else {
            LogUtils.i(TAG, "发送联系人姓名");
            handler.postDelayed(mSetNameRunnable, 5000);
            BleOrderBiz.sendContactName(index, contactModelList.get(index).getName());
        }
    }

    public void onFail() {
        LogUtils.i(TAG, "设置失败");
        setNull();
    }

    public void onSuccess() {
        LogUtils.i(TAG, "设置成功");
        setNull();
    }

    public void setNull() {
        // Callbacks are removed before the handler and runnables are nulled, so no pending timeout
        // can fire after the reset.
        handler.removeCallbacks(mSetNameRunnable);
        handler.removeCallbacks(mSetPhoneRunnable);
        handler.removeCallbacks(mSetSosRunnable);
        mSetNameRunnable = null;
        mSetSosRunnable = null;
        mSetPhoneRunnable = null;
        handler = null;
        EventBus.getDefault().unregister(this);
        contactModelList = null;
        index = 0;
        isStart = false;
    }

    public boolean isStart() {
        return isStart;
    }
}
