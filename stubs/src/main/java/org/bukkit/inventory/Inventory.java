// Stand-in for the Bukkit API: the slots of a menu, numbered from 0.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private final ItemStack[] contents;
    private final String title;

    public Inventory(int size, String title) {
        // In Bukkit this is an interface from Bukkit.createInventory, but here it is constructed
        // directly.
        this.contents = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return contents.length;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    public void clear() {
        Arrays.fill(contents, null);
    }
}
