// Bukkit API stand-in.
package org.bukkit;

public enum TreeType {
	REDWOOD
}
