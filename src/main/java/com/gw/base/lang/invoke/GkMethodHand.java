/*
 * Keeps a registry from "ClassName.method" keys to annotated static methods; implFromClass fills
 * it, and invoke looks a key up and calls the method reflectively.
 */
package com.gw.base.lang.invoke;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 方法柄注册表: 以GaMethodHandImpl标注的静态方法实现他类的方法
 */
public class GkMethodHand {

    private static ConcurrentHashMap<String, Method> implMethods = new ConcurrentHashMap<>();

    public static void implFromClass(final Class<?> clazz) {
        for (final Method method : clazz.getDeclaredMethods()) {
            final GaMethodHandImpl impl = method.getAnnotation(GaMethodHandImpl.class);
            if (impl == null) continue;
            method.setAccessible(true);
            // The key is the binary class name plus the method name, so a later registration for
            // the same key replaces the earlier one.
            implMethods.put(impl.implClass().getName() + "." + impl.implMethod(), method);
        }
    }

    public static <T> T invoke(final Class<?> implClass, final String implMethod, final Object... args) {
        final String key = implClass.getName() + "." + implMethod;
        final Method method = implMethods.get(key);
        // Fails here if implFromClass was never given the implementing class.
        if (method == null) throw new IllegalStateException("No implementation registered for " + key);
        try {
            // The null receiver works only for static methods; the result is cast unchecked to
            // whatever type the caller expects.
            return (T) method.invoke(null, args);
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException(key, e);
        }
    }
}
