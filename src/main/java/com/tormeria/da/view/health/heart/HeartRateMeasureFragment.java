/*
 * Hosts the heart-rate screen as day, week, month and year tabs over a ViewPager2. initViews
 * builds the four pages once, hands them to a FragmentStateAdapter and a TabLayoutMediator with
 * custom text tabs, and resizes the pager to the selected page's content height whenever a tab is
 * selected. Page start and end are reported to PageEventManager in onResume and onPause.
 */
package com.tormeria.da.view.health.heart;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentHeartRateMeasureBinding;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;

import java.util.ArrayList;
import java.util.List;

public class HeartRateMeasureFragment extends BaseFragment<BaseViewModel, FragmentHeartRateMeasureBinding> {

    private static final String TAG = "HeartRateMeasureFragment";

    public static final String TYPE_DAY = "day";
    public static final String TYPE_WEEK = "week";
    public static final String TYPE_MONTH = "month";
    public static final String TYPE_YEAR = "year";

    /**
     * The page instances in tab order; the adapter returns them and the height code reads their
     * views, so the order must match the tab switch below.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();


    @Override
    public void initViews() {
        mFragmentList.add(new HeartDayNewFragment());
        mFragmentList.add(HeartNormalNewFragment.newInstance(TYPE_WEEK));
        mFragmentList.add(HeartNormalNewFragment.newInstance(TYPE_MONTH));
        mFragmentList.add(HeartNormalNewFragment.newInstance(TYPE_YEAR));

        // Keeps all four pages alive off screen, so each keeps its loaded data and its view stays
        // available for measuring.
        mBinding.viewPage.setOffscreenPageLimit(mFragmentList.size());
        mBinding.viewPage.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the pre-built instance rather than a new one, so
                // updatePagerHeightForChild can reach the same page's view.
                return mFragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return mFragmentList.size();
            }
        });

        // The flags are autoRefresh true and smoothScroll false, so a tab tap jumps straight to
        // its page.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true, false, (tab, position) -> {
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
        }).attach();

        // A transparent ripple leaves each tab's feedback to the selector background of its custom
        // view.
        mBinding.tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.transparent)));
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updatePagerHeightForChild();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs once at start; if the selected page has no view yet, the height stays as is until a
        // tab is selected.
        updatePagerHeightForChild();
    }

    private View createItemView(int resId) {
        TextView tvTitle = new TextView(mContext);
        // MATCH_PARENT lets the selector background fill the whole tab.
        tvTitle.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setText(resId);
        tvTitle.setTextSize(16);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.textBlack));
        tvTitle.setBackgroundResource(R.drawable.selector_detail_item);
        return tvTitle;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_HEART);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_HEART);
    }

    private void updatePagerHeightForChild() {
        // Needs a selected tab, because its position indexes mFragmentList directly.
        View child = mFragmentList.get(mBinding.tabLayout.getSelectedTabPosition()).getView();
        if (child != null) {
            // Posted so the page has been laid out and getWidth returns its real width; it is then
            // measured at that exact width with unlimited height to get its full content height.
            child.post(() -> {
                child.measure(
                        View.MeasureSpec.makeMeasureSpec(child.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                int childHeight = child.getMeasuredHeight();

                // The pager's layout params are replaced only when the height differs, so an
                // unchanged height triggers no new layout.
                if (mBinding.viewPage.getLayoutParams().height != childHeight) {
                    ViewGroup.LayoutParams pagerParams = mBinding.viewPage.getLayoutParams();
                    pagerParams.height = childHeight;
                    mBinding.viewPage.setLayoutParams(pagerParams);
                    mBinding.viewPage.invalidate();
                }
            });
        }
    }
}
