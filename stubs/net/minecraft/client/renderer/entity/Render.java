// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Nothing is drawn here. */
public abstract class Render<T extends Entity> {
	protected float field_76989_e;

	/**
	 * The manager is not kept, unlike Minecraft.
	 */
	protected Render(RenderManager manager) {
	}

	protected abstract ResourceLocation func_110775_a(T entity);
}
