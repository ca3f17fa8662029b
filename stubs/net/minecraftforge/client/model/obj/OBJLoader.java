// Stand-in for Forge 1.12.2, not its code.
package net.minecraftforge.client.model.obj;

import java.util.HashSet;
import java.util.Set;

/** OBJ models are not loaded here: the domains are kept. */
public enum OBJLoader {
	INSTANCE;

	public final Set<String> domains = new HashSet<>();

	public void addDomain(String domain) {
		domains.add(domain.toLowerCase());
	}
}
