/*
 * Plays the seventh dialogue once per world, after the sixth has run. It needs only a world in its
 * dependency map and checks that dialoguesix is set and dialogueseven is not. It then latches and
 * syncs dialogueseven and sends a fixed sequence of chat lines. The class subscribes to no event
 * and does not override preInit, so the procedure runs only when other code calls executeProcedure
 * with a populated map. The final line is a system prompt naming the /storyselect2 command.
 */
package net.selrorio.catcraftstoryline.procedure;

import java.util.Map;

import net.selrorio.catcraftstoryline.CatcraftstorylineModVariables;
import net.selrorio.catcraftstoryline.ElementsCatcraftstorylineMod;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

@ElementsCatcraftstorylineMod.ModElement.Tag
public class ProcedureDialogueSevenTrigger extends ElementsCatcraftstorylineMod.ModElement {
	public ProcedureDialogueSevenTrigger(ElementsCatcraftstorylineMod instance) {
		super(instance, 17);
	}

	/**
	 * A null or missing world prints to standard error and returns without touching any flag. The
	 * cast below then requires the value to be a World.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure DialogueSevenTrigger!");
			return;
		}
		World world = (World) dependencies.get("world");
		// The two flags form a one-way step. ProcedureDialogueSixTrigger sets dialoguesix, which
		// opens this gate, and setting dialogueseven below closes it, so a second call with the
		// same world sends nothing.
		if (CatcraftstorylineModVariables.MapVariables.get(world).dialoguesix
				&& !CatcraftstorylineModVariables.MapVariables.get(world).dialogueseven) {
			{
				// The flag is written and synced before any message goes out, so the scene is
				// already marked as played while its lines are being sent.
				CatcraftstorylineModVariables.MapVariables.get(world).dialogueseven = true;
				CatcraftstorylineModVariables.MapVariables.get(world).syncData(world);
			}
			{
				// Every line fetches the server again and is dropped on its own when none exists;
				// the remaining lines still go out in source order.
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al()
							.func_148539_a(new TextComponentString("<\u0412\u042B> \u041F\u0440\u0438\u0432\u0435\u0442 \u0421\u043F\u0438\u0440\u0430\u043B\u044C! \u041C\u043D\u0435 \u043D\u0443\u0436\u043D..."));
			}
			{
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al().func_148539_a(new TextComponentString(
							"<\u0421\u043F\u0438\u0440\u0430\u043B\u044C> \u041F\u0440\u0438\u0432\u0435\u0442! \u041D\u043E \u044F \u0443\u0436\u0435 \u043E\u0442 \u0411\u0430\u0440\u0441\u0438\u043A\u0430 \u043F\u043E\u043B\u0443\u0447\u0438\u043B \u0438\u043D\u0444\u043E\u0440\u043C\u0430\u0446\u0438\u044E, \u0434\u0430\u0432\u0430\u0439 \u043A\u0430\u043C\u0435..."));
			}
			{
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al().func_148539_a(new TextComponentString("<???> \u0421\u0442\u043E~\u044F\u0442\u044C."));
			}
			{
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al()
							.func_148539_a(new TextComponentString("<???> \u042F \u0440\u043E~\u0431\u043E\u0442 \u0432\u043E\u043B~\u0448\u0435\u0431~\u043D\u0438\u043A \u041A\u0435~\u0440\u043E\u043B."));
			}
			{
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al().func_148539_a(new TextComponentString(
							"<\u041A\u0435\u0440\u043E\u043B> \u042F \u043B\u0443\u0447~\u0448\u0435 \u0440\u0430\u0437~\u0431\u0438~\u0440\u0430~\u044E\u0441\u044C \u0432 \u044D\u0442\u043E\u043C."));
			}
			{
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al()
							.func_148539_a(new TextComponentString("<\u041A\u0435\u0440\u043E\u043B> \u0414\u0430\u0439 \u043A\u0430~\u043C\u0435\u043D\u044C \u043C\u043D\u0435! \u042F \u043F\u043E~\u043C\u043E~\u0433\u0443!"));
			}
			{
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al().func_148539_a(new TextComponentString(
							"<\u0421\u043F\u0438\u0440\u0430\u043B\u044C> \u041D\u043E, \u0430 \u043A\u0430\u043A \u0436\u0435 \u044F? \u0414\u0430\u0439 \u043A\u0430\u043C\u0435\u043D\u044C \u0441 \u043D\u0430\u0434\u043F\u0438\u0441\u044C\u044E \u043C\u043D\u0435!"));
			}
			{
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al().func_148539_a(new TextComponentString("<\u0412\u042B> \u0414\u0430\u0439\u0442\u0435 \u043F\u043E\u0434\u0443\u043C\u0430\u0442\u044C..."));
			}
			{
				// Unlike the speaker-tagged lines above, this one carries the [CatCraftStoryline]
				// prefix and names /storyselect2 as the way to answer.
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null)
					mcserv.func_184103_al().func_148539_a(new TextComponentString(
							"[CatCraftStoryline] \u0412\u043E\u043F\u0440\u043E\u0441, \u043E\u0442 \u043A\u043E\u0442\u043E\u0440\u043E\u0433\u043E \u0437\u0430\u0432\u0438\u0441\u0438\u0442 \u0431\u0443\u0434\u0443\u0449\u0435\u0435. \u041E\u0442\u0432\u0435\u0447\u0430\u0442\u044C /storyselect2 \u0421\u043F\u0438\u0440\u0430\u043B\u044C/\u041A\u0435\u0440\u043E\u043B"));
			}
		}
	}
}
