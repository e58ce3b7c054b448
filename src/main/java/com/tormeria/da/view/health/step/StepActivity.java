/*
 * Shows today's step summary (steps, goal completion ring, distance and calories) above a pager of
 * day, week, month and year pages that change only through the tabs. initViews fills the summary
 * from today's DeviceStepDao record and the stored user, then wires the title bar. initData reads
 * the "mac" extra, builds the pager and tabs, and registers with EventBus; onDestroy unregisters.
 * The title bar's menu asks for file permission and then hands sharing to the page under the
 * selected tab, while its expand button opens StepInfoActivity. Page visibility, tab switches and
 * article taps are reported to PageEventManager.
 */
package com.tormeria.da.view.health.step;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.entity.other.HeathInfoModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commonui.progress.CircleProgressBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceStepDao;
import com.tormeria.da.databinding.ActivityStepBinding;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceStepModel;
import com.tormeria.da.model.event.StepLastEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.UnitConvertUtils;
import com.tormeria.da.view.adapter.HealthGuideAdapter;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the HealthGuideAdapter item callback, so a tapped guide article is reported and opened
 * in WebActivity.
 */
public class StepActivity extends BaseActivity<BaseViewModel, ActivityStepBinding> implements View.OnClickListener, HealthGuideAdapter.OnHealthGuideAdapterCallBack {

    private List<HeathInfoModel> mList;
    private HealthGuideAdapter adapter;
    private String mac;
    /**
     * Holds the four period pages built in initData; share uses one of these only when the
     * fragment manager has no page under the pager's tag.
     */
    private Fragment[] fragments;


