/*
 * Shows the watch-face market's first-level page: a banner, an optional customize entry and seven
 * fixed sections of dials, each held in its own list and grid adapter. initData reads the fragment
 * arguments, registers with EventBus and binds the seven grids; initViews sets labels and the
 * banner; loadData fills every section from one market request. Taps on a row lead to detail,
 * purchase or install, and EventBus download, OTA and payment events later update the matching
 * rows in place by dial id. Each section list is the same object its adapter renders, so every
 * change mutates the list first and then notifies that adapter.
 */
package com.tormeria.da.view.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tormeria.common.DeviceFeatures;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.BasicResponse;
import com.tormeria.common.network.entity.device.DialMarketShowListModel;
import com.tormeria.common.network.entity.device.DialModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.biz.AutoInstallBiz;
import com.tormeria.da.databinding.FragmentDialhotBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.event.DownLoadEvent;
import com.tormeria.da.model.event.OTAEvent;
import com.tormeria.da.model.event.PayEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.module.login.ui.LoginActivity;
import com.tormeria.da.net.BleNet;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.GlideImageLoader;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.aliPay.AliPayUtil;
import com.tormeria.da.view.adapter.MarketListAdapter;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.da.view.dialog.PayTypeDialog;
import com.tormeria.da.view.user.device.market.CustomizeDialActivity;
import com.tormeria.da.view.user.device.market.DialDetailActivity;
import com.tormeria.da.view.user.user.BecomeVIPActivity;
import com.tormeria.da.wxapi.PayModel;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 表盘一级菜单
 */
public class DialHotFragment extends BaseFragment<BaseViewModel, FragmentDialhotBinding> implements MarketListAdapter.OnMarketListAdapterCallBack, PayTypeDialog.OnPayTypeDialogCallBack, View.OnClickListener {

    /**
     * Copied from the arguments in initData; later read by initViews to decide whether the
     * customize entry is shown.
     */
    private DeviceInfoModel deviceInfoModel;
    private String bluetoothName;
    private String mac;
    private String motherBluetoothName;
    /**
     * Band version code taken from deviceInfoModel; it is the first value sent with the market
     * request in loadData.
     */
    private int code;

    /**
     * Each of the seven list/adapter pairs below works the same way: the list is created once in
     * initData, handed to its adapter, and afterwards only cleared and refilled or edited in
     * place, never replaced, so the adapter keeps pointing at the live data.
     */
    private List<DialModel> hotList;
    private MarketListAdapter hotAdapter;
    private List<DialModel> newList;
    private MarketListAdapter newAdapter;
    private List<DialModel> dataList;
    private MarketListAdapter dataAdapter;
    private List<DialModel> simpleList;
    private MarketListAdapter simpleAdapter;
    private List<DialModel> cartoonsList;
    private MarketListAdapter cartoonsAdapter;
    private List<DialModel> colorList;
    private MarketListAdapter colorAdapter;
    private List<DialModel> businessList;
    private MarketListAdapter businessAdapter;

    /**
     * Only way the arguments get set; initData reads the same four keys back, so a key renamed
     * here must be renamed there too, and a fragment built without this factory has no arguments
     * to read.
     */
    public static DialHotFragment newInstance(DeviceInfoModel deviceInfoModel, String bluetoothName, String mac, String motherBluetoothName) {
        DialHotFragment dialHotFragment = new DialHotFragment();

        Bundle args = new Bundle();
        args.putSerializable("deviceInfoModel", deviceInfoModel);
        args.putString("bluetoothName", bluetoothName);
        args.putString("mac", mac);
        args.putString("motherBluetoothName", motherBluetoothName);
        dialHotFragment.setArguments(args);

        return dialHotFragment;
    }

