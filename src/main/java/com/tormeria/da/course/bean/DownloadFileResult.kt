/*
 * Download task status. Progress defaults to 0, and the other fields stay null until reported.
 */
package com.tormeria.da.course.bean

data class DownloadFileResult(
    var taskId: Int? =null, // 任务id
    var progress: Int =0, // 下载进度
    var state: Int? =null, // 下载状态，取值见 companion 中的常量
    var errMsg: String? =null, // 错误信息
    var filePath: String? =null,
) {
    /**
     * These are the values accepted by state.
     */
    companion object {
        const val START = 0
        const val DOWNLOADING = 1
        const val COMPLETED = 2
        const val ERROR = 3
        const val PAUSE = 4
        const val QUEUE_END = 5
    }
}
