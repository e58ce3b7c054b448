/*
 * Runs the bottom-sheet UI of an add-device flow as a small state machine keyed on the status
 * string. Subclasses do the scanning, connecting, Bluetooth restart and closing, then call the
 * public show methods as results arrive; each of those sets status and redraws through
 * showStatusView. showStatusView first resets every view to a baseline and then applies the branch
 * for the current status; entering the searching state also builds a fresh result list and adapter
 * and starts searchDevice. Scan hits come in through addSearchedDevice, a tapped item or a QR code
 * goes through onClickItem into one of the two connect methods, and the bottom buttons route
 * through onViewClicked according to status.
 */
package com.tormeria.da.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.device.ScanDevice;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogAdddeviceBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.entity.other.DeviceQrModel;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.adapter.BleDeviceMacAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 添加设备弹窗的UI部分：搜索、连接、结果提示，具体的搜索与连接由子类实现。
 */
public abstract class AddDeviceUIDialog extends BaseDialog<DialogAdddeviceBinding> implements BleDeviceMacAdapter.OnBleDeviceMacAdapterCallBack {
    public final String TAG = "AddDeviceUIDialog";
    /**
     * Host activity, used only as the starting point when the wear-tip step finishes and navigates
     * to MainActivity.
     */
    private final Activity activity;
    /**
     * Current step of the flow. It must be non-null because it is compared with equals and
     * switched on. After construction it is only assigned ADD_DEVICE_STATUS constants, and it
     * selects both the showStatusView branch and the action of tv_next.
     */
    public String status;
    /**
     * Scan results. This stays null until the searching branch of showStatusView runs, and that
     * branch replaces it with an empty list on every entry.
     */
    private List<ScanDevice> mList;
    /**
     * Recreated together with mList each time the searching state is drawn.
     */
    private BleDeviceMacAdapter adapter;
    /**
     * When non-null, the constructor connects straight to its MAC, and getBleDeviceName falls back
     * to its name.
     */
    public DeviceQrModel deviceQrModel;
    /**
     * Set by onClickItem only after the validity and already-added checks pass, so it holds the
     * device of the latest connect attempt.
     */
    public ScanDevice lastConnectDevice;//最后连接的设备

    public AddDeviceUIDialog(Context context, Activity activity, String status, DeviceQrModel deviceQrModel) {
        super(context, R.style.BaseDialog);
        this.activity = activity;
        this.status = status;
        this.deviceQrModel = deviceQrModel;

        // The initial status is drawn before any listener is attached. If it is the searching
        // status, searchDevice runs here, inside this constructor, before any subclass constructor
        // body has run.
        showStatusView();

        LogUtils.d("deviceQrModel = " + this.deviceQrModel);
        // With QR data the list is skipped. RSSI is 0 because no scan measured it, and type 2
        // sends onClickItem down the connectDeviceMac path. The name check there goes through
        // getBleDeviceName, which can fall back to the QR name because the MACs match.
        if (this.deviceQrModel != null) {//有二维码信息时直接按MAC连接
            ScanDevice scanDevice = new ScanDevice(this.deviceQrModel.getMac(), this.deviceQrModel.getName(), 0);
            onClickItem(scanDevice, 2);
        }

        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_SCAN_DEVICE_DIALOG);//页面调用统计

        // All three buttons share onViewClicked, which dispatches on the view id.
        mBinding.tvRefresh.setOnClickListener(this::onViewClicked);
        mBinding.tvNext.setOnClickListener(this::onViewClicked);
        mBinding.tvHasNone.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs each time the dialog is started, so this window setup is reapplied on every
        // showing.
        Window window = getWindow();

