/*
 * Lets the logged-in user pick between two device kinds. It shows the stored avatar and nickname
 * above two animated GIF cards. Tapping cl1 stores headset mode as false and opens MainActivity,
 * and tapping cl2 stores it as true and opens HeadsetActivity; each tap logs its choice event
 * first and then finishes this screen.
 */
package com.tormeria.da.view.app;

import android.content.Intent;

import com.bumptech.glide.Glide;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.NoViewModel;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivitySelectBusinessBinding;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.newframe.module.main.activity.HeadsetActivity;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.MainActivity;

public class SelectBusinessActivity extends BaseActivity<NoViewModel, ActivitySelectBusinessBinding> {

    @Override
    public void initViews() {
        UserModel loginUser = UserDao.getUser();
        // With no stored user, only the tip6 name is shown; the GIFs and click listeners are
        // skipped, so neither card responds.
        if (loginUser == null) {
            mBinding.tvUserName.setText(StringUtils.getString(R.string.tip6));
            return;
        }
        ImageUtil.load(this, loginUser.getAvatar(), mBinding.ivAvatar);
        mBinding.tvUserName.setText(loginUser.getNickname());
        // Glide is bound to this activity, so these loads are tied to this activity's
        // lifecycle.
        Glide.with(this).load(R.drawable.gif_chosewatch_and).into(mBinding.ivSelectWatchBg);
        Glide.with(this).load(R.drawable.gif_choseearphone_and).into(mBinding.ivSelectHeadphoneBg);
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported in onResume and onPause, so each visible period forms
        // one pair.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_SELECT_DEVICE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_SELECT_DEVICE);
    }

    public void initListener() {
        mBinding.cl1.setOnClickListener(v -> {
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_SELECT_DEVICE);
            // The headset flag is written before the next screen starts, so the choice is already
            // stored when that screen opens.
            AppConfigManager.setHeadset(false);
            startActivity(new Intent(SelectBusinessActivity.this, MainActivity.class));
            // Finishing removes this chooser from the back stack, so pressing back from the chosen
            // screen does not return here.
            finish();
        });

        mBinding.cl2.setOnClickListener(v -> {
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_SELECT_EAR);
            AppConfigManager.setHeadset(true);
            startActivity(new Intent(SelectBusinessActivity.this, HeadsetActivity.class));
            finish();
        });
    }
}
