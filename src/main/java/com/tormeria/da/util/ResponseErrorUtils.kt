/*
 * Turns server error codes into localized messages from string resources and falls back to the
 * server's own message for any code it does not know.
 */
package com.tormeria.da.util

import com.tormeria.da.R

object ResponseErrorUtils {
    /**
     * Lets Java callers use ResponseErrorUtils.getErrorMsg directly, without going through
     * INSTANCE.
     */
    @JvmStatic
    fun getErrorMsg(code: Int, msg: String): String {
        when (code) {
            30000 -> {
                return StringUtils.getString(R.string.http_error_30000)
            }
            30100 -> {
                return StringUtils.getString(R.string.http_error_30100)
            }
            30101 -> {
                return StringUtils.getString(R.string.http_error_30101)
            }
            10000 -> {
                return StringUtils.getString(R.string.http_error_10000)
            }
            10001 -> {
                return StringUtils.getString(R.string.http_error_10001)
            }
            10002 -> {
                return StringUtils.getString(R.string.http_error_10002)
            }
            10003 -> {
                return StringUtils.getString(R.string.http_error_10003)
            }
            10004 -> {
                return StringUtils.getString(R.string.http_error_10004)
            }
            10005 -> {
                return StringUtils.getString(R.string.http_error_10005)
            }
            10006 -> {
                return StringUtils.getString(R.string.http_error_10006)
            }
            10007 -> {
                return StringUtils.getString(R.string.http_error_10007)
            }
            10008 -> {
                return StringUtils.getString(R.string.http_error_10008)
            }
            30200 -> {
                return StringUtils.getString(R.string.http_error_30200)
            }
            30201 -> {
                return StringUtils.getString(R.string.http_error_30201)
            }
            30202 -> {
                return StringUtils.getString(R.string.http_error_30202)
            }
            30203 -> {
                return StringUtils.getString(R.string.http_error_30203)
            }
            30204 -> {
                return StringUtils.getString(R.string.http_error_30204)
            }
            else -> {
                // Any unlisted code, including success codes, returns msg exactly as given, even
                // when it is empty.
                return msg
            }
        }
    }
}
