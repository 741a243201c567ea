// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.entity.CreatureType;

public class CreatureSpawner {
	private CreatureType type;

	public CreatureType getCreatureType() {
		return type;
	}

	public void setCreatureType(CreatureType type) {
		this.type = type;
	}
}
