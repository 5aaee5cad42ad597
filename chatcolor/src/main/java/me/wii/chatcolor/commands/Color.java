/*
 * Handles the chat color command for players. With no arguments it reports the color whose set in
 * onClick holds the player's UUID. With a first argument of GUI, help or Permissions/perms it
 * hands off to ColorGUI, or prints the help text or the permission list. The color sets are only
 * read here; the click handler in onClick fills them. The static inventory is built with the same
 * title string that onClick compares against.
 */
package me.wii.chatcolor.commands;

import me.wii.chatcolor.events.onClick;
import me.wii.chatcolor.utils.ColorGUI;
import me.wii.chatcolor.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Color implements CommandExecutor {

    /**
     * A single 27-slot inventory (three rows of nine) with no holder, created once when the class
     * loads and shared by every player. Its title is the exact text onClick.ClickEvent tests with
     * equals, so any change to the color or wording here must be made there too, or clicks in a
     * menu with this title stop being handled.
     */
    public static Inventory inv = Bukkit.createInventory(null, 27, org.bukkit.ChatColor.DARK_PURPLE + "Chat Colors");

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Only players have a UUID in the color sets and can be shown a menu, so console and
        // command-block senders fall through to the false return below.
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // The prefix is read from the plugin config on every call rather than cached. It is
            // placed in front of every status, help and list line that uses it.
            String prefix = me.wii.chatcolor.ChatColor.plugin.getConfig().getString("prefix");


            // Each of the eleven checks runs on its own, and a selection in onClick leaves the
            // player in one set, so normally exactly one line is printed. Example: a player who
            // last clicked Gold is only in gold, so only the "&6&lGold" line is sent.
            if (args.length == 0) {
                if (onClick.white.contains(p.getUniqueId())) {
                    p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &lWhite"));
                }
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
                // A player in no list is reported as White, which matches the state onJoin sets for
                // a player with no color.
                if (!onClick.red.contains(p.getUniqueId()) && !onClick.gray.contains(p.getUniqueId()) && !onClick.black.contains(p.getUniqueId())
                        && !onClick.pink.contains(p.getUniqueId()) && !onClick.aqua.contains(p.getUniqueId()) && !onClick.yellow.contains(p.getUniqueId())
                        && !onClick.green.contains(p.getUniqueId()) && !onClick.gold.contains(p.getUniqueId()) && !onClick.purple.contains(p.getUniqueId())
                        && !onClick.blue.contains(p.getUniqueId()) && !onClick.white.contains(p.getUniqueId())) {
                    p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &lWhite"));
                }
            }
            // Only args[0] is examined and extra arguments are ignored. An unrecognised first
            // argument sends nothing but still reaches the true return, so Bukkit shows no usage
            // text.
            if (args.length >= 1) {
                // The player is passed to ColorGUI.inGUI, which decides what is shown.
                if (args[0].equalsIgnoreCase("GUI")) {
                    ColorGUI.inGUI(p);
                }
                if (args[0].equalsIgnoreCase("help")) {
                    p.sendMessage(" ");
                    p.sendMessage(Utils.chat("        &7-=&c&lChat&b&lColor&7=-        "));
                    p.sendMessage(Utils.chat(prefix + " &lAliases: &cCC, Color, Chatcolor"));
                    p.sendMessage(Utils.chat(prefix + " /Color &7- &eDisplays your current color"));
                    p.sendMessage(Utils.chat(prefix + " /Color GUI &7- &eOpens a GUI to choose a color"));
                    p.sendMessage(Utils.chat(prefix + "/Color permissions &7- &eDisplay all available color permissions"));
                    p.sendMessage(" ");
                }
                // Both spellings print the same list of ten nodes, one for each color that
                // ClickEvent guards. White has no node because the click handler never checks a
                // permission before applying White.
                if (args[0].equalsIgnoreCase("Permissions") || args[0].equalsIgnoreCase("perms")) {
                    p.sendMessage(" ");
                    p.sendMessage(Utils.chat("        &7-=&c&lChat&b&lColor&7=-        "));
                    p.sendMessage(Utils.chat("&lPermissions"));
                    p.sendMessage(Utils.chat("cc.&0black"));
                    p.sendMessage(Utils.chat("cc.&cred"));
                    p.sendMessage(Utils.chat("cc.&9blue"));
                    p.sendMessage(Utils.chat("cc.&baqua"));
                    p.sendMessage(Utils.chat("cc.&dpink"));
                    p.sendMessage(Utils.chat("cc.&eyellow"));
                    p.sendMessage(Utils.chat("cc.&2green"));
                    p.sendMessage(Utils.chat("cc.&6gold"));
                    p.sendMessage(Utils.chat("cc.&5purple"));
                    p.sendMessage(Utils.chat("cc.&8gray"));
                    p.sendMessage(" ");
                }
            }
            // True tells Bukkit the command was handled for any player, whatever the arguments
            // were.
            return true;
        }
        // Returning false makes Bukkit send the command's usage text to a sender that is not a
        // player.
        return false;
    }
}
