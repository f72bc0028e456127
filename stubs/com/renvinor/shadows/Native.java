// Stand-in for the map SDK's missing native core: the native objects that the wrappers' pointers
// address, each a class name, a set of named values and, for directors, its Java object.
package com.renvinor.shadows;

import com.renvinor.utils.Log;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Native {
    private static final Map<Long, Native> HEAP = new ConcurrentHashMap<>();
    private static final AtomicLong LAST = new AtomicLong();

    private final String className;
    private final Map<String, Object> values = new ConcurrentHashMap<>();
    private volatile WeakReference<Object> director;

    private Native(String className) {
        this.className = className;
    }

    /**
     * A new native object of the class, holding the given key/value pairs.
     */
    public static Native obj(String className, Object... keyValues) {
        Native n = new Native(className);
        for (int i = 0; i < keyValues.length; i += 2) {
            n.put((String) keyValues[i], keyValues[i + 1]);
        }
        return n;
    }

    /**
     * Like obj, but returns a pointer to the new object.
     */
    public static long create(String className, Object... keyValues) {
        return ptr(obj(className, keyValues));
    }

    /**
     * A new pointer to the object, like a copied shared pointer: deleting it leaves the others.
     * 0 for null.
     */
    public static long ptr(Native n) {
        if (n == null) {
            return 0;
        }
        long ptr = LAST.incrementAndGet();
        HEAP.put(ptr, n);
        return ptr;
    }

    public static Native of(long ptr) {
        return ptr == 0 ? null : HEAP.get(ptr);
    }

    public static void delete(long ptr) {
        HEAP.remove(ptr);
    }

    public static String className(long ptr) {
        return of(ptr).className;
    }

    public static void connect(long ptr, Object director) {
        of(ptr).director = new WeakReference<>(director);
    }

    public static Object director(long ptr) {
        WeakReference<Object> ref = of(ptr).director;
        return ref == null ? null : ref.get();
    }

    public static void set(long ptr, String key, Object value) {
        of(ptr).put(key, value);
    }

    /**
     * Stores the object that valuePtr addresses, as the native setters copy their arguments.
     */
    public static void setObj(long ptr, String key, long valuePtr) {
        set(ptr, key, of(valuePtr));
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(long ptr, String key, T dflt) {
        Object value = of(ptr).values.get(key);
        return value == null ? dflt : (T) value;
    }

    /**
     * A new pointer to the stored object, 0 when none is stored.
     */
    public static long getObj(long ptr, String key) {
        return ptr(get(ptr, key, null));
    }

    /**
     * A new native object of the class with a copy of this one's values, as a builder builds a
     * style.
     */
    public static long copy(long ptr, String className) {
        Native n = obj(className);
        n.values.putAll(of(ptr).values);
        return ptr(n);
    }

    /**
     * The Java object of the native one: its director, else a new wrapper of the class of that
     * name in pkg.
     */
    @SuppressWarnings("unchecked")
    public static <T> T wrap(long ptr, boolean cMemoryOwn, String pkg) {
        if (ptr == 0) {
            return null;
        }
        Object director = director(ptr);
        if (director != null) {
            return (T) director;
        }
        try {
            Class<?> c = Class.forName(pkg + "." + className(ptr));
            return (T) c.getDeclaredConstructor(long.class, boolean.class).newInstance(ptr, cMemoryOwn);
        } catch (Exception e) {
            Log.error("Renvinor SDK: Could not instantiate class: " + className(ptr) + " error: " + e.getMessage());
            return null;
        }
    }

    private void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
