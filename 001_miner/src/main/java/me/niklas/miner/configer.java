/*
 * Manages one plain-text settings file: it reads the whole file, overwrites it, and fills it with
 * default key:value text when it is absent. Each instance is bound to one file path and one folder
 * path, so several instances can serve different files through the same methods. check, member,
 * broadcast and membertemp write defaults only when the file does not exist, while overwriteMember
 * and replacedata always rewrite it. Every write goes through writeToFile, which replaces the
 * whole content, and only createFile also creates the folder.
 */
package me.niklas.miner;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class configer {
	public MinerListener listener = new MinerListener();

	private File myfile;
	private File myfolder;
	/**
	 * Replaced on each fileGetContent call and closed after the read loop, so it holds no open
	 * reader between calls.
	 */
	private BufferedReader br;

	private BufferedWriter bw;

	/**
	 * The platform line separator ("\r\n" on Windows, "\n" elsewhere), placed between all default
	 * lines. Two in a row produce a blank line.
	 */
	String freizeile = System.getProperty("line.separator");

	/**
	 * Only builds File objects and touches nothing on disk. pathname is the settings file, and
	 * folderpath is used only by createFile.
	 */
	public configer(String pathname, String folderpath) {
		myfile = new File(pathname);
		myfolder = new File(folderpath);
	}

	/**
	 * readLine drops either kind of separator, and each line gets "\n" appended, so "a\r\nb" on
	 * disk comes back as "a\nb\n". On an error it prints a message and returns the text read so
	 * far, which is "" when the file cannot be opened. Bytes are decoded with the platform default
	 * charset.
	 */
	public String fileGetContent() {
		String buffer = "", line = "";
		try {
			br = new BufferedReader(new InputStreamReader(new FileInputStream(
					myfile)));
			while ((line = br.readLine()) != null)
				buffer += (line += "\n");
			br.close();
			return buffer;
		} catch (Exception e) {
			System.out.println("MineBuilderconfig not found");
		}
		return buffer;
	}

	// Replaces the whole file content with the given text.
	public void writeToFile(String toWrite) {
		// FileOutputStream truncates the file first. newLine then adds one platform separator
		// after the text, so the file ends with one separator more than toWrite. A failure is
		// passed on to the caller's catch block, which reports it.
		try {
			bw = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(myfile)));
			bw.append(toWrite);
			bw.newLine();
			bw.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * replacedata replaces the whole file content, so this does not keep earlier text.
	 */
	public void replacecontent(String text) {
		replacedata(text);
	}

	/**
	 * An existing file is left as it is, so edits made to it survive. Only a missing file gets the
	 * defaults, and the message is printed after createFile returns.
	 */
	public void check() {
		if (myfile.exists()) {
		} else {
			createFile();
			System.out.println("[MineBuilder] Minerconfig created");
		}
	}

	public void createFile() {
		try {
			// mkdirs creates any missing parent folders and simply returns false when they already
			// exist.
			myfolder.mkdirs();
			// createNewFile returns false for an existing file without failing, and writeToFile
			// then overwrites that file anyway.
			myfile.createNewFile();

			// Most entries are a name and one or two numbers joined by colons, such as
			// "STONE:10:10" or "random1:10:20", grouped under headings like "Break Block:".
			// writeToFile adds one more separator after the final "EnderDragon:500:1".
			writeToFile(
					"Version:2.8"
							+ freizeile
							+ "MAXplayer:50"
							+ freizeile
							+ "MAXsavedblocks:100"
							+ freizeile
							+ "Use MinerExp:true"
							+ freizeile
							+ "Use BuilderExp:true"
							+ freizeile
							+ "Use FishingExp:true"
							+ freizeile
							+ "Use MobExp:true"
							+ freizeile
							+ freizeile
							+ "Levels:"
							+ freizeile
							+ "MAXlvl:300"
							+ freizeile
							+ "Set to 0 for no lvl limit"
							+ freizeile
							+ "Use Level:true"
							+ freizeile
							+ "lvl1:0"
							+ freizeile
							+ "lvl5:10"
							+ freizeile
							+ "lvl10:20"
							+ freizeile
							+ "lvl15:30"
							+ freizeile
							+ "lvl20:40"
							+ freizeile
							+ "lvl25:50"
							+ freizeile
							+ "lvl30:60"
							+ freizeile
							+ "lvl40:80"
							+ freizeile
							+ "lvl50:100"
							+ freizeile
							+ "lvl60:120"
							+ freizeile
							+ "lvl80:160"
							+ freizeile
							+ "lvl100:200"
							+ freizeile
							+ freizeile
							+ "Randoms:"
							+ freizeile
							+ "write only in lower or uper case:"
							+ freizeile
							+ freizeile
							+ "random1:10:20"
							+ freizeile
							+ "random2:20:30"
							+ freizeile
							+ "RANDOM3:30:40"
							+ freizeile
							+ "random4:40:50"
							+ freizeile
							+ "random5:50:60"
							+ freizeile
							+ freizeile
							+ "."
							+ freizeile
							+ "Use random1,random2,random3...for a random amount of exp"
							+ freizeile + "Example; BLOCK:RANDOM3:10"
							+ freizeile
							+ "random3 will pick a random aomunt of exp (between 30 and 40 points when not changed)"
							+ freizeile + "." + freizeile + freizeile
							+ "Break Block:" + freizeile + "STONE:10:10"
							+ freizeile + "COAL_ORE:10:5" + freizeile
							+ "GOLD_ORE:10:3" + freizeile + "IRON_ORE:10:10"
							+ freizeile + "LAPIS_ORE:10:4" + freizeile
							+ "NETHERRACK:10:20" + freizeile
							+ "GLOWSTONE_BLOCK:10:10" + freizeile
							+ "SOUL_SAND:10:20" + freizeile
							+ "NETHER_BRICK:10:10" + freizeile
							+ "GLOWING_REDSTONE_ORE:10:5" + freizeile
							+ "DIAMOND_ORE:10:1" + freizeile
							+ "OBSIDIAN:10:1" + freizeile + freizeile
							+ "Place Block:" + freizeile + "GRASS:1:1"
							+ freizeile + "DIRT:1:1" + freizeile + "LOG:1:1"
							+ freizeile + "WOOD:1:1" + freizeile + "GLASS:1:1"
							+ freizeile + "STONE:1:1" + freizeile
							+ "COBBLESTONE:1:1" + freizeile + "GLOWSTONE:1:1"
							+ freizeile + "OBSIDIAN:3:1" + freizeile
							+ "WOOL:1:1" + freizeile + "SMOOTH_BRICK:1:1"
							+ freizeile + "COBBLESTONE_STAIRS:1:1" + freizeile
							+ "BRICK_STAIRS:1:1" + freizeile
							+ "SMOOTH_STAIRS:1:1" + freizeile
							+ "NETHER_BRICK:1:1" + freizeile + "NETHER_FANCE:1:1"
							+ freizeile + "NETHER_BRICK_STAIRS:1:1" + freizeile
							+ "SAND:1:1" + freizeile + "SANDSTONE:1:1"
							+ freizeile + "BRICK:1:1" + freizeile + freizeile
							+ "Fishing Exp:" + freizeile + "Fish:4:2"
							+ freizeile + freizeile + "Mobs:" + freizeile
							+ "Sheep:3:1" + freizeile + "Pig:3:1" + freizeile
							+ "Chicken:2:1" + freizeile + "Cow:3:1" + freizeile
							+ "Squid:3:1" + freizeile + "Blaze:10:1"
							+ freizeile + "Creeper:5:1" + freizeile
							+ "Ghast:10:1" + freizeile + "Skeleton:3:1"
							+ freizeile + "Slime:1:1" + freizeile + "Spider:3:1"
							+ freizeile + "CaveSpider:8:1" + freizeile
							+ "Zombie:2:1" + freizeile + "PigZombie:2:1"
							+ freizeile + "Wolf:3:1" + freizeile
							+ "LavaSlime:4:3" + freizeile + "Enderman:10:1"
							+ freizeile + "SnowMan:1:1" + freizeile
							+ "Villager:0:1" + freizeile + "Ozelot:1:1"
							+ freizeile + "VillagerGolem:3:1" + freizeile
							+ "Silverfish:5:1" + freizeile + "EnderDragon:500:1");
		} catch (Exception e) {
			// A failure inside writeToFile arrives here wrapped in a RuntimeException, and this
			// console line is all that reports it.
			System.out.println("Failure to create MineBuilderconfig...");
		}
	}

	/**
	 * Works like check but does not create the folder, so the parent folder must already exist.
	 * Otherwise createNewFile throws and only the message is printed. The text ends with two
	 * separators, and writeToFile adds a third.
	 */
	public void member() {
		if (myfile.exists()) {
		} else {
			try {
				myfile.createNewFile();
				writeToFile("Use permission:false"
						+ freizeile
						+ "A event is running:false"
						+ freizeile
						+ "All players:"
						+ freizeile
						+ "Event extra percents:"
						+ freizeile
						+ "How long the event run(hours):"
						+ freizeile
						+ "Vip percentage:100"
						+ freizeile
						+ freizeile
						+ "member's level:1"
						+ freizeile
						+ "percentage:50"
						+ freizeile
						+ freizeile
						+ "member's level:2"
						+ freizeile
						+ "percentage:80"
						+ freizeile
						+ freizeile
						+ "member's level:3"
						+ freizeile
						+ "percentage:100"
						+ freizeile
						+ freizeile
						+ "member's level:4"
						+ freizeile
						+ "percentage:120"
						+ freizeile
						+ freizeile
						+ "member's level:5"
						+ freizeile
						+ "percentage:140"
						+ freizeile
						+ freizeile
						+ "member's level:6"
						+ freizeile
						+ "percentage:160"
						+ freizeile
						+ freizeile
						+ "member's level:7"
						+ freizeile
						+ "percentage:180"
						+ freizeile
						+ freizeile
						+ "member's level:8"
						+ freizeile
						+ "percentage:190"
						+ freizeile
						+ freizeile
						+ "member's level:9"
						+ freizeile
						+ "percentage:200"
						+ freizeile
						+ freizeile
						+ "member's level:10"
						+ freizeile + "percentage:220" + freizeile + freizeile);
			} catch (Exception e) {
				System.out.println("Failure to create Permissionconfig ...");
			}
		}
	}

	/**
	 * Writes the same text as member but without the existence check, so any existing content is
	 * discarded. Both copies of the text must be edited together to stay identical.
	 */
	public void overwriteMember() {
		try {
			myfile.createNewFile();
			writeToFile("Use permission:false"
					+ freizeile
					+ "A event is running:false"
					+ freizeile
					+ "All players:"
					+ freizeile
					+ "Event extra percents:"
					+ freizeile
					+ "How long the event run(hours):"
					+ freizeile
					+ "Vip percentage:100"
					+ freizeile
					+ freizeile
					+ "member's level:1"
					+ freizeile
					+ "percentage:50"
					+ freizeile
					+ freizeile
					+ "member's level:2"
					+ freizeile
					+ "percentage:80"
					+ freizeile
					+ freizeile
					+ "member's level:3"
					+ freizeile
					+ "percentage:100"
					+ freizeile
					+ freizeile
					+ "member's level:4"
					+ freizeile
					+ "percentage:120"
					+ freizeile
					+ freizeile
					+ "member's level:5"
					+ freizeile
					+ "percentage:140"
					+ freizeile
					+ freizeile
					+ "member's level:6"
					+ freizeile
					+ "percentage:160"
					+ freizeile
					+ freizeile
					+ "member's level:7"
					+ freizeile
					+ "percentage:180"
					+ freizeile
					+ freizeile
					+ "member's level:8"
					+ freizeile
					+ "percentage:190"
					+ freizeile
					+ freizeile
					+ "member's level:9"
					+ freizeile
					+ "percentage:200"
					+ freizeile
					+ freizeile
					+ "member's level:10"
					+ freizeile + "percentage:220" + freizeile + freizeile);
		} catch (Exception e) {
			System.out.println("Failure to create Permissionconfig ...");
		}
	}

	/**
	 * Written only when the file is missing. The defaults are two true/false flags followed by two
	 * blocks, each with a colon-separated level list and a "Message;" line. On failure it prints
	 * the same text as member, so the console does not show which file failed.
	 */
	public void broadcast() {
		if (myfile.exists()) {
		} else {
			try {
				myfile.createNewFile();
				writeToFile("Server Message:false"
						+ freizeile
						+ "Player Message:false"
						+ freizeile
						+ freizeile
						+ "Server Message"
						+ freizeile
						+ "level:10:20:30:40:50:60:70"
						+ freizeile
						+ "Message;playername , reached level , playerlevel , gw :)"
						+ freizeile
						+ freizeile
						+ "Player Message"
						+ freizeile
						+ "level:5:10:15:20:25:30:35:40:45:50:55:60:65:70"
						+ freizeile
						+ "Message;You reached level , playerlevel");
			} catch (Exception e) {
				System.out.println("Failure to create Permissionconfig ...");
			}
		}
	}

	/**
	 * Seeds a single header line. With the separator given here and the one writeToFile adds, the
	 * new file ends in two separators.
	 */
	public void membertemp() {
		if (myfile.exists()) {
		} else {
			try {
				myfile.createNewFile();
				writeToFile("Temporary Player time:" + freizeile);
			} catch (Exception e) {
				System.out.println("Failure to create Permissionconfig ...");
			}
		}
	}

	/**
	 * Creates the file if needed and then overwrites it completely with text. On failure, only a
	 * console message is printed.
	 */
	public void replacedata(String text) {
		// createNewFile needs the parent folder to exist. If it is missing, the exception skips
		// the write and only the message appears.
		try {
			myfile.createNewFile();
			writeToFile(text);
		} catch (Exception e) {
			System.out
					.println("Failure to add something to MineBuilderconfig...");
		}
	}

}
