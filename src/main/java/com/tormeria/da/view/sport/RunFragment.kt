/*
 * Running tab on BaseSportFragment whose sport type switches between the outdoor and indoor run
 * constants through the radio group; each switch runs lazyLoadData again and calls MyApp.showAd.
 * The indoor start asks for ACTIVITY_RECOGNITION on Android 10 and later before opening
 * StartSportActivity with the chosen type.
 */
package com.tormeria.da.view.sport

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.tormeria.commponent.Navigator
import com.tormeria.da.R
import com.tormeria.da.databinding.FragmentBaseSportBinding
import com.tormeria.da.manager.AdvManger
import com.tormeria.da.remote.MyApp
import com.tormeria.da.view.dialog.CommonTipDialog

class RunFragment : BaseSportFragment<BaseSportViewModel, FragmentBaseSportBinding>() {
    /**
     * Mutable so that getSportType follows the radio selection; it starts as outdoor run.
     */
    private var type = StartSportActivity.SPORT_TYPE_OUTDOORSRUN

    override fun getSportType(): Int {
        return type
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        AdvManger.instance.loadData(requireContext(), "14".toInt())
    }

    /**
     * 隐藏选项
     */
    override fun showMenu() {
        // INVISIBLE keeps the group's layout space, unlike GONE.
        mBinding.radioGroup.visibility = View.INVISIBLE
    }

    override fun initViews() {
        super.initViews()
        mBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            type = if (checkedId == mBinding.tvOutdoor.id) {
                StartSportActivity.SPORT_TYPE_OUTDOORSRUN
            } else {
                StartSportActivity.SPORT_TYPE_INDOORSRUN
            }

            // Runs after type is updated, so the reload sees the new value; it also passes 14 to
            // AdvManger again.
            lazyLoadData()
            MyApp.showAd()
        }
    }


    override fun onClickGoWithInDoor() {


        // Below API 29 this permission is not requested at runtime, so the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !PermissionUtils.isGranted(Manifest.permission.ACTIVITY_RECOGNITION)) {
            PermissionUtils.permission(Manifest.permission.ACTIVITY_RECOGNITION).callback { isAllGranted, granted, deniedForever, denied ->
                if (!isAllGranted) {
                    // Any denial, permanent or not, shows the tip dialog and does not start.
                    CommonTipDialog.showPermissionsTip(context, null)
                } else {
                    goInDoor()
                }
            }.request()
            // Returning here leaves the start to the permission callback.
            return
        }
        goInDoor()
    }

    private fun goInDoor() {
        val bundle = Bundle()
        // The current selection travels under the key "type".
        bundle.putInt("type", type)
        Navigator.start(
            requireContext(),
            StartSportActivity::class.java,
            bundle
        )
    }

    override fun getTipText(): Int {
        return R.string.sport_tip1
    }

}
