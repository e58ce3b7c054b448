/*
 * Gates entry to making an access card: the button moves on to GenerateCard2Activity only when the
 * agreement checkbox is ticked and the stored card count is not above seven. Below the button, the
 * tip text joins a lead-in string to the agreement title, which sits between two surrounding
 * strings. Only that agreement part is coloured and clickable. Tapping it fetches the agreement
 * body through SysNet and opens it in WebActivity. During initData the screen also adds itself
 * once to CacheActivity's shared activity list.
 */
package com.tormeria.da.view.device;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityControlCard2Binding;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.net.SysNet;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.device.nfc.CacheActivity;
import com.tormeria.da.view.device.nfc.CardInfoDao;

/**
 * mBinding is the data-binding class generated for the activity_control_card2 layout, with the
 * plain BaseViewModel as its model.
 */
public class ControlCard2Activity extends BaseActivity<BaseViewModel, ActivityControlCard2Binding> {
    private static final String TAG = "ControlCard2Activity";

    @Override
    protected void initData() {
        super.initData();
        setStatusBarColor(false);
        mBinding.setTitle(StringUtils.getString(R.string.device_enter_blank_access_card));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        initListener();

        setTipText();
        addActivity();
    }

    public void addActivity() {
        // The membership check keeps the same instance from being listed twice if this public
        // method is called again.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
    }

    private void setTipText() {
        SpannableStringBuilder tipSSB=new SpannableStringBuilder();
        String hadReadAndAgree = com.tormeria.da.util.StringUtils.getString(R.string.device_had_read_and_agree);
        String sysUserAgreement = StringUtils.getString(R.string.device_ac_card_user_left)
                .concat(StringUtils.getString(R.string.device_ac_card_user_agreement))
                .concat(StringUtils.getString(R.string.device_ac_card_user_right));
        // The span range is found by searching for the agreement part inside the joined text. For
        // example, a 10-character lead-in followed by an 8-character agreement part gives the
        // range 10 to 18.
        String tipText = hadReadAndAgree + sysUserAgreement;
        tipSSB.append(tipText);
        // Both spans share the same start and end indices. Only the agreement part reacts to taps;
        // the lead-in stays plain text.
        tipSSB.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getRegulations(3);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Super is not called, so ClickableSpan's default underline and link colour are
                // both dropped. The colour then comes only from the ForegroundColorSpan below.
                ds.setUnderlineText(false);
            }
        }, tipText.indexOf(sysUserAgreement), tipText.indexOf(sysUserAgreement) + sysUserAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F96623)), tipText.indexOf(sysUserAgreement), tipText.indexOf(sysUserAgreement)+sysUserAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvTip.setText(tipSSB);
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan, and
        // onClick would not run.
        mBinding.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the coloured background that is otherwise drawn behind a
        // link while it is pressed.
        mBinding.tvTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Each tap creates a new SysNet and sends a new request. A failure shows the server message as
     * a toast. Success opens WebActivity with the agreement title and the returned string as its
     * text.
     */
    private void getRegulations(int id) {
        SysNet sysNet = new SysNet();
        sysNet.getRegulations(id, new BaseObserver<String>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(String bean) {
                LogUtils.d(TAG, "data : =" + bean);
                WebActivity.openByText(ControlCard2Activity.this, StringUtils.getString(R.string.device_ac_card_user_agreement), bean);
            }
        });
    }

    protected void initListener() {
        mBinding.btnGenerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the box is unticked, only a short toast appears and the card store is not
                // queried.
                if (mBinding.cbOk.isChecked()) {
                    // The limit test passes with seven stored cards (7 > 7 is false). With eight
                    // or more, a long toast is shown and the click stops here.
                    if (CardInfoDao.queryAllCard().size() > 7) {
                        Toast.makeText(ControlCard2Activity.this, StringUtils.getString(R.string.device_ac_card_enter_limt), Toast.LENGTH_LONG).show();
                        return;
                    }
                    Navigator.INSTANCE.start(context, GenerateCard2Activity.class);
                } else {
                    Toast.makeText(ControlCard2Activity.this, StringUtils.getString(R.string.device_please_read_user_agreement), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Back closes this screen; the menu callback is left empty, so the menu does nothing.
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
            }
        });
    }
}
