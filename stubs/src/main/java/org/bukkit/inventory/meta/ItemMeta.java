// Stand-in for the Bukkit API: an item's name, lore and hidden tooltip parts.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

    @SuppressWarnings("unchecked")
    public static ItemMeta deserialize(Map<String, Object> args) {
        // This always gives a plain ItemMeta, never a SkullMeta, and serialize writes no meta-type
        // key, unlike Bukkit, which records and restores the kind of meta.
        ItemMeta meta = new ItemMeta();
        meta.setDisplayName((String) args.get("display-name"));
        meta.setLore((List<String>) args.get("lore"));
        for (String flag : (List<String>) args.getOrDefault("ItemFlags", new ArrayList<>())) {
            meta.addItemFlags(ItemFlag.valueOf(flag));
        }
        return meta;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(Arrays.asList(itemFlags));
    }

    public void removeItemFlags(ItemFlag... itemFlags) {
        flags.removeAll(Arrays.asList(itemFlags));
    }

    public Map<String, Object> serialize() {
        Map<String, Object> result = new LinkedHashMap<>();
        if (displayName != null) {
            result.put("display-name", displayName);
        }
        if (hasLore()) {
            result.put("lore", getLore());
        }
        List<String> flagNames = new ArrayList<>();
        flags.forEach(flag -> flagNames.add(flag.name()));
        result.put("ItemFlags", flagNames);
        return result;
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.lore = getLore();
            copy.flags = EnumSet.copyOf(flags);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
