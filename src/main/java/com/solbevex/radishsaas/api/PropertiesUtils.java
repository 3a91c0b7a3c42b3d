/*
 * Builds objects of a class reflectively and fills them from another object's public getters.
 * newInstance makes the target through its smallest constructor. copyBeanProperties walks the
 * target's public one-argument setters and looks up the matching getter on the source, and
 * copyBeanListProperties repeats this for each element. CommonController also uses newInstance to
 * build error beans.
 */
package com.solbevex.radishsaas.api;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies a bean into another class by property name: each public setter of the target gets the
 * value of the source's getter (getX or isX) of the same name when the types fit. Values are
 * copied by reference.
 */
public class PropertiesUtils {

    public static <T> T copyBeanProperties(Object src, Class<T> clazz) {
        if (src == null) {
            return null;
        }
        T target = newInstance(clazz);
        for (Method setter : clazz.getMethods()) {
            String name = setter.getName();
            // Skips a bare "set", methods not named set..., and setters with zero or several
            // parameters.
            if (name.length() <= 3 || !name.startsWith("set") || setter.getParameterTypes().length != 1) {
                continue;
            }
            // The property name keeps its case after "set": setError_code looks for getError_code,
            // then isError_code.
            Method getter = getter(src.getClass(), name.substring(3));
            if (getter == null) {
                continue;
            }
            Class<?> type = setter.getParameterTypes()[0];
            try {
                getter.setAccessible(true);
                Object value = getter.invoke(src);
                // A null value goes only into a reference parameter. For a primitive parameter,
                // the check uses the boxed class: an Integer value fits setX(int) but a Long value
                // does not. A mismatch is skipped silently, not converted.
                boolean fits = value == null ? !type.isPrimitive()
                        : (type.isPrimitive() ? defaultValue(type).getClass() : type).isInstance(value);
                if (fits) {
                    setter.setAccessible(true);
                    setter.invoke(target, value);
                }
            } catch (Exception e) {
                // Any reflective failure, including an exception thrown by the getter or setter,
                // stops the whole copy.
                throw new IllegalStateException("cannot copy " + name.substring(3) + " into " + clazz.getName(), e);
            }
        }
        return target;
    }

    /**
     * A null list gives null; each element is copied with copyBeanProperties.
     */
    public static <T> List<T> copyBeanListProperties(List<?> src, Class<T> clazz) {
        if (src == null) {
            return null;
        }
        List<T> list = new ArrayList<>(src.size());
        for (Object o : src) {
            list.add(copyBeanProperties(o, clazz));
        }
        return list;
    }

    private static Method getter(Class<?> clazz, String property) {
        // "get" is tried before "is", so when both exist the get form wins.
        for (String prefix : new String[]{"get", "is"}) {
            try {
                Method m = clazz.getMethod(prefix + property);
                if (m.getReturnType() != void.class) {
                    return m;
                }
            } catch (NoSuchMethodException e) {
                // try the next prefix
            }
        }
        return null;
    }

    /**
     * Uses the constructor with the fewest parameters (the no-arg one when there is one), giving
     * it null, zero or false.
     */
    static <T> T newInstance(Class<T> clazz) {
        Constructor<?> best = null;
        for (Constructor<?> c : clazz.getDeclaredConstructors()) {
            // Strict less-than keeps the first constructor found among those with equally few
            // parameters.
            if (best == null || c.getParameterTypes().length < best.getParameterTypes().length) {
                best = c;
            }
        }
        if (best == null) {
            throw new IllegalStateException("no constructor in " + clazz.getName());
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            // Reference parameters get null and primitives get their zero or false; for example,
            // (int, String) receives (0, null).
            args[i] = types[i].isPrimitive() ? defaultValue(types[i]) : null;
        }
        try {
            best.setAccessible(true);
            return clazz.cast(best.newInstance(args));
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        }
    }

    /**
     * The boxed zero or false of a primitive type.
     */
    private static Object defaultValue(Class<?> primitive) {
        // Reads the first slot of a fresh one-element array, which the language fills with the
        // default, such as 0 for int or false for boolean.
        return Array.get(Array.newInstance(primitive, 1), 0);
    }
}
