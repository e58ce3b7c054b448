/*
 * Binds DeviceModel items into ItemConnectedDeviceBinding rows for a device list, with BaseAdapter
 * inflating the binding and calling convert for each item. A row's state is not stored on the
 * item. It is read from the DeviceManager singleton when the row is bound: whether this MAC is
 * connected, whether any device is connected, and whether a connection is in progress. The battery
 * level is read from preferences under a key built from the MAC. connectMac picks which row shows
 * the connecting text while the manager is connecting. moveDataToFirst reorders the backing list
 * around the manager's current MAC.
 */
package com.tormeria.da.dafit.device.adapter

import android.util.Log
import android.view.View
import com.tormeria.common.storage.model.DeviceModel
import com.tormeria.commonui.viewHolder.BaseAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.commponent.module.device.DeviceState
import com.tormeria.da.R
import com.tormeria.da.databinding.ItemConnectedDeviceBinding
import com.tormeria.da.device.DeviceManager
import com.tormeria.da.remote.DeviceKeyInfo
import com.tormeria.da.util.ImageUtil
import com.tormeria.da.util.PreferencesUtils
import java.util.Collections

class DeviceAdapter @JvmOverloads constructor(
    data: MutableList<DeviceModel>? = null
) : BaseAdapter<DeviceModel, ItemConnectedDeviceBinding>(ItemConnectedDeviceBinding::inflate, data) {
    init {
        // Registers btn_device_status for child click handling, so taps on it are reported through
        // the adapter's child-click callback.
        addChildClickViewIds(R.id.btn_device_status)
    }


    /**
     * Each item whose mac equals the manager's current MAC is swapped into index 0. With one
     * match, [A, B, C] with C current becomes [C, B, A], so the other items do not keep their
     * order. With several matches, the last one ends up first. Only the list changes; no change
     * notification is made here.
     */
    fun moveDataToFirst() {
        data.forEachIndexed { index, it ->
            if (it.mac == DeviceManager.getInstance().currentDeviceMac) {
                Collections.swap(data, index, 0) // 将目标项移至第一个位置
            }
        }


    }
    /**
     * Has the same effect as assigning connectMac. It takes effect at the next bind, since nothing
     * is redrawn here.
     */
    fun setDeviceMac(mac:String) {
        this.connectMac = mac

    }
    /**
     * Compared with item.mac only in convert, and only while the manager state is
     * STATE_CONNECTING.
     */
    var connectMac = ""
    /**
     * The branches are checked in this order: adapterType 2, this MAC connected, any device
     * connected, connecting, and otherwise. Every case other than adapterType 2 sets the button to
     * delDevice and enables it.
     */
    override fun convert(holder: BaseViewHolder<ItemConnectedDeviceBinding>, item: DeviceModel) {
        // Rows of adapterType 2 hide the llDevice block and show only the button, with the
        // boundDevice text and normal_color.
        if (item.adapterType == 2) {
            holder.binding.llDevice.visibility = View.GONE
            holder.binding.btnDeviceStatus.text =
                context.resources.getText(R.string.boundDevice)
            holder.binding.btnDeviceStatus.setTextColor(context.resources.getColor(R.color.normal_color))
            holder.binding.btnDeviceStatus.isEnabled = true
        } else {
            holder.binding.llDevice.visibility = View.VISIBLE
            holder.binding.tvDeviceName.text = item.bluetoothName
            holder.binding.tvDeviceMac.text = item.mac
            ImageUtil.load(context, item.url, holder.binding.ivDeviceImg)
            if (DeviceManager.getInstance().isConnected(item.mac)) {
                holder.binding.tvDeviceStatus.text =
                    context.resources.getString(R.string.device_yilianjie)
                holder.binding.btnDeviceStatus.text =
                    context.resources.getString(R.string.delDevice)
                // The level is stored under the per-MAC battery key, and a missing value reads as
                // 0.
                val battery =
                    PreferencesUtils.getInt(context, DeviceKeyInfo.getBatteryKey(item.mac), 0)
                Log.i("DeviceAnalyzeDataBiz","开始获取电量")

                // A level of 0 shows "--%" but still gets the lowest icon. For example, 45 gives
                // "45%" and battery_3, and 100 or more gives battery_6.
                holder.binding.tvBattery.text = if (battery == 0) "--%" else "${battery}%"
                when (battery) {
                    in Int.MIN_VALUE..19 -> {
                        holder.binding.ivBattery.setImageDrawable(
                            context.getDrawable(R.drawable.ic_device_battery_1))
                    }

                    in 20..39 -> {
                        holder.binding.ivBattery.setImageDrawable(
                            context.getDrawable(R.drawable.ic_device_battery_2))
                    }

                    in 40..59 -> {
                        holder.binding.ivBattery.setImageDrawable(
                            context.getDrawable(R.drawable.ic_device_battery_3))
                    }

                    in 60..79 -> {
                        holder.binding.ivBattery.setImageDrawable(
                            context.getDrawable(R.drawable.ic_device_battery_4))
                    }

                    in 80..99 -> {
                        holder.binding.ivBattery.setImageDrawable(
                            context.getDrawable(R.drawable.ic_device_battery_5))
                    }

                    else -> {
                        holder.binding.ivBattery.setImageDrawable(
                            context.getDrawable(R.drawable.ic_device_battery_6))
                    }
                }
                holder.binding.btnDeviceStatus.isEnabled = true
            } else if (DeviceManager.getInstance().isConnected) {
                holder.binding.tvDeviceStatus.text =
                    context.resources.getString(R.string.device_yiduankai)
                holder.binding.btnDeviceStatus.text =
                    context.resources.getString(R.string.delDevice)
                holder.binding.btnDeviceStatus.isEnabled = true
            } else if (DeviceManager.getInstance().deviceState == DeviceState.STATE_CONNECTING) {
                // While connecting, only the row whose mac equals connectMac shows tip59. Every
                // other row looks the same as in the disconnected case.
                if (connectMac == item.mac) {
                    holder.binding.tvDeviceStatus.text =
                        context.resources.getString(R.string.tip59)
                    holder.binding.btnDeviceStatus.text =
                        context.resources.getString(R.string.delDevice)
                    holder.binding.btnDeviceStatus.isEnabled = true
                } else {
                    holder.binding.tvDeviceStatus.text =
                        context.resources.getString(R.string.device_yiduankai)
                    holder.binding.btnDeviceStatus.text =
                        context.resources.getString(R.string.delDevice)
                    holder.binding.btnDeviceStatus.isEnabled = true
                }
            } else {
                // No device is connected and none is being connected.
                holder.binding.tvDeviceStatus.text =
                    context.resources.getString(R.string.device_yiduankai)
                holder.binding.btnDeviceStatus.text =
                    context.resources.getString(R.string.delDevice)
                holder.binding.btnDeviceStatus.isEnabled = true
            }
        }
    }
}
