/*
 * Shows one course's details and its paged comment list, and lets the user post comments, like
 * single comments, praise the course and open a share screen. loadData asks the view model for the
 * details and one comment page, and the observers registered in addObserve put the results into
 * the views. pageNum and clickPos are shared between the click handlers and those observers. Each
 * successful post, praise or share sets RESULT_OK so the caller can tell something changed.
 */
package com.tormeria.da.course.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.network.entity.course.CourseDetailBean
import com.tormeria.commonui.TextWatcherAdapter
import com.tormeria.da.R
import com.tormeria.da.course.adapter.CourseCommentAdapter
import com.tormeria.da.course.model.CourseCommentListViewModel
import com.tormeria.da.databinding.ActivityCourseCommentBinding
import com.tormeria.da.util.ImageUtil
import com.tormeria.da.util.ScreenUtils

/**
 * 课程详情 评论列表页面
 */
class CourseCommentActivity : BaseActivity<CourseCommentListViewModel, ActivityCourseCommentBinding>() {


    /**
     * Read on first use; it is 0 when the intent has no "id" extra.
     */
    private val courseId by lazy { intent.getIntExtra("id", 0) }
    private val mAdapter = CourseCommentAdapter()
    /**
     * Row whose like button was tapped; the like observer reads it to update that row, so it is
     * set before the request. -1 until the first tap.
     */
    private var clickPos = -1

    /**
     * 1-based comment page that loadData asks for next; load-more raises it and every full refresh
     * puts it back to 1.
     */
    private var pageNum = 1

