/*
 * Stores the story progress as boolean flags in a single WorldSavedData object, with one NBT key
 * per flag. Callers fetch it through MapVariables.get, write the public fields directly and then
 * call syncData so the change is kept with the save.
 */
package net.selrorio.catcraftstoryline;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldSavedData;

public class CatcraftstorylineModVariables {
	/**
	 * The story flags: one set per save, kept in the map storage that every dimension shares.
	 */
	public static class MapVariables extends WorldSavedData {
		public static final String DATA_NAME = "catcraftstoryline_mapvars";
		public boolean dialogueone = false;
		public boolean dialoguefive = false;
		public boolean dialoguesix = false;
		public boolean dialogueseven = false;
		public boolean isspiralhelped = false;
		public boolean iscatkeygetted = false;
		public boolean isfindingcats = false;

		public MapVariables() {
			super(DATA_NAME);
		}

		@Override
		public void func_76184_a(NBTTagCompound nbt) {
			dialogueone = nbt.func_74767_n("dialogueone");
			dialoguefive = nbt.func_74767_n("dialoguefive");
			dialoguesix = nbt.func_74767_n("dialoguesix");
			dialogueseven = nbt.func_74767_n("dialogueseven");
			isspiralhelped = nbt.func_74767_n("isspiralhelped");
			iscatkeygetted = nbt.func_74767_n("iscatkeygetted");
			isfindingcats = nbt.func_74767_n("isfindingcats");
		}

		@Override
		public NBTTagCompound func_189551_b(NBTTagCompound nbt) {
			nbt.func_74757_a("dialogueone", dialogueone);
			nbt.func_74757_a("dialoguefive", dialoguefive);
			nbt.func_74757_a("dialoguesix", dialoguesix);
			nbt.func_74757_a("dialogueseven", dialogueseven);
			nbt.func_74757_a("isspiralhelped", isspiralhelped);
			nbt.func_74757_a("iscatkeygetted", iscatkeygetted);
			nbt.func_74757_a("isfindingcats", isfindingcats);
			return nbt;
		}

		/** Marks the flags changed, so that the world saves them. */
		public void syncData(World world) {
			// Setting a field does not mark the data as changed, so every change that must last
			// needs this call after it.
			this.func_76185_a();
		}

		public static MapVariables get(World world) {
			// Looks up the stored instance by DATA_NAME. On a new save nothing is found, so a
			// blank instance with all flags false is created and stored, and later calls from any
			// world return that same object.
			MapVariables instance = (MapVariables) world.func_175693_T().func_75742_a(MapVariables.class, DATA_NAME);
			if (instance == null) {
				instance = new MapVariables();
				world.func_175693_T().func_75745_a(DATA_NAME, instance);
			}
			return instance;
		}
	}
}
