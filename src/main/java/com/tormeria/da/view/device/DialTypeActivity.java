/*
 * Shows a three-column grid of watch faces for one device, fetched 24 at a time from the server by
 * type, and keeps each cell's state in step with download, install and payment events. initData
 * reads the mac, title and type extras, loads the stored device and device info, builds the
 * adapter, and registers a device-state listener and EventBus. initViews then starts the first
 * load. Taps open the detail page, a payment-type dialog or the install queue, the last two after
 * a file-permission check. EventBus handlers run on the main thread and update the shared mList by
 * dial id, and onDestroy undoes both registrations.
 */
package com.tormeria.da.view.device;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.BasicResponse;
import com.tormeria.common.network.entity.device.DialModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.da.R;
import com.tormeria.da.biz.AutoInstallBiz;
import com.tormeria.da.databinding.ActivityDialtypeBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.event.DownLoadEvent;
import com.tormeria.da.model.event.OTAEvent;
import com.tormeria.da.model.event.PayEvent;
import com.tormeria.da.net.BleNet;
import com.tormeria.da.util.aliPay.AliPayUtil;
import com.tormeria.da.view.MainActivity;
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

public class DialTypeActivity extends BaseActivity<BaseViewModel, ActivityDialtypeBinding> implements MarketListAdapter.OnMarketListAdapterCallBack,
        PayTypeDialog.OnPayTypeDialogCallBack {

    private String mac;
    private String title;
    private String type;
    /**
     * This is the 1-based page index sent with each request. Refresh resets it to 1, load-more
     * raises it before the call, and onFail lowers it back when data was to be appended.
     */
    private int pageNum = 1;
    private MarketListAdapter adapter;
    /**
     * The adapter keeps this list. It is changed in place and the adapter is notified, so the
     * reference must not be replaced after initData.
     */
    private List<DialModel> mList;
    private DeviceModel deviceModel;
    private DeviceInfoModel deviceInfoModel;

    /**
     * Any state other than connected, not only a disconnect, closes this screen and opens
     * MainActivity.
     */
    private final DeviceStateListener mStateListener = state -> {
        if (state.getState() != DeviceState.STATE_CONNECTED) {
            Navigator.INSTANCE.start(context, MainActivity.class);
            finish();
        }
    };
    /**
     * This is the entry point. The three keys must match the ones initData reads back from the
     * intent.
     */
    public static void open(Activity activity, String mac, String title, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("mac", mac);
        bundle.putString("title", title);
        bundle.putString("type", type);
        Navigator.INSTANCE.start(activity, DialTypeActivity.class, bundle);
    }

    @Override
    protected void initData() {
        DeviceManager.getInstance().registerStateChangeListener(mStateListener);
        mac = getIntent().getStringExtra("mac");
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        // If either lookup comes back null, loadData returns at once, no request is sent and the
        // grid stays empty.
        deviceModel = DeviceDao.getDevice(mac);
        deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac);
        EventBus.getDefault().register(this);
        mList = new ArrayList<>();
        // Each cell gets a third of the window width to match the three grid columns, so a window
        // 1080 px wide gives 360 px items.
        int itemWidth = UIHelper.getWindowWidth(context) / 3;
        adapter = new MarketListAdapter(this, mList, itemWidth, this);
        mBinding.mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        mBinding.mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        mBinding.mTopBar.setTitle(title);
        initListener();
        loadData(true, false);
    }

    /**
     * Requests page pageNum with a page size of 24. isSaveLastData decides whether the result is
     * appended, as in load more, or replaces the list, as in the first load and refresh.
     */
    protected void loadData(boolean isRefresh, boolean isSaveLastData) {
        if (deviceInfoModel == null || deviceModel == null) {
            return;
        }
        new BleNet().getDialList(
                type,
                String.valueOf(deviceInfoModel.getBandVersionCode()),
                deviceModel.getBluetoothName(),
                deviceModel.getMac(),
                pageNum,
                24,
                new BaseObserver<List<DialModel>>() {
                    @Override
                    public void onFail(int code, String des) {
                        // This undoes the increment made by loadMore so the same page is asked for
                        // next time. A failed page 3 leaves pageNum at 2.
                        if (isSaveLastData) {
                            pageNum--;
                        }
                        // Both indicators are stopped because this callback does not know whether
                        // a refresh or a load more started the request.
                        mBinding.mPullToRefreshLayout.finishRefresh();
                        mBinding.mPullToRefreshLayout.finishLoadMore();
                        ToastUtils.showToast(des);
                    }

                    @Override
                    public void onSuccess(List<DialModel> data) {
                        // Each face gets its display state from AutoInstallBiz and this device's
                        // mac before it reaches the list.
                        for (DialModel dialModel : data) {
                            AutoInstallBiz.setDialType(dialModel);
                            dialModel.setMac(mac);
                        }

                        if (!isSaveLastData) {
                            mList.clear();
                        }
                        mList.addAll(data);
                        adapter.notifyDataSetChanged();
                        mBinding.mPullToRefreshLayout.finishRefresh();
                        mBinding.mPullToRefreshLayout.finishLoadMore();
                        // The empty image follows the whole list, so a load more that returns
                        // nothing keeps the earlier pages shown.
                        if (mList == null || mList.isEmpty()) {
                            //空数据布局
                            mBinding.ivEmptyData.setVisibility(View.VISIBLE);
                        } else {
                            //空数据布局
                            mBinding.ivEmptyData.setVisibility(View.GONE);
                        }
                    }
                }
        );
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickMenu() {
            }

            @Override
            public void onClickBack() {
                finish();
            }
        });
        mBinding.mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                // Passing false for isSaveLastData makes onSuccess clear the list before adding
                // page 1.
                loadData(false, false);
            }

            @Override
            public void loadMore() {
                // Raised before the request, and onFail lowers it again if the request fails.
                pageNum++;
                loadData(false, true);
            }
        });
    }

    @Override
    public void onClickItem(int position, DialModel dialModel) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(dialModel.getId()));
        bundle.putString("mac", deviceModel.getMac());
        bundle.putString("fromClass", getClass().getSimpleName());
        Navigator.INSTANCE.start(context, DialDetailActivity.class, bundle);
    }

    @Override
    public void onClickPay(int position, DialModel dialModel) {
        // Paying and installing both require the file permission first. On denial only a tip
        // dialog is shown.
        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                PayTypeDialog.showPayTypeDialog(context, dialModel, DialTypeActivity.this);
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(context, null);
            }
        });
    }

    @Override
    public void aliPay(DialModel model) {
        new BleNet().aliPay(model, new BaseObserver<String>() {
            @Override
            public void onFail(int code, String des) {
                ToastUtils.showToast(des);
            }

            @Override
            public void onSuccess(String result) {
                // An empty sign string is dropped with no toast.
                if (!TextUtils.isEmpty(result)) {
                    // BleNet.aliPay has already recorded the pending dial and order in PayModel, and hands on only the sign.
                    AliPayUtil.getInstance().pay(DialTypeActivity.this, result);
                }
            }
        });
    }

    @Override
    public void googlePay(DialModel model) {

    }

    @Override
    public void weChatPay(DialModel model) {
        // The server returns a ready PayReq, which is sent through an API object created and
        // registered with the app id.
        new BleNet().weChatAppPay(model, new BaseObserver<PayReq>() {
            @Override
            public void onFail(int code, String des) {
                ToastUtils.showToast(des);
            }

            @Override
            public void onSuccess(PayReq data) {
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                api.sendReq(data);
            }
        });
    }

    @Override
    public void paypal(DialModel model) {

    }

    @Override
    public void onClickInstall(int position, DialModel dialModel) {
        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                // After queueing, this cell changes only through the DownLoadEvent and OTAEvent
                // handlers below.
                AutoInstallBiz.getInstance().enqueueDial(dialModel);
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(context, null);
            }
        });
    }

    /**
     * Finds the first row with the event's dial id. Events for faces not on the loaded pages are
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownLoadEvent(DownLoadEvent downLoadEvent) {
        int index = -1;
        for (int i = 0, size = mList.size(); i < size; i++) {
            if (mList.get(i).getId() == downLoadEvent.getDialModel().getId()) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        switch (downLoadEvent.getType()) {
            case "下载进度":
                mList.get(index).setDialType("下载中");
                mList.get(index).setProgress(downLoadEvent.getProgress());
                adapter.notifyItemChanged(index);
                break;
            // A failed or a finished download both leave the cell in the same state as a failed
            // install.
            case "下载失败":
            case "下载成功":
                mList.get(index).setDialType("请安装");
                adapter.notifyItemChanged(index);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOTAEvent(OTAEvent otaEvent) {
        // Only OTA events carrying a DialModel are handled here, and the rest return at once.
        if (otaEvent.getObject() == null || !(otaEvent.getObject() instanceof DialModel)) {
            return;
        }
        DialModel dialModel = (DialModel) otaEvent.getObject();
        int index = -1;
        for (int i = 0, size = mList.size(); i < size; i++) {
            if (mList.get(i).getId() == dialModel.getId()) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        switch (otaEvent.getType()) {
            // Each case sets the cell's state text and progress. Success also calls setIsStep(1)
            // and resets progress to 0.
            case "开始OTA": {
                mList.get(index).setDialType("安装中");
                mList.get(index).setProgress(0);
                adapter.notifyItemChanged(index);
                break;
            }
            case "正在OTA": {
                mList.get(index).setDialType("安装中");
                mList.get(index).setProgress(otaEvent.getProgress());
                adapter.notifyItemChanged(index);
                adapter.notifyDataSetChanged();
                break;
            }
            case "OTA失败": {
                mList.get(index).setDialType("请安装");
                mList.get(index).setProgress(otaEvent.getProgress());
                adapter.notifyItemChanged(index);
                break;
            }
            case "OTA成功": {
                mList.get(index).setDialType("已安装");
                mList.get(index).setIsStep(1);
                mList.get(index).setProgress(0);
                adapter.notifyItemChanged(index);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent payModel) {
        if (payModel.getType() == 1) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getId() == PayModel.getInstance().getPayDialId()) {
                    mList.get(i).setType(1);
                    adapter.notifyItemChanged(i);
                }
            }
            pageNum = 1;
            loadData(true, false);
        }
    }

    /**
     * Undoes both registrations made in initData so neither EventBus nor DeviceManager calls back
     * into this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        DeviceManager.getInstance().unregisterStateChangeListener(mStateListener);
    }
}
