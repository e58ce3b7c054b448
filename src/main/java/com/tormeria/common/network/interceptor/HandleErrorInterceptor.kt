package com.tormeria.common.network.interceptor

import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.BaseResult
import okhttp3.Response
import org.json.JSONObject

/**
 * Logs every reply that is an HTTP error or carries a server code other than success, with its
 * URL. The response is passed on unchanged.
 */
class HandleErrorInterceptor : ResponseBodyInterceptor() {
    override fun intercept(response: Response, url: String, body: String): Response {
        if (!response.isSuccessful) {
            LogUtils.e(TAG, "http ${response.code} $url")
            return response
        }
        try {
            val obj = JSONObject(body)
            if (obj.has("code") && obj.optInt("code") != BaseResult.SUCCESS_CODE) {
                LogUtils.e(TAG, "code ${obj.optInt("code")} msg ${obj.optString("msg")} $url")
            }
        } catch (e: Exception) {
            // Not a JSON object (e.g. an image or plain text): nothing to check.
        }
        return response
    }

    companion object {
        private const val TAG = "HandleErrorInterceptor"
    }
}
