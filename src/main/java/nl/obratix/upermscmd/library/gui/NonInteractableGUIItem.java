package nl.obratix.upermscmd.library.gui;

import nl.obratix.upermscmd.library.gui.events.GUIButtonEvent;

import org.bukkit.inventory.ItemStack;

/**
 * A GUI Item you can't click on.
 */
public class NonInteractableGUIItem extends GUIItem {

    /**
     * Creates a new non-interactable GUI Item.
     *
     * @param itemBuilder the item builder
     */
    public NonInteractableGUIItem(ItemBuilder itemBuilder) {
        super(itemBuilder);
    }

    /**
     * Creates a new non-interactable GUI Item.
     *
     * @param itemBuilder the item builder
     * @param slot        the slot
     */
    public NonInteractableGUIItem(ItemBuilder itemBuilder, int slot) {
        super(itemBuilder, slot);
    }

    /**
     * Creates a new non-interactable GUI Item.
     *
     * @param itemStack the itemstack
     */
    public NonInteractableGUIItem(ItemStack itemStack) {
        super(itemStack);
    }

    /**
     * Creates a new non-interactable GUI Item.
     *
     * @param itemStack the itemstack
     * @param slot      the slot
     */
    public NonInteractableGUIItem(ItemStack itemStack, int slot) {
        super(itemStack, slot);
    }

    /**
     * Every button event is ignored, so clicking this item never triggers any action. Use it for
     * display or filler slots.
     */
    @Override
    public void onEvent(GUIButtonEvent event) {
        // Do nothing :)
    }
}
