// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only two of Bukkit's colours exist here.
	 */
	BLUE('9'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
