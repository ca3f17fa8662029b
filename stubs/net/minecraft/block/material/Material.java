// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.block.material;

/**
 * Materials here carry no properties.
 */
public class Material {
	public static final Material field_151579_a = new Material();
	public static final Material field_151575_d = new Material();
	public static final Material field_151576_e = new Material();
	public static final Material field_151567_E = new Material();
}