    @Override
    public void initData() {
        // Requires a non-null DeviceInfoModel in the arguments, because its band version code is
        // read on the next line without a check.
        deviceInfoModel = (DeviceInfoModel) getArguments().getSerializable("deviceInfoModel");
        code = deviceInfoModel.getBandVersionCode();
        bluetoothName = getArguments().getString("bluetoothName");
        motherBluetoothName = getArguments().getString("motherBluetoothName");
        if (!TextUtils.isEmpty(DeviceManager.getInstance().getCurrentDeviceMac())) {
            DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(DeviceManager.getInstance().getCurrentDeviceMac());
            if (deviceInfoModel != null) {
                deviceInfoModel.getEquipmentCode();
            }
        }
        // The mac is passed on to the market request, the detail page, the category pages and the
        // customize page.
        mac = getArguments().getString("mac");
        // Registration lasts until onDestroy, so download, OTA and pay events keep updating the
        // lists while the fragment is stopped or off screen; EventBus rejects a second register
        // call for the same subscriber.
        EventBus.getDefault().register(this);

        // Cell width for three columns, e.g. a 1080 px window gives 360 px per dial; the same
        // width also sizes the customize entry below.
        int useWidth = UIHelper.getWindowWidth(getActivity()) / 3;

        hotList = new ArrayList<>();
        hotAdapter = new MarketListAdapter(getActivity(), hotList, useWidth, this);
        // All seven grids use three vertical columns, matching the one-third cell width computed
        // above.
        mBinding.mRecyclerView1.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        mBinding.mRecyclerView1.setAdapter(hotAdapter);

        newList = new ArrayList<>();
        newAdapter = new MarketListAdapter(getActivity(), newList, useWidth, this);
        mBinding.mRecyclerView2.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        mBinding.mRecyclerView2.setAdapter(newAdapter);

        dataList = new ArrayList<>();
        dataAdapter = new MarketListAdapter(getActivity(), dataList, useWidth, this);
        mBinding.mRecyclerView3.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        mBinding.mRecyclerView3.setAdapter(dataAdapter);

        simpleList = new ArrayList<>();
        simpleAdapter = new MarketListAdapter(getActivity(), simpleList, useWidth, this);
        mBinding.mRecyclerView4.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        mBinding.mRecyclerView4.setAdapter(simpleAdapter);

        cartoonsList = new ArrayList<>();
        cartoonsAdapter = new MarketListAdapter(getActivity(), cartoonsList, useWidth, this);
        mBinding.mRecyclerView5.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        mBinding.mRecyclerView5.setAdapter(cartoonsAdapter);

        colorList = new ArrayList<>();
        colorAdapter = new MarketListAdapter(getActivity(), colorList, useWidth, this);
        mBinding.mRecyclerView6.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        mBinding.mRecyclerView6.setAdapter(colorAdapter);

        businessList = new ArrayList<>();
        businessAdapter = new MarketListAdapter(getActivity(), businessList, useWidth, this);
        mBinding.mRecyclerView7.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        mBinding.mRecyclerView7.setAdapter(businessAdapter);

        // Gives the customize entry the same width as one grid cell so it lines up with the dial
        // columns.
        UIHelper.setViewSize(mBinding.llCustomize, useWidth, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initViews() {
        // Several labels reuse the same resource, e.g. the "more" text appears on five section
        // headers.
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0624_01));
        mBinding.tv2.setText(StringUtils.getString(R.string.device_gengduo));
        mBinding.tv3.setText(StringUtils.getString(R.string.tip_21_0621_01));
        mBinding.tv4.setText(StringUtils.getString(R.string.device_gengduo));
        mBinding.tv5.setText(StringUtils.getString(R.string.tip81));
        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_0127_04));
        mBinding.tv7.setText(StringUtils.getString(R.string.tip_21_0621_01));
        mBinding.tv8.setText(StringUtils.getString(R.string.tip_21_0621_02));
        mBinding.tv9.setText(StringUtils.getString(R.string.tip_21_0621_03));
        mBinding.tv10.setText(StringUtils.getString(R.string.tip_21_0621_04));
        mBinding.tv11.setText(StringUtils.getString(R.string.tip_21_0621_05));
        mBinding.tv12.setText(StringUtils.getString(R.string.tip_21_0621_06));
        mBinding.tv13.setText(StringUtils.getString(R.string.tip_21_0621_07));
        mBinding.tv14.setText(StringUtils.getString(R.string.tip_21_0621_07));
        mBinding.tv15.setText(StringUtils.getString(R.string.device_gengduo));
        mBinding.tv16.setText(StringUtils.getString(R.string.tip_21_0621_03));
        mBinding.tv17.setText(StringUtils.getString(R.string.device_gengduo));
        mBinding.tv18.setText(StringUtils.getString(R.string.tip_21_0621_04));
        mBinding.tv19.setText(StringUtils.getString(R.string.device_gengduo));
        mBinding.tv20.setText(StringUtils.getString(R.string.tip_21_0621_05));
        mBinding.tv21.setText(StringUtils.getString(R.string.device_gengduo));
        mBinding.tv22.setText(StringUtils.getString(R.string.tip_21_0621_06));
        mBinding.tv23.setText(StringUtils.getString(R.string.device_gengduo));

        // The customize entry needs all three conditions: device info is present, the screensaver
        // flag parsed by analyzeByte18 is set, and DeviceDao.isSupport(SCREENSAVER) is true.
        mBinding.llCustomize.setVisibility(deviceInfoModel != null && deviceInfoModel.analyzeByte18().isHasScreensaver() && DeviceDao.isSupport(DeviceFeatures.SCREENSAVER) ? View.VISIBLE : View.GONE);

        // Banner spans the window minus 40 dp of margin; with a 1080 px window and 3x density that
        // is 1080 - 120 = 960 px.
        int bannerWidth = UIHelper.getWindowWidth(getActivity()) - UIHelper.dp2px(40);
        // Multiplying before dividing keeps the integer math from collapsing to 0 (419 / 1026
        // alone is 0); for 960 px wide, 960 * 419 / 1026 = 392 px high, the remainder being
        // dropped.
        int bannerHeight = bannerWidth * 419 / 1026;
        UIHelper.setViewSize(mBinding.mBanner, ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
        mBinding.mBanner.setImageLoader(new GlideImageLoader());
        // Position 0 of this list is the image the banner click handler treats as its one active
        // slide, so reordering the images changes what a tap opens.
        List<Object> dialList = new ArrayList<>();
        if (CommonUtil.isZh()) {
            dialList.add(R.mipmap.banner2);
            dialList.add(R.mipmap.banner1);
        } else {
            dialList.add(R.mipmap.banner2_en);
            dialList.add(R.mipmap.banner1_en);
        }

        //设置图片集合
        mBinding.mBanner.setImages(dialList);
        //banner设置方法全部调用完毕时最后调用
        mBinding.mBanner.start();

        // Listeners are attached only after the banner has been started and the views filled.
        initListener();
    }

    @Override
    public void loadData() {
        super.loadData();

        // A single request returns all seven sections at once; the onSuccess branch below refills
        // them in the same order the grids were bound.
        BleNet bleNet = new BleNet();
        bleNet.getDialMarketShowList(code, bluetoothName, mac, new BaseObserver<DialMarketShowListModel>() {
            @Override
            public void onSuccess(DialMarketShowListModel dialModelList) {
                // The list is cleared and refilled rather than replaced so hotAdapter keeps its
                // reference; each getter here must return a non-null list, since ArrayList.addAll
                // throws on null.
                hotList.clear();
                hotList.addAll(dialModelList.getHotDialList());
                hotAdapter.notifyDataSetChanged();
                // addAll stores the same DialModel objects, so setDialType on the response entries
                // sets the state labels of the rows the adapter shows.
                for (DialModel dialModel : dialModelList.getHotDialList()) {
                    AutoInstallBiz.setDialType(dialModel);
                }
                // The empty-section image shows only when the server sent no dials for that
                // section, e.g. zero hot dials makes ivNoData1 visible and leaves the grid empty.
                mBinding.ivNoData1.setVisibility((hotList == null || hotList.size() == 0) ? View.VISIBLE : View.GONE);

                newList.clear();
                newList.addAll(dialModelList.getNewsDialList());
                newAdapter.notifyDataSetChanged();
                for (DialModel dialModel : dialModelList.getNewsDialList()) {
                    AutoInstallBiz.setDialType(dialModel);
                }
                mBinding.ivNoData2.setVisibility((newList == null || newList.size() == 0) ? View.VISIBLE : View.GONE);

                dataList.clear();
                dataList.addAll(dialModelList.getInformationDialList());
                dataAdapter.notifyDataSetChanged();
                for (DialModel dialModel : dialModelList.getInformationDialList()) {
                    AutoInstallBiz.setDialType(dialModel);
                }
                mBinding.ivNoData3.setVisibility((dataList == null || dataList.size() == 0) ? View.VISIBLE : View.GONE);

                simpleList.clear();
                simpleList.addAll(dialModelList.getSimpleDialList());
                simpleAdapter.notifyDataSetChanged();
                for (DialModel dialModel : dialModelList.getSimpleDialList()) {
                    AutoInstallBiz.setDialType(dialModel);
                }
                mBinding.ivNoData4.setVisibility((simpleList == null || simpleList.size() == 0) ? View.VISIBLE : View.GONE);

                cartoonsList.clear();
                cartoonsList.addAll(dialModelList.getCartoonDialList());
                cartoonsAdapter.notifyDataSetChanged();
                for (DialModel dialModel : dialModelList.getCartoonDialList()) {
                    AutoInstallBiz.setDialType(dialModel);
                }
                mBinding.ivNoData5.setVisibility((cartoonsList == null || cartoonsList.size() == 0) ? View.VISIBLE : View.GONE);

                colorList.clear();
                colorList.addAll(dialModelList.getColorfulDialList());
                colorAdapter.notifyDataSetChanged();
                for (DialModel dialModel : dialModelList.getColorfulDialList()) {
                    AutoInstallBiz.setDialType(dialModel);
                }
                mBinding.ivNoData6.setVisibility((colorList == null || colorList.size() == 0) ? View.VISIBLE : View.GONE);

                businessList.clear();
                businessList.addAll(dialModelList.getBunsiessDialList());
                businessAdapter.notifyDataSetChanged();
                for (DialModel dialModel : dialModelList.getBunsiessDialList()) {
                    AutoInstallBiz.setDialType(dialModel);
                }
                mBinding.ivNoData7.setVisibility((businessList == null || businessList.size() == 0) ? View.VISIBLE : View.GONE);
            }

            // On failure every section keeps whatever it showed before, and nothing is reported to
            // the user.
            @Override
            public void onFail(int errCode, String errMessage) {

            }
        });
    }

    private void initListener() {
        mBinding.mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only the first banner image reacts; taps on any other position fall through the
                // switch and do nothing.
                switch (position) {
                    case 0: {
                        // Without a login the tap opens the login page instead of the VIP page.
                        if (!UserDao.hasLogin()) {
                            Navigator.INSTANCE.start(getActivity(), LoginActivity.class);
                        } else {
                            Navigator.INSTANCE.start(getActivity(), BecomeVIPActivity.class);
                        }
                        break;
                    }
                }
            }
        });
        // Both the ll_ and rl_ variants of each section header route to the one onClick handler,
        // which treats the pairs as the same target.
        mBinding.llCustomize.setOnClickListener(this);
        mBinding.llNewest.setOnClickListener(this);
        mBinding.llRank.setOnClickListener(this);
        mBinding.llSimple.setOnClickListener(this);
        mBinding.llCartoons.setOnClickListener(this);
        mBinding.llColor.setOnClickListener(this);
        mBinding.llBusiness.setOnClickListener(this);
        mBinding.llData.setOnClickListener(this);
        mBinding.rlHot.setOnClickListener(this);
        mBinding.rlNew.setOnClickListener(this);
        mBinding.rlSimple.setOnClickListener(this);
        mBinding.rlCartoons.setOnClickListener(this);
        mBinding.rlColor.setOnClickListener(this);
        mBinding.rlBusiness.setOnClickListener(this);
        mBinding.rlData.setOnClickListener(this);
    }

    @Override
    public void onClickItem(int type, DialModel dialModel) {
        // The detail page receives the dial id as a string plus the mac and this fragment's simple
        // class name.
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(dialModel.getId()));
        bundle.putString("mac", mac);
        bundle.putString("fromClass", getClass().getSimpleName());
        Navigator.INSTANCE.start(getActivity(), DialDetailActivity.class, bundle);
        // The page event carries the same dial id string as the navigation bundle.
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DIAL_DETAIL, String.valueOf(dialModel.getId()));
    }

    @Override
    public void onClickPay(int type, DialModel dialModel) {
        // The payment dialog only opens after the file permission is granted; a denial shows the
        // permission tip and no purchase starts.
        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                PayTypeDialog.showPayTypeDialog(mContext, dialModel, DialHotFragment.this);
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(mContext, null);
            }
        });
    }

    @Override
    public void googlePay(DialModel dialModel) {

    }

    @Override
    public void paypal(DialModel dialModel) {

    }

    @Override
    public void aliPay(DialModel dialModel) {
        BleNet bleNet = new BleNet();
        // The request returns a signed order string; the UI is updated later by onPayEvent rather
        // than by this callback.
        bleNet.aliPay(dialModel, new BaseObserver<String>() {
            @Override
            public void onSuccess(String suc) {
                // An empty response is ignored silently, so no payment screen opens and no toast
                // is shown.
                if (!TextUtils.isEmpty(suc)) {
                    // BleNet.aliPay has already recorded the pending dial and order in PayModel, and hands on only the sign.
                    AliPayUtil.getInstance().pay(getActivity(), suc);
                }
            }

            @Override
            public void onFail(int errCode, String errMessage) {
                ToastUtils.showToast(errMessage);
            }
        });
    }

    @Override
    public void weChatPay(DialModel dialModel) {
        // The server builds the complete PayReq; this method only forwards it to the WeChat app.
        BleNet bleNet = new BleNet();
        bleNet.weChatAppPay(dialModel, new BaseObserver<PayReq>() {
            @Override
            public void onSuccess(PayReq req) {
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                // Registration must happen before sendReq on the freshly created API object; a new
                // object is created for every payment.
                api.sendReq(req);
            }

            @Override
            public void onFail(int errCode, String errMessage) {
                // Both payment paths surface the server's error message as a toast and leave the
                // lists unchanged.
                ToastUtils.showToast(errMessage);
            }
        });
    }

    @Override
    public void onClickInstall(int type, DialModel dialModel) {
        // Installing follows the same permission gate as paying; on grant the dial is queued in
        // AutoInstallBiz, whose progress then comes back through the DownLoadEvent and OTAEvent
        // handlers.
        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                // Queuing only hands the dial over; the row's label changes later when the
                // download events arrive.
                AutoInstallBiz.getInstance().enqueueDial(dialModel);
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(mContext, null);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownLoadEvent(DownLoadEvent downLoadEvent) {
        // -1 means the dial is not in the current list; the search is repeated for each of the
        // seven lists with position reset each time, so a dial shown in several sections is
        // updated in all of them.
        int position = -1;
        String type = downLoadEvent.getType();

        // Matching is by dial id and stops at the first hit, so at most one row per list changes.
        for (int i = 0, size = hotList.size(); i < size; i++) {
            if (hotList.get(i).getId() == downLoadEvent.getDialModel().getId()) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            // The event type must be non-null, as a switch on a null String throws; any type other
            // than the three cases leaves the row untouched.
            switch (type) {
                case "下载成功":
                    // Both a finished and a failed download set the row back to the install-ready
                    // label; only the progress case also copies the percentage.
                    hotList.get(position).setDialType("请安装");
                    hotAdapter.notifyItemChanged(position);
                    break;
                case "下载进度":
                    hotList.get(position).setDialType("下载中");
                    hotList.get(position).setProgress(downLoadEvent.getProgress());
                    hotAdapter.notifyItemChanged(position);
                    break;
                case "下载失败":
                    hotList.get(position).setDialType("请安装");
                    hotAdapter.notifyItemChanged(position);
                    break;
            }
        }

        // Reset before the next list so a hit in the previous list is not reused as an index here.
        position = -1;
        for (int i = 0, size = newList.size(); i < size; i++) {
            if (newList.get(i).getId() == downLoadEvent.getDialModel().getId()) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            switch (type) {
                case "下载成功":
                    newList.get(position).setDialType("请安装");
                    newAdapter.notifyItemChanged(position);
                    break;
                case "下载进度":
                    newList.get(position).setDialType("下载中");
                    newList.get(position).setProgress(downLoadEvent.getProgress());
                    newAdapter.notifyItemChanged(position);
                    break;
                case "下载失败":
                    newList.get(position).setDialType("请安装");
                    newAdapter.notifyItemChanged(position);
                    break;
            }
        }

        position = -1;
        for (int i = 0, size = dataList.size(); i < size; i++) {
            if (dataList.get(i).getId() == downLoadEvent.getDialModel().getId()) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            switch (type) {
                case "下载成功":
                    dataList.get(position).setDialType("请安装");
                    dataAdapter.notifyItemChanged(position);
                    break;
                case "下载进度":
                    dataList.get(position).setDialType("下载中");
                    dataList.get(position).setProgress(downLoadEvent.getProgress());
                    dataAdapter.notifyItemChanged(position);
                    break;
                case "下载失败":
                    dataList.get(position).setDialType("请安装");
                    dataAdapter.notifyItemChanged(position);
                    break;
            }
        }

        position = -1;
        for (int i = 0, size = simpleList.size(); i < size; i++) {
            if (simpleList.get(i).getId() == downLoadEvent.getDialModel().getId()) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            switch (type) {
                case "下载成功":
                    simpleList.get(position).setDialType("请安装");
                    simpleAdapter.notifyItemChanged(position);
                    break;
                case "下载进度":
                    simpleList.get(position).setDialType("下载中");
                    simpleList.get(position).setProgress(downLoadEvent.getProgress());
                    simpleAdapter.notifyItemChanged(position);
                    break;
                case "下载失败":
                    simpleList.get(position).setDialType("请安装");
                    simpleAdapter.notifyItemChanged(position);
                    break;
            }
        }

        position = -1;
        for (int i = 0, size = cartoonsList.size(); i < size; i++) {
            if (cartoonsList.get(i).getId() == downLoadEvent.getDialModel().getId()) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            switch (type) {
                case "下载成功":
                    cartoonsList.get(position).setDialType("请安装");
                    cartoonsAdapter.notifyItemChanged(position);
                    break;
                case "下载进度":
                    cartoonsList.get(position).setDialType("下载中");
                    cartoonsList.get(position).setProgress(downLoadEvent.getProgress());
                    cartoonsAdapter.notifyItemChanged(position);
                    break;
                case "下载失败":
                    cartoonsList.get(position).setDialType("请安装");
                    cartoonsAdapter.notifyItemChanged(position);
                    break;
            }
        }

        position = -1;
        for (int i = 0, size = colorList.size(); i < size; i++) {
            if (colorList.get(i).getId() == downLoadEvent.getDialModel().getId()) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            switch (type) {
                case "下载成功":
                    colorList.get(position).setDialType("请安装");
                    colorAdapter.notifyItemChanged(position);
                    break;
                case "下载进度":
                    colorList.get(position).setDialType("下载中");
                    colorList.get(position).setProgress(downLoadEvent.getProgress());
                    colorAdapter.notifyItemChanged(position);
                    break;
                case "下载失败":
                    colorList.get(position).setDialType("请安装");
                    colorAdapter.notifyItemChanged(position);
                    break;
            }
        }

        position = -1;
        for (int i = 0, size = businessList.size(); i < size; i++) {
            if (businessList.get(i).getId() == downLoadEvent.getDialModel().getId()) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            switch (type) {
                case "下载成功":
                    businessList.get(position).setDialType("请安装");
                    businessAdapter.notifyItemChanged(position);
                    break;
                case "下载进度":
                    businessList.get(position).setDialType("下载中");
                    businessList.get(position).setProgress(downLoadEvent.getProgress());
                    businessAdapter.notifyItemChanged(position);
                    break;
                case "下载失败":
                    businessList.get(position).setDialType("请安装");
                    businessAdapter.notifyItemChanged(position);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOTAEvent(OTAEvent otaEvent) {
        // Only OTA events that carry a DialModel are handled; events for other payloads return
        // here without touching any list.
        if (otaEvent.getObject() == null || !(otaEvent.getObject() instanceof DialModel)) {
            return;
        }
        DialModel dialModel = (DialModel) otaEvent.getObject();
        // The same id is looked up in each of the seven sections, so every section showing this
        // dial reflects the install state.
        installProgress(otaEvent, hotList, dialModel.getId(), hotAdapter);
        installProgress(otaEvent, newList, dialModel.getId(), newAdapter);
        installProgress(otaEvent, dataList, dialModel.getId(), dataAdapter);
        installProgress(otaEvent, simpleList, dialModel.getId(), simpleAdapter);
        installProgress(otaEvent, cartoonsList, dialModel.getId(), cartoonsAdapter);
        installProgress(otaEvent, colorList, dialModel.getId(), colorAdapter);
        installProgress(otaEvent, businessList, dialModel.getId(), businessAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent payEvent) {
        // Only pay events of type 1 are acted on; any other type leaves the lists unchanged and
        // does not reload.
        if (payEvent.getType() == 1) {
            paymentSuccessful(hotList, hotAdapter);
            paymentSuccessful(newList, newAdapter);
            paymentSuccessful(dataList, dataAdapter);
            paymentSuccessful(simpleList, simpleAdapter);
            paymentSuccessful(cartoonsList, cartoonsAdapter);
            paymentSuccessful(colorList, colorAdapter);
            paymentSuccessful(businessList, businessAdapter);
            // After marking the rows locally the whole market is fetched again, which refills
            // every list and replaces these local edits with server data.
            loadData();
        }
    }

    /**
     * Unlike the download and OTA searches this loop does not stop at the first hit, so every row
     * in the list with the paid dial's id is marked with type 1 and redrawn.
     */
    public void paymentSuccessful(List<DialModel> dialModelList, MarketListAdapter adapter) {
        for (int i = 0; i < dialModelList.size(); i++) {
            // The id compared against is read from the PayModel singleton, not from the pay event
            // itself.
            if (dialModelList.get(i).getId() == PayModel.getInstance().getPayDialId()) {
                dialModelList.get(i).setType(1);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Finds the first row with the given id, applies the OTA stage to it and redraws only that
     * row; a list without the id is left as is.
     */
    public void installProgress(OTAEvent otaEvent, List<DialModel> dialModelList, int id, MarketListAdapter adapter) {
        int position = -1;
        for (int i = 0, size = dialModelList.size(); i < size; i++) {
            if (dialModelList.get(i).getId() == id) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            // The OTA type must be non-null, as a switch on a null String throws; unknown types
            // change nothing.
            switch (otaEvent.getType()) {
                // A starting install resets progress to 0 so a previous download percentage is not
                // shown under the installing label.
                case "开始OTA":
                    dialModelList.get(position).setDialType("安装中");
                    dialModelList.get(position).setProgress(0);
                    adapter.notifyItemChanged(position);
                    break;
                case "正在OTA":
                    dialModelList.get(position).setDialType("安装中");
                    dialModelList.get(position).setProgress(otaEvent.getProgress());
                    adapter.notifyItemChanged(position);
                    break;
                // Success marks the dial installed, sets its step flag to 1 and clears the
                // progress before redrawing.
                case "OTA成功":
                    dialModelList.get(position).setDialType("已安装");
                    dialModelList.get(position).setIsStep(1);
                    dialModelList.get(position).setProgress(0);
                    adapter.notifyItemChanged(position);
                    // loadData runs once for each list that contains the dial, e.g. a dial in both
                    // the hot and new sections triggers two full market requests.
                    loadData();
                    break;

                // A failed install returns the row to the install-ready label but keeps the
                // event's progress value rather than resetting it.
                case "OTA失败":
                    dialModelList.get(position).setDialType("请安装");
                    dialModelList.get(position).setProgress(otaEvent.getProgress());
                    adapter.notifyItemChanged(position);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("mac", mac);
        // Each section sends DialTypeActivity its title and a category code string; the ll_ and
        // rl_ headers of a section share one case so both open the same page.
        switch (v.getId()) {
            // The customize page gets only the mac, with no category title or code.
            case R.id.ll_customize: {
                CustomizeDialActivity.go(getActivity(), mac);
                break;
            }
            case R.id.ll_newest:
            case R.id.rl_new: {
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DIAL_NEW);
                DialTypeActivity.open(getActivity(), mac, StringUtils.getString(R.string.tip_21_0621_01), "8");
                break;
            }
            case R.id.ll_rank: {
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DIAL_RANK);
                DialTypeActivity.open(getActivity(), mac, StringUtils.getString(R.string.tip_21_0621_02), "9");
                break;
            }
            case R.id.rl_simple:
            case R.id.ll_simple: {
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DIAL_SIMPLE);
                DialTypeActivity.open(getActivity(), mac, StringUtils.getString(R.string.tip_21_0621_03), "2");
                break;
            }
            case R.id.rl_cartoons:
            case R.id.ll_cartoons: {
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DIAL_CARTOON);
                DialTypeActivity.open(getActivity(), mac, StringUtils.getString(R.string.tip_21_0621_04), "3");
                break;
            }
            case R.id.rl_color:
            case R.id.ll_color: {
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DIAL_COLOR);
                DialTypeActivity.open(getActivity(), mac, StringUtils.getString(R.string.tip_21_0621_05), "4");
                break;
            }
            case R.id.rl_business:
            case R.id.ll_business: {
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DIAL_BUSINESS);
                DialTypeActivity.open(getActivity(), mac, StringUtils.getString(R.string.tip_21_0621_06), "5");
                break;
            }
            case R.id.rl_data:
            case R.id.ll_data: {
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DIAL_DATA);
                DialTypeActivity.open(getActivity(), mac, StringUtils.getString(R.string.tip_21_0621_07), "6");
                break;
            }
            // The hot header opens its category without logging a page event, unlike the other
            // sections.
            case R.id.rl_hot: {
                DialTypeActivity.open(getActivity(), mac, StringUtils.getString(R.string.tip_21_0624_01), "7");
                break;
            }
        }
    }

    /**
     * Auto-play runs only while the fragment is started, so the banner stops cycling whenever it
     * leaves the screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        mBinding.mBanner.startAutoPlay();
    }

    /**
     * Pairs with onStart so auto-play is switched off each time the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        mBinding.mBanner.stopAutoPlay();
    }

    /**
     * Ends the EventBus registration made in initData, after which no download, OTA or pay events
     * reach these lists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
