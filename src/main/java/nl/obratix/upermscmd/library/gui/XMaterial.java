package nl.obratix.upermscmd.library.gui;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * The materials the menus use, each named as its Bukkit material.
 */
public enum XMaterial {
    ARROW,
    BARRIER;

    /**
     * Gets the material of an item.
     *
     * @param item the item
     * @return the XMaterial named as the item's type, or null if there is none
     */
    public static XMaterial fromItem(ItemStack item) {
        for (XMaterial material : values()) {
            if (material.name().equals(item.getType().name())) {
                return material;
            }
        }
        return null;
    }

    private Material parseMaterial() {
        return Material.valueOf(name());
    }

    public ItemStack parseItem() {
        return new ItemStack(parseMaterial());
    }

    public void setMaterialOfItem(ItemStack item) {
        item.setType(parseMaterial());
    }
}
