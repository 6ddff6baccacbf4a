/*
 * Manages one text file and its folder. It reads the file back as one string, overwrites it with
 * given text, and writes fixed default templates. Every write goes through writeToFile, which
 * truncates the file and adds one line separator; the create, overwrite and replace methods first
 * call mkdirs and createNewFile. The check methods and member, broadcast, MoneyBroadcast and
 * membertemp write their template only when the file is missing, while createSettings,
 * createExpConfig, createMoneyConfig, overwriteMember and replacedata write unconditionally.
 * Failures in these methods are printed to standard output, not thrown.
 */
package me.niklas.miner;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Each instance is bound to the two paths given to its constructor, and no method takes a path, so
 * one instance serves exactly one file.
 */
public class configer {
    /**
     * Only File objects are built here and nothing touches the disk, so a missing folder or file
     * shows up later through the exists checks; freizeile takes the platform line separator, for
     * example \r\n on Windows.
     */
    public configer(final String pathname, final String folderpath) {
        this.listener = new MinerListener();
        this.freizeile = System.getProperty("line.separator");
        this.myfile = new File(pathname);
        this.myfolder = new File(folderpath);
    }

    /**
     * The boolean result of delete is ignored, so a missing file or one that cannot be removed
     * passes silently; after a successful delete, AlterFileda returns false and the guarded create
     * methods write their template again.
     */
    public void deleteolds() {
        this.myfile.delete();
    }

    /**
     * Reports existence only, so an empty file still counts as present.
     */
    public boolean AlterFileda() {
        return this.myfile.exists();
    }

    /**
     * readLine strips \n, \r or \r\n, and the loop appends a single \n to each line. A file
     * written on Windows as A\r\nB\r\n therefore comes back as "A\nB\n", and an empty file gives
     * "". Any exception, not only a missing file, prints the message and returns the lines
     * collected so far, which is "" when opening fails.
     */
    public String fileGetContent() {
        String buffer = "";
        try {
            // No charset is given, so bytes are decoded with the platform default; the reader is
            // kept in br, which each call replaces.
            this.br = new BufferedReader(new InputStreamReader(new FileInputStream(this.myfile)));
            String line = "";
            while ((line = this.br.readLine()) != null) {
                buffer += line + "\n";
            }
            this.br.close();
            return buffer;
        } catch (Exception e) {
            System.out.println("MineBuilderconfig not found");
            return buffer;
        }
    }

