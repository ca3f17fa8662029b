// Stand-in for Minecraft 1.12.2, not its code.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;

public class PlayerList {
	/** Every chat line sent, in order. */
	public final List<String> chat = new ArrayList<>();
	private final List<EntityPlayer> players = new ArrayList<>();

	/** Sends the line to every player: here, prints it. */
	public void func_148539_a(ITextComponent component) {
		chat.add(component.func_150260_c());
		System.out.println("[CHAT] " + component.func_150260_c());
	}

	public List<EntityPlayer> func_181057_v() {
		return players;
	}
}
