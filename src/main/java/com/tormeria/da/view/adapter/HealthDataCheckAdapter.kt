/*
 * Builds each health-check row's single text line from a HealthCheckTime item, choosing a label by
 * its healthType string and a layout by is7day(). When is7day() is false, the row shows the
 * health_report_tips2 template filled with that type's name. When it is true, the row joins the
 * name, the health_report_measure_time label and a timestamp from getTime. Items come from the
 * constructor list handed to BaseAdapter, which calls convert for each row.
 */
package com.tormeria.da.view.adapter

import com.blankj.utilcode.util.Utils
import com.tormeria.common.network.entity.BasicRequest
import com.tormeria.common.utils.DateUtils
import com.tormeria.commonui.viewHolder.BaseAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.R
import com.tormeria.da.databinding.ItemHealthCheckTimeBinding
import com.tormeria.da.util.StringUtils

class HealthDataCheckAdapter(list: MutableList<BasicRequest.HealthCheckTime>?=null):
    BaseAdapter<BasicRequest.HealthCheckTime,ItemHealthCheckTimeBinding>(ItemHealthCheckTimeBinding::inflate,list){
    override fun convert(holder: BaseViewHolder<ItemHealthCheckTimeBinding>, item: BasicRequest.HealthCheckTime) {
        // Matches the five Chinese type strings plus the literal "Sleep". Any other healthType
        // sets nothing, so the row keeps whatever text its view already held.
        when(item.healthType){
            "血压" -> {
                if(!item.is7day()){
                    holder.binding.tvHealthCheckTime.text = Utils.getApp().getString(R.string.health_report_tips2,Utils.getApp().getString(R.string.blood_pressure))
                }else{
                    // Blood pressure, blood oxygen and heart rate pass item.time to getTime
                    // unchanged, while the three later branches multiply it by 1000 first.
                    holder.binding.tvHealthCheckTime.text = StringUtils.getString(R.string.blood_pressure)+StringUtils.getString(R.string.health_report_measure_time)+getTime(item.time)
                }
            }
            "血氧" -> {
                if(!item.is7day()){
                    holder.binding.tvHealthCheckTime.text = StringUtils.getString(R.string.health_report_tips2, StringUtils.getString(R.string.blood_oxygen))
                }else{
                    holder.binding.tvHealthCheckTime.text = StringUtils.getString(R.string.blood_oxygen)+StringUtils.getString(R.string.health_report_measure_time)+getTime(item.time)
                }
            }
            "心率" -> {
                if(!item.is7day()){
                    holder.binding.tvHealthCheckTime.text = StringUtils.getString(R.string.health_report_tips2, StringUtils.getString(R.string.heart_rate))
                }else{
                    holder.binding.tvHealthCheckTime.text = StringUtils.getString(R.string.heart_rate)+StringUtils.getString(R.string.health_report_measure_time)+getTime(item.time)
                }
            }
            "体温" -> {
                if(!item.is7day()){
                    holder.binding.tvHealthCheckTime.text = StringUtils.getString(R.string.health_report_tips2, StringUtils.getString(R.string.tiwen))
                }else{
                    // The time is scaled by 1000 before formatting, so a stored 1600000000 reaches
                    // getTime as 1600000000000.
                    holder.binding.tvHealthCheckTime.text = StringUtils.getString(R.string.tiwen)+StringUtils.getString(R.string.health_report_measure_time)+getTime(item.time*1000)
                }
            }
            "Sleep" -> {
                if(!item.is7day()){
                    holder.binding.tvHealthCheckTime.text = StringUtils.getString(R.string.health_report_tips2, StringUtils.getString(R.string.sleep))
                }else{
                    holder.binding.tvHealthCheckTime.text = StringUtils.getString(R.string.sleep)+StringUtils.getString(
                        R.string.health_report_measure_time)+getTime(item.time*1000)
                }
            }
            "血糖" -> {
                if(!item.is7day()){
                    // Blood glucose uses the tip_21_0427_06 string as its name in both the
                    // template line and the timestamp line.
                    holder.binding.tvHealthCheckTime.text = StringUtils.getString(R.string.health_report_tips2, StringUtils.getString(R.string.tip_21_0427_06))
                }else{
                    holder.binding.tvHealthCheckTime.text = StringUtils.getString(R.string.tip_21_0427_06)+StringUtils.getString(
                        R.string.health_report_measure_time)+getTime(item.time*1000)
                }
            }
        }

    }

    /**
     * Hands the value to DateUtils.toString with the pattern yyyy-MM-dd HH:mm:ss; each caller
     * decides whether the value has been scaled by 1000.
     */
    fun getTime(time:Long):String{
       return DateUtils.toString(time,"yyyy-MM-dd HH:mm:ss")
    }
}
