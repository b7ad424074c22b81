// Stand-in for the Bukkit API: a being that can have a menu open.
package org.bukkit.entity;

public interface HumanEntity {
    void closeInventory();
}
