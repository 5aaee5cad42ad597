/*
 * Wraps Bukkit's translation of '&'-prefixed colour codes for chat strings.
 */
package me.wii.chatcolor.utils;

import org.bukkit.ChatColor;

public class Utils {
    public static String chat(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
