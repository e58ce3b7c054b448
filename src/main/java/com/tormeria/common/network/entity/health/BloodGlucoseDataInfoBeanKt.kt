/*
 * Holds the fallback glucose value that ListBean.y starts with.
 */
@file:JvmName("BloodGlucoseDataInfoBeanKt")

package com.tormeria.common.network.entity.health

const val DEFAULT_GLUCOSE = 6.5f
