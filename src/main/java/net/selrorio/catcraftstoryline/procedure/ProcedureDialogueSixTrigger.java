/*
 * Runs the sixth story scene at a player login once dialoguefive is set and dialoguesix is still
 * false in that world. onPlayerLoggedIn builds the dependency map from the player's truncated
 * position and world, and executeProcedure sends two opening lines, then branches on
 * isspiralhelped. When that flag is true it sends two more lines, drops one ItemSecretData1 item
 * and spawns EntitySpiral and EntityKerol near the player. Otherwise it sends two other lines and
 * spawns nothing. Either way dialoguesix is latched last, which opens the gate in
 * ProcedureDialogueSevenTrigger.
 */
package net.selrorio.catcraftstoryline.procedure;

import java.util.HashMap;
import java.util.Map;

import net.selrorio.catcraftstoryline.CatcraftstorylineModVariables;
import net.selrorio.catcraftstoryline.ElementsCatcraftstorylineMod;
import net.selrorio.catcraftstoryline.entity.EntityKerol;
import net.selrorio.catcraftstoryline.entity.EntitySpiral;
import net.selrorio.catcraftstoryline.item.ItemSecretData1;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

@ElementsCatcraftstorylineMod.ModElement.Tag
public class ProcedureDialogueSixTrigger extends ElementsCatcraftstorylineMod.ModElement {
	public ProcedureDialogueSixTrigger(ElementsCatcraftstorylineMod instance) {
		super(instance, 14);
	}

