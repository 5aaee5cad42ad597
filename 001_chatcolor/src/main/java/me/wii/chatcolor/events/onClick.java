/*
 * Stores each player's chosen chat color as membership in one of eleven static UUID sets and
 * updates it from clicks in the Chat Colors menu that Color opens. A click on a named item moves
 * the clicker's UUID into that color's set, removes it from the other ten, sends a config message
 * and closes the menu. Color reads the sets to report the choice, and onChat reads them to color
 * messages, so the three classes share this state. The menu is recognised by its title and the
 * color by the item's display name, both compared as exact strings.
 */
package me.wii.chatcolor.events;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import me.wii.chatcolor.ChatColor;
import me.wii.chatcolor.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class onClick implements Listener {

    /**
     * There is one set per selectable color, and the click blocks below keep each UUID in at most
     * one of them. They start empty, so a player with no entry has no chosen color.
     * ConcurrentHashMap.newKeySet gives sets that another thread can read while this handler
     * writes them; onChat reads them during AsyncPlayerChatEvent. The sets are public, static and
     * mutable, so any code can change them.
     */
    public static Set<UUID> black = ConcurrentHashMap.newKeySet();
    public static Set<UUID> red = ConcurrentHashMap.newKeySet();
    public static Set<UUID> blue = ConcurrentHashMap.newKeySet();
    public static Set<UUID> aqua = ConcurrentHashMap.newKeySet();
    public static Set<UUID> pink = ConcurrentHashMap.newKeySet();
    public static Set<UUID> yellow = ConcurrentHashMap.newKeySet();
    public static Set<UUID> green = ConcurrentHashMap.newKeySet();
    public static Set<UUID> gold = ConcurrentHashMap.newKeySet();
    public static Set<UUID> purple = ConcurrentHashMap.newKeySet();
    public static Set<UUID> gray = ConcurrentHashMap.newKeySet();
    public static Set<UUID> white = ConcurrentHashMap.newKeySet();

    /**
     * Bukkit calls this for every inventory click in any inventory, so the title test below is the
     * only thing that limits it to the color menu.
     */
    @EventHandler
    public void ClickEvent(InventoryClickEvent e){
        // Read on each click. Every reply is this prefix followed by the message for the chosen
        // color.
        String prefix = ChatColor.plugin.getConfig().getString("prefix");

        // The menu is recognised only by its title, which must equal the one set in Color: the
        // DARK_PURPLE code followed by "Chat Colors". Any other inventory with this exact title is
        // handled as the menu too.
        if (e.getInventory().getTitle().equals(org.bukkit.ChatColor.DARK_PURPLE + "Chat Colors")){
            // Every click in the menu is cancelled, so no item is taken out of it or put into it.
            e.setCancelled(true);
            // A click on an empty slot or outside the window has no item, and a plain item has no
            // display name. Such clicks are skipped.
            if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null) {
                // These are separate ifs, not else-if, but the eleven names all differ, so at most
                // one block runs per click. A name must match exactly, color code included:
                // "Purple" in any other color, or with no code, matches nothing.
                if(e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.BLACK + "Black")){
                    // getWhoClicked returns a HumanEntity, and the cast assumes the clicker is a
                    // player.
                    Player p = (Player) e.getWhoClicked();
                    // The player is added to the chosen list, and removed from each of the other
                    // ten.
                    black.add(p.getUniqueId());
                    red.remove(p.getUniqueId());
                    blue.remove(p.getUniqueId());
                    aqua.remove(p.getUniqueId());
                    pink.remove(p.getUniqueId());
                    yellow.remove(p.getUniqueId());
                    green.remove(p.getUniqueId());
                    gold.remove(p.getUniqueId());
                    white.remove(p.getUniqueId());
                    gray.remove(p.getUniqueId());
                    purple.remove(p.getUniqueId());
                    // The text comes from the config key ccmsg-black and is put after the prefix;
                    // Utils.chat is applied to the joined string. Each color block reads its own
                    // ccmsg- key in the same way.
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("ccmsg-black")));
                    e.setCancelled(true);
                    // The menu closes only after a named item is chosen. Clicks that were skipped
                    // above leave it open.
                    p.closeInventory();
                }
                if(e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.RED + "Red")){
                    Player p = (Player) e.getWhoClicked();
                    // Same steps as the black block, except the message is sent before the sets
                    // change. Either order leaves the sets in the same final state.
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("ccmsg-red")));
                    black.remove(p.getUniqueId());
                    // Each color block follows the same rule: add the UUID to its own set and
                    // remove it from the other ten. A new color needs a new set, a remove line in
                    // every block, and matching checks in Color and onChat.
                    red.add(p.getUniqueId());
                    blue.remove(p.getUniqueId());
                    aqua.remove(p.getUniqueId());
                    pink.remove(p.getUniqueId());
                    yellow.remove(p.getUniqueId());
                    green.remove(p.getUniqueId());
                    gold.remove(p.getUniqueId());
                    white.remove(p.getUniqueId());
                    gray.remove(p.getUniqueId());
                    purple.remove(p.getUniqueId());
                    e.setCancelled(true);
                    p.closeInventory();
                }
                if(e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.BLUE + "Blue")){
                    Player p = (Player) e.getWhoClicked();
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("ccmsg-blue")));
                    black.remove(p.getUniqueId());
                    red.remove(p.getUniqueId());
                    // Worked case: a player on red clicks Blue. red.remove drops the UUID,
                    // blue.add inserts it, and the other nine removes find nothing and change
                    // nothing, so the UUID ends up in blue only.
                    blue.add(p.getUniqueId());
                    aqua.remove(p.getUniqueId());
                    pink.remove(p.getUniqueId());
                    yellow.remove(p.getUniqueId());
                    green.remove(p.getUniqueId());
                    gold.remove(p.getUniqueId());
                    white.remove(p.getUniqueId());
                    gray.remove(p.getUniqueId());
                    purple.remove(p.getUniqueId());
                    e.setCancelled(true);
                    p.closeInventory();
                }
                if(e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.AQUA + "Aqua")){
                    Player p = (Player) e.getWhoClicked();
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("ccmsg-aqua")));
                    black.remove(p.getUniqueId());
                    red.remove(p.getUniqueId());
                    blue.remove(p.getUniqueId());
                    aqua.add(p.getUniqueId());
                    pink.remove(p.getUniqueId());
                    yellow.remove(p.getUniqueId());
                    green.remove(p.getUniqueId());
                    gold.remove(p.getUniqueId());
                    white.remove(p.getUniqueId());
                    gray.remove(p.getUniqueId());
                    purple.remove(p.getUniqueId());
                    e.setCancelled(true);
                    p.closeInventory();
                }
                // Pink is matched with the LIGHT_PURPLE code, the same code Color uses to name the
                // pink item.
                if(e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.LIGHT_PURPLE + "Pink")){
                    Player p = (Player) e.getWhoClicked();
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("ccmsg-pink")));
                    black.remove(p.getUniqueId());
                    red.remove(p.getUniqueId());
                    blue.remove(p.getUniqueId());
                    aqua.remove(p.getUniqueId());
                    pink.add(p.getUniqueId());
                    yellow.remove(p.getUniqueId());
                    green.remove(p.getUniqueId());
                    gold.remove(p.getUniqueId());
                    white.remove(p.getUniqueId());
                    gray.remove(p.getUniqueId());
                    purple.remove(p.getUniqueId());
                    e.setCancelled(true);
                    p.closeInventory();
                }
                if(e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.YELLOW + "Yellow")){
                    Player p = (Player) e.getWhoClicked();
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("ccmsg-yellow")));
                    black.remove(p.getUniqueId());
                    red.remove(p.getUniqueId());
                    blue.remove(p.getUniqueId());
                    aqua.remove(p.getUniqueId());
                    pink.remove(p.getUniqueId());
                    yellow.add(p.getUniqueId());
                    green.remove(p.getUniqueId());
                    gold.remove(p.getUniqueId());
                    white.remove(p.getUniqueId());
                    gray.remove(p.getUniqueId());
                    purple.remove(p.getUniqueId());
                    e.setCancelled(true);
                    p.closeInventory();
                }
                // Green is matched with DARK_GREEN, so an item whose name uses the GREEN code
                // would not select it.
                if(e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.DARK_GREEN + "Green")){
                    Player p = (Player) e.getWhoClicked();
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("ccmsg-green")));
                    black.remove(p.getUniqueId());
                    red.remove(p.getUniqueId());
                    blue.remove(p.getUniqueId());
                    aqua.remove(p.getUniqueId());
                    pink.remove(p.getUniqueId());
                    yellow.remove(p.getUniqueId());
                    green.add(p.getUniqueId());
                    gold.remove(p.getUniqueId());
                    white.remove(p.getUniqueId());
                    gray.remove(p.getUniqueId());
                    purple.remove(p.getUniqueId());
                    e.setCancelled(true);
                    p.closeInventory();
                }
                if(e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.GOLD + "Gold")){
                    Player p = (Player) e.getWhoClicked();
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("ccmsg-gold")));
                    black.remove(p.getUniqueId());
                    red.remove(p.getUniqueId());
                    blue.remove(p.getUniqueId());
                    aqua.remove(p.getUniqueId());
                    pink.remove(p.getUniqueId());
                    yellow.remove(p.getUniqueId());
                    green.remove(p.getUniqueId());
                    gold.add(p.getUniqueId());
                    white.remove(p.getUniqueId());
                    gray.remove(p.getUniqueId());
                    purple.remove(p.getUniqueId());
                    e.setCancelled(true);
                    p.closeInventory();
                }
                // Purple uses DARK_PURPLE, the same code as the menu title, but the title test and
                // this name test are separate comparisons.
                if(e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.DARK_PURPLE + "Purple")){
                    Player p = (Player) e.getWhoClicked();
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("ccmsg-purple")));
                    black.remove(p.getUniqueId());
                    red.remove(p.getUniqueId());
                    blue.remove(p.getUniqueId());
                    aqua.remove(p.getUniqueId());
                    pink.remove(p.getUniqueId());
                    yellow.remove(p.getUniqueId());
                    green.remove(p.getUniqueId());
                    gold.remove(p.getUniqueId());
                    white.remove(p.getUniqueId());
                    gray.remove(p.getUniqueId());
                    purple.add(p.getUniqueId());
                    e.setCancelled(true);
                    p.closeInventory();
                }
                // Gray is matched with DARK_GRAY, the same code Color uses for the gray item.
                if(e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.DARK_GRAY + "Gray")){
                    Player p = (Player) e.getWhoClicked();
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("ccmsg-gray")));
                    black.remove(p.getUniqueId());
                    red.remove(p.getUniqueId());
                    blue.remove(p.getUniqueId());
                    aqua.remove(p.getUniqueId());
                    pink.remove(p.getUniqueId());
                    yellow.remove(p.getUniqueId());
                    green.remove(p.getUniqueId());
                    gold.remove(p.getUniqueId());
                    white.remove(p.getUniqueId());
                    gray.add(p.getUniqueId());
                    purple.remove(p.getUniqueId());
                    e.setCancelled(true);
                    p.closeInventory();
                }
                // Choosing White puts the player in the white set. Color reports White whether or
                // not the player is in this set, but onChat adds a WHITE code only for players who
                // are in it.
                if(e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.WHITE + "White")){
                    Player p = (Player) e.getWhoClicked();
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("ccmsg-white")));
                    black.remove(p.getUniqueId());
                    red.remove(p.getUniqueId());
                    blue.remove(p.getUniqueId());
                    aqua.remove(p.getUniqueId());
                    pink.remove(p.getUniqueId());
                    yellow.remove(p.getUniqueId());
                    green.remove(p.getUniqueId());
                    gold.remove(p.getUniqueId());
                    white.add(p.getUniqueId());
                    gray.remove(p.getUniqueId());
                    purple.remove(p.getUniqueId());
                    e.setCancelled(true);
                    p.closeInventory();
                }
            }
        }
    }
}
