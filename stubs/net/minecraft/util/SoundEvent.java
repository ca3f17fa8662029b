// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.util;

import net.minecraft.util.registry.RegistryNamespaced;

/** No sound is registered or played here: the registry stays empty. */
public class SoundEvent {
	public static final RegistryNamespaced<ResourceLocation, SoundEvent> field_187505_a = new RegistryNamespaced<>();
}
