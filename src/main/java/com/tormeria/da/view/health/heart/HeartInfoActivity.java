/*
 * Screen that sets its title bar and fills fixed text rows from string resources, with no data
 * loading. The title bar's back action closes the activity, and its menu action does nothing.
 * BaseViewModel appears only as the type parameter, and the screen uses no model of its own.
 */
package com.tormeria.da.view.health.heart;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityHeartinfoBinding;
import com.tormeria.da.util.StringUtils;

public class HeartInfoActivity extends BaseActivity<BaseViewModel, ActivityHeartinfoBinding> {
    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.home_xinlv));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        // Labels tv8 to tv20 are set one by one in code from their resources, so any new row needs
        // its own line here.
        mBinding.tv8.setText(StringUtils.getString(R.string.xinlv_jingxi_xinlv));
        mBinding.tv9.setText(StringUtils.getString(R.string.xinlv_jingxixinlv_60_80));
        mBinding.tv10.setText(StringUtils.getString(R.string.xinlv_yundong_xinlv));
        mBinding.tv11.setText(StringUtils.getString(R.string.xinlv_tip1));
        mBinding.tv12.setText(StringUtils.getString(R.string.xinlv_reshenfangsong));
        mBinding.tv13.setText(StringUtils.getString(R.string.xinlv_tip2));
        mBinding.tv14.setText(StringUtils.getString(R.string.xinlv_ranshaozhifang));
        mBinding.tv15.setText(StringUtils.getString(R.string.xinlv_tip3));
        mBinding.tv16.setText(StringUtils.getString(R.string.xinlv_xinfeiduanlian));
        mBinding.tv17.setText(StringUtils.getString(R.string.xinlv_tip4));
        mBinding.tv18.setText(StringUtils.getString(R.string.xinlv_nailiqianghua));
        mBinding.tv19.setText(StringUtils.getString(R.string.xinlv_tip5));
        mBinding.tv20.setText(StringUtils.getString(R.string.xinlv_jixianduanlian));

        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                // Back finishes the activity and returns nothing to the caller.
                finish();
            }

            @Override
            public void onClickMenu() {

            }

        });
    }
}
