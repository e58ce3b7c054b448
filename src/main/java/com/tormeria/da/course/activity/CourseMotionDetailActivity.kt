/*
 * Shows one action of a course at a time, with mCurrentPage as the index into
 * bean.courseActionVOList, and plays that action's video once it is on the device. refreshData
 * reads the action at the current index and checks the FileDownloader status of its target file
 * and the proxy cache, then either plays the video muted and looping from the action's start time
 * or shows the download panel. The download button passes the index and the list to the view
 * model. addObserve then applies progress results only when their task id equals the current
 * index, and calls refreshData on completion. Playback follows the lifecycle: paused and resumed
 * with the screen, then released and the download stopped on destroy.
 */
package com.tormeria.da.course.activity

import android.text.method.ScrollingMovementMethod
import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.model.FileDownloadStatus
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.network.entity.course.CourseDetailBean
import com.tormeria.common.utils.AppPath
import com.tormeria.da.course.bean.DownloadFileResult
import com.tormeria.da.course.model.CourseMotionDetailViewModel
import com.tormeria.da.course.widget.VideoController
import com.tormeria.da.databinding.ActivityMotionDetailsBinding
import com.tormeria.da.manager.ProxyVideoCacheManager
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class CourseMotionDetailActivity : BaseActivity<CourseMotionDetailViewModel, ActivityMotionDetailsBinding>() {

    /**
     * Index of the action on screen; it starts from the "param_1" extra, default 0.
     */
    private var mCurrentPage = 0
    private val bean: CourseDetailBean by lazy {
        intent.getSerializableExtra("bean") as CourseDetailBean
    }

    override fun initViews() {
        mCurrentPage = intent.getIntExtra("param_1", 0)
        mBinding.ivClose.setOnClickListener { finish() }
        mBinding.ibStart.setOnClickListener {
            // Never goes below 0: from index 0 the page stays 0 and refreshData only redraws it.
            mCurrentPage = if (mCurrentPage >= 1) mCurrentPage - 1 else 0
            refreshData()
        }
        mBinding.ibEnd.setOnClickListener {
            // refreshData hides this button on the last index, so clicks normally come from an
            // index below size - 1.
            mCurrentPage = if (mCurrentPage <= bean.courseActionVOList.size) mCurrentPage + 1 else mCurrentPage
            refreshData()
        }
        mBinding.videoView.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
                LogUtils.i(TAG, "onPlayerStateChanged: $playerState")
            }

            override fun onPlayStateChanged(playState: Int) {
                LogUtils.i(TAG, "onPlayStateChanged: $playState")
            }
        })
        mBinding.videoView.setVideoController(VideoController(this))
        mBinding.videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
        // The total label pairs with tvCurrent, which shows index + 1; for 5 actions on index 2 it
        // reads "3" and " /5".
        mBinding.tvTotal.text = " /" + bean.courseActionVOList.size

        mBinding.btnDownLoad.setOnClickListener {
            mBinding.btnDownLoad.visibility = View.INVISIBLE
            mBinding.circleProgress.visibility = View.VISIBLE
            mBinding.tvProgress.visibility = View.VISIBLE
            // The progress views are shown at once, before the view model sends its first result.
            mViewModel.startDownLoad(mCurrentPage, bean.courseActionVOList)
        }
        refreshData()
    }

    override fun addObserve() {
        mViewModel.downloadResultData.observe(this) { result ->
            LogUtils.i(
                TAG,
                "taskId:${result.taskId}  mCurrentPage:${mCurrentPage} state:${result.state} progress:${result.progress}"
            )

            // Results for any other index are dropped, so a download started on an earlier page
            // cannot paint its progress over this one.
            if (result.taskId != null && result.taskId == mCurrentPage) {
                // A null state, or any state other than COMPLETED and DOWNLOADING, leaves the UI
                // as it is.
                if (null == result.state || result.state != DownloadFileResult.COMPLETED) {
                    if (null != result.state && result.state == DownloadFileResult.DOWNLOADING) {
                        mBinding.rlDownLoadRoot.visibility = View.VISIBLE
                        mBinding.btnDownLoad.visibility = View.INVISIBLE
                        mBinding.circleProgress.visibility = View.VISIBLE
                        mBinding.tvProgress.visibility = View.VISIBLE
                        mBinding.circleProgress.setProgressA(result.progress)
                        mBinding.tvProgress.text = "${result.progress}"
                    }
                } else {
                    // On completion refreshData runs again, now finds the video available, and
                    // starts playback.
                    refreshData()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.resume()
    }

    override fun onDestroy() {
        // The player and the download are torn down before super.onDestroy.
        mBinding.videoView.release()
        mViewModel.stopDownLoad()
        super.onDestroy()
    }

    private fun refreshData() {
        val action = bean.courseActionVOList[mCurrentPage]

        val proxyUrl = ProxyVideoCacheManager.getProxy(this)?.getProxyUrl(action.video)
        // Status of the local target file, built from the train video cache path and the file name
        // of the proxy URL.
        val status = FileDownloader.getImpl().getStatus(proxyUrl, AppPath.getTrainVideoCache() + FileUtils.getFileName(proxyUrl))
        // Either a finished download or the proxy's own cache is enough to play.
        if (status == FileDownloadStatus.completed || ProxyVideoCacheManager.getProxy(this).isCached(action.video)) {
            mBinding.rlDownLoadRoot.visibility = View.GONE
            mBinding.videoView.setUrl(proxyUrl)
            mBinding.videoView.release()
            mBinding.videoView.setMute(true)
            mBinding.videoView.setLooping(true)
            mBinding.videoView.start()
            // The seek runs 200 ms after start; videoStartTime is in seconds, so 3 becomes 3000
            // ms.
            ThreadUtils.getMainHandler().postDelayed({
                mBinding.videoView.seekTo((action.videoStartTime * 1000).toLong())
            }, 200)
        } else {
            // A download already running for this file shows progress without the button, and the
            // observer fills in the value.
            if (status == FileDownloadStatus.progress) {
                mBinding.rlDownLoadRoot.visibility = View.VISIBLE
                mBinding.btnDownLoad.visibility = View.INVISIBLE
                mBinding.circleProgress.visibility = View.VISIBLE
                mBinding.tvProgress.visibility = View.VISIBLE
            } else {
                mBinding.rlDownLoadRoot.visibility = View.VISIBLE
                mBinding.btnDownLoad.visibility = View.VISIBLE
                mBinding.circleProgress.visibility = View.INVISIBLE
                mBinding.tvProgress.visibility = View.INVISIBLE
            }
        }
        mBinding.tvName.text = action.name
        mBinding.tvDesc.text = action.explainContent
        mBinding.tvDesc.movementMethod = ScrollingMovementMethod.getInstance()
        // The back arrow is hidden on the first index and the forward arrow on the last.
        mBinding.ibStart.visibility = if (mCurrentPage == 0) View.INVISIBLE else View.VISIBLE
        mBinding.ibEnd.visibility = if (mCurrentPage == bean.courseActionVOList.size - 1) View.INVISIBLE else View.VISIBLE
        mBinding.tvCurrent.text = "${mCurrentPage + 1}"
    }
}
