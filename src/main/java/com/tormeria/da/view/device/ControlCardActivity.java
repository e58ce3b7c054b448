/*
 * Entry screen for the simulated access card flow. The button leads to SearchCCardActivity, but
 * only while the agreement checkbox is ticked and at most seven cards are stored. A tip line under
 * the button shows the agreement part in colour as a tappable link. A tap requests the agreement
 * text through SysNet and shows it in WebActivity under the agreement title. initData sets the
 * title and top bar colour, wires the listeners, builds the tip, then adds this activity to
 * CacheActivity's list.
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
import com.tormeria.da.databinding.ActivityControlCardBinding;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.net.SysNet;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.device.nfc.CacheActivity;
import com.tormeria.da.view.device.nfc.CardInfoDao;

/**
 * Binds the activity_control_card layout through its generated ActivityControlCardBinding, paired
 * with BaseViewModel.
 */
public class ControlCardActivity extends BaseActivity<BaseViewModel, ActivityControlCardBinding> {
    private static final String TAG = "ControlCardActivity";

    @Override
    protected void initData() {
        super.initData();
        setStatusBarColor(false);
        mBinding.setTitle(StringUtils.getString(R.string.device_enter_simulation_access_card));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        initLister();

        setTipText();
        addActivity();
    }

    public void addActivity() {
        // The activity is added only when it is not already present in CacheActivity.activityList,
        // so repeated calls cause no duplicates.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
    }

    protected void initLister() {
        mBinding.btnGenerate.setOnClickListener(b -> {
            // An unticked checkbox shortcuts to a short toast; the card count is checked only
            // after consent.
            if (mBinding.cbOk.isChecked()) {
                // The check is strictly greater than seven. A store holding 7 cards still
                // proceeds, while 8 triggers the long limit toast and returns.
                if (CardInfoDao.queryAllCard().size() > 7) {
                    Toast.makeText(this, StringUtils.getString(R.string.device_ac_card_enter_limt), Toast.LENGTH_LONG).show();
                    return;
                }
                Navigator.INSTANCE.start(context, SearchCCardActivity.class);
            } else {
                Toast.makeText(this, StringUtils.getString(R.string.device_please_read_user_agreement), Toast.LENGTH_SHORT).show();
            }
        });

        // The back arrow simply finishes the activity, and onClickMenu has no behaviour.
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

    private void setTipText() {
        SpannableStringBuilder tipSSB=new SpannableStringBuilder();
        String hadReadAndAgree = com.tormeria.da.util.StringUtils.getString(R.string.device_had_read_and_agree);
        String sysUserAgreement = StringUtils.getString(R.string.device_ac_card_user_left)
                .concat(StringUtils.getString(R.string.device_ac_card_user_agreement))
                .concat(StringUtils.getString(R.string.device_ac_card_user_right));
        // Both spans are placed by locating the agreement part in the joined string. For instance,
        // a 12-character lead-in with a 9-character agreement part gives the range 12 to 21.
        String tipText = hadReadAndAgree + sysUserAgreement;
        tipSSB.append(tipText);
        tipSSB.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getRegulations(3);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Super is skipped here, which removes the default underline and link tint. Only
                // the orange-named ForegroundColorSpan colour shows.
                ds.setUnderlineText(false);
            }
        }, tipText.indexOf(sysUserAgreement), tipText.indexOf(sysUserAgreement) + sysUserAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F96623)), tipText.indexOf(sysUserAgreement), tipText.indexOf(sysUserAgreement)+sysUserAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvTip.setText(tipSSB);
        // The movement method lets the TextView pass touch events to the ClickableSpan. The
        // transparent highlight on the next line hides the press background.
        mBinding.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Each tap fires its own request with id 3. On failure the message is toasted. On success, the
     * returned string is opened as text in WebActivity.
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
                WebActivity.openByText(ControlCardActivity.this, StringUtils.getString(R.string.device_ac_card_user_agreement), bean);
            }
        });
    }

}
