/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {
	Logger getLogger();
}
