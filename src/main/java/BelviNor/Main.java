/*
 * Plugin entry point: it writes the default config if none exists, then builds the shared
 * PotionManager and registers executors for both commands.
 */
package BelviNor;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private PotionManager potionManager;

    @Override
    public void onEnable() {

        saveDefaultConfig();
        // This must run before the Commands constructors, which fetch the manager through
        // getPotionManager.
        potionManager = new PotionManager(this);

        getCommand("pot").setExecutor(new Commands(this));
        getCommand("belvinor").setExecutor(new Commands(this));

        getLogger().info("BelviNor enabled!");
    }

    @Override
    public void onDisable() {
        getLogger().info("BelviNor disabled!");
    }

    public PotionManager getPotionManager() {
        return potionManager;
    }
}
