/*
 * A report screen that fills its title, prompt, six radio options and commit button from string
 * resources. The back arrow acts like the system back action. Commit shows a long toast and closes
 * the screen without reading which option is checked.
 */
package com.tormeria.da.over;

import android.widget.Toast;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityJuBaoBinding;
import com.tormeria.da.util.StringUtils;

/**
 * 举报页面
 */
public class JuBaoActivity extends BaseActivity<BaseViewModel, ActivityJuBaoBinding> {

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_22_0212_01));
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_22_0212_02));
        mBinding.rb1.setText(StringUtils.getString(R.string.tip_22_0212_03));
        mBinding.rb2.setText(StringUtils.getString(R.string.tip_22_0212_04));
        mBinding.rb3.setText(StringUtils.getString(R.string.tip_22_0212_05));
        mBinding.rb4.setText(StringUtils.getString(R.string.tip_22_0212_06));
        mBinding.rb5.setText(StringUtils.getString(R.string.tip_22_0212_07));
        mBinding.rb6.setText(StringUtils.getString(R.string.tip_22_0212_08));

        mBinding.btCommit.setText(StringUtils.getString(R.string.tip_22_0212_10));

        // Routes the title bar's back arrow through onBackPressed so it behaves the same as the
        // hardware back key.
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        // Only confirms and finishes; the checked radio button is not read here.
        mBinding.btCommit.setOnClickListener(v -> {
            Toast.makeText(this, StringUtils.getString(R.string.tip_22_0212_09), Toast.LENGTH_LONG).show();
            finish();
        });



    }
}
