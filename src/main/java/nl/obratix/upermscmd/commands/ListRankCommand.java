/*
 * Implements /listranks, which shows which UltraPermissions groups a named user belongs to. The
 * direct path serves the console and players giving other than one argument. It returns a text
 * line of group names joined with a comma and a space, or a no-ranks message. A permitted player
 * naming exactly one user gets an inventory view of those groups instead.
 */
package nl.obratix.upermscmd.commands;

import java.util.ArrayList;
import java.util.List;

import me.TechsCode.UltraPermissions.UltraPermissions;
import me.TechsCode.UltraPermissions.storage.objects.User;

import nl.obratix.upermscmd.Message;
import nl.obratix.upermscmd.gui.ListGroupsGUI;
import nl.obratix.upermscmd.library.MaffiePlugin;
import nl.obratix.upermscmd.library.command.AbstractCommand;
import nl.obratix.upermscmd.library.command.CommandResult;

import org.apache.commons.lang.StringUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class ListRankCommand extends AbstractCommand {
    public ListRankCommand(MaffiePlugin plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "listranks";
    }

    @Override
    public TabCompleter getTabCompleter() {
        return null;
    }

    @Override
    public CommandResult onConsoleSender(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length < 1) {
            return CommandResult.get(Message.LISTRANKS_INVALID_USAGE.getMessage().replaceAll("%label%", label));
        }

        String playerName = args[0];
        User user = UltraPermissions.getAPI().getUsers().name(playerName);

        if (user == null) {
            return CommandResult.get(Message.INVALID_PLAYER.getMessage());
        }

        // An empty group list is reported with its own message rather than producing an empty
        // joined string.
        if (user.getGroups().get().size() < 1) {
            return CommandResult.get(Message.LISTRANKS_NO_RANKS.getMessage());
        }

        List<String> ranksList = new ArrayList<>();
        user.getGroups().get().forEach(group -> ranksList.add(group.getName()));

        // Example: groups Admin and Builder become "Admin, Builder" in the %ranks% slot.
        String ranks = StringUtils.join(ranksList, ", ");
        return CommandResult.get(Message.LISTRANKS_ALL_RANKS.getMessage()
                .replace("%player%", user.getName())
                .replaceAll("%ranks%", ranks));
    }

    @Override
    public CommandResult onPlayerSender(Player player, Command cmd, String label, String[] args) {
        if (!player.hasPermission("upermscommand.listranks")) {
            return CommandResult.get(Message.LISTRANKS_NO_PERMISSION.getMessage());
        }

        // With exactly one argument a permitted player sees the GUI, never the text listing;
        // passing an extra argument gives the text listing instead.
        if (args.length == 1) {
            String playerName = args[0];
            UltraPermissions plugin = UltraPermissions.getAPI();
            User user = plugin.getUsers().name(playerName);

            if (user == null) {
                return CommandResult.get(Message.INVALID_PLAYER.getMessage());
            }

            // Opens only after the user lookup succeeds; the command result itself carries no
            // message.
            new ListGroupsGUI(getPlugin(), player, "List Groups", user.getGroups().get()).openGUI();
            return CommandResult.get();
        }

        return onConsoleSender(player, cmd, label, args);
    }
}
