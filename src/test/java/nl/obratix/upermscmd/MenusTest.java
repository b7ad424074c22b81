/*
 * Checks the rank menus that the four commands open when given only a player: which groups each
 * offers, what a click on a group slot does, and how 40 groups page with arrows and a close
 * button; unless a test restarts, Steve holds vip and admin and Alex nothing.
 */
package nl.obratix.upermscmd;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenusTest extends ServerTest {
    /**
     * Runs after the inherited start; the second word makes Op an operator, so its permission
     * checks pass.
     */
    @BeforeEach
    void join() {
        run("join Op op");
    }

    @Test
    void addRankMenuOffersTheGroupsLackedAndAddsTheOneClicked() {
        run("as Op addrank Alex");
        // Alex holds nothing, so every group is offered, in data.yml order.
        assertEquals(Arrays.asList("admin", "mod", "vip"), offered("Op"));
        run("as Op addrank Steve");
        assertEquals("Add Rank", run("inv Op").get(0));
        // Steve lacks only mod.
        assertEquals(Arrays.asList("mod"), offered("Op"));
        // The click sends the reply to Op's chat and closes the menu.
        assertEquals(Arrays.asList("[Op] §cAdded rank mod to Steve", "Op has no menu open"),
                run("click Op 0", "inv Op"));
        assertEquals(Arrays.asList("vip", "admin", "mod"), groups("Steve"));
    }

    @Test
    void removeRankMenuOffersTheGroupsHeldAndRemovesTheOneClicked() {
        run("as Op removerank Steve");
        // Held groups come in data.yml order, admin before vip, unlike the list menu below.
        assertEquals(Arrays.asList("admin", "vip"), offered("Op"));
        assertEquals(Arrays.asList("[Op] §cRemoved rank vip from Steve"), run("click Op 1"));
        assertEquals(Arrays.asList("admin"), groups("Steve"));
    }

    @Test
    void setRankMenuOffersEveryGroupAndLeavesOnlyTheOneClicked() {
        run("as Op setrank Alex");
        assertEquals(Arrays.asList("admin", "mod", "vip"), offered("Op"));
        run("as Op setrank Steve");
        assertEquals(Arrays.asList("[Op] §cUpdated rank of Steve to mod"), run("click Op 1 right"));
        assertEquals(Arrays.asList("mod"), groups("Steve"));
    }

    @Test
    void listGroupsMenuShowsTheGroupsHeldAndAClickIsCancelled() {
        run("as Op listranks Steve");
        List<String> menu = run("inv Op");
        assertEquals("List Groups", menu.get(0));
        assertEquals(Arrays.asList("vip", "admin"), offered("Op"));
        // The item stays in the menu, and nothing reaches the cursor, whatever the click.
        assertEquals(Collections.emptyList(), run("click Op 0", "click Op 1 right", "click Op 0 shift"));
        assertEquals(menu, run("inv Op"));
        assertEquals(Arrays.asList("vip", "admin"), groups("Steve"));
        // A double click in the player's own inventory, holding a copy of a button, collects no button.
        Player op = server.player("Op");
        op.getInventory().setItem(0, op.getOpenInventory().getItem(0).clone());
        // Raw slot 54 is the first slot of Op's own inventory, past the menu's 0 to 53; a cursor
        // amount of 1 after the double click means it gathered nothing more.
        run("click Op 54", "click Op 54 double");
        assertEquals(1, op.getItemOnCursor().getAmount());
    }

    @Test
    void pagesShow36GroupsWithNextPreviousAndClose() throws IOException {
        // The running server has the sample data, so it is stopped and started anew with 40
        // groups.
        stop();
        StringBuilder data = new StringBuilder("users: {Alex: []}\ngroups:\n");
        List<String> names = new ArrayList<>();
        for (int i = 1; i <= 40; i++) {
            names.add("g" + i);
            data.append("  g").append(i).append(": PAPER\n");
        }
        start(data.toString());
        run("join Op op", "as Op addrank Alex");
        List<String> firstPage = run("inv Op");
        assertEquals(names.subList(0, 36), offered("Op"));
        // Index 0 is the title and 1 to 36 the groups, so Close and Next follow, with no Previous
        // on the first page.
        assertEquals(Arrays.asList("49 BARRIER §c§lClose",
                "53 ARROW §b§lNext [§7Click to go to the next page]"), firstPage.subList(37, firstPage.size()));
        run("click Op 53");
        List<String> secondPage = run("inv Op");
        assertEquals(names.subList(36, 40), offered("Op"));
        assertEquals(Arrays.asList("45 ARROW §b§lPrevious [§7Click to go to the previous page]",
                "49 BARRIER §c§lClose"), secondPage.subList(5, secondPage.size()));
        run("click Op 45");
        assertEquals(firstPage, run("inv Op"));
        assertEquals(Arrays.asList("Op has no menu open"), run("click Op 49", "inv Op"));
        assertEquals(Collections.emptyList(), groups("Alex"));
    }
}
