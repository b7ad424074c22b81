// Stand-in for the Bukkit API: what owns a menu; the plug-in's menus have no owner.
package org.bukkit.inventory;

public interface InventoryHolder {
}
