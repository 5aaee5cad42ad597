/*
 * Drives the plug-in end to end through ConsoleServer and asserts on the exact printed lines,
 * colour codes included. start() can rewrite config keys, then loads and enables the plug-in.
 * run() feeds console lines such as join, cmd, click and chat, and returns only what was printed
 * since the previous call. Every test calls start() first, because run() and server.player() use
 * the server it creates.
 */
package me.wii.chatcolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.wii.chatcolor.commands.Color;
import me.wii.chatcolor.events.onClick;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/**
 * Each test starts the plug-in in the stand-in server from its plugin.yml, as the README's start
 * does, and reads what the players were sent. The colour lists are static, so each test uses
 * players of its own.
 */
class ChatColorTest {

    /**
     * Every plug-in message expected below starts with this text, already in section-sign form.
     * startKeepsAndReadsAnEditedConfig shows that it comes from the prefix key, followed by one
     * added space.
     */
    private static final String PREFIX = "§7[§cChat§bColor§7] ";

    /**
     * JUnit gives each test a fresh folder, so saveDefaultConfig finds no config.yml unless start
     * wrote one. ConsoleServer puts the data folder at plugins/<plugin.yml name>, which configFile
     * expects to be ChatColor.
     */
    @TempDir
    File plugins;

    /**
     * Collects both the players' messages and the log lines. run() empties it after each batch, so
     * each assertion sees only its own lines.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private ConsoleServer server;

    /**
     * Starts the server and returns what it printed; each setting given replaces that key's line in
     * the default config.yml first.
     */
    private List<String> start(String... settings) throws Exception {
        // With no settings, no config.yml is written, and the plug-in's saveDefaultConfig copies
        // the default itself.
        if (settings.length > 0) {
            String config = defaultConfig();
            for (String setting : settings) {
                // Replaces the whole line that begins with the key before the first colon;
                // multiline mode makes ^ and $ match at line ends. For example, "wool: false"
                // replaces the line that starts with "wool:". A key absent from the default leaves
                // the text unchanged.
                config = config.replaceAll("(?m)^" + setting.split(":")[0] + ":.*$", setting);
            }
            // Written before the server starts, so saveDefaultConfig sees an existing file and
            // keeps it.
            Files.createDirectories(configFile().getParent());
            Files.writeString(configFile(), config);
        }
        // An autoflushing UTF-8 stream, so the section signs survive the trip through the byte
        // buffer that run() decodes with the same charset.
        server = new ConsoleServer(plugins, new PrintStream(printed, true, StandardCharsets.UTF_8));
        // Loads from the test's own class loader, where plugin.yml, config.yml and the plug-in
        // classes are on the class path; no jar is needed.
        server.load(getClass().getClassLoader());
        // Returns what enabling printed, which is the log line, and empties the buffer.
        return run();
    }

    /** Runs console lines and returns what was printed since the last call. */
    private List<String> run(String... lines) {
        // ConsoleServer.run catches errors and prints them as "error:" lines. A bad line therefore
        // shows up as an unexpected line in the returned list, not as a thrown exception.
        for (String line : lines) {
            server.run(line);
        }
        // Split without line terminators, so each element is one println from the server.
        List<String> out = printed.toString(StandardCharsets.UTF_8).lines().toList();
        printed.reset();
        return out;
    }

    private String defaultConfig() throws IOException {
        // Reads the same resource that saveDefaultConfig copies, so the first test can compare the
        // written file with it exactly.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private Path configFile() {
        return plugins.toPath().resolve("ChatColor/config.yml");
    }

    /**
     * The expected reply to the bare color command. For example, status("Sam", "§lWhite") gives
     * "[Sam] §7[§cChat§bColor§7] §fYour ChatColor is: §lWhite". With joinMessage on, the same line
     * is sent on join.
     */
    private static String status(String player, String colour) {
        return "[" + player + "] " + PREFIX + "§fYour ChatColor is: " + colour;
    }

