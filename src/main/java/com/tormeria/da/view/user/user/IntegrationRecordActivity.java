package com.tormeria.da.view.user.user;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityIntegrationrecordBinding;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.IntegrationRecordAdapter;

import java.util.ArrayList;

/**
 * 积分记录: the points records, 20 a page. Pull down reloads from the first page, pull up appends
 * the next one.
 */
public class IntegrationRecordActivity extends BaseActivity<IntegrationRecordViewModel, ActivityIntegrationrecordBinding> {

    private static final int PAGE_SIZE = 20;
    private int pageNum = 1;
    private IntegrationRecordAdapter adapter;

    @Override
    protected void initData() {
        adapter = new IntegrationRecordAdapter(new ArrayList<>());
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.s3_integration_record));
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
            }
        });
        mBinding.mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                loadData();
            }

            @Override
            public void loadMore() {
                pageNum++;
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        mViewModel.getRecordList(pageNum, PAGE_SIZE);
    }

    @Override
    public void addObserve() {
        mViewModel.getRecordListResult().observe(this, list -> {
            mBinding.mPullToRefreshLayout.finishRefresh();
            mBinding.mPullToRefreshLayout.finishLoadMore();
            if (list == null) {
                // A failed page is asked for again on the next pull.
                if (pageNum > 1) pageNum--;
                return;
            }
            if (pageNum == 1) {
                adapter.setNewInstance(new ArrayList<>(list));
            } else {
                adapter.addData(list);
            }
            mBinding.ivEmptyData.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
