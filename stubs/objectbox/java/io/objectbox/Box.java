/*
 * Stand-in for ObjectBox's Box (objectbox-java), used where ObjectBox's native library is not served
 * (Linux on Arm): puts through the entity's generated cursor, and reads, removes and queries the
 * records of the stand-in BoxStore.
 */
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.util.Collection;
import java.util.Map;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public long put(T entity) {
        Cursor<T> cursor = store.cursor(info);
        try {
            return cursor.put(entity);
        } finally {
            cursor.close();
        }
    }

    public void put(Collection<T> entities) {
        for (T entity : entities) {
            put(entity);
        }
    }

    public T get(long id) {
        synchronized (store) {
            Map<Integer, Object> record = store.records(info).get(id);
            return record == null ? null : store.read(info, id, record);
        }
    }

    /** Whether an object with the id was there to remove. */
    public boolean remove(long id) {
        synchronized (store) {
            return store.records(info).remove(id) != null;
        }
    }

    public void remove(long... ids) {
        for (long id : ids) {
            remove(id);
        }
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }

    public void remove(Collection<T> entities) {
        for (T entity : entities) {
            remove(entity);
        }
    }

    public void removeAll() {
        synchronized (store) {
            store.records(info).clear();
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(store, info);
    }
}