    @Test
    void startWritesTheDefaultConfigRegistersColorWithItsAliasesAndLogsTheVersion() throws Exception {
        // Enabling prints only the logger line, which ConsoleServer's logger prefixes with the
        // plugin.yml name in brackets.
        assertEquals(List.of("[ChatColor] ChatColor 1.0.2 enabled - https://www.spigotmc.org/resources/chatcolors.75909/"), start());
        assertEquals(defaultConfig(), Files.readString(configFile()));
        run("join Sam");
        // color and its aliases reach the same executor, because load maps every alias to the one
        // PluginCommand.
        for (String label : List.of("color", "cc", "chatcolor")) {
            assertEquals(List.of(status("Sam", "§lWhite")), run("cmd Sam " + label));
        }
    }

    @Test
    void startKeepsAndReadsAnEditedConfig() throws Exception {
        start("prefix: '&aEdited'");
        assertTrue(Files.readString(configFile()).contains("prefix: '&aEdited'"));
        // The edited prefix shows with &a turned into §a and one space before the text.
        assertEquals(List.of("[Ed] §aEdited §fYour ChatColor is: §lWhite"), run("join Ed"));
    }

    @Test
    void joinPutsANewPlayerInWhiteAndAReturningPlayerKeepsTheirColour() throws Exception {
        start();
        // The words after the name are the player's permissions. Jo holds cc.red but has picked
        // nothing yet, so the join still reports White.
        assertEquals(List.of(status("Jo", "§lWhite")), run("join Jo cc.red"));
        run("cmd Jo color gui", "click Jo 1");
        // Rejoining creates a new player object, but its UUID depends only on the name. The static
        // lists therefore still place Jo in Red.
        assertEquals(List.of(status("Jo", "§c§lRed")), run("join Jo cc.red"));
    }

    @Test
    void joinMessageFalseSendsNothingOnJoin() throws Exception {
        start("joinMessage: false");
        // With joinMessage false the join prints nothing, yet the bare command below still
        // answers.
        assertEquals(List.of(), run("join Quiet"));
        assertEquals(List.of(status("Quiet", "§lWhite")), run("cmd Quiet color"));
    }

    @Test
    void statusSendsALinePerListAndWhiteForAPlayerInNone() throws Exception {
        start();
        // St picks Gold from slot 7 and then rejoins, so the status below reflects the pick, not
        // the join.
        run("join St cc.gold", "cmd St color gui", "click St 7", "join St cc.gold");
        assertEquals(List.of(status("St", "§6§lGold")), run("cmd St color"));
        // Removing St's UUID from both static lists leaves St in none of them, and the command
        // then falls back to White.
        onClick.white.remove(server.player("St").getUniqueId());
        onClick.gold.remove(server.player("St").getUniqueId());
        assertEquals(List.of(status("St", "§lWhite")), run("cmd St color"));
    }

    @Test
    void menuShowsWoolLockedOrUnlockedByPermissionAndTheColourInUse() throws Exception {
        start();
        run("join Mo cc.red");
        // Mo holds only cc.red, so only Red and White are unlocked; White needs no permission and
        // is marked as in use. The mixed-case gUi shows that the subcommand is matched ignoring
        // case. Each line reads slot: material:damage name [lore].
        assertEquals(List.of(
                "[Mo] opens §5Chat Colors (27 slots)",
                "[Mo]   0: WOOL:15 §0Black [§4§lLOCKED]",
                "[Mo]   1: WOOL:14 §cRed [§a§lUNLOCKED]",
                "[Mo]   2: WOOL:11 §9Blue [§4§lLOCKED]",
                "[Mo]   3: WOOL:9 §bAqua [§4§lLOCKED]",
                "[Mo]   4: WOOL:2 §dPink [§4§lLOCKED]",
                "[Mo]   5: WOOL:4 §eYellow [§4§lLOCKED]",
                "[Mo]   6: WOOL:13 §2Green [§4§lLOCKED]",
                "[Mo]   7: WOOL:1 §6Gold [§4§lLOCKED]",
                "[Mo]   8: WOOL:7 §8Gray [§4§lLOCKED]",
                "[Mo]   9: WOOL:10 §5Purple [§4§lLOCKED]",
                "[Mo]   10: WOOL:0 §fWhite [§aUNLOCKED, §fUSING]"), run("cmd Mo color gUi"));
    }

