/*
 * Lets the user edit a card name prefilled from the nickName extra and returns it to the caller
 * through setResult. An empty name is refused with a toast and the screen stays open.
 */
package com.tormeria.da.view.device;

import android.content.Intent;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityEditCardNameBinding;
import com.tormeria.da.util.StringUtils;

public class EditCardNameActivity extends BaseActivity<BaseViewModel, ActivityEditCardNameBinding> {

    @Override
    protected void initData() {
        super.initData();

        setStatusBarColor(false);

        mBinding.setTitle("编辑卡名");
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setMenuText("保存");

        try {
            String nickName = getIntent().getStringExtra("nickName");
            mBinding.etName.setText(nickName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        initListener();
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickMenu() {
                // Only a zero-length name is refused, so a name of spaces alone is accepted.
                if (mBinding.etName.getText().length() == 0) {
                    ToastUtils.showToast(StringUtils.getString(R.string.tip9));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("result", mBinding.etName.getText().toString());
                    // The caller receives the text under the result key with RESULT_OK. Leaving
                    // through back finishes without calling setResult.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onClickBack() {
                finish();
            }
        });
    }
}
