/*
 * Tests build a four-line order and send it through Discount to a throwaway HTTP server on the
 * loopback address. The server keeps the request body and answers with a fixed status and JSON.
 * The callback adds each event to an ordered log, which the tests compare as a whole. A rule is
 * expected in the log only when the ordered quantity falls inside its bracket. A failed request is
 * expected to log only the start and finish events.
 */
package com.solbetra.mbslibraryv2.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.Gson;
import com.solbetra.mbslibraryv2.callback.DiscountCallback;
import com.solbetra.mbslibraryv2.enumerator.DiscountResultEnum;
import com.solbetra.mbslibraryv2.enumerator.DiscountTypeEnum;
import com.solbetra.mbslibraryv2.jsonobject.DiscountHeaderDataDiskonListResponseJsonObject;
import com.solbetra.mbslibraryv2.jsonobject.DiscountJsonObject;
import com.solbetra.mbslibraryv2.jsonobject.DiscountOrderJsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The calculate-disc round trip as the order screens use it: the order goes to a local server,
 * and the rules it answers with are applied to the ordered quantities.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class DiscountTest {

    /**
     * Created by each test through serve and stopped after it, so each test gets its own server
     * and port.
     */
    private HttpServer server;
    /**
     * Written on the server's handler thread when the request arrives, so the test can check how
     * the order was serialized.
     */
    private String requestBody;
    /**
     * Events in arrival order: "before", one pipe-joined line per discount result, then "finish".
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The raw header choices text, set aside so the log line for the header stays short enough to
     * compare.
     */
    private String headerJson;

    @After
    public void stopServer() {
        // Null when a test failed before serve ran.
        if (server != null) {
            server.stop(0);
        }
    }

    private String serve(int status, String answer) throws Exception {
        // Port 0 lets the system choose a free port, which the returned URL then reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/calculate-disc", exchange -> {
            requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // The status is sent as given, so a test can make the call fail with a full JSON body
            // still attached.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v2/calculate-disc";
    }

    private static DiscountOrderJsonObject line(String pcode, int qty) {
        DiscountOrderJsonObject order = new DiscountOrderJsonObject();
        order.setPCODE(pcode);
        order.setQTY(qty);
        return order;
    }

    private void calculate(String url) throws Exception {
        DiscountJsonObject request = new DiscountJsonObject();
        request.setCUSTNO("C001");
        request.setORDERNO("O001");
        request.setORDER(new ArrayList<>(Arrays.asList(line("P1", 25), line("P2", 3), line("P3", 12), line("P4", 50))));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Every callback only records what it receives.
        new Discount().build(activity, url, request, new DiscountCallback() {
            @Override
            public void onBeforeCalculate() {
                calls.add("before");
            }

            @Override
            public void onFinishCalculate(String dmsNo, String productCode, double discountPercent, String productCodeFree, int qtyFree, DiscountResultEnum discountResultEnum, DiscountTypeEnum discountTypeEnum) {
                // For a header discount, the free-product argument holds the choice list as JSON,
                // not a product code.
                if (discountTypeEnum == DiscountTypeEnum.HEADER) {
                    headerJson = productCodeFree;
                    productCodeFree = "-";
                }
                calls.add(dmsNo + "|" + productCode + "|" + discountPercent + "|" + productCodeFree + "|" + qtyFree + "|" + discountResultEnum + "|" + discountTypeEnum);
            }

            @Override
            public void onFinishTask() {
                calls.add("finish");
            }
        }).onCalculateDiscAPI();

        // Idling the main looper runs any callbacks that were posted to it. The loop ends at
        // "finish" or after ten seconds. A timeout then shows up as a log that does not match.
        long deadline = System.currentTimeMillis() + 10000;
        while (!calls.contains("finish") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void rulesApplyToTheOrderedQuantities() throws Exception {
        // Expected traced results: P1 25 ordered, 25/10 = 2 times bonus 1, so 2 free. P2 is
        // dropped because 3 < 5. P3 12 lies within 1 to 20, so only 2.5%. P4 50 skips 10 to 40 and
        // hits 41+ for 3. The header total of 4 goes against its first order line.
        String url = serve(200, "{\"CODE\":1,\"MESSAGE\":\"OK\",\"DATA\":["
                // 25 ordered, bonus 1 for every 10: 5 % off and 2 free.
                + "{\"DMS\":\"D1\",\"PCODE\":\"P1\",\"ITEM\":\"P1\",\"DMSPCT\":\"5\",\"BONUS_QTY\":1,\"MULTIPLE\":\"Y\",\"MIN_QTY\":10,\"MAX_QTY\":0},"
                // 3 ordered, below the minimum of 5.
                + "{\"DMS\":\"D2\",\"PCODE\":\"P2\",\"ITEM\":\"\",\"DMSPCT\":\"10\",\"BONUS_QTY\":0,\"MULTIPLE\":\"N\",\"MIN_QTY\":5,\"MAX_QTY\":0},"
                + "{\"DMS\":\"D3\",\"PCODE\":\"P3\",\"ITEM\":\"\",\"DMSPCT\":\"2.5\",\"BONUS_QTY\":0,\"MULTIPLE\":\"N\",\"MIN_QTY\":1,\"MAX_QTY\":20},"
                // 50 ordered: above the 10-40 bracket, inside the 41+ one, whose bonus is not multiplied.
                + "{\"DMS\":\"D4\",\"PCODE\":\"P4\",\"ITEM\":\"P4\",\"DMSPCT\":\"\",\"BONUS_QTY\":2,\"MULTIPLE\":\"N\",\"MIN_QTY\":10,\"MAX_QTY\":40},"
                + "{\"DMS\":\"D5\",\"PCODE\":\"P4\",\"ITEM\":\"P4\",\"DMSPCT\":\"\",\"BONUS_QTY\":3,\"MULTIPLE\":\"N\",\"MIN_QTY\":41,\"MAX_QTY\":0}],"
                + "\"HEADER\":{\"ORDER\":[{\"PCODE\":\"P1\"}],\"TOTAL_DISKON\":4,\"DISKON_LIST\":["
                + "{\"DMS_NO\":\"H1\",\"CATALOG_NO\":\"C1\",\"QTY_BONUS\":0,\"FLAG_MANDATORY\":\"N\"},"
                + "{\"DMS_NO\":\"H1\",\"CATALOG_NO\":\"C2\",\"QTY_BONUS\":0,\"FLAG_MANDATORY\":\"Y\"}]}}");

        calculate(url);

        // An empty ITEM is expected to come through as an empty free code, and an empty DMSPCT as
        // 0.0.
        assertEquals(Arrays.asList(
                "before",
                "D1|P1|5.0|P1|2|MIX|DETAIL",
                "D3|P3|2.5||0|DISCOUNT|DETAIL",
                "D5|P4|0.0|P4|3|FREEGOOD|DETAIL",
                "H1|P1|0.0|-|4|FREEGOOD|HEADER",
                "finish"), calls);
        // The second choice keeps its catalog number and mandatory flag, which shows the list is
        // passed on whole.
        DiscountHeaderDataDiskonListResponseJsonObject[] choices = new Gson().fromJson(headerJson, DiscountHeaderDataDiskonListResponseJsonObject[].class);
        assertEquals("C2", choices[1].getCATALOG_NO());
        assertEquals("Y", choices[1].getFLAG_MANDATORY());
        // The body is the failure message, and the check expects Gson's upper-case field names in
        // the order line.
        assertTrue(requestBody, requestBody.contains("\"CUSTNO\":\"C001\"") && requestBody.contains("{\"PCODE\":\"P1\",\"QTY\":25}"));
    }

    @Test
    public void aFailedRequestGivesNoDiscountButFinishes() throws Exception {
        // The body would grant a discount if it were read, so an empty log shows that a 500 status
        // stops it from being applied.
        calculate(serve(500, "{\"CODE\":1,\"DATA\":[{\"DMS\":\"D1\",\"PCODE\":\"P1\",\"DMSPCT\":\"5\",\"MIN_QTY\":1}]}"));

        assertEquals(Arrays.asList("before", "finish"), calls);
    }
}
