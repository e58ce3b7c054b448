/*
 * Stores ad, banner and home-menu lists in CacheManager as Gson JSON strings under fixed keys, and
 * reads them back as typed lists. loadData turns the cached ad list into a FullDialog. The
 * instance comes from a holder object, and getInstance and instance return that same object.
 */
package com.tormeria.da.manager

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormeria.common.network.entity.AdModel
import com.tormeria.common.network.entity.other.HomeMenuEntity
import com.tormeria.common.storage.CacheManager
import com.tormeria.common.storage.model.AdvEntity
import com.tormeria.da.view.dialog.FullDialog

class AdvManger {
    companion object{
        val TAG = "AdvManger"
        fun getInstance() = SingletonHolder.instance
        // Property form for the Kotlin callers that read AdvManger.instance.
        @get:JvmName("instanceOf") val instance get() = SingletonHolder.instance
    }

    private object SingletonHolder {
        val instance = AdvManger()
    }

    val ADV_KEY = "ADV_KEY"
    val BANNER_KEY = "BANNER_KEY"
    val MENU_KEY = "MENU_KEY"
    /**
     * Reads only ADV_KEY, but saveCacheAdv accepts any key, so ads appear only if they were saved
     * under ADV_KEY. An empty cache string or an empty list shows no dialog.
     */
    fun loadData(context: Context, advFlag: Int) {
        var datas = CacheManager.getString(ADV_KEY)
        if (!TextUtils.isEmpty(datas)) {
            // The anonymous TypeToken keeps the generic element type, which Gson needs to build
            // AdvEntity objects instead of maps.
            var result: List<AdvEntity> = Gson().fromJson(datas, object : TypeToken<List<AdvEntity?>?>() {}.type)
            if (result.isNotEmpty())
                FullDialog(context).loadDialog(result, advFlag)
        }
    }

    fun saveCacheAdv(key: String, list: List<AdvEntity>) {
        var datas = Gson().toJson(list)
        CacheManager.saveString(key, datas);
    }

    fun loadCacheBanner(): List<AdModel> {
        var datas = CacheManager.getString(BANNER_KEY)
        // An empty cached string returns a new empty list without parsing, so callers get an empty
        // list before the first save.
        return if (datas.isEmpty()) {
            ArrayList<AdModel>()
        } else {
            Gson().fromJson(datas, object : TypeToken<List<AdModel>>() {}.type)
        }
    }

    fun saveCacheBanner(list: List<AdModel>) {
        var datas = Gson().toJson(list)
        CacheManager.saveString(BANNER_KEY, datas);
    }

    fun loadCacheMenu(): List<HomeMenuEntity> {
        var datas = CacheManager.getString(MENU_KEY)
        return if (datas.isEmpty()) {
            ArrayList<HomeMenuEntity>()
        } else {
            Gson().fromJson(datas, object : TypeToken<List<HomeMenuEntity>>() {}.type)
        }
    }

    fun saveCacheMenu(list: List<HomeMenuEntity>) {
        var datas = Gson().toJson(list)
        CacheManager.saveString(MENU_KEY, datas);
    }


}
