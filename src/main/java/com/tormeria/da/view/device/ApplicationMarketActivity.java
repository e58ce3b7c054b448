/*
 * Lists the applications a wearable offers and lets the user toggle each one installed or not.
 * Entries with an app id are downloaded through DownloadHelp and sent to the watch with
 * ApplicationManager.appInstall. Entries without one are built-in apps whose combined install
 * state goes out as a bit mask through BleOrderBiz.marketInstall. The model's install flag is
 * flipped before the work starts and flipped back on the failure paths. The confirmed state is
 * stored in preferences under "market_application" plus the id, which onResume reads back into the
 * list.
 */
package com.tormeria.da.view.device;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.realthread.persimwear.api.ApplicationManager;
import com.realthread.persimwear.common.WearCallbackHelper;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.entity.mine.ApplicationModel;
import com.tormeria.common.temp.DownloadHelp;
import com.tormeria.common.utils.AppPath;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityApplicationmarketBinding;
import com.tormeria.da.model.entity.other.DeviceApplicationModel;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.dial.DialUtil;
import com.tormeria.da.util.nordicsemi.OTAUtil;
import com.tormeria.da.view.adapter.ApplicationMarketAdapter;
import com.tormeria.da.view.dialog.LoadingDialog;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ApplicationMarketActivity extends BaseActivity<BaseViewModel, ActivityApplicationmarketBinding> implements ApplicationMarketAdapter.OnApplicationClickCallBack {
    private static final String TAG = "ApplicationMarketActivity";
    private DeviceApplicationModel deviceApplicationModel;
    /**
     * A new list holding the same ApplicationModel objects as the passed-in model's list. It is
     * also the adapter's data, so flag changes show after notifyDataSetChanged.
     */
    private List<ApplicationModel> mList;
    private ApplicationMarketAdapter adapter;

    @Override
    protected void initData() {
        deviceApplicationModel = (DeviceApplicationModel) getIntent().getSerializableExtra("deviceApplicationModel");
        mList = new ArrayList<>();
        for (int i = 0; i < deviceApplicationModel.getApplicationModelList().size(); i++) {
            mList.add(deviceApplicationModel.getApplicationModelList().get(i));
        }
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ApplicationMarketAdapter(this);
        mBinding.mRecyclerView.setAdapter(adapter);
        adapter.setNewInstance(mList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (int i = 0; i < mList.size(); i++) {
            // Preferences are applied only when an entry's id equals its position plus one, so the
            // list must be in id order starting at 1. For example, the third entry is refreshed
            // only if its id is 3, and then from key market_application3.
            if ((i + 1) == mList.get(i).getId()) {
                mList.get(i).setInstall(1 == PreferencesUtils.getInt("market_application" + (i + 1)));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initViews() {
        setStatusBarColor(false);
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0817_01));
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0818_01));
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {

            }
        });
    }

    @Override
    public void onInstallClick(int position, ApplicationModel applicationModel) {
        // The flag is flipped before anything is sent, and the loading text is picked from the new
        // value. Each failure path in the download and install callbacks flips it back.
        applicationModel.setInstall(!applicationModel.isInstall());
        LoadingDialog.showLoading(this, StringUtils.getString(applicationModel.isInstall() ? R.string.yg_21_0831_02 : R.string.yg_21_0831_03));
        // A non-null app id marks a package that must be downloaded and installed on the watch.
        // Otherwise the entry is a built-in app controlled only through the mask.
        if (applicationModel.getAppId() != null) {
            downloadRttApp(applicationModel);
        } else {
            // This path waits for no reply from the watch. The dialog is dismissed and the list
            // redrawn after a fixed 3 seconds.
            mBinding.mRecyclerView.postDelayed(() -> {
                LoadingDialog.dismissLoading();
                adapter.notifyDataSetChanged();
            }, 3000);
            int rect = 0;
            int similar_dial = 0;
            int mail = 0;
            int sms_call = 0;
            int calendar = 0;
            // each installed built-in app sets its own bit in the install mask
            for (int i = 0; i < mList.size(); i++) {
                switch (mList.get(i).getId()) {
                    case 1:
                        rect = mList.get(i).isInstall() ? 1 : 0;
                        break;
                    case 2:
                        similar_dial = mList.get(i).isInstall() ? 2 : 0;
                        break;
                    case 3:
                        mail = mList.get(i).isInstall() ? 4 : 0;
                        break;
                    case 4:
                        sms_call = mList.get(i).isInstall() ? 8 : 0;
                        break;
                    case 5:
                        calendar = mList.get(i).isInstall() ? 16 : 0;
                        break;
                }
            }
            // The mask covers every listed built-in app at once, not just the clicked one. For
            // example, if ids 1 and 3 are installed and the rest are not, the mask is 1 | 4 = 5.
            // Ids outside 1–5 add nothing.
            int code = rect | similar_dial | mail | sms_call | calendar;
            BleOrderBiz.marketInstall(2, code);
            // For built-in apps the state is saved right away, with no confirmation from the
            // device.
            PreferencesUtils.putInt("market_application" + applicationModel.getId(), applicationModel.isInstall() ? 1 : 0);
        }
    }

    @Override
    public void onItemClick(int position, ApplicationModel applicationModel) {
        ApplicationTypeActivity.open(this, applicationModel);
    }

    private void downloadRttApp(ApplicationModel applicationModel) {
        LogUtils.i(TAG, "开始下载-应用" + applicationModel.getApplicationName() + "开始下载-包名" + applicationModel.getAppId());
        // Saves the package from its download URL into the OTA cache, using the app id as the file
        // name. installRttApp rebuilds that same path from AppPath.getAppOTACache() plus the app
        // id, so the two must stay in step.
        new DownloadHelp(new DownloadHelp.OnDownloadListener() {
            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadSuccess() {
                //当前如果已经存在其他表盘升级和应用安装的时候中断不进行
                if (OTAUtil.getInstance().isInstalling() || DialUtil.getInstance().isStart()) {
                    ToastUtils.showToast(StringUtils.getString(R.string.tip75));
                    // Restores the flag that onInstallClick flipped.
                    applicationModel.setInstall(!applicationModel.isInstall());
                    LoadingDialog.dismissLoading();
                } else {
                    installRttApp(applicationModel);
                }
            }

            @Override
            public void onDownloadFail() {
                ToastUtils.showToast(StringUtils.getString(R.string.deviceupdata_xiazaishibai));
                // A failed download likewise reverts the flag flipped in onInstallClick.
                applicationModel.setInstall(!applicationModel.isInstall());
                LoadingDialog.dismissLoading();
            }
        }).download(applicationModel.getDownloadUrl(), applicationModel.getAppId(), AppPath.getAppOTACache());
    }

    private void installRttApp(ApplicationModel applicationModel) {
        String downloadFilePath = AppPath.getAppOTACache() + applicationModel.getAppId();
        // The watch-side target is "/sdcard/" plus the same app id as the local file.
        String wearingFilePath = "/sdcard/" + applicationModel.getAppId();
        // High-frequency posting is switched on for the transfer. It is switched off again on the
        // three terminal events: onFailed, onInstallSuccess and onInstallFailed.
        BleOrderBiz.postDataForHighFrequency(true);
        ApplicationManager.appInstall(downloadFilePath, wearingFilePath, false, new WearCallbackHelper.WearCallback() {
            @Override
            public boolean onEvent(String onTag, String event, JSONObject data) {
                // Only the terminal events change state. onSuccess, onInstalling and onProcess are
                // just logged as progress, and true is returned for every event.
                switch (event) {
                    case "onSuccess":                   //文件传输成功
                        LogUtils.i(TAG, "文件传输成功");
                        break;
                    case "onInstalling":
                        LogUtils.i(TAG, "正在安装应用");
                        break;
                    case "onProcess":
                        LogUtils.i(TAG, "正在传输文件");
                        break;
                    case "onFailed":
                        LogUtils.i(TAG, "文件传输失败");
                        applicationModel.setInstall(!applicationModel.isInstall());
                        LoadingDialog.dismissLoading();
                        BleOrderBiz.postDataForHighFrequency(false);
                        break;
                    case "onInstallSuccess":             //应用安装成功
                        LogUtils.i(TAG, "应用安装成功");
                        // The flag is persisted only once the watch reports that the install
                        // succeeded.
                        PreferencesUtils.putInt("market_application" + applicationModel.getId(), applicationModel.isInstall() ? 1 : 0);
                        LoadingDialog.dismissLoading();
                        if (mBinding.mRecyclerView != null) {
                            // View.post runs the refresh on the UI thread, whatever thread
                            // delivers this event.
                            mBinding.mRecyclerView.post(() -> adapter.notifyDataSetChanged());
                        }
                        BleOrderBiz.postDataForHighFrequency(false);
                        break;
                    case "onInstallFailed":
                        LogUtils.i(TAG, "应用安装失败");
                        applicationModel.setInstall(!applicationModel.isInstall());
                        LoadingDialog.dismissLoading();
                        BleOrderBiz.postDataForHighFrequency(false);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }
}
