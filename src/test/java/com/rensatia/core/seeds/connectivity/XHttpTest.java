/*
 * Checks XHttp against a JDK HttpServer bound to the loopback address on a free port. Each request
 * sets GET and a URL, calls execute, and waits on a CountDownLatch that the callback counts down.
 * The Response is kept in a one-element array. The first test echoes the raw query to see how
 * XHttp escapes it; the second checks the Response after a 500 answer and after the server has
 * stopped.
 */
package com.rensatia.core.seeds.connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.rensatia.core.seeds.connectivity.http.RequestMethod;
import com.rensatia.core.seeds.connectivity.http.Response;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A request against a server on this machine, as a caller of XHttp makes it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class XHttpTest {

    @Test
    public void queryParametersAndTheirEscapesReachTheServerAsWritten() throws Exception {
        // Port 0 lets the system pick a free port, which is read back later through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Answers with the query exactly as it arrived.
        server.createContext("/api/v1/getData", exchange -> {
            // getRawQuery keeps percent escapes as they were sent, so the echoed body shows the
            // query exactly as XHttp encoded it.
            byte[] query = exchange.getRequestURI().getRawQuery().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, query.length);
            exchange.getResponseBody().write(query);
            exchange.close();
        });
        server.start();
        try {
            XHttp xHttp = new XHttp(null);
            xHttp.setRequestMethod(RequestMethod.GET);
            // The NAME value holds one escaped space and one raw space. The expected body has both
            // as %20, so the raw space gets escaped and the existing %20 is not escaped again into
            // %2520.
            xHttp.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/getData?DISTID=D01&SLSNO=S001&NAME=Toko%20Sri Ayu");
            final Response[] answer = new Response[1];
            final CountDownLatch done = new CountDownLatch(1);
            xHttp.execute(response -> {
                answer[0] = response;
                done.countDown();
            });
            // Fails after 10 seconds instead of hanging if the callback never runs.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            // The server writes no newline, yet the expected body ends with one.
            assertEquals("DISTID=D01&SLSNO=S001&NAME=Toko%20Sri%20Ayu\n", answer[0].getBody());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anErrorStatusOrNoServerStillAnswersTheCaller() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v1/getData", exchange -> {
            byte[] body = "{\"CODE\":\"0\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/getData";
        try {
            Response answer = request(url);
            assertEquals(500, answer.getResponseCode());
            assertEquals("{\"CODE\":\"0\"}\n", answer.getBody());
        } finally {
            // stop(0) closes the server at once, so the second request below finds nothing
            // listening on that port.
            server.stop(0);
        }
        // Nothing listens on the port any more: the caller hears of it, with no status and no body.
        Response answer = request(url);
        assertEquals(0, answer.getResponseCode());
        assertNull(answer.getBody());
    }

    private static Response request(String url) throws Exception {
        XHttp xHttp = new XHttp(null);
        xHttp.setRequestMethod(RequestMethod.GET);
        xHttp.setUrl(url);
        final Response[] answer = new Response[1];
        final CountDownLatch done = new CountDownLatch(1);
        xHttp.execute(response -> {
            answer[0] = response;
            done.countDown();
        });
        assertTrue("no answer reached the callback", done.await(10, TimeUnit.SECONDS));
        return answer[0];
    }
}
