// Stand-in for the permission plug-in (see UltraPermissions.java): a player and the groups it holds.
package me.TechsCode.UltraPermissions.storage.objects;

import java.util.ArrayList;
import java.util.List;

public class User extends StoredObject {
    private final List<Group> groups = new ArrayList<>();

    public User(int id, String name) {
        super(id, name);
    }

    /** A snapshot of the groups held, in the order they were given. */
    public ObjectList<Group> getGroups() {
        return new ObjectList<>(new ArrayList<>(groups));
    }

    public void addGroup(Group group) {
        if (!groups.contains(group)) {
            groups.add(group);
        }
    }

    public void removeGroup(Group group) {
        groups.remove(group);
    }

    public boolean isInGroup(Group group) {
        return groups.contains(group);
    }
}
