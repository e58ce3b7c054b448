package com.tormeria.da.biz.async

/**
 * Preferences key under which TimerBiz stores its last sync request time.
 */
const val GET_HEALTH_DATA_KEY = "GET_HEALTH_DATA_KEY"
