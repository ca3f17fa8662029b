/*
 * Drives the story on a fresh save and checks its chat lines, spawned cats, drops and flags. The
 * cases are: the first log broken, the box placed inside and outside the cat dimension, dialogues
 * six and seven, the air place and break triggers, missing dependencies, and the flags' NBT round
 * trip. Procedures are reached either through their game event or by calling executeProcedure
 * directly with a map built by at.
 */
package net.selrorio.catcraftstoryline;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.selrorio.catcraftstoryline.block.BlockBox;
import net.selrorio.catcraftstoryline.entity.EntityBars;
import net.selrorio.catcraftstoryline.entity.EntityKerol;
import net.selrorio.catcraftstoryline.entity.EntitySpiral;
import net.selrorio.catcraftstoryline.item.ItemCatDimension;
import net.selrorio.catcraftstoryline.item.ItemCatPickaxe;
import net.selrorio.catcraftstoryline.item.ItemSecretData1;
import net.selrorio.catcraftstoryline.procedure.*;

class StoryTest extends StoryServer {
	/**
	 * The speaker tag used by lines from the unnamed speaker.
	 */
	private static final String UNKNOWN = "<???>";

	private void breakBlock(BlockPos pos) {
		// Posting the break event runs the story's break handler; the block is then destroyed with
		// drops, as in a real break.
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(overworld, pos, overworld.func_180495_p(pos), player));
		overworld.func_175655_b(pos, true);
	}

	private Map<String, Object> at(World world, int x, int y, int z) {
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("x", x);
		dependencies.put("y", y);
		dependencies.put("z", z);
		dependencies.put("world", world);
		// Procedures that need the acting entity read it from "entity", which here is always the
		// player.
		dependencies.put("entity", player);
		return dependencies;
	}

	@Test
	void firstLogBrokenBringsBarsAndTheFirstDialogueOnce() {
		overworld.func_175656_a(new BlockPos(3, 64, 3), Blocks.field_150364_r.func_176223_P());
		breakBlock(new BlockPos(3, 64, 3));
		List<String> speakers = speakers();
		assertEquals(10, speakers.size());
		// Of the 10 lines, the first 7 come from the unnamed speaker and the last 3 from one named
		// speaker.
		assertEquals(Collections.nCopies(7, UNKNOWN), speakers.subList(0, 7));
		assertEquals(Collections.nCopies(3, speakers.get(7)), speakers.subList(7, 10));
		assertNotEquals(UNKNOWN, speakers.get(7));
		assertEquals(Arrays.asList(EntityBars.EntityCustom.class), creatures(overworld));
		assertTrue(flags().dialogueone);

		overworld.func_175656_a(new BlockPos(4, 64, 3), Blocks.field_150364_r.func_176223_P());
		// dialogueone is already set, so a second log adds no lines and no second bars.
		breakBlock(new BlockPos(4, 64, 3));
		assertEquals(10, speakers().size());
		assertEquals(1, creatures(overworld).size());
	}

	@Test
	void anotherBlockBrokenStartsNoDialogue() {
		overworld.func_175656_a(new BlockPos(3, 64, 3), Blocks.field_150368_y.func_176223_P());
		breakBlock(new BlockPos(3, 64, 3));
		assertTrue(speakers().isEmpty());
		assertFalse(flags().dialogueone);
	}

	@Test
	void boxPlacedInTheCatDimensionReleasesTheCatsOnce() {
		catWorld.func_175656_a(new BlockPos(10, 64, -5), BlockBox.block.func_176223_P());
		// Placing the box in the cat dimension removes it at once.
		assertTrue(catWorld.func_175623_d(new BlockPos(10, 64, -5)));
		// The cats appear in the order bars, spiral, Kerol.
		assertEquals(Arrays.asList(EntityBars.EntityCustom.class, EntitySpiral.EntityCustom.class, EntityKerol.EntityCustom.class),
				creatures(catWorld));
		assertEquals(1, speakers().size());
		assertTrue(flags().isfindingcats);

		// isfindingcats is already true, so this box stays and no more cats appear.
		catWorld.func_175656_a(new BlockPos(0, 64, 0), BlockBox.block.func_176223_P());
		assertFalse(catWorld.func_175623_d(new BlockPos(0, 64, 0)));
		assertEquals(3, creatures(catWorld).size());
	}

	@Test
	void boxPlacedOutsideTheCatDimensionStays() {
		overworld.func_175656_a(new BlockPos(10, 64, -5), BlockBox.block.func_176223_P());
		assertSame(BlockBox.block, overworld.func_180495_p(new BlockPos(10, 64, -5)).func_177230_c());
		assertTrue(creatures(overworld).isEmpty());
		assertFalse(flags().isfindingcats);
	}

	@Test
	void loginAfterDialogueFiveTellsDialogueSixOnce() {
		// Setting the flag directly starts the test as if dialogue five had been reached.
		flags().dialoguefive = true;
		FMLCommonHandler.instance().firePlayerLoggedIn(player);
		assertEquals(4, speakers().size());
		assertTrue(creatures(overworld).isEmpty());
		assertTrue(flags().dialoguesix);
		// dialoguesix is now set, so a second login adds no lines.
		FMLCommonHandler.instance().firePlayerLoggedIn(player);
		assertEquals(4, speakers().size());
	}

	@Test
	void dialogueSixWithSpiralHelpedLeavesTheNoteAndTwoCats() {
		flags().dialoguefive = true;
		flags().isspiralhelped = true;
		// With the player at (10,64,-5), the note lands at x 12 and z -3.
		player.func_70107_b(10, 64, -5);
		FMLCommonHandler.instance().firePlayerLoggedIn(player);
		assertEquals(4, speakers().size());
		assertEquals(Arrays.asList(EntityItem.class, EntitySpiral.EntityCustom.class, EntityKerol.EntityCustom.class),
				creatures(overworld));
		// Index 1 because index 0 is the player.
		EntityItem note = (EntityItem) overworld.field_72996_f.get(1);
		assertSame(ItemSecretData1.item, note.func_92059_d().func_77973_b());
		assertEquals(12, note.field_70165_t);
		assertEquals(-3, note.field_70161_v);
	}

	@Test
	void loginBeforeDialogueFiveTellsNothing() {
		FMLCommonHandler.instance().firePlayerLoggedIn(player);
		assertTrue(speakers().isEmpty());
		assertFalse(flags().dialoguesix);
	}

	@Test
	void dialogueSevenFollowsDialogueSixOnce() {
		// While dialoguesix is false the trigger does nothing.
		ProcedureDialogueSevenTrigger.executeProcedure(at(overworld, 0, 0, 0));
		assertTrue(speakers().isEmpty());
		flags().dialoguesix = true;
		ProcedureDialogueSevenTrigger.executeProcedure(at(overworld, 0, 0, 0));
		List<String> speakers = speakers();
		assertEquals(9, speakers.size());
		// The last of the 9 lines comes from a bracketed speaker.
		assertTrue(speakers.get(8).startsWith("["));
		assertTrue(flags().dialogueseven);
		ProcedureDialogueSevenTrigger.executeProcedure(at(overworld, 0, 0, 0));
		assertEquals(9, speakers().size());
	}

	@Test
	void airPlaceGivesThePickaxeRecipe() {
		ProcedureAirPlaceTrigger.executeProcedure(at(overworld, 0, 0, 0));
		assertEquals(Arrays.asList(speakers().get(0), "[CatCraftStoryline]"), speakers());
	}

	@Test
	void airBrokenWithTheCatPickaxeDropsTheKeyOnce() {
		overworld.func_175656_a(new BlockPos(1, 70, 1), Blocks.field_150368_y.func_176223_P());
		// Without the cat pickaxe in hand the block stays, no key drops and iscatkeygetted stays
		// false.
		ProcedureAirBreakTrigger.executeProcedure(at(overworld, 1, 70, 1));
		assertFalse(overworld.func_175623_d(new BlockPos(1, 70, 1)));
		assertFalse(flags().iscatkeygetted);

		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemCatPickaxe.item, 1));
		ProcedureAirBreakTrigger.executeProcedure(at(overworld, 1, 70, 1));
		assertTrue(overworld.func_175623_d(new BlockPos(1, 70, 1)));
		assertEquals(Arrays.asList(EntityItem.class), creatures(overworld));
		assertSame(ItemCatDimension.item, ((EntityItem) overworld.field_72996_f.get(1)).func_92059_d().func_77973_b());
		// Breaking it adds 5 lines, the fifth tagged [CatCraftStoryline].
		assertEquals(5, speakers().size());
		assertEquals("[CatCraftStoryline]", speakers().get(4));

		// iscatkeygetted is now set, so a third break drops no key and adds no lines.
		ProcedureAirBreakTrigger.executeProcedure(at(overworld, 1, 70, 1));
		assertEquals(1, creatures(overworld).size());
		assertEquals(5, speakers().size());
	}

	@Test
	void missingDependencyIsReportedAndChangesNothing() {
		List<Consumer<Map<String, Object>>> procedures = Arrays.asList(ProcedureDialogueOneTrigger::executeProcedure,
				ProcedureDialogueSixTrigger::executeProcedure, ProcedureDialogueSevenTrigger::executeProcedure,
				ProcedureAirPlaceTrigger::executeProcedure, ProcedureAirBreakTrigger::executeProcedure,
				ProcedureBoxPlaceTrigger::executeProcedure);
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures stderr, where procedures report missing keys; the finally block restores it
		// even if one of them throws.
		System.setErr(new PrintStream(printed, true));
		try {
			procedures.forEach(procedure -> procedure.accept(new HashMap<>()));
		} finally {
			System.setErr(err);
		}
		// Splitting gives one more part than there are matches, so minus one counts the reports:
		// six in all for the six procedures.
		assertEquals(6, printed.toString().split("Failed to load dependency").length - 1);
		assertTrue(printed.toString().contains("Failed to load dependency world for procedure DialogueSevenTrigger!"));
		assertTrue(speakers().isEmpty());
		assertFalse(flags().dialogueone);
	}

	@Test
	void storyFlagsAreOneSetPerSaveKeptInNbt() {
		// Both worlds return the same object.
		assertSame(flags(), CatcraftstorylineModVariables.MapVariables.get(catWorld));
		flags().isspiralhelped = true;
		flags().syncData(overworld);
		// syncData must leave the data marked for saving.
		assertTrue(flags().func_76188_b());
		CatcraftstorylineModVariables.MapVariables loaded = new CatcraftstorylineModVariables.MapVariables();
		// After the round trip through NBT the flag that was set stays true and an unset one stays
		// false.
		loaded.func_76184_a(flags().func_189551_b(new NBTTagCompound()));
		assertTrue(loaded.isspiralhelped);
		assertFalse(loaded.dialogueone);
	}
}
