/*
 * Runs once at enable. It publishes the instance, makes sure a config.yml exists in the data
 * folder, binds the color command's executor, registers three listeners with the server, and logs
 * one startup line.
 */
package me.wii.chatcolor;

import me.wii.chatcolor.commands.Color;
import me.wii.chatcolor.events.onChat;
import me.wii.chatcolor.events.onClick;
import me.wii.chatcolor.events.onJoin;
import me.wii.chatcolor.utils.Settings;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class named in plugin.yml. The commands and listeners read the config through the static
 * plugin field.
 */
public class ChatColor extends JavaPlugin {

    public static ChatColor plugin;

    @Override
    public void onEnable() {
        plugin = this;
        // This runs before any command or event can read the config, so a first start finds
        // config.yml in the data folder. An existing file is left as it is.
        saveDefaultConfig();
        getCommand("color").setExecutor(new Color());
        getServer().getPluginManager().registerEvents(new onChat(), this);
        getServer().getPluginManager().registerEvents(new onClick(), this);
        getServer().getPluginManager().registerEvents(new onJoin(), this);
        getLogger().info("ChatColor " + Settings.VERSION + " enabled - " + Settings.PLUGIN_URL);
    }
}
