// Bukkit API stand-in.
package org.bukkit.util;

import org.bukkit.Location;
import org.bukkit.World;

public class Vector {
	private double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector clone() {
		return new Vector(x, y, z);
	}

	public Vector add(Vector other) {
		x += other.x;
		y += other.y;
		z += other.z;
		return this;
	}

	public double distance(Vector other) {
		return Math.hypot(Math.hypot(x - other.x, y - other.y), z - other.z);
	}

	public Location toLocation(World world) {
		return new Location(world, x, y, z);
	}
}
