// Stand-in for the Bukkit API: what a click does to the items, unless it is cancelled.
package org.bukkit.event.inventory;

public enum InventoryAction {
    NOTHING, PICKUP_ALL, PLACE_ALL, SWAP_WITH_CURSOR, MOVE_TO_OTHER_INVENTORY, HOTBAR_SWAP, DROP_ALL_CURSOR, COLLECT_TO_CURSOR
}
