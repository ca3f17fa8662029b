// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.client.model;

/** Keeps nothing: boxes are not drawn here. */
public class ModelBox {
	public ModelBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz,
			float delta, boolean mirror) {
	}
}
