/*
 * One health tool entry: id, locale and display image, name, type, URL.
 */
package com.tormeria.common.network.entity.other

data class HealthToolUrlModel(
    var id: Int,
    var locale: String,
    var showImg: String,
    var showName: String,
    var showType: String,
    var showUrl: String
)
