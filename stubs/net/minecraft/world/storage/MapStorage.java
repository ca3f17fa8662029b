// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;

/** The save's data, shared by all of a server's worlds; a new server starts a new save. */
public class MapStorage {
	private final Map<String, WorldSavedData> loaded = new HashMap<>();

	/** The data under that name, or null when the save holds none of that class. */
	public WorldSavedData func_75742_a(Class<? extends WorldSavedData> type, String name) {
		WorldSavedData data = loaded.get(name);
		// Data of another class gives null here; Minecraft returns whatever is loaded under the
		// name.
		return type.isInstance(data) ? data : null;
	}

	public void func_75745_a(String name, WorldSavedData data) {
		loaded.put(name, data);
	}
}
