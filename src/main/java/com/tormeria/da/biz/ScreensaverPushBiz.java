package com.tormeria.da.biz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.tormeria.common.log.LogUtils;
import com.tormeria.commponent.module.ble.BleOrderModel;
import com.tormeria.commponent.module.ble.WatchBleOrder;
import com.tormeria.da.model.event.BleWriteResultEvent;
import com.tormeria.da.model.event.ScreensaverPushEvent;
import com.tormeria.da.model.event.SendImageAnswerEvent;
import com.tormeria.da.util.BitmapUtils;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.module.ble.Biz.BleOrderBiz;
import com.tormeria.module.ble.BleWatchServiceImpl;
import com.tormeria.module.ble.Model.Event.BleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Pushes a custom screensaver to the watch: first the style (text colour, font, position), then
 * the background picture as RGB565 blocks of 4096 bytes. Each block goes as a header (length,
 * index, CRC, last flag, total size) and, once the header is written, as its content. The watch
 * answers every block with the index it wants next, so a block is sent again or the next one
 * follows. Progress and result are posted as ScreensaverPushEvent.
 */
public class ScreensaverPushBiz {

    private static final String TAG = "ScreensaverPushBiz";

    private static ScreensaverPushBiz instance;

    private final BleWatchServiceImpl watchService = new BleWatchServiceImpl();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int blockSize = 4096;

    private boolean isInstalling;
    private List<byte[]> data;
    private int index;
    private long fileSize;

    private final Runnable mTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.i(TAG, "screensaver block answer timed out, index = " + index);
            onFail();
        }
    };

    public static synchronized ScreensaverPushBiz getInstance() {
        if (null == instance) {
            instance = new ScreensaverPushBiz();
        }
        return instance;
    }

    private ScreensaverPushBiz() {
        EventBus.getDefault().register(this);
    }

    public boolean isInstalling() {
        return isInstalling;
    }

    /**
     * @param bgPath     background picture file
     * @param resolution watch screen width and height
     * @param r          text colour red
     * @param g          text colour green
     * @param b          text colour blue
     * @param font       font style
     * @param location   where the time is drawn
     */
    public void startPush(String bgPath, int[] resolution, int r, int g, int b, int font, int location) {
        if (isInstalling) {
            LogUtils.w(TAG, "screensaver push already running");
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(bgPath);
        if (bitmap == null) {
            LogUtils.e(TAG, "screensaver picture not readable: " + bgPath);
            EventBus.getDefault().post(new ScreensaverPushEvent(3));
            return;
        }
        isInstalling = true;
        EventBus.getDefault().post(new ScreensaverPushEvent(1));
        Bitmap scaleBmp = BitmapUtils.scale(bitmap, resolution[0], resolution[1]);
        data = getBlocks(scaleBmp);
        fileSize = 0;
        for (byte[] bytes : data) {
            fileSize += bytes.length;
        }
        index = 0;
        send(watchService.sendStyle(r, g, b, font, location));
        pushHeader();
    }

    /**
     * Sends the header of block index; past the last block the push is complete.
     */
    private void pushHeader() {
        if (index >= data.size()) {
            onSuccess();
            return;
        }
        EventBus.getDefault().post(new ScreensaverPushEvent(2, (index + 1) * 100 / data.size()));
        sendHeader();
        handler.removeCallbacks(mTimeOutRunnable);
        handler.postDelayed(mTimeOutRunnable, 20000);
    }

    /**
     * Writes the header of block index, as it is first sent and as it is sent again after a failed
     * write (which keeps the running timeout).
     */
    private void sendHeader() {
        byte[] bytes = data.get(index);
        int crc = CommonUtil.crcTable(bytes);
        int end = index + 1 == data.size() ? 1 : 0;
        LogUtils.i(TAG, "screensaver header: index = " + index + "    length = " + bytes.length + "    crc = " + crc + "    end = " + end);
        send(watchService.startSendPic(bytes.length, index, crc, end, fileSize));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleWriteResultEvent(BleWriteResultEvent event) {
        if (!isInstalling || !WatchBleOrder.SEND_PIC_ORDER.equals(event.getDeviceOrder())) {
            return;
        }
        if (event.getType() == BleWriteResultEvent.TYPE_SUCCESS) {
            send(watchService.sendImageContent(watchService.assemblyImageContent(index, data.get(index))));
        } else {
            LogUtils.i(TAG, event.getDeviceOrder() + " write failed, writing again");
            sendHeader();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendImageAnswerEvent(SendImageAnswerEvent event) {
        if (!isInstalling) {
            return;
        }
        LogUtils.i(TAG, "watch answer: index = " + event.getIndex() + "    status = " + event.getStatus());
        handler.removeCallbacks(mTimeOutRunnable);
        // The watch names the block it wants next.
        index = event.getIndex();
        pushHeader();
    }

    private void onSuccess() {
        handler.removeCallbacks(mTimeOutRunnable);
        isInstalling = false;
        data = null;
        BleOrderBiz.switchSpeed(0);
        EventBus.getDefault().post(new ScreensaverPushEvent(4));
    }

    private void onFail() {
        handler.removeCallbacks(mTimeOutRunnable);
        isInstalling = false;
        data = null;
        BleOrderBiz.switchSpeed(0);
        EventBus.getDefault().post(new ScreensaverPushEvent(3));
    }

    private List<byte[]> getBlocks(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        List<String> hex = BitmapUtils.hexString_16_to_8(BitmapUtils.getHexPixels(pixels, width * height));
        List<List<String>> blocks = BitmapUtils.split(hex, blockSize);
        List<byte[]> result = new ArrayList<>(blocks.size());
        for (List<String> block : blocks) {
            byte[] bytes = new byte[block.size()];
            for (int i = 0; i < block.size(); i++) {
                bytes[i] = (byte) Integer.parseInt(block.get(i), 16);
            }
            result.add(bytes);
        }
        return result;
    }

    private void send(BleOrderModel order) {
        EventBus.getDefault().post(new BleEvent(order.isSplit() ? "写数据" : "不分包写数据", order.getType(), order.getBytes()));
    }
}
