package com.tormeria.common.network.entity.other

/**
 * The switches file. Field names follow the file's own keys, underscores included.
 */
data class AnnualBean(
    var annual_reports: AnnualReports? = null,
    var android_find: Int = 1,      //1 时引导页按 5 列排布
    var android_youtube: Int = 0
) {
    data class AnnualReports(
        var android_tracking_number: Int = 0
    )
}
