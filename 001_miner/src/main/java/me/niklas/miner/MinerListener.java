/*
 * Pays extra vanilla experience to players for breaking and placing listed blocks, catching fish,
 * killing listed mobs, and breaking or hanging paintings, and keeps the plugin's text files in
 * step with admin commands. trenner(), permissiontrenner(), tempread() and BroadcastTrenner() read
 * Config.yml, Permission.yml, TempTime.yml and Messages.yml into fields. The handlers index the
 * arrays that trenner() allocates, so it must have run before any event arrives. Each handler
 * registers the player in zocker to get a slot row, refreshes the member percentage through
 * permissionchecker() and the event state through eventchecker(), sets Exp from the listed value,
 * lets giveExp() scale it, and then pays it on every n-th action by a per-slot countdown. The
 * admin methods rebuild a file's text line by line from the last split copy, write it back through
 * configer and mostly reread it, so they depend on that copy being current.
 */
package me.niklas.miner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.painting.PaintingBreakByEntityEvent;
import org.bukkit.event.painting.PaintingPlaceEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class MinerListener implements Listener{
	/**
	 * Joins lines when files are written; the readers split on "\n" instead.
	 */
	String freizeile = System.getProperty("line.separator");

	/**
	 * Holds every colon-separated token of every Config.yml line before the "Place Block:" line,
	 * in file order. A value is found as the token after its key, such as MAXplayer, MAXlvl, lvlN
	 * or a block name.
	 */
	ArrayList<String> blockbreak = new ArrayList<String>();
	/**
	 * Holds the tokens of the lines after "Place Block:", up to and including the "Mobs:" line.
	 */
	ArrayList<String> blockplace = new ArrayList<String>();
	// player name followed by the player's slot number
	ArrayList<String> zocker = new ArrayList<String>();
	/**
	 * Holds the tokens of the lines after "Mobs:"; a mob's column in Mobs is its token index here.
	 */
	ArrayList<String> MobList = new ArrayList<String>();
	int maxplayer;
	/**
	 * Countdown rows per player slot for paying block and painting breaks. A cell holds -1 before
	 * the first action, and after that the number of further actions needed before the next
	 * payment.
	 */
	int onblockbreack[][];
	/**
	 * The same countdown for placed blocks and hung paintings, with columns taken from positions
	 * in blockplace.
	 */
	int onBlockPlace[][];
	/**
	 * One countdown per slot for catches. zockerpruefer() and onPlayerQuit() never set it to -1,
	 * so it starts at 0 after trenner() and keeps its value when a slot is reused.
	 */
	int fishing[][];
	/**
	 * Countdown per slot for kills; the column is the mob name's index in MobList.
	 */
	int Mobs[][];
	/**
	 * Recorded placed-block positions as x, y, z, where a row of three -1 values is free.
	 * blockpossaver() fills rows and deletblockpos() frees the row of a broken block.
	 */
	int blockposi[][];
	int maxblockssave;
	/**
	 * Lines of Config.yml as last read. The add, change and delete methods rebuild the file from
	 * this array, and changebreak() and changeplace() also blank entries in it.
	 */
	String trenner[];
	String info;
	/**
	 * Type name of the block last clicked by a player whose click flag was set. It is one field
	 * for all players and is cleared after each add.
	 */
	String clickedblock="";
	/**
	 * Feature switches read from the "Use ...:" lines; any value other than true, in any case,
	 * turns a feature off.
	 */
	boolean Mineron;
	boolean Builderon;
	boolean uselevel;
	boolean Fishingon;
	boolean Mobepon;

	/**
	 * Rereads Config.yml and rebuilds all lists, counter arrays and switches. Every line is split
	 * on ":" and its tokens are appended in order, so keys and values keep no line boundaries.
	 */
	public void trenner(){
		info=null;
	configer datei = new configer("plugins/MineBuilder/Config.yml","plugins/MineBuilder");
	datei.check();
	info=datei.fileGetContent();

	// checker() rewrites the file and parses it; the extra trenner() call and the rest of this
	// call then parse again using the info field left by the latest read.
	if(!info.contains("Version:2.8")){
		checker();
		trenner();
	}

	// removeAll on the list itself empties it, so a reparse starts from empty lists.
	blockbreak.removeAll(blockbreak);
	blockplace.removeAll(blockplace);
	MobList.removeAll(MobList);
	// i is the token index shared by each while loop and reset to 0 after every line.
	int i=0;
	trenner=null;
	trenner=info.split("\n");
	for(int x1=0;x1<trenner.length;x1++){

		// Each switch line needs a value after the colon, because a bare key gives no index 1 and
		// throws. These lines also fall through to the token loop below, so their tokens enter
		// blockbreak as well.
		if(trenner[x1].contains("Use MinerExp:")){
			String[] trenner2 = trenner[x1].split(":");
	
			if(trenner2[1].equalsIgnoreCase("true")){
				Mineron=true;
			}else{
				Mineron=false;
			}
		}
		if(trenner[x1].contains("Use BuilderExp:")){
			String[] trenner2 = trenner[x1].split(":");
	
			if(trenner2[1].equalsIgnoreCase("true")){
				Builderon=true;
			}else{
				Builderon=false;
			}
		}
		if(trenner[x1].contains("Use FishingExp:")){
			String[] trenner2 = trenner[x1].split(":");
	
			if(trenner2[1].equalsIgnoreCase("true")){
				Fishingon=true;
			}else{
				Fishingon=false;
			}
		}
		if(trenner[x1].contains("Use MobExp:")){
			String[] trenner2 = trenner[x1].split(":");
	
			if(trenner2[1].equalsIgnoreCase("true")){
				Mobepon=true;
			}else{
				Mobepon=false;
			}
		}
		if(trenner[x1].contains("Use Level:")){
			String[] trenner2 = trenner[x1].split(":");
			if(trenner2[1].equalsIgnoreCase("true")){
				uselevel=true;
			}else{
				uselevel=false;
			}
		}
		
		// The inner loop copies each following line into blockplace and advances x1 with it. The
		// test reads the line copied in the previous pass, so the token of the "Mobs:" line is
		// still added before the loop stops, and x1 is left on that line for the check below.
		if(trenner[x1].equals("Place Block:")){
			for(int z=x1+1;z<trenner.length;z++){
				if(trenner[x1].equals("Mobs:")){
					break;
				}
				String[] trenner2 = trenner[z].split(":");
				while(i<trenner2.length){
					String getrenn = trenner2[i];
					blockplace.add(getrenn);
					i++;
				}
				x1++;
				i=0;
			}
			
		}
		// Every line after "Mobs:" goes into MobList and the outer loop ends, so nothing after
		// "Place Block:" reaches blockbreak.
		if(trenner[x1].equals("Mobs:")){
			for(int z=x1+1;z<trenner.length;z++){
			String[] trenner2 = trenner[z].split(":");
			while(i<trenner2.length){
				String getrenn = trenner2[i];
				MobList.add(getrenn);
				i++;
			}
			i=0;
			}
	break;
		}
		// Any other line, including the switch and MAX lines, adds its tokens to blockbreak; for
		// example, "MAXplayer:20" adds MAXplayer and then 20.
		String[] trenner2 = trenner[x1].split(":");
		while(i<trenner2.length){
			String getrenn = trenner2[i];
			blockbreak.add(getrenn);
			i++;
		}
		i=0;
	}
		// MAXplayer must be present. Rows are sized by it, and slot numbers from zockerpruefer must
		// stay below it.
		int maxplayerpos = blockbreak.indexOf("MAXplayer");
		maxplayer=Integer.parseInt(blockbreak.get(maxplayerpos+1));
		// There are 302 columns: 0 to 300 hold counters, and column 301 of onblockbreack holds the
		// click flag. Reallocating drops all counters and flags. The new cells hold 0, not the -1
		// start marker that zockerpruefer writes, so an already registered player is paid on the
		// next matching action.
		onblockbreack= new int [maxplayer][302];
		onBlockPlace= new int [maxplayer][302];
		Mobs= new int [maxplayer][302];
		fishing= new int [maxplayer][1];
		// MAXsavedblocks is read in the same way as MAXplayer and sets the number of rows in
		// blockposi.
		int maxblocksave= blockbreak.indexOf("MAXsavedblocks");
		maxblockssave=Integer.parseInt(blockbreak.get(maxblocksave+1));
		// The stored positions are kept while their number stays the same, so a reparse loses none.
		if(blockposi==null || blockposi.length!=maxblockssave){
		blockposi = new int [maxblockssave][3];
		Posfuelleranfang();
		// A new store clears its first half on the first overflow.
		halfslotsempty=false;
		}
		
}

    boolean permissionuse =false;
    String members;
    String[] membersplit;
    boolean permguckobevent;
    /**
     * During an event with All players set to true, permissionchecker() gives non-members the
     * first percentage in the file.
     */
    boolean alleplayer;
    int vippercentage=0;

	/**
	 * Rereads Permission.yml into members and membersplit and sets the permission, event and VIP
	 * fields. alleplayer and the event-reading flag are cleared first, so they hold only what this
	 * read finds.
	 */
	public void permissiontrenner(){
		members=null;
		permguckobevent=false;
		alleplayer=false;

		configer datei = new configer("plugins/MineBuilder/Permission.yml","plugins/MineBuilder");
		datei.member();
		members=datei.fileGetContent();
		membersplit=members.split("\n");
		for(int z=0;z<membersplit.length;z++){
		if(membersplit[z].contains("Use permission")){
		String[] permissionft = membersplit[z].split(":");
		// A value that is neither true nor false leaves permissionuse as it was.
		if(permissionft[1].equalsIgnoreCase("true")){
			permissionuse=true;
		}else{
			if(permissionft[1].equalsIgnoreCase("false")){
				permissionuse=false;
			}
		}
		}
		// This read can turn eventon on but never off.
		if(membersplit[z].contains("A event is running:true")){
			permguckobevent=true;
			eventon=true;
		}
		
		// These three lines count only after the running line has been seen in the same read, so
		// in the file they must come after it.
		if(permguckobevent && membersplit[z].contains("How long the event run(hours):")){
			String[] permissionft = membersplit[z].split(":");
			eventlang=Integer.parseInt(permissionft[1]);
		}
		if(permguckobevent && membersplit[z].contains("Event extra percents:")){
			String[] permissionft = membersplit[z].split(":");
			eventpercent=Integer.parseInt(permissionft[1]);
		}
		if(permguckobevent && membersplit[z].contains("All players:")){
			String[] permissionft = membersplit[z].split(":");
			alleplayer= Boolean.parseBoolean(permissionft[1]);
		}
		// Read whether or not permissions are on; permissionchecker() applies it to online players
		// holding minebuilder.vip.
		if(membersplit[z].contains("Vip percentage:")){
			String[] permissionft = membersplit[z].split(":");
			vippercentage= Integer.parseInt(permissionft[1]);
		}
		}
	}
	int naechsterslot = 0;
	/**
	 * Index of the current player's name in zocker and that player's slot number. Each handler
	 * sets them just before the countdown lookup, and all handlers share them.
	 */
	int Lastplayer;
	int Lastplay;
	/**
	 * Event length in whole hours and extra percent, set by event(), oneventstart() and
	 * permissiontrenner().
	 */
	int eventlang;
	int eventpercent;
	boolean eventon;
	String blockadden;
	String leveladden;
	/**
	 * Text buffer reused by every Permission.yml writer; each one resets it first.
	 */
	String permissionmemberlvl;
	int memberlvl;
	/**
	 * Shared flag meaning a match was found, reused by the delete, change and temp methods for
	 * their replies.
	 */
	boolean playerdrinne;
	int memberlvlexist;
	String change;
	String delet;
	boolean deleteplace;
	String lastblockadden;

	/**
	 * Starts a timed event. It makes sure Permission.yml has the four event lines, fills them with
	 * the given values, writes and rereads the file, records the start time in TempTime.yml under
	 * eventforpermissionmembers, and turns the event on.
	 */
	public void event(String percentage,String wielang,boolean alle,Player sender){
		// A non-numeric length throws here, before any file is touched.
		eventlang=Integer.parseInt(wielang);
		permissionmemberlvl="";
		memberlvlexist=0;
		alleplayer= alle;
		// The start time is kept as epoch milliseconds in a double; eventchecker() reads it back
		// with Double.parseDouble.
		double time = System.currentTimeMillis();
		// When the text lacks the word event or an All players line, the four event lines are
		// inserted right after the Use permission line with empty values, and membersplit is
		// replaced by the expanded copy.
		if(!members.contains("event")|members.contains("All players")==false){
		for(int addwhere = 0 ; addwhere<membersplit.length;addwhere++){

			if(membersplit[addwhere].contains("Use permission")){
				permissionmemberlvl+=membersplit[addwhere]+freizeile;
				permissionmemberlvl+="A event is running:false"+freizeile;
				permissionmemberlvl+="Event extra percents:"+freizeile;
				permissionmemberlvl+="How long the event run(hours):"+freizeile;
				permissionmemberlvl+="All players:"+freizeile;
				// The step moves past the Use permission line, so the append below adds the
				// following line instead of repeating it.
				addwhere++;
			}
			permissionmemberlvl+=membersplit[addwhere]+freizeile;
			}
			// The lines with the new event lines are set below in place of the old ones.
			membersplit=permissionmemberlvl.split(freizeile);
			permissionmemberlvl="";
		}
		for(int addwhere = 0 ; addwhere<membersplit.length;addwhere++){
		if(membersplit[addwhere].contains("A event is running")){
			membersplit[addwhere]="A event is running:true";
		}
		if(membersplit[addwhere].contains("Event extra percents:")){
			membersplit[addwhere]="Event extra percents:"+percentage;
		}
		if(membersplit[addwhere].contains("How long the event run(hours):")){
			membersplit[addwhere]="How long the event run(hours):"+wielang;
		}
		if(membersplit[addwhere].contains("All players:")){
			membersplit[addwhere]="All players:"+alle;
		}
		permissionmemberlvl+=membersplit[addwhere]+freizeile;
		}
		// The whole text is rebuilt from membersplit as last read and passed to replacecontent, and
		// then reread.
		configer datei = new configer("plugins/MineBuilder/Permission.yml","plugins/MineBuilder");
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();
		// addtempevent() appends to the tempsplit from the last tempread(), which must have run;
		// tempread() then loads the new entry.
		addtempevent("eventforpermissionmembers",time,sender);
		oneventstart(percentage);
		tempread();
		}
	/**
	 * Resets the event lines to not running, no percent, no length and All players false, writes
	 * Permission.yml and rereads it.
	 */
	public void eventend(){

		permissionmemberlvl="";
		for(int addwhere = 0 ; addwhere<membersplit.length;addwhere++){
		if(membersplit[addwhere].contains("A event is running")){
			membersplit[addwhere]="A event is running:false";
		}
		if(membersplit[addwhere].contains("Event extra percents")){
			membersplit[addwhere]="Event extra percents:";
		}
		if(membersplit[addwhere].contains("How long the event run(hours):")){
			membersplit[addwhere]="How long the event run(hours):";
		}
		if(membersplit[addwhere].contains("All players:")){
			membersplit[addwhere]="All players:false";
		}
		permissionmemberlvl+=membersplit[addwhere]+freizeile;
		}
		
		configer datei = new configer("plugins/MineBuilder/Permission.yml","plugins/MineBuilder");
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();
	}
	
	/**
	 * Sets the running state directly, without reading the file, for the event just written.
	 */
	public void oneventstart(String percentage){
		eventon= true;
		eventpercent=Integer.parseInt(percentage);
	}
	/**
	 * Rewrites TempTime.yml as every line of tempsplit plus one new line "key:time". Here the
	 * playername argument is the key; sender is not used.
	 */
	public void addtempevent(String playername,double zeitgesetzt,Player sender){
		configer datei = new configer("plugins/MineBuilder/TempTime.yml","plugins/MineBuilder");
		tempadd="";

		for(int add = 0 ;add<tempsplit.length;add++){
			tempadd+=tempsplit[add]+freizeile;		
		}
		tempadd+=playername+":"+zeitgesetzt+freizeile;	
		datei.replacedata(tempadd);
	

	}
	/**
	 * Called by trenner() when Config.yml lacks the version marker.
	 */
	public void checker(){
		System.out.println("[MineBuilder] Check Minerconfig");
		
		// The same "Version:2.8" test as in trenner(), so a file without the marker is rewritten
		// and the two methods do not call each other endlessly.
		if(info.contains("Version:2.8")){
			System.out.println("[MineBuilder] Minerconfig checked");
			trenner();
		}else{
			configer datei = new configer("plugins/MineBuilder/Config.yml","plugins/MineBuilder");
			configer File1 = new configer("plugins/MineBuilder/Permission.yml","plugins/MineBuilder");

			System.out.println("[MineBuilder] Minerconfig updating");
			// The update path rebuilds Config.yml through createFile(), calls overwriteMember() on
			// Permission.yml, and rereads both before reparsing.
			datei.createFile();
			File1.overwriteMember();
			permissiontrenner();
			trenner();
			System.out.println("[MineBuilder] Minerconfig updated");
		}
	}
	
	/**
	 * Sets the percentage line under the level header numbered lvl. Every line containing "level"
	 * counts as a header and its number is parsed. The line after the matching header becomes
	 * "percentage:" plus percent; for example, lvl 2 and percent 150 put "percentage:150" under
	 * "member's level:2".
	 */
	public void permissionmemberchange(String lvl, String percent,Player sender){
		permissionmemberlvl="";
		memberlvl=0;
		int level = Integer.parseInt(lvl);
		int change=0;
		while(change<membersplit.length){
			
			if(membersplit[change].contains("level")){
				String[] memberchange=membersplit[change].split(":");
				memberlvl=Integer.parseInt(memberchange[1]);
				// Each header gets a separator in front of it, which writes a blank line above it.
				// The check below drops one of two blank lines in a row, so repeated rewrites do
				// not stack them up.
				membersplit[change]=freizeile+membersplit[change];
				if(level==memberlvl){
					membersplit[change+1]="percentage:"+percent;
				}
			}
			if(membersplit[change].isEmpty() && membersplit[change+1].isEmpty()){
				change++;
			}
			permissionmemberlvl+=membersplit[change]+freizeile;
		change++;
		}
		
		configer datei = new configer("plugins/MineBuilder/Permission.yml","plugins/MineBuilder");
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();
		// memberlvl ends as the number of the last header, so the reply treats lvl as found when
		// it is not above that number.
		if(memberlvl>=level){
			sender.sendMessage("[MineBuilder] Change the percentage from member lvl "+lvl+" to "+percent);
		}else{
			sender.sendMessage("[MineBuilder] Failure member lvl "+lvl+" dosen´t exist");
		}

	}
	
	/**
	 * Every line containing "permission" is replaced when the argument is true or false in any
	 * case. Any other argument only gets a reply, but the file is still rewritten unchanged.
	 */
	public void permissiononoff(String falseotrue,Player sender){
		permissionmemberlvl="";

		for(int addwhere = 0 ; addwhere<membersplit.length;addwhere++){

			if(membersplit[addwhere].contains("permission")){
				if(falseotrue.equalsIgnoreCase("true")){
					membersplit[addwhere]="Use permission:true";
					sender.sendMessage("[MineBuilder] You have set permission use to true");
				}else{
					if(falseotrue.equalsIgnoreCase("false")){
						membersplit[addwhere]="Use permission:false";
						sender.sendMessage("[MineBuilder] You have set permission use to false");
					}else{
						sender.sendMessage("[MineBuilder] You have write something wrong");
					}
				}
			}
	
			permissionmemberlvl+=membersplit[addwhere]+freizeile;
			}
		
		configer datei = new configer("plugins/MineBuilder/Permission.yml","plugins/MineBuilder");
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();
	}
	
	/**
	 * Removes lines equal to player, ignoring case, by leaving them out of the rebuilt text. Only
	 * whole-line matches count, so a temporary entry has to be passed as name:hours, as
	 * temppermissionchanger() and permissionchecker() do.
	 */
	public void permissionplayerdelete(String player,Player sender){
		permissionmemberlvl="";
		playerdrinne=false;
		int delete=0;
		while(delete<membersplit.length){
			if(membersplit[delete].equalsIgnoreCase(player)){
				membersplit[delete]="";
				playerdrinne=true;
				if(!membersplit[delete].isEmpty()){
					permissionmemberlvl+=membersplit[delete]+freizeile;
				}else{
					permissionmemberlvl+=membersplit[delete]+"";
				}
				// After a match, the following line is appended directly without being tested.
				delete++;
				if(delete==membersplit.length){
					break;
				}
			}
			permissionmemberlvl+=membersplit[delete]+freizeile;
			delete++;
		}
		
		configer datei = new configer("plugins/MineBuilder/Permission.yml","plugins/MineBuilder");
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();
		if(playerdrinne){
			sender.sendMessage("[MineBuilder] "+player+" was deleted from the permission list");
		}else{
			sender.sendMessage("[MineBuilder] No player found which called "+player);
		}
	}
	
	/**
	 * Removes entries in the same way as permissionplayerdelete() but sends no reply; sender is
	 * not used.
	 */
	public void temppermissionplayerdelete(String player,Player sender){
		permissionmemberlvl="";
		playerdrinne=false;
		int delete=0;
		while(delete<membersplit.length){
			if(membersplit[delete].equalsIgnoreCase(player)){
				membersplit[delete]="";
				playerdrinne=true;
				if(!membersplit[delete].isEmpty()){
					permissionmemberlvl+=membersplit[delete]+freizeile;
				}else{
					permissionmemberlvl+=membersplit[delete]+"";
				}
				delete++;
				if(delete==membersplit.length){
					break;
				}
			}
			permissionmemberlvl+=membersplit[delete]+freizeile;
			delete++;
		}
		
		configer datei = new configer("plugins/MineBuilder/Permission.yml","plugins/MineBuilder");
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();
		
	}
	/**
	 * Moves a player to another level. The name line is removed, the file is written and reread,
	 * and permissionplayeradd() then inserts the name under the new level. Because the name is
	 * gone from the reread membersplit, permissionplayeradd() does not call back here.
	 */
	public void permissionchanger(String player,String level,Player sender){
		permissionmemberlvl="";
		int delete=0;
		while(delete<membersplit.length){
			if(membersplit[delete].equalsIgnoreCase(player)){
				membersplit[delete]="";
				
				if(!membersplit[delete].isEmpty()){
					permissionmemberlvl+=membersplit[delete]+freizeile;
				}else{
					permissionmemberlvl+=membersplit[delete]+"";
				}
				delete++;
				if(delete==membersplit.length){
					break;
				}
			}
			permissionmemberlvl+=membersplit[delete]+freizeile;
			delete++;
		}
		
		configer datei = new configer("plugins/MineBuilder/Permission.yml","plugins/MineBuilder");
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();
		permissionplayeradd(player,level,sender);
	}
	/**
	 * An exact, case-sensitive line match hands the call to permissionchanger(), which removes the
	 * old line and calls back. Otherwise the name goes right below the percentage line of each
	 * header whose number equals nummer; for example, nummer 2 puts it under "member's level:2"
	 * and its percentage line.
	 */
	public void permissionplayeradd(String player,String nummer,Player sender){
		permissionmemberlvl="";
		memberlvlexist=0;
		if(Arrays.asList(membersplit).contains(player)){
			permissionchanger(player,nummer,sender);
			return;
		}else{
		for(int addwhere = 0 ; addwhere<membersplit.length;addwhere++){
			permissionmemberlvl+=membersplit[addwhere]+freizeile;
			if(membersplit[addwhere].contains("level")){
				String[] memberlvlsplit=membersplit[addwhere].split(":");
				// memberlvlexist ends as the number of the last header, which the reply treats as
				// the highest level.
				memberlvlexist=Integer.parseInt(memberlvlsplit[1]);
				if(memberlvlsplit[1].equalsIgnoreCase(nummer)){
				addwhere++;
				permissionmemberlvl+=membersplit[addwhere]+freizeile;
				permissionmemberlvl+=player+freizeile;
				}
			}
			
			}
		}
		// A non-numeric nummer throws here, after the text is built but before it is written.
		int nummerinput = Integer.parseInt(nummer);
		configer datei = new configer("plugins/MineBuilder/Permission.yml","plugins/MineBuilder");
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();
		
		if(memberlvlexist>=nummerinput){
			sender.sendMessage("[MineBuilder] "+player+" was added to member lvl "+nummer);
		}else{
			sender.sendMessage("[MineBuilder] Can´t add "+player+" to member lvl "+nummerinput+" the max member lvl is "+memberlvlexist);
		}
	}
	
	/**
	 * Refuses a level number already used by any header and returns before writing. Otherwise a
	 * blank line, the header "member's level:" with the number, and its percentage line are added
	 * at the end of the file.
	 */
	public void permissionmemberlvladd(String memberlvl, String percent,Player sender){
		permissionmemberlvl="";
		int memberlvlneu=Integer.parseInt(memberlvl);
		for(int addwhere = 0 ; addwhere<membersplit.length;addwhere++){
			permissionmemberlvl+=membersplit[addwhere]+freizeile;
			if(membersplit[addwhere].contains("level")){
				String[] memberlvlda=membersplit[addwhere].split(":");
				int memberlvldaint=Integer.parseInt(memberlvlda[1]);
				if(memberlvldaint==memberlvlneu){
					sender.sendMessage("[MineBuilder] Member lvl already exist");
					return;
				}
			}
		}
		permissionmemberlvl+=freizeile+"member's level:"+memberlvl+freizeile+"percentage:"+percent;
		
		configer datei = new configer("plugins/MineBuilder/Permission.yml","plugins/MineBuilder");
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();
		sender.sendMessage("[MineBuilder] New member lvl added");
	}
	
	
	/**
	 * The block line goes right after the "Break Block:" header. No trenner() follows, so
	 * blockbreak and trenner keep the old content until the next parse.
	 */
	public void addbreakblock(String block,Player sender){
		blockadden="";
		for(int addwhere = 0 ; addwhere<trenner.length;addwhere++){
			blockadden+=trenner[addwhere]+freizeile;
			if(trenner[addwhere].equalsIgnoreCase("Break Block:")){
				blockadden+=block+freizeile;
			}
		}
		configer datei = new configer("plugins/MineBuilder/Config.yml","plugins/MineBuilder");
		datei.replacecontent(blockadden);
		sender.sendMessage("[MineBuilder] "+block+" was added");
	}
	
	/**
	 * Works like addbreakblock(), inserting after the "Place Block:" header.
	 */
	public void addplaceblock(String block,Player sender){
		blockadden="";
		for(int addwhere = 0 ; addwhere<trenner.length;addwhere++){
			blockadden+=trenner[addwhere]+freizeile;
			if(trenner[addwhere].equalsIgnoreCase("Place Block:")){
				blockadden+=block+freizeile;
			}
		}
		configer datei = new configer("plugins/MineBuilder/Config.yml","plugins/MineBuilder");
		datei.replacecontent(blockadden);
		sender.sendMessage("[MineBuilder] "+block+" was added");
	}
	
	/**
	 * Inserts the given line right after the "Use Level:" line and reparses; giveExp() finds such
	 * entries by the token lvlN followed by a percentage.
	 */
	public void addlevel(String level, Player sender){
		leveladden="";
		
		for(int addwhere = 0 ; addwhere<trenner.length;addwhere++){
			leveladden+=trenner[addwhere]+freizeile;
			if(trenner[addwhere].contains("Use Level:")){
				leveladden+=level+freizeile;
			}
		}
		configer datei = new configer("plugins/MineBuilder/Config.yml","plugins/MineBuilder");
		datei.replacecontent(leveladden);
		trenner();
		sender.sendMessage("[MineBuilder] New lvl added (lvl"+level+")");
	}
	
	/**
	 * Replaces each line before "Place Block:" whose first token equals name (case-sensitive) with
	 * name:stats. The header and everything after it are copied unchanged, so only the lines above
	 * the header are searched.
	 */
	public void changebreak(String name,String stats, Player sender){
		change="";
		playerdrinne=false;
		for(int addwhere=0;addwhere<trenner.length;addwhere++){
			if(trenner[addwhere].contains(name)){
			String[] changesplit=null;
			changesplit=trenner[addwhere].split(":");
			if(changesplit[0].equals(name)){
				// The new text has no separator of its own. The old entry is blanked in trenner,
				// so the append below adds only the separator, and trenner is changed in memory as
				// well.
				change+=name+":"+stats;
				playerdrinne=true;
				trenner[addwhere]="";
			}
			}
			if(trenner[addwhere].equalsIgnoreCase("Place Block:")){
				
				for(int addwhere2=addwhere;addwhere2<trenner.length;addwhere2++){
					change+=trenner[addwhere2]+freizeile;
				}
				break;
			}

			change+=trenner[addwhere]+freizeile;
		}
		configer datei = new configer("plugins/MineBuilder/Config.yml","plugins/MineBuilder");
		// No reparse follows; the new values take effect after the next trenner().
		datei.replacecontent(change);

		if(playerdrinne){
			sender.sendMessage("[MineBuilder] The values of "+name+" was changed to "+stats);
		}else{
			sender.sendMessage("[MineBuilder] Found no block called "+name);
		}
	}
	/**
	 * The first pass copies every line before "Place Block:" unchanged and moves addwhere to the
	 * header. From there on, only the place and mob lines are searched, with the same replacement
	 * as changebreak().
	 */
	public void changeplace(String name,String stats, Player sender){
		change="";
		playerdrinne=false;
		deleteplace=false;
		for(int addwhere=0;addwhere<trenner.length;addwhere++){
			if(!deleteplace){
			for(int addwhere1 =addwhere;addwhere1<trenner.length;addwhere1++){
				if(trenner[addwhere1].equalsIgnoreCase("Place Block:")){
					addwhere = addwhere1;
					deleteplace=true;
					break;
				}
				change+=trenner[addwhere1]+freizeile;
			}}
			if(trenner[addwhere].contains(name)){
			String[] changesplit=null;
			changesplit=trenner[addwhere].split(":");
			if(changesplit[0].equals(name)){
				change+=name+":"+stats;
				playerdrinne=true;
				trenner[addwhere]="";
			}
			}
			change+=trenner[addwhere]+freizeile;
		}
		configer datei = new configer("plugins/MineBuilder/Config.yml","plugins/MineBuilder");
		datei.replacecontent(change);

		if(playerdrinne){
			sender.sendMessage("[MineBuilder] The values of "+name+" was changed to "+stats);
		}else{
			sender.sendMessage("[MineBuilder] Found no block called "+name);
		}
	}
	
	/**
	 * Drops a line before "Place Block:" whose first token matches name, ignoring case, by
	 * stepping past it. The line after a dropped one is appended without being tested, and a match
	 * on the final line ends the loop.
	 */
	public void deletbreak(String name,Player sender){
		delet="";
		playerdrinne=false;
		for(int addwhere=0;addwhere<trenner.length;addwhere++){
			if(trenner[addwhere].contains(name)){
			String[] deletsplit=null;
			deletsplit=trenner[addwhere].split(":");
			if(deletsplit[0].equalsIgnoreCase(name)){
				playerdrinne=true;
				addwhere++;
			}
			}
			if(addwhere==trenner.length){
				break;
			}
			if(trenner[addwhere].equalsIgnoreCase("Place Block:")){
				
				for(int addwhere2=addwhere;addwhere2<trenner.length;addwhere2++){
					delet+=trenner[addwhere2]+freizeile;
				}
				break;
			}

			delet+=trenner[addwhere]+freizeile;
		}
		configer datei = new configer("plugins/MineBuilder/Config.yml","plugins/MineBuilder");
		datei.replacecontent(delet);

		if(playerdrinne){
			sender.sendMessage("[MineBuilder] "+name+" was deleted");
		}else{
			sender.sendMessage("[MineBuilder] "+name+" not found");
		}
	}
	/**
	 * Copies the lines before "Place Block:" once, then drops matching lines from the header on,
	 * in the same way as deletbreak().
	 */
	public void deletplace(String name,Player sender){
		delet="";
		playerdrinne=false;
		deleteplace=false;
		for(int addwhere=0;addwhere<trenner.length;addwhere++){
			if(!deleteplace){
				for(int addwhere1 =addwhere;addwhere1<trenner.length;addwhere1++){
					if(trenner[addwhere1].equalsIgnoreCase("Place Block:")){
						addwhere = addwhere1;
						deleteplace=true;
						break;
					}
					delet+=trenner[addwhere1]+freizeile;
				}}
			if(trenner[addwhere].contains(name)){
			String[] deletsplit=null;
			deletsplit=trenner[addwhere].split(":");
			if(deletsplit[0].equalsIgnoreCase(name)){
				playerdrinne=true;
				addwhere++;
			}
			}
			if(addwhere==trenner.length){
				break;
			}

			delet+=trenner[addwhere]+freizeile;
		}
		configer datei = new configer("plugins/MineBuilder/Config.yml","plugins/MineBuilder");
		datei.replacecontent(delet);

		if(playerdrinne){
			sender.sendMessage("[MineBuilder] "+name+" was deleted");
		}else{
			sender.sendMessage("[MineBuilder] "+name+" not found");
		}
	}
	
	/**
	 * Adds the block type picked through setzeclicker() and a click as the break entry
	 * "type:stats" under "Break Block:". It returns with no reply when nothing has been picked,
	 * and clears the pick after use, so one click feeds one add.
	 */
	public void addlastblockbreak(String stats,Player sender){
		lastblockadden="";
		if(clickedblock==""){
			return;
		}
		for(int addwhere = 0 ; addwhere<trenner.length;addwhere++){
			lastblockadden+=trenner[addwhere]+freizeile;
			if(trenner[addwhere].equalsIgnoreCase("Break Block:")){
				lastblockadden+=clickedblock+":"+stats+freizeile;
			}
		}
		configer datei = new configer("plugins/MineBuilder/Config.yml","plugins/MineBuilder");
		datei.replacecontent(lastblockadden);
		sender.sendMessage("[MineBuilder] Added "+clickedblock+":"+stats);
		clickedblock="";
	}
	
	/**
	 * Does the same for the "Place Block:" section.
	 */
	public void addlastblockplace(String stats,Player sender){
		lastblockadden="";
		if(clickedblock==""){
			return;
		}else{
		for(int addwhere = 0 ; addwhere<trenner.length;addwhere++){
			lastblockadden+=trenner[addwhere]+freizeile;
			if(trenner[addwhere].equalsIgnoreCase("Place Block:")){
				lastblockadden+=clickedblock+":"+stats+freizeile;
			}
		}
		}
		configer datei = new configer("plugins/MineBuilder/Config.yml","plugins/MineBuilder");
		datei.replacecontent(lastblockadden);
		sender.sendMessage("[MineBuilder] Added "+clickedblock+":"+stats);
		clickedblock="";
	}
	
	
	/**
	 * Resets the quitter's counters 0 to 300 to -1 and marks the name entry as a free slot; the
	 * slot number stays in zocker for the next new player. Column 301 and the fishing cell keep
	 * their values.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerQuit(PlayerQuitEvent event){
		String quitter = event.getPlayer().getName();
		// Registering first makes sure the indexOf below finds the name.
		if(!zocker.contains(quitter)){
			zockerpruefer(quitter);
		}
	
		int quitterpos= zocker.indexOf(quitter);
		String quitternummer=zocker.get(quitterpos+1);
		int quitterzahl = Integer.parseInt(quitternummer);
		for(int i=0;i<301;i++){
		onblockbreack[quitterzahl][i]=-1;
		onBlockPlace[quitterzahl][i]=-1;
		Mobs[quitterzahl][i]=-1;
		}
		zocker.set(quitterpos, "free slot");
	}
	
	/**
	 * Gives a joining player a slot before any action needs one.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerJoin(PlayerJoinEvent event){
		String playername= event.getPlayer().getName();
		zockerpruefer(playername);
	}
	
	/**
	 * Working amount shared between the handlers and giveExp(): a handler sets the base value,
	 * giveExp() scales it in place, and the handler then pays it.
	 */
	int Exp=0;
	
	double xpround=0;
	/**
	 * Scales the field Exp in place in three steps (level bonus, member percentage, event bonus);
	 * the exp argument is not read.
	 */
	public void giveExp(int exp,int playerlvl,String playername){
		boolean lvlnull=false;
		float prozent=0;
		if(this.uselevel){
		String lvl = "lvl"+playerlvl;
		
		// Walks down from the player's level until a lvlN token exists; level 7 with only lvl5
		// listed stops at lvl5. If level 0 or below is reached with no entry, Exp stays unchanged.
		while(!blockbreak.contains(lvl)){
			if(playerlvl == 0|playerlvl < 0){
				lvlnull = true;
				prozent=1;
				xpround=(double) (Exp*prozent);
				Exp= (int) Math.round(xpround);
			break;
			}
			playerlvl--;
			lvl = "lvl"+playerlvl;
			
		}
		if(lvlnull==false){
			int lvlplatz = blockbreak.indexOf(lvl);
			String lvlep= blockbreak.get(lvlplatz+1);
			// The token after lvlN is a percent: 20 gives factor 1.2, so 10 becomes 12 after
			// rounding.
			prozent=(float) ((Float.parseFloat(lvlep) / 100)+1);
			xpround=(double) (Exp*prozent);
			Exp= (int) Math.round(xpround);
		}
		}

		// memberprozent comes from permissionchecker(); 150 turns 12 into 18. It is zeroed after
		// use, so a player for whom the next check finds no percentage earns 0.
		if(permissionuse){
			memberprozent= memberprozent/100;
			xpround=0;
			xpround=(double) (Exp*memberprozent);
			Exp= (int) Math.round(xpround);
			memberprozent=0;
		}
		// eventpercent 50 gives factor 1.5, so 18 becomes 27.
		if(this.eventon){
			double expevent = (double) (1+(eventpercent/100.0));
			xpround=(double) (Exp*expevent);
			Exp= (int) Math.round(xpround);
		}
	
	}
	
/**
 * trenner() runs this when it allocates blockposi. Fresh cells hold 0 and would read as a stored
 * block at 0, 0, 0.
 */
public void Posfuelleranfang(){
	for(int block=0;block<maxblockssave;block++){
		for(int pos=0;pos<3;pos++){
			blockposi[block][pos]=-1;
		}
	}
}

/**
 * Selects which half the next overflow in blockpossaver() clears: false for the first half, true
 * for the second.
 */
boolean halfslotsempty=false;

boolean slotsempty;
/**
 * Set to true by deletblockpos() on a hit; onPlayerBlockBreak() sets it to false before the
 * lookup.
 */
Boolean blockdrinne;

/**
 * Finds the stored row matching x, y and z, frees it, and returns at the first hit. The arguments
 * come in the order x, z, y, while a row stores x, y, z. Positions carry no world, so equal
 * coordinates in two worlds share a row.
 */
public void deletblockpos(int posx,int posz,int posy){
	slotsempty=false;
	for(int block =0;block<maxblockssave;block ++){
		if(blockposi[block][0]==posx){
			if(blockposi[block][1]==posy){
				if(blockposi[block][2]==posz){
					blockposi[block][0]=-1;
					blockposi[block][1]=-1;
					blockposi[block][2]=-1;
					blockdrinne= true;
				return;
				}
			}
		}
	}
}

// when the store is full, alternately clear the first or the second half
public void blockpossaver(int posx,int posz,int posy){
// Example with 10 rows: half is 5. When all 10 are used, rows 0 to 4 are cleared and the new
// position goes to row 0, then rows 1 to 4 fill. The next overflow clears rows 5 to 9 and writes
// to row 5, so the older half is dropped each time.
int halbblocksave = maxblockssave/2;
// In the normal case, the first row with all three values -1 takes the position.
for(int block =0;block<maxblockssave;block ++){
	if(blockposi[block][0]==-1){
		if(blockposi[block][1]==-1){
			if(blockposi[block][2]==-1){
				blockposi[block][0]=posx;
				blockposi[block][1]=posy;
				blockposi[block][2]=posz;
				slotsempty=true;
			return;
			}
		}
	}
}
slotsempty=false;

// With a single row the first half is empty, so nothing is cleared and the position is not stored.
if(!slotsempty & !halfslotsempty){
	for(int block=0;block<halbblocksave;block++){
		for(int pos=0;pos<3;pos++){
			blockposi[block][pos]=-1;
		}
	}
	for(int block =0;block<maxblockssave;block ++){
		if(blockposi[block][0]==-1){
			if(blockposi[block][1]==-1){
				if(blockposi[block][2]==-1){
					blockposi[block][0]=posx;
					blockposi[block][1]=posy;
					blockposi[block][2]=posz;
					halfslotsempty=true;
				return;
				}
			}
		}
	}
	
}else{
	if(!slotsempty & halfslotsempty){
		for(int block=halbblocksave;block<maxblockssave;block++){
			for(int pos=0;pos<3;pos++){
				blockposi[block][pos]=-1;
			}
		}
		for(int block =0;block<maxblockssave;block ++){
			if(blockposi[block][0]==-1){
				if(blockposi[block][1]==-1){
					if(blockposi[block][2]==-1){
						blockposi[block][0]=posx;
						blockposi[block][1]=posy;
						blockposi[block][2]=posz;
						halfslotsempty=false;
						return;
					}
				}
			}
		}
	}
}

}



	
	/**
	 * zocker holds name and slot pairs. A "free slot" entry is reused with its old number before a
	 * new number is issued from naechsterslot. naechsterslot only grows, so once maxplayer distinct
	 * slots exist, the next new slot falls outside the arrays. Column 301 is not reset.
	 */
	public void zockerpruefer(String playername){
	
		// Every path registers the name followed by its slot number as text and sets that slot's
		// counters 0 to 300 to -1.
		if(zocker.isEmpty()){
			zocker.add(playername);
			zocker.add(String.valueOf(naechsterslot));
			int getplayerpos = zocker.indexOf(playername);
			int getplayernum=Integer.parseInt(zocker.get(getplayerpos+1));
			for(int i=0;i<301;i++){
			onblockbreack[getplayernum][i]=-1;
			onBlockPlace[getplayernum][i]=-1;
			Mobs[getplayernum][i]=-1;
			}
			naechsterslot++;
			return;
		}
		// A name that is already listed changes nothing and keeps its counters.
		if(!zocker.contains(playername)){
			// A freed pair keeps its number, so the new player takes over that row after it is
			// reset.
			if(zocker.contains("free slot")){
				int freeplace= zocker.indexOf("free slot");
				zocker.set(freeplace, playername);
				int getplayerpos = zocker.indexOf(playername);
				int getplayernum=Integer.parseInt(zocker.get(getplayerpos+1));
				for(int i=0;i<301;i++){
				onblockbreack[getplayernum][i]=-1;
				onBlockPlace[getplayernum][i]=-1;
				Mobs[getplayernum][i]=-1;
				}
				return;
			}else{
				zocker.add(playername);
				zocker.add(String.valueOf(naechsterslot));
				int getplayerpos = zocker.indexOf(playername);
				int getplayernum=Integer.parseInt(zocker.get(getplayerpos+1));
				for(int i =0;i<301;i++){
				onblockbreack[getplayernum][i]=-1;
				onBlockPlace[getplayernum][i]=-1;
				Mobs[getplayernum][i]=-1;
				}
				naechsterslot++;
			return;
			}
		}

	}
	boolean blockname=false;
	/**
	 * The first percentage in Permission.yml, cached once by permissionchecker() for non-members
	 * during an all-players event. bereitsda is never cleared, so later edits to that line are not
	 * seen there.
	 */
	float minexp;
	/**
	 * Percent for the current player, set by permissionchecker() or temppermissiondelete() and
	 * zeroed by giveExp() after use.
	 */
	float memberprozent;
	boolean playerpermission;
	/**
	 * Start time in epoch milliseconds, parsed from a TempTime.yml line.
	 */
	double startmilliseconds;
	String tempadd;
	String temp;
	/**
	 * TempTime.yml lines of the form "name:time", from the last tempread().
	 */
	String[] tempsplit;
	String tempdelete;
	boolean addonew;
	/**
	 * Hours of the temporary entry found by tempmchange() or tempmdelete().
	 */
	int newnamedel;
	boolean bereitsda;

/**
 * Marks the player so that the next block click in onPlayerInteract() reports and stores that
 * block's type; 100 is the marker and -1 clears it.
 */
public void setzeclicker(String playername){
	zockerpruefer(playername);
	int clickerpos = zocker.indexOf(playername);
	int clickernummer = Integer.parseInt(zocker.get(clickerpos + 1));
	onblockbreack[clickernummer][301]=100;
}
	/**
	 * Registers every interacting player. When the marker is set and a block is clicked, the type
	 * is sent to the player, kept in clickedblock for the addlast methods, and the marker is
	 * cleared.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerInteract(PlayerInteractEvent event){

		String playername = event.getPlayer().getName();
		zockerpruefer(playername);
		int gradeclicker = zocker.indexOf(playername);
		int clickernummer = Integer.parseInt(zocker.get(gradeclicker+1));
		// getClickedBlock() returns null for a click into air, which leaves the flag set.
		if(onblockbreack[clickernummer][301]==100 && event.getClickedBlock()!=null){
		String block = event.getClickedBlock().getType().toString();
		event.getPlayer().sendMessage(block);
		clickedblock =block;
		onblockbreack[clickernummer][301]=-1;
		}else{
			return;
		}
	}
	
	/**
	 * Reloads TempTime.yml into temp and tempsplit; methods that test temp or rebuild from
	 * tempsplit see only what the last call read.
	 */
	public void tempread(){
		temp="";

		configer datei = new configer("plugins/MineBuilder/TempTime.yml","plugins/MineBuilder");
		datei.membertemp();
		temp=datei.fileGetContent();
		tempsplit=temp.split("\n");
	}

	//temporarypermittions
	
	public void addtemporarypermission(String playername,String lvl,String wielang,double zeitgesetzt,Player sender){
		// Refuses a name found anywhere in the temp text or Permission.yml, even as a substring.
		// Otherwise the start time is appended to TempTime.yml and permaddtemp() adds "name:hours"
		// under the level. temp and tempsplit are not reread here, so permissionchecker() sees the
		// entry only after the next tempread().
		configer datei = new configer("plugins/MineBuilder/TempTime.yml","plugins/MineBuilder");
		tempadd="";
		if(temp.contains(playername)|members.contains(playername)){
			sender.sendMessage("[MineBuilder] "+playername+" already have temp or normal permissions");
		}else{
			for(int add = 0 ;add<tempsplit.length;add++){
				tempadd+=tempsplit[add]+freizeile;		
			}
			tempadd+=playername+":"+zeitgesetzt+freizeile;	
			datei.replacedata(tempadd);
		permaddtemp(playername,lvl,wielang,sender);

		}
	}

	/**
	 * Works like permissionplayeradd() but inserts "player:hours" and skips the existing-name
	 * check. The entry goes right below the percentage line of each header whose number text
	 * contains nummer, and the reply treats the last header number as the highest level.
	 */
	public void permaddtemp(String player,String nummer,String wielang,Player sender){
		permissionmemberlvl="";
		memberlvlexist=0;
			for(int addwhere = 0 ; addwhere<membersplit.length;addwhere++){
				permissionmemberlvl+=membersplit[addwhere]+freizeile;
				if(membersplit[addwhere].contains("level")){
					String[] memberlvlsplit=membersplit[addwhere].split(":");
					memberlvlexist=Integer.parseInt(memberlvlsplit[1]);
					if(memberlvlsplit[1].contains(nummer)){
					addwhere++;
					permissionmemberlvl+=membersplit[addwhere]+freizeile;
					permissionmemberlvl+=player+":"+wielang+freizeile;
					}
				}
				}
	
		int nummerinput = Integer.parseInt(nummer);
		configer datei = new configer("plugins/MineBuilder/Permission.yml","plugins/MineBuilder");
		datei.replacecontent(permissionmemberlvl);
		permissiontrenner();
		
		if(memberlvlexist>=nummerinput){
			sender.sendMessage("[MineBuilder] "+player+" was added to member lvl "+nummer);
		}else{
			sender.sendMessage("[MineBuilder] Can´t add "+player+" to member lvl "+nummerinput+" the max member lvl is "+memberlvlexist);
		}
	}
		
	/**
	 * Rewrites TempTime.yml without the line whose key before the colon equals playername, then
	 * rereads it. A match that is not last is skipped by stepping to the next line, which is
	 * appended untested; a match on the last line is written as an empty line. The int argument is
	 * not used.
	 */
	public void tempevent(String playername,int i){
		tempdelete="";
		playerdrinne=false;
		for(int delete=0;delete<tempsplit.length;delete++){
		if(tempsplit[delete].contains(playername)){
			String[] deletesplit=tempsplit[delete].split(":");
			if(deletesplit[0].equals(playername)){
				playerdrinne=true;
				if(tempsplit.length>delete+1){
					delete++;
				}else{
				tempsplit[delete]="";
			}
			}

		}
		tempdelete+=tempsplit[delete]+freizeile;	
		}
		configer datei = new configer("plugins/MineBuilder/TempTime.yml","plugins/MineBuilder");
		datei.replacecontent(tempdelete);
		tempread();	
	}
	
	/**
	 * Removes the player's TempTime.yml line in the same way as tempevent(), then tells an online
	 * player either the promotion or the expiry message.
	 */
	public void temppermdelete(String playername,Player sender){
		tempdelete="";
		playerdrinne=false;
		for(int delete=0;delete<tempsplit.length;delete++){
		if(tempsplit[delete].contains(playername)){
			String[] deletesplit=tempsplit[delete].split(":");
			if(deletesplit[0].equals(playername)){
				playerdrinne=true;
				if(tempsplit.length>delete+1){
					delete++;
				}else{
				tempsplit[delete]="";
				}
			}
		}
		tempdelete+=tempsplit[delete]+freizeile;	
		}
		configer datei = new configer("plugins/MineBuilder/TempTime.yml","plugins/MineBuilder");
		datei.replacecontent(tempdelete);
		tempread();
		// addonew is set by temppermissiondelete() and turns the expiry message into a promotion
		// message.
		// A player who is offline (sender null) gets no reply.
		if(addonew){
			if(sender!=null){
			sender.sendMessage("[MineBuilder] You are now a full member! :)");
			}
			playerdrinne=false;
			addonew=false;
		}
		
		if(playerdrinne && sender!=null){
			sender.sendMessage("[MineBuilder] Your time as a special member is out :( !");
		}
	
	}

	
	/**
	 * Needs permissions on and the name somewhere in Permission.yml. The first line containing the
	 * name gives the hours when it reads name:hours; that exact line is removed and "name:hours"
	 * is returned, otherwise null. A line without hours leaves 0, and "name:0" matches no line.
	 */
	public String temppermissionchanger(String playername){
		wielang=0;
		
		if(permissionuse){
				if(members.contains(playername)){
					
					for(int u=0;u<membersplit.length;u++){
						if(membersplit[u].contains(playername)){
							String[] name = membersplit[u].split(":");
							if(name[0].equalsIgnoreCase(playername) & name.length==2){
								wielang=Integer.parseInt(name[1]);
							}
							break;
						}
					}
				}else{
					return null;
				}
				String newname= playername+":"+wielang;
				temppermissionplayerdelete(newname,Bukkit.getPlayer(playername));
				return newname;
		}else{
		return null;
		}
	}
	
	/**
	 * Uses the same lookup as temppermissionchanger() and also takes memberprozent from the
	 * percentage line above the name. It removes the name:hours line, sets addonew, and runs
	 * permissionchecker(). When that check removes the temp entry through temppermdelete(),
	 * addonew selects the promotion message.
	 */
	public void temppermissiondelete(String playername){
		wielang=0;
		

		if(permissionuse){
				if(members.contains(playername)){
					for(int u=0;u<membersplit.length;u++){
						if(membersplit[u].contains("percentage")){
							String[] prozentsplit = membersplit[u].split(":");
							memberprozent=Float.parseFloat(prozentsplit[1]);
						}
						if(membersplit[u].contains(playername)){
							String[] name = membersplit[u].split(":");
							if(name[0].equalsIgnoreCase(playername) & name.length==2){
								wielang=Integer.parseInt(name[1]);
							}
							break;
						}
					}
				}else{
					return;
				}
				addonew=true;
				String newname= playername+":"+wielang;
				temppermissionplayerdelete(newname,Bukkit.getPlayer(playername));
				permissionchecker(playername);
		}else{
			return;
		}
	}

	/**
	 * Reports whether the name appears anywhere in the temp text and stores the hours from its
	 * Permission.yml line in newnamedel; nothing is removed.
	 */
	public boolean tempmchange(String playername){
		if(temp.contains(playername)){

			for(int u=0;u<membersplit.length;u++){
				if(membersplit[u].contains(playername)){
					String[] name = membersplit[u].split(":");
					if(name[0].equalsIgnoreCase(playername) & name.length==2){
						newnamedel=Integer.parseInt(name[1]);
					}
					break;
				}

			}
			return true;
		}
		return false;
	}
	
	/**
	 * Uses the same lookup, then removes both the name:hours line from Permission.yml and the
	 * player's line from TempTime.yml.
	 */
	public boolean tempmdelete(String playername){
		if(temp.contains(playername)){
			for(int u=0;u<membersplit.length;u++){
				if(membersplit[u].contains(playername)){
					String[] name = membersplit[u].split(":");
					if(name[0].equalsIgnoreCase(playername) & name.length==2){
						newnamedel=Integer.parseInt(name[1]);
					}
					break;
				}

			}
			String newnamedele= playername+":"+newnamedel;
			temppermissionplayerdelete(newnamedele,Bukkit.getPlayer(playername));
			temppermdelete(playername,Bukkit.getPlayer(playername));
			return true;
		}
		return false;
	}
	
	/**
	 * Hours of the temporary entry found last; each user resets this shared field to 0 first.
	 */
	int wielang;
	/**
	 * Sets memberprozent before giveExp() runs and drops an expired temporary membership. During
	 * an all-players event a non-member gets the first percentage in the file. Otherwise, with
	 * permissions on, the last percentage line above the first line holding the name applies, and
	 * an online player with minebuilder.vip gets vippercentage instead.
	 */
	public void permissionchecker(String playername){
		wielang=0;
		long milliseconds = System.currentTimeMillis();


		if(alleplayer & !members.contains(playername)){
			
		if(bereitsda==false){

		for(int u=0;u<membersplit.length;u++){
			if(membersplit[u].contains("percentage")){
				String[] prozentsplit = membersplit[u].split(":");
				minexp=Float.parseFloat(prozentsplit[1]);
				bereitsda=true;
			break;
			}
		}}
		memberprozent=minexp;
		}else{
		if(permissionuse){
			
				if(members.contains(playername)){
					for(int u=0;u<membersplit.length;u++){
						if(membersplit[u].contains("percentage")){
							String[] prozentsplit = membersplit[u].split(":");
							memberprozent=Float.parseFloat(prozentsplit[1]);

						}
						if(membersplit[u].contains(playername)){
							String[] name = membersplit[u].split(":");
							if(name[0].equalsIgnoreCase(playername) & name.length==2){
								wielang=Integer.parseInt(name[1]);
							}
							break;
						}
					}
				}
	
				// For a name in TempTime.yml, the start time comes from the last line containing
				// it.
				if(temp.contains(playername)){
					for(int name=0;name<tempsplit.length;name++){
					if(tempsplit[name].contains(playername)){
						String[] wanngeadded=tempsplit[name].split(":");
						startmilliseconds=Double.parseDouble(wanngeadded[1]);
					}
					}
				
				double dif=milliseconds-startmilliseconds;
				dif=dif/1000;
				dif=dif/60;
				dif=dif/60;
				// Elapsed milliseconds become whole hours. For example, 30.5 hours gives 30.
				int h = (int) dif;
				// When no name:hours line was found, wielang is 0, so a name present in
				// TempTime.yml has its line removed at once. With 24 hours, removal comes once 24
				// whole hours have passed.
				if(h >= wielang){
					String newname= playername+":"+wielang;
					temppermissionplayerdelete(newname,Bukkit.getPlayer(playername));
					temppermdelete(playername,Bukkit.getPlayer(playername));
				}
				}
				if(Bukkit.getPlayer(playername)!=null && Bukkit.getPlayer(playername).hasPermission("minebuilder.vip")){
					try {
					memberprozent=vippercentage;
				} catch (Exception E) {
			 	return;
				}
				}
		}else{
			return;
		}}
	}
	
	public void eventchecker(){
		long milliseconds = System.currentTimeMillis();
				// The start time comes from the last event line in TempTime.yml; with no such
				// line, no end check is made.
				if(temp.contains("eventforpermissionmembers")){
					for(int name=0;name<tempsplit.length;name++){
					if(tempsplit[name].contains("eventforpermissionmembers")){
						String[] wanngeadded=tempsplit[name].split(":");
						startmilliseconds=Double.parseDouble(wanngeadded[1]);
					}
					}
				
				double dif=milliseconds-startmilliseconds;
				dif=dif/1000;
				dif=dif/60;
				dif=dif/60;
				// This uses the same whole hours as permissionchecker().
				int h = (int) dif;
				// For example, an event started 5.9 hours ago with eventlang 5 gives h of 5, so it
				// ends.
				if(h >= eventlang){
					eventlang=0;
					eventon=false;
					alleplayer=false;
					// tempevent() drops the event line and rereads TempTime.yml, so later checks
					// find no event key.
					tempevent("eventforpermissionmembers",Bukkit.broadcastMessage(ChatColor.RED+"[MineBuilder] The exp event ended now!"));
					eventend();
					eventlang=0;
					eventon=false;
					// The flags are cleared again after eventend() because it rereads
					// Permission.yml through permissiontrenner(), which can set eventon and
					// alleplayer from the file.
					alleplayer=false;
					}
					return;

				}

	}
	
	/**
	 * Ends the event at once with the same steps as eventchecker(), without comparing times.
	 */
	public void eventforceende(){
			eventlang=0;
			eventon=false;
			alleplayer=false;
			tempevent("eventforpermissionmembers",Bukkit.broadcastMessage(ChatColor.RED+"[MineBuilder] The exp event ended now!"));
			eventend();
			eventlang=0;
			eventon=false;
			alleplayer=false;
	}
	
	/**
	 * Reports the permission switch from the last permissiontrenner() read.
	 */
	public boolean check(){
		if(permissionuse==false){
			return false;
		}else{
		return true;}
	}
	   /**
	    * Switches and split contents from Messages.yml, filled by BroadcastTrenner() and read by
	    * Broadcastlvl().
	    */
	   boolean serverbroadcast=false;
	    boolean playerbroadcast=false;
	    String[] serverBroadcastLevel;
	    String[] Playerbroadcastlevel;
	    String[] Servermessage;
	    String[] Playermessage;
	/**
	 * Reads Messages.yml. The first line containing "level:" gives the server thresholds and the
	 * second gives the player thresholds, each split on ":" with the thresholds from index 1. The
	 * first "Message;" line gives the server message parts and the second the player parts, split
	 * on ",". Both switches are only ever set to true here.
	 */
	public void BroadcastTrenner(){
		
		int playerobroadcast=0;
		int messages=0;
		
		configer datei = new configer("plugins/MineBuilder/Messages.yml","plugins/MineBuilder");
		datei.broadcast();
		String Broadcast= datei.fileGetContent();
		String[] Broadcastsplit=Broadcast.split("\n");
		for(int bord=0;bord<Broadcastsplit.length;bord++){
			if(Broadcastsplit[bord].equalsIgnoreCase("Server Message:true")){
				serverbroadcast=true;
			}
			if(Broadcastsplit[bord].equalsIgnoreCase("Player Message:true")){
				playerbroadcast=true;
			}
			
			if(Broadcastsplit[bord].contains("level:") & playerobroadcast==1){
				Playerbroadcastlevel= Broadcastsplit[bord].split(":");
				// Both level branches move bord forward, so the line right after a level line is
				// only tested as a message line.
				bord++;
			}
			if(Broadcastsplit[bord].contains("level:") & playerobroadcast==0){
				serverBroadcastLevel= Broadcastsplit[bord].split(":");
				bord++;
				playerobroadcast=1;
			}
			
			// The player test comes before the server test, so the first message line, which sets
			// messages to 1, is not read again as the player line in the same pass.
			if(Broadcastsplit[bord].contains("Message;") & messages==1){
				String[] Messagesplit= Broadcastsplit[bord].split(";");
				Playermessage = Messagesplit[1].split(",");
			}
			if(Broadcastsplit[bord].contains("Message;") & messages==0){
				String[] Messagesplit= Broadcastsplit[bord].split(";");
				Servermessage = Messagesplit[1].split(",");
				messages=1;
			}

		}
		

	playerobroadcast=0;
	messages=0;
    }
	/**
	 * Per-call send flags, cleared after each send.
	 */
	boolean sendservermessage=false;
	boolean sendplayermessage=false;
	/**
	 * Only the first threshold above the old level counts: if the new level reaches it the message
	 * is built, and the loop stops there either way. With thresholds 10, 20 and 30, going from 9
	 * to 12 or from 12 to 25 sends one message, while going from 12 to 15 sends none.
	 */
	public void Broadcastlvl(int davor, int danach, String playername){
		int wo;
		String servernachricht="";
		String playernachricht="";
		
		
		if(serverbroadcast){
		for(int b=1;b<serverBroadcastLevel.length;b++){
			if(davor<Integer.parseInt(serverBroadcastLevel[b])){
				if(danach>=Integer.parseInt(serverBroadcastLevel[b])){
					sendservermessage=true;
					// Parts are joined with no separator. A part containing "playername" becomes
					// the name and one containing "playerlevel" becomes the new level, so the
					// parts "playername", " is now level " and "playerlevel" give the name
					// followed by " is now level 12".
					for(wo=0;wo<Servermessage.length;wo++){

						if(Servermessage[wo].contains("playername")){
							servernachricht+=playername;
							wo++;
							if(wo >= Servermessage.length){
								break;
							}
						}
						if(Servermessage[wo].contains("playerlevel")){
							servernachricht+=String.valueOf(danach);
							wo++;
							if(wo >= Servermessage.length){
								break;
							}
						}
						servernachricht+= Servermessage[wo];
					}

				}
				break;

			}
		}}
		if(playerbroadcast){
			for(int b=1;b<Playerbroadcastlevel.length;b++){
				if(davor<Integer.parseInt(Playerbroadcastlevel[b])){
					if(danach>=Integer.parseInt(Playerbroadcastlevel[b])){
						sendplayermessage=true;
						for(wo=0;wo<Playermessage.length;wo++){
							if(Playermessage[wo].contains("playername")){
							playernachricht+=playername;
							wo++;
							if(wo >= Playermessage.length){
								break;
								}
							}
							if(Playermessage[wo].contains("playerlevel")){
								playernachricht+=String.valueOf(danach);
								wo++;
								if(wo >= Playermessage.length){
									break;
									}
								}
							playernachricht+= Playermessage[wo];
						}

					}
					break;

				}
			}}
		
		if(sendservermessage){
			Bukkit.broadcastMessage(servernachricht);
			sendservermessage=false;
		}
		// The player message goes, in green, to the player looked up by name.
		if(sendplayermessage){
			Player p =Bukkit.getPlayer(playername);
			p.sendMessage(ChatColor.GREEN+playernachricht);
			sendplayermessage=false;
		}
	}
	
	/**
	 * Pays for breaking a block listed in blockbreak. The checks run in this order: switch,
	 * distance from spawn, registration and percentage, WorldGuard, placed-block lookup, level
	 * cap; the countdown then decides whether Exp is paid on this break.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerBlockBreak(BlockBreakEvent event){

		if(Mineron==false){
			return;
		}
		// The squared distance is compared with the spawn radius raised to the power 2.2. Radius
		// 16 gives about 446, so actions within about 21 blocks of the world spawn earn nothing,
		// and radius 0 excludes nothing.
		if(event.getPlayer().getLocation().distanceSquared(event.getPlayer().getWorld().getSpawnLocation()) < Math.pow(Bukkit.getServer().getSpawnRadius(), 2.2)){
			return;
		}

		String playername = event.getPlayer().getName();
		zockerpruefer(playername);
		// permissionchecker() must run before giveExp() below because it sets memberprozent;
		// eventchecker() may end an expired event first.
		permissionchecker(playername);
		eventchecker();
		
		Miner miner = new Miner();
		Player player = Bukkit.getPlayer(playername);
			Plugin wg = Bukkit.getPluginManager().getPlugin("WorldGuard");
			// The WorldGuard test runs only when that plugin is loaded and enabled, and a break
			// where the player may not build earns nothing.
			if(wg != null && wg.isEnabled()){
	 		if(miner.getWorldGuard().canBuild(player, event.getBlock().getLocation()) == false){
	 			return;
	 		}
			}
	
			String block = event.getBlock().getType().toString();
			if(blockbreak.contains(block)){
			blockdrinne=false;

			int xachse = (int) event.getBlock().getLocation().getX();
			int yachse = (int) event.getBlock().getLocation().getY();
			int zachse = (int) event.getBlock().getLocation().getZ();
			// When a broken block sits at a position recorded at placing, that record is removed
			// and the break earns nothing, so placing and breaking the same block gives no exp.
			deletblockpos(xachse,zachse,yachse);
			if(blockdrinne){
				return;
			}
			}
		
				int playerlvl = event.getPlayer().getLevel();
				// A MAXlvl of 0 turns the cap off; otherwise players at or above it earn nothing.
				if(blockbreak.contains("MAXlvl")){
				int maxlvlpos = blockbreak.indexOf("MAXlvl");
				int maxlvl=Integer.parseInt(blockbreak.get(maxlvlpos+1));
				if(maxlvl !=0){
				if(playerlvl>=maxlvl){
					return;
				}
				}}

		Lastplayer= zocker.indexOf(playername);
		Lastplay= Integer.parseInt(zocker.get(Lastplayer+1));
		
		Exp=0;
		if(blockbreak.contains(block)){
		int abgebaut = blockbreak.indexOf(block);
		String ep = blockbreak.get(abgebaut+1);
		String wieoft = blockbreak.get(abgebaut+2);

		// For a random entry, the two tokens after the first matching random token in blockbreak
		// are the bounds, both included: 2 and 5 give nextInt(4) plus 2, so 2 to 5. The upper
		// bound must not be below the lower one, or nextInt throws.
		if(ep.contains("random")|ep.contains("RANDOM")){
			int hier = blockbreak.indexOf(ep);
			String von = blockbreak.get(hier+1);
			String bis = blockbreak.get(hier+2);
			Random ran =new Random();
		int v = Integer.parseInt(von);
		int b= Integer.parseInt(bis);
		Exp=ran.nextInt(b+1-v)+v;
		}else{
			Exp=Integer.parseInt(ep);}
		giveExp(Exp,playerlvl,playername);
		// A repeat count of 1 pays here on every break, and the countdown below keeps a -1 cell at
		// -1.
		int wdh =Integer.parseInt(wieoft);
		if(wdh==1){
		event.getPlayer().giveExp(Exp); 
		}
		int blockstart=blockbreak.indexOf("Break Block:");
		
			// In the countdown, -1 means no break yet and becomes wdh-2, a positive value counts
			// down, and 0 pays and restarts at wdh-1. With wdh 3, the 3rd, 6th and 9th breaks pay.
			if(onblockbreack[Lastplay][abgebaut-blockstart]==-1){
				onblockbreack[Lastplay][abgebaut-blockstart]=wdh-2;
		}else if(onblockbreack[Lastplay][abgebaut-blockstart]>0){
			onblockbreack[Lastplay][abgebaut-blockstart]--;
		}else{
			event.getPlayer().giveExp(Exp); 
			onblockbreack[Lastplay][abgebaut-blockstart]=wdh-1;
		}
		}

		// The level after paying is compared with the level before it for the broadcast.
		int danach = event.getPlayer().getLevel();
		Broadcastlvl(playerlvl,danach, playername);
	}
	/**
	 * Pays only for a caught fish, with the same checks as breaking except WorldGuard and the
	 * placed-block lookup.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerFishing(PlayerFishEvent event){
		if(Fishingon==false){
			return;
		}

			if(PlayerFishEvent.State.CAUGHT_FISH == event.getState()){
				if(event.getPlayer().getLocation().distanceSquared(event.getPlayer().getWorld().getSpawnLocation()) < Math.pow(Bukkit.getServer().getSpawnRadius(), 2.2)){
					return;
				}
				String playername = event.getPlayer().getName();
				zockerpruefer(playername);

				permissionchecker(playername);
				eventchecker();

			int playerlvl = event.getPlayer().getLevel();
			if(blockbreak.contains("MAXlvl")){
			int maxlvlpos = blockbreak.indexOf("MAXlvl");
			int maxlvl=Integer.parseInt(blockbreak.get(maxlvlpos+1));
			if(maxlvl !=0){
			if(playerlvl>=maxlvl){
				return;
			}
			}
			}

			Lastplayer= zocker.indexOf(playername);
			Lastplay= Integer.parseInt(zocker.get(Lastplayer+1));
	
			Exp=0;
			// The entry is looked up in blockplace. It pays only when the token "Fishing Exp" is
			// listed, and the exp and repeat tokens are the two after the token "Fish".
			if(blockplace.contains("Fishing Exp")){
			int abgebaut = blockplace.indexOf("Fish");
			String ep = blockplace.get(abgebaut+1);
			String wieoft = blockplace.get(abgebaut+2);
	
			if(ep.contains("random")|ep.contains("RANDOM")){
				int hier = blockbreak.indexOf(ep);
				String von = blockbreak.get(hier+1);
				String bis = blockbreak.get(hier+2);
				Random ran =new Random();
			int v = Integer.parseInt(von);
			int b= Integer.parseInt(bis);
			Exp=ran.nextInt(b+1-v)+v;
			}else{
				Exp=Integer.parseInt(ep);}
			giveExp(Exp,playerlvl,playername);
			int wdh =Integer.parseInt(wieoft);
			if(wdh==1){
			event.getPlayer().giveExp(Exp); 
			}

			
				// Uses the break countdown on the slot's single fishing cell.
				if(fishing[Lastplay][0]==-1){
					fishing[Lastplay][0]=wdh-2;
			}else if(fishing[Lastplay][0]>0){
				fishing[Lastplay][0]--;
			}else{
				event.getPlayer().giveExp(Exp); 
				fishing[Lastplay][0]=wdh-1;
			}
			}
			int danach = event.getPlayer().getLevel();
			Broadcastlvl(playerlvl,danach, playername);
			}
	}
	
	/**
	 * Pays for a mob listed in MobList killed by a player, through the orbs the mob drops rather
	 * than by giving exp to the player. Unlike the other handlers, it makes no spawn distance or
	 * WorldGuard check.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerKillMob(EntityDeathEvent event){

		if(Mobepon==false){
		return;
		}
		String playername;
		// getKiller() is null when no player made the kill; the exception ends the handler, so
		// only player kills pay.
		try{
		playername = event.getEntity().getKiller().getName();
		}catch(Exception E){
			return;
		}
		int playerlvl = Bukkit.getPlayer(playername).getLevel();

		zockerpruefer(playername);
		permissionchecker(playername);
		eventchecker();
	

		if(blockbreak.contains("MAXlvl")){
		int maxlvlpos = blockbreak.indexOf("MAXlvl");
		int maxlvl=Integer.parseInt(blockbreak.get(maxlvlpos+1));
		if(maxlvl !=0){
		if(playerlvl>=maxlvl){
			return;
		}
		}}

		Lastplayer= zocker.indexOf(playername);
		Lastplay= Integer.parseInt(zocker.get(Lastplayer+1));

		Exp=0;
		
		String Mobname=event.getEntityType().getName();
		if(MobList.contains(Mobname)){
		int abgebaut = MobList.indexOf(Mobname);
		String ep = MobList.get(abgebaut+1);
		String wieoft = MobList.get(abgebaut+2);
	
		if(ep.contains("random")|ep.contains("RANDOM")){
			int hier = blockbreak.indexOf(ep);
			String von = blockbreak.get(hier+1);
			String bis = blockbreak.get(hier+2);
			Random ran =new Random();
		int v = Integer.parseInt(von);
		int b= Integer.parseInt(bis);
		Exp=ran.nextInt(b+1-v)+v;
		}else{
		Exp=Integer.parseInt(ep);}
		giveExp(Exp,playerlvl,playername);
		int wdh =Integer.parseInt(wieoft);
		// With a repeat count of 1, the drop is set and the cell becomes 0, so the branch below
		// sets the same drop again on every kill.
		if(wdh==1){
		event.setDroppedExp(Exp);
		Mobs[Lastplay][abgebaut]=wdh-1;
		}
		
		// For larger counts, the first kill keeps the normal drop and sets wdh-2, kills while the
		// cell is positive drop nothing, and the kill at 0 drops Exp; with 3, the 3rd and 6th
		// kills drop Exp.
		if(Mobs[Lastplay][abgebaut]==-1){
			Mobs[Lastplay][abgebaut]=wdh-2;
	}else if(Mobs[Lastplay][abgebaut]>0){
		Mobs[Lastplay][abgebaut]--;
		event.setDroppedExp(0);
	}else{
		event.setDroppedExp(Exp);
		Mobs[Lastplay][abgebaut]=wdh-1;

	}
		}
		// The orbs have not been collected yet, so this level does not include the exp just
		// dropped.
		int danach = event.getEntity().getKiller().getLevel();
		Broadcastlvl(playerlvl,danach, playername);
		}
	
	/**
	 * Pays for a painting broken by a player, using the PAINTING entry in blockbreak and the break
	 * countdown.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerPaintingbreak(PaintingBreakByEntityEvent event){

		if(Mineron==false){
			return;
		}
		// Only a player who breaks a painting is paid; a mob or a projectile is no player.
		if(!(event.getRemover() instanceof Player)){
			return;
		}
		if(event.getRemover().getLocation().distanceSquared(event.getRemover().getWorld().getSpawnLocation()) < Math.pow(Bukkit.getServer().getSpawnRadius(), 2.2)){
			return;
		}
		String playername = ((Player)event.getRemover()).getName();
		Player player = Bukkit.getPlayer(playername);
		zockerpruefer(playername);
		permissionchecker(playername);
		eventchecker();
		Miner miner = new Miner();
			Plugin wg0 = Bukkit.getPluginManager().getPlugin("WorldGuard");
			if(wg0 != null && wg0.isEnabled()){
			// A painting where the player may not build earns nothing.
			if(miner.getWorldGuard().canBuild(player, event.getPainting().getLocation())){}else{return;}
			}

				int playerlvl = ((Player)event.getRemover()).getLevel();
				if(blockbreak.contains("MAXlvl")){
				int maxlvlpos = blockbreak.indexOf("MAXlvl");
				int maxlvl=Integer.parseInt(blockbreak.get(maxlvlpos+1));
				if(maxlvl !=0){
				if(playerlvl>=maxlvl){
					return;
				}
				}}

		Lastplayer= zocker.indexOf(playername);
		Lastplay= Integer.parseInt(zocker.get(Lastplayer+1));
		
		Exp=0;
		if(blockbreak.contains("PAINTING")){
		int abgebaut = blockbreak.indexOf("PAINTING");
		String ep = blockbreak.get(abgebaut+1);
		String wieoft = blockbreak.get(abgebaut+2);

		if(ep.contains("random")|ep.contains("RANDOM")){
			int hier = blockbreak.indexOf(ep);
			String von = blockbreak.get(hier+1);
			String bis = blockbreak.get(hier+2);
			Random ran =new Random();
		int v = Integer.parseInt(von);
		int b= Integer.parseInt(bis);
		Exp=ran.nextInt(b+1-v)+v;
		}else{
			Exp=Integer.parseInt(ep);}
		giveExp(Exp,playerlvl,playername);
		int wdh =Integer.parseInt(wieoft);
		if(wdh==1){
		player.giveExp(Exp); 
		}
		int blockstart=blockbreak.indexOf("Break Block:");
		
			if(onblockbreack[Lastplay][abgebaut-blockstart]==-1){
				onblockbreack[Lastplay][abgebaut-blockstart]=wdh-2;
		}else if(onblockbreack[Lastplay][abgebaut-blockstart]>0){
			onblockbreack[Lastplay][abgebaut-blockstart]--;
		}else{
			player.giveExp(Exp); 
			onblockbreack[Lastplay][abgebaut-blockstart]=wdh-1;
		}
		}
		int danach = ((Player)event.getRemover()).getLevel();

		Broadcastlvl(playerlvl,danach, playername);
	
	
	}
	
	/**
	 * Records the position of the block the painting hangs on when that block's type is listed for
	 * breaking, even with builder exp off. It then pays from the PAINTING entry in blockplace
	 * using the place countdown.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerPainting(PaintingPlaceEvent event){
		String blocksave = event.getBlock().getType().toString();
		if(blockbreak.contains(blocksave)){
		int xachse = (int) event.getBlock().getLocation().getX();
		int yachse = (int) event.getBlock().getLocation().getY();
		int zachse = (int) event.getBlock().getLocation().getZ();
		blockpossaver(xachse,zachse,yachse);
		}

		if(Builderon==false){
			return;
		}
		
		if(event.getPlayer().getLocation().distanceSquared(event.getPlayer().getWorld().getSpawnLocation()) < Math.pow(Bukkit.getServer().getSpawnRadius(), 2.2)){
			return;
		}
		String playername = event.getPlayer().getName();
		
		Miner miner = new Miner();
		Player player = Bukkit.getPlayer(playername);
			Plugin wg = Bukkit.getPluginManager().getPlugin("WorldGuard");
			if(wg != null && wg.isEnabled()){
	 		if(miner.getWorldGuard().canBuild(player, event.getBlock().getLocation()) == false){
	 			return;
	 		}
			}
			
		zockerpruefer(playername);
		permissionchecker(playername);
		eventchecker();

				int playerlvl = event.getPlayer().getLevel();
				if(blockbreak.contains("MAXlvl")){
				int maxlvlpos = blockbreak.indexOf("MAXlvl");
				int maxlvl=Integer.parseInt(blockbreak.get(maxlvlpos+1));
				if(maxlvl !=0){
				if(playerlvl>=maxlvl){
					return;
				}
				}}

		Lastplayer= zocker.indexOf(playername);
		Lastplay= Integer.parseInt(zocker.get(Lastplayer+1));
		
		Exp=0;
		if(blockplace.contains("PAINTING")){
		int abgebaut = blockplace.indexOf("PAINTING");
		String ep = blockplace.get(abgebaut+1);
		String wieoft = blockplace.get(abgebaut+2);
		if(ep.contains("random")|ep.contains("RANDOM")){
			int hier = blockbreak.indexOf(ep);
			String von = blockbreak.get(hier+1);
			String bis = blockbreak.get(hier+2);
			Random ran =new Random();
		int v = Integer.parseInt(von);
		int b= Integer.parseInt(bis);
		Exp=ran.nextInt(b+1-v)+v;
		}else{
		Exp=Integer.parseInt(ep);}
		giveExp(Exp,playerlvl,playername);
		int wdh =Integer.parseInt(wieoft);
		if(wdh==1){
		event.getPlayer().giveExp(Exp); 
		}

		int blockstart=blockplace.indexOf("Place Block:");
		
			if(onBlockPlace[Lastplay][abgebaut-blockstart]==-1){
				onBlockPlace[Lastplay][abgebaut-blockstart]=wdh-2;
		}else if(onBlockPlace[Lastplay][abgebaut-blockstart]>0){
			onBlockPlace[Lastplay][abgebaut-blockstart]--;
		}else{
			event.getPlayer().giveExp(Exp); 
			onBlockPlace[Lastplay][abgebaut-blockstart]=wdh-1;
		}
		}
		int danach = event.getPlayer().getLevel();
		Broadcastlvl(playerlvl,danach, playername);

			
	}
	
	
	/**
	 * Records the placed block's position when its type is listed for breaking, before the builder
	 * switch is checked, so onPlayerBlockBreak() refuses exp for breaking it. It then pays for
	 * types listed in blockplace with the same checks and countdown as breaking.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerBlockPlace(BlockPlaceEvent event){
		String blocksave = event.getBlock().getType().toString();
		if(blockbreak.contains(blocksave)){
		int xachse = (int) event.getBlock().getLocation().getX();
		int yachse = (int) event.getBlock().getLocation().getY();
		int zachse = (int) event.getBlock().getLocation().getZ();
		blockpossaver(xachse,zachse,yachse);
		}

		if(Builderon==false){
			return;
		}
		if(event.getPlayer().getLocation().distanceSquared(event.getPlayer().getWorld().getSpawnLocation()) < Math.pow(Bukkit.getServer().getSpawnRadius(), 2.2)){
			return;
		}
		Miner miner = new Miner();
		String playername = event.getPlayer().getName();
		Player player = Bukkit.getPlayer(playername);
			Plugin wg = Bukkit.getPluginManager().getPlugin("WorldGuard");
			if(wg != null && wg.isEnabled()){
	 		if(miner.getWorldGuard().canBuild(player, event.getBlock().getLocation()) == false){
	 			return;
	 		}
			}
			
		zockerpruefer(playername);
		permissionchecker(playername);
		eventchecker();
		
		String block = event.getBlock().getType().toString();
		int playerlvl = event.getPlayer().getLevel();

				if(blockbreak.contains("MAXlvl")){
				int maxlvlpos = blockbreak.indexOf("MAXlvl");
				int maxlvl=Integer.parseInt(blockbreak.get(maxlvlpos+1));
				if(maxlvl !=0){
				if(playerlvl>=maxlvl){
					
					return;
				}
				}}
			
Lastplayer= zocker.indexOf(playername);
Lastplay= Integer.parseInt(zocker.get(Lastplayer+1));

Exp=0;
if(blockplace.contains(block)){
	int abgebaut = blockplace.indexOf(block);
	String ep = blockplace.get(abgebaut+1);
	String wieoft = blockplace.get(abgebaut+2);
	if(ep.contains("random")|ep.contains("RANDOM")){
		int hier = blockbreak.indexOf(ep);
		String von = blockbreak.get(hier+1);
		String bis = blockbreak.get(hier+2);
		Random ran =new Random();
	int v = Integer.parseInt(von);
	int b= Integer.parseInt(bis);
	Exp=ran.nextInt(b+1-v)+v;
	}else{
		Exp=Integer.parseInt(ep);}
	giveExp(Exp,playerlvl,playername);
	int wdh =Integer.parseInt(wieoft);
	if(wdh==1){
	event.getPlayer().giveExp(Exp); 
	}
	int blockstart=blockplace.indexOf("Place Block:");
	
		if(onBlockPlace[Lastplay][abgebaut-blockstart]==-1){
			onBlockPlace[Lastplay][abgebaut-blockstart]=wdh-2;
	}else if(onBlockPlace[Lastplay][abgebaut-blockstart]>0){
		onBlockPlace[Lastplay][abgebaut-blockstart]--;
	}else{
		event.getPlayer().giveExp(Exp); 
		onBlockPlace[Lastplay][abgebaut-blockstart]=wdh-1;
	}
	}
int danach = event.getPlayer().getLevel();
Broadcastlvl(playerlvl,danach, playername);

	}
	
	
	
}
