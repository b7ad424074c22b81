/*
 * Offers every permission group except a given set as a paged menu and hands the chosen one to a
 * subclass through onResult. Groups are read live from the UltraPermissions API on each getObjects
 * call rather than passed in, and excepted groups are filtered out by name. Each button is
 * clickable and carries a lore hint. The back action only closes the inventory.
 */
package nl.obratix.upermscmd.gui;

import java.util.ArrayList;
import java.util.List;

import me.TechsCode.UltraPermissions.UltraPermissions;
import me.TechsCode.UltraPermissions.storage.objects.Group;

import nl.obratix.upermscmd.library.MaffiePlugin;
import nl.obratix.upermscmd.library.gui.ActionType;
import nl.obratix.upermscmd.library.gui.ClickableGUIItem;
import nl.obratix.upermscmd.library.gui.GUIItem;
import nl.obratix.upermscmd.library.gui.ItemBuilder;
import nl.obratix.upermscmd.library.gui.PageableGUI;
import nl.obratix.upermscmd.library.utils.Callback;
import nl.obratix.upermscmd.library.utils.ChatUtils;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

public abstract class SelectGroupGUI extends PageableGUI<Group> {

    private final String title;
    private final List<Group> exceptions;

    /**
     * excepted must not be null, since getObjects streams over it for every group; an empty list
     * keeps all groups.
     */
    public SelectGroupGUI(MaffiePlugin plugin, Player player, String title, List<Group> excepted) {
        super(plugin, player);
        this.title = title;
        this.exceptions = excepted;
    }


    @Override
    public Callback<Player> getBackAction() {
        return HumanEntity::closeInventory;
    }

    @Override
    public GUIItem getButton(Group group) {
        return new ClickableGUIItem(new ItemBuilder(group.getIcon().parseItem())
                .name(ChatUtils.color("&b&l" + group.getName())).appendLore(ChatUtils.color("&bLeft Click&7 to select this rank"))) {
            // Every click type reaches onResult, not only the left click the lore mentions, and
            // the clicking player argument is not used.
            @Override
            public void onClick(Player player, ActionType actionType) {
                onResult(group);
            }
        };
    }

    @Override
    public String getCurrentTitle() {
        return title;
    }

    @Override
    public List<Group> getObjects() {
        List<Group> groups = new ArrayList<>();
        for (Group grp : UltraPermissions.getAPI().getGroups().get()) {
            // Skip groups whose name matches one of the excepted groups
            // Matching is by exact, case-sensitive name, not by object identity. Each group costs
            // one scan of the exceptions.
            if (exceptions.stream().noneMatch(group -> group.getName().equals(grp.getName()))) groups.add(grp);
        }
        return groups;
    }

    @Override
    public List<GUIItem> getOtherButtons() {
        return new ArrayList<>();
    }

    /**
     * Implemented by subclasses to act on the group whose button was clicked.
     */
    public abstract void onResult(Group group);

}
