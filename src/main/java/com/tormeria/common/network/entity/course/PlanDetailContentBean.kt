package com.tormeria.common.network.entity.course

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

/**
 * One exercise of a plan day. type selects the row layout: -1 rest day, 2 before the start day,
 * 5 a normal exercise.
 */
class PlanDetailContentBean : BaseNode(), MultiItemEntity, Serializable {
    var courseId: Int = 0
    var courseCode: Int = 0     //发给手表的课程编号
    //yyyy-MM-dd
    var day: String = ""
    //1 有氧
    var exerciseType: Int = 0
    var isStartTime: Int = 0
    var type: Int = 5
    var name: String = ""
    var planImg: String = ""
    var kcal: Int = 0
    var min: Int = 0
    var grade: Int = 0
    //1 已完成
    var status: Int = 0

    override val childNode: MutableList<BaseNode>?
        get() = null

    override val itemType: Int
        get() = type
}
