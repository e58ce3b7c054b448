/*
 * Declares the Retrofit endpoints for the course section: home lists and recommendations, course
 * types, paged course lists, details, likes, comments and shares. It also creates, reads, updates
 * and deletes the user's custom training plan. Every method is a suspend function whose body is
 * decoded into BaseResult. addTrainPlan and updateTrainPlan post the same RequestAddTrainPlanBean
 * that getPlanInfo returns, while deleteTrainPlan identifies the plan only by its startDate
 * timestamp.
 */
package com.tormeria.common.network.api

import com.tormeria.common.network.BaseResult
import com.tormeria.common.network.entity.TrainEntityBean
import com.tormeria.common.network.entity.course.CommentBean
import com.tormeria.common.network.entity.course.CourseCardShareImageBean
import com.tormeria.common.network.entity.course.CourseDetailBean
import com.tormeria.common.network.entity.course.CourseListBean
import com.tormeria.common.network.entity.course.CourseMainSection
import com.tormeria.common.network.entity.course.CourseSectionBean
import com.tormeria.common.network.entity.course.CourseType
import com.tormeria.common.network.entity.course.PlanDetailBean
import com.tormeria.common.network.entity.course.SendCommentBean
import com.tormeria.common.network.entity.health.HealthCzwUpBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each Int or Long parameter is non-null, so it is always sent. In requestPlanDetailList a null
 * weekNumList is left out of the URL, and a non-null list becomes one query pair per element, for
 * example weekNumList=1&weekNumList=2 for listOf(1, 2).
 */
interface CourseService {


    /**
     *
     * 首页课程训练列表
     */
    @GET("course/getAllCourseList")
    suspend fun getAllCourseList(): BaseResult<List<CourseSectionBean>>


    /**
     *
     * 课程首页推荐
     */
    @GET("course/getRecommendList")
    suspend fun getRecommendList(): BaseResult<List<CourseMainSection>>



    /**
     *
     * 课程分享背景图
     */
    @GET("course/getBackgroundImage")
    suspend fun getBackgroundImage(): BaseResult<CourseCardShareImageBean>



    /**
     *
     * 课程类型集合 包括初级瑜伽等
     */
    @GET("course/getCourseTypeList")
    suspend fun getCourseTypeList(): BaseResult<List<CourseType>>
    /**
     *
     *
     *
     * 根据课程类型ID获取课程集合
     */
    @GET("course/getCourseList")
    suspend fun getCourseList(@Query("courseType") courseType:Int,@Query("pageNum")pageNum:Int,@Query("pageSize")pageSize:Int): BaseResult<CourseListBean>


    /**
     *
     *
     *
     * 根据课程ID获取课程详情
     */
    @GET("course/getCourseDetails")
    suspend fun getCourseDetails(@Query("courseId") courseId:Int): BaseResult<CourseDetailBean>


    /**
     * 点赞
     */
    @POST("course/like/increaseOrReduce")
    suspend fun like(@Body bean:HealthCzwUpBean.LikeBean): BaseResult<Boolean>


    @POST("course/sendComment")
    suspend fun sendComment(@Body param: SendCommentBean?): BaseResult<String>



    /**
     * Paged like getCourseList: courseId, pageNum and pageSize are all required query values, and
     * the whole page comes back in one CommentBean.
     */
    @GET("course/getCommentList")
    suspend fun getCommentList(@Query("courseId")courseId:Int,@Query("pageNum")pageNum:Int,@Query("pageSize")pageSize:Int): BaseResult<CommentBean>


    /**
     * A GET whose only input is courseId; the result payload is a String.
     */
    @GET("course/increaseShare")
    suspend fun increaseShare(@Query("courseId")courseId:Int): BaseResult<String>


    /**
     *  添加训练计划
     */
    @POST("exercisePlan/saveCustomization")
    suspend fun addTrainPlan(@Body body: TrainEntityBean.RequestAddTrainPlanBean): BaseResult<String>


    /**
     *  删除训练计划
     *
     *  startDate 开始时间戳
     *
     */
    @GET("exercisePlan/delCustomization")
    suspend fun deleteTrainPlan(@Query("startDate") startDate:Long): BaseResult<String>


    /**
     *  修改训练计划
     */
    @POST("exercisePlan/updateCustomization")
    suspend fun updateTrainPlan(@Body body: TrainEntityBean.RequestAddTrainPlanBean): BaseResult<String>


    /**
     *  获取训练计划
     */
    @GET("exercisePlan/getPlanInfo")
    suspend fun getPlanInfo(): BaseResult<TrainEntityBean.RequestAddTrainPlanBean>


    /**
     * 根据周或者日期获取课程计划详情
     * isWholeWeek	N	int	是否取当前周（0取日期，1取周）
     * startDate	N	long	(isWholeWeek 为0时，取当前日期当天计划)
     * weekNumList	N	List<Integer>	周号集合(isWholeWeek 为1时，按周号集合取，可一次取多周，传null取全部)
     */
    @GET("exercisePlan/getCustomizationList")
    suspend fun requestPlanDetailList(
        @Query("weekNumList")weekNumList: List<Int>? = null,
        @Query("isWholeWeek") isWholeWeek: Int,
        @Query("startDate") startDate: Long):BaseResult<List<PlanDetailBean>>
}
