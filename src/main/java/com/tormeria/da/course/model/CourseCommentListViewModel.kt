package com.tormeria.da.course.model

import androidx.lifecycle.MutableLiveData
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.course.CommentBean
import com.tormeria.common.network.entity.course.CourseDetailBean
import com.tormeria.common.network.entity.course.SendCommentBean
import com.tormeria.common.network.entity.health.HealthCzwUpBean

/**
 * Course comments: the course head, pages of comments (10 a page), sending a comment and liking a
 * comment or the course. LikeBean type 1 is a course and 2 a comment; likeType 1 likes and 0
 * takes the like back.
 */
class CourseCommentListViewModel : BaseViewModel() {

    val courseDetailsData = MutableLiveData<CourseDetailBean>()

    val courseCommonLiveData = MutableLiveData<CommentBean>()

    val sendCommentData = MutableLiveData<String>()

    val likeData = MutableLiveData<Boolean>()

    val praiseResult = MutableLiveData<Boolean>()

    // Function forms for CourseCommentActivity, which calls the getters.
    @JvmName("courseDetailsDataOf") fun getCourseDetailsData() = courseDetailsData
    @JvmName("courseCommonLiveDataOf") fun getCourseCommonLiveData() = courseCommonLiveData
    @JvmName("sendCommentDataOf") fun getSendCommentData() = sendCommentData
    @JvmName("likeDataOf") fun getLikeData() = likeData
    @JvmName("praiseResultOf") fun getPraiseResult() = praiseResult

    fun getCourseDetails(courseId: Int) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiWakeTrain().getCourseDetails(courseId)
        }, {
            courseDetailsData.value = it
        }, isShowError = true)
    }

    fun getCommonList(courseId: Int, pageNum: Int) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiWakeTrain().getCommentList(courseId, pageNum, 10)
        }, {
            courseCommonLiveData.value = it ?: CommentBean()
        }, {
            // An empty page ends the load-more of the list.
            courseCommonLiveData.value = CommentBean()
        }, isShowError = true)
    }

    fun sendComment(courseId: Int, content: String) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiWakeTrain().sendComment(SendCommentBean(courseId, content))
        }, {
            sendCommentData.value = it
        }, isShowError = true)
    }

    fun like(commentId: Int, isLike: Boolean) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiWakeTrain()
                .like(HealthCzwUpBean.LikeBean(commentId, 2, if (isLike) 1 else 0))
        }, {
            likeData.value = isLike
        }, isShowError = true)
    }

    fun praise(courseId: Int, isPraise: Boolean) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiWakeTrain()
                .like(HealthCzwUpBean.LikeBean(courseId, 1, if (isPraise) 1 else 0))
        }, {
            praiseResult.value = isPraise
        }, isShowError = true)
    }
}
