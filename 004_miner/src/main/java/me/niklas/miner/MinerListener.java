/*
 * Rewards players with experience and, through Vault, money when they break or place blocks, break
 * or hang paintings, catch fish or kill mobs, and edits the plain-text files that drive those
 * rewards. ReadAll splits Settings.yml, ExpConfig.yml and MoneyConfig.yml into flat token lists,
 * and each handler finds an entry by whole token and reads its amount and repeat count from the
 * next two elements. A player's name in zocker points to a row of per-player countdown arrays, so
 * that an entry with a count of n pays every nth action. Command methods rewrite ExpConfig.yml,
 * Permission.yml and TempTime.yml from the line arrays trennerExpList, membersplit and tempsplit,
 * so ExpReader, permissiontrenner and tempread must have loaded them first. Results travel through
 * shared fields such as Exp, Money and memberprozent: permissionchecker and eventchecker set the
 * factors that giveExp then applies.
 */
package me.niklas.miner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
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
import org.bukkit.plugin.RegisteredServiceProvider;

public class MinerListener
  implements Listener
{
  /**
   * Line separator of the running platform; every rewritten file joins its lines with it, while
   * every read splits the file text on "\n" alone.
   */
  String freizeile = System.getProperty("line.separator");
  // player name followed by that player's slot number in the counter arrays
  ArrayList<String> zocker = new ArrayList<>();
  /**
   * Flat token list of Settings.yml: each line is split on ':' and its pieces are appended in
   * order, so a value sits right after its key, "MAXplayer:20" giving ..., "MAXplayer", "20", ....
   * It is cleared and refilled by each SettingsReader run.
   */
  ArrayList<String> Settings = new ArrayList<>();
  /**
   * Tokens of every ExpConfig.yml line above the exact line "Place Block:", so the Use Level line,
   * the lvl lines, MAXlvl, the random ranges and the "Break Block:" section all land here when
   * they stand above that header. An entry "STONE:5:3" becomes "STONE", "5", "3", and lookups read
   * the amount and count as the two elements after the name.
   */
  ArrayList<String> blockbreakExp = new ArrayList<>();
  /**
   * Tokens of the ExpConfig.yml lines from "Place Block:" up to "Mobs:", the header token
   * included; the fishing entries are read from here too.
   */
  ArrayList<String> blockplaceExp = new ArrayList<>();
  /**
   * Tokens of every line after the exact line "Mobs:", without the header, so the first mob name
   * is at index 0 and a mob's index doubles as its counter column.
   */
  ArrayList<String> mobListExp = new ArrayList<>();
  /**
   * The three money lists split MoneyConfig.yml the same way, except that blockplaceMoney holds no
   * "Place Block" token and ends with the "Mobs" token, because MoneyReader reads one line ahead.
   */
  ArrayList<String> blockbreakMoney = new ArrayList<>();
  ArrayList<String> blockplaceMoney = new ArrayList<>();
  ArrayList<String> mobListMoney = new ArrayList<>();
  
  int maxplayer;
  /**
   * Per-player countdown cells, with the row taken from zocker and one column per entry. A cell at
   * -1 is set to count-2 without paying, a cell above 0 is lowered by one, and any other cell pays
   * and is set to count-1. For count 3 the cell goes 1, 0, then pays and becomes 2, then 1, 0 and
   * pays again, so every third action pays; count 1 is paid by a separate check.
   */
  int[][] onblockbreakExp;
  int[][] onBlockPlaceExp;
  int[][] fishingExp;
  int[][] MobsExp;
  int[][] onblockbreakMoney;
  int[][] onBlockPlaceMoney;
  int[][] fishingMoney;
  int[][] MobsMoney;
  // x, y, z of blocks placed by players
  int[][] blockposi;
  /**
   * Row count of blockposi, read from "MAXsavedblocks"; blockpossaver treats its two halves
   * separately when the store is full.
   */
  int maxblockssave;
  String[] trennerExpList;
  String[] trennerMoneyList;
  String[] trennerSettings;
  /**
   * Raw text of Settings.yml kept after SettingsReader; checker searches it for its version
   * marker.
   */
  String settinginfo;
  String expinfo;
  String Moneyinfo;
  /**
   * Type name of the block last clicked by any armed player, shared by all players. The two
   * addlastblock methods read it and set it back to the literal "", and their == "" test holds
   * because equal string literals are one interned object in Java.
   */
  String clickedblock = "";
  /**
   * Switches read from Settings.yml: ExpAll and MoneyAll gate all experience and all money, and
   * each other flag gates one kind of action together with its master flag. uselevel instead comes
   * from ExpConfig.yml and turns on the level bonus in giveExp.
   */
  boolean ExpAll;
  boolean Mineron;
  boolean Builderon;
  boolean uselevel;
  boolean Fishingon;
  boolean Mobepon;
  boolean MoneyAll;
  boolean MinerMoney;
  boolean BuilderMoney;
  boolean FishingMoney;
  boolean MobepMoney;
  /**
   * Vault economy provider, static and filled by setupEconomy; the money branches call it only
   * after setupEconomy has returned true.
   */
  public static Economy economy = null;
  
  /**
   * Moves settings from the older file layout into the current one: Config.yml becomes
   * ExpConfig.yml, Messages.yml becomes PlayerLevelUpMessage.yml, and Permission.yml and
   * TempTime.yml move into the Permissions folder. Each step runs only when AlterFileda reports
   * true for the old file, writes the new text with replacedata and then calls deleteolds.
   * SaveNeueExpConfig is reused as the buffer and emptied between the steps.
   */
  public void Oldtonew()
  {
    String SaveNeueExpConfig = "";
    configer alteEinstellungen = new configer("plugins/MineBuilder/Config.yml", "plugins/MineBuilder");
    if (alteEinstellungen.AlterFileda())
    {
      configer NeueEinstellungen = new configer("plugins/MineBuilder/ExpConfig.yml", "plugins/MineBuilder");
      String NeueExpSettings = alteEinstellungen.fileGetContent();
      if (NeueExpSettings != null)
      {
        String[] NeueExpSettingsSplit = NeueExpSettings.split("\n");
        for (int start = 0; start < NeueExpSettingsSplit.length; start++) {
          // Copying starts at the first "Levels:" line, and each listed section header is framed
          // by dashed lines. With no "Levels:" line, an empty string goes to replacedata and the old
          // file is still deleted.
          if (NeueExpSettingsSplit[start].contains("Levels:"))
          {
            // After a header is written, Ablevel moves on, so the next line is tested only against
            // the headers checked after it. Two headers in a row are both framed only in the order
            // Levels, Randoms, Break Block, Place Block, Fishing Exp, Mobs: "Break Block:"
            // followed by "Randoms:" frames the first and copies the second plainly. The last
            // statement of the loop copies the line Ablevel then points at.
            for (int Ablevel = start; Ablevel < NeueExpSettingsSplit.length; Ablevel++)
            {
              if (NeueExpSettingsSplit[Ablevel].contains("Levels:"))
              {
                SaveNeueExpConfig = SaveNeueExpConfig + "---------------------------" + freizeile;
                SaveNeueExpConfig = SaveNeueExpConfig + NeueExpSettingsSplit[Ablevel] + freizeile;
                SaveNeueExpConfig = SaveNeueExpConfig + "---------------------------" + freizeile;
                Ablevel++;
              }
              if (NeueExpSettingsSplit[Ablevel].contains("Randoms:"))
              {
                SaveNeueExpConfig = SaveNeueExpConfig + "---------------------------" + freizeile;
                SaveNeueExpConfig = SaveNeueExpConfig + NeueExpSettingsSplit[Ablevel] + freizeile;
                SaveNeueExpConfig = SaveNeueExpConfig + "---------------------------" + freizeile;
                Ablevel++;
              }
              if (NeueExpSettingsSplit[Ablevel].contains("Break Block:"))
              {
                SaveNeueExpConfig = SaveNeueExpConfig + "---------------------------" + freizeile;
                SaveNeueExpConfig = SaveNeueExpConfig + NeueExpSettingsSplit[Ablevel] + freizeile;
                SaveNeueExpConfig = SaveNeueExpConfig + "---------------------------" + freizeile;
                Ablevel++;
              }
              if (NeueExpSettingsSplit[Ablevel].contains("Place Block:"))
              {
                SaveNeueExpConfig = SaveNeueExpConfig + "---------------------------" + freizeile;
                SaveNeueExpConfig = SaveNeueExpConfig + NeueExpSettingsSplit[Ablevel] + freizeile;
                SaveNeueExpConfig = SaveNeueExpConfig + "---------------------------" + freizeile;
                Ablevel++;
              }
              if (NeueExpSettingsSplit[Ablevel].contains("Fishing Exp:"))
              {
                SaveNeueExpConfig = SaveNeueExpConfig + "---------------------------" + freizeile;
                SaveNeueExpConfig = SaveNeueExpConfig + NeueExpSettingsSplit[Ablevel] + freizeile;
                SaveNeueExpConfig = SaveNeueExpConfig + "---------------------------" + freizeile;
                Ablevel++;
              }
              if (NeueExpSettingsSplit[Ablevel].contains("Mobs:"))
              {
                SaveNeueExpConfig = SaveNeueExpConfig + "---------------------------" + freizeile;
                SaveNeueExpConfig = SaveNeueExpConfig + NeueExpSettingsSplit[Ablevel] + freizeile;
                SaveNeueExpConfig = SaveNeueExpConfig + "---------------------------" + freizeile;
                Ablevel++;
              }
              SaveNeueExpConfig = SaveNeueExpConfig + NeueExpSettingsSplit[Ablevel] + freizeile;
            }
          }
        }
        // The new file is written before the old one is deleted, so the old settings are removed
        // only after their copy exists.
        NeueEinstellungen.replacedata(SaveNeueExpConfig);
        alteEinstellungen.deleteolds();
      }
    }
    SaveNeueExpConfig = "";
    
    // Messages.yml is copied line by line, the lines rejoined with freizeile.
    configer alteMessage = new configer("plugins/MineBuilder/Messages.yml", "plugins/MineBuilder");
    if (alteMessage.AlterFileda())
    {
      configer neueMessage = new configer("plugins/MineBuilder/PlayerLevelUpMessage.yml", "plugins/MineBuilder");
      String MessageKopie = alteMessage.fileGetContent();
      String[] MessageKopiesplit = MessageKopie.split("\n");
      for (int start = 0; start < MessageKopiesplit.length; start++) {
        SaveNeueExpConfig = SaveNeueExpConfig + MessageKopiesplit[start] + freizeile;
      }
      neueMessage.replacedata(SaveNeueExpConfig);
      alteMessage.deleteolds();
    }
    SaveNeueExpConfig = "";
    
    // The permission and temporary-time files keep their text and only change folder.
    configer altePermisson = new configer("plugins/MineBuilder/Permission.yml", "plugins/MineBuilder");
    if (altePermisson.AlterFileda())
    {
      configer neuePermissons = new configer("plugins/MineBuilder/Permissions/Permission.yml", "plugins/MineBuilder/Permissions");
      String PermissionKopie = altePermisson.fileGetContent();
      String[] PermKopiesplit = PermissionKopie.split("\n");
      for (int start = 0; start < PermKopiesplit.length; start++) {
        SaveNeueExpConfig = SaveNeueExpConfig + PermKopiesplit[start] + freizeile;
      }
      neuePermissons.replacedata(SaveNeueExpConfig);
      altePermisson.deleteolds();
    }
    SaveNeueExpConfig = "";
    
    configer alteTempTime = new configer("plugins/MineBuilder/TempTime.yml", "plugins/MineBuilder");
    if (alteTempTime.AlterFileda())
    {
      configer neuTempTime = new configer("plugins/MineBuilder/Permissions/TempTime.yml", "plugins/MineBuilder/Permissions");
      String TempKopie = alteTempTime.fileGetContent();
      String[] TempKopiesplit = TempKopie.split("\n");
      for (int start = 0; start < TempKopiesplit.length; start++) {
        SaveNeueExpConfig = SaveNeueExpConfig + TempKopiesplit[start] + freizeile;
      }
      neuTempTime.replacedata(SaveNeueExpConfig);
      alteTempTime.deleteolds();
    }
  }
  
  /**
   * Settings.yml is read first because it sizes the counter arrays and the position store that the
   * event handlers index; the experience and money lists follow.
   */
  public void ReadAll()
  {
    SettingsReader();
    ExpReader();
    MoneyReader();
  }
  
  /**
   * Re-reads Settings.yml into the flags, the Settings tokens, the counter arrays and the position
   * store. The counters start over on each call, while zocker and naechsterslot stay, so players
   * already online keep their slot numbers.
   */
  public void SettingsReader()
  {
    configer datei = new configer("plugins/MineBuilder/Settings.yml", "plugins/MineBuilder");
    settinginfo = datei.fileGetContent();
    trennerSettings = settinginfo.split("\n");
    Settings.removeAll(Settings);
    for (int x1 = 0; x1 < trennerSettings.length; x1++)
    {
      // Each flag line is found by substring and judged by the piece after its first ':'; only
      // "true" in any case sets the flag, anything else clears it. A flag whose line is missing
      // keeps its earlier value.
      if (trennerSettings[x1].contains("Give Exp:"))
      {
        String[] trenner2 = trennerSettings[x1].split(":");
        if (trenner2[1].equalsIgnoreCase("true")) {
          ExpAll = true;
        } else {
          ExpAll = false;
        }
      }
      if (trennerSettings[x1].contains("Use MinerExp:"))
      {
        String[] trenner2 = trennerSettings[x1].split(":");
        if (trenner2[1].equalsIgnoreCase("true")) {
          Mineron = true;
        } else {
          Mineron = false;
        }
      }
      if (trennerSettings[x1].contains("Use BuilderExp:"))
      {
        String[] trenner2 = trennerSettings[x1].split(":");
        if (trenner2[1].equalsIgnoreCase("true")) {
          Builderon = true;
        } else {
          Builderon = false;
        }
      }
      if (trennerSettings[x1].contains("Use FishingExp:"))
      {
        String[] trenner2 = trennerSettings[x1].split(":");
        if (trenner2[1].equalsIgnoreCase("true")) {
          Fishingon = true;
        } else {
          Fishingon = false;
        }
      }
      if (trennerSettings[x1].contains("Use MobExp:"))
      {
        String[] trenner2 = trennerSettings[x1].split(":");
        if (trenner2[1].equalsIgnoreCase("true")) {
          Mobepon = true;
        } else {
          Mobepon = false;
        }
      }
      if (trennerSettings[x1].contains("Give Money:"))
      {
        String[] trenner2 = trennerSettings[x1].split(":");
        if (trenner2[1].equalsIgnoreCase("true")) {
          MoneyAll = true;
        } else {
          MoneyAll = false;
        }
      }
      if (trennerSettings[x1].contains("Use MinerMoney:"))
      {
        String[] trenner2 = trennerSettings[x1].split(":");
        if (trenner2[1].equalsIgnoreCase("true")) {
          MinerMoney = true;
        } else {
          MinerMoney = false;
        }
      }
      if (trennerSettings[x1].contains("Use BuilderMoney:"))
      {
        String[] trenner2 = trennerSettings[x1].split(":");
        if (trenner2[1].equalsIgnoreCase("true")) {
          BuilderMoney = true;
        } else {
          BuilderMoney = false;
        }
      }
      if (trennerSettings[x1].contains("Use FishingMoney:"))
      {
        String[] trenner2 = trennerSettings[x1].split(":");
        if (trenner2[1].equalsIgnoreCase("true")) {
          FishingMoney = true;
        } else {
          FishingMoney = false;
        }
      }
      if (trennerSettings[x1].contains("Use MobMoney:"))
      {
        String[] trenner2 = trennerSettings[x1].split(":");
        if (trenner2[1].equalsIgnoreCase("true")) {
          MobepMoney = true;
        } else {
          MobepMoney = false;
        }
      }
      // Every line, flag lines too, is also appended as tokens, so MAXplayer and MAXsavedblocks
      // are found below by whole-token lookup.
      String[] trenner2 = trennerSettings[x1].split(":");
      for (int j = 0; j < trenner2.length; j++)
      {
        Settings.add(trenner2[j]);
      }
    }
    // Settings.yml needs a "MAXplayer:n" line; n becomes the row count of each counter array and
    // so caps the slot numbers that zockerpruefer hands out.
    int maxplayerpos = Settings.indexOf("MAXplayer");
    maxplayer = Integer.parseInt(Settings.get(maxplayerpos + 1));
    // Rows are player slots from zocker, so every slot number must stay below maxplayer. Columns 0
    // to 300 hold per-entry counters, and column 301 of onblockbreakExp is the click flag. Every
    // cell of the new arrays starts at -1, also in the rows of players already in zocker, so no
    // cycle is running and a count of 1 pays once per action.
    onblockbreakExp =new int[maxplayer][302];
    onBlockPlaceExp =new int[maxplayer][302];
    MobsExp =new int[maxplayer][302];
    fishingExp =new int[maxplayer][1];
    onblockbreakMoney =new int[maxplayer][302];
    MobsMoney =new int[maxplayer][302];
    onBlockPlaceMoney =new int[maxplayer][302];
    fishingMoney =new int[maxplayer][1];
    for (int[][] zaehler : new int[][][] { onblockbreakExp, onBlockPlaceExp, MobsExp, fishingExp, onblockbreakMoney, MobsMoney, onBlockPlaceMoney, fishingMoney }) {
      for (int[] zeile : zaehler) {
        Arrays.fill(zeile, -1);
      }
    }
    
    int maxblocksave = Settings.indexOf("MAXsavedblocks");
    maxblockssave = Integer.parseInt(Settings.get(maxblocksave + 1));
    // The saved positions are kept while their number stays the same, so an edit that re-reads the
    // settings loses none; a new array starts with every slot free.
    if ((blockposi == null) || (blockposi.length != maxblockssave))
    {
      blockposi =new int[maxblockssave][3];
      Posfuelleranfang();
      halfslotsempty = false;
    }
  }
  
  /**
   * Splits ExpConfig.yml into the three experience lists in one pass: lines above "Place Block:"
   * go to blockbreakExp, lines from that header to "Mobs:" go to blockplaceExp, and every line
   * after "Mobs:" goes to mobListExp, after which the method returns. Header lines must match
   * exactly, with no trailing text, to start a section.
   */
  public void ExpReader()
  {
    configer datei = new configer("plugins/MineBuilder/ExpConfig.yml", "plugins/MineBuilder");
    blockbreakExp.removeAll(blockbreakExp);
    blockplaceExp.removeAll(blockplaceExp);
    mobListExp.removeAll(mobListExp);
    expinfo = datei.fileGetContent();
    trennerExpList = expinfo.split("\n");
    for (int x1 = 0; x1 < trennerExpList.length; x1++)
    {
      // The level bonus is on only when the value reads "true"; this line is also tokenised into
      // blockbreakExp below.
      if (trennerExpList[x1].contains("Use Level:"))
      {
        String[] trenner2 = trennerExpList[x1].split(":");
        if (trenner2[1].equalsIgnoreCase("true")) {
          uselevel = true;
        } else {
          uselevel = false;
        }
      }
      // Inside the section the loop walks x1 itself, adding each line and moving on, while z runs
      // one ahead and stops the walk before the last line. When a "Mobs:" line follows, the walk
      // ends with x1 on it and the next check takes over.
      if (trennerExpList[x1].equals("Place Block:"))
      {
        for (int z = x1 + 1; (z < trennerExpList.length) && (!trennerExpList[x1].equals("Mobs:")); z++)
        {
          String[] trenner2 = trennerExpList[x1].split(":");
          for (int j = 0; j < trenner2.length; j++)
          {
            blockplaceExp.add(trenner2[j]);
          }
          x1++;
        }
      }
      // The return ends the outer loop, so "Mobs:" has to be the last section of the file;
      // everything after it is read as mob entries.
      if (trennerExpList[x1].equals("Mobs:"))
      {
        for (int z = x1 + 1; z < trennerExpList.length; z++)
        {
          String[] trenner2 = trennerExpList[z].split(":");
          for (int j = 0; j < trenner2.length; j++)
          {
            mobListExp.add(trenner2[j]);
          }
        }
        return;
      }
      // Any line not taken above, blank and header lines included, is tokenised into
      // blockbreakExp.
      String[] trenner2 = trennerExpList[x1].split(":");
      for (int j = 0; j < trenner2.length; j++)
      {
        blockbreakExp.add(trenner2[j]);
      }
    }
  }
  
  /**
   * Reads MoneyConfig.yml into the same three sections as ExpReader, without a "Use Level" switch.
   */
  public void MoneyReader()
  {
    configer datei = new configer("plugins/MineBuilder/MoneyConfig.yml", "plugins/MineBuilder");
    blockbreakMoney.removeAll(blockbreakMoney);
    blockplaceMoney.removeAll(blockplaceMoney);
    mobListMoney.removeAll(mobListMoney);
    Moneyinfo = datei.fileGetContent();
    trennerMoneyList = Moneyinfo.split("\n");
    for (int x1 = 0; x1 < trennerMoneyList.length; x1++)
    {
      if (trennerMoneyList[x1].equals("Place Block:"))
      {
        // Here the loop reads line z, one ahead of x1, and stops once x1 reaches "Mobs:". So the
        // "Place Block:" header itself is left out, and the "Mobs:" line is added as the last
        // token of blockplaceMoney before the Mobs branch takes over.
        for (int z = x1 + 1; (z < trennerMoneyList.length) && (!trennerMoneyList[x1].equals("Mobs:")); z++)
        {
          String[] trenner2 = trennerMoneyList[z].split(":");
          for (int j = 0; j < trenner2.length; j++)
          {
            blockplaceMoney.add(trenner2[j]);
          }
          x1++;
        }
      }
      if (trennerMoneyList[x1].equals("Mobs:"))
      {
        for (int z = x1 + 1; z < trennerMoneyList.length; z++)
        {
          String[] trenner2 = trennerMoneyList[z].split(":");
          for (int j = 0; j < trenner2.length; j++)
          {
            mobListMoney.add(trenner2[j]);
          }
        }
        return;
      }
      String[] trenner2 = trennerMoneyList[x1].split(":");
      for (int j = 0; j < trenner2.length; j++)
      {
        blockbreakMoney.add(trenner2[j]);
      }
    }
  }
  
  /**
   * Set by permissiontrenner from the "Use permission" line; while it is true, giveExp multiplies
   * by memberprozent and permissionchecker reads member data.
   */
  boolean permissionuse = false;
  /**
   * Whole text of Permission.yml, searched with contains, so a name also matches inside a longer
   * name or any other line.
   */
  String members;
  /**
   * The same text split into lines; the edit methods change these lines in place and write them
   * back, so they must match the file before any edit.
   */
  String[] membersplit;
  /**
   * Becomes true once the line "A event is running:true" has been read in the current pass of
   * permissiontrenner; the duration, percent and all-players lines are taken only after that.
   */
  boolean permguckobevent;
  boolean alleplayer;
  int vippercentage = 0;
  /**
   * Index of the player's name in zocker and the slot number that follows it; both are fields,
   * overwritten by every reward handler before it touches the counters.
   */
  int Lastplayer;
  int Lastplay;
  
  /**
   * Re-reads Permission.yml into members and membersplit and refreshes the switches stored there.
   * Every edit method calls it after writing so that the fields match the file. In this method
   * eventon can only be set, never cleared; ending an event is left to eventchecker and
   * eventforceende.
   */
  public void permissiontrenner()
  {
    permguckobevent = false;
    alleplayer = false;
    configer datei = new configer("plugins/MineBuilder/Permissions/Permission.yml", "plugins/MineBuilder/Permissions");
    members = datei.fileGetContent();
    membersplit = members.split("\n");
    for (int z = 0; z < membersplit.length; z++)
    {
      // Only an explicit "true" or "false" changes permissionuse; any other value keeps the
      // earlier setting.
      if (membersplit[z].contains("Use permission"))
      {
        String[] permissionft = membersplit[z].split(":");
        if (permissionft[1].equalsIgnoreCase("true")) {
          permissionuse = true;
        } else if (permissionft[1].equalsIgnoreCase("false")) {
          permissionuse = false;
        }
      }
      if (membersplit[z].contains("A event is running:true"))
      {
        permguckobevent = true;
        eventon = true;
      }
      // Lines are matched in file order, so "How long the event run(hours):5" counts only when it
      // stands below the running line; eventlang then becomes 5.
      if ((permguckobevent) && (membersplit[z].contains("How long the event run(hours):")))
      {
        String[] permissionft = membersplit[z].split(":");
        eventlang = Integer.parseInt(permissionft[1]);
      }
      if ((permguckobevent) && (membersplit[z].contains("Event extra percents:")))
      {
        String[] permissionft = membersplit[z].split(":");
        eventpercent = Integer.parseInt(permissionft[1]);
      }
      if ((permguckobevent) && (membersplit[z].contains("All players:")))
      {
        String[] permissionft = membersplit[z].split(":");
        alleplayer = Boolean.parseBoolean(permissionft[1]);
      }
      // Read whether or not an event runs; permissionchecker gives this percentage to online
      // holders of the minebuilder.vip permission in place of their member percentage.
      if (membersplit[z].contains("Vip percentage:"))
      {
        String[] permissionft = membersplit[z].split(":");
        vippercentage = Integer.parseInt(permissionft[1]);
      }
    }
  }
  
  /**
   * Next new slot number; zockerpruefer raises it by one each time it appends a player instead of
   * reusing a free slot.
   */
  int naechsterslot = 0;
  int eventlang;
  int eventpercent;
  boolean eventon;
  String blockadden;
  String leveladden;
  String permissionmemberlvl;
  int memberlvl;
  boolean playerdrinne;
  int memberlvlexist;
  String change;
  String delet;
  boolean deleteplace;
  String lastblockadden;
  
  /**
   * Starts an event: writes the four event lines into Permission.yml with the given values,
   * re-reads the file, stores the start time in TempTime.yml under "eventforpermissionmembers",
   * turns the event on and re-reads TempTime.yml. members, membersplit and tempsplit must already
   * be loaded, and percentage and wielang must be integers.
   */
  public void event(String percentage, String wielang, boolean alle, CommandSender sender)
  {
    eventlang = Integer.parseInt(wielang);
    permissionmemberlvl = "";
    memberlvlexist=0;
    alleplayer = alle;
    // Start time in milliseconds held as a double; concatenated into the file it is written in
    // Java's E notation, which eventchecker reads back with Double.parseDouble.
    double time = System.currentTimeMillis();
    // Both markers are searched as substrings of the whole text. When one is missing, the four
    // event lines go in with empty values right after the "Use permission" line, and the line that
    // followed it is copied in the same step.
    if (!members.contains("event") | !members.contains("All players")) {
      for (int addwhere2 = 0; addwhere2 < membersplit.length; addwhere2++)
      {
        if (membersplit[addwhere2].contains("Use permission"))
        {
          permissionmemberlvl = (permissionmemberlvl + membersplit[addwhere2] + freizeile);
          permissionmemberlvl = (permissionmemberlvl + "A event is running:false" + freizeile);
          permissionmemberlvl = (permissionmemberlvl + "Event extra percents:" + freizeile);
          permissionmemberlvl = (permissionmemberlvl + "How long the event run(hours):" + freizeile);
          permissionmemberlvl = (permissionmemberlvl + "All players:" + freizeile);
          addwhere2++;
        }
        permissionmemberlvl = (permissionmemberlvl + membersplit[addwhere2] + freizeile);
      }
      // The lines with the new event lines are set below in place of the old ones.
      membersplit = permissionmemberlvl.split(freizeile);
      permissionmemberlvl = "";
    }
    // Each event line is found by substring and rewritten whole; alle is written as "true" or
    // "false".
    for (int addwhere=0; addwhere < membersplit.length; addwhere++)
    {
      if (membersplit[addwhere].contains("A event is running"))
      {
        membersplit[addwhere] = "A event is running:true";
      }
      if (membersplit[addwhere].contains("Event extra percents:"))
      {
        membersplit[addwhere] = ("Event extra percents:" + percentage);
      }
      if (membersplit[addwhere].contains("How long the event run(hours):"))
      {
        membersplit[addwhere] = ("How long the event run(hours):" + wielang);
      }
      if (membersplit[addwhere].contains("All players:"))
      {
        membersplit[addwhere] = ("All players:" + alle);
      }
      permissionmemberlvl = (permissionmemberlvl + membersplit[addwhere] + freizeile);
    }
    // The file is re-read before the time is stored, so permissiontrenner sees the running line
    // and loads the values just written; tempread comes last so that tempsplit includes the new
    // start line.
    configer datei = new configer("plugins/MineBuilder/Permissions/Permission.yml", "plugins/MineBuilder/Permissions");
    datei.replacecontent(permissionmemberlvl);
    permissiontrenner();
    addtempevent("eventforpermissionmembers", time, sender);
    oneventstart(percentage);
    tempread();
  }
  
  /**
   * Sets the event lines of membersplit back to their idle values, writes the file and re-reads
   * it; it expects the lines to exist already, as event() ensures.
   */
  public void eventend()
  {
    permissionmemberlvl = "";
    for (int addwhere = 0; addwhere < membersplit.length; addwhere++)
    {
      if (membersplit[addwhere].contains("A event is running")) {
        membersplit[addwhere] = "A event is running:false";
      }
      if (membersplit[addwhere].contains("Event extra percents")) {
        membersplit[addwhere] = "Event extra percents:";
      }
      if (membersplit[addwhere].contains("How long the event run(hours):")) {
        membersplit[addwhere] = "How long the event run(hours):";
      }
      if (membersplit[addwhere].contains("All players:")) {
        membersplit[addwhere] = "All players:false";
      }
      permissionmemberlvl = (permissionmemberlvl + membersplit[addwhere] + freizeile);
    }
    configer datei = new configer("plugins/MineBuilder/Permissions/Permission.yml", "plugins/MineBuilder/Permissions");
    datei.replacecontent(permissionmemberlvl);
    permissiontrenner();
  }
  
  /**
   * Sets the event state in memory only; giveExp then raises experience by that many per cent, so
   * 50 turns 20 into 30.
   */
  public void oneventstart(String percentage)
  {
    eventon = true;
    eventpercent = Integer.parseInt(percentage);
  }
  
  /**
   * Rewrites TempTime.yml from tempsplit with one more line "name:time" at the end. tempsplit must
   * hold the file as last read by tempread, or lines added since then are not carried over; an
   * existing line for the same name is kept, so a name can appear twice.
   */
  public void addtempevent(String playername, double zeitgesetzt, CommandSender sender)
  {
    configer datei = new configer("plugins/MineBuilder/Permissions/TempTime.yml", "plugins/MineBuilder/Permissions");
    tempadd = "";
    for (int add = 0; add < tempsplit.length; add++) {
      tempadd = (tempadd + tempsplit[add] + freizeile);
    }
    tempadd = (tempadd + playername + ":" + zeitgesetzt + freizeile);
    datei.replacedata(tempadd);
  }
  
  /**
   * The text "3.5" anywhere in Settings.yml marks a current config; otherwise the three files are
   * regenerated and re-read. settinginfo must already hold the file content from SettingsReader.
   */
  public void checker()
  {
    System.out.println("[MineBuilder] Check Minerconfig");
    if (settinginfo.contains("3.5"))
    {
      System.out.println("[MineBuilder] Minerconfig checked");
      ReadAll();
    }
    else
    {
      configer datei = new configer("plugins/MineBuilder/Settings.yml", "plugins/MineBuilder");
      configer ExpConfig = new configer("plugins/MineBuilder/ExpConfig.yml", "plugins/MineBuilder");
      configer MoneyConfig = new configer("plugins/MineBuilder/MoneyConfig.yml", "plugins/MineBuilder");
      System.out.println("[MineBuilder] Minerconfig updating");
      datei.createSettings();
      ExpConfig.checkExpConfig();
      MoneyConfig.checkMoneyConfig();
      
      permissiontrenner();
      ReadAll();
      System.out.println("[MineBuilder] Minerconfig updated");
    }
  }
  
  /**
   * Sets the percentage of member level lvl: the line right after that level line becomes
   * "percentage:percent". lvl must be an integer.
   */
  public void permissionmemberchange(String lvl, String percent, CommandSender sender)
  {
    permissionmemberlvl = "";
    memberlvl=0;
    int level = Integer.parseInt(lvl);
    for (int change = 0; change < membersplit.length; change++)
    {
      if (membersplit[change].contains("level"))
      {
        String[] memberchange = membersplit[change].split(":");
        memberlvl = Integer.parseInt(memberchange[1]);
        // Each level line is written with a line break in front of it, and the check below merges
        // two empty lines in a row into one.
        membersplit[change] = (freizeile + membersplit[change]);
        if (level == memberlvl) {
          membersplit[(change + 1)] = ("percentage:" + percent);
        }
      }
      if ((membersplit[change].isEmpty()) && (membersplit[(change + 1)].isEmpty())) {
        change++;
      }
      permissionmemberlvl = (permissionmemberlvl + membersplit[change] + freizeile);
    }
    configer datei = new configer("plugins/MineBuilder/Permissions/Permission.yml", "plugins/MineBuilder/Permissions");
    datei.replacecontent(permissionmemberlvl);
    permissiontrenner();
    // memberlvl ends as the number of the last level line in the file, so success is reported when
    // that number is at least lvl: with levels 1, 2 and 3, lvl 2 succeeds and lvl 5 fails without
    // any percentage changing.
    if (memberlvl >= level) {
      sender.sendMessage("[MineBuilder] Change the percentage from member lvl " + lvl + " to " + percent);
    } else {
      sender.sendMessage("[MineBuilder] Failure member lvl " + lvl + " dosen´t exist");
    }
  }
  
  /**
   * Rewrites every line containing "permission" as "Use permission:true" or "Use
   * permission:false", reading the word case-insensitively; any other word leaves those lines
   * alone and only sends an error, though the file is still rewritten.
   */
  public void permissiononoff(String falseotrue, CommandSender sender)
  {
    permissionmemberlvl = "";
    for (int addwhere=0; addwhere < membersplit.length; addwhere++)
    {
      if (membersplit[addwhere].contains("permission")) {
        if (falseotrue.equalsIgnoreCase("true"))
        {
          membersplit[addwhere] = "Use permission:true";
          sender.sendMessage("[MineBuilder] You have set permission use to true");
        }
        else if (falseotrue.equalsIgnoreCase("false"))
        {
          membersplit[addwhere] = "Use permission:false";
          sender.sendMessage("[MineBuilder] You have set permission use to false");
        }
        else
        {
          sender.sendMessage("[MineBuilder] You have write something wrong");
        }
      }
      permissionmemberlvl = (permissionmemberlvl + membersplit[addwhere] + freizeile);
    }
    configer datei = new configer("plugins/MineBuilder/Permissions/Permission.yml", "plugins/MineBuilder/Permissions");
    datei.replacecontent(permissionmemberlvl);
    permissiontrenner();
  }
  
  /**
   * Removes a permanent member: the line equal to the name, ignoring case, is dropped from
   * Permission.yml. Temporary members are stored as "name:hours" and match only when that full
   * text is passed.
   */
  public void permissionplayerdelete(String player, CommandSender sender)
  {
    permissionmemberlvl = "";
    playerdrinne = false;
    for (int delete = 0; delete < membersplit.length; delete++)
    {
      if (membersplit[delete].equalsIgnoreCase(player))
      {
        // The matched line is emptied and appended without a separator, so it adds nothing; the
        // index then steps to the next line, which the common statement below appends. A match on
        // the last line ends the loop.
        membersplit[delete] = "";
        playerdrinne = true;
        if (!membersplit[delete].isEmpty()) {
          permissionmemberlvl = (permissionmemberlvl + membersplit[delete] + freizeile);
        } else {
          permissionmemberlvl = (permissionmemberlvl + membersplit[delete]);
        }
        delete++;
        if (delete == membersplit.length) {
          break;
        }
      }
      permissionmemberlvl = (permissionmemberlvl + membersplit[delete] + freizeile);
    }
    configer datei = new configer("plugins/MineBuilder/Permissions/Permission.yml", "plugins/MineBuilder/Permissions");
    datei.replacecontent(permissionmemberlvl);
    permissiontrenner();
    if (playerdrinne) {
      sender.sendMessage("[MineBuilder] " + player + " was deleted from the permission list");
    } else {
      sender.sendMessage("[MineBuilder] No player found which called " + player);
    }
  }
  
  /**
   * Silent form of permissionplayerdelete for callers without a command sender; they pass the full
   * "name:hours" line of a temporary member.
   */
  public void temppermissionplayerdelete(String player, Player sender)
  {
    permissionmemberlvl = "";
    playerdrinne = false;
    for (int delete = 0; delete < membersplit.length; delete++)
    {
      if (membersplit[delete].equalsIgnoreCase(player))
      {
        membersplit[delete] = "";
        playerdrinne = true;
        if (!membersplit[delete].isEmpty()) {
          permissionmemberlvl = (permissionmemberlvl + membersplit[delete] + freizeile);
        } else {
          permissionmemberlvl = (permissionmemberlvl + membersplit[delete]);
        }
        delete++;
        if (delete == membersplit.length) {
          break;
        }
      }
      permissionmemberlvl = (permissionmemberlvl + membersplit[delete] + freizeile);
    }
    configer datei = new configer("plugins/MineBuilder/Permissions/Permission.yml", "plugins/MineBuilder/Permissions");
    datei.replacecontent(permissionmemberlvl);
    permissiontrenner();
  }
  
  /**
   * Removes the player's line, then calls permissionplayeradd. This relies on the re-read lines no
   * longer holding the name as a whole line; otherwise the two methods call each other again.
   */
  public void permissionchanger(String player, String level, CommandSender sender)
  {
    permissionmemberlvl = "";
    for (int delete = 0; delete < membersplit.length; delete++)
    {
      if (membersplit[delete].equalsIgnoreCase(player))
      {
        membersplit[delete] = "";
        if (!membersplit[delete].isEmpty()) {
          permissionmemberlvl = (permissionmemberlvl + membersplit[delete] + freizeile);
        } else {
          permissionmemberlvl = (permissionmemberlvl + membersplit[delete]);
        }
        delete++;
        if (delete == membersplit.length) {
          break;
        }
      }
      permissionmemberlvl = (permissionmemberlvl + membersplit[delete] + freizeile);
    }
    configer datei = new configer("plugins/MineBuilder/Permissions/Permission.yml", "plugins/MineBuilder/Permissions");
    datei.replacecontent(permissionmemberlvl);
    permissiontrenner();
    permissionplayeradd(player, level, sender);
  }
  
  /**
   * A name that stands as a whole line in the file is treated as a move. The name goes directly
   * after the percentage line of the level equal to nummer. With no such level nothing is
   * inserted, and the reply names the last level as the maximum.
   */
  public void permissionplayeradd(String player, String nummer, CommandSender sender)
  {
    permissionmemberlvl = "";
    memberlvlexist=0;
    // Arrays.asList(...).contains compares whole lines with equals, so only a line exactly equal
    // to the name, case included, turns the call into a move.
    if (Arrays.asList(membersplit).contains(player))
    {
      permissionchanger(player, nummer, sender);
      return;
    }
    for (int addwhere = 0; addwhere < membersplit.length; addwhere++)
    {
      permissionmemberlvl = (permissionmemberlvl + membersplit[addwhere] + freizeile);
      if (membersplit[addwhere].contains("level"))
      {
        String[] memberlvlsplit = membersplit[addwhere].split(":");
        memberlvlexist = Integer.parseInt(memberlvlsplit[1]);
        if (memberlvlsplit[1].equalsIgnoreCase(nummer))
        {
          // The line after the level line, its percentage, is copied before the name, so the name
          // lands as the first member under that level; the loop then carries on after the
          // percentage line.
          addwhere++;
          permissionmemberlvl = (permissionmemberlvl + membersplit[addwhere] + freizeile);
          permissionmemberlvl = (permissionmemberlvl + player + freizeile);
        }
      }
    }
    int nummerinput = Integer.parseInt(nummer);
    configer datei = new configer("plugins/MineBuilder/Permissions/Permission.yml", "plugins/MineBuilder/Permissions");
    datei.replacecontent(permissionmemberlvl);
    permissiontrenner();
    if (memberlvlexist >= nummerinput) {
      sender.sendMessage("[MineBuilder] " + player + " was added to member lvl " + nummer);
    } else {
      sender.sendMessage("[MineBuilder] Can´t add " + player + " to member lvl " + nummerinput + " the max member lvl is " + memberlvlexist);
    }
  }
  
  /**
   * Appends a new level block, a blank line, "member's level:n" and "percentage:p", to the end of
   * Permission.yml. If a level with the same number exists, the scan stops and nothing is written:
   * with levels 1 and 2, adding 2 is refused and adding 3 is appended.
   */
  public void permissionmemberlvladd(String memberlvl, String percent, CommandSender sender)
  {
    permissionmemberlvl = "";
    int memberlvlneu = Integer.parseInt(memberlvl);
    for (int addwhere = 0; addwhere < membersplit.length; addwhere++)
    {
      permissionmemberlvl = (permissionmemberlvl + membersplit[addwhere] + freizeile);
      if (membersplit[addwhere].contains("level"))
      {
        String[] memberlvlda = membersplit[addwhere].split(":");
        int memberlvldaint = Integer.parseInt(memberlvlda[1]);
        if (memberlvldaint == memberlvlneu)
        {
          sender.sendMessage("[MineBuilder] Member lvl already exist");
          return;
        }
      }
    }
    permissionmemberlvl = (permissionmemberlvl + freizeile + "member's level:" + memberlvl + freizeile + "percentage:" + percent);
    configer datei = new configer("plugins/MineBuilder/Permissions/Permission.yml", "plugins/MineBuilder/Permissions");
    datei.replacecontent(permissionmemberlvl);
    permissiontrenner();
    sender.sendMessage("[MineBuilder] New member lvl added");
  }
  
  /**
   * Inserts block as one line right after the "Break Block:" header, so the new entry comes first
   * in its section; the text is written as given, so it must carry its own amount and count for
   * the handlers to read it. trennerExpList keeps the old lines and the reward lists change only
   * when ExpReader runs again.
   */
  public void addbreakblock(String block, CommandSender sender)
  {
    blockadden = "";
    for (int addwhere = 0; addwhere < trennerExpList.length; addwhere++)
    {
      blockadden = (blockadden + trennerExpList[addwhere] + freizeile);
      if (trennerExpList[addwhere].equalsIgnoreCase("Break Block:")) {
        blockadden = (blockadden + block + freizeile);
      }
    }
    configer datei = new configer("plugins/MineBuilder/ExpConfig.yml", "plugins/MineBuilder");
    datei.replacecontent(blockadden);
    sender.sendMessage("[MineBuilder] " + block + " was added");
  }
  
  /**
   * Same insertion for the "Place Block:" section.
   */
  public void addplaceblock(String block, CommandSender sender)
  {
    blockadden = "";
    for (int addwhere = 0; addwhere < trennerExpList.length; addwhere++)
    {
      blockadden = (blockadden + trennerExpList[addwhere] + freizeile);
      if (trennerExpList[addwhere].equalsIgnoreCase("Place Block:")) {
        blockadden = (blockadden + block + freizeile);
      }
    }
    configer datei = new configer("plugins/MineBuilder/ExpConfig.yml", "plugins/MineBuilder");
    datei.replacecontent(blockadden);
    sender.sendMessage("[MineBuilder] " + block + " was added");
  }
  
  /**
   * Inserts level as one line after the "Use Level:" line and re-reads all files. giveExp looks
   * for "lvl" plus the player's level in blockbreakExp, so a line "lvl10:25" gives 25 per cent
   * more from level 10 up to the next listed level.
   */
  public void addlevel(String level, CommandSender sender)
  {
    leveladden = "";
    for (int addwhere = 0; addwhere < trennerExpList.length; addwhere++)
    {
      leveladden = (leveladden + trennerExpList[addwhere] + freizeile);
      if (trennerExpList[addwhere].contains("Use Level:")) {
        leveladden = (leveladden + level + freizeile);
      }
    }
    configer datei = new configer("plugins/MineBuilder/ExpConfig.yml", "plugins/MineBuilder");
    datei.replacecontent(leveladden);
    ReadAll();
    sender.sendMessage("[MineBuilder] New lvl added (lvl" + level + ")");
  }
  
  /**
   * Replaces each line whose key before the first ':' equals name, case included, with
   * "name:stats", looking only at lines above "Place Block:"; from that header on, the rest is
   * copied unchanged. The lvl lines stand in that range too, so "lvl5" can be changed this way.
   */
  public void changebreak(String name, String stats, CommandSender sender)
  {
    change = "";
    playerdrinne = false;
    
    for (int addwhere = 0; addwhere < trennerExpList.length; addwhere++)
    {
      if (trennerExpList[addwhere].contains(name))
      {
        String[] changesplit = trennerExpList[addwhere].split(":");
        if (changesplit[0].equals(name))
        {
          // The new text is appended without a separator and the old line is emptied, so the
          // append of the emptied line below supplies the line break and the old entry disappears.
          change = (change + name + ":" + stats);
          playerdrinne = true;
          trennerExpList[addwhere] = "";
        }
      }
      if (trennerExpList[addwhere].equalsIgnoreCase("Place Block:"))
      {
        for (int addwhere2 = addwhere; addwhere2 < trennerExpList.length; addwhere2++) {
          change = (change + trennerExpList[addwhere2] + freizeile);
        }
        break;
      }
      change = (change + trennerExpList[addwhere] + freizeile);
    }
    configer datei = new configer("plugins/MineBuilder/ExpConfig.yml", "plugins/MineBuilder");
    datei.replacecontent(change);
    if (playerdrinne) {
      sender.sendMessage("[MineBuilder] The values of " + name + " was changed to " + stats);
    } else {
      sender.sendMessage("[MineBuilder] Found no block called " + name);
    }
  }
  
  /**
   * Like changebreak for the entries from "Place Block:" on: the first pass copies everything
   * above the header and moves addwhere onto it, deleteplace keeps that pass from running again,
   * and from there each line is checked, the fishing and mob entries included.
   */
  public void changeplace(String name, String stats, CommandSender sender)
  {
    change = "";
    playerdrinne = false;
    
    deleteplace = false;
    for (int addwhere = 0; addwhere < trennerExpList.length; addwhere++)
    {
      if (!deleteplace) {
        for (int addwhere1 = addwhere; addwhere1 < trennerExpList.length; addwhere1++) {
          if (trennerExpList[addwhere1].equalsIgnoreCase("Place Block:"))
          {
            addwhere = addwhere1;
            deleteplace = true;
            break;
          }
          change = (change + trennerExpList[addwhere1] + freizeile);
        }
      }
      if (trennerExpList[addwhere].contains(name))
      {
        String[] changesplit = trennerExpList[addwhere].split(":");
        if (changesplit[0].equals(name))
        {
          change = (change + name + ":" + stats);
          playerdrinne = true;
          trennerExpList[addwhere] = "";
        }
      }
      change = (change + trennerExpList[addwhere] + freizeile);
    }
    configer datei = new configer("plugins/MineBuilder/ExpConfig.yml", "plugins/MineBuilder");
    datei.replacecontent(change);
    if (playerdrinne) {
      sender.sendMessage("[MineBuilder] The values of " + name + " was changed to " + stats);
    } else {
      sender.sendMessage("[MineBuilder] Found no block called " + name);
    }
  }
  
  /**
   * Drops the line whose key matches name, ignoring case, from the lines above "Place Block:";
   * from the header on everything is copied unchanged. The matched line is skipped by stepping
   * past it, so the line after it is handled in the same step, and a match on the last line ends
   * the loop.
   */
  public void deletbreak(String name, CommandSender sender)
  {
    delet = "";
    playerdrinne = false;
    
    for (int addwhere = 0; addwhere < trennerExpList.length; addwhere++)
    {
      if (trennerExpList[addwhere].contains(name))
      {
        String[] deletsplit = trennerExpList[addwhere].split(":");
        if (deletsplit[0].equalsIgnoreCase(name))
        {
          playerdrinne = true;
          addwhere++;
        }
      }
      if (addwhere == trennerExpList.length) {
        break;
      }
      if (trennerExpList[addwhere].equalsIgnoreCase("Place Block:"))
      {
        for (int addwhere2 = addwhere; addwhere2 < trennerExpList.length; addwhere2++) {
          delet = (delet + trennerExpList[addwhere2] + freizeile);
        }
        break;
      }
      delet = (delet + trennerExpList[addwhere] + freizeile);
    }
    configer datei = new configer("plugins/MineBuilder/ExpConfig.yml", "plugins/MineBuilder");
    datei.replacecontent(delet);
    if (playerdrinne) {
      sender.sendMessage("[MineBuilder] " + name + " was deleted");
    } else {
      sender.sendMessage("[MineBuilder] " + name + " not found");
    }
  }
  
  /**
   * Same removal for the lines from "Place Block:" on, after copying everything above the header
   * as changeplace does.
   */
  public void deletplace(String name, CommandSender sender)
  {
    delet = "";
    playerdrinne = false;
    
    deleteplace = false;
    for (int addwhere = 0; addwhere < trennerExpList.length; addwhere++)
    {
      if (!deleteplace) {
        for (int addwhere1 = addwhere; addwhere1 < trennerExpList.length; addwhere1++) {
          if (trennerExpList[addwhere1].equalsIgnoreCase("Place Block:"))
          {
            addwhere = addwhere1;
            deleteplace = true;
            break;
          }
          delet = (delet + trennerExpList[addwhere1] + freizeile);
        }
      }
      if (trennerExpList[addwhere].contains(name))
      {
        String[] deletsplit = trennerExpList[addwhere].split(":");
        if (deletsplit[0].equalsIgnoreCase(name))
        {
          playerdrinne = true;
          addwhere++;
        }
      }
      if (addwhere == trennerExpList.length) {
        break;
      }
      delet = (delet + trennerExpList[addwhere] + freizeile);
    }
    configer datei = new configer("plugins/MineBuilder/ExpConfig.yml", "plugins/MineBuilder");
    datei.replacecontent(delet);
    if (playerdrinne) {
      sender.sendMessage("[MineBuilder] " + name + " was deleted");
    } else {
      sender.sendMessage("[MineBuilder] " + name + " not found");
    }
  }
  
  /**
   * Adds the block type recorded by the last armed click as "TYPE:stats" under "Break Block:".
   * Without a recorded click it returns with no reply; the recorded type is cleared afterwards, so
   * one click serves one add.
   */
  public void addlastblockbreak(String stats, CommandSender sender)
  {
    lastblockadden = "";
    if (clickedblock == "") {
      return;
    }
    for (int addwhere = 0; addwhere < trennerExpList.length; addwhere++)
    {
      lastblockadden = (lastblockadden + trennerExpList[addwhere] + freizeile);
      if (trennerExpList[addwhere].equalsIgnoreCase("Break Block:")) {
        lastblockadden = (lastblockadden + clickedblock + ":" + stats + freizeile);
      }
    }
    configer datei = new configer("plugins/MineBuilder/ExpConfig.yml", "plugins/MineBuilder");
    datei.replacecontent(lastblockadden);
    sender.sendMessage("[MineBuilder] Added " + clickedblock + ":" + stats);
    clickedblock = "";
  }
  
  /**
   * Same as addlastblockbreak for the "Place Block:" section.
   */
  public void addlastblockplace(String stats, CommandSender sender)
  {
    lastblockadden = "";
    if (clickedblock == "") {
      return;
    }
    for (int addwhere = 0; addwhere < trennerExpList.length; addwhere++)
    {
      lastblockadden = (lastblockadden + trennerExpList[addwhere] + freizeile);
      if (trennerExpList[addwhere].equalsIgnoreCase("Place Block:")) {
        lastblockadden = (lastblockadden + clickedblock + ":" + stats + freizeile);
      }
    }
    configer datei = new configer("plugins/MineBuilder/ExpConfig.yml", "plugins/MineBuilder");
    datei.replacecontent(lastblockadden);
    sender.sendMessage("[MineBuilder] Added " + clickedblock + ":" + stats);
    clickedblock = "";
  }
  
  /**
   * Frees the leaving player's slot. A player not yet known is registered first so the lookup
   * finds a slot; then the block and mob counters are reset and the name becomes "free slot",
   * while the slot number stays behind for the next newcomer.
   */
  @EventHandler(priority=EventPriority.HIGH)
  public void onPlayerQuit(PlayerQuitEvent event)
  {
    String quitter = event.getPlayer().getName();
    if (!zocker.contains(quitter)) {
      zockerpruefer(quitter);
    }
    int quitterpos = zocker.indexOf(quitter);
    String quitternummer = zocker.get(quitterpos + 1);
    int quitterzahl = Integer.parseInt(quitternummer);
    // Only columns 0 to 300 are reset; the fishing counters and the click flag in column 301 keep
    // their values for the slot's next owner.
    for (int j = 0; j < 301; j++)
    {
      onblockbreakMoney[quitterzahl][j] = -1;
      MobsMoney[quitterzahl][j] = -1;
      onBlockPlaceMoney[quitterzahl][j] = -1;
      onblockbreakExp[quitterzahl][j] = -1;
      onBlockPlaceExp[quitterzahl][j] = -1;
      MobsExp[quitterzahl][j] = -1;
    }
    zocker.set(quitterpos, "free slot");
  }
  
  /**
   * Registers the player so that a slot exists before any reward handler looks it up.
   */
  @EventHandler(priority=EventPriority.HIGH)
  public void onPlayerJoin(PlayerJoinEvent event)
  {
    String playername = event.getPlayer().getName();
    zockerpruefer(playername);
  }
  
  /**
   * Experience of the action being handled: set by each handler, scaled in place by giveExp and
   * read back by the handler after that call.
   */
  int Exp = 0;
  double xpround = 0.0D;
  
  /**
   * Scales the shared field Exp by up to three factors in order: the level bonus when uselevel is
   * on, memberprozent per cent when permissions are on, and the event bonus while an event runs,
   * rounding after each. Exp 10 with a 20 per cent bonus, memberprozent 150 and event 50 becomes
   * 12, then 18, then 27.
   */
  public void giveExp(int exp, int playerlvl, String playername)
  {
    boolean lvlnull = false;
    if (uselevel)
    {
      String lvl = "lvl" + playerlvl;
      // Walks down from the player's level to the nearest level that has a "lvlN" token; at level
      // 0 or below no bonus applies. Level 7 with only lvl5 listed tries lvl7 and lvl6, then uses
      // lvl5.
      while (!blockbreakExp.contains(lvl)) {
        if ((playerlvl == 0) || (playerlvl < 0))
        {
          lvlnull = true;
          float prozent=1.0F;
          xpround = (Exp * prozent);
          Exp = ((int)Math.round(xpround));
          break;
        }
        playerlvl--;
        lvl = "lvl" + playerlvl;
      }
      if (!lvlnull)
      {
        int lvlplatz = blockbreakExp.indexOf(lvl);
        String lvlep = blockbreakExp.get(lvlplatz + 1);
        float prozent = Float.parseFloat(lvlep) / 100.0F + 1.0F;
        xpround = (Exp * prozent);
        Exp = ((int)Math.round(xpround));
      }
    }
    // memberprozent is a percentage, 100 keeping the value. It is set back to 0 after use, so
    // permissionchecker must set it again before the next call or the experience becomes 0.
    if (permissionuse)
    {
      memberprozent /= 100.0F;
      xpround = (Exp * memberprozent);
      Exp = ((int)Math.round(xpround));
      memberprozent = 0.0F;
    }
    if (eventon)
    {
      double expevent = 1.0D + eventpercent / 100.0D;
      xpround = (Exp * expevent);
      Exp = ((int)Math.round(xpround));
    }
  }
  
  /**
   * Marks every saved-position slot free with -1. SettingsReader runs it on each new array, because
   * a new array is zero-filled and a zero slot counts as taken.
   */
  public void Posfuelleranfang()
  {
    for (int block = 0; block < maxblockssave; block++) {
      for (int pos = 0; pos < 3; pos++) {
        blockposi[block][pos] = -1;
      }
    }
  }
  
  /**
   * Tells blockpossaver which half to clear on its next overflow: false clears the first half,
   * true the second.
   */
  boolean halfslotsempty = false;
  boolean slotsempty;
  boolean blockdrinne;
  
  /**
   * Clears the first slot holding this position and sets blockdrinne, which the break handler has
   * reset just before, so a block whose placement was saved earns nothing when broken and its slot
   * becomes free. Arguments come as x, z, y while slots hold x, y, z.
   */
  public void deletblockpos(int posx, int posz, int posy)
  {
    slotsempty = false;
    for (int block = 0; block < maxblockssave; block++) {
      if ((blockposi[block][0] == posx) && (blockposi[block][1] == posy) && (blockposi[block][2] == posz))
      {
        blockposi[block][0] = -1;
        blockposi[block][1] = -1;
        blockposi[block][2] = -1;
        blockdrinne = true;
        return;
      }
    }
  }
  
  /**
   * Saves a placed block's position, passed as x, z, y, in the first free slot. With maxblockssave
   * 10 the halves are slots 0 to 4 and 5 to 9: the first overflow clears 0 to 4 and uses slot 0,
   * later saves fill 1 to 4, and the next overflow clears 5 to 9 and uses slot 5. Positions in a
   * cleared half are forgotten, so those blocks pay again when broken.
   */
  public void blockpossaver(int posx, int posz, int posy)
  {
    int halbblocksave = maxblockssave / 2;
    for (int block = 0; block < maxblockssave; block++) {
      if ((blockposi[block][0] == -1) && (blockposi[block][1] == -1) && (blockposi[block][2] == -1))
      {
        blockposi[block][0] = posx;
        blockposi[block][1] = posy;
        blockposi[block][2] = posz;
        slotsempty = true;
        return;
      }
    }
    // no free slot: alternately clear the first or the second half of the stored positions
    slotsempty=false;
    if ((!slotsempty) & (!halfslotsempty))
    {
      for (int block = 0; block < halbblocksave; block++) {
        for (int pos = 0; pos < 3; pos++) {
          blockposi[block][pos] = -1;
        }
      }
      for (int block = 0; block < maxblockssave; block++) {
        if ((blockposi[block][0] == -1) && (blockposi[block][1] == -1) && (blockposi[block][2] == -1))
        {
          blockposi[block][0] = posx;
          blockposi[block][1] = posy;
          blockposi[block][2] = posz;
          halfslotsempty = true;
          return;
        }
      }
    }
    else if ((!slotsempty) & (halfslotsempty))
    {
      for (int block = halbblocksave; block < maxblockssave; block++) {
        for (int pos = 0; pos < 3; pos++) {
          blockposi[block][pos] = -1;
        }
      }
      for (int block = 0; block < maxblockssave; block++) {
        if ((blockposi[block][0] == -1) && (blockposi[block][1] == -1) && (blockposi[block][2] == -1))
        {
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
   * zocker alternates name and slot number, so a name's slot is the element after it. Slot numbers
   * come from naechsterslot, which only grows. A leaving player's name is replaced by "free slot", and the
   * next new player takes that slot with its number. A and B joining gives [A, 0, B, 1]; after A
   * leaves and C joins it is [C, 0, B, 1]. A name already present changes nothing.
   */
  public void zockerpruefer(String playername)
  {
    if (zocker.isEmpty())
    {
      zocker.add(playername);
      zocker.add(String.valueOf(naechsterslot));
      int getplayerpos = zocker.indexOf(playername);
      int getplayernum = Integer.parseInt(zocker.get(getplayerpos + 1));
      for (int i=0; i < 301; i++)
      {
        onblockbreakMoney[getplayernum][i] = -1;
        MobsMoney[getplayernum][i] = -1;
        onBlockPlaceMoney[getplayernum][i] = -1;
        onblockbreakExp[getplayernum][i] = -1;
        onBlockPlaceExp[getplayernum][i] = -1;
        MobsExp[getplayernum][i] = -1;
      }
      // naechsterslot grows only when no slot is free. It must stay below maxplayer, or the counter arrays are
      // indexed out of range.
      naechsterslot += 1;
      return;
    }
    // Only the first "free slot" entry is taken per join, and that slot's columns 0 to 300 are
    // reset so the newcomer starts with no running cycle.
    if ((!zocker.contains(playername)) && (zocker.contains("free slot")))
    {
      int freeplace = zocker.indexOf("free slot");
      zocker.set(freeplace, playername);
      int getplayerpos = zocker.indexOf(playername);
      int getplayernum = Integer.parseInt(zocker.get(getplayerpos + 1));
      for (int i=0; i < 301; i++)
      {
        onblockbreakMoney[getplayernum][i] = -1;
        MobsMoney[getplayernum][i] = -1;
        onBlockPlaceMoney[getplayernum][i] = -1;
        onblockbreakExp[getplayernum][i] = -1;
        onBlockPlaceExp[getplayernum][i] = -1;
        MobsExp[getplayernum][i] = -1;
      }
      return;
    }
    if (!zocker.contains(playername))
    {
      zocker.add(playername);
      zocker.add(String.valueOf(naechsterslot));
      int getplayerpos = zocker.indexOf(playername);
      int getplayernum = Integer.parseInt(zocker.get(getplayerpos + 1));
      for (int i=0; i < 301; i++)
      {
        onblockbreakMoney[getplayernum][i] = -1;
        MobsMoney[getplayernum][i] = -1;
        onBlockPlaceMoney[getplayernum][i] = -1;
        onblockbreakExp[getplayernum][i] = -1;
        onBlockPlaceExp[getplayernum][i] = -1;
        MobsExp[getplayernum][i] = -1;
      }
      naechsterslot += 1;
      return;
    }
  }
  
  boolean blockname = false;
  /**
   * Percentage for the next giveExp call, set by permissionchecker or temppermissiondelete, and
   * set back to 0 by giveExp after use.
   */
  float memberprozent;
  boolean playerpermission;
  double startmilliseconds;
  String tempadd;
  String temp;
  String[] tempsplit;
  String tempdelete;
  boolean addonew;
  int newnamedel;
  boolean bereitsda;
  /**
   * Value of the first "percentage" line, read once for players outside the member list during an
   * all-players event; bereitsda marks it as loaded and is never cleared here.
   */
  float minexp;
  
  /**
   * Arms the click flag by putting 100 in column 301. The player's next click on a block then
   * records its type.
   */
  public void setzeclicker(String playername)
  {
    zockerpruefer(playername);
    int clickerpos = zocker.indexOf(playername);
    int clickernummer = Integer.parseInt(zocker.get(clickerpos + 1));
    onblockbreakExp[clickernummer][301] = 100;
  }
  
  /**
   * Runs for every interaction but acts only for a player whose click flag is armed.
   */
  @EventHandler(priority=EventPriority.NORMAL)
  public void onPlayerInteract(PlayerInteractEvent event)
  {
    String playername = event.getPlayer().getName();
    zockerpruefer(playername);
    int gradeclicker = zocker.indexOf(playername);
    int clickernummer = Integer.parseInt(zocker.get(gradeclicker + 1));
    // The type goes into the shared field clickedblock, which addlastblockbreak and
    // addlastblockplace read. The flag is reset to -1 so that only one click is taken; a click
    // into the air, on no block, leaves it set.
    if ((onblockbreakExp[clickernummer][301] == 100) && (event.getClickedBlock() != null))
    {
      String block = event.getClickedBlock().getType().toString();
      event.getPlayer().sendMessage(block);
      clickedblock = block;
      onblockbreakExp[clickernummer][301] = -1;
      return;
    }
  }
  
  /**
   * Reloads TempTime.yml into temp and tempsplit after calling membertemp on the file; the add and
   * delete methods build their new text from tempsplit, so it must be fresh before them.
   */
  public void tempread()
  {
    temp = "";
    configer datei = new configer("plugins/MineBuilder/Permissions/TempTime.yml", "plugins/MineBuilder/Permissions");
    datei.membertemp();
    temp = datei.fileGetContent();
    tempsplit = temp.split("\n");
  }
  
  /**
   * Grants a time-limited member level: records "name:time" in TempTime.yml, then puts
   * "name:hours" under the level in Permission.yml through permaddtemp. wielang is the number of
   * hours that permissionchecker compares with the hours elapsed since zeitgesetzt.
   */
  public void addtemporarypermission(String playername, String lvl, String wielang, double zeitgesetzt, CommandSender sender)
  {
    configer datei = new configer("plugins/MineBuilder/Permissions/TempTime.yml", "plugins/MineBuilder/Permissions");
    tempadd = "";
    // Both checks search the whole file text, so a name contained in a longer listed name, such as
    // "Red" in "RedFox", is refused as well.
    if ((!temp.contains(playername)) && (!members.contains(playername)))
    {
      for (int add = 0; add < tempsplit.length; add++) {
        tempadd = (tempadd + tempsplit[add] + freizeile);
      }
      tempadd = (tempadd + playername + ":" + zeitgesetzt + freizeile);
      datei.replacedata(tempadd);
      permaddtemp(playername, lvl, wielang, sender);
    }
    else
    {
      sender.sendMessage("[MineBuilder] " + playername + " already have temp or normal permissions");
    }
  }
  
  /**
   * Works as permissionplayeradd but writes "player:hours" and does no duplicate check of its own;
   * addtemporarypermission does that before calling it.
   */
  public void permaddtemp(String player, String nummer, String wielang, CommandSender sender)
  {
    permissionmemberlvl = "";
    memberlvlexist=0;
    for (int addwhere = 0; addwhere < membersplit.length; addwhere++)
    {
      permissionmemberlvl = (permissionmemberlvl + membersplit[addwhere] + freizeile);
      if (membersplit[addwhere].contains("level"))
      {
        String[] memberlvlsplit = membersplit[addwhere].split(":");
        memberlvlexist = Integer.parseInt(memberlvlsplit[1]);
        if (memberlvlsplit[1].equalsIgnoreCase(nummer))
        {
          addwhere++;
          permissionmemberlvl = (permissionmemberlvl + membersplit[addwhere] + freizeile);
          permissionmemberlvl = (permissionmemberlvl + player + ":" + wielang + freizeile);
        }
      }
    }
    int nummerinput = Integer.parseInt(nummer);
    configer datei = new configer("plugins/MineBuilder/Permissions/Permission.yml", "plugins/MineBuilder/Permissions");
    datei.replacecontent(permissionmemberlvl);
    permissiontrenner();
    if (memberlvlexist >= nummerinput) {
      sender.sendMessage("[MineBuilder] " + player + " was added to member lvl " + nummer);
    } else {
      sender.sendMessage("[MineBuilder] Can´t add " + player + " to member lvl " + nummerinput + " the max member lvl is " + memberlvlexist);
    }
  }
  
  /**
   * Removes the TempTime.yml line whose key equals playername, case included, and re-reads the
   * file. A matched line that is not the last is skipped by stepping to the next line, which is
   * appended in its place; a matched last line is emptied.
   */
  public void tempevent(String playername, int i)
  {
    tempdelete = "";
    playerdrinne = false;
    for (int delete = 0; delete < tempsplit.length; delete++)
    {
      if (tempsplit[delete].contains(playername))
      {
        String[] deletesplit = tempsplit[delete].split(":");
        if (deletesplit[0].equals(playername))
        {
          playerdrinne = true;
          if (tempsplit.length > delete + 1) {
            delete++;
          } else {
            tempsplit[delete] = "";
          }
        }
      }
      tempdelete = (tempdelete + tempsplit[delete] + freizeile);
    }
    configer datei = new configer("plugins/MineBuilder/Permissions/TempTime.yml", "plugins/MineBuilder/Permissions");
    datei.replacecontent(tempdelete);
    tempread();
  }
  
  /**
   * Same removal as tempevent, followed by a message when the player is online.
   */
  public void temppermdelete(String playername, Player sender)
  {
    tempdelete = "";
    playerdrinne = false;
    for (int delete = 0; delete < tempsplit.length; delete++)
    {
      if (tempsplit[delete].contains(playername))
      {
        String[] deletesplit = tempsplit[delete].split(":");
        if (deletesplit[0].equals(playername))
        {
          playerdrinne = true;
          if (tempsplit.length > delete + 1) {
            delete++;
          } else {
            tempsplit[delete] = "";
          }
        }
      }
      tempdelete = (tempdelete + tempsplit[delete] + freizeile);
    }
    configer datei = new configer("plugins/MineBuilder/Permissions/TempTime.yml", "plugins/MineBuilder/Permissions");
    datei.replacecontent(tempdelete);
    tempread();
    // addonew switches the reply to the promotion message and is then cleared. A player who is
    // offline (sender null) gets no reply.
    if (addonew)
    {
      if (sender != null) {
        sender.sendMessage("[MineBuilder] You are now a full member! :)");
      }
      playerdrinne = false;
      addonew = false;
    }
    if ((playerdrinne) && (sender != null)) {
      sender.sendMessage("[MineBuilder] Your time as a special member is out :( !");
    }
  }
  
  /**
   * Removes a temporary member's "name:hours" line from Permission.yml and returns that text, or
   * null when permissions are off or the name is absent from the file text. The hours come from
   * the first line containing the name; a permanent member's line has no ':' part, so wielang
   * stays 0 and "name:0" matches none of the plain name lines.
   */
  public String temppermissionchanger(String playername)
  {
    wielang=0;
    if (permissionuse)
    {
      if (members.contains(playername))
      {
        for (int u=0; u < membersplit.length; u++) {
          if (membersplit[u].contains(playername))
          {
            String[] name = membersplit[u].split(":");
            if ((name[0].equalsIgnoreCase(playername)) && (name.length == 2)) {
              wielang = Integer.parseInt(name[1]);
            }
            break;
          }
        }
        String newname = playername + ":" + wielang;
        temppermissionplayerdelete(newname, Bukkit.getPlayer(playername));
        return newname;
      }
      return null;
    }
    return null;
  }
  
  /**
   * Ends a temporary membership: reads the player's percentage, removes his "name:hours" line and
   * sets addonew before calling permissionchecker. With the name gone from the text,
   * permissionchecker leaves wielang at 0, so a TempTime entry still listing him counts as expired
   * and temppermdelete removes it with the full-member message.
   */
  public void temppermissiondelete(String playername)
  {
    wielang=0;
    if (permissionuse) {
      if (members.contains(playername))
      {
        for (int u=0; u < membersplit.length; u++)
        {
          if (membersplit[u].contains("percentage"))
          {
            String[] prozentsplit = membersplit[u].split(":");
            memberprozent = Float.parseFloat(prozentsplit[1]);
          }
          if (membersplit[u].contains(playername))
          {
            String[] name = membersplit[u].split(":");
            if ((name[0].equalsIgnoreCase(playername)) && (name.length == 2)) {
              wielang = Integer.parseInt(name[1]);
            }
            break;
          }
        }
        addonew = true;
        String newname = playername + ":" + wielang;
        temppermissionplayerdelete(newname, Bukkit.getPlayer(playername));
        permissionchecker(playername);
      }
      else
      {
        return;
      }
    }
  }
  
  /**
   * Reports whether TempTime.yml mentions the name and, if so, stores in newnamedel the hours from
   * his first matching line in Permission.yml; no file is changed.
   */
  public boolean tempmchange(String playername)
  {
    if (temp.contains(playername))
    {
      for (int u=0; u < membersplit.length; u++) {
        if (membersplit[u].contains(playername))
        {
          String[] name = membersplit[u].split(":");
          if ((name[0].equalsIgnoreCase(playername)) && (name.length == 2)) {
            newnamedel = Integer.parseInt(name[1]);
          }
          break;
        }
      }
      return true;
    }
    return false;
  }
  
  /**
   * Like tempmchange, but then removes the member from both files; returns false and changes
   * nothing when TempTime.yml does not mention the name.
   */
  public boolean tempmdelete(String playername)
  {
    if (temp.contains(playername))
    {
      for (int u=0; u < membersplit.length; u++) {
        if (membersplit[u].contains(playername))
        {
          String[] name = membersplit[u].split(":");
          if ((name[0].equalsIgnoreCase(playername)) && (name.length == 2)) {
            newnamedel = Integer.parseInt(name[1]);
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
   * Sets memberprozent for the player's next reward and ends an expired temporary membership.
   * During an all-players event a player absent from the member text gets minexp and nothing else
   * happens. With permissions on, a listed player gets his level's percentage and an online VIP
   * gets vippercentage instead; otherwise memberprozent keeps the 0 that giveExp left.
   */
  public void permissionchecker(String playername)
  {
    wielang=0;
    long milliseconds = System.currentTimeMillis();
    if (alleplayer & (!members.contains(playername)))
    {
      if (!bereitsda)
      {
        for (int u = 0; u < membersplit.length; u++) {
          if (membersplit[u].contains("percentage"))
          {
            String[] prozentsplit = membersplit[u].split(":");
            minexp = Float.parseFloat(prozentsplit[1]);
            bereitsda = true;
            break;
          }
        }
      }
      memberprozent = minexp;
      return;
    }
    if (permissionuse)
    {
      if (members.contains(playername))
      {
        // Percentage lines stand above the names of their level, so the last one read before the
        // first line containing the name belongs to his level: with "percentage:120", "Red",
        // "percentage:150", "Blue", Blue gets 150.
        for (int u = 0; u < membersplit.length; u++)
        {
          if (membersplit[u].contains("percentage"))
          {
            String[] prozentsplit = membersplit[u].split(":");
            memberprozent = Float.parseFloat(prozentsplit[1]);
          }
          if (membersplit[u].contains(playername))
          {
            String[] name = membersplit[u].split(":");
            if ((name[0].equalsIgnoreCase(playername)) && (name.length == 2)) {
              wielang = Integer.parseInt(name[1]);
            }
            break;
          }
        }
      }
      if (temp.contains(playername))
      {
        for (int name = 0; name < tempsplit.length; name++) {
          // The loop has no break, so the last TempTime line containing the name supplies the
          // start time.
          if (tempsplit[name].contains(playername))
          {
            String[] wanngeadded = tempsplit[name].split(":");
            startmilliseconds = Double.parseDouble(wanngeadded[1]);
          }
        }
        double dif = milliseconds - startmilliseconds;
        dif /= 1000.0D;
        dif /= 60.0D;
        dif /= 60.0D;
        // Elapsed hours are cut to whole hours, so 30.5 hours since the start gives 30. With
        // wielang 5, 30 >= 5 and the member is removed from both files.
        int h = (int)dif;
        if (h >= wielang)
        {
          String newname = playername + ":" + wielang;
          temppermissionplayerdelete(newname, Bukkit.getPlayer(playername));
          temppermdelete(playername, Bukkit.getPlayer(playername));
        }
      }
      // Bukkit.getPlayer returns null for an offline name, hence the first test; the VIP value
      // replaces any member percentage.
      if ((Bukkit.getPlayer(playername) != null) && (Bukkit.getPlayer(playername).hasPermission("minebuilder.vip"))) {
        memberprozent = vippercentage;
      }
    }
  }
  
  /**
   * Ends the event once the whole hours since the "eventforpermissionmembers" start time reach
   * eventlang.
   */
  public void eventchecker()
  {
    long milliseconds = System.currentTimeMillis();
    if (temp.contains("eventforpermissionmembers"))
    {
      for (int name = 0; name < tempsplit.length; name++) {
        if (tempsplit[name].contains("eventforpermissionmembers"))
        {
          String[] wanngeadded = tempsplit[name].split(":");
          startmilliseconds = Double.parseDouble(wanngeadded[1]);
        }
      }
      double dif = milliseconds - startmilliseconds;
      dif /= 1000.0D;
      dif /= 60.0D;
      dif /= 60.0D;
      int h = (int)dif;
      if (h >= eventlang)
      {
        eventlang = 0;
        eventon = false;
        alleplayer = false;
        // Bukkit.broadcastMessage runs while the argument is evaluated, so the message goes out
        // before tempevent removes the start line, and its returned recipient count becomes the
        // int argument.
        tempevent("eventforpermissionmembers", Bukkit.broadcastMessage(ChatColor.RED + "[MineBuilder] The exp event ended now!"));
        eventend();
        eventlang = 0;
        eventon = false;
        alleplayer = false;
      }
    }
  }
  
  /**
   * Ends the event at once by the same steps eventchecker takes when the time is up.
   */
  public void eventforceende()
  {
    eventlang = 0;
    eventon = false;
    alleplayer = false;
    tempevent("eventforpermissionmembers", Bukkit.broadcastMessage(ChatColor.RED + "[MineBuilder] The exp event ended now!"));
    eventend();
    eventlang = 0;
    eventon = false;
    alleplayer = false;
  }
  
  /**
   * Reports whether permission use is on, as last read from Permission.yml.
   */
  public boolean check()
  {
    if (!permissionuse) {
      return false;
    }
    return true;
  }
  
  boolean serverbroadcast = false;
  boolean playerbroadcast = false;
  String[] serverBroadcastLevel;
  String[] Playerbroadcastlevel;
  String[] Servermessage;
  String[] Playermessage;
  
  /**
   * Fetches Vault's Economy registration from the services manager and stores its provider in
   * economy. The result is true whenever economy is set, which includes a provider kept from an
   * earlier call when no registration is found now.
   */
  private boolean setupEconomy()
  {
    RegisteredServiceProvider<Economy> economyProvider = Bukkit.getServer().getServicesManager().getRegistration(Economy.class);
    if (economyProvider != null) {
      economy = economyProvider.getProvider();
    }
    if (economy != null) {
      return true;
    }
    return false;
  }
  
  /**
   * The first "level:" line holds the server-wide thresholds and the second the player ones; the
   * first and second "Message;" lines pair up the same way. "level:5:10:20" gives thresholds 5, 10
   * and 20. A message line is split on ';' and its second part on '-' or ',' (the old layout).
   */
  public void BroadcastTrenner()
  {
    int playerobroadcast = 0;
    int messages = 0;
    configer datei = new configer("plugins/MineBuilder/PlayerLevelUpMessage.yml", "plugins/MineBuilder");
    String Broadcast = datei.fileGetContent();
    String[] Broadcastsplit = Broadcast.split("\n");
    serverbroadcast = false;
    playerbroadcast = false;
    for (int bord = 0; bord < Broadcastsplit.length; bord++)
    {
      if (Broadcastsplit[bord].equalsIgnoreCase("Server Message:true")) {
        serverbroadcast = true;
      }
      if (Broadcastsplit[bord].equalsIgnoreCase("Player Message:true")) {
        playerbroadcast = true;
      }
      // Testing the second slot first keeps one line from filling both slots: the first match
      // switches the counter to 1 only after the second-slot test has passed over that line. The
      // two "Message;" checks are ordered the same way.
      if ((Broadcastsplit[bord].contains("level:")) && (playerobroadcast == 1))
      {
        Playerbroadcastlevel = Broadcastsplit[bord].split(":");
        // bord++ moves past the level line, so the line after it is not tested against "Server
        // Message:true" or "Player Message:true" in this pass.
        bord++;
      }
      if ((Broadcastsplit[bord].contains("level:")) && (playerobroadcast == 0))
      {
        serverBroadcastLevel = Broadcastsplit[bord].split(":");
        bord++;
        playerobroadcast = 1;
      }
      if ((Broadcastsplit[bord].contains("Message;")) && (messages == 1))
      {
        String[] Messagesplit = Broadcastsplit[bord].split(";");
        Playermessage = Messagesplit[1].split("[,-]");
      }
      if ((Broadcastsplit[bord].contains("Message;")) && (messages == 0))
      {
        String[] Messagesplit = Broadcastsplit[bord].split(";");
        Servermessage = Messagesplit[1].split("[,-]");
        messages = 1;
      }
    }
    playerobroadcast = 0;
    messages = 0;
  }
  
  boolean sendservermessage = false;
  boolean sendplayermessage = false;
  int wielang;
  double Money;
  
  /**
   * Sends the level-up messages when an action lifts the player from level davor to danach: each
   * list takes the first threshold above davor and sends once if danach reaches it. With
   * thresholds 5, 10 and 20, 4 to 6 sends, 6 to 8 sends nothing, and 4 to 12 sends once although 5
   * and 10 are both passed.
   */
  public void Broadcastlvl(int davor, int danach, String playername)
  {
    String servernachricht = "";
    String playernachricht = "";
    if (serverbroadcast) {
      for (int b = 1; b < serverBroadcastLevel.length; b++) {
        if (davor < Integer.parseInt(serverBroadcastLevel[b]))
        {
          if (danach >= Integer.parseInt(serverBroadcastLevel[b]))
          {
            sendservermessage = true;
            // The message is rebuilt from its pieces: one containing "playername" becomes the name
            // and one containing "playerlevel" becomes danach. "Well done ,playername, now level
            // ,playerlevel" with name Red and level 12 gives "Well done Red now level 12".
            for (int wo = 0; wo < Servermessage.length; wo++) {
              if (Servermessage[wo].contains("playername"))
              {
                servernachricht += playername;
                wo++;
                if (wo >= Servermessage.length) {
                  break;
                }
              }
              if (Servermessage[wo].contains("playerlevel"))
              {
                servernachricht = servernachricht + String.valueOf(danach);
                wo++;
                if (wo >= Servermessage.length) {
                  break;
                }
              }
              servernachricht += Servermessage[wo];
            }
          }
          break;
        }
      }
    }
    if (playerbroadcast) {
      for (int b = 1; b < Playerbroadcastlevel.length; b++) {
        if (davor < Integer.parseInt(Playerbroadcastlevel[b]))
        {
          if (danach >= Integer.parseInt(Playerbroadcastlevel[b]))
          {
            sendplayermessage = true;
            for (int wo = 0; wo < Playermessage.length; wo++) {
              if (Playermessage[wo].contains("playername"))
              {
                playernachricht += playername;
                wo++;
                if (wo >= Playermessage.length) {
                  break;
                }
              }
              if (Playermessage[wo].contains("playerlevel"))
              {
                playernachricht = playernachricht + String.valueOf(danach);
                wo++;
                if (wo >= Playermessage.length) {
                  break;
                }
              }
              playernachricht += Playermessage[wo];
            }
          }
          break;
        }
      }
    }
    // The send flags are fields and are cleared after sending, so each call starts with none set.
    if (sendservermessage)
    {
      Bukkit.broadcastMessage(servernachricht);
      sendservermessage = false;
    }
    if (sendplayermessage)
    {
      Player p = Bukkit.getPlayer(playername);
      p.sendMessage(ChatColor.GREEN + playernachricht);
      sendplayermessage = false;
    }
  }
  
  boolean moneyplayer = false;
  boolean moneyaround = false;
  boolean[] moneyplayerwann = new boolean[4];
  boolean[] moneyaroundwann = new boolean[4];
  int moneyrange;
  String[] MoneyPlayermessage;
  String[] MoneyAroundmessage;
  
  /**
   * Reads PlayerEarnedMoneyMessage.yml. The block under "Send Player Message:" is the message to the
   * player who earned, the block under "Send Message around the Player:" the message to the players
   * within "Range:" blocks of him. Each block has four switches, for block break, block place,
   * fishing and a slain mob (wann 0 to 3), and a "Message;" line whose pieces are split on '-'.
   * Lines starting with "//" are comments, and keys may be padded with spaces before the colon.
   * Every read starts from off.
   */
  public void BroadCastMoneyTrenner()
  {
    moneyplayer = false;
    moneyaround = false;
    moneyplayerwann = new boolean[4];
    moneyaroundwann = new boolean[4];
    // wann points at the switch array of the block last opened by a "Send ... Message" key, so the
    // four switch lines under each key fill that key's array; before either key they fill the
    // player array.
    boolean[] wann = moneyplayerwann;
    configer datei = new configer("plugins/MineBuilder/PlayerEarnedMoneyMessage.yml", "plugins/MineBuilder");
    String[] Moneysplit = datei.fileGetContent().split("\n");
    for (int zeile = 0; zeile < Moneysplit.length; zeile++)
    {
      if (Moneysplit[zeile].startsWith("//")) {
        continue;
      }
      if (Moneysplit[zeile].contains("Message;"))
      {
        String[] Messagesplit = Moneysplit[zeile].split(";");
        // An identity test on the array tells which block the "Message;" line belongs to.
        if (wann == moneyplayerwann) {
          MoneyPlayermessage = Messagesplit[1].split("-");
        } else {
          MoneyAroundmessage = Messagesplit[1].split("-");
        }
        continue;
      }
      String[] trenner2 = Moneysplit[zeile].split(":");
      if (trenner2.length < 2) {
        continue;
      }
      // Key and value are trimmed, so "Range : 10" sets moneyrange to 10; only the second piece
      // counts as the value.
      String key = trenner2[0].trim();
      boolean an = trenner2[1].trim().equalsIgnoreCase("true");
      if (key.equalsIgnoreCase("Send Player Message"))
      {
        moneyplayer = an;
        wann = moneyplayerwann;
      }
      if (key.equalsIgnoreCase("Send Message around the Player"))
      {
        moneyaround = an;
        wann = moneyaroundwann;
      }
      if (key.equalsIgnoreCase("Send message when block break")) {
        wann[0] = an;
      }
      if (key.equalsIgnoreCase("Send message when block place")) {
        wann[1] = an;
      }
      if (key.equalsIgnoreCase("Send message when fishing")) {
        wann[2] = an;
      }
      if (key.equalsIgnoreCase("Send message by slain a mob")) {
        wann[3] = an;
      }
      if (key.equalsIgnoreCase("Range")) {
        moneyrange = Integer.parseInt(trenner2[1].trim());
      }
    }
  }
  
  /**
   * Sends the money message of an action (wann: 0 block break, 1 block place, 2 fishing, 3 slain
   * mob) to the player who earned and to the other online players within moneyrange blocks of him,
   * as the switches say. As in Broadcastlvl, a piece containing "playername" or "earnedmoney" is
   * replaced whole.
   */
  public void MoneyNachricht(String playername, double geld, int wann)
  {
    Player earner = Bukkit.getPlayer(playername);
    String[][] Nachrichten = { MoneyPlayermessage, MoneyAroundmessage };
    // wann must be 0 to 3, the index into both switch arrays.
    boolean[] senden = { moneyplayer && moneyplayerwann[wann], moneyaround && moneyaroundwann[wann] };
    for (int an = 0; an < senden.length; an++)
    {
      if (!senden[an]) {
        continue;
      }
      String nachricht = "";
      for (int wo = 0; wo < Nachrichten[an].length; wo++) {
        if (Nachrichten[an][wo].contains("playername")) {
          nachricht += playername;
        } else if (Nachrichten[an][wo].contains("earnedmoney")) {
          nachricht += geld;
        } else {
          nachricht += Nachrichten[an][wo];
        }
      }
      for (Player p : Bukkit.getOnlinePlayers())
      {
        // an 0 reaches only the earner, an 1 only the others within range.
        boolean empfaenger = an == 0 ? p == earner : 
          (p != earner) && (p.getLocation().distanceSquared(earner.getLocation()) <= moneyrange * moneyrange);
        if (empfaenger) {
          p.sendMessage(ChatColor.GREEN + nachricht);
        }
      }
    }
  }
  
  /**
   * Pays experience and money for breaking a listed block type after a series of exits: near the
   * world spawn, denied by WorldGuard, a saved placed-block position, or the player at or above
   * MAXlvl.
   */
  @EventHandler(priority=EventPriority.NORMAL)
  public void onPlayerBlockBreak(BlockBreakEvent event)
  {
    // Squared distance to the spawn is compared with the spawn radius raised to 2.2. With radius
    // 16 the bound is about 445.7, so nothing is earned within about 21.1 blocks of spawn; radius
    // 0 excludes nothing.
    if (event.getPlayer().getLocation().distanceSquared(event.getPlayer().getWorld().getSpawnLocation()) < Math.pow(Bukkit.getServer().getSpawnRadius(), 2.2D)) {
      return;
    }
    String playername = event.getPlayer().getName();
    // The slot must exist before the lookups below, permissionchecker sets memberprozent for
    // giveExp, and eventchecker may end an expired event before its bonus is applied.
    zockerpruefer(playername);
    permissionchecker(playername);
    eventchecker();
    Miner miner = new Miner();
    Player player = Bukkit.getPlayer(playername);
    Plugin wg = Bukkit.getPluginManager().getPlugin("WorldGuard");
    // Miner.getWorldGuard is used only when a plugin named WorldGuard is loaded and enabled; a
    // canBuild denial at the block ends the handler before any reward.
    if ((wg != null) && (wg.isEnabled()) && 
      (!miner.getWorldGuard().canBuild(player, event.getBlock().getLocation()))) {
      return;
    }
    String block = event.getBlock().getType().toString();
    // For listed types only, blockdrinne is cleared and deletblockpos sets it when the position
    // was saved on placement; that break then earns nothing. The coordinates are cast to int and
    // passed as x, z, y.
    if (blockbreakExp.contains(block))
    {
      blockdrinne = false;
      int xachse = (int)event.getBlock().getLocation().getX();
      int yachse = (int)event.getBlock().getLocation().getY();
      int zachse = (int)event.getBlock().getLocation().getZ();
      deletblockpos(xachse, zachse, yachse);
      if (blockdrinne) {
        return;
      }
    }
    int playerlvl = event.getPlayer().getLevel();
    // A "MAXlvl:n" entry stops rewards from level n on, and n 0 means no cap; with n 30 a level-30
    // player gets nothing.
    if (blockbreakExp.contains("MAXlvl"))
    {
      int maxlvlpos = blockbreakExp.indexOf("MAXlvl");
      int maxlvl = Integer.parseInt(blockbreakExp.get(maxlvlpos + 1));
      if ((maxlvl != 0) && (playerlvl >= maxlvl)) {
        return;
      }
    }
    // Lastplayer and Lastplay hold this player's zocker index and slot only until the next event
    // overwrites them.
    Lastplayer = zocker.indexOf(playername);
    Lastplay = Integer.parseInt(zocker.get(Lastplayer + 1));
    Exp = 0;
    if ((ExpAll) && (Mineron) && (blockbreakExp.contains(block)))
    {
      // The amount and count are the two elements after the block token, so "STONE:5:3" gives 5
      // every third break.
      int abgebaut = blockbreakExp.indexOf(block);
      String ep = blockbreakExp.get(abgebaut + 1);
      String wieoft = blockbreakExp.get(abgebaut + 2);
      int wdh;
      // A token containing "random" names a range: the first element equal to it in blockbreakExp
      // is followed by the bounds, so that range line must stand above every entry using the name.
      // Bounds 2 and 8 give nextInt(7) + 2, a whole number from 2 to 8.
      if ((ep.contains("random")) || (ep.contains("RANDOM")))
      {
        int hier = blockbreakExp.indexOf(ep);
        String von = blockbreakExp.get(hier + 1);
        String bis = blockbreakExp.get(hier + 2);
        Random ran = new Random();
        int v = Integer.parseInt(von);
        int b = Integer.parseInt(bis);
        Exp = ran.nextInt(b + 1 - v) + v;
      }
      else
      {
        Exp = Integer.parseInt(ep);
      }
      // giveExp replaces Exp with the scaled value, which both payouts below use.
      giveExp(Exp, playerlvl, playername);
      
      wdh = Integer.parseInt(wieoft);
      // A count of 1 pays here on every break; the counter below then stays at -1 and adds
      // nothing.
      if (wdh == 1) {
        event.getPlayer().giveExp(Exp);
      }
      // The column is the block token's index minus that of the "Break Block" token: with "Break
      // Block", "STONE", "5", "3" at indexes 2 to 5, STONE uses column 1. It must stay below 301,
      // where the click flag lives.
      int blockstart = blockbreakExp.indexOf("Break Block");
      if (onblockbreakExp[Lastplay][(abgebaut - blockstart)] == -1) {
        onblockbreakExp[Lastplay][(abgebaut - blockstart)] = (wdh - 2);
      } else if (onblockbreakExp[Lastplay][(abgebaut - blockstart)] > 0) {
        onblockbreakExp[Lastplay][(abgebaut - blockstart)] -= 1;
      } else {
        event.getPlayer().giveExp(Exp);
        onblockbreakExp[Lastplay][(abgebaut - blockstart)] = (wdh - 1);
      }
    }
    // Money needs Vault loaded and enabled and a provider from setupEconomy, checked again on
    // every break.
    if ((MoneyAll) && (MinerMoney))
    {
      Plugin vault = Bukkit.getPluginManager().getPlugin("Vault");
      if ((vault != null) && (vault.isEnabled()) && 
        (setupEconomy()) && 
        (blockbreakMoney.contains(block)))
      {
        int abgebaut = blockbreakMoney.indexOf(block);
        String geld = blockbreakMoney.get(abgebaut + 1);
        String wieoft = blockbreakMoney.get(abgebaut + 2);
        int wdh;
        if ((geld.contains("random")) || (geld.contains("RANDOM")))
        {
          int hier = blockbreakMoney.indexOf(geld);
          String von = blockbreakMoney.get(hier + 1);
          String bis = blockbreakMoney.get(hier + 2);
          Random ran = new Random();
          int v = Integer.parseInt(von);
          int b = Integer.parseInt(bis);
          Money = (ran.nextInt(b + 1 - v) + v);
        }
        else
        {
          Money = Double.parseDouble(geld);
        }
        wdh = Integer.parseInt(wieoft);
        // Deposits happen only for players with an account, and each one sends the money message
        // for a block break, type 0.
        if ((wdh == 1) && 
          (economy.hasAccount(playername))) {
          economy.depositPlayer(playername, Money);
          MoneyNachricht(playername, Money, 0);
        }
        // Money counts in its own cells; a cycle starts at wdh-2, as the exp counter's does.
        int blockstart = blockbreakMoney.indexOf("Break Block");
        if (onblockbreakMoney[Lastplay][(abgebaut - blockstart)] == -1) {
          onblockbreakMoney[Lastplay][(abgebaut - blockstart)] = (wdh - 2);
        } else if (onblockbreakMoney[Lastplay][(abgebaut - blockstart)] > 0) {
          onblockbreakMoney[Lastplay][(abgebaut - blockstart)] -= 1;
        } else {
          if (economy.hasAccount(playername)) {
            economy.depositPlayer(playername, Money);
            MoneyNachricht(playername, Money, 0);
          }
          onblockbreakMoney[Lastplay][(abgebaut - blockstart)] = (wdh - 1);
        }
      }
    }
    // danach is read after the experience was given, so Broadcastlvl sees any level gained from
    // this break.
    int danach = event.getPlayer().getLevel();
    Broadcastlvl(playerlvl, danach, playername);
  }
  
  /**
   * Pays for a caught fish only; every other fishing state passes through untouched.
   */
  @EventHandler(priority=EventPriority.NORMAL)
  public void onPlayerFishing(PlayerFishEvent event)
  {
    if (PlayerFishEvent.State.CAUGHT_FISH == event.getState())
    {
      String playername = event.getPlayer().getName();
      zockerpruefer(playername);
      permissionchecker(playername);
      eventchecker();
      
      int playerlvl = event.getPlayer().getLevel();
      if (blockbreakExp.contains("MAXlvl"))
      {
        int maxlvlpos = blockbreakExp.indexOf("MAXlvl");
        int maxlvl = Integer.parseInt(blockbreakExp.get(maxlvlpos + 1));
        if ((maxlvl != 0) && (playerlvl >= maxlvl)) {
          return;
        }
      }
      Lastplayer = zocker.indexOf(playername);
      Lastplay = Integer.parseInt(zocker.get(Lastplayer + 1));
      Exp = 0;
      if ((ExpAll) && (Fishingon) && (blockplaceExp.contains("Fishing Exp")))
      {
        // The fishing entries live in blockplaceExp: the guard needs a "Fishing Exp" header token,
        // and amount and count follow an element exactly equal to "Fish", as written by a line
        // "Fish:10:2".
        int abgebaut = blockplaceExp.indexOf("Fish");
        String ep = blockplaceExp.get(abgebaut + 1);
        String wieoft = blockplaceExp.get(abgebaut + 2);
        int wdh;
        // The random range is looked up in blockbreakExp, as in the break handler.
        if ((ep.contains("random")) || (ep.contains("RANDOM")))
        {
          int hier = blockbreakExp.indexOf(ep);
          String von = blockbreakExp.get(hier + 1);
          String bis = blockbreakExp.get(hier + 2);
          Random ran = new Random();
          int v = Integer.parseInt(von);
          int b = Integer.parseInt(bis);
          Exp = ran.nextInt(b + 1 - v) + v;
        }
        else
        {
          Exp = Integer.parseInt(ep);
        }
        giveExp(Exp, playerlvl, playername);
        
        wdh = Integer.parseInt(wieoft);
        if (wdh == 1) {
          event.getPlayer().giveExp(Exp);
        }
        // Fishing has a single counter cell per player, shared by all catches.
        if (fishingExp[Lastplay][0] == -1) {
          fishingExp[Lastplay][0] = (wdh - 2);
        } else if (fishingExp[Lastplay][0] > 0) {
          fishingExp[Lastplay][0] -= 1;
        } else {
          event.getPlayer().giveExp(Exp);
          fishingExp[Lastplay][0] = (wdh - 1);
        }
      }
      if ((MoneyAll) && (FishingMoney))
      {
        Plugin vault = Bukkit.getPluginManager().getPlugin("Vault");
        if ((vault != null) && (vault.isEnabled()) && 
          (setupEconomy()) && 
          (blockplaceMoney.contains("Fishing Exp")))
        {
          int abgebaut = blockplaceMoney.indexOf("Fish");
          
          String geld = blockplaceMoney.get(abgebaut + 1);
          String wieoft = blockplaceMoney.get(abgebaut + 2);
          int wdh;
          if ((geld.contains("random")) || (geld.contains("RANDOM")))
          {
            int hier = blockbreakMoney.indexOf(geld);
            String von = blockbreakMoney.get(hier + 1);
            String bis = blockbreakMoney.get(hier + 2);
            Random ran = new Random();
            int v = Integer.parseInt(von);
            int b = Integer.parseInt(bis);
            Money = (ran.nextInt(b + 1 - v) + v);
          }
          else
          {
            Money = Double.parseDouble(geld);
          }
          wdh = Integer.parseInt(wieoft);
          if ((wdh == 1) && 
            (economy.hasAccount(playername))) {
            economy.depositPlayer(playername, Money);
            MoneyNachricht(playername, Money, 2);
          }
          if (fishingMoney[Lastplay][0] == -1) {
            fishingMoney[Lastplay][0] = (wdh - 2);
          } else if (fishingMoney[Lastplay][0] > 0) {
            fishingMoney[Lastplay][0] -= 1;
          } else {
            if (economy.hasAccount(playername)) {
              economy.depositPlayer(playername, Money);
              MoneyNachricht(playername, Money, 2);
            }
            fishingMoney[Lastplay][0] = (wdh - 1);
          }
        }
      }
      int danach = event.getPlayer().getLevel();
      Broadcastlvl(playerlvl, danach, playername);
    }
  }
  
  /**
   * Pays a mob kill through the dropped experience instead of giveExp, and money through Vault.
   */
  @EventHandler(priority=EventPriority.NORMAL)
  public void onPlayerKillMob(EntityDeathEvent event)
  {
    String playername;
    // getKiller returns null for a death without a killing player; calling getName on it throws,
    // and the catch ends the handler.
    try
    {
      playername = event.getEntity().getKiller().getName();
    }
    catch (Exception E)
    {
      return;
    }
    int playerlvl = Bukkit.getPlayer(playername).getLevel();
    zockerpruefer(playername);
    permissionchecker(playername);
    eventchecker();
    if (blockbreakExp.contains("MAXlvl"))
    {
      int maxlvlpos = blockbreakExp.indexOf("MAXlvl");
      int maxlvl = Integer.parseInt(blockbreakExp.get(maxlvlpos + 1));
      if ((maxlvl != 0) && (playerlvl >= maxlvl)) {
        return;
      }
    }
    Lastplayer = zocker.indexOf(playername);
    Lastplay = Integer.parseInt(zocker.get(Lastplayer + 1));
    Exp = 0;
    
    // The entity type name is looked up in mobListExp, and the mob's index there is its counter
    // column.
    String Mobname = event.getEntityType().getName();
    if ((ExpAll) && (Mobepon) && (mobListExp.contains(Mobname)))
    {
      int abgebaut = mobListExp.indexOf(Mobname);
      String ep = mobListExp.get(abgebaut + 1);
      String wieoft = mobListExp.get(abgebaut + 2);
      if ((ep.contains("random")) || (ep.contains("RANDOM")))
      {
        int hier = blockbreakExp.indexOf(ep);
        String von = blockbreakExp.get(hier + 1);
        String bis = blockbreakExp.get(hier + 2);
        Random ran = new Random();
        int v = Integer.parseInt(von);
        int b = Integer.parseInt(bis);
        Exp = ran.nextInt(b + 1 - v) + v;
      }
      else
      {
        Exp = Integer.parseInt(ep);
      }
      giveExp(Exp, playerlvl, playername);
      
      int wdh = Integer.parseInt(wieoft);
      // With count 1 the cell is set to 0 first, so the check below takes the paying branch on
      // every kill and resets it to -1.
      if (wdh == 1)
      {
        event.setDroppedExp(Exp);
        MobsExp[Lastplay][abgebaut] = (wdh - 1);
      }
      // While counting, the drop is set to 0; on the kill that starts a cycle the drop keeps the
      // value the event already had; on the paying kill the scaled Exp drops. The reset to -1
      // gives the same period as the count-1 reset of blocks, so count 3 pays every third kill.
      if (MobsExp[Lastplay][abgebaut] == -1) {
        MobsExp[Lastplay][abgebaut] = (wdh - 2);
      } else if (MobsExp[Lastplay][abgebaut] > 0) {
        MobsExp[Lastplay][abgebaut] -= 1;
        event.setDroppedExp(0);
      } else {
        event.setDroppedExp(Exp);
        MobsExp[Lastplay][abgebaut] = -1;
      }
    }
    if ((MoneyAll) && (MobepMoney))
    {
      Plugin vault = Bukkit.getPluginManager().getPlugin("Vault");
      if ((vault != null) && (vault.isEnabled()) && 
        (setupEconomy()) && 
        (mobListMoney.contains(Mobname)))
      {
        int abgebaut = mobListMoney.indexOf(Mobname);
        String geld = mobListMoney.get(abgebaut + 1);
        String wieoft = mobListMoney.get(abgebaut + 2);
        int wdh;
        if ((geld.contains("random")) || (geld.contains("RANDOM")))
        {
          int hier = blockbreakMoney.indexOf(geld);
          String von = blockbreakMoney.get(hier + 1);
          String bis = blockbreakMoney.get(hier + 2);
          Random ran = new Random();
          int v = Integer.parseInt(von);
          int b = Integer.parseInt(bis);
          Money = (ran.nextInt(b + 1 - v) + v);
        }
        else
        {
          Money = Double.parseDouble(geld);
        }
        wdh = Integer.parseInt(wieoft);
        if ((wdh == 1) && 
          (economy.hasAccount(playername))) {
          economy.depositPlayer(playername, Money);
          MoneyNachricht(playername, Money, 3);
        }
        // Mob money counts in its own MobsMoney cells.
        if (MobsMoney[Lastplay][abgebaut] == -1) {
          MobsMoney[Lastplay][abgebaut] = (wdh - 2);
        } else if (MobsMoney[Lastplay][abgebaut] > 0) {
          MobsMoney[Lastplay][abgebaut] -= 1;
        } else {
          if (economy.hasAccount(playername)) {
            economy.depositPlayer(playername, Money);
            MoneyNachricht(playername, Money, 3);
          }
          MobsMoney[Lastplay][abgebaut] = -1;
        }
      }
    }
    int danach = event.getEntity().getKiller().getLevel();
    Broadcastlvl(playerlvl, danach, playername);
  }
  
  /**
   * Pays for breaking a painting through the "PAINTING" entry of the block-break lists, with the
   * same guards as a block break except the saved-position check.
   */
  @EventHandler(priority=EventPriority.NORMAL)
  public void onPlayerPaintingbreak(PaintingBreakByEntityEvent event)
  {
    // Only a player who breaks a painting is paid; a mob or a projectile is no player.
    if (!(event.getRemover() instanceof Player)) {
      return;
    }
    if (event.getRemover().getLocation().distanceSquared(event.getRemover().getWorld().getSpawnLocation()) < Math.pow(Bukkit.getServer().getSpawnRadius(), 2.2D)) {
      return;
    }
    String playername = ((Player)event.getRemover()).getName();
    Player player = Bukkit.getPlayer(playername);
    zockerpruefer(playername);
    permissionchecker(playername);
    eventchecker();
    Miner miner = new Miner();
    Plugin wg = Bukkit.getPluginManager().getPlugin("WorldGuard");
    if ((wg != null) && (wg.isEnabled()) && 
      (!miner.getWorldGuard().canBuild(player, event.getPainting().getLocation()))) {
      return;
    }
    int playerlvl = ((Player)event.getRemover()).getLevel();
    if (blockbreakExp.contains("MAXlvl"))
    {
      int maxlvlpos = blockbreakExp.indexOf("MAXlvl");
      int maxlvl = Integer.parseInt(blockbreakExp.get(maxlvlpos + 1));
      if ((maxlvl != 0) && (playerlvl >= maxlvl)) {
        return;
      }
    }
    Lastplayer = zocker.indexOf(playername);
    Lastplay = Integer.parseInt(zocker.get(Lastplayer + 1));
    Exp = 0;
    if ((ExpAll) && (Mineron) && (blockbreakExp.contains("PAINTING")))
    {
      int abgebaut = blockbreakExp.indexOf("PAINTING");
      String ep = blockbreakExp.get(abgebaut + 1);
      String wieoft = blockbreakExp.get(abgebaut + 2);
      int wdh;
      if ((ep.contains("random")) || (ep.contains("RANDOM")))
      {
        int hier = blockbreakExp.indexOf(ep);
        String von = blockbreakExp.get(hier + 1);
        String bis = blockbreakExp.get(hier + 2);
        Random ran = new Random();
        int v = Integer.parseInt(von);
        int b = Integer.parseInt(bis);
        Exp = ran.nextInt(b + 1 - v) + v;
      }
      else
      {
        Exp = Integer.parseInt(ep);
      }
      giveExp(Exp, playerlvl, playername);
      
      wdh = Integer.parseInt(wieoft);
      if (wdh == 1) {
        player.giveExp(Exp);
      }
      // The exp counter uses the block-break column of "PAINTING", counted from the "Break Block"
      // token as block entries are.
      int blockstart = blockbreakExp.indexOf("Break Block");
      if (onblockbreakExp[Lastplay][(abgebaut - blockstart)] == -1) {
        onblockbreakExp[Lastplay][(abgebaut - blockstart)] = (wdh - 2);
      } else if (onblockbreakExp[Lastplay][(abgebaut - blockstart)] > 0) {
        onblockbreakExp[Lastplay][(abgebaut - blockstart)] -= 1;
      } else {
        player.giveExp(Exp);
        onblockbreakExp[Lastplay][(abgebaut - blockstart)] = -1;
      }
    }
    if ((MoneyAll) && (MinerMoney))
    {
      Plugin vault = Bukkit.getPluginManager().getPlugin("Vault");
      if ((vault != null) && (vault.isEnabled()) && 
        (setupEconomy()) && 
        (blockbreakMoney.contains("PAINTING")))
      {
        int abgebaut = blockbreakMoney.indexOf("PAINTING");
        String geld = blockbreakMoney.get(abgebaut + 1);
        String wieoft = blockbreakMoney.get(abgebaut + 2);
        int wdh;
        if ((geld.contains("random")) || (geld.contains("RANDOM")))
        {
          int hier = blockbreakMoney.indexOf(geld);
          String von = blockbreakMoney.get(hier + 1);
          String bis = blockbreakMoney.get(hier + 2);
          Random ran = new Random();
          int v = Integer.parseInt(von);
          int b = Integer.parseInt(bis);
          Money = (ran.nextInt(b + 1 - v) + v);
        }
        else
        {
          Money = Double.parseDouble(geld);
        }
        wdh = Integer.parseInt(wieoft);
        if ((wdh == 1) && 
          (economy.hasAccount(playername))) {
          economy.depositPlayer(playername, Money);
          MoneyNachricht(playername, Money, 0);
        }
        // The painting money counter lives in block break's money cells at the position of
        // "PAINTING" in blockbreakMoney.
        if (onblockbreakMoney[Lastplay][abgebaut] == -1) {
          onblockbreakMoney[Lastplay][abgebaut] = (wdh - 2);
        } else if (onblockbreakMoney[Lastplay][abgebaut] > 0) {
          onblockbreakMoney[Lastplay][abgebaut] -= 1;
        } else {
          if (economy.hasAccount(playername)) {
            economy.depositPlayer(playername, Money);
            MoneyNachricht(playername, Money, 0);
          }
          onblockbreakMoney[Lastplay][abgebaut] = -1;
        }
      }
    }
    int danach = ((Player)event.getRemover()).getLevel();
    Broadcastlvl(playerlvl, danach, playername);
  }
  
  /**
   * Handles hanging a painting: the supporting block may be saved as a placed position, then the
   * "PAINTING" entry of the place lists is paid.
   */
  @EventHandler(priority=EventPriority.NORMAL)
  public void onPlayerPainting(PaintingPlaceEvent event)
  {
    // getBlock is the block the painting hangs on; when its type is in blockbreakExp its position
    // is saved, so breaking that block later earns nothing. This runs before the Builderon, spawn
    // and WorldGuard checks, so it applies even when nothing is paid.
    String blocksave = event.getBlock().getType().toString();
    int xachse;
    int yachse;
    int zachse;
    if (blockbreakExp.contains(blocksave))
    {
      xachse = (int)event.getBlock().getLocation().getX();
      yachse = (int)event.getBlock().getLocation().getY();
      zachse = (int)event.getBlock().getLocation().getZ();
      blockpossaver(xachse, zachse, yachse);
    }
    if (!Builderon) {
      return;
    }
    if (event.getPlayer().getLocation().distanceSquared(event.getPlayer().getWorld().getSpawnLocation()) < Math.pow(Bukkit.getServer().getSpawnRadius(), 2.2D)) {
      return;
    }
    String playername = event.getPlayer().getName();
    Miner miner= new Miner();
    Player player = Bukkit.getPlayer(playername);
    Plugin wg = Bukkit.getPluginManager().getPlugin("WorldGuard");
    if ((wg != null) && (wg.isEnabled()) && 
      (!miner.getWorldGuard().canBuild(player, event.getBlock().getLocation()))) {
      return;
    }
    zockerpruefer(playername);
    permissionchecker(playername);
    eventchecker();
    
    int playerlvl = event.getPlayer().getLevel();
    if (blockbreakExp.contains("MAXlvl"))
    {
      int maxlvlpos = blockbreakExp.indexOf("MAXlvl");
      int maxlvl = Integer.parseInt(blockbreakExp.get(maxlvlpos + 1));
      if ((maxlvl != 0) && (playerlvl >= maxlvl)) {
        return;
      }
    }
    Lastplayer = zocker.indexOf(playername);
    Lastplay = Integer.parseInt(zocker.get(Lastplayer + 1));
    Exp = 0;
    if ((ExpAll) && (Builderon) && (blockplaceExp.contains("PAINTING")))
    {
      int abgebaut = blockplaceExp.indexOf("PAINTING");
      String ep = blockplaceExp.get(abgebaut + 1);
      String wieoft = blockplaceExp.get(abgebaut + 2);
      int wdh;
      if ((ep.contains("random")) || (ep.contains("RANDOM")))
      {
        int hier = blockbreakExp.indexOf(ep);
        String von = blockbreakExp.get(hier + 1);
        String bis = blockbreakExp.get(hier + 2);
        Random ran = new Random();
        int v = Integer.parseInt(von);
        int b = Integer.parseInt(bis);
        Exp = ran.nextInt(b + 1 - v) + v;
      }
      else
      {
        Exp = Integer.parseInt(ep);
      }
      giveExp(Exp, playerlvl, playername);
      
      wdh = Integer.parseInt(wieoft);
      if (wdh == 1) {
        event.getPlayer().giveExp(Exp);
      }
      int blockstart = blockplaceExp.indexOf("Place Block:");
      if (onBlockPlaceExp[Lastplay][(abgebaut - blockstart)] == -1) {
        onBlockPlaceExp[Lastplay][(abgebaut - blockstart)] = (wdh - 2);
      } else if (onBlockPlaceExp[Lastplay][(abgebaut - blockstart)] > 0) {
        onBlockPlaceExp[Lastplay][(abgebaut - blockstart)] -= 1;
      } else {
        event.getPlayer().giveExp(Exp);
        onBlockPlaceExp[Lastplay][(abgebaut - blockstart)] = -1;
      }
    }
    if ((MoneyAll) && (BuilderMoney))
    {
      Plugin vault = Bukkit.getPluginManager().getPlugin("Vault");
      if ((vault != null) && (vault.isEnabled()) && 
        (setupEconomy()) && 
        (blockplaceMoney.contains("PAINTING")))
      {
        int abgebaut = blockplaceMoney.indexOf("PAINTING");
        String geld = blockplaceMoney.get(abgebaut + 1);
        String wieoft = blockplaceMoney.get(abgebaut + 2);
        int wdh;
        if ((geld.contains("random")) || (geld.contains("RANDOM")))
        {
          int hier = blockbreakMoney.indexOf(geld);
          String von = blockbreakMoney.get(hier + 1);
          String bis = blockbreakMoney.get(hier + 2);
          Random ran = new Random();
          int v = Integer.parseInt(von);
          int b = Integer.parseInt(bis);
          Money = (ran.nextInt(b + 1 - v) + v);
        }
        else
        {
          Money = Double.parseDouble(geld);
        }
        int blockstart = blockplaceExp.indexOf("Place Block:");
        wdh = Integer.parseInt(wieoft);
        if ((wdh == 1) && 
          (economy.hasAccount(playername))) {
          economy.depositPlayer(playername, Money);
          MoneyNachricht(playername, Money, 1);
        }
        if (onBlockPlaceMoney[Lastplay][(abgebaut - blockstart)] == -1) {
          onBlockPlaceMoney[Lastplay][(abgebaut - blockstart)] = (wdh - 2);
        } else if (onBlockPlaceMoney[Lastplay][(abgebaut - blockstart)] > 0) {
          onBlockPlaceMoney[Lastplay][(abgebaut - blockstart)] -= 1;
        } else {
          if (economy.hasAccount(playername)) {
            economy.depositPlayer(playername, Money);
            MoneyNachricht(playername, Money, 1);
          }
          onBlockPlaceMoney[Lastplay][(abgebaut - blockstart)] = -1;
        }
      }
    }
    int danach = event.getPlayer().getLevel();
    Broadcastlvl(playerlvl, danach, playername);
  }
  
  /**
   * Saves the position of each placed block whose type can earn a break reward, then pays the
   * place reward for listed types under the same guards as a break.
   */
  @EventHandler(priority=EventPriority.NORMAL)
  public void onPlayerBlockPlace(BlockPlaceEvent event)
  {
    String blocksave = event.getBlock().getType().toString();
    int xachse;
    int yachse;
    int zachse;
    // The position is saved before the Builderon, spawn and WorldGuard checks, so every placement
    // of such a type is remembered even when it earns nothing.
    if (blockbreakExp.contains(blocksave))
    {
      xachse = (int)event.getBlock().getLocation().getX();
      yachse = (int)event.getBlock().getLocation().getY();
      zachse = (int)event.getBlock().getLocation().getZ();
      blockpossaver(xachse, zachse, yachse);
    }
    if (!Builderon) {
      return;
    }
    if (event.getPlayer().getLocation().distanceSquared(event.getPlayer().getWorld().getSpawnLocation()) < Math.pow(Bukkit.getServer().getSpawnRadius(), 2.2D)) {
      return;
    }
    Miner miner = new Miner();
    String playername = event.getPlayer().getName();
    Player player = Bukkit.getPlayer(playername);
    Plugin wg = Bukkit.getPluginManager().getPlugin("WorldGuard");
    if ((wg != null) && (wg.isEnabled()) && 
      (!miner.getWorldGuard().canBuild(player, event.getBlock().getLocation()))) {
      return;
    }
    zockerpruefer(playername);
    permissionchecker(playername);
    eventchecker();
    
    String block = event.getBlock().getType().toString();
    int playerlvl = event.getPlayer().getLevel();
    if (blockbreakExp.contains("MAXlvl"))
    {
      int maxlvlpos = blockbreakExp.indexOf("MAXlvl");
      int maxlvl = Integer.parseInt(blockbreakExp.get(maxlvlpos + 1));
      if ((maxlvl != 0) && (playerlvl >= maxlvl)) {
        return;
      }
    }
    Lastplayer = zocker.indexOf(playername);
    Lastplay = Integer.parseInt(zocker.get(Lastplayer + 1));
    Exp = 0;
    // Place entries are read from blockplaceExp as "TYPE:amount:count", with random ranges taken
    // from blockbreakExp as in the break handler.
    if ((ExpAll) && (Builderon) && (blockplaceExp.contains(block)))
    {
      int abgebaut = blockplaceExp.indexOf(block);
      String ep = blockplaceExp.get(abgebaut + 1);
      String wieoft = blockplaceExp.get(abgebaut + 2);
      int wdh;
      if ((ep.contains("random")) || (ep.contains("RANDOM")))
      {
        int hier = blockbreakExp.indexOf(ep);
        String von = blockbreakExp.get(hier + 1);
        String bis = blockbreakExp.get(hier + 2);
        Random ran = new Random();
        int v = Integer.parseInt(von);
        int b = Integer.parseInt(bis);
        Exp = ran.nextInt(b + 1 - v) + v;
      }
      else
      {
        Exp = Integer.parseInt(ep);
      }
      giveExp(Exp, playerlvl, playername);
      
      wdh = Integer.parseInt(wieoft);
      if (wdh == 1) {
        event.getPlayer().giveExp(Exp);
      }
      int blockstart = blockplaceExp.indexOf("Place Block:");
      if (onBlockPlaceExp[Lastplay][(abgebaut - blockstart)] == -1) {
        onBlockPlaceExp[Lastplay][(abgebaut - blockstart)] = (wdh - 2);
      } else if (onBlockPlaceExp[Lastplay][(abgebaut - blockstart)] > 0) {
        onBlockPlaceExp[Lastplay][(abgebaut - blockstart)] -= 1;
      } else {
        event.getPlayer().giveExp(Exp);
        onBlockPlaceExp[Lastplay][(abgebaut - blockstart)] = (wdh - 1);
      }
    }
    if ((MoneyAll) && (BuilderMoney))
    {
      Plugin vault = Bukkit.getPluginManager().getPlugin("Vault");
      if ((vault != null) && (vault.isEnabled()) && 
        (setupEconomy()) && 
        (blockplaceMoney.contains(block)))
      {
        int abgebaut = blockplaceMoney.indexOf(block);
        String geld = blockplaceMoney.get(abgebaut + 1);
        String wieoft = blockplaceMoney.get(abgebaut + 2);
        int wdh;
        if ((geld.contains("random")) || (geld.contains("RANDOM")))
        {
          int hier = blockbreakMoney.indexOf(geld);
          String von = blockbreakMoney.get(hier + 1);
          String bis = blockbreakMoney.get(hier + 2);
          Random ran = new Random();
          int v = Integer.parseInt(von);
          int b = Integer.parseInt(bis);
          Money = (ran.nextInt(b + 1 - v) + v);
        }
        else
        {
          Money = Double.parseDouble(geld);
        }
        wdh = Integer.parseInt(wieoft);
        if ((wdh == 1) && 
          (economy.hasAccount(playername))) {
          economy.depositPlayer(playername, Money);
          MoneyNachricht(playername, Money, 1);
        }
        // The money counter is indexed by the block's position in blockplaceMoney itself, while
        // the exp counter above subtracts the header index.
        if (onBlockPlaceMoney[Lastplay][abgebaut] == -1) {
          onBlockPlaceMoney[Lastplay][abgebaut] = (wdh - 2);
        } else if (onBlockPlaceMoney[Lastplay][abgebaut] > 0) {
          onBlockPlaceMoney[Lastplay][abgebaut] -= 1;
        } else {
          if (economy.hasAccount(playername)) {
            economy.depositPlayer(playername, Money);
            MoneyNachricht(playername, Money, 1);
          }
          onBlockPlaceMoney[Lastplay][abgebaut] = (wdh - 1);
        }
      }
    }
    int danach = event.getPlayer().getLevel();
    Broadcastlvl(playerlvl, danach, playername);
  }
}
