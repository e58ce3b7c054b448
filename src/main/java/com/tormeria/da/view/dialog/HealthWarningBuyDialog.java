/*
 * Shows a bottom sheet with two purchase options for a guardian package, a member price and a
 * general price, filled from GuardianPackagePriceModel. One option is highlighted at a time: the
 * constructor picks it from UserDao.isVip(), and tapping a row or its buy button switches it
 * through showVip or showGeneral. The buy buttons and the close icon report to the caller through
 * OnHealthWarningBuyDialogCallBack, and none of these clicks dismisses the dialog itself. The
 * static instance holds the shown dialog, and the show and dismiss helpers and onStop all lock on
 * the class.
 */
package com.tormeria.da.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tormeria.common.network.entity.healthwarning.GuardianPackagePriceModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogHealthwarningbuyBinding;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.StringUtils;

public class HealthWarningBuyDialog extends BaseDialog<DialogHealthwarningbuyBinding> {
    /**
     * Dialog currently shown by showHealthWarningBuyDialog, or null; every read and write of it
     * happens under the class lock.
     */
    private static HealthWarningBuyDialog instance;
    private final Context mContext;
    private final boolean isVip;

    /**
     * Clicks reported to the caller; each one runs after any highlight change, and closing the
     * dialog is left to the receiver.
     */
    public interface OnHealthWarningBuyDialogCallBack{
        void onClickCloseDialog();
        void onClickVIPToBuyIt();
        void onClickGeneralToBuyIt();
    }

    /**
     * Replaces any dialog already shown, so at most one of these is open through this helper.
     */
    public synchronized static void showHealthWarningBuyDialog(Context context, GuardianPackagePriceModel guardianPackagePriceModel, OnHealthWarningBuyDialogCallBack callBack) {
        dismissMenuDialog();
        instance = new HealthWarningBuyDialog(context,guardianPackagePriceModel,callBack);
        instance.show();
    }

