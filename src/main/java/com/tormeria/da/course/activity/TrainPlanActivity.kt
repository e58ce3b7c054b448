/*
 * Builds the screen for creating or editing a training plan: a calendar grid of days, a list of
 * run options and a list of exercise options, each shown by its own TrainPlanAdapter and fed from
 * LiveData in TrainPlanViewModel. loadData either asks for the saved plan (edit mode) or for the
 * calendar and default lists (create mode), and addObserve pushes each emitted list into its
 * adapter. Click handlers change the shared item objects' type in place and refresh one row at a
 * time, switching between 2 (chosen) and 3 (not chosen). A true edit or add result returns
 * RESULT_OK, opens AddTrainPlanActivity and closes this screen.
 */
package com.tormeria.da.course.activity

import android.content.Intent
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.tormeria.common.base.BaseActivity
import com.tormeria.da.R
import com.tormeria.da.course.adapter.TrainPlanAdapter
import com.tormeria.da.course.model.TrainPlanViewModel
import com.tormeria.da.databinding.ActivityTrainplanBinding
import java.text.SimpleDateFormat

class TrainPlanActivity : BaseActivity<TrainPlanViewModel, ActivityTrainplanBinding>() {

    /**
     * Defaults to false, so a missing extra means create mode; the flag picks the title, button
     * text, calendar visibility and load path.
     */
    private val isEditPlan by lazy { intent.getBooleanExtra("isEditPlan", false) }

    private val mCalendarAdapter by lazy(LazyThreadSafetyMode.NONE) { TrainPlanAdapter(7, 3) }

    private val mPlanRunAdapter by lazy(LazyThreadSafetyMode.NONE) { TrainPlanAdapter(5, 2) }

    private val mExerciseAdapter by lazy(LazyThreadSafetyMode.NONE) { TrainPlanAdapter(5, 2) }

