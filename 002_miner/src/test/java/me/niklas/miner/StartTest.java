/*
 * Checks start-up in two cases. An empty folder gets the seven default files, and edits to them
 * survive a restart. Files in an older layout, lying directly in the folder, are moved into the
 * current one and still take effect.
 */
package me.niklas.miner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTestBase {
    @Test
    void startOnEmptyFolderWritesTheDefaultsAndKeepsEditsOnTheNextStart() throws Exception {
        // output holds everything printed since the start in @BeforeEach, so the enable line is
        // already there.
        assertTrue(output.toString().contains("[MineBuilder] v3.5 enabled"));
        for (String file : new String[] {"Settings.yml", "ExpConfig.yml", "MoneyConfig.yml", "Permissions/Permission.yml",
                "Permissions/TempTime.yml", "PlayerLevelUpMessage.yml", "PlayerEarnedMoneyMessage.yml"}) {
            assertTrue(Files.exists(FOLDER.resolve(file)), file);
        }
        edit("ExpConfig.yml", "OBSIDIAN:10:1", "OBSIDIAN:7:1");
        edit("Settings.yml", "Use BuilderExp:true", "Use BuilderExp:false");
        restart();
        assertTrue(read("Settings.yml").contains("Use BuilderExp:false"));
        // Use BuilderExp:false makes the GRASS place pay nothing, so the 7 is the edited OBSIDIAN
        // rate alone.
        run("join Steve op", "break Steve OBSIDIAN 100 64 100", "place Steve GRASS 100 64 101");
        assertEquals(7, exp("Steve"));
    }

    @Test
    void startOnTheOldLayoutMovesItsFilesToTheNewOne() throws Exception {
        // The running server is stopped first, and the default files it wrote stay beside the old
        // ones written next.
        server.stop();
        String n = System.lineSeparator();
        write("Config.yml", "Version:2.8" + n + "MAXplayer:50" + n + "Levels:" + n + "MAXlvl:300" + n + "Use Level:true" + n + "lvl1:0" + n + n
                + "Break Block:" + n + "STONE:4:1" + n + n + "Place Block:" + n + "DIRT:1:1" + n + n + "Fishing Exp:" + n + "Fish:4:2" + n + n
                + "Mobs:" + n + "Sheep:3:1" + n);
        write("Messages.yml", "Server Message:true" + n + "Player Message:false" + n + n + "Server Message" + n + "level:1:2" + n
                + "Message;playername , reached level , playerlevel , gw :)" + n + n + "Player Message" + n + "level:5" + n + "Message;You reached level , playerlevel" + n);
        write("Permission.yml", "Use permission:true" + n + "A event is running:false" + n + "Vip percentage:100" + n + n + "member's level:1" + n
                + "percentage:150" + n + "Steve" + n);
        write("TempTime.yml", "Temporary Player time:" + n);
        // This calls start, not restart, because the server is already stopped.
        start();
        for (String old : new String[] {"Config.yml", "Messages.yml", "Permission.yml", "TempTime.yml"}) {
            assertFalse(Files.exists(FOLDER.resolve(old)), old);
        }
        assertTrue(read("Permissions/Permission.yml").contains("Steve"));
        assertTrue(read("Permissions/TempTime.yml").contains("Temporary Player time:"));
        String out = run("join Steve op", "break Steve STONE 100 64 100", "break Steve STONE 100 64 100");
        // The default STONE rate pays only on the tenth break, so 12 after two breaks shows that
        // the moved Config.yml is in use.
        assertEquals(12, exp("Steve"));
        // The level-1 broadcast follows the Server Message entries of the moved Messages.yml.
        assertTrue(out.contains("[broadcast] Steve reached level 1 gw :)"), out);
    }
}
