/*
 * Sends a configurable, prefixed message when a player runs a command that the server's help map
 * has no topic for, and cancels that command; the cuc command reloads the message texts. onEnable
 * registers the class as its own listener and writes default message keys into config.yml.
 * onUnknown and onCommand read the texts through getConfig on each call, so edits loaded by
 * reloadConfig apply to the next message. Every message turns '&' into '§' so that color codes in
 * the config take effect.
 */
package de.RenreRel;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.java.JavaPlugin;

public class Event extends JavaPlugin implements Listener, CommandExecutor{

	FileConfiguration config = getConfig();
	
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);	
		
		Bukkit.getServer().getConsoleSender().sendMessage("§8§m---------------------");
		Bukkit.getServer().getConsoleSender().sendMessage("§a[CustomUnkownCMD] wurde geladen!");
		Bukkit.getServer().getConsoleSender().sendMessage("§6Das Plugin wurde von Alex Beispiel programmiert!");
		Bukkit.getServer().getConsoleSender().sendMessage("§8§m---------------------");
		
		File file = new File(getDataFolder(), "config.yml");
		
		// mkdirs runs before createNewFile so that the parent folder exists; if creating the file
		// fails, the exception is only printed.
		getDataFolder().mkdirs();
		if(!file.exists()) {
			try {
				file.createNewFile();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		config.addDefault("Achtung", "Du kannst mit Farbcodes (&) arbeiten und mit %cmd denn unbekannten Command bekommen!");
		config.addDefault("Message.UnknownCmd", "&6Der Command %cmd gibt es nicht!");
		config.addDefault("Message.ReloadCMD", "&6Die Config wurde reloadet!");
		config.addDefault("Message.NoPerm", "&4Du hast keine Rechte!");
		config.addDefault("Message.Prefix", "&7[&aCuC&7] &r");
		
		// copyDefaults(true) fills in only the keys that are missing, so values a user has already
		// changed are kept when saveConfig writes the file.
		config.options().copyDefaults(true);
		saveConfig();
	}
	
	@Override
	public void onDisable() {
		Bukkit.getServer().getConsoleSender().sendMessage("§8§m---------------------");
		Bukkit.getServer().getConsoleSender().sendMessage("§c[CustomUnkownCMD] wurde deaktiviert!");
		Bukkit.getServer().getConsoleSender().sendMessage("§6Das Plugin wurde von Alex Beispiel programmiert!");
		Bukkit.getServer().getConsoleSender().sendMessage("§8§m---------------------");
	}
	
	@EventHandler
	public void onUnknown(PlayerCommandPreprocessEvent e) {
		
		if(e.isCancelled()) {
			
		}else {
			
			Player p = e.getPlayer();
			String msg = e.getMessage();
			// The first space-separated token keeps its slash, so "/spawn home" gives "/spawn";
			// that form is passed to getHelpTopic and put in place of %cmd.
			String cmd = msg.split(" ")[0];
			
			// a command without a help topic is treated as unknown
			HelpTopic topic = Bukkit.getServer().getHelpMap().getHelpTopic(cmd);
			if(topic == null) {
				
				String unkcmd = getConfig().getString("Message.UnknownCmd");
				String prefix = getConfig().getString("Message.Prefix");
				
				p.sendMessage(prefix.replace('&', '§')+unkcmd.replace('&', '§').replace("%cmd", cmd));
				// Cancelling the event stops the command from running any further.
				e.setCancelled(true);
				
				return;
			}
			
		}
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("cuc")) {
			
			// Players need cuc.reload, while any other sender reloads without a permission check.
			if(sender instanceof Player) {
				Player p = (Player) sender;
				if(p.hasPermission("cuc.reload")) {
					reloadConfig();
					String reloadcmd = getConfig().getString("Message.ReloadCMD");
					String prefix = getConfig().getString("Message.Prefix");
					p.sendMessage(prefix.replace('&', '§')+reloadcmd.replace('&', '§'));
				}else {
					String noperm = getConfig().getString("Message.NoPerm");
					String prefix = getConfig().getString("Message.Prefix");
					p.sendMessage(prefix.replace('&', '§')+noperm.replace('&', '§'));	
				}
				return true;
			}else {
				reloadConfig();
				
			}
	
			// Only non-player senders reach this point, because the player branch has already
			// returned.
			String reloadcmd = getConfig().getString("Message.ReloadCMD");
			String prefix = getConfig().getString("Message.Prefix");
			Bukkit.getServer().getConsoleSender().sendMessage(prefix.replace('&', '§')+reloadcmd.replace('&', '§'));
		}
		
		return true;
	}

}
