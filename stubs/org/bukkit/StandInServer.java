// Stand-in for a Minecraft server: runs input lines as commands of the console or of a player.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

    public static void main(String[] args) throws Exception {
        Map<?, ?> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        CommandSender console = message -> System.out.println("console: " + message);
        Player player = new Player() {
            public UUID getUniqueId() {
                return new UUID(0, 0);
            }

            public boolean hasPermission(String name) {
                return Arrays.asList(args).contains(name);
            }

            public void sendMessage(String message) {
                System.out.println("player: " + message);
            }
        };
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.split(" ");
            int first = words[0].equals("console") ? 1 : 0;
            // A first word not declared in plugin.yml gives null here, so the line throws.
            plugin.getCommand(words[first]).execute(first == 1 ? console : player, words[first],
                    Arrays.copyOfRange(words, first + 1, words.length));
        }
        plugin.onDisable();
    }
}
