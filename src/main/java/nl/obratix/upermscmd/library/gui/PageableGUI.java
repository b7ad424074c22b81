package nl.obratix.upermscmd.library.gui;

import java.util.List;
import java.util.stream.Collectors;

import nl.obratix.upermscmd.library.MaffiePlugin;
import nl.obratix.upermscmd.library.gui.events.GUIEvent;
import nl.obratix.upermscmd.library.utils.Callback;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * A generic GUI that has pages.
 *
 * @param <OBJ> the type of the objects listed on the pages
 */
public abstract class PageableGUI<OBJ> extends GUI {

    /**
     * Page size limit; the layout below places 36 objects per page.
     */
    private final int maxObjectsPerPage = 45;

    /**
     * The current page we're on.
     */
    private int page = 0;

    public PageableGUI(MaffiePlugin plugin, Player player) {
        super(plugin, player);
    }

    /**
     * Get the back action
     *
     * @return null if no back button has to be shown, else having a callback
     */
    public abstract Callback<Player> getBackAction();

    public abstract GUIItem getButton(OBJ object);

    @Override
    public int getCurrentSlots() {
        return 54; // 6 * 9 = 54, so 6 rows.
    }

    @Override
    public GUIItem[] getGUIItems() {
        List<OBJ> objects = getObjects();

        // A page past the last one, left open while the list shrank, falls back to the last page.
        this.page = Math.min(this.page, Math.max(0, (objects.size() - 1) / 36));

        // Each page holds 36 objects, so page 2 starts at object 72.
        int start = this.page * 36;
        int end = start + 36 <= objects.size() ? start + 36 : objects.size();

        List<OBJ> pageObjects = objects.subList(start, end);
        // Each object on this page gets a button of its own, equal objects too.
        List<GUIItem> pageItems = pageObjects.stream().map(this::getButton).collect(Collectors.toList());

        // Objects fill slots 1 to 36 in list order. The navigation buttons use slots 46, 50 and
        // 54.
        int slot = 1;

        for (GUIItem i : pageItems) {
            i.setSlot(slot);

            slot++;
        }

        // This is the number of pages, rounded up. 37 objects give 2 pages, 36 give 1, and an
        // empty list gives 0, so no next button appears.
        int pageCount = (int) Math.round(Math.ceil(objects.size() / (double) 36));

        if (page != 0) {
            pageItems.add(new ClickableGUIItem(getPreviousItem(), 46) {
                @Override
                public void onClick(Player player, ActionType actionType) {
                    // Only the page index changes here; getGUIItems reads it on its next call.
                    PageableGUI.this.page--;
                }
            });
        }

        if (page + 1 < pageCount) {
            pageItems.add(new ClickableGUIItem(getNextItem(), 54) {
                @Override
                public void onClick(Player player, ActionType actionType) {
                    PageableGUI.this.page++;
                }
            });
        }

        Callback<Player> callback = getBackAction();
        if (callback != null) {
            pageItems.add(new ClickableGUIItem(plugin.getBackItem(), 50) {
                @Override
                public void onClick(Player player, ActionType actionType) {
                    callback.call(player);
                }
            });
        }

        pageItems.addAll(getOtherButtons());

        return pageItems.toArray(new GUIItem[pageItems.size()]);
    }

    public abstract List<OBJ> getObjects();

    public abstract List<GUIItem> getOtherButtons();

    @Override
    public void onEvent(GUIEvent event) {
        // Do nothing with the GUI Event.
    }

    /**
     * Gets the item that is used for the next button throughout all inventories
     *
     * @return the next item
     */
    private ItemBuilder getNextItem() {
        return new ItemBuilder(XMaterial.ARROW).name(ChatColor.AQUA + "" + ChatColor.BOLD + "Next")
                                               .lore(ChatColor.GRAY + "Click to go to the next page");
    }

    /**
     * Gets the item that is used for the previous button throughout all inventories.
     *
     * @return the previous item
     */
    private ItemBuilder getPreviousItem() {
        return new ItemBuilder(XMaterial.ARROW).name(ChatColor.AQUA + "" + ChatColor.BOLD + "Previous")
                                               .lore(ChatColor.GRAY + "Click to go to the previous page");
    }
}
