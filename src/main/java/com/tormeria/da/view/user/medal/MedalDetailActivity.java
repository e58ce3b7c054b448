package com.tormeria.da.view.user.medal;

import android.graphics.drawable.Drawable;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.entity.mine.MedalModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityMedaldetailBinding;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.MedalUtils;
import com.tormeria.da.util.StringUtils;

/**
 * One medal, large, named in the title bar, with whether it has been earned. The medal comes in
 * the "MedalListBean" extra.
 */
public class MedalDetailActivity extends BaseActivity<BaseViewModel, ActivityMedaldetailBinding> {

    private MedalModel.MedalListBean medal;

    @Override
    protected void initData() {
        medal = (MedalModel.MedalListBean) getIntent().getSerializableExtra("MedalListBean");
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0116_4));
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
            }
        });
        if (medal == null) return;
        mBinding.mTopBar.setTitle(medal.getMedalName());
        // Known ids use the bundled earned or greyed icon; other ids load the medal's image.
        Drawable drawable = medal.getMedalId() == null ? null : MedalUtils.getMedalDrawable(context, medal);
        if (drawable != null) {
            mBinding.ivImage.setImageDrawable(drawable);
        } else {
            ImageUtil.load(context, medal.getMedalImage(), mBinding.ivImage);
            mBinding.ivImage.setAlpha(medal.isIsObtain() ? 1f : 0.4f);
        }
        mBinding.tvStatus.setText(StringUtils.getString(medal.isIsObtain() ? R.string.tip_21_0116_9 : R.string.s3_medal_not_obtained));
    }
}