    @Override
    protected void initViews() {
        // Makes the status bar area of the title bar transparent.
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        mBinding.tvStep.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvDistance.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvKcal.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvTineLong.setTypeface(MyApp.getNumberTypefaceCu());


        // The distance labels are passed km first, then mile; the method picks one from the unit
        // setting.
        showStepViewByWearFit(mBinding.tvStep, mBinding.tvAims, mBinding.tvParams, mBinding.mCircleProgressBar, mBinding.tvDistance, mBinding.tvDistanceUnit, StringUtils.getString(R.string.distance), StringUtils.getString(R.string.julimile), mBinding.tvKcal);
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.qinyou_jibu));
        mBinding.tvTitle.setText(StringUtils.getString(R.string.home_jinribushu));
        mBinding.tv1.setText(StringUtils.getString(R.string.xiaohao_reliang));
        mBinding.tv2.setText(StringUtils.getString(R.string.step_time));
        initListener();
    }

    private void showStepViewByWearFit(TextView tv_step,
                                       TextView tv_aims,
                                       TextView tv_params,
                                       CircleProgressBar progressBar,
                                       TextView distance,
                                       TextView unit,
                                       String km,
                                       String mile,
                                       TextView kcal) {
        // With no record for today the method returns here, so every summary view keeps its layout
        // default, including the goal text and the ring.
        DeviceStepModel model = DeviceStepDao.getCurrentDate();
        if (model == null) {
            return;
        }
        // A zero step count shows as dashes instead of 0.
        tv_step.setText(model.getStepAll() != 0 ? String.valueOf(model.getStepAll()) : "---");
        UserModel user = UserDao.getUser();
        if (user != null) {
            int goalNum = user.getGoalNum();
            tv_aims.setText(StringUtils.getString(R.string.home_mubiao) + goalNum);
            // Percentage of the daily goal, e.g. 7500 steps with a goal of 10000 gives 7500 * 100
            // / 10000f = 75.0.
            float progress = model.getStepAll() * 100 / (float) goalNum;
            // Capped so the text and the ring stop at full, e.g. 12000 of 10000 shows 100.00%
            // rather than 120.00%.
            if (progress > 100)
                progress = 100;
            // String.format without a locale uses the device's default, so the decimal separator
            // follows the device language.
            tv_params.setText(StringUtils.getString(R.string.home_wanchengdu) + String.format("%.2f", progress) + "%");
            // The ring takes an int, so the fraction is dropped: 75.6 draws as 75.
            progressBar.setProgressA((int) progress);
        } else {
            tv_aims.setText(StringUtils.getString(R.string.home_mubiao) + "---");
            tv_params.setText(StringUtils.getString(R.string.home_wanchengdu) + "--%");
            progressBar.setProgressA(0);
        }
        // Distance depends on the user's gender and height; without a user it is shown as empty
        float km1 = user == null ? 0f : (model.getStepAll()
                * BleOrderBiz.getStepDistance(user.getGender(),
                UserDao.getHeight())) / 1000f;
        // The km value goes through Km2Mile, and the label in the next line is chosen by the same
        // UnitConvertUtils instance; dashes show when there are no steps or no user.
        distance.setText(model.getStepAll() != 0 && user != null ? String.format("%.2f", UnitConvertUtils.getInstance().Km2Mile(km1)) : "-.--");
        // Unit setting 1 selects the km label; any other value selects the mile label.
        unit.setText(UnitConvertUtils.getInstance().getUnit() == 1 ? km : mile);
        // Calories are shown as stored, with no formatting and no dashes for zero, unlike steps
        // and distance.
        kcal.setText(String.valueOf(model.getKacl()));
    }

    /**
     * Latest StepLastEvent received on the main thread; null until one arrives.
     */
    private StepLastEvent stepLastEvent = null;

    @Override
    protected void initData() {
        // EventBus throws on register if the class has no @Subscribe method, so onStepLastEvent
        // must stay while this call does.
        EventBus.getDefault().register(this);
        mac = getIntent().getStringExtra("mac");

        // createFragment hands out these instances; after recreation the pager shows the pages it
        // restored. Index order must match the tab labels and the analytics switch below.
        fragments = new Fragment[4];
        fragments[0] = StepNormalFragment.newInstance("day");
        fragments[1] = StepNormalFragment.newInstance("week");
        fragments[2] = StepNormalFragment.newInstance("month");
        fragments[3] = StepNormalFragment.newInstance("year");
        // With four pages and a limit of four, every page stays alive, so switching tabs does not
        // rebuild them.
        mBinding.viewPage.setOffscreenPageLimit(4);
        // Swiping is off; the tabs are the only way to change page.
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
        // The flags turn auto-refresh on and smooth scrolling off, so tapping a tab jumps straight
        // to its page.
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
        // A transparent ripple hides the touch feedback on the tabs.
        mBinding.tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent)));
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // Only week, month and year send an analytics event; the day tab (0) sends none.
                switch (index) {
                    case 1:
                        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_STEP_WEEK);
                        break;
                    case 2:
                        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_STEP_MONTH);
                        break;
                    case 3:
                        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_STEP_YEAR);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });



        // The list starts empty and goes to the adapter with this activity as its item callback.
        mList = new ArrayList<>();
        adapter = new HealthGuideAdapter(this, mList, this);
    }

    protected void initListener() {

        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {

            @Override
            public void onClickBack() {
                // Runs the exit transition, if there is one, before closing.
                finishAfterTransition();
            }

            @Override
            public void onClickMenu() {
                share();
            }

            @Override
            public void onClickExpand() {
                // Opens the lifetime records screen.
                Navigator.INSTANCE.start(context, StepInfoActivity.class);
            }
        });
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void onClick(View v) {


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so each visible stretch of this screen is timed as one
        // page view.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_STEP);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_STEP);
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onStepLastEvent(StepLastEvent event) {
        // Only keeps the event.
        stepLastEvent = event;
    }


    private void share() {
        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                // The selected tab index is also the fragment index, because both follow the same
                // array order.
                // After recreation the pager shows the pages it restored, not the array's.
                int position = mBinding.tabLayout.getSelectedTabPosition();
                // FragmentStateAdapter tags each page "f" plus its item id, and the default item
                // id is the position, so this finds the page the pager really shows.
                Fragment current = getSupportFragmentManager().findFragmentByTag("f" + position);
                // Falls back to the array entry when the pager has not added a page for this
                // position yet.
                StepNormalFragment fragment = (StepNormalFragment) (current != null ? current : fragments[position]);
                if (fragment != null) {
                    fragment.share();
                }
            }

            @Override
            public void onDenied() {
                // On refusal a tip dialog about the permission is shown and nothing is shared.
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
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_STEP_ARTICLE_DETAIL);
        // The article's title and description are passed as text, not as a link.
        WebActivity.openByText(this, model.getInfoTitle(), model.getInfoDesc());
    }

}
