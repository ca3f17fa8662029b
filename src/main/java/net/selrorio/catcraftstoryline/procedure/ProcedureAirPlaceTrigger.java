/*
 * Story step that sends every player two chat lines: a character's line about the cat pickaxe,
 * then a notice that its recipe is available.
 */
package net.selrorio.catcraftstoryline.procedure;

import java.util.Map;

import net.selrorio.catcraftstoryline.ElementsCatcraftstorylineMod;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

@ElementsCatcraftstorylineMod.ModElement.Tag
public class ProcedureAirPlaceTrigger extends ElementsCatcraftstorylineMod.ModElement {
	public ProcedureAirPlaceTrigger(ElementsCatcraftstorylineMod instance) {
		super(instance, 23);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Without a world in the map, neither message is sent.
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure AirPlaceTrigger!");
			return;
		}
		World world = (World) dependencies.get("world");
		// With no running server instance, for example on a client, nothing is sent.
		MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
		if (mcserv != null)
			mcserv.func_184103_al().func_148539_a(new TextComponentString(
					"<Барсик> И только сейчас узнал, сломать ты его можешь только киркой Котяры. Держи рецепт, сама кирка кстати тоже, мяу, мощная. Не теряю, ни, мяу, минуты больше, надо изучать что дальше!"));
		// The recipe notice always follows the story line, since both go out in order through the
		// same player list.
		MinecraftServer mcserv1 = FMLCommonHandler.instance().getMinecraftServerInstance();
		if (mcserv1 != null)
			mcserv1.func_184103_al().func_148539_a(new TextComponentString(
					"[CatCraftStoryline] Рецепт доступен - Кирка Котяры."));
	}
}
