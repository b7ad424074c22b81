package nl.obratix.upermscmd.library.gui;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * A fluent builder around a Bukkit ItemStack.
 */
@SuppressWarnings("all")
public class ItemBuilder implements Serializable {

    public static JsonParser parser = new JsonParser();
    public static Gson gson = new Gson();
    private ItemStack itemStack;

    public static ArrayList<String> color(ArrayList<String> text) {
        return new ArrayList<>(Arrays.asList(color(text.toArray(new String[text.size()]))));
    }

    /**
     * Translates '&amp;' color codes into section sign color codes.
     *
     * @param text the text to translate
     *
     * @return the translated text, or null if the text was null
     */
    public static String color(String text) {
        if (text == null)
            return null;

        char c[] = text.toCharArray();

        // Stops one short of the end because a code needs a following character, so a trailing '&'
        // stays as is. Example: "&Aok&" becomes "§aok&", and "&&a" becomes "&§a".
        for (int i = 0; i < c.length - 1; i++) {
            if (c[i] == '&' && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(c[i + 1]) > -1) {
                c[i] = '§';
                // Codes are lowercased, so "&A" and "&a" give the same result.
                c[i + 1] = Character.toLowerCase(c[i + 1]);
            }
        }

        return new String(c);
    }

    public static String[] color(String[] text) {
        ArrayList<String> done = new ArrayList<>();

        for (String line : text) {
            done.add(color(line));
        }

        return done.toArray(new String[done.size()]);
    }

    public static ItemBuilder deserialize(JsonObject object) {

        Type typeOfHashMap = new TypeToken<Map<String, Object>>() {
        }.getType();

        // "itemInfo" must be present. "meta" is optional and is rebuilt through the class
        // registered under the alias "ItemMeta".
        Map<String, Object> itemMap = gson.fromJson(object.getAsJsonObject("itemInfo").toString(), typeOfHashMap);
        ItemStack item = ItemStack.deserialize(itemMap);
        if (object.has("meta")) {
            Map<String, Object> metaMap = gson.fromJson(object.getAsJsonObject("meta").toString(), typeOfHashMap);
            ItemMeta meta = (ItemMeta) ConfigurationSerialization.deserializeObject(metaMap, ConfigurationSerialization.getClassByAlias("ItemMeta"));
            item.setItemMeta(meta);
        }

        return new ItemBuilder(item);
    }

    public ItemBuilder(ItemStack itemStack) {
        // The stack is cloned so later changes through this builder never touch the caller's
        // stack. Every item flag is hidden by default; call showAllAttributes(true) to undo that.
        this.itemStack = itemStack.clone();
        this.showAllAttributes(false);
    }

    public ItemBuilder(Material m) {
        this(new ItemStack(m));
    }

    /**
     * Creates an ItemBuilder which will represent the material system passed.
     *
     * @param material the material to create the item for
     */
    public ItemBuilder(XMaterial material) {
        this(material.parseItem());
    }

    public ItemBuilder addEnchantment(Enchantment e, int level) {
        // Unsafe, so levels and item types outside the normal enchantment rules are accepted.
        itemStack.addUnsafeEnchantment(e, level);
        return this;
    }

    public ItemBuilder amount(int amount) {
        itemStack.setAmount(amount);
        return this;
    }

    public ItemBuilder appendLore(List<String> lore) {
        return appendLore(lore.toArray(new String[lore.size()]));
    }

    public ItemBuilder appendLore(String... lore) {
        ArrayList<String> newLore = new ArrayList<>(this.getLore());
        newLore.addAll(Arrays.asList(lore));
        this.lore(newLore);
        return this;
    }

    public ItemBuilder appendLoreBeginning(String... lore) {
        ArrayList<String> newLore = new ArrayList<>();
        newLore.addAll(Arrays.asList(lore));
        newLore.addAll(this.getLore());
        this.lore(newLore);
        return this;
    }

    public ItemBuilder clone() {
        // Goes through the constructor, so the copy always has all item flags hidden again, even
        // when this builder showed them.
        return new ItemBuilder(itemStack);
    }

