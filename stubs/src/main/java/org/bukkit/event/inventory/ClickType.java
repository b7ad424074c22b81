// Stand-in for the Bukkit API: the click kinds that the stand-in server's console sends.
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT, SHIFT_LEFT, RIGHT, DOUBLE_CLICK
}
