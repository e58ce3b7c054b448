/*
 * Wires each entry on the personal tab to where it leads: person center, settings, a
 * background-run help web page, the help editor and the About screen. Each tap starts a new screen
 * and leaves this fragment in place.
 */
package com.tormeria.da.dafit.mine

import android.content.Intent
import com.tormeria.common.base.BaseFragment
import com.tormeria.da.R
import com.tormeria.da.databinding.ActivityPersonBinding
import com.tormeria.da.h5.WebActivity
import com.tormeria.da.model.MainViewModel
import com.tormeria.da.remote.MyApp
import com.tormeria.da.view.app.help.EditHelpActivity

class MineDaFitFragment : BaseFragment<MainViewModel, ActivityPersonBinding>() {

    override fun initViews() {
        mBinding.viewPersonData.setOnClickListener {
            startActivity(Intent(context, PersonCenterActivity::class.java))
        }
        mBinding.viewSetting.setOnClickListener {
            startActivity(Intent(context, SettingActivity::class.java))
        }
        // Opens the web page and then calls MyApp.showAd right away, without waiting for the page
        // to load.
        mBinding.viewBackgroundRun.setOnClickListener{
            WebActivity.openByUrl(
                activity, getString(R.string.tip_21_0114_1),
                "https://legal.example/backstage/zh/index.html"
            )
            MyApp.showAd()
        }
        // The feedback entry opens EditHelpActivity.
        mBinding.viewFeedback.setOnClickListener{
            startActivity(Intent(activity, EditHelpActivity::class.java))
        }
        mBinding.viewAbout.setOnClickListener{
            startActivity(Intent(context,AboutActivity::class.java))
        }

    }

}
