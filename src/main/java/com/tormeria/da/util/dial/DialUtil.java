/*
 * Runs a watch-face transfer to the connected watch as one shared instance, and has two flows. The
 * chunked flow goes start, enterHighSpeedMode, getMTU; then onMtuEvent splits the file, and
 * pushBytes alternates with the two EventBus handlers to send a header and a body for each chunk
 * until the watch's reported index passes the last chunk. Timeouts are Runnables on one Handler,
 * and onSuccess and onFail share the same teardown. goInstallC18Dial instead hands the file to
 * DialManager.dialInstall. Both flows report progress and results by posting OTAEvent, and destroy
 * must be called to drop the listener registrations.
 */
package com.tormeria.da.util.dial;

import android.os.Handler;
import android.text.TextUtils;

import com.realthread.persimwear.api.DialManager;
import com.realthread.persimwear.common.WearCallbackHelper;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.entity.device.DialModel;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.event.BleWriteResultEvent;
import com.tormeria.da.model.event.MtuEvent;
import com.tormeria.da.model.event.OTAEvent;
import com.tormeria.da.model.event.SendDialDataEvent;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DialUtil {

    private static final String TAG = "DialUtil";

    /**
     * Registers with DeviceManager and EventBus here, so each constructed instance receives
     * events; getInstance keeps this to one.
     */
    public DialUtil() {
        LogUtils.i(TAG, "DialUtil注册EventBus");
        DeviceManager.getInstance().registerStateChangeListener(mStateListener);
        EventBus.getDefault().register(this);
    }

    /**
     * Set back to null by destroy, so the next getInstance builds a new, freshly registered
     * instance.
     */
    private static DialUtil instance;
    /**
     * Shared by both flows: it blocks re-entry into start, and the isStart overloads report it.
     */
    private boolean isStart = false;
    /**
     * Set true or false by the result of the last dialUnInstall request.
     */
    private boolean isDialId = false;
    private OnDialUtilCallBack callBack;
    private DialModel dialModel;
    /**
     * A non-empty mac marks a chunked transfer as running for mStateListener; success, failure and
     * destroy clear it.
     */
    private String mac, filePath;
    private Handler handler;
    /**
     * index is the chunk whose header goes out next and is replaced by the index the watch
     * reports. An mtu of 0 means no MtuEvent has arrived yet.
     */
    private int index, mtu;
    private List<byte[]> data;
    private Runnable mHighSpeedModeRunnable, mMtuRunnable, mReqRunnable;

    /**
     * Any state other than connected fails the chunked flow while mac is set; goInstallC18Dial
     * never sets mac, so it is not affected.
     */
    private final DeviceStateListener mStateListener = state -> {
        if (state.getState() != DeviceState.STATE_CONNECTED && !TextUtils.isEmpty(mac)) {
            LogUtils.i(TAG, "连接设备回调：连接断开");
            onFail("OTA失败：连接断开");
        }
    };

    public synchronized static DialUtil getInstance() {
        if (instance == null) {
            instance = new DialUtil();
        }
        return instance;
    }

    /**
     * 开始表盘升级
     **/
    public void start(final String mac, DialModel dialModel, String filePath, final OnDialUtilCallBack callBack) {
        // A second call during a transfer is only logged; the callback passed with it is never
        // used.
        if (isStart) {
            LogUtils.w(TAG, "不允许OTA");
            return;
        }
        isStart = true;
        LogUtils.i(TAG, "开始OTA");
        this.callBack = callBack;
        this.dialModel = dialModel;
        this.filePath = filePath;
        this.mac = mac;
        // Reset so that mMtuRunnable can tell whether this run has received an MTU.
        mtu = 0;
        // Handler() binds to the calling thread's Looper, so start must run on a Looper thread
        // such as the main thread.
        handler = new Handler();
        // When the remaining wait ends, it tells the callback the wait is over (0) and re-checks
        // the timestamp, which then shows at least 1000 ms if it has not changed.
        mHighSpeedModeRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtils.i(TAG, "高速模式倒计时完成");
                callBack.onEnterHighSpeedModeWait(0);
                enterHighSpeedMode();
            }
        };
        // Fires 10 s after getMTU and fails the run only if onMtuEvent has not stored a non-zero
        // mtu.
        mMtuRunnable = new Runnable() {
            @Override
            public void run() {
                if (mtu != 0) {
                    LogUtils.i(TAG, "mtu没超时");
                    return;
                }
                onFail("OTA失败：获取MTU超时");
            }
        };
        // Fires 20 s after a chunk body is written with no SendDialDataEvent, and resends the
        // header for the same index.
        mReqRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtils.i(TAG, "发送序号超时    重新发送序号");
                DialUtil.this.pushBytes();
            }
        };

        enterHighSpeedMode();
    }

    /**
     * Handles three cases. With no timestamp, it asks the watch to switch speed, and the "进入高速模式"
     * write result calls back here. Under 1000 ms, it waits out the rest; for example, 350 ms
     * elapsed posts after 650 ms and reports wait 1. Otherwise it moves on to the MTU.
     */
    private void enterHighSpeedMode() {
        onProgressChanged(0);
        // 进入高速模式后不足1秒则延迟，之后再获取MTU
        if (BleOrderBiz.mHighSpeedModeTimestamp == null) {
            LogUtils.i(TAG, "进入高速模式");
            BleOrderBiz.switchSpeed(1);
        } else {
            long time = System.currentTimeMillis() - BleOrderBiz.mHighSpeedModeTimestamp;
            if (time < 1000) {
                callBack.onEnterHighSpeedModeWait(1);
                LogUtils.i(TAG, "time = " + time);
                handler.postDelayed(mHighSpeedModeRunnable, 1000 - time);
            } else {
                getMTU();
            }
        }
    }

    private void getMTU() {
        LogUtils.i(TAG, "getMTU~");
        BleOrderBiz.getMtu(0);
        handler.postDelayed(mMtuRunnable, 10000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnectResultEvent(BleWriteResultEvent event) {
        // Type 1 is treated as write success and 2 as failure; other types and orders are ignored.
        switch (event.getDeviceOrder()) {
            case "进入高速模式":
                if (event.getType() == 1) {
                    LogUtils.i(TAG, "进入高速模式成功");
                    enterHighSpeedMode();
                } else if (event.getType() == 2) {
                    onFail("OTA失败：进入高速模式失败");
                }
                break;
            case "发送表盘市场序号":
                if (event.getType() == 1) {
                    // The 20 s reply timeout is armed before the body is written, and the body is
                    // cut to the MTU by CommonUtil.subMtu.
                    handler.postDelayed(mReqRunnable, 20000);
                    LogUtils.i(TAG, "发送数据~");
                    BleOrderBiz.sendDialData(CommonUtil.subMtu(mtu, data.get(index)));
                } else if (event.getType() == 2) {
                    LogUtils.i(TAG, event.getDeviceOrder() + "失败，重新写入");
                    // A failed header write is retried at once, with no retry limit.
                    pushBytes();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMtuEvent(MtuEvent event) {
        // Called before the handler check, so it runs on every MtuEvent, even when no transfer is
        // running.
        BleOrderBiz.getMtu(1);
        // handler is null before start and after success, failure or destroy, so the event is
        // ignored then.
        if (handler == null) {
            return;
        }
        // 获取mtu成功时，关闭超时回调
        handler.removeCallbacks(mMtuRunnable);

        // When the watch reports a version code below the face's major version, the run fails and
        // the caller is asked to upgrade.
        if (dialModel.getMajorVersion() > event.getVersionCode()) {
            onFail("OTA失败：版本不符合要求~");
            callBack.gotoUpgrade();
            return;
        }

        EventBus.getDefault().post(new OTAEvent(dialModel, "开始OTA"));
        mtu = event.getMtu();
        LogUtils.i(TAG, "mtu = " + mtu);
        // Subtracts 3 bytes of ATT header, so an MTU of 247 gives writes of 244 bytes.
        DeviceManager.getInstance().setSplitWriteNum(event.getMtu() - 3);
        sub1024();
    }

    private void sub1024() {
        try {
            LogUtils.i(TAG, "sub1024");
            // Builds the chunk list from the file and restarts at chunk 0; any exception here,
            // such as an unreadable file, fails the run.
            data = CommonUtil.sub1024(filePath);
            index = 0;
            pushBytes();
        } catch (Exception e) {
            onFail("OTA失败：切割数据异常：" + e.getMessage());
        }
    }

    private void pushBytes() {
        try {
            // Completion is reached only when the watch reports an index past the last chunk.
            if (index >= data.size()) {
                onSuccess();
            } else {
                int length = data.get(index).length;
                int crc = CommonUtil.crcTable(data.get(index));
                // Status 1 marks the last chunk: with 5 chunks, index 4 sends 1 and indices 0 to 3
                // send 0.
                int status = index + 1 == data.size() ? 1 : 0;
                LogUtils.i(TAG, "发送序号:index = " + index + "    长度 = " + length + "    crc = " + crc + "    status = " + status);
                onProgressChanged();
                BleOrderBiz.sendDialReq(length, index, crc, status, getFileSize());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums the lengths of all chunks again on each header; for example, chunks of 1024 and 300
     * bytes give 1324.
     */
    private int getFileSize() {
        int result = 0;
        for (byte[] data : data) {
            result += data.length;
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendDialDataEvent(SendDialDataEvent event) {
        LogUtils.i(TAG, "固件响应    index = " + event.getIndex() + "    Status = " + event.getStatus() + "    length = " + event.getLength());
        // The reply cancels the 20 s timeout. The watch's index is adopted as it stands, so the
        // watch decides whether a chunk is repeated or the next one is sent.
        handler.removeCallbacks(mReqRunnable);
        index = event.getIndex();
        pushBytes();
    }

    /**
     * Only unregisters and clears timers, mac and callBack; it does not reset isStart or leave
     * high-speed mode.
     */
    public void destroy() {
        LogUtils.i(TAG, "DialUtil释放");
        EventBus.getDefault().unregister(this);
        DeviceManager.getInstance().unregisterStateChangeListener(mStateListener);
        removeHandlerCallbacks();
        this.mac = null;
        this.callBack = null;
        instance = null;
    }

    /**
     * Nulling handler is what makes onMtuEvent ignore later MTU events.
     */
    private void removeHandlerCallbacks() {
        LogUtils.i(TAG, "removeHandlerCallbacks");
        if (handler != null) {
            handler.removeCallbacks(mHighSpeedModeRunnable);
            handler.removeCallbacks(mMtuRunnable);
            handler.removeCallbacks(mReqRunnable);
        }
        mHighSpeedModeRunnable = null;
        mMtuRunnable = null;
        mReqRunnable = null;
        handler = null;
    }

    private void onProgressChanged() {
        // Integer percentage after the header for index is sent; with 10 chunks, index 2 gives 30.
        onProgressChanged((index + 1) * 100 / data.size());
    }

    private void onProgressChanged(int progress) {
        LogUtils.i(TAG, "onProgressChanged = " + progress);
        EventBus.getDefault().post(new OTAEvent(dialModel, "正在OTA", progress));
    }

    private void onSuccess() {
        LogUtils.i(TAG, "OTA完成");
        // Puts the split-write size back to 20 bytes and leaves high-speed mode, undoing what
        // onMtuEvent and enterHighSpeedMode set.
        DeviceManager.getInstance().setSplitWriteNum(20);
        removeHandlerCallbacks();
        BleOrderBiz.switchSpeed(0);
        this.isStart = false;
        this.mac = null;
        EventBus.getDefault().post(new OTAEvent(dialModel, "OTA成功"));
    }

    /**
     * Same teardown as onSuccess, but posts the failure message; callBack stays set for a later
     * start.
     */
    private void onFail(String error) {
        LogUtils.i(TAG, error);
        DeviceManager.getInstance().setSplitWriteNum(20);
        removeHandlerCallbacks();
        BleOrderBiz.switchSpeed(0);
        this.isStart = false;
        this.mac = null;
        EventBus.getDefault().post(new OTAEvent(dialModel, "OTA失败"));
    }

    /**
     * onEnterHighSpeedModeWait gets 1 when a wait begins and 0 when it ends; gotoUpgrade is called
     * when the watch's version is too low.
     */
    public interface OnDialUtilCallBack {
        void onEnterHighSpeedModeWait(int wait);

        void gotoUpgrade();
    }

    public boolean isStart() {
        return isStart;
    }

    /**
     * Matches the id of the last face given to either flow; with no face set, it reduces to
     * isStart().
     */
    public boolean isStart(int dialId) {
        if (dialModel == null) {
            return isStart();
        }
        return dialModel.getId() == dialId && isStart();
    }

    // 以下是手表表盘安装操作
    public void goInstallC18Dial(DialModel dialModel) {
        this.dialModel = dialModel;
        isStart = true;
        // Requests removal of the "user"-group faces; these calls are asynchronous and are not
        // awaited before the install starts.
        synDialList();
        EventBus.getDefault().post(new OTAEvent(this.dialModel, "开始OTA"));
        String sourceUri = dialModel.getFilePath();
        // Prefixes "/tmp" to the source path, so "/dial/a.bin" becomes "/tmp/dial/a.bin".
        String destUri = "/tmp" + dialModel.getFilePath();
        String dialId = String.valueOf(dialModel.getId());
        // 设置数据传输为高频传输进行通讯
        BleOrderBiz.postDataForHighFrequency(true);
        DialManager.dialInstall(sourceUri, destUri, dialId, new WearCallbackHelper.WearCallback() {
            @Override
            public boolean onEvent(String resource, String event, JSONObject args) {
                // Stays empty when args has no "path" entry; it is only used in log messages.
                String source = "";
                try {
                    source = args.getString("path");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (event) {
                    case "onInstalling":
                        LogUtils.i(TAG, "onEvent: 正在安装表盘" + source);
                        break;
                    case "onSuccess":
                        LogUtils.i(TAG, "onEvent: 文件传输成功" + source);
                        break;
                    case "onInstallSuccess":
                        LogUtils.i(TAG, "onEvent: 表盘安装成功" + source);
                        isStart = false;
                        // 设置数据退出高频传输
                        BleOrderBiz.postDataForHighFrequency(false);
                        EventBus.getDefault().post(new OTAEvent(DialUtil.this.dialModel, "OTA成功"));
                        break;
                    case "onFailed":
                    case "onInstallFailed":
                        LogUtils.i(TAG, "onEvent: 表盘安装失败" + args);
                        isStart = false;
                        EventBus.getDefault().post(new OTAEvent(DialUtil.this.dialModel, "OTA失败"));
                        // 设置数据退出高频传输
                        BleOrderBiz.postDataForHighFrequency(false);
                        break;
                    case "onProcess":
                        LogUtils.i(TAG, args.toString());
                        // Progress is the integer percentage of bytes sent, so 512 of 2048 gives
                        // 25; when either size field is missing, progress is reported as 0.
                        int totalSize = 0;
                        int curSize = 0;
                        int progress = 0;
                        try {
                            totalSize = args.getInt("total_size");
                            curSize = args.getInt("cur_size");
                            progress = (curSize * 100) / totalSize;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LogUtils.i(TAG, "onEvent: 正在传输文件" + source);
                        onProgressChanged(progress);
                        break;
                }
                // Returns true for every event, including ones not listed here.
                return true;
            }
        });
    }


    /**
     * The result is only logged and stored in isDialId.
     */
    public void dialUnInstall(String dialId) {
        DialManager.dialUninstall(dialId).then(result -> {
                    this.isDialId = true;
                    LogUtils.i(TAG, "表盘卸载成功---" + result.toString());
                }
        ).error(error -> {
            this.isDialId = false;
            LogUtils.i(TAG, "表盘卸载失败---" + error.toString());
        });
    }


    /**
     * Parses the "values" array and uninstalls each entry whose group is "user", one request per
     * id. A JSON error ends the loop at that entry.
     */
    public void synDialList() {
        DialManager.syncDialInfo().then(
                d -> {
                    LogUtils.i(TAG, "返回的表盘列表----" + d.toString());
                    try {
                        JSONArray array = d.getJSONArray("values");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            if (jsonObject.get("group").equals("user")) {
                                String dialId = jsonObject.getString("id");
                                LogUtils.i(TAG, "jsonObject----" + jsonObject);
                                LogUtils.i(TAG, "dialId----" + dialId);
                                dialUnInstall(dialId);
                            }
                        }
                        LogUtils.i(TAG, "表盘长度----" + array.length());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
        ).error(error -> LogUtils.e(TAG, "请求表盘列表失败----" + error.toString()));
    }

}
