/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
