/*
 * Implements /addrank against the UltraPermissions API. Console senders and players giving two
 * arguments take the direct path: look up the user and group by name, refuse if the user already
 * holds the group, otherwise add it and report. A player giving only a player name gets a
 * group-selection inventory instead, whose onResult adds the chosen group and messages the player.
 * Any other argument count falls through to the direct path, which shows usage when fewer than two
 * are given.
 */
package nl.obratix.upermscmd.commands;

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

public class AddRankCommand extends AbstractCommand {
    public AddRankCommand(MaffiePlugin plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "addrank";
    }

    @Override
    public TabCompleter getTabCompleter() {
        return null;
    }

    @Override
    public CommandResult onConsoleSender(CommandSender sender, Command cmd, String label, String[] args) {
        // Example: a console sending one argument gets the usage text, with %label% replaced by
        // the alias that was typed.
        if (args.length < 2) {
            return CommandResult.get(Message.ADDRANK_INVALID_USAGE.getMessage().replaceAll("%label%", label));
        }

        String playerName = args[0];
        String rankName = args[1];
        UltraPermissions plugin = UltraPermissions.getAPI();
        User user = plugin.getUsers().name(playerName);
        if (user == null) {
            return CommandResult.get(Message.INVALID_PLAYER.getMessage());
        }

        Group group = plugin.getGroups().name(rankName);
        if (group == null) {
            return CommandResult.get(Message.INVALID_RANK.getMessage());
        }

        // Membership is tested by group id within the user's own groups.
        if (user.getGroups().id(group.getId()) != null) {
            return CommandResult.get(Message.ADDRANK_PLAYER_ALREADY_HAS_RANK.getMessage());
        }

        user.addGroup(group);
        return CommandResult.get(Message.ADDRANK_RANK_ADDED.getMessage()
                .replaceAll("%rank%", group.getName())
                .replaceAll("%player%", user.getName()));
    }

    @Override
    public CommandResult onPlayerSender(Player player, Command cmd, String label, String[] args) {
        // The permission check comes first, so players without the permission get no usage or
        // lookup feedback.
        if (!player.hasPermission("upermscommand.addrank")) {
            return CommandResult.get(Message.ADDRANK_NO_PERMISSION.getMessage());
        }

        if (args.length == 1) {
            String playerName = args[0];
            UltraPermissions plugin = UltraPermissions.getAPI();
            User user = plugin.getUsers().name(playerName);
            if (user == null) {
                return CommandResult.get(Message.INVALID_PLAYER.getMessage());
            }

            // The GUI receives the target's current groups as its list; onResult runs later, after
            // the command has already returned.
            new SelectGroupGUI(getPlugin(), player, "Add Rank", user.getGroups().get()) {
                @Override
                public void onResult(Group group) {
                    user.addGroup(group);
                    this.player.closeInventory();
                    this.player.sendMessage(ChatUtils.color(Message.ADDRANK_RANK_ADDED.getMessage()
                            .replaceAll("%rank%", group.getName())
                            .replaceAll("%player%", user.getName())));
                }
            }.openGUI();
            return CommandResult.get();
        }

        // Reached with zero arguments, or with two or more; zero yields usage, and two or more run
        // the same checks as the console.
        return onConsoleSender(player, cmd, label, args);
    }
}
