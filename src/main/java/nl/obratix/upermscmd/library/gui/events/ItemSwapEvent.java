/*
 * Describes an item swap by a player on a GUI button. It holds a one-way flag a handler flips to
 * have the cursor cleared.
 */
package nl.obratix.upermscmd.library.gui.events;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemSwapEvent extends GUIButtonEvent {
    private Player player;
    /**
     * Public as well as exposed through getItem, so callers can also read or replace the item
     * directly.
     */
    public ItemStack item;
    private boolean keepCursor;

    public ItemSwapEvent(Player player, ItemStack item) {
        this.player = player;
        this.item = item;
        this.keepCursor = true;
    }

    public Player getPlayer() {
        return player;
    }

    public ItemStack getItem() {
        return item;
    }

    /**
     * Sets keepCursor to false, after which willCursorBeCleared returns true.
     */
    public ItemSwapEvent cancelDrop() {
        this.keepCursor = false;
        return this;
    }

    public boolean willCursorBeCleared() {
        return !keepCursor;
    }
}
