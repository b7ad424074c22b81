// Stand-in for the Bukkit API: the stand-in server offers no tab completion, so nothing is called.
package org.bukkit.command;

public interface TabCompleter {
}
