/*
 * Checks that loading registered everything: the client proxy, the OBJ domain, the blocks and
 * entities, and the items with their inventory models and model files. It also checks the cat
 * dimension, the pickaxe's durability, tool class and attack speed, the chest-to-box smelting
 * recipe, and each cat's renderer model and texture. Reflection reads private Minecraft fields
 * that have no getter.
 */
package net.selrorio.catcraftstoryline;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import net.minecraft.client.model.ModelOcelot;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.selrorio.catcraftstoryline.block.BlockBox;
import net.selrorio.catcraftstoryline.entity.EntityBars;
import net.selrorio.catcraftstoryline.entity.EntityKerol;
import net.selrorio.catcraftstoryline.entity.EntitySpiral;
import net.selrorio.catcraftstoryline.item.ItemCatDimension;
import net.selrorio.catcraftstoryline.item.ItemCatPickaxe;
import net.selrorio.catcraftstoryline.item.ItemSecretData1;
import net.selrorio.catcraftstoryline.world.WorldCatDimension;

class LoadTest extends StoryServer {
	@Test
	void loadsElementsRegistriesProxyAndDimension() {
		assertTrue(CatcraftstorylineMod.proxy instanceof ClientProxyCatcraftstorylineMod);
		// The OBJ loader has to know the mod's domain before any OBJ model under it can load.
		assertTrue(OBJLoader.INSTANCE.domains.contains("catcraftstoryline"));
		for (String block : Arrays.asList("box", "cat_dimension_portal"))
			assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("catcraftstoryline", block)), block);
		for (String entity : Arrays.asList("kerol", "bars", "spiral"))
			assertNotNull(ForgeRegistries.ENTITIES.getValue(new ResourceLocation("catcraftstoryline", entity)), entity);
		// The box item has no holder of its own, so it is found from the block.
		Item[] items = { ItemCatPickaxe.item, ItemCatDimension.item, ItemSecretData1.item, Item.func_150898_a(BlockBox.block) };
		for (Item item : items) {
			String name = item.getRegistryName().toString();
			// The first model location for each item must be its registry name plus #inventory,
			// for example catcraftstoryline:box#inventory.
			assertEquals(name + "#inventory", ModelLoader.itemModels.get(item).get(0).toString());
			// substring(18) removes "catcraftstoryline:" (17 letters and the colon), so
			// catcraftstoryline:cat_pickaxe becomes cat_pickaxe.
			assertNotNull(getClass().getResource("/assets/catcraftstoryline/models/item/" + name.substring(18) + ".json"), name);
		}
		assertEquals(WorldCatDimension.DIMID, catWorld.field_73011_w.getDimension());
		// The same instance shows that the provider returns the type registered in preInit.
		assertSame(WorldCatDimension.dtype, catWorld.field_73011_w.func_186058_p());
	}

	@Test
	void catPickaxeIsAPickaxeOfItsOwnMaterial() throws Exception {
		Item pickaxe = ItemCatPickaxe.item;
		assertEquals(new ResourceLocation("catcraftstoryline:cat_pickaxe"), pickaxe.getRegistryName());
		assertEquals(114, pickaxe.func_77612_l());
		assertEquals(Collections.singleton("pickaxe"), pickaxe.getToolClasses(new ItemStack(pickaxe, 1)));
		// ItemTool keeps attack speed in a private field, so reflection is the only way to read
		// the -2.5.
		java.lang.reflect.Field attackSpeed = ItemTool.class.getDeclaredField("field_185065_c");
		attackSpeed.setAccessible(true);
		assertEquals(-2.5f, attackSpeed.getFloat(pickaxe));
	}

	@Test
	void smeltingAChestGivesOneBox() {
		// Smelting one Blocks.field_150486_ae must give exactly one box item.
		ItemStack result = FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(Blocks.field_150486_ae, 1));
		assertSame(Item.func_150898_a(BlockBox.block), result.func_77973_b());
		assertEquals(1, result.func_190916_E());
	}

	@Test
	void catsRenderWithTheirModelsAndTextures() throws Exception {
		Class<?>[] cats = { EntityKerol.EntityCustom.class, EntityBars.EntityCustom.class, EntitySpiral.EntityCustom.class };
		for (Class<?> cat : cats) {
			Render<?> render = Loader.renderManager.field_78729_o.get(cat);
			java.lang.reflect.Field model = RenderLivingBase.class.getDeclaredField("field_77045_g");
			model.setAccessible(true);
			// Kerol has its own ModelKerol, while bars and spiral use the ocelot model.
			assertEquals(cat == cats[0] ? EntityKerol.ModelKerol.class : ModelOcelot.class, model.get(render).getClass());
			java.lang.reflect.Method texture = render.getClass().getDeclaredMethod("func_110775_a", Entity.class);
			texture.setAccessible(true);
			// The entity passed in is null; the bars and spiral renderers return a fixed location
			// whatever the entity.
			String path = ((ResourceLocation) texture.invoke(render, (Entity) null)).toString();
			// For example catcraftstoryline:textures/bars.png becomes
			// /assets/catcraftstoryline/textures/bars.png on the classpath.
			assertNotNull(getClass().getResource("/assets/" + path.replace(':', '/')), path);
		}
	}
}
