/*
 * Checks the cat entities on a fresh server: Kerol's immunities, attributes and portal particles,
 * and that bars and spiral stay in the world. The entities are built directly in the overworld
 * instead of being spawned by the story.
 */
package net.selrorio.catcraftstoryline;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.selrorio.catcraftstoryline.entity.EntityBars;
import net.selrorio.catcraftstoryline.entity.EntityKerol;
import net.selrorio.catcraftstoryline.entity.EntitySpiral;

class CatsTest extends StoryServer {
	/**
	 * Builds a damage source whose func_76364_f returns the given entity, so Kerol sees an arrow,
	 * a player or a potion as the thing that hit it.
	 */
	private static DamageSource dealtBy(Entity entity) {
		return new DamageSource("mob") {
			@Override
			public Entity func_76364_f() {
				return entity;
			}
		};
	}

	@Test
	void kerolIgnoresItsImmunitiesButNotOtherDamage() {
		EntityKerol.EntityCustom kerol = new EntityKerol.EntityCustom(overworld);
		// The empty subclass makes an instance that is possible, since EntityArrow is abstract.
		DamageSource[] immune = { dealtBy(new EntityArrow(overworld) {
		}), dealtBy(new EntityPlayer(overworld)), dealtBy(new EntityPotion(overworld)), DamageSource.field_76379_h,
				DamageSource.field_76367_g, DamageSource.field_76369_e, DamageSource.field_180137_b };
		for (DamageSource source : immune)
			assertFalse(kerol.func_70097_a(source, 4), source.toString());
		// Health is still 10 after every immune hit. The field_76377_j hit below is taken: 10 - 4
		// leaves 6.
		assertEquals(10, kerol.func_110143_aJ());
		assertTrue(kerol.func_70097_a(DamageSource.field_76377_j, 4));
		assertEquals(6, kerol.func_110143_aJ());
	}

	@Test
	void kerolHasItsAttributes() {
		EntityKerol.EntityCustom kerol = new EntityKerol.EntityCustom(overworld);
		assertEquals(0.3, kerol.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
		assertEquals(10, kerol.func_110138_aP());
		assertEquals(0, kerol.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e());
		// null means this attribute was never added to Kerol.
		assertNull(kerol.func_110148_a(SharedMonsterAttributes.field_111264_e));
	}

	@Test
	void kerolMakesTwoPortalParticlesATickInsideItsBlock() {
		EntityKerol.EntityCustom kerol = new EntityKerol.EntityCustom(overworld);
		// The position (3.4, 64, 5.8) lies in block (3,64,5), so each particle's coordinates must
		// floor to it.
		kerol.func_70107_b(3.4, 64, 5.8);
		overworld.func_72838_d(kerol);
		server.tick();
		// overworld.particles records one array per spawn call, holding the type and then x, y and
		// z.
		assertEquals(2, overworld.particles.size());
		for (Object[] particle : overworld.particles) {
			assertEquals(EnumParticleTypes.PORTAL, particle[0]);
			assertEquals(3, Math.floor((double) particle[1]));
			assertEquals(64, Math.floor((double) particle[2]));
			assertEquals(5, Math.floor((double) particle[3]));
		}
	}

	@Test
	void barsAndSpiralStay() {
		for (Entity cat : Arrays.asList(new EntityBars.EntityCustom(overworld), new EntitySpiral.EntityCustom(overworld)))
			assertTrue(((net.minecraft.entity.EntityLiving) cat).func_104002_bU());
	}
}
