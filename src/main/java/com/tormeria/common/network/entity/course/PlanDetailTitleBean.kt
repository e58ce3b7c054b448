package com.tormeria.common.network.entity.course

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

/**
 * One day of a training plan: the parent row of the plan tree, its exercises are the children.
 */
class PlanDetailTitleBean : BaseExpandNode(), Serializable {
    var week: Int = 0
    //yyyy-MM-dd
    var day: String = ""
    var name: String = ""
    var status: Boolean = false
    //1 开始日期
    var isStartTime: Int = 0
    var exercisePlanDetailsVOList: MutableList<PlanDetailContentBean>? = null

    override val childNode: MutableList<BaseNode>?
        get() = exercisePlanDetailsVOList?.toMutableList()
}
