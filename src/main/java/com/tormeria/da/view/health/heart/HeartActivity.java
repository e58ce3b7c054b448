/*
 * Shows a heart rate screen whose body is a ViewPager2 holding a single HeartRateMeasureFragment,
 * with swiping turned off. The title bar's menu action shares a snapshot of the scroll view. That
 * action first stores the bitmap in the static MyApp.mShareBitmap, then checks file permission. On
 * grant it opens ShareActivity2 with the title in a bundle; on denial it shows a permission tip
 * dialog.
 */
package com.tormeria.da.view.health.heart;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityHeartBinding;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.da.view.health.ShareActivity2;

public class HeartActivity extends BaseActivity<BaseViewModel, ActivityHeartBinding> {

    /**
     * Backs the adapter: createFragment returns the instance stored at that position rather than
     * building a new one.
     */
    private Fragment[] fragments;

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.heart_rate));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.white));

        // Only one page exists, so getItemCount returns 1 and position is always 0.
        fragments = new Fragment[1];
        fragments[0] = new HeartRateMeasureFragment();

        mBinding.viewPage.setOffscreenPageLimit(1);
        // Turns off user swiping; pages could only change from code.
        mBinding.viewPage.setUserInputEnabled(false);
        mBinding.viewPage.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });

        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                // Finishes through finishAfterTransition, so any shared element return transition
                // plays before the activity closes.
                finishAfterTransition();
            }

            @Override
            public void onClickMenu() {
                // The snapshot is taken at tap time, before the permission check, so it is stored
                // even when permission is later denied.
                MyApp.mShareBitmap = getShareBitmap();
                share();
            }
        });
    }

    private void share(){
        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                Bundle bundle = new Bundle();
                bundle.putString("title",StringUtils.getString(R.string.heart_rate));

                // The bundle carries only the title; the image travels through MyApp.mShareBitmap
                // instead.
                Navigator.INSTANCE.start(context, ShareActivity2.class,bundle);
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(context, null);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    public Bitmap getShareBitmap() {
        // Passes the scroll view to ImageUtils to produce the image that share() hands over.
        return ImageUtils.getNestedScrollViewBitmap(mBinding.scrollView);
    }
}
