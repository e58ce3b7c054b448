package com.tormeria.da.course.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.entity.course.CourseDetailBean
import com.tormeria.common.utils.AppPath
import com.tormeria.da.course.bean.DownloadFileResult
import com.tormeria.da.manager.ProxyVideoCacheManager

/**
 * Downloads one action's clip through the video cache proxy, into the train video cache under the
 * proxy URL's file name (where CourseMotionDetailActivity looks for it). Results carry the page
 * index as taskId and a percentage as progress.
 */
class CourseMotionDetailViewModel : BaseViewModel() {

    val downloadResultData = MutableLiveData<DownloadFileResult>()

    private val downloadListener = object : FileDownloadSampleListener() {
        override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            val percent = if (totalBytes > 0) (soFarBytes.toLong() * 100 / totalBytes).toInt() else 0
            downloadResultData.value = DownloadFileResult(task.tag as Int, percent, DownloadFileResult.DOWNLOADING)
        }

        override fun completed(task: BaseDownloadTask) {
            downloadResultData.value = DownloadFileResult(task.tag as Int, 100, DownloadFileResult.COMPLETED, filePath = task.targetFilePath)
        }

        override fun error(task: BaseDownloadTask, e: Throwable) {
            LogUtils.e(TAG, "download error: ${task.url} ${e.message}")
            downloadResultData.value = DownloadFileResult(task.tag as Int, state = DownloadFileResult.ERROR, errMsg = e.message)
        }
    }

    fun startDownLoad(index: Int, list: List<CourseDetailBean.CourseActionVoBean>) {
        if (index < 0 || index >= list.size) return
        val proxyUrl = ProxyVideoCacheManager.getProxy(Utils.getApp()).getProxyUrl(list[index].video)
        FileDownloader.getImpl().create(proxyUrl)
            .setPath(AppPath.getTrainVideoCache() + FileUtils.getFileName(proxyUrl))
            .setTag(index)
            .setListener(downloadListener)
            .start()
    }

    fun stopDownLoad() {
        FileDownloader.getImpl().pause(downloadListener)
    }
}
