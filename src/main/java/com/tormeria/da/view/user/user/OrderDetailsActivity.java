/*
 * Loads one order by the id and type passed in the launching intent, fills the detail fields, and
 * lets the user trigger a sync for orders whose status is not "1". initData reads the extras,
 * loadData fetches the order into orderModel, and showOrderInfo renders from that field; sync
 * reads the same field and, on success, reruns loadData so the screen redraws with the new status.
 * Failures in either request only show the server message as a toast.
 */
package com.tormeria.da.view.user.user;

import android.text.TextUtils;
import android.view.View;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.other.MyOrderModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityOrderdetailsBinding;
import com.tormeria.da.net.BleNet;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.help.EditHelpActivity;

public class OrderDetailsActivity extends BaseActivity<BaseViewModel, ActivityOrderdetailsBinding> {

    /**
     * Both default to 0 when the extra is absent; the list fragments put orderId as a long and
     * orderType as an int, matching these getters.
     */
    private long orderId;
    private int orderType;
    /**
     * Null until the first successful load; showOrderInfo and sync both read it.
     */
    private MyOrderModel orderModel;

    @Override
    protected void initData() {
        orderId = getIntent().getLongExtra("orderId",0);
        orderType = getIntent().getIntExtra("orderType",0);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0618_01));
        mBinding.mTopBar.setMenuText(StringUtils.getString(R.string.tip_21_0630_liu_2));
        mBinding.mTopBar.isShowMenu(true);
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0618_02));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0618_03));
        mBinding.tv3.setText(StringUtils.getString(R.string.tip_21_0618_04));
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_21_0618_05));
        mBinding.tv5.setText(StringUtils.getString(R.string.tip_21_0618_06));
        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_0618_07));
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                Navigator.INSTANCE.start(context, EditHelpActivity.class);
            }
        });
        //立即同步
        mBinding.tvSync.setOnClickListener(v -> sync());
    }

    @Override
    protected void loadData() {
        super.loadData();
        new BleNet().getOrderDetailsList(orderId, orderType, new BaseObserver<MyOrderModel>() {

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(MyOrderModel myOrderModel) {
                orderModel=myOrderModel;
                showOrderInfo();
            }
        });
    }

    public void showOrderInfo() {
        // Guards against rendering before any response has arrived.
        if(orderModel==null) {
            return;
        }
        mBinding.tvOrderItem.setText(orderModel.getOrderName());
        // Only the exact string "1" hides the sync button; a null, empty or any other status shows
        // the alternative status text and keeps sync visible.
        if (!TextUtils.isEmpty(orderModel.getOrderStatus()) && orderModel.getOrderStatus().equals("1")) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tip_21_0519_28));
            mBinding.tvSync.setVisibility(View.GONE);
        } else {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tip_21_0630_liu_1));
            mBinding.tvSync.setVisibility(View.VISIBLE);
        }
        // Only the currency sign depends on CommonUtil.isZh(); the price text is used as returned,
        // e.g. "9.90" becomes "￥ 9.90" or "＄ 9.90".
        if(CommonUtil.isZh()){
            mBinding.tvAmount.setText(String.format("￥ %s",orderModel.getAndroidOrderPrice()));
        }else{
            mBinding.tvAmount.setText(String.format("＄ %s",orderModel.getAndroidOrderPrice()));
        }
        mBinding.tvOrderNum.setText(orderModel.getOrderNo());
        // Order time arrives in seconds and is scaled to milliseconds for DateUtils, e.g.
        // 1,600,000,000 becomes 1,600,000,000,000.
        mBinding.tvDate.setText(DateUtils.toString(orderModel.getOrderTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        // A null pay type maps to the empty string so the switch does not throw; codes other than
        // "1" to "4" leave tvMethod with whatever text it already had.
        switch (orderModel.getOrderPayType() == null ? "" : orderModel.getOrderPayType()) {
            case "1":
                mBinding.tvMethod.setText(StringUtils.getString(R.string.tip_21_0628_04));
                break;
            case "2":
                mBinding.tvMethod.setText(StringUtils.getString(R.string.tip_21_0628_03));
                break;
            case "3":
                mBinding.tvMethod.setText(StringUtils.getString(R.string.tip_21_0628_05));
                break;
            case "4":
                mBinding.tvMethod.setText(StringUtils.getString(R.string.tip_21_0628_06));
                break;
        }
    }

    private void sync(){
        new BleNet().syncOrder(orderModel.getOrderNo(), new BaseObserver<String>() {

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(String s) {
                // Refetching rather than editing locally lets showOrderInfo hide the sync button
                // once the server reports status "1".
                loadData();
            }
        });
    }
}
