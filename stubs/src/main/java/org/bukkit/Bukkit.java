// Stands in for Bukkit's Bukkit and a server running one plug-in.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	static Bukkit server = new Bukkit();
	static Map<String, Object> commands;
	public static File dataFolder;
	Listener listener;
	ConsoleCommandSender console = new ConsoleCommandSender();

	public static Bukkit getServer() {
		return server;
	}

	public Bukkit getPluginManager() {
		return this;
	}

	/**
	 * Only this one listener is kept, replacing any earlier one, unlike Bukkit, which keeps every
	 * registered listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public Bukkit getHelpMap() {
		return this;
	}

	public HelpTopic getHelpTopic(String name) {
		return commands.containsKey(name.substring(1)) ? new HelpTopic() : null;
	}

	// Reads the console: "op", "/..." from the player, else a console command.
	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) yml.get("commands");
		dataFolder = new File("plugins", (String) yml.get("name"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		Player player = new Player();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String line = in.nextLine();
			CommandSender sender = server.console;
			if(line.equals("op")) {
				player.op = true;
				continue;
			}
			if(line.startsWith("/")) {
				PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent(player, line);
				// Every @EventHandler method gets this event whatever its parameter type, unlike
				// Bukkit, which passes an event only to handlers declared for that event.
				for(Method m : server.listener.getClass().getMethods()) {
					if(m.isAnnotationPresent(EventHandler.class)) {
						m.invoke(server.listener, e);
					}
				}
				if(e.isCancelled()) {
					continue;
				}
				sender = player;
				line = line.substring(1);
			}
			String[] words = line.split(" ");
			if(commands.containsKey(words[0])) {
				((CommandExecutor) plugin).onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		plugin.onDisable();
	}
}
