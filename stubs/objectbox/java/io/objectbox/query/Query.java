/*
 * Stand-in for ObjectBox's Query (objectbox-java), used where ObjectBox's native library is not served
 * (Linux on Arm): finds the stand-in store's records that meet the conditions, in id order or in the
 * comparator's.
 */
package io.objectbox.query;

import io.objectbox.BoxStore;
import io.objectbox.EntityInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final Predicate<Map<Integer, Object>> condition;
    private final Comparator<T> comparator;

    Query(BoxStore store, EntityInfo<T> info, Predicate<Map<Integer, Object>> condition, Comparator<T> comparator) {
        this.store = store;
        this.info = info;
        this.condition = condition;
        this.comparator = comparator;
    }

    public List<T> find() {
        List<T> found = new ArrayList<>();
        synchronized (store) {
            for (Map.Entry<Long, Map<Integer, Object>> e : store.records(info).entrySet()) {
                if (condition.test(e.getValue())) {
                    found.add(store.read(info, e.getKey(), e.getValue()));
                }
            }
        }
        if (comparator != null) {
            found.sort(comparator);
        }
        return found;
    }
}
