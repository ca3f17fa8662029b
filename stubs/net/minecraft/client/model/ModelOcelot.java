// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.client.model;

/**
 * Defines no parts in this stub, unlike Minecraft's ocelot model.
 */
public class ModelOcelot extends ModelBase {
}
