/*
 * Story step run when a block is broken. The first time in a world that it runs with the cat
 * pickaxe in the player's main hand, it sets the shared key flag, removes the block without drops
 * and spawns the cat dimension item there on the server. It then sends a set of chat lines to
 * every player. The flag makes later calls do nothing.
 */
package net.selrorio.catcraftstoryline.procedure;

import java.util.Map;

import net.selrorio.catcraftstoryline.CatcraftstorylineModVariables;
import net.selrorio.catcraftstoryline.ElementsCatcraftstorylineMod;
import net.selrorio.catcraftstoryline.item.ItemCatDimension;
import net.selrorio.catcraftstoryline.item.ItemCatPickaxe;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

@ElementsCatcraftstorylineMod.ModElement.Tag
public class ProcedureAirBreakTrigger extends ElementsCatcraftstorylineMod.ModElement {
	public ProcedureAirBreakTrigger(ElementsCatcraftstorylineMod instance) {
		super(instance, 25);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Keys are checked in order entity, x, y, z, world; the first missing key is logged and
		// the procedure ends with no effect.
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure AirBreakTrigger!");
			return;
		}
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure AirBreakTrigger!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure AirBreakTrigger!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure AirBreakTrigger!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure AirBreakTrigger!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The values must be boxed Integers; a Double or Long in the map throws ClassCastException
		// here.
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// Once iscatkeygetted is true, every later call skips the whole block.
		if (!(CatcraftstorylineModVariables.MapVariables.get(world).iscatkeygetted)) {
			// An entity that is not living uses the empty stack, so it never matches. The check
			// compares Item identity, so durability and NBT of the held pickaxe do not matter.
			if ((((entity instanceof EntityLivingBase)
					? ((EntityLivingBase) entity).func_184614_ca()
					: ItemStack.field_190927_a)
							.func_77973_b() == new ItemStack(ItemCatPickaxe.item, 1).func_77973_b())) {
				{
					// The flag is set and synced before the block is removed and the messages are
					// sent, so a repeat call cannot run this step again.
					CatcraftstorylineModVariables.MapVariables
							.get(world).iscatkeygetted = true;
					CatcraftstorylineModVariables.MapVariables.get(world).syncData(world);
				}
				// Passing false removes the block without dropping it as an item.
				world.func_175655_b(new BlockPos(x, y, z), false);
				// Items are spawned only on the server side; the client side gets the entity from
				// the server.
				if (!world.field_72995_K) {
					// The item spawns at the block's integer corner, not its centre.
					EntityItem entityToSpawn = new EntityItem(world, x, y, z,
							new ItemStack(ItemCatDimension.item, 1));
					// The 10-tick pickup delay stops the item being picked up at once.
					entityToSpawn.func_174867_a(10);
					world.func_72838_d(entityToSpawn);
				}
				// No server instance means no message. The server is fetched again before each
				// line, and the lines reach every player in the order written.
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al().func_148539_a(new TextComponentString(
							"<Барсик> Получилось! И я узнал что портал в Кашачию надо делать из лазуритовых блоков, а ключ туда уже есть."));
				MinecraftServer mcserv1 = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv1 != null)
					mcserv1.func_184103_al()
							.func_148539_a(new TextComponentString("<Спираль> Но... мы не можем телепортироваться!"));
				MinecraftServer mcserv2 = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv2 != null)
					mcserv2.func_184103_al().func_148539_a(new TextComponentString("<Керол> Вер~но!"));
				MinecraftServer mcserv3 = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv3 != null)
					mcserv3.func_184103_al().func_148539_a(new TextComponentString(
							"<Барсик> Что бы нас переместить в другое измерение нужна магическая коробка. Создай её, как создашь мы туда поместимся, распакуй нас в Кошачии."));
				MinecraftServer mcserv4 = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv4 != null)
					mcserv4.func_184103_al()
							.func_148539_a(new TextComponentString(
									"[CatCraftStoryline] Рецепт доступен - Магическая Коробка."));
			}
		}
	}
}
