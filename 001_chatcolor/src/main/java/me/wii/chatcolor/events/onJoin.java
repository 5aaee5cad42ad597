/*
 * Tells a joining player their chat colour by testing their UUID against the static colour
 * collections held on onClick. Each collection gets its own if, so a UUID found in two collections
 * gets two messages. Every message is the configured prefix followed by fixed text, run through
 * Bukkit's '&' colour-code translation.
 */
package me.wii.chatcolor.events;

import me.wii.chatcolor.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onJoin implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // Read on every join, so the current in-memory config value is used; it is joined before
        // translation, so '&' codes in the prefix are coloured too.
        String prefix = ChatColor.plugin.getConfig().getString("prefix");
        Player p = e.getPlayer();
        // These are independent ifs, not else-if, so order only decides message order when several
        // match.
        if (onClick.white.contains(p.getUniqueId())) {

            // For example, a prefix "&7[CC]" shows grey "[CC]", then white text, then "White" in
            // bold, since &l adds bold while keeping the white from &f.
            p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &lWhite"));
        }
        if (onClick.purple.contains(p.getUniqueId())) {

            p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &5&LPurple"));
        }
        if (onClick.gold.contains(p.getUniqueId())) {

            p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &6&lGold"));
        }
        if (onClick.green.contains(p.getUniqueId())) {

            p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &2&lGreen"));
        }
        if (onClick.yellow.contains(p.getUniqueId())) {

            p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &e&lYellow"));
        }
        if (onClick.aqua.contains(p.getUniqueId())) {

            p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &b&lAqua"));
        }
        if (onClick.blue.contains(p.getUniqueId())) {

            p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &9&lBlue"));
        }
        if (onClick.pink.contains(p.getUniqueId())) {

            p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &d&lPink"));
        }
        if (onClick.black.contains(p.getUniqueId())) {

            p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &0&lBlack"));
        }
        if (onClick.gray.contains(p.getUniqueId())) {

            p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &8&lGray"));
        }
        // This is the last check, so a player in no collection gets no message.
        if (onClick.red.contains(p.getUniqueId())) {

            p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &c&lRed"));
        }
    }
}
