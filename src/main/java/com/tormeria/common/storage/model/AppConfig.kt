/*
 * Holds app-level setting flags and the chosen map type, which defaults to the aMap constant.
 */
package com.tormeria.common.storage.model

data class AppConfig(
    var isAgreePrivacy: Boolean = true,
    var isAddWhite: Boolean = false,
    var mapType:String = MAP_TYPE_AMAP,
    var isHeadset:Boolean=false,
    var isGuide:Boolean=false
) {
    companion object {
        const val MAP_TYPE_AMAP = "aMap"
        const val MAP_TYPE_GOOGLEMAP = "googleMap"
    }
}
