/*
 * Shows a sleep summary for the latest stored sleep record, a four-page pager of day, week, month
 * and year charts, an advert banner and a list of risk articles. initData builds the pager pages,
 * their tabs and the list adapter, and registers on EventBus; initViews sets fonts and labels,
 * fills the summary through showLastOneData and adds a layout listener that fits the pager height
 * to the page shown. loadData requests the banner, and each RefreshChartEvent redraws the summary.
 * The layout listener indexes fragments, so initData must have filled that array before the first
 * layout pass.
 */
package com.tormeria.da.view.health.sleep;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.entity.health.RiskRecordsModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.R;
import com.tormeria.da.biz.healthdata.SleepBiz;
import com.tormeria.da.dao.DeviceSleepDao;
import com.tormeria.da.databinding.FragmentSleepstatisticsBinding;
import com.tormeria.da.h5.CzwH5Helper;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.model.entity.health.SleepDayModel;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceSleepModel;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.net.AdNet;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.health.RiskHealthAdapter;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SleepStatisticsFragment extends BaseFragment<BaseViewModel, FragmentSleepstatisticsBinding> implements View.OnClickListener, RiskHealthAdapter.OnRiskHealthAdapterCallBack {

    /**
     * Fixed four pages whose index is both the pager position and the tab position.
     */
    private Fragment[] fragments;
    private List<RiskRecordsModel> mList;
    private RiskHealthAdapter adapter;
    private String mac;

    /**
     * Stores the given mac in the arguments under the key "mac".
     */
    public static SleepStatisticsFragment newInstance(String mac) {
        SleepStatisticsFragment fragment = new SleepStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mac", mac);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);

        // The order here must match the tab labels below: 0 day, 1 week, 2 month, 3 year.
        this.fragments = new Fragment[4];
        this.fragments[0] = new SleepDayFragment();
        this.fragments[1] = SleepNormalFragment.newInstance("week");
        this.fragments[2] = SleepNormalFragment.newInstance("month");
        this.fragments[3] = SleepNormalFragment.newInstance("year");
        // A limit of 4 keeps every page created and attached, so the layout listener can usually
        // get a view for the current page.
        mBinding.viewPage.setOffscreenPageLimit(4);
        // Swiping is off, so pages change only through tab taps.
        mBinding.viewPage.setUserInputEnabled(false);
        // createFragment hands back the prebuilt instance at that position, so the pager and the
        // fragments array refer to the same objects, which the height listener relies on.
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

        // With autoRefresh true, tabs are rebuilt if the adapter changes; smoothScroll false makes
        // a tab tap jump straight to its page.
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
                default:
                    break;
            }
        }).attach();

        // A transparent ripple leaves the selector background of each custom tab view as the only
        // visual feedback.
        mBinding.tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.transparent)));

        mList = new ArrayList<>();
        adapter = new RiskHealthAdapter(getActivity(), mList, this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mRecyclerView.setAdapter(adapter);
    }

    /**
     * Builds a full-size centred label for a tab; the selector background lets the view show the
     * selected state.
     */
    private View createItemView(int stringId) {
        TextView tab = new TextView(mContext);
        tab.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tab.setGravity(Gravity.CENTER);
        tab.setText(stringId);
        tab.setTextSize(16f);
        tab.setTextColor(ContextCompat.getColor(mContext, R.color.textBlack));
        tab.setBackgroundResource(R.drawable.selector_detail_item);
        return tab;
    }

    @Override
    public void initViews() {

        mBinding.tvHour.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvMin.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvDeep.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvShallow.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvSober.setTypeface(MyApp.getNumberTypefaceCu());

        mBinding.tv1.setText(StringUtils.getString(R.string.xinlv_zuijinyici));
        mBinding.tvHourTip.setText(StringUtils.getString(R.string.shuimian_xiaoshi));
        mBinding.tv2.setText(StringUtils.getString(R.string.shuimian_fenzhong));
        mBinding.tvAims.setText(StringUtils.getString(R.string.shuimian_mubiao8H));
        mBinding.tvParams.setText(StringUtils.getString(R.string.shuimian_wanchengdu));
        mBinding.tv3.setText(StringUtils.getString(R.string.shuimian_shenshuibili));
        mBinding.tv4.setText(StringUtils.getString(R.string.shuimian_qianshuibili));
        mBinding.tv5.setText(StringUtils.getString(R.string.shuimian_qingxingbili));

        mBinding.tv9.setText(StringUtils.getString(R.string.qinyou_shuimian) + StringUtils.getString(R.string.tip_21_1224_01));
        mBinding.tvMore.setText(StringUtils.getString(R.string.device_gengduo));


        showLastOneData();
        initListener();

        // Keep the pager height in step with the content of the page shown
        ViewTreeObserver vto = mBinding.viewPage.getViewTreeObserver();
        // This fires on every layout pass of the tree, and each time it checks the height of
        // whichever page is current.
        vto.addOnGlobalLayoutListener(() -> {
            View view = fragments[mBinding.viewPage.getCurrentItem()].getView();
            if (view != null) {
                updatePagerHeightForChild(view, mBinding.viewPage);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // A null or empty result hides the whole banner area, while a non-empty one shows it with
        // one image URL per entry, in list order.
        AdNet.INSTANCE.requestDetailAdBanner("4", list -> {
            if (list != null && list.size() > 0) {
                mBinding.bannerLayout.setVisibility(View.VISIBLE);
                List<String> uris = new ArrayList<>(list.size());

                for (int i = 0; i < list.size(); i++) {
                    uris.add(list.get(i).getImg());
                }
                mBinding.banner.setImages(uris).setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Glide.with(context).load(path).into(imageView);
                    }
                }).setOnBannerListener(position -> {

                    // An entry with jump type "-1" opens nothing, but the click event is still
                    // logged for every entry.
                    if (!"-1".equals(list.get(position).getJumpType())) {
                        WebActivity.openByUrl(getActivity(), list.get(position).getName(), list.get(position).getUrl());
                    }
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_SLEEP_BANNER);
                }).start();

            } else {
                mBinding.bannerLayout.setVisibility(View.GONE);
            }
            // The callback must return a value, and null is returned because the result is not
            // used.
            return null;
        });
    }

    private void initListener() {
        mBinding.tvMore.setOnClickListener(this);
    }


    /**
     * Reads the newest sleep record, picks a night window around it, sums the records in that
     * window and fills the duration, goal ring and sleep-phase percentages.
     */
    public void showLastOneData() {
        DeviceSleepModel deviceSleepModel = DeviceSleepDao.getLastOneData();
        if (deviceSleepModel == null) {
            // No stored record: placeholders and an empty progress ring.
            mBinding.tvHour.setVisibility(View.VISIBLE);
            mBinding.tvHourTip.setVisibility(View.VISIBLE);
            mBinding.tvHour.setText("--");
            mBinding.tvMin.setText("--");
            mBinding.tvParams.setText(StringUtils.getString(R.string.shuimian_wanchengdu) + 0 + "%");

            mBinding.mCircleProgressBar.setProgressA(0);

            mBinding.tvDeep.setText("--%");
            mBinding.tvShallow.setText("--%");
            mBinding.tvSober.setText("--%");
        } else {

            // Formatting to yyyy-MM-dd and parsing back yields midnight of the record's own day.
            Date date = DateUtils.String2Data(DateUtils.toString(deviceSleepModel.getTimestamp(), "yyyy-MM-dd"), "yyyy-MM-dd");
            long startTime, endTime;

            String hour = DateUtils.toString(deviceSleepModel.getTimestamp(), "HH");
            // Early-morning records belong to the night that ended that morning; otherwise the
            // window is the night that starts that evening.
            if (Integer.valueOf(hour) < 9) {
                //前一天21h 到 当天 9h
                startTime = date.getTime() - 3600 * 1000 * 3;
                endTime = date.getTime() + 3600 * 1000 * 9;

            } else {
                //当天21h 到 次日 8h
                startTime = date.getTime() + 3600 * 1000 * 21;
                endTime = date.getTime() + 3600 * 1000 * 32;
            }

            List<DeviceSleepModel> list = DeviceSleepDao.getSleepList(startTime, endTime);

            SleepDayModel dayModel = SleepBiz.getSleepDayModel(list, startTime, endTime);

            SleepActivity.setTimeTip(dayModel.getDuration(), mBinding.tvHour, mBinding.tvHourTip, mBinding.tvMin);
            // Treats the duration as minutes against an 8-hour goal of 480. For example, 390
            // minutes gives 39000 / 480 = 81 after integer truncation, and 600 minutes gives 125,
            // which is capped to 100 below.
            int donePercent = dayModel.getDuration() * 100 / (8 * 60);
            donePercent = donePercent > 100 ? 100 : donePercent;

            mBinding.tvParams.setText(StringUtils.getString(R.string.shuimian_wanchengdu) + donePercent + "%");
            mBinding.mCircleProgressBar.setProgressA(donePercent);

            // A phase at exactly 0 percent shows the same "--%" placeholder used when there is no
            // record.
            mBinding.tvDeep.setText(dayModel.getDeepSleepPercent() == 0 ? "--%" : dayModel.getDeepSleepPercent() + "%");
            mBinding.tvShallow.setText(dayModel.getShallowSleepPercent() == 0 ? "--%" : dayModel.getShallowSleepPercent() + "%");
            mBinding.tvSober.setText(dayModel.getSoberSleepPercent() != 0 ? dayModel.getSoberSleepPercent() + "%" : "--%");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the "more" label is wired to this listener; it logs the event and opens the
        // encyclopaedia page.
        int viewId = v.getId();
        if (viewId == R.id.tvMore) {
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_CAI_SLEEP);
            CzwH5Helper.openEncyclopediasH5(mContext);
        }
    }

    /**
     * The page timer is started here and ended in onPause, so each visible period is counted once.
     */
    @Override
    public void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_SLEEP);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_SLEEP);
    }

    /**
     * Main-thread delivery is required because showLastOneData writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent event) {
        showLastOneData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the fragment stops receiving refresh events
        // once destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickItem(int position, RiskRecordsModel model) {
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_SLEEP_ARTICLE_DETAIL);
        CzwH5Helper.openEncyclopediasH5(mContext, model);
    }

    /**
     * Renders the whole scroll view, including the parts off screen, so the shared image holds the
     * full page.
     */
    public Bitmap getShareBitmap() {
        return ImageUtils.getScrollViewBitmap(mBinding.mScrollView);
    }

    private void updatePagerHeightForChild(View view, ViewPager2 pager) {
        // The work is posted so it runs after the current layout, when the page view has its final
        // width.
        view.post(() -> {
            // An exact width with an unspecified height measures the page at its full content
            // height rather than the pager's current height.
            int wMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
            int hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(wMeasureSpec, hMeasureSpec);

            // Setting the layout params triggers another layout and another listener call, so this
            // check stops the resize once the heights match.
            if (pager.getLayoutParams().height != view.getMeasuredHeight()) {
                ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
                layoutParams.height = view.getMeasuredHeight();
                pager.setLayoutParams(layoutParams);
            }
        });
    }

}
