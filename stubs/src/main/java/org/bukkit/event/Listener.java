// Stand-in for the Bukkit API: marks a class whose @EventHandler methods can be registered.
package org.bukkit.event;

public interface Listener {
}
