// Stand-in for Vault's economy service (no registry serves Vault): the members MineBuilder calls,
// and getBalance for the console server's show line.
package net.milkbowl.vault.economy;

public interface Economy {
    boolean hasAccount(String playerName);

    void depositPlayer(String playerName, double amount);

    double getBalance(String playerName);
}
