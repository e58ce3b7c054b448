/*
 * Shows a paged list of the user's orders of type 1 with pull-to-refresh and load-more, and opens
 * the detail screen for a tapped row. initData creates the list, adapter and layout manager,
 * initViews binds the refresh gestures to the private loadData, and each response either replaces
 * or extends the single mList the adapter displays. pageNum is the only paging state: refresh sets
 * it to 1 and load-more raises it by one before requesting.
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
import com.tormeria.da.databinding.FragmentMyviporderBinding;
import com.tormeria.da.net.BleNet;
import com.tormeria.da.view.adapter.MyOrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyVipOrderFragment extends BaseFragment<BaseViewModel, FragmentMyviporderBinding> implements MyOrderAdapter.OnToOrderDetailCallBack {

    /**
     * Handed to the adapter once in initData; every later update mutates it and then calls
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
     * Refresh and the first load pass isSaveLastData false and replace the rows; load-more passes
     * true and appends, e.g. page 3 adds rows 41 to 60 with pageSize 20.
     */
    private void loadData(boolean isShowLoading,boolean isSaveLastData) {
        new BleNet().getUserOrderList(1, pageNum, pageSize, new BaseObserver<BasicResponse.UserOrderPageVO>() {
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
                // Visibility depends on the whole list, so an empty next page leaves the earlier
                // rows shown.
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
        // The order id comes from mList at the tapped position, and orderType 1 is the same type
        // sent for the list.
        bundle.putLong("orderId", mList.get(position).getOrderId());
        bundle.putInt("orderType", 1);
        Navigator.INSTANCE.start(mContext, OrderDetailsActivity.class,bundle);
    }
}
