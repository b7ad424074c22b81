// Stand-in for the Bukkit API: an enchantment; the plug-in names none.
package org.bukkit.enchantments;

public abstract class Enchantment {
}
