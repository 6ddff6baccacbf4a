/*
 * Runs the plugin's lifecycle and passes its operator commands to one shared MinerListener.
 * onEnable registers that listener for events and runs its setup calls, and onDisable only logs
 * the version. onCommand tests each command by argument count, operator status and name, in a
 * fixed order. After a block or level edit it calls trenner and checker again, and after a
 * permission edit it calls permissiontrenner, so a change made by command takes effect without a
 * restart. The player-permission commands first require listener.check() to be true.
 */
package me.niklas.miner;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Miner extends JavaPlugin{
	/**
	 * This one instance receives both the Bukkit events and the command calls, so state that a
	 * command changes is what the event handlers then see.
	 */
	public MinerListener listener = new MinerListener();
	
	public Miner(){
	}

		public void onDisable(){
			PluginDescriptionFile plugininfo = this.getDescription();
			System.out.println("[Miner] v" +plugininfo.getVersion() + " disabled");
		}

		/**
		 * The startup order is trenner, Posfuelleranfang, permissiontrenner, tempread. The Reminer
		 * reload runs the same calls with checker added and without tempread.
		 */
		public void onEnable() {//Starting up
			Bukkit.getPluginManager().registerEvents(listener, this);

			listener.trenner();
			listener.Posfuelleranfang();
			listener.permissiontrenner();
			listener.tempread();
			PluginDescriptionFile plugininfo = this.getDescription();
			System.out.println("[Miner] v" +plugininfo.getVersion() + " enabled");
		}
		

		
		
	//COMMANDS ----------------------------------------------
	
		@SuppressWarnings("deprecation")
		public boolean onCommand(CommandSender sender,Command cmd,String label, String []args){
		//"Reminer" - COMMAND
			 // Reminer is for operators only. With arguments it prints a console note and falls
			 // through, and since no later branch matches its name, the method ends returning
			 // false.
			 if (sender.isOp() && cmd.getName().equalsIgnoreCase("Reminer")) { 

				                        // Only the bare command reloads. With arguments there is
				                        // no reload and nothing is sent to the sender.
				                        if (args.length == 0) {
				                        	listener.trenner();
				                        	listener.checker();
				                        	listener.Posfuelleranfang();
				                        	listener.permissiontrenner();
				                                System.out.println("[Miner] Config reloaded");
				                                sender.sendMessage("[Miner] Config reloaded");
				                                return true;}
				                        System.out.println("No arguments allowed");
				                }
				  // mgetblockname needs a Player because it reads a display name. Console senders
				  // skip this block without any reply.
				  if (sender instanceof Player) {
						if(sender.isOp() ==true){
							Player player = (Player)sender;
							
							if (cmd.getName().equalsIgnoreCase("mgetblockname")) {
								if (args.length == 0) {
									String playername = player.getDisplayName();
									player.sendMessage("[Miner] Click on a block to get the name");
			                        // The display name is passed, not the login name, so
			                        // setzeclicker is keyed by whatever name the player currently
			                        // shows.
			                        listener.setzeclicker(playername);
									
		                            return true;
								                }
								System.out.println("No arguments allowed");
							}}
						else{sender.sendMessage("Your not allowed to do this");
						}
				  }
			// Each command block checks the argument count first and operator status second. A
			// non-operator whose argument count matches several blocks gets the refusal message
			// once per matching block.
			if(args.length == 1){
				if(sender.isOp() ==true){
						if (cmd.getName().equalsIgnoreCase("maddblock")) {
						                // Any sender, the console too, gets the replies, so no cast to
						                // Player is needed here or later.
						                listener.addblock(args[0],sender);
	                                	listener.trenner();
	                                	listener.checker();
						                return true;
						   }}
				else{sender.sendMessage("Your not allowed to do this");
				}
			  }
			// The single | evaluates both sides but gives the same result as ||. The block matches
			// one or two arguments, so the one-argument case can reach the usage check below.
			if(args.length == 1|args.length == 2){
				if(sender.isOp() ==true){
						   if (cmd.getName().equalsIgnoreCase("mevent")) {
						                // Percentage and hours are both needed; else the usage is shown.
						                if(args.length < 2){
						                	return false;
						                }
						                listener.event(args[0],args[1],sender);
						                // The broadcast repeats the raw arguments as typed. For
						                // example, "mevent 50 2" announces 50% more exp for 2
						                // hour, whatever event did with them.
						                Bukkit.broadcastMessage(ChatColor.GREEN +"[Miner] Event startet, " +args[0] +"% more exp for "+args[1] +" hour :-) !");
						                return true;
						   }}
				else{sender.sendMessage("Your not allowed to do this");
				}
		    }
			if(args.length == 1){
				if(sender.isOp() ==true){
						   if (cmd.getName().equalsIgnoreCase("maddlevel")) {
						                listener.addlevel(args[0],sender);
	                                	listener.trenner();
	                                	listener.checker();
						                return true;
						   }}
				else{sender.sendMessage("Your not allowed to do this");
				}
		    }
			if(args.length == 1){
				if(sender.isOp() ==true){
						   if (cmd.getName().equalsIgnoreCase("mpermission")) {
						                listener.permissiononoff(args[0],sender);
	                                	listener.permissiontrenner();
						                return true;
						   }}
				else{sender.sendMessage("Your not allowed to do this");
				}
		    }
			if(args.length == 1){
				if(sender.isOp() ==true){
						   if (cmd.getName().equalsIgnoreCase("maddlastblock")) {
						                listener.addlastblock(args[0],sender);
	                                	listener.trenner();
	                                	listener.checker();
						                return true;
						   }}
				else{sender.sendMessage("Your not allowed to do this");
				}
		    }
			if(args.length == 1){
				if(sender.isOp() ==true){
						   if (cmd.getName().equalsIgnoreCase("mdelete")) {
						                listener.delet(args[0],sender);
	                                	listener.trenner();
	                                	listener.checker();
						                return true;
						   }}
				else{sender.sendMessage("Your not allowed to do this");
				}
		    }
			if(args.length == 1){
				if(sender.isOp() ==true){
						   if (cmd.getName().equalsIgnoreCase("mdeleteplayer")) {
								// Returning false makes Bukkit also show the command's usage text
								// after the "Permission not turned on" message.
								if(listener.check() ==false){
									sender.sendMessage("Permission not turned on");
									return false;
								}
								// The lookup uses the named player. The permanent delete and
								// reload run only when tempmdelete returns false.
								if(listener.tempmdelete(args[0]) ==false){
						                listener.permissionplayerdelete(args[0] ,sender);
		                                listener.permissiontrenner();
								}
						                return true;
						   }}
				else{sender.sendMessage("Your not allowed to do this");
				}
		    }
			// args[0] is the player and args[1] is the value for permissionplayeradd.
			// temppermissiondelete runs on the same name first, before the permanent entry is
			// written.
			if(args.length == 2){
				if(sender.isOp() ==true){
						   if (cmd.getName().equalsIgnoreCase("maddplayer")) {
								if(listener.check() ==false){
									sender.sendMessage("Permission not turned on");
									return false;
								}
								listener.temppermissiondelete(args[0]);
						        listener.permissionplayeradd(args[0] ,args[1],sender);
						        listener.permissiontrenner();
						        return true;
						   }}
				else{sender.sendMessage("Your not allowed to do this");
				}
		    }
			if(args.length == 2){
				if(sender.isOp() ==true){
						   // Unlike maddplayer, this command and mchangememberlvl do not require
						   // listener.check(), so member levels can be edited while permission is
						   // off.
						   if (cmd.getName().equalsIgnoreCase("maddmemberlvl")) {
						                listener.permissionmemberlvladd(args[0] ,args[1],sender);
						                listener.permissiontrenner();
						                return true;
						   }}
				else{sender.sendMessage("Your not allowed to do this");
				}
		    }
			 if(args.length ==2){
					    if(sender.isOp() ==true){
								if (cmd.getName().equalsIgnoreCase("mchange")) {
	                                    listener.change(args[0],args[1],sender);
	                                    listener.trenner();
	                                	listener.checker();
				            	        
							                return true;
								                }}
				else{sender.sendMessage("Your not allowed to do this");
				}
			                }
			 if(args.length ==2){
				 if(sender.isOp() ==true){
						if (cmd.getName().equalsIgnoreCase("mchangeplayer")) {
								if(listener.check() ==false){
									sender.sendMessage("Permission not turned on");
									return false;
								}
							String newname = args[0];
							String tempname = listener.temppermissionchanger(newname);
							// When temppermissionchanger gives no name back, the name typed by the
							// operator is used instead.
							if(tempname ==null){
								tempname = args[0];
							}
                            listener.permissionchanger(tempname ,args[1],sender);
                            listener.permissiontrenner();
			            	        
						                return true;
								                }}
				else{sender.sendMessage("Your not allowed to do this");
				}
	                }
			 if(args.length ==3){
				 if(sender.isOp() ==true){
						if (cmd.getName().equalsIgnoreCase("maddplayertemp")) {
								if(listener.check() ==false){
									sender.sendMessage("Permission not turned on");
									return false;
								}
								else{
									// The current time in milliseconds is passed as a double
									// together with the three arguments. tempread then runs before
									// permissiontrenner, so the temporary entry is loaded before
									// permissions are rebuilt.
									double time = System.currentTimeMillis();
									listener.addtemporarypermission(args[0] ,args[1] ,args[2] ,time,sender);
									listener.tempread();
					                listener.permissiontrenner();
					    	        
								    return true;}
								                }}
				else{sender.sendMessage("Your not allowed to do this");
				}
	                }
			 if(args.length ==2){
				 if(sender.isOp() ==true){
						if (cmd.getName().equalsIgnoreCase("mchangememberlvl")) {
								
                            listener.permissionmemberchange(args[0] ,args[1],sender);
                            listener.permissiontrenner();
			            	        
						    return true;
								                }}
				else{sender.sendMessage("Your not allowed to do this");
				}
	                }
			   // Reached when no branch matched the name, argument count and operator status.
			   // Bukkit then shows the usage text.
			   return false;
     }
 }
