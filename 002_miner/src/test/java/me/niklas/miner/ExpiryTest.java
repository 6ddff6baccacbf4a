/*
 * Checks that a temporary membership and an exp event end once their hours are over. Their start
 * in Permissions/TempTime.yml is moved back in time, and the server is restarted on the edited
 * file. The end only shows at a player's next action, here an OBSIDIAN break.
 */
package me.niklas.miner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** A temporary membership and an exp event end at the next action once their hours are over. */
class ExpiryTest extends ServerTestBase {
    /** Moves the start that TempTime.yml holds for name back by the hours, then restarts. */
    private void startedHoursAgo(String name, int hours) throws Exception {
        Matcher m = Pattern.compile(name + ":([0-9.E]+)").matcher(read("Permissions/TempTime.yml"));
        assertTrue(m.find(), name + " in TempTime.yml");
        // Starts are counted in milliseconds: for 3 hours, 3 × 3,600,000 = 10,800,000 is
        // subtracted.
        double start = Double.parseDouble(m.group(1)) - hours * 3600000.0;
        edit("Permissions/TempTime.yml", m.group(), name + ":" + start);
        restart();
    }

    @Test
    void aTemporaryMembershipEndsWhenItsHoursAreOver() throws Exception {
        run("join Steve op", "join Tim", "Steve /mpermission true", "Steve /maddplayertemp Tim 1 2", "Steve /maddplayertemp Tom 1 30",
                "break Tim OBSIDIAN 100 64 100");
        // This is 10 for OBSIDIAN at level 1's 50 percent.
        assertEquals(5, exp("Tim"));
        assertTrue(read("Permissions/Permission.yml").contains("Tim:2"), "not over yet, it stays");
        // The start goes back three hours for a 2-hour membership and 31 hours for a 30-hour one,
        // so a span longer than a day is covered too.
        startedHoursAgo("Tim", 3);
        startedHoursAgo("Tom", 31);
        // Both players join again on the restarted server before the break that must notice the
        // end.
        String out = run("join Tim", "join Tom", "break Tim OBSIDIAN 100 64 100", "break Tom OBSIDIAN 100 64 100");
        assertTrue(out.contains("[to Tim] [MineBuilder] Your time as a special member is out :( !"), out);
        assertTrue(out.contains("[to Tom] [MineBuilder] Your time as a special member is out :( !"), "a day and more: " + out);
        assertFalse(read("Permissions/Permission.yml").contains("Tim"));
        assertFalse(read("Permissions/TempTime.yml").contains("Tim"));
    }

    @Test
    void anExpEventEndsWhenItsHoursAreOver() throws Exception {
        run("join Steve op", "Steve /mevent 50 2");
        startedHoursAgo("eventforpermissionmembers", 3);
        String out = run("join Steve op", "break Steve OBSIDIAN 100 64 100");
        assertTrue(out.contains("[broadcast] \u00A7c[MineBuilder] The exp event ended now!"), out);
        // 10 is OBSIDIAN without the event's 50 percent.
        assertEquals(10, exp("Steve"));
        assertTrue(read("Permissions/Permission.yml").contains("A event is running:false"));
        run("Steve /mevent 50 30");
        startedHoursAgo("eventforpermissionmembers", 31);
        out = run("join Steve op", "break Steve OBSIDIAN 100 64 100");
        assertTrue(out.contains("The exp event ended now!"), "a day and more: " + out);
    }
}
