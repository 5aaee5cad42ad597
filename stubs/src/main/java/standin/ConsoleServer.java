// Stand-in for a Bukkit server, not the real thing (see README.md): it loads one plug-in jar the way
// Bukkit does, then plays players from console lines and prints all that they are sent.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager {

    private final File pluginsFolder;
    private final PrintStream out;
    private final CommandSender console;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    private final Map<String, Player> players = new HashMap<>();

    public ConsoleServer(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
        this.console = message -> out.println("[console] " + message);
    }

    /** java -jar bukkit-stand-in.jar plugin.jar: data folders under ./plugins, console lines from standard input. */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        if (args.length != 1) {
            out.println("usage: java -jar bukkit-stand-in.jar <plug-in jar>");
            System.exit(2);
        }
        ConsoleServer server = new ConsoleServer(new File("plugins"), out);
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, ConsoleServer.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.run(line);
        }
    }

    /** Reads the loader's plugin.yml, registers its commands and aliases, creates the main class and enables it. */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        for (Map.Entry<String, Map<String, Object>> entry : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()) {
            Map<String, Object> options = entry.getValue() == null ? new HashMap<>() : entry.getValue();
            PluginCommand command = new PluginCommand(entry.getKey(), (String) options.getOrDefault("usage", "/" + entry.getKey()));
            commands.put(command.getName().toLowerCase(), command);
            for (Object alias : (List<Object>) options.getOrDefault("aliases", new ArrayList<>())) {
                commands.put(alias.toString().toLowerCase(), command);
            }
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        Logger logger = new Logger(name, null) {
            @Override
            public void log(LogRecord record) {
                out.println("[" + name + "] " + record.getMessage());
            }
        };
        plugin.init(this, new File(pluginsFolder, name), logger, commands);
        plugin.onEnable();
    }

    /** Carries out one console line; an error in it is printed and the server goes on. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words.length >= 2 && words[0].equals("join")) {
                Player player = new ConsolePlayer(words[1], Arrays.asList(words).subList(2, words.length));
                players.put(words[1], player);
                fire(new PlayerJoinEvent(player));
            } else if (words.length >= 3 && words[0].equals("cmd")) {
                command(words[1], words[2].toLowerCase(), Arrays.copyOfRange(words, 3, words.length));
            } else if (words.length >= 3 && words[0].equals("chat")) {
                // The chat event is fired on the calling thread. Bukkit fires AsyncPlayerChatEvent
                // off the main thread for player chat.
                AsyncPlayerChatEvent event = fire(new AsyncPlayerChatEvent(player(words[1]), line.trim().split("\\s+", 3)[2]));
                out.println("<" + words[1] + "> " + event.getMessage());
            } else if (words.length == 3 && words[0].equals("click")) {
                click(words[1], Integer.parseInt(words[2]));
            } else {
                out.println("join <player> [permission ...]");
                out.println("cmd <player> <command> [args ...]");
                out.println("chat <player> <message>");
                out.println("click <player> <slot>");
            }
        } catch (Exception e) {
            out.println("error: " + (e instanceof InvocationTargetException ? e.getCause() : e));
        }
    }

    /** A player who has joined. */
    public Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " has not joined");
        }
        return player;
    }

    private void command(String senderName, String label, String[] args) {
        CommandSender sender = senderName.equals("console") ? console : player(senderName);
        PluginCommand command = commands.get(label);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(sender, label, args);
        }
    }

    private void click(String name, int slot) throws Exception {
        ConsolePlayer player = (ConsolePlayer) player(name);
        Inventory inventory = player.open;
        if (inventory == null) {
            throw new IllegalStateException(name + " has no inventory open");
        }
        ItemStack item = slot >= 0 && slot < inventory.getSize() ? inventory.getItem(slot) : null;
        if (fire(new InventoryClickEvent(inventory, item, player)).isCancelled()) {
            out.println("[" + name + "] click cancelled");
        }
    }

    private <E> E fire(E event) throws Exception {
        for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
            // Every handler whose parameter accepts the event runs, in registration order. Bukkit
            // also orders handlers by EventPriority.
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                handler.getKey().invoke(handler.getValue(), event);
            }
        }
        return event;
    }

    @Override
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Only public methods are scanned. Bukkit also takes the class's own non-public
        // @EventHandler methods.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                // Keyed by Method, so a second instance of the same listener class replaces the
                // first, whereas Bukkit registers each instance.
                handlers.put(method, listener);
            }
        }
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    /** A player on the console; the UUID comes from the name, as on an offline-mode server. */
    private class ConsolePlayer implements Player {

        private final String name;
        private final List<String> permissions;
        private Inventory open;

        ConsolePlayer(String name, List<String> permissions) {
            this.name = name;
            this.permissions = permissions;
        }

        @Override
        public UUID getUniqueId() {
            return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean hasPermission(String permission) {
            // Only the names given on join count. Bukkit also grants permissions through op status
            // and permission defaults.
            return permissions.contains(permission);
        }

        @Override
        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        @Override
        public void openInventory(Inventory inventory) {
            open = inventory;
            out.println("[" + name + "] opens " + inventory.getTitle() + " (" + inventory.getSize() + " slots)");
            for (int slot = 0; slot < inventory.getSize(); slot++) {
                ItemStack item = inventory.getItem(slot);
                if (item != null) {
                    ItemMeta meta = item.getItemMeta();
                    out.println("[" + name + "]   " + slot + ": " + item.getType() + ":" + item.getDurability() + " "
                            + meta.getDisplayName() + (meta.getLore() == null ? "" : " " + meta.getLore()));
                }
            }
        }

        @Override
        public void closeInventory() {
            open = null;
            out.println("[" + name + "] closes the inventory");
        }
    }
}
