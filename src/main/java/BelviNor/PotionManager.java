/*
 * Applies configured buffs and tracks per-player cooldowns in memory as absolute expiry times in
 * milliseconds, keyed by UUID. givePotions reads the config on each call, so a reload takes effect
 * on the next use. canUse and getCooldown compare the stored expiry with the current clock, and
 * expired entries stay in the map.
 */
package BelviNor;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PotionManager {

    private final Main plugin;
    /**
     * Nothing is saved to disk, so a server restart clears all cooldowns.
     */
    private final HashMap<UUID, Long> cooldowns = new HashMap<>();

    public PotionManager(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * Gives all configured buff potions to the player.
     * Starts the cooldown afterwards.
     */
    public void givePotions(Player player) {

        FileConfiguration config = plugin.getConfig();

        apply(player, config, "strength", PotionEffectType.STRENGTH);
        apply(player, config, "speed", PotionEffectType.SPEED);
        apply(player, config, "fire_resistance", PotionEffectType.FIRE_RESISTANCE);

        // Start cooldown
        int cooldown = config.getInt("settings.cooldown");
        // With a cooldown of 30 the expiry becomes now plus 30000 ms, and 1000L keeps the
        // multiplication in long. A missing key reads as 0, so the player can use the command
        // again at once.
        cooldowns.put(player.getUniqueId(),
                System.currentTimeMillis() + (cooldown * 1000L));
    }

    /**
     * Checks if the player is allowed to use /pot.
     */
    public boolean canUse(Player player) {

        // Permission check
        if (usingPermissions() && !player.hasPermission("belvinor.use")) {
            return false;
        }

        // Cooldown check
        if (!cooldowns.containsKey(player.getUniqueId())) {
            return true;
        }

        // An expiry equal to the current time already counts as usable.
        return cooldowns.get(player.getUniqueId()) <= System.currentTimeMillis();
    }

    public boolean usingPermissions() {
        return plugin.getConfig().getBoolean("settings.use-permissions", true);
    }

    /**
     * Returns remaining cooldown seconds.
     */
    public int getCooldown(Player player) {

        if (!cooldowns.containsKey(player.getUniqueId())) {
            return 0;
        }

        long timeLeft = cooldowns.get(player.getUniqueId()) - System.currentTimeMillis();

        if (timeLeft <= 0) {
            return 0;
        }

        // Integer division truncates, so 2500 ms left shows as 2 and 400 ms left shows as 0 even
        // though canUse still refuses.
        return (int) (timeLeft / 1000);
    }

    private void apply(Player player, FileConfiguration config, String path, PotionEffectType type) {
        if (!config.getBoolean(path + ".enabled")) {
            return;
        }

        int seconds = config.getInt(path + ".duration");
        int level = config.getInt(path + ".level");

        // Missing keys read as 0, so an incomplete section is skipped silently.
        if (seconds <= 0 || level <= 0) {
            return;
        }

        // The duration is in ticks at 20 per second, so 30 seconds gives 600 ticks. Level 2
        // becomes amplifier 1 because amplifiers start at zero, and the flags make the effect
        // non-ambient, hide its particles and show its icon.
        player.addPotionEffect(new PotionEffect(type, seconds * 20, level - 1, false, false, true));
    }
}
