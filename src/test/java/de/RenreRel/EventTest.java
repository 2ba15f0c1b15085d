/*
 * Runs Bukkit.main as one console session and checks the messages printed on standard output.
 * Before it runs, the test writes a config.yml with a '&7<' prefix and redirects standard output.
 * Standard input feeds three player commands, an op switch and one console command.
 */
package de.RenreRel;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Test;

public class EventTest {

	@Test
	public void serverRunsEveryJob() throws Exception {
		Files.writeString(Files.createDirectories(Path.of("plugins/CustomUnkownCMD")).resolve("config.yml"), "Message.Prefix: '&7<'");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream("/foo bar\n/cuc\nop\n/cuc x\ncuc".getBytes()));
		Bukkit.main(null);
		String s = out.toString("UTF-8"), p = "[Player] §7<§", c = "\n[ConsoleCommandSender] §";
		// The expected prefix is '&7<' as written in the config, printed as '§7<'. The compared
		// span starts at the first player reply and stops just before the first " wurde d", which
		// comes after the console's "[CustomUnkownCMD]" line.
		assertEquals(p+"6Der Command /foo gibt es nicht!\n"+p+"4Du hast keine Rechte!\n"+p+"6Die Config wurde reloadet!"
				+c+"7<§6Die Config wurde reloadet!"+c+"8§m---------------------"+c+"c[CustomUnkownCMD]",
				s.substring(s.indexOf("[P"), s.indexOf(" wurde d")));
	}
}
