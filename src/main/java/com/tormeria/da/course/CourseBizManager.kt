/*
 * Builds fixed-layout byte frames about training courses and weekly plans and hands them to the
 * BLE layer by posting a BleEvent on the default EventBus. Each send method starts its own
 * coroutine on Dispatchers.IO and returns at once, so callers get no result or error back. Inside,
 * it checks DeviceManager for a connection, logs and drops the frame when there is none, and
 * otherwise fills a byte array and posts it. Every frame shares bytes 0, 1, 3 and 4, puts its
 * length minus four in byte 2, and uses a different byte 5, from 0 to 4.
 */
package com.tormeria.da.course

import com.blankj.utilcode.util.TimeUtils
import com.tormeria.common.SingleLiveEvent
import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.entity.course.CourseDetailBean
import com.tormeria.common.network.entity.course.PlanDetailTitleBean
import com.tormeria.common.storage.UserDao
import com.tormeria.da.device.DeviceManager
import com.tormeria.da.util.HexUtils
import com.tormeria.module.ble.Model.Event.BleEvent
import com.tormeria.module.ble.Util.BleUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CourseBizManager private constructor(){

    companion object {
        const val TAG = "CourseBizManager"

        fun getInstance(): CourseBizManager =
            SingletonHolder.instance

        /**
         * These constants are not read in this class; sendTrainPlanStatus writes whatever Int it
         * gets, cut to one byte.
         */
        const val TYPE_COUNTDOWN_START = 0
        const val TYPE_STOP_PLAN = 1
        const val TYPE_START = 2
        const val TYPE_PAUSE = 3
        const val TYPE_PREVIOUS = 4
        const val TYPE_NEXT = 5
        const val TYPE_EXIT = 6
        const val TYPE_PAUSE_OTHER = 7
    }

    /**
     * Neither event is written by any method in this class.
     */
    val trainDeviceStatus = SingleLiveEvent<Int>()
    val trainDeviceHeartData= SingleLiveEvent<Int>()

    /**
     * 下发训练计划的日期
     */
    fun sendTrainPlanInfo(list : List<PlanDetailTitleBean>) {
        // Separate calls run as separate coroutines on the IO pool, so the order in which their
        // frames are posted is not guaranteed.
        GlobalScope.launch(Dispatchers.IO) {
            if (!DeviceManager.getInstance().isConnected()) {
                LogUtils.i(TAG, "synTrainDetail the device is not connected")
                return@launch
            }
            //获取日期

            var byteArray = ByteArray(31)
            byteArray[0] = 0xAB.toByte()
            byteArray[1] = 0x00.toByte()
            byteArray[2] = 27.toByte()      // 长度
            byteArray[3] = 0xFF.toByte()
            byteArray[4] = 0x8B.toByte()
            // Only the last entry with isStartTime 1 counts, because each match overwrites byte 28
            // with its day of month.
            list.forEach {
                if (it.isStartTime==1){
                    val date = TimeUtils.string2Date(it.day, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
                    val sdf = SimpleDateFormat("dd")
                    val dayFormat = sdf.format(date).toInt()
                    byteArray[28] = (dayFormat and 0xFF).toByte()
                }
            }

            val userId = UserDao.getUid()
            // The CRC of the uid's bytes is stored high byte first in bytes 29 and 30.
            val crcUid = BleUtil.crcTable(userId.toByteArray())
            byteArray[29] = ((crcUid shr 8) and 0xFF).toByte()
            byteArray[30] = (crcUid and 0xFF).toByte()

            // With an empty list the seven day slots and course bytes are left at 0.
            if (list.isNotEmpty()) {
                //当前日期
                val currentCalendar: Calendar = Calendar.getInstance()
                val calendar: Calendar = Calendar.getInstance()
                //设置为本周的第一天
                currentCalendar.set(Calendar.DAY_OF_WEEK, currentCalendar.firstDayOfWeek)
                // The loop covers the day after the week start through the next week's start day:
                // if the week starts Sunday the 7th, i=1..7 gives the 8th to the 14th.
                for (i in 1..7) {
                    calendar.timeInMillis = currentCalendar.time.time
                    calendar.add(Calendar.DATE, i)
                    val dayMonthFormat = TimeUtils.millis2String(calendar.time.time, "yyyy-MM-dd")
                    val dayFormat = TimeUtils.millis2String(calendar.time.time, "dd").toInt()
                    // Day bytes land at 6, 9, 12, 15 and 18 for i=1..5, then at 22 and 25, since
                    // day 5 takes one extra byte.
                    if (i<=5) {
                        byteArray[6 + (i - 1) * 3] = (dayFormat and 0xFF).toByte()
                    }else {
                        byteArray[7 + (i - 1) * 3] = (dayFormat and 0xFF).toByte()
                    }
                    list.forEach {
                        val exercisePlanDetailsVo = it.exercisePlanDetailsVOList
                        if (dayMonthFormat == it.day) {
                            if (exercisePlanDetailsVo!=null && exercisePlanDetailsVo.isNotEmpty()) {
                                // Only the first two courses of a day are sent. Course code 12
                                // always uses the second slot (m=1), and the others use their list
                                // position.
                                val maxIndex = if (exercisePlanDetailsVo.size>=2) 2 else exercisePlanDetailsVo.size
                                for (n in 0 until maxIndex) {
                                    val vo = exercisePlanDetailsVo[n]
                                    var m = 0
                                    if (vo.courseCode==12) {
                                        m = 1
                                    }else {
                                        m = n
                                    }
                                    // For i=1 the courses go to bytes 7 and 8. On day 5, code 12
                                    // goes to byte 21 and other courses to 19 and 20. Days 6 and 7
                                    // use bytes 23/24 and 26/27.
                                    if (i<5 || (i==5 && vo.courseCode !=12)) {
                                        // Bit 6 is always set and status goes in bit 7, so code 5
                                        // with status 1 gives 5|64|128 = 197 (0xC5).
                                        val courseWeekCode = vo.courseCode or (1 shl 6) or (vo.status shl 7)
                                        byteArray[7 + (i - 1) * 3 +m] = (courseWeekCode and  0xFF).toByte()
                                    }else {
                                        val courseWeekCode = vo.courseCode or (1 shl 6) or (vo.status shl 7)
                                        byteArray[8 + (i - 1) * 3+m] = (courseWeekCode and  0xFF).toByte()
                                    }

                                }
                            }
                        }
                    }
                }
            }

            LogUtils.d(TAG, "byteArray = ${HexUtils.toHexString(byteArray)}")
            EventBus.getDefault().post(BleEvent("写数据", "", byteArray))
        }
    }

    fun sendTrainDetail(detailBean: CourseDetailBean, index: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            if (!DeviceManager.getInstance().isConnected()) {
                LogUtils.i(TAG, "synTrainDetail the device is not connected")
                return@launch
            }
            // An index outside courseActionVOList throws inside the coroutine, so nothing is
            // posted.
            val actionBean = detailBean.courseActionVOList[index]
            var buffer = ByteArray(15)
            buffer[0] = 0xAB.toByte() //帧头
            buffer[1] = 0x00.toByte()
            buffer[2] = 12.toByte() //长度
            buffer[3] = 0xFF.toByte() //设备Fix
            buffer[4] = 0x8B.toByte() //数据
            buffer[5] = 0x01.toByte()
            buffer[6] = (detailBean.courseCode).toByte() // 课程ID
            // The playable length is sent high byte first: 300 becomes 1 and 44.
            buffer[7] = ((actionBean.videoDuration - actionBean.videoStartTime) / 256).toByte()
            buffer[8] = ((actionBean.videoDuration - actionBean.videoStartTime) % 256).toByte()
            buffer[9] = (detailBean.courseActionVOList.size and 0xFF).toByte()
            buffer[10] = (index and 0xFF).toByte()

            // The total playable length of all actions is the base for sharing out kcal.
            var allDuration=0L
            detailBean.courseActionVOList.forEach {
                allDuration+=it.videoDuration - it.videoStartTime
            }
            // This action gets a share of kcal in proportion to its length, scaled by 100: kcal
            // 50, total 200 and action 40 give 1000, which is sent as bytes 3 and 232.
            val kcal=(detailBean.kcal.toDouble()/allDuration*(actionBean.videoDuration-actionBean.videoStartTime)*100).toInt()
            buffer[11] = ((kcal)/256).toByte()
            buffer[12] = ((kcal) % 256).toByte()
            // Rest is split like the duration, so any value above 65535 loses its high bits.
            buffer[13] = (actionBean.rest/ 256).toByte()
            buffer[14] = (actionBean.rest % 256).toByte()
            LogUtils.d(TAG, "buffer = ${HexUtils.toHexString(buffer)}")
            EventBus.getDefault().post(BleEvent("写数据", "", buffer))
        }
    }

    /**
     * 下发训练计划状态
     */
    fun sendTrainPlanStatus(status: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            if (!DeviceManager.getInstance().isConnected()) {
                LogUtils.e(TAG, "synTrainPlanStatus the device is not connected")
                return@launch
            }
            // Byte 5 is 0x02, and the status is cut to its low 8 bits.
            val byteArray = byteArrayOf(0xAB.toByte(), 0x00.toByte(), 0x04.toByte(), 0xFF.toByte(), 0x8B.toByte(), 0x02.toByte(), (status).toByte())
            LogUtils.i(TAG, "byteArray = ${HexUtils.toHexString(byteArray)}")
            EventBus.getDefault().post(BleEvent("写数据", "", byteArray))
        }
    }

    /**
     * 下发训练响应状态
     */
    fun sendTrainResponseStatus() {
        GlobalScope.launch(Dispatchers.IO) {
            if (!DeviceManager.getInstance().isConnected()) {
                LogUtils.i(TAG, "synTrainResponseStatus the device is not connected")
                return@launch
            }
            // Byte 6 is left at 0.
            var byteArray = ByteArray(7)
            byteArray[0] = 0xAB.toByte()
            byteArray[1] = 0x00.toByte()
            byteArray[2] = 4.toByte()
            byteArray[3] = 0xFF.toByte()
            byteArray[4] = 0x8B.toByte()
            byteArray[5] = 0x03.toByte()
            LogUtils.d(TAG, "byteArray = ${HexUtils.toHexString(byteArray)}")
            EventBus.getDefault().post(BleEvent("写数据", "", byteArray))
        }
    }


    fun sendCourseDeviceData(){
        GlobalScope.launch (Dispatchers.IO){

            if (!DeviceManager.getInstance().isConnected()) {
                LogUtils.i(TAG, "requestCourseDeviceData the device is not connected")
                return@launch
            }
            // Unlike the response frame, byte 6 here is 0x01.
            val byteArray = byteArrayOf(0xAB.toByte(), 0x00, 0x04, 0xFF.toByte(), 0x8B.toByte(), 0x04, 0x01)
            LogUtils.d(TAG, "byteArray = ${HexUtils.toHexString(byteArray)}")
            EventBus.getDefault().post(BleEvent("写数据", "", byteArray))
        }
    }

    /**
     * The JVM creates the single instance once, when getInstance first touches this holder.
     */
    private object SingletonHolder {
        val instance = CourseBizManager()
    }


}
