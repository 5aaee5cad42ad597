/*
 * On each join, puts a player who is in none of onClick's shared color sets into the white set,
 * then, unless joinMessage is false, tells the player their color. It reads and writes the same
 * static sets that onClick fills from the GUI and Color reports on, so a color picked earlier is
 * shown again on the next join.
 */
package me.wii.chatcolor.events;

import me.wii.chatcolor.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Marks each joining player as White and, if enabled, tells them their current color.
 */
public class onJoin implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        // A missing prefix key gives null, which prints as the text "null" before each message.
        String prefix = ChatColor.plugin.getConfig().getString("prefix");
        Player p = e.getPlayer();
        // The lists keep their entries across reconnects while the class stays loaded, so only a
        // player in no list is put in White; a returning player keeps the color they picked.
        if (!onClick.red.contains(p.getUniqueId()) && !onClick.gray.contains(p.getUniqueId()) && !onClick.black.contains(p.getUniqueId())
                && !onClick.pink.contains(p.getUniqueId()) && !onClick.aqua.contains(p.getUniqueId()) && !onClick.yellow.contains(p.getUniqueId())
                && !onClick.green.contains(p.getUniqueId()) && !onClick.gold.contains(p.getUniqueId()) && !onClick.purple.contains(p.getUniqueId())
                && !onClick.blue.contains(p.getUniqueId())) {
            // White is not in the check above, and adding to a set that already holds the player
            // leaves it unchanged, so a player already marked White stays in it once.
            onClick.white.add(p.getUniqueId());
        }
        // joinMessage defaults to true when the key is absent.
        if (ChatColor.plugin.getConfig().getBoolean("joinMessage", true)) {
            // After the step above the player is in at least one set, so at least one line is
            // sent; a player held in several sets gets one line per set.
            if (onClick.white.contains(p.getUniqueId())) {
                // translateAlternateColorCodes turns each '&' plus code character into a color
                // code, so "&l" makes the color name bold; codes in the prefix are translated too.
                p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &lWhite"));
            }
            // These checks run in the same order as in the Color command, so the join message and
            // the command list colors the same way.
            if (onClick.purple.contains(p.getUniqueId())) {
                p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &5&lPurple"));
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
            if (onClick.red.contains(p.getUniqueId())) {
                p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &c&lRed"));
            }
        }
    }
}
