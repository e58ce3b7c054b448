/*
 * Shows the user's orders, requested with type 2, as a paged list with pull-to-refresh and
 * load-more. pageNum and mList are shared state across requests. Refresh resets to page 1 and
 * replaces the list, load-more advances the page and appends, and a failed load-more steps the
 * page back. Tapping a row opens the details screen for that row's order id.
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
import com.tormeria.da.databinding.FragmentMydialorderBinding;
import com.tormeria.da.net.BleNet;
import com.tormeria.da.view.adapter.MyOrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyDialOrderFragment extends BaseFragment<BaseViewModel, FragmentMydialorderBinding> implements MyOrderAdapter.OnToOrderDetailCallBack {

    /**
     * One-based index of the page most recently requested; pageSize stays at 20.
     */
    private int pageNum;
    private int pageSize;
    private List<MyOrderModel> mList;
    private MyOrderAdapter adapter;

    @Override
    public void initData() {
        pageNum = 1;
        pageSize = 20;

        mList = new ArrayList<>();
        adapter = new MyOrderAdapter(mList, this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initViews() {
        mBinding.mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                loadData(false, false);
            }

            @Override
            public void loadMore() {
                pageNum++;
                loadData(false, true);
            }
        });
    }

    @Override
    public void loadData() {
        loadData(true, false);
    }

    private void loadData(boolean showLoad, boolean dataIntact) {
        new BleNet().getUserOrderList(2, pageNum, pageSize, new BaseObserver<BasicResponse.UserOrderPageVO>() {
            @Override
            public void onSuccess(BasicResponse.UserOrderPageVO userOrderPageVO) {
                List<MyOrderModel> list = userOrderPageVO.getRecordList();
                // Both finish calls run whichever action started the request, so neither indicator
                // is left spinning.
                mBinding.mPullToRefreshLayout.finishRefresh();
                mBinding.mPullToRefreshLayout.finishLoadMore();
                // A true dataIntact means load-more, so earlier pages are kept; a refresh or first
                // load clears the list first. Example: with pages 1 and 2 holding 40 rows, a
                // load-more appends page 3, for up to 60.
                if (!dataIntact) {
                    mList.clear();
                }
                mList.addAll(list);
                adapter.notifyDataSetChanged();
                // The empty image is shown only when no rows remain after the update.
                if (mList == null || mList.size() == 0) {
                    mBinding.ivEmptyData.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivEmptyData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int error, String msg) {
                // a failed load-more rolls back its page increment
                if (dataIntact) {
                    // Example: with page 2 loaded, load-more sets pageNum to 3; if that fails it
                    // returns to 2, so the next load-more asks for page 3 again.
                    pageNum--;
                }
                mBinding.mPullToRefreshLayout.finishRefresh();
                mBinding.mPullToRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void toOrderDetail(int position, MyOrderModel dialOrder) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", mList.get(position).getOrderId());
        bundle.putInt("orderType", 2);
        Navigator.INSTANCE.start(mContext, OrderDetailsActivity.class, bundle);
    }
}
