/*
 * Builds and sends a feedback report as a multipart request. Each picked image becomes a file
 * part, and one text report joins the problem type, the user's text, the app version, the user ID
 * and the stored device details. The report and the numeric fields go into an ordered map of text
 * parts. Both the map and the image parts go to the feedback call inside launchOnlyResult. Only
 * the success lambda writes postResult, and it writes true.
 */
package com.tormeria.da.view.app.help

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.AppUtils
import com.luck.picture.lib.entity.LocalMedia
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.storage.DeviceDao
import com.tormeria.common.storage.UserDao

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class EditHelpViewModel : BaseViewModel() {

    val postResult = MutableLiveData<Boolean?>()
    fun postHttp(
        problemTypeNum: Int,
        typeName: String,
        content: String,
        imageList: List<LocalMedia>?,
        equipmentType: Int
    ) {
        launchOnlyResult({
            //构建要上传的文件
            val params: MutableMap<String, RequestBody> = LinkedHashMap()
            // A null imageList leaves this list empty, so the request carries no file parts.
            var images: MutableList<MultipartBody.Part> = arrayListOf()
            if (imageList != null) {
                for (i in imageList.indices) {
                    // A compressed item is uploaded from compressPath, and any other item from its
                    // original path. Every part shares the key "file", so several images go up
                    // under one field name.
                    val originFile = File(if (imageList[i].isCompressed) imageList[i].compressPath else imageList[i].path)
                    // create RequestBody instance from file
                    val requestFile = originFile.asRequestBody("image/png".toMediaTypeOrNull())
                    //即可以上传多张图片
                    images.add(
                        MultipartBody.Part.createFormData(
                            "file",// 服务器约定的key
                            originFile.name,
                            requestFile
                        )
                    )
                }
            }
            val buit = StringBuilder()
            buit.append("问题类型：$typeName")
            buit.append(content)

            // 添加版本相关信息
            buit.append("  APP版本号：${AppUtils.getAppVersionCode()}")
            buit.append("  APP版本名：${AppUtils.getAppVersionName()}")

            // 添加用户ID
            buit.append("  用户ID：${UserDao.getUid()}")

            // 添加设备列表信息
            val deviceList = DeviceDao.getDeviceList()
            // The "device list" header is appended only inside this branch. With no current
            // device, the list entries follow the user ID with no header.
            val deviceModel = DeviceDao.getCurrentDevice()
            if (deviceModel != null) {
                buit.append("\n  === 注：当前连接设备信息：  蓝牙名：${deviceModel.bluetoothName}")
                buit.append("   设备名：${deviceModel.name}")
                buit.append("   type号：${deviceModel.code}")
                buit.append("   固件版本：${deviceModel.version}").append("\n  === 设备列表信息：")
            }
            // Each stored device adds one " ---" block. An empty list adds nothing.
            for (h in deviceList.indices) {
                buit.append(" ---  蓝牙名：${deviceList[h].bluetoothName}")
                buit.append("   设备名：${deviceList[h].name}")
                buit.append("   type号：${deviceList[h].code}")
                buit.append("   固件版本：${deviceList[h].version}")
            }
            // The whole built report is sent as the single "issue" part.
            params["issue"] = buit.toString().toRequestBody("image/png".toMediaTypeOrNull())
            params["appVersion"] =
                AppUtils.getAppVersionCode().toString().toRequestBody("image/png".toMediaTypeOrNull())
            // "system" is always sent as 1, whatever the device.
            params["system"] = 1.toString().toRequestBody("image/png".toMediaTypeOrNull())
            params["problemType"] =
                problemTypeNum.toString().toRequestBody("image/png".toMediaTypeOrNull())
            params["equipmentType"] =
                equipmentType.toString().toRequestBody("image/png".toMediaTypeOrNull())
            RetrofitManager.getInstance().apiWake().feedbacks(params, images)
        }, {
            // Only success sets this. No failure lambda is passed, so observers never receive
            // false from this call.
            postResult.value = true
        })
    }

}
