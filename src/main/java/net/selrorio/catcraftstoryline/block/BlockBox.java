/*
 * Registers the box block and its item form, and on the client links that item to its inventory
 * model. Each time the block is added to a world it passes its position and world to
 * ProcedureBoxPlaceTrigger, which decides what happens next. StoryTest shows that the box vanishes
 * and releases the cats only in the cat dimension, and only once per save.
 */
package net.selrorio.catcraftstoryline.block;

import java.util.HashMap;
import java.util.Map;

import net.selrorio.catcraftstoryline.ElementsCatcraftstorylineMod;
import net.selrorio.catcraftstoryline.procedure.ProcedureBoxPlaceTrigger;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The magic box that carries the cats; placing it runs ProcedureBoxPlaceTrigger.
 */
@ElementsCatcraftstorylineMod.ModElement.Tag
public class BlockBox extends ElementsCatcraftstorylineMod.ModElement {
	/**
	 * Forge puts the registered block here after the block registry event; before that it is null.
	 */
	@GameRegistry.ObjectHolder("catcraftstoryline:box")
	public static final Block block = null;

	public BlockBox(ElementsCatcraftstorylineMod instance) {
		super(instance, 26);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("box"));
		// This supplier reads block, so it only works after the block registry has filled the
		// holder, which Forge does before registering items.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Only metadata 0 is mapped, since the box item has no variants.
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("catcraftstoryline:box", "inventory"));
	}

	public static class BlockCustom extends Block {
		public BlockCustom() {
			super(Material.field_151575_d);
		}

		@Override
		public void func_176213_c(World world, BlockPos pos, IBlockState state) {
			// Calls super first so the normal handling finishes before the procedure runs, which
			// may replace the block at pos.
			super.func_176213_c(world, pos, state);
			Map<String, Object> dependencies = new HashMap<>();
			// The procedure reads its inputs under these exact keys; StoryTest shows that a
			// missing key is reported on stderr and changes nothing.
			dependencies.put("x", pos.func_177958_n());
			dependencies.put("y", pos.func_177956_o());
			dependencies.put("z", pos.func_177952_p());
			dependencies.put("world", world);
			ProcedureBoxPlaceTrigger.executeProcedure(dependencies);
		}
	}
}
