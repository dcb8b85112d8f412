/*
 * Tests Constant's static dictionary and network-time helpers against a local HTTP server and a
 * closed port. The server starts once for the class and answers every path with an empty 200
 * response. The dead URL names a port released before any test runs. Tests overwrite the static
 * NET_DATE_URL and IS_INTERNET, so each instance snapshots them and restore writes them back after
 * every test.
 */
package com.obnorio.tools;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

public class ConstantTest {

    private static HttpServer server;
    private static String serverUrl;
    private static String deadUrl;

    /**
     * JUnit builds a new instance per test by default, so these capture the values in force as
     * each test starts.
     */
    private final String savedUrl = Constant.NET_DATE_URL;
    private final Boolean savedInternet = Constant.IS_INTERNET;

    @BeforeAll
    static void startServer() throws Exception {
        // A port that is free now and has served nothing in this run.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadUrl = "http://localhost:" + socket.getLocalPort() + "/";
        }
        // Port 0 lets the system choose a free port; the real one is read back once the server has
        // started.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 means no response body, so the client gets only the status and
            // headers.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        serverUrl = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @AfterAll
    static void stopServer() {
        server.stop(0);
    }

    @AfterEach
    void restore() {
        Constant.NET_DATE_URL = savedUrl;
        Constant.IS_INTERNET = savedInternet;
    }

    @Test
    void dictionaries() {
        Map<String, Object> dictionary = Constant.getDictionary();
        assertEquals(Collections.singletonMap("Java", "Java"), dictionary.get("category"));
        Map<?, ?> adminRoles = (Map<?, ?>) dictionary.get("roles1");
        assertEquals(Arrays.asList("管理员", "用户"), new ArrayList<>(adminRoles.keySet()));
        assertEquals(Collections.singletonMap("用户", "用户"), dictionary.get("roles2"));
        assertEquals(Constant.SYS_NAME, dictionary.get("SYS_NAME"));
        // Each call is expected to build a fresh map rather than hand back a shared one.
        assertNotSame(dictionary, Constant.getDictionary());
    }

    @Test
    void networkTime() {
        Constant.NET_DATE_URL = serverUrl;
        assertEquals(String.valueOf(Year.now().getValue()), Constant.getNetworkTime());
        Constant.NET_DATE_URL = deadUrl;
        // With nothing expected to listen on that port, the failed request must yield null rather
        // than throw.
        assertNull(Constant.getNetworkTime());
    }

    @Test
    void isCurrent() {
        Constant.IS_INTERNET = false;
        assertFalse(Constant.isCurrent());
        Constant.IS_INTERNET = true;
        Constant.NET_DATE_URL = serverUrl;
        // Even with internet on and a reachable server, isCurrent is expected to be false.
        assertFalse(Constant.isCurrent());
        Constant.NET_DATE_URL = deadUrl;
        assertFalse(Constant.isCurrent());
    }
}
