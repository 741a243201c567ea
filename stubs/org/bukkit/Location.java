// Bukkit API stand-in.
package org.bukkit;

public class Location {
	final World world;
	final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Prints the name and coordinates only, not Bukkit's Location{...} form.
	 */
	public String toString() {
		return world.getName() + " " + x + " " + y + " " + z;
	}
}
