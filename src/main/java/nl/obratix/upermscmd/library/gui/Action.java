/*
 * Callback contract for running something for a player and click action type.
 */
package nl.obratix.upermscmd.library.gui;

import org.bukkit.entity.Player;

public interface Action {

    public void run(Player player, ActionType type);

}
