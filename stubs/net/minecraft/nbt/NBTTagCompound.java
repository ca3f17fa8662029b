// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only booleans, as bytes; Minecraft's compound holds every tag type.
 */
public class NBTTagCompound {
	private final Map<String, Byte> bytes = new HashMap<>();

	public boolean func_74767_n(String key) {
		return bytes.getOrDefault(key, (byte) 0) != 0;
	}

	public void func_74757_a(String key, boolean value) {
		bytes.put(key, (byte) (value ? 1 : 0));
	}
}
