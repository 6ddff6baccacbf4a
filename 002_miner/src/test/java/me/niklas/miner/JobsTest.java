/*
 * Covers, one test each, the block-list commands, permission nodes under GroupManager, the level
 * bonus and MAXlvl, member levels, exp events, the player limit, the rules that keep a break from
 * paying, and fishing, mobs and paintings. Exp is read back after the actions, so most expected
 * values are sums of the rates the test sets.
 */
package me.niklas.miner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Painting;
import org.bukkit.event.painting.PaintingBreakByEntityEvent;
import org.junit.jupiter.api.Test;

/** One short test for each remaining job of the plug-in, on the default files. */
class JobsTest extends ServerTestBase {
    @Test
    void blockListCommandsAddChangeAndDelete() throws Exception {
        // The rates set here are DIRT break 7, SPONGE place 6, OBSIDIAN break 3 and GRASS place 5,
        // so the four actions give 7 + 6 + 3 + 5 = 21.
        run("join Steve op", "Steve /maddblock DIRT:7:1", "Steve /maddplace SPONGE:6:1", "Steve /mchangebreak OBSIDIAN 3:1",
                "Steve /mchangeplace GRASS 5:1", "break Steve DIRT 100 64 100", "place Steve SPONGE 100 64 101",
                "break Steve OBSIDIAN 100 64 102", "place Steve GRASS 100 64 103");
        assertEquals(21, exp("Steve"));
        String out = run("Steve /mdeletebreak OBSIDIAN", "Steve /mdeleteplace GRASS", "break Steve OBSIDIAN 100 64 104",
                "place Steve GRASS 100 64 105", "Steve /mdeletebreak NOPE", "Steve /mchangebreak NOPE 1:1");
        assertEquals(21, exp("Steve"));
        // The two missing-block replies differ: delete answers "NOPE not found", while change
        // answers "Found no block called NOPE".
        assertTrue(out.contains("[to Steve] [MineBuilder] NOPE not found"), out);
        assertTrue(out.contains("[to Steve] [MineBuilder] Found no block called NOPE"), out);
    }

    @Test
    void aNonOpIsRefusedAndWithGroupManagerTheNodesDecide() throws Exception {
        String before = read("ExpConfig.yml");
        String out = run("join Alex", "Alex /maddbreak DIRT:7:1");
        assertTrue(out.contains("[to Alex] Your not allowed to do this"), out);
        assertEquals(before, read("ExpConfig.yml"));
        // The node minebuilder.addbreak lets /maddbreak through but not /maddplace, which the
        // SPONGE line missing from ExpConfig.yml confirms.
        out = run("plugin GroupManager", "perm Alex minebuilder.addbreak", "Alex /maddbreak DIRT:7:1", "Alex /maddplace SPONGE:6:1");
        assertTrue(out.contains("[to Alex] [MineBuilder] DIRT:7:1 was added"), out);
        assertTrue(out.contains("[to Alex] Your not allowed to do this"), out);
        assertTrue(read("ExpConfig.yml").contains("DIRT:7:1") && !read("ExpConfig.yml").contains("SPONGE"));
    }

    @Test
    void levelBonusAndMaxlvl() throws Exception {
        edit("ExpConfig.yml", "MAXlvl:300", "MAXlvl:2");
        // The bonus from /maddlevel lvl0:100 lifts OBSIDIAN from 10 to 20. At ten exp per level,
        // 20 exp is level 2, the MAXlvl set above, so the next break adds nothing.
        run("console /Reminer", "join Steve op", "Steve /maddlevel lvl0:100", "break Steve OBSIDIAN 100 64 100");
        assertEquals(20, exp("Steve"));
        run("break Steve OBSIDIAN 100 64 100");
        assertEquals(20, exp("Steve"));
    }

    @Test
    void memberLevelsGiveTheirPercentage() {
        // Default level 5 pays 140 percent: 10 × 1.4 = 14.
        run("join Steve op", "join Alex", "Steve /mpermission true", "Steve /maddplayer Alex 5", "break Alex OBSIDIAN 100 64 100");
        assertEquals(14, exp("Alex"));
        // A new level 11 at 300 percent adds 30, giving 44. Changed to 200 percent, it adds 20,
        // giving 64.
        run("Steve /maddmemberlvl 11 300", "Steve /maddplayer Alex 11", "break Alex OBSIDIAN 100 64 100");
        assertEquals(44, exp("Alex"));
        run("Steve /mchangememberlvl 11 200", "break Alex OBSIDIAN 100 64 100");
        assertEquals(64, exp("Alex"));
    }

