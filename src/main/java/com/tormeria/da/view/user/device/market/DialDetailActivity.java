/*
 * Shows the detail page for one watch dial and drives its install button. loadData fetches the
 * dial by id and device mac into the shared dialModel, and showDialView draws the image, labels
 * and button from it. Tapping install checks file permission, then either opens the payment-type
 * dialog for a paid dial when the user is not VIP, or queues the dial for auto install. Download,
 * OTA and payment events from EventBus update dialModel and draw the page again. A device-state
 * listener closes the page when the device is no longer connected; initData registers the bus and
 * that listener, and onDestroy removes both.
 */
package com.tormeria.da.view.user.device.market;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.BasicResponse;
import com.tormeria.common.network.entity.device.DialModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.da.R;
import com.tormeria.da.biz.AutoInstallBiz;
import com.tormeria.da.databinding.ActivityDialdetailBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.event.DownLoadEvent;
import com.tormeria.da.model.event.OTAEvent;
import com.tormeria.da.model.event.PayEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.net.BleNet;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.aliPay.AliPayUtil;
import com.tormeria.da.util.dial.DialUtil;
import com.tormeria.da.util.nordicsemi.OTAUtil;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.dialog.PayFailDialog;
import com.tormeria.da.view.dialog.PayTypeDialog;
import com.tormeria.da.view.user.MyOrderActivity;
import com.tormeria.da.wxapi.PayModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the payment-type dialog callback, so the dialog passes the chosen payment method back
 * to aliPay or weChatPay here.
 */
public class DialDetailActivity extends BaseActivity<BaseViewModel, ActivityDialdetailBinding> implements PayTypeDialog.OnPayTypeDialogCallBack {
    private final static String TAG = "DialDetailActivity";

    /**
     * Stays null until loadData succeeds, which is why the click and event handlers check for null
     * before using it.
     */
    private DialModel dialModel;
    private String id;
    private String mac;
    /**
     * Name of the screen that opened this page; onBackPressed compares it against a fixed list to
     * decide whether back may be blocked during an install.
     */
    private String fromClass;

