// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * A server on a new save: one world per registered dimension sharing one map storage, and one
 * player in the overworld, logged in.
 */
public class MinecraftServer {
	private final Map<Integer, World> worlds = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList();

	public static MinecraftServer start() {
		Loader.load();
		MinecraftServer server = new MinecraftServer();
		MapStorage storage = new MapStorage();
		for (Map.Entry<Integer, DimensionType> dimension : DimensionManager.getDimensions().entrySet()) {
			WorldProvider provider = dimension.getValue().func_186070_d();
			provider.setDimension(dimension.getKey());
			server.worlds.put(dimension.getKey(), new World(server, storage, provider));
		}
		FMLCommonHandler.instance().setMinecraftServerInstance(server);
		Loader.dispatch(new FMLServerStartingEvent(server));
		EntityPlayer player = new EntityPlayer(server.func_71218_a(0));
		// A fixed position, unlike a real login, which places a new player at the world's spawn
		// point.
		player.func_70107_b(0.5, 64, 0.5);
		player.field_70170_p.func_72838_d(player);
		server.playerList.func_181057_v().add(player);
		FMLCommonHandler.instance().firePlayerLoggedIn(player);
		return server;
	}

	public PlayerList func_184103_al() {
		return playerList;
	}

	public World func_71218_a(int dimension) {
		return worlds.get(dimension);
	}

	/** One tick of every world. */
	public void tick() {
		for (World world : worlds.values())
			world.func_72939_s();
	}
}