    public boolean equals(ItemBuilder customItem) {
        // This is an overload, not an override of Object.equals, so collections and plain
        // equals(Object) calls do not use it. Two builders are equal when their serialized JSON
        // matches.
        return serialize().equals(customItem.serialize());
    }

    public ItemStack get() {
        return this.itemStack.clone();
    }

    /**
     * Returns the amount of items in this ItemStack.
     *
     * @return Amount of this ItemStack
     */
    public int getAmount() {
        return itemStack.getAmount();
    }

    /**
     * Gets the bukkit material at the moment, this is easily convertable to our {@link XMaterial} enum.
     *
     * @return the material at the moment
     */
    public Material getBukkitMaterial() {
        return itemStack.getType();
    }

    public ArrayList<String> getLore() {
        // Always returns a fresh copy. It is empty rather than null when the item has no meta or
        // no lore.
        return itemStack.getItemMeta() != null && itemStack.getItemMeta().hasLore() ? new ArrayList<>(itemStack.getItemMeta().getLore()) : new ArrayList<>();
    }

    /**
     * Gets the material of this item builder.
     *
     * @return the XMaterial of this item builder
     */
    public XMaterial getMaterial() {
        return XMaterial.fromItem(this.itemStack);
    }

    public String getName() {
        return itemStack.getItemMeta() != null ? itemStack.getItemMeta().getDisplayName() : null;
    }

    public String getSkullOwner() {
        if (itemStack.getItemMeta() != null && itemStack.getItemMeta() instanceof SkullMeta) {
            SkullMeta im = (SkullMeta) itemStack.getItemMeta();
            return im.getOwner();
        }

        return null;
    }

    /**
     * Checks if the compared item builder is similar to this item builder.<br>
     * <br>
     * Names are only compared when both items have a name.
     *
     * @param customItem    the compared item builder
     * @param checkMaterial whether the material should be the same
     * @param checkName     whether the name should be the same
     * @param checkLore     whether the lore shoule be the same
     *
     * @return <code>true</code> if all requested checks pass
     */
    public boolean isSimilar(ItemBuilder customItem, boolean checkMaterial, boolean checkName, boolean checkLore) {
        if (customItem == null) {
            return false;
        }

        if (checkMaterial && !this.getMaterial().equals(customItem.getMaterial())) {
            return false;
        }

        // A missing name on either side counts as a match.
        if (checkName && this.getName() != null && customItem.getName() != null && !this.getName().equals(customItem.getName())) {
            return false;
        }

        if (checkLore) {
            if (this.getLore().size() != customItem.getLore().size()) {
                return false;
            }

            int i = 0;
            for (String s : getLore()) {
                if (!customItem.getLore().get(i).equals(s)) {
                    return false;
                }

                i++;
            }
        }

        return true;
    }

    public ItemBuilder lore(List<String> lore) {
        // Items without meta are left unchanged. The lore goes through color, so '&' codes are
        // translated.
        if (itemStack.getItemMeta() != null) {
            ItemMeta itemMeta = itemStack.getItemMeta();
            itemMeta.setLore(color(new ArrayList<>(lore)));
            itemStack.setItemMeta(itemMeta);
        }
        return this;
    }

    public ItemBuilder lore(String... lore) {
        lore(new ArrayList(Arrays.asList(lore)));
        return this;
    }

    /**
     * Sets the material of the item.
     *
     * @param material the bukkit material
     *
     * @return this object
     */
    public ItemBuilder material(Material material) {
        itemStack.setType(material);
        return this;
    }

    /**
     * Sets the material of this item to the specified XMaterial.
     *
     * @param material the material
     *
     * @return this object
     */
    public ItemBuilder material(XMaterial material) {
        material.setMaterialOfItem(itemStack);
        return this;
    }

    public ItemBuilder name(String name) {
        if (itemStack.getItemMeta() != null) {
            ItemMeta itemMeta = itemStack.getItemMeta();
            itemMeta.setDisplayName(color(name));
            itemStack.setItemMeta(itemMeta);
        }
        return this;
    }

