/*
 * Shared preference key suffix and type codes for health alerts.
 */
package com.tormeria.da.service

 const val lastWarningTime = "warningTime"
 const val HEART_WARNING_TYPE = 1

 const val HIGH_TYPE = 1

 const val LOW_TYPE = 2
