/*
 * Binds a Bukkit command to a handler that splits player and non-player senders and prints the
 * messages the handler returns. The constructor does the wiring. It looks up the command named by
 * getName() and sets this object as its executor. When getTabCompleter() returns a completer, it
 * sets that too.
 */
package nl.obratix.upermscmd.library.command;

import nl.obratix.upermscmd.library.MaffiePlugin;
import nl.obratix.upermscmd.library.utils.ChatUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public abstract class AbstractCommand implements CommandExecutor {

    protected MaffiePlugin plugin;
    private PluginCommand command;

    /**
     * getName() and getTabCompleter() run here, before subclass fields are set, so they must not
     * rely on those fields; getName() must match a command the plugin declares.
     */
    public AbstractCommand(MaffiePlugin plugin) {
        this.plugin = plugin;
        this.command = plugin.getCommand(getName());
        this.command.setExecutor(this);
        if (getTabCompleter() != null) {
            this.command.setTabCompleter(getTabCompleter());
        }
    }

    public PluginCommand getCommand() {
        return command;
    }

    public abstract String getName();

    public MaffiePlugin getPlugin() {
        return this.plugin;
    }

    public abstract TabCompleter getTabCompleter();

    /**
     * Returns true in every case so Bukkit never prints the command's usage text; handlers must
     * return a non-null result, and a null or empty message list sends nothing.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            CommandResult result = onPlayerSender(player, cmd, label, args);
            if (result.getMessages() != null && result.getMessages().size() > 0) {
                for (String s : result.getMessages()) {
                    sender.sendMessage(ChatUtils.color(s));
                }
            }
            return true;
        } else {
            CommandResult result = onConsoleSender(sender, cmd, label, args);
            if (result.getMessages() != null && result.getMessages().size() > 0) {
                for (String s : result.getMessages()) {
                    sender.sendMessage(ChatUtils.color(s));
                }
            }
            return true;
        }
    }

    public abstract CommandResult onConsoleSender(CommandSender sender, Command cmd, String label, String[] args);

    public abstract CommandResult onPlayerSender(Player player, Command cmd, String label, String[] args);

}
