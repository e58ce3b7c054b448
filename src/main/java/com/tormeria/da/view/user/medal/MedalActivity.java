package com.tormeria.da.view.user.medal;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.network.entity.mine.MedalModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.biz.IntegralTaskBiz;
import com.tormeria.da.databinding.ActivityMedalBinding;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.MedalAdapter;

import java.util.ArrayList;

/**
 * 我的勋章: all medals by kind. A tap opens the medal's detail. Opening this screen completes the
 * "view your medals" points task.
 */
public class MedalActivity extends BaseActivity<MedalViewModel, ActivityMedalBinding> {

    private MedalAdapter adapter;

    @Override
    protected void initData() {
        IntegralTaskBiz.integralTaskDone(IntegralTaskBiz.TASK_OTHER_MEDAL);
        adapter = new MedalAdapter(new ArrayList<>());
        adapter.setItemListener((bean, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("MedalListBean", bean);
            Navigator.INSTANCE.start(context, MedalDetailActivity.class, bundle);
        });
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0116_4));
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
            }
        });
    }

    @Override
    protected void loadData() {
        mViewModel.getMedalList();
    }

    @Override
    public void addObserve() {
        mViewModel.getMedalListResult().observe(this, list -> {
            if (list != null) {
                adapter.setNewInstance(new ArrayList<>(list));
            }
        });
    }
}
