/*
 * Groups one week's plan detail entries under its week number.
 */
package com.tormeria.common.network.entity.course

import java.io.Serializable

data class PlanDetailBean(
    var weekNum: Int,
    var exercisePlanWeekDetailsVOList: List<PlanDetailTitleBean>
) : Serializable
