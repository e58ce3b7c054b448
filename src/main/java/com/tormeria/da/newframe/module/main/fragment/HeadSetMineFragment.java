/*
 * Fills the headset section's personal page with the stored user's nickname, ID and avatar, and
 * turns taps on its rows into screen launches through Navigator. initViews sets the labels and
 * sends six views to onViewClicked. onResume reloads the user and opens a tracking span under
 * PAGE_EAR_MINE, and onPause closes that span, so the two calls must stay paired.
 */
package com.tormeria.da.newframe.module.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentMineHeadsetBinding;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.module.login.ui.LoginActivity;
import com.tormeria.da.newframe.module.main.activity.HeadSetUserSettingActivity;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.help.EditHelpActivity;
import com.tormeria.da.view.app.setting.AboutActivity;
import com.tormeria.da.view.user.user.UserInfoActivity;

public class HeadSetMineFragment extends BaseFragment<BaseViewModel, FragmentMineHeadsetBinding> {

    private static final String TAG = "HeadSetMineFragment";

    /**
     * Runs once the binding exists. The row labels come from string resources through StringUtils,
     * and all six click targets share one handler that dispatches on the view id.
     */
    @Override
    public void initViews() {
        LogUtils.i(TAG, "initViews");

        mBinding.tv9.setText(StringUtils.getString(R.string.tip_21_0116_6));
        mBinding.tv10.setText(StringUtils.getString(R.string.setting_shezhi));
        mBinding.tv11.setText(StringUtils.getString(R.string.help_feedback));
        mBinding.tv13.setText(StringUtils.getString(R.string.setting_guanyu));

        mBinding.llSetting.setOnClickListener(this::onViewClicked);
        mBinding.ivAvatar.setOnClickListener(this::onViewClicked);
        mBinding.tvName.setOnClickListener(this::onViewClicked);
        mBinding.llUser.setOnClickListener(this::onViewClicked);
        mBinding.llIssue.setOnClickListener(this::onViewClicked);
        mBinding.llAbout.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i(TAG, "onResume");
        // Called on every resume, so a nickname or avatar changed on another screen shows when the
        // user returns.
        showUserView();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_EAR_MINE);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_EAR_MINE);
    }

    private void showUserView() {
        UserModel user = UserDao.getUser();
        // With no stored user nothing is written, and the name, ID and avatar keep whatever they
        // showed before.
        if (user != null) {
            mBinding.tvName.setText(user.getNickname());
            // The label is the uid with "ID：" in front of it, using a full-width colon.
            mBinding.tvId.setText("ID：" + user.getUid());
            ImageUtil.load(getActivity(), user.getAvatar(), mBinding.ivAvatar);
        }
    }

    public void onViewClicked(View view) {
        // The isFromEar flag reaches only two screens: the user row when logged in, and the help
        // row. The avatar and name open the same user info screen without the flag.
        Bundle param = new Bundle();
        param.putBoolean("isFromEar", true);
        switch (view.getId()) {
            case R.id.ivAvatar:
            case R.id.tvName:
                // The avatar and name need a login; without one they open the login screen instead
                // of the profile.
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(getActivity(), LoginActivity.class);
                } else {
                    Navigator.INSTANCE.start(getActivity(), UserInfoActivity.class);
                }
                break;
            case R.id.ll_setting:
                // Settings and about open whether or not the user is logged in.
                Navigator.INSTANCE.start(getActivity(), HeadSetUserSettingActivity.class);
                break;
            case R.id.ll_user:
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(getActivity(), LoginActivity.class);
                } else {
                    Navigator.INSTANCE.start(getActivity(), UserInfoActivity.class, param);
                }
                break;
            case R.id.ll_issue:
                Navigator.INSTANCE.start(getActivity(), EditHelpActivity.class, param);

                break;
            case R.id.ll_about:
                Navigator.INSTANCE.start(getActivity(), AboutActivity.class);
                break;
            default:
                break;
        }
    }
}
