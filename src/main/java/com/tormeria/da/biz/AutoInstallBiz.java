/*
 * Takes a dial or firmware package request, downloads its file when it is not on disk, then hands
 * it to an installer chosen by package type. enqueueDial rejects the request with a toast while
 * OTAUtil reports installing or DialUtil reports started. Otherwise it stores the model in
 * currentDialModel, the shared state that install reads. The download listener posts progress,
 * success and failure DownLoadEvents on EventBus; on completion it restores its captured model
 * under the instance lock and installs. setDialType is a separate static helper that labels a
 * model's status.
 */
package com.tormeria.da.biz;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.entity.device.DialModel;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.da.R;
import com.tormeria.da.model.event.DownLoadEvent;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.dial.DialUtil;
import com.tormeria.da.util.nordicsemi.OTAUtil;
import com.tormeria.da.view.user.device.deviceUpdata.DeviceUpdataActivity;

import org.greenrobot.eventbus.EventBus;

//自动安装Biz
public class AutoInstallBiz {
    private static final String TAG = "AutoInstallBiz";

    private static AutoInstallBiz instance;

    /**
     * Lazily creates the single instance. The method lock makes concurrent first calls share one
     * object.
     */
    public static synchronized AutoInstallBiz getInstance() {
        if (instance == null) {
            instance = new AutoInstallBiz();
        }

        return instance;
    }

    private DialModel currentDialModel;

    //进入队列
    public synchronized void enqueueDial(DialModel dialModel) {
        if (dialModel == null) {
            LogUtils.w(TAG, "enqueueDial    dialModel == null");
            return;
        }

        // This is set after the busy check. The download listener keeps its own copy of the model
        // it was started for and restores it before calling install().
        
        //OTA是否在安装
        boolean isOtaInstalling = OTAUtil.getInstance().isInstalling();
        //表盘是否在启动
        boolean isStartDia = DialUtil.getInstance().isStart();
        // Rejects the request while an OTA or dial transfer is running, so two installs never run
        // at once. A rejected request leaves the pending model untouched.
        if (isOtaInstalling || isStartDia) {
            LogUtils.w(TAG, "currentDialModel :" + dialModel + "isOtaInstalling  :" + isOtaInstalling + "isStartDia  :" + isStartDia);
            LogUtils.w(TAG, "enqueueDial    正在安装中，请稍后重试");
            ToastUtils.showToast(StringUtils.getString(R.string.tip_21_1119_01));
            return;
        }

        currentDialModel = dialModel;
        
        //文件是否存在
        if (!FileUtils.isFileExists(currentDialModel.getFilePath())) {
            LogUtils.i(TAG, "doit    downLoad");
            downLoad();
        } else {
            LogUtils.i(TAG, "doit    install");
            install();
        }
    }

