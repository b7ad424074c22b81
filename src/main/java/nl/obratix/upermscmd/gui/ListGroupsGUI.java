/*
 * Shows a caller-supplied list of permission groups as a paged, read-only menu. Each group becomes
 * a non-clickable button built from the group's icon and its name in bold aqua. The title stays
 * the one given at construction, the back action just closes the viewer's inventory, and no extra
 * buttons are added.
 */
package nl.obratix.upermscmd.gui;

import java.util.ArrayList;
import java.util.List;

import me.TechsCode.UltraPermissions.storage.objects.Group;

import nl.obratix.upermscmd.library.MaffiePlugin;
import nl.obratix.upermscmd.library.gui.GUIItem;
import nl.obratix.upermscmd.library.gui.ItemBuilder;
import nl.obratix.upermscmd.library.gui.NonInteractableGUIItem;
import nl.obratix.upermscmd.library.gui.PageableGUI;
import nl.obratix.upermscmd.library.utils.Callback;
import nl.obratix.upermscmd.library.utils.ChatUtils;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

public class ListGroupsGUI extends PageableGUI<Group> {

    private final String title;
    private final List<Group> groups;

    public ListGroupsGUI(MaffiePlugin plugin, Player player, String title, List<Group> groups) {
        super(plugin, player);
        this.title = title;
        this.groups = groups;
    }


    @Override
    public Callback<Player> getBackAction() {
        return HumanEntity::closeInventory;
    }

    @Override
    public GUIItem getButton(Group group) {
        // NonInteractableGUIItem makes the button display-only; ChatUtils.color turns the "&b&l"
        // prefix into color codes before the name is set.
        return new NonInteractableGUIItem(new ItemBuilder(group.getIcon().parseItem())
                .name(ChatUtils.color("&b&l" + group.getName())));
    }

    @Override
    public String getCurrentTitle() {
        return title;
    }

    @Override
    public List<Group> getObjects() {
        return groups;
    }

    @Override
    public List<GUIItem> getOtherButtons() {
        return new ArrayList<>();
    }

}
