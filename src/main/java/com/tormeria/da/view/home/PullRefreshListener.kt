/*
 * Bridges the pull gesture to the fragment. The layout's tag is set to true at the start of every
 * pull and reset to false only on the early exit; on the normal path it stays true and syncing is
 * left entirely to the fragment.
 */
package com.tormeria.da.view.home

import com.blankj.utilcode.util.LogUtils
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout

/**
 * 下拉刷新监听器：触发 [HomePageFragment.syncDeviceData]。
 *
 * [HomePageFragment.hasPre] 为 false 时只结束刷新动画，**不**执行数据操作。
 *
 * loadMore 无业务，空实现即可。
 */
class PullRefreshListener(
    private val mPullToRefreshLayout: PullToRefreshLayout,
    private val fragment: HomePageFragment
) : BaseRefreshListener {

    override fun refresh() {
        mPullToRefreshLayout.tag = true
        // With hasPre false, the spinner is stopped and the tag cleared right here, and no sync is
        // started.
        if (!fragment.hasPre) {
            LogUtils.d(fragment.TAG, "后台重连 不执行数据操作")
            fragment.mBinding.mPullToRefreshLayout.finishRefresh()
            fragment.mBinding.mPullToRefreshLayout.tag = false
            return
        }
        fragment.syncDeviceData()
    }

    override fun loadMore() {
    }
}
