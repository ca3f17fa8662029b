// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.client.main;

import java.util.Scanner;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * The start, playing the game's part on the client: loads the mod, starts a server on a new save,
 * logs the player in, then takes the player's actions from standard input, one a line:
 * place X Y Z BLOCK, break X Y Z, give ITEM, use X Y Z FACE, smelt ITEM, tp X Y Z, tick, login, look.
 */
public class Main {
	/**
	 * Unlike Minecraft's client entry point, which parses launch options and opens the game
	 * window, this ignores its arguments and runs a text loop on standard input with no graphics.
	 */
	public static void main(String[] args) {
		MinecraftServer server = MinecraftServer.start();
		EntityPlayer player = server.func_184103_al().func_181057_v().get(0);
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			String[] action = in.nextLine().trim().split("\\s+");
			try {
				if (!action[0].isEmpty())
					act(server, player, action);
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
				System.out.println("Cannot read the action: " + String.join(" ", action));
			}
		}
	}

	private static void act(MinecraftServer server, EntityPlayer player, String[] a) {
		World world = player.field_70170_p;
		switch (a[0]) {
		case "place":
			Block block = named(ForgeRegistries.BLOCKS, a[4]);
			if (block != null)
				world.func_175656_a(pos(a), block.func_176223_P());
			break;
		case "break":
			MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos(a), world.func_180495_p(pos(a)), player));
			world.func_175655_b(pos(a), true);
			break;
		case "give":
			Item item = named(ForgeRegistries.ITEMS, a[1]);
			if (item != null)
				player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item, 1));
			break;
		case "use":
			EnumFacing facing = EnumFacing.func_176739_a(a[4]);
			ItemStack held = player.func_184614_ca();
			if (facing == null)
				System.out.println("Unknown face: " + a[4]);
			else if (held.func_190926_b())
				System.out.println("Nothing in hand to use");
			else
				System.out.println("use: " + held.func_77973_b().func_180614_a(player, world, pos(a), EnumHand.MAIN_HAND,
						facing, 0.5F, 0.5F, 0.5F));
			break;
		case "smelt":
			Item input = named(ForgeRegistries.ITEMS, a[1]);
			if (input != null)
				System.out.println("smelt: " + describe(FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(input, 1))));
			break;
		case "tp":
			player.func_70107_b(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
			break;
		case "tick":
			server.tick();
			break;
		case "login":
			FMLCommonHandler.instance().firePlayerLoggedIn(player);
			break;
		case "look":
			System.out.println("dimension " + world.field_73011_w.getDimension() + " at " + at(player) + ", holding "
					+ describe(player.func_184614_ca()));
			for (Entity entity : world.field_72996_f)
				if (entity != player)
					System.out.println("  " + name(entity) + " at " + at(entity));
			break;
		default:
			System.out.println("Unknown action: " + a[0]);
		}
	}

	private static <T extends IForgeRegistryEntry<T>> T named(IForgeRegistry<T> registry, String name) {
		T value = registry.getValue(new ResourceLocation(name));
		if (value == null)
			System.out.println("Unknown name: " + name);
		return value;
	}

	private static BlockPos pos(String[] a) {
		return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
	}

	private static String at(Entity entity) {
		return String.format("%.1f %.1f %.1f", entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
	}

	private static String describe(ItemStack stack) {
		if (stack.func_190926_b())
			return "nothing";
		return stack.func_190916_E() + " " + stack.func_77973_b().getRegistryName()
				+ (stack.func_77952_i() > 0 ? " (damage " + stack.func_77952_i() + ")" : "");
	}

	private static String name(Entity entity) {
		if (entity instanceof EntityItem)
			return "item " + describe(((EntityItem) entity).func_92059_d());
		for (EntityEntry entry : ForgeRegistries.ENTITIES.getValuesCollection())
			if (entry.getEntityClass() == entity.getClass())
				return entry.getRegistryName().toString();
		return entity.getClass().getSimpleName();
	}
}
