/*
 * Defines an entity type and registers it together with its client renderer and block model.
 * initElements queues a supplier that builds the entity entry under catcraftstoryline:kerol, and
 * the client-only preInit binds EntityCustom to a RenderLiving that draws ModelKerol with a fixed
 * texture. EntityCustom turns away several kinds of damage and sets its attribute base values. It
 * also spawns portal particles around itself on each living update. ModelKerol builds its geometry
 * once in its constructor and draws it from a single root part, which also carries the one rotated
 * child part.
 */
package net.selrorio.catcraftstoryline.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import net.selrorio.catcraftstoryline.ElementsCatcraftstorylineMod;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.item.Item;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsCatcraftstorylineMod.ModElement.Tag
public class EntityKerol extends ElementsCatcraftstorylineMod.ModElement {
	/**
	 * Numeric id passed to the entry builder together with the catcraftstoryline:kerol resource
	 * name.
	 */
	public static final int ENTITYID = 13;
	public static final int ENTITYID_RANGED = 14;

	public EntityKerol(ElementsCatcraftstorylineMod instance) {
		super(instance, 16);
	}

	@Override
	public void initElements() {
		// A supplier is added instead of a built entry, so the builder runs only when
		// elements.entities is consumed. tracker(64, 3, true) gives the tracking range, the update
		// interval and velocity syncing, and egg(-1, -1) sets both spawn egg colours to -1.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("catcraftstoryline", "kerol"), ENTITYID).name("kerol")
				.tracker(64, 3, true).egg(-1, -1).build());
	}

	private Biome[] allbiomes(RegistryNamespaced<ResourceLocation, Biome> in) {
		Iterator<Biome> itr = in.iterator();
		ArrayList<Biome> ls = new ArrayList<>();
		while (itr.hasNext()) {
			ls.add(itr.next());
		}
		return ls.toArray(new Biome[ls.size()]);
	}

	/**
	 * SideOnly(CLIENT) keeps this renderer registration, and the client model classes it
	 * references, off a dedicated server.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// The factory is called with the render manager and creates one renderer per manager,
		// using a 0.5 shadow size and a new ModelKerol.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			return new RenderLiving(renderManager, new ModelKerol(), 0.5f) {
				// Builds a new ResourceLocation on every call; the texture path is fixed, so every
				// instance is drawn with the same skin.
				protected ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("catcraftstoryline:textures/kerol.png");
				}
			};
		});
	}

	/**
	 * Entity whose attributes, damage filtering, sounds and particle effect are defined by the
	 * overrides below.
	 */
	public static class EntityCustom extends EntityCreature {
		public EntityCustom(World world) {
			super(world);
			// Collision box of 0.6 wide by 2 tall; the four lines after it set further flags and
			// values on the new instance.
			func_70105_a(0.6f, 2f);
			field_70728_aV = 0;
			field_70178_ae = true;
			func_94061_f(true);
			func_110163_bv();
		}

		/**
		 * Reports the UNDEAD creature attribute to any code that checks it.
		 */
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEAD;
		}

		protected boolean func_70692_ba() {
			return false;
		}

		protected Item func_146068_u() {
			return null;
		}

		public SoundEvent func_184639_G() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation(""));
		}

		/**
		 * Hurt and death sounds are looked up by name in the SoundEvent registry on every call
		 * rather than cached.
		 */
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.generic.hurt"));
		}

		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.generic.death"));
		}

		@Override
		protected float func_70599_aP() {
			// Constant 1.0, with no random variation.
			return 1.0f;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// instanceof is false for null, so sources with no such entity fall through to the
			// constant checks.
			if (source.func_76364_f() instanceof EntityArrow)
				return false;
			if (source.func_76364_f() instanceof EntityPlayer)
				return false;
			if (source.func_76364_f() instanceof EntityPotion)
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			if (source == DamageSource.field_180137_b)
				return false;
			return super.func_70097_a(source, amount);
		}

		/**
		 * super runs first, so the base values written here replace whatever it set. Each
		 * attribute is written only when func_110148_a returns non-null, so an attribute that is
		 * not present is skipped instead of throwing. The four base values are 0, 0.3, 10 and 3.
		 */
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}

		@Override
		public void func_70636_d() {
			// The parent update runs before the particles, so the position read below is the one
			// it leaves behind.
			super.func_70636_d();
			// The (int) cast truncates toward zero rather than flooring. A position of -5.7 gives
			// -5, so for negative coordinates the particle cube is shifted one block toward zero.
			int blockX = (int) this.field_70165_t;
			int blockY = (int) this.field_70163_u;
			int blockZ = (int) this.field_70161_v;
			Random random = this.field_70146_Z;

			// spawn portal particles around the entity every tick
			for (int n = 0; n < 2; ++n) {
				// Each coordinate is the truncated position plus [0,1). For example, blockX = 5 gives
				// 5.0 up to just under 6.0.
				double x = blockX + random.nextFloat();
				double y = blockY + random.nextFloat();
				double z = blockZ + random.nextFloat();
				// nextInt(2) * 2 - 1 yields only -1 or 1.
				int l = random.nextInt(2) * 2 - 1;
				// (nextFloat - 0.5) * about 0.2 gives a speed between -0.1 and just under 0.1 on
				// each axis. For example, a draw of 0.75 gives 0.25 * 0.2 = 0.05.
				double motionX = (random.nextFloat() - 0.5D) * 0.19999999850988388D;
				double motionY = (random.nextFloat() - 0.5D) * 0.19999999850988388D;
				double motionZ = (random.nextFloat() - 0.5D) * 0.19999999850988388D;
				// Particles are spawned through the entity's world reference, once per loop pass,
				// which makes two per update.
				field_70170_p.func_175688_a(EnumParticleTypes.PORTAL, x, y, z, motionX, motionY, motionZ);
			}
		}

	}

	/**
	 * Block model: a root part with a fixed list of boxes plus one child rotated about the x axis.
	 */
	public static class ModelKerol extends ModelBase {
		private final ModelRenderer bb_main;
		private final ModelRenderer cube_r1;

		public ModelKerol() {
			// Texture sheet of 32 by 32; each box's u,v offset below must point inside this sheet.
			field_78090_t = 32;
			field_78089_u = 32;

			bb_main = new ModelRenderer(this);
			// Pivot at y = 24, so the negative box y values stack upward from there.
			bb_main.func_78793_a(0.0F, 24.0F, 0.0F);
			// ModelBox arguments are part, texture u, v, corner x, y, z, size x, y, z, inflate and
			// mirror. This one is a 1x1x1 cube at (-2, -1, 0) textured from (17, 27); the unit
			// cubes that follow fill layers y = -1 to -5.
			bb_main.field_78804_l.add(new ModelBox(bb_main, 17, 27, -2.0F, -1.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 27, 10, -3.0F, -1.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 7, 27, -3.0F, -1.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 27, 5, -2.0F, -1.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 27, 3, 1.0F, -1.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 21, 26, 2.0F, -1.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 14, 26, 1.0F, -1.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 10, 26, 2.0F, -1.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 26, 7, -3.0F, -2.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 4, 26, -2.0F, -2.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 26, 0, -3.0F, -2.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 0, 26, -2.0F, -2.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 25, 25, 1.0F, -2.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 25, 23, -3.0F, -3.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 25, 21, -2.0F, -3.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 25, 19, 1.0F, -3.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 18, 25, -1.0F, -3.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 25, 16, 0.0F, -3.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 25, 14, -3.0F, -3.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 25, 12, -2.0F, -3.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 7, 25, 2.0F, -2.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 22, 24, 2.0F, -2.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 15, 24, 1.0F, -2.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 11, 24, -1.0F, -3.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 24, 9, 1.0F, -3.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 24, 4, 0.0F, -3.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 4, 24, 2.0F, -3.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 24, 2, 2.0F, -3.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 0, 24, -1.0F, -4.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 19, 23, -1.0F, -4.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 23, 6, 0.0F, -4.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 22, 22, 0.0F, -4.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 22, 20, -3.0F, -4.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 22, 18, -2.0F, -4.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 16, 22, -3.0F, -4.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 22, 13, -2.0F, -4.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 12, 22, 2.0F, -4.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 22, 11, 2.0F, -4.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 4, 22, 1.0F, -4.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 22, 0, 1.0F, -4.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 0, 22, -3.0F, -5.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 19, 21, -3.0F, -5.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 21, 8, -2.0F, -5.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 16, 20, 0.0F, -5.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 12, 20, -1.0F, -5.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 19, 19, -2.0F, -5.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 19, 10, 2.0F, -5.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 16, 18, 1.0F, -5.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 12, 18, 0.0F, -5.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 18, 7, -1.0F, -5.0F, 0.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 16, 9, 1.0F, -5.0F, -1.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 14, 7, 2.0F, -5.0F, -1.0F, 1, 1, 1, 0.0F, false));
			// The larger boxes form the upper body. For example, this one is 6 wide, 1 tall and 2
			// deep, from x = -3 to 3 at y = -6.
			bb_main.field_78804_l.add(new ModelBox(bb_main, 0, 12, -3.0F, -6.0F, -1.0F, 6, 1, 2, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 0, 7, -3.0F, -9.0F, -1.0F, 6, 3, 2, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 0, 15, -5.0F, -8.6F, -1.0F, 2, 5, 2, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 8, 15, 3.5F, -9.0F, -3.6F, 1, 9, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 13, 12, 2.4F, -12.0F, -4.7F, 3, 3, 3, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 13, 0, 3.3F, -13.0F, -3.7F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 0, 0, -2.4F, -12.9F, -1.4F, 5, 4, 3, 0.0F, false));

			// The child's pivot at (0, 0, 0) is relative to bb_main, so it turns about bb_main's
			// pivot at y = 24.
			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			// It must be added as a child of bb_main, because render only draws bb_main and
			// children are drawn through their parent.
			bb_main.func_78792_a(cube_r1);
			// -0.5236 radians is about -30 degrees around x; y and z stay 0.
			setRotationAngle(cube_r1, -0.5236F, 0.0F, 0.0F);
			cube_r1.field_78804_l
					.add(new ModelBox(cube_r1, 16, 0, 3.0F, -7.0F, -5.0F, 2, 5, 2, 0.0F, false));
		}

		@Override
		public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
			// Only the root is rendered, at scale f5; cube_r1 is drawn as its child.
			bb_main.func_78785_a(f5);
		}

		/**
		 * Writes the three rotation fields directly, in x, y, z order.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity) {
			// Only calls super, so no pose changes are made from the entity's movement.
			super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
		}
	}
}
