package nl.obratix.upermscmd.library.utils;

import org.bukkit.ChatColor;

public class ChatUtils {
    /**
     * Color a string using the Bukkit ChatColor.
     *
     * @param str The string to color.
     * @return The result.
     */
    public static String color(String str) {
        // Turns '&' codes such as "&c" into Bukkit color codes.
        return ChatColor.translateAlternateColorCodes('&', str);
    }
}
