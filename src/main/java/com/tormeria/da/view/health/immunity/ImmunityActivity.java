/*
 * Hosts the immunity screen. A header sums up the latest stored immunity record and that day's
 * highest, lowest and average values, and below it a tab-driven pager holds day, week, month and
 * year chart fragments. showLastOneData reads from DeviceOtherDataDao and fills the header. It
 * runs from initViews and again on every RefreshChartEvent from EventBus, which the activity
 * registers for in initData and leaves in onDestroy. Sharing asks for file permission, then posts
 * a FragmentShareChartEvent naming the fragment type of the selected tab instead of capturing
 * anything itself. Items in the guide list open in a web page.
 */
package com.tormeria.da.view.health.immunity;

import android.content.Context;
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
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.databinding.ActivityImmunityBinding;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.model.event.FragmentShareChartEvent;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.HealthGuideAdapter;
import com.tormeria.da.view.dialog.CommonTipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImmunityActivity extends BaseActivity<BaseViewModel, ActivityImmunityBinding> implements View.OnClickListener, HealthGuideAdapter.OnHealthGuideAdapterCallBack {
    /**
     * Created once in initData; the pager adapter hands out these same instances, and their index
     * order has to match the tab labels.
     */
    private Fragment[] fragments;
    /**
     * Backing list shared with HealthGuideAdapter; it is created empty in initData.
     */
    private List<HeathInfoModel> mList;
    private HealthGuideAdapter adapter;

    /**
     * Maps a value to one of five tip strings by fixed bands: below 35, 35 to 54, 55 to 79, 80 to
     * 94, and 95 to 100. For example, 60 falls in the third band and returns mianyili_piangao.
     * Anything above 100 returns an empty string, and zero or negative values land in the first
     * band.
     */
    public static String getTipText(Context ctx, int value) {
        if (value < 35) {
            return StringUtils.getString(R.string.mianyili_piandi);
        }

        if (value >= 35 && value < 55) {
            return StringUtils.getString(R.string.mianyili_zhengchang);
        }

        if (value >= 55 && value < 80) {
            return StringUtils.getString(R.string.mianyili_piangao);
        }

        if (value >= 80 && value < 95) {
            return StringUtils.getString(R.string.mianyili_shenqianglizhuang);
        }

        if (value >= 95 && value <= 100) {
            return StringUtils.getString(R.string.mianyili_baidubuqin);
        }
        return "";
    }

    @Override
    protected void initData() {
        // This registration pairs with the unregister in onDestroy and lets onRefreshChartEvent
        // receive events while the activity exists.
        EventBus.getDefault().register(this);

        fragments = new Fragment[4];
        fragments[0] = new ImmunityDayFragment();
        fragments[1] = ImmunityNormalFragment.newInstance("week");
        fragments[2] = ImmunityNormalFragment.newInstance("month");
        fragments[3] = ImmunityNormalFragment.newInstance("year");

        // With four pages, a limit of 4 keeps every page alive once created. With swiping
        // disabled, the tabs are the only way to change page.
        mBinding.viewPage.setOffscreenPageLimit(4);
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

        // autoRefresh true relabels the tabs if the adapter changes, and smoothScroll false makes
        // a tab tap jump straight to its page; the case order must follow the fragments array.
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

        // mList has just been created empty, so this hides tv6 at start.
        mBinding.tv6.setVisibility(mList == null || mList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));

        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvHighest.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvAvg.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvLowest.setTypeface(MyApp.getNumberTypefaceCu());

        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.mianyili));

        mBinding.tvTitle.setText(StringUtils.getString(R.string.xinlv_zuijinyici));
        // This default tip is overwritten by showLastOneData at the end of initViews, with either
        // a band tip or an empty string.
        mBinding.tvTip.setText(StringUtils.getString(R.string.xinlv_reshenfangsong));
        mBinding.tv1.setText(StringUtils.getString(R.string.mianyili_zuigao));
        mBinding.tv2.setText(StringUtils.getString(R.string.mianyili_pingjun));
        mBinding.tv3.setText(StringUtils.getString(R.string.mianyili_zuidi));

        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_0622_liu_4));

        initListener();

        showLastOneData();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {

    }

    protected void initListener() {
        // Back closes the screen, the menu action starts sharing, and the expand action opens
        // ImmunityInfoActivity.
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                share();
            }

            @Override
            public void onClickExpand() {
                Navigator.INSTANCE.start(context, ImmunityInfoActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause bracket the time the screen is in the
        // foreground for page tracking.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_IMMUNITY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_IMMUNITY);
    }

    public void showLastOneData() {
        // Fetches the newest record for the same type key used by the per-day query below; a null
        // result means no data, and every field shows --%.
        DeviceOtherDataModel model = DeviceOtherDataDao.getLastOneData("\u514d\u75ab\u529b");
        if (model == null) {
            mBinding.mCircleProgressBar.setProgressA(0);
            mBinding.tvValue.setText("--%");
            mBinding.tvTip.setText("");
            mBinding.tvHighest.setText("--%");
            mBinding.tvLowest.setText("--%");
            mBinding.tvAvg.setText("--%");
        } else {
            // The cast drops any fraction, so 72.9 shows as 72%. A value of 0 is shown as --% but
            // still feeds the ring and the tip.
            int value = (int) model.getValue1();

            mBinding.tvValue.setText(value != 0 ? value + "%" : "--%");

            // The ring is capped at 100: a value of 130 fills it fully while the text still reads
            // 130%.
            int progress = value > 100 ? 100 : value;
            mBinding.mCircleProgressBar.setProgressA(progress);

            mBinding.tvTip.setText(getTipText(context, value));

            // Formatting the record's timestamp to a date and parsing it back gives midnight of
            // the record's day, so the query below covers that calendar day rather than the last
            // 24 hours.
            String date = DateUtils.toString(model.getTimestamp(), "yyyy-MM-dd");
            long currentDate = DateUtils.String2Data(date, "yyyy-MM-dd").getTime();

            // -1 marks that no value has been seen yet; only positive readings ever replace it.
            int maxNum = -1;
            int minNum = -1;
            int aveNum, totalNum = 0, totalCount = 0;

            // all records of that day (one day = 86400000 ms)
            List<DeviceOtherDataModel> allList = DeviceOtherDataDao.getDateList("\u514d\u75ab\u529b", currentDate, currentDate + 86400000L);

            for (DeviceOtherDataModel deviceOtherDataModel : allList) {

                int num = (int) deviceOtherDataModel.getValue1();

                // Readings of 0 or less are skipped entirely and affect neither the extremes nor
                // the average. Example: 40, 0 and 61 give max 61, min 40 and a total of 101 over 2
                // readings.
                if (num > 0) {
                    if (maxNum == -1 || num > maxNum)
                        maxNum = num;

                    if (minNum == -1 || num < minNum)
                        minNum = num;

                    totalNum += num;
                    totalCount += 1;
                }
            }

            // With no positive readings the markers become 0, which the text below shows as --%.
            if (maxNum < 0) maxNum = 0;
            if (minNum < 0) minNum = 0;
            if (totalCount == 0) {
                aveNum = 0;
            } else {
                // Integer division drops the remainder: 101 / 2 gives 50.
                aveNum = totalNum / totalCount;
            }

            mBinding.tvHighest.setText(maxNum == 0 ? "--%" : maxNum + "%");
            mBinding.tvLowest.setText(minNum == 0 ? "--%" : minNum + "%");
            mBinding.tvAvg.setText(aveNum != 0 ? aveNum + "%" : "--%");
        }
    }

    /**
     * Delivered on the main thread because showLastOneData writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent event) {
        showLastOneData();
    }

    private void share() {
        // Nothing is posted until file permission is granted.
        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                // Tab 0 is the day page and gets its own tag; the week, month and year pages share
                // the other tag.
                if (mBinding.tabLayout.getSelectedTabPosition() == 0) {
                    EventBus.getDefault().post(new FragmentShareChartEvent("ImmunityDayFragment"));
                } else {
                    EventBus.getDefault().post(new FragmentShareChartEvent("ImmunityNormalFragment"));
                }
            }

            @Override
            public void onDenied() {
                // A denial only shows the permission tip dialog, and no share event is posted.
                CommonTipDialog.showPermissionsTip(context, null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickItem(int position, HeathInfoModel model) {
        // Logs the article-open event, then opens the item's title and description in WebActivity.
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_IMMUNITY_ARTICLE_DETAIL);
        WebActivity.openByText(this, model.getInfoTitle(), model.getInfoDesc());
    }
}
