/*
 * Registers the spiral cat as entity id 3 and, on the client alone, binds its class to an
 * ocelot-model renderer with the spiral texture. The entity sets its size, drops no experience and
 * is kept from despawning. It appears in the story when the box opens in the cat dimension, and
 * again after dialogue six if spiral was helped.
 */
package net.selrorio.catcraftstoryline.entity;

import net.selrorio.catcraftstoryline.ElementsCatcraftstorylineMod;
import net.minecraft.client.model.ModelOcelot;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Registers the spiral cat that the story spawns and, on the client, its renderer.
 */
@ElementsCatcraftstorylineMod.ModElement.Tag
public class EntitySpiral extends ElementsCatcraftstorylineMod.ModElement {
	/**
	 * Must not clash with the other entity ids, such as bars' 1.
	 */
	public static final int ENTITYID = 3;

	public EntitySpiral(ElementsCatcraftstorylineMod instance) {
		super(instance, 18);
	}

	@Override
	public void initElements() {
		// Built only when Forge registers entities: it tracks within 64 blocks, updates every 3
		// ticks and sends velocity, and egg(-1, -1) adds a spawn egg with both colours set to -1.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("catcraftstoryline", "spiral"), ENTITYID).name("spiral")
				.tracker(64, 3, true).egg(-1, -1).build());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// SideOnly limits this to the client, and the factory is given before the renderers are
		// built from it.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			// The shadow size is 0.4f, the same as bars.
			return new RenderLiving(renderManager, new ModelOcelot(), 0.4f) {
				protected ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("catcraftstoryline:textures/spiral.png");
				}
			};
		});
	}

	public static class EntityCustom extends EntityCreature {
		public EntityCustom(World world) {
			super(world);
			// The hitbox is 0.6 wide and 0.7 tall, the same as bars.
			func_70105_a(0.6f, 0.7f);
			field_70728_aV = 0;
			// Keeps the cat in the world; CatsTest.barsAndSpiralStay relies on this.
			func_110163_bv();
		}
	}
}
