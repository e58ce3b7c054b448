/*
 * Describes one home menu item with its jump target; most display, platform and ordering fields
 * are nullable.
 */
package com.tormeria.common.network.entity.other

data class HomeMenuEntity(
    val id: String,
    val jumpParam: String,
    val jumpType: String,
    //角标图
    val angleMarkImg: String,
    val areaType: Int?,
    val img: String?,
    val menuName: String?,
    val onlineTimeStr: String?,
    val platform: Int?,
    val status: Int?,
    val versionNumber: String?,
    val sort: Int?
)
