package com.tormeria.module.data.sync.upload

import com.tormeria.module.data.entity.HealthEntity

/**
 * Merges one day's OSS backup with the rows of the same day in the local table before the day is
 * backed up again, so readings that are only on OSS (from another phone) are not lost.
 */
object OssUploadHandler {

    /**
     * One row per time, sorted ascending. A local row wins over a backup row at the same time, and
     * a row still waiting for the server wins over both, since it is the newest copy.
     */
    fun handlerOssAndDaoIntegration(
        ossList: List<HealthEntity>,
        daoList: List<HealthEntity>,
        dataType: Int,
        serverDaoList: List<HealthEntity>
    ): List<HealthEntity> {
        val map = LinkedHashMap<Long, HealthEntity>()
        for (entity in ossList) {
            map[entity.time] = entity
        }
        for (entity in daoList) {
            map[entity.time] = entity
        }
        for (entity in serverDaoList) {
            if (entity.type == dataType && map.containsKey(entity.time)) {
                map[entity.time] = entity
            }
        }
        return map.values.sortedBy { it.time }
    }
}
