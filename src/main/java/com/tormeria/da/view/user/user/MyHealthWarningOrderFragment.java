/*
 * Shows a paged list of the user's orders of type 3 in a pull-to-refresh RecyclerView and opens a
 * detail screen for a tapped row. initData builds the list and adapter, initViews wires refresh
 * and load-more to the private loadData, and every response is merged into the one mList handed to
 * the adapter. Paging state lives in pageNum, which refresh resets to 1 and load-more advances
 * before the request is sent.
 */
package com.tormeria.da.view.user.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.BasicResponse;
import com.tormeria.common.network.entity.other.MyOrderModel;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.databinding.FragmentMyhealthwarningorderBinding;
import com.tormeria.da.net.BleNet;
import com.tormeria.da.view.adapter.MyOrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyHealthWarningOrderFragment extends BaseFragment<BaseViewModel, FragmentMyhealthwarningorderBinding> implements MyOrderAdapter.OnToOrderDetailCallBack{

    /**
     * Passed to the adapter in initData and only ever changed in place, followed by
     * notifyDataSetChanged.
     */
    private List<MyOrderModel> mList;
    private MyOrderAdapter adapter;
    private int pageNum;
    private int pageSize;

    @Override
    public void initData() {
        pageNum = 1;
        pageSize = 20;
        mList = new ArrayList<>();
        adapter = new MyOrderAdapter(mList,this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initViews() {
        mBinding.mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                loadData(false,false);
            }

            @Override
            public void loadMore() {
                pageNum++;
                loadData(false,true);
            }
        });
    }

    @Override
    public void loadData() {
        loadData(true,false);
    }

    /**
     * isSaveLastData picks replace or append: false for the first load and for refresh, true for
     * load-more, so with pageSize 20 page 2 brings rows 21 to 40 after the first 20.
     */
    private void loadData(boolean isShowLoading,boolean isSaveLastData) {
        new BleNet().getUserOrderList(3, pageNum, pageSize, new BaseObserver<BasicResponse.UserOrderPageVO>() {
            @Override
            public void onFail(int code, String msg) {
                // roll back the page advanced by loadMore
                if (isSaveLastData) {
                    pageNum--;
                }
                mBinding.mPullToRefreshLayout.finishRefresh();
                mBinding.mPullToRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(BasicResponse.UserOrderPageVO userOrderPageVO) {
                List<MyOrderModel> list = userOrderPageVO.getRecordList();
                mBinding.mPullToRefreshLayout.finishRefresh();
                mBinding.mPullToRefreshLayout.finishLoadMore();
                if(!isSaveLastData){
                    mList.clear();
                }
                mList.addAll(list);
                adapter.notifyDataSetChanged();
                // The empty image follows the merged list, not the page, so an empty later page
                // keeps the existing rows on screen.
                if (mList==null || mList.size()==0){
                    mBinding.ivEmptyData.setVisibility(View.VISIBLE);
                }else{
                    mBinding.ivEmptyData.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void toOrderDetail(int position, MyOrderModel myOrderModel) {
        Bundle bundle = new Bundle();
        // The id is read from mList at the adapter position; orderType 3 matches the type used for
        // the list request.
        bundle.putLong("orderId", mList.get(position).getOrderId());
        bundle.putInt("orderType", 3);
        Navigator.INSTANCE.start(mContext, OrderDetailsActivity.class,bundle);
    }
}
