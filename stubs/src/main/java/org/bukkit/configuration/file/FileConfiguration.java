// Stands in for Bukkit's FileConfiguration, with flat keys.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Objects;

public class FileConfiguration extends LinkedHashMap<String, Object> {

	public void addDefault(String path, Object value) {
		putIfAbsent(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	// addDefault already put each absent default, so nothing is left to copy.
	public void copyDefaults(boolean copy) {
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}
}
