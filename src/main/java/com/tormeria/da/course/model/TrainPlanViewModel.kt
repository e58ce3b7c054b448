/*
 * Builds and holds the state for a weekly training plan screen: a two-week calendar grid, plus two
 * Monday-to-Sunday lists marking which weekdays carry running and which carry course exercise. The
 * first value of each TrainPlanCalendarBean is a state code: 0 for weekday header cells, 1 for
 * calendar days outside the coming week, 2 for today or a chosen weekday, and 3 for the rest of
 * the coming week or an unchosen weekday. The weekday lists are filled from defaults or from the
 * server, then read back by addTrainPlan, which turns each entry in state 2 into a 1-based weekday
 * number, sends it through TrainPlanModel and publishes the outcome on addResult or editResult.
 */
package com.tormeria.da.course.model

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.Utils
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.entity.TrainEntityBean
import com.tormeria.da.course.bean.TrainPlanCalendarBean

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TrainPlanViewModel : BaseViewModel() {
    val calendarListData = MutableLiveData<List<TrainPlanCalendarBean>>()

    /**
     * Seven entries in Monday-to-Sunday order; addTrainPlan takes the weekday number from an
     * entry's position, not from its label.
     */
    val runListData = MutableLiveData<List<TrainPlanCalendarBean>>()

    val exerciseListData = MutableLiveData<List<TrainPlanCalendarBean>>()

    /**
     * Posted true when the request succeeds and false when it fails; nothing is posted when the
     * empty-selection check stops the request.
     */
    val addResult = MutableLiveData<Boolean>()

    val editResult = MutableLiveData<Boolean>()

    val mModel by lazy { TrainPlanModel.getInstance() }

    fun getCalendarList() {
        val mList = arrayListOf<TrainPlanCalendarBean>()
        // 星期标题
        mList.add(TrainPlanCalendarBean(0, "日", 0, 0))
        mList.add(TrainPlanCalendarBean(0, "一", 0, 0))
        mList.add(TrainPlanCalendarBean(0, "二", 0, 0))
        mList.add(TrainPlanCalendarBean(0, "三", 0, 0))
        mList.add(TrainPlanCalendarBean(0, "四", 0, 0))
        mList.add(TrainPlanCalendarBean(0, "五", 0, 0))
        mList.add(TrainPlanCalendarBean(0, "六", 0, 0))
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val compareCalendar = Calendar.getInstance()
        val currentCalendar = Calendar.getInstance()
        //  设置第一天的日日期
        compareCalendar[Calendar.DAY_OF_WEEK] = compareCalendar.firstDayOfWeek
        // 今天 00:00 的时间戳，用来判断星期的激活状态的
        val todayTimeStamp = sdf.parse(sdf.format(Date()))?.time
        // Today's day of month tells today apart from the other six days of the coming week, since
        // no two days in a seven-day window share a day number.
        val currentDay = SimpleDateFormat("dd", Locale.getDefault()).format(Date()).toInt()
        for (index in 0 until 14) {
            // Each pass resets to the week start and adds index days, so cell index is exactly
            // index days after the start.
            currentCalendar.timeInMillis = compareCalendar.time.time
            currentCalendar.add(Calendar.DAY_OF_MONTH, index)
            // Formatting to a date string and parsing it back drops the time of day, giving that
            // day's local midnight in milliseconds.
            val time = sdf.parse(sdf.format(currentCalendar.time))?.time
            val dayOfMonth = SimpleDateFormat("dd", Locale.getDefault()).format(currentCalendar.time).toInt()
            var type = 1
            // Example: today is Wednesday the 15th and the week starts on Sunday the 12th; the
            // 12th to 14th stay 1, the 15th becomes 2, the 16th to 21st become 3, and the 22nd to
            // 25th stay 1.
            if (time!! >= todayTimeStamp!! && time < todayTimeStamp + 7 * 24 * 60 * 60 * 1000) {
                type = 2
                if (dayOfMonth != currentDay) {
                    type = 3
                }
            }
            mList.add(TrainPlanCalendarBean(type, "$dayOfMonth", 0, time))
        }
        calendarListData.postValue(mList)
    }

    /**
     * Default running days are Monday and Wednesday, the entries in state 2.
     */
    fun getDefaultRunListData() {
        runListData.postValue(
            mutableListOf(
                TrainPlanCalendarBean(2, "一", 1, 0),
                TrainPlanCalendarBean(3, "二", 1, 0),
                TrainPlanCalendarBean(2, "三", 1, 0),
                TrainPlanCalendarBean(3, "四", 1, 0),
                TrainPlanCalendarBean(3, "五", 1, 0),
                TrainPlanCalendarBean(3, "六", 1, 0),
                TrainPlanCalendarBean(3, "日", 1, 0),
            )
        )
    }

    /**
     * Default exercise days are Tuesday, Thursday and Saturday.
     */
    fun getDefaultExerciseListData() {
        exerciseListData.postValue(
            mutableListOf(
                TrainPlanCalendarBean(3, "一", 2, 0),
                TrainPlanCalendarBean(2, "二", 2, 0),
                TrainPlanCalendarBean(3, "三", 2, 0),
                TrainPlanCalendarBean(2, "四", 2, 0),
                TrainPlanCalendarBean(3, "五", 2, 0),
                TrainPlanCalendarBean(2, "六", 2, 0),
                TrainPlanCalendarBean(3, "日", 2, 0),
            )
        )
    }

    fun addTrainPlan(isEdit: Boolean) {
        val runList = arrayListOf<Int>()
        val exerciseList = arrayListOf<Int>()

        var addTime = 0L
        runListData.value?.let {
            // With states [2,3,2,3,3,3,3] runList becomes [1,3], meaning Monday and Wednesday.
            for (index in it.indices) {
                if (it[index].type == 2) {
                    runList.add(index + 1)
                }
            }
        }
        exerciseListData.value?.let {
            for (index in it.indices) {
                if (it[index].type == 2) {
                    exerciseList.add(index + 1)
                }
            }
        }
        // Editing stamps the current time in seconds; adding uses the first calendar cell in state
        // 2, which getCalendarList gives to today's midnight, also in seconds. If no cell is in
        // state 2, addTime stays 0.
        if (isEdit) {
            addTime = System.currentTimeMillis() / 1000
        } else {
            calendarListData.value?.let {
                for (index in it.indices) {
                    if (it[index].type == 2) {
                        addTime = it[index].timeStamp / 1000
                        break
                    }
                }
            }
        }
        // Both kinds need at least one chosen day; otherwise nothing is sent and only a tip toast
        // is shown.
        if (runList.isNotEmpty() && exerciseList.isNotEmpty()) {
            val bean = TrainEntityBean.RequestAddTrainPlanBean(
                addTime,
                runningList = runList,
                courseList = exerciseList,
            )
            launchOnlyResult({
                if (isEdit) {
                    mModel.editTrainPlan(bean = bean)
                } else {
                    mModel.addTrainPlan(bean = bean)
                }
            }, {
                if (isEdit) {
                    editResult.postValue(true)
                } else {
                    addResult.postValue(true)
                }
            }, {
                defUI.toastEvent.postValue(it.errMsg)
                if (isEdit) {
                    editResult.postValue(false)
                } else {
                    addResult.postValue(false)
                }
            }, {},false)
        } else {
            defUI.toastEvent.postValue(Utils.getApp().getString(com.tormeria.da.R.string.course_tip_50))
        }
    }

    fun requestTrainPlanInfo() {
        launchOnlyResult({
            mModel.requestTrainPlanInfo()
        }, {
            val runList = mutableListOf<TrainPlanCalendarBean>()
            val exerciseList = mutableListOf<TrainPlanCalendarBean>()
            // Position index holds weekday number index + 1 and is chosen only if the server's
            // list contains that number.
            for (index in 0 until 7) {
                runList.add(
                    TrainPlanCalendarBean(
                        if (it.runningList.contains(index + 1)) 2 else 3,
                        getWeek(index),
                        1,
                        0
                    )
                )
                exerciseList.add(
                    TrainPlanCalendarBean(
                        if (it.courseList.contains(index + 1)) 2 else 3,
                        getWeek(index),
                        2,
                        0
                    )
                )
            }
            runListData.postValue(runList)
            exerciseListData.postValue(exerciseList)
        }, {
            // On failure the error is shown and both lists fall back to the fixed defaults, so
            // each still has seven entries.
            defUI.toastEvent.postValue(it.errMsg)
            getDefaultRunListData()
            getDefaultExerciseListData()
        }, {},
            true
        )
    }

    /**
     * Maps a 0-based position to its weekday label starting at Monday; 6 and any value outside 0
     * to 5 give Sunday.
     */
    private fun getWeek(week: Int): String {
        return when (week) {
            0 -> "一"
            1 -> "二"
            2 -> "三"
            3 -> "四"
            4 -> "五"
            5 -> "六"
            else -> "日"
        }
    }

}
