/*
 * Loads the user's medal list for the current system language and publishes it through mineMedal.
 * A successful list is also cached as JSON. Any failure posts null, whether the server reports it
 * or an exception is thrown.
 */
package com.tormeria.da.view.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.mine.MineMedalBean
import com.tormeria.common.utils.SystemUtils
import com.tormeria.da.dao.HttpDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MineViewModel : BaseViewModel() {

    val mineMedal = MutableLiveData<MineMedalBean?>()

    fun getMineMedalList() {
        // The work runs on the IO dispatcher, so LiveData must be updated with postValue rather
        // than value.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result =
                    RetrofitManager.instance.apiUser().getMineMedalList(SystemUtils.getLanguage().getLanguage())
                if (result.isSuccess) {
                    HttpDao.saveHttpCache(
                        "user/auth/showmedal",
                        Gson().toJson(result.data!!.list)
                    )
                    mineMedal.postValue(result.data)
                } else {
                    mineMedal.postValue(null)
                }
            } catch (e: Exception) {
                // Every exception ends up here, so observers see null and must handle it.
                mineMedal.postValue(null)
            }
        }
    }


}