    override fun initViews() {
        mBinding.mTopBar.setTitle(
            if (isEditPlan)
                getString(R.string.course_tip_40)
            else
                getString(R.string.course_tip_41)
        )
        mBinding.addPlanTv.text =
            if (isEditPlan)
                getString(R.string.course_tip_42)
            else
                getString(R.string.course_tip_43)
        // The calendar is hidden when editing, so day selection only happens while creating a
        // plan.
        mBinding.planCalendarLayout.isVisible = !isEditPlan
        mBinding.planCalendarRecyclerView.adapter = mCalendarAdapter
        // Before any day is clicked, the header shows today's date with the "today" suffix; the
        // calendar handler later replaces it with the clicked day.
        mBinding.weekTitle1.text = String.format(
            getString(R.string.course_tip_68),
            SimpleDateFormat("MM月dd日").format(System.currentTimeMillis()) + getString(R.string.course_today)
        )
        mBinding.planRunRecyclerView.adapter = mPlanRunAdapter
        mBinding.planExerciseRecyclerView.adapter = mExerciseAdapter

        // Debounced so that quick repeated taps do not submit the plan more than once.
        ClickUtils.applySingleDebouncing(
            mBinding.addPlanTv
        ) {
            mViewModel.addTrainPlan(isEditPlan)
        }

        mBinding.mTopBar.setCallBack {
            finish()
        }

        // Keeps exactly one chosen day: clicking a type-3 day makes it 2 and every other type-2
        // day 3. For example, types [2,3,3] with index 2 clicked become [3,3,2]. Clicking a day
        // that is already 2 changes nothing.
        mCalendarAdapter.setOnItemClickListener { _, _, position ->
            // Days of type 0 and 1 cannot be selected
            if (mViewModel.calendarListData.value?.get(position)?.type == 0
                || mViewModel.calendarListData.value?.get(position)?.type == 1
            ) {
                return@setOnItemClickListener
            }
            // Requires calendarListData to already hold a list, or the !! throws.
            repeat(mViewModel.calendarListData.value!!.size) { index ->
                mViewModel.calendarListData.value?.get(index)?.let {
                    if (position == index) {
                        if (it.type == 3) {
                            it.type = 2
                            mBinding.weekTitle1.text =
                                String.format(
                                    getString(R.string.course_tip_68),
                                    SimpleDateFormat("MM月dd日").format(it.timeStamp) + if (TimeUtils.isToday(it.timeStamp)) getString(R.string.course_today) else ""
                                )
                            // The item was changed in place, so only this row needs redrawing.
                            mCalendarAdapter.setData(position, it)
                        }
                    } else if (it.type == 2) {
                        it.type = 3
                        mCalendarAdapter.setData(index, it)
                    }
                }
            }
        }

        // Counts the chosen runs before toggling, so the chosen total stays between 1 and 2. With
        // count 1, clicking the chosen run shows course_tip_50 and leaves it chosen. With count 2,
        // clicking another run shows course_tip_67.
        mPlanRunAdapter.setOnItemClickListener { _, _, position ->
            var count = 0
            repeat(mViewModel.runListData.value!!.size) {
                if (mViewModel.runListData.value?.get(it)?.type == 2) {
                    count++
                }
            }
            val bean = mViewModel.runListData.value?.get(position)
            bean?.let {
                if (it.type == 2) {
                    if (count > 1)
                        it.type = 3
                    else {
                        ToastUtils.showShort(R.string.course_tip_50)
                        return@setOnItemClickListener
                    }
                } else {
                    // Any type other than 2 counts as not chosen here.
                    if (count < 2)
                        it.type = 2
                    else {
                        ToastUtils.showShort(R.string.course_tip_67)
                        return@setOnItemClickListener
                    }
                }
                mPlanRunAdapter.setData(position, it)
            }
        }

        // Same rule as the run list, but up to 3 exercises may be chosen.
        mExerciseAdapter.setOnItemClickListener { _, _, position ->
            var count = 0
            repeat(mViewModel.exerciseListData.value!!.size) {
                if (mViewModel.exerciseListData.value?.get(it)?.type == 2) {
                    count++
                }
            }
            val bean = mViewModel.exerciseListData.value?.get(position)
            bean?.let {
                if (it.type == 2) {
                    if (count > 1)
                        it.type = 3
                    else {
                        com.tormeria.common.utils.ToastUtils.showToast(getString(R.string.course_tip_50))
                        return@setOnItemClickListener
                    }
                } else {
                    if (count < 3)
                        it.type = 2
                    else {
                        com.tormeria.common.utils.ToastUtils.showToast(getString(R.string.course_tip_51))
                        return@setOnItemClickListener
                    }
                }
                mExerciseAdapter.setData(position, it)
            }
        }
    }

    /**
     * Edit mode loads the saved plan in one request; create mode builds the calendar and both
     * default lists separately.
     */
    override fun loadData() {
        if (isEditPlan) {
            mViewModel.requestTrainPlanInfo()
        } else {
            mViewModel.getCalendarList()
            mViewModel.getDefaultRunListData()
            mViewModel.getDefaultExerciseListData()
        }
    }

    /**
     * Each observer replaces the adapter's whole list, so a new emission redraws every row.
     */
    override fun addObserve() {
        mViewModel.calendarListData.observe(this
        ) {
            mCalendarAdapter.setList(it)
        }
        mViewModel.runListData.observe(this) {
            mPlanRunAdapter.setList(it)
        }
        mViewModel.exerciseListData.observe(this) {
            mExerciseAdapter.setList(it)
        }
        mViewModel.editResult.observe(this) {
            if (it) {
                callBack()
            }
        }
        mViewModel.addResult.observe(this) {
            if (it)
                callBack()
        }
    }

    /**
     * The result is set before finish so the calling screen receives RESULT_OK.
     */
    private fun callBack() {
        setResult(RESULT_OK)
        startActivity(Intent(this, AddTrainPlanActivity::class.java))
        finish()
    }
}
