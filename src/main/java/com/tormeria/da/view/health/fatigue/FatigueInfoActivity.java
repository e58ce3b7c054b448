/*
 * Shows a static reference page for fatigue levels. initViews sets the title and a transparent
 * status bar, fills the reference heading and the four level labels (relaxed, normal, moderate,
 * high) from string resources, and closes the page when back is pressed.
 */
package com.tormeria.da.view.health.fatigue;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityFatigueinfoBinding;
import com.tormeria.da.util.StringUtils;

public class FatigueInfoActivity extends BaseActivity<BaseViewModel, ActivityFatigueinfoBinding> {

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.home_pilaodu));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));

        mBinding.tv4.setText(StringUtils.getString(R.string.pilao_pilaoducankaozhi));
        mBinding.tv5.setText(StringUtils.getString(R.string.pilao_qingsong));
        mBinding.tv6.setText(StringUtils.getString(R.string.home_zhengchang));
        mBinding.tv7.setText(StringUtils.getString(R.string.pilao_zhongdeng));
        mBinding.tv8.setText(StringUtils.getString(R.string.pilao_piangao));

        // Only back has an action; the menu callback does nothing.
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
