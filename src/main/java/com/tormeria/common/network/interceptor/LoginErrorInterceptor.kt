/*
 * Reads the numeric code from each response body's JSON and signals code 5 via shared LiveData,
 * passing the response through unchanged.
 */
package com.tormeria.common.network.interceptor

import com.tormeria.common.GlobalLiveDataManager
import okhttp3.Response
import org.json.JSONObject

class LoginErrorInterceptor : ResponseBodyInterceptor() {
    override fun intercept(response: Response, url: String, body: String): Response {
        // -1 remains when the body isn't a JSON object, so nothing posts.
        var code = -1

        try {
            val obj = JSONObject(body)
            code = obj.optInt("code", -1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (code == 5) {
            GlobalLiveDataManager.getInstance().loginErrCodeLiveData.postValue(code)
        }
        return response
    }
}
