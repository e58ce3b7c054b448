/*
 * Shows two three-column grids of watch dials for the device given by code, Bluetooth name and
 * MAC: dials bought and dials downloaded. loadData fetches both lists through BleNet, and each
 * result is stamped (AutoInstallBiz.setDialType, type 1, this mac) before it replaces the matching
 * list's contents. Tapping a dial opens DialDetailActivity. Pay and install taps first pass a file
 * permission check, then open PayTypeDialog or queue the dial in AutoInstallBiz. EventBus events,
 * delivered on the main thread, update the status and progress of matching dials in both grids,
 * and a payment or a new download triggers a refetch.
 */
package com.tormeria.da.view.device;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.BasicResponse;
import com.tormeria.common.network.entity.device.DialModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.biz.AutoInstallBiz;
import com.tormeria.da.databinding.FragmentMinedialBinding;
import com.tormeria.da.model.event.DownLoadEvent;
import com.tormeria.da.model.event.OTAEvent;
import com.tormeria.da.model.event.PayEvent;
import com.tormeria.da.model.event.RefreshDownloadDialListEvent;
import com.tormeria.da.net.BleNet;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.aliPay.AliPayUtil;
import com.tormeria.da.view.adapter.MarketListAdapter;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.da.view.dialog.PayTypeDialog;
import com.tormeria.da.view.user.device.market.DialDetailActivity;
import com.tormeria.da.wxapi.PayModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both adapters and the pay dialog report back to this one instance, so click handlers get only
 * the position and DialModel, not which grid it came from.
 */
public class MineDialFragment extends BaseFragment<BaseViewModel, FragmentMinedialBinding> implements MarketListAdapter.OnMarketListAdapterCallBack, PayTypeDialog.OnPayTypeDialogCallBack {

    private static final String TAG = "MineDialFragment";
    /**
     * These three fields are filled from the arguments in initData and sent with every BleNet list
     * request; code goes out as its decimal string.
     */
    private String bluetoothName;
    private String mac;
    private int code;

