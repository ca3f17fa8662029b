// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.world;

/** A class here, not an enum: Forge's register adds new ones. */
public class DimensionType {
	public static final DimensionType OVERWORLD = new DimensionType(WorldProviderSurface.class);
	private final Class<? extends WorldProvider> providerClass;

	private DimensionType(Class<? extends WorldProvider> providerClass) {
		this.providerClass = providerClass;
	}

	/**
	 * Name, suffix, id and keepLoaded are dropped, which Forge's registered type keeps; only
	 * OVERWORLD exists here beside what this creates.
	 */
	public static DimensionType register(String name, String suffix, int id, Class<? extends WorldProvider> provider,
			boolean keepLoaded) {
		return new DimensionType(provider);
	}

	public WorldProvider func_186070_d() {
		try {
			return providerClass.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
