/*
 * Checks heart-rate readings against an upper and a lower bound and posts an alert to the server
 * when one is crossed. It sends at most once per 30 minutes for each uid and direction. The bounds
 * start at 150 and 50 and are replaced by the heart rule given to initWarningListener, which also
 * fills the rule list that checkLastWarningDataWarning scans. A reading passes from
 * checkWarningListener (settings and sent-flag gate) to checkHeart (direction) to sendWarning
 * (time window, record flag, spending one alert on success).
 */
package com.tormeria.da.service

import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.BaseObserver
import com.tormeria.common.network.entity.healthwarning.WarningRuleBean
import com.tormeria.common.storage.HealthWarningDao
import com.tormeria.common.storage.UserDao
import com.tormeria.common.utils.TimeUtils
import com.tormeria.da.dao.DeviceOtherDataDao
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel
import com.tormeria.da.net.FamilyWarningNet
import com.tormeria.da.remote.MyApp
import com.tormeria.da.util.PreferencesUtils

object HealthWarningListener {

    private const val TAG = "HealthWarningListener"

    private var maxWarningValue = 150f
    private var minWarningValue = 50f

    private val HeartType: Int = 1

    private var ruleBeans: ArrayList<WarningRuleBean> = arrayListOf()


    /**
     * If several rules carry the heart type, the last one's bounds win. Rules of other types
     * change no bound but are still kept.
     */
    fun initWarningListener(ruleBeans: List<WarningRuleBean>) {
        for (rule in ruleBeans) {
            if(rule.ruleType == HeartType){
                maxWarningValue = rule.maxWarnVal
                minWarningValue = rule.minWarnVal
            }
        }

        this.ruleBeans = ruleBeans as ArrayList<WarningRuleBean>
    }


    /**
     * Skips the reading when no warning settings are stored, or when alerts are neither switched
     * on (state 1) nor backed by free or bought counts left. warningTime arrives in milliseconds
     * and goes on in seconds. Without a model, the heart record is looked up by that time.
     */
    fun checkWarningListener(warningData : Float, warningTime:Long, warningType : Int,warningDataModel: DeviceOtherDataModel ?= null){

        if(HealthWarningDao.getHealthWarningModel() == null){
            //没有初始化数据,则不进行系列的操作
            return
        }

        //查看是否开启了告警而且有剩余次数才进行检测
        if((HealthWarningDao.getHealthWarningModel().state == 1 || HealthWarningDao.getHealthWarningModel().leftBuyTimes>0 || HealthWarningDao.getHealthWarningModel().leftFreeTimes > 0)){

             when(warningType){
                HeartType ->{
                    var mWarningDataModel : DeviceOtherDataModel? = warningDataModel
                    if (warningDataModel == null){
                        //没有传递数据过来，重新获取数据
                        mWarningDataModel = DeviceOtherDataDao.getOneData("心率",warningTime)
                    }
                    //如果数据库中没有这条数据或者此条数据以及发送过一次告警消息了就不再重复发送告警
                    if(mWarningDataModel != null && mWarningDataModel.isSendWarning != true){
                        checkHeart(warningData,warningTime/1000,mWarningDataModel)
                    }

                }



            }

        }

    }


    /**
     * Bounds are exclusive; with 150 and 50, a reading of 151 sends HIGH_TYPE, 49 sends LOW_TYPE,
     * and 50 through 150 only log.
     */
    private fun checkHeart(heatValue : Float, warningTime:Long,dataModel: DeviceOtherDataModel) {
        LogUtils.i(TAG,"检查心率数据:心率为" +heatValue)
        if (heatValue > maxWarningValue) {
            sendWarning(heatValue.toFloat(), HEART_WARNING_TYPE, HIGH_TYPE,warningTime,dataModel)
        } else if (heatValue < minWarningValue) {
            sendWarning(heatValue.toFloat(), HEART_WARNING_TYPE, LOW_TYPE,warningTime,dataModel)
        } else {

            LogUtils.i(TAG, "此数据正常，值：$heatValue,时间：${TimeUtils.toTimeString(warningTime)}")


        }
    }

