/*
 * Shows the user's weight: a header with the current, previous and changed values, a four-page
 * day/week/month/year pager of WeightNormalFragment pages, and a health-guide list. Header values
 * arrive as a LastWeightEvent over EventBus, which is registered in initData and unregistered in
 * onDestroy. The update button opens SetWeightActivity for a result, and the returned weight is
 * written into the stored UserModel and sent through the view model. The update result either
 * shows a failure toast or posts to the global weight LiveData. The title-bar menu shares the page
 * of the selected tab once file permission is granted.
 */
package com.tormeria.da.view.health.weight;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.tormeria.common.GlobalLiveDataManager;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.network.entity.other.HeathInfoModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityWeightBinding;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.model.event.LastWeightEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.UnitConvertUtils;
import com.tormeria.da.view.adapter.HealthGuideAdapter;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.da.view.user.user.SetWeightActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 体重
 */
public class WeightActivity extends BaseActivity<WeightViewModel, ActivityWeightBinding> implements View.OnClickListener, HealthGuideAdapter.OnHealthGuideAdapterCallBack {

    /**
     * Pages built in initData and indexed by tab position, 0 to 3 for day, week, month and year;
     * share() falls back to them when the pager has no tagged fragment.
     */
    private Fragment[] fragments;
    private HealthGuideAdapter adapter;
    private List<HeathInfoModel> mList;

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));

        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvBmi.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvLastValue.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvChangeValue.setTypeface(MyApp.getNumberTypefaceCu());


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Explode explode = new Explode();
            explode.setDuration(300);
            getWindow().setEnterTransition(explode);
        }

        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.home_tizhong));
        mBinding.tvTitle.setText(StringUtils.getString(R.string.xinlv_zuijinyici));
        mBinding.tvEdit.setText(StringUtils.getString(R.string.tizhong_gengxintizhong));
        mBinding.btnSave.setText(StringUtils.getString(R.string.tizhong_gengxintizhong));
        mBinding.tv1.setText(StringUtils.getString(R.string.weight_shangyici));
        mBinding.tv2.setText(StringUtils.getString(R.string.tizhong_bencibianhua));
        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_0622_liu_4));
        initListener();


        // Receives the outcome of the updateUserInfo call made in updataByUserInfo: false shows a
        // toast, true tells other observers of the global weight LiveData to refresh.
        mViewModel.getUpdateResult().observe(this, e -> {
            if (!e) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip_1026_1));
            } else {
                GlobalLiveDataManager.Companion.getInstance().getWeightLiveData().postValue(true);
            }
        });
    }

    @Override
    protected void initData() {
        // Registration has to happen before any LastWeightEvent can reach onLastWeightEvent;
        // onDestroy undoes it so the bus stops holding this activity.
        EventBus.getDefault().register(this);
        fragments = new Fragment[4];

        fragments[0] = WeightNormalFragment.newInstance("day");
        fragments[1] = WeightNormalFragment.newInstance("week");
        fragments[2] = WeightNormalFragment.newInstance("month");
        fragments[3] = WeightNormalFragment.newInstance("year");

        // 禁止左右滑动切换页面
        mBinding.viewPage.setOffscreenPageLimit(4);
        // With swiping off, pages change only through the tabs, and an offscreen limit of 4 keeps
        // all four pages alive.
        mBinding.viewPage.setUserInputEnabled(false);
        FragmentStateAdapter pagerAdapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instances; after recreation the pager shows the ones it
                // restored instead, so share() looks the shown page up first.
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        };
        mBinding.viewPage.setAdapter(pagerAdapter);

        //绑定 TabLayout+ViewPager
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true, false, (tab, position) -> {
            // Labels follow the same order as the fragments array, so tab position equals page
            // position.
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

        // 去掉 tab 点击水波纹
        mBinding.tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent)));


        mList = new ArrayList<>();
        adapter = new HealthGuideAdapter(this, mList, this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);

        // The tip text is shown only while the guide list has items.
        mBinding.tv6.setVisibility(mList == null || mList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
    }

    protected void initListener() {
        // Back plays the exit transition, menu shares the selected page, and expand opens the BMI
        // explanation screen.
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
                Navigator.INSTANCE.start(context, WeightInfoActivity.class);
            }
        });

        // The tag on tvValue holds the raw current weight stored by onLastWeightEvent, before unit
        // conversion; request code 10001 is matched in onActivityResult.
        mBinding.btnSave.setOnClickListener(v -> {
            float weight = 0;
            if (mBinding.tvValue.getTag() != null) {
                weight = (float) mBinding.tvValue.getTag();
            }
            if (weight == 0f) {
                // A missing tag and a zero reading both reach SetWeightActivity as -1.
                weight = -1;
            }
            Bundle bundle = new Bundle();
            bundle.putFloat("weight", weight);
            Navigator.INSTANCE.start(context, SetWeightActivity.class, bundle, 10001);
        });
    }


    /**
     * Runs on the main thread because every step writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLastWeightEvent(LastWeightEvent weight) {
        // Zero shows the placeholder "--.-"; other values go through Kilo2Lb and are printed with
        // one decimal.
        mBinding.tvValue.setText(weight.getNowWeight() == 0 ? "--.-" : String.format("%.1f", UnitConvertUtils.getInstance().Kilo2Lb(weight.getNowWeight())));
        mBinding.tvValue.setTag(weight.getNowWeight());
        // Unit setting 1 selects the kilogram label, and any other value selects the lb label.
        mBinding.tvValueUnit.setText(StringUtils.getString(UnitConvertUtils.getInstance().getUnit() == 1 ? R.string.tizhong_gongjin : R.string.lb));
        // Progress is the raw weight as a percentage of 120, truncated by the cast: 60 gives 50,
        // and 72.5 gives 60.4, shown as 60.
        int pro = (int) (weight.getNowWeight() * 100.f / 120);
        mBinding.mCircleProgressBar.setProgressA(pro);


        // BMI is shown with one decimal, as on the day page. Zero shows the placeholder.
        mBinding.tvBmi.setText(weight.getNowBMI() == 0 ? "--.-" : String.format("%.1f", weight.getNowBMI()));

        mBinding.tvLastValue.setText(weight.getLastWeight() == 0 ? "--.-" : String.format("%.1f", UnitConvertUtils.getInstance().Kilo2Lb(weight.getLastWeight())));
        mBinding.tvLastValueUnit.setText(StringUtils.getString(UnitConvertUtils.getInstance().getUnit() == 1 ? R.string.tizhong_gongjin : R.string.lb));

        // A negative change keeps its minus sign in the formatted text; only an exact zero shows
        // the placeholder.
        mBinding.tvChangeValue.setText(weight.getWeightChange() == 0 ? "--.-" : String.format("%.1f", UnitConvertUtils.getInstance().Kilo2Lb(weight.getWeightChange())));
        mBinding.tvChangeValueUnit.setText(StringUtils.getString(UnitConvertUtils.getInstance().getUnit() == 1 ? R.string.tizhong_gongjin : R.string.lb));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return before the intent's extras are read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        } else if (requestCode == 10001) {
            // The new weight comes back in the "result" extra and defaults to 0 when the extra is
            // absent.
            float weight = data.getFloatExtra("result", 0);
            updataByUserInfo(weight);
        }
    }


    /**
     * @param weight
     * @desc 更新用户资料
     */
    private void updataByUserInfo(float weight) {
        // Loads the stored user, replaces only the weight and passes code 7 to the view model; the
        // outcome comes back through the getUpdateResult observer in initViews.
        UserModel userModel = UserDao.getUser();
        userModel.setWeight(weight);
        mViewModel.updateUserInfo(userModel, 7);
    }


    private void share() {
        //检查权限

        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                int position = mBinding.tabLayout.getSelectedTabPosition();
                // FragmentStateAdapter tags each fragment it adds as "f" plus its item id, which
                // is the position here, so this finds the page the pager actually shows, even
                // after recreation.
                Fragment current = getSupportFragmentManager().findFragmentByTag("f" + position);
                WeightNormalFragment fragment = (WeightNormalFragment) (current != null ? current : fragments[position]);
                if (fragment != null) {
                    fragment.share();
                }
            }

            @Override
            public void onDenied() {
                // Without file permission, nothing is shared and a permission tip dialog is shown.
                CommonTipDialog.showPermissionsTip(WeightActivity.this.context, null);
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
        // Logs the article page event, then opens the item's title and description as text in
        // WebActivity.
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_WEIGHT_ARTICLE_DETAIL);
        WebActivity.openByText(this, model.getInfoTitle(), model.getInfoDesc());
    }
}
