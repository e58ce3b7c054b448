/*
 * Edits a nickname: the field starts with the "nickName" extra, the title-bar menu returns the
 * text as "result" unless it is empty, and back closes without a result.
 */
package com.tormeria.da.view.user.user;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.NoViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivitySetnicknameBinding;

/**
 * 设置用户昵称
 */
public class SetNickNameActivity extends BaseActivity<NoViewModel, ActivitySetnicknameBinding> {
    private String nickName;

    @Override
    public void initViews() {
        nickName = getIntent().getStringExtra("nickName");

        mBinding.etName.setText(nickName);
        mBinding.topBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                // Empty text shows a toast and keeps the screen open; text of only spaces is not
                // empty, so it passes this check.
                if (TextUtils.isEmpty(mBinding.etName.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.tip9));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result", mBinding.etName.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


}
