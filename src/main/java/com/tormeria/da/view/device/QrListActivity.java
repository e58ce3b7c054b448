/*
 * Lists QR code entries of one of two kinds chosen by the int "type" extra: payment items for
 * TYPE_WALLET and social items for anything else. Tapping an entry opens SetQrActivity with that
 * entry's string under "type". The title, tip text and the visibility of tv1 follow the same
 * choice. onResume and onPause report the start and end of the matching page to PageEventManager.
 */
package com.tormeria.da.view.device;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityQrlistBinding;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.DeviceQrItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 二维码列表
 */
public class QrListActivity extends BaseActivity<BaseViewModel, ActivityQrlistBinding> implements DeviceQrItemAdapter.OnDeviceQrItemAdapterCallBack {

    /**
     * Only TYPE_WALLET is tested anywhere; any other value, e.g. 5, gets the business-card list,
     * title and tip.
     */
    public final static int TYPE_WALLET = 0;//钱包
    public final static int TYPE_BUSINESS = 1;//名片

    private int type;

    /**
     * These strings are both what the adapter displays from and what is handed on to
     * SetQrActivity.
     */
    public final static String ITEM_WECHATPAY = "WeChatPay";

    public final static String ITEM_ALIPAY = "AliPay";

    public final static String ITEM_PAYPAL = "PayPal";

    public final static String ITEM_FACEBOOK = "FaceBook";

    public final static String ITEM_TWITTER = "Twitter";

    public final static String ITEM_QQ_PAY = "QQPay";

    public final static String ITEM_WECHAT = "WeChat";

    public final static String ITEM_QQ = "QQ";

    public final static String ITEM_WHATSAPP = "WhatsAPP";

    private List<String> mList;
    private DeviceQrItemAdapter adapter;

    @Override
    protected void initData() {

        // A missing extra falls back to TYPE_WALLET.
        type = getIntent().getIntExtra("type", TYPE_WALLET);


        mList = new ArrayList<>();
        // Insertion order is display order: three payment items for the wallet, five social items
        // otherwise.
        if (type == TYPE_WALLET) {
            mList.add(ITEM_WECHATPAY);
            mList.add(ITEM_ALIPAY);
            mList.add(ITEM_PAYPAL);
        } else {
            mList.add(ITEM_WECHAT);
            mList.add(ITEM_QQ);
            mList.add(ITEM_FACEBOOK);
            mList.add(ITEM_WHATSAPP);
            mList.add(ITEM_TWITTER);
        }

        adapter = new DeviceQrItemAdapter(this, mList, this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle(StringUtils.getString(type == TYPE_WALLET ? R.string.tip_21_0414_01 : R.string.tip_21_0414_02));


        mBinding.tv1.setVisibility(type == TYPE_WALLET ? View.VISIBLE : View.GONE);
        // The text is set for both types, but it only shows for the wallet because of the
        // visibility set above.
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0414_05));


        mBinding.tvTip.setText(StringUtils.getString(type == TYPE_WALLET ? R.string.tip_21_0414_04 : R.string.tip_21_0414_03));
        mBinding.mTopBar.setCallBack(this::finish);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // type is fixed in initData, so onResume and onPause always report the same page constant
        // for one instance.
        PageEventManager.get().onPageStart(type == TYPE_WALLET ? PageEventConstants.PAGE_DEVICE_WALLET : PageEventConstants.PAGE_DEVICE_CARD);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // 页面结束
        PageEventManager.get().onPageEnd(type == TYPE_WALLET ? PageEventConstants.PAGE_DEVICE_WALLET : PageEventConstants.PAGE_DEVICE_CARD);

    }

    @Override
    public void onClickItem(String item) {
        Bundle bundle = new Bundle();
        // Here the "type" key carries one of the ITEM_ strings, unlike this activity's own "type"
        // extra, which is an int.
        bundle.putString("type", item);
        Navigator.INSTANCE.start(context, SetQrActivity.class, bundle);
    }
}
