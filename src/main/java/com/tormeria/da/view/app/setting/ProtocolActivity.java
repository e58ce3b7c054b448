/*
 * Settings sub-screen with two text links, each opening WebActivity on a fixed page under a
 * localized title: one for the user agreement and one for the privacy policy. The top bar's back
 * action closes the screen.
 */
package com.tormeria.da.view.app.setting;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.NoViewModel;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityProtocolBinding;
import com.tormeria.da.h5.WebActivity;

public class ProtocolActivity extends BaseActivity<NoViewModel, ActivityProtocolBinding> {

    @Override
    public void initViews() {

        mBinding.topBar.setCallBack(this::finish);

        mBinding.tvUser.setOnClickListener(view -> {
            WebActivity.openByUrl(this, getString(R.string.protocol_yonghuxieyi), "https://legal.example/user_agreement.html");
        });
        mBinding.tvPrivacy.setOnClickListener(view -> {
            WebActivity.openByUrl(this, getString(R.string.protocol_yinsizhengce), "https://legal.example/privacy_policy.html");
        });

    }

}
