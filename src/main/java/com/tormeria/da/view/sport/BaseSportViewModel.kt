/*
 * Picks the stored sum record for a movement type from HttpDao's full list. It returns the first
 * exact match; failing that, type 2 gets the type 1 record, and otherwise the result is null.
 */
package com.tormeria.da.view.sport

import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.entity.sport.SportMedalModel
import com.tormeria.da.dao.HttpDao

class BaseSportViewModel : BaseViewModel() {

    fun getSportMedalModel(type: Int): SportMedalModel? {
        val all = HttpDao.getSportAllSum()
        all?.forEach {
            if (it.movementType == type) {
                return it
            }
        }
        // Type 2 falls back to the totals of type 1
        if (type == 2 && all != null) {
            for (i in all) {
                if (i.movementType == 1) {
                    return i
                }
            }
        }
        return null
    }

}
