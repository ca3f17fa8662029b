/*
 * Story step run when the magic box is placed. Only inside the cat dimension, and only while
 * isfindingcats is still false, it removes the box without drops and spawns three story entities
 * beside that spot on the server. It then sets and syncs the flag and sends one chat line to every
 * player. Outside the dimension nothing changes, so the box can be placed there later.
 */
package net.selrorio.catcraftstoryline.procedure;

import java.util.Map;

import net.selrorio.catcraftstoryline.CatcraftstorylineModVariables;
import net.selrorio.catcraftstoryline.ElementsCatcraftstorylineMod;
import net.selrorio.catcraftstoryline.entity.EntityBars;
import net.selrorio.catcraftstoryline.entity.EntityKerol;
import net.selrorio.catcraftstoryline.entity.EntitySpiral;
import net.selrorio.catcraftstoryline.world.WorldCatDimension;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

@ElementsCatcraftstorylineMod.ModElement.Tag
public class ProcedureBoxPlaceTrigger extends ElementsCatcraftstorylineMod.ModElement {
	public ProcedureBoxPlaceTrigger(ElementsCatcraftstorylineMod instance) {
		super(instance, 27);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// The first missing key among x, y, z, world is logged and stops the procedure.
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure BoxPlaceTrigger!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure BoxPlaceTrigger!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure BoxPlaceTrigger!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure BoxPlaceTrigger!");
			return;
		}
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// Both conditions are needed: the flag check makes this run once per world state, and the
		// dimension check ties it to WorldCatDimension.DIMID.
		if (!(CatcraftstorylineModVariables.MapVariables.get(world).isfindingcats)
				&& (world.field_73011_w.getDimension() == WorldCatDimension.DIMID)) {
			// Passing false removes the box block without an item drop.
			world.func_175655_b(new BlockPos(x, y, z), false);
			if (!world.field_72995_K) {
				Entity entityToSpawn = new EntityBars.EntityCustom(world);
				if (entityToSpawn != null) {
					// Each entity gets a random yaw in [0, 360) and pitch 0.
					entityToSpawn.func_70012_b(x, y, z,
							world.field_73012_v.nextFloat() * 360F, 0);
					world.func_72838_d(entityToSpawn);
				}
			}
			if (!world.field_72995_K) {
				Entity entityToSpawn = new EntitySpiral.EntityCustom(world);
				if (entityToSpawn != null) {
					// Offset by one on x, and the next entity by one on z, so the three entities
					// do not share a position; box at (5, 64, 5) gives (5,64,5), (6,64,5) and
					// (5,64,6).
					entityToSpawn.func_70012_b(x + 1, y, z,
							world.field_73012_v.nextFloat() * 360F, 0);
					world.func_72838_d(entityToSpawn);
				}
			}
			if (!world.field_72995_K) {
				Entity entityToSpawn = new EntityKerol.EntityCustom(world);
				if (entityToSpawn != null) {
					entityToSpawn.func_70012_b(x, y, z + 1,
							world.field_73012_v.nextFloat() * 360F, 0);
					world.func_72838_d(entityToSpawn);
				}
			}
			{
				// The flag is set after the spawns, so a later box placement in this dimension
				// spawns no more entities.
				CatcraftstorylineModVariables.MapVariables.get(world).isfindingcats = true;
				CatcraftstorylineModVariables.MapVariables.get(world).syncData(world);
			}
			// The message needs a running server and is sent to every player.
			MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
			if (mcserv != null)
				mcserv.func_184103_al().func_148539_a(new TextComponentString(
						"<Барсик> Ну вот мы и тут! Пока можешь изучить это измерение, а мы поищем котов, спросить где портал в Собачеце!"));
		}
	}
}
