/*
 * A static blood-oxygen reference screen that sets the title bar text, makes the status bar
 * transparent and fills the reference texts. The title bar's back button closes the activity; its
 * menu button does nothing.
 */
package com.tormeria.da.view.health.bloodOxygen;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityBasebloodoxygeninfoBinding;
import com.tormeria.da.util.StringUtils;

public class BaseBloodOxygenInfoActivity extends BaseActivity<BaseViewModel, ActivityBasebloodoxygeninfoBinding> {

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.home_xueyang));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));

        mBinding.tv4.setText(StringUtils.getString(R.string.xueyang_spo2_cankaozhi));
        mBinding.tv5.setText(StringUtils.getString(R.string.xueyang_spo2_90));
        mBinding.tv6.setText(StringUtils.getString(R.string.xueyang_zhengchang));
        mBinding.tv7.setText(StringUtils.getString(R.string.xueyang_80_spo2_90));
        mBinding.tv8.setText(StringUtils.getString(R.string.xueyang_qingduqueyang));
        mBinding.tv9.setText(StringUtils.getString(R.string.xueyang_70_spo2_80));
        mBinding.tv10.setText(StringUtils.getString(R.string.xueyang_zhongduqueyang));
        mBinding.tv11.setText(StringUtils.getString(R.string.xueyang_spo2_70));
        mBinding.tv12.setText(StringUtils.getString(R.string.xueyang_zhongduque));

        // Back calls finish(); onClickMenu is left empty, so a menu tap has no effect.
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
