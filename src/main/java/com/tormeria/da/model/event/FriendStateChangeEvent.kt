/*
 * Event that pairs a friend-change type code with the affected user id; the three constants are
 * its type codes.
 */
package com.tormeria.da.model.event

data class FriendStateChangeEvent(val type: Int, var userId: Long)

const val FRIEND_ADD_TYPE = 333
const val FRIEND_DELETE_TYPE = 334
const val FRIEND_EDIT_TYPE = 335
