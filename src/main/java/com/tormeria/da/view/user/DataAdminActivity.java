/*
 * Builds a screen whose content is entirely static. initViews fills the top bar title and every
 * label from string resources through StringUtils, colours the status bar and wires the top bar
 * callbacks. No data is loaded or observed here.
 */
package com.tormeria.da.view.user;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityDataadminBinding;
import com.tormeria.da.util.StringUtils;

public class DataAdminActivity extends BaseActivity<BaseViewModel, ActivityDataadminBinding> {


    @Override
    protected void initViews() {
        // Each label's text comes from a string resource that StringUtils.getString resolves when
        // initViews runs.
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.dataadmin_shujuguanli));
        mBinding.tv1.setText(StringUtils.getString(R.string.dataadmin_zidongtongbushuju));
        mBinding.tv2.setText(StringUtils.getString(R.string.dataadmin_shoudongtongbushuju));
        mBinding.tv3.setText(StringUtils.getString(R.string.dataadmin_shangcitongbushijian));
        mBinding.tv4.setText(StringUtils.getString(R.string.dataadmin_tip1));
        mBinding.tvSync.setText(StringUtils.getString(R.string.dataadmin_tongbu));
        // All seven platform labels get the same resource text unconditionally. Nothing here
        // checks any per-platform state, so they read the same for every user.
        mBinding.tvWechat.setText(StringUtils.getString(R.string.dataadmin_yibangding));
        mBinding.tvQq.setText(StringUtils.getString(R.string.dataadmin_yibangding));
        mBinding.tvAlipay.setText(StringUtils.getString(R.string.dataadmin_yibangding));
        mBinding.tvFacebook.setText(StringUtils.getString(R.string.dataadmin_yibangding));
        mBinding.tvWhatsApp.setText(StringUtils.getString(R.string.dataadmin_yibangding));
        mBinding.tvTwitter.setText(StringUtils.getString(R.string.dataadmin_yibangding));
        mBinding.tvLine.setText(StringUtils.getString(R.string.dataadmin_yibangding));


        // The status bar takes R.color.bg, resolved through getResources().
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                // Back closes the activity. Menu taps do nothing because onClickMenu is empty.
                finish();
            }

            @Override
            public void onClickMenu() {

            }
        });
    }
}
