package com.tormeria.common.storage.model

/**
 * A home pop-up ad, as the server returns it grouped by position and as AdvManger caches it.
 * Only platform 2 entries are shown in the app.
 */
data class AdvEntity(
    val id: String?,
    val img: String?,
    val jumpType: String?,
    val jumpParam: String?,
    val platform: Int?,
    val status: Int?,
    val sort: Int?
)
