/*
 * Runs op commands as console lines through ServerTestBase and checks three results: the replies
 * printed to the sender, the files rewritten under plugins/MineBuilder, and exp read back through
 * a show line. Each test starts on an empty folder, so the default files hold unless a test edits
 * them.
 */
package me.niklas.miner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The op commands on the default files, grouped by command. */
class CommandsTest extends ServerTestBase {
    @Test
    void mgetblocknameTellsANicknamedPlayerTheBlockAndMaddlastbreakAddsIt() throws Exception {
        // No block has been named yet, so /maddlastbreak has nothing to add and ExpConfig.yml must
        // come out unchanged.
        String before = read("ExpConfig.yml");
        String out = run("join Steve op", "nick Steve Stevie", "Steve /maddlastbreak 5:1", "Steve /mgetblockname", "click Steve SPONGE");
        assertEquals(before, read("ExpConfig.yml"));
        // The reply goes to Steve by name even though he now carries the nickname Stevie.
        assertTrue(out.contains("[to Steve] SPONGE"), out);
        // Here /maddlastbreak takes SPONGE from the earlier click and /maddlastplace takes GRAVEL
        // from the new one. That gives 5 for breaking SPONGE plus 2 for placing GRAVEL, the 7
        // checked below.
        run("Steve /maddlastbreak 5:1", "Steve /mgetblockname", "click Steve GRAVEL", "Steve /maddlastplace 2:1",
                "break Steve SPONGE 100 64 100", "place Steve GRAVEL 100 64 101");
        assertEquals(7, exp("Steve"));
    }

    @Test
    void temporaryMembersAreAddedUnderOneLevelMovedAndDeleted() throws Exception {
        run("join Steve op", "join Tim", "Steve /mpermission true", "Steve /maddplayertemp Tim 1 2");
        String members = read("Permissions/Permission.yml");
        // Level 1 carries 50 percent, and a temporary member is written with its hours after the
        // name.
        assertTrue(members.contains("member's level:1\npercentage:50\nTim:2\n"), members);
        assertEquals(members.indexOf("Tim"), members.lastIndexOf("Tim"), members);
        assertTrue(read("Permissions/TempTime.yml").contains("Tim:"));

        // Moving Tim to level 3 (100 percent) keeps his hours, and his name must still appear only
        // once.
        run("Steve /mchangeplayer Tim 3");
        members = read("Permissions/Permission.yml");
        assertTrue(members.contains("member's level:3\npercentage:100\nTim:2\n"), members);
        assertEquals(members.indexOf("Tim"), members.lastIndexOf("Tim"), members);

        // Tim is offline when he is deleted, yet both files must lose him.
        run("quit Tim", "Steve /mdeleteplayer Tim");
        assertFalse(read("Permissions/Permission.yml").contains("Tim"));
        assertFalse(read("Permissions/TempTime.yml").contains("Tim"));

        // Tom never joined. /maddplayer turns his temporary entry into a plain one at level 4 (120
        // percent), written without hours.
        run("Steve /maddplayertemp Tom 1 2", "Steve /maddplayer Tom 4");
        assertTrue(read("Permissions/Permission.yml").contains("percentage:120\nTom\n"), "an offline temporary member is made a full one");
    }

    @Test
    void maddplayerAddsANameThatIsPartOfAnotherOne() throws Exception {
        // Bob is a prefix of Bobby, so each name must get its own entry: level 2 at 80 percent and
        // level 3 at 100.
        run("join Steve op", "Steve /mpermission true", "Steve /maddplayer Bobby 2", "Steve /maddplayer Bob 3");
        String members = read("Permissions/Permission.yml");
        assertTrue(members.contains("percentage:80\nBobby\n") && members.contains("percentage:100\nBob\n"), members);
    }

    @Test
    void theConsoleRunsTheEditCommands() throws Exception {
        String out = run("console /maddbreak DIRT:5:1");
        assertTrue(out.contains("[to CONSOLE] [MineBuilder] DIRT:5:1 was added"), out);
        assertTrue(read("ExpConfig.yml").contains("DIRT:5:1"));
    }

    @Test
    void reminerFromTheConsoleWithGroupManager() {
        // Loading GroupManager first checks that /Reminer from the console still runs while that
        // plug-in is present.
        String out = run("plugin GroupManager", "console /Reminer");
        assertTrue(out.contains("[MineBuilder] Config reloaded"), out);
    }
}
