/*
 * Describes an item a player brings into a GUI slot. It also holds a flag a handler sets to ask
 * for the player's cursor to be cleared.
 */
package nl.obratix.upermscmd.library.gui.events;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ImportEvent extends GUIEvent {
    private Player player;
    private ItemStack item;
    private int slot;
    /**
     * Starts true until clearCursor is called.
     */
    private boolean keepCursor;

    public ImportEvent(Player player, ItemStack item, int slot) {
        this.player = player;
        this.item = item;
        this.slot = slot;
        this.keepCursor = true;
    }

    /**
     * Returns this so calls can be chained; the flag only goes one way, since nothing sets it back
     * to true.
     */
    public ImportEvent clearCursor() {
        this.keepCursor = false;
        return this;
    }

    public Player getPlayer() {
        return this.player;
    }

    public ItemStack getItem() {
        return this.item;
    }

    public int getSlot() {
        return this.slot;
    }

    public boolean willClearCursor() {
        return !keepCursor;
    }
}