    /**
     * The values travel in the arguments Bundle, and initData reads them back under the same three
     * keys, so the keys here and there must stay in step.
     */
    public static MineDialFragment newInstance(int code, String bluetoothName, String mac) {
        MineDialFragment fragment = new MineDialFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("bluetoothName", bluetoothName);
        bundle.putString("mac", mac);

        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * buyList is the list instance handed to buyAdapter; the fetch callbacks refill this same
     * instance with clear/addAll and then notify the adapter, and the event handlers edit its
     * items in place.
     */
    private MarketListAdapter buyAdapter;//买过的表盘适配器
    private List<DialModel> buyList; //买过的表盘

    private MarketListAdapter downloadAdapter;//下载的表盘适配器
    private List<DialModel> downloadList; //下载的表盘


    @Override
    public void initData() {
        // getArguments() is non-null only when arguments were set, as newInstance does, so
        // creating the fragment any other way fails here.
        mac = getArguments().getString("mac");
        code = getArguments().getInt("code");
        bluetoothName = getArguments().getString("bluetoothName");

        // Registration here is paired with unregister in onDestroy; between the two, the
        // @Subscribe methods below receive events on the main thread.
        EventBus.getDefault().register(this);//注册订阅者

        // Integer division by the grid's 3 columns, e.g. a 1080 px window gives 360 px per item,
        // and 1081 also gives 360.
        int itemWidth = UIHelper.getWindowWidth(getActivity()) / 3;

        buyList = new ArrayList<>();
        buyAdapter = new MarketListAdapter(getActivity(),buyList, itemWidth, this);

        // Span count 3 matches the divisor used for itemWidth, so three items fill one row.
        mBinding.mRecyclerView1.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        mBinding.mRecyclerView1.setAdapter(buyAdapter);


        downloadList = new ArrayList<>();
        downloadAdapter = new MarketListAdapter(getActivity(),downloadList, itemWidth, this);

        mBinding.mRecyclerView2.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        mBinding.mRecyclerView2.setAdapter(downloadAdapter);

    }

    @Override
    public void initViews() {
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0127_05));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0127_06));
    }


    @Override
    public void loadData() {
        super.loadData();

        // The two requests are independent, and either may finish first; each updates only its own
        // list and adapter.
        getBoughtDialList();
        getDownloadedDialList();

    }

    //我购买的
    private void getBoughtDialList() {
        // onFail only logs, so on a failed request the grid keeps whatever it held before, which
        // is empty on the first load.
        new BleNet().getBuyDialList(String.valueOf(code), bluetoothName, mac, new BaseObserver<List<DialModel>>() {
            @Override
            public void onFail(int code, String msg) {
                LogUtils.w(TAG, "code = " + code + "    msg = " + msg);
            }

            @Override
            public void onSuccess(List<DialModel> s) {
                LogUtils.i(TAG, "onSuccess = " + new Gson().toJson(s));

                // The returned list is iterated directly, so a null result would throw here, while
                // an empty one simply clears the grid. Every dial gets its state from
                // AutoInstallBiz.setDialType, type 1 and this fragment's mac before display.
                for (DialModel mode : s) {
                    AutoInstallBiz.setDialType(mode);
                    mode.setType(1);
                    mode.setMac(mac);
                }

                // clear then addAll replaces the whole list, so entries from an earlier fetch
                // never linger.
                buyList.clear();
                buyList.addAll(s);
                buyAdapter.notifyDataSetChanged();
            }
        });
    }

    //我下载的
    private void getDownloadedDialList() {
        // Same flow as getBoughtDialList, but it targets downloadList and downloadAdapter.
        new BleNet().getDownloadDial(String.valueOf(code), bluetoothName, mac, new BaseObserver<List<DialModel>>() {
            @Override
            public void onFail(int code, String msg) {
                LogUtils.w(TAG, "code = " + code + "    msg = " + msg);
            }

            @Override
            public void onSuccess(List<DialModel> s) {
                LogUtils.i(TAG, "onSuccess = " + new Gson().toJson(s));

                for (DialModel mode : s) {
                    AutoInstallBiz.setDialType(mode);
                    mode.setType(1);
                    mode.setMac(mac);
                }

                downloadList.clear();
                downloadList.addAll(s);
                downloadAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onClickItem(int position, DialModel dialModel) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(dialModel.getId()));
        bundle.putString("mac", mac);
        bundle.putString("fromClass",getClass().getSimpleName());
        Navigator.INSTANCE.start(getActivity(), DialDetailActivity.class, bundle);
    }

    @Override
    public void onClickPay(int position, DialModel s) {


        // The pay dialog opens only after the permission is granted, and it receives this fragment
        // as its callback, so the chosen method comes back to aliPay, weChatPay, googlePay or
        // paypal. A denial shows the permission tip instead.
        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                PayTypeDialog.showPayTypeDialog(mContext, s, MineDialFragment.this);
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(mContext, null);
            }
        });


    }


    // 支付
    @Override
    public void aliPay(DialModel dialModelData) {

        // A failed request shows the returned message as a toast. A success with a null or empty
        // string does nothing.
        new BleNet().aliPay(dialModelData, new BaseObserver<String>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    // BleNet.aliPay has already recorded the pending dial and order in PayModel, and hands on only the sign.
                    AliPayUtil.getInstance().pay(getActivity(), s);
                }
            }
        });
    }

    @Override
    public void weChatPay(DialModel dialModelData) {
        // On success the PayReq from the server is sent as is: a WeChat API object is created and
        // registered with the app id, then the request goes out.
        new BleNet().weChatAppPay(dialModelData, new BaseObserver<PayReq>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(PayReq req) {
                IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                msgApi.sendReq(req);
            }
        });
    }

    @Override
    public void googlePay(DialModel dialModelData) {

    }

    @Override
    public void paypal(DialModel dialModelData) {

    }


    //点击安装 （加入队列）
    @Override
    public void onClickInstall(int position, DialModel dialModel) {

        // Queueing is gated on the same permission check as paying; the install's progress comes
        // back later through onDownLoadEvent and onOTAEvent.
        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                AutoInstallBiz.getInstance().enqueueDial(dialModel);
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(mContext, null);
            }
        });

    }


    //下载进度监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownLoadEvent(DownLoadEvent event) {

        //买过的
        {
            // Linear search for the first dial whose id equals the event's dial id; index stays -1
            // when the dial is not in this list, and then the event is ignored for it. A dial may
            // appear in both lists, so each block runs on its own.
            int size = buyList.size();
            int index = -1;
            for (int i = 0; i < size; i++) {
                DialModel bean = buyList.get(i);
                if (bean.getId() == event.getDialModel().getId()) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                // A switch on a String throws if getType() returns null; types that match no case
                // leave the item untouched. The first case sets a dial type and copies the event's
                // progress, and the other two labels share one branch that sets a different dial
                // type without touching progress.
                switch (event.getType()) {
                    case "\u4e0b\u8f7d\u8fdb\u5ea6":
                        buyList.get(index).setDialType("\u4e0b\u8f7d\u4e2d");
                        buyList.get(index).setProgress(event.getProgress());
                        buyAdapter.notifyItemChanged(index);
                        break;
                    case "\u4e0b\u8f7d\u5931\u8d25":
                    case "\u4e0b\u8f7d\u6210\u529f":
                        buyList.get(index).setDialType("\u8bf7\u5b89\u88c5");
                        buyAdapter.notifyItemChanged(index);
                        break;
                }
            }
        }

        //下载的
        {
            // Mirror of the block above for downloadList; the cases are listed in another order,
            // but each type gets the same effect.
            int size = downloadList.size();
            int index = -1;
            for (int i = 0; i < size; i++) {
                DialModel bean = downloadList.get(i);
                if (bean.getId() == event.getDialModel().getId()) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                switch (event.getType()) {
                    case "\u4e0b\u8f7d\u5931\u8d25":
                    case "\u4e0b\u8f7d\u6210\u529f":
                        downloadList.get(index).setDialType("\u8bf7\u5b89\u88c5");
                        downloadAdapter.notifyItemChanged(index);
                        break;
                    case "\u4e0b\u8f7d\u8fdb\u5ea6":
                        downloadList.get(index).setDialType("\u4e0b\u8f7d\u4e2d");
                        downloadList.get(index).setProgress(event.getProgress());
                        downloadAdapter.notifyItemChanged(index);
                        break;
                }
            }
        }
    }


    //OTA
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOTAEvent(OTAEvent event) {
        // Only events whose payload is a DialModel are handled; anything else returns before
        // either list is touched.
        if (event.getObject() == null || !(event.getObject() instanceof DialModel)) {
            return;
        }
        DialModel model = (DialModel) event.getObject();

        //买过的
        {
            int size = buyList.size();
            int index = -1;
            for (int i = 0; i < size; i++) {
                DialModel bean = buyList.get(i);
                if (bean.getId() == model.getId()) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                // Four types are handled. The first two set the same dial type, with progress
                // reset to 0 for the first and copied from the event for the second. The third
                // sets the dial type that download events use for failure and keeps the reported
                // progress. The fourth sets another dial type, sets isStep to 1 and resets
                // progress to 0.
                switch (event.getType()) {
                    case "\u5f00\u59cbOTA":
                        buyList.get(index).setDialType("\u5b89\u88c5\u4e2d");
                        buyList.get(index).setProgress(0);
                        buyAdapter.notifyItemChanged(index);
                        break;
                    case "\u6b63\u5728OTA":
                        buyList.get(index).setDialType("\u5b89\u88c5\u4e2d");
                        buyList.get(index).setProgress(event.getProgress());
                        buyAdapter.notifyItemChanged(index);
                        break;
                    case "OTA\u5931\u8d25":
                        buyList.get(index).setDialType("\u8bf7\u5b89\u88c5");
                        buyList.get(index).setProgress(event.getProgress());
                        buyAdapter.notifyItemChanged(index);
                        break;
                    case "OTA\u6210\u529f":
                        buyList.get(index).setDialType("\u5df2\u5b89\u88c5");
                        buyList.get(index).setIsStep(1);
                        buyList.get(index).setProgress(0);
                        buyAdapter.notifyItemChanged(index);
                        break;
                }

            }
        }

        //下载的
        {
            // Same four cases applied to downloadList, so a dial listed in both grids shows the
            // same state in each.
            int size = downloadList.size();
            int index = -1;
            for (int i = 0; i < size; i++) {
                DialModel bean = downloadList.get(i);
                if (bean.getId() == model.getId()) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                switch (event.getType()) {
                    case "\u5f00\u59cbOTA":
                        downloadList.get(index).setDialType("\u5b89\u88c5\u4e2d");
                        downloadList.get(index).setProgress(0);
                        downloadAdapter.notifyItemChanged(index);
                        break;
                    case "\u6b63\u5728OTA":
                        downloadList.get(index).setDialType("\u5b89\u88c5\u4e2d");
                        downloadList.get(index).setProgress(event.getProgress());
                        downloadAdapter.notifyItemChanged(index);
                        break;
                    case "OTA\u5931\u8d25":
                        downloadList.get(index).setDialType("\u8bf7\u5b89\u88c5");
                        downloadList.get(index).setProgress(event.getProgress());
                        downloadAdapter.notifyItemChanged(index);
                        break;
                    case "OTA\u6210\u529f":
                        downloadList.get(index).setDialType("\u5df2\u5b89\u88c5");
                        downloadList.get(index).setIsStep(1);
                        downloadList.get(index).setProgress(0);
                        downloadAdapter.notifyItemChanged(index);
                        break;
                }

            }
        }

    }

    //支付成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // Only PayEvent type 1 is handled; every other type returns at once.
        if (event.getType() != 1) {
            return;
        }

        //买过的
        {
            // The paid dial's id comes from the PayModel singleton, not from the event. These
            // loops do not break, so every entry with that id gets type 1. A refetch of the bought
            // list follows, and its result replaces these local edits.
            int size = buyList.size();
            for (int i = 0; i < size; i++) {
                DialModel bean = buyList.get(i);
                if (bean.getId() == PayModel.getInstance().getPayDialId()) {
                    bean.setType(1);
                    buyAdapter.notifyItemChanged(i);
                }
            }
        }

        //下载的
        {
            int size = downloadList.size();
            for (int i = 0; i < size; i++) {
                DialModel bean = downloadList.get(i);
                if (bean.getId() == PayModel.getInstance().getPayDialId()) {
                    bean.setType(1);
                    downloadAdapter.notifyItemChanged(i);
                }
            }
        }


        //刷新买过的表盘数据
        getBoughtDialList();
    }


    //下载了一个表盘，刷新表盘列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDownloadDialListEvent(RefreshDownloadDialListEvent event) {

        // The event's contents are not read; any such event refetches the whole downloaded list.
        getDownloadedDialList();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, no further events reach the fragment, which matters because the handlers
        // touch mBinding-backed adapters.
        EventBus.getDefault().unregister(this);

    }


}
