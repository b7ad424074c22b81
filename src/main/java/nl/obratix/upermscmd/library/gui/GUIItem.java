/*
 * Pairs an item stack with a 1-based menu slot and leaves event handling to subclasses. A slot of
 * 0, the default, makes GUI.sync place the item in the first free slot.
 */
package nl.obratix.upermscmd.library.gui;

import nl.obratix.upermscmd.library.gui.events.GUIButtonEvent;

import org.bukkit.inventory.ItemStack;

public abstract class GUIItem {

    private ItemStack itemStack; //save item for later
    private int slot = 0;

    public GUIItem(ItemBuilder customItem){
        // The ItemBuilder constructors store the result of get() at this point, not the builder
        // itself.
        this.itemStack = customItem.get();
    }
    public GUIItem(ItemBuilder customItem, int slot){
        this.itemStack = customItem.get();
        this.slot = slot;
    }
    public GUIItem(ItemStack itemStack){
        this.itemStack = itemStack;
    }
    public GUIItem(ItemStack itemStack, int slot){
        this.itemStack = itemStack;
        this.slot = slot;
    }

    public ItemStack getItemStack(){
        return this.itemStack;
    }
    public int getSlot(){
        return slot;
    }
    public abstract void onEvent(GUIButtonEvent event);
    public void setSlot(int slot){
        this.slot = slot;
    }
}
