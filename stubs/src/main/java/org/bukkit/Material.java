// Stand-in for the Bukkit API, not the real thing: only what the ChatColor plug-in calls (see README.md).
package org.bukkit;

public enum Material {
    WOOL, INK_SACK
}
