/*
 * Checks the replies of the four commands when typed at the console with full arguments, and the
 * groups left afterwards, on the sample data.
 */
package nl.obratix.upermscmd;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class TextCommandsTest extends ServerTest {

    @Test
    void addrank() {
        // Only the first line changes anything; the usage echoes the label as typed, ADDRANK in
        // capitals.
        assertEquals(Arrays.asList("§cAdded rank mod to Steve", "§cThis player already has this rank.",
                "§cThat player does not exist!", "§cThat rank does not exist!",
                "§cInvalid usage, try /ADDRANK <player> <rank>"),
                run("addrank Steve mod", "addrank Steve mod", "addrank Nobody mod", "addrank Steve owner",
                        "ADDRANK Steve"));
        assertEquals(Arrays.asList("vip", "admin", "mod"), groups("Steve"));
    }

    @Test
    void removerank() {
        // Steve holds vip but not mod.
        assertEquals(Arrays.asList("§cRemoved rank vip from Steve", "§cThis player does not have this rank."),
                run("removerank Steve vip", "removerank Steve mod"));
        assertEquals(Arrays.asList("admin"), groups("Steve"));
    }

    @Test
    void setrank() {
        // setrank drops Steve's other ranks, leaving only mod.
        assertEquals(Arrays.asList("§cUpdated rank of Steve to mod", "§cInvalid usage, try /setrank <player> <rank>"),
                run("setrank Steve mod", "setrank Steve"));
        assertEquals(Arrays.asList("mod"), groups("Steve"));
    }

    @Test
    void listranks() {
        // Console replies carry no name prefix; Steve's ranks come in the order he holds them.
        assertEquals(Arrays.asList("§cSteve currently has the following ranks: vip, admin",
                "§cThis player does not have any ranks", "§cInvalid usage, try /listranks <player>"),
                run("listranks Steve", "listranks Alex", "listranks"));
        assertEquals(Collections.emptyList(), groups("Alex"));
    }
}
