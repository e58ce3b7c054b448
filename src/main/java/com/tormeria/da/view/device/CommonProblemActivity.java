/*
 * Screen whose code here only closes it when the title bar's back button is pressed; the menu
 * callback does nothing.
 */
package com.tormeria.da.view.device;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.databinding.ActivityCommonProblemBinding;

public class CommonProblemActivity extends BaseActivity<BaseViewModel, ActivityCommonProblemBinding> {
    
    
    @Override
    protected void initData() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                CommonProblemActivity.this.finish();
            }
    
            @Override
            public void onClickMenu() {
    
            }
        });
    }
}
