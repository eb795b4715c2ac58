/*
 * Tests HttpHelper against a com.sun HttpServer on the loopback address, which is started on a
 * free port before each test and stopped after it. The server's contexts echo the request back,
 * fail with a 500, answer a data POST, and serve either one PDF or a 404, so each assertion can
 * see what the helper actually sent. The helper's callbacks arrive on Robolectric's main looper,
 * so every wait pumps that looper until a latch or result is set, giving up after 15 seconds.
 * Answer gathers the status, body or failure from one OnCallbackListener.
 */
package me.pete.ocarinalibrary.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.enumerator.RequestMethodEnum;
import me.pete.ocarinalibrary.listener.OnCallbackListener;
import me.pete.ocarinalibrary.listener.OnDownloadListener;
import me.pete.ocarinalibrary.object.HttpFormBodyObject;
import me.pete.ocarinalibrary.object.HttpHeaderObject;

/**
 * Requests against a server on this machine, as the senders, the upload and the data download
 * make them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class HttpHelperTest {
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port; base is built from the real port once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Answers with what it received: method, content type, authorization and body.
        server.createContext("/api/v1/echo", exchange -> answer(exchange, 200, exchange.getRequestMethod() + "|"
                + exchange.getRequestHeaders().getFirst("Content-Type") + "|"
                + exchange.getRequestHeaders().getFirst("Authorization") + "|" + body(exchange)));
        // Drains the posted body, then answers 500 with a JSON error body, which the test expects
        // to reach onResponse unchanged.
        server.createContext("/api/v1/broken", exchange -> {
            body(exchange);
            answer(exchange, 500, "{\"CODE\":0,\"MESSAGE\":\"database offline\"}");
        });
        // Answers the data download's POST with "zip for " followed by the posted body, so the
        // saved file proves the body arrived.
        server.createContext("/api/v1/getData", exchange -> answer(exchange, 200, "zip for " + body(exchange)));
        // A context matches every path under this prefix; only paths ending in /report.pdf get
        // 200, so old.pdf gets the 404 that the download test uses as its failing case.
        server.createContext("/storage/Pdf/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/report.pdf")) {
                answer(exchange, 200, "%PDF-1.4 report");
            } else {
                answer(exchange, 404, "not found");
            }
        });
        // Exchanges run on pool threads rather than on the server's own dispatch thread.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Test
    public void rawJsonIsPostedAndTheAnswerComesBack() throws Exception {
        HttpHelper httpHelper = new HttpHelper(base + "/api/v1/echo");
        httpHelper.setTimeout(10);
        ArrayList<HttpHeaderObject> headers = new ArrayList<>();
        headers.add(new HttpHeaderObject("Authorization", "bearer KEY1"));
        httpHelper.setHttpHeaderObjects(headers);
        httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
        httpHelper.setHttpRawBody("{\"SLSNO\":\"S05\",\"NAME\":\"Toko Ibu Sri\"}");

        Answer answer = call(httpHelper);
        assertNull(answer.failure);
        assertEquals(200, answer.statusCode);
        // The echo fields are method, Content-Type, Authorization and body, so RAW must go out as
        // a POST with application/json; charset=UTF-8 and the header exactly as given.
        assertEquals("POST|application/json; charset=UTF-8|bearer KEY1|{\"SLSNO\":\"S05\",\"NAME\":\"Toko Ibu Sri\"}", answer.body);
    }

    @Test
    public void errorStatusReachesOnResponseAndNoServerReachesOnFailure() throws Exception {
        HttpHelper broken = new HttpHelper(base + "/api/v1/broken");
        broken.setHttpRawBody("{}");
        Answer answer = call(broken);
        assertEquals(500, answer.statusCode);
        assertEquals("{\"CODE\":0,\"MESSAGE\":\"database offline\"}", answer.body);

        // Binding and then stopping a server yields a port on which nothing listens, so the
        // connection is refused.
        HttpServer closed = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        int port = closed.getAddress().getPort();
        closed.stop(0);
        HttpHelper unreachable = new HttpHelper("http://127.0.0.1:" + port + "/api/v1/sendOrder");
        unreachable.setTimeout(5);
        unreachable.setHttpRawBody("{}");
        answer = call(unreachable);
        // -1 is Answer's starting value, so this proves onResponse never ran and only onFailure
        // did.
        assertEquals(-1, answer.statusCode);
        assertTrue(answer.failure != null && !answer.failure.isEmpty());
    }

    @Test
    public void formPartsAndFilesAreUploadedWithProgress() throws Exception {
        File zip = temporaryFolder.newFile("D01_S05_20240105.zip");
        Files.write(zip.toPath(), "PK zipped day".getBytes(StandardCharsets.UTF_8));

        HttpHelper httpHelper = new HttpHelper(base + "/api/v1/echo");
        httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.FORM_DATA);
        List<HttpFormBodyObject> parts = new ArrayList<>();
        parts.add(new HttpFormBodyObject("SLSNO", "S05"));
        // The three-argument form makes a file part, with the part name, the file name sent, and
        // the file whose bytes are sent.
        parts.add(new HttpFormBodyObject("UPLOADEDTXT", zip.getName(), zip));
        httpHelper.setHttpFormBodyObjects(parts);

        final List<Integer> progress = new ArrayList<>();
        final Answer answer = new Answer();
        final CountDownLatch done = new CountDownLatch(1);
        httpHelper.upload(answer.listener(done), value -> progress.add(value));
        assertTrue(answered(done));

        assertEquals(200, answer.statusCode);
        // A limit of 4 keeps any '|' inside the multipart body in the last element.
        String[] echo = answer.body.split("\\|", 4);
        assertEquals("POST", echo[0]);
        // The Content-Type is expected as "multipart/form-data; boundary=X"; everything after
        // "boundary=" is the delimiter the body must use.
        String boundary = echo[1].substring(echo[1].indexOf("boundary=") + "boundary=".length());
        assertTrue(echo[1].startsWith("multipart/form-data"));
        assertTrue(echo[3].contains("--" + boundary + "\r\nContent-Disposition: form-data; name=\"SLSNO\"\r\n"));
        assertTrue(echo[3].contains("\r\n\r\nS05\r\n"));
        assertTrue(echo[3].contains("name=\"UPLOADEDTXT\"; filename=\"D01_S05_20240105.zip\""));
        assertTrue(echo[3].contains("\r\n\r\nPK zipped day\r\n"));
        // A multipart body closes with "--", the boundary and "--", followed by CRLF.
        assertTrue(echo[3].endsWith("--" + boundary + "--\r\n"));
        // Only the last progress value is checked; it must be 100.
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
    }

    @Test
    public void downloadSavesTheFileAndAFailedOneKeepsTheOldCopy() throws Exception {
        File folder = temporaryFolder.newFolder("pdf");
        assertTrue(download(base + "/storage/Pdf/report.pdf", RequestMethodEnum.GET, "", folder, "report.pdf"));
        assertEquals("%PDF-1.4 report", read(new File(folder, "report.pdf")));

        assertTrue(download(base + "/api/v1/getData", RequestMethodEnum.POST, "{\"TIPE\":\"I\"}", folder, "ESKA.zip"));
        assertEquals("zip for {\"TIPE\":\"I\"}", read(new File(folder, "ESKA.zip")));

        // The earlier copy must survive the 404, and no old.pdf.part may be left in the folder.
        Files.write(new File(folder, "old.pdf").toPath(), "earlier copy".getBytes(StandardCharsets.UTF_8));
        assertFalse(download(base + "/storage/Pdf/old.pdf", RequestMethodEnum.GET, "", folder, "old.pdf"));
        assertEquals("earlier copy", read(new File(folder, "old.pdf")));
        assertFalse(new File(folder, "old.pdf.part").exists());
    }

    /**
     * Starts the request and fails the test if neither callback runs within the wait in answered.
     */
    private static Answer call(HttpHelper httpHelper) throws InterruptedException {
        Answer answer = new Answer();
        CountDownLatch done = new CountDownLatch(1);
        httpHelper.connect(answer.listener(done));
        assertTrue(answered(done));
        return answer;
    }

    /** The answer comes back on the sender's looper (here the main one), so it is run while waiting. */
    private static boolean answered(CountDownLatch done) throws InterruptedException {
        // The loop waits 10 ms on the latch, then runs pending main-looper work, and stops at zero
        // count or after 15000 ms. The count is read again afterwards, so a timeout returns false.
        long end = System.currentTimeMillis() + 15000;
        while (!done.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getCount() == 0;
    }

    /**
     * The listener is called on the main thread, so the main looper is run while waiting.
     */
    private static boolean download(String url, RequestMethodEnum method, String body, File folder, String fileName) throws InterruptedException {
        // A one-element array lets the anonymous listener set the result; null means no answer
        // yet.
        final Boolean[] result = {null};
        // The folder path is given with a trailing "/" because the helper receives the folder and
        // the file name separately.
        new HttpHelper.Download(RuntimeEnvironment.getApplication(), url, method, body, folder.getPath() + "/", fileName, true, 1,
                new OnDownloadListener() {
                    @Override
                    public void onSuccess() {
                        result[0] = true;
                    }

                    @Override
                    public void onFailed() {
                        result[0] = false;
                    }
                });
        long end = System.currentTimeMillis() + 15000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The pause gives the download thread time to progress between looper runs.
            Thread.sleep(10);
        }
        assertTrue("no answer from the download", result[0] != null);
        return result[0];
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // The exact byte length becomes the Content-Length. In HttpServer a length of 0 would mean
        // chunked instead, but every text sent here is non-empty.
        exchange.sendResponseHeaders(status, bytes.length);
        // Closing the response stream ends the exchange.
        try (OutputStream outputStream = exchange.getResponseBody()) {
            outputStream.write(bytes);
        }
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * statusCode starts at -1 so a test can tell whether onResponse ran.
     */
    private static class Answer {
        volatile int statusCode = -1;
        volatile String body;
        volatile String failure;

        /**
         * Either callback counts the latch down once, so one latch serves both the success and the
         * failure path.
         */
        OnCallbackListener listener(final CountDownLatch done) {
            return new OnCallbackListener() {
                @Override
                public void onFailure(String message) {
                    failure = message;
                    done.countDown();
                }

                @Override
                public void onResponse(int code, String response) {
                    statusCode = code;
                    body = response;
                    done.countDown();
                }
            };
        }
    }
}
