// Stand-in for the Bukkit API: a player's menu closes.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final Inventory inventory;

    public InventoryCloseEvent(Inventory inventory) {
        // Bukkit builds this from an InventoryView, but here it is built from the inventory.
        this.inventory = inventory;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public Inventory getInventory() {
        return inventory;
    }
}
