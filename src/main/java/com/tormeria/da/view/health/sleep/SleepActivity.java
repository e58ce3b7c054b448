/*
 * Hosts a sleep screen whose four pages (day, week, month and year) sit in a ViewPager2 and are
 * switched only through tabs. initViews builds the fragments and wires the adapter, tab mediator
 * and title bar, then registers a single page callback that resizes the pager to the shown page's
 * measured height. The menu button captures the scroll view as a bitmap into MyApp.mShareBitmap
 * and, once file permission is granted, opens ShareActivity2. setTimeTip is a static helper that
 * splits a minute total into hour and minute views.
 */
package com.tormeria.da.view.health.sleep;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivitySleepBinding;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.da.view.health.ShareActivity2;

public class SleepActivity extends BaseActivity<BaseViewModel, ActivitySleepBinding> {
    /**
     * Pre-built pages indexed by tab position; the adapter hands these out, and the page callback
     * falls back to them when the fragment manager has no tagged instance.
     */
    private Fragment[] fragments;
    /**
     * Ensures the page callback is registered only once, even though updatePagerHeightForChild is
     * called at start-up and on every tab selection.
     */
    private boolean pageCallbackRegistered;

    // Shows a total in minutes as hours (hidden when zero) and remaining minutes
    public static void setTimeTip(int sumTime, TextView valueTV, TextView unitTV, TextView valueTV2) {
       // A zero total shows "--" in both value views and forces the hour views visible again,
       // since an earlier non-zero call may have hidden them.
       if(sumTime==0){
           valueTV.setVisibility(View.VISIBLE);
            valueTV.setText("--");
           unitTV.setVisibility(View.VISIBLE);
            valueTV2.setText("--");
       }else {
           // Example: 135 gives h = 2 and minutes 15; 45 gives h = 0, so the hour value and unit
           // are hidden and only "45" shows.
           int h = sumTime / 60;
           if (h == 0) {
               valueTV.setVisibility(View.GONE);
               unitTV.setVisibility(View.GONE);
           } else {
               valueTV.setVisibility(View.VISIBLE);
               unitTV.setVisibility(View.VISIBLE);
               valueTV.setText(String.valueOf(h));
           }
           valueTV2.setText(String.valueOf(sumTime % 60));
       }
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.shuimian));

        // The array order sets the tab order: index 0 is the day page, then week, month and year
        // from SleepNormalFragment with their period key.
        fragments = new Fragment[4];
        fragments[0] = new SleepDayFragment();
        fragments[1] = SleepNormalFragment.newInstance("week");
        fragments[2] = SleepNormalFragment.newInstance("month");
        fragments[3] = SleepNormalFragment.newInstance("year");

        //让所有页面都保留
        mBinding.viewPage.setOffscreenPageLimit(4);
        //禁止滑动
        mBinding.viewPage.setUserInputEnabled(false);
        mBinding.viewPage.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the pre-built instance; the page callback looks up the fragment actually
                // attached for the page shown.
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });
        // The flags turn on autoRefresh, so tabs are rebuilt when adapter data changes, and turn
        // off smoothScroll, so a tab tap jumps straight to its page; with swiping disabled, tabs
        // are the only way to change page.
        TabLayoutMediator mediator = new TabLayoutMediator(mBinding.tabLayout,
                mBinding.viewPage,
                true,
                false,
                (tab, position) -> {
                    switch (position) {
                        case 0:
                            tab.setCustomView(createItemView(R.string.pilao_ri));
                            break;
                        case 1:
                            tab.setCustomView(createItemView(R.string.pilao_zhou));
                            break;
                        case 2:
                            tab.setCustomView(createItemView(R.string.pilao_yue));
                            break;
                        case 3:
                            tab.setCustomView(createItemView(R.string.pilao_nian));
                            break;
                    }

                });
        mediator.attach();
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Selecting a tab only makes sure the resize callback exists; the resize itself
            // happens in onPageSelected.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //0:日 1：周 2月：3年
                updatePagerHeightForChild();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A transparent ripple colour removes the press ripple from the tabs.
        mBinding.tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transparent)));

        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finishAfterTransition();
            }

            @Override
            public void onClickMenu() {
                // The bitmap is stored before share() runs, so the static field is set whether or
                // not permission is later granted.
                MyApp.mShareBitmap = getShareBitmap();
                share();
            }
        });
        // Registers the page callback at start-up; later calls from tab selection return early.
        updatePagerHeightForChild();
    }

    /**
     * text is a string resource id; each tab gets a centred, full-size label with its own
     * background drawable.
     */
    private View createItemView(int text) {
        TextView textView = new TextView(this);
        // The label fills the whole tab.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextSize(16);
        textView.setTextColor(ContextCompat.getColor(this, R.color.textBlack));
        textView.setBackgroundResource(R.drawable.selector_detail_item);
        return textView;
    }

    @Override
    public void loadData() {
        super.loadData();

    }

    private void share() {
        // Opening ShareActivity2 waits for file permission; on denial a tip dialog is shown
        // instead and no navigation happens.
        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                Bundle bundle = new Bundle();
                bundle.putString("title",StringUtils.getString(R.string.shuimian));
                Navigator.INSTANCE.start(context, ShareActivity2.class, bundle);
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(context, null);
            }
        });
    }

    public Bitmap getShareBitmap(){
        return ImageUtils.getScrollViewBitmap(mBinding.mScrollView);
    }

    /**
     * Registers, once, a callback that sizes the pager to the selected fragment's content height. A page
     * whose view is not created yet is skipped.
     */
    private void updatePagerHeightForChild() {
        if (pageCallbackRegistered) {
            return;
        }
        pageCallbackRegistered = true;
        mBinding.viewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Looking up the tag "f" plus position finds the instance FragmentStateAdapter
                // actually attached, which can differ from the array entry after the activity is
                // recreated; the array entry is the fallback.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + position);
                View view = (fragment != null ? fragment : fragments[position]).getView();
                if (view != null) {
                    updatePagerHeightForChild(view, mBinding.viewPage);
                }
            }

            private void updatePagerHeightForChild(View view, ViewPager2 pager) {
                // Posted so the measure runs after layout, when the page has a real width to
                // measure against.
                view.post(() -> {
                    // Exact width with unspecified height makes the page report its full content
                    // height rather than the pager's current height.
                    view.measure(
                            View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    );
                    // Layout params are reset only when the height changes, avoiding a relayout
                    // each time the same page height is measured.
                    if (pager.getLayoutParams().height != view.getMeasuredHeight()) {
                        ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
                        layoutParams.height = view.getMeasuredHeight();
                        pager.setLayoutParams(layoutParams);
                    }
                });
            }
        });
    }
}
