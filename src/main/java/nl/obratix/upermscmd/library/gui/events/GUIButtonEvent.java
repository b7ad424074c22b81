package nl.obratix.upermscmd.library.gui.events;

/**
 * Shared base for ClickEvent and ItemSwapEvent; it does not extend GUIEvent.
 */
public class GUIButtonEvent {
    /*
    This event class is inherited by both events which interact with GUIButtons, OutsideClickEvent doesn't, which is
    why this is necessary.
     */
}