    /**
     * A share that returns RESULT_OK changes the course's counts, so the list is rebuilt from page
     * 1 and the result is passed on to the caller.
     */
    private val shareActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            pageNum = 1
            // Clearing is needed because the comment observer appends pages rather than replacing
            // them.
            mAdapter.setList(null)
            // Turns load-more back on after an earlier empty page switched it off.
            mBinding.smartRefreshLayout.setNoMoreData(false)
            loadData()
            setResult(Activity.RESULT_OK)
        }
    }

    override fun initViews() {
        mBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
        mBinding.tvShare.setOnClickListener { share() }
        // Sends the opposite of the current state; the view itself flips only when the server
        // result arrives in the praise observer.
        mBinding.tvPraise.setOnClickListener { mViewModel.praise(courseId, !mBinding.tvPraise.isPriseOn) }
        mBinding.btnPush.setOnClickListener { sendComment() }
        mBinding.editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                // The button stays disabled while the text is empty, so sendComment is never
                // reached with no text; spaces alone still enable it.
                mBinding.btnPush.isEnabled =
                    !TextUtils.isEmpty(mBinding.editText.getText().toString())
            }
        })
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            clickPos = position
            val bean = mAdapter.getItem(position)
            // isLike == 1 means already liked, so the request asks to like only when it is not.
            mViewModel.like(bean!!.id!!, bean.isLike != 1)
        }
        mBinding.recyclerview.adapter = mAdapter
        mBinding.smartRefreshLayout.setOnLoadMoreListener {
            pageNum++
            loadData()
            // The comment observer normally ends the loading state well before this delay does.
            mBinding.smartRefreshLayout.finishLoadMore(60*1000)  //1分钟后可重新加载
        }

        KeyboardUtils.registerSoftInputChangedListener(window) { height ->
            if(height>0){
                // The root scrolls up by the keyboard height plus 100 px, so an 800 px keyboard
                // gives a 900 px scroll.
                mBinding.root.scrollTo(0,height+100)
            }else{
                mBinding.root.scrollTo(0,0)
            }
        }

    }

    override fun onDestroy() {
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }

    /**
     * Details are fetched again on every call, including load-more, so the header counts refresh
     * too.
     */
    override fun loadData() {
        mViewModel.getCourseDetails(courseId)
        mViewModel.getCommonList(courseId, pageNum)
    }

    override fun addObserve() {
        mViewModel.getCourseDetailsData().observe(this) {
            showViewData(it)
        }
        mViewModel.getCourseCommonLiveData().observe(this) { courseCommonPage ->
            if (courseCommonPage.records == null || courseCommonPage.records.isEmpty()) {
                mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mAdapter.addData(courseCommonPage.records)
                mBinding.smartRefreshLayout.finishLoadMore()
            }
        }
        mViewModel.getSendCommentData().observe(this) { it ->
            ToastUtils.showShort(R.string.course_tip_29)
            mBinding.editText.setText("")
            KeyboardUtils.hideSoftInput(this)
            // The comments are read again from the first page, so the new one shows.
            pageNum = 1
            mAdapter.setList(null)
            mBinding.smartRefreshLayout.setNoMoreData(false)
            loadData()
            setResult(Activity.RESULT_OK)
        }
        mViewModel.getLikeData().observe(this) { b ->
            val bean = mAdapter.getItem(clickPos)
            bean!!.isLike = if (bean.isLike == 1) 0 else 1
            // isLike is flipped first and the count follows the new value: isLike 0 with likeNum 5
            // becomes isLike 1 with likeNum 6.
            bean.likeNum = if (bean.isLike == 1) bean.likeNum!! + 1 else bean.likeNum!! - 1
            mAdapter.notifyItemChanged(clickPos)
        }
        mViewModel.getPraiseResult().observe(this){ b->
            //点赞服务器成功
            mBinding.tvPraise.priseChange()
            setResult(Activity.RESULT_OK)
        }
    }

    private fun showViewData(bean: CourseDetailBean) {
        mBinding.tvCommentTopTitle.text = bean.name
        mBinding.tvFinishCount.text = String.format(getString(R.string.course_tip_44), bean.formatNum())
        // 提升训练燃脂信息段字体大小
        val kcalText = String.format(getString(R.string.courseTrainKacl), bean.kcal.toString())
        // Each figure is enlarged and coloured at the start of its formatted sentence.
        val spannableKcal = setSpannableStyle(kcalText, bean.kcal.toString())
        val minText = String.format(getString(R.string.courseTrainMin), bean.min.toString())
        val spannableMin = setSpannableStyle(minText, bean.min.toString())
        val gradeText = String.format(getString(R.string.courseTrainGrade), "L" + bean.grade)
        val spannableGrade = setSpannableStyle(gradeText, "L" + bean.grade)
        mBinding.tvKacl.text = spannableKcal
        mBinding.tvMin.text = spannableMin
        mBinding.tvGrade.text = spannableGrade


        //初始化点赞
        mBinding.tvPraise.initData(bean.isLike == 1, bean.likeNum)
        mBinding.tvComment.text = bean.commentNum.toString()
        mBinding.tvShare.text = bean.shareNum.toString()
        //加载大图
        ImageUtil.loadBitmap(bean.interiorImg, ScreenUtils.getScreenWidth(this), 256f) { b, w, h ->
            mBinding.topBg.setBackgroundDrawable(
                ImageUtils.bitmap2Drawable(b))
        }
    }

    /**
     * Styles the first endValue.length characters of value at 18 dp in white, so value must begin
     * with endValue; with value "120 kcal" and endValue "120", characters 0 to 3 are styled. If
     * endValue is longer than value, setSpan throws.
     */
    private fun setSpannableStyle(value:String, endValue:String):SpannableStringBuilder{
        val spannable = SpannableStringBuilder(value)
        spannable.setSpan(
            AbsoluteSizeSpan(SizeUtils.dp2px(18f)),
            0,
            endValue.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(Color.WHITE),
            0,
            endValue.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    private fun share() {
        // Sharing does nothing until the course details have arrived.
        val bean = mViewModel.getCourseDetailsData().value ?: return
        shareActivityResultLauncher.launch(
            Intent(this, CourseDetailShareActivity::class.java)
                .putExtra("id", courseId)
                .putExtra("bean", bean)
        )
    }

    private fun sendComment() {
        // On success the send-comment observer clears the input and reloads from page 1.
        mViewModel.sendComment(courseId, mBinding.editText.getText().toString())
    }

}
