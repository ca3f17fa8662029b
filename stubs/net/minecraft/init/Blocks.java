// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla blocks that the mod names, registered under minecraft: with the chest's item. */
public class Blocks {
	public static final Block field_150350_a = register("air", new Block(Material.field_151579_a));
	public static final Block field_150364_r = register("log", new Block(Material.field_151575_d));
	public static final Block field_150368_y = register("lapis_block", new Block(Material.field_151576_e));
	public static final Block field_150486_ae = register("chest", new Block(Material.field_151575_d));

	static {
		ForgeRegistries.ITEMS.register(new ItemBlock(field_150486_ae).setRegistryName("chest"));
	}

	private static Block register(String name, Block block) {
		ForgeRegistries.BLOCKS.register(block.setRegistryName(name));
		return block;
	}
}
