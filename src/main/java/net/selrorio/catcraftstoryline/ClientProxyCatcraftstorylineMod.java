/*
 * Client-side proxy whose only work is in preInit, where it registers the mod's resource domain
 * with Forge's OBJ model loader; init, postInit and serverLoad are left empty.
 */
package net.selrorio.catcraftstoryline;

import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class ClientProxyCatcraftstorylineMod implements IProxyCatcraftstorylineMod {
	@Override
	public void init(FMLInitializationEvent event) {
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Registering the catcraftstoryline domain lets OBJLoader handle .obj model files found
		// under that domain.
		OBJLoader.INSTANCE.addDomain("catcraftstoryline");
	}

	@Override
	public void postInit(FMLPostInitializationEvent event) {
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
	}
}
