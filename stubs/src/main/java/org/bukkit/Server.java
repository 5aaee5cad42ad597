// Stand-in for the Bukkit API, not the real thing: only what the ChatColor plug-in calls (see README.md).
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();
}
