/*
 * Shows a fixed explanation screen: the title bar gets its title and a transparent status bar, and
 * the text views are filled in order, with band labels alternating with their tips. Back closes
 * the activity, and the menu button does nothing.
 */
package com.tormeria.da.view.health.immunity;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityImmunityinfoBinding;
import com.tormeria.da.util.StringUtils;

public class ImmunityInfoActivity extends BaseActivity<BaseViewModel, ActivityImmunityinfoBinding> {

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.mianyili));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));

        mBinding.tv4.setText(StringUtils.getString(R.string.mianyili_tip0));
        mBinding.tv5.setText(StringUtils.getString(R.string.mianyili_tip1));
        mBinding.tv6.setText(StringUtils.getString(R.string.mianyili_piandi));
        mBinding.tv7.setText(StringUtils.getString(R.string.mianyili_tip2));
        mBinding.tv8.setText(StringUtils.getString(R.string.mianyili_zhengchang));
        mBinding.tv9.setText(StringUtils.getString(R.string.mianyili_tip3));
        mBinding.tv10.setText(StringUtils.getString(R.string.mianyili_piangao));
        mBinding.tv11.setText(StringUtils.getString(R.string.mianyili_tip4));
        mBinding.tv12.setText(StringUtils.getString(R.string.mianyili_shenqianglizhuang));
        mBinding.tv13.setText(StringUtils.getString(R.string.mianyili_tip5));
        mBinding.tv14.setText(StringUtils.getString(R.string.mianyili_baidubuqin));

        // The title bar reports presses of its back and menu buttons here; only back has an
        // action.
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
