// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
    RED, AQUA, YELLOW;

    @Override
    public String toString() {
        return "\u00a7" + "cbe".charAt(ordinal());
    }
}
