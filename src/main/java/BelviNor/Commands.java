/*
 * Routes two commands through one executor: "belvinor" only offers a reload subcommand that
 * rereads the plugin config, and every other command name is treated as the potion command. That
 * path checks the PotionManager's permission and cooldown rules before granting buffs. Every
 * branch returns true, so Bukkit never prints a usage message.
 */
package BelviNor;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    private final Main plugin;
    private final PotionManager potionManager;

    public Commands(Main plugin) {
        this.plugin = plugin;
        this.potionManager = plugin.getPotionManager();
    }

    // Without a plugin instance, the reload subcommand is unavailable
    public Commands(PotionManager potionManager) {
        this.plugin = null;
        this.potionManager = potionManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // /belvinor reload
        if (command.getName().equalsIgnoreCase("belvinor")) {

            // The length check comes first so that a bare "/belvinor" cannot index an empty array,
            // and any unknown argument falls through to the usage hint.
            if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {

                if (!sender.hasPermission("belvinor.reload")) {
                    sender.sendMessage(ChatColor.RED + "You do not have permission.");
                    return true;
                }

                plugin.reloadConfig();
                sender.sendMessage(ChatColor.AQUA + "BelviNor config reloaded!");
                return true;
            }

            sender.sendMessage(ChatColor.YELLOW + "/belvinor reload");
            return true;
        }

        // /pot command
        if (!(sender instanceof Player player)) {
            // Buffs need a Player target, so the console and other senders stop here.
            sender.sendMessage(ChatColor.RED + "Only players can use this command.");
            return true;
        }

        // canUse fails both for a missing permission and for an active cooldown, so a player
        // without permission also gets this message, with 0 seconds if they have no cooldown
        // entry.
        if (!potionManager.canUse(player)) {
            player.sendMessage(ChatColor.RED + "You must wait " +
                    potionManager.getCooldown(player) +
                    " seconds before using /pot again!");

            player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1, 1);
            return true;
        }

        // givePotions also stores the new cooldown, so the next canUse call refuses until it
        // expires.
        potionManager.givePotions(player);

        player.sendMessage(ChatColor.AQUA + "You have been potted!");
        player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);

        return true;
    }
}
