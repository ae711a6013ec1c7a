package com.fn.sdk.library;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * What the feed loaders share: the tracker of their load, which the channel module sets, and public constructors
 * and methods of a network's classes found by name, for the networks reached by reflection.
 */
public class AdLoaderBase<T> {
    public AdTracker tracker;

    /**
     * getConstructor finds only public constructors. A missing class or signature throws rather
     * than returning null.
     */
    public Constructor<?> findConstructor(String className, Class<?>... argsType) throws ClassNotFoundException,
            NoSuchMethodException {
        return Class.forName(className).getConstructor(argsType);
    }

    public Method findMethod(String className, String name, Class<?>... argsType) throws ClassNotFoundException,
            NoSuchMethodException {
        return Class.forName(className).getMethod(name, argsType);
    }

    /**
     * Same lookup as findMethod, since getMethod finds static and instance methods alike.
     */
    public Method findStaticMethod(String className, String name, Class<?>... argsType) throws ClassNotFoundException,
            NoSuchMethodException {
        return findMethod(className, name, argsType);
    }
}
