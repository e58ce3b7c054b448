package com.tormeria.common.network.api

import com.tormeria.common.network.BaseResult
import com.tormeria.common.network.entity.friend.FamilyMemberModel
import com.tormeria.common.network.entity.friend.FriendUserAllDataBean
import com.tormeria.common.network.entity.friend.MemberMangerResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 亲友服务
 */
interface FriendService {
    //按账号查找用户
    @GET("yam/relativesFriends/findUserInformation")
    fun findUserInformation(@Query("account") account: String): Observable<BaseResult<FamilyMemberModel>>

    //成员管理
    @GET("yam/relativesFriends/memberManage")
    fun memberManage(): Observable<BaseResult<MemberMangerResponse>>

    //待处理的申请数
    @GET("yam/relativesFriends/getHandleNumber")
    fun getHandleNumber(): Observable<BaseResult<Int>>

    //亲友健康详情, date 为 yyyyMMdd
    @GET("yam/relativesFriends/getFamilyHealthDetailInfo")
    fun getFamilyHealthDetailInfo(
        @Query("date") date: Int,
        @Query("type") type: String
    ): Observable<BaseResult<FriendUserAllDataBean>>
}
