package me.niklas.miner;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin main class. Commands run on one of two paths: op status decides access when no permission
 * plugin is active, and minebuilder.* permission nodes decide it otherwise.
 */
public class Miner extends JavaPlugin {
	/**
	 * One listener instance is registered for events in onEnable and is also the target of every
	 * command, so both share its state.
	 */
	public MinerListener listener = new MinerListener();
	/**
	 * Recomputed on every command, so a permission plugin that is enabled or disabled at runtime
	 * takes effect on the next command.
	 */
	boolean permissionsPlugin;
	 configer Settings = new configer("plugins/MineBuilder/Settings.yml","plugins/MineBuilder");
	 configer ExpConfig = new configer("plugins/MineBuilder/ExpConfig.yml","plugins/MineBuilder");
	 configer MoneyConfig = new configer("plugins/MineBuilder/MoneyConfig.yml","plugins/MineBuilder");
	 configer Permissions = new configer("plugins/MineBuilder/Permissions/Permission.yml","plugins/MineBuilder/Permissions");
	 configer lvlUpMessage = new configer("plugins/MineBuilder/PlayerLevelUpMessage.yml","plugins/MineBuilder");
	 configer earnedMoneyMessage = new configer("plugins/MineBuilder/PlayerEarnedMoneyMessage.yml","plugins/MineBuilder");  

	 public WorldGuardPlugin getWorldGuard() {

		    Plugin plugin = Bukkit.getPluginManager().getPlugin("WorldGuard");
		 
		    // Bukkit returns null when no plugin named WorldGuard is loaded, so callers get null
		    // then and must check for it.
		    return (WorldGuardPlugin) plugin;
		}
	 
