package com.tormeria.da.course.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.course.CourseDetailBean
import com.tormeria.common.network.entity.health.HealthCzwUpBean
import com.tormeria.common.utils.AppPath
import com.tormeria.da.course.bean.DownloadFileResult
import java.net.HttpURLConnection
import java.net.URL

/**
 * Course detail: the details, the course like, and the download of every action video into the
 * train video cache (named after the video's file name, as CourseTrainListActivity checks it).
 */
class CourseTrainListViewModel : BaseViewModel() {

    val courseDetailsData = MutableLiveData<CourseDetailBean>()

    val praiseResult = MutableLiveData<Boolean>()

    /**
     * state 1 with progress = bytes downloaded so far over all videos, state 5 when every video is
     * done, state 3 on an error.
     */
    val downloadResultData = MutableLiveData<DownloadFileResult>()

    /**
     * Total bytes of all action videos, read with HEAD requests once the details arrive.
     */
    private var allVideoSize = 0

    private val soFarBytes = HashMap<Int, Int>()
    private var taskCount = 0
    private var completedCount = 0

    fun getCourseDetails(courseId: Int) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiWakeTrain().getCourseDetails(courseId)
        }, {
            courseDetailsData.value = it
            readAllVideoSize(it.courseActionVOList)
        }, isShowError = true)
    }

    /**
     * isPraise true likes the course, false takes the like back. type 1 is a course, likeType 1 a
     * like and 0 a cancel.
     */
    fun praise(courseId: Int, isPraise: Boolean) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiWakeTrain()
                .like(HealthCzwUpBean.LikeBean(courseId, 1, if (isPraise) 1 else 0))
        }, {
            praiseResult.value = isPraise
        }, isShowError = true)
    }

    fun getAllVideoSize(): Int = allVideoSize

    private fun readAllVideoSize(list: List<CourseDetailBean.CourseActionVoBean>) {
        launchIO {
            var size = 0
            for (video in list.map { it.video }.distinct()) {
                try {
                    val connection = URL(video).openConnection() as HttpURLConnection
                    connection.requestMethod = "HEAD"
                    size += connection.contentLength.coerceAtLeast(0)
                    connection.disconnect()
                } catch (e: Exception) {
                    LogUtils.e(TAG, "video size: $video ${e.message}")
                }
            }
            allVideoSize = size
        }
    }

    private val downloadListener = object : FileDownloadSampleListener() {
        override fun progress(task: BaseDownloadTask, soFar: Int, totalBytes: Int) {
            soFarBytes[task.id] = soFar
            downloadResultData.value = DownloadFileResult(task.id, soFarBytes.values.sum(), DownloadFileResult.DOWNLOADING)
        }

        override fun completed(task: BaseDownloadTask) {
            completedCount++
            soFarBytes[task.id] = task.smallFileTotalBytes
            downloadResultData.value = DownloadFileResult(task.id, soFarBytes.values.sum(), DownloadFileResult.COMPLETED, filePath = task.targetFilePath)
            if (completedCount == taskCount) {
                downloadResultData.value = DownloadFileResult(state = DownloadFileResult.QUEUE_END)
            }
        }

        override fun error(task: BaseDownloadTask, e: Throwable) {
            LogUtils.e(TAG, "download error: ${task.url} ${e.message}")
            downloadResultData.value = DownloadFileResult(task.id, state = DownloadFileResult.ERROR, errMsg = e.message)
        }
    }

    /**
     * Downloads the videos one after another; a video already in the cache completes at once.
     */
    fun startDownLoad(list: List<CourseDetailBean.CourseActionVoBean>) {
        val videos = list.map { it.video }.distinct()
        soFarBytes.clear()
        taskCount = videos.size
        completedCount = 0
        for (video in videos) {
            FileDownloader.getImpl().create(video)
                .setPath(AppPath.getTrainVideoCache() + FileUtils.getFileName(video))
                .setListener(downloadListener)
                .asInQueueTask()
                .enqueue()
        }
        FileDownloader.getImpl().start(downloadListener, true)
    }

    fun stopDownload() {
        FileDownloader.getImpl().pause(downloadListener)
    }
}
