/*
 * Checks YoHttpTransport.request against a local HttpServer that echoes the method, path, selected
 * headers and body, so each test reads back exactly what arrived. Setup points ServerConfig.url at
 * that server and gives the transport two clients that stamp their name into X-Client. It also
 * gives sinks that record status values and the clock and upgrade callbacks in one shared list;
 * teardown restores the url. The tests cover client and header choice, the lasting upgrade state,
 * status-zero failures, the expired-certificate path and the hub-info fetch.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateExpiredException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Interceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import uniffi.yo.Header;
import uniffi.yo.HttpResult;

/** The hub traffic of every job goes through YoHttpTransport.request; these are its rules. */
public class YoHttpTransportTest {
    private HttpServer hub;
    /**
     * Counts requests that reached the server, which proves some calls never left the transport.
     */
    private final AtomicInteger hits = new AtomicInteger();
    /**
     * Status sink Booleans and the "clock" and "upgrade" markers, in the order they were recorded.
     */
    private final List<Object> status = new ArrayList<>();
    private YoHttpTransport transport;
    private String hubBefore;

    @Before
    public void startHub() throws IOException {
        hub = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        hub.createContext("/", exchange -> {
            hits.incrementAndGet();
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            String echo = exchange.getRequestMethod() + " " + path + " app=" + exchange.getRequestHeaders().getFirst("Yo-App")
                    + " client=" + exchange.getRequestHeaders().getFirst("X-Client")
                    + " marker=" + exchange.getRequestHeaders().getFirst("yo-ohttp-line")
                    + " t=" + exchange.getRequestHeaders().getFirst("X-T") + " body=" + new String(body, StandardCharsets.UTF_8);
            // /v1/huge answers 11,534,337 bytes, one byte over 11 × 1,048,576; every other path
            // answers with the echo line.
            byte[] answer = path.equals("/v1/huge") ? new byte[11534337] : echo.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("X-Answer", "1");
            // /v1/old answers 426, which drives the upgrade path; all other paths answer 200.
            exchange.sendResponseHeaders(path.equals("/v1/old") ? 426 : 200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        hub.start();
        // Saved so stopHub can put the global url back for other tests.
        hubBefore = ServerConfig.url;
        ServerConfig.url = "http://127.0.0.1:" + hub.getAddress().getPort();
        transport = new YoHttpTransport();
        transport.authClient = client("auth", null);
        transport.anonymousClient = client("anonymous", null);
        transport.statusSink = status::add;
        transport.clockRetry = () -> status.add("clock");
        transport.upgradeHandler = () -> status.add("upgrade");
        // The failure tests expect this preset text back as the result's error.
        transport.lastError = "hub unreachable";
        transport.upgradeRequired = new AtomicBoolean();
    }

    @After
    public void stopHub() {
        hub.stop(0);
        ServerConfig.url = hubBefore;
    }

    /** A client of the transport's own settings that names itself, or fails every call with [failure]. */
    private static ClientConfig client(String name, IOException failure) {
        // Only followRedirects is copied from the transport's own timeout client; the interceptor
        // either throws the given failure before any network use or adds X-Client with the
        // client's name.
        ClientConfig base = YoHttpTransport.createTimeoutClient(0);
        ClientConfigBuilder builder = new ClientConfigBuilder();
        builder.followRedirects = base.followRedirects;
        builder.interceptors.add((Interceptor) chain -> {
            if (failure != null) throw failure;
            return chain.proceed(chain.request().newBuilder().header("X-Client", name).build());
        });
        return builder.build();
    }

    private static String text(HttpResult result) {
        return new String(result.getBody(), StandardCharsets.UTF_8);
    }

    @Test
    public void sendsToTheHubWithoutItsMarkers() {
        HttpResult result = transport.request("POST", "/v1/send", List.of(new Header("X-T", "7"), new Header("yo-ohttp-line", "device")),
                "yo".getBytes(StandardCharsets.UTF_8));
        // Yo-App is added by the transport, yo-ohttp-line is removed (marker=null), X-T passes
        // through, and the "device" line uses the auth client.
        assertEquals("POST /v1/send app=app.jalvero.android client=auth marker=null t=7 body=yo", text(result));
        assertTrue(result.getHeaders().stream().anyMatch(h -> h.getName().equalsIgnoreCase("X-Answer") && h.getValue().equals("1")));
        // One successful request puts exactly one TRUE into the sink.
        assertEquals(List.of(Boolean.TRUE), status);
        // The "anonymous" line, or an open path without a device, goes without the account.
        assertTrue(text(transport.request("GET", "/v1/x", List.of(new Header("yo-ohttp-line", "anonymous")), new byte[0])).contains("client=anonymous"));
        // An open help path with no Yo-Device header goes through the anonymous client; the next
        // call shows that the header switches it to auth.
        assertTrue(text(transport.request("GET", "/v1/help/thread", List.of(), new byte[0])).contains("client=anonymous"));
        assertTrue(text(transport.request("GET", "/v1/help/thread", List.of(new Header("Yo-Device", "d")), new byte[0])).contains("client=auth"));
    }

    @Test
    public void anUpgradeStopsAllTraffic() {
        // The status is masked to its low 16 bits so it compares as an unsigned number.
        assertEquals(426, transport.request("GET", "/v1/old", List.of(), new byte[0]).getStatus_Mh2AYeg() & 0xffff);
        int before = hits.get();
        HttpResult later = transport.request("GET", "/v1/x", List.of(), new byte[0]);
        assertEquals(426, later.getStatus_Mh2AYeg() & 0xffff);
        // The hit count is unchanged: after one 426, later requests are answered 426 without
        // reaching the server.
        assertEquals(before, hits.get());
        assertTrue(status.contains("upgrade"));
    }

    @Test
    public void failuresAnswerStatusZero() {
        // A path starting with two slashes is refused before any request, so hits stays 0 and the
        // preset error comes back.
        HttpResult badPath = transport.request("GET", "//elsewhere", List.of(), new byte[0]);
        assertEquals(0, badPath.getStatus_Mh2AYeg());
        assertEquals("hub unreachable", badPath.getError());
        assertEquals(0, hits.get());
        HttpResult huge = transport.request("GET", "/v1/huge", List.of(), new byte[0]);
        assertEquals(0, huge.getStatus_Mh2AYeg());
        assertArrayEquals(new byte[0], huge.getBody());
        // huge gets a 200 from the server yet returns status 0 with an empty body; across the two
        // failing calls the sink sees FALSE, TRUE, FALSE.
        assertEquals(List.of(Boolean.FALSE, Boolean.TRUE, Boolean.FALSE), status.subList(0, 3));
    }

    @Test
    public void anExpiredCertificateBlamesTheClock() {
        // The auth client throws an IOException caused by a CertificateExpiredException; the
        // expected result is a clockRetry call and "clock: " before the preset error, with nothing
        // sent to the status sink.
        transport.authClient = client("auth", new IOException("handshake", new CertificateExpiredException("expired")));
        HttpResult result = transport.request("GET", "/v1/x", List.of(new Header("yo-ohttp-line", "device")), new byte[0]);
        assertEquals(0, result.getStatus_Mh2AYeg());
        assertEquals("clock: hub unreachable", result.getError());
        assertEquals(List.of("clock"), status);
    }

    @Test
    public void hubInfoComesFromTheWellKnownPath() {
        // fetchHubInfo returns a Kotlin Pair of status and body; the echoed line shows a GET to
        // /.well-known/yo-hub through the anonymous client.
        kotlin.Pair info = transport.fetchHubInfo();
        assertEquals(200, info.getFirst());
        assertTrue(((String) info.getSecond()).startsWith("GET /.well-known/yo-hub app=app.jalvero.android client=anonymous"));
    }
}
