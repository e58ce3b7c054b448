/*
 * Loads course data through the training API on RetrofitManager, publishes it to LiveData and
 * keeps serialized copies on disk through SerializableUtil, so cached results can be shown first.
 * getAllCourse flattens sections into one list with title entries, publishes it on allCourseData
 * and saves it under fileName, which getCacheCourse reads back. getCourseTypeList and
 * getCourseList post any cached copy inside the request block, before the network call, and then
 * replace it with the fresh result.
 */
package com.tormeria.da.view.sport

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.course.CourseMainSection
import com.tormeria.common.network.entity.course.CourseSectionBean
import com.tormeria.common.network.entity.course.CourseType
import com.tormeria.common.utils.SerializableUtil

class CourseMainViewModel : BaseViewModel() {
    /**
     * wrapData writes this cache file and getCacheCourse reads it, so renaming it leaves older
     * caches unread.
     */
    val fileName="cache_course_all_list"
    val allCourseData = MutableLiveData<MutableList<CourseMainSection>>()
    val errorData = MutableLiveData<Boolean>()


    fun getAllCourse(){
        launchOnlyResult(
            {
                RetrofitManager.instance.apiWakeTrain().getAllCourseList()
            }
            ,{
                wrapData(it)
            }, {

                defUI.toastEvent.postValue("${it.code}:${it.errMsg}")
                // Failure is signalled with false, after the code and message are toasted.
                errorData.value=false
            })
    }

    /**
     * 加工数据
     */
    private fun wrapData(it: List<CourseSectionBean>) {
        launchGo({
            val tempData = mutableListOf<CourseMainSection>()
            // Each section becomes a title entry (type 0) holding only its name, followed by its courses;
            // sections with 3 and 2 courses give 7 entries.
            it.forEach {
                tempData.add(CourseMainSection(name=it.name, type=0))
                tempData.addAll(it.courseVOList)
            }
            allCourseData.value=tempData
            // The save happens after publishing, so the cache holds the flattened form, title
            // entries included.
            SerializableUtil.saveSerializable(Utils.getApp(), tempData, fileName)
        })
    }

    /**
     * Returns the list saved by wrapData, typed as non-null, exactly as SerializableUtil gives it.
     */
    fun getCacheCourse():MutableList<CourseMainSection>{

        val data: MutableList<CourseMainSection> = SerializableUtil.readObjectForList(
            Utils.getApp(),
            fileName
        )

       return data
    }


    val courseTypeListData = MutableLiveData<List<CourseType>>()

    private val fileNameWithCourseType="course_type_list"

    fun getCourseTypeList(){

        launchOnlyResult(
            {
                val data: List<CourseType>? = SerializableUtil.readObjectForList(
                    Utils.getApp(),
                    fileNameWithCourseType
                )

                // Only a present, non-empty cache is posted, so observers can get two values: the
                // cache first, then the network result.
                if(data!=null&&data.isNotEmpty()){
                    courseTypeListData.postValue(data)
                }
                RetrofitManager.instance.apiWakeTrain().getCourseTypeList()
            }
            ,{
                courseTypeListData.value=it
                // Each successful fetch overwrites the cached type list.
                SerializableUtil.saveSerializable(Utils.getApp(), it, fileNameWithCourseType)
            })

    }



    val courseListData = MutableLiveData<MutableList<CourseMainSection>>()

    /**
     * courseType 3 formats to "course_list_3", so each type keeps its own cache.
     */
    val fileNameWithCourseList="course_list_%d"
    /**
     * 这里需要缓存
     * 根据课程类型获取列表
     */
    fun getCourseList(courseType:Int,pageNum:Int) {

        launchOnlyResult(
            {
                // Only page 1 reads the cache, and only page 1 writes it back, ten records per
                // request.
                if(pageNum==1){
                    val data: MutableList<CourseMainSection> = SerializableUtil.readObjectForList(
                        Utils.getApp(),
                        fileNameWithCourseList.format(courseType)
                    )
                    courseListData.postValue(data)}
                RetrofitManager.instance.apiWakeTrain().getCourseList(courseType,pageNum,10)
            }
            ,{

                // Each page replaces the LiveData value with that page's records; nothing is
                // merged here.
                courseListData.value=it.records
                if(pageNum==1){
                    SerializableUtil.saveSerializable(Utils.getApp(), it.records, fileNameWithCourseList.format(courseType))}
            })

    }


}