    @Test
    void expEventsForMembersForAllAndTheirEnd() {
        // Steve is a level-3 member at 100 percent, so the 50 percent event gives him 15. Alex is
        // no member and gets 0 while permission is on.
        String out = run("join Steve op", "join Alex", "Steve /mpermission true", "Steve /maddplayer Steve 3", "Steve /mevent 50 2",
                "break Steve OBSIDIAN 100 64 100", "break Alex OBSIDIAN 100 64 100");
        assertTrue(out.contains("[broadcast] \u00A7a[MineBuilder] Event startet, 50% more exp for 2 hour :-) !"), out);
        assertEquals(15, exp("Steve"));
        assertEquals(0, exp("Alex"));
        // Once the event ends, OBSIDIAN pays Steve 10 again: 15 + 10 = 25.
        out = run("Steve /mevent end", "break Steve OBSIDIAN 100 64 100");
        assertTrue(out.contains("[broadcast] \u00A7c[MineBuilder] The exp event ended now!"), out);
        assertEquals(25, exp("Steve"));
        // The all form also pays non-members: Alex gets 10 plus 50 percent.
        run("Steve /mevent all 50 2", "break Alex OBSIDIAN 100 64 100");
        assertEquals(15, exp("Alex"));
        out = run("Steve /mevent 50", "plugin GroupManager", "perm Alex minebuilder.event", "Alex /mevent all 50");
        assertTrue(out.contains("[to Steve] /mevent [all] PERCENT HOURS") && out.contains("[to Alex] /mevent [all] PERCENT HOURS"), out);
    }

    @Test
    void anEventWritesItsLinesIntoAPermissionFileThatHasNone() throws Exception {
        // This hand-written file has no event lines. The event must insert them right after the
        // first line and leave Steve's entry single.
        write("Permissions/Permission.yml", "Use permission:true\nVip percentage:100\n\nmember's level:1\npercentage:150\nSteve\n");
        run("console /Reminer", "join Steve op", "Steve /mevent 50 2");
        String members = read("Permissions/Permission.yml");
        assertTrue(members.startsWith("Use permission:true\nA event is running:true\nEvent extra percents:50\n"), members);
        assertEquals(members.indexOf("Steve"), members.lastIndexOf("Steve"), members);
    }

    @Test
    void aQuittersSlotGoesToTheNextPlayer() throws Exception {
        edit("Settings.yml", "MAXplayer:100", "MAXplayer:2");
        // Carl takes the slot Anna left. STONE pays 10 exp only on every tenth break, so ten
        // breaks give Carl 10 only if he holds a slot.
        run("console /Reminer", "join Anna", "join Ben", "quit Anna", "join Carl");
        for (int i = 0; i < 10; i++) {
            run("break Carl STONE 100 64 100");
        }
        assertEquals(10, exp("Carl"));
    }

    @Test
    void blockBreakRules() {
        run("join Steve op", "Steve /maddbreak DIRT:random2:1", "break Steve DIRT 100 64 100");
        int random = exp("Steve");
        assertTrue(random >= 20 && random <= 30, "random2 gives 20 to 30, not " + random);
        // The 3 comes from placing OBSIDIAN; breaking the placed block adds nothing.
        run("place Steve OBSIDIAN 100 64 101", "break Steve OBSIDIAN 100 64 101");
        assertEquals(random + 3, exp("Steve"), "a placed block pays nothing when broken");
        run("break Steve OBSIDIAN 10 64 10");
        assertEquals(random + 3, exp("Steve"), "nothing near the spawn");
        // The region from 90 to 110 belongs to Alex, so Steve's break inside it pays nothing while
        // Alex's pays 10.
        run("plugin WorldGuard", "region 90 60 90 110 70 110 Alex", "join Alex", "break Steve OBSIDIAN 100 64 100", "break Alex OBSIDIAN 100 64 100");
        assertEquals(random + 3, exp("Steve"), "nothing in a region of others");
        assertEquals(10, exp("Alex"));
        // After /maddlevel, the placed block must still pay nothing when broken; the 3 is for the
        // place.
        run("place Alex OBSIDIAN 100 64 102", "Steve /maddlevel lvl0:0", "break Alex OBSIDIAN 100 64 102");
        assertEquals(13, exp("Alex"), "a placed block pays nothing when broken after a level was added");
    }

    @Test
    void fishingMobsAndPaintings() {
        String out = run("join Steve op", "fish Steve", "fish Steve", "kill Steve Blaze");
        // Two catches and the Blaze together give 4, while the Blaze's 10 exp show up as a drop
        // line.
        assertEquals(4, exp("Steve"));
        assertTrue(out.contains("[drop] Blaze drops 10 exp"), out);
        // PAINTING break 6 plus place 2 add 8 to the earlier 4.
        run("Steve /maddbreak PAINTING:6:1", "Steve /maddplace PAINTING:2:1", "paintbreak Steve 100 64 100", "paintplace Steve 100 64 100");
        assertEquals(12, exp("Steve"));
        Miner miner = (Miner) Bukkit.getPluginManager().getPlugin("MineBuilder");
        Location wall = new Location(Bukkit.getServer().getWorld(), 100, 64, 100);
        // A painting with only its location and world. The event below names it as its own
        // remover, so no player is involved.
        Painting painting = new Painting() {
            public Location getLocation() {
                return wall;
            }

            public World getWorld() {
                return wall.getWorld();
            }
        };
        miner.listener.onPlayerPaintingbreak(new PaintingBreakByEntityEvent(painting, painting));
        assertEquals(12, exp("Steve"), "a painting broken by no player pays nobody");
    }
}
