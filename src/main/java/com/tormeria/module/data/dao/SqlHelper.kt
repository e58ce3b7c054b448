/*
 * Builds the raw tab_health query from a HealthConfig. Uid and type are always filtered. A time
 * range, a mac match and a row limit are added only when the config sets them.
 */
package com.tormeria.module.data.dao

import android.text.TextUtils

import androidx.sqlite.db.SimpleSQLiteQuery

import com.tormeria.commponent.module.data.HealthConfig

object SqlHelper {

    fun createQuerySql(uid: Int, config: HealthConfig): SimpleSQLiteQuery {
        val sql = StringBuffer("SELECT * FROM tab_health WHERE")
        val args = ArrayList<Any?>()
        sql.append(" uid = $uid")
        sql.append(" AND type = ${config.type}")
        // Both bounds must be positive, so a 0 on either side drops the time filter. The between
        // check is inclusive: a range of 100 to 200 keeps time 200.
        if (config.startTime > 0 && config.endTime > 0) {
            sql.append(" AND time between ${config.startTime} AND ${config.endTime}")
        }
        if (!TextUtils.isEmpty(config.mac)) {
            // Mac is bound as an argument, so the args array stays empty unless a mac is given.
            sql.append(" AND mac = ?")
            args.add(config.mac)
        }
        sql.append(" ORDER BY time ${if (config.isDesc) "DESC" else "ASC"}")
        if (config.maxCount > 0) {
            sql.append(" LIMIT ${config.maxCount}")
        }
        return SimpleSQLiteQuery(sql.toString(), args.toTypedArray())
    }
}
