/*
 * Fills the inventory held in the static inv field of the Color command class with eleven named
 * items and opens it for one player. Every call builds twenty-two new stacks, a wool stack and an
 * ink sack for each color, then writes lore on them in a fixed order before placing one set. Two
 * config booleans steer the flow: usePermission chooses whether lock lore is written, and wool
 * chooses which set fills slots 0 to 10. The UUID sets read as static fields of onClick decide the
 * USING marker. In the permission branch that marker is written after the lock lore, because
 * setLore replaces the whole list. The method returns nothing and ends by calling openInventory.
 */
package me.wii.chatcolor.utils;

import java.util.Arrays;
import java.util.List;

import me.wii.chatcolor.commands.Color;
import me.wii.chatcolor.events.onClick;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds the chat color picker for one player and opens it. Eleven colors exist twice, as wool and
 * as ink sacks. The "wool" config flag picks which set is shown. Slot n holds the same color in
 * both sets, from 0 black through 10 white. When "usePermission" is on, each shown item's lore
 * says LOCKED or UNLOCKED from the cc.<color> permission. The color whose onClick set holds the
 * player is marked USING.
 */
public class ColorGUI {
    //main inside gui method
    public static void inGUI(Player p) {
        //creating stacks and meta for wool colors
        ItemStack blacki = new ItemStack(Material.WOOL, 1, (short)15);
        // Each stack has its own meta variable, such as blacki with blackm. Every later lore block
        // must pass a meta back to the stack it came from, or the lore lands on the wrong item.
        ItemMeta blackm = blacki.getItemMeta();
        //black
        blackm.setDisplayName(Utils.chat("&0Black"));
        // The lore steps further down reuse this same meta object and write it back again, so the
        // display name set here is kept on every item.
        blacki.setItemMeta(blackm);
        //red
        ItemStack redi = new ItemStack(Material.WOOL, 1, (short)14);
        // Every stack has amount 1, and the short argument picks the shade. The shade and the name
        // color are set separately: pink wool uses data 2 but its name is LIGHT_PURPLE, so
        // changing one does not change the other.
        ItemMeta redm = redi.getItemMeta();
        // Concatenating a ChatColor constant puts its code in front of the text. Black wool's name
        // is the only wool name built through Utils.chat; the other ten wool names use constants
        // like this one.
        redm.setDisplayName(ChatColor.RED + "Red");
        redi.setItemMeta(redm);
        //blue
        ItemStack bluei = new ItemStack(Material.WOOL, 1, (short)11);
        ItemMeta bluem = bluei.getItemMeta();
        bluem.setDisplayName(ChatColor.BLUE + "Blue");
        bluei.setItemMeta(bluem);
        //aqua
        ItemStack aquai = new ItemStack(Material.WOOL, 1, (short)9);
        ItemMeta aquam = aquai.getItemMeta();
        // Aqua is data 9 on wool and 12 on the ink sack further down. Both items are checked
        // against the same cc.aqua node.
        aquam.setDisplayName(ChatColor.AQUA + "Aqua");
        aquai.setItemMeta(aquam);
        //pink
        ItemStack pinki = new ItemStack(Material.WOOL, 1, (short)2);
        ItemMeta pinkm = pinki.getItemMeta();
        pinkm.setDisplayName(ChatColor.LIGHT_PURPLE + "Pink");
        pinki.setItemMeta(pinkm);
        //yellow
        ItemStack yellowi = new ItemStack(Material.WOOL, 1, (short)4);
        ItemMeta yellowm = yellowi.getItemMeta();
        // Yellow wool is data 4. The matching ink sack is data 11 and carries the same YELLOW
        // name.
        yellowm.setDisplayName(ChatColor.YELLOW + "Yellow");
        yellowi.setItemMeta(yellowm);
        //dark green
        ItemStack dgreeni = new ItemStack(Material.WOOL, 1, (short)13);
        ItemMeta dgreenm = dgreeni.getItemMeta();
        // The green item is named in DARK_GREEN and gray in DARK_GRAY, but their permission nodes
        // are plain cc.green and cc.gray.
        dgreenm.setDisplayName(ChatColor.DARK_GREEN + "Green");
        dgreeni.setItemMeta(dgreenm);
        //gold
        ItemStack goldi = new ItemStack(Material.WOOL, 1, (short)1);
        ItemMeta goldm = goldi.getItemMeta();
        // Gold is data 1 here and 14 on the ink sack, the reverse of red, which is 14 on wool and
        // 1 on ink.
        goldm.setDisplayName(ChatColor.GOLD + "Gold");
        goldi.setItemMeta(goldm);
        //white
        ItemStack whitei = new ItemStack(Material.WOOL, 1, (short)0);
        ItemMeta whitem = whitei.getItemMeta();
        // White is built like the rest, but it is the one color whose lock lore is set later
        // without a permission check.
        whitem.setDisplayName(ChatColor.WHITE + "White");
        whitei.setItemMeta(whitem);
        //gray
        ItemStack grayi = new ItemStack(Material.WOOL, 1, (short)7);
        ItemMeta graym = grayi.getItemMeta();
        // Gray is built after white here, but when placed it sits in slot 8, between gold in 7 and
        // purple in 9.
        graym.setDisplayName(ChatColor.DARK_GRAY + "Gray");
        grayi.setItemMeta(graym);
        //purple
        ItemStack purplei = new ItemStack(Material.WOOL, 1, (short)10);
        ItemMeta purplem = purplei.getItemMeta();
        // Purple's name uses DARK_PURPLE and pink's uses LIGHT_PURPLE, so the two differ by color
        // code as well as by text.
        purplem.setDisplayName(ChatColor.DARK_PURPLE + "Purple");
        purplei.setItemMeta(purplem);
        //creating stacks and meta for dye colors
        //black
        ItemStack blackd = new ItemStack(Material.INK_SACK, 1, (short)0);
        // Ink sack data values are not derived from the wool ones: black is 15 on wool but 0 here,
        // and red is 14 against 1. Changing a color's shade means editing both constructors.
        ItemMeta blackdi = blackd.getItemMeta();
        // The black ink sack's name uses ChatColor.BLACK directly, not Utils.chat as black wool
        // does. A change to the black label has to be made in both places.
        blackdi.setDisplayName(ChatColor.BLACK + "Black");
        blackd.setItemMeta(blackdi);
        //red
        ItemStack redd = new ItemStack(Material.INK_SACK, 1, (short)1);
        ItemMeta reddi = redd.getItemMeta();
        // The ink sack names repeat the wool names one for one, so the player sees the same eleven
        // labels whichever set is shown.
        reddi.setDisplayName(ChatColor.RED + "Red");
        redd.setItemMeta(reddi);
        //blue
        ItemStack blued = new ItemStack(Material.INK_SACK, 1, (short)4);
        ItemMeta bluedi = blued.getItemMeta();
        bluedi.setDisplayName(ChatColor.BLUE + "Blue");
        blued.setItemMeta(bluedi);
        //aqua
        ItemStack aquad = new ItemStack(Material.INK_SACK, 1, (short)12);
        ItemMeta aquadi = aquad.getItemMeta();
        aquadi.setDisplayName(ChatColor.AQUA + "Aqua");
        aquad.setItemMeta(aquadi);
        //pink
        ItemStack pinkd = new ItemStack(Material.INK_SACK, 1, (short)9);
        ItemMeta pinkdi = pinkd.getItemMeta();
        pinkdi.setDisplayName(ChatColor.LIGHT_PURPLE + "Pink");
        pinkd.setItemMeta(pinkdi);
        //yellow
        ItemStack yellowd = new ItemStack(Material.INK_SACK, 1, (short)11);
        ItemMeta yellowdi = yellowd.getItemMeta();
        yellowdi.setDisplayName(ChatColor.YELLOW + "Yellow");
        yellowd.setItemMeta(yellowdi);
        //green
        ItemStack dgreend = new ItemStack(Material.INK_SACK, 1, (short)2);
        ItemMeta dgreendi = dgreend.getItemMeta();
        // Green ink sack is data 2, against 13 on green wool.
        dgreendi.setDisplayName(ChatColor.DARK_GREEN + "Green");
        dgreend.setItemMeta(dgreendi);
        //gold
        ItemStack goldd = new ItemStack(Material.INK_SACK, 1, (short)14);
        ItemMeta golddi = goldd.getItemMeta();
        golddi.setDisplayName(ChatColor.GOLD + "Gold");
        goldd.setItemMeta(golddi);
        //white
        ItemStack whited = new ItemStack(Material.INK_SACK, 1, (short)15);
        ItemMeta whitedi = whited.getItemMeta();
        // White ink sack is data 15, while white wool is data 0.
        whitedi.setDisplayName(ChatColor.WHITE + "White");
        whited.setItemMeta(whitedi);
        //gray
        ItemStack grayd = new ItemStack(Material.INK_SACK, 1, (short)8);
        ItemMeta graydi = grayd.getItemMeta();
        // Gray ink sack is data 8, one above gray wool's 7.
        graydi.setDisplayName(ChatColor.DARK_GRAY + "Gray");
        grayd.setItemMeta(graydi);
        //purple
        ItemStack purpled = new ItemStack(Material.INK_SACK, 1, (short)5);
        ItemMeta purpledi = purpled.getItemMeta();
        // All eleven ink sacks are built on every call, even when the wool set will be shown,
        // because the USING blocks below write lore to both sets.
        purpledi.setDisplayName(ChatColor.DARK_PURPLE + "Purple");
        purpled.setItemMeta(purpledi);
        //to check config and to check differant things
        if(me.wii.chatcolor.ChatColor.plugin.getConfig().getBoolean("usePermission", true)) {
            // Only the set that will be placed in the inventory gets LOCKED/UNLOCKED lore: wool
            // items here, ink sacks in the else branch.
            if(me.wii.chatcolor.ChatColor.plugin.getConfig().getBoolean("wool", true)) {
                //black
                if(p.hasPermission("cc.black") == false) {
                    // Reached only when usePermission is true or missing from the config, since
                    // getBoolean returns the given default of true for a missing key. The wool
                    // flag is read the same way, so an empty config shows the wool set with lock
                    // lore. Arrays.asList gives a one-element list, and setLore replaces any lore
                    // the meta already held.
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    blackm.setLore(l);
                    // The setItemMeta call is what puts the new lore on the stack. Without it the
                    // edit stays on the meta object and the item shows no lore.
                    blacki.setItemMeta(blackm);
                }
                // The two checks are opposite conditions on the same node, so for a given
                // hasPermission answer exactly one block runs. Example: a player with cc.black but
                // not cc.red ends with UNLOCKED on black and LOCKED on red.
                if(p.hasPermission("cc.black")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    blackm.setLore(l);
                    blacki.setItemMeta(blackm);
                }
                //red
                if(p.hasPermission("cc.red") == false) {
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    redm.setLore(l);
                    redi.setItemMeta(redm);
                }
                if(p.hasPermission("cc.red")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    redm.setLore(l);
                    redi.setItemMeta(redm);
                }
                //blue
                if(p.hasPermission("cc.blue") == false) {
                    // Each color repeats the same two-block pattern with its own node. A new color
                    // needs both blocks here and both blocks in the ink sack branch.
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    bluem.setLore(l);
                    bluei.setItemMeta(bluem);
                }
                if(p.hasPermission("cc.blue")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    bluem.setLore(l);
                    bluei.setItemMeta(bluem);
                }
                //aqua
                if(p.hasPermission("cc.aqua") == false) {
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    aquam.setLore(l);
                    aquai.setItemMeta(aquam);
                }
                if(p.hasPermission("cc.aqua")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    aquam.setLore(l);
                    aquai.setItemMeta(aquam);
                }
                //pink
                if(p.hasPermission("cc.pink") == false) {
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    pinkm.setLore(l);
                    pinki.setItemMeta(pinkm);
                }
                if(p.hasPermission("cc.pink")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    pinkm.setLore(l);
                    pinki.setItemMeta(pinkm);
                }
                //yellow
                if(p.hasPermission("cc.yellow") == false) {
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    yellowm.setLore(l);
                    yellowi.setItemMeta(yellowm);
                }
                if(p.hasPermission("cc.yellow")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    yellowm.setLore(l);
                    yellowi.setItemMeta(yellowm);
                }
                //green
                if(p.hasPermission("cc.green") == false) {
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    dgreenm.setLore(l);
                    dgreeni.setItemMeta(dgreenm);
                }
                if(p.hasPermission("cc.green")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    dgreenm.setLore(l);
                    dgreeni.setItemMeta(dgreenm);
                }
                //gold
                if(p.hasPermission("cc.gold") == false) {
                    // Apart from the variables, the node text is the only thing that differs from
                    // one color's pair of blocks to the next.
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    goldm.setLore(l);
                    goldi.setItemMeta(goldm);
                }
                if(p.hasPermission("cc.gold")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    goldm.setLore(l);
                    goldi.setItemMeta(goldm);
                }
                //purple
                if(p.hasPermission("cc.purple") == false) {
                    // Purple's checks run before gray's, while gray comes first in the slots. The
                    // order of these pairs has no effect, because each pair writes only its own
                    // item.
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    purplem.setLore(l);
                    purplei.setItemMeta(purplem);
                }
                if(p.hasPermission("cc.purple")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    purplem.setLore(l);
                    purplei.setItemMeta(purplem);
                }
                //gray
                if(p.hasPermission("cc.gray") == false) {
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    graym.setLore(l);
                    grayi.setItemMeta(graym);
                }
                if(p.hasPermission("cc.gray")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    graym.setLore(l);
                    grayi.setItemMeta(graym);
                }
                //white, no perm for white so its always unlocked
                List<String> w1 = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                // White has no permission node, so its item reads UNLOCKED for every player.
                whitem.setLore(w1);
                whitei.setItemMeta(whitem);
                //to check what color each play has
                //white
                if(onClick.white.contains(p.getUniqueId())) {
                    // The USING markers must run after the lock lore. They replace the whole lore
                    // with two lines (green UNLOCKED, white USING), so running them first would
                    // leave only LOCKED or UNLOCKED. Membership is looked up by the player's UUID
                    // in the sets held by onClick. A player found in a set is shown UNLOCKED for
                    // that color whatever their cc.<color> permission says.
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    // Both the ink sack and the wool copy get the same list, so the marker matches
                    // whichever set is placed. In this branch the wool copies are the ones put
                    // into slots.
                    whitedi.setLore(l);
                    whited.setItemMeta(whitedi);
                    whitem.setLore(l);
                    whitei.setItemMeta(whitem);
                }
                //gray
                if(onClick.gray.contains(p.getUniqueId())) {
                    // The USING checks run white, gray, black and onward, not in slot order. Each
                    // touches only its own color's two items, so reordering them gives the same
                    // menu.
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    graydi.setLore(l);
                    grayd.setItemMeta(graydi);
                    graym.setLore(l);
                    grayi.setItemMeta(graym);
                }
                //black
                if(onClick.black.contains(p.getUniqueId())) {
                    // These are independent ifs, not else-ifs. A UUID found in both the black and
                    // the red set marks both items USING.
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    blackdi.setLore(l);
                    blackd.setItemMeta(blackdi);
                    blackm.setLore(l);
                    blacki.setItemMeta(blackm);
                }
                //red
                if(onClick.red.contains(p.getUniqueId())) {
                    // One new list is shared by the two metas in each block, so both items carry
                    // the same two lines.
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    reddi.setLore(l);
                    redd.setItemMeta(reddi);
                    redm.setLore(l);
                    redi.setItemMeta(redm);
                }
                //purple
                if(onClick.purple.contains(p.getUniqueId())) {
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    purpledi.setLore(l);
                    purpled.setItemMeta(purpledi);
                    purplem.setLore(l);
                    purplei.setItemMeta(purplem);
                }
                //green
                if(onClick.green.contains(p.getUniqueId())) {
                    // The onClick.green set is tied to the stacks named in DARK_GREEN, which go
                    // into slot 6.
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    dgreendi.setLore(l);
                    dgreend.setItemMeta(dgreendi);
                    dgreenm.setLore(l);
                    dgreeni.setItemMeta(dgreenm);
                }
                //gold
                if(onClick.gold.contains(p.getUniqueId())) {
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    golddi.setLore(l);
                    goldd.setItemMeta(golddi);
                    goldm.setLore(l);
                    goldi.setItemMeta(goldm);
                }
                //aqua
                if(onClick.aqua.contains(p.getUniqueId())) {
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    aquadi.setLore(l);
                    aquad.setItemMeta(aquadi);
                    aquam.setLore(l);
                    aquai.setItemMeta(aquam);
                }
                //yellow
                if(onClick.yellow.contains(p.getUniqueId())) {
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    yellowdi.setLore(l);
                    yellowd.setItemMeta(yellowdi);
                    yellowm.setLore(l);
                    yellowi.setItemMeta(yellowm);
                }
                //pink
                if(onClick.pink.contains(p.getUniqueId())) {
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    pinkdi.setLore(l);
                    pinkd.setItemMeta(pinkdi);
                    pinkm.setLore(l);
                    pinki.setItemMeta(pinkm);
                }
                //blue
                if(onClick.blue.contains(p.getUniqueId())) {
                    // Blue is the last check. After it the lore on every wool item is final, and
                    // the placing step below only puts the stacks into slots.
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    bluedi.setLore(l);
                    blued.setItemMeta(bluedi);
                    bluem.setLore(l);
                    bluei.setItemMeta(bluem);
                }
            } else {
                //dyes, basiclly what i did above just for dyes
                if(p.hasPermission("cc.black") == false) {
                    // Same lock lore as the wool branch, applied to the ink sacks because they are
                    // what is shown when "wool" is false.
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    blackdi.setLore(l);
                    blackd.setItemMeta(blackdi);
                }
                // The ink sack blocks use the same nodes as the wool blocks. Renaming a node means
                // editing it in both branches, or the two menus will show different lock states.
                if(p.hasPermission("cc.black")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    blackdi.setLore(l);
                    blackd.setItemMeta(blackdi);
                }
                //red
                if(p.hasPermission("cc.red") == false) {
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    reddi.setLore(l);
                    redd.setItemMeta(reddi);
                }
                if(p.hasPermission("cc.red")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    reddi.setLore(l);
                    redd.setItemMeta(reddi);
                }
                //blue
                if(p.hasPermission("cc.blue") == false) {
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    bluedi.setLore(l);
                    blued.setItemMeta(bluedi);
                }
                if(p.hasPermission("cc.blue")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    bluedi.setLore(l);
                    blued.setItemMeta(bluedi);
                }
                //aqua
                if(p.hasPermission("cc.aqua") == false) {
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    aquadi.setLore(l);
                    aquad.setItemMeta(aquadi);
                }
                if(p.hasPermission("cc.aqua")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    aquadi.setLore(l);
                    aquad.setItemMeta(aquadi);
                }
                //pink
                if(p.hasPermission("cc.pink") == false) {
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    pinkdi.setLore(l);
                    pinkd.setItemMeta(pinkdi);
                }
                if(p.hasPermission("cc.pink")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    pinkdi.setLore(l);
                    pinkd.setItemMeta(pinkdi);
                }
                //yellow
                if(p.hasPermission("cc.yellow") == false) {
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    yellowdi.setLore(l);
                    yellowd.setItemMeta(yellowdi);
                }
                if(p.hasPermission("cc.yellow")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    yellowdi.setLore(l);
                    yellowd.setItemMeta(yellowdi);
                }
                //green
                if(p.hasPermission("cc.green") == false) {
                    // The green ink sack is checked against cc.green, the same node as green wool.
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    dgreendi.setLore(l);
                    dgreend.setItemMeta(dgreendi);
                }
                if(p.hasPermission("cc.green")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    dgreendi.setLore(l);
                    dgreend.setItemMeta(dgreendi);
                }
                //gold
                if(p.hasPermission("cc.gold") == false) {
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    golddi.setLore(l);
                    goldd.setItemMeta(golddi);
                }
                if(p.hasPermission("cc.gold")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    golddi.setLore(l);
                    goldd.setItemMeta(golddi);
                }
                //purple
                if(p.hasPermission("cc.purple") == false) {
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    purpledi.setLore(l);
                    purpled.setItemMeta(purpledi);
                }
                if(p.hasPermission("cc.purple")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    purpledi.setLore(l);
                    purpled.setItemMeta(purpledi);
                }
                //gray
                if(p.hasPermission("cc.gray") == false) {
                    List<String> l = Arrays.asList(Utils.chat("&4&lLOCKED"));
                    graydi.setLore(l);
                    grayd.setItemMeta(graydi);
                }
                if(p.hasPermission("cc.gray")) {
                    List<String> l = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                    graydi.setLore(l);
                    grayd.setItemMeta(graydi);
                }
                //white
                List<String> w1 = Arrays.asList(Utils.chat("&a&lUNLOCKED"));
                // White dye is always UNLOCKED, matching the white wool item.
                whitedi.setLore(w1);
                // This w1 is declared inside this branch, separate from the w1 in the wool branch,
                // and here it goes only to the white ink sack.
                whited.setItemMeta(whitedi);
                //to check what color each play has
                //white
                if(onClick.white.contains(p.getUniqueId())) {
                    // As in the wool branch, USING replaces the lock lore, so these checks must
                    // stay after it.
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    whitedi.setLore(l);
                    whited.setItemMeta(whitedi);
                    whitem.setLore(l);
                    whitei.setItemMeta(whitem);
                }
                //gray
                if(onClick.gray.contains(p.getUniqueId())) {
                    // From here the blocks match the wool branch line for line. When wool is
                    // false, the ink sack copies are the ones placed in slots.
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    graydi.setLore(l);
                    grayd.setItemMeta(graydi);
                    graym.setLore(l);
                    grayi.setItemMeta(graym);
                }
                //black
                if(onClick.black.contains(p.getUniqueId())) {
                    // Example: a player whose UUID is only in the black set ends with the black
                    // ink sack reading UNLOCKED then USING. Every other ink sack keeps its single
                    // LOCKED or UNLOCKED line from above.
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    blackdi.setLore(l);
                    blackd.setItemMeta(blackdi);
                    blackm.setLore(l);
                    blacki.setItemMeta(blackm);
                }
                //red
                if(onClick.red.contains(p.getUniqueId())) {
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    reddi.setLore(l);
                    redd.setItemMeta(reddi);
                    redm.setLore(l);
                    redi.setItemMeta(redm);
                }
                //purple
                if(onClick.purple.contains(p.getUniqueId())) {
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    purpledi.setLore(l);
                    purpled.setItemMeta(purpledi);
                    purplem.setLore(l);
                    purplei.setItemMeta(purplem);
                }
                //green
                if(onClick.green.contains(p.getUniqueId())) {
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    dgreendi.setLore(l);
                    dgreend.setItemMeta(dgreendi);
                    dgreenm.setLore(l);
                    dgreeni.setItemMeta(dgreenm);
                }
                //gold
                if(onClick.gold.contains(p.getUniqueId())) {
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    golddi.setLore(l);
                    goldd.setItemMeta(golddi);
                    goldm.setLore(l);
                    goldi.setItemMeta(goldm);
                }
                //aqua
                if(onClick.aqua.contains(p.getUniqueId())) {
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    aquadi.setLore(l);
                    aquad.setItemMeta(aquadi);
                    aquam.setLore(l);
                    aquai.setItemMeta(aquam);
                }
                //yellow
                if(onClick.yellow.contains(p.getUniqueId())) {
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    yellowdi.setLore(l);
                    yellowd.setItemMeta(yellowdi);
                    yellowm.setLore(l);
                    yellowi.setItemMeta(yellowm);
                }
                //pink
                if(onClick.pink.contains(p.getUniqueId())) {
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    pinkdi.setLore(l);
                    pinkd.setItemMeta(pinkdi);
                    pinkm.setLore(l);
                    pinki.setItemMeta(pinkm);
                }
                //blue
                if(onClick.blue.contains(p.getUniqueId())) {
                    // After blue, every ink sack's lore is final for this call.
                    List<String> l = Arrays.asList(ChatColor.GREEN + "UNLOCKED", ChatColor.WHITE + "USING");
                    bluedi.setLore(l);
                    blued.setItemMeta(bluedi);
                    bluem.setLore(l);
                    bluei.setItemMeta(bluem);
                }
            }
            //opens inventory
            if(me.wii.chatcolor.ChatColor.plugin.getConfig().getBoolean("wool", true)) {
                //adds the items to the wool menu
                Color.inv.setItem(0, blacki);
                // Slots 0 to 10 are rewritten on every call, so no lore from an earlier call
                // survives in them. Color.inv must have at least 11 slots, because setItem fails
                // for an index past the inventory size.
                Color.inv.setItem(1, redi);
                // Slot indexes follow the order written here, not the order the stacks were built
                // in. Gray goes into 8 and purple into 9, although purple was created first.
                Color.inv.setItem(2, bluei);
                Color.inv.setItem(3, aquai);
                Color.inv.setItem(4, pinki);
                Color.inv.setItem(5, yellowi);
                Color.inv.setItem(6, dgreeni);
                Color.inv.setItem(7, goldi);
                Color.inv.setItem(8, grayi);
                Color.inv.setItem(9, purplei);
                Color.inv.setItem(10, whitei);
                // The inventory is opened only after all eleven slots are written, so the player
                // sees the filled menu from the start.
                p.openInventory(Color.inv);
            } else {
                //adds items to dye menu
                Color.inv.setItem(0, blackd);
                // The dye menu keeps the wool menu's slot order, so a slot index maps to the same
                // color whichever set is shown.
                Color.inv.setItem(1, redd);
                // Index for index this matches the wool placement. For example, slot 8 holds the
                // gray ink sack of data 8, as it would hold gray wool of data 7.
                Color.inv.setItem(2, blued);
                Color.inv.setItem(3, aquad);
                Color.inv.setItem(4, pinkd);
                Color.inv.setItem(5, yellowd);
                Color.inv.setItem(6, dgreend);
                Color.inv.setItem(7, goldd);
                Color.inv.setItem(8, grayd);
                Color.inv.setItem(9, purpled);
                Color.inv.setItem(10, whited);
                // This is the same open call as in the wool branch, on the same Color.inv object.
                p.openInventory(Color.inv);
            }
        } else {
            //no permission checks, only marks the color the player is using
            if(onClick.white.contains(p.getUniqueId())) {
                // With permissions off there is no lock state. An item has either no lore or the
                // single line USING, and the same list is given to both the dye and the wool meta.
                List<String> l = Arrays.asList(ChatColor.WHITE + "USING");
                whitedi.setLore(l);
                whitem.setLore(l);
                // Here the wool meta is written back before the ink sack one, unlike the later
                // blocks. Each pair is independent, so the order does not change the result.
                whitei.setItemMeta(whitem);
                whited.setItemMeta(whitedi);

            }
            //gray
            if(onClick.gray.contains(p.getUniqueId())) {
                // A UUID found in none of the sets leaves every item with no lore at all, because
                // the stacks were made new on this call and nothing else in this branch sets lore.
                List<String> l = Arrays.asList(ChatColor.WHITE + "USING");
                graydi.setLore(l);
                grayd.setItemMeta(graydi);
                graym.setLore(l);
                grayi.setItemMeta(graym);
            }
            //black
            if(onClick.black.contains(p.getUniqueId())) {
                // With permissions off the marker is a single white USING line, with no UNLOCKED
                // line above it.
                List<String> l = Arrays.asList(ChatColor.WHITE + "USING");
                blackdi.setLore(l);
                blackd.setItemMeta(blackdi);
                blackm.setLore(l);
                blacki.setItemMeta(blackm);
            }
            //red
            if(onClick.red.contains(p.getUniqueId())) {
                List<String> l = Arrays.asList(ChatColor.WHITE + "USING");
                reddi.setLore(l);
                redd.setItemMeta(reddi);
                redm.setLore(l);
                redi.setItemMeta(redm);
            }
            //purple
            if(onClick.purple.contains(p.getUniqueId())) {
                List<String> l = Arrays.asList(ChatColor.WHITE + "USING");
                purpledi.setLore(l);
                purpled.setItemMeta(purpledi);
                purplem.setLore(l);
                purplei.setItemMeta(purplem);
            }
            //green
            if(onClick.green.contains(p.getUniqueId())) {
                List<String> l = Arrays.asList(ChatColor.WHITE + "USING");
                dgreendi.setLore(l);
                dgreend.setItemMeta(dgreendi);
                dgreenm.setLore(l);
                dgreeni.setItemMeta(dgreenm);
            }
            //gold
            if(onClick.gold.contains(p.getUniqueId())) {
                List<String> l = Arrays.asList(ChatColor.WHITE + "USING");
                golddi.setLore(l);
                goldd.setItemMeta(golddi);
                goldm.setLore(l);
                goldi.setItemMeta(goldm);
            }
            //aqua
            if(onClick.aqua.contains(p.getUniqueId())) {
                List<String> l = Arrays.asList(ChatColor.WHITE + "USING");
                aquadi.setLore(l);
                aquad.setItemMeta(aquadi);
                aquam.setLore(l);
                aquai.setItemMeta(aquam);
            }
            //yellow
            if(onClick.yellow.contains(p.getUniqueId())) {
                List<String> l = Arrays.asList(ChatColor.WHITE + "USING");
                yellowdi.setLore(l);
                yellowd.setItemMeta(yellowdi);
                yellowm.setLore(l);
                yellowi.setItemMeta(yellowm);
            }
            //pink
            if(onClick.pink.contains(p.getUniqueId())) {
                List<String> l = Arrays.asList(ChatColor.WHITE + "USING");
                pinkdi.setLore(l);
                pinkd.setItemMeta(pinkdi);
                pinkm.setLore(l);
                pinki.setItemMeta(pinkm);
            }
            //blue
            if(onClick.blue.contains(p.getUniqueId())) {
                List<String> l = Arrays.asList(ChatColor.WHITE + "USING");
                bluedi.setLore(l);
                blued.setItemMeta(bluedi);
                bluem.setLore(l);
                bluei.setItemMeta(bluem);
            }
            //adds the items to the wool menu
            Color.inv.setItem(0, blacki);
            // In this branch the wool items are placed and the inventory is opened first, before
            // the wool flag is read.
            Color.inv.setItem(1, redi);
            Color.inv.setItem(2, bluei);
            Color.inv.setItem(3, aquai);
            Color.inv.setItem(4, pinki);
            Color.inv.setItem(5, yellowi);
            Color.inv.setItem(6, dgreeni);
            Color.inv.setItem(7, goldi);
            Color.inv.setItem(8, grayi);
            Color.inv.setItem(9, purplei);
            Color.inv.setItem(10, whitei);
            p.openInventory(Color.inv);
            // The wool flag read here decides which set is in slots 0 to 10 when the method
            // returns. With true the wool stacks are written to the same slots again; with false
            // the ink sacks take those slots.
            if(me.wii.chatcolor.ChatColor.plugin.getConfig().getBoolean("wool", true)) {
                //adds the items to the wool menu
                Color.inv.setItem(0, blacki);
                Color.inv.setItem(1, redi);
                Color.inv.setItem(2, bluei);
                Color.inv.setItem(3, aquai);
                Color.inv.setItem(4, pinki);
                Color.inv.setItem(5, yellowi);
                Color.inv.setItem(6, dgreeni);
                Color.inv.setItem(7, goldi);
                Color.inv.setItem(8, grayi);
                Color.inv.setItem(9, purplei);
                Color.inv.setItem(10, whitei);
                p.openInventory(Color.inv);
            } else {
                //adds items to dye menu
                Color.inv.setItem(0, blackd);
                // The ink sacks overwrite the wool items placed above in the same slots, and
                // openInventory is called once more with the same inventory.
                Color.inv.setItem(1, redd);
                Color.inv.setItem(2, blued);
                Color.inv.setItem(3, aquad);
                Color.inv.setItem(4, pinkd);
                Color.inv.setItem(5, yellowd);
                Color.inv.setItem(6, dgreend);
                Color.inv.setItem(7, goldd);
                Color.inv.setItem(8, grayd);
                Color.inv.setItem(9, purpled);
                Color.inv.setItem(10, whited);
                p.openInventory(Color.inv);
            }
        }
    }
}
