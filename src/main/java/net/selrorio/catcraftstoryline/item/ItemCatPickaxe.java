/*
 * Defines the cat pickaxe: a pickaxe with its own tool material, added as a factory to the mod's
 * element list, plus its inventory model on the client side.
 */
package net.selrorio.catcraftstoryline.item;

import java.util.HashMap;
import java.util.Set;

import net.selrorio.catcraftstoryline.ElementsCatcraftstorylineMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsCatcraftstorylineMod.ModElement.Tag
public class ItemCatPickaxe extends ElementsCatcraftstorylineMod.ModElement {
	@GameRegistry.ObjectHolder("catcraftstoryline:cat_pickaxe")
	public static final Item item = null;

	public ItemCatPickaxe(ElementsCatcraftstorylineMod instance) {
		super(instance, 9);
	}

	@Override
	public void initElements() {
		// A lambda is added instead of an item, so the item is built when the list is used, not
		// here.
		elements.items.add(
				() -> new ItemPickaxe(EnumHelper.addToolMaterial("CAT_PICKAXE", 10, 114, 15f, -1f, 15)) {
					{
						// Sets the attack speed modifier to -2.5.
						this.field_185065_c = -2.5f;
					}

					// Only the key set is returned, so the tool class is just "pickaxe" and the 10
					// stored with it is dropped; the harvest level comes from the material.
					public Set<String> getToolClasses(ItemStack itemstack) {
						HashMap<String, Integer> ret = new HashMap<>();
						ret.put("pickaxe", 10);
						return ret.keySet();
					}
				}.func_77655_b("cat_pickaxe").setRegistryName("cat_pickaxe").func_77637_a(null));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Relies on the holder field being filled, so this must run after item registration.
		ModelLoader.setCustomModelResourceLocation(item, 0,
				new ModelResourceLocation("catcraftstoryline:cat_pickaxe", "inventory"));
	}
}
