// Stand-in for the permission plug-in (see UltraPermissions.java): a group with its menu icon.
package me.TechsCode.UltraPermissions.storage.objects;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Group extends StoredObject {
    private final Icon icon;

    public Group(int id, String name, Material icon) {
        super(id, name);
        this.icon = new Icon(icon);
    }

    public Icon getIcon() {
        return icon;
    }

    public static class Icon {
        private final Material material;

        public Icon(Material material) {
            this.material = material;
        }

        public ItemStack parseItem() {
            return new ItemStack(material);
        }
    }
}
