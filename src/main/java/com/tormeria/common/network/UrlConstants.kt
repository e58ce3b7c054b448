/*
 * Holds string constants for hosts, with release and debug variants of several. Some values end in
 * "/" and some do not, and SERVICE_URL and CZW_SERVICE_URL are plain strings rather than URLs.
 */
package com.tormeria.common.network

object UrlConstants {
    const val WEATHER_DATA_URL = "https://api.vendor.example/api/"
    const val HEALTH_DATA_URL = "https://data.partner.example/health/"
    const val SERVICE_URL = "service_url_https_new"
    const val CZW_SERVICE_URL = "service_url_https_new_czw"
    const val FRONTPAGE_URL = "https://operate.vendor.example/homePage/"
    const val FRONTPAGE_DEBUG_URL = "https://beta.vendor.example/apitest/"
    const val ZH_BASE_URL = "https://data.partner.example/base"
    /**
     * It has the same value as ZH_BASE_URL, so switching between them changes nothing.
     */
    const val ZH_DEBUG_URL = "https://data.partner.example/base"
    const val CZW_RELEASE_URL = "https://api.thirdparty.example/app"
    const val CZW_DEBUG_URL = "http://203.0.113.10:8081/app"
    const val CZW_H5_RELEASE_URL = "https://m.thirdparty.example"
    const val EVENT_RELEASE_URL = "https://tracking.vendor.example/"
    const val EVENT_DEBUG_URL = "https://beta.vendor.example/apitest/tracking/"
    const val HEALTH_REPORT_URL = "https://report.vendor.example/hr/"
    const val HEALTH_REPORT_DEBUG_URL = "https://beta.vendor.example/apitest/hr/"
}
