/*
 * Shows a paged list of health warning history, with pull-to-refresh and pull-up load-more.
 * initViews wires up the adapter, the header and footer views and the listeners, and initData
 * requests page 1. Before each request, a pull gesture sets isRefresh and currentPage. The
 * observer then either replaces or appends the adapter's data depending on isRefresh, re-sorts the
 * whole list by warnTime with the newest first, and shows or hides the empty image. A failed
 * load-more rolls currentPage back.
 */
package com.tormeria.da.view.health.healthWarning

import android.os.Handler
import android.view.View

import androidx.core.content.ContextCompat

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.BaseObserver
import com.tormeria.common.network.entity.healthwarning.HealthWaringHistoryBean
import com.tormeria.commonui.MyTitleBar
import com.tormeria.da.R
import com.tormeria.da.databinding.ActivityHistoryWarningBinding
import com.tormeria.da.net.FamilyWarningNet
import com.tormeria.da.util.StringUtils
import com.tormeria.da.view.adapter.HealthWarningHistoryAdapter
import com.tormeria.da.widget.refreshlayout.PullToRefreshLayoutFootView
import com.tormeria.da.widget.refreshlayout.PullToRefreshLayoutHeadView

class HealthWarningHistoryActivity : BaseActivity<BaseViewModel, ActivityHistoryWarningBinding>() {
    /**
     * Tells onSuccess whether to replace the list (true) or append to it (false). It starts false,
     * so the first load from initData appends into the empty adapter.
     */
    var isRefresh = false
    /**
     * Page number sent to the server, starting at 1. Refresh resets it to 1, and load-more
     * increments it before the request.
     */
    var currentPage = 1
    val adapter = HealthWarningHistoryAdapter()

    override fun initViews() {
        mBinding.rvHistoryWarning.adapter = adapter
        mBinding.ptrRefresh.setFooterView(PullToRefreshLayoutFootView(this))
        mBinding.ptrRefresh.setHeaderView(PullToRefreshLayoutHeadView(this))
        mBinding.mTopBar.setTitleText(StringUtils.getString(R.string.tip_21_0728_13))
        mBinding.mTopBar.setStatusBarColor(ContextCompat.getColor(this, R.color.bg))

        // The adapter is still empty here, so the empty image stays visible until a non-empty page
        // arrives.
        notifyRecycler()
        initListener()
    }

    override fun initData() {
        super.initData()
        getDataNet(currentPage)
    }

    fun initListener() {
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {

            }
        })
        mBinding.ptrRefresh.setRefreshListener(object : BaseRefreshListener {
            override fun refresh() {
                isRefresh = true
                currentPage = 1
                getDataNet(currentPage)
            }

            override fun loadMore() {
                isRefresh = false
                currentPage++
                getDataNet(currentPage)
            }
        })
    }


    /**
     * This parameter shadows the currentPage field, so onFail reaches the field through the outer
     * class name.
     */
    private fun getDataNet(currentPage: Int) {

        FamilyWarningNet.getWarningHistory(
            currentPage,
            object : BaseObserver<List<HealthWaringHistoryBean>>() {
                override fun onSuccess(data: List<HealthWaringHistoryBean>) {
                    super.onSuccess(data)
                    // An empty result changes nothing: the list and the empty image keep their
                    // current state, and only the refresh or load-more spinner is stopped.
                    if(data.isNotEmpty()){
                        // On every non-empty result, another finishLoadMore is posted one second
                        // later, for both refresh and load-more.
                        Handler().postDelayed({
                        mBinding.ptrRefresh.finishLoadMore()
                    }, 1000)
                    if (isRefresh) {
                        mBinding.ptrRefresh.finishRefresh()
                        adapter.data.clear()
                        adapter.data.addAll(data)
                    } else {
                        mBinding.ptrRefresh.finishLoadMore()
                        adapter.data.addAll(data)
                    }
                    notifyRecycler()
                    // The whole merged list is sorted, not just the new page. After a load-more,
                    // rows from all pages are interleaved by warnTime, newest first.
                    adapter.data.let {
                        if (it.size > 1) {
                            it.sortByDescending { it.warnTime }
                        }
                    }
                    // A full rebind follows because appending and sorting can move any row.
                    adapter.notifyDataSetChanged()
                    } else if (isRefresh) mBinding.ptrRefresh.finishRefresh() else mBinding.ptrRefresh.finishLoadMore()

                }

                override fun onFail(code: Int, msg: String?) {
                    super.onFail(code, msg)
                    // The page was not loaded, so the next pull-up asks for it again.
                    if (isRefresh) mBinding.ptrRefresh.finishRefresh() else {
                        // Undoes the increment made in loadMore.
                        this@HealthWarningHistoryActivity.currentPage--
                        mBinding.ptrRefresh.finishLoadMore()
                    }
                }
            },
        )
    }


    private fun notifyRecycler() {
        if (adapter.data.isEmpty()) {
            mBinding.ivEmptyData.visibility = View.VISIBLE
        } else {
            mBinding.ivEmptyData.visibility = View.GONE
        }
    }

}
