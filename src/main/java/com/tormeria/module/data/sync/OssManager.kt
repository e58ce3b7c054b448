package com.tormeria.module.data.sync

import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.oss.OssService

import okhttp3.OkHttpClient
import okhttp3.Request

import java.util.concurrent.TimeUnit

/**
 * Daily health backups on OSS: one json file per type, user and day, under the type's folder.
 * Uploads go through OssService; the backup files are read back from the public download host,
 * the same one HealthDataDownloadBiz reads.
 */
object OssManager {
    private const val TAG = "OssManager"

    private const val BUCKET = "shenzhen-daafit-oss"

    private const val DOWNLOAD_HOST = "https://health-data.example/"

    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Folder of each health type, as UploadTool names them for the same readings.
     */
    fun typeToOssFolder(dataType: Int): String {
        return when (dataType) {
            10000 -> "step"
            10001 -> "heart_rate"
            10002 -> "blood_pressure"
            10003 -> "blood_oxygen"
            10004 -> "blood_sugar"
            10005 -> "sleep"
            10006 -> "fatigue"
            10007 -> "temperature"
            10009 -> "immunity"
            10011 -> "weight"
            else -> "test"
        }
    }

    /**
     * Puts the local file under ossPath; callback gets the result and the message from OssService.
     */
    fun uploadOssFile(ossPath: String, localPath: String, callback: (Boolean, String?) -> Unit) {
        OssService.asyncPut(ossPath, localPath, BUCKET) { isSuccess: Boolean, msg: String? ->
            callback(isSuccess, msg)
        }
    }

    /**
     * Reads the backup file at ossPath. Blocks, so it is called off the main thread. A missing file
     * or a failed request gives an empty string.
     */
    fun downloadOssFile(ossPath: String): String {
        val request = Request.Builder().url(DOWNLOAD_HOST + ossPath).get().build()
        return try {
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) response.body?.string() ?: "" else ""
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "downloadOssFile $ossPath fail: ${e.message}")
            ""
        }
    }
}
