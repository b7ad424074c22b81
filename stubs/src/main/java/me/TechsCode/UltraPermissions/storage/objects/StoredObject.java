// Stand-in for the permission plug-in (see UltraPermissions.java): what it stores by id and name.
package me.TechsCode.UltraPermissions.storage.objects;

public abstract class StoredObject {
    private final int id;
    private final String name;

    protected StoredObject(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
