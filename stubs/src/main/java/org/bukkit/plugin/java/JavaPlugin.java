// Stand-in for the Bukkit API: the base of a plug-in's main class, which the server creates.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    private File dataFolder;
    private Map<String, PluginCommand> commands;

    /** Called by the server that loads the plug-in, before onEnable. */
    public final void init(File folder, Map<String, PluginCommand> declaredCommands) {
        this.dataFolder = folder;
        this.commands = declaredCommands;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** plugins/NAME/ under the server's folder. */
    public File getDataFolder() {
        return dataFolder;
    }

    /** The command that the plug-in's plugin.yml declares under that name, or null. */
    public PluginCommand getCommand(String commandName) {
        return commands.get(commandName.toLowerCase());
    }
}
