/*
 * Before each test, switches Give Money on, loads Vault, reloads and lets Steve join. Balances are
 * then read back through the show line, and the money messages printed to players are checked. The
 * defaults used pay 10 for an OBSIDIAN break, 1 for a GRASS place and 10 for every tenth STONE
 * break.
 */
package me.niklas.miner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Money through Vault with the default MoneyConfig.yml, and the money-earned messages. */
class MoneyTest extends ServerTestBase {
    @BeforeEach
    void giveMoney() throws Exception {
        edit("Settings.yml", "Give Money:false", "Give Money:true");
        run("plugin Vault", "console /Reminer", "join Steve op");
    }

    @Test
    void messagesReachTheEarnerAndThePlayersInRange() throws Exception {
        edit("PlayerEarnedMoneyMessage.yml", "Send Player Message:false", "Send Player Message:true");
        edit("PlayerEarnedMoneyMessage.yml", "Send Message around the Player:false", "Send Message around the Player:true");
        // Alex breaks DIRT 5 blocks from Steve's OBSIDIAN and gets the around-the-player line. Bob
        // never acts and gets nothing, and Steve is not sent the line meant for others.
        String out = run("console /Reminer", "join Alex", "join Bob", "break Alex DIRT 105 64 100", "break Steve OBSIDIAN 100 64 100");
        assertTrue(out.contains("[to Steve] \u00A7aYou earned 10.0$"), out);
        assertTrue(out.contains("[to Alex] \u00A7aSteve earned 10.0$"), out);
        assertFalse(out.contains("[to Bob]"), out);
        assertFalse(out.contains("[to Steve] \u00A7aSteve earned"), out);
    }

    @Test
    void aSwitchThatIsOffSendsNothing() throws Exception {
        // Player messages are on but block-break messages are off, so the OBSIDIAN break stays
        // silent while the GRASS place still reports 1.0$.
        edit("PlayerEarnedMoneyMessage.yml", "Send Player Message:false\n\nSettings:\nSend message when block break:true",
                "Send Player Message:true\n\nSettings:\nSend message when block break:false");
        String out = run("console /Reminer", "break Steve OBSIDIAN 100 64 100", "place Steve GRASS 100 64 101");
        assertFalse(out.contains("You earned 10.0$"), out);
        assertTrue(out.contains("[to Steve] \u00A7aYou earned 1.0$"), out);
        edit("PlayerEarnedMoneyMessage.yml", "Send Player Message:true", "Send Player Message:false");
        out = run("console /Reminer", "place Steve GRASS 100 64 102");
        assertFalse(out.contains("You earned"), out);
        // 10 + 1 + 1: turning a message switch off changes no payment.
        assertEquals(12.0, balance("Steve"));
    }

    @Test
    void anEntryWithCountOnePaysOncePerAction() {
        run("break Steve OBSIDIAN 100 64 100", "break Steve OBSIDIAN 100 64 100", "break Steve OBSIDIAN 100 64 100",
                "place Steve GRASS 100 64 101", "place Steve GRASS 100 64 102");
        // 3 × 10 for OBSIDIAN plus 2 × 1 for GRASS makes 32.
        assertEquals(32.0, balance("Steve"));
    }

    @Test
    void moneyAndExpKeepTheirOwnRhythm() {
        // Nine STONE breaks pay nothing. The tenth pays 10 money and 10 exp, and ten more double
        // both.
        for (int i = 1; i <= 9; i++) {
            run("break Steve STONE 100 64 100");
        }
        assertEquals(0.0, balance("Steve"));
        assertEquals(0, exp("Steve"));
        run("break Steve STONE 100 64 100");
        assertEquals(10.0, balance("Steve"));
        assertEquals(10, exp("Steve"));
        for (int i = 1; i <= 10; i++) {
            run("break Steve STONE 100 64 100");
        }
        assertEquals(20.0, balance("Steve"));
        assertEquals(20, exp("Steve"));
    }

    @Test
    void giveMoneyFalseStopsTheMoney() throws Exception {
        edit("Settings.yml", "Give Money:true", "Give Money:false");
        run("console /Reminer", "break Steve OBSIDIAN 100 64 100");
        assertEquals(0.0, balance("Steve"));
    }

    @Test
    void fishingAndASlainMobPay() {
        run("fish Steve", "fish Steve", "kill Steve Sheep");
        assertEquals(7.0, balance("Steve"));
    }
}
