/*
 * Shows the training detail screen for one course, reading the course id, status and day from the
 * launching intent. It asks the view model for the course details and renders them whenever
 * courseDetailsData emits. The start button checks the network and whether the last action's video
 * is already cached. If it is, the training screen opens at once; otherwise all action videos are
 * downloaded, with progress shown from downloadResultData until QUEUE_END opens the training
 * screen. Returning RESULT_OK from the comment or share screen reloads the details.
 */
package com.tormeria.da.course.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.model.FileDownloadStatus
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.network.entity.course.CourseDetailBean
import com.tormeria.common.utils.AppPath
import com.tormeria.da.R
import com.tormeria.da.course.adapter.CourseTrainAdapter
import com.tormeria.da.course.bean.DownloadFileResult
import com.tormeria.da.course.model.CourseTrainListViewModel
import com.tormeria.da.databinding.ActivityCourseTrainBinding
import com.tormeria.da.databinding.ItemCourseTrainHeaderViewBinding
import com.tormeria.da.databinding.LayoutFooterViewBinding
import com.tormeria.da.util.ImageUtil
import com.tormeria.da.util.ScreenUtils
import com.tormeria.da.view.dialog.PlanTipDialog

/**
 * 训练详情页
 */
class CourseTrainListActivity : BaseActivity<CourseTrainListViewModel, ActivityCourseTrainBinding>() {

    //课程id
    private val courseId by lazy { intent.getIntExtra("id", 0) }

    //课程状态
    private val status by lazy { intent.getIntExtra("param_1", 0) }

    //课程天数
    private val day by lazy { intent.getIntExtra("param_2", 0) }

    /**
     * Created once with the activity. Header and footer are added in initViews, while showViewData
     * replaces the item list on every details emission.
     */
    private val trainAdapter = CourseTrainAdapter()

