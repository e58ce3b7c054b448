/*
 * Builds the firmware-update screen and switches between its layouts, leaving the download itself
 * to a subclass through the abstract downloadFile. initData reads the device record, the device
 * info and an optional update descriptor from the Intent. loadData either uses a passed descriptor
 * or asks BleNet for one. initUpdateView picks the up-to-date layout or the update-available
 * layout depending on whether deviceUpdataModel is null. The two progress setters swap the device
 * image for a percentage ring during download and install. A separate path lets the user pick a
 * local file after a storage permission check and passes its path to Firmware.otaUpdate, whose
 * callbacks are only logged.
 */
package com.tormeria.da.view.user.device.deviceUpdata;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.realthread.persimwear.api.Files;
import com.realthread.persimwear.api.Firmware;
import com.realthread.persimwear.common.Promise;
import com.realthread.persimwear.common.WearCallbackHelper;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.entity.other.DeviceUpdataModel;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityDeviceupdataBinding;
import com.tormeria.da.net.BleNet;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.Tools;

import org.json.JSONObject;

public abstract class DeviceUpdataUIActivity extends BaseActivity<BaseViewModel, ActivityDeviceupdataBinding> {
    public String TAG = "DeviceUpdataActivity";

    /**
     * Public so the subclass can read the device and clear the descriptor after a successful
     * update; a null descriptor means no update is known.
     */
    public DeviceModel deviceModel;
    private DeviceInfoModel deviceInfoModel;
    public DeviceUpdataModel deviceUpdataModel = null;


