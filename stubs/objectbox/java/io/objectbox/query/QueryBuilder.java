/*
 * Stand-in for ObjectBox's QueryBuilder (objectbox-java), used where ObjectBox's native library is not
 * served (Linux on Arm). Conditions join by AND; or() joins the next condition with the one before it.
 * String conditions ignore case, as ObjectBox 2.x does by default; between includes both ends, given in
 * either order.
 */
package io.objectbox.query;

import io.objectbox.BoxStore;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class QueryBuilder<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final List<Predicate<Map<Integer, Object>>> conditions = new ArrayList<>();
    private boolean or;
    private Comparator<T> comparator;

    public QueryBuilder(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    private QueryBuilder<T> add(Property<T> property, Predicate<Object> test) {
        Predicate<Map<Integer, Object>> condition = record -> {
            Object value = record.get(property.id);
            return value != null && test.test(value);
        };
        if (or) {
            condition = conditions.remove(conditions.size() - 1).or(condition);
            or = false;
        }
        conditions.add(condition);
        return this;
    }

    private static int compare(Object stored, Number value) {
        Number number = (Number) stored;
        if (number instanceof Float || number instanceof Double || value instanceof Double) {
            return Double.compare(number.doubleValue(), value.doubleValue());
        }
        return Long.compare(number.longValue(), value.longValue());
    }

    public QueryBuilder<T> or() {
        or = true;
        return this;
    }

    public QueryBuilder<T> and() {
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        return add(property, stored -> ((String) stored).equalsIgnoreCase(value));
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return add(property, stored -> compare(stored, value) == 0);
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return add(property, stored -> compare(stored, value ? 1L : 0L) == 0);
    }

    public QueryBuilder<T> contains(Property<T> property, String value) {
        return add(property, stored -> ((String) stored).toLowerCase().contains(value.toLowerCase()));
    }

    public QueryBuilder<T> greater(Property<T> property, long value) {
        return add(property, stored -> compare(stored, value) > 0);
    }

    public QueryBuilder<T> greater(Property<T> property, double value) {
        return add(property, stored -> compare(stored, value) > 0);
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        return add(property, stored -> compare(stored, value) < 0);
    }

    public QueryBuilder<T> less(Property<T> property, double value) {
        return add(property, stored -> compare(stored, value) < 0);
    }

    public QueryBuilder<T> between(Property<T> property, long value1, long value2) {
        long low = Math.min(value1, value2);
        long high = Math.max(value1, value2);
        return add(property, stored -> compare(stored, low) >= 0 && compare(stored, high) <= 0);
    }

    public QueryBuilder<T> sort(Comparator<T> comparator) {
        this.comparator = comparator;
        return this;
    }

    public Query<T> build() {
        Predicate<Map<Integer, Object>> all = record -> true;
        for (Predicate<Map<Integer, Object>> condition : conditions) {
            all = all.and(condition);
        }
        return new Query<>(store, info, all, comparator);
    }
}
