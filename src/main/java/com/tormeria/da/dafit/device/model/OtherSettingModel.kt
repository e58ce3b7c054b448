/*
 * An empty view model that only inherits BaseViewModel.
 */
package com.tormeria.da.dafit.device.model

import com.tormeria.common.base.BaseViewModel

class OtherSettingModel : BaseViewModel()