    /**
     * A write error is passed on, so the catch block of the caller reports it as it reports a
     * failure of mkdirs or createNewFile.
     */
    public void writeToFile(final String toWrite) {
        try {
            // FileOutputStream without the append flag truncates an existing file or creates a new
            // one, and the text is encoded with the platform default charset.
            this.bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(this.myfile)));
            this.bw.append(toWrite);
            // newLine adds the system separator, so writeToFile("x") leaves "x" plus one
            // separator, and a template that already ends in freizeile ends with an empty line.
            this.bw.newLine();
            this.bw.close();
        } catch (Exception ex) {
            // The unchecked wrapper is needed because the method declares no checked exceptions.
            throw new RuntimeException(ex);
        }
    }

    /**
     * This only forwards to replacedata, so it also replaces the whole file.
     */
    public void replacecontent(final String text) {
        this.replacedata(text);
    }

    /**
     * An existing file is left untouched, so edits made to it survive restarts; only a missing
     * file gets the exp template.
     */
    public void checkExpConfig() {
        if (!this.myfile.exists()) {
            this.createExpConfig();
            System.out.println("[MineBuilder] MineBuilder ExpConfig created");
        }
    }

    /**
     * As with checkExpConfig, only a missing file is filled, here with the settings template.
     */
    public void checkSettings() {
        if (!this.myfile.exists()) {
            this.createSettings();
            System.out.println("[MineBuilder] MineBuilder Settings created");
        }
    }

    /**
     * Only a missing file is filled, here with the money template.
     */
    public void checkMoneyConfig() {
        if (!this.myfile.exists()) {
            this.createMoneyConfig();
            System.out.println("[MineBuilder] MineBuilder MoneyConfig created");
        }
    }

    /**
     * There is no existence guard. On an existing file, createNewFile just returns false and
     * writeToFile truncates it, which resets the settings to these defaults. The result of mkdirs
     * is ignored, and if the folder is still missing, createNewFile throws and the catch prints
     * the message.
     */
    public void createSettings() {
        try {
            this.myfolder.mkdirs();
            this.myfile.createNewFile();
            // Key:value lines are grouped between dashed separator lines, and "(general option)"
            // is a plain text line. The string ends with freizeile, so together with newLine the
            // file ends in an empty line.
            this.writeToFile("Version:3.5" + this.freizeile + "---------------------------" + this.freizeile + "MAXplayer:100" + this.freizeile + "MAXsavedblocks:100" + this.freizeile + "---------------------------" + this.freizeile + "Give Exp:true" + this.freizeile + "(general option)" + this.freizeile + this.freizeile + "Use MinerExp:true" + this.freizeile + "Use BuilderExp:true" + this.freizeile + "Use FishingExp:true" + this.freizeile + "Use MobExp:true" + this.freizeile + "---------------------------" + this.freizeile + "Give Money:false" + this.freizeile + "(general option)" + this.freizeile + this.freizeile + "Use MinerMoney:true" + this.freizeile + "Use BuilderMoney:true" + this.freizeile + "Use FishingMoney:true" + this.freizeile + "Use MobMoney:true" + this.freizeile);
        } catch (Exception ex) {
            System.out.println("Failure to create MineBuilderconfig...");
        }
    }

    /**
     * Follows the same unguarded mkdirs, createNewFile and writeToFile sequence as createSettings,
     * so calling it directly replaces any existing content.
     */
    public void createExpConfig() {
        try {
            this.myfolder.mkdirs();
            this.myfile.createNewFile();
            // Sections are framed by a dashed line, a title and another dashed line. Entries take
            // the form NAME:number:number and random entries name:number:number, and free help
            // text lines such as "." and the Example line sit between them, so the file mixes
            // entry lines with prose. The string ends without a separator, so newLine supplies the
            // final one.
            this.writeToFile("---------------------------" + this.freizeile + "Levels:" + this.freizeile + "---------------------------" + this.freizeile + "MAXlvl:300" + this.freizeile + "Set to 0 for no lvl limit" + this.freizeile + "Use Level:true" + this.freizeile + "lvl1:0" + this.freizeile + "lvl5:10" + this.freizeile + "lvl10:20" + this.freizeile + "lvl15:30" + this.freizeile + "lvl20:40" + this.freizeile + "lvl25:50" + this.freizeile + "lvl30:60" + this.freizeile + "lvl40:80" + this.freizeile + "lvl50:100" + this.freizeile + "lvl60:120" + this.freizeile + "lvl80:160" + this.freizeile + "lvl100:200" + this.freizeile + this.freizeile + this.freizeile + "---------------------------" + this.freizeile + "Randoms:" + this.freizeile + "---------------------------" + this.freizeile + "write only in lower or uper case:" + this.freizeile + this.freizeile + "random1:10:20" + this.freizeile + "random2:20:30" + this.freizeile + "RANDOM3:30:40" + this.freizeile + "random4:40:50" + this.freizeile + "random5:50:60" + this.freizeile + this.freizeile + "." + this.freizeile + "Use random1,random2,random3...for a random amount of exp" + this.freizeile + "Example; BLOCK:RANDOM3:10" + this.freizeile + "random3 will pick a random aomunt of exp (between 30 and 40 points when not changed)" + this.freizeile + "." + this.freizeile + this.freizeile + "---------------------------" + this.freizeile + "Break Block:" + this.freizeile + "---------------------------" + this.freizeile + "STONE:10:10" + this.freizeile + "COAL_ORE:10:5" + this.freizeile + "GOLD_ORE:10:3" + this.freizeile + "IRON_ORE:10:10" + this.freizeile + "LAPIS_ORE:10:4" + this.freizeile + "NETHERRACK:10:20" + this.freizeile + "GLOWSTONE_BLOCK:10:10" + this.freizeile + "SOUL_SAND:10:20" + this.freizeile + "NETHER_BRICK:10:10" + this.freizeile + "GLOWING_REDSTONE_ORE:10:5" + this.freizeile + "DIAMOND_ORE:10:1" + this.freizeile + "OBSIDIAN:10:1" + this.freizeile + this.freizeile + "---------------------------" + this.freizeile + "Place Block:" + this.freizeile + "---------------------------" + this.freizeile + "GRASS:1:1" + this.freizeile + "DIRT:1:1" + this.freizeile + "LOG:1:1" + this.freizeile + "WOOD:1:1" + this.freizeile + "GLASS:1:1" + this.freizeile + "STONE:1:1" + this.freizeile + "COBBLESTONE:1:1" + this.freizeile + "GLOWSTONE:1:1" + this.freizeile + "OBSIDIAN:3:1" + this.freizeile + "WOOL:1:1" + this.freizeile + "SMOOTH_BRICK:1:1" + this.freizeile + "COBBLESTONE_STAIRS:1:1" + this.freizeile + "BRICK_STAIRS:1:1" + this.freizeile + "SMOOTH_STAIRS:1:1" + this.freizeile + "NETHER_BRICK:1:1" + this.freizeile + "NETHER_FANCE:1:1" + this.freizeile + "NETHER_BRICK_STAIRS:1:1" + this.freizeile + "SAND:1:1" + this.freizeile + "SANDSTONE:1:1" + this.freizeile + "BRICK:1:1" + this.freizeile + this.freizeile + "---------------------------" + this.freizeile + "Fishing Exp:" + this.freizeile + "---------------------------" + this.freizeile + "Fish:4:2" + this.freizeile + this.freizeile + "---------------------------" + this.freizeile + "Mobs:" + this.freizeile + "---------------------------" + this.freizeile + "Sheep:3:1" + this.freizeile + "Pig:3:1" + this.freizeile + "Chicken:2:1" + this.freizeile + "Cow:3:1" + this.freizeile + "Squid:3:1" + this.freizeile + "Blaze:10:1" + this.freizeile + "Creeper:5:1" + this.freizeile + "Ghast:10:1" + this.freizeile + "Skeleton:3:1" + this.freizeile + "Slime:1:1" + this.freizeile + "Spider:3:1" + this.freizeile + "CaveSpider:8:1" + this.freizeile + "Zombie:2:1" + this.freizeile + "PigZombie:2:1" + this.freizeile + "Wolf:3:1" + this.freizeile + "LavaSlime:4:3" + this.freizeile + "Enderman:10:1" + this.freizeile + "SnowMan:1:1" + this.freizeile + "Villager:0:1" + this.freizeile + "Ozelot:1:1" + this.freizeile + "VillagerGolem:3:1" + this.freizeile + "Silverfish:5:1" + this.freizeile + "EnderDragon:500:1");
        } catch (Exception ex) {
            System.out.println("Failure to create MineBuilderconfig...");
        }
    }

    /**
     * Unguarded like createExpConfig, so a direct call replaces existing content.
     */
    public void createMoneyConfig() {
        try {
            this.myfolder.mkdirs();
            this.myfile.createNewFile();
            // The text matches the exp template from the Randoms heading onward, with the leading
            // Levels block left out. The help lines mentioning exp and the Fishing Exp heading are
            // carried over as they are.
            this.writeToFile("---------------------------" + this.freizeile + "Randoms:" + this.freizeile + "---------------------------" + this.freizeile + "write only in lower or uper case:" + this.freizeile + this.freizeile + "random1:10:20" + this.freizeile + "random2:20:30" + this.freizeile + "RANDOM3:30:40" + this.freizeile + "random4:40:50" + this.freizeile + "random5:50:60" + this.freizeile + this.freizeile + "." + this.freizeile + "Use random1,random2,random3...for a random amount of exp" + this.freizeile + "Example; BLOCK:RANDOM3:10" + this.freizeile + "random3 will pick a random aomunt of exp (between 30 and 40 points when not changed)" + this.freizeile + "." + this.freizeile + this.freizeile + "---------------------------" + this.freizeile + "Break Block:" + this.freizeile + "---------------------------" + this.freizeile + "STONE:10:10" + this.freizeile + "COAL_ORE:10:5" + this.freizeile + "GOLD_ORE:10:3" + this.freizeile + "IRON_ORE:10:10" + this.freizeile + "LAPIS_ORE:10:4" + this.freizeile + "NETHERRACK:10:20" + this.freizeile + "GLOWSTONE_BLOCK:10:10" + this.freizeile + "SOUL_SAND:10:20" + this.freizeile + "NETHER_BRICK:10:10" + this.freizeile + "GLOWING_REDSTONE_ORE:10:5" + this.freizeile + "DIAMOND_ORE:10:1" + this.freizeile + "OBSIDIAN:10:1" + this.freizeile + this.freizeile + "---------------------------" + this.freizeile + "Place Block:" + this.freizeile + "---------------------------" + this.freizeile + "GRASS:1:1" + this.freizeile + "DIRT:1:1" + this.freizeile + "LOG:1:1" + this.freizeile + "WOOD:1:1" + this.freizeile + "GLASS:1:1" + this.freizeile + "STONE:1:1" + this.freizeile + "COBBLESTONE:1:1" + this.freizeile + "GLOWSTONE:1:1" + this.freizeile + "OBSIDIAN:3:1" + this.freizeile + "WOOL:1:1" + this.freizeile + "SMOOTH_BRICK:1:1" + this.freizeile + "COBBLESTONE_STAIRS:1:1" + this.freizeile + "BRICK_STAIRS:1:1" + this.freizeile + "SMOOTH_STAIRS:1:1" + this.freizeile + "NETHER_BRICK:1:1" + this.freizeile + "NETHER_FANCE:1:1" + this.freizeile + "NETHER_BRICK_STAIRS:1:1" + this.freizeile + "SAND:1:1" + this.freizeile + "SANDSTONE:1:1" + this.freizeile + "BRICK:1:1" + this.freizeile + this.freizeile + "---------------------------" + this.freizeile + "Fishing Exp:" + this.freizeile + "---------------------------" + this.freizeile + "Fish:4:2" + this.freizeile + this.freizeile + "---------------------------" + this.freizeile + "Mobs:" + this.freizeile + "---------------------------" + this.freizeile + "Sheep:3:1" + this.freizeile + "Pig:3:1" + this.freizeile + "Chicken:2:1" + this.freizeile + "Cow:3:1" + this.freizeile + "Squid:3:1" + this.freizeile + "Blaze:10:1" + this.freizeile + "Creeper:5:1" + this.freizeile + "Ghast:10:1" + this.freizeile + "Skeleton:3:1" + this.freizeile + "Slime:1:1" + this.freizeile + "Spider:3:1" + this.freizeile + "CaveSpider:8:1" + this.freizeile + "Zombie:2:1" + this.freizeile + "PigZombie:2:1" + this.freizeile + "Wolf:3:1" + this.freizeile + "LavaSlime:4:3" + this.freizeile + "Enderman:10:1" + this.freizeile + "SnowMan:1:1" + this.freizeile + "Villager:0:1" + this.freizeile + "Ozelot:1:1" + this.freizeile + "VillagerGolem:3:1" + this.freizeile + "Silverfish:5:1" + this.freizeile + "EnderDragon:500:1");
        } catch (Exception ex) {
            System.out.println("Failure to create MineBuilderconfig...");
        }
    }

    /**
     * The early return makes this safe to call on every start, since an existing file is never
     * rewritten; overwriteMember writes the same text without this guard.
     */
    public void member() {
        if (this.myfile.exists()) {
            return;
        }
        try {
            this.myfolder.mkdirs();
            this.myfile.createNewFile();
            // Six header lines come first, several with nothing after the colon. They are followed
            // by ten pairs of member's level and percentage lines for levels 1 to 10, each pair
            // followed by an empty line.
            this.writeToFile("Use permission:false" + this.freizeile + "A event is running:false" + this.freizeile + "All players:" + this.freizeile + "Event extra percents:" + this.freizeile + "How long the event run(hours):" + this.freizeile + "Vip percentage:100" + this.freizeile + this.freizeile + "member's level:1" + this.freizeile + "percentage:50" + this.freizeile + this.freizeile + "member's level:2" + this.freizeile + "percentage:80" + this.freizeile + this.freizeile + "member's level:3" + this.freizeile + "percentage:100" + this.freizeile + this.freizeile + "member's level:4" + this.freizeile + "percentage:120" + this.freizeile + this.freizeile + "member's level:5" + this.freizeile + "percentage:140" + this.freizeile + this.freizeile + "member's level:6" + this.freizeile + "percentage:160" + this.freizeile + this.freizeile + "member's level:7" + this.freizeile + "percentage:180" + this.freizeile + this.freizeile + "member's level:8" + this.freizeile + "percentage:190" + this.freizeile + this.freizeile + "member's level:9" + this.freizeile + "percentage:200" + this.freizeile + this.freizeile + "member's level:10" + this.freizeile + "percentage:220" + this.freizeile + this.freizeile);
        } catch (Exception ex) {
            System.out.println("Failure to create Permissionconfig ...");
        }
    }

    /**
     * The text matches member's template character for character, but without the existence check,
     * so this always resets the file to those defaults.
     */
    public void overwriteMember() {
        try {
            this.myfolder.mkdirs();
            this.myfile.createNewFile();
            this.writeToFile("Use permission:false" + this.freizeile + "A event is running:false" + this.freizeile + "All players:" + this.freizeile + "Event extra percents:" + this.freizeile + "How long the event run(hours):" + this.freizeile + "Vip percentage:100" + this.freizeile + this.freizeile + "member's level:1" + this.freizeile + "percentage:50" + this.freizeile + this.freizeile + "member's level:2" + this.freizeile + "percentage:80" + this.freizeile + this.freizeile + "member's level:3" + this.freizeile + "percentage:100" + this.freizeile + this.freizeile + "member's level:4" + this.freizeile + "percentage:120" + this.freizeile + this.freizeile + "member's level:5" + this.freizeile + "percentage:140" + this.freizeile + this.freizeile + "member's level:6" + this.freizeile + "percentage:160" + this.freizeile + this.freizeile + "member's level:7" + this.freizeile + "percentage:180" + this.freizeile + this.freizeile + "member's level:8" + this.freizeile + "percentage:190" + this.freizeile + this.freizeile + "member's level:9" + this.freizeile + "percentage:200" + this.freizeile + this.freizeile + "member's level:10" + this.freizeile + "percentage:220" + this.freizeile + this.freizeile);
        } catch (Exception ex) {
            System.out.println("Failure to create Permissionconfig ...");
        }
    }

    /**
     * Like member, this returns at once when the file exists, so only a first run writes the
     * template.
     */
    public void broadcast() {
        if (this.myfile.exists()) {
            return;
        }
        try {
            this.myfolder.mkdirs();
            this.myfile.createNewFile();
            // The level lines list numbers joined by colons, and the Message lines put " - "
            // between their parts. The string ends without a separator, so the file ends with the
            // single one from newLine.
            this.writeToFile("Server Message:false" + this.freizeile + "Player Message:false" + this.freizeile + this.freizeile + "Server Message" + this.freizeile + "level:10:20:30:40:50:60:70" + this.freizeile + "Message;playername - reached level - playerlevel - gw :)" + this.freizeile + this.freizeile + "Player Message" + this.freizeile + "level:5:10:15:20:25:30:35:40:45:50:55:60:65:70" + this.freizeile + "Message;You reached level - playerlevel");
        } catch (Exception ex) {
            // The catch prints the same message as the member methods, so the console text alone
            // does not tell which file failed.
            System.out.println("Failure to create Permissionconfig ...");
        }
    }

    /**
     * Guarded by the same early return, so an existing file keeps its content.
     */
    public void MoneyBroadcast() {
        if (this.myfile.exists()) {
            return;
        }
        try {
            this.myfolder.mkdirs();
            this.myfile.createNewFile();
            // The leading lines that start with // are text written into the file, not Java
            // comments. Keys such as "Send message when fishing    :true" keep the spaces before
            // the colon as part of the key text.
            this.writeToFile("// playername = Name of the player which earned Money" + this.freizeile + "// earnedmoney = the amount of money the player earned" + this.freizeile + "//Split with - like : You earned - earnedmoney -$ earnedmoney will get replaced with the amount" + this.freizeile + this.freizeile + "---------------------------" + this.freizeile + "Send Player Message:false" + this.freizeile + this.freizeile + "Settings:" + this.freizeile + "Send message when block break:true" + this.freizeile + "Send message when block place:true" + this.freizeile + "Send message when fishing    :true" + this.freizeile + "Send message by slain a mob  :true" + this.freizeile + "---------------------------" + this.freizeile + this.freizeile + "Message;You earned - earnedmoney -$" + this.freizeile + this.freizeile + "---------------------------" + this.freizeile + "Send Message around the Player:false" + this.freizeile + this.freizeile + "Settings:" + this.freizeile + "Send message when block break:true" + this.freizeile + "Send message when block place:true" + this.freizeile + "Send message when fishing    :true" + this.freizeile + "Send message by slain a mob  :true" + this.freizeile + this.freizeile + "Range:15" + this.freizeile + "---------------------------" + this.freizeile + this.freizeile + "Message;playername - earned - earnedmoney -$");
        } catch (Exception ex) {
            System.out.println("Failure to create Permissionconfig ...");
        }
    }

    /**
     * Guarded like member; a new file gets only a single header line.
     */
    public void membertemp() {
        if (this.myfile.exists()) {
            return;
        }
        try {
            this.myfolder.mkdirs();
            this.myfile.createNewFile();
            // The header ends in freizeile and newLine adds another separator, so the new file
            // holds the header line followed by an empty line.
            this.writeToFile("Temporary Player time:" + this.freizeile);
        } catch (Exception ex) {
            System.out.println("Failure to create Permissionconfig ...");
        }
    }

    /**
     * This replaces the file with the given text because writeToFile truncates.
     * Earlier content is lost, and an empty string leaves only a single line separator.
     */
    public void replacedata(final String text) {
        try {
            // mkdirs and createNewFile come first, so replacing also works after deleteolds
            // removed the file or when the folder does not exist yet.
            this.myfolder.mkdirs();
            this.myfile.createNewFile();
            this.writeToFile(text);
        } catch (Exception ex) {
            // Every failure lands here, including a write error that writeToFile wrapped; the text
            // is not written and the caller is not told.
            System.out.println("Failure to add something to MineBuilderconfig...");
        }
    }

    /**
     * Fixed at construction; every read, write, existence check and delete uses this file.
     */
    private File myfile;
    /**
     * Only ever passed to mkdirs, and the code does not check that it is the parent of myfile.
     */
    private File myfolder;
    /**
     * br and bw hold the stream of the latest fileGetContent or writeToFile call and are closed
     * when that call completes normally.
     */
    private BufferedReader br;
    private BufferedWriter bw;
    public MinerListener listener;
    /**
     * Package-private separator placed between template lines; it is the same system separator
     * that BufferedWriter.newLine writes.
     */
    String freizeile;
}
