// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.entity;

public enum EnumCreatureAttribute {
	/**
	 * Lacks ARTHROPOD and ILLAGER.
	 */
	UNDEFINED, UNDEAD
}
