/*
 * Static information screen: initViews sets the title bar text and a transparent status bar
 * colour, fills text views tv3 to tv13 with fixed string resources, and wires the back button to
 * close the screen.
 */
package com.tormeria.da.view.health.bloodGlucose;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityBloodglucoseinfoBinding;
import com.tormeria.da.util.StringUtils;

public class BloodGlucoseInfoActivity extends BaseActivity<BaseViewModel, ActivityBloodglucoseinfoBinding> {
    @Override
    protected void initViews() {

        // Every label is set from code through StringUtils.getString with a string resource, so
        // changing the text means changing these resource ids.
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0427_06));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        mBinding.tv3.setText(StringUtils.getString(R.string.tip_21_0427_15));
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_21_0427_07));
        mBinding.tv5.setText(StringUtils.getString(R.string.tip_21_0427_12));
        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_0427_08));
        mBinding.tv7.setText(StringUtils.getString(R.string.tiwen_piandi));
        mBinding.tv8.setText(StringUtils.getString(R.string.tip_21_0427_09));
        mBinding.tv9.setText(StringUtils.getString(R.string.tiwen_zhengchang));
        mBinding.tv10.setText(StringUtils.getString(R.string.tip_21_0427_10));
        mBinding.tv11.setText(StringUtils.getString(R.string.mianyili_piangao));
        mBinding.tv12.setText(StringUtils.getString(R.string.tip_21_0427_11));
        mBinding.tv13.setText(StringUtils.getString(R.string.tip_21_0427_13));

        // Only onClickBack is overridden, so the title bar's menu action keeps the default the
        // OnTopBarCallBack interface gives it.
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }
        });
    }
}
