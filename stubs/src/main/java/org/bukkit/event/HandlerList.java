// Stand-in for the Bukkit API: the listeners of one kind of event.
package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class HandlerList {
    private static final List<HandlerList> ALL = new CopyOnWriteArrayList<>();
    // Copy-on-write: a call goes through the listeners as they were when it began, so a listener
    // may unregister itself, or others, while it handles an event.
    private final List<Map.Entry<Listener, Method>> handlers = new CopyOnWriteArrayList<>();

    public HandlerList() {
        ALL.add(this);
    }

    public static void unregisterAll(Listener listener) {
        for (HandlerList list : ALL) {
            list.handlers.removeIf(handler -> handler.getKey() == listener);
        }
    }

    /** Unregisters every listener, as a stopping server does. */
    public static void unregisterAll() {
        for (HandlerList list : ALL) {
            list.handlers.clear();
        }
    }

    public void register(Listener listener, Method method) {
        method.setAccessible(true);
        handlers.add(new SimpleEntry<>(listener, method));
    }

    public void call(Event event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            try {
                handler.getValue().invoke(handler.getKey(), event);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName()
                        + " to " + handler.getKey().getClass().getName(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
