/*
 * Shows a training plan as a week-grouped list, backed by PlanDetailViewModel. initData loads the
 * whole list, and pull-to-refresh or load-more each fetch one neighbouring week. showView reads
 * the refresh layout's state to decide whether new weeks are prepended, appended or replace the
 * list. The title-bar menu shares a snapshot of the list, opens the edit screen for a result, or
 * deletes the plan after a confirmation dialog. Item taps are routed by exercise type, plan type,
 * day offset and status, and a global course-finished event reloads everything.
 */
package com.tormeria.da.course.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tormeria.common.GlobalLiveDataManager
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.network.entity.course.PlanDetailBean
import com.tormeria.common.network.entity.course.PlanDetailContentBean
import com.tormeria.common.utils.AppPath
import com.tormeria.commonui.MyTitleBar
import com.tormeria.da.R
import com.tormeria.da.course.CourseBizManager
import com.tormeria.da.course.adapter.PlanDetailListAdapter
import com.tormeria.da.course.model.PlanDetailViewModel
import com.tormeria.da.databinding.ActivityPlanDetailBinding
import com.tormeria.da.util.ImageUtils
import com.tormeria.da.view.dialog.CommonMenuDialog
import com.tormeria.da.view.dialog.PlanTipDialog

class PlanDetailActivity : BaseActivity<PlanDetailViewModel, ActivityPlanDetailBinding>() {

