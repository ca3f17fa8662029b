/*
 * Starts the first story scene when a player breaks one particular block in a world whose
 * dialogueone flag is still false. preInit registers the element on the Forge event bus, and
 * onBlockBreak packs the break's coordinates, world and player into a string-keyed map.
 * executeProcedure reads back only x, y, z and world from that map. A qualifying break spawns one
 * EntityBars.EntityCustom on the block, latches dialogueone in the per-world map variables, then
 * sends a fixed run of chat lines in source order, so later breaks in that world do nothing.
 */
package net.selrorio.catcraftstoryline.procedure;

import java.util.HashMap;
import java.util.Map;

import net.selrorio.catcraftstoryline.CatcraftstorylineModVariables;
import net.selrorio.catcraftstoryline.ElementsCatcraftstorylineMod;
import net.selrorio.catcraftstoryline.entity.EntityBars;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@ElementsCatcraftstorylineMod.ModElement.Tag
public class ProcedureDialogueOneTrigger extends ElementsCatcraftstorylineMod.ModElement {
	public ProcedureDialogueOneTrigger(ElementsCatcraftstorylineMod instance) {
		super(instance, 3);
	}

	/**
	 * Each required key is checked for null first; a missing one prints a line to standard error
	 * and returns before any world state changes. The coordinates must be boxed Integers, since
	 * the (int) casts unbox them and any other type throws ClassCastException.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure DialogueOneTrigger!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure DialogueOneTrigger!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure DialogueOneTrigger!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure DialogueOneTrigger!");
			return;
		}
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// Both tests must pass. The flag blocks repeats, and the block test compares the block in
		// the state at (x, y, z) with Blocks.field_150364_r. BreakEvent is posted before the block
		// is removed, so this lookup sees the block being broken.
		if (!CatcraftstorylineModVariables.MapVariables.get(world).dialogueone
				&& world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == Blocks.field_150364_r) {
			// Only the spawn waits on world.field_72995_K being false; the flag update and the
			// messages below run either way.
			if (!world.field_72995_K) {
				Entity entityToSpawn = new EntityBars.EntityCustom(world);
				if (entityToSpawn != null) {
					// The entity is placed at the block's integer corner with pitch 0. Its yaw is
					// random: nextFloat() lies in [0, 1), so yaw falls in [0, 360), and 0.25 gives
					// 90.
					entityToSpawn.func_70012_b(x, y, z, world.field_73012_v.nextFloat() * 360F, 0);
					world.func_72838_d(entityToSpawn);
				}
			}
			{
				// The flag is set and synced before any text is sent, so a second qualifying break
				// arriving during the scene already fails the guard above.
				CatcraftstorylineModVariables.MapVariables.get(world).dialogueone = true;
				CatcraftstorylineModVariables.MapVariables.get(world).syncData(world);
			}
			{
				// Each chat line sits in its own block that fetches the server again. With no
				// server instance that one line is skipped and the next block still runs, so
				// players see the lines in the order these blocks are written.
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al()
							.func_148539_a(new TextComponentString("<???> \u041f-"));
			}
			{
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al()
							.func_148539_a(new TextComponentString("<???> \u041f-"));
			}
			{
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al()
							.func_148539_a(new TextComponentString("<???> \u041F\u0440\u0438, \u043C\u044F\u0443, \u0432\u0435\u0442!.."));
			}
			{
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al().func_148539_a(new TextComponentString(
							"<???> \u0422\u044B, \u0432\u0438\u0436\u0443, \u043C\u044F\u0443, \u043D\u043E\u0432\u0435\u043D\u044C\u043A\u0438\u0439?.."));
			}
			{
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al().func_148539_a(new TextComponentString(
							"<???> \u042D\u0442\u043E \u043C\u0438\u0440 CatCraft, \u0432 \u043A\u043E\u0442\u043E\u0440\u043E\u043C \u043F\u0440\u043E\u0438\u0441\u0445\u043E\u0434\u044F\u0442, \u043C\u044F\u0443, \u043D\u0435 \u0441\u0430\u043C\u044B\u0435, \u043C\u044F\u0443, \u043B\u0443\u0447\u0448\u0438\u0435 \u0432\u0435\u0449\u0438..."));
			}
			{
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al().func_148539_a(new TextComponentString(
							"<???> \u041C\u0438\u0440 \u0437\u0430\u0445\u0432\u0430\u0442\u0438\u043B\u0430 \u0441\u043E\u0431\u0430\u043A\u0430 (\u0448\u0448\u0448) \u041A\u0443\u0441\u0430\u043A\u0430 - \u0432\u0435\u043B\u0438\u043A\u0430\u044F \u0441\u043E\u0431\u0430\u043A\u0430."));
			}
			{
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al()
							.func_148539_a(new TextComponentString("<???> \u041A\u0441\u0442\u0430\u0442\u0438, \u043C\u0443\u0440, \u043C\u0435\u043D\u044F \u0437\u043E\u0432\u0443\u0442... \u0411\u0430\u0440\u0441\u0438\u043A."));
			}
			{
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al().func_148539_a(
							new TextComponentString("<\u0411\u0430\u0440\u0441\u0438\u043A> \u0414\u0430, \u043A\u043E\u0442 \u0411\u0430\u0440\u0441\u0438\u043A, \u043C\u043E\u0436\u043D\u043E \u043F\u0440\u043E\u0441\u0442\u043E \u0411\u0430\u0440\u0441."));
			}
			{
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al().func_148539_a(new TextComponentString(
							"<\u0411\u0430\u0440\u0441\u0438\u043A> \u0422\u044B \u0435\u0434\u0438\u043D\u0441\u0442\u0432\u0435\u043D\u043D\u044B\u0439, \u043A\u0442\u043E \u0441\u043C\u043E\u0436\u0435\u0448\u044C, \u043C\u044F\u0443, \u043E\u0441\u0442\u0430\u043D\u043E\u0432\u0438\u0442\u044C \u0432\u0435\u043B\u0438\u043A\u0443\u044E \u0441\u043E\u0431\u0430\u043A\u0443!"));
			}
			{
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al().func_148539_a(new TextComponentString(
							"<\u0411\u0430\u0440\u0441\u0438\u043A> \u042F \u0443 \u0442\u0435\u0431\u044F \u0442\u0443\u0442 \u043F\u043E\u043A\u0430 \u043F\u043E\u0441\u0438\u0436\u0443 \u043F\u043E\u0433\u0440\u0435\u044E\u0441\u044C? \u041C\u044F\u044F\u0443"));
			}
		}
	}

	@SubscribeEvent
	public void onBlockBreak(BlockEvent.BreakEvent event) {
		EntityPlayer entity = event.getPlayer();
		HashMap<String, Object> dependencies = new HashMap<>();
		dependencies.put("xpAmount", event.getExpToDrop());
		dependencies.put("x", event.getPos().func_177958_n());
		dependencies.put("y", event.getPos().func_177956_o());
		dependencies.put("z", event.getPos().func_177952_p());
		// The (int) cast truncates toward zero, so a player at -3.7 is recorded as -3 rather than
		// -4.
		dependencies.put("px", (int) entity.field_70165_t);
		dependencies.put("py", (int) entity.field_70163_u);
		dependencies.put("pz", (int) entity.field_70161_v);
		// The world comes from the event, so the flag lookup uses the world where the block was
		// broken.
		dependencies.put("world", event.getWorld());
		dependencies.put("entity", entity);
		dependencies.put("event", event);
		executeProcedure(dependencies);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// This registration is what delivers BreakEvent to onBlockBreak; nothing else in this
		// class calls executeProcedure.
		MinecraftForge.EVENT_BUS.register(this);
	}
}
