/*
 * Registers the plain secret_data_1 item and, on the client, links it to its inventory model.
 * StoryTest checks that the stack dropped after dialogue six, when spiral was helped, holds
 * exactly this holder's item.
 */
package net.selrorio.catcraftstoryline.item;

import net.selrorio.catcraftstoryline.ElementsCatcraftstorylineMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The secret note item that the sixth dialogue drops.
 */
@ElementsCatcraftstorylineMod.ModElement.Tag
public class ItemSecretData1 extends ElementsCatcraftstorylineMod.ModElement {
	/**
	 * Stays null until the item registry event; registerModels runs after that event and sees the
	 * filled value.
	 */
	@GameRegistry.ObjectHolder("catcraftstoryline:secret_data_1")
	public static final Item item = null;

	public ItemSecretData1(ElementsCatcraftstorylineMod instance) {
		super(instance, 13);
	}

	@Override
	public void initElements() {
		// Both names given are secret_data_1, and the model path in registerModels uses the same
		// name.
		elements.items.add(() -> new Item().func_77655_b("secret_data_1").setRegistryName("secret_data_1"));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(item, 0,
				new ModelResourceLocation("catcraftstoryline:secret_data_1", "inventory"));
	}
}
