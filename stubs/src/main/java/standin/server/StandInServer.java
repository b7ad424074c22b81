/*
 * Stand-in for a Minecraft server (none can be had here). It does the host's part and no more: it
 * loads every plug-in whose plugin.yml is on the class path, gives each a data folder, runs ticks,
 * dispatches commands, keeps players with their menu and cursor, and fires the events of clicks,
 * closes and quits. Run as a program it reads one console line per tick, 20 ticks a second, from
 * standard input; README.md lists the lines. Tests drive it the same way through tick(line).
 */
package standin.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    private static final int OUTSIDE = -999;

    private final File folder;
    private final PrintStream out;
    private final CommandSender console;
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Map<String, Object>> descriptions = new LinkedHashMap<>();
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private boolean running = true;

    /** Starts a server in folder: loads and enables the plug-ins, each after those it depends on. */
    public StandInServer(File folder, PrintStream out) throws IOException {
        this.folder = folder;
        this.out = out;
        this.console = out::println;
        Bukkit.setServer(scheduler, pluginManager);
        Enumeration<URL> found = Thread.currentThread().getContextClassLoader().getResources("plugin.yml");
        while (found.hasMoreElements()) {
            try (InputStream in = found.nextElement().openStream()) {
                Map<String, Object> description = new Yaml().load(in);
                descriptions.put((String) description.get("name"), description);
            }
        }
        for (String name : descriptions.keySet()) {
            enable(name);
        }
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "."), out);
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                out.println("Console input failed: " + e.getMessage());
            }
            lines.add("stop"); // the end of input stops the server
        });
        reader.setDaemon(true);
        reader.start();
        while (server.isRunning()) {
            long next = System.currentTimeMillis() + 50;
            server.tick(lines.poll());
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
    }

    public boolean isRunning() {
        return running;
    }

    /** One tick: the scheduler's due tasks, then the console line, if any. */
    public void tick(String line) {
        try {
            scheduler.tick();
            if (line != null && !line.trim().isEmpty()) {
                console(line.trim().split("\\s+"));
            }
        } catch (IllegalArgumentException e) {
            out.println(e.getMessage());
        } catch (RuntimeException e) {
            out.println("Error: " + e);
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private void enable(String name) {
        Map<String, Object> description = descriptions.get(name);
        if (plugins.containsKey(name)) {
            return;
        }
        for (Object depend : (List<Object>) description.getOrDefault("depend", Collections.emptyList())) {
            if (!descriptions.containsKey(depend)) {
                out.println("Could not load " + name + ": it depends on " + depend);
                return;
            }
            enable((String) depend);
        }
        Map<String, PluginCommand> declared = new HashMap<>();
        Map<String, Map<String, Object>> declarations =
                (Map<String, Map<String, Object>>) description.getOrDefault("commands", Collections.emptyMap());
        declarations.forEach((command, details) ->
                declared.put(command.toLowerCase(), new PluginCommand(command, (String) details.get("usage"))));
        try {
            JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true,
                    Thread.currentThread().getContextClassLoader()).getDeclaredConstructor().newInstance();
            plugin.init(new File(folder, "plugins/" + name), declared);
            commands.putAll(declared);
            plugins.put(name, plugin);
            plugin.onEnable();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load " + name, e);
        }
    }

    private void console(String[] words) {
        switch (words[0]) {
            case "join":
                // No join event fires here, unlike a real server, which calls PlayerJoinEvent when
                // a player joins.
                players.put(words[1], new Player(words[1], words.length > 2 && words[2].equals("op"), out));
                out.println(words[1] + " joined the game");
                break;
            case "as":
                dispatch(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
                break;
            case "inv":
                printMenu(player(words[1]));
                break;
            case "click":
                click(player(words[1]), Integer.parseInt(words[2]), words.length > 3 ? words[3] : "left");
                break;
            case "quit":
                // Only the quit event fires here, while a real server first closes any open menu
                // and fires InventoryCloseEvent.
                pluginManager.callEvent(new PlayerQuitEvent(player(words[1])));
                players.remove(words[1]);
                out.println(words[1] + " left the game");
                break;
            case "stop":
                stop();
                break;
            default:
                dispatch(console, words);
        }
    }

    public Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("No player " + name + " is online");
        }
        return player;
    }

    private void dispatch(CommandSender sender, String[] words) {
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            throw new IllegalArgumentException("Unknown command: " + words[0]);
        }
        if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        }
    }

    /** The menu's title, then each filled raw slot (the menu's, then the player's own) and the cursor. */
    private void printMenu(Player player) {
        Inventory menu = openMenu(player);
        out.println(menu.getTitle());
        for (int raw = 0; raw < menu.getSize() + player.getInventory().getSize(); raw++) {
            ItemStack item = inventoryAt(player, raw).getItem(slotAt(player, raw));
            if (!isEmpty(item)) {
                ItemMeta meta = item.getItemMeta();
                out.println(raw + " " + item.getType() + " " + meta.getDisplayName() + (meta.hasLore() ? " " + meta.getLore() : ""));
            }
        }
        if (!isEmpty(player.getItemOnCursor())) {
            out.println("cursor " + player.getItemOnCursor().getType());
        }
    }

    /** A click on a raw slot of the view; unless a listener cancels it, the items move as in the game. */
    private void click(Player player, int raw, String kind) {
        Inventory menu = openMenu(player);
        Inventory inventory = raw == OUTSIDE ? null : inventoryAt(player, raw);
        int slot = raw == OUTSIDE ? OUTSIDE : slotAt(player, raw);
        ClickType click = kind.equals("right") ? ClickType.RIGHT : kind.equals("shift") ? ClickType.SHIFT_LEFT
                : kind.equals("double") ? ClickType.DOUBLE_CLICK : ClickType.LEFT;
        ItemStack current = inventory == null ? null : inventory.getItem(slot);
        InventoryAction action;
        if (inventory == null) {
            action = InventoryAction.DROP_ALL_CURSOR;
        } else if (click == ClickType.DOUBLE_CLICK) {
            action = isEmpty(player.getItemOnCursor()) ? InventoryAction.NOTHING : InventoryAction.COLLECT_TO_CURSOR;
        } else if (click == ClickType.SHIFT_LEFT) {
            action = isEmpty(current) ? InventoryAction.NOTHING : InventoryAction.MOVE_TO_OTHER_INVENTORY;
        } else if (isEmpty(player.getItemOnCursor())) {
            action = isEmpty(current) ? InventoryAction.NOTHING : InventoryAction.PICKUP_ALL;
        } else {
            action = isEmpty(current) ? InventoryAction.PLACE_ALL : InventoryAction.SWAP_WITH_CURSOR;
        }
        InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot,
                inventory == null ? InventoryType.SlotType.OUTSIDE : InventoryType.SlotType.CONTAINER, click, action);
        pluginManager.callEvent(event);
        if (event.isCancelled() || action == InventoryAction.NOTHING) {
            return;
        }
        if (action == InventoryAction.DROP_ALL_CURSOR) {
            // The cursor stack is just cleared here, where a real server drops it into the world
            // as an item.
            player.setItemOnCursor(null);
        } else if (action == InventoryAction.COLLECT_TO_CURSOR) {
            // Stacks like the held one, the menu's first, then the player's own, join it while they fit.
            ItemStack held = player.getItemOnCursor();
            for (int i = 0; i < menu.getSize() + player.getInventory().getSize(); i++) {
                ItemStack item = inventoryAt(player, i).getItem(slotAt(player, i));
                // Only whole stacks that fit are taken, with 64 as the limit for every type, while
                // the game also takes part of a stack and uses each item's own maximum.
                if (!isEmpty(item) && item.getType() == held.getType() && held.getAmount() + item.getAmount() <= 64
                        && item.getItemMeta().serialize().equals(held.getItemMeta().serialize())) {
                    held.setAmount(held.getAmount() + item.getAmount());
                    inventoryAt(player, i).setItem(slotAt(player, i), null);
                }
            }
        } else if (action == InventoryAction.MOVE_TO_OTHER_INVENTORY) {
            Inventory other = inventory == menu ? player.getInventory() : menu;
            // The game first tops up partial stacks of the same kind, but here the stack only
            // goes, whole, into the first empty slot.
            for (int i = 0; i < other.getSize(); i++) {
                if (isEmpty(other.getItem(i))) {
                    other.setItem(i, current);
                    inventory.setItem(slot, null);
                    break;
                }
            }
        } else {
            ItemStack held = player.getItemOnCursor();
            player.setItemOnCursor(inventory.getItem(slot));
            inventory.setItem(slot, held);
        }
    }

    private Inventory openMenu(Player player) {
        if (player.getOpenInventory() == null) {
            throw new IllegalArgumentException(player.getName() + " has no menu open");
        }
        return player.getOpenInventory();
    }

    /** Raw slots number the open menu's slots first, then the player's own. */
    private Inventory inventoryAt(Player player, int raw) {
        return raw < player.getOpenInventory().getSize() ? player.getOpenInventory() : player.getInventory();
    }

    private int slotAt(Player player, int raw) {
        int size = player.getOpenInventory().getSize();
        return raw < size ? raw : raw - size;
    }

    private static boolean isEmpty(ItemStack item) {
        return item == null || item.getType() == Material.AIR;
    }

    private void stop() {
        List<JavaPlugin> enabled = new ArrayList<>(plugins.values());
        Collections.reverse(enabled);
        enabled.forEach(JavaPlugin::onDisable);
        HandlerList.unregisterAll();
        running = false;
        out.println("Server stopped");
    }
}
