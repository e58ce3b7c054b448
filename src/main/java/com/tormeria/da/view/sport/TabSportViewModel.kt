/*
 * Fetches the sport summary from the health API and stores its data as JSON in the HTTP cache, and
 * sends a page event for a chosen sport tab. The event depends on two things: the tab position
 * picks run, walk, ride or climb, and the kind of activity picks the ear or the sport variant. The
 * two methods share no state and may be called in any order.
 */
package com.tormeria.da.view.sport

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.da.dao.HttpDao
import com.tormeria.da.module.event.PageEventConstants
import com.tormeria.da.module.event.PageEventManager
import com.tormeria.da.newframe.module.main.activity.HeadsetActivity

class TabSportViewModel : BaseViewModel() {


    /**
     * Runs inside launchGo, and only a successful result is written to the cache, so nothing is
     * stored when the request fails.
     */
    fun getSportAllSum(){
        launchGo {
            val result = RetrofitManager.instance.apiHealth().getSportAllSum()
            if (result.isSuccess){
                // The cache key is the endpoint path as a literal, so anything reading this entry
                // must use the same string.
                HttpDao.saveHttpCache("movement/auth/movementHomeSum",GsonUtils.toJson(result.data))
            }
        }

    }

 /**
  * Positions 1 to 4 map to run, walk, ride and climb, and any other value, including 0, sends no
  * event. For example, position 3 from a HeadsetActivity sends EVENT_EAR_RIDE, and from any other
  * activity it sends EVENT_SPORT_RIDE.
  */
 fun onPageEvent(activity: Activity, position: Int) {
        when (position) {
            1 -> {

                    // The same type check repeats in every branch, and only a HeadsetActivity gets
                    // the EVENT_EAR_* constants.
                    if(activity is HeadsetActivity) {
                        PageEventManager.get()
                            .onEventMessage(PageEventConstants.EVENT_EAR_RUN)
                    }else{
                        PageEventManager.get()
                            .onEventMessage(PageEventConstants.EVENT_SPORT_RUN)
                    }

            }

            2 -> {
                    if(activity is HeadsetActivity) {
                        PageEventManager.get()
                            .onEventMessage(PageEventConstants.EVENT_EAR_WALK)
                    }else{
                        PageEventManager.get()
                            .onEventMessage(PageEventConstants.EVENT_SPORT_WALK)
                    }

            }

            3 -> {
                    if(activity is HeadsetActivity) {
                        PageEventManager.get()
                            .onEventMessage(PageEventConstants.EVENT_EAR_RIDE)
                    }else{
                        PageEventManager.get()
                            .onEventMessage(PageEventConstants.EVENT_SPORT_RIDE)
                    }

            }

            4 -> {

                    if(activity is HeadsetActivity) {
                        PageEventManager.get()
                            .onEventMessage(PageEventConstants.EVENT_EAR_CLIMB)
                    }else{
                        PageEventManager.get()
                            .onEventMessage(PageEventConstants.EVENT_SPORT_CLIMB)
                    }

            }

        }
    }



}
