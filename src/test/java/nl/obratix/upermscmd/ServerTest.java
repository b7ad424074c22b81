package nl.obratix.upermscmd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import me.TechsCode.UltraPermissions.UltraPermissions;
import me.TechsCode.UltraPermissions.storage.objects.Group;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.server.StandInServer;

/**
 * Each test gets the stand-in server, started in a fresh folder with its own permission data, and
 * drives it by console lines.
 */
abstract class ServerTest {
    static final String DATA = "groups: {admin: DIAMOND, mod: GOLD_INGOT, vip: EMERALD}\n"
            + "users: {Steve: [vip, admin], Alex: []}\n";

    @TempDir
    Path folder;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    StandInServer server;

    @BeforeEach
    void start() throws IOException {
        start(DATA);
    }

    @AfterEach
    void stop() {
        run("stop");
    }

    void start(String data) throws IOException {
        Path file = folder.resolve("plugins/UltraPermissions/data.yml");
        Files.createDirectories(file.getParent());
        Files.write(file, data.getBytes(StandardCharsets.UTF_8));
        server = new StandInServer(folder.toFile(), new PrintStream(output, true, "UTF-8"));
    }

    /** The names of the groups that the user holds, in order. */
    static List<String> groups(String user) {
        return UltraPermissions.getAPI().getUsers().name(user).getGroups().get().stream()
                .map(Group::getName).collect(Collectors.toList());
    }

    /** Runs each line (null for none) in a tick of its own; returns what the server printed meanwhile. */
    List<String> run(String... lines) {
        output.reset();
        for (String line : lines) {
            server.tick(line);
        }
        String text = new String(output.toByteArray(), StandardCharsets.UTF_8);
        return text.isEmpty() ? Collections.emptyList() : Arrays.asList(text.split("\\R"));
    }

    /** The group names in the group slots (raw 0 to 35) of the player's open menu, in order. */
    List<String> offered(String player) {
        return run("inv " + player).stream().map(line -> line.split(" "))
                .filter(parts -> parts[0].matches("\\d+") && Integer.parseInt(parts[0]) < 36)
                .map(parts -> parts[2].replace("\u00a7b\u00a7l", "")).collect(Collectors.toList());
    }
}
