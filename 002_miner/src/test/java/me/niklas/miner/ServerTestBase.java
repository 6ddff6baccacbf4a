package me.niklas.miner;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import standin.ConsoleServer;

/**
 * Starts the console server of stubs/ on an empty plugins/MineBuilder folder, with MineBuilder
 * loaded from this module's classes and plugin.yml, and runs console lines through it. What the
 * server and the plug-in print is collected, so a test reads it back.
 */
abstract class ServerTestBase {
    static final Path FOLDER = Paths.get("plugins", "MineBuilder");

    ConsoleServer server;
    final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private final PrintStream printed = new PrintStream(output, true, StandardCharsets.UTF_8);
    private PrintStream systemOut;

    @BeforeEach
    void startOnEmptyFolder() throws Exception {
        if (Files.exists(FOLDER)) {
            try (Stream<Path> files = Files.walk(FOLDER)) {
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        systemOut = System.out;
        System.setOut(printed);
        start();
    }

    @AfterEach
    void stopServer() {
        server.stop();
        System.setOut(systemOut);
    }

    void start() throws Exception {
        server = new ConsoleServer(printed);
        server.load(getClass().getClassLoader(), getClass().getClassLoader().getResource("plugin.yml"));
    }

    /** A server restart on the files the last one left. */
    void restart() throws Exception {
        server.stop();
        start();
    }

    /** Runs the lines and returns what was printed meanwhile. */
    String run(String... lines) {
        int from = output.toString(StandardCharsets.UTF_8).length();
        for (String line : lines) {
            server.run(line);
        }
        return output.toString(StandardCharsets.UTF_8).substring(from);
    }

    String read(String file) throws IOException {
        return Files.readString(FOLDER.resolve(file));
    }

    void write(String file, String text) throws IOException {
        Files.createDirectories(FOLDER.resolve(file).getParent());
        Files.writeString(FOLDER.resolve(file), text);
    }

    /** Replaces a text that must stand in the file. */
    void edit(String file, String from, String to) throws IOException {
        String text = read(file);
        assertTrue(text.contains(from), file + " holds " + from);
        write(file, text.replace(from, to));
    }

    int exp(String player) {
        return Integer.parseInt(shown(player, "exp (\\d+)"));
    }

    double balance(String player) {
        return Double.parseDouble(shown(player, "balance ([\\d.]+)"));
    }

    private String shown(String player, String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(run("show " + player));
        assertTrue(m.find(), "show " + player);
        return m.group(1);
    }
}
