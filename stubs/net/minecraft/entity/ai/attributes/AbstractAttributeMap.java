// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AbstractAttributeMap {
	private final Map<String, IAttributeInstance> byName = new HashMap<>();

	/**
	 * Re-registering a name replaces it here; Minecraft throws instead.
	 */
	public IAttributeInstance func_111150_b(IAttribute attribute) {
		IAttributeInstance instance = new ModifiableAttributeInstance(this, attribute);
		byName.put(attribute.func_111108_a(), instance);
		return instance;
	}

	/** Null when the attribute is not registered. */
	public IAttributeInstance func_111151_a(IAttribute attribute) {
		return byName.get(attribute.func_111108_a());
	}
}
