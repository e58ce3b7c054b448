/*
 * Route paths for finding service providers through ServiceManager, as BleOrderManager does with
 * BLE_WATCH_SERVICE.
 */
package com.tormeria.commponent.constant

const val MAIN_SERVICE = "/main/api"
const val H5_SERVICE = "/h5/api"
const val BLE_HEADSET_SERVICE = "/ble/headset/api"
const val BLE_WATCH_SERVICE = "/ble/watch/api"
const val HEALTH_DATA_SERVICE = "/data/health/api"
const val EVENT_DATA_SERVICE = "/data/event/api"
const val SPORT_DATA_SERVICE = "/data/sport/api"
