/*
 * Colors each chat message by prepending the color code of the onClick set that holds the sender's
 * UUID. A player who is in no set keeps their message unchanged. The handler reads the shared
 * concurrent sets during AsyncPlayerChatEvent, which can run off the main server thread.
 */
package me.wii.chatcolor.events;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class onChat implements Listener {


    @EventHandler
    public void OnChat(AsyncPlayerChatEvent e){
        Player p = e.getPlayer();
        // These are separate ifs, but onClick keeps each UUID in at most one set, so normally only
        // one code is added. For example, a red player's "hi" becomes the RED code followed by
        // "hi". Only the message text changes.
        if (onClick.black.contains(p.getUniqueId())){
            e.setMessage(ChatColor.BLACK + e.getMessage());
        }
        if (onClick.red.contains(p.getUniqueId())){
            e.setMessage(ChatColor.RED + e.getMessage());
        }
        if (onClick.blue.contains(p.getUniqueId())){
            e.setMessage(ChatColor.BLUE + e.getMessage());
        }
        if (onClick.aqua.contains(p.getUniqueId())){
            e.setMessage(ChatColor.AQUA + e.getMessage());
        }
        if (onClick.pink.contains(p.getUniqueId())){
            e.setMessage(ChatColor.LIGHT_PURPLE + e.getMessage());
        }
        if (onClick.yellow.contains(p.getUniqueId())){
            e.setMessage(ChatColor.YELLOW + e.getMessage());
        }
        if (onClick.green.contains(p.getUniqueId())){
            e.setMessage(ChatColor.DARK_GREEN + e.getMessage());
        }
        if (onClick.gold.contains(p.getUniqueId())){
            e.setMessage(ChatColor.GOLD + e.getMessage());
        }
        if (onClick.white.contains(p.getUniqueId())){
            e.setMessage(ChatColor.WHITE + e.getMessage());
        }
        if (onClick.gray.contains(p.getUniqueId())){
            e.setMessage(ChatColor.DARK_GRAY + e.getMessage());
        }
        if (onClick.purple.contains(p.getUniqueId())){
            e.setMessage(ChatColor.DARK_PURPLE + e.getMessage());
        }

    }
}
