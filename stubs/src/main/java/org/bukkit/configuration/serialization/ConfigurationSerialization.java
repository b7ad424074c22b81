// Stand-in for the Bukkit API: rebuilds objects from maps through their static deserialize(Map).
package org.bukkit.configuration.serialization;

import java.util.Collections;
import java.util.Map;

import org.bukkit.inventory.meta.ItemMeta;

public final class ConfigurationSerialization {
    /**
     * Only ItemMeta has an alias here, unlike Bukkit, which registers aliases for many
     * serializable types.
     */
    private static final Map<String, Class<?>> ALIASES = Collections.singletonMap("ItemMeta", ItemMeta.class);

    private ConfigurationSerialization() {
    }

    public static Class<?> getClassByAlias(String alias) {
        return ALIASES.get(alias);
    }

    public static Object deserializeObject(Map<String, ?> args, Class<?> clazz) {
        try {
            return clazz.getMethod("deserialize", Map.class).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot deserialize " + clazz.getName(), e);
        }
    }
}
