/*
 * Shows a training plan as a horizontal day strip plus a second list holding the chosen day's
 * exercises, or a no-plan panel when the loaded list is null or empty. The view model's
 * requestPlanDetailList fills planDetailData, and that result drives panel visibility, the strip's
 * adapter and auto-selection of today. Choosing a day rebuilds the second list's adapter, and
 * tapping one of its items either shows a toast, posts a tab index, or opens the course list. An
 * OK result from the plan screens, or a course-finish event, reloads the plan.
 */
package com.tormeria.da.course.fragment

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.tormeria.common.GlobalLiveDataManager
import com.tormeria.common.base.BaseFragment
import com.tormeria.common.network.entity.course.PlanDetailContentBean
import com.tormeria.common.network.entity.course.PlanDetailTitleBean
import com.tormeria.da.R
import com.tormeria.da.course.activity.CourseTrainListActivity
import com.tormeria.da.course.activity.PlanDetailActivity
import com.tormeria.da.course.activity.TrainPlanActivity
import com.tormeria.da.course.adapter.CalendarAdapter
import com.tormeria.da.course.adapter.CoursePlanMultipleAdapter
import com.tormeria.da.course.model.TrainingPlanViewModel
import com.tormeria.da.databinding.FragmentTrainingPlanBinding

class TrainingPlanFragment : BaseFragment<TrainingPlanViewModel, FragmentTrainingPlanBinding>() {

