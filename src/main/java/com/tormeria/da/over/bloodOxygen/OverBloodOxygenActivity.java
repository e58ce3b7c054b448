/*
 * Runs the blood-oxygen detail screen: a four-page pager of day, week, month and year fragments
 * tied to the device mac, a summary of the latest stored reading with that day's highest, lowest
 * and average, and a list of health articles loaded from the server. initData registers the
 * activity with EventBus and onDestroy unregisters it. In between, a RefreshChartEvent recomputes
 * the summary, and sharing is handed to the visible fragment by posting a FragmentShareChartEvent
 * once file permission is granted. initViews fills in the labels and then runs showLastOneData and
 * initListener, while loadData replaces the article list.
 */
package com.tormeria.da.over.bloodOxygen;

import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.other.HeathInfoModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.databinding.ActivityBloodoxygenOverBinding;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.model.event.FragmentShareChartEvent;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.net.UserNet;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.HealthGuideAdapter;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.da.view.health.bloodOxygen.BaseBloodOxygenInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverBloodOxygenActivity extends BaseActivity<BaseViewModel, ActivityBloodoxygenOverBinding> implements View.OnClickListener, HealthGuideAdapter.OnHealthGuideAdapterCallBack {
    /**
     * The pages are built once and the pager adapter returns these same instances, so the activity
     * keeps direct references to them.
     */
    private Fragment[] fragments;
    private String mac;
    private HealthGuideAdapter adapter;
    private List<HeathInfoModel> mList;

    @Override
    protected void initData() {
        // The mac extra is passed on unchanged to all four fragments, even when it is null.
        mac = getIntent().getStringExtra("mac");
        EventBus.getDefault().register(this);
        fragments = new Fragment[4];
        fragments[0] = OverBloodOxygenDayFragment.newInstance(mac);
        fragments[1] = OverBloodOxygenNormalFragment.newInstance("week", mac);
        fragments[2] = OverBloodOxygenNormalFragment.newInstance("month", mac);
        fragments[3] = OverBloodOxygenNormalFragment.newInstance("year", mac);

        FragmentStateAdapter pagerAdapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        };

        // A limit of four pages on each side keeps all four fragments alive. With swiping turned
        // off, the page only changes through the tabs.
        mBinding.viewPage.setOffscreenPageLimit(4);
        mBinding.viewPage.setUserInputEnabled(false);
        mBinding.viewPage.setAdapter(pagerAdapter);
        // With smooth scrolling set to false, picking a tab jumps straight to its page. Tab titles
        // follow the order of the fragments array.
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
                default:
                    break;
            }
        }).attach();
        mBinding.tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent)));
        mList = new ArrayList<>();
        adapter = new HealthGuideAdapter(this, mList, this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);
        // The list is still empty at this point, so the header stays hidden until loadData
        // succeeds.
        mBinding.tv9.setVisibility(mList == null || mList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initViews() {
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvHighest.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvAvg.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvLowest.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvTitle.setText(StringUtils.getString(R.string.xinlv_zuijinyici));
        mBinding.tvTip.setText(StringUtils.getString(R.string.home_zhengchang));
        mBinding.tv1.setText(StringUtils.getString(R.string.pilao_zuigao));
        mBinding.tv2.setText(StringUtils.getString(R.string.piilao_pingjun));
        mBinding.tv3.setText(StringUtils.getString(R.string.pilao_zuidi));
        mBinding.tv9.setText(StringUtils.getString(R.string.tip_21_0622_liu_4));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.home_xueyang));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));

        showLastOneData();
        initListener();
    }

    @Override
    protected void loadData() {
        new UserNet().getHeathInfoList("7", new BaseObserver<List<HeathInfoModel>>() {
            @Override
            public void onSuccess(List<HeathInfoModel> heathInfoModels) {
                // The field now points to the server's list. A null result is handled by the
                // visibility check below.
                mList = heathInfoModels;
                adapter.setNewInstance(mList);
                mBinding.tv9.setVisibility(mList == null || mList.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFail(int code, String message) {
                // On failure the header is hidden, but the adapter keeps whatever it already
                // holds.
                mBinding.tv9.setVisibility(View.GONE);
            }
        });
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finishAfterTransition();
            }

            @Override
            public void onClickMenu() {
                share();
            }

            @Override
            public void onClickExpand() {
                Navigator.INSTANCE.start(context, BaseBloodOxygenInfoActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and is ended in onPause, so each visible stretch is timed
        // once.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_OXYGEN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_OXYGEN);
    }

    @Override
    public void onClick(View view) {
    }

    public void showLastOneData() {
        String type = "血氧";
        // The same type key is used for the latest-record query and for the day query below.
        DeviceOtherDataModel lastOne = DeviceOtherDataDao.getLastOneData(type);
        // With no stored record, every summary field shows a placeholder and the progress ring is
        // reset.
        if (lastOne == null) {
            mBinding.mCircleProgressBar.setProgressA(0);
            mBinding.tvValue.setText("--%");
            mBinding.tvTip.setText("--");
            mBinding.tvHighest.setText("--%");
            mBinding.tvLowest.setText("--%");
            mBinding.tvAvg.setText("--%");
            return;
        }

        //最近一次数据
        int value1 = (int) lastOne.getValue1();
        // The cast truncates the stored value. A zero shows "--%" in the text, but the ring is
        // still set to zero.
        mBinding.tvValue.setText(value1 == 0 ? "--%" : value1 + "%");
        mBinding.mCircleProgressBar.setProgressA(value1);
        // The bands are 90 and above, 80–89, 70–79 and 1–69, with anything at or below zero
        // showing "--". For example, 85 falls in the second band.
        if (value1 >= 90) {
            mBinding.tvTip.setText(StringUtils.getString(R.string.xueyang_zhengchang));
        } else if (value1 >= 80 && value1 < 90) {
            mBinding.tvTip.setText(StringUtils.getString(R.string.xueyang_qingduqueyang));
        } else if (value1 >= 70 && value1 < 80) {
            mBinding.tvTip.setText(StringUtils.getString(R.string.xueyang_zhongduqueyang));
        } else if (value1 > 0 && value1 < 70) {
            mBinding.tvTip.setText(StringUtils.getString(R.string.xueyang_zhongduque));
        } else {
            mBinding.tvTip.setText("--");
        }

        // The day window runs from local midnight of the latest record's day to 24 hours later, so
        // the stats follow that reading's day and not necessarily today.
        String todayDate = DateUtils.toString(lastOne.getTimestamp(), "yyyy-MM-dd");
        long dateTimeMillis = DateUtils.String2Data(todayDate, "yyyy-MM-dd").getTime();
        List<DeviceOtherDataModel> dateList = DeviceOtherDataDao.getDateList(type, dateTimeMillis, dateTimeMillis + 24 * 60 * 60 * 1000);
        // -1 marks "not set yet", and readings at or below zero are skipped so they cannot drag
        // the lowest value or the average down.
        int maxValue = -1;
        int minValue = -1;
        int totalValue = 0;
        int totalCount = 0;
        for (DeviceOtherDataModel dataModel : dateList) {
            int value = (int) dataModel.getValue1();
            if (value <= 0) {
                continue;
            }
            if (maxValue == -1 || value > maxValue) {
                maxValue = value;
            }
            if (minValue == -1 || value < minValue) {
                minValue = value;
            }
            totalValue += value;
            totalCount++;
        }
        // If no positive reading was found, the -1 markers become 0 and show as "--%".
        maxValue = Math.max(0, maxValue);
        minValue = Math.max(0, minValue);
        // Integer division rounds down: readings 95, 96 and 98 sum to 289, and 289 / 3 gives 96.
        int avgValue = totalCount == 0 ? 0 : totalValue / totalCount;
        mBinding.tvHighest.setText(maxValue == 0 ? "--%" : maxValue + "%");
        mBinding.tvLowest.setText(minValue == 0 ? "--%" : minValue + "%");
        mBinding.tvAvg.setText(avgValue == 0 ? "--%" : avgValue + "%");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent event) {
        showLastOneData();
    }

    private void share() {
        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                // Tab 0 targets the day fragment's tag. The week, month and year tabs all post the
                // same tag.
                int position = mBinding.tabLayout.getSelectedTabPosition();
                if (position == 0) {
                    EventBus.getDefault().post(new FragmentShareChartEvent("BloodOxygenDayFragment"));
                } else {
                    EventBus.getDefault().post(new FragmentShareChartEvent("BloodOxygenNormalFragment"));
                }
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(context, null);
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied result is enough to show the tip. An empty grantResults array leaves
        // isOk true.
        boolean isOk = true;
        for (int resultCode : grantResults) {
            if (resultCode != PackageManager.PERMISSION_GRANTED) {
                isOk = false;
                break;
            }
        }
        if (!isOk) {
            CommonTipDialog.showPermissionsTip(context, null);
        } else {
            // share is retried only for request code 10001. Other granted codes do nothing here.
            if (requestCode == 10001) {
                share();
            }
        }
    }

    @Override
    public void onClickItem(int position, HeathInfoModel data) {
        // The click is logged before the article's title and description text open in the web
        // view.
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_OXYGEN_ARTICLE_DETAIL);
        WebActivity.openByText(this, data.getInfoTitle(), data.getInfoDesc());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the event bus does not keep this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
