/**
 * Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: an event reaches every
 * registered object's {@link Subscriber} method (its superclasses' included) whose single parameter type
 * accepts it, on the main thread.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscribers.containsKey(subscriber)) return;
        List<Method> methods = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1
                        && seen.add(m.getName() + m.getParameterTypes()[0].getName())) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * Always delivers on the main thread, with no post(event, tag). AndroidEventBus instead picks
     * the thread from each subscriber's mode and matches tags.
     */
    public void post(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) deliver(event);
        else main.post(() -> deliver(event));
    }

    private void deliver(Object event) {
        Map<Object, List<Method>> targets;
        synchronized (this) {
            targets = new LinkedHashMap<>(subscribers);
        }
        for (Map.Entry<Object, List<Method>> e : targets.entrySet()) {
            for (Method m : e.getValue()) {
                if (!m.getParameterTypes()[0].isInstance(event)) continue;
                synchronized (this) {
                    if (!subscribers.containsKey(e.getKey())) break;
                }
                try {
                    m.invoke(e.getKey(), event);
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                } catch (InvocationTargetException ex) {
                    Throwable cause = ex.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new RuntimeException(cause);
                }
            }
        }
    }
}
