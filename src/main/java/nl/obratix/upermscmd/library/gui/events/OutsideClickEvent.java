/*
 * Describes a player clicking outside the GUI with an item, which is set to drop unless a handler
 * calls cancelDrop.
 */
package nl.obratix.upermscmd.library.gui.events;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class OutsideClickEvent extends GUIEvent {
    private Player player;
    private ItemStack item;
    private boolean drop;

    public OutsideClickEvent(Player player, ItemStack item) {
        this.player = player;
        this.item = item;
        // Dropping is the default; only cancelDrop turns it off, and nothing turns it back on.
        this.drop = true;
    }

    public OutsideClickEvent cancelDrop() {
        this.drop = false;
        return this;
    }

    public Player getPlayer() {
        return player;
    }

    public ItemStack getItem() {
        return item;
    }

    public boolean willDropItem() {
        return drop;
    }
}
