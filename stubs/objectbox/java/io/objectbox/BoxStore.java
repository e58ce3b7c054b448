/*
 * Stand-in for ObjectBox's BoxStore (objectbox-java), used where ObjectBox's native library is not
 * served (Linux on Arm). It keeps each entity's records, keyed by id, in memory for as long as the
 * process runs; a store opened again on the same folder finds them there. Ids are never given twice.
 */
package io.objectbox;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

public class BoxStore {
    private static final Map<String, Map<Integer, TreeMap<Long, Map<Integer, Object>>>> FOLDERS = new HashMap<>();
    private static final Map<String, Map<Integer, Long>> LAST_IDS = new HashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();

    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final Map<Integer, TreeMap<Long, Map<Integer, Object>>> records;
    private final Map<Integer, Long> lastIds;

    BoxStore(BoxStoreBuilder builder) {
        for (EntityInfo<?> info : builder.entities) {
            entities.put(info.getEntityClass(), info);
        }
        synchronized (FOLDERS) {
            records = FOLDERS.computeIfAbsent(builder.directory.getAbsolutePath(), k -> new HashMap<>());
            lastIds = LAST_IDS.computeIfAbsent(builder.directory.getAbsolutePath(), k -> new HashMap<>());
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
        if (info == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return (Box<T>) boxes.computeIfAbsent(entityClass, k -> new Box<>(this, info));
    }

    /** The stand-in's stores are never closed: they last as long as the process. */
    public boolean isClosed() {
        return false;
    }

    /** Opens a cursor for one put, as the entity's generated factory makes it. */
    <T> Cursor<T> cursor(EntityInfo<T> info) {
        return info.getCursorFactory().createCursor(new Transaction(this), HANDLES.incrementAndGet(), this);
    }

    /** The entity's records by id; callers hold the store's lock while they use them. */
    public synchronized TreeMap<Long, Map<Integer, Object>> records(EntityInfo<?> info) {
        return records.computeIfAbsent(info.getEntityId(), k -> new TreeMap<>());
    }

    /** Stores a completed record under its id, or under the next id never given when it has none. */
    synchronized long store(EntityInfo<?> info, long id, Map<Integer, Object> record) {
        long last = lastIds.getOrDefault(info.getEntityId(), 0L);
        if (id == 0) {
            id = last + 1;
        }
        lastIds.put(info.getEntityId(), Math.max(last, id));
        records(info).put(id, record);
        return id;
    }

    /** Builds a new object of the entity from its record, as ObjectBox reads one back. */
    public <T> T read(EntityInfo<T> info, long id, Map<Integer, Object> record) {
        try {
            java.lang.reflect.Constructor<T> make = info.getEntityClass().getDeclaredConstructor();
            make.setAccessible(true);
            T entity = make.newInstance();
            for (Property<T> property : info.getAllProperties()) {
                Object value = property.isId ? Long.valueOf(id) : record.get(property.id);
                if (value != null) {
                    Field field = field(info.getEntityClass(), property.name);
                    field.setAccessible(true);
                    field.set(entity, convert(value, property.type));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't read " + info.getEntityName(), e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // the field may be declared by a superclass
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }

    /** The stored value in the field's own type: numbers are stored as they were collected, flags as 0 or 1. */
    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == boolean.class || type == Boolean.class) {
            return number.longValue() != 0;
        } else if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        return value;
    }
}
