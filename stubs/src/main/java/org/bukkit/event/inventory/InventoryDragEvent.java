// Stand-in for the Bukkit API: a player drags an item over slots. The stand-in server's console has
// no drag, so only the listeners' side is here.
package org.bukkit.event.inventory;

import java.util.Set;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;

public class InventoryDragEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final HumanEntity whoClicked;
    private final Inventory inventory;
    private final Set<Integer> inventorySlots;
    private boolean cancelled;

    public InventoryDragEvent(HumanEntity whoClicked, Inventory inventory, Set<Integer> inventorySlots) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.inventorySlots = inventorySlots;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Set<Integer> getInventorySlots() {
        return inventorySlots;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
