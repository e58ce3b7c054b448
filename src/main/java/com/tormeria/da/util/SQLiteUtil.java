/*
 * Static helpers over the ObjectBox store returned by MyApp.getBoxStore(). Each call gets the box
 * for an entity class, then puts, removes or queries using equality, contains or range conditions.
 * Query helpers return an empty list instead of null, and the condition-based removals first find
 * the matching objects and then remove that list.
 */
package com.tormeria.da.util;

import com.tormeria.da.remote.MyApp;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：数据库工具类
 */
public class SQLiteUtil {

    /**
     * 单个保存
     */
    public static <T> long save(T bean) {
        // put inserts the object and assigns a new id when its id is 0, and otherwise overwrites
        // the stored object with that id; the returned long is the id.
        return MyApp.getBoxStore().boxFor((Class<T>) bean.getClass()).put(bean);
    }

    /**
     * String条件删除
     */
    public static <T> void remove(Class clazz, Property property, String value) {
        Box<T> entityFor = MyApp.getBoxStore().boxFor(clazz);
        List<T> list = entityFor.query().equal(property, value).build().find();
        if (list == null) list = new ArrayList<>();
        entityFor.remove(list);
    }

    /**
     * boolean 条件删除
     */
    public static <T> void remove(Class clazz, Property property, boolean value) {
        Box<T> entityFor = MyApp.getBoxStore().boxFor(clazz);
        List<T> find = entityFor.query().equal(property, value).build().find();
        if (find == null) find = new ArrayList<>();
        entityFor.remove(find);
    }

    /**
     * String和Long条件删除
     */
    public static <T> void remove(Class clazz, Property property1, String value1, Property property2, long value2) {
        Box<T> entityFor = MyApp.getBoxStore().boxFor(clazz);
        // and() states explicitly that both conditions must hold.
        List<T> list = entityFor.query().equal(property1, value1)
                .and()
                .equal(property2, value2)
                .build().find();
        if (list == null) list = new ArrayList<>();
        entityFor.remove(list);
    }

    /**
     * String Long Long 条件删除多个
     */
    public static <T> void remove(Class clazz, Property property1, String value1, Property property2, long startValue, long endValue) {
        Box<T> entityFor = MyApp.getBoxStore().boxFor(clazz);
        // Matches objects that are equal on property1 and whose property2 lies between startValue
        // and endValue.
        entityFor.remove(entityFor.query().equal(property1, value1)
                .between(property2, startValue, endValue)
                .build().find());
    }

    /**
     * 根据主键删除
     */
    public static <T> void remove(Class clazz, long... id) {
        Box<T> box = MyApp.getBoxStore().boxFor(clazz);
        // Removes by primary key without running a query; no objects are loaded first.
        box.remove(id);
    }

    /**
     * 封装查询 Contains 多条件查询
     */
    public static <T> List<T> checkContains(Class clazz, String value, Property... property) {
        Box<T> entityFor = MyApp.getBoxStore().boxFor(clazz);
        QueryBuilder<T> query = entityFor.query();
        // Builds contains(p1) or contains(p2) and so on. With properties name and phone and the
        // value "ab", an object matches if either field contains "ab". With no properties, no
        // condition is added and every object of the class is returned.
        for (int i = 0; i < property.length; i++) {
            query = query.contains(property[i], value);
            // or() is placed only between conditions and never after the last one.
            if (i + 1 != property.length) query = query.or();
        }
        List<T> list = query.build().find();
        if (list == null) list = new ArrayList<>();
        return list;
    }

    /**
     * 封装查询 Equal 多条件查询
     */
    public static <T> List<T> checkEqual(Class clazz, Property key, String value, Property key2, String value2) {
        Box<T> entityFor = MyApp.getBoxStore().boxFor(clazz);
        // Two chained equal calls with no or() between them are combined with AND.
        List<T> find = entityFor.query().equal(key, value).equal(key2, value2).build().find();
        if (find == null) find = new ArrayList<>();
        return find;
    }

    /**
     * 封装查询 Equal String和Long 多条件查询
     */
    public static <T> List<T> checkEqual(Class clazz, Property key, String value, Property key2, long value2) {
        Box<T> entityFor = MyApp.getBoxStore().boxFor(clazz);
        List<T> find = entityFor.query().equal(key, value).equal(key2, value2).build().find();
        if (find == null) find = new ArrayList<>();
        return find;
    }

    /**
     * 封装查询 Equal 多条件查询
     */
    public static <T> List<T> checkEqual(Class clazz, String value, Property... property) {
        Box<T> entityFor = MyApp.getBoxStore().boxFor(clazz);
        QueryBuilder<T> query = entityFor.query();
        for (int i = 0; i < property.length; i++) {
            // Same OR pattern as checkContains, but each property is tested for exact equality
            // with the one shared value.
            query = query.equal(property[i], value);
            if (i + 1 != property.length) query = query.or();
        }
        List<T> list = query.build().find();
        if (list == null) list = new ArrayList<>();
        return list;
    }

    /**
     * 根据id查询
     */
    public static <T> T checkById(Class clazz, long id) {
        // get returns null when no object has that id; because the cast is unchecked, the caller's
        // T must match clazz.
        return (T) MyApp.getBoxStore().boxFor(clazz).get(id);
    }

    /**
     * 编辑
     */
    public static <T> long edit(T bean) {
        // Same as save: put updates in place only when the bean already carries a stored id, and
        // otherwise it inserts.
        return MyApp.getBoxStore().boxFor((Class<T>) bean.getClass()).put(bean);
    }
}
