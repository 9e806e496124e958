// Stand-in for Bukkit's Player: told each sound and effect.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public interface Player extends CommandSender {
    UUID getUniqueId();

    default Location getLocation() {
        return new Location();
    }

    /**
     * Sounds and effects become chat messages here, while Bukkit plays and applies them.
     */
    default void playSound(Location location, Sound sound, float volume, float pitch) {
        sendMessage("sound " + sound);
    }

    default boolean addPotionEffect(PotionEffect effect) {
        sendMessage(effect.toString());
        return true;
    }
}
