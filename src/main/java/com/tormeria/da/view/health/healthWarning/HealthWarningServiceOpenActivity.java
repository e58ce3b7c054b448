/*
 * Shows the health-warning service screen: the family and total guard counts, the user's free and
 * purchased guard times, and entry points to open or close the service, edit the emergency contact
 * and buy more guard times. loadData starts three server requests whose replies can arrive in any
 * order; the warning-info reply fills myModel, state and theOpenType, and the package reply fills
 * model, which every order request needs. The buy flow runs from the buy dialog through a VIP
 * check and an optional tip dialog to pay(), which creates an order for WeChat, Alipay or PayPal.
 * A PayEvent of type 1, a successful contact edit, or opening or closing the service re-runs
 * queryWarningInfo to redraw the screen. EventBus registration in initData is paired with
 * unregistration in onDestroy.
 */
package com.tormeria.da.view.health.healthWarning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.CollectionUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.device.DialModel;
import com.tormeria.common.network.entity.healthwarning.GuardTotalCountModel;
import com.tormeria.common.network.entity.healthwarning.GuardianOrderModel;
import com.tormeria.common.network.entity.healthwarning.GuardianPackagePriceModel;
import com.tormeria.common.network.entity.healthwarning.HealthWarningModel;
import com.tormeria.common.storage.HealthWarningDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityHealthwarningServiceOpenBinding;
import com.tormeria.da.model.event.HealthWarningEvent;
import com.tormeria.da.model.event.PayEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.net.UserNet;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.aliPay.AliPayUtil;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.PaypalCheckActivity;
import com.tormeria.da.view.dialog.CommonCenterTipDialog;
import com.tormeria.da.view.dialog.HealthWarningBuyDialog;
import com.tormeria.da.view.dialog.HealthWarningServiceMenuDialog;
import com.tormeria.da.view.dialog.PayTypeDialog;
import com.tormeria.da.view.dialog.VIPPrivilegeDialog;
import com.tormeria.da.view.user.user.BecomeVIPActivity;
import com.tormeria.da.wxapi.PayModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HealthWarningServiceOpenActivity extends BaseActivity<BaseViewModel, ActivityHealthwarningServiceOpenBinding>
        implements HealthWarningServiceMenuDialog.OnHealthWarningServiceDialogCallBack,
        HealthWarningBuyDialog.OnHealthWarningBuyDialogCallBack,
        VIPPrivilegeDialog.OnVIPPrivilegeDialogCallBack {


    /**
     * Guarded-homes count from the server as text; it shows "--" until getTotalGuardCount replies
     * with a non-null model.
     */
    private String familyCount;
    private String totalCount;
    /**
     * Read once when the activity object is built, so a VIP purchase made from this screen does
     * not change the buy routing until the activity is recreated.
     */
    boolean isVip = UserDao.isVip();
    /**
     * Service state copied from the latest warning info; a value of 1 shows the add-guardian link,
     * and the value is also passed to the menu dialog.
     */
    private int state;
    /**
     * Latest warning info, null until the first query succeeds; while it is null, the back
     * handlers post no event and do not open MainActivity.
     */
    private HealthWarningModel myModel;
    /**
     * Caller marker; when it equals "HealthReport", back only leaves this screen. A missing extra
     * makes it null, and equals on the literal then simply returns false.
     */
    private String mHealthReport = "";
    /**
     * First guardian package returned by the server; its id goes into every order. While it is
     * null, the buy link and all three order methods do nothing.
     */
    private GuardianPackagePriceModel model;
    /**
     * 0 when the server returned no warning record and 1 otherwise; it is forwarded unchanged in
     * HealthWarningEvent.
     */
    private int theOpenType;
    /**
     * Shared by the buy tip dialog and the close-service dialog; each show method dismisses
     * whichever one is already up before creating a new one.
     */
    private CommonCenterTipDialog commonCenterTipDialog;

    @Override
    protected void initData() {
        mHealthReport = getIntent().getStringExtra("health_report");
        // Needed for onPayEvent to receive payment results; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0720_03));
        // Only fills nulls, so when initViews runs again after the counts arrive, the fetched
        // values are kept.
        if (familyCount == null) familyCount = "--";
        if (totalCount == null) totalCount = "--";
        mBinding.tvAddGuardianCount.setText(StringUtils.getString(R.string.tip_21_0721_08));

        mBinding.mTopBar.setCallBack(this::onBackPressed);
        initListener();
    }

    /**
     * Fetches the warning info, replaces a null reply with an empty model, caches it through
     * HealthWarningDao and redraws. It runs on first load and after payment, contact edits and
     * open or close actions.
     */
    private void queryWarningInfo() {
        new UserNet().getHealthWarning(new BaseObserver<HealthWarningModel>() {
            @Override
            public void onSuccess(HealthWarningModel model) {
                // Decided before the null substitution on the next line, because after that the
                // model is never null and an absent record could no longer be told apart.
                theOpenType = model == null ? 0 : 1;

                if (model == null) model = new HealthWarningModel();
                // The cached copy is what onClickModifyContact reads the contact number from, so
                // it is saved even when the reply was empty.
                HealthWarningDao.saveHealthWarningInfo(model);

                // Must be set before showData, which reads the field rather than the model to
                // decide whether the add-guardian link is visible.
                state = (model.getState());
                myModel = model;
                showData(myModel);

            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Counts, warning info and package prices are requested together without waiting; the
        // counts reply redraws with myModel if the warning info is already there, otherwise the
        // later showData call in queryWarningInfo picks the counts up.
        new UserNet().getTotalGuardCount(new BaseObserver<GuardTotalCountModel>() {
            @Override
            public void onSuccess(GuardTotalCountModel model) {

                // A null reply keeps the previous values, which are the "--" placeholders on first
                // load.
                if (model != null) {
                    familyCount = model.getGuardHomes();
                    totalCount = model.getGuardTimes();
                }
                // Runs initViews again, which resets the placeholders and rebinds every listener.
                // The fetched counts reach the screen here when the warning info came first.
                initViews();
                if (myModel != null) showData(myModel);
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
            }
        });
        queryWarningInfo();

        new UserNet().getGuardianPackageInfo(new BaseObserver<List<GuardianPackagePriceModel>>() {
            @Override
            public void onSuccess(List<GuardianPackagePriceModel> list) {
                // A null or empty list leaves model unset, so buying stays unavailable.
                if (CollectionUtils.isEmpty(list)) {
                    return;
                }

                // Only the first package is used; any others in the list are ignored.
                model = list.get(0);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // Delivered on the main thread, so the toast and redraw run directly. Type 1 shows a
        // success message and re-fetches the warning info so the new times appear; every other
        // type is ignored.
        switch (event.getType()) {
            case 1:
                ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0731_01));
                queryWarningInfo();
                break;
            default:
                break;
        }
    }

    private void showData(HealthWarningModel model) {
        // Used count shown on the purchased row, for example 2 used free times plus 3 used bought
        // times gives 5.
        int useBuy = model.getUsedFreeTimes() + model.getUsedBuyTimes();
        // The trial and paid panels are exclusive. With 0 left bought times and 1 user-bought
        // time, the sum is 1, so the paid panel shows and the trial panel hides; a sum of 0 shows
        // only the trial panel.
        mBinding.llTrial.setVisibility(model.getLeftBuyTimes() + model.getUserBuyTimes() > 0 ? View.GONE : View.VISIBLE);
        mBinding.llPaid.setVisibility(model.getLeftBuyTimes() + model.getUserBuyTimes() > 0 ? View.VISIBLE : View.GONE);
        mBinding.tvAddGuardianCount.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0721_01));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0721_02));
        mBinding.tv3.setText(StringUtils.getString(R.string.tip_21_0721_03));
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_21_0721_04));
        if (model == null) {
            mBinding.tvFamilyCount.setText("0");
            mBinding.tvTotal.setText("0");
            mBinding.tvTrialCount.setText(Html.fromHtml(StringUtils.getString(R.string.tip_21_0721_05) + "<font color=\"#1890ff\">" + 0 + "</font><font color=\"#000000\">" + StringUtils.getString(R.string.tip_21_0720_07) + "</font><font color=\"#1890ff\">" + 0 + "</font><font color=\"#000000\">" + StringUtils.getString(R.string.tip_21_0519_05) + "</font>"));
            mBinding.tvLastTrialCount.setText(Html.fromHtml(StringUtils.getString(R.string.tip_21_0721_07) + "<font color=\"#FF2222\">" + 0 + "</font><font color=\"#666666\">" + StringUtils.getString(R.string.tip_21_0721_04)));
            mBinding.tvGuardianCount.setText(Html.fromHtml(StringUtils.getString(R.string.tip_21_0721_06) + "<font color=\"#1890ff\">" + 0 + "</font><font color=\"#000000\">" + StringUtils.getString(R.string.tip_21_0720_07) + "</font><font color=\"#1890ff\">" + 0 + "</font><font color=\"#000000\">" + StringUtils.getString(R.string.tip_21_0519_05) + "</font>"));
            mBinding.tvLastGuardianCount.setText(Html.fromHtml(StringUtils.getString(R.string.tip_21_0721_07) + "<font color=\"#FF2222\">" + 0 + "</font><font color=\"#666666\">" + StringUtils.getString(R.string.tip_21_0721_04)));
        }

        //家人的数量
        mBinding.tvFamilyCount.setText(familyCount);
        //总数量
        mBinding.tvTotal.setText(totalCount);
        //试用
        mBinding.tvTrialCount.setText(Html.fromHtml(StringUtils.getString(R.string.tip_21_0721_05) + "<font color=\"#1890ff\">" + model.getUsedFreeTimes() + "</font><font color=\"#000000\">" + StringUtils.getString(R.string.tip_21_0720_07) + "</font><font color=\"#1890ff\">" + model.getDays() + "</font><font color=\"#000000\">" + StringUtils.getString(R.string.tip_21_0519_05) + "</font>"));
        // Remaining free times are shown in red between the same prefix and suffix strings that
        // the purchased row uses below; the used counts and days above are blue.
        mBinding.tvLastTrialCount.setText(Html.fromHtml(StringUtils.getString(R.string.tip_21_0721_07) + "<font color=\"#FF2222\">" + model.getLeftFreeTimes() + "</font><font color=\"#666666\">" + StringUtils.getString(R.string.tip_21_0721_04)));
        //已经购买
        mBinding.tvGuardianCount.setText(Html.fromHtml(StringUtils.getString(R.string.tip_21_0721_06) + "<font color=\"#1890ff\">" + useBuy + "</font><font color=\"#000000\">" + StringUtils.getString(R.string.tip_21_0720_07) + "</font><font color=\"#1890ff\">" + model.getDays() + "</font><font color=\"#000000\">" + StringUtils.getString(R.string.tip_21_0519_05) + "</font>"));
        mBinding.tvLastGuardianCount.setText(Html.fromHtml(StringUtils.getString(R.string.tip_21_0721_07) + "<font color=\"#FF2222\">" + model.getLeftBuyTimes() + "</font><font color=\"#666666\">" + StringUtils.getString(R.string.tip_21_0721_04)));

    }


    /**
     * Installs the top-bar callback and the click handlers; initViews calls it, so it runs again
     * each time the counts reply re-runs initViews.
     */
    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                // When opened from the health report, back just closes this screen without
                // notifying or opening the main screen.
                if ("HealthReport".equals(mHealthReport)) {
                    finish();
                    return;
                }
                // Until the warning info has loaded, the top-bar back does nothing and the user
                // stays here.
                if (myModel == null) {
                    return;
                }
                // The event carries the model, its state and theOpenType for subscribers
                // elsewhere; then the main screen is started and this one is closed.
                EventBus.getDefault().post(new HealthWarningEvent(myModel, myModel.getState(), theOpenType));
                Navigator.INSTANCE.start(context, MainActivity.class);
                finish();
            }

            @Override
            public void onClickMenu() {
                // The menu's choices come back through onClickModifyContact, onClickAboutService,
                // onClickCloseService and onClickOpenService.
                HealthWarningServiceMenuDialog.showMenuDialog(context, state, HealthWarningServiceOpenActivity.this);
            }
        });

        // The trial and paid panels both open the same history screen; only one of them is visible
        // at a time.
        mBinding.llTrial.setOnClickListener(view -> {
            startActivity(new Intent(HealthWarningServiceOpenActivity.this, HealthWarningHistoryActivity.class));
        });
        mBinding.llPaid.setOnClickListener(view -> {
            startActivity(new Intent(HealthWarningServiceOpenActivity.this, HealthWarningHistoryActivity.class));
        });
        mBinding.tvAddGuardianCount.setOnClickListener(view -> {
            // The buy dialog reports back through onClickVIPToBuyIt, onClickGeneralToBuyIt and
            // onClickCloseDialog.
            if (model != null)
                HealthWarningBuyDialog.showHealthWarningBuyDialog(context, model, this);
        });
        mBinding.ivAnnotation.setOnClickListener(view -> {
            Toast.makeText(context, StringUtils.getString(R.string.tip_21_0721_09), Toast.LENGTH_SHORT).show();
        });
        mBinding.ivAnnotation2.setOnClickListener(view -> {
            Toast.makeText(context, StringUtils.getString(R.string.tip_21_0721_09), Toast.LENGTH_SHORT).show();
        });

    }

    /**
     * Creates an order on payment channel "1" for the cached package, then builds a WeChat PayReq
     * from the JSON in the order's paySign.
     */
    private void theWeChatPay() {
        if (model == null) {
            return;
        }
        new UserNet().createGuardOrder(String.valueOf(model.getId()), "1", new BaseObserver<GuardianOrderModel>() {
            @Override
            public void onSuccess(GuardianOrderModel model) {
                try {
                    // The order number is recorded in PayModel before the WeChat client is
                    // launched.
                    PayModel.getInstance().setGuardianPay("GUARDIAN", model.getOrderNo());
                    JSONObject object = new JSONObject(model.getPaySign());
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = object.getString("appid");
                    request.partnerId = object.getString("partnerid");
                    request.prepayId = object.getString("prepay_id");
                    request.nonceStr = object.getString("nonceStr");
                    request.timeStamp = object.getString("timeStamp");
                    // WeChat app payment requires this fixed package value; the other fields come
                    // from the server-signed JSON.
                    request.packageValue = "Sign=WXPay";
                    request.sign = object.getString("paySign");
                    api.sendReq(request);
                } catch (JSONException e) {

                }
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Channel "2": here paySign is handed to AliPayUtil as-is instead of being parsed as JSON.
     */
    private void theAliPay() {
        if (model == null) {
            return;
        }
        new UserNet().createGuardOrder(String.valueOf(model.getId()), "2", new BaseObserver<GuardianOrderModel>() {
            @Override
            public void onSuccess(GuardianOrderModel model) {
                PayModel.getInstance().setGuardianPay("GUARDIAN", model.getOrderNo());
                AliPayUtil.getInstance().pay(HealthWarningServiceOpenActivity.this, model.getPaySign());
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Channel "3": paySign is JSON whose payHref link is opened in PaypalCheckActivity together
     * with the order number.
     */
    private void PayPalPay() {
        if (model == null) {
            return;
        }
        new UserNet().createGuardOrder(String.valueOf(model.getId()), "3", new BaseObserver<GuardianOrderModel>() {
            @Override
            public void onSuccess(GuardianOrderModel model) {
                try {
                    PayModel.getInstance().setGuardianPay("GUARDIAN", model.getOrderNo());
                    JSONObject object = new JSONObject(model.getPaySign());
                    PaypalCheckActivity.pay(HealthWarningServiceOpenActivity.this, object.getString("payHref"), model.getOrderNo());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
            }
        });
    }


    /**
     * Shown when a VIP user picks the general-price buy; the green button continues to pay(), and
     * the red button adds no action of its own.
     */
    public void showCommonCenterTipDialog(Context context) {
        if (commonCenterTipDialog != null) {
            commonCenterTipDialog.dismiss();
        }
        commonCenterTipDialog = new CommonCenterTipDialog(
                context,
                "",
                StringUtils.getString(R.string.tip_21_0730_01),
                new String[]{
                        StringUtils.getString(R.string.tip_21_0730_02),
                        StringUtils.getString(R.string.tip_21_0730_03)
                });
        commonCenterTipDialog.setCallBack(new CommonCenterTipDialog.OnCommonBottomTipDialogCallBack() {
            @Override
            public void onGreen() {
                pay();
            }

            @Override
            public void onRed() {
            }
        });

        commonCenterTipDialog.show();
    }

    /**
     * Close-service confirmation; the green button deletes the service on the server, and on
     * success the screen re-queries the warning info before the toast.
     */
    public void showCloseTipDialog(Context context) {
        if (commonCenterTipDialog != null) {
            commonCenterTipDialog.dismiss();
        }
        commonCenterTipDialog = new CommonCenterTipDialog(
                context,
                StringUtils.getString(R.string.tip_21_0731_04),
                StringUtils.getString(R.string.tip_21_0731_05),
                new String[]{
                        StringUtils.getString(R.string.dialog_quxiao),
                        StringUtils.getString(R.string.dialog_queding)
                });
        commonCenterTipDialog.setCallBack(new CommonCenterTipDialog.OnCommonBottomTipDialogCallBack() {
            @Override
            public void onGreen() {
                new UserNet().deleteHealthWarning(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        HealthWarningServiceOpenActivity.this.queryWarningInfo();
                        Toast.makeText(context, StringUtils.getString(R.string.tip_21_0731_02), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        ToastUtils.showToast(message);
                    }
                });
            }

            @Override
            public void onRed() {
            }
        });
        commonCenterTipDialog.show();
    }

    /**
     * Every payment option ignores the DialModel argument and routes to the order method for its
     * channel, each of which uses the cached package.
     */
    private void pay() {
        PayTypeDialog.showPayTypeDialog(context, null, new PayTypeDialog.OnPayTypeDialogCallBack() {
            @Override
            public void aliPay(DialModel model) {
                theAliPay();
            }

            @Override
            public void weChatPay(DialModel model) {
                theWeChatPay();
            }

            @Override
            public void paypal(DialModel model) {
                PayPalPay();
            }

            @Override
            public void googlePay(DialModel model) {

            }
        });
    }


    @Override
    public void onClickModifyContact() {
        Bundle bundle = new Bundle();
        // Reads the number from the model that queryWarningInfo cached, not from myModel.
        bundle.putString("contactNum", HealthWarningDao.getHealthWarningModel().getContactNumber());
        // A non-zero openType makes the contact screen return a result instead of opening this one.
        bundle.putInt("openType", 1);
        // Request code 10001 is matched in onActivityResult to refresh after the contact changes.
        Navigator.INSTANCE.start(this, FamilyContactInformationActivity.class, bundle, 10001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the contact screen triggers a refresh; a cancelled one
        // leaves the screen unchanged.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            queryWarningInfo();
        }
    }

    @Override
    public void onClickAboutService() {
        Navigator.INSTANCE.start(this, HealthWarningServiceAboutActivity.class);
    }

    @Override
    public void onClickCloseService() {
        HealthWarningServiceOpenActivity.this.showCloseTipDialog(context);
    }

    @Override
    public void onClickOpenService() {
        // The service is enabled on the server first; the screen then re-queries the warning info
        // so the new state and add-guardian link show.
        new UserNet().openHealthWarning(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                HealthWarningServiceOpenActivity.this.queryWarningInfo();
                Toast.makeText(HealthWarningServiceOpenActivity.this.context, StringUtils.getString(R.string.tip_21_0731_03), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
            }
        });

    }

    @Override
    public void onClickCloseDialog() {
        HealthWarningBuyDialog.dismissMenuDialog();
    }

    @Override
    public void onClickVIPToBuyIt() {
        // VIP users pay directly at the VIP price; others get the privilege dialog, whose choices
        // return through onClickCloseVIPDialog and onClickToOpenVIP.
        if (isVip) {
            pay();
        } else {
            VIPPrivilegeDialog.showVIPPrivilegeDialogDialog(context, this, this);
        }
    }

    @Override
    public void onClickGeneralToBuyIt() {
        // For the general price, VIP users first see the tip dialog, whose green button leads to
        // pay(), while non-VIP users go straight to payment.
        if (isVip) {
            showCommonCenterTipDialog(context);
        } else {
            pay();
        }

    }

    @Override
    public void onClickCloseVIPDialog() {
        VIPPrivilegeDialog.dismissMenuDialog();
    }

    @Override
    public void onClickToOpenVIP() {
        Navigator.INSTANCE.start(this, BecomeVIPActivity.class);
    }

    @Override
    public void onBackPressed() {
        // System back closes the screen first, then, unless opened from the health report and once
        // the warning info has loaded, posts the same event and opens the main screen as the
        // top-bar back does.
        super.onBackPressed();
        if ("HealthReport".equals(mHealthReport)) {
            return;
        }
        if (myModel == null) {
            return;
        }
        EventBus.getDefault().post(new HealthWarningEvent(myModel, myModel.getState(), theOpenType));
        Navigator.INSTANCE.start(context, MainActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery of PayEvent to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-time tracking starts here and ends in onPause, so each visible stretch of this
        // screen is counted as one page view.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HEALTH_WARNING);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HEALTH_WARNING);
    }
}
