// Stand-in for the Bukkit API: the item types that the plug-in and the sample groups use.
package org.bukkit;

public enum Material {
    AIR, ARROW, BARRIER, DIAMOND, EMERALD, GOLD_INGOT, IRON_INGOT, PAPER, PLAYER_HEAD
}
