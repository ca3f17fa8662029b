// Stand-in for Forge 1.12.2, not its code.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

/** Models are not loaded here: each item's model location is kept, by item and metadata. */
public class ModelLoader {
	public static final Map<Item, Map<Integer, ModelResourceLocation>> itemModels = new HashMap<>();

	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
		itemModels.computeIfAbsent(item, k -> new HashMap<>()).put(metadata, model);
	}
}
