package com.solbetra.mbslibraryv2.discount;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.solbetra.mbslibraryv2.callback.DiscountCallback;
import com.solbetra.mbslibraryv2.enumerator.DiscountResultEnum;
import com.solbetra.mbslibraryv2.enumerator.DiscountTypeEnum;
import com.solbetra.mbslibraryv2.jsonobject.DiscountDataResponseJsonObject;
import com.solbetra.mbslibraryv2.jsonobject.DiscountHeaderDataResponseJsonObject;
import com.solbetra.mbslibraryv2.jsonobject.DiscountJsonObject;
import com.solbetra.mbslibraryv2.jsonobject.DiscountOrderJsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Sends an order to the calculate-disc service and applies the discount rules it answers with to
 * the ordered quantities.
 * <p>
 * Request: the DiscountJsonObject as JSON (POST). Answer:
 * {@code {"CODE":1,"MESSAGE":"..","DATA":[DiscountDataResponseJsonObject..],"HEADER":DiscountHeaderDataResponseJsonObject}}.
 * Each DATA rule is for product PCODE under discount DMS: it applies when the ordered quantity is
 * at least MIN_QTY and, if MAX_QTY is above 0, at most MAX_QTY. It gives DMSPCT percent off and
 * BONUS_QTY free goods (item ITEM); with MULTIPLE "Y" the bonus is given for every MIN_QTY
 * ordered. HEADER, when its DISKON_LIST is not empty, is a whole-order bonus of TOTAL_DISKON
 * pieces to be chosen from DISKON_LIST.
 * <p>
 * The callback gets onBeforeCalculate first, then on the UI thread one onFinishCalculate per
 * applicable rule (DETAIL) and one for the header (HEADER: the DISKON_LIST as JSON in place of
 * the free product code, TOTAL_DISKON as the free quantity, the first ORDER line as product), and
 * onFinishTask last, also when the request failed.
 */
public class Discount {

    private static final int TIMEOUT_MILLIS = 30000;

    private Activity activity;
    private String url;
    private DiscountJsonObject discountJsonObject;
    private DiscountCallback discountCallback;

    public Discount build(Activity activity, String url, DiscountJsonObject discountJsonObject, DiscountCallback discountCallback) {
        this.activity = activity;
        this.url = url;
        this.discountJsonObject = discountJsonObject;
        this.discountCallback = discountCallback;
        return this;
    }

    public void onCalculateDiscAPI() {
        discountCallback.onBeforeCalculate();
        new Thread(() -> {
            final String body = post();
            activity.runOnUiThread(() -> {
                if (body != null) {
                    calculate(body);
                }
                discountCallback.onFinishTask();
            });
        }).start();
    }

    /**
     * The answer's body, or null when the request failed or the server answered an error status.
     */
    private String post() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(discountJsonObject).getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() >= 400) {
                Log.e("Discount", "calculate-disc answered " + connection.getResponseCode());
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                for (int read; (read = in.read(chunk)) != -1; ) {
                    buffer.write(chunk, 0, read);
                }
                return buffer.toString(StandardCharsets.UTF_8.name());
            }
        } catch (Exception e) {
            Log.e("Discount", e.toString());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void calculate(String body) {
        Gson gson = new Gson();
        Answer answer;
        try {
            answer = gson.fromJson(body, Answer.class);
        } catch (Exception e) {
            Log.e("Discount", e.toString());
            return;
        }
        if (answer == null || answer.CODE != 1) {
            return;
        }
        if (answer.DATA != null) {
            for (DiscountDataResponseJsonObject rule : answer.DATA) {
                int qty = orderedQty(rule.getPCODE());
                if (qty <= 0 || qty < rule.getMIN_QTY() || (rule.getMAX_QTY() > 0 && qty > rule.getMAX_QTY())) {
                    continue;
                }
                double percent = parsePercent(rule.getDMSPCT());
                int freeQty = rule.getBONUS_QTY();
                if ("Y".equalsIgnoreCase(rule.getMULTIPLE()) && rule.getMIN_QTY() > 0) {
                    freeQty *= qty / rule.getMIN_QTY();
                }
                if (percent <= 0 && freeQty <= 0) {
                    continue;
                }
                DiscountResultEnum result = percent > 0 && freeQty > 0 ? DiscountResultEnum.MIX
                        : freeQty > 0 ? DiscountResultEnum.FREEGOOD : DiscountResultEnum.DISCOUNT;
                discountCallback.onFinishCalculate(rule.getDMS(), rule.getPCODE(), percent, rule.getITEM(), freeQty, result, DiscountTypeEnum.DETAIL);
            }
        }
        DiscountHeaderDataResponseJsonObject header = answer.HEADER;
        if (header != null && header.getDISKON_LIST() != null && !header.getDISKON_LIST().isEmpty()) {
            String pcode = header.getORDER() == null || header.getORDER().isEmpty() ? "" : header.getORDER().get(0).getPCODE();
            discountCallback.onFinishCalculate(header.getDISKON_LIST().get(0).getDMS_NO(), pcode, 0,
                    gson.toJson(header.getDISKON_LIST()), header.getTOTAL_DISKON(), DiscountResultEnum.FREEGOOD, DiscountTypeEnum.HEADER);
        }
    }

    private int orderedQty(String pcode) {
        int qty = 0;
        for (DiscountOrderJsonObject order : discountJsonObject.getORDER()) {
            if (order.getPCODE().equals(pcode)) {
                qty += order.getQTY();
            }
        }
        return qty;
    }

    private static double parsePercent(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** The service's answer envelope. */
    private static class Answer {
        int CODE;
        ArrayList<DiscountDataResponseJsonObject> DATA;
        DiscountHeaderDataResponseJsonObject HEADER;
    }
}
