/*
 * Marker dataType that tags generated heart-rate readings in HeartBiz.
 */
package com.tormeria.da.biz.healthdata

const val FALSE_TYPE="补充上来的假数据"
