/*
 * Reacts to clicks in the "Chat Colors" menu and records each player's chosen chat color as
 * membership in one of eleven static UUID sets that other classes read, such as Color.onCommand. A
 * click is first matched by inventory title and then cancelled. Clicks on empty slots or unnamed
 * items are then dropped. When the usePermission setting is on, a cc.<color> node is checked
 * before any state changes. Only then is the clicked item's display name matched against each
 * color: the player is added to that set, removed from the other ten, sent the configured ccmsg
 * message, and the menu is closed.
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

/**
 * The sets are static, so they belong to the class rather than to any one listener instance and
 * keep their contents between clicks; Bukkit calls ClickEvent for inventory clicks once an
 * instance is registered as a Listener.
 */
public class onClick implements Listener {

    /**
     * Each selection below adds the player to one list and removes them from the other ten, so
     * after a pick the player is in that one list. Each list is a set that holds a player once, and
     * the chat thread may read it while a click changes it.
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
    /**
     * White is the only set whose color has no permission check in ClickEvent, so any player can
     * always be moved into it.
     */
    public static Set<UUID> white = ConcurrentHashMap.newKeySet();


    /**
     * Called for every inventory click on the server, not just clicks in this menu, so the body
     * does nothing unless the title test below passes.
     */
    @EventHandler
    public void ClickEvent(InventoryClickEvent e) {
        // The prefix is fetched before the title test, so it is read even for clicks in unrelated
        // inventories. It is put in front of the no-permission message and every confirmation
        // message.
        String prefix = ChatColor.plugin.getConfig().getString("prefix");

        // The title must equal DARK_PURPLE followed by "Chat Colors", character for character,
        // which is the same string used for Color.inv. Any other inventory, including one with a
        // similar title, is ignored.
        if (e.getInventory().getTitle().equals(org.bukkit.ChatColor.DARK_PURPLE + "Chat Colors")) {
            // Every click in the menu is cancelled, so no item is taken out of it or put into it.
            e.setCancelled(true);
            // The checks rely on || short-circuiting, so getItemMeta and getDisplayName are each
            // called only after the previous value was found non-null. Because the event was
            // already cancelled above, clicking an empty slot or an unnamed item still moves
            // nothing.
            if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null)
                return;
            // getWhoClicked returns a HumanEntity, which is cast here so that permissions can be
            // checked and messages sent to it as a Player.
            Player p = (Player) e.getWhoClicked();
            // getBoolean with a default of true means that a config without a usePermission key
            // still enforces the colour permissions; only an explicit false skips this block.
            if (ChatColor.plugin.getConfig().getBoolean("usePermission", true)) {
                // Each permission check returns before any set is touched, so a denied click
                // leaves the player's current color unchanged and the menu open. Black is compared
                // with the same string that its selection branch uses below, ignoring case.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(org.bukkit.ChatColor.BLACK + "Black") && !p.hasPermission("cc.black")) {
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("noPermMSG")));
                    return;
                }
                // The remaining nine checks follow the same pattern. Each builds its name with
                // Utils.chat from a lowercase word, compares it ignoring case, and requires its
                // own cc.<color> node, sending noPermMSG after the prefix when the node is
                // missing.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&cred")) && !p.hasPermission("cc.red")) {
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("noPermMSG")));
                    return;
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&9blue")) && !p.hasPermission("cc.blue")) {
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("noPermMSG")));
                    return;
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&baqua")) && !p.hasPermission("cc.aqua")) {
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("noPermMSG")));
                    return;
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&dpink")) && !p.hasPermission("cc.pink")) {
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("noPermMSG")));
                    return;
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&eyellow")) && !p.hasPermission("cc.yellow")) {
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("noPermMSG")));
                    return;
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&2green")) && !p.hasPermission("cc.green")) {
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("noPermMSG")));
                    return;
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&6gold")) && !p.hasPermission("cc.gold")) {
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("noPermMSG")));
                    return;
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&5purple")) && !p.hasPermission("cc.purple")) {
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("noPermMSG")));
                    return;
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&8gray")) && !p.hasPermission("cc.gray")) {
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("noPermMSG")));
                    return;
                }
            }

                // From here on, names are compared with equals, so case and color code must match
                // exactly what the menu items carry. The eleven expected names are all different,
                // so at most one branch runs for a click.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.BLACK + "Black")) {
                    // Picking the same color twice leaves the player in the list once.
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
                    // The confirmation text comes from the config key ccmsg-black, read at click
                    // time and joined after the prefix.
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("ccmsg-black")));
                    // The second cancel has the same effect as the first. Closing the inventory
                    // ends the menu after a successful pick, so one click sets one color.
                    e.setCancelled(true);
                    p.closeInventory();
                }
                // Worked example: a player in black clicks Red. black.remove drops them, red.add
                // adds them, and the other nine removes change nothing, so afterwards Color
                // reports "&c&lRed". Sending the message before the set updates has no visible
                // effect on the order, because the whole handler runs in one call.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.RED + "Red")) {
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("ccmsg-red")));
                    black.remove(p.getUniqueId());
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
                // Each remaining branch repeats this shape for its own color and ccmsg key,
                // differing only in which set receives add instead of remove.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.BLUE + "Blue")) {
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("ccmsg-blue")));
                    black.remove(p.getUniqueId());
                    red.remove(p.getUniqueId());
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
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.AQUA + "Aqua")) {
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
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.LIGHT_PURPLE + "Pink")) {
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
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.YELLOW + "Yellow")) {
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("ccmsg-yellow")));
                    black.remove(p.getUniqueId());
                    red.remove(p.getUniqueId());
                    blue.remove(p.getUniqueId());
                    aqua.remove(p.getUniqueId());
                    pink.remove(p.getUniqueId());
                    yellow .add(p.getUniqueId());
                    green.remove(p.getUniqueId());
                    gold.remove(p.getUniqueId());
                    white.remove(p.getUniqueId());
                    gray.remove(p.getUniqueId());
                    purple.remove(p.getUniqueId());
                    e.setCancelled(true);
                    p.closeInventory();
                }
                // Green is matched with DARK_GREEN, the same &2 code that Color uses when it
                // reports Green.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.DARK_GREEN + "Green")) {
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
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.GOLD + "Gold")) {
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
                // Purple shares the DARK_PURPLE code with the menu title. Only the clicked item's
                // display name is compared here, so the title plays no part in this branch.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.DARK_PURPLE + "Purple")) {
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
                // Gray is matched with DARK_GRAY, the same &8 code that appears in Color's report
                // and in its permission list.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.DARK_GRAY + "Gray")) {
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
                // White is also the color onJoin assigns to a player in no list.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(org.bukkit.ChatColor.WHITE + "White")) {
                    // No permission check runs for White earlier, so this branch is reached for
                    // any player whose click names White. After it, Color reports White from the
                    // white set. Its separate fallback for a player in no set prints that same
                    // line.
                    p.sendMessage(Utils.chat(prefix + ChatColor.plugin.getConfig().getString("ccmsg-white")));
                    black.remove(p.getUniqueId());
                    red.remove(p.getUniqueId());
                    blue.remove(p.getUniqueId());
                    aqua.remove(p.getUniqueId());
                    pink.remove(p.getUniqueId());
                    yellow.remove(p.getUniqueId());
                    green.remove(p.getUniqueId());
                    gold.remove(p.getUniqueId());
                    white .add(p.getUniqueId());
                    gray.remove(p.getUniqueId());
                    purple.remove(p.getUniqueId());
                    e.setCancelled(true);
                    p.closeInventory();
                }

            }

        }
}