    //下载
    private void downLoad() {
        // The captured model ties every progress and result event to this request, even if a later
        // enqueueDial replaces currentDialModel while the download runs.
        final DialModel model = currentDialModel;
        String path = model.getFilePath();
        LogUtils.i(TAG, "downLoad    path = " + path + "    url = " + currentDialModel.getFileUrl());

        FileDownloader.getImpl()
                .create(currentDialModel.getFileUrl())
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.i(TAG, "downLoad    等待，已经进入下载队列    url = " + task.getUrl());
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        LogUtils.i(TAG, "downLoad    已经连接上    url = " + task.getUrl() + "    " + task.getTargetFilePath());
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Integer percent, e.g. 512,000 of 2,048,000 bytes gives 25.
                        int progress = soFarBytes * 100 / totalBytes;
                        LogUtils.i(TAG, "downLoad    下载进度回调    url = " + task.getUrl() + "    progress = " + progress);
                        EventBus.getDefault().post(new DownLoadEvent("下载进度", model, progress));
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        LogUtils.i(TAG, "downLoad    在完成前同步调用该方法，此时已经下载完成    url = " + task.getUrl());
                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                        LogUtils.i(TAG, "downLoad    重试之前把将要重试是第几次回调回来    url = " + task.getUrl());
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        LogUtils.i(TAG, "downLoad    完成整个下载过程    url = " + task.getUrl());
                        EventBus.getDefault().post(new DownLoadEvent("下载成功", model));
                        // Locks on the same instance as enqueueDial, so restoring the model and
                        // starting the install cannot interleave with a new request.
                        synchronized (AutoInstallBiz.this) {
                            currentDialModel = model;
                            install();
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.i(TAG, "downLoad    暂停下载    url = " + task.getUrl());
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        LogUtils.i(TAG, "downLoad    下载出现错误    url = " + task.getUrl() + "    " + e.getMessage());
                        // A failed download only reports failure. Nothing is installed and
                        // currentDialModel is not cleared.
                        EventBus.getDefault().post(new DownLoadEvent("下载失败", model));
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        LogUtils.i(TAG, "downLoad    警告    url = " + task.getUrl());
                    }
                }).start();
    }

    //安装
    private void install() {
        // Returns when no request is pending.
        if (currentDialModel == null) {
            return;
        }

        String mac = currentDialModel.getMac();
        // Type 1 goes through OTAUtil and needs a stored device record for the mac with a
        // non-empty Bluetooth name. Otherwise nothing is started. Exceptions are caught and
        // printed, so a failure ends the install silently.
        if (currentDialModel.getPackageType() == 1) {
            try {
                DeviceModel device = DeviceDao.getDevice(mac);
                if (device == null) {
                    return;
                }

                if(!TextUtils.isEmpty(device.getBluetoothName())){
                    OTAUtil.getInstance().start(mac, device.getBluetoothName(), currentDialModel.getFilePath(), currentDialModel);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentDialModel.getPackageType() == 2) {
            // Type 2 goes through DialUtil.start. If the watch reports it must be upgraded first,
            // the device update screen opens on the current foreground activity for this mac.
            DialUtil.getInstance().start(mac, currentDialModel, currentDialModel.getFilePath(), new DialUtil.OnDialUtilCallBack() {
                //enter_high_speed_mode
                @Override
                public void onEnterHighSpeedModeWait(int waitTime) {
                    LogUtils.i(TAG, "onEnterHighSpeedModeWait");
                }

                @Override
                public void gotoUpgrade() {
                    LogUtils.i(TAG, "install    需要去升级");
                    DeviceUpdataActivity.open(MyApp.getFrontDeskActivity(), mac);
                }
            });

            // Only the type 2 branch clears the pending model. After types 1 and 3 it stays set
            // until the next accepted request replaces it.
            currentDialModel = null;
        } else if (currentDialModel.getPackageType() == 3) {
            // Type 3 is passed whole to goInstallC18Dial. Any other package type does nothing.
            DialUtil.getInstance().goInstallC18Dial(currentDialModel);
        }
    }

    /**
     * Sets the display label in place. Type 2 models show "VIP免费" for VIP users and "请支付"
     * otherwise. For other types, isStep 1 gives "已安装", and an existing file gives "请安装". A
     * missing file gives "VIP免费" for VIP users and "请安装" otherwise.
     */
    public static void setDialType(DialModel model){
        if (model.getType() == 2) {
            //vip表盘
            if (UserDao.isVip()) {
                model.setDialType("VIP免费");
            } else {
                model.setDialType("请支付");
            }
        } else {
            //免费表盘
            //判断如果是正在使用的
            if (model.getIsStep() == 1) {
                model.setDialType("已安装");
            } else if (FileUtils.isFileExists(model.getFilePath())) {
                model.setDialType("请安装");
            } else {
                if(UserDao.isVip()){
                    model.setDialType("VIP免费");
                }else{
                    model.setDialType("请安装");
                }
            }
        }
    }
}
