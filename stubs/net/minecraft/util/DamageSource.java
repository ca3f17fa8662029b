// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
	public static final DamageSource field_180137_b = new DamageSource("lightningBolt");
	public static final DamageSource field_76367_g = new DamageSource("cactus");
	public static final DamageSource field_76369_e = new DamageSource("drown");
	public static final DamageSource field_76379_h = new DamageSource("fall");
	public static final DamageSource field_76377_j = new DamageSource("generic");

	/**
	 * The type name is dropped here, unlike Minecraft, which keeps it as the source's damage type.
	 */
	public DamageSource(String damageType) {
	}

	/** The entity that dealt the damage directly; none for these plain sources. */
	public Entity func_76364_f() {
		return null;
	}
}
