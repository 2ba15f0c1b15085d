// Stands in for Bukkit's CommandSender: prints what it is sent.
package org.bukkit.command;

public class CommandSender {

	public boolean op;

	public void sendMessage(String message) {
		System.out.println("["+getClass().getSimpleName()+"] "+message);
	}

	// operators have every permission
	public boolean hasPermission(String permission) {
		return op;
	}
}
