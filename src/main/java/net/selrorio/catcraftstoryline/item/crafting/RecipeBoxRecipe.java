/*
 * Adds a furnace recipe that smelts one chest into one magic box block.
 */
package net.selrorio.catcraftstoryline.item.crafting;

import net.selrorio.catcraftstoryline.ElementsCatcraftstorylineMod;
import net.selrorio.catcraftstoryline.block.BlockBox;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

@ElementsCatcraftstorylineMod.ModElement.Tag
public class RecipeBoxRecipe extends ElementsCatcraftstorylineMod.ModElement {
	public RecipeBoxRecipe(ElementsCatcraftstorylineMod instance) {
		super(instance, 28);
	}

	@Override
	public void init(FMLInitializationEvent event) {
		// Runs at init, after blocks are registered, so the holder BlockBox.block is filled by
		// then; the last argument is the experience given per smelt.
		GameRegistry.addSmelting(new ItemStack(Blocks.field_150486_ae, 1), new ItemStack(BlockBox.block, 1),
				1F);
	}
}
