/*
 * Entry point that Forge drives through its load phases. preInit puts this object on the event bus
 * so the registry and model handlers below are called. It then builds the element list, lets each
 * element do its own pre-init, and runs the side proxy last. init goes to the elements and then to
 * the proxy, while postInit and serverLoad go only to the proxy. The registry handlers call the
 * suppliers that the elements queued during preInit, so each block, item or entity is built only
 * when Forge asks for its registry.
 */
package net.selrorio.catcraftstoryline;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod(modid = CatcraftstorylineMod.MODID, version = CatcraftstorylineMod.VERSION)
public class CatcraftstorylineMod {
	public static final String MODID = "catcraftstoryline";
	public static final String VERSION = "1.0";
	/**
	 * Forge fills this with the class named for the running side before any handler runs; LoadTest
	 * checks that the client class is chosen there.
	 */
	@SidedProxy(clientSide = "net.selrorio.catcraftstoryline.ClientProxyCatcraftstorylineMod", serverSide = "net.selrorio.catcraftstoryline.ServerProxyCatcraftstorylineMod")
	public static IProxyCatcraftstorylineMod proxy;
	public ElementsCatcraftstorylineMod elements = new ElementsCatcraftstorylineMod();

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// This must come before the registry events fire, or registerBlocks, registerItems and
		// registerEntities never run and nothing the elements queued is registered.
		MinecraftForge.EVENT_BUS.register(this);
		// Has to run before the next line: it creates the elements and fills the supplier lists,
		// so without it getElements() would be empty.
		elements.preInit(event);
		elements.getElements().forEach(element -> element.preInit(event));
		proxy.preInit(event);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		elements.getElements().forEach(element -> element.init(event));
		proxy.init(event);
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		proxy.postInit(event);
	}

	@Mod.EventHandler
	public void serverLoad(FMLServerStartingEvent event) {
		proxy.serverLoad(event);
	}

	@SubscribeEvent
	public void registerBlocks(RegistryEvent.Register<Block> event) {
		// Every get() builds a new instance, so each supplier must be called only once, here.
		elements.blocks.forEach(block -> event.getRegistry().register(block.get()));
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		elements.items.forEach(item -> event.getRegistry().register(item.get()));
	}

	@SubscribeEvent
	public void registerEntities(RegistryEvent.Register<EntityEntry> event) {
		elements.entities.forEach(entity -> event.getRegistry().register(entity.get()));
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Only the client calls this, so model-location code stays inside the SideOnly
		// registerModels of each element.
		elements.getElements().forEach(element -> element.registerModels(event));
	}
}
