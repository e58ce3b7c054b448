package com.tormeria.da.model.entity.health;

/**
 * 健康数据基类: the common supertype of the stored step, sleep and other readings, so that the
 * upload code can gather rows of every kind in one list. Each subclass keeps its own fields.
 */
public class BaseHealthBean {
}
