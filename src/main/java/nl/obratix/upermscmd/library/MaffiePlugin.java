/*
 * Base plugin class that stores one shared back-button item for the GUI library; it stays null
 * until setBackItem is called.
 */
package nl.obratix.upermscmd.library;

import nl.obratix.upermscmd.library.gui.ItemBuilder;

import org.bukkit.plugin.java.JavaPlugin;

public class MaffiePlugin extends JavaPlugin {

    private ItemBuilder backItem;

    public ItemBuilder getBackItem() {
        return backItem;
    }

    @Override
    public void onEnable() {
        super.onEnable();
    }

    public void setBackItem(ItemBuilder itemBuilder) {
        this.backItem = itemBuilder;
    }

}
