// Stand-in for an economy behind Vault (no registry serves Vault): balances by player name, held
// in memory; every player has an account that starts at 0.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class MemoryEconomy implements Economy {
    private final Map<String, Double> balances = new HashMap<>();

    @Override
    public boolean hasAccount(String playerName) {
        return true;
    }

    @Override
    public void depositPlayer(String playerName, double amount) {
        balances.merge(playerName.toLowerCase(), amount, Double::sum);
    }

    @Override
    public double getBalance(String playerName) {
        return balances.getOrDefault(playerName.toLowerCase(), 0.0);
    }
}
