/*
 * Runs one player's inventory menu as a Bukkit listener. openGUI registers the listener and opens
 * an inventory titled and sized by the subclass. On each tick UpdateEvent, sync rebuilds the
 * inventory if the title or size changed and redraws the items from getGUIItems, storing them in
 * lastItems by 1-based slot. click uses that map to route clicks to the button under the cursor or
 * to the menu's own onEvent, and blocks moves that would bypass it. Closing the menu or quitting
 * unregisters the listener.
 */
package nl.obratix.upermscmd.library.gui;

import java.util.HashMap;
import java.util.Map;

import nl.obratix.upermscmd.library.MaffiePlugin;
import nl.obratix.upermscmd.library.gui.events.ClickEvent;
import nl.obratix.upermscmd.library.gui.events.CloseEvent;
import nl.obratix.upermscmd.library.gui.events.EmptySlotClickEvent;
import nl.obratix.upermscmd.library.gui.events.GUIEvent;
import nl.obratix.upermscmd.library.gui.events.ImportEvent;
import nl.obratix.upermscmd.library.gui.events.ItemSwapEvent;
import nl.obratix.upermscmd.library.gui.events.OutsideClickEvent;
import nl.obratix.upermscmd.library.update.UpdateEvent;
import nl.obratix.upermscmd.library.update.UpdateTime;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public abstract class GUI implements Listener {

    /**
     * Non-null exactly while the menu is open; openGUI checks it to decide whether to register,
     * and sync and close use it to ignore a closed menu.
     */
    private Inventory inventory;
    /**
     * Button for each 1-based slot as of the last sync; click looks buttons up here.
     */
    private HashMap<Integer, GUIItem> lastItems;
    private String lastTitle;
    private int lastSlots;
    protected Player player;
    protected MaffiePlugin plugin;

    /**
     * Constructor requires instance of plugin for registering events
     */
    public GUI(MaffiePlugin plugin, Player player) {
        this.player = player;
        this.plugin = plugin;
    }

    @EventHandler
    public void click(InventoryClickEvent inventoryClickEvent) {
        Player player = (Player) inventoryClickEvent.getWhoClicked();
        // Every open GUI receives every player's clicks, so events from other players are ignored.
        if (!player.equals(this.player)) return;

        ItemStack cursor = inventoryClickEvent.getCursor();
        ItemStack clicked = inventoryClickEvent.getCurrentItem();

        if (cursor == null) cursor = new ItemStack(Material.AIR);
        if (clicked == null) clicked = new ItemStack(Material.AIR);

        boolean cursorFilled = cursor.getType() != Material.AIR;
        boolean clickedFilled = clicked.getType() != Material.AIR;
        boolean clickedPlayerInventory = inventoryClickEvent.getClickedInventory() != null && inventoryClickEvent.getClickedInventory() instanceof PlayerInventory;

        // Bukkit slots start at 0 and lastItems keys at 1, so clicking the first slot gives 0 + 1
        // = 1.
        int slot = inventoryClickEvent.getSlot() + 1;

        if (inventoryClickEvent.getSlotType() == InventoryType.SlotType.OUTSIDE) {
            OutsideClickEvent outsideClickEvent = new OutsideClickEvent(player, cursor);
            onEvent(outsideClickEvent);
            // The held item is dropped only when the menu's handler allows it; otherwise the
            // outside click is cancelled.
            inventoryClickEvent.setCancelled(!outsideClickEvent.willDropItem());
            return;
        }

        // Shift-moving from the player's inventory, number-key swaps and double-click collecting
        // are blocked, so items enter or leave the menu only through its events.
        if ((clickedPlayerInventory && inventoryClickEvent.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY) || inventoryClickEvent.getAction() == InventoryAction.HOTBAR_SWAP || inventoryClickEvent.getAction() == InventoryAction.COLLECT_TO_CURSOR) {
            inventoryClickEvent.setCancelled(true);
            return;
        }

        // Putting a cursor item into an empty menu slot becomes an ImportEvent; the click is
        // always cancelled, so the item never lands there and leaves the cursor only if the
        // handler asks.
        if (cursorFilled && !clickedFilled && !clickedPlayerInventory) {
            ImportEvent importEvent = new ImportEvent(player, cursor, slot);
            onEvent(importEvent);
            if (importEvent.willClearCursor()) {
                inventoryClickEvent.setCursor(null);
            }
            inventoryClickEvent.setCancelled(true);
            return;
        }

        // A click on a shown button is cancelled and sent to its GUIItem: an ItemSwapEvent when
        // holding an item, otherwise a ClickEvent whose cursor then replaces the player's cursor.
        // Filled slots with no stored button do nothing.
        if (clickedFilled && !clickedPlayerInventory) {
            inventoryClickEvent.setCancelled(true);
            if (!lastItems.containsKey(slot)) return;
            GUIItem guiItem = lastItems.get(slot);
            if (cursorFilled) {
                ItemSwapEvent itemSwapEvent = new ItemSwapEvent(player, cursor);
                guiItem.onEvent(itemSwapEvent);
                if (itemSwapEvent.willCursorBeCleared()) {
                    inventoryClickEvent.setCursor(null);
                }
            } else {
                ActionType actionType = ActionType.fromClickType(inventoryClickEvent.getClick());
                ClickEvent clickEvent = new ClickEvent(player, actionType, cursor);
                guiItem.onEvent(clickEvent);
                inventoryClickEvent.setCursor(clickEvent.getCursor());
            }
        }

        // Empty-handed clicks on empty menu slots reach the menu as an EmptySlotClickEvent; other
        // clicks in the player's own inventory are left alone.
        if (!clickedFilled && !cursorFilled && !clickedPlayerInventory) {
            inventoryClickEvent.setCancelled(true);
            EmptySlotClickEvent event = new EmptySlotClickEvent(slot);
            onEvent(event);
        }
    }

    @EventHandler
    public void close(InventoryCloseEvent inventoryCloseEvent) {
        // Only the close of this menu's own inventory counts; nulling the field stops sync from
        // redrawing and lets a later openGUI register again.
        if (inventory != null && inventory.equals(inventoryCloseEvent.getInventory())) {
            inventory = null;
            HandlerList.unregisterAll(this);
            onEvent(new CloseEvent());
        }
    }

    @EventHandler
    public void drag(InventoryDragEvent inventoryDragEvent) {
        Player player = (Player) inventoryDragEvent.getWhoClicked();
        if (!player.equals(this.player)) return;
        boolean playerInventory = inventoryDragEvent.getInventory() instanceof PlayerInventory;
        // Drags spread over several menu slots are cancelled, while single-slot drags go through.
        if (!playerInventory && inventoryDragEvent.getInventorySlots().size() != 1) {
            inventoryDragEvent.setCancelled(true);
        }
    }

    public abstract int getCurrentSlots();

    public abstract String getCurrentTitle();

    public abstract GUIItem[] getGUIItems();

    @EventHandler
    public void leave(PlayerQuitEvent playerQuitEvent) {
        if (playerQuitEvent.getPlayer().equals(player)) {
            HandlerList.unregisterAll(this);
        }
    }

    public abstract void onEvent(GUIEvent event);

    public void openGUI() {
        if (inventory == null) Bukkit.getPluginManager().registerEvents(this, plugin);

        this.lastTitle = getCurrentTitle();
        this.lastSlots = getCurrentSlots();
        this.inventory = Bukkit.createInventory(null, lastSlots, lastTitle);
        player.openInventory(inventory);
    }

    @EventHandler
    public void sync(UpdateEvent updateEvent) {
        if (updateEvent.getTime() != UpdateTime.TICK) return;
        if (inventory == null) return;
        String title = getCurrentTitle();
        int slots = getCurrentSlots();
        if (!title.equals(lastTitle) || slots != lastSlots) {
            // The listener is off while reopening, so closing the old inventory to open the new
            // one cannot reach close() and end the menu; openGUI skips registering because
            // inventory is still set, so registration is repeated here.
            HandlerList.unregisterAll(this);
            openGUI();
            Bukkit.getPluginManager().registerEvents(this, plugin);
        }

        // Slots are 1-based; items with slot 0 take the first free slot
        lastItems = new HashMap<>();
        for (GUIItem guiItem : getGUIItems()) {
            int slot = guiItem.getSlot();
            // Auto placement takes the lowest free key at that moment: with slots 0, 0, 2 in that
            // order, the items get 1 and 2, and the explicit 2 then replaces the second item.
            if (slot == 0) {
                slot = 1;
                while (lastItems.containsKey(slot)) {
                    slot++;
                }
            }
            lastItems.put(slot, guiItem);
        }

        // The inventory is cleared and refilled every tick, and each key is turned back into a
        // 0-based index with entrySlot - 1.
        inventory.clear();
        for (Map.Entry<Integer, GUIItem> entry : lastItems.entrySet()) {
            int entrySlot = entry.getKey();
            GUIItem item = entry.getValue();
            if (entrySlot > 0 && item != null) {
                inventory.setItem(entrySlot - 1, item.getItemStack());
            }
        }
        player.updateInventory();
    }

}
