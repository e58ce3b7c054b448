/*
 * Backs the home-card editor. getCard fills two LiveData lists for the last-used device; saveData
 * writes each card's order into its position and force-saves the combined list. Both run in
 * launchIO, and getCard publishes with postValue, which works from a background thread.
 */
package com.tormeria.da.view.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.storage.DeviceDao
import com.tormeria.common.storage.HomeCardManager
import com.tormeria.common.storage.model.HomeCardModel

/**
 * 编辑首页卡片的 ViewModel：载入当前设备的显示 / 隐藏卡片列表；
 * 保存时按列表顺序写回，正数=显示（值=显示位置），负数=隐藏。
 */
class EditHomeCardViewModel : BaseViewModel() {

    /**
     * Shown cards for the last device; set only by getCard.
     */
    val showData = MutableLiveData<List<HomeCardModel>>()

    val noShowData = MutableLiveData<List<HomeCardModel>>()

    /** 拉取当前设备的显示 / 隐藏卡片列表。 */
    fun getCard() {
        launchIO {
            val mac = DeviceDao.getLastDeviceMac()
            showData.postValue(HomeCardManager.getInstance().getShowCards(mac))
            noShowData.postValue(HomeCardManager.getInstance().getHideCards(mac))
        }
    }

    /**
     * 保存最新顺序。position 含义是符号：>0 显示第 N 位、<0 隐藏第 N 位。
     *
     * @param shownCards 当前显示列表
     * @param hiddenCards 当前隐藏列表
     */
    fun saveData(shownCards: List<HomeCardModel>, hiddenCards: List<HomeCardModel>) {
        launchIO {
            // Example: shown [A, B] and hidden [C] become A=1, B=2, C=-1 and are saved in that
            // order. The passed models themselves are modified. Two empty lists pass an empty list
            // to forceSave.
            val save = ArrayList<HomeCardModel>()
            for (i in shownCards.indices) {
                shownCards[i].position = i + 1
                save.add(shownCards[i])
            }
            for (i in hiddenCards.indices) {
                hiddenCards[i].position = -(i + 1)
                save.add(hiddenCards[i])
            }
            // The MAC is read again at save time, so if the last device changed after getCard, the
            // cards are written under the newer MAC.
            HomeCardManager.getInstance().forceSave(DeviceDao.getLastDeviceMac(), save)
        }
    }
}
