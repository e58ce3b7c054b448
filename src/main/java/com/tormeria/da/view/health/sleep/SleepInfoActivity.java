/*
 * Shows a fixed sleep information screen. It titles the top bar, sets the status bar colour from a
 * resource and fills thirteen text views, tv7 to tv19, with tip strings, with no data loading.
 */
package com.tormeria.da.view.health.sleep;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivitySleepinfoBinding;
import com.tormeria.da.util.StringUtils;

public class SleepInfoActivity extends BaseActivity<BaseViewModel, ActivitySleepinfoBinding> {

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.shuimian));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));

        mBinding.tv7.setText(StringUtils.getString(R.string.shuimian_tip1));
        mBinding.tv8.setText(StringUtils.getString(R.string.shuimian_tip2));
        mBinding.tv9.setText(StringUtils.getString(R.string.shuimian_tip8));

        mBinding.tv10.setText(StringUtils.getString(R.string.shuimian_tip3));
        mBinding.tv11.setText(StringUtils.getString(R.string.shuimian_tip9));
        mBinding.tv12.setText(StringUtils.getString(R.string.shuimian_tip4));
        mBinding.tv13.setText(StringUtils.getString(R.string.shuimian_tip10));
        mBinding.tv14.setText(StringUtils.getString(R.string.shuimian_tip5));
        mBinding.tv15.setText(StringUtils.getString(R.string.shuimian_tip11));
        mBinding.tv16.setText(StringUtils.getString(R.string.shuimian_tip6));
        mBinding.tv17.setText(StringUtils.getString(R.string.shuimian_tip12));
        mBinding.tv18.setText(StringUtils.getString(R.string.shuimian_tip7));
        mBinding.tv19.setText(StringUtils.getString(R.string.shuimian_tip13));

        // The top bar's back action only finishes the activity, returning to whichever screen
        // opened it.
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }
        });
    }
}
