/*
 * Marks a GUI being closed; it holds no data, only its type.
 */
package nl.obratix.upermscmd.library.gui.events;

public class CloseEvent extends GUIEvent {
}
