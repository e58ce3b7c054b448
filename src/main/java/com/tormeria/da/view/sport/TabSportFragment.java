/*
 * Builds a tab strip bound to a pager of five sport pages and styles it according to the headset
 * flag. Pages can also be switched from outside through a shared index LiveData. initViews wires
 * the tab listener, the adapter and the title mediator. addObserve then moves the pager whenever
 * that index changes, and lazyLoadData calls the view model's getSportAllSum.
 */
package com.tormeria.da.view.sport;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tormeria.common.GlobalLiveDataManager;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentTabSportBinding;

/**
 * Sport tab screen: a tab bar over a ViewPager2 that holds the course, run, walk, ride and climb
 * pages. Since swiping is disabled, the shown page changes only through the tabs and the global
 * sport index LiveData.
 */
public class TabSportFragment extends BaseFragment<TabSportViewModel, FragmentTabSportBinding> {
    @Override
    public void lazyLoadData() {
        mViewModel.getSportAllSum();
    }

    @Override
    public void initViews() {
        UIHelper.setViewSize(mBinding.statusBarLayout.statusBar, ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.getStatusBarHeight());
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The view model gets the newly selected position before the tab's label is
                // replaced.
                mViewModel.onPageEvent(requireActivity(), tab.getPosition());
                // The selected tab shows a dark, bold, centred TextView in place of its default
                // label. onTabUnselected removes it, so only the selected tab has this look.
                // applyDimension with COMPLEX_UNIT_PX returns 18 unchanged, so the text size is
                // 18sp.
                TextView textView = new TextView(requireContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18,
                                getResources().getDisplayMetrics()));
                textView.setTextColor(requireContext().getResources().getColor(R.color.color_333333));
                textView.setText(tab.getText());
                textView.getPaint().setFakeBoldText(true);
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        boolean isHeadSet = AppConfigManager.isHeadset();
        // Unselected text is always black. The selected text colour and the indicator colour both
        // come from the headset flag and use the same colour pair.
        mBinding.tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(isHeadSet ? R.color.color_1890ff : R.color.color_ec7445));
        mBinding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(!isHeadSet ? R.color.color_ec7445 : R.color.color_1890ff));
        // The adapter is tied to the hosting activity rather than to this fragment.
        ViewPager2Adapter viewPagerAdapter = new ViewPager2Adapter(requireActivity());
        viewPagerAdapter
                .addFragment(new CourseMainFragment())
                .addFragment(new RunFragment())
                .addFragment(new StepFragment())
                .addFragment(new CyclingFragment())
                .addFragment(new ClimbingFragment());
        mBinding.viewPager2.setAdapter(viewPagerAdapter);
        // These titles must match the fragments above in both order and count, because the
        // mediator looks up titles by page position. A sixth page with no sixth title would throw
        // an index error.
        int[] titles = {R.string.s3_motion_course, R.string.run, R.string.sport_buxing,
                R.string.sport_qixing, R.string.sport_pashan};
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2,
                (tab, position) -> tab.setText(titles[position])).attach();
        // A limit of 1 keeps the neighbouring page on each side alive next to the shown page.
        mBinding.viewPager2.setOffscreenPageLimit(1);
        // Swiping is off, so the tabs and setCurrentItem in addObserve are the only ways pages change.
        mBinding.viewPager2.setUserInputEnabled(false);
    }

    @Override
    public void addObserve() {
        GlobalLiveDataManager.Companion.getInstance().getSportIndexLiveData().observe(getViewLifecycleOwner(), integer -> {
            // The received index is a page position in the order added in initViews: 0 is the
            // course page and 4 is the climb page.
            mBinding.viewPager2.setCurrentItem(integer);
        });
    }
}
