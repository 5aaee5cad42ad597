// Stand-in for the Bukkit API, not the real thing: only what the ChatColor plug-in calls (see README.md).
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity {
    void openInventory(Inventory inventory);

    void closeInventory();
}
