/*
 * Tracks one workout session. initData adds up the playable length of each action in the course,
 * works out calories per second from the course's kcal total, and starts a timer. While
 * setPause(false) is in effect, each tick adds a second to the duration. calculateKcal adds one
 * second's calories to the shared currentBean and posts it through trainBean. saveTrain sends the
 * course details, duration and calories to the server and signals success through savePlanResult.
 * isPause starts true, so no time is counted until setPause(false) is called.
 */
package com.tormeria.da.course.model

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.Utils
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.api.HealthService
import com.tormeria.common.network.entity.TrainEntityBean
import com.tormeria.common.network.entity.course.CourseDetailBean
import com.tormeria.common.storage.UserDao
import com.tormeria.da.R
import com.tormeria.da.course.CourseBizManager
import com.tormeria.da.course.bean.TrainCurrentBean
import com.tormeria.da.device.DeviceManager
import com.tormeria.da.util.RxTimerUtil

import java.math.BigDecimal
import java.util.Random

class TrainViewModel : BaseViewModel() {
    private val mService: HealthService by lazy { RetrofitManager.getInstance().apiHealth() }

    private val encourageTip: Array<String> by lazy {
        Utils.getApp().resources.getStringArray(
            R.array.course_encourage_tip
        )
    }

    fun getEncourageString(): String {
        val position = Random().nextInt(encourageTip.size)
        return encourageTip[position]
    }

    private var courseDetailBean: CourseDetailBean? = null
    private var courseId = 0
    /**
     * The timer and calculateKcal both change this one object, and trainBean republishes the same
     * instance each time.
     */
    private val currentBean = TrainCurrentBean(0, 0.0, System.currentTimeMillis() / 1000)
    val trainBean = MutableLiveData<TrainCurrentBean>()
    private val rxTimerUtil: RxTimerUtil = RxTimerUtil()
    /**
     * Both counters start at 1, so the first counted tick reports a total of 3 (2 + 1).
     * restTotalDuration can be changed from outside, and each tick adds in its current value.
     */
    private var videoTotalDuration = 1
    var restTotalDuration = 1
    private var perSecondKcal = 0.0
    private var isPause = true
    val savePlanResult = MutableLiveData<Boolean>()

    init {
        trainBean.value = currentBean
    }

    fun initData(bean: CourseDetailBean, id: Int) {
        courseDetailBean = bean
        courseId = id

        launchIO {
            var totalTime = 0L
            // Each action counts only its playable span, videoDuration minus videoStartTime.
            for (videoInfo in bean.courseActionVOList) {
                totalTime += (videoInfo.videoDuration - videoInfo.videoStartTime)
            }
            // For example, 100 kcal over 300 seconds gives 0.33. If totalTime is 0,
            // BigDecimal.divide throws ArithmeticException.
            perSecondKcal = divide(bean.kcal, totalTime.toInt(), 2)
            startTimer()
        }
    }

    private fun startTimer() {
        rxTimerUtil.interval(10, 1000) {
            // Ticks while paused change nothing. totalDuration is set here but not posted, so
            // observers see the new value only at the next calculateKcal.
            if (!isPause) {
                videoTotalDuration++
                currentBean.totalDuration = (videoTotalDuration + restTotalDuration)
            }
        }
    }

    fun setPause(pause: Boolean) {
        isPause = pause
    }

    private fun stopTimer() {
        rxTimerUtil.cancel()
        videoTotalDuration = 0
    }

    override fun onCleared() {
        // The timer is cancelled before the model is cleared, so no tick is left pending to change
        // currentBean.
        stopTimer()
        super.onCleared()
    }

    private fun divide(valueOne: Int, valueTwo: Int, scale: Int): Double {
        if (scale < 0) {
            throw java.lang.IllegalArgumentException("The scale must be a positive integer or zero")
        }
        // Going through the Double's string gives an exact decimal, so 100 becomes "100.0". The
        // quotient is then rounded half up to the given number of places.
        val b1 = BigDecimal(valueOne.toDouble().toString())
        val b2 = BigDecimal(valueTwo.toDouble().toString())
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    fun calculateKcal() {
        // postValue lets this be called from any thread.
        currentBean.calorie += perSecondKcal
        trainBean.postValue(currentBean)
    }

    fun saveTrain(pos: Int) {
        launchOnlyResult({
            var nameTemp = ""
            var sportTypeTemp = 0
            var timeTemp = 0
            var calorieTemp = 0.0
            val startTime = System.currentTimeMillis() / 1000
            var exercisingIdTemp = 0
            var countTemp = 0
            courseDetailBean?.let {
                nameTemp = it.name
                sportTypeTemp = it.courseType
                // An out-of-range pos throws. If initData was never called, the name stays empty
                // and the numbers stay 0.
                exercisingIdTemp = it.courseActionVOList[pos].id
                countTemp = it.courseActionVOList.size
            }
            trainBean.value?.let {
                timeTemp = it.totalDuration
                calorieTemp = it.calorie
            }
            // userId is 0 when no uid is stored, and heart rate is 0 unless a device is connected.
            // startTime is used for appTime, createTime and the request itself.
            val sportMovementData = TrainEntityBean.SaveSportMovementBean(
                userId = if (UserDao.getUid().isEmpty()) 0 else UserDao.getUid().toInt(),
                courseId = courseId.toLong(),
                courseType = sportTypeTemp,
                courseActionId = exercisingIdTemp,
                name = nameTemp,
                avgHeartRate = if (DeviceManager.getInstance()
                        .isConnected()
                ) CourseBizManager.getInstance().trainDeviceHeartData.value else 0,
                keyword = getEncourageString(),
                saveType = 1,
                actionCount = countTemp,
                motionDuration = timeTemp.toLong(),
                fromType = 1,
                appTime = startTime,
                consumeKcal = calorieTemp,
                createTime = startTime
            )
            mService.saveMovementData(6, startTime, sportMovementData)
        }, {
            // This only runs on the success path, so observers never get false from here.
            savePlanResult.postValue(true)
        })
    }

}