    @Test
    void woolFalseGivesInkSacks() throws Exception {
        start("wool: false");
        run("join Ink cc.blue");
        // wool false switches every item to INK_SACK with its own damage value. Names, slots and
        // lore stay as they are with wool.
        assertEquals(List.of(
                "[Ink] opens §5Chat Colors (27 slots)",
                "[Ink]   0: INK_SACK:0 §0Black [§4§lLOCKED]",
                "[Ink]   1: INK_SACK:1 §cRed [§4§lLOCKED]",
                "[Ink]   2: INK_SACK:4 §9Blue [§a§lUNLOCKED]",
                "[Ink]   3: INK_SACK:12 §bAqua [§4§lLOCKED]",
                "[Ink]   4: INK_SACK:9 §dPink [§4§lLOCKED]",
                "[Ink]   5: INK_SACK:11 §eYellow [§4§lLOCKED]",
                "[Ink]   6: INK_SACK:2 §2Green [§4§lLOCKED]",
                "[Ink]   7: INK_SACK:14 §6Gold [§4§lLOCKED]",
                "[Ink]   8: INK_SACK:8 §8Gray [§4§lLOCKED]",
                "[Ink]   9: INK_SACK:5 §5Purple [§4§lLOCKED]",
                "[Ink]   10: INK_SACK:15 §fWhite [§aUNLOCKED, §fUSING]"), run("cmd Ink color gui"));
    }

    @Test
    void usePermissionFalseGivesNoLockLoreAndLetsAnyColourBePicked() throws Exception {
        start("usePermission: false");
        run("join Free");
        List<String> menu = run("cmd Free color gui");
        // The line has no brackets at all, so the lore is absent rather than empty. Only the USING
        // line for White keeps any lore.
        assertEquals("[Free]   0: WOOL:15 §0Black", menu.get(1));
        assertEquals("[Free]   10: WOOL:0 §fWhite [§fUSING]", menu.get(11));
        assertTrue(menu.stream().noneMatch(line -> line.contains("LOCKED")));
        // Free holds no permissions yet can pick Black. The lines come in order: the message and
        // close from the handler, then the cancel that ConsoleServer reports after the handler
        // returns.
        assertEquals(List.of("[Free] " + PREFIX + "§fYour ChatColor is now §0Black", "[Free] closes the inventory", "[Free] click cancelled"),
                run("click Free 0"));
    }

    @Test
    void helpSendsTheHelpBlock() throws Exception {
        start();
        run("join He");
        assertEquals(List.of(
                "[He]  ",
                "[He]         §7-=§c§lChat§b§lColor§7=-        ",
                "[He] " + PREFIX + "§lAliases: §cCC, Color, Chatcolor",
                "[He] " + PREFIX + "/Color §7- §eDisplays your current color",
                "[He] " + PREFIX + "/Color GUI §7- §eOpens a GUI to choose a color",
                "[He] §7[§cChat§bColor§7]/Color permissions §7- §eDisplay all available color permissions",
                "[He]  "), run("cmd He color help"));
    }

    @Test
    void permissionsAndPermsListTheColourNodes() throws Exception {
        start();
        run("join Pe");
        List<String> nodes = List.of("[Pe]  ", "[Pe]         §7-=§c§lChat§b§lColor§7=-        ", "[Pe] §lPermissions",
                "[Pe] cc.§0black", "[Pe] cc.§cred", "[Pe] cc.§9blue", "[Pe] cc.§baqua", "[Pe] cc.§dpink", "[Pe] cc.§eyellow",
                "[Pe] cc.§2green", "[Pe] cc.§6gold", "[Pe] cc.§5purple", "[Pe] cc.§8gray", "[Pe]  ");
        assertEquals(nodes, run("cmd Pe color permissions"));
        // Upper-case PERMS gives the same list as permissions. Each node carries its colour code
        // before the colour name.
        assertEquals(nodes, run("cmd Pe cc PERMS"));
    }

