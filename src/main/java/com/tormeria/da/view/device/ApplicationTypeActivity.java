/*
 * Shows the detail page of one watch app and installs or removes it on the watch. open puts an
 * ApplicationModel into a Bundle. initData turns that model into text, image and visibility
 * fields, and initViews copies those fields into the binding and wires the install button. Store
 * apps, the ones with an appId, are downloaded, pushed to the watch and installed through
 * ApplicationManager, or uninstalled by appId. Other apps only flip a stored per-app flag and send
 * a five-bit mask of those flags to the watch through BleOrderBiz.marketInstall. The click handler
 * and the asynchronous download and install callbacks all read and change the model's install
 * flag.
 */
package com.tormeria.da.view.device;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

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
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityApplicationtypeBinding;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.dial.DialUtil;
import com.tormeria.da.util.nordicsemi.OTAUtil;
import com.tormeria.da.view.dialog.LoadingDialog;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import org.json.JSONObject;

/**
 * 手表应用详情
 */
public class ApplicationTypeActivity extends BaseActivity<BaseViewModel, ActivityApplicationtypeBinding> {

    private static final String TAG = "ApplicationTypeActivity";
    /**
     * Text for tv2 and tv4. Only the built-in detail methods set these, so they stay null for
     * store apps.
     */
    private String tip1;
    private String tip2;
    /**
     * Resource ids chosen in initData and applied by initViews. imageResource3 is 0 on every page
     * except detailOne, and those pages also hide image3.
     */
    private int backgroundResource;
    private int imageResource1;
    private int imageResource2;
    private int imageResource3;
    private String title;
    private int id;
    /**
     * Download count from the model, shown in tvInstallNum ahead of the tip88 string.
     */
    private int installNum;
    private String applicationName;
    private String tip;
    /**
     * Model read in initData. The click handler and the download and install callbacks later
     * change its install flag in place.
     */
    private ApplicationModel applicationModel;
    boolean isVisibility3;//第三个view是否显示


    /**
     * initData reads the model back under the same "applicationModel" key, so the two keys must
     * match.
     */
    public static void open(Activity activity, ApplicationModel applicationModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("applicationModel", applicationModel);
        Navigator.INSTANCE.start(activity, ApplicationTypeActivity.class, bundle);
    }

    /**
     * Fills the fields that initViews reads, so it must run before initViews. Built-in apps with
     * ids 1 to 5 use built-in strings and images; store apps (those with an appId) never do. The
     * intent must carry a non-null "applicationModel", or getDownNum throws.
     */
    @Override
    protected void initData() {
        setStatusBarColor(false);
        id = getIntent().getIntExtra("id", 0);
        applicationModel = (ApplicationModel) getIntent().getSerializableExtra("applicationModel");
        installNum = applicationModel.getDownNum();
        LogUtils.i(TAG, "手表应用详情---"+applicationModel.getApplicationName()+"--"+applicationModel.getId());
        // A non-null appId forces 0, which falls to default, so an id only selects a built-in page
        // for non-store apps. For example, appId null with id 3 runs detailThree, while appId set
        // with id 3 takes the default branch.
        switch (applicationModel.getAppId() != null ? 0 : applicationModel.getId()){
            case 1:
                detailOne();
                break;
            case 2:
                detailTwo();
                break;
            case 3:
                detailThree();
                break;
            case 4:
                detailFour();
                break;
            case 5:
                detailFive();
                break;
            // Store apps and any other id use the model's own name, remote image and description.
            // tip1 and tip2 stay null and isVisibility3 stays false, so the third image is hidden.
            default:
                title = applicationName = applicationModel.getApplicationName();
                // The header image is loaded from the model's URL here. The built-in pages set a
                // mipmap instead, and initViews never touches this view.
                ImageUtil.load(context,applicationModel.getImgUrl(),mBinding.ivApplicationImage);
                tip = applicationModel.getDescInfo();
                backgroundResource = R.drawable.bg_youandme;
                imageResource1 = R.mipmap.icon_location_1;
                imageResource2 = R.mipmap.icon_yam_2;
                imageResource3 = R.mipmap.icon_location_3;
        }
    }

