/*
 * Declares an ARouter provider contract for setting a user id, starting an upload by mac, saving
 * HealthData and querying it in a suspend call.
 */
package com.tormeria.commponent.module.data

import com.alibaba.android.arouter.facade.template.IProvider

interface DataService : IProvider{
    fun setUid(uid:Int)
    fun startUpload(mac:String)

    fun saveData(dataList:List<HealthData>)

    fun saveData(vararg datas: HealthData)

    suspend fun queryData(config: HealthConfig):List<HealthData>
}
