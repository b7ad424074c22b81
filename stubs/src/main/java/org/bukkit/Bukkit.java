// Stand-in for the Bukkit API (served by no registry here): the static entry to the running server.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static BukkitScheduler scheduler;
    private static PluginManager pluginManager;

    private Bukkit() {
    }

    /** Called by the server when it starts. */
    public static void setServer(BukkitScheduler serverScheduler, PluginManager serverPluginManager) {
        scheduler = serverScheduler;
        pluginManager = serverPluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }

    public static String getVersion() {
        return "stand-in server";
    }
}
