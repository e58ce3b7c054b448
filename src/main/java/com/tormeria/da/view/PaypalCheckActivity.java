/*
 * Opens a payment URL in an external viewer, then waits for the user to come back. Each return
 * through onRestart queries the server for the order. The query chosen depends on the pay type
 * held in the shared PayModel: VIP membership, GUARDIAN or DIAL. On success it posts a PayEvent
 * and finishes. On failure it shows a result dialog that can query again, reopen the URL, or quit.
 */
package com.tormeria.da.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.device.DialModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.biz.AutoInstallBiz;
import com.tormeria.da.biz.IntegralTaskBiz;
import com.tormeria.da.databinding.ActivityPaypalcheckBinding;
import com.tormeria.da.model.event.PayEvent;
import com.tormeria.da.model.event.RefreshUserInfoEvent;
import com.tormeria.da.net.BleNet;
import com.tormeria.da.net.UserNet;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.dialog.LoadingDialog;
import com.tormeria.da.view.dialog.PaypalResultDialog;
import com.tormeria.da.wxapi.PayModel;

import org.greenrobot.eventbus.EventBus;

public class PaypalCheckActivity extends
        BaseActivity<BaseViewModel, ActivityPaypalcheckBinding> {
    /**
     * Both come from the launching intent. The same url and orderNo are reused for the first
     * launch, every result query and every retry from the dialog.
     */
    private String url, orderNo;

    /**
     * Starts nothing if either value is empty. The bundle keys must match the ones initData reads.
     */
    public static void pay(Activity activity, String url, String orderNo) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(orderNo)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("orderNo", orderNo);
            Navigator.INSTANCE.start(activity, PaypalCheckActivity.class, bundle);
        }
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initViews() {
        // If the URL cannot be parsed or no app can open it, the exception is swallowed and the
        // activity stays open with nothing launched.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {

        }

    }

    /**
     * onRestart runs only when the stopped activity comes back to the front, for example on return
     * from the browser, so the first start triggers no query.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getPayResult();
    }

    private void getPayResult() {
        // The pay type is read from the PayModel singleton at each query. An empty value does
        // nothing, and a value other than the three cases falls through the switch with no action.
        String payType = PayModel.getInstance().getPayType();
        if (TextUtils.isEmpty(payType)) return;
        switch (payType) {
            case "VIP":
                LoadingDialog.showLoading(context, "正在查询支付结果...");
                new UserNet().membersPayed(orderNo, new BaseObserver<UserModel>() {
                    @Override
                    public void onSuccess(UserModel userModel) {
                        // The stored user is updated with the VIP data first. The refresh event is
                        // posted only if a user is then stored.
                        UserDao.saveUserByVip(userModel);
                        if (UserDao.getUser() != null)
                            EventBus.getDefault().post(new RefreshUserInfoEvent(1));
                        LoadingDialog.dismissLoading();
                        Toast.makeText(context, StringUtils.getString(R.string.tip_21_0202_05), Toast.LENGTH_SHORT).show();
                        IntegralTaskBiz.integralTaskDone(14);
                        EventBus.getDefault().post(new PayEvent(1));
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        LoadingDialog.dismissLoading();
                        ToastUtils.showToast(msg);
                        showPaypalResultDialog(msg);
                    }
                });
                break;
            case "GUARDIAN":
                // Unlike the other two cases, no loading dialog is shown before this request. Both
                // callbacks still call dismissLoading.
                new UserNet().guradPayCallback(orderNo, new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        LoadingDialog.dismissLoading();
                        Toast.makeText(context, StringUtils.getString(R.string.tip_21_0202_05), Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new PayEvent(1));
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        LoadingDialog.dismissLoading();
                        ToastUtils.showToast(msg);
                        showPaypalResultDialog(msg);
                    }
                });
                break;
            case "DIAL":
                LoadingDialog.showLoading(context, StringUtils.getString(R.string.tip_21_0602_liu_1));
                new BleNet().syncOrder(orderNo, new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String o) {
                        LoadingDialog.dismissLoading();
                        Toast.makeText(context, StringUtils.getString(R.string.tip_21_0202_05), Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new PayEvent(1));
                        // The dial held in PayModel is queued for installation only if one is set.
                        // Otherwise the payment still counts as done.
                        DialModel dialModel = PayModel.getInstance().getDialModel();
                        if (dialModel != null)
                            AutoInstallBiz.getInstance().enqueueDial(dialModel);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        LoadingDialog.dismissLoading();
                        ToastUtils.showToast(msg);
                        showPaypalResultDialog(msg);
                    }
                });
                break;
        }
    }

    /**
     * checkPayResult runs getPayResult again with the same orderNo, so each failure can lead to
     * another dialog. gotoPay reopens the same URL, swallowing errors as initViews does. quit
     * finishes without posting any event.
     */
    private void showPaypalResultDialog(String msg) {
        PaypalResultDialog.showPaypalResultDialog(context, msg, new PaypalResultDialog.OnPaypalResultDialogCallBack() {
            @Override
            public void checkPayResult() {
                getPayResult();
            }

            @Override
            public void gotoPay() {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {

                }
            }

            @Override
            public void quit() {
                finish();
            }
        });
    }
}