	@Override
	public void onDisable() {
		PluginDescriptionFile plugininfo = this.getDescription(); 
		System.out.println("[MineBuilder] v" + plugininfo.getVersion() + " disabled");
	}
	@Override
	public void onEnable() {
		listener.Oldtonew();
		this.getServer().getPluginManager().registerEvents(listener, this);
		// The configer checks run before any listener call. The Reminer reload repeats the
		// listener sequence but never re-runs these checks.
		lvlUpMessage.broadcast();
		earnedMoneyMessage.MoneyBroadcast();
		Permissions.member();
		Settings.checkSettings();
		ExpConfig.checkExpConfig();
		MoneyConfig.checkMoneyConfig();
		listener.ReadAll();
		listener.checker();
		listener.Posfuelleranfang();
		listener.permissiontrenner();
		// tempread runs only here and after maddplayertemp. A Reminer reload does not call it.
		listener.tempread();
		listener.BroadcastTrenner();
		listener.BroadCastMoneyTrenner();
		PluginDescriptionFile plugininfo = this.getDescription(); 
		System.out.println("[MineBuilder] v" + plugininfo.getVersion() + " enabled");
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// An enabled "Permissions" plug-in sets the flag; only without it does GroupManager's
		// enabled state decide it.
		Plugin permissions = getServer().getPluginManager().getPlugin("Permissions");
		if(permissions !=null){
			if(permissions.isEnabled()){
				permissionsPlugin = true;
			}else{
				permissionsPlugin = false;
			}
		}else{
			permissionsPlugin = false;
		}
		if(!permissionsPlugin){
		Plugin groupManager = getServer().getPluginManager().getPlugin("GroupManager");
		if(groupManager !=null){
			if(groupManager.isEnabled()){
				permissionsPlugin = true;
			}else{
				permissionsPlugin = false;
			}
		}else{
			permissionsPlugin = false;
		}
		}
		
		// without a permissions plugin, commands are restricted to ops
		if( !permissionsPlugin){
			if (cmd.getName().equalsIgnoreCase("Reminer")) {//minerextra reminer
				if (sender.isOp()) {
				if(args.length==0){
				listener.ReadAll();
				listener.checker();
				listener.Posfuelleranfang();
				listener.permissiontrenner();
				listener.BroadcastTrenner();
				listener.BroadCastMoneyTrenner();
				System.out.println("[MineBuilder] Config reloaded");
				if (sender instanceof Player) {
				sender.sendMessage("[MineBuilder] Config reloaded");
				}
				
				
				return true;
				}
				}else {
					if (sender instanceof Player) {
					sender.sendMessage("[MineBuilder] not allowed to do this");
				}
				}
			}
			
			// mgetblockname needs a clicking player, so from the console it does nothing on this
			// path.
			if (sender instanceof Player) {
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("mgetblockname")) {//get name of clicked block
				if (player.isOp())  {
				if(args.length==0){
				String playername = player.getName();
				player.sendMessage("[MineBuilder] Click on a block to get the name");
				// Registered under getName(), the name PlayerInteractEvent looks the clicker up by.
				listener.setzeclicker(playername);
				return true;
				}
				}else {
				sender.sendMessage("Your not allowed to do this");
				return false;
			}
			}
			}

		
		// Each handler below matches only an exact argument count. Any other count, and any denied
		// call, falls through to the final return false.
		if (args.length == 1 && cmd.getName().equalsIgnoreCase("maddbreak")) {//add block to break list
			if (sender.isOp()) {
			listener.addbreakblock(args[0], sender);
			// Every block-list edit is followed by ReadAll and checker, the same pair that opens
			// the startup and reload sequences.
			listener.ReadAll();
			listener.checker();
			return true;
			}else{
			sender.sendMessage("Your not allowed to do this");
			return false;
			}
		}
		
		if (args.length == 1 && cmd.getName().equalsIgnoreCase("maddplace")) {//add block to place list
			if (sender.isOp()) {
			listener.addplaceblock(args[0], sender);
			listener.ReadAll();
			listener.checker();
			return true;
			}else{
			sender.sendMessage("Your not allowed to do this");
			}
		}
		// Accepts 1 to 3 arguments. "end" stops the event at once. A leading "all" shifts the rest
		// by one: "mevent all 50 2" gives percentage 50, hours 2 and all = true, while "mevent 50
		// 2" gives the same numbers with all = false. Without both numbers the usage is shown.
		if (((args.length == 1) | (args.length == 2) | (args.length == 3)) && cmd.getName().equalsIgnoreCase("mevent")) {//start multiplikator event
			if (sender.isOp()) {
			int arg = 0;
			boolean all = false;
			if(args[0].equalsIgnoreCase("end")){
				listener.eventforceende();
				return true;
			}
			if(args[0].equalsIgnoreCase("all")){
				arg = 1;
				all = true;
			}
			if(args.length < 2 + arg){
				return false;
			}
			listener.event(args[0 + arg] ,args[1 + arg],all, sender);
			// The broadcast repeats the raw argument strings, so it shows exactly what was typed.
			Bukkit.broadcastMessage(ChatColor.GREEN + "[MineBuilder] Event startet, " + args[0 + arg] + "% more exp for " + args[1 + arg] + " hour :-) !");
			return true;
			}else{
			sender.sendMessage("Your not allowed to do this");
			}
		}
		if (args.length == 1 && cmd.getName().equalsIgnoreCase("maddlevel")) {//add level doesnt work for permission which have no listed experience in Experience Config
			if (sender.isOp()) {
			listener.addlevel(args[0], sender);
			listener.ReadAll();
			listener.checker();
			return true;
			}else{
			sender.sendMessage("Your not allowed to do this");
			}
		}
		if (args.length == 1 && cmd.getName().equalsIgnoreCase("mpermission")) {//turn permission on/off
			if (sender.isOp()) {
			listener.permissiononoff(args[0], sender);
			// Toggling permission handling re-runs only permissiontrenner, not ReadAll or checker.
			listener.permissiontrenner();
			return true;
			}else{
			sender.sendMessage("Your not allowed to do this");
			}
		}
		if (args.length == 1 && cmd.getName().equalsIgnoreCase("maddlastbreak")) {//add list with the blocks you get the last exp from
			if (sender.isOp()) {
			listener.addlastblockbreak(args[0], sender);
			listener.ReadAll();
			listener.checker();
			return true;
			}else{
			sender.sendMessage("Your not allowed to do this");
			}
		}
		if (args.length == 1 && cmd.getName().equalsIgnoreCase("maddlastplace")) {//add list with the blocks you get the last exp from
			if (sender.isOp()) {
			listener.addlastblockplace(args[0], sender);
			listener.ReadAll();
			listener.checker();
			return true;
			}else{
			sender.sendMessage("Your not allowed to do this");
			}
		}
		if (args.length == 1 && cmd.getName().equalsIgnoreCase("mdeletebreak")) {//delete block from break list
			if (sender.isOp()) {
			listener.deletbreak(args[0], sender);
			listener.ReadAll();
			listener.checker();
			return true;
			}else{
			sender.sendMessage("Your not allowed to do this");
			}
		}
		if (args.length == 1 && cmd.getName().equalsIgnoreCase("mdeleteplace")) {//delete block from place list
			if (sender.isOp()) {
			listener.deletplace(args[0], sender);
			listener.ReadAll();
			listener.checker();
			return true;
			}else{
			sender.sendMessage("Your not allowed to do this");
			}
		}
		if (args.length == 1 && cmd.getName().equalsIgnoreCase("mdeleteplayer")) {//delete player (with mchange) out of a permission group
			if (sender.isOp()) {
				// Group commands need check() to be true. Otherwise they reply "Permission not
				// turned on" and return false.
				if(listener.check()){
					
			// The permanent removal runs only when tempmdelete returns false for the named player,
			// that is when he is no temporary member. The command reports success either way.
			if(!listener.tempmdelete(args[0])){
					listener.permissionplayerdelete(args[0], sender);
					listener.permissiontrenner();
			}
				return true;
				}else {
					sender.sendMessage("Permission not turned on");
					return false;
				}
			}else{
			sender.sendMessage("Your not allowed to do this");
			}
		}
		if (args.length == 2 && cmd.getName().equalsIgnoreCase("maddplayer")) {//add a player to a permission group
			if (sender.isOp()) {
				if(listener.check()){
					// Any temporary entry for this player is cleared before the permanent group
					// entry is added.
					listener.temppermissiondelete(args[0]);
					listener.permissionplayeradd(args[0], args[1], sender);
					listener.permissiontrenner();
					return true;
					}else{
						sender.sendMessage("Permission not turned on");
						return false;
					}
				}else{
				sender.sendMessage("Your not allowed to do this");
				}
		}
		if (args.length == 2 && cmd.getName().equalsIgnoreCase("maddmemberlvl")) {//copy a permisison with experience an overtake this experience
			if (sender.isOp()) {
			listener.permissionmemberlvladd(args[0], args[1], sender);
			listener.permissiontrenner();
			return true;
			}else{
			sender.sendMessage("Your not allowed to do this");
			}
		}
		if (args.length == 2 && cmd.getName().equalsIgnoreCase("mchangebreak")) {//change exp of block in break list
			if (sender.isOp()) {
			listener.changebreak(args[0], args[1], sender);
			listener.ReadAll();
			listener.checker();
			return true;
			}else{
			sender.sendMessage("Your not allowed to do this");
			}
		}
		if (args.length == 2 && cmd.getName().equalsIgnoreCase("mchangeplace")) {//change exp of block in place list
			if (sender.isOp()) {
			listener.changeplace(args[0], args[1], sender);
			listener.ReadAll();
			listener.checker();
			return true;
		}else{
			sender.sendMessage("Your not allowed to do this");
			}
		}
		if (args.length == 2 && cmd.getName().equalsIgnoreCase("mchangeplayer")) {//change player permission to a differnt permssion
			if (sender.isOp()) {
				if(listener.check()){
					
					// When tempmchange is true, the name passed to permissionchanger comes from
					// temppermissionchanger instead of args[0].
					if(listener.tempmchange(args[0])){
						String tempname = listener.temppermissionchanger(args[0]);
						if(tempname != null){
						listener.permissionchanger(tempname, args[1], sender);
						
						listener.permissiontrenner();
						}
						
						}else{
					listener.permissionchanger(args[0], args[1], sender);
					listener.permissiontrenner();
						}
					return true;
				} else {
					sender.sendMessage("Permission not turned on");
					return false;
				}
			}else{
			sender.sendMessage("Your not allowed to do this");
		}
		}
		if (args.length == 3 && cmd.getName().equalsIgnoreCase("maddplayertemp")) {//add exp when player is online for example 4:00
			if (sender.isOp()) {
				if(listener.check()){
			// The start time of the temporary permission is the current epoch time in milliseconds.
			listener.addtemporarypermission(args[0],args[1], args[2], System.currentTimeMillis(), sender);
			listener.tempread();
			// tempread runs before permissiontrenner so the new temporary entry is read first.
			listener.permissiontrenner();
			return true;
		}else {
			sender.sendMessage("Permission not turned on");
			return false;
		}
			}else{
			sender.sendMessage("Your not allowed to do this");
			}	
		}
		if (args.length == 2 && cmd.getName().equalsIgnoreCase("mchangememberlvl")) {//adds experience of first permission to the second permission
			if (sender.isOp()) {
			listener.permissionmemberchange(args[0], args[1], sender);
			listener.permissiontrenner();
			return true;
			}else{
			sender.sendMessage("Your not allowed to do this");
			}
		}
		}else {
			// Permission-node path: the same commands as the op path, each gated by its own
			// minebuilder.* node.
		//Reminer
			if (cmd.getName().equalsIgnoreCase("Reminer")) {//minerextra reminer
				// Reminer is the one command checked before the argument count, so a denied call
				// still gets a message even when arguments were given.
				if (sender.hasPermission("minebuilder.reminer")) {
				if(args.length==0){
				listener.ReadAll();
				listener.checker();
				listener.Posfuelleranfang();
				listener.permissiontrenner();
				listener.BroadcastTrenner();
				listener.BroadCastMoneyTrenner();
				System.out.println("[MineBuilder] Config reloaded");
				if (sender instanceof Player) {
				sender.sendMessage("[MineBuilder] Config reloaded");
				}
				
				
				return true;
				} else {
					// This notice goes to the server console, not to the sender.
					System.out.println("No arguments allowed");
				}
				}else {
					if (sender instanceof Player) {
					sender.sendMessage("Your not allowed to do this");
				}
				}
			}
			if (sender instanceof Player) {
				Player player = (Player) sender;
				if (cmd.getName().equalsIgnoreCase("mgetblockname")) {//get name of clicked block
					if (sender.hasPermission("minebuilder.getblockname")) {
					if(args.length==0){
					String playername = player.getName();
					player.sendMessage("[MineBuilder] Click on a block to get the name");
					listener.setzeclicker(playername);
					return true;
					}else{
						System.out.println("No arguments allowed");
					}
					}else {
						sender.sendMessage("Your not allowed to do this");
					}
				}
				}

			
			// Most node names are the command name without its leading "m". maddlevel is the
			// exception and uses minebuilder.addlvl.
			if (args.length == 1 && cmd.getName().equalsIgnoreCase("maddbreak")) {//add block to break list
				if (sender.hasPermission("minebuilder.addbreak")) {
				
				listener.addbreakblock(args[0], sender);
				listener.ReadAll();
				listener.checker();
				return true;
				}else{
				sender.sendMessage("Your not allowed to do this");
				
				}
			}
			
			if (args.length == 1 && cmd.getName().equalsIgnoreCase("maddplace")) {//add block to place list
				if (sender.hasPermission("minebuilder.addplace")) {
				
				listener.addplaceblock(args[0], sender);
				listener.ReadAll();
				listener.checker();
				return true;
				}else{
				sender.sendMessage("Your not allowed to do this");
				}
			}
			// The same argument shift as on the op path: "end" stops the event, and a leading
			// "all" moves the percentage and hours one place right.
			if (((args.length == 1) | (args.length == 2) | (args.length == 3)) && cmd.getName().equalsIgnoreCase("mevent")) {//start multiplikator event
				if (sender.hasPermission("minebuilder.event")) {
				int arg = 0;
				boolean all = false;
				if(args[0].equalsIgnoreCase("end")){
					listener.eventforceende();
					return true;
				}
				if(args[0].equalsIgnoreCase("all")){
					arg = 1;
					all = true;
				}
				if(args.length < 2 + arg){
					return false;
				}
				listener.event(args[0 + arg] ,args[1 + arg],all, sender);
				Bukkit.broadcastMessage(ChatColor.GREEN + "[MineBuilder] Event startet, " + args[0 + arg] + "% more exp for " + args[1 + arg] + " hour :-) !");
				return true;
				}else{
				sender.sendMessage("Your not allowed to do this");
				}
			}
			if (args.length == 1 && cmd.getName().equalsIgnoreCase("maddlevel")) {//add level doesnt work for permission which have no listed experience in Experience Config
				if (sender.hasPermission("minebuilder.addlvl")) {
				listener.addlevel(args[0], sender);
				listener.ReadAll();
				listener.checker();
				return true;
				}else{
				sender.sendMessage("Your not allowed to do this");
				}
			}
			if (args.length == 1 && cmd.getName().equalsIgnoreCase("mpermission")) {//turn permission on/off
				if (sender.hasPermission("minebuilder.permission")) {
				listener.permissiononoff(args[0], sender);
				listener.permissiontrenner();
				return true;
				}else{
				sender.sendMessage("Your not allowed to do this");
				}
			}
			if (args.length == 1 && cmd.getName().equalsIgnoreCase("maddlastbreak")) {//add list with the blocks you get the last exp from 
				if (sender.hasPermission("minebuilder.addlastbreak")) {
				listener.addlastblockbreak(args[0], sender);
				listener.ReadAll();
				listener.checker();
				return true;
				}else{
				sender.sendMessage("Your not allowed to do this");
				}
			}
			if (args.length == 1 && cmd.getName().equalsIgnoreCase("maddlastplace")) {//add list with the blocks you get the last exp from
				if (sender.hasPermission("minebuilder.addlastplace")) {
				listener.addlastblockplace(args[0], sender);
				listener.ReadAll();
				listener.checker();
				return true;
				}else{
				sender.sendMessage("Your not allowed to do this");
				}
			}
			if (args.length == 1 && cmd.getName().equalsIgnoreCase("mdeletebreak")) {//delete block from break list
				if (sender.hasPermission("minebuilder.deletebreak")) {
				listener.deletbreak(args[0], sender);
				listener.ReadAll();
				listener.checker();
				return true;
				}else{
				sender.sendMessage("Your not allowed to do this");
				}
			}
			if (args.length == 1 && cmd.getName().equalsIgnoreCase("mdeleteplace")) {//delete block from place list
				if (sender.hasPermission("minebuilder.deleteplace")) {
				listener.deletplace(args[0], sender);
				listener.ReadAll();
				listener.checker();
				return true;
				}else{
				sender.sendMessage("Your not allowed to do this");
				}
			}
			if (args.length == 1 && cmd.getName().equalsIgnoreCase("mdeleteplayer")) {//delete player (with mchange) out of a permission group
				if (sender.hasPermission("minebuilder.deleteplayer")) {
					if(listener.check()){
						
				// Same rule as the op path: the permanent delete runs only when tempmdelete
				// returns false.
				if(!listener.tempmdelete(args[0])){
						listener.permissionplayerdelete(args[0], sender);
						listener.permissiontrenner();
				}
					return true;
					}else {
						sender.sendMessage("Permission not turned on");
						return false;
					}
				}else{
				sender.sendMessage("Your not allowed to do this");
				}
			}
			if (args.length == 2 && cmd.getName().equalsIgnoreCase("maddplayer")) {//add a player to a permission group
				if (sender.hasPermission("minebuilder.addplayer")) {
					if(listener.check()){
						
					// The temporary entry is cleared before the permanent add, matching the op
					// path.
					listener.temppermissiondelete(args[0]);
					listener.permissionplayeradd(args[0], args[1], sender);
					listener.permissiontrenner();
					return true;
					}else{
						sender.sendMessage("Permission not turned on");
						return false;
					}
				}else{
				sender.sendMessage("Your not allowed to do this");
				}
			}
			if (args.length == 2 && cmd.getName().equalsIgnoreCase("maddmemberlvl")) {//copy a permisison with experience an overtake this experience
				if (sender.hasPermission("minebuilder.addmemberlvl")) {
				listener.permissionmemberlvladd(args[0], args[1], sender);
				listener.permissiontrenner();
				return true;
				}else{
				sender.sendMessage("Your not allowed to do this");
				}
			}
			if (args.length == 2 && cmd.getName().equalsIgnoreCase("mchangebreak")) {//change exp of block in break list
				if (sender.hasPermission("minebuilder.changebreak")) {
				listener.changebreak(args[0], args[1], sender);
				listener.ReadAll();
				listener.checker();
				return true;
				}else{
				sender.sendMessage("Your not allowed to do this");
				}
			}
			if (args.length == 2 && cmd.getName().equalsIgnoreCase("mchangeplace")) {//change exp of block in place list
				if (sender.hasPermission("minebuilder.changeplace")) {
				listener.changeplace(args[0], args[1], sender);
				listener.ReadAll();
				listener.checker();
				return true;
			}else{
				sender.sendMessage("Your not allowed to do this");
				}
			}
			if (args.length == 2 && cmd.getName().equalsIgnoreCase("mchangeplayer")) {//change player permission to a differnt permssion 
				if (sender.hasPermission("minebuilder.changeplayer")) {
					if(listener.check()){
						// A true result from tempmchange swaps args[0] for the name resolved by
						// temppermissionchanger, as on the op path.
						if(listener.tempmchange(args[0])){
							String tempname = listener.temppermissionchanger(args[0]);
							if(tempname != null){
							listener.permissionchanger(tempname, args[1], sender);
							listener.permissiontrenner();
							}
							
							}else{
						listener.permissionchanger(args[0], args[1], sender);
						listener.permissiontrenner();
							}
						return true;
					} else {
						sender.sendMessage("Permission not turned on");
						return false;
					}
				}else{
				sender.sendMessage("Your not allowed to do this");
			}
			}
			if (args.length == 3 && cmd.getName().equalsIgnoreCase("maddplayertemp")) {//add exp when player is online for example 4:00
				if (sender.hasPermission("minebuilder.addplayertemp")) {
					if(listener.check()){
				listener.addtemporarypermission(args[0],args[1], args[2], System.currentTimeMillis(), sender);
				listener.tempread();
				listener.permissiontrenner();
				return true;
			}else {
				sender.sendMessage("Permission not turned on");
				return false;
			}
				}else{
				sender.sendMessage("Your not allowed to do this");
				}	
			}
			if (args.length == 2 && cmd.getName().equalsIgnoreCase("mchangememberlvl")) {//adds experience of first permission to the second permission
				if (sender.hasPermission("minebuilder.changememberlvl")) {
				listener.permissionmemberchange(args[0], args[1], sender);
				listener.permissiontrenner();
				return true;
				}else{
				sender.sendMessage("Your not allowed to do this");
				}
			}
			}
	
		// Bukkit shows the command's usage text when onCommand returns false. That happens for
		// every unmatched command, wrong argument count or denied call that reaches this line.
		return false;
	}
}
