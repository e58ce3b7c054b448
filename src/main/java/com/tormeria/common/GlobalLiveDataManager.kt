/*
 * Keeps one shared manager whose LiveData fields let separate screens post and observe app-wide
 * values such as units, goals, user info and login error codes. The instance is built lazily by a
 * nested holder object the first time instance or getInstance() is read, and every caller gets
 * that same object.
 */
package com.tormeria.common

import androidx.lifecycle.MutableLiveData

import com.tormeria.common.storage.model.UserModel

class GlobalLiveDataManager private constructor() {

    /**
     * 单例
     */
    companion object{

        val instance: GlobalLiveDataManager
            @JvmName("instance") get() = SingletonHolder.instance

        fun getInstance(): GlobalLiveDataManager = instance
    }

    private object SingletonHolder {
        val instance = GlobalLiveDataManager()
    }

    //单位
    val unitLivedata: MutableLiveData<Int> = MutableLiveData()

    //目标
    val goalNumLivedata: MutableLiveData<Int> = MutableLiveData()

    //温度单位
    val temperatureUnitLivedata: MutableLiveData<Int> = MutableLiveData()

    /**
     * A separate object from goalNumLivedata above, so observers of one never see values set on
     * the other.
     */
    val goalNumLiveData: MutableLiveData<Int> = MutableLiveData()

    //用户信息
    val userModelLivedata: MutableLiveData<UserModel> = MutableLiveData()

    /**
     * One-shot, so a main screen opened after the next login doesn't get the old error again.
     */
    val loginErrCodeLiveData: MutableLiveData<Int> = SingleLiveEvent()


    val sportIndexLiveData: MutableLiveData<Int> = MutableLiveData()

    val courseFinishLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val weightLiveData: MutableLiveData<Boolean> = MutableLiveData()

}
