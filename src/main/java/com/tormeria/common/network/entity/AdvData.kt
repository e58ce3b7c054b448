package com.tormeria.common.network.entity

/**
 * One ad slot's list: enumData is the ad type value it was loaded for, admModel the ads returned.
 */
data class AdvData(
    val enumData: String,
    val admModel: List<AdModel>?
)
