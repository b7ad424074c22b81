/*
 * Stand-in for the permission plug-in whose groups this project manages (served by no registry).
 * A plug-in of the stand-in server: it reads its groups (name and icon material, in order) and its
 * users (name and group names) from data.yml in its data folder; changes stay in memory.
 */
package me.TechsCode.UltraPermissions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.TechsCode.UltraPermissions.storage.objects.Group;
import me.TechsCode.UltraPermissions.storage.objects.ObjectList;
import me.TechsCode.UltraPermissions.storage.objects.User;

import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class UltraPermissions extends JavaPlugin {
    private static UltraPermissions instance;
    private ObjectList<Group> groups;
    private ObjectList<User> users;

    /** The running instance. */
    public static UltraPermissions getAPI() {
        return instance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onEnable() {
        Map<String, Object> data = Collections.emptyMap();
        File file = new File(getDataFolder(), "data.yml");
        if (file.exists()) {
            try (InputStream in = Files.newInputStream(file.toPath())) {
                data = new Yaml().load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        List<Group> groupList = new ArrayList<>();
        ((Map<String, String>) data.getOrDefault("groups", Collections.emptyMap())).forEach((name, icon) ->
                groupList.add(new Group(groupList.size() + 1, name, Material.valueOf(icon))));
        groups = new ObjectList<>(groupList);
        List<User> userList = new ArrayList<>();
        ((Map<String, List<String>>) data.getOrDefault("users", Collections.emptyMap())).forEach((name, groupNames) -> {
            User user = new User(userList.size() + 1, name);
            groupNames.forEach(groupName -> user.addGroup(groups.name(groupName)));
            userList.add(user);
        });
        users = new ObjectList<>(userList);
        instance = this;
    }

    public ObjectList<Group> getGroups() {
        return groups;
    }

    public ObjectList<User> getUsers() {
        return users;
    }
}
