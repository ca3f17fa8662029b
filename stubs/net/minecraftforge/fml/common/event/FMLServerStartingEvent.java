// Stand-in for Forge 1.12.2, not its code.
package net.minecraftforge.fml.common.event;

import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent {
	/**
	 * The server is dropped; Forge's event keeps it for getServer.
	 */
	public FMLServerStartingEvent(MinecraftServer server) {
	}
}
