package com.tormeria.common.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.nio.charset.Charset

/**
 * Hands each response, its request URL and its body text to intercept. The body is read from a
 * copy of the buffer, so the caller can still read it.
 */
abstract class ResponseBodyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val responseBody = response.body ?: return response
        val source = responseBody.source()
        source.request(Long.MAX_VALUE)
        val charset = responseBody.contentType()?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
        val body = source.buffer.clone().readString(charset)
        return intercept(response, request.url.toString(), body)
    }

    abstract fun intercept(response: Response, url: String, body: String): Response
}