    @Override
    protected void initData() {
        // Registering here, before loadData runs, lets the page catch download and OTA events that
        // arrive while the request is still in flight.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        mac = getIntent().getStringExtra("mac");
        fromClass = getIntent().getStringExtra("fromClass");
        DeviceManager.getInstance().registerStateChangeListener(mStateListener);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip80));
        mBinding.tv1.setText(StringUtils.getString(R.string.tip78));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip79));
        initListener();
    }

    @Override
    protected void loadData() {
        // Also called again from onPayEvent when a payment succeeds for a dial that is not the one
        // currently shown.
        new BleNet().getDialdescById(id, mac, new BaseObserver<DialModel>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(DialModel t) {
                dialModel = t;
                dialModel.setMac(mac);
                // Carries over progress only when OTAUtil is installing this same dial. For
                // example, if OTAUtil holds dial 12 at 40% and this page opens dial 12, the button
                // shows 40%. If the page opens dial 15 instead, progress is set to -1, which
                // showDialView treats as idle.
                Object obj = OTAUtil.getInstance().getObject();
                int oldDialId = 0;
                if (obj instanceof DialModel)
                    oldDialId = ((DialModel) obj).getId();
                if (oldDialId == dialModel.getId() && OTAUtil.getInstance().isInstalling()) {
                    dialModel.setProgress(OTAUtil.getInstance().getProgress());
                } else {
                    dialModel.setProgress(-1);
                }
                showDialView();
            }
        });
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickMenu() {

            }
        });
        mBinding.btnInstall.setOnClickListener(view -> {
            // Taps made before the detail has loaded do nothing.
            if (dialModel == null) return;
            PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
                @Override
                public void onGranted() {
                    // A type 2 dial is paid, so only non-VIP users go through payment; VIP users
                    // fall through to the same install queue as free dials.
                    if (dialModel.getType() == 2 && !UserDao.isVip()) {//付费表盘，非会员
                        PayTypeDialog.showPayTypeDialog(context, dialModel, DialDetailActivity.this);
                        //表盘详情创建订单
                        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DIAL_DETAIL_TOLL, String.valueOf(dialModel.getId()));
                    } else {
                        // Later progress for this dial comes back through onDownLoadEvent and
                        // onOTAEvent.
                        AutoInstallBiz.getInstance().enqueueDial(dialModel);
                        //表盘详情 免费
                        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DIAL_DETAIL_FREE, String.valueOf(dialModel.getId()));
                    }
                }

                @Override
                public void onDenied() {
                    LogUtils.w(TAG, "btnInstall no permissions");
                }
            });
        });
    }

    @Override
    public void aliPay(DialModel model) {
        new BleNet().aliPay(model, new BaseObserver<String>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(String t) {
                // An empty sign string from the server opens no payment screen and shows no
                // message.
                if (!TextUtils.isEmpty(t)) {
                    // BleNet.aliPay has already recorded the pending dial and order in PayModel, and hands on only the sign.
                    AliPayUtil.getInstance().pay(DialDetailActivity.this, t);
                }
            }
        });
    }

    @Override
    public void weChatPay(DialModel model) {
        new BleNet().weChatAppPay(model, new BaseObserver<PayReq>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(PayReq payReq) {
                // The app id is registered with the API before sendReq hands it the prepared
                // PayReq.
                IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                wxApi.sendReq(payReq);
            }
        });
    }

    @Override
    public void googlePay(DialModel model) {

    }

    @Override
    public void paypal(DialModel model) {

    }


    /**
     * 下载监听事件
     *
     * @param downLoadEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownLoadEvent(DownLoadEvent downLoadEvent) {
        if (dialModel == null) return;
        // Events for any other dial id are ignored, so other downloads do not move this page's
        // button.
        if (downLoadEvent.getDialModel().getId() != dialModel.getId())
            return;
        // The progress type stores the percent. Success and failure both reset progress to -1, so
        // showDialView falls back to the static button. Any other type leaves progress unchanged
        // but still redraws.
        switch (downLoadEvent.getType()) {
            case "下载进度":
                dialModel.setProgress(downLoadEvent.getProgress());
                break;
            case "下载成功":
            case "下载失败":
                dialModel.setProgress(-1);
                break;
        }
        showDialView();
    }

    /**
     * OTA监听事件
     *
     * @param otaEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOTAEvent(OTAEvent otaEvent) {
        if (dialModel == null) return;
        // Only events whose object is a DialModel with the same id pass; a null or non-dial object
        // is dropped.
        if (otaEvent.getObject() != null && otaEvent.getObject() instanceof DialModel) {
            DialModel model = (DialModel) otaEvent.getObject();
            if (dialModel.getId() != model.getId())
                return;
        } else {
            return;
        }
        // The start and in-progress cases only repaint the button through setProgress and do not
        // store the value in dialModel. Success sets isStep to 1, which showDialView draws as
        // installed.
        switch (otaEvent.getType()) {
            case "开始OTA":
                setProgress(StringUtils.getString(R.string.tip75), 0);
                break;
            case "正在OTA":
                setProgress(StringUtils.getString(R.string.tip75), otaEvent.getProgress());
                break;
            case "OTA成功":
                dialModel.setProgress(-1);
                dialModel.setIsStep(1);
                showDialView();
                //OTA成功
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DIAL_SUCCESS, String.valueOf(dialModel.getId()));
                break;
            case "OTA失败":
                dialModel.setProgress(-1);
                showDialView();
                //OTA失败
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DIAL_FAIL, String.valueOf(dialModel.getId()));
                break;
        }
    }

    /**
     * The order of the checks decides the button. Progress is checked first, then paid type,
     * installed, file already downloaded, VIP, and finally the default. For example, a paid dial
     * that is already installed still shows its price to a non-VIP user, because type 2 is checked
     * before isStep.
     */
    private void showDialView() {

        ImageUtil.load(this, dialModel.getImgUrl(), mBinding.ivImage);

        mBinding.tvDialName.setText(dialModel.getName());
        // For a paid dial, two strings are joined with two spaces; a free dial shows a single
        // label.
        mBinding.tvLabel1.setText(dialModel.getType() == 2 ? StringUtils.getString(R.string.tip86) + "  " + StringUtils.getString(R.string.tip_21_0623_03): StringUtils.getString(R.string.tip82));
        mBinding.tvLabel2.setText(CommonUtil.Kb2Mb(dialModel.getFileSize()));
        mBinding.tvLabel3.setText(String.format("%s%s", dialModel.getDownNum(), StringUtils.getString(R.string.tip88)));

        // Any value other than -1 counts as active, so the method returns before the static button
        // styles can overwrite the progress display.
        if (dialModel.getProgress() != -1) {
            setProgress(StringUtils.getString(R.string.tip85), dialModel.getProgress());
            return;
        }

        if (dialModel.getType() == 2) {//付费表盘
            mBinding.mProgressBar.setVisibility(View.GONE);
            if (UserDao.isVip()) {
                mBinding.btnInstall.setText(StringUtils.getString(R.string.tip_21_0623_03));
            } else {
                // The price is formatted to two decimals: getPrice with a yuan sign when
                // CommonUtil.isZh is true, otherwise getDollar with a dollar sign. For example, a
                // price of 6 shows as "￥ 6.00".
                mBinding.btnInstall.setText(CommonUtil.isZh() ? "￥ " + String.format("%.2f", dialModel.getPrice()) : "＄ " + String.format("%.2f", dialModel.getDollar()));
            }
            mBinding.btnInstall.setTextColor(context.getResources().getColor(R.color.white));
            mBinding.btnInstall.setBackgroundResource(R.drawable.shape_ec7445_r12);
        } else if (dialModel.getIsStep() == 1) {//已安装
            mBinding.mProgressBar.setVisibility(View.GONE);
            mBinding.btnInstall.setText(StringUtils.getString(R.string.tip77));
            mBinding.btnInstall.setTextColor(getResources().getColor(R.color.color_cccccc));
            mBinding.btnInstall.setBackgroundResource(R.drawable.shape_gray_r12);
        } else if (FileUtils.isFileExists(dialModel.getFilePath())) {   //文件已存在
            mBinding.mProgressBar.setVisibility(View.GONE);
            mBinding.btnInstall.setText(StringUtils.getString(R.string.tip56));
            mBinding.btnInstall.setTextColor(getResources().getColor(R.color.white));
            mBinding.btnInstall.setBackgroundResource(R.drawable.shape_ec7445_r12);
        } else if (UserDao.isVip()) {   //会员
            mBinding.mProgressBar.setVisibility(View.GONE);
            mBinding.btnInstall.setText(StringUtils.getString(R.string.tip_21_0623_03));//会员免费
            mBinding.btnInstall.setTextColor(context.getResources().getColor(R.color.white));
            mBinding.btnInstall.setBackgroundResource(R.drawable.shape_ec7445_r12);
        } else {
            mBinding.mProgressBar.setVisibility(View.GONE);
            mBinding.btnInstall.setText(StringUtils.getString(R.string.tip76));
            mBinding.btnInstall.setTextColor(context.getResources().getColor(R.color.white));
            mBinding.btnInstall.setBackgroundResource(R.drawable.shape_ec7445_r12);
        }
    }

    /**
     * Shared by showDialView and the OTA events. The button text becomes tip + "..." + progress +
     * "%", so a progress of 40 ends in "...40%", and the bar is set to the same value.
     */
    public void setProgress(String tip, int progress) {
        mBinding.mProgressBar.setVisibility(View.VISIBLE);
        mBinding.mProgressBar.setProgress(progress);
        mBinding.btnInstall.setText(tip + "..." + progress + "%");
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_bg_ffffff_line_00bbff_r12);
        mBinding.btnInstall.setTextColor(getResources().getColor(R.color.color_ec7445));
    }


    @Override
    public void onBackPressed() {
        // Back is blocked only when the page was opened from one of the listed screens and this
        // dial is mid-install. packageType 1 asks OTAUtil, packageType 2 asks DialUtil, and any
        // other package type never blocks.
        if (dialModel != null && !TextUtils.isEmpty(fromClass) && (fromClass.equals("DeviceHomeFragment") || fromClass.equals("DialHotFragment") || fromClass.equals("MineDialFragment") || fromClass.equals("DialTypeActivity"))) {
            if (dialModel.getPackageType() == 1 && OTAUtil.getInstance().isInstalling(dialModel.getId())) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip_1102_1));
                return;
            } else if (dialModel.getPackageType() == 2 && (DialUtil.getInstance().isStart(dialModel.getId()))) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip_1102_1));
                return;
            }
        }
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without these two calls the destroyed activity would keep receiving bus events and
        // device-state callbacks.
        EventBus.getDefault().unregister(this);
        DeviceManager.getInstance().unregisterStateChangeListener(mStateListener);
    }

    /**
     * 支付完成刷新表盘
     *
     * @param payEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent payEvent) {
        // When the paid dial id recorded in PayModel matches this page, the dial is switched to
        // type 1 locally and redrawn without a new request. That changes the button from the price
        // to the free-install states. Otherwise the detail is fetched again.
        if (payEvent.getType() == 1) {//支付成功
            if (dialModel != null && PayModel.getInstance().getPayDialId() == dialModel.getId()) {
                dialModel.setType(1);
                showDialView();
            } else {
                loadData();
            }
        } else {//支付失败
            // The failure dialog's action opens the order list, so the user can check the order
            // there.
            new PayFailDialog(DialDetailActivity.this, activity -> Navigator.INSTANCE.start(context, MyOrderActivity.class)).show();
        }
    }


    private final DeviceStateListener mStateListener = state -> {
        // Any state other than connected sends the user to MainActivity and finishes this page.
        // Because the listener stays registered until onDestroy, this also fires when the device
        // disconnects while the page is in the background.
        if (state.getState() != DeviceState.STATE_CONNECTED) { //蓝牙断开会跳转首页
            Navigator.INSTANCE.start(context, MainActivity.class);
            finish();
        }
    };
}
