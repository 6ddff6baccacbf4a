package me.niklas.miner;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. One listener instance serves both the registered events and every command
 * below, so both always see the same state.
 */
public class Miner extends JavaPlugin{
	/**
	 * configer builds a MinerListener of its own, which is a separate object from this one.
	 */
	public MinerListener playerlist = new MinerListener();
	
	public Miner(){
	}

		public void onDisable(){
			PluginDescriptionFile plugininfo = this.getDescription();
			System.out.println("[Miner] v" +plugininfo.getVersion() + " disabled");
		}

		public void onEnable() {//Starting up
			// The listener is registered first, then the load calls below run in a fixed order.
			// tempread runs only here and after maddplayertemp.
			Bukkit.getPluginManager().registerEvents(playerlist, this);

			// The same load sequence as Reminer, except that checker is not called at startup.
			playerlist.trenner();
			playerlist.Posfuelleranfang();
			playerlist.premissiontrenner();
			playerlist.tempread();
			PluginDescriptionFile plugininfo = this.getDescription();
			System.out.println("[Miner] v" +plugininfo.getVersion() + " enabled");
		}
		

		
		
	//COMMANDS ----------------------------------------------
	
		@SuppressWarnings("deprecation")
		public boolean onCommand(CommandSender sender,Command cmd,String label, String []args){
		//"Reminer" - COMMAND
			 boolean succeed = false;
			 // Reminer is for operators only. With arguments it prints a console note and falls
			 // through, and since no later branch matches its name, the method ends returning
			 // false.
			 if (sender.isOp() && cmd.getName().equalsIgnoreCase("Reminer")) { 

				                        if (args.length == 0) {
				                        	playerlist.trenner();
				                        	playerlist.checker();
				                        	playerlist.Posfuelleranfang();
				                        	playerlist.premissiontrenner();
				                                System.out.println("[Miner] Config reloaded");
				                                sender.sendMessage("[Miner] Config reloaded");
				                                succeed = true;
				                        return succeed;}
				                        System.out.println("No arguments allowed");
				                        succeed = false;
				                }
				  // mgetblockname needs a Player sender. A non-op player gets the refusal here for
				  // any command, and again from each later block whose argument count matches.
				  if (sender instanceof Player) {
						if(sender.isOp() ==true){
							Player player = (Player)sender;
							
							if (cmd.getName().equalsIgnoreCase("mgetblockname")) {
								if (args.length == 0) {
									String playername = player.getDisplayName();
									player.sendMessage("[Miner] Click on a block to get the name");
			                        playerlist.setzeclicker(playername);
									
		                            succeed = true;
								     return succeed;
								                }
								System.out.println("No arguments allowed");
								succeed = false;
							}}
						else{sender.sendMessage("Your not allowed to do this");
						}
				  }
			// Each block tests the argument count first, then op status, then the command name.
			// The refusal is sent even when the command name would not have matched.
			if(args.length == 1){
				if(sender.isOp() ==true){
						if (cmd.getName().equalsIgnoreCase("maddblock")) {
						                // Any sender, the console too, gets the replies, so no cast to
						                // Player is needed here or later.
						                playerlist.addblock(args[0],sender);
	                                	playerlist.trenner();
	                                	playerlist.checker();
						                succeed = true;
								     return succeed;
						   }}
				else{sender.sendMessage("Your not allowed to do this");
				}
			  }
			// The single | evaluates both sides. The result is the same as ||.
			if(args.length == 1|args.length == 2){
				if(sender.isOp() ==true){
						   if (cmd.getName().equalsIgnoreCase("mevent")) {
						                // Percentage and hours are both needed; else the usage is shown.
						                if(args.length < 2){
						                	return false;
						                }
						                playerlist.event(args[0],args[1],sender);
						                // Both arguments are put into the broadcast exactly as
						                // typed.
						                Bukkit.broadcastMessage(ChatColor.GREEN +"[Miner] Event startet, " +args[0] +"% more exp for "+args[1] +" hour :-) !");
						                succeed = true;
								     return succeed;
						   }}
				else{sender.sendMessage("Your not allowed to do this");
				}
		    }
			if(args.length == 1){
				if(sender.isOp() ==true){
						   if (cmd.getName().equalsIgnoreCase("maddlevel")) {
						                playerlist.addlevel(args[0],sender);
	                                	playerlist.trenner();
	                                	playerlist.checker();
						                succeed = true;
								     return succeed;
						   }}
				else{sender.sendMessage("Your not allowed to do this");
				}
		    }
			if(args.length == 1){
				if(sender.isOp() ==true){
						   if (cmd.getName().equalsIgnoreCase("mpermission")) {
						                playerlist.permissiononoff(args[0],sender);
	                                	playerlist.premissiontrenner();
						                succeed = true;
								     return succeed;
						   }}
				else{sender.sendMessage("Your not allowed to do this");
				}
		    }
			if(args.length == 1){
				if(sender.isOp() ==true){
						   if (cmd.getName().equalsIgnoreCase("maddlastblock")) {
						                playerlist.addlastblock(args[0],sender);
	                                	playerlist.trenner();
	                                	playerlist.checker();
						                succeed = true;
								     return succeed;
						   }}
				else{sender.sendMessage("Your not allowed to do this");
				}
		    }
			if(args.length == 1){
				if(sender.isOp() ==true){
						   if (cmd.getName().equalsIgnoreCase("mdelete")) {
						                playerlist.delet(args[0],sender);
	                                	playerlist.trenner();
	                                	playerlist.checker();
						                succeed = true;
								     return succeed;
						   }}
				else{sender.sendMessage("Your not allowed to do this");
				}
		    }
			if(args.length == 1){
				if(sender.isOp() ==true){
						   if (cmd.getName().equalsIgnoreCase("mdeleteplayer")) {
								// These commands need permission mode. Returning false makes
								// Bukkit show the command's usage text.
								if(playerlist.check() ==false){
									sender.sendMessage("Permission not turned on");
									return false;
								}
								// The lookup uses the named player. The permanent delete and
								// reload run only when tempmdelete returns false.
								if(playerlist.tempmdelete(args[0]) ==false){
						                playerlist.permissionplayerdelete(args[0] ,sender);
		                                playerlist.premissiontrenner();
								}
						                succeed = true;
								     return succeed;
						   }}
				else{sender.sendMessage("Your not allowed to do this");
				}
		    }
			if(args.length == 2){
				if(sender.isOp() ==true){
						   if (cmd.getName().equalsIgnoreCase("maddplayer")) {
								if(playerlist.check() ==false){
									sender.sendMessage("Permission not turned on");
									return false;
								}
								// Any temporary entry for the player is removed before the
								// permanent one is added.
								playerlist.temppermissiondelete(args[0]);
						        playerlist.permissionplayeradd(args[0] ,args[1],sender);
						        playerlist.premissiontrenner();
						        succeed = true;
								     return succeed;
						   }}
				else{sender.sendMessage("Your not allowed to do this");
				}
		    }
			if(args.length == 2){
				if(sender.isOp() ==true){
						   if (cmd.getName().equalsIgnoreCase("maddmemberlvl")) {
						                playerlist.permissionmemberlvladd(args[0] ,args[1],sender);
						                playerlist.premissiontrenner();
						                succeed = true;
								     return succeed;
						   }}
				else{sender.sendMessage("Your not allowed to do this");
				}
		    }
			 if(args.length ==2){
					    if(sender.isOp() ==true){
								if (cmd.getName().equalsIgnoreCase("mchange")) {
	                                    playerlist.change(args[0],args[1],sender);
	                                    playerlist.trenner();
	                                	playerlist.checker();
				            	        
							                succeed = true;
									     return succeed;
								                }}
				else{sender.sendMessage("Your not allowed to do this");
				}
			                }
			 if(args.length ==2){
				 if(sender.isOp() ==true){
						if (cmd.getName().equalsIgnoreCase("mchangeplayer")) {
								if(playerlist.check() ==false){
									sender.sendMessage("Permission not turned on");
									return false;
								}
							String newname = args[0];
							// A null result means no temporary entry was found, so the typed name
							// is used as it stands.
							String hey = playerlist.temppermissionchanger(newname);
							if(hey ==null){
								hey = args[0];
							}
                            playerlist.permissionchanger(hey ,args[1],sender);
                            playerlist.premissiontrenner();
			            	        
						                succeed = true;
								     return succeed;
								                }}
				else{sender.sendMessage("Your not allowed to do this");
				}
	                }
			 if(args.length ==3){
				 if(sender.isOp() ==true){
						if (cmd.getName().equalsIgnoreCase("maddplayertemp")) {
								if(playerlist.check() ==false){
									sender.sendMessage("Permission not turned on");
									return false;
								}
								else{
									// The start time is taken as epoch milliseconds in a double.
									// tempread then reloads the temporary list so it includes the
									// new entry.
									double time = System.currentTimeMillis();
									playerlist.addtemporarypermission(args[0] ,args[1] ,args[2] ,time,sender);
									playerlist.tempread();
					                playerlist.premissiontrenner();
					    	        
								    succeed = true;
								    return succeed;}
								                }}
				else{sender.sendMessage("Your not allowed to do this");
				}
	                }
			 if(args.length ==2){
				 if(sender.isOp() ==true){
						if (cmd.getName().equalsIgnoreCase("mchangememberlvl")) {
								
                            playerlist.permissionmemberchange(args[0] ,args[1],sender);
                            playerlist.premissiontrenner();
			            	        
						    succeed = true;
							return succeed;
								                }}
				else{sender.sendMessage("Your not allowed to do this");
				}
	                }
			   // Reached when no branch matched or handled the command. The false return makes
			   // Bukkit show the usage text.
			   return succeed;
     }
 }