    //分享返回
    private val shareActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK reloads, so the counts shown in showViewData are refetched after a
            // completed share; cancelling leaves the screen as it was.
            if (it.resultCode == Activity.RESULT_OK) {
                loadData()
            }
        }

    //课程评论
    private val courseCommentActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                loadData()
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Ends downloads started through startDownLoad, because their progress is only ever shown
        // by this screen.
        mViewModel.stopDownload()
    }

    override fun initViews() {
        mBinding.toolbar.setNavigationOnClickListener { onBackPressed() } //返回

        //评论
        mBinding.tvComment.setOnClickListener {
            courseCommentActivityLauncher.launch(
                Intent(
                    this, CourseCommentActivity::class.java
                ).putExtra("id", courseId)
            )
        }
        mBinding.tvShare.setOnClickListener { share() } //分享
        // Sends the opposite of the current praise state as the wanted state. The view itself only
        // flips when praiseResult emits in addObserve.
        mBinding.tvPraise.setOnClickListener { mViewModel.praise(courseId, !mBinding.tvPraise.isPriseOn()) } //点赞

        //点击item
        trainAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(this, CourseMotionDetailActivity::class.java)
                    .putExtra("param_1", position)
                    .putExtra("bean", mViewModel.courseDetailsData.value)
            )
        }
        trainAdapter.addHeaderView(getHeaderView())
        trainAdapter.addFooterView(
            LayoutFooterViewBinding.inflate(layoutInflater, mBinding.recyclerview, false).root
        )
        //day小于0或status为1时不可开始训练
        if (day < 0 || status == 1) {
            mBinding.btnStart.isSelected = false
        } else {
            mBinding.btnStart.isSelected = status == 0
        }
        mBinding.btnStart.setOnClickListener {
            if (day < 0 || status == 1) {
                ToastUtils.showShort(R.string.course_tip_36)
                return@setOnClickListener
            }
            // The total size of all videos becomes the bar's max before anything starts. The
            // percentage in the observer and the size in the mobile-data dialog both read this
            // value.
            mBinding.downloadProgress.max = mViewModel.getAllVideoSize()
            startDownload()
        }
    }

    override fun loadData() {
        //获取课程详情
        mViewModel.getCourseDetails(courseId)
    }

    //开始下载动作视频
    private fun startDownload() {
        // Runs before the cache check, so with no connection even an already cached course does
        // not open the training screen.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("网络失败")
            return
        }
        //只判断最后一个资源视频
        val list = mViewModel.courseDetailsData.value?.courseActionVOList
        if (list.isNullOrEmpty()) return
        // Only the last action's video is checked: if it is cached, the whole course counts as
        // downloaded.
        val video = list[list.size - 1].video
        // FileDownloader status is looked up by both URL and target path, so this path is built
        // the same way every time: the cache folder plus the URL's file name.
        val cacheVideoPath = AppPath.getTrainVideoCache() + FileUtils.getFileName(video)
        if (FileDownloader.getImpl().getStatus(video, cacheVideoPath) == FileDownloadStatus.completed) {
            toTrainActivity()
            return
        }
        // On mobile data the user must confirm in a dialog first; on any other connection the
        // download starts at once.
        if (NetworkUtils.isMobileData()) {
            showMobileDataDialog()
            return
        }
        download()
    }

    //显示蜂窝网络弹框
    private fun showMobileDataDialog() {
        // The dialog title carries the size from the progress max, formatted by byte2FitMemorySize
        // with two decimals, for example 52428800 bytes as about 50 MB.
        val title = String.format(
            getString(R.string.course_tip_57),
            ConvertUtils.byte2FitMemorySize(mBinding.downloadProgress.max.toLong(), 2)
        )
        PlanTipDialog(
            this, R.mipmap.ic_train_wifi, title, getString(R.string.tip40), getString(R.string.tip76), object : PlanTipDialog.OnPlanTipCallBack {
                override fun onSure() {
                    download()
                }
            }
        ).show()
    }

    //开始下载
    private fun download() {
        // INVISIBLE keeps the button's layout space while the progress layout takes its place;
        // QUEUE_END restores both views.
        mBinding.btnStart.visibility = View.INVISIBLE
        mBinding.downloadProgressLayout.visibility = View.VISIBLE
        mBinding.tvProgress.text = getString(R.string.course_tip_58, 0.0)
        // Reached only through startDownload, which has already returned if the details or their
        // action list were null or empty.
        mViewModel.startDownLoad(mViewModel.courseDetailsData.value!!.courseActionVOList)
    }

    override fun addObserve() {
        //获取课程详情
        mViewModel.courseDetailsData.observe(this) {
            showViewData(it)
        }

        //点赞
        mViewModel.praiseResult.observe(this) {
            mBinding.tvPraise.priseChange()
        }

        // Only DOWNLOADING and QUEUE_END are handled; any other state is ignored.
        mViewModel.downloadResultData.observe(this) {
            when (it.state) {
                //下载进度
                DownloadFileResult.DOWNLOADING -> {
                    LogUtils.i(TAG, "progress====current:${it.progress} totalProgress:${mBinding.downloadProgress.max}")
                    mBinding.downloadProgress.progress = it.progress
                    // Converts the raw progress to a percentage of the bar's max, for example
                    // progress 25 with max 200 gives 12.5.
                    val percent = it.progress.toDouble() / mBinding.downloadProgress.max * 100
                    mBinding.tvProgress.text = getString(R.string.course_tip_58, percent)
                }

                //下载完成
                DownloadFileResult.QUEUE_END -> {
                    mBinding.btnStart.visibility = View.VISIBLE
                    mBinding.downloadProgressLayout.visibility = View.INVISIBLE
                    toTrainActivity()
                }
            }
        }
    }

    /**
     * Passes the loaded details as "data" along with the course id, so the training screen does
     * not need to fetch them again.
     */
    private fun toTrainActivity() {
        startActivity(
            Intent(this, CourseGoActivity::class.java)
                .putExtra("data", mViewModel.courseDetailsData.value)
                .putExtra("id", courseId)
        )
    }

    /**
     * Called on every emission, including reloads after commenting or sharing, so the adapter is
     * reassigned each time.
     */
    private fun showViewData(bean: CourseDetailBean) {
        mBinding.tvCommentTopTitle.text = bean.name
        mBinding.tvFinishCount.text = String.format(getString(R.string.course_tip_44), bean.formatNum())
        // Only the first characters, as many as the value has, are styled. For example kcal 120
        // styles characters 0 to 3, so the formatted string must begin with the value.
        mBinding.tvKacl.text = String.format(getString(R.string.courseTrainKacl), bean.kcal.toString()).setSpannableStyle(bean.kcal.toString())
        mBinding.tvMin.text = String.format(getString(R.string.courseTrainMin), bean.min.toString()).setSpannableStyle(bean.min.toString())
        mBinding.tvGrade.text =
            String.format(getString(R.string.courseTrainGrade), "L" + bean.grade).setSpannableStyle("L" + bean.grade)

        mBinding.tvPraise.initData(bean.isLike == 1, bean.likeNum)
        mBinding.tvComment.text = bean.commentNum.toString()
        mBinding.tvShare.text = bean.shareNum.toString()
        // The background is set in the callback once the bitmap has loaded, sized to the screen
        // width.
        ImageUtil.loadBitmap(bean.interiorImg, ScreenUtils.getScreenWidth(this), 256f) { bitmap, _, _ ->
            mBinding.topBg.setBackgroundDrawable(ImageUtils.bitmap2Drawable(bitmap))
        }
        trainAdapter.setNewInstance(bean.courseActionVOList)
        mBinding.recyclerview.adapter = trainAdapter
    }

    private fun String.setSpannableStyle(endValue: String): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(this)
        // The size span is INCLUSIVE_EXCLUSIVE, so text inserted at the start also takes the 18dp
        // size. The colour span is EXCLUSIVE_EXCLUSIVE. For grade "L3", characters 0 to 2 become
        // 18dp and white.
        spannableString.setSpan(AbsoluteSizeSpan(SizeUtils.dp2px(18f)), 0, endValue.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.WHITE), 0, endValue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    //分享
    private fun share() {
        // Does nothing until the details have loaded, since the share screen needs the bean.
        val bean = mViewModel.courseDetailsData.value ?: return
        shareActivityResultLauncher.launch(
            Intent(this, CourseDetailShareActivity::class.java)
                .putExtra("id", courseId)
                .putExtra("bean", bean)
        )
    }

    //列表头部
    private fun getHeaderView() = ItemCourseTrainHeaderViewBinding.inflate(layoutInflater, mBinding.recyclerview, false).root
}
