/*
 * Maps a Bukkit click to a menu action: RIGHT for a right click, SHIFT for shift-left, and LEFT
 * for every other click type, shift-right included.
 */
package nl.obratix.upermscmd.library.gui;

import org.bukkit.event.inventory.ClickType;

/**
 * How a menu button was clicked.
 */
public enum ActionType {
    LEFT,
    RIGHT,
    SHIFT;

    public static ActionType fromClickType(ClickType clickType) {
        switch (clickType) {
            case RIGHT:
                return RIGHT;
            case SHIFT_LEFT:
                return SHIFT;
            default:
                return LEFT;
        }
    }
}
