package com.tormeria.da.view.user.user

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.QrCodeModel
import com.tormeria.da.dao.HttpDao

/**
 * The user's QR card: avatar, name, id, the code's link and the step, calorie and distance totals.
 * A successful reply is also cached for the next opening.
 */
class MyQrCodeViewModel : BaseViewModel() {

    val qrCodeResult = MutableLiveData<QrCodeModel?>()

    fun qrCode() {
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiUser().userQrCode()
            }, {
                // Cached under the path HttpDao.getQrCodeModel reads, so the card shows at once next time.
                HttpDao.saveHttpCache("user/auth/qrcode", Gson().toJson(it))
                qrCodeResult.value = it
            }
        )
    }
}
