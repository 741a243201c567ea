// Bukkit API stand-in.
package org.bukkit.entity;

public enum CreatureType {
	ZOMBIE, SKELETON, SPIDER, CAVE_SPIDER
}
