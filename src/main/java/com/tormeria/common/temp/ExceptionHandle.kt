package com.tormeria.common.temp

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Turns any exception thrown by a request into a ResponseThrowable with a code and a message.
 */
object ExceptionHandle {

    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val SSL_ERROR = 1005
    const val TIMEOUT_ERROR = 1006

    @JvmStatic
    fun handleException(e: Throwable): ResponseThrowable {
        return when (e) {
            is ResponseThrowable -> e
            // HTTP status errors keep the status code, e.g. 404 or 500.
            is HttpException -> ResponseThrowable(e.code(), e.message(), e)
            is JsonParseException, is JSONException -> ResponseThrowable(PARSE_ERROR, "Parse error", e)
            is SocketTimeoutException -> ResponseThrowable(TIMEOUT_ERROR, "Connection timed out", e)
            is ConnectException, is UnknownHostException -> ResponseThrowable(NETWORK_ERROR, "Network error", e)
            is SSLException -> ResponseThrowable(SSL_ERROR, "Certificate error", e)
            else -> ResponseThrowable(UNKNOWN, e.message ?: "Unknown error", e)
        }
    }
}