    @Test
    void pickPutsThePlayerInThatListOnlyConfirmsCancelsAndCloses() throws Exception {
        start();
        run("join Pi cc.gold", "cmd Pi color gui");
        // The pick sends the new colour, closes the menu and cancels the click.
        assertEquals(List.of("[Pi] " + PREFIX + "§fYour ChatColor is now §6Gold", "[Pi] closes the inventory", "[Pi] click cancelled"),
                run("click Pi 7"));
        assertEquals(List.of(status("Pi", "§6§lGold")), run("cmd Pi color"));
    }

    @Test
    void aDeniedPickSendsNoPermMsgAndWhiteNeedsNoPermission() throws Exception {
        start();
        run("join De", "cmd De color gui");
        // De joined without cc.red, so Red is refused. The click is still cancelled, but the menu
        // stays open and no colour changes.
        assertEquals(List.of("[De] " + PREFIX + "§cYou do not have permission for this color.", "[De] click cancelled"), run("click De 1"));
        assertEquals(List.of(status("De", "§lWhite")), run("cmd De color"));
        // White in slot 10 needs no permission, so the pick goes through.
        assertEquals(List.of("[De] " + PREFIX + "§fYour ChatColor is now §fWhite", "[De] closes the inventory", "[De] click cancelled"),
                run("click De 10"));
    }

    @Test
    void aClickOnAnEmptySlotOrInAnotherInventoryChangesNothing() throws Exception {
        start();
        run("join Em cc.red", "cmd Em color gui");
        // Slot 11 of the 27-slot menu is empty, so the click is cancelled and nothing is sent.
        assertEquals(List.of("[Em] click cancelled"), run("click Em 11"));
        Inventory other = Bukkit.createInventory(null, 9, "Other");
        // This is the very Red item object from the menu, placed in a different inventory.
        other.setItem(0, Color.inv.getItem(1));
        server.player("Em").openInventory(other);
        // Drains the lines that openInventory printed.
        run();
        // The click handler ignores this inventory: the click is not cancelled and the colour
        // stays White.
        assertEquals(List.of(), run("click Em 0"));
        assertEquals(List.of(status("Em", "§lWhite")), run("cmd Em color"));
    }

    @Test
    void aSecondPickReplacesTheFirstInStatusMenuAndChat() throws Exception {
        start();
        // Re picks Red twice and then Blue. The checks below show that only Blue remains, in
        // status, in the menu's USING mark and in chat.
        run("join Re cc.red cc.blue", "cmd Re color gui", "click Re 1", "cmd Re color gui", "click Re 1", "cmd Re color gui", "click Re 2");
        assertEquals(List.of(status("Re", "§9§lBlue")), run("cmd Re color"));
        List<String> menu = run("cmd Re color gui");
        assertEquals("[Re]   1: WOOL:14 §cRed [§a§lUNLOCKED]", menu.get(2));
        assertEquals("[Re]   2: WOOL:11 §9Blue [§aUNLOCKED, §fUSING]", menu.get(3));
        assertEquals(List.of("<Re> §9hi"), run("chat Re hi"));
    }

    @Test
    void chatPutsTheColourCodeBeforeTheMessage() throws Exception {
        start();
        run("join Ca");
        // A player who never picked a colour chats in §f, White's code.
        assertEquals(List.of("<Ca> §fhello there"), run("chat Ca hello there"));
    }

    @Test
    void theConsoleGetsOnlyTheUsageLine() throws Exception {
        start();
        // Only the usage line reaches the console; PluginCommand.execute sends it when the
        // executor returns false.
        assertEquals(List.of("[console] /color"), run("cmd console color"));
    }
}
