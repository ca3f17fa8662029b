/*
 * Checks the key and the portal on a fresh server. In a whole lapis frame the key fills the
 * opening with portal blocks and takes one point of damage. With a broken frame it fills nothing
 * but still takes damage, and for a player without edit rights it fails and takes none. A portal
 * block then carries the player to the cat dimension and back.
 */
package net.selrorio.catcraftstoryline;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.selrorio.catcraftstoryline.item.ItemCatDimension;
import net.selrorio.catcraftstoryline.world.WorldCatDimension;

class CatDimensionTest extends StoryServer {
	/**
	 * One stack is shared by each test's key uses, so its damage shows how many uses counted.
	 */
	private final ItemStack key = new ItemStack(ItemCatDimension.item, 1);

	/** A lapis frame around the two-wide, three-high opening whose lower corner is 0 65 0, along X. */
	private void buildFrame() {
		// Keeping only the edge of x -1..2 and y 64..68 at z 0 leaves an opening of air two wide
		// and three high, at x 0..1 and y 65..67.
		for (int x = -1; x <= 2; x++)
			for (int y = 64; y <= 68; y++)
				if (x == -1 || x == 2 || y == 64 || y == 68)
					overworld.func_175656_a(new BlockPos(x, y, 0), Blocks.field_150368_y.func_176223_P());
	}

	private EnumActionResult useKeyOnTheFloor() {
		player.func_184611_a(EnumHand.MAIN_HAND, key);
		// Uses the key on the top face of (1,64,0), the lapis floor block under the opening.
		return key.func_77973_b().func_180614_a(player, overworld, new BlockPos(1, 64, 0), EnumHand.MAIN_HAND,
				EnumFacing.UP, 0.5F, 1F, 0.5F);
	}

	private boolean isPortal(BlockPos pos) {
		return overworld.func_180495_p(pos).func_177230_c() == WorldCatDimension.portal;
	}

	@Test
	void keyOpensThePortalInsideALapisFrame() {
		buildFrame();
		assertEquals(EnumActionResult.SUCCESS, useKeyOnTheFloor());
		for (int x = 0; x <= 1; x++)
			for (int y = 65; y <= 67; y++)
				assertTrue(isPortal(new BlockPos(x, y, 0)), x + " " + y);
		// (0,65,1) stays empty because only the X-aligned plane is filled.
		assertFalse(isPortal(new BlockPos(0, 65, 1)));
		// A single use costs exactly one point of damage.
		assertEquals(1, key.func_77952_i());
	}

	@Test
	void withoutAWholeFrameTheKeyOpensNothingButWears() {
		buildFrame();
		// Removing (2,66,0) breaks the east side, so the X rectangle is no longer enclosed.
		overworld.func_175655_b(new BlockPos(2, 66, 0), false);
		assertEquals(EnumActionResult.SUCCESS, useKeyOnTheFloor());
		assertFalse(isPortal(new BlockPos(0, 65, 0)));
		assertEquals(1, key.func_77952_i());
	}

	@Test
	void aPlayerWhoMayNotEditFails() {
		buildFrame();
		// The test name calls this player one who may not edit; the key must then fail before any
		// damage is taken.
		player.field_71075_bZ.field_75099_e = false;
		assertEquals(EnumActionResult.FAIL, useKeyOnTheFloor());
		assertFalse(isPortal(new BlockPos(0, 65, 0)));
		assertEquals(0, key.func_77952_i());
	}

	@Test
	void portalLeadsToTheCatDimensionAndBack() {
		overworld.func_175656_a(new BlockPos(7, 64, 7), WorldCatDimension.portal.func_176223_P());
		// Puts the player inside the portal cell; one server tick lets the contact move them.
		player.func_70107_b(7.5, 64, 7.5);
		server.tick();
		assertSame(catWorld, player.field_70170_p);
		assertTrue(catWorld.field_72996_f.contains(player) && !overworld.field_72996_f.contains(player));
		// The player arrives at the same x in the new dimension.
		assertEquals(7.5, player.field_70165_t);

		catWorld.func_175656_a(new BlockPos(7, 64, 7), WorldCatDimension.portal.func_176223_P());
		// Clearing the overworld portal means the player can land at (7,64,7) without starting
		// another trip.
		overworld.func_175655_b(new BlockPos(7, 64, 7), false);
		server.tick();
		assertSame(overworld, player.field_70170_p);
	}
}
