package com.tormeria.commponent

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.tormeria.commponent.constant.BLE_WATCH_SERVICE
import com.tormeria.commponent.constant.EVENT_DATA_SERVICE
import com.tormeria.commponent.constant.H5_SERVICE
import com.tormeria.commponent.constant.HEALTH_DATA_SERVICE
import com.tormeria.commponent.constant.MAIN_SERVICE
import com.tormeria.commponent.constant.SPORT_DATA_SERVICE
import com.tormeria.da.MainServiceImpl
import com.tormeria.module.ble.BleWatchServiceImpl
import com.tormeria.module.data.EventDataServiceImpl
import com.tormeria.module.data.HealthDataServiceImpl
import com.tormeria.module.data.SportDataServiceImpl
import com.tormeria.module.h5.H5ServiceImpl

/**
 * Registers every service implementation under the path its callers pass to
 * ServiceManager.getService(). No route classes are generated here, so the routes are added at
 * runtime; call register() once, right after ARouter.init().
 */
object ServiceRegistry {

    /**
     * ARouter takes one group per addRouteGroup call, and a group is the first path segment, so
     * the routes are added group by group.
     */
    @JvmStatic
    fun register() {
        addGroup(
            MAIN_SERVICE to MainServiceImpl::class.java
        )
        addGroup(
            H5_SERVICE to H5ServiceImpl::class.java
        )
        addGroup(
            HEALTH_DATA_SERVICE to HealthDataServiceImpl::class.java,
            EVENT_DATA_SERVICE to EventDataServiceImpl::class.java,
            SPORT_DATA_SERVICE to SportDataServiceImpl::class.java
        )
        addGroup(
            BLE_WATCH_SERVICE to BleWatchServiceImpl::class.java
        )
    }

    private fun addGroup(vararg routes: Pair<String, Class<out IProvider>>) {
        ARouter.getInstance().addRouteGroup(object : IRouteGroup {
            override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
                for ((path, clazz) in routes) {
                    atlas[path] = RouteMeta.build(
                        RouteType.PROVIDER, clazz, path, groupOf(path), -1, Int.MIN_VALUE
                    )
                }
            }
        })
    }

    /**
     * "/data/health/api" gives "data", the group ARouter itself extracts from the path.
     */
    private fun groupOf(path: String): String {
        return path.substring(1, path.indexOf('/', 1))
    }
}