    private fun sendWarning(warningValue: Float,healthType:Int,warningType : Int,warningTime:Long,dataModel: DeviceOtherDataModel){
        val currentTimeMillis = System.currentTimeMillis()
        val uid = UserDao.getUid()
        // The key joins uid, direction and the lastWarningTime constant, so uid 42 with a high
        // alert uses 421warningTime and high and low keep separate windows.
        val lastSendTime = PreferencesUtils.getLong(MyApp.getContext(), "$uid$warningType$lastWarningTime")

        // Sends only when the last send is more than 1,800,000 ms old. The record is flagged
        // before the request, so checkWarningListener skips it while the request is pending.
        if(lastSendTime+1000*60*30 < currentTimeMillis){
            // Only a sent alert restarts the 30-minute window; suppressed readings leave it alone.
            PreferencesUtils.putLong(MyApp.getContext(), "$uid$warningType$lastWarningTime",currentTimeMillis)
            dataModel.isSendWarning = true
            DeviceOtherDataDao.edit(dataModel)
            FamilyWarningNet.sendWarningData(healthType,warningType,warningTime,warningValue,object : BaseObserver<String>(){
                override fun onSuccess(data: String) {
                    super.onSuccess(data)
                    dataModel.isSendWarning = true
                    DeviceOtherDataDao.edit(dataModel)

                    //发送消息成功，则减数据库的次数
                    var healthWarningModel = HealthWarningDao.getHealthWarningModel()
                    healthWarningModel?.apply {
                        // Free alerts are spent before bought ones; when both are zero, nothing is
                        // decremented.
                        if(healthWarningModel.leftFreeTimes>0){
                            healthWarningModel.leftFreeTimes -= 1
                        }else if(healthWarningModel.leftBuyTimes > 0){
                            healthWarningModel.leftBuyTimes -= 1
                        }

                        LogUtils.i(TAG,"发送警告成功，异常时间为" + TimeUtils.toTimeString(warningTime*1000) + " ,发送时间为" + TimeUtils.toTimeString(currentTimeMillis))
                        HealthWarningDao.editHealthWarning(healthWarningModel)
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)

                    // Restores the previous send time and clears the flag, so a later reading or
                    // rescan can try again.
                    PreferencesUtils.putLong(MyApp.getContext(), "$uid$warningType$lastWarningTime",lastSendTime)
                    dataModel.isSendWarning = false
                    DeviceOtherDataDao.edit(dataModel)


                    LogUtils.w(TAG,"发送警告失败")
                }
            })

        }else{
            // Inside the window the reading is still marked as handled, so it will not alert
            // later.
            dataModel.isSendWarning = true
            DeviceOtherDataDao.edit(dataModel)
            LogUtils.i(TAG,"发送警告失败：当前时间"+TimeUtils.toTimeString(currentTimeMillis) +"上次警告时间"+ TimeUtils.toTimeString(PreferencesUtils.getLong(MyApp.getContext(), "${UserDao.getUid()}$warningType$lastWarningTime")) + "半个小时以内已经发送过消息")

        }

    }

    /**
     * For each stored rule, takes the latest reading from the last 7 days above the upper bound
     * and the latest below the lower bound. Each goes through checkWarningListener with its own
     * record, so the sent flag and the time window still apply.
     */
    fun checkLastWarningDataWarning(){
        val currentTimeMillis = System.currentTimeMillis()
        var warningDataTypeName = ""

        for (rule in ruleBeans) {
            when (rule.ruleType) {
                HEART_WARNING_TYPE -> {
                    warningDataTypeName = "心率"
                }
            }

            //查询出7天内最后一个大于当前预警值的值，并且去检测是否需要发送预警消息
            var lastOneGreaterData = DeviceOtherDataDao.getLastOneGreaterData(warningDataTypeName,currentTimeMillis,TimeUtils.addDay(currentTimeMillis,-7),maxWarningValue)

            if(lastOneGreaterData != null){
                //开始检测是否需要发送预警消息
                checkWarningListener(lastOneGreaterData.value1,lastOneGreaterData.timestamp,rule.ruleType,lastOneGreaterData)
            }

            //查询出7天内最后一个小于当前预警值的值，并且去检测是否需要发送预警消息
            var lastOneLessData = DeviceOtherDataDao.getLastOneLessData(warningDataTypeName,currentTimeMillis,TimeUtils.addDay(currentTimeMillis,-7),minWarningValue)

            if(lastOneLessData != null){
                //开始检测是否需要发送预警消息
                checkWarningListener(lastOneLessData.value1,lastOneLessData.timestamp,rule.ruleType,lastOneLessData)
            }
        }
        
    }

}
