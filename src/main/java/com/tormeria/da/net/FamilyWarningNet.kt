/*
 * Wraps the guard API's health-warning endpoints: fetching warning rules, reporting a warning and
 * paging warning history. Each call stamps its request with the current time in whole seconds and
 * the device language. It then applies NetworkScheduler.compose() and subscribes the caller's
 * BaseObserver, so results reach the caller only through that observer.
 */
package com.tormeria.da.net

import com.tormeria.common.network.BaseObserver
import com.tormeria.common.network.NetworkScheduler
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.healthwarning.HealthWaring
import com.tormeria.common.network.entity.healthwarning.HealthWaringHistoryBean
import com.tormeria.common.network.entity.healthwarning.HealthWarningSendBean
import com.tormeria.common.network.entity.healthwarning.WarningRuleBean
import com.tormeria.common.utils.SystemUtils

import java.util.ArrayList
import java.util.HashMap

object FamilyWarningNet {

    fun getWarningRule(observer: BaseObserver<List<WarningRuleBean>>) {
        // The time is sent as a string of whole seconds; for example, 1700000000123 ms becomes
        // "1700000000".
        RetrofitManager.instance.apiGuard().getWarningRule(
            HealthWaring((System.currentTimeMillis() / 1000).toString(),
                SystemUtils.getLanguage().language)
        ).compose(NetworkScheduler.compose()).subscribe(observer)
    }

    fun sendWarningData(healthType:Int, warnType:Int,
                        warnTime:Long, warnValue:Float,observer: BaseObserver<String>, warnInfo: String = ""){
        // The endpoint takes a list, but each call builds and sends a single entry from its
        // arguments.
        val listBean:ArrayList<HealthWarningSendBean> = ArrayList()
        listBean.add(
            HealthWarningSendBean(
                System.currentTimeMillis() / 1000,healthType,
                SystemUtils.getLanguage().language,warnInfo,
                warnTime,warnType,warnValue)
        )
        RetrofitManager.instance.apiGuard().sendWarningData(listBean).compose(NetworkScheduler.compose()).subscribe(observer)
    }

    fun getWarningHistory(curPage:Int,observer: BaseObserver<List<HealthWaringHistoryBean>>){
        val hashMap = HashMap<String,Any>()
        // Here appTime is a Long in seconds, not the string form that getWarningRule sends.
        hashMap["appTime"] = (System.currentTimeMillis() / 1000)
        hashMap["locale"] = SystemUtils.getLanguage().language
        hashMap["curPage"] = curPage
        // Page size is fixed at 20; curPage is passed through unchanged, so the caller sets its
        // starting value.
        hashMap["pageSize"] = 20
        RetrofitManager.instance.apiGuard().getWarningHistory(hashMap).compose(NetworkScheduler.compose()).subscribe(observer)
    }
}
