/*
 * Awards Minecraft experience for breaking blocks listed in plugins/Miner/Minerconfig.yml, and
 * edits that file, a member-level list in Permission.yml and timed entries in TempTime.yml through
 * configer. trenner(), permissiontrenner() and tempread() parse the files into shared fields: the
 * token list getrennt and the line arrays trenner, membersplit and tempsplit. They have to run
 * before the event handlers, which read those fields. On each block break the handler looks up the
 * block's exp and repeat count, applies level, member and event factors, and counts breaks per
 * player in wiederhohlung, whose rows zocker assigns. Placed blocks of listed types are remembered
 * in blockposi so that breaking them gives nothing. The command methods rebuild a file's whole
 * text from the line arrays, write it back and mostly reload it.
 */
package me.niklas.miner;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class MinerListener implements Listener {
	/**
	 * Joins every line written back to the files, while the readers split on a plain newline.
	 */
	String freizeile = System.getProperty("line.separator");
	/**
	 * Flat list of every colon-separated token of Minerconfig.yml in file order, so a setting is
	 * read as the token right after its key; a line "STONE:5:1" adds three entries.
	 */
	ArrayList<String> getrennt = new ArrayList<String>();
	/**
	 * Alternating entries: a player's display name, then that player's row number in wiederhohlung
	 * as text; a departed player's name is replaced by "free slot".
	 */
	ArrayList<String> zocker = new ArrayList<String>();
	int maxplayer;
	/**
	 * One row per player row number with 302 columns; columns 0 to 119 are reset to -1 and hold
	 * each block entry's break countdown, and column 301 is the click flag set by setzeclicker.
	 */
	int wiederhohlung[][];
	/**
	 * Placed block positions as x, y, z triples; a triple of -1 marks a free slot.
	 */
	int blockposi[][];
	int maxblockssave;
	/**
	 * Raw lines of Minerconfig.yml from the last trenner() call; the command methods rebuild the
	 * file from them.
	 */
	String trenner[];
	String info;
	/**
	 * Block type recorded by the last marked click of any player, cleared once addlastblock has
	 * written it.
	 */
	String clickedblock = "";
	
	
	
	
	/**
	 * Reloads Minerconfig.yml into trenner and getrennt and sizes the per-player and
	 * block-position arrays from its MAXplayer and MAXsavedblocks values; every handler reads
	 * these arrays, so this must run first.
	 */
	public void trenner() {
		info = null;
		
		configer datei = new configer("plugins/Miner/Minerconfig.yml", "plugins/Miner");
		
		
		datei.check();
		info = datei.fileGetContent();
		
		// Content without the Version:1.7 marker goes through checker() and a reload; info is a
		// field, so the rest of this call works on the reloaded text, and the recursion ends only
		// once the content holds the marker.
		if(!info.contains("Version:1.7")){
			checker();
			trenner();
		}
		
		
		// Empties the token list so that a reload does not append to the old tokens.
		getrennt.removeAll(getrennt);
		int x = 0;
		int j = 0;
		
		
		
		trenner = null;
		
		trenner = info.split("\n");
		
	
		
		
		// Each line is cut at every colon and its pieces are appended in order; j is reset after
		// each line because it is declared outside the loop.
		for(;x < trenner.length;x++) {
			
			String trenner2[] = trenner[x].split(":");
			for(;j < trenner2.length; j++) {
				
				String getrenn = trenner2[j];
				
				
				
				getrennt.add(getrenn);
			}
			
			j = 0;
			
		}
		
		int maxplayerpos = getrennt.indexOf("MAXplayer");
		
		// The value is the token right after the key, so "MAXplayer:20" gives 20 player rows.
		maxplayer = Integer.parseInt(getrennt.get(maxplayerpos + 1));
		// A new array is created on every reload, so every row starts at 0; zockerpruefer sets a
		// row to -1 only for a player it newly lists, and onPlayerBlockBreak treats a 0 counter as
		// due.
		wiederhohlung = new int[maxplayer][302];
		
		
		int maxblocksave = getrennt.indexOf("MAXsavedblocks");
		maxblockssave = Integer.parseInt(getrennt.get(maxblocksave + 1));
		
		// A new int array holds zeros, but free slots are marked by -1, so Posfuelleranfang() marks
		// them. The stored positions are kept while their number stays the same.
		if(blockposi == null || blockposi.length != maxblockssave){
		blockposi = new int[maxblockssave][3];
		Posfuelleranfang();
		
		// After a resize, blockpossaver clears the first half first.
		halfslotsempty = false;
		}
	}
	boolean permissionuse = false;
	String members;
	String[] membersplit;
	boolean permguckobevent;
	int Lastplayer;
	int Lastplay;
	/**
	 * Reloads Permission.yml into members and membersplit and reads the permission switch and
	 * event settings. The hours and percent lines are only read once a line "A event is
	 * running:true" has come before them, and eventon is only ever set here, never cleared.
	 */
	public void permissiontrenner(){
		members = null;
		permguckobevent = false;
		
		
		configer datei = new configer("plugins/Miner/Permission.yml", "plugins/Miner");
		
		
		datei.member();
		members = datei.fileGetContent();
		membersplit = members.split("\n");
	
		
		
		for(int z = 0; z < membersplit.length; z++){
			if(membersplit[z].contains("Use permission")){
				String permissionft[] = membersplit[z].split(":");
				
				// A value other than true or false leaves permissionuse as it was.
				if(permissionft[1].equalsIgnoreCase("true")){
					permissionuse = true;
					
				}else if(permissionft[1].equalsIgnoreCase("false")){
					permissionuse = false;
					
				}
			}
			if(membersplit[z].contains("A event is running:true")){
				permguckobevent = true;
				eventon = true;
			}
			if(permguckobevent && membersplit[z].contains("How long the event run(hours):")){
				String permissionft[] = membersplit[z].split(":");
				eventlang = Integer.parseInt(permissionft[1]);
			}
			if(permguckobevent && membersplit[z].contains("Event extra percents:")){
				String permissionft[] = membersplit[z].split(":");
				eventpercent = Integer.parseInt(permissionft[1]);
			}
		}
	
	
	
	
	}
	
	int naechsterslot = 0;
	int eventlang;
	int eventpercent;
	boolean eventon;
	/**
	 * Starts an exp event: writes the running flag, percentage and duration into Permission.yml,
	 * reloads it, stores the start time in TempTime.yml under the key eventforpermissionmembers
	 * and turns the bonus on. tempread() must have run before, because addtempevent rebuilds
	 * TempTime.yml from tempsplit.
	 */
	public void event(String percentage, String wielang, CommandSender sender){
		eventlang = Integer.parseInt(wielang);
		
		permissionmemberlvl = "";
		memberlvlexist = 0;
		double time = System.currentTimeMillis();
	
		
		
		
		// A file without the event lines gets them inserted right after its Use permission line.
		if(!members.contains("event")){
			for(int addwhere = 0;addwhere < membersplit.length;addwhere++){
				
				if(membersplit[addwhere].contains("Use permission")){
					permissionmemberlvl += membersplit[addwhere] + freizeile;
					permissionmemberlvl += "A event is running:false" + freizeile;
					permissionmemberlvl += "Event extra percents:" + freizeile;
					permissionmemberlvl += "How long the event run(hours):" + freizeile;
					// Skipping ahead makes the append below write the line after Use permission,
					// so the permission line is not written twice.
					addwhere++;
				}
			
				permissionmemberlvl += membersplit[addwhere] + freizeile ;
			}
			// The lines with the new event lines are set below in place of the old ones.
			membersplit = permissionmemberlvl.split(freizeile);
			permissionmemberlvl = "";
		}
		
		// Sets the three event lines to the new values and joins all lines for the write.
		for(int addwhere = 0;addwhere < membersplit.length;addwhere++){
			
			if(membersplit[addwhere].contains("A event is running")){
				membersplit[addwhere] = "A event is running:true";
			}
			if(membersplit[addwhere].contains("Event extra percents:")){
				membersplit[addwhere] = "Event extra percents:" + percentage;
			}
			if(membersplit[addwhere].contains("How long the event run(hours):")){
				membersplit[addwhere] = "How long the event run(hours):" + wielang;
			}
			
			
				permissionmemberlvl += membersplit[addwhere] + freizeile;
			
		}
		
		
		configer datei = new configer("plugins/Miner/Permission.yml", "plugins/Miner");
		
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();	
		addtempevent("eventforpermissionmembers", time, sender);
		oneventstart(percentage);
		// Rereading TempTime.yml lets eventchecker see the new start entry.
		tempread();	
	}
	/**
	 * Writes the event lines back as not running with empty values and reloads; eventchecker, the
	 * caller, clears eventon itself.
	 */
	public void eventend() {
		permissionmemberlvl = "";
		for(int addwhere = 0;addwhere < membersplit.length;addwhere++){
			
			if(membersplit[addwhere].contains("A event is running")){
				membersplit[addwhere] = "A event is running:false";
			}
			if(membersplit[addwhere].contains("Event extra percents")){
				membersplit[addwhere] = "Event extra percents:";
			}
			if(membersplit[addwhere].contains("How long the event run(hours):")){
				membersplit[addwhere] = "How long the event run(hours):";
			}
			permissionmemberlvl += membersplit[addwhere] + freizeile;
			
		}
		
		
		configer datei = new configer("plugins/Miner/Permission.yml", "plugins/Miner");
		
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();	
		
		
	}
	public void oneventstart(String percentage) {
		eventon = true;
		eventpercent = Integer.parseInt(percentage);
	}
	/**
	 * Rebuilds TempTime.yml from tempsplit plus one line "name:time", where time is in
	 * milliseconds as a double; tempsplit must already be loaded by tempread().
	 */
	public void addtempevent(String playername, double zeitgesetzt, CommandSender sender) {
		configer datei = new configer("plugins/Miner/TempTime.yml", "plugins/Miner");
		
		tempadd = "";
		
		
		
		int add=0;
		
		
		for(;add < tempsplit.length;add++){
			
			tempadd +=  tempsplit[add];
			tempadd += freizeile;
		}
			tempadd += playername + ":";
			tempadd += zeitgesetzt;
			tempadd += freizeile;
		
		datei.replacedata(tempadd);
	}
	/**
	 * Prints its progress to standard output; without the marker it calls createFile() on the
	 * config before reloading.
	 */
	public void checker() {
		System.out.println("[Miner] Check Minerconfig");
		if(info.contains("Version:1.7")) {
			System.out.println("[Miner] Minerconfig checked");
			trenner();
		} else {
			
			configer datei = new configer("plugins/Miner/Minerconfig.yml", "plugins/Miner");
			System.out.println("[Miner] Minerconfig updating");
			datei.createFile();
			trenner();
			System.out.println("[Miner] Minerconfig updated");
		}
		
	}
	/**
	 * Sets the percentage line below the level line of the given member level. Every "level" line
	 * is written with a blank line in front, and the first of two empty lines in a row is skipped.
	 * The reply compares the requested level with the last level number seen, so with levels 1 to
	 * 3, level 2 is reported as changed and level 5 as missing.
	 */
	public void permissionmemberchange(String lvl, String percent, CommandSender sender) {
		permissionmemberlvl = "";
		memberlvl = 0;
		
		int level = Integer.parseInt(lvl);
		
		for(int change = 0;change < membersplit.length;change++) {
			if(membersplit[change].contains("level")) {
				String memberchange[] = membersplit[change].split(":");
				memberlvl = Integer.parseInt(memberchange[1]);
				
				membersplit[change] = freizeile + membersplit[change];
				
				
				if(level == memberlvl) {
					
					// Relies on the percentage line sitting directly below its level line.
					membersplit[change + 1] = "percentage:" + percent;
				
					
					
				}
				
			}
			
			// Keeps blank lines from piling up as the blank lines added above build up.
			if(membersplit[change].isEmpty() && membersplit[change + 1].isEmpty()){
				
				change++;
				
			}
			
			permissionmemberlvl += membersplit[change] + freizeile;
			
		}
		configer datei = new configer("plugins/Miner/Permission.yml", "plugins/Miner");
		
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();	
		
		if(memberlvl >= level) {
			sender.sendMessage("[Miner] Change the percentage from member lvl " + lvl + " to " + percent);
		} else {
			sender.sendMessage("[Miner] Failure member lvl " + lvl + " dosen´t exist");
		}
		
	}
	
	/**
	 * Sets every line containing "permission" to Use permission:true or false. Any other value
	 * leaves such lines unchanged and sends an error for each one. Reloads afterwards.
	 */
	public void permissiononoff(String falseotrue, CommandSender sender) {
		permissionmemberlvl = "";
		
		for(int addwhere = 0;addwhere < membersplit.length; addwhere++){
			
			if(membersplit[addwhere].contains("permission")) {
				
				if(falseotrue.equalsIgnoreCase("true")) {
					
					membersplit[addwhere] = "Use permission:true";
					sender.sendMessage("[Miner] You have set permission use to true");
					
					
				} else if (falseotrue.equalsIgnoreCase("false")) {
					
					membersplit[addwhere] = "Use permission:false";
					sender.sendMessage("[Miner] You have set permission use to false");
					
				} else {
					sender.sendMessage("[Miner] You have write something wrong");
				}
			}
			
			
			
				permissionmemberlvl += membersplit[addwhere] + freizeile;
			
		}
		
		configer datei = new configer("plugins/Miner/Permission.yml", "plugins/Miner");
		
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();	
		
		
	}
	
	
	/**
	 * Removes each line equal to the name, ignoring case, and reloads; only whole-line matches
	 * count, so a timed entry "name:hours" needs that full text.
	 */
	public void permissionplayerdelete(String player, CommandSender sender) {
		permissionmemberlvl = "";
		playerdrinne = false;
		
		for(int delete = 0;delete<membersplit.length;delete++){
			if(membersplit[delete].equalsIgnoreCase(player)){
				
				// The emptied line is written without a separator, so it vanishes from the file.
				membersplit[delete] = "";
				playerdrinne = true;
				if(!membersplit[delete].isEmpty()) {
					permissionmemberlvl+=membersplit[delete] + freizeile;
					
				}else {
					permissionmemberlvl+=membersplit[delete];
				}
				// Moves to the next line so that the append below writes it; when the match was
				// the last line there is nothing left to write.
				delete++;
				
				if(delete == membersplit.length){
					break;
				}
				
			}
			permissionmemberlvl+=membersplit[delete] + freizeile;
		}
		
		configer datei = new configer("plugins/Miner/Permission.yml", "plugins/Miner");
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();	
		
		if(playerdrinne) {
			sender.sendMessage("[Miner] " + player + " was deleted from the permission list");
		}else {
			sender.sendMessage("[Miner] No player found which called " + player);
		}
		
		
	}
	/**
	 * Same removal as permissionplayerdelete but with no reply; the timed-membership methods pass
	 * "name:hours" here.
	 */
	public void temppermissionplayerdelete(String player, Player sender) {
		permissionmemberlvl = "";
		playerdrinne = false;
		
		for(int delete = 0;delete<membersplit.length;delete++){
			if(membersplit[delete].equalsIgnoreCase(player)){
				
				membersplit[delete] = "";
				playerdrinne = true;
				if(!membersplit[delete].isEmpty()) {
					permissionmemberlvl+=membersplit[delete] + freizeile;
					
				}else {
					permissionmemberlvl+=membersplit[delete];
				}
				delete++;
				
				if(delete == membersplit.length){
					break;
				}
				
			}
			permissionmemberlvl+=membersplit[delete] + freizeile;
		}
		
		configer datei = new configer("plugins/Miner/Permission.yml", "plugins/Miner");
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();	
		
		
		
		
	}
	/**
	 * Moves a player to another level: removes the whole-line match, reloads, then adds the name
	 * again through permissionplayeradd.
	 */
	public void permissionchanger(String player, String level, CommandSender sender) {
		permissionmemberlvl = "";
		
		for(int delete = 0;delete<membersplit.length;delete++){
			if(membersplit[delete].equalsIgnoreCase(player)){
				
				membersplit[delete] = "";
				
				if(!membersplit[delete].isEmpty()) {
					permissionmemberlvl+=membersplit[delete] + freizeile;
					
				}else {
					permissionmemberlvl+=membersplit[delete];
				}
				delete++;
				
				if(delete == membersplit.length){
					break;
				}
				
			}
			permissionmemberlvl+=membersplit[delete] + freizeile;
		}
		
		configer datei = new configer("plugins/Miner/Permission.yml", "plugins/Miner");
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();	
		
		permissionplayeradd(player, level, sender);
	}
	
	
	
	boolean playerdrinne;
	int memberlvlexist;
	/**
	 * Inserts the name below the percentage line of the level whose number equals nummer as text;
	 * the file is rewritten even when no level matches. The reply compares nummer with the last
	 * level number seen, so with levels 1 to 3, adding to 4 reports a max of 3.
	 */
	public void permissionplayeradd(String player, String nummer, CommandSender sender) {
		 
		permissionmemberlvl = "";
		memberlvlexist = 0;
		
		// A name already present as a whole line is moved through permissionchanger instead of
		// being added twice.
		if(Arrays.asList(membersplit).contains(player)) {
			permissionchanger(player, nummer, sender);
			
		
		
		} else {
			
			for(int addwhere = 0;addwhere < membersplit.length;addwhere++){
				
				
				permissionmemberlvl+=membersplit[addwhere] + freizeile;
				
				if(membersplit[addwhere].contains("level") ) {
					String memberlvlsplit[] = membersplit[addwhere].split(":");
					memberlvlexist = Integer.parseInt(memberlvlsplit[1]);
					
					
					if(memberlvlsplit[1].equalsIgnoreCase(nummer)) {
						
						
						// Copies the percentage line first so that the name lands below it.
						addwhere++;
						permissionmemberlvl+=membersplit[addwhere] + freizeile;
						permissionmemberlvl+=player + freizeile;
					}
				}
				
			}
			
			int nummerinput = Integer.parseInt(nummer);
		configer datei = new configer("plugins/Miner/Permission.yml", "plugins/Miner");
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();
		
		if(memberlvlexist >= nummerinput) {
			
			sender.sendMessage("[Miner] " + player + " was added to member lvl " + nummer );
			
		}else {
			sender.sendMessage("[Miner] Can´t add " + player + " to member lvl " + nummerinput + " the max member lvl is " + memberlvlexist);
		}
			
		}
		
		
		
		
		
		
		
	}
	
	int memberlvl;
	String permissionmemberlvl;
	/**
	 * Appends a new level block to the end of Permission.yml: a blank line, "member's level:N" and
	 * "percentage:P". If an existing level line already has that number, it replies and returns
	 * before anything is written.
	 */
	public void permissionmemberlvladd(String memberlvl, String percent, CommandSender sender) {
		 
		permissionmemberlvl = "";
		int memberlvlneu = Integer.parseInt(memberlvl);
		
		
		
		
		for(int addwhere = 0;addwhere < membersplit.length;addwhere++){
			
			
			permissionmemberlvl+=membersplit[addwhere] + freizeile;
			
			if(membersplit[addwhere].contains("level") ) {
				
				
				String memberlvlda[] = membersplit[addwhere].split(":");
				int memberlvldaint = Integer.parseInt(memberlvlda[1]);
				
				
				if(memberlvldaint == memberlvlneu) {
					sender.sendMessage("[Miner] Member lvl already exist");
					return;
					
				}
				
				
				
			}
			
			
			
		}
		
		
		// The appended text ends without a separator.
		permissionmemberlvl +=  freizeile + "member's level:" + memberlvl + freizeile + "percentage:" + percent;
	
		
		configer datei = new configer("plugins/Miner/Permission.yml", "plugins/Miner");
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();
		
		sender.sendMessage("[Miner] New member lvl added");
	}
	
	String blockadden;
	/**
	 * Appends a raw line to Minerconfig.yml; trenner and getrennt are not reloaded here, so the
	 * new block counts only after the next trenner() call.
	 */
	public void addblock(String block, CommandSender sender) {
		blockadden = "";
		
		for(int addwhere = 0;addwhere < trenner.length;addwhere++){
			
			blockadden +=  trenner[addwhere] + freizeile;
			}
		
		
		
		
		configer datei = new configer("plugins/Miner/Minerconfig.yml", "plugins/Miner");
		
			blockadden += block + freizeile;
		
		
		datei.replacecontent(blockadden);
		sender.sendMessage("[Miner] " + block + " was added");
	}
	
	String leveladden;
	/**
	 * Inserts the given line directly after the "Use Level:" line, then reloads so that giveExp
	 * finds the new entry.
	 */
	public void addlevel(String level, CommandSender sender) {
		leveladden = "";
		
		for(int addwhere = 0;addwhere < trenner.length;addwhere++){
			
			leveladden +=  trenner[addwhere] + freizeile;
			if(trenner[addwhere].contains("Use Level:")) {
				leveladden += level + freizeile;
			}
			}
			
		
		
		configer datei = new configer("plugins/Miner/Minerconfig.yml", "plugins/Miner");
		
		
		
		
		datei.replacecontent(leveladden);
		trenner();
		sender.sendMessage("[Miner] New lvl added (lvl" + level + ")");
	}
	
	
	String change;
	/**
	 * Replaces every line whose first field equals name exactly with "name:stats"; the trenner
	 * array itself is changed in memory, but getrennt is not reloaded.
	 */
	public void change(String name,String stats, CommandSender sender) {
		change = "";
		playerdrinne = false;
		
		for(int addwhere = 0;addwhere < trenner.length;addwhere++){
			
			
				if(trenner[addwhere].contains(name)) {
				
					String changesplit[] = null;
					changesplit = trenner[addwhere].split(":");
					
					if(changesplit[0].equals(name)) {
						
						change += name + ":" +  stats ;
					
						playerdrinne = true;
						// Blanking the line makes the append below add only a separator after the
						// new text.
						trenner[addwhere] ="";
						
					}
					
					
					
				}
			
				change += trenner[addwhere] + freizeile;
			
		}
		
		
		
		
		configer datei = new configer("plugins/Miner/Minerconfig.yml", "plugins/Miner");
		
		datei.replacecontent(change);
		if(playerdrinne) {
			sender.sendMessage("[Miner] The values of " + name + " was changed to " + stats);
		} else{
			sender.sendMessage("[Miner] Found no block called " + name);
		}
		
	}
	String delet;
	/**
	 * Drops every line whose first field equals name, ignoring case; getrennt is not reloaded.
	 */
	public void delet(String name, CommandSender sender){
		delet = "";
		playerdrinne = false;
		for(int addwhere = 0;addwhere < trenner.length;addwhere++){
			
			if(trenner[addwhere].contains(name)) {
				
				String deletsplit[] = null;
				deletsplit = trenner[addwhere].split(":");
	
				if(deletsplit[0].equalsIgnoreCase(name)) {
				
					playerdrinne = true;
					// Moves on so that the following line is written in place of the match; that
					// following line is not compared with name.
					addwhere++;
			
				}
			}
			
			// A match on the last line leaves nothing to write.
			if(addwhere == trenner.length) {
				break;
			}
			delet +=  trenner[addwhere] + freizeile;
			
		}
		
		configer datei = new configer("plugins/Miner/Minerconfig.yml", "plugins/Miner");
		
		datei.replacecontent(delet);
		if(playerdrinne) {
			sender.sendMessage("[Miner] " + name + " was deleted");
		} else {
			sender.sendMessage("[Miner] " + name + " not found");
		}
		
	}
	
	/**
	 * Marks the player so that onPlayerInteract records the next clicked block for addlastblock.
	 */
	public void setzeclicker(String playername)
	  {
	    zockerpruefer(playername);

	    int clickerpos = zocker.indexOf(playername);

	    int clickernummer = Integer.parseInt(zocker.get(clickerpos + 1));

	    // slot 301 marks that the player's next click records the clicked block
	    wiederhohlung[clickernummer][301] = 100;
	  }
	String lastblockadden;
	/**
	 * Appends "block:stats" for the block recorded by the last marked click, and returns without a
	 * reply when none is recorded.
	 */
	public void addlastblock(String stats, CommandSender sender){
		lastblockadden = "";
		if(clickedblock == "") {
			return;
		}
		for(int addwhere = 0;addwhere < trenner.length;addwhere++){
			
			lastblockadden +=  trenner[addwhere] + freizeile;
			}
		
		configer datei = new configer("plugins/Miner/Minerconfig.yml", "plugins/Miner");
		
		lastblockadden += clickedblock + ":" + stats  + freizeile;
		datei.replacecontent(lastblockadden);
		sender.sendMessage("[Miner] Added " + clickedblock + ":" + stats);
		clickedblock = "";
	}
	
	/**
	 * A quitting player not yet listed is first given a row so that the lookups below find one;
	 * counters 0 to 119 go back to -1, while column 301 keeps its value.
	 */
	@EventHandler(priority=EventPriority.HIGH)
	public void onPlayerQuit(PlayerQuitEvent event) {
		
		
		
		String quitter = event.getPlayer().getDisplayName();
		
		
		
		if(!zocker.contains(quitter)) {
			
		
		
			zocker.add(quitter);
			zocker.add(String.valueOf(naechsterslot));
			
			
			naechsterslot++;
		
		
		}
		
int quitterpos = zocker.indexOf(quitter);
		
		
		String quitternummer = zocker.get(quitterpos + 1);
		
		
		
		int quitterzahl = Integer.parseInt(quitternummer);
		
		
		
		for(int j = 0; j < 120; j++) {
			wiederhohlung[quitterzahl][j] = -1;
			
		
		}
		
		// Only the name is replaced and the row number stays in the list, so the next new player
		// in zockerpruefer reuses this row.
		zocker.set(quitterpos, "free slot");
		
	}
	
	/**
	 * Joining only makes sure that the player has a row.
	 */
	@EventHandler(priority=EventPriority.HIGH)
	public void onPlayerJoin(PlayerJoinEvent event){
		
		String playername = event.getPlayer().getDisplayName();
		
		zockerpruefer(playername);
			
		
		
	}
	
	
	
	int Exp = 0;
	double xpround = 0;
	/**
	 * Scales the field Exp, which the caller set to the same value it passes as exp, by the level
	 * bonus, then by the member factor and the event bonus when these are active. A missing lvlN
	 * steps down: at player level 5 with only lvl3:50 present, lvl3 gives a factor of 1.5 and 10
	 * exp become 15.
	 */
	public void giveExp(int exp, int playerlvl){

		

	
	String lvl = "lvl" + playerlvl;
	
	
	
	if(!getrennt.contains(lvl)) {
		
		
		// Stops at 0 even when lvl0 is absent, which leaves the index at -1.
		while(!getrennt.contains(lvl) && playerlvl > 0) {
			playerlvl--;
			lvl = "lvl" + playerlvl;
		}
		
		
	}
	

	
	int lvlplatz = getrennt.indexOf(lvl);
	
	
	// Without an entry at or below the player's level there is no bonus.
	String lvlep = lvlplatz < 0 ? "0" : getrennt.get(lvlplatz + 1);
	
	
	
	// A bonus of 50 gives 50 / 100 + 1 = 1.5.
	float prozent = Float.parseFloat(lvlep) / 100 + 1;
	
	xpround = Exp * prozent;
	Exp = (int) Math.round(xpround);
	
	if(permissionuse) {
		// The member percentage is a plain factor, not a bonus: 150 turns 15 into round(22.5) =
		// 23, and 0 turns any amount into 0.
		memberprozent = memberprozent / 100;
		xpround = 0;
		xpround = Exp * memberprozent;
		Exp = (int) Math.round(xpround);
		// permissionchecker sets it again for a listed player only, so no value is kept for the next.
		memberprozent = 0;
	}
		if(eventon){
			// An event percentage of 20 gives 1.2, so 23 becomes round(27.6) = 28.
			double expevent = 1 + ((double)eventpercent / 100);
			xpround = Exp * expevent;
			Exp = (int) Math.round(xpround);
			
		}
	
	
	}
	
	
	/**
	 * Records the position of a placed block whose type appears anywhere in getrennt, so that
	 * breaking it later gives no exp.
	 */
	@EventHandler(priority=EventPriority.NORMAL)
	public void onPlayerBlockPlaceEvent(BlockPlaceEvent event) {
		
		String block = event.getBlock().getType().toString();
		
		if(getrennt.contains(block)) {
			
			
			int xachse = (int) event.getBlock().getLocation().getX();
			int yachse = (int) event.getBlock().getLocation().getY();
			int zachse = (int) event.getBlock().getLocation().getZ();
			
			// The argument order x, z, y matches the parameter order of blockpossaver.
			blockpossaver(xachse ,zachse ,yachse);
			
		
		}
		
	}
	public void Posfuelleranfang() {
		for(int block = 0; block < maxblockssave; block++) {
			
			for(int pos = 0; pos < 3; pos++) {
				
				blockposi[block][pos] = -1;
			}
			
		}
		
	}
	boolean halfslotsempty = false;
	boolean slotsempty;
	Boolean blockdrinne; 
	/**
	 * Frees the slot holding this position and sets blockdrinne to true; blockdrinne is left alone
	 * when nothing matches, so the caller sets it to false first.
	 */
	public void deletblockpos(int posx, int posz, int posy) {
		
		
		slotsempty = false;
		
		for(int block = 0; block < maxblockssave; block++) {
			
			
			if(blockposi[block][0] == posx && blockposi[block][1] == posy && blockposi[block][2] == posz) {
				
				
				blockposi[block][0] = -1;
				blockposi[block][1] = -1;
				blockposi[block][2] = -1;
				blockdrinne = true;
				return;
			}
		}
	}
	
	/**
	 * Stores the position in the first free slot. When all slots are full, the first or second
	 * half is cleared in turn, with halfslotsempty tracking which, and the position goes into the
	 * first free slot. With 10 slots, the first overflow clears 0 to 4 and stores at 0; slots 1 to
	 * 4 fill next, and the following overflow clears 5 to 9 and stores at 5.
	 */
	public void blockpossaver(int posx, int posz, int posy) {
		int halbblocksave = maxblockssave /2;
		for(int block = 0; block < maxblockssave; block++) {
			
			
			if(blockposi[block][0] == -1 && blockposi[block][1] == -1 && blockposi[block][2] == -1 ) {
				
				
				blockposi[block][0] = posx;
				blockposi[block][1] = posy;
				blockposi[block][2] = posz;
				slotsempty = true;
				
				return;
			}
		}
		slotsempty = false;
		
		// halfslotsempty false means that the first half is cleared next.
		if(slotsempty == false & halfslotsempty == false) {
			
			for(int block = 0; block < halbblocksave; block++) {
				
				for(int pos = 0; pos < 3; pos++) {
					blockposi[block][pos] = -1;
					
					
				}
				
			}

			for(int block = 0; block < maxblockssave; block++) {
				
				
				if(blockposi[block][0] == -1 && blockposi[block][1] == -1 && blockposi[block][2] == -1 ) {
					
					
					blockposi[block][0] = posx;
					blockposi[block][1] = posy;
					blockposi[block][2] = posz;
					halfslotsempty = true;
					
					return;
				}
			
			}
			
			
		}else if(slotsempty == false & halfslotsempty == true) {
			
			// The second half holds the positions stored before the last overflow.
			for(int block = halbblocksave; block < maxblockssave; block++) {
				
				for(int pos = 0; pos < 3; pos++) {
					blockposi[block][pos] = -1;
					
					
				}
				
			}

			for(int block = 0; block < maxblockssave; block++) {
				
				
				if(blockposi[block][0] == -1 && blockposi[block][1] == -1 && blockposi[block][2] == -1 ) {
					
					
					blockposi[block][0] = posx;
					blockposi[block][1] = posy;
					blockposi[block][2] = posz;
					halfslotsempty = false;
					
					return;
				}
		
			}
			
			
		}
		
		
	}
	
	
	/**
	 * zocker holds pairs of a player name followed by its row number as text. New players get the
	 * next naechsterslot, or the number of the first "free slot". Their counters 0 to 119 start at -1.
	 */
	public void zockerpruefer(String playername) {
	
	
	
	// Row numbers index wiederhohlung, so the number of rows in use at once must stay below
	// maxplayer.
	if(zocker.isEmpty()) {
		zocker.add(playername);
		zocker.add(String.valueOf(naechsterslot));
		
		
		int getplayerpos = zocker.indexOf(playername);
		
		
		int getplayernum = Integer.parseInt(zocker.get(getplayerpos + 1));
		for(int i = 0; i < 120; i++) {
		wiederhohlung[getplayernum][i] = -1;
		
		
		}
		
		naechsterslot++;
		
		
	
	
	}else if(!zocker.contains(playername) && zocker.contains("free slot")){
			
		// The freed row number sits right after the "free slot" entry, so only the name is
		// replaced.
		int freeplace = zocker.indexOf("free slot");
		zocker.set(freeplace, playername);
		
		int getplayerpos = zocker.indexOf(playername);
		
		
		int getplayernum = Integer.parseInt(zocker.get(getplayerpos + 1));
		for(int i = 0; i < 120; i++) {
		wiederhohlung[getplayernum][i] = -1;
		
		}
	}else if(!zocker.contains(playername)) {
		zocker.add(playername);
		zocker.add(String.valueOf(naechsterslot));
		
		
		int getplayerpos = zocker.indexOf(playername);
		
		
		int getplayernum = Integer.parseInt(zocker.get(getplayerpos + 1));
		for(int i = 0; i < 120; i++) {
		wiederhohlung[getplayernum][i] = -1;
		
		}
		
		naechsterslot++;
		
		
	
	
	}
	
	}
	
	
	
	boolean blockname = false;
	/**
	 * Member percentage set by the permission scans and reset to 0 after each use in an exp
	 * calculation.
	 */
	float memberprozent;
	boolean playerpermission;
	/**
	 * Start time in milliseconds read from the most recent TempTime.yml lookup.
	 */
	double startmilliseconds;
	String tempadd;
	String temp;
	String tempsplit[];
	String tempdelete;
	/**
	 * Set by temppermissiondelete so that temppermdelete sends the full-member message instead of
	 * the time-out message.
	 */
	boolean addonew;
	int newnamedel;
	int wielang;
	
	
	@EventHandler(priority=EventPriority.NORMAL)
	  public void onPlayerInteract(PlayerInteractEvent event)
	  {
		
		
	    String playername = event.getPlayer().getDisplayName();

	    // Gives a first-time clicker a row before its number is read.
	    zockerpruefer(playername);
	    
	    int gradeclicker = zocker.indexOf(playername);

	    int clickernummer = Integer.parseInt(zocker.get(gradeclicker + 1));
	    // 100 in column 301 is set by setzeclicker(). This click only reports and stores the block
	    // type and gives no exp.
	    // A click into the air has no block and leaves the flag set.
    if(wiederhohlung[clickernummer][301] == 100 && event.getClickedBlock() != null) {
	    	String block = event.getClickedBlock().getType().toString();
	    	event.getPlayer().sendMessage(block);
	    	clickedblock = block;
	    	wiederhohlung[clickernummer][301] = -1;
	    	return;
	    }
	    
	    
	  }
	  
	  @EventHandler(priority=EventPriority.NORMAL)
	  public void onPlayerBlockBreak(BlockBreakEvent event)
	  {
		
	    String playername = event.getPlayer().getDisplayName();
	    // Refreshes memberprozent for this player and removes an expired timed membership, then
	    // eventchecker ends an expired event; both read temp, so tempread() must have run.
	    permissionchecker(playername);
	    
	    eventchecker();
	    
	    
	  
	    
	    
	    
	    
	    
	    
	    
	    String block = event.getBlock().getType().toString();
	    
	    
	    
	    // Breaking a block whose position was recorded on placement deletes that record and gives
	    // no exp.
	    if(getrennt.contains(block)) {
	    	blockdrinne = false;
			int xachse = (int) event.getBlock().getLocation().getX();
			int yachse = (int) event.getBlock().getLocation().getY();
			int zachse = (int) event.getBlock().getLocation().getZ();
			
			deletblockpos(xachse ,zachse ,yachse);
			if(blockdrinne == true) {
				return;
			}
	    	
	    }
	    
	    int lvlan = getrennt.indexOf("Use Level");
		
		// The value after "Use Level" decides whether the level and event bonuses apply.
		String lvlepan = getrennt.get(lvlan + 1);
	    
	    int playerlvl = event.getPlayer().getLevel();
	    // A level 0 player is raised to 1 and gets nothing for this break.
	    if(playerlvl == 0){
	    	event.getPlayer().setLevel(1);
	   
	    		return;
	    	
	    }
	    
	    if(getrennt.contains("MAXlvl")){
	    	int maxlvlpos = getrennt.indexOf("MAXlvl");
	    	int maxlvl = Integer.parseInt(getrennt.get(maxlvlpos + 1));
	    	
	    	// MAXlvl 0 means no cap; at or above the cap no exp is given.
	    	if(maxlvl != 0 && playerlvl >= maxlvl) {
	    	
	    		return;
	    	}
	    	
	    	
	    }
	   
	    zockerpruefer(playername);
	    
	      Lastplayer = zocker.indexOf(playername);
	    
	      Lastplay = Integer.parseInt(zocker.get(Lastplayer + 1));
	    
	    
	    Exp = 0;
	    int exprandom = 0;
	    if(getrennt.contains(block)) {
	    	
	    	// A block line is read as type, exp value and repeat count.
	    	int abgebaut = getrennt.indexOf(block);
	    	
	    	String ep = getrennt.get(abgebaut + 1);
	    	
	    	String wieoft = getrennt.get(abgebaut + 2);
	    	
	    	if(!ep.contains("random") && !ep.contains("RANDOM")) {
	    		
	    		
	    		
	        	Exp = Integer.parseInt(ep);
	        	
	        	
	    	} else {
	    		
	    		// For random, the maximum is the token after the first entry in getrennt equal to
	    		// ep; for the first random entry, this is its own next token.
	    		int hier = getrennt.indexOf(ep);
	    		
	    		ep = getrennt.get(hier + 1);
	    		
	    		exprandom = Integer.parseInt(ep);
	    		
	    		
	    		// Math.random() stays below 1, so a maximum of 10 gives 0 to 9.
	    		Exp = (int) (Math.random() * exprandom);
	    		
	    	}
	    	
	    	
	    	
	    	
	    	
	        	
	        // Without level use, only the member factor applies and the event bonus is not added.
	        if(lvlepan.equalsIgnoreCase("true")) {
	        	giveExp(Exp,playerlvl);
	        }else {
	        	
	        	
	        	
	        	if(permissionuse) {
	        		memberprozent = memberprozent / 100;
	        		xpround = 0;
	        		xpround = Exp * memberprozent;
	        		Exp = (int) Math.round(xpround);
	        		memberprozent = 0;
	        
	        	
	        	}
	        	
	        	
	        	
	        }
	        	int wdh = Integer.parseInt(wieoft);
	        	
	        
	        	// A repeat count of 1 pays on every break here; its counter stays at -1, because
	        	// -1 becomes wdh - 2 = -1.
	        	if(wdh == 1){
	        		event.getPlayer().giveExp(Exp);
	        	
	        	
	        	
	        	}
	        	// The counter column is the distance between the block's token and the "Blocks"
	        	// token, so it follows the token order of the config.
	        	int blockstart = getrennt.indexOf("Blocks");
	        	// Countdown with wdh 3: -1 becomes 1, then 0, and the third break pays and sets 2,
	        	// so every third break pays; with wdh 2, every second break pays.
	        	if(wiederhohlung[Lastplay][abgebaut - blockstart] == -1){
	        		wiederhohlung[Lastplay][abgebaut - blockstart] = wdh - 2 ;
	        		
	        	}else if(wiederhohlung[Lastplay][abgebaut - blockstart] > 0){
	        		
	        		wiederhohlung[Lastplay][abgebaut - blockstart] -= 1;
	        		
	        	}else{
	        		
	        		
	        		event.getPlayer().giveExp(Exp);
	        		wiederhohlung[Lastplay][abgebaut - blockstart] = wdh - 1;
	        	}
	            
	    	
	    }
	    
	    	  
	  }
	
	  /**
	   * Loads TempTime.yml into temp and tempsplit; each reader of these fields depends on this
	   * having run once.
	   */
	  public void tempread() {
		  
		  temp = "";
		  
		  configer datei = new configer("plugins/Miner/TempTime.yml", "plugins/Miner");
		 
		  datei.membertemp();
		  temp = datei.fileGetContent();
		  tempsplit = temp.split("\n");
	  }
	  
	  
	/**
	 * Grants a timed membership. A name that appears anywhere in either file, checked by
	 * substring, is refused. Otherwise "name:time" goes into TempTime.yml and "name:hours" goes
	 * under the level via permaddtemp. temp and tempsplit are not reread here.
	 */
	public void addtemporarypermission(String playername, String lvl, String wielang, double zeitgesetzt, CommandSender sender) {
		  
		 configer datei = new configer("plugins/Miner/TempTime.yml", "plugins/Miner");
			
			tempadd = "";
			
			if(!temp.contains(playername) && !members.contains(playername)){
				
			
			
			
				for(int add = 0;add < tempsplit.length;add++){
					
					
					
					tempadd +=  tempsplit[add] + freizeile;
					
					
				}
					tempadd += playername + ":";
					tempadd += zeitgesetzt + freizeile;
				
				datei.replacedata(tempadd);
				permaddtemp(playername, lvl, wielang, sender);
			
			} else {
				sender.sendMessage("[Miner] " + playername + " already have temp or normal permissions");
				return;
			}
	  }
	
	/**
	 * Works like permissionplayeradd but writes "player:hours" and has no duplicate check.
	 */
	public void permaddtemp(String player, String nummer, String wielang, CommandSender sender){
		
		 
		permissionmemberlvl = "";
		memberlvlexist = 0;
		
		
			
			for(int addwhere = 0;addwhere < membersplit.length;addwhere++){
				
				
				permissionmemberlvl+=membersplit[addwhere] + freizeile;
				
				if(membersplit[addwhere].contains("level") ) {
					String memberlvlsplit[] = membersplit[addwhere].split(":");
					memberlvlexist = Integer.parseInt(memberlvlsplit[1]);
					
					
					if(memberlvlsplit[1].equalsIgnoreCase(nummer)) {
						
						
						addwhere++;
						permissionmemberlvl+=membersplit[addwhere] + freizeile;
						permissionmemberlvl+=player + ":" + wielang + freizeile;
					}
				}
				
			}
			
			
			int nummerinput = Integer.parseInt(nummer);
		configer datei = new configer("plugins/Miner/Permission.yml", "plugins/Miner");
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();
		
		if(memberlvlexist >= nummerinput) {
			
			sender.sendMessage("[Miner] " + player + " was added to member lvl " + nummer );
			
		}else {
			sender.sendMessage("[Miner] Can´t add " + player + " to member lvl " + nummerinput + " the max member lvl is " + memberlvlexist);
		}
			
		
		
		
		
		
		
	}
	
	/**
	 * Removes the TempTime.yml line whose first field equals playername and rereads the file. A
	 * match with a following line is skipped by advancing to that line, and a match on the last
	 * line is blanked so that only a separator is written.
	 */
	public void tempevent(String playername, int i) {
	tempdelete = "";
	playerdrinne = false;
	
	
	for(int delete = 0;delete<tempsplit.length;delete++){
		
		
		  if(tempsplit[delete].contains(playername)) {
			  
			  
			  
			  
			String deletesplit[] = tempsplit[delete].split(":");
			
			  if(deletesplit[0].equals(playername)) {
				  playerdrinne = true;
			
				  if(tempsplit.length > delete+1 ) {
					  delete++;
				  } else {
					  tempsplit[delete] ="";
				  
				  }
			  }
			
		  
		  }
		
	  
	tempdelete+=tempsplit[delete] + freizeile;
	
	
	}
	
	
	
	configer datei = new configer("plugins/Miner/TempTime.yml", "plugins/Miner");
	
	
	datei.replacecontent(tempdelete);
	
	tempread();
  }
	
	/**
	 * Same removal, then tells the sender that the timed membership has ended, or, after
	 * temppermissiondelete, that they are now a full member.
	 */
	public void temppermdelete(String playername, Player sender) {
		tempdelete = "";
	playerdrinne = false;
	
	
	for(int delete = 0;delete<tempsplit.length;delete++){
		
		
		  if(tempsplit[delete].contains(playername)) {
			  
			  
			  
			  
			String deletesplit[] = tempsplit[delete].split(":");
			
			  if(deletesplit[0].equals(playername)) {
				  playerdrinne = true;
			
				  if(tempsplit.length > delete+1 ) {
					  delete++;
				  } else {
					  tempsplit[delete] ="";
				  
				  }
			  }
			
		  
		  }
		
	  
	tempdelete+=tempsplit[delete] + freizeile;
	
	
	}
	
	
	
	configer datei = new configer("plugins/Miner/TempTime.yml", "plugins/Miner");
	
	
	datei.replacecontent(tempdelete);
	
	tempread();
	
	// addonew is set by temppermissiondelete(), which turns the message into the full-member one
	// and suppresses the time-out message.
	// A player who is offline (sender null) gets no reply.
	if(addonew) {
		if(sender != null) {
		sender.sendMessage("[Miner] You are now a full member! :)");
		}
		playerdrinne = false;
		addonew = false;
	}
	
	if(playerdrinne && sender != null) {
		
		sender.sendMessage("[Miner] Your time as a special member is out :( !");
		
		
	}
	
	
}
	/**
	 * With permission use on and the name in members, reads memberprozent and the hours, removes
	 * the "name:hours" line from Permission.yml and returns that text; otherwise returns null.
	 * TempTime.yml is not touched.
	 */
	public String temppermissionchanger(String playername){
		  wielang = 0;
			if(permissionuse){
				if(members.contains(playername)){
					String[] name;
					String[] prozentsplit;
					for(int u = 0;u<membersplit.length;u++){
						if(membersplit[u].contains("percentage")){
							prozentsplit = membersplit[u].split(":");
							memberprozent = Float.parseFloat(prozentsplit[1]);
						}
						if(membersplit[u].contains(playername)){
							
							name = membersplit[u].split(":");
							// Only a "name:hours" line gives hours; a plain name leaves 0.
							if(name[0].equalsIgnoreCase(playername)){
								if(name.length == 2){
									wielang = Integer.parseInt(name[1]);
								
								}
							}
							
							
							
							break;
						}
						
					}
					String newname = playername + ":" + wielang;
					temppermissionplayerdelete(newname, Bukkit.getPlayer(playername));
					return newname;
				}
			}else{
				return null;
			}
			return null;
  }
/**
 * Removes the timed line and sets addonew, then calls permissionchecker. With the timed line gone
 * wielang stays 0, so an existing TempTime entry counts as expired, and temppermdelete deletes it
 * and sends the full-member message.
 */
public void temppermissiondelete(String playername){
	  wielang = 0;
			if(permissionuse){
				if(members.contains(playername)){
					String[] name;
					String[] prozentsplit;
					for(int u = 0;u<membersplit.length;u++){
						if(membersplit[u].contains("percentage")){
							prozentsplit = membersplit[u].split(":");
							memberprozent = Float.parseFloat(prozentsplit[1]);
						}
						if(membersplit[u].contains(playername)){
							
							name = membersplit[u].split(":");
							if(name[0].equalsIgnoreCase(playername)){
								if(name.length == 2){
									wielang = Integer.parseInt(name[1]);
								
								}
							}
							
							
							
							break;
						}
						
					}
					addonew = true;
					String newname = playername + ":" + wielang;
					temppermissionplayerdelete(newname, Bukkit.getPlayer(playername));
					permissionchecker(playername);
					
				}
			}else{
				return;
			}
}
	/**
	 * Removes a timed membership from both files without checking whether its time is up, and
	 * returns true when temp mentions the name.
	 */
	public boolean tempmdelete(String playername){
		if(temp.contains(playername)){
			String[] name;
			String[] prozentsplit;
			for(int u = 0;u<membersplit.length;u++){
				if(membersplit[u].contains("percentage")){
					prozentsplit = membersplit[u].split(":");
					memberprozent = Float.parseFloat(prozentsplit[1]);
				}
				if(membersplit[u].contains(playername)){
					
					name = membersplit[u].split(":");
					if(name[0].equalsIgnoreCase(playername)){
						if(name.length == 2){
							newnamedel = Integer.parseInt(name[1]);
						
						}
					}
					
					
					
					break;
				}
				
			}
			String newnamedele = playername + ":" + newnamedel;
			temppermissionplayerdelete(newnamedele, Bukkit.getPlayer(playername));
			temppermdelete(playername, Bukkit.getPlayer(playername));
			return true;
		}
		return false;
	}
	
	/**
	 * memberprozent ends as the last percentage line above the player's first line, which is the
	 * percentage of the level block listing the player. wielang comes from a "name:hours" line. If
	 * TempTime.yml holds the name and the elapsed whole hours reach wielang, both entries are
	 * removed. With permission use off, wielang stays 0 and an entry expires at once.
	 */
	public void permissionchecker(String playername){
		wielang = 0;
		
		
		
		
		
		
		long milliseconds = System.currentTimeMillis();
		
		
		
		if(permissionuse){
			if(members.contains(playername)){
				String[] name;
				String[] prozentsplit;
				for(int u = 0;u<membersplit.length;u++){
					if(membersplit[u].contains("percentage")){
						prozentsplit = membersplit[u].split(":");
						memberprozent = Float.parseFloat(prozentsplit[1]);
					}
					if(membersplit[u].contains(playername)){
						
						name = membersplit[u].split(":");
						if(name[0].equalsIgnoreCase(playername)){
							if(name.length == 2){
								wielang = Integer.parseInt(name[1]);
							
							}
						}
						
						
						
						// The first line containing the name ends the scan, so percentage lines
						// below it are not read.
						break;
					}
					
				}
				
			}
		}
		
		if(temp.contains(playername)){
			// There is no break, so the last line mentioning the name supplies the start time.
			for(int name = 0; name < tempsplit.length;name++){
				if(tempsplit[name].contains(playername)){
					String[] wanngeadded = tempsplit[name].split(":");
					startmilliseconds = Double.parseDouble(wanngeadded[1]);
				}
			}
			double dif = milliseconds - startmilliseconds;
			dif = dif / 1000 / 60 /60 ;
			// Elapsed whole hours are compared. For example, 25.5 hours after the entry was
			// written gives h = 25.
			int h = (int) dif;
			
			if(h >= wielang){
				String newname = playername + ":" + wielang;
				temppermissionplayerdelete(newname, Bukkit.getPlayer(playername));
				temppermdelete(playername, Bukkit.getPlayer(playername));
			}
			
			
		}
	}
	
	
	/**
	 * Ends the exp event once the whole hours since its stored start reach eventlang.
	 */
	public void eventchecker(){
		
		long milliseconds = System.currentTimeMillis();
		
		
		
		
		
		
		
		
		
		if(temp.contains("eventforpermissionmembers")){
			for(int name = 0; name < tempsplit.length;name++){
				if(tempsplit[name].contains("eventforpermissionmembers")){
					String[] wanngeadded = tempsplit[name].split(":");
					startmilliseconds = Double.parseDouble(wanngeadded[1]);
				}
			}
			double dif = milliseconds - startmilliseconds;
			dif = dif / 1000 / 60 /60 ;
			// Same whole-hour count as in permissionchecker.
			int h = (int) dif;
			
			if(h >= eventlang){
				// broadcastMessage runs while the arguments are evaluated, so the notice goes out
				// before the entry is removed.
				tempevent("eventforpermissionmembers", Bukkit.broadcastMessage(ChatColor.RED + "[Miner] The exp event ended now!"));
				eventend();
				eventlang = 0;
                // permissiontrenner() only ever sets eventon to true, so it has to be cleared here
                // after eventend() reloads the file.
                eventon = false;
			}
			
			

		}
	}
	
	/**
	 * Reports whether member percentages are in use.
	 */
	public boolean check(){
		if(!permissionuse){
			return false;
		}
		return true;
	}
}
