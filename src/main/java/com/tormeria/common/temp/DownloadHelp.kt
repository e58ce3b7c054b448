package com.tormeria.common.temp

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.tormeria.common.log.LogUtils

/**
 * Downloads one file through FileDownloader and reports to the listener on the main thread.
 */
class DownloadHelp(private val listener: OnDownloadListener) {

    interface OnDownloadListener {
        fun onDownloadSuccess()

        /**
         * @param progress whole percent, 0 to 100
         */
        fun onDownloading(progress: Int)

        fun onDownloadFail()
    }

    /**
     * Saves url to dir + fileName; dir must end with a separator, as AppPath's folders do.
     */
    fun download(url: String?, fileName: String?, dir: String) {
        FileDownloader.getImpl().create(url)
            .setPath(dir + fileName)
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    // totalBytes is -1 or 0 when the server sends no length; no percent then.
                    if (totalBytes > 0) {
                        listener.onDownloading((soFarBytes.toLong() * 100 / totalBytes).toInt())
                    }
                }

                override fun completed(task: BaseDownloadTask) {
                    LogUtils.i(TAG, "download completed: " + task.targetFilePath)
                    listener.onDownloadSuccess()
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    LogUtils.e(TAG, "download error: " + task.url + " " + e.message)
                    listener.onDownloadFail()
                }

                override fun warn(task: BaseDownloadTask) {
                    LogUtils.w(TAG, "download warn: " + task.url)
                }
            }).start()
    }

    companion object {
        private const val TAG = "DownloadHelp"
    }
}
