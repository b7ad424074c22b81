// Stand-in for the permission plug-in (see UltraPermissions.java): stored objects in order, found
// by name (any case) or id.
package me.TechsCode.UltraPermissions.storage.objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ObjectList<T extends StoredObject> implements Iterable<T> {
    private final List<T> objects;

    public ObjectList(List<T> objects) {
        this.objects = objects;
    }

    /** A copy, so the caller may change the stored objects while it goes through them. */
    public List<T> get() {
        return new ArrayList<>(objects);
    }

    public T name(String name) {
        return objects.stream().filter(object -> object.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public T id(int id) {
        return objects.stream().filter(object -> object.getId() == id).findFirst().orElse(null);
    }

    @Override
    public Iterator<T> iterator() {
        return get().iterator();
    }
}
