/*
 * Blood glucose statistics page: a ViewPager2 of four BloodGlucoseNormalFragment pages for day,
 * week, month and year, switched only through custom tab views. The pager's height is set by hand
 * to the measured height of the selected page, once after setup and again each time a tab is
 * selected. The page also has a button that opens BloodGlucoseAddActivity and a link that logs a
 * page event and opens an H5 page. getShareBitmap lets the host activity render the scroll view
 * for sharing.
 */
package com.tormeria.da.view.health.bloodGlucose;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.entity.health.RiskRecordsModel;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentBloodglucosestatisticsBinding;
import com.tormeria.da.h5.CzwH5Helper;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.health.RiskHealthAdapter;

import java.util.List;

public class BloodGlucoseStatisticsFragment extends BaseFragment<BaseViewModel, FragmentBloodglucosestatisticsBinding>
        implements View.OnClickListener {

    private List<RiskRecordsModel> mList;
    /**
     * Page fragments in tab order; index i serves tab i, so the four entries must match the four
     * tab cases below.
     */
    private Fragment[] fragments;
    private RiskHealthAdapter adapter;

    @Override
    public void initData() {

        fragments = new Fragment[4];
        fragments[0] = BloodGlucoseNormalFragment.newInstance("day");
        fragments[1] = BloodGlucoseNormalFragment.newInstance("week");
        fragments[2] = BloodGlucoseNormalFragment.newInstance("month");
        fragments[3] = BloodGlucoseNormalFragment.newInstance("year");

        // With four pages, a limit of 4 keeps every page inside the offscreen window, so once
        // built their views are not destroyed when another tab is shown.
        mBinding.viewPage.setOffscreenPageLimit(4);
        // Swipe input is off, so the page changes only through a tab selection, which is where the
        // height is refreshed.
        mBinding.viewPage.setUserInputEnabled(false);
        mBinding.viewPage.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // This returns the instances held in fragments; updatePagerHeightForChild looks up
                // the page the pager actually holds, which differs after recreation.
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });

        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true, false, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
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
            }
        }).attach();

        //去除水波纹效果
        mBinding.tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.transparent)));

        // Only selection triggers a resize; reselecting the same tab does nothing.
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

        // Runs once for the tab selected after attach; if that page's view does not exist yet, the
        // call returns early and the height waits for the next tab selection.
        updatePagerHeightForChild();
    }

    /**
     * Builds the custom tab view; the selector background lets the tab's look follow its selected
     * state.
     */
    private View createItemView(int resId) {
        TextView mTextView = new TextView(mContext);
        mTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setText(resId);
        mTextView.setTextSize(16);
        mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.textBlack));
        mTextView.setBackgroundResource(R.drawable.selector_detail_item);
        return mTextView;
    }

    @Override
    public void initViews() {
        // The heading joins two string resources with no separator between them.
        mBinding.tv34.setText(StringUtils.getString(R.string.tip_21_0427_06) + StringUtils.getString(R.string.tip_21_1224_01));
        mBinding.tvMore.setText(StringUtils.getString(R.string.device_gengduo));
        mBinding.btnSave.setText(StringUtils.getString(R.string.ke_0730_1));
        initListener();
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    private void initListener() {
        mBinding.btnSave.setOnClickListener(v -> Navigator.INSTANCE.start(mContext, BloodGlucoseAddActivity.class));
        mBinding.tvMore.setOnClickListener(this);
    }

    /**
     * Only tvMore registers this listener, and a page event is sent before the H5 page opens.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvMore) {
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_CAI_BLOOD_SUGAR);
            CzwH5Helper.openEncyclopediasH5(mContext);
        }
    }

    /**
     * Reads mBinding, so this fragment's view must exist; the host activity calls it from its
     * share menu.
     */
    public Bitmap getShareBitmap() {
        return ImageUtils.getScrollViewBitmap(mBinding.mScrollView);
    }

    /**
     * 更新viewpage2的高度为当前展示的child的高度
     */
    private void updatePagerHeightForChild() {
        // The view of the page under the selected tab is null until that fragment has created its
        // view, and in that case nothing is resized.
        // After recreation the pager shows the instances it restored, not the ones in fragments.
        int position = mBinding.tabLayout.getSelectedTabPosition();
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which by default
        // equals the position, so tab 2 looks for "f2".
        Fragment page = getChildFragmentManager().findFragmentByTag("f" + position);
        View pagerChild = (page != null ? page : fragments[position]).getView();
        if (pagerChild == null) {
            return;
        }
        // Posting defers the measure until after the current layout pass so getWidth returns the
        // laid-out width; for example, a page that measures 900 pixels tall at that width sets the
        // pager's height to 900.
        pagerChild.post(() -> {
            //must call measure! 对于match_parent的情况，需要主动去测量，否则高度获取到的是0
            pagerChild.measure(View.MeasureSpec.makeMeasureSpec(pagerChild.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            //得到child的高度
            int childHeight = pagerChild.getMeasuredHeight();
            ViewGroup.LayoutParams layoutParams = mBinding.viewPage.getLayoutParams();
            //如果高度相同了，就不要重复设置提高测量效率
            if (layoutParams.height != childHeight) {
                layoutParams.height = childHeight;
                mBinding.viewPage.setLayoutParams(layoutParams);
                mBinding.viewPage.invalidate();
            }
        });
    }

}
