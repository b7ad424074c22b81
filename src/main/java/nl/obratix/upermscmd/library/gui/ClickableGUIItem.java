/*
 * Menu button that reacts only to plain clicks. onEvent forwards ClickEvent instances to onClick
 * with the player and action type and silently drops every other button event, such as item swaps.
 * The constructors mirror GUIItem, and leaving out the slot means slot 0.
 */
package nl.obratix.upermscmd.library.gui;

import nl.obratix.upermscmd.library.gui.events.ClickEvent;
import nl.obratix.upermscmd.library.gui.events.GUIButtonEvent;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public abstract class ClickableGUIItem extends GUIItem {

    public ClickableGUIItem(ItemBuilder customItem) {
        super(customItem);
    }

    public ClickableGUIItem(ItemBuilder customItem, int slot) {
        super(customItem, slot);
    }

    public ClickableGUIItem(ItemStack itemStack) {
        super(itemStack);
    }

    public ClickableGUIItem(ItemStack itemStack, int slot) {
        super(itemStack, slot);
    }

    public abstract void onClick(Player player, ActionType actionType);

    @Override
    public void onEvent(GUIButtonEvent buttonEvent) {
        if (buttonEvent instanceof ClickEvent) {
            ClickEvent clickEvent = (ClickEvent) buttonEvent;
            onClick(clickEvent.getPlayer(), clickEvent.getActionType());
        }
    }

}
