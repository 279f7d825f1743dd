// Field access by reflection for the Realm stand-in (name resolution rules: see Realm.java).
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Fields {

    /** Reads and writes one resolved field of a model. */
    static final class Accessor {
        private final Field field;
        private final Method getter;
        private final Method setter;

        Accessor(Field field, Method getter, Method setter) {
            this.field = field;
            this.getter = getter;
            this.setter = setter;
        }

        Object get(Object object) {
            try {
                return field != null ? field.get(object) : getter.invoke(object);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Object object, Object value) {
            try {
                if (field != null) {
                    field.set(object, value);
                } else if (setter != null) {
                    setter.invoke(object, value);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final Accessor NONE = new Accessor(null, null, null);
    private static final Map<Class<?>, Map<String, Accessor>> CACHE = new ConcurrentHashMap<>();
    private static final Map<Class<?>, List<Field>> PERSISTED = new ConcurrentHashMap<>();

    private Fields() {
    }

    /** The accessor of a query field name, or null when the name resolves to nothing. */
    static Accessor resolve(Class<?> clazz, String name) {
        Accessor accessor = CACHE.computeIfAbsent(clazz, c -> new ConcurrentHashMap<>())
                .computeIfAbsent(name == null ? "" : name, n -> find(clazz, n));
        return accessor == NONE ? null : accessor;
    }

    private static Accessor find(Class<?> clazz, String name) {
        if (name.isEmpty()) {
            return NONE;
        }
        for (Field field : persisted(clazz)) {
            RealmField realmField = field.getAnnotation(RealmField.class);
            if (realmField != null && (name.equals(realmField.name()) || name.equals(realmField.value()))) {
                return new Accessor(field, null, null);
            }
        }
        for (Field field : persisted(clazz)) {
            if (field.getName().equals(name)) {
                return new Accessor(field, null, null);
            }
        }
        String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String prefix : new String[] {"get", "is"}) {
            try {
                Method getter = clazz.getMethod(prefix + suffix);
                Method setter = null;
                for (Method method : clazz.getMethods()) {
                    if (method.getName().equals("set" + suffix) && method.getParameterCount() == 1) {
                        setter = method;
                    }
                }
                return new Accessor(null, getter, setter);
            } catch (NoSuchMethodException e) {
                // try the next prefix
            }
        }
        return NONE;
    }

    /** The stored fields of a model: its and its superclasses' instance fields, without @Ignore ones. */
    static List<Field> persisted(Class<?> clazz) {
        return PERSISTED.computeIfAbsent(clazz, Fields::findPersisted);
    }

    private static List<Field> findPersisted(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && !field.isAnnotationPresent(Ignore.class) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : persisted(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Copies every stored field of from into to (a shallow copy). */
    static void copy(Object from, Object to) {
        try {
            for (Field field : persisted(from.getClass())) {
                field.set(to, field.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
