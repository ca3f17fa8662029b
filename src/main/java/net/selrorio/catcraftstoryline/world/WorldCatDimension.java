/*
 * Sets up the cat dimension as id 2 with its own DimensionType and provider, and adds the portal
 * block and the cat_dimension key item. preInit registers the type and the dimension before any
 * world loads. CatDimensionTest shows that using the key inside a lapis frame fills the opening
 * with portal blocks. Touching a portal block moves an entity between the overworld and dimension
 * 2 while keeping its coordinates.
 */
package net.selrorio.catcraftstoryline.world;

import net.selrorio.catcraftstoryline.ElementsCatcraftstorylineMod;
import net.selrorio.catcraftstoryline.item.ItemCatDimension;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The cat dimension: its type and provider, the portal block that leads there and back, and the
 * key item that opens the portal.
 */
@ElementsCatcraftstorylineMod.ModElement.Tag
public class WorldCatDimension extends ElementsCatcraftstorylineMod.ModElement {
	/**
	 * Used for registering the dimension, for the provider's type lookup and for choosing the
	 * portal's target.
	 */
	public static final int DIMID = 2;
	@GameRegistry.ObjectHolder("catcraftstoryline:cat_dimension_portal")
	public static final BlockCustomPortal portal = null;
	/**
	 * Set only in preInit; WorldProviderMod returns it, so no provider may be made before then.
	 */
	public static DimensionType dtype;

	public WorldCatDimension(ElementsCatcraftstorylineMod instance) {
		super(instance, 1);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustomPortal().setRegistryName("cat_dimension_portal"));
		elements.items.add(() -> new ItemCatDimension().func_77655_b("cat_dimension").setRegistryName("cat_dimension"));
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		dtype = DimensionType.register("cat_dimension", "_cat_dimension", DIMID, WorldProviderMod.class, false);
		// Registered after the type exists; StoryServer then fetches this world from the server by
		// DIMID.
		DimensionManager.registerDimension(DIMID, dtype);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// ItemCatDimension.item is filled by the item registry event, which comes before model
		// registration.
		ModelLoader.setCustomModelResourceLocation(ItemCatDimension.item, 0,
				new ModelResourceLocation("catcraftstoryline:cat_dimension", "inventory"));
	}

	public static class WorldProviderMod extends WorldProvider {
		@Override
		public DimensionType func_186058_p() {
			return dtype;
		}
	}

	public static class BlockCustomPortal extends Block {
		public BlockCustomPortal() {
			super(Material.field_151567_E);
		}

		/**
		 * Fills the air inside a lapis-block rectangle around pos with portal blocks: from pos down
		 * through air, then both ways along X (else Z), then up, each to the first block (at most 21
		 * steps). Nothing changes unless the whole border is lapis and all inside is air.
		 */
		public void portalSpawn(World world, BlockPos pos) {
			// Example with the frame from CatDimensionTest and pos (1,66,0): there is one air
			// block below, so bottom is (1,65,0). Going west, (0,65,0) is air, so back is 1 and
			// corner is (0,65,0). Going east finds no air, so width is 1+1+0=2. Going up, (0,66)
			// and (0,67) are air, so height is 1+2=3.
			BlockPos bottom = pos.func_177967_a(EnumFacing.DOWN, airSteps(world, pos, EnumFacing.DOWN));
			// The X axis is tried first, then the Z axis from the same bottom; only one plane is
			// ever filled.
			for (EnumFacing side : new EnumFacing[]{EnumFacing.EAST, EnumFacing.SOUTH}) {
				int back = airSteps(world, bottom, side == EnumFacing.EAST ? EnumFacing.WEST : EnumFacing.NORTH);
				// Offsetting by -back moves back cells west or north, to the lowest inside cell at
				// the far end.
				BlockPos corner = bottom.func_177967_a(side, -back);
				// width counts bottom itself plus the air on both sides of it.
				int width = back + 1 + airSteps(world, bottom, side);
				// Height is measured up from corner only; isFrame checks that the other columns
				// match.
				int height = 1 + airSteps(world, corner, EnumFacing.UP);
				if (isFrame(world, corner, side, width, height)) {
					for (int i = 0; i < width; i++)
						for (int j = 0; j < height; j++)
							world.func_175656_a(corner.func_177967_a(side, i).func_177981_b(j), func_176223_P());
					// Returning here stops the Z axis from being tried after the X frame has been
					// filled.
					return;
				}
			}
		}

		/** How many air blocks follow pos towards facing, or 21 when the way has no end within reach. */
		private static int airSteps(World world, BlockPos pos, EnumFacing facing) {
			int steps = 0;
			// Starts at steps + 1 so pos itself is not counted. The loop stops at the first block
			// that is not air, or after 21 steps.
			while (steps < 21 && world.func_175623_d(pos.func_177967_a(facing, steps + 1)))
				steps++;
			return steps;
		}

		private static boolean isFrame(World world, BlockPos corner, EnumFacing side, int width, int height) {
			// The ranges -1..width and -1..height take in the one-block ring around the opening,
			// corners included, so the corners must be lapis too.
			for (int i = -1; i <= width; i++)
				for (int j = -1; j <= height; j++) {
					BlockPos pos = corner.func_177967_a(side, i).func_177981_b(j);
					boolean inside = i >= 0 && i < width && j >= 0 && j < height;
					// Cells inside must be air; every cell of the ring must be
					// Blocks.field_150368_y, or the whole check fails.
					if (inside ? !world.func_175623_d(pos)
							: world.func_180495_p(pos).func_177230_c() != Blocks.field_150368_y)
						return false;
				}
			return true;
		}

		/** Sends the entity to the cat dimension, or from it back to the overworld, at the same coordinates. */
		@Override
		public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
			if (!world.field_72995_K) {
				// From dimension 2 the target is 0; from any other dimension the target is 2.
				int target = world.field_73011_w.getDimension() == DIMID ? 0 : DIMID;
				// The teleporter leaves the entity where it is, so it arrives at the same coordinates.
				entity.changeDimension(target, (toWorld, traveller, yaw) -> {
				});
			}
		}
	}
}
