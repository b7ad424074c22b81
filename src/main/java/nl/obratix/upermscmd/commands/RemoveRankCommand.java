/*
 * Implements /removerank against the UltraPermissions API. The direct path serves the console and
 * players with two or more arguments. It resolves the user and group by name, refuses when the
 * user lacks the group, then removes it and reports. A permitted player naming only a user gets a
 * group-selection inventory, whose onResult removes the chosen group, closes the inventory and
 * sends the coloured confirmation. Fewer than two arguments on the direct path show usage with the
 * typed label.
 */
package nl.obratix.upermscmd.commands;

import java.util.ArrayList;
import java.util.List;

import me.TechsCode.UltraPermissions.UltraPermissions;
import me.TechsCode.UltraPermissions.storage.objects.Group;
import me.TechsCode.UltraPermissions.storage.objects.User;

import nl.obratix.upermscmd.Message;
import nl.obratix.upermscmd.gui.SelectGroupGUI;
import nl.obratix.upermscmd.library.MaffiePlugin;
import nl.obratix.upermscmd.library.command.AbstractCommand;
import nl.obratix.upermscmd.library.command.CommandResult;
import nl.obratix.upermscmd.library.utils.ChatUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class RemoveRankCommand extends AbstractCommand {
    public RemoveRankCommand(MaffiePlugin plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "removerank";
    }

    @Override
    public TabCompleter getTabCompleter() {
        return null;
    }

    @Override
    public CommandResult onConsoleSender(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length < 2) {
            return CommandResult.get(Message.REMOVERANK_INVALID_USAGE.getMessage().replaceAll("%label%", label));
        }

        UltraPermissions plugin = UltraPermissions.getAPI();
        String playerName = args[0];
        String rankName = args[1];

        User user = plugin.getUsers().name(playerName);
        if (user == null) {
            return CommandResult.get(Message.INVALID_PLAYER.getMessage());
        }

        Group group = plugin.getGroups().name(rankName);
        if (group == null) {
            return CommandResult.get(Message.INVALID_RANK.getMessage());
        }

        // Presence is checked by group id within the user's groups before anything is removed.
        if (user.getGroups().id(group.getId()) == null) {
            return CommandResult.get(Message.REMOVERANK_DOES_NOT_HAVE_RANK.getMessage());
        }

        user.removeGroup(group);
        return CommandResult.get(Message.REMOVERANK_RANK_REMOVED.getMessage()
                .replaceAll("%rank%", group.getName())
                .replaceAll("%player%", user.getName()));
    }

    @Override
    public CommandResult onPlayerSender(Player player, Command cmd, String label, String[] args) {
        // Only the player path checks a permission; the console path has no such check.
        if (!player.hasPermission("upermscommand.removerank")) {
            return CommandResult.get(Message.REMOVERANK_NO_PERMISSION.getMessage());
        }

        if (args.length == 1) {
            String playerName = args[0];
            UltraPermissions plugin = UltraPermissions.getAPI();
            User user = plugin.getUsers().name(playerName);
            if (user == null) {
                return CommandResult.get(Message.INVALID_PLAYER.getMessage());
            }

            // Collects every group on the server that the user is not in. For a user in Admin
            // only, with groups Admin, Builder and Guest on the server, the list holds Builder and
            // Guest.
            List<Group> excepted = new ArrayList<>();
            for (Group group : plugin.getGroups().get()) {
                if (!user.isInGroup(group)) {
                    excepted.add(group);
                }
            }

            // The anonymous subclass captures user, so onResult acts on the player who was named
            // when the command ran.
            new SelectGroupGUI(getPlugin(), player, "Remove Rank", excepted) {
                @Override
                public void onResult(Group group) {
                    user.removeGroup(group);
                    this.player.closeInventory();
                    this.player.sendMessage(ChatUtils.color(Message.REMOVERANK_RANK_REMOVED.getMessage()
                            .replaceAll("%rank%", group.getName())
                            .replaceAll("%player%", user.getName())));
                }
            }.openGUI();
            return CommandResult.get();
        }

        // Zero arguments give the usage text; two or more apply the removal directly without the
        // GUI.
        return onConsoleSender(player, cmd, label, args);
    }
}