    /**
     * Created as a property initializer because registerForActivityResult must run before the
     * fragment starts. Only RESULT_OK reloads the plan; a cancelled screen leaves the shown data
     * as it is.
     */
    private val planChangeActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                refresh()
            }
        }

    /**
     * Reuses the listeners set in initViews, so it does nothing useful if called before initViews
     * has run.
     */
    fun onAdBannerClick() {
        if (mBinding.clNoPlan.isVisible) {
            mBinding.clNoPlan.callOnClick()
        } else {
            mBinding.btnLookPlan.callOnClick()
        }
    }

    override fun initViews() {
        mBinding.clNoPlan.setOnClickListener {
            // The flag false tells TrainPlanActivity to create a plan rather than edit one.
            planChangeActivityResultLauncher.launch(
                Intent(
                    context,
                    TrainPlanActivity::class.java
                ).putExtra("isEditPlan", false)
            )
        }
        mBinding.btnLookPlan.setOnClickListener {
            planChangeActivityResultLauncher.launch(
                Intent(
                    context,
                    PlanDetailActivity::class.java
                )
            )
        }
        mBinding.recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.recyclerview.adapter = mAdapter
    }

    override fun onDestroy() {
        GlobalLiveDataManager.getInstance().courseFinishLiveData.removeObservers(this)
        super.onDestroy()
    }

    override fun addObserve() {
        mViewModel.planDetailData.observe(this@TrainingPlanFragment) { list ->
            if (list.isNullOrEmpty()) {
                mBinding.clNoPlan.isVisible = true
                mBinding.llPlan.isVisible = false
            } else {
                mBinding.clNoPlan.isVisible = false
                mBinding.llPlan.isVisible = true
                mAdapter.setNewInstance(list)
                // Selects each entry whose day, parsed as yyyy-MM-dd, is today, and shows its
                // exercises. If several entries match, the last one ends up selected. If none
                // match, the second list keeps whatever adapter it had before.
                mAdapter.data.forEachIndexed { index, bean ->
                    if (TimeUtils.isToday(
                            bean.day,
                            TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                        )
                    ) {
                        mAdapter.setSelected(index)
                        refreshCourseRecycler(index, mAdapter.getItem(index))
                    }
                }

                // Set again on every emission, and each call replaces the previous listener.
                mAdapter.setOnItemClickListener { _, _, position ->
                    mAdapter.setSelected(position)
                    refreshCourseRecycler(position, mAdapter.getItem(position))
                }
            }
        }
        GlobalLiveDataManager.getInstance().courseFinishLiveData.observe(
            this@TrainingPlanFragment
        ) {
            refresh()
        }


    }

    fun refresh() {
        lazyLoadData()
    }

    override fun lazyLoadData() {
        mViewModel.requestPlanDetailList()
    }

    private val mAdapter = CalendarAdapter()

    /**
     * 获取开始日期
     */
    private fun getStartDay(): PlanDetailTitleBean? {
        // Returns the first entry flagged isStartTime 1. If there is none, it builds an entry
        // dated today, so it never actually returns null.
        mAdapter.data.forEach {
            if (it.isStartTime == 1) {
                return it
            }
        }
        return PlanDetailTitleBean().apply {
            day = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        }
    }

    private fun refreshCourseRecycler(pos: Int, bean: PlanDetailTitleBean) {
        // A day without exercises gets a single placeholder item with exerciseType -1. Because of
        // that type, clickToDetail sends it to the strength-day branch, which ignores it.
        if (bean.exercisePlanDetailsVOList.isNullOrEmpty()) {
            mBinding.recyclerview2.adapter = CoursePlanMultipleAdapter(
                mutableListOf(PlanDetailContentBean().apply {
                    exerciseType = -1
                    day = bean.day
                    isStartTime = bean.isStartTime
                    val startDay = getStartDay()
                    // The span is the selected day minus the start day, in whole days. A day three
                    // days before the start gives -3, so the placeholder gets type 2 and reads as
                    // the start date in MM.dd form followed by a tip. Zero or more gives type -1
                    // and a different tip.
                    if (TimeUtils.getTimeSpan(
                            day,
                            startDay?.day,
                            TimeUtils.getSafeDateFormat("yyyy-MM-dd"), TimeConstants.DAY
                        ) < 0
                    ) {
                        type = 2
                        if (startDay != null) {
                            val date = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                                .parse(startDay.day)
                            val format = date?.let { TimeUtils.getSafeDateFormat("MM.dd").format(it) }
                            name = "$format  ${getString(R.string.course_tip_16)}"
                        }
                    } else {
                        type = -1
                        name = getString(R.string.course_tip_28)
                    }

                })
            )
        } else {
            mBinding.recyclerview2.adapter = CoursePlanMultipleAdapter(bean.exercisePlanDetailsVOList)
        }

        (mBinding.recyclerview2.adapter as CoursePlanMultipleAdapter).setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as PlanDetailContentBean
            // Every tap on this list ends here, including taps on placeholder items.
            clickToDetail(item)
        }
    }

    private fun clickToDetail(bean: PlanDetailContentBean) {

        // This is the day minus the current date, in days. A positive value means the day is still
        // ahead, and a negative value means it has passed.
        val dayDiff =
            TimeUtils.getTimeSpanByNow(bean.day, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), TimeConstants.DAY)
                .toInt()
        if (bean.exerciseType == 1) {
            //有氧日
            when {
                dayDiff == 0 -> {
                    if (bean.status == 0) {
                        // The value 1 is posted only when the day is today and status is 0.
                        // postValue lets the observer act on the main thread.
                        GlobalLiveDataManager.getInstance().sportIndexLiveData.postValue(1)
                    } else {
                        ToastUtils.showShort(R.string.course_tip_85)
                    }
                }
                dayDiff < 0 -> {
                    ToastUtils.showShort(R.string.course_tip_36)
                }
                else -> {
                    ToastUtils.showShort(R.string.course_tip_37)
                }
            }
            return
        }

        //力量日
        when {
            // Checked first so that placeholder items never raise the past-day or future-day
            // toasts below.
            bean.type == -1 || bean.type == 2 -> {//选择日期或者休息日
            }
            dayDiff > 0 -> {//未到日期
                ToastUtils.showShort(R.string.course_tip_37)
            }
            // This branch always matches when reached, because dayDiff is not positive here. The
            // course list receives the course id, the status and the day offset.
            dayDiff <= 0 -> {//已到日期
                if (dayDiff == 0 && bean.status == 1) {
                    ToastUtils.showShort(R.string.course_tip_85)
                } else {
                    startActivity(
                        Intent(requireContext(), CourseTrainListActivity::class.java).putExtra(
                            "id",
                            bean.courseId
                        ).putExtra("param_1", bean.status).putExtra("param_2", dayDiff)
                    )
                }
            }
        }
    }
}
