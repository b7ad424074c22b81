// Stand-in for the Bukkit API: registers listeners and calls events.
package org.bukkit.plugin;

import java.lang.reflect.Method;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    /** Registers every public @EventHandler method of the listener, inherited ones too. */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // The plugin argument is ignored, and getMethods finds only public handlers, while Bukkit
        // also registers non-public @EventHandler methods.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                Class<?> eventType = method.getParameterTypes()[0];
                try {
                    ((HandlerList) eventType.getMethod("getHandlerList").invoke(null)).register(listener, method);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(eventType.getName() + " has no static getHandlerList", e);
                }
            }
        }
    }

    public void callEvent(Event event) {
        event.getHandlers().call(event);
    }
}