    @Override
    protected void initViews() {
        // Only reads fields that initData filled. tv1 and tv3 get fixed labels, while tv2 and tv4
        // get the per-app tip1 and tip2.
        mBinding.mTopBar.setTitle(title);
        mBinding.tvApplicationName.setText(applicationName);
        mBinding.tvTip.setText(tip);
        // The count is joined in front of the tip88 string, so a count of 120 shows "120" followed
        // by that text.
        mBinding.tvInstallNum.setText(installNum + StringUtils.getString(R.string.tip88));
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0819_13));
        mBinding.tv2.setText(tip1);
        mBinding.tv3.setText(StringUtils.getString(R.string.tip_21_0728_05));
        mBinding.tv4.setText(tip2);

        mBinding.llMain.setBackgroundResource(backgroundResource);
        mBinding.image1.setImageResource(imageResource1);
        mBinding.image2.setImageResource(imageResource2);
        mBinding.image3.setImageResource(imageResource3);
        // GONE is used rather than INVISIBLE, so a hidden third image takes no space in the
        // layout.
        mBinding.image3.setVisibility(isVisibility3 ? View.VISIBLE : View.GONE);
        // yg_21_0831_01 is shown when installed and tip56 otherwise. The same expression refreshes
        // the button after each state change below.
        mBinding.tvInstall.setText(StringUtils.getString(
                applicationModel.isInstall()? R.string.yg_21_0831_01:R.string.tip56));
        // Listeners are attached only here, after the binding and the model are set, so the button
        // cannot be tapped against an unset model.
        initListener();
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
        mBinding.tvInstall.setOnClickListener(view->{
            // The flag is flipped before anything else, so the loading text and the branch below
            // both test the new value. A model that arrives with isInstall false takes the install
            // path.
            applicationModel.setInstall(!applicationModel.isInstall());
            // The text comes from the new flag value: yg_21_0831_02 while installing,
            // yg_21_0831_03 while removing.
            LoadingDialog.showLoading(this,StringUtils.getString(
                    applicationModel.isInstall()? R.string.yg_21_0831_02:R.string.yg_21_0831_03));
            if (applicationModel.getAppId() != null) {
                if (applicationModel.isInstall()) {
                    //安装应用
                    //1、将apk传输到手表内
                    //2、安装
                    downloadRttApp(applicationModel);
                } else {
                    //卸载应用
                    ApplicationManager.appUninstall(applicationModel.getAppId()).then(o -> {
                        // On success the flag is already false from the tap, so the button shows
                        // tip56 and 0 is stored under the per-app key.
                        LogUtils.i(TAG, "卸载应用 成功" + applicationModel.getAppId());
                        LoadingDialog.dismissLoading();
                        mBinding.tvInstall.setText(StringUtils.getString(
                                applicationModel.isInstall()? R.string.yg_21_0831_01:R.string.tip56));
                        PreferencesUtils.putInt("market_application"+applicationModel.getId(), applicationModel.isInstall()?1:0);
                    }).error(e -> {
                        // When uninstalling fails, the app is still on the watch, so the flag goes
                        // back to installed.
                        applicationModel.setInstall(true);
                        LoadingDialog.dismissLoading();
                        LogUtils.i(TAG, "卸载应用 失败" + e.toString());
                    });
                }
            } else {
                // Non-store apps wait for no reply from the watch. The dialog closes and the
                // button text refreshes after a fixed 3000 ms posted on the title bar.
                mBinding.mTopBar.postDelayed(()->{
                    LoadingDialog.dismissLoading();
                    mBinding.tvInstall.setText(StringUtils.getString(
                            applicationModel.isInstall()? R.string.yg_21_0831_01:R.string.tip56));
                }, 3000);
                // The per-app value is written first so the mask read back on the next lines
                // already includes this change.
                PreferencesUtils.putInt("market_application"+applicationModel.getId(), applicationModel.isInstall()?1:0);
                // Bit n-1 is set when market_application n is stored as 1. For example, apps 1 and
                // 3 installed give 0x0001 | 0x0004 = 0x0005. The leading 2 is passed through as
                // is.
                BleOrderBiz.marketInstall(2,
                        (PreferencesUtils.getInt("market_application1")==1 ? 0x0001:0x0000) |//市集应用1
                        (PreferencesUtils.getInt("market_application2")==1 ? 0x0002:0x0000) |//市集应用2
                        (PreferencesUtils.getInt("market_application3")==1 ? 0x0004:0x0000) |//市集应用3
                        (PreferencesUtils.getInt("market_application4")==1 ? 0x0008:0x0000) |//市集应用4
                        (PreferencesUtils.getInt("market_application5")==1 ? 0x0010:0x0000));//市集应用5
            }
        });
    }

    /**
     * Only detailOne sets isVisibility3 to true, so it is the only page that shows all three
     * images.
     */
    private void detailOne() {
        title = applicationName = StringUtils.getString(R.string.tip_21_0819_01);
        // Writes to the binding directly, so mBinding must already be inflated when initData runs.
        mBinding.ivApplicationImage.setImageResource(R.mipmap.icon_application_yam2);
        tip = StringUtils.getString(R.string.tip_21_0819_04);
        tip1 = StringUtils.getString(R.string.tip_21_0819_07);
        tip2 = StringUtils.getString(R.string.tip_21_0819_08);
        backgroundResource = R.drawable.bg_youandme;
        imageResource1 = R.mipmap.icon_location_1;
        imageResource2 = R.mipmap.icon_yam_2;
        imageResource3 = R.mipmap.icon_location_3;
        isVisibility3 = true;
    }

    /**
     * Uses two images. imageResource3 is 0 and the third image stays hidden.
     */
    private void detailTwo() {
        title = applicationName = StringUtils.getString(R.string.tip_21_0819_02);
        mBinding.ivApplicationImage.setImageResource(R.mipmap.icon_application_bs);
        tip = StringUtils.getString(R.string.tip_21_0819_05);
        tip1 = StringUtils.getString(R.string.tip_21_0819_09);
        tip2 = StringUtils.getString(R.string.tip_21_0819_10);
        backgroundResource = R.drawable.bg_bs;
        imageResource1 = R.mipmap.icon_bs_1;
        imageResource2 = R.mipmap.icon_bs_2;
        imageResource3 = 0;
        isVisibility3 = false;
    }

    /**
     * 深呼吸显示的资源
     */
    private void detailThree() {
        title = applicationName = StringUtils.getString(R.string.tip_21_0819_03);
        mBinding.ivApplicationImage.setImageResource(R.mipmap.icon_application_breath);
        tip = StringUtils.getString(R.string.tip_21_0819_06);
        tip1 = StringUtils.getString(R.string.tip_21_0819_11);
        tip2 = StringUtils.getString(R.string.tip_21_0819_12);
        backgroundResource = R.drawable.bg_breath;
        imageResource1 = R.mipmap.icon_breath_1;
        imageResource2 = R.mipmap.icon_breath_2;
        imageResource3 = 0;
        isVisibility3 = false;
    }

    /**
     * 视频控制显示的资源
     */
    private void detailFour() {
        // tip1 joins three strings, each followed by a newline. tv3, tv4 and image2 are hidden
        // here directly, so tv4 still receives tip2 in initViews but is never seen.
        title = applicationName = getString(R.string.video_control);
        mBinding.ivApplicationImage.setImageResource(R.mipmap.icon_application_video_control);
        tip = getString(R.string.video_control_tips);
        tip1 = getString(R.string.video_control_tips1)+"\n"+getString(R.string.video_control_tips2)+"\n"+getString(R.string.video_control_tips3)+"\n";
        tip2 = getString(R.string.video_control);
        backgroundResource = R.drawable.bg_breath;
        imageResource1 = R.mipmap.video_control_img;
        imageResource2 = R.mipmap.icon_breath_2;
        imageResource3 = 0;
        isVisibility3 = false;
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setVisibility(View.GONE);
        mBinding.image2.setVisibility(View.GONE);
    }

    /**
     * 气象预报显示的资源
     */
    private void detailFive() {
        // Same layout as detailFour but with a single tip1 line. tv3, tv4 and image2 are hidden.
        title = applicationName = getString(R.string.meteorological);
        mBinding.ivApplicationImage.setImageResource(R.mipmap.icon_application_meteorological);
        tip = getString(R.string.meteorological_tips);
        tip1 = getString(R.string.meteorological_tips1);
        tip2 = getString(R.string.meteorological);
        backgroundResource = R.drawable.bg_breath;
        imageResource1 = R.mipmap.meteorological_img;
        imageResource2 = R.mipmap.icon_breath_2;
        imageResource3 = 0;
        isVisibility3 = false;
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setVisibility(View.GONE);
        mBinding.image2.setVisibility(View.GONE);
    }

    /**
     * Downloads the package from getDownloadUrl into the OTA cache under the appId as file name.
     * installRttApp builds the same path, so the two must stay in step. Progress updates are
     * ignored.
     */
    private void downloadRttApp(ApplicationModel applicationModel) {
        LogUtils.i(TAG, "开始安装-应用" + applicationModel.getApplicationName());
        LogUtils.i(TAG, "开始安装-包名" + applicationModel.getAppId());
        new DownloadHelp(new DownloadHelp.OnDownloadListener() {
            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadSuccess() {
                // Installs only when no OTA update and no dial transfer is running. Otherwise the
                // flag is reset to not installed and the tip75 toast is shown.
                if (!OTAUtil.getInstance().isInstalling() && !DialUtil.getInstance().isStart()) {
                    installRttApp(applicationModel);
                } else {
                    applicationModel.setInstall(false);
                    LoadingDialog.dismissLoading();
                    ToastUtils.showToast(StringUtils.getString(R.string.tip75));
                }
            }

            @Override
            public void onDownloadFail() {
                // On a failed download the dialog closes and a toast is shown.
                ToastUtils.showToast(StringUtils.getString(R.string.deviceupdata_xiazaishibai));
                LoadingDialog.dismissLoading();
            }
        }).download(applicationModel.getDownloadUrl(), applicationModel.getAppId(), AppPath.getAppOTACache());
    }

    private void installRttApp(ApplicationModel applicationModel) {
        // Local file written by downloadRttApp. appDevPath is the target on the watch, "/sdcard/"
        // plus the appId.
        String appSoPath = AppPath.getAppOTACache() + applicationModel.getAppId();
        String appDevPath = "/sdcard/" + applicationModel.getAppId();
        // High-frequency posting is switched on for the transfer. It is switched off again only on
        // onInstallSuccess or onInstallFailed; every other label only logs.
        BleOrderBiz.postDataForHighFrequency(true);
        ApplicationManager.appInstall(appSoPath, appDevPath, false,
                new WearCallbackHelper.WearCallback() {
                    @Override
                    public boolean onEvent(String deviceID, String label, JSONObject data) {
                        // Labels are matched as plain strings. Any label not listed is ignored and
                        // still returns true.
                        switch (label) {
                            case "onProcess":
                                LogUtils.i(TAG, "正在传输文件");
                                break;
                            case "onSuccess":
                                LogUtils.i(TAG, "文件传输成功");
                                break;
                            case "onFailed":
                                LogUtils.i(TAG, "文件传输失败");
                                break;
                            case "onInstalling":
                                LogUtils.i(TAG, "正在安装应用");
                                break;
                            case "onInstallSuccess":
                                LogUtils.i(TAG, "应用安装成功");
                                // The app is now on the watch, so the flag and the stored value are both installed.
                                applicationModel.setInstall(true);
                                mBinding.tvInstall.setText(StringUtils.getString(
                                        applicationModel.isInstall()? R.string.yg_21_0831_01:R.string.tip56));
                                //将应用信息保存，即已安装
                                PreferencesUtils.putInt("market_application"+applicationModel.getId(), 1);
                                LoadingDialog.dismissLoading();
                                BleOrderBiz.postDataForHighFrequency(false);
                                break;
                            case "onInstallFailed":
                                LogUtils.i(TAG, "应用安装失败");
                                // Clearing the flag makes the next tap flip it to true and take
                                // the install path again.
                                applicationModel.setInstall(false);
                                LoadingDialog.dismissLoading();
                                BleOrderBiz.postDataForHighFrequency(false);
                                break;
                        }
                        return true;
                    }
                });
    }

}
