package com.tormeria.common.network.entity.course

import java.io.Serializable
import java.util.Locale

/**
 * One course with its actions, as course/getCourseDetails returns it. Passed between screens in
 * Intents, so it and CourseActionVoBean are Serializable.
 */
data class CourseDetailBean(
    var courseCode: Int = 0,        //发给手表的课程编号
    var courseType: Int = 0,
    var name: String = "",
    var kcal: Int = 0,
    var min: Int = 0,
    var grade: Int = 1,
    var interiorImg: String = "",
    var shareImg: String = "",
    var finishNum: Int = 0,         //完成人数
    var isLike: Int = 0,            //1 已点赞
    var likeNum: Int = 0,
    var commentNum: Int = 0,
    var shareNum: Int = 0,
    var saveTimeLimit: Int = 0,     //训练少于该秒数不保存
    var courseActionVOList: MutableList<CourseActionVoBean> = arrayListOf()
) : Serializable {

    /**
     * The completion count with thousands separators, e.g. 12345 gives "12,345".
     */
    fun formatNum(): String {
        return String.format(Locale.ENGLISH, "%,d", finishNum)
    }

    data class CourseActionVoBean(
        var id: Int = 0,
        var name: String = "",
        var coverImg: String = "",
        var video: String = "",
        var videoDuration: Long = 0,    //视频时长，秒
        var videoStartTime: Int = 0,    //片头时长，秒
        //0 按次数 1 按时间
        var actionType: Int = 0,
        var actionCount: Int = 0,
        var rest: Int = 0,              //动作后的休息秒数
        var videoNum: Int = 0,
        var explainContent: String = ""
    ) : Serializable
}
