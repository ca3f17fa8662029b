/*
 * The base for every test: before each one it starts a new server and keeps its overworld, the
 * cat-dimension world and its first player. Its helpers read the story flags, the speaker of each
 * chat line and the entities in a world, which is what the story tests assert on.
 */
package net.selrorio.catcraftstoryline;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.selrorio.catcraftstoryline.world.WorldCatDimension;

/** Each test plays on a new save of a server that runs the mod as the start loads it. */
abstract class StoryServer {
	MinecraftServer server;
	World overworld, catWorld;
	EntityPlayer player;

	@BeforeEach
	void startServer() {
		server = MinecraftServer.start();
		overworld = server.func_71218_a(0);
		catWorld = server.func_71218_a(WorldCatDimension.DIMID);
		player = server.func_184103_al().func_181057_v().get(0);
	}

	CatcraftstorylineModVariables.MapVariables flags() {
		// Goes through the overworld, but the storage is shared, so catWorld returns the same
		// object.
		return CatcraftstorylineModVariables.MapVariables.get(overworld);
	}

	/** The speaker tag of each chat line, in order. */
	List<String> speakers() {
		// When a line starts with '[' the tag runs to the first ']', otherwise to the first '>'.
		// For example "<???> hi" gives "<???>". A line with neither gives indexOf -1, so the tag
		// is the empty string.
		return server.func_184103_al().chat.stream().map(line -> line.substring(0, line.indexOf(line.charAt(0) == '[' ? ']' : '>') + 1))
				.collect(Collectors.toList());
	}

	/** The classes of the entities in the world, the player left out, in spawn order. */
	List<Class<?>> creatures(World world) {
		// The player is left out by identity, so any other player entity would still be counted.
		return world.field_72996_f.stream().filter(entity -> entity != player).map(Object::getClass)
				.collect(Collectors.toList());
	}
}
