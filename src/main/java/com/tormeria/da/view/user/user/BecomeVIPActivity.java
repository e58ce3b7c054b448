/*
 * Shows the membership purchase screen: a header built from the stored user's avatar, nickname and
 * membership state, a three-column grid of price plans and a four-column grid of privileges.
 * loadData first refreshes member info from the server and then loads the price plans, whether
 * that refresh succeeds or fails; the first plan becomes the selection. Paying needs the agreement
 * checkbox ticked, and sends the chosen pay method's code with the selected plan to openVIP. The
 * reply's payType then picks the WeChat, Alipay or PayPal flow. The activity registers with
 * EventBus in initData and unregisters in onDestroy, so PayEvent messages can redraw the header
 * while it lives.
 */
package com.tormeria.da.view.user.user;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.device.DialModel;
import com.tormeria.common.network.entity.user.VipPayModel;
import com.tormeria.common.network.entity.user.VipPriceModel;
import com.tormeria.common.network.entity.user.VipPrivilegeModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.ServiceManager;
import com.tormeria.commponent.module.h5.H5Config;
import com.tormeria.commponent.module.h5.H5Service;
import com.tormeria.da.R;
import com.tormeria.da.biz.IntegralTaskBiz;
import com.tormeria.da.biz.LanguageBiz;
import com.tormeria.da.databinding.ActivityBecomevipBinding;
import com.tormeria.da.h5.AgentWebActivity;
import com.tormeria.da.manager.AdvManger;
import com.tormeria.da.model.event.PayEvent;
import com.tormeria.da.model.event.RefreshUserInfoEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.net.UserNet;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.aliPay.AliPayUtil;
import com.tormeria.da.view.PaypalCheckActivity;
import com.tormeria.da.view.adapter.VipPriceAdapter;
import com.tormeria.da.view.adapter.VipPrivilegeAdapter;
import com.tormeria.da.view.dialog.PayTypeDialog;
import com.tormeria.da.wxapi.PayModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BecomeVIPActivity extends BaseActivity<BaseViewModel, ActivityBecomevipBinding> {

    /**
     * The same list instance is handed to the price adapter and is only ever cleared and refilled.
     * The click handler and pay() both read its select flags.
     */
    private List<VipPriceModel> mList;
    private VipPriceAdapter adapter;
    private VipPrivilegeAdapter privilegeAdapter;
    /**
     * Whether the agreement checkbox is ticked; the pay button refuses to continue while it is
     * false.
     */
    private boolean protocol;

    @Override
    protected void initData() {
        IntegralTaskBiz.integralTaskDone(5);
        EventBus.getDefault().register(this);

        mList = new ArrayList<>();
        // Each price cell's width is the window width minus dp2px(76), split over three columns.
        // For example, a window width of 1080 with dp2px(76) returning 228 gives (1080 - 228) / 3
        // = 284.
        adapter = new VipPriceAdapter((UIHelper.getWindowWidth(context) - UIHelper.dp2px(76)) / 3, mList);
        mBinding.mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mBinding.mRecyclerView.setAdapter(adapter);

        List<VipPrivilegeModel> privilegeList = new ArrayList<>();
        privilegeList.add(new VipPrivilegeModel(R.mipmap.shape_bg_becomevip_1, StringUtils.getString(R.string.tip_21_0522_10)));
        privilegeList.add(new VipPrivilegeModel(R.mipmap.shape_bg_becomevip_2, StringUtils.getString(R.string.tip_21_0522_11)));
        privilegeList.add(new VipPrivilegeModel(R.mipmap.shape_bg_becomevip_3, StringUtils.getString(R.string.tip_21_0522_12)));
        privilegeList.add(new VipPrivilegeModel(R.mipmap.shape_bg_becomevip_4, StringUtils.getString(R.string.tip_21_0522_13)));
        privilegeList.add(new VipPrivilegeModel(R.mipmap.shape_bg_becomevip_5, StringUtils.getString(R.string.tip_21_0522_14)));
        privilegeList.add(new VipPrivilegeModel(R.mipmap.shape_bg_becomevip_7, StringUtils.getString(R.string.tip_21_0723_01)));
        privilegeList.add(new VipPrivilegeModel(R.mipmap.shape_bg_becomevip_6, StringUtils.getString(R.string.tip_21_0522_15)));
        privilegeAdapter = new VipPrivilegeAdapter(this, privilegeList);
        mBinding.mGridView.setLayoutManager(new GridLayoutManager(context, 4));
        mBinding.mGridView.setAdapter(privilegeAdapter);
        // Starts unticked on every launch, so the user must tick the agreement each time the
        // screen opens.
        protocol = false;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(false);
        this.mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0522_01));
        // Draws the header from the locally stored user before any network reply arrives. It is
        // drawn again after loadData succeeds and after a type 1 PayEvent.
        showVip();
        this.mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0522_06));
        this.mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0522_08));
        this.mBinding.tvProtocol.setText("《" + StringUtils.getString(R.string.tip_21_0522_09) + "》");
        this.mBinding.tv3.setText(StringUtils.getString(R.string.tip_21_0522_07));
        this.mBinding.tvPay.setText(StringUtils.getString(R.string.tip_21_0522_16));

        // 设置默认选中
        mBinding.ivSelected.setImageResource(protocol ? R.mipmap.ic_selected : R.mipmap.ic_unselected);

        initListener();
        AdvManger.Companion.getInstance().loadData(BecomeVIPActivity.this, Integer.parseInt("23"));
    }

    /**
     * onResume and onPause report start and end for the same page constant, so each visible period
     * counts as one page session.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE_VIP);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE_VIP);
    }

    protected void initListener() {
        this.mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickMenu() {
            }

            @Override
            public void onClickBack() {
                finish();
            }
        });
        privilegeAdapter.setOnItemClickListener((adapter, view, position) -> {
            String language = LanguageBiz.getLanguage();
            String url;
            // Only the exact codes "zh" and "zh-tw" get the Chinese privilege page; every other
            // language gets the English one.
            if (language.equals("zh") || language.equals("zh-tw")) {
                url = "http://h5.vendor.example/vipPrivilege/memberRightsCn.html";
            } else {
                url = "http://h5.vendor.example/vipPrivilege/memberRightsEn.html";
            }
            AgentWebActivity.openByUrl(BecomeVIPActivity.this, StringUtils.getString(R.string.tip_21_0522_07), url);
        });

        mBinding.llProtocol.setOnClickListener(view -> {
            // The flag and the icon are flipped together, keeping the image in step with protocol.
            protocol = !protocol;
            mBinding.ivSelected.setImageResource(protocol ? R.mipmap.ic_selected : R.mipmap.ic_unselected);
        });
        mBinding.tvProtocol.setOnClickListener(view -> {
            getProtocol();
        });
        mBinding.tvPay.setOnClickListener(view -> {

            // Blocks payment until the agreement is ticked; the toast joins the prompt text with
            // the agreement's title.
            if (!protocol) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0602_liu_23) + StringUtils.getString(R.string.tip_21_0522_09));
                return;
            }

            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DEVICE_VIP_PAY);
            // No dial is passed in, and each callback ignores its dial argument. Each method maps
            // to the pay code sent to openVIP: 1 for WeChat Pay, 2 for Alipay, 3 for PayPal.
            PayTypeDialog.showPayTypeDialog(context, null, new PayTypeDialog.OnPayTypeDialogCallBack() {
                @Override
                public void aliPay(DialModel shopDial) {
                    pay("2");
                }

                @Override
                public void weChatPay(DialModel shopDial) {
                    pay("1");
                }

                @Override
                public void paypal(DialModel shopDial) {
                    pay("3");
                }

                @Override
                public void googlePay(DialModel shopDial) {
                }
            });
        });

        // Keeps a single plan selected: the tapped position is set, every other entry is cleared,
        // then the whole grid redraws. The lambda's adapter parameter shadows the field.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mList.size(); i++) {
                if (i == position) {
                    mList.get(i).setSelect(true);
                } else {
                    mList.get(i).setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Member info and then the price list are fetched in sequence. onFail still calls
        // getMembersKindList, so the plans appear even when the member refresh fails.
        new UserNet().getMembersUserInfo(new BaseObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                // Stores the returned member data and tells other screens to refresh only when a
                // stored user exists. It also records today's date as yyyy-MM-dd under
                // "user_vip_time_str".
                UserDao.saveUserByVip(userModel);
                if (UserDao.getUser() != null){
                    EventBus.getDefault().post(new RefreshUserInfoEvent(1));
                }
                PreferencesUtils.putString("user_vip_time_str", DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd"));
                showVip();
                getMembersKindList();
            }

            @Override
            public void onFail(int error, String msg) {
                getMembersKindList();
            }
        });
    }

    /**
     * Delivered on the main thread because it touches views. Only type 1 is acted on, and the
     * header is redrawn from the stored user, which is not fetched again here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        if (event.getType() != 1) {
            return;
        }
        ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0603_liu_1));
        showVip();
    }

    /**
     * Uses the first selected plan. If the list is empty or not yet loaded, or no user is stored,
     * it returns without any message.
     */
    private void pay(String payType) {
        VipPriceModel selVipPriceModel = null;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                selVipPriceModel = mList.get(i);
                break;
            }
        }
        if (selVipPriceModel == null)
            return;

        UserModel userModel = UserDao.getUser();
        if (userModel == null)
            return;

        // The payType in the reply, not the payType argument, decides which flow is launched;
        // reply codes other than 1, 2 and 3 launch nothing.
        new UserNet().openVIP(selVipPriceModel.getId(), selVipPriceModel.getMomberType(), payType, userModel.getUid(), new BaseObserver<VipPayModel>() {
            @Override
            public void onSuccess(VipPayModel vipPayModel) {
                // Logged as soon as the order request succeeds, before the payment flow itself
                // runs.
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DEVICE_VIP_PAY_SUCCESS);
                switch (vipPayModel.getPayType()) {
                    case "1":
                        try {
                            // Each branch records the order number in the shared PayModel under
                            // "VIP" before handing off to its payment flow.
                            PayModel.getInstance().setVipPay("VIP", vipPayModel.getOrderNo());

                            // For WeChat, the paySign string is JSON carrying appid, partnerid,
                            // prepay_id, nonceStr, timeStamp and paySign. These are copied into a
                            // PayReq whose packageValue is fixed to Sign=WXPay, and the break
                            // inside try leaves the switch after sendReq.
                            JSONObject jsonObject = new JSONObject(vipPayModel.getPaySign());
                            IWXAPI api = WXAPIFactory.createWXAPI(BecomeVIPActivity.this.context, "YOUR_WECHAT_APP_ID");
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            PayReq request = new PayReq();
                            request.appId = jsonObject.getString("appid");
                            request.partnerId = jsonObject.getString("partnerid");
                            request.prepayId = jsonObject.getString("prepay_id");
                            request.nonceStr = jsonObject.getString("nonceStr");
                            request.timeStamp = jsonObject.getString("timeStamp");
                            request.packageValue = "Sign=WXPay";
                            request.sign = jsonObject.getString("paySign");
                            api.sendReq(request);
                            break;
                        } catch (JSONException e) {
                            // a malformed pay sign is ignored
                        }
                        break;
                    case "2":
                        PayModel.getInstance().setVipPay("VIP", vipPayModel.getOrderNo());
                        // For Alipay, the paySign string is passed unchanged to AliPayUtil.
                        AliPayUtil.getInstance().pay(BecomeVIPActivity.this, vipPayModel.getPaySign());

                        break;
                    case "3":
                        try {
                            PayModel.getInstance().setVipPay("VIP", vipPayModel.getOrderNo());

                            JSONObject jsonObject = new JSONObject(vipPayModel.getPaySign());
                            // For PayPal, the checkout link is the payHref field of the paySign
                            // JSON, opened together with the order number.
                            String paypalUrl = jsonObject.getString("payHref");
                            PaypalCheckActivity.pay(BecomeVIPActivity.this, paypalUrl, vipPayModel.getOrderNo());
                        } catch (JSONException e) {
                            // a malformed pay sign is ignored
                        }
                        break;
                }
            }

            @Override
            public void onFail(int error, String msg) {
                // Shows the server's message as given.
                ToastUtils.showToast(msg);
            }
        });
    }

    private void getMembersKindList() {
        new UserNet().getMembersKindList(new BaseObserver<List<VipPriceModel>>() {
            @Override
            public void onSuccess(List<VipPriceModel> list) {
                // Replaces the plans in place and selects only the first, so pay() has a default.
                // An empty reply leaves nothing selected, and pay() then does nothing.
                mList.clear();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(i == 0);
                    mList.add(list.get(i));
                }
                adapter.notifyDataSetChanged();
            }

            // A failure keeps whatever plans were shown before, which is none on the first load.
            @Override
            public void onFail(int error, String msg) {

            }
        });
    }

    private void getProtocol() {
        new UserNet().getMemberAgreement(new BaseObserver<String>() {
            @Override
            public void onSuccess(String url) {
                // Looks up the H5 service by the route "/h5/api", casts it, and opens the
                // server-supplied agreement URL under the agreement title.
                H5Service service = (H5Service) ServiceManager.INSTANCE.getService("/h5/api");
                service.open(BecomeVIPActivity.this.context, new H5Config.Builder()
                        .setTitle(StringUtils.getString(R.string.tip_21_0522_09))
                        .setUrl(url)
                        .build());
            }

            @Override
            public void onFail(int error, String msg) {
                // On failure a fixed string is shown instead of the server's msg.
                ToastUtils.showToast(StringUtils.getString(R.string.tip_1026_1));
            }
        });
    }

    /**
     * Does nothing when no user is stored, leaving the header as laid out.
     */
    private void showVip() {
        UserModel userModel = UserDao.getUser();
        if (userModel == null)
            return;

        ImageUtil.load(this, userModel.getAvatar(), mBinding.ivAvatar);
        // The badge shows only when isVip is exactly 1, while the text below treats any value
        // other than 0 as a member.
        ImageUtil.load(this, userModel.getIsVip() == 1 ? R.mipmap.icon_isvip_show : R.mipmap.icon_isvip_hide, mBinding.ivVip);
        mBinding.tvName.setText(userModel.getNickname());
        // For non-members, tip2 depends on dueTime: a nonzero value picks one message and zero
        // picks the other.
        if (userModel.getIsVip() == 0) {
            mBinding.tvTip1.setText("");
            if (userModel.getDueTime() != 0) {
                mBinding.tvTip2.setText(StringUtils.getString(R.string.tip_21_0522_17));
            } else {
                mBinding.tvTip2.setText(StringUtils.getString(R.string.tip_21_0522_02));
            }
        } else {
            // dueTime is in seconds, so it is multiplied by 1000 to get milliseconds before
            // formatting as yyyy-MM-dd.
            mBinding.tvTip1.setText(DateUtils.toString(userModel.getDueTime() * 1000, "yyyy-MM-dd"));
            mBinding.tvTip2.setText(StringUtils.getString(R.string.tip_21_0524_liu_2));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initData, so the bus holds no reference to a
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
