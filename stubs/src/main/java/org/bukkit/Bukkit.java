// Stand-in for the Bukkit API, not the real thing: only what the ChatColor plug-in calls (see README.md).
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {

    private Bukkit() {
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }
}