    public ItemBuilder removeEnchantment(Enchantment e) {
        itemStack.removeEnchantment(e);
        return this;
    }

    public ItemBuilder replace(String a, String b) {
        // Name and lore go back through name() and lore(), so '&' codes inside the replacement
        // text are translated too.
        if (this.getName() != null) {
            this.name(this.getName().replace(a, b));
        }

        if (this.getSkullOwner() != null) {
            this.skull(this.getSkullOwner().replace(a, b));
        }

        ArrayList<String> lore = new ArrayList<>();

        for (String s : this.getLore()) {
            lore.add(s.replace(a, b));
        }

        // Runs even with no lore, so an item with meta then gets an empty lore list set.
        this.lore(lore);
        return this;
    }

    /**
     * Gets the current item as a serialized JsonObject.
     *
     * @return the serialized object
     */
    public JsonObject serialize() {
        ItemStack item = this.itemStack.clone();

        // Only the local copy loses its flags, and only when the server version string contains
        // "1.8".
        if (Bukkit.getVersion().contains("1.8")) {
            ItemMeta itemMeta = item.getItemMeta();
            itemMeta.removeItemFlags(ItemFlag.values());
            item.setItemMeta(itemMeta);
        }

        JsonObject finalObject = new JsonObject();

        if (item.hasItemMeta()) {
            String meta = gson.toJson(item.getItemMeta().serialize());
            finalObject.add("meta", parser.parse(meta));
        }

        // The meta was already written under "meta" above, so it is dropped here to keep
        // "itemInfo" to the bare stack. deserialize reads the two parts back separately.
        item.setItemMeta(null);

        String json = gson.toJson(item.serialize());
        JsonObject itemInfo = parser.parse(json).getAsJsonObject();

        finalObject.add("itemInfo", itemInfo);
        return finalObject;
    }

    public ItemBuilder setBukkitStack(ItemStack newStack) {
        // Unlike the constructors, this keeps the stack without cloning it, so every later builder
        // call changes the passed stack directly.
        this.itemStack = newStack;

        return this;
    }

    public ItemBuilder setPlaceholders(HashMap<String, String> replacements) {
        // HashMap order is unspecified. When one replacement produces another key, whether that
        // key is also replaced can vary between runs.
        for (Map.Entry<String, String> e : replacements.entrySet()) {
            String target = e.getKey();
            String replacement = e.getValue();

            replace(target, replacement);
        }

        return this;
    }

    /**
     * Shows all attributes of the item, makes it visible.
     *
     * @param show whether to show
     *
     * @return this object
     */
    public ItemBuilder showAllAttributes(boolean show) {
        if (itemStack.getItemMeta() != null) {
            ItemMeta itemMeta = itemStack.getItemMeta();
            if (show) {
                itemMeta.removeItemFlags(ItemFlag.values());
            } else {
                itemMeta.addItemFlags(ItemFlag.values());
            }
            itemStack.setItemMeta(itemMeta);
        }

        return this;
    }

    /**
     * Shows the enchantments of the item.
     *
     * @param show whether to show
     *
     * @return this object
     */
    public ItemBuilder showEnchantments(boolean show) {
        if (itemStack.getItemMeta() != null) {
            ItemMeta itemMeta = itemStack.getItemMeta();
            if (show) {
                itemMeta.removeItemFlags(ItemFlag.HIDE_ENCHANTS);
            } else {
                itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            }
            itemStack.setItemMeta(itemMeta);
        }

        return this;
    }

    /**
     * If this item has a skull meta, you can set the owner with this.
     *
     * @param owner the name of the owner as string
     *
     * @return this object
     */
    public ItemBuilder skull(String owner) {
        // Ignored unless the item carries skull meta.
        if (itemStack.getItemMeta() != null && itemStack.getItemMeta() instanceof SkullMeta) {
            SkullMeta meta = (SkullMeta) itemStack.getItemMeta();
            meta.setOwner(owner);
            this.itemStack.setItemMeta(meta);
        }

        return this;
    }
}
