/*
 * Handles the chat color command for players. With no arguments it tells the player which color
 * they have picked. With the argument GUI it fills a shared 27-slot menu with eleven named color
 * items and opens it. The picked color is read from the static UUID sets that onClick keeps, and
 * onClick also handles clicks in this menu. The menu title and each item's display name must stay
 * exactly equal to the strings onClick compares, or clicks stop selecting a color. The reply
 * prefix and the wool switch come from the plugin's config.
 */
package me.wii.chatcolor.commands;

import me.wii.chatcolor.events.onClick;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Color implements CommandExecutor {


    /**
     * Returns false only for a sender that is not a player, such as the console. Every player call
     * returns true, including one whose first argument is not GUI; that call does nothing. The two
     * length tests exclude each other: with no args only the report branch runs, and with one or
     * more args only the GUI branch runs.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player) {
            Player p = (Player) sender;
            // Read on every call, so a changed config value shows up the next time the command is
            // used. The same prefix is put before each reply line.
            String prefix = me.wii.chatcolor.ChatColor.plugin.getConfig().getString("prefix");
            if (args.length == 0){
                // Membership comes from onClick, which adds the player to the chosen list and
                // removes them from each of the others. Each list the player is found in sends its
                // own line.
                if (onClick.white.contains(p.getUniqueId())) {
                    // &f makes the label white and &l makes the color name bold.
                    // translateAlternateColorCodes turns each & followed by a valid code into the
                    // formatting character, so & codes in the config prefix are converted as well.
                    // For example, &5&lPurple gives purple, then bold, then the word.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &lWhite"));
                }
                if (onClick.purple.contains(p.getUniqueId())) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &5&lPurple"));
                }
                if (onClick.gold.contains(p.getUniqueId())) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &6&lGold"));
                }
                if (onClick.green.contains(p.getUniqueId())) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &2&lGreen"));
                }
                if (onClick.yellow.contains(p.getUniqueId())) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &e&lYellow"));
                }
                if (onClick.aqua.contains(p.getUniqueId())) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &b&lAqua"));
                }
                if (onClick.blue.contains(p.getUniqueId())) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &9&lBlue"));
                }
                if (onClick.pink.contains(p.getUniqueId())) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &d&lPink"));
                }
                if (onClick.black.contains(p.getUniqueId())) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &0&lBlack"));
                }
                if (onClick.gray.contains(p.getUniqueId())) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &8&lGray"));
                }
                if (onClick.red.contains(p.getUniqueId())) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &c&lRed"));
                }
                // No color chosen yet: chat stays white
                if (!onClick.red.contains(p.getUniqueId()) &&
                        !onClick.gray.contains(p.getUniqueId()) &&
                        !onClick.black.contains(p.getUniqueId()) &&
                        !onClick.pink.contains(p.getUniqueId()) &&
                        !onClick.aqua.contains(p.getUniqueId()) &&
                        !onClick.yellow.contains(p.getUniqueId()) &&
                        !onClick.green.contains(p.getUniqueId()) &&
                        !onClick.gold.contains(p.getUniqueId()) &&
                        !onClick.purple.contains(p.getUniqueId()) &&
                        !onClick.blue.contains(p.getUniqueId()) &&
                        !onClick.white.contains(p.getUniqueId())) {
                    // This runs exactly when none of the eleven checks above sent a line, so a
                    // player with no entry in any set still gets one reply.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &fYour ChatColor is: &lWhite"));
                }
            }
            // Only the first argument is checked and case is ignored, so "gui" and "Gui" also open
            // the menu. Any further arguments are ignored.
            if (args.length >= 1){
                if (args[0].equalsIgnoreCase("GUI")){
                    inGUI(p);
                }
            }
            return true;
        }

        return false;
    }

    /**
     * One inventory is created when the class loads and is shared by every call and every player;
     * inGUI overwrites slots 0 to 10 each time instead of building a new one. 27 slots make three
     * rows of nine, so the eleven items fill the first row and the first two slots of the second.
     * The title must equal the string onClick.ClickEvent compares, or clicks here are not handled.
     */
    private static Inventory inv = Bukkit.createInventory(null, 27, ChatColor.DARK_PURPLE + "Chat Colors");

    /**
     * Builds twenty-two items on each call: a wool set and an ink sack set with the same display
     * names. The config picks which of the two sets is placed in the menu.
     */
    private void inGUI(Player p){

            // The short is the item's data value, which picks its variant. onClick ignores it and
            // matches only the display name, so each name here, color code included, must equal
            // one that onClick compares.
            ItemStack blacki = new ItemStack(Material.WOOL, 1, (short) 15);
            ItemMeta blackm = blacki.getItemMeta();
            blackm.setDisplayName(ChatColor.BLACK + "Black");
            blacki.setItemMeta(blackm);

            ItemStack redi = new ItemStack(Material.WOOL, 1, (short) 14);
            ItemMeta redm = redi.getItemMeta();
            redm.setDisplayName(ChatColor.RED + "Red");
            redi.setItemMeta(redm);

            ItemStack bluei = new ItemStack(Material.WOOL, 1, (short) 11);
            ItemMeta bluem = bluei.getItemMeta();
            bluem.setDisplayName(ChatColor.BLUE + "Blue");
            bluei.setItemMeta(bluem);

            ItemStack aquai = new ItemStack(Material.WOOL, 1, (short) 9);
            ItemMeta aquam = aquai.getItemMeta();
            aquam.setDisplayName(ChatColor.AQUA + "Aqua");
            aquai.setItemMeta(aquam);

            ItemStack pinki = new ItemStack(Material.WOOL, 1, (short) 2);
            ItemMeta pinkm = pinki.getItemMeta();
            pinkm.setDisplayName(ChatColor.LIGHT_PURPLE + "Pink");
            pinki.setItemMeta(pinkm);

            ItemStack yellowi = new ItemStack(Material.WOOL, 1, (short) 4);
            ItemMeta yellowm = yellowi.getItemMeta();
            yellowm.setDisplayName(ChatColor.YELLOW + "Yellow");
            yellowi.setItemMeta(yellowm);

            // Named Green but colored with DARK_GREEN, the same code onClick matches and onChat
            // prepends for green. Gray likewise uses DARK_GRAY, and Purple uses DARK_PURPLE.
            ItemStack dgreeni = new ItemStack(Material.WOOL, 1, (short) 13);
            ItemMeta dgreenm = dgreeni.getItemMeta();
            dgreenm.setDisplayName(ChatColor.DARK_GREEN + "Green");
            dgreeni.setItemMeta(dgreenm);

            ItemStack goldi = new ItemStack(Material.WOOL, 1, (short) 1);
            ItemMeta goldm = goldi.getItemMeta();
            goldm.setDisplayName(ChatColor.GOLD + "Gold");
            goldi.setItemMeta(goldm);

            ItemStack whitei = new ItemStack(Material.WOOL, 1, (short) 0);
            ItemMeta whitem = whitei.getItemMeta();
            whitem.setDisplayName(ChatColor.WHITE + "White");
            whitei.setItemMeta(whitem);

            ItemStack grayi = new ItemStack(Material.WOOL, 1, (short) 7);
            ItemMeta graym = grayi.getItemMeta();
            graym.setDisplayName(ChatColor.DARK_GRAY + "Gray");
            grayi.setItemMeta(graym);

            ItemStack purplei = new ItemStack(Material.WOOL, 1, (short) 10);
            ItemMeta purplem = purplei.getItemMeta();
            purplem.setDisplayName(ChatColor.DARK_PURPLE + "Purple");
            purplei.setItemMeta(purplem);



            // The ink sack set carries the same eleven display names as the wool set, so a click
            // selects the same color whichever set is shown.
            ItemStack blackd = new ItemStack(Material.INK_SACK, 1, (short) 0);
            ItemMeta blackdi = blackd.getItemMeta();
            blackdi.setDisplayName(ChatColor.BLACK + "Black");
            blackd.setItemMeta(blackdi);

            ItemStack redd = new ItemStack(Material.INK_SACK, 1, (short) 1);
            ItemMeta reddi = redd.getItemMeta();
            reddi.setDisplayName(ChatColor.RED + "Red");
            redd.setItemMeta(reddi);

            ItemStack blued = new ItemStack(Material.INK_SACK, 1, (short) 4);
            ItemMeta bluedi = blued.getItemMeta();
            bluedi.setDisplayName(ChatColor.BLUE + "Blue");
            blued.setItemMeta(bluedi);

            ItemStack aquad = new ItemStack(Material.INK_SACK, 1, (short) 12);
            ItemMeta aquadi = aquad.getItemMeta();
            aquadi.setDisplayName(ChatColor.AQUA + "Aqua");
            aquad.setItemMeta(aquadi);

            ItemStack pinkd = new ItemStack(Material.INK_SACK, 1, (short) 9);
            ItemMeta pinkdi = pinkd.getItemMeta();
            pinkdi.setDisplayName(ChatColor.LIGHT_PURPLE + "Pink");
            pinkd.setItemMeta(pinkdi);

            ItemStack yellowd = new ItemStack(Material.INK_SACK, 1, (short) 11);
            ItemMeta yellowdi = yellowd.getItemMeta();
            yellowdi.setDisplayName(ChatColor.YELLOW + "Yellow");
            yellowd.setItemMeta(yellowdi);

            ItemStack dgreend = new ItemStack(Material.INK_SACK, 1, (short) 2);
            ItemMeta dgreendi = dgreend.getItemMeta();
            dgreendi.setDisplayName(ChatColor.DARK_GREEN + "Green");
            dgreend.setItemMeta(dgreendi);

            ItemStack goldd = new ItemStack(Material.INK_SACK, 1, (short) 14);
            ItemMeta golddi = goldd.getItemMeta();
            golddi.setDisplayName(ChatColor.GOLD + "Gold");
            goldd.setItemMeta(golddi);

            ItemStack whited = new ItemStack(Material.INK_SACK, 1, (short) 15);
            ItemMeta whitedi = whited.getItemMeta();
            whitedi.setDisplayName(ChatColor.WHITE + "White");
            whited.setItemMeta(whitedi);

            ItemStack grayd = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemMeta graydi = grayd.getItemMeta();
            graydi.setDisplayName(ChatColor.DARK_GRAY + "Gray");
            grayd.setItemMeta(graydi);

            ItemStack purpled = new ItemStack(Material.INK_SACK, 1, (short) 5);
            ItemMeta purpledi = purpled.getItemMeta();
            purpledi.setDisplayName(ChatColor.DARK_PURPLE + "Purple");
            purpled.setItemMeta(purpledi);

            // A missing wool key defaults to true, so wool is shown unless the config sets it to
            // false. Both branches write the same slots 0 to 10, so after the setting changes, the
            // next open replaces all eleven items.
            if (me.wii.chatcolor.ChatColor.plugin.getConfig().getBoolean("wool", true)) {
                inv.setItem(0, blacki);
                inv.setItem(1, redi);
                inv.setItem(2, bluei);
                inv.setItem(3, aquai);
                inv.setItem(4, pinki);
                inv.setItem(5, yellowi);
                inv.setItem(6, dgreeni);
                inv.setItem(7, goldi);
                // In the menu Gray comes before Purple and White is last, which differs from the
                // order the items are built in. Slot order only changes the layout, because clicks
                // are matched by name, not by slot.
                inv.setItem(8, grayi);
                inv.setItem(9, purplei);
                inv.setItem(10, whitei);

                // This opens the one shared inventory, so players who have the menu open at the
                // same time are viewing the same instance.
                p.openInventory(inv);
            } else {
                inv.setItem(0, blackd);
                inv.setItem(1, redd);
                inv.setItem(2, blued);
                inv.setItem(3, aquad);
                inv.setItem(4, pinkd);
                inv.setItem(5, yellowd);
                inv.setItem(6, dgreend);
                inv.setItem(7, goldd);
                inv.setItem(8, grayd);
                inv.setItem(9, purpled);
                inv.setItem(10, whited);


                p.openInventory(inv);
            }
    }

}
