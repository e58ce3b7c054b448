/*
 * Declares a view model type that adds no members to BaseViewModel.
 */
package com.tormeria.da.dafit.mine.model

import com.tormeria.common.base.BaseViewModel

class PersonCenterModel : BaseViewModel() {

}
