/*
 * Reports a click on a GUI slot holding no button, carrying that slot's index.
 */
package nl.obratix.upermscmd.library.gui.events;

public class EmptySlotClickEvent extends GUIEvent {
    private int slot;

    public EmptySlotClickEvent(int slot) {
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }
}
