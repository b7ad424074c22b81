// Stand-in for the Bukkit API: where in a view a click lands.
package org.bukkit.event.inventory;

public final class InventoryType {
    private InventoryType() {
    }

    public enum SlotType {
        CONTAINER, OUTSIDE
    }
}
