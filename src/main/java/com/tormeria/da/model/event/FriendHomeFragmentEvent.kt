/*
 * Event that carries an integer type code and an optional string payload; the three constants
 * below are its type codes.
 */
package com.tormeria.da.model.event

/**
 * Description：好友跳转的一些新朋友，定位，编辑等消息
 *
 */
data class FriendHomeFragmentEvent(var type: Int, var data: String?)

const val NEW_FRIEND_TYPE = 3124512
const val LOCATION_HINT_TYPE = 12312
const val EDIT_FUNCTION_TYPE = 41231