    private val adapter by lazy {
        PlanDetailListAdapter()
    }
    /**
     * Set only when the edit screen returns RESULT_OK, and read in onBackPressed so the caller
     * also receives RESULT_OK after an edit.
     */
    private var isEditPlan = false
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val editPlanResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                isEditPlan = true
                // The no-argument request reloads every week, and with no refresh or load in
                // progress showView replaces the adapter contents.
                mViewModel.requestPlanDetailList() // 刷新所有数据
            }
        }

    override fun initViews() = with(mBinding) {
        mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                this@PlanDetailActivity.onBackPressed()
            }

            override fun onClickMenu() {
                CommonMenuDialog(context,
                    arrayOf(
                        getString(R.string.fenxiang),
                        getString(R.string.course_tip_40),
                        getString(R.string.course_tip_69),
                    ), intArrayOf(
                        R.mipmap.ic_plan_share,
                        R.mipmap.ic_plan_edit,
                        R.mipmap.ic_plan_delete
                    )
                ) {
                    // The index follows the order of the string and icon arrays: 0 share, 1 edit,
                    // 2 delete.
                    when (it) {
                        0 -> {
                            // Only the RecyclerView is captured, and the current-millis file name
                            // keeps each share from overwriting an earlier image.
                            val bitmap = ImageUtils.getBitmapFromView(mBinding.recyclerview)
                            val path = AppPath.getAppImageCache() + System.currentTimeMillis()+ ".png"
                            com.blankj.utilcode.util.ImageUtils.save(bitmap, path,  Bitmap.CompressFormat.PNG)
                            startActivity(Intent(this@PlanDetailActivity, PlanShareActivity::class.java)
                                .putExtra("param_1", path))

                        }

                        1 -> {
                            val bundle = android.os.Bundle()
                            bundle.putBoolean("isEditPlan", true);
                            editPlanResultLauncher.launch(
                                Intent(this@PlanDetailActivity, TrainPlanActivity::class.java)
                                    .putExtras(bundle)
                            )
                        }

                        2 -> {
                            PlanTipDialog(this@PlanDetailActivity,
                                getString(R.string.course_tip_70),
                                getString(R.string.tip40),
                                getString(
                                    R.string.qinyou_queding
                                ),
                                object : PlanTipDialog.OnPlanTipCallBack {
                                    override fun onSure() {
                                        // The outcome comes back through the deleteResult
                                        // observer.
                                        mViewModel.deletePlanDetail()
                                    }
                                }).show()
                        }
                    }
                }.showMenuDialog()
            }
        })
        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // With no rows there is no week to step back from, so the refresh spinner is
                // stopped at once.
                if (adapter.data.isEmpty()) {
                    refreshLayout.finishRefresh()
                    return
                }
                // Requests the week before the first shown row, e.g. a first weekNum of 3 requests
                // week 2, and showView inserts it at index 0.
                val weekNum = adapter.data[0].weekNum - 1
                mViewModel.requestPlanDetailList(mutableListOf(weekNum))
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (adapter.data.isEmpty()) {
                    refreshLayout.finishLoadMore()
                    return
                }
                val pos = adapter.data.size - 1
                // Requests the week after the last row, e.g. a last weekNum of 5 requests week 6,
                // which showView appends.
                val weekNum = adapter.data[pos].weekNum + 1
                mViewModel.requestPlanDetailList(mutableListOf(weekNum))
            }
        })
        mBinding.recyclerview.adapter = adapter
        adapter.setOnItemClickListener(object : PlanDetailListAdapter.OnItemClickListener {
            override fun onItemClick(bean: PlanDetailContentBean) {
                clickToDetail(bean)
            }
        })
    }

    override fun initData() {
        mViewModel.requestPlanDetailList()
    }

    override fun onBackPressed() {
        if (isEditPlan){
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    override fun addObserve() = with(mViewModel) {
        planDetailBeanData.observe(this@PlanDetailActivity) {
            showView(it)
        }
        deleteResult.observe(this@PlanDetailActivity) {
            // RESULT_OK is set whatever the outcome, but the screen closes and broadcasts the
            // stop-plan status only when deletion reports true.
            setResult(Activity.RESULT_OK)
            if (it) {
                finish()
                CourseBizManager.getInstance().sendTrainPlanStatus(status = CourseBizManager.TYPE_STOP_PLAN)
            }
        }
        GlobalLiveDataManager.getInstance().courseFinishLiveData.observe(this@PlanDetailActivity){
            // A course finished elsewhere reloads the full list.
            initData()
        }
    }

    override fun onDestroy() {
        GlobalLiveDataManager.getInstance().courseFinishLiveData.removeObservers(this)
        super.onDestroy()
    }

    private fun showView(list: List<PlanDetailBean>) = with(mBinding) {
        // Only the layout state identifies which request produced the list: refreshing prepends,
        // loading appends or stops paging on an empty result, and anything else replaces the data.
        if (smartRefreshLayout.isRefreshing) {
            adapter.addData(0, list)
            smartRefreshLayout.finishRefresh()
        } else if (smartRefreshLayout.isLoading) {
            if (list.isNullOrEmpty()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                adapter.addData(list)
                smartRefreshLayout.finishLoadMore()
            }
        } else {
            adapter.setNewInstance(list as MutableList<PlanDetailBean>?)
        }
    }

    private fun clickToDetail(bean: PlanDetailContentBean) = with(mBinding) {
        // The day offset is (bean.day − now) in whole days, truncated toward zero, so it is
        // positive for dates ahead and negative for dates past, e.g. 2 days 15 h ago gives −2.
        val day = TimeUtils.getTimeSpanByNow(
            bean.day,
            TimeUtils.getSafeDateFormat("yyyy-MM-dd"),
            TimeConstants.DAY
        ).toInt()
        // For exerciseType 1, only today with status 0 acts, by posting 1 to sportIndexLiveData
        // and closing. Every other case shows a toast.
        if (bean.exerciseType == 1) {
            if (day == 0) {
                if (bean.status == 0) {
                    GlobalLiveDataManager.getInstance().sportIndexLiveData.postValue(1)
                    finish()
                } else {
                    ToastUtils.showShort(R.string.course_tip_85)
                }
            } else {
                ToastUtils.showShort(if (day < 0) R.string.course_tip_36 else R.string.course_tip_37)
            }
            return@with
        }
        // types -1 and 2 have no detail page
        if (bean.type == -1 || bean.type == 2) {
            return@with
        }
        // For other types, future days and today with status 1 show a toast. Past days, and today
        // with any other status, open CourseTrainListActivity with the course id, status and day
        // offset.
        if (day > 0) {
            ToastUtils.showShort(R.string.course_tip_37)
        } else if (day == 0 && bean.status == 1) {
            ToastUtils.showShort(R.string.course_tip_85)
        } else {
            startActivity(
                Intent(
                    this@PlanDetailActivity,
                    CourseTrainListActivity::class.java
                ).putExtra("id", bean.courseId)
                    .putExtra("param_1", bean.status)
                    .putExtra("param_2", day)
            )
        }
    }
}
