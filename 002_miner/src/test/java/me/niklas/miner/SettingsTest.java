/*
 * Edits Settings.yml and PlayerLevelUpMessage.yml as text, reloads with /Reminer or a restart, and
 * checks that the changed switches and limits hold for exp and level-up messages.
 */
package me.niklas.miner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Settings.yml and PlayerLevelUpMessage.yml as a user edits them, read again by Reminer. */
class SettingsTest extends ServerTestBase {
    @Test
    void editedSettingsSurviveReminerAndRestartAndTakeEffect() throws Exception {
        edit("Settings.yml", "Use MinerExp:true", "Use MinerExp:false");
        // /maddbreak writes to the plug-in's files before the restart, and Use MinerExp:false must
        // still stand afterwards.
        run("console /Reminer", "join Steve op", "Steve /maddbreak DIRT:5:1", "break Steve OBSIDIAN 100 64 100");
        restart();
        assertTrue(read("Settings.yml").contains("Use MinerExp:false"));
        run("join Steve op", "break Steve OBSIDIAN 100 64 100");
        // With MinerExp off, the OBSIDIAN break pays 0.
        assertEquals(0, exp("Steve"));
    }

    @Test
    void giveExpFalseStopsTheExp() throws Exception {
        edit("Settings.yml", "Give Exp:true", "Give Exp:false");
        run("console /Reminer", "join Steve op", "break Steve OBSIDIAN 100 64 100", "place Steve GRASS 100 64 101");
        assertEquals(0, exp("Steve"));
    }

    @Test
    void aNewMaxPlayerTakesEffectOnReminer() throws Exception {
        edit("Settings.yml", "MAXplayer:100", "MAXplayer:1");
        // With one slot, only Steve, who joined first, earns: ten STONE breaks each give him 10
        // and Alex 0.
        run("console /Reminer", "join Steve op", "join Alex");
        for (int i = 0; i < 10; i++) {
            run("break Steve STONE 100 64 100", "break Alex STONE 100 64 100");
        }
        assertEquals(10, exp("Steve"));
        assertEquals(0, exp("Alex"));
    }

    @Test
    void levelUpMessagesUseTheDashesOfTheDefaultFileAndStopWhenSwitchedOff() throws Exception {
        edit("PlayerLevelUpMessage.yml", "Server Message:false\nPlayer Message:false", "Server Message:true\nPlayer Message:true");
        run("console /Reminer", "join Steve op");
        String out = "";
        // Ten OBSIDIAN breaks give 100 exp. Reading the level as exp / 10, as the check below
        // does, the player line comes at level 5 and the broadcast at level 10.
        for (int i = 0; i < 10; i++) {
            out += run("break Steve OBSIDIAN 100 64 100");
        }
        assertTrue(out.contains("[to Steve] \u00A7aYou reached level 5"), out);
        assertTrue(out.contains("[broadcast] Steve reached level 10 gw :)"), out);
        edit("PlayerLevelUpMessage.yml", "Server Message:true\nPlayer Message:true", "Server Message:false\nPlayer Message:false");
        // Ten more breaks take Steve past level 20 with both switches off, so no level line may
        // appear.
        out = run("console /Reminer");
        for (int i = 0; i < 10; i++) {
            out += run("break Steve OBSIDIAN 100 64 100");
        }
        assertTrue(exp("Steve") / 10 >= 20, "level 20 was crossed");
        assertFalse(out.contains("reached level"), out);
    }
}
