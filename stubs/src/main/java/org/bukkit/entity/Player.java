// Stand-in for the Bukkit API: a player on the stand-in server; what it is sent is printed.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements HumanEntity, CommandSender {
    private final String name;
    private final boolean op;
    private final PrintStream chat;
    private final PlayerInventory inventory = new PlayerInventory();
    private Inventory openInventory;
    private ItemStack cursor;

    public Player(String name, boolean op, PrintStream chat) {
        this.name = name;
        this.op = op;
        this.chat = chat;
    }

    public String getName() {
        return name;
    }

    /** An op passes every permission check, another player none. */
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        chat.println("[" + name + "] " + message);
    }

    /** Closes the menu that is open, if any, then shows this one. */
    public void openInventory(Inventory menu) {
        closeInventory();
        openInventory = menu;
    }

    @Override
    public void closeInventory() {
        if (openInventory != null) {
            Inventory closed = openInventory;
            openInventory = null;
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closed));
        }
    }

    /** There is no game client to send the menu to again. */
    public void updateInventory() {
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemOnCursor() {
        return cursor;
    }

    public void setItemOnCursor(ItemStack item) {
        cursor = item;
    }
}
