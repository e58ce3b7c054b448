/*
 * Fills a reference screen with a title bar, a heading and six rows. Each row pairs a numeric
 * range, from 12-20 up to 45-55 followed by a shared unit string, with a label string. All text
 * except the ranges comes from string resources, and the title bar's back action closes the
 * screen.
 */
package com.tormeria.da.view.health.breathe;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityBreatheinfoBinding;
import com.tormeria.da.util.StringUtils;

public class BreatheInfoActivity extends BaseActivity<BaseViewModel, ActivityBreatheinfoBinding> {
    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0628_liu_1));

        mBinding.tvTitle.setText(StringUtils.getString(R.string.tip_21_0630_liu_3));

        // Each odd-numbered view holds a range, and the even-numbered view after it holds that
        // range's label; the ranges are fixed literals, not read from data.
        mBinding.tv1.setText("12-20 " + StringUtils.getString(R.string.qinyou_cifenzhong));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0630_liu_4));
        mBinding.tv3.setText("21-27 " + StringUtils.getString(R.string.qinyou_cifenzhong));
        mBinding.tv4.setText(StringUtils.getString(R.string.xinlv_reshenfangsong));
        mBinding.tv5.setText("28-32 " + StringUtils.getString(R.string.qinyou_cifenzhong));
        mBinding.tv6.setText(StringUtils.getString(R.string.xinlv_ranshaozhifang));
        mBinding.tv7.setText("33-39 " + StringUtils.getString(R.string.qinyou_cifenzhong));
        mBinding.tv8.setText(StringUtils.getString(R.string.xinlv_xinfeiduanlian));
        mBinding.tv9.setText("40-44 " + StringUtils.getString(R.string.qinyou_cifenzhong));
        mBinding.tv10.setText(StringUtils.getString(R.string.xinlv_nailiqianghua));
        mBinding.tv11.setText("45-55 " + StringUtils.getString(R.string.qinyou_cifenzhong));
        mBinding.tv12.setText(StringUtils.getString(R.string.xinlv_jixianduanlian));

        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                // finishAfterTransition closes the activity after running any shared-element
                // return transition.
                finishAfterTransition();
            }
        });
    }
}
