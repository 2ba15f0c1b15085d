// Stands in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	FileConfiguration config;

	public Bukkit getServer() {
		return Bukkit.getServer();
	}

	public File getDataFolder() {
		return Bukkit.dataFolder;
	}

	public FileConfiguration getConfig() {
		if(config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration();
		try (FileReader in = new FileReader(new File(getDataFolder(), "config.yml"))) {
			Map<String, Object> map = new Yaml().load(in);
			if(map != null) {
				config.putAll(map);
			}
		}catch (IOException e) {
			// no file: an empty config
		}
	}

	public void saveConfig() {
		// Unlike Bukkit, which first creates a missing data folder, this just prints a stack trace
		// then.
		try (FileWriter out = new FileWriter(new File(getDataFolder(), "config.yml"))) {
			out.write(new Yaml().dumpAsMap(getConfig()));
		}catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
