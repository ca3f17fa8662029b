/*
 * Item that, used on a block face, may spawn a cat-dimension portal in the space beside that face,
 * and loses one point of durability on each use that passes the edit check, whether or not a
 * portal was spawned.
 */
package net.selrorio.catcraftstoryline.item;

import net.selrorio.catcraftstoryline.world.WorldCatDimension;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ItemCatDimension extends Item {
	/**
	 * Forge fills this holder with the registered item after registration, so it reads null before
	 * then.
	 */
	@GameRegistry.ObjectHolder("catcraftstoryline:cat_dimension")
	public static final Item item = null;
	
	public ItemCatDimension() {
		// Stack size 1 and 64 durability allow at most 64 uses.
		field_77777_bU = 1;
		func_77656_e(64);
		func_77637_a(null);
	}

	public EnumActionResult func_180614_a(EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {

		// Moves to the neighbouring block on the clicked side; a click on a block's top, for
		// example, targets the block above it.
		pos = pos.func_177972_a(facing);
		ItemStack itemstack = playerIn.func_184586_b(hand);

		if (!playerIn.func_175151_a(pos, facing, itemstack)) {
			return EnumActionResult.FAIL;
		}

		// The portal is only spawned when that space is air.
		if (worldIn.func_175623_d(pos)) {
			WorldCatDimension.portal.portalSpawn(worldIn, pos);
		}

		itemstack.func_77972_a(1, playerIn);

		return EnumActionResult.SUCCESS;
	}
}
