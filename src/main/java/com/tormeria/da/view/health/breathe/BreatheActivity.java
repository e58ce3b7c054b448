/*
 * Hosts the breathing-rate screen: four period tabs (day, week, month, year) in a ViewPager2, with
 * a list of health guide articles below. initData builds the pages, links them to the tab bar and
 * sets up the article list, while initViews sets the titles and the title-bar callbacks. The
 * activity also serves as the list adapter's callback and opens a tapped article in WebActivity.
 * It reports page start and end to PageEventManager as it resumes and pauses.
 */
package com.tormeria.da.view.health.breathe;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.entity.other.HeathInfoModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityBreatheBinding;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.HealthGuideAdapter;

import java.util.ArrayList;
import java.util.List;

public class BreatheActivity extends BaseActivity<BaseViewModel, ActivityBreatheBinding> implements HealthGuideAdapter.OnHealthGuideAdapterCallBack {

    /**
     * Pages are created once up front, and createFragment hands back these same instances by
     * position, so the array order must match the tab labels set in the mediator.
     */
    private Fragment[] fragments;
    private HealthGuideAdapter adapter;
    private List<HeathInfoModel> mList;

    @Override
    protected void initData() {
        fragments = new Fragment[4];
        fragments[0] = new BreatheDayFragment();
        fragments[1] = BreatheNormalFragment.newInstance("week");
        fragments[2] = BreatheNormalFragment.newInstance("month");
        fragments[3] = BreatheNormalFragment.newInstance("year");

        // A limit of 4 with four pages keeps every page alive, so switching tabs does not rebuild
        // them.
        mBinding.viewPage.setOffscreenPageLimit(4);
        // Swiping is disabled, so pages change only through the tab bar.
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
        // The two flags turn on refreshing tabs when the adapter changes and turn off smooth
        // scrolling, so a tab click jumps straight to its page.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true, false, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(R.string.pilao_ri);
                    break;
                case 1:
                    tab.setText(R.string.pilao_zhou);
                    break;
                case 2:
                    tab.setText(R.string.pilao_yue);
                    break;
                case 3:
                    tab.setText(R.string.pilao_nian);
                    break;
            }
        }).attach();
        // A transparent ripple removes the touch highlight on the tabs.
        mBinding.tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent)));

        mList = new ArrayList<>();
        adapter = new HealthGuideAdapter(this, mList, this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);
        // Visibility is decided from mList as it is at this point; the list was just created
        // empty, so this hides the tv9 heading.
        mBinding.tv9.setVisibility(mList == null || mList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0628_liu_1));
        mBinding.tv9.setText(StringUtils.getString(R.string.tip_21_0622_liu_4));

        initListener();
    }

    protected void initListener() {
        // Back closes the screen, and the menu button opens BreatheInfoActivity.
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                Navigator.INSTANCE.start(context,BreatheInfoActivity.class);
            }
        });
    }

    @Override
    protected void loadData() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Start and end are logged with the same page constant in onResume and onPause, so each
        // stretch in the foreground is recorded as one visit.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_RESPIRATORY_RATE);
    }
    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_RESPIRATORY_RATE);
    }

    @Override
    public void onClickItem(int position, HeathInfoModel infoModel) {
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_RESPIRATORY_RATE_ARTICLE_DETAIL);
        // The article's title and description are passed as text for WebActivity to display.
        WebActivity.openByText(this, infoModel.getInfoTitle(), infoModel.getInfoDesc());
    }
}
