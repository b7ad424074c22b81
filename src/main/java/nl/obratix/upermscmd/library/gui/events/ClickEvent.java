/*
 * Carries one button click: the clicking player, the click's ActionType and the cursor item. The
 * cursor item can still be replaced after the event is built.
 */
package nl.obratix.upermscmd.library.gui.events;

import nl.obratix.upermscmd.library.gui.ActionType;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ClickEvent extends GUIButtonEvent {
    private Player player;
    private ActionType actionType;
    private ItemStack cursor;

    public ClickEvent(Player player, ActionType actionType, ItemStack cursor) {
        this.player = player;
        this.actionType = actionType;
        this.cursor = cursor;
    }

    public ActionType getActionType() {
        return this.actionType;
    }

    public ItemStack getCursor() {
        return this.cursor;
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Lets a handler swap the item on the cursor; getCursor returns the new value afterwards.
     */
    public void setCursor(ItemStack cursor) {
        this.cursor = cursor;
    }
}
