/*
 * Models one course list entry that a multi-type adapter shows as either a title or a content row.
 */
package com.tormeria.common.network.entity.course

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class CourseMainSection(
    val id: Int = 0,
    val name: String = "",
    val outsideImg: String = "",
    val grade: Int = 1,
    val kcal: Int = 0,
    val min: Int = 0,
    //默认显示,1显示
    val showEffect: Int = 1,
    //课程类型 0 普通，1 正常计划， 2 进阶
    val courseType: Int = 0,
    //进阶课程才有这个字段
    val num: Int = 0,
    //0:标题 //1:内容
    val type: Int = 1,
) : Serializable, MultiItemEntity {
    /**
     * Returns type unchanged, so the default of 1 marks an entry as content.
     */
    override val itemType: Int
        get() = type
}
