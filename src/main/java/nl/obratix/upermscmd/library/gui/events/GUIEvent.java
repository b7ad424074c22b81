/*
 * Empty base for GUI events; the button events ClickEvent and ItemSwapEvent extend GUIButtonEvent
 * instead.
 */
package nl.obratix.upermscmd.library.gui.events;

public class GUIEvent {
}
