/*
 * Implements /setrank, which replaces all of a user's UltraPermissions groups with a single one.
 * The direct path resolves the user and group by name, removes each current group, adds the chosen
 * one and reports. A permitted player naming only a user gets a group-selection inventory, whose
 * onResult performs the same replacement with the picked group. Other argument counts from players
 * fall back to the direct path.
 */
package nl.obratix.upermscmd.commands;

import java.util.ArrayList;

import me.TechsCode.UltraPermissions.UltraPermissions;
import me.TechsCode.UltraPermissions.storage.objects.Group;
import me.TechsCode.UltraPermissions.storage.objects.User;

import nl.obratix.upermscmd.Message;
import nl.obratix.upermscmd.gui.SelectGroupGUI;
import nl.obratix.upermscmd.library.MaffiePlugin;
import nl.obratix.upermscmd.library.command.AbstractCommand;
import nl.obratix.upermscmd.library.command.CommandResult;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class SetRankCommand extends AbstractCommand {
    public SetRankCommand(MaffiePlugin plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "setrank";
    }

    @Override
    public TabCompleter getTabCompleter() {
        return null;
    }

    @Override
    public CommandResult onConsoleSender(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length < 2) {
            // The usage text here is built inline from the label rather than read from a Message
            // key.
            return CommandResult.get("&cInvalid usage, try /" + label + " <player> <rank>");
        }

        String playerName = args[0];
        String rankName = args[1];

        User user = UltraPermissions.getAPI().getUsers().name(playerName);
        if (user == null) {
            return CommandResult.get(Message.INVALID_PLAYER.getMessage());
        }

        Group group = UltraPermissions.getAPI().getGroups().name(rankName);
        if (group == null) {
            return CommandResult.get(Message.INVALID_RANK.getMessage());
        }

        // Removal happens before the add, so setting a group the user already had still leaves it
        // as the only group. Example: a user in Admin and Builder set to Admin ends up with Admin
        // alone.
        user.getGroups().forEach(rank -> user.removeGroup(rank));
        user.addGroup(group);
        return CommandResult.get(Message.SETRANK_RANK_UPDATED.getMessage()
                .replaceAll("%rank%", group.getName())
                .replaceAll("%player%", user.getName()));
    }

    @Override
    public CommandResult onPlayerSender(Player player, Command cmd, String label, String[] args) {
        if (!player.hasPermission("upermscommand.setrank")) {
            return CommandResult.get(Message.SETRANK_NO_PERMISSION.getMessage());
        }

        if (args.length == 1) {
            String playerName = args[0];
            // Declared final so the anonymous GUI class below can capture it.
            final User target = UltraPermissions.getAPI().getUsers().name(playerName);
            if (target == null) {
                return CommandResult.get(Message.INVALID_PLAYER.getMessage());
            }

            // This GUI is given an empty list, unlike the GUIs of the other commands; onResult
            // repeats the direct path's remove-then-add sequence.
            new SelectGroupGUI(plugin, player, "Set Rank", new ArrayList<>()) {
                @Override
                public void onResult(Group group) {
                    target.getGroups().forEach(g -> target.removeGroup(g));
                    target.addGroup(group);
                    this.player.closeInventory();
                    this.player.sendMessage(Message.SETRANK_RANK_UPDATED.getMessage()
                            .replaceAll("%rank%", group.getName())
                            .replaceAll("%player%", target.getName()));
                }
            }.openGUI();
            return CommandResult.get();
        }

        return onConsoleSender(player, cmd, label, args);
    }
}
