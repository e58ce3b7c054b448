/*
 * Fills a static information screen: a title and three groups of five text views, with every text
 * taken from string resources through StringUtils. The title bar's back action closes the activity
 * with its exit transition, and its menu action does nothing.
 */
package com.tormeria.da.view.health.bloodPressure;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityBloodpressureinfoBinding;
import com.tormeria.da.util.StringUtils;

public class BloodPressureInfoActivity extends BaseActivity<BaseViewModel, ActivityBloodpressureinfoBinding> {

    /**
     * In each group the second and fourth views use the same two strings, so changing one of those
     * resources changes all three groups.
     */
    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.home_xueya));

        mBinding.tv5.setText(StringUtils.getString(R.string.xueya_zhengchangxueyacankaizhi));
        mBinding.tv6.setText(StringUtils.getString(R.string.xueya_shousuoya));
        mBinding.tv7.setText(StringUtils.getString(R.string.xueya_90_139));
        mBinding.tv8.setText(StringUtils.getString(R.string.xueya_shuzhangya));
        mBinding.tv9.setText(StringUtils.getString(R.string.xueya_60_89));

        mBinding.tv10.setText(StringUtils.getString(R.string.xueya_gaoxueyacankaizhi));
        mBinding.tv11.setText(StringUtils.getString(R.string.xueya_shousuoya));
        mBinding.tv12.setText(StringUtils.getString(R.string.xueya_tip1));
        mBinding.tv13.setText(StringUtils.getString(R.string.xueya_shuzhangya));
        mBinding.tv14.setText(StringUtils.getString(R.string.xueya_tip2));


        mBinding.tv15.setText(StringUtils.getString(R.string.xueya_dixueyacankaizhi));
        mBinding.tv16.setText(StringUtils.getString(R.string.xueya_shousuoya));
        mBinding.tv17.setText(StringUtils.getString(R.string.xueya_tip3));
        mBinding.tv18.setText(StringUtils.getString(R.string.xueya_shuzhangya));
        mBinding.tv19.setText(StringUtils.getString(R.string.xueya_tip4));

        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                // finishAfterTransition lets a shared-element return transition run before the
                // activity closes, if one was set up.
                finishAfterTransition();
            }

            @Override
            public void onClickMenu() {
            }
        });

    }
}
