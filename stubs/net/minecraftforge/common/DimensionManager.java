// Stand-in for Forge 1.12.2, not its code.
package net.minecraftforge.common;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.DimensionType;

public class DimensionManager {
	private static final Map<Integer, DimensionType> dimensions = new TreeMap<>();

	static {
		registerDimension(0, DimensionType.OVERWORLD);
	}

	/**
	 * An id already taken is overwritten here; Forge throws IllegalArgumentException.
	 */
	public static void registerDimension(int id, DimensionType type) {
		dimensions.put(id, type);
	}

	/** The registered dimensions by id; the server builds one world for each. */
	public static Map<Integer, DimensionType> getDimensions() {
		return dimensions;
	}
}
