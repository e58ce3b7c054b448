/*
 * Calls HomeTools.createDoUpdate for OSS, SERVER, CAIZHIWU and HEALTH_REPORT in that order,
 * passing each the same lastTime.
 */
package com.tormeria.da.util

import com.tormeria.da.module.home.tool.HomeTools

object OssManger {
    /**
     * 上传oss
     * 上传server
     * 上传caizhiwu
     * 上传健康报告
     */

    fun uploadHealthData(lastTime: Long) {
        HomeTools.createDoUpdate("OSS", lastTime)
        HomeTools.createDoUpdate("SERVER", lastTime)
        HomeTools.createDoUpdate("CAIZHIWU", lastTime)
        HomeTools.createDoUpdate("HEALTH_REPORT", lastTime)
    }
}
