package com.tormeria.da.manager

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import com.tormeria.common.utils.AppPath
import java.io.File

/**
 * 课程视频缓存代理: one HttpProxyCacheServer for the app, caching played videos in the train video
 * folder (up to 1 GB), so a video watched once plays again from disk.
 */
object ProxyVideoCacheManager {
    private var proxy: HttpProxyCacheServer? = null

    @JvmStatic
    @Synchronized
    fun getProxy(context: Context): HttpProxyCacheServer {
        return proxy ?: HttpProxyCacheServer.Builder(context.applicationContext)
            .cacheDirectory(File(AppPath.getTrainVideoCache()))
            .maxCacheSize(1024L * 1024 * 1024)
            .build()
            .also { proxy = it }
    }
}
