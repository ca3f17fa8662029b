// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.world;

public abstract class WorldProvider {
	protected World world;
	private int dimension;

	/**
	 * Only stores the world; Minecraft's also runs the provider's init.
	 */
	public final void func_76558_a(World world) {
		this.world = world;
	}

	public abstract DimensionType func_186058_p();

	public int getDimension() {
		return dimension;
	}

	public void setDimension(int dimension) {
		this.dimension = dimension;
	}
}
