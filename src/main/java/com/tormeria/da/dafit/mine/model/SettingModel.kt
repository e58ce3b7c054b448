package com.tormeria.da.dafit.mine.model

import com.tormeria.common.base.BaseViewModel

/**
 * SettingActivity binds this view model through BaseActivity; it adds no members.
 */
class SettingModel : BaseViewModel() {

}
