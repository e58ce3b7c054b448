package com.tormeria.common.network.oss

import android.os.Handler
import android.os.Looper
import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.Host
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Object storage uploads: a file is PUT to https://<OSS_HOST>/<bucket>/<objectKey> (path-style).
 */
object OssService {

    private const val TAG = "OssService"

    /**
     * Host that serves the buckets; the bucket is the first path segment.
     */
    private const val OSS_HOST = "oss.vendor-b.example"

    private val client: OkHttpClient by lazy { OkHttpClient() }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Uploads the local file at filePath as objectKey in bucket, asynchronously. callback runs on
     * the main thread with (true, objectKey) after the upload, or (false, reason) when the upload
     * fails (a missing file fails it too).
     */
    fun asyncPut(objectKey: String, filePath: String, bucket: String, callback: (Boolean, String) -> Unit) {
        val file = File(filePath)
        val request = Request.Builder()
            .url(Host.at("https://$OSS_HOST/$bucket/$objectKey"))
            .put(file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.e(TAG, "asyncPut: $objectKey failed: ${e.message}")
                mainHandler.post { callback(false, e.message ?: "upload failed") }
            }

            override fun onResponse(call: Call, response: Response) {
                val ok = response.isSuccessful
                val code = response.code
                response.close()
                LogUtils.i(TAG, "asyncPut: $objectKey http $code")
                mainHandler.post { callback(ok, if (ok) objectKey else "http $code") }
            }
        })
    }
}
