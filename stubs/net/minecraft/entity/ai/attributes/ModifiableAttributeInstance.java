// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.entity.ai.attributes;

/** Holds a base value; no modifiers are applied here, so the value is the base. */
public class ModifiableAttributeInstance implements IAttributeInstance {
	private double baseValue;

	public ModifiableAttributeInstance(AbstractAttributeMap map, IAttribute attribute) {
		this.baseValue = attribute.func_111110_b();
	}

	@Override
	public void func_111128_a(double baseValue) {
		this.baseValue = baseValue;
	}

	@Override
	public double func_111126_e() {
		// Nor clamps to the attribute's range, as Minecraft does.
		return baseValue;
	}
}
