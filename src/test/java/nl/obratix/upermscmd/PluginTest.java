/*
 * Checks the plug-in as a whole: the message file it writes at start, that an edited message
 * survives a restart and becomes the reply, that a player without permission changes nothing, and
 * that update events fire at their tick intervals.
 */
package nl.obratix.upermscmd;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import nl.obratix.upermscmd.library.update.UpdateEvent;
import nl.obratix.upermscmd.library.update.UpdateTime;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.Test;

class PluginTest extends ServerTest {

    @Test
    void startWritesEveryMessageAndAllFourCommandsAnswer() {
        YamlConfiguration messages = YamlConfiguration.loadConfiguration(
                folder.resolve("plugins/UPermsCommand/messages.yml").toFile());
        for (Message message : Message.values()) {
            // The id as third argument names the message that failed.
            assertEquals(message.getDefaultMessage(), messages.getString(message.getId(), null), message.getId());
        }
        // Run from the console with no arguments, each command answers with its own usage text.
        assertEquals(Arrays.asList("§cInvalid usage, try /addrank <player> <rank>",
                "§cInvalid usage, try /removerank <player> <rank>",
                "§cInvalid usage, try /setrank <player> <rank>",
                "§cInvalid usage, try /listranks <player>"),
                run("addrank", "removerank", "setrank", "listranks"));
    }

    @Test
    void aTextChangedInMessagesYmlIsTheReply() throws IOException {
        stop();
        Path file = folder.resolve("plugins/UPermsCommand/messages.yml");
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        // The replace matches only if messages.yml stores this text single-quoted; otherwise the
        // file is written back unchanged and the assertion below fails.
        Files.write(file, text.replace("'&cAdded rank %rank% to %player%'", "'&aGave %rank% to %player%'")
                .getBytes(StandardCharsets.UTF_8));
        // The folder keeps the edited file across the restart.
        start(DATA);
        assertEquals(Arrays.asList("§aGave mod to Steve"), run("addrank Steve mod"));
    }

    @Test
    void withoutPermissionAPlayerChangesNothing() {
        run("join Bob");
        // Bob joined without op, so every check fails; the texts differ in case, No Permission for
        // setrank and listranks.
        assertEquals(Arrays.asList("[Bob] §4No permission", "[Bob] §4No permission", "[Bob] §4No Permission",
                "[Bob] §4No Permission", "Bob has no menu open"),
                run("as Bob addrank Steve mod", "as Bob removerank Steve vip", "as Bob setrank Steve mod",
                        "as Bob listranks Steve", "inv Bob"));
        assertEquals(Arrays.asList("vip", "admin"), groups("Steve"));
    }

    @Test
    void updateEventsFireOnTheirIntervals() {
        Map<UpdateTime, Integer> seen = new EnumMap<>(UpdateTime.class);
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void count(UpdateEvent event) {
                seen.merge(event.getTime(), 1, Integer::sum);
            }
        }, null);
        // Twenty null lines run twenty ticks with no console input: TICK fires on each, FIVE_TICKS
        // on every fifth, giving 4, and SECOND once.
        run(new String[20]);
        assertEquals(20, seen.get(UpdateTime.TICK));
        assertEquals(4, seen.get(UpdateTime.FIVE_TICKS));
        assertEquals(1, seen.get(UpdateTime.SECOND));
    }
}
