// Stand-in for the Bukkit API: a player clicks a slot of the menu view, or outside it.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final Player whoClicked;
    private final Inventory clickedInventory;
    private final int slot;
    private final InventoryType.SlotType slotType;
    private final ClickType click;
    private final InventoryAction action;
    private boolean cancelled;

    /** clickedInventory is null for a click outside the window. */
    public InventoryClickEvent(Player whoClicked, Inventory clickedInventory, int slot,
                               InventoryType.SlotType slotType, ClickType click, InventoryAction action) {
        // Bukkit's constructor takes the InventoryView and finds the clicked inventory from a raw
        // slot, but this stub is handed the clicked inventory and its slot instead.
        this.whoClicked = whoClicked;
        this.clickedInventory = clickedInventory;
        this.slot = slot;
        this.slotType = slotType;
        this.click = click;
        this.action = action;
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

    public ItemStack getCursor() {
        return whoClicked.getItemOnCursor();
    }

    public void setCursor(ItemStack item) {
        whoClicked.setItemOnCursor(item);
    }

    public ItemStack getCurrentItem() {
        return clickedInventory == null ? null : clickedInventory.getItem(slot);
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public int getSlot() {
        return slot;
    }

    public InventoryType.SlotType getSlotType() {
        return slotType;
    }

    public ClickType getClick() {
        return click;
    }

    public InventoryAction getAction() {
        return action;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
