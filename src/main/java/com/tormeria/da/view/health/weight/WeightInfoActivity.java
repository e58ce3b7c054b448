/*
 * Static explanation screen reached from the weight page's expand button. It sets the title, then
 * fills fifteen fixed text views from string resources, and wires the title bar so that back
 * closes the screen while the menu does nothing.
 */
package com.tormeria.da.view.health.weight;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityWeightinfoBinding;
import com.tormeria.da.util.StringUtils;

/**
 * 体重说明
 */
public class WeightInfoActivity extends BaseActivity<BaseViewModel, ActivityWeightinfoBinding> {

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.home_tizhong));
        // Uses the same status bar colour resource as WeightActivity.
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));

        // Each text view gets a fixed string resource, so what the screen says and its order come
        // entirely from the layout and string resources.
        mBinding.tv1.setText(StringUtils.getString(R.string.tizhong_tizhongzhishu_bmi));
        mBinding.tv2.setText(StringUtils.getString(R.string.tizhong_bmi_kg));
        mBinding.tv3.setText(StringUtils.getString(R.string.tizhong_bmicankaozhi));
        mBinding.tv4.setText(StringUtils.getString(R.string.tizhong_tip1));
        mBinding.tv5.setText(StringUtils.getString(R.string.tizhong_pianshou));
        mBinding.tv6.setText(StringUtils.getString(R.string.tizhong_tip2));
        mBinding.tv7.setText(StringUtils.getString(R.string.xueyang_zhengchang));
        mBinding.tv8.setText(StringUtils.getString(R.string.tizhong_tip3));
        mBinding.tv9.setText(StringUtils.getString(R.string.tizhong_pianpang));
        mBinding.tv10.setText(StringUtils.getString(R.string.tizhong_tip4));
        mBinding.tv11.setText(StringUtils.getString(R.string.tizhong_feipang));
        mBinding.tv12.setText(StringUtils.getString(R.string.tizhong_tip5));
        mBinding.tv13.setText(StringUtils.getString(R.string.tizhong_zhongdufeipang));
        mBinding.tv14.setText(StringUtils.getString(R.string.tizhong_tip6));
        mBinding.tv15.setText(StringUtils.getString(R.string.tizhong_jizhongdufeipang));

        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                // Closes with a plain finish, without the exit transition that WeightActivity
                // plays on back.
                finish();
            }

            @Override
            public void onClickMenu() {

            }
        });

    }
}
