// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.MapStorage;

/** A server world: blocks by position (air where unset), entities, and the particles it was asked for. */
public class World {
	public final WorldProvider field_73011_w;
	public boolean field_72995_K;
	public final Random field_73012_v = new Random();
	public final List<Entity> field_72996_f = new ArrayList<>();
	/** Each particle spawned, as its type and position. */
	public final List<Object[]> particles = new ArrayList<>();
	private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
	private final MinecraftServer server;
	private final MapStorage mapStorage;

	public World(MinecraftServer server, MapStorage mapStorage, WorldProvider provider) {
		this.server = server;
		this.mapStorage = mapStorage;
		this.field_73011_w = provider;
		provider.func_76558_a(this);
	}

	public IBlockState func_180495_p(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
	}

	public boolean func_175623_d(BlockPos pos) {
		return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
	}

	/** Sets the block and, as a server does, lets the new block know it was added. */
	public boolean func_175656_a(BlockPos pos, IBlockState state) {
		blocks.put(pos, state);
		if (!field_72995_K)
			state.func_177230_c().func_176213_c(this, pos, state);
		return true;
	}

	/** Sets air; nothing drops here. */
	public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
		return blocks.remove(pos) != null;
	}

	/**
	 * Always adds, without Forge's EntityJoinWorldEvent or a loaded-chunk check.
	 */
	public boolean func_72838_d(Entity entity) {
		return field_72996_f.add(entity);
	}

	public void func_72900_e(Entity entity) {
		field_72996_f.remove(entity);
	}

	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed,
			double zSpeed, int... parameters) {
		particles.add(new Object[] { type, x, y, z });
	}

	public MapStorage func_175693_T() {
		return mapStorage;
	}

	public MinecraftServer func_73046_m() {
		return server;
	}

	/** One tick: each entity here updates, then the block it stands in touches it. */
	public void func_72939_s() {
		for (Entity entity : new ArrayList<>(field_72996_f)) {
			entity.func_70071_h_();
			BlockPos pos = new BlockPos(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
			IBlockState state = func_180495_p(pos);
			state.func_177230_c().func_180634_a(this, pos, state, entity);
		}
	}
}
