package app.data;

import java.util.HashMap;

/**
 * One quick-list category as it is stored in the user's cloud document: a version, the category
 * name and its word ids joined with commas ("12,40,7").
 */
public final class QuickListEntry {
    public final int version;
    public final String name;
    public final String ids;

    public QuickListEntry(int version, String name, String ids) {
        this.version = version;
        this.name = name;
        this.ids = ids;
    }

    public final HashMap toMap() {
        HashMap map = new HashMap();
        map.put("version", this.version);
        map.put("name", this.name);
        map.put("ids", this.ids);
        return map;
    }
}
