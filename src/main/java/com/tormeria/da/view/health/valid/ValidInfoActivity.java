/*
 * Shows a fixed information screen, opened from ValidActivity's expand button: it sets the title
 * bar, fills four text views with fixed tip strings and closes when back is pressed.
 */
package com.tormeria.da.view.health.valid;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityValidinfoBinding;
import com.tormeria.da.util.StringUtils;

public class ValidInfoActivity extends BaseActivity<BaseViewModel, ActivityValidinfoBinding> {

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.youxiaohuodong));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        mBinding.tv1.setText(StringUtils.getString(R.string.youxiaohuodong_tip1));
        mBinding.tv2.setText(StringUtils.getString(R.string.youxiaohuodong_tip2));
        mBinding.tv3.setText(StringUtils.getString(R.string.youxiaohuodong_tip3));
        mBinding.tv4.setText(StringUtils.getString(R.string.youxiaohuodong_tip4));

        // Only back is handled, and unlike ValidActivity it closes with plain finish(), without an
        // exit transition.
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }
        });
    }
}
