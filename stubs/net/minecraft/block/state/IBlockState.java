// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.block.state;

import net.minecraft.block.Block;

/** Blocks here have one state each. */
public interface IBlockState {
	Block func_177230_c();
}