	/**
	 * x, y and z are required even though only the isspiralhelped branch uses them, so a map
	 * without coordinates aborts the whole scene, including the path that spawns nothing.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure DialogueSixTrigger!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure DialogueSixTrigger!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure DialogueSixTrigger!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure DialogueSixTrigger!");
			return;
		}
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// If dialoguefive is false or dialoguesix is already true, the method returns without
		// sending or changing anything.
		if (CatcraftstorylineModVariables.MapVariables.get(world).dialoguefive
				&& !CatcraftstorylineModVariables.MapVariables.get(world).dialoguesix) {
			{
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al().func_148539_a(new TextComponentString(
							"<\u0411\u0430\u0440\u0441\u0438\u043A> \u041F\u0440\u0438\u0432\u0435\u0442! \u042F \u043D\u0430\u0448\u0451\u043B \u0441\u043F\u043E\u0441\u043E\u0431 \u043E\u0441\u0442\u0430\u043D\u043E\u0432\u0438\u0442\u044C \u041A\u0443\u0441\u0430\u043A\u0443, \u044D\u0442\u043E \u043D\u0430\u043F\u0438\u0441\u0430\u043D\u043E \u0432 \u044D\u0442\u043E\u0439 \u043C\u0430\u0433\u0438\u0447\u0435\u0441\u043A\u043E\u0439, \u043C\u044F\u0443, \u0437\u0430\u043F\u0438\u0441\u043A\u0435 \u043D\u0430 \u043A\u0430\u043C\u043D\u0435."));
			}
			{
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al().func_148539_a(new TextComponentString(
							"<\u0411\u0430\u0440\u0441\u0438\u043A> \u0423 \u0442\u0435\u0431\u044F \u0435\u0441\u0442\u044C \u043A\u0430\u043A\u0438\u0435 \u0442\u043E \u043C\u0430\u0433\u0438 \u0438\u043B\u0438, \u043C\u044F\u0443, \u0432\u043E\u043B\u0448\u0435\u0431\u043D\u0438\u043A\u0438?"));
			}
			// isspiralhelped only decides which lines are sent and whether anything spawns; both
			// paths reach the same flag update below.
			if (CatcraftstorylineModVariables.MapVariables.get(world).isspiralhelped) {
				{
					MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
					if (mcserv != null)
						mcserv.func_184103_al()
								.func_148539_a(new TextComponentString("<\u0412\u042B> \u0414\u0430, \u0435\u0441\u0442\u044C \u0421\u043F\u0438\u0440\u0430\u043B\u044C."));
				}
				{
					MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
					if (mcserv != null)
						mcserv.func_184103_al().func_148539_a(new TextComponentString(
								"<\u0411\u0430\u0440\u0441\u0438\u043A> \u041E\u0442\u043B\u0438\u0447\u043D\u043E, \u043A\u0430\u043A \u0432\u0441\u0442\u0440\u0435\u0442\u0438\u0442\u0435\u0441\u044C \u0441 \u043D\u0438\u043C, \u0441\u043A\u0430\u0436\u0438 \u0435\u043C\u0443, \u0447\u0442\u043E \u043D\u0430\u0434\u043E \u0440\u0430\u0441\u0448\u0438\u0444\u0440\u043E\u0432\u0430\u0442\u044C \u0437\u0430\u043F\u0438\u0441\u043A\u0443! \u041A\u0441\u0442\u0430\u0442\u0438 \u0434\u0435\u0440\u0436\u0438 \u0435\u0451. \u0410 \u044F \u043F\u043E\u0448\u0451\u043B!"));
				}
				// Each spawn has its own check that world.field_72995_K is false; when that fails
				// the lines are still sent but nothing is created.
				if (!world.field_72995_K) {
					// The stack holds one ItemSecretData1.item and is offset by two on every axis.
					// A player at (10, 64, -5) gets it at (12, 66, -3). func_174867_a(10) is
					// applied before the item is added to the world.
					EntityItem entityToSpawn = new EntityItem(world, (x + 2), (y + 2), (z + 2),
							new ItemStack(ItemSecretData1.item, 1));
					entityToSpawn.func_174867_a(10);
					world.func_72838_d(entityToSpawn);
				}
				if (!world.field_72995_K) {
					Entity entityToSpawn = new EntitySpiral.EntityCustom(world);
					if (entityToSpawn != null) {
						// EntitySpiral is placed on the player's truncated position and
						// EntityKerol two blocks further along x. Both get pitch 0 and a random
						// yaw in [0, 360).
						entityToSpawn.func_70012_b(x, y, z, world.field_73012_v.nextFloat() * 360F, 0);
						world.func_72838_d(entityToSpawn);
					}
				}
				if (!world.field_72995_K) {
					Entity entityToSpawn = new EntityKerol.EntityCustom(world);
					if (entityToSpawn != null) {
						entityToSpawn.func_70012_b((x + 2), y, z, world.field_73012_v.nextFloat() * 360F, 0);
						world.func_72838_d(entityToSpawn);
					}
				}
			} else {
				{
					MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
					if (mcserv != null)
						mcserv.func_184103_al()
								.func_148539_a(new TextComponentString("<\u0412\u042B> \u041D\u0435\u0442, \u043D\u0435\u0442\u0443 \u0442\u0430\u043A\u0438\u0445."));
				}
				{
					MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
					if (mcserv != null)
						mcserv.func_184103_al().func_148539_a(new TextComponentString(
								"<\u0411\u0430\u0440\u0441\u0438\u043A> \u0416\u0430\u043B\u043A\u043E, \u0443\u0434\u0430\u0447\u0438 \u043D\u0430\u0439\u0442\u0438! \u0410 \u044F \u043F\u043E\u0448\u0451\u043B!"));
				}
			}
			{
				// The flag is written after the messages and spawns, not before, so the guard
				// closes only once the whole scene has run.
				CatcraftstorylineModVariables.MapVariables.get(world).dialoguesix = true;
				CatcraftstorylineModVariables.MapVariables.get(world).syncData(world);
			}
		}
	}

	@SubscribeEvent
	public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		EntityPlayer entity = event.player;
		HashMap<String, Object> dependencies = new HashMap<>();
		// The (int) cast truncates toward zero, so a player at x = -3.7 yields -3 instead of the
		// floor value -4.
		dependencies.put("x", (int) entity.field_70165_t);
		dependencies.put("y", (int) entity.field_70163_u);
		dependencies.put("z", (int) entity.field_70161_v);
		// The world is the player entity's field_70170_p, so the flags read are those of the world
		// the player logs into.
		dependencies.put("world", entity.field_70170_p);
		dependencies.put("entity", entity);
		dependencies.put("event", event);
		executeProcedure(dependencies);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Without this registration the login handler never fires, and nothing else in this class
		// calls executeProcedure.
		MinecraftForge.EVENT_BUS.register(this);
	}
}