        //设置弹出动画,弹出位置
        window.setGravity(Gravity.BOTTOM);
        // Anchored to the bottom edge, with the bottom in/out animation style.
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);

        //设置宽度铺满屏幕
        DisplayMetrics d = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(d);
        // Width becomes the full display width in pixels, while the height stays whatever the
        // window attributes already hold.
        window.setLayout(d.widthPixels, window.getAttributes().height);
        // ColorDrawable(0) is fully transparent, so only the layout's own background is painted
        // and not the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * These strings are the status values themselves: they are matched with equals and used as
     * case labels, so all seven must stay distinct. In this file their text appears only in logs.
     */
    public static final String ADD_DEVICE_STATUS_1 = "正在搜索";
    public static final String ADD_DEVICE_STATUS_2 = "正在连接";
    public static final String ADD_DEVICE_STATUS_3 = "连接失败";
    public static final String ADD_DEVICE_STATUS_4 = "连接成功";
    public static final String ADD_DEVICE_STATUS_5 = "佩戴提示";
    public static final String ADD_DEVICE_STATUS_6 = "可能原因";
    public static final String ADD_DEVICE_STATUS_7 = "连接失败-License不匹配";

    /**
     * 1、搜索
     */
    protected abstract void searchDevice();

    /**
     * 2、连接设备，从搜索结果列表中。
     */
    protected abstract void connectDevice();

    /**
     * 3、连接设备，从二维码中或者输入MAC的方式。
     */
    protected abstract void connectDeviceMac();

    /**
     * Called only from the confirm button of the restart-Bluetooth tip dialog.
     */
    protected abstract void restartBluetooth();

    /**
     * Called by tv_next in the searching, wear-tip, possible-causes and license-failure states; in
     * the wear-tip state, navigation to MainActivity follows it.
     */
    protected abstract void closeDialog();

    /**
     * 1、搜索UI，兼显示“正在搜索”
     */
    public void showSearchView() {
        LogUtils.e("显示正在搜索UI");
        // A full redraw through showStatusView, which drops the previous results and calls
        // searchDevice again.
        status = ADD_DEVICE_STATUS_1;
        showStatusView();
    }

    /**
     * 2、搜索结束UI
     */
    public void showSearchedView() {
        // Applies only while still searching, so a scan-finished callback that arrives after the
        // flow moved on, for example to connecting, is ignored. It does not call showStatusView,
        // so the devices already listed stay visible.
        if (!status.equals(ADD_DEVICE_STATUS_1)) {
            LogUtils.e("显示搜索结束UI异常    status = " + status);
            return;
        }
        LogUtils.e("显示搜索结束UI");
        //设置文字
        mBinding.tvTitle.setText(StringUtils.getString(R.string.device_sousuowancheng));
        //显示重新搜索
        mBinding.tvRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * 3、连接UI兼“正在连接”
     */
    public void showConnectingView() {
        LogUtils.e("显示正在连接UI");
        status = ADD_DEVICE_STATUS_2;
        // The pairing event is recorded on every call, not only the first.
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DEVICE_PAIRING);//页面调用统计
        showStatusView();
    }

    /**
     * 4、连接失败UI
     */
    public void showConnectionFailUI() {
        // Failure is accepted only as a transition out of connecting. A report arriving after
        // success or after a license failure is dropped.
        if (!status.equals(ADD_DEVICE_STATUS_2)) {
            LogUtils.e("显示连接失败UI    status = " + status);
            return;
        }
        LogUtils.e("显示连接失败UI");
        status = ADD_DEVICE_STATUS_3;
        showStatusView();
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DEVICE_PAIR_FAIL);//添加设备：连接失败
    }

    /**
     * 5、连接成功UI
     */
    public void showConnectionSuccessUI() {
        // Same guard as failure, so only one of success or failure can follow a single connecting
        // state.
        if (!status.equals(ADD_DEVICE_STATUS_2)) {
            LogUtils.e("显示连接成功UI    status = " + status);
            return;
        }
        LogUtils.e("显示连接成功UI");
        status = ADD_DEVICE_STATUS_4;
        showStatusView();
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DEVICE_PAIR_SUCCESS);//添加设备：连接成功
    }

    /**
     * License text from the last license failure, read only by the status 7 branch, which formats
     * it into the message.
     */
    private String mLicense;

    /**
     * 5、连接失败License不匹配UI
     */
    public void showConnectionLicenseFailUI(String license) {
        LogUtils.e("License不合法");
        // No status guard, so this can replace any state. mLicense is stored before the redraw
        // because the branch reads it.
        status = ADD_DEVICE_STATUS_7;
        this.mLicense = license;
        showStatusView();
    }

    /**
     * 6、佩戴提示
     */
    public void showWearTipView() {
        LogUtils.e("显示佩戴提示UI");
        // Reached from the success state when tv_next is tapped.
        status = ADD_DEVICE_STATUS_5;
        showStatusView();
    }

    private CommonTipDialog commonTipDialog;
    /**
     * Starts true and is cleared when the tip is first shown. Nothing in this class sets it back,
     * so the restart tip appears at most once per dialog instance.
     */
    private boolean hasShowTip = true;

    /**
     * 7、重启蓝牙
     */
    public void showCommonTipDialog() {
        // The restart tip is offered only while searching.
        if (!status.equals(ADD_DEVICE_STATUS_1)) {
            LogUtils.e("显示重启蓝牙弹窗：状态异常    status = " + status);
            return;
        }

        if (!hasShowTip) {
            LogUtils.e("显示重启蓝牙弹窗：提醒过了");
            return;
        }

        // Cleared before the dialog is built, so a second call returns early even while the first
        // tip is still open.
        hasShowTip = false;

        if (commonTipDialog != null) {
            commonTipDialog.dismiss();
        }

        commonTipDialog = new CommonTipDialog(getContext(),
                StringUtils.getString(R.string.tip89),
                StringUtils.getString(R.string.tip90),
                new String[]{
                        StringUtils.getString(R.string.tip91),
                        StringUtils.getString(R.string.tip92)});

        commonTipDialog.setCallBack(new CommonTipDialog.OnCommonTipDialogCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.d("onSuccess");

                // Confirming hands the restart to the subclass; onFail below takes no action here.
                restartBluetooth();
            }

            @Override
            public void onFail() {

            }
        });
        commonTipDialog.show();
    }

    /**
     * The possible-causes screen, also reached through tvHasNone and through the red link in both
     * failure states.
     */
    public void showIssueView() {
        LogUtils.e("显示可能原因UI");

        status = ADD_DEVICE_STATUS_6;
        showStatusView();
    }

    /**
     * 8、统一的UI控制总入口
     */
    public void showStatusView() {
        //先重置为默认状态，再按status调整
        mBinding.tvTitle.setText(StringUtils.getString(R.string.device_peiduichenggong));
        // Every call starts from the same baseline, so each case only lists its differences. Text
        // colors of tvNext and tvHasNone are not part of the baseline, so every branch that leaves
        // them visible sets its own color.
        mBinding.tvRefresh.setText(StringUtils.getString(R.string.device_chongxinsousuo));
        mBinding.tvTip.setText(StringUtils.getString(R.string.device_tip2));
        mBinding.tvNext.setText(StringUtils.getString(R.string.device_wancheng));
        mBinding.tvRefresh.setVisibility(View.GONE);

        mBinding.ivImage.setVisibility(View.GONE);
        mBinding.llPair.setVisibility(View.GONE);
        mBinding.mRecyclerView.setVisibility(View.GONE);
        mBinding.tvTip.setVisibility(View.VISIBLE);
        mBinding.line.setVisibility(View.VISIBLE);
        mBinding.tvNext.setVisibility(View.VISIBLE);
        mBinding.line1.setVisibility(View.VISIBLE);
        mBinding.tvHasNone.setVisibility(View.VISIBLE);

        mBinding.tvTitle.setGravity(Gravity.CENTER);

        LogUtils.d("status = " + status);
        // A string switch with no default: a status outside the seven constants keeps only the
        // baseline.
        switch (status) {
            case ADD_DEVICE_STATUS_1:
                mBinding.tvTitle.setText(StringUtils.getString(R.string.device_zhengzaisousuo));
                mBinding.tvTitle.setGravity(Gravity.CENTER_VERTICAL);
                mBinding.mRecyclerView.setVisibility(View.VISIBLE);
                // Each entry into searching replaces the list and the adapter, so earlier results
                // disappear and addSearchedDevice appends into the new list.
                mList = new ArrayList<>();
                adapter = new BleDeviceMacAdapter(this);
                mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mBinding.mRecyclerView.setAdapter(adapter);

                mBinding.tvTip.setVisibility(View.GONE);
                mBinding.tvNext.setText(StringUtils.getString(R.string.device_zanbupeidui));
                mBinding.tvNext.setTextColor(getContext().getResources().getColor(R.color.red));
                mBinding.tvHasNone.setText(StringUtils.getString(R.string.device_weizhaodaoshebei));
                mBinding.tvHasNone.setTextColor(getContext().getResources().getColor(R.color.red));

                // The search starts only after the list and adapter exist, so results reported
                // right away still find them.
                searchDevice();
                break;
            case ADD_DEVICE_STATUS_2:
                mBinding.tvTitle.setText(StringUtils.getString(R.string.device_zhengzaipeidui));

                // Connecting: dots 1 to 4 are blue and dots 5 and 6 grey, with the Bluetooth icon
                // as the status image.
                mBinding.llPair.setVisibility(View.VISIBLE);
                mBinding.ivProgress1.setImageResource(R.drawable.shape_round_00bbff);
                mBinding.ivProgress2.setImageResource(R.drawable.shape_round_00bbff);
                mBinding.ivProgress3.setImageResource(R.drawable.shape_round_00bbff);
                mBinding.ivStatus.setImageResource(R.mipmap.ic_device_bluetooth);
                mBinding.ivProgress4.setImageResource(R.drawable.shape_round_00bbff);
                mBinding.ivProgress5.setImageResource(R.drawable.shape_round_999999);
                mBinding.ivProgress6.setImageResource(R.drawable.shape_round_999999);

                mBinding.tvTip.setText(StringUtils.getString(R.string.device_tip7));
                // INVISIBLE keeps these views' space in the layout but hides them and stops taps
                // while connecting.
                mBinding.line.setVisibility(View.INVISIBLE);
                mBinding.tvNext.setVisibility(View.INVISIBLE);
                mBinding.line1.setVisibility(View.INVISIBLE);
                mBinding.tvHasNone.setVisibility(View.INVISIBLE);
                break;
            case ADD_DEVICE_STATUS_3:
                mBinding.tvTitle.setText(StringUtils.getString(R.string.device_peiduishibai));

                mBinding.llPair.setVisibility(View.VISIBLE);
                // Failure: all six dots turn grey and the status image is the red cancel icon.
                mBinding.ivProgress1.setImageResource(R.drawable.shape_round_999999);
                mBinding.ivProgress2.setImageResource(R.drawable.shape_round_999999);
                mBinding.ivProgress3.setImageResource(R.drawable.shape_round_999999);
                mBinding.ivStatus.setImageResource(R.drawable.ic_cancel_red);
                mBinding.ivProgress4.setImageResource(R.drawable.shape_round_999999);
                mBinding.ivProgress5.setImageResource(R.drawable.shape_round_999999);
                mBinding.ivProgress6.setImageResource(R.drawable.shape_round_999999);

                // The failure tip is an explanation, a blank line, then a red link without
                // underline that opens the possible-causes view.
                String tip_6_1 = StringUtils.getString(R.string.device_tip61);

                String tip_6_2 = StringUtils.getString(R.string.device_tip62);

                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(tip_6_1);
                ssb.append("\n\n");
                ssb.append(tip_6_2);

                // 为"tip_6_2"添加点击事件
                ssb.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    showIssueView();
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            },
                        ssb.length() - tip_6_2.length(),
                        ssb.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 设置颜色
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),
                        ssb.length() - tip_6_2.length(),
                        ssb.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBinding.tvTip.setText(ssb);

                // LinkMovementMethod lets the TextView pass taps to the ClickableSpan; the
                // transparent highlight keeps the pressed link from getting a colored background.
                mBinding.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
                mBinding.tvTip.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));

                // tv_next becomes retry, which onViewClicked maps to connectDeviceMac.
                mBinding.tvNext.setText(StringUtils.getString(R.string.device_chongshi));
                mBinding.tvNext.setTextColor(getContext().getResources().getColor(R.color.color_00bbff));
                mBinding.line1.setVisibility(View.INVISIBLE);
                mBinding.tvHasNone.setVisibility(View.INVISIBLE);
                break;
            case ADD_DEVICE_STATUS_4:
                mBinding.tvTitle.setText(StringUtils.getString(R.string.device_peiduichenggong));

                mBinding.llPair.setVisibility(View.VISIBLE);
                // Success uses the same grey dots as failure but with the green tick icon.
                mBinding.ivProgress1.setImageResource(R.drawable.shape_round_999999);
                mBinding.ivProgress2.setImageResource(R.drawable.shape_round_999999);
                mBinding.ivProgress3.setImageResource(R.drawable.shape_round_999999);
                mBinding.ivStatus.setImageResource(R.mipmap.ic_yes_green);
                mBinding.ivProgress4.setImageResource(R.drawable.shape_round_999999);
                mBinding.ivProgress5.setImageResource(R.drawable.shape_round_999999);
                mBinding.ivProgress6.setImageResource(R.drawable.shape_round_999999);

                mBinding.tvTip.setText(StringUtils.getString(R.string.device_tip2));
                mBinding.line1.setVisibility(View.INVISIBLE);
                mBinding.tvHasNone.setVisibility(View.INVISIBLE);

                // In this state tv_next leads to the wear tip rather than closing.
                mBinding.tvNext.setText(StringUtils.getString(R.string.device_wancheng));
                mBinding.tvNext.setTextColor(getContext().getResources().getColor(R.color.color_00bbff));
                break;
            case ADD_DEVICE_STATUS_5:
                mBinding.tvTitle.setText(StringUtils.getString(R.string.device_peidaitishi));
                // The wear tip shows the illustration image. tv_next then closes the dialog and
                // opens MainActivity.
                mBinding.ivImage.setVisibility(View.VISIBLE);

                mBinding.tvTip.setText(StringUtils.getString(R.string.device_tip3));

                mBinding.line1.setVisibility(View.INVISIBLE);
                mBinding.tvHasNone.setVisibility(View.INVISIBLE);

                mBinding.tvNext.setText(StringUtils.getString(R.string.device_wozhidaole));
                mBinding.tvNext.setTextColor(getContext().getResources().getColor(R.color.color_00bbff));
                break;
            case ADD_DEVICE_STATUS_6:
                mBinding.tvTitle.setText(StringUtils.getString(R.string.device_kenengyuanyin));
                String tip_1 = StringUtils.getString(R.string.device_tip41);
                String tip_2 = StringUtils.getString(R.string.device_tip42);
                String tip_3 = StringUtils.getString(R.string.device_tip43);
                String tip_4 = StringUtils.getString(R.string.device_tip44);
                String tip_5 = StringUtils.getString(R.string.device_tip45);
                String tip_6 = StringUtils.getString(R.string.tip_22_0210_01);

                // The six cause lines are joined with newlines into plain text with no spans.
                // llPair stays hidden and the divider line stays visible.
                String content = tip_1 + "\n" + tip_2 + "\n" + tip_3 + "\n" + tip_4 + "\n" + tip_5 + "\n" + tip_6;
                mBinding.tvTip.setText(content);
                mBinding.tvNext.setText(StringUtils.getString(R.string.device_wozhidaole));
                mBinding.tvNext.setTextColor(getContext().getResources().getColor(R.color.color_00bbff));
                // GONE here, unlike INVISIBLE in the other branches, so the space of the second
                // button collapses.
                mBinding.line1.setVisibility(View.GONE);
                mBinding.tvHasNone.setVisibility(View.GONE);
                break;
            case ADD_DEVICE_STATUS_7:
                mBinding.tvTitle.setText(StringUtils.getString(R.string.device_peiduishibai));

                mBinding.llPair.setVisibility(View.VISIBLE);
                mBinding.ivProgress1.setImageResource(R.drawable.shape_round_999999);
                mBinding.ivProgress2.setImageResource(R.drawable.shape_round_999999);
                mBinding.ivProgress3.setImageResource(R.drawable.shape_round_999999);
                mBinding.ivStatus.setImageResource(R.drawable.ic_cancel_red);
                mBinding.ivProgress4.setImageResource(R.drawable.shape_round_999999);
                mBinding.ivProgress5.setImageResource(R.drawable.shape_round_999999);
                mBinding.ivProgress6.setImageResource(R.drawable.shape_round_999999);

                // The license value is the format argument of the message resource.
                String license_is_not = StringUtils.getString(R.string.license_is_not_msg, mLicense);
                String tip_6_2_2 = StringUtils.getString(R.string.device_tip62);

                SpannableStringBuilder ssb2 = new SpannableStringBuilder();
                ssb2.append(license_is_not);
                ssb2.append("\n\n");
                ssb2.append(tip_6_2_2);

                // 为"tip_6_2_2"添加点击事件
                ssb2.setSpan(new ClickableSpan() {
                                 @Override
                                 public void onClick(View widget) {
                                     showIssueView();
                                 }

                                 @Override
                                 public void updateDrawState(TextPaint ds) {
                                     ds.setUnderlineText(false);
                                 }
                             },
                        ssb2.length() - tip_6_2_2.length(),
                        ssb2.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 设置颜色
                ssb2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),
                        ssb2.length() - tip_6_2_2.length(),
                        ssb2.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Same link pattern as the failure branch, measured against tip_6_2_2 at the end
                // of ssb2.
                mBinding.tvTip.setText(ssb2);

                mBinding.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
                mBinding.tvTip.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));

                mBinding.tvNext.setText(StringUtils.getString(R.string.device_wozhidaole));

                // Red here, and in this state tv_next only closes the dialog.
                mBinding.tvNext.setTextColor(getContext().getResources().getColor(R.color.red));
                mBinding.line1.setVisibility(View.INVISIBLE);
                mBinding.tvHasNone.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 按钮点击：重新搜索、查看可能原因、下一步
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh://重新搜索
                // Refresh returns to searching, which rebuilds the list and calls searchDevice
                // again.
                showSearchView();
                break;
            case R.id.tvHasNone://显示可能原因
            {
                // tvHasNone is visible only in the searching state, so this jump to possible
                // causes starts from there.
                status = ADD_DEVICE_STATUS_6;
                showStatusView();
                break;
            }
            case R.id.tv_next:
                // What tv_next does depends on the current status.
                switch (status) {
                    case ADD_DEVICE_STATUS_1:
                        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_SCAN_DEVICE_DIALOG_NOT_PAIR);//添加设备：暂不配对
                        closeDialog();
                        break;
                    case ADD_DEVICE_STATUS_2:
                        // No action while connecting; the button is also invisible in that state.
                        break;
                    case ADD_DEVICE_STATUS_3://连接失败后重试
                        // Retry always takes the MAC path, whichever connect method made the first
                        // attempt.
                        connectDeviceMac();
                        break;
                    case ADD_DEVICE_STATUS_4://连上了后跳佩戴提示
                        showWearTipView();
                        break;
                    case ADD_DEVICE_STATUS_5://完成
                        closeDialog();
                        // The dialog is closed first, then MainActivity is started from the host
                        // activity.
                        Navigator.INSTANCE.start(activity, MainActivity.class);
                        break;
                    case ADD_DEVICE_STATUS_6://我知道了，关闭弹窗
                        closeDialog();
                        break;
                    case ADD_DEVICE_STATUS_7:
                        closeDialog();
                        break;
                }
                break;
        }
    }

    /**
     * 点击设备进行连接：type为1时从列表中连接，否则按MAC连接
     */
    @Override
    public void onClickItem(ScanDevice lastConnectDevice, int type) {
        // Rejects null devices, devices without a name under getBleDeviceName's rules, and devices
        // without a MAC, without changing any state.
        if (lastConnectDevice == null || TextUtils.isEmpty(getBleDeviceName(lastConnectDevice)) || TextUtils.isEmpty(lastConnectDevice.getMac())) {
            LogUtils.e("点击设备Item进行连接：空异常");
            return;
        }

        // A MAC already stored in DeviceDao only shows a toast, and no connect is attempted.
        if (DeviceDao.getDevice(lastConnectDevice.getMac()) != null) {
            LogUtils.e("点击设备Item进行连接：该设备已经添加过了");
            ToastUtils.showToast(StringUtils.getString(R.string.tip_1111_1));
            return;
        }

        // Qualified with the class name because the parameter has the same name as the field.
        AddDeviceUIDialog.this.lastConnectDevice = lastConnectDevice;

        // Scanning is stopped before either connect path starts.
        DeviceManager.getInstance().stopScanDevice();
        // Type 1 comes from list items; the constructor passes 2 for QR data.
        if (type == 1) {//如果连接是从列表item中过来的
            connectDevice();
        } else {//如果连接不是从列表item中过来的
            connectDeviceMac();
        }
    }

    /**
     * 添加搜索结果，按信号强度从强到弱排序
     */
    public void addSearchedDevice(ScanDevice scanDevice) {
        // Needs mList and adapter from the searching branch of showStatusView, since both are null
        // before it runs. There is no duplicate check, so a MAC reported twice is listed twice.
        LogUtils.d("----------addSearchedDevice = " + scanDevice.getMac() + ";" + scanDevice.getBleName() + " ; mList = " + mList.size());
        mList.add(scanDevice);
        // Re-sorted from strongest to weakest RSSI after every insert: -70, -40, -55 become -40,
        // -55, -70. Collections.sort is stable, so equal values keep their arrival order.
        Collections.sort(mList, (o1, o2) -> {
            if (o1.getRssi() > o2.getRssi()) {
                return -1;
            } else if (o1.getRssi() < o2.getRssi()) {
                return 1;
            }
            return 0;
        });
        // The same list instance is handed to the adapter after every insert.
        adapter.setList(mList);
    }

    /**
     * 取设备名称：优先广播名，其次同MAC的二维码名称，否则为空
     */
    public String getBleDeviceName(ScanDevice scanDevice) {
        // Priority order: advertised name, then the QR name for the same MAC, otherwise an empty
        // string.
        if (scanDevice == null) {
            return "";
        } else if (!TextUtils.isEmpty(scanDevice.getBleName())) {
            return scanDevice.getBleName();
        } else if (deviceQrModel != null && !TextUtils.isEmpty(deviceQrModel.getName()) && !TextUtils.isEmpty(deviceQrModel.getMac()) && !TextUtils.isEmpty(scanDevice.getMac()) && deviceQrModel.getMac().equals(scanDevice.getMac())) {
            return deviceQrModel.getName();
        } else {
            return "";
        }
    }
}