    /**
     * Any exception from dismiss is swallowed; the finally block still clears instance, even when
     * nothing was showing.
     */
    public synchronized static void dismissMenuDialog() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception e) {
        } finally {
            instance = null;
        }
    }
    /**
     * Highlights the member option and greys the general one; showGeneral is its mirror image, and
     * the constructor's isVip branches must use the same colours and drawables.
     */
    private void showVip() {
        mBinding.ivSelectPay.setVisibility(View.VISIBLE);
        mBinding.ivSelectPay1.setVisibility(View.GONE);
        mBinding.tvAmount.setTextColor(mContext.getResources().getColor(R.color.color_407bff));
        mBinding.tvBuyNow.setTextColor(mContext.getResources().getColor(R.color.color_407bff));
        mBinding.tvBuyNow.setBackground(mContext.getDrawable(R.drawable.shape_transp_line_407bff));

        mBinding.tvAmount1.setTextColor(mContext.getResources().getColor(R.color.color_ff595959));
        mBinding.tvBuyNow1.setTextColor(mContext.getResources().getColor(R.color.color_ff5e5e5e));
        mBinding.tvBuyNow1.setBackground(mContext.getDrawable(R.drawable.shape_transp_line_cdcdcd));
    }
    private void showGeneral() {
        mBinding.ivSelectPay1.setVisibility(View.VISIBLE);
        mBinding.ivSelectPay.setVisibility(View.GONE);
        mBinding.tvAmount.setTextColor(mContext.getResources().getColor(R.color.color_ff595959));
        mBinding.tvBuyNow.setTextColor(mContext.getResources().getColor(R.color.color_ff5e5e5e));
        mBinding.tvBuyNow.setBackground(mContext.getDrawable(R.drawable.shape_transp_line_cdcdcd));

        mBinding.tvAmount1.setTextColor(mContext.getResources().getColor(R.color.color_407bff));
        mBinding.tvBuyNow1.setTextColor(mContext.getResources().getColor(R.color.color_407bff));
        mBinding.tvBuyNow1.setBackground(mContext.getDrawable(R.drawable.shape_transp_line_407bff));
    }
    public HealthWarningBuyDialog(Context mContext, GuardianPackagePriceModel guardianPackagePriceModel, OnHealthWarningBuyDialogCallBack callBack) {
        super(mContext, R.style.BaseDialog);
        this.mContext = mContext;
        isVip = UserDao.isVip();
        // The initial look equals showVip() when isVip is true and showGeneral() otherwise.
        mBinding.ivSelectPay.setVisibility(isVip ? View.VISIBLE : View.GONE);
        mBinding.ivSelectPay1.setVisibility(isVip ? View.GONE : View.VISIBLE);
        mBinding.tvAmount.setTextColor(isVip ? mContext.getResources().getColor(R.color.color_407bff): mContext.getResources().getColor(R.color.color_ff595959));
        mBinding.tvAmount1.setTextColor(isVip ?  mContext.getResources().getColor(R.color.color_ff595959): mContext.getResources().getColor(R.color.color_407bff));
        mBinding.tvBuyNow.setTextColor(isVip ?  mContext.getResources().getColor(R.color.color_407bff): mContext.getResources().getColor(R.color.color_ff5e5e5e));
        mBinding.tvBuyNow1.setTextColor(isVip ? mContext.getResources().getColor(R.color.color_ff5e5e5e) : mContext.getResources().getColor(R.color.color_407bff));
        mBinding.tvBuyNow.setBackground(isVip ? mContext.getDrawable(R.drawable.shape_transp_line_407bff) : mContext.getDrawable(R.drawable.shape_transp_line_cdcdcd));
        mBinding.tvBuyNow1.setBackground(isVip ? mContext.getDrawable(R.drawable.shape_transp_line_cdcdcd) : mContext.getDrawable(R.drawable.shape_transp_line_407bff));

        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0722_01));
        mBinding.tvVipUser.setText(StringUtils.getString(R.string.tip_21_0721_13));
        // The guard count followed by a string resource, so a count of 30 gives "30" plus that
        // suffix.
        mBinding.tvFrequency.setText(""+guardianPackagePriceModel.getGuardNumbers()+StringUtils.getString(R.string.tip_21_0721_04));

        mBinding.tvGeneralUser.setText(StringUtils.getString(R.string.tip_21_0721_14));
        mBinding.tvFrequency1.setText(""+guardianPackagePriceModel.getGuardNumbers()+StringUtils.getString(R.string.tip_21_0721_04));
        mBinding.tvFrequency.setText(""+guardianPackagePriceModel.getGuardNumbers()+StringUtils.getString(R.string.tip_21_0721_04));
        // CommonUtil.isZh() picks the CN prices with a ￥ sign for both options; otherwise the EN
        // prices with a $ sign.
        if(CommonUtil.isZh()){
            mBinding.tvAmount.setText("￥"+guardianPackagePriceModel.getAndroidMembersPriceCn());
            mBinding.tvAmount1.setText("￥"+guardianPackagePriceModel.getAndroidPriceCn());
        }else{
            mBinding.tvAmount.setText("$"+guardianPackagePriceModel.getAndroidMembersPriceEn());
            mBinding.tvAmount1.setText("$"+guardianPackagePriceModel.getAndroidPriceEn());
        }
        mBinding.tvBuyNow.setText(StringUtils.getString(R.string.tip_21_0721_15));
        mBinding.tvBuyNow1.setText(StringUtils.getString(R.string.tip_21_0721_15));
        // Only forwards to the callback; the dialog stays open unless the callback closes it.
        mBinding.ivClose.setOnClickListener(v -> callBack.onClickCloseDialog());
        // The highlight switches before the callback runs, so the chosen option is marked whatever
        // the callback does.
        mBinding.tvBuyNow.setOnClickListener(v -> {
            showVip();
            callBack.onClickVIPToBuyIt();
        });
        mBinding.tvBuyNow1.setOnClickListener(v -> {
            showGeneral();
            callBack.onClickGeneralToBuyIt();
        });
        // Tapping a row only moves the highlight and calls nothing back.
        mBinding.rlVip.setOnClickListener(v ->{
            showVip();
        });
        mBinding.rlGeneral.setOnClickListener(v ->{
            showGeneral();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//底部中间
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = window.getWindowManager();
        wm.getDefaultDisplay().getMetrics(dm);// 获取屏幕、密度信息
        // Full display width; the height is kept from the current window attributes.
        window.setLayout((int) (dm.widthPixels), window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //去掉 dialog 的背景
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Any dismissal, including back or an outside touch, drops the held instance if it is
        // this one, so a closed dialog no longer keeps its screen alive.
        synchronized (HealthWarningBuyDialog.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