    @Override
    protected void initData() {
        // The descriptor may be absent, but open puts both records in before it starts this
        // screen.
        deviceUpdataModel = (DeviceUpdataModel) getIntent().getSerializableExtra("deviceUpdataModel");
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("deviceModel");
        deviceInfoModel = (DeviceInfoModel) getIntent().getSerializableExtra("deviceInfoModel");
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.white));
        mBinding.tvProgress.setTypeface(MyApp.getNumberTypefaceCu());

        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.deviceupdata_shebeibanbenshengji));
        mBinding.tvStatus.setText(StringUtils.getString(R.string.deviceupdata_zhengzaixiazai));
        mBinding.tv1.setText(StringUtils.getString(R.string.device_zhuyishixiang));
        mBinding.tv2.setText(StringUtils.getString(R.string.device_banbenxinxi));
        mBinding.tv3.setText(StringUtils.getString(R.string.device_xinzengjiyouhua));
        // Tapping the version text starts a manual file pick; below API 23 the tap does nothing,
        // because the whole body sits inside the version check.
        mBinding.tvValue.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= 23) {
                int permission = ContextCompat.checkSelfPermission(DeviceUpdataUIActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // Request code 11 is matched in onRequestPermissionsResult, which opens the
                    // same picker once permission is granted.
                    ActivityCompat.requestPermissions(DeviceUpdataUIActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 11);
                } else {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    // Request code 0 is matched in onActivityResult.
                    startActivityForResult(intent, 0);
                }
            }
        });

        // Needs deviceModel and deviceInfoModel already set by initData, since both layouts read
        // them. It runs before initListener, and setOnClickListener makes the button clickable
        // again even in the up-to-date layout.
        initUpdateView();
        initListener();
    }

    @Override
    protected void loadData() {
        // A descriptor passed through the Intent skips the network query.
        if (deviceUpdataModel != null) {
            needUpdateView();
            return;
        }
        BleNet bleNet = new BleNet();

        bleNet.getDeviceUpdata(deviceInfoModel, new BleNet.OnGetDeviceUpdataCallBack() {
            @Override
            public void onFail(int code, String message) {
                // This code shows the up-to-date layout; any other failure only toasts the server
                // message and leaves the current layout.
                if (code == 10008) {
                    noneUpdateView();
                    return;
                }
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(DeviceUpdataModel data) {
                // Stored so the update button can later hand it to downloadFile.
                deviceUpdataModel = data;
                needUpdateView();
            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11) {
            // An empty result array counts as denied, the same as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(intent, 0);
            } else {
                Toast.makeText(getApplicationContext(), "无法读取文件", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data is read only for a successful result; any other result code, such as a cancelled
        // picker, is just logged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                Uri uri = data.getData();
                // The content Uri may not map to a file path; null is reported with a toast and
                // nothing is sent.
                String realPath = Tools.getFilePathFromURI(getApplicationContext(), uri);
                if (realPath == null) {
                    Toast.makeText(getApplicationContext(), "无法读取文件", Toast.LENGTH_LONG).show();
                    return;
                }
                Log.i(TAG, realPath);
                // Each event key is only logged, so the layout does not change during this manual
                // update path.
                Firmware.otaUpdate(realPath, new WearCallbackHelper.WearCallback() {
                    @Override
                    public boolean onEvent(String type, String key, JSONObject data) {
                        switch (key) {
                            case "onSuccess":
                                LogUtils.i(TAG, "onSuccess---" + type + "---" + "JSONObject" + data.toString());
                                break;
                            case "onFailed":
                                LogUtils.i(TAG, "onFailed---" + type + "---" + "JSONObject" + data.toString());
                                break;
                            case "onProcess":
                                LogUtils.i(TAG, "onProcess---" + type + "---" + "JSONObject" + data.toString());
                                break;

                        }
                        return false;
                    }
                });

            }
        } else {
            Log.e(TAG, "onActivityResult() error, resultCode: " + resultCode);
        }
    }

    /**
     * Forwards to Files.pushFile with the third argument fixed to false and returns its Promise
     * unchanged.
     */
    public Promise pushFile(String localFilePath, String remoteFileName) {
        return Files.pushFile(localFilePath, remoteFileName, false);
    }


    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {

            @Override
            public void onClickMenu() {

            }

            @Override
            public void onClickBack() {
                // Routing through onBackPressed lets the subclass ignore the title-bar back during
                // an update.
                onBackPressed();
            }
        });
        mBinding.btnUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no descriptor yet, a tap retries the lookup instead of downloading.
                if (deviceUpdataModel == null) {
                    loadData();
                    return;
                }
                // Disabling the button first stops repeated taps from starting a second download;
                // the subclass re-enables it when the download fails.
                mBinding.btnUpdata.setBackgroundResource(R.drawable.shape_dddddd_r12);
                mBinding.btnUpdata.setText(StringUtils.getString(R.string.device_gengxin));
                mBinding.btnUpdata.setClickable(false);
                downloadFile(deviceUpdataModel);
            }
        });
    }

    /**
     * Single place that chooses the layout; called at start-up and by the subclass after an update
     * succeeds or fails.
     */
    public void initUpdateView() {
        if (deviceUpdataModel == null) {
            noneUpdateView();
        } else {
            needUpdateView();
        }
    }

    private void noneUpdateView() {
        mBinding.llProgress.setVisibility(View.GONE);
        mBinding.ivDeviceImage.setVisibility(View.VISIBLE);
        ImageUtil.load(this, deviceModel.getUrl(), mBinding.ivDeviceImage);
        mBinding.mCircleScaleProgressBar.setProgress(0);
        mBinding.llValue.setOrientation(LinearLayout.VERTICAL);
        mBinding.line.setVisibility(View.INVISIBLE);
        mBinding.tvTip.setText(StringUtils.getString(R.string.device_dangqianyishizuixinbanben));
        // Shows the installed version code, with the tip stacked vertically above it and no file
        // details.
        mBinding.tvValue.setText(String.valueOf(deviceInfoModel.getOtaVersionCode()));
        mBinding.llMessage.setVisibility(View.INVISIBLE);

        mBinding.btnUpdata.setBackgroundResource(R.drawable.shape_dddddd_r12);
        mBinding.btnUpdata.setText(StringUtils.getString(R.string.device_gengxin));
        mBinding.btnUpdata.setClickable(false);
        mBinding.tvCurrentVersion.setVisibility(View.GONE);
    }

    private void needUpdateView() {
        mBinding.llProgress.setVisibility(View.GONE);
        ImageUtil.load(this, deviceModel.getUrl(), mBinding.ivDeviceImage);
        mBinding.ivDeviceImage.setVisibility(View.VISIBLE);
        mBinding.mCircleScaleProgressBar.setProgress(0);
        mBinding.llValue.setOrientation(LinearLayout.HORIZONTAL);
        mBinding.tvTip.setText(StringUtils.getString(R.string.deviceupdata_faxianxinbanben));
        mBinding.tvValue.setText(deviceUpdataModel.getNextVersion());
        mBinding.line.setVisibility(View.VISIBLE);
        mBinding.llMessage.setVisibility(View.VISIBLE);
        mBinding.tvNote.setText(deviceUpdataModel.getNoteMsg());

        // The four component sizes are added before one conversion, so the shown size covers every
        // part of the package.
        String size = CommonUtil.Kb2Mb(deviceUpdataModel.getFileSize()
                + deviceUpdataModel.getUserDataSize()
                + deviceUpdataModel.getConfgFileSize()
                + deviceUpdataModel.getPatchFileSize());
        String str = StringUtils.getString(R.string.device_banbenhao) + deviceUpdataModel.getNextVersion()
                + "\n" + StringUtils.getString(R.string.device_wenjiandaxiao) + size
                + "\n" + StringUtils.getString(R.string.device_fabushijian) + DateUtils.toString(deviceUpdataModel.getReleaseTime() * 1000L, "yyyy.MM.dd");
        mBinding.tvFileMessage.setText(str);
        mBinding.tvNewMessage.setText(deviceUpdataModel.getUpdateMsg());
        mBinding.btnUpdata.setBackgroundResource(R.drawable.shape_00bbff_r12);
        mBinding.btnUpdata.setClickable(true);
        mBinding.btnUpdata.setText(StringUtils.getString(R.string.device_gengxin));
        // Html.fromHtml shows the installed version in orange after the tip text.
        mBinding.tvCurrentVersion.setText(Html.fromHtml(StringUtils.getString(R.string.tip53) + "<font color=\"#F96623\">" + deviceInfoModel.getOtaVersionCode() + "</font>"));
        // Reads the subclass's static flag, so reopening the screen during an update for the two
        // special-cased names keeps the button locked with an installing label.
        if ((deviceModel.getName().equals("C18") || deviceModel.getName().equals("NWatch 7")) && DeviceUpdataActivity.isOTA()) {
            mBinding.btnUpdata.setClickable(false);
            mBinding.btnUpdata.setBackgroundResource(R.drawable.shape_dddddd_r12);
            mBinding.btnUpdata.setText("正在安装中....");
        }
    }


    /**
     * Shows the value as given with a percent sign, so 42 reads as 42%; it differs from
     * setOTAProgressUI only in the status text.
     */
    public void setDownloadProgressUI(int progress) {
        mBinding.ivDeviceImage.setVisibility(View.INVISIBLE);
        mBinding.llProgress.setVisibility(View.VISIBLE);
        mBinding.mCircleScaleProgressBar.setProgress(progress);
        mBinding.tvProgress.setText(progress + "%");
        mBinding.tvStatus.setText(StringUtils.getString(R.string.deviceupdata_zhengzaixiazai));
    }


    /**
     * The subclass starts the download of the descriptor's file and reports progress through
     * setDownloadProgressUI.
     */
    protected abstract void downloadFile(DeviceUpdataModel deviceUpdataModel);

    public void setOTAProgressUI(int progress) {
        mBinding.ivDeviceImage.setVisibility(View.INVISIBLE);
        mBinding.llProgress.setVisibility(View.VISIBLE);
        mBinding.mCircleScaleProgressBar.setProgress(progress);
        mBinding.tvProgress.setText(progress + "%");
        // The same ring as the download is reused; only this status text tells install progress
        // apart from download progress.
        mBinding.tvStatus.setText(StringUtils.getString(R.string.tip_1123_1));
    }

}
