// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ITeleporter;

public abstract class Entity {
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public float field_70177_z, field_70125_A, field_70130_N = 0.6F, field_70131_O = 1.8F;
	protected Random field_70146_Z = new Random();
	protected boolean field_70178_ae;

	public Entity(World world) {
		field_70170_p = world;
	}

	protected void func_70105_a(float width, float height) {
		field_70130_N = width;
		field_70131_O = height;
	}

	/**
	 * Only sets the coordinates here; Minecraft also moves the bounding box.
	 */
	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		func_70107_b(x, y, z);
		field_70177_z = yaw;
		field_70125_A = pitch;
	}

	/**
	 * Does nothing here, unlike Minecraft's per-tick entity update.
	 */
	public void func_70071_h_() {
	}

	/** Moves this entity into the server's world of that dimension, placed there by the teleporter. */
	public Entity changeDimension(int dimension, ITeleporter teleporter) {
		MinecraftServer server = field_70170_p.func_73046_m();
		World target = server.func_71218_a(dimension);
		field_70170_p.func_72900_e(this);
		field_70170_p = target;
		teleporter.placeEntity(target, this, field_70177_z);
		target.func_72838_d(this);
		return this;
	}
}
