package eskastub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stands in for the back office's business rules behind the HTTP answers that carry data. Every
 * answer is computed from the seed tables and the journal of what the app has sent:
 * - stock: the warehouse stock of FSTOCKGUDANG less what orders (sendOrder/Feed/Food), van loads
 *   (requestStockvan) and gift, sample and swap requests have taken, each line taking what is left
 *   in the order the documents arrived; the same allocation gives the approved quantities of those
 *   requests, the van loads' status and the orders' back orders;
 * - discounts: the FTPR3 promotions (header, products, tiers) applied to the order sent;
 * - receivables: FPIUTANG less the payments sent to sendAr; the rest reads the tables as they are.
 */
final class BackOffice {
    /** Documents that take warehouse stock: path, header, document number, lines, product column. */
    private static final String[][] STOCK_DOCS = {
            {"/api/v1/sendOrder", "FORDERH", "ORDERNO", "FORDERD1", "PCODE"},
            {"/api/v1/sendOrderFeed", "FORDERH", "ORDERNO", "FORDERD1", "PCODE"},
            {"/api/v1/sendOrderFood", "FORDERH", "ORDERNO", "FORDERD1", "PCODE"},
            {"/api/v1/requestStockvan", "FSTOCKVANH", "DOCNO", "FSTOCKVAND", "PCODE"},
            {"/api/v1/sendGiftRequest", "FGIFTPRODUCTH", "DOCNO", "FGIFTPRODUCTD", "PCODE"},
            {"/api/v1/sendSampleRequest", "FSAMPLEPRODUCTH", "DOCNO", "FSAMPLEPRODUCTD", "PCODE"},
            {"/api/v1/sendSwapRequest", "FSWAPPRODUCTH", "DOCNO", "FSWAPPRODUCTD", "PCODE_SWAP"}};

    private final Seed seed;
    private final Journal journal;

    BackOffice(Seed seed, Journal journal) {
        this.seed = seed;
        this.journal = journal;
    }

    // ---- stock and the documents that take it ----

    /** The latest body of each stock document, keyed "path|docno", in order of first arrival. */
    private Map<String, JsonObject> documents(String onlyPath) {
        Map<String, JsonObject> documents = new LinkedHashMap<>();
        for (JsonObject record : journal.all()) {
            String path = record.get("path").getAsString();
            for (String[] doc : STOCK_DOCS)
                if (doc[0].equals(path) && (onlyPath == null || onlyPath.equals(path)) && record.get("body").isJsonObject())
                    documents.put(path + "|" + str(obj(record.getAsJsonObject("body"), doc[1]), doc[2]), record.getAsJsonObject("body"));
        }
        return documents;
    }

    private static String[] docType(String key) {
        for (String[] doc : STOCK_DOCS)
            if (key.startsWith(doc[0] + "|"))
                return doc;
        throw new IllegalArgumentException(key);
    }

    /** Stock left per product; fills granted with "path|docno|line" -> quantity given to that line. */
    private Map<String, Double> allocate(Map<String, Double> granted) {
        Map<String, Double> left = new HashMap<>();
        for (Map<String, String> row : seed.rows("FSTOCKGUDANG"))
            left.merge(row.get("PCODE"), Seed.num(row, "STOCK"), Double::sum);
        for (Map.Entry<String, JsonObject> document : documents(null).entrySet()) {
            String[] type = docType(document.getKey());
            JsonArray lines = arr(document.getValue(), type[3]);
            for (int i = 0; i < lines.size(); i++) {
                JsonObject line = lines.get(i).getAsJsonObject();
                String pcode = str(line, type[4]);
                double give = Math.max(0, Math.min(dbl(line, "QTY"), left.getOrDefault(pcode, 0.0)));
                left.put(pcode, left.getOrDefault(pcode, 0.0) - give);
                granted.put(document.getKey() + "|" + i, give);
            }
        }
        return left;
    }

    /** /api/v1/updateStock: the warehouse rows of one product (or all), with what is left. */
    JsonObject updateStock(JsonObject request) {
        Map<String, Double> left = allocate(new HashMap<>());
        // What the documents took comes off each product's warehouse rows in seed order.
        Map<String, Double> taken = new HashMap<>();
        for (Map<String, String> row : seed.rows("FSTOCKGUDANG"))
            taken.merge(row.get("PCODE"), Seed.num(row, "STOCK"), Double::sum);
        taken.replaceAll((pcode, total) -> total - left.getOrDefault(pcode, 0.0));
        JsonArray data = new JsonArray();
        for (Map<String, String> row : seed.rows("FSTOCKGUDANG", "PCODE", str(request, "PCODE"))) {
            String pcode = row.get("PCODE");
            double off = Math.min(Seed.num(row, "STOCK"), taken.get(pcode));
            taken.put(pcode, taken.get(pcode) - off);
            double stock = Seed.num(row, "STOCK") - off;
            JsonObject item = new JsonObject();
            item.addProperty("KG", row.get("KG"));
            item.addProperty("PCODE", pcode);
            item.addProperty("STOCK", (int) stock);
            item.addProperty("EXP_DATE", row.getOrDefault("EXP_DATE", ""));
            item.addProperty("XSTOCK", xqty(stock, pcode));
            item.addProperty("KODECABANG", str(request, "DISTID"));
            data.add(item);
        }
        JsonObject answer = answer(1, data.size() + " stock rows");
        answer.add("DATA", data);
        return answer;
    }

    /** getGiftApproval / getSampleApproval / getSwapApproval: the request's lines, approved as far as stock goes. */
    JsonObject approval(String requestPath, JsonObject request, String linesKey) {
        String key = requestPath + "|" + str(request, "DOCNO");
        JsonObject document = documents(requestPath).get(key);
        JsonArray lines = new JsonArray();
        if (document != null) {
            Map<String, Double> granted = new HashMap<>();
            allocate(granted);
            JsonArray sent = arr(document, linesKey);
            for (int i = 0; i < sent.size(); i++) {
                JsonObject line = sent.get(i).getAsJsonObject().deepCopy();
                double qty = granted.getOrDefault(key + "|" + i, 0.0);
                line.addProperty("QTY_APPROVE", (int) qty);
                line.addProperty("XQTY_APPROVE", xqty(qty, str(line, docType(key)[4])));
                lines.add(line);
            }
        }
        JsonObject answer = answer(document == null ? 0 : 1, document == null ? "document not found" : "processed");
        answer.add(linesKey, lines);
        return answer;
    }

    /** /api/v1/getStockvan: the van load as issued: V with a goods-issue number, or X when nothing could be issued. */
    JsonObject stockvan(JsonObject request) {
        String key = "/api/v1/requestStockvan|" + str(obj(request, "FSTOCKVANH"), "DOCNO");
        JsonObject document = documents("/api/v1/requestStockvan").get(key);
        if (document == null)
            return answer(0, "van load request not found");
        Map<String, Double> granted = new HashMap<>();
        allocate(granted);
        JsonObject answer = answer(1, "OK");
        answer.add("FSTOCKVANH", issued(key, document, granted));
        answer.add("FSTOCKVAND", issuedLines(key, document, granted));
        return answer;
    }

    /** /api/v1/getStockvanStatus: every van load this salesman requested, with its status (C approved, X refused). */
    JsonObject stockvanStatus(JsonObject request) {
        Map<String, Double> granted = new HashMap<>();
        allocate(granted);
        JsonArray headers = new JsonArray();
        JsonArray lines = new JsonArray();
        for (Map.Entry<String, JsonObject> document : documents("/api/v1/requestStockvan").entrySet()) {
            if (!str(document.getValue(), "SLSNO").equals(str(request, "SLSNO")))
                continue;
            JsonObject header = issued(document.getKey(), document.getValue(), granted);
            // An issued load is approved (C) until the phone fetches its lines with getStockvan.
            if (str(header, "STATUS").equals("V"))
                header.addProperty("STATUS", "C");
            headers.add(header);
            lines.addAll(issuedLines(document.getKey(), document.getValue(), granted));
        }
        JsonObject body = new JsonObject();
        body.add("FSTOCKVANH", headers);
        body.add("FSTOCKVAND", lines);
        JsonObject answer = answer(1, headers.size() + " requests");
        answer.addProperty("SLSNO", str(request, "SLSNO"));
        answer.addProperty("DISTID", str(request, "DISTID"));
        answer.addProperty("TYPE", "STOCKVAN");
        answer.add("BODY", body);
        return answer;
    }

    private JsonObject issued(String key, JsonObject document, Map<String, Double> granted) {
        JsonObject header = obj(document, "FSTOCKVANH").deepCopy();
        boolean any = false;
        for (int i = 0; i < arr(document, "FSTOCKVAND").size(); i++)
            any |= granted.getOrDefault(key + "|" + i, 0.0) > 0;
        header.addProperty("STATUS", any ? "V" : "X");
        header.addProperty("GINO", any ? "GI" + str(header, "DOCNO") : "");
        return header;
    }

    private JsonArray issuedLines(String key, JsonObject document, Map<String, Double> granted) {
        JsonArray lines = new JsonArray();
        JsonArray sent = arr(document, "FSTOCKVAND");
        for (int i = 0; i < sent.size(); i++) {
            JsonObject line = sent.get(i).getAsJsonObject().deepCopy();
            double qty = granted.getOrDefault(key + "|" + i, 0.0);
            line.addProperty("QTY_A", qty);
            line.addProperty("XQTY_A", xqty(qty, str(line, "PCODE")));
            lines.add(line);
        }
        return lines;
    }

    /** The number the back office gives an order: SFA-<DISTID>-<n>, n counting orders in order of arrival. */
    String sfaOrderNo(String path, JsonObject order) {
        int n = 0;
        String key = path + "|" + str(obj(order, "FORDERH"), "ORDERNO");
        for (String k : documents(null).keySet()) {
            if (docType(k)[1].equals("FORDERH"))
                n++;
            if (k.equals(key))
                break;
        }
        return String.format("SFA-%s-%05d", str(order, "DISTID"), n);
    }

    /** /api/v1/backOrder: for each SFA order number asked about, the lines stock could not cover. */
    JsonObject backOrder(JsonObject request) {
        Map<String, Double> granted = new HashMap<>();
        allocate(granted);
        JsonArray fbo = new JsonArray();
        for (JsonElement sfaNo : arr(request, "SFANO")) {
            for (Map.Entry<String, JsonObject> document : documents(null).entrySet()) {
                String[] type = docType(document.getKey());
                if (!type[1].equals("FORDERH") || !sfaOrderNo(type[0], document.getValue()).equals(sfaNo.getAsString()))
                    continue;
                JsonObject header = obj(document.getValue(), "FORDERH");
                JsonArray lines = arr(document.getValue(), "FORDERD1");
                for (int i = 0; i < lines.size(); i++) {
                    JsonObject line = lines.get(i).getAsJsonObject();
                    double missing = dbl(line, "QTY") - granted.getOrDefault(document.getKey() + "|" + i, 0.0);
                    if (missing <= 0)
                        continue;
                    JsonObject bo = new JsonObject();
                    bo.addProperty("CUSTNO", str(header, "CUSTNO"));
                    bo.addProperty("I_NUMBER", sfaNo.getAsString());
                    bo.addProperty("I_ITEM", String.valueOf(i + 1));
                    bo.addProperty("PCODE", str(line, "PCODE"));
                    bo.addProperty("I_QTY", (int) dbl(line, "QTY"));
                    bo.addProperty("BO_QTY", (int) missing);
                    bo.addProperty("PESAN", "Out of stock");
                    bo.addProperty("DOC_DATE", str(header, "ORDERDATE"));
                    bo.addProperty("SFA_ORDER_NO", sfaNo.getAsString());
                    bo.addProperty("ORDERNO", str(header, "ORDERNO"));
                    bo.addProperty("MESSAGE", (int) missing + " of " + str(line, "PCODE") + " back ordered");
                    bo.addProperty("SALES_ORDERNO", str(header, "ORDERNO"));
                    fbo.add(bo);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("FBO", fbo);
        JsonObject answer = answer(1, fbo.size() + " back order lines");
        answer.add("DATA", data);
        return answer;
    }

    // ---- promotions ----

    /**
     * /api/v1/calculate-disc and /api/v2/calculate-disc, answered in the envelope the app's Discount
     * reads: {CODE, MESSAGE, DATA:[{ITEM,DMS,DMSPCT,PCODE,BONUS_QTY,MULTIPLE,MIN_QTY,MAX_QTY}],
     * HEADER:{ORDER:[{PCODE}],TOTAL_DISKON,DISKON_LIST:[{DMS_NO,ORDER_NO,ROW_NO,CATALOG_NO,
     * QTY_BONUS,FLAG_MANDATORY}]}}. Order quantities come in the smallest unit. Each FTPR3 promotion
     * running on TRANSDATE whose rules admit the customer gives, for every ordered product it covers
     * (FTPR3_D6), the rule that product's quantity reaches: the FTPR3_D5 tier it falls in, or with
     * FLAGMULT Y MULTQTY free per SELLLIMIT from MINBELI up to MAXBELI, the bounds turned into the
     * smallest unit (FLAGRANGE 2-6 = UNIT5..UNIT1, 1 = order amount at the product's price). Free
     * quantities are in the smallest unit. On v2 a promotion whose free goods are to be chosen
     * (server/FTPR3_BONUS) gives them once for the order as HEADER, from the covered quantities
     * together, and its lines keep only their percentage.
     */
    JsonObject discount(JsonObject request, boolean v2) {
        Map<String, String> customer = seed.first("FCUSTMST", "CUSTNO", str(request, "CUSTNO"));
        String date = str(request, "TRANSDATE");
        JsonArray rules = new JsonArray();
        JsonObject header = new JsonObject();
        for (Map<String, String> promo : seed.rows("FTPR3_H")) {
            String kode = promo.get("KODE");
            if ((!promo.get("BEGDATE").isEmpty() && date.compareTo(promo.get("BEGDATE")) < 0)
                    || (!promo.get("ENDDATE").isEmpty() && date.compareTo(promo.get("ENDDATE")) > 0) || !admits(promo, customer))
                continue;
            List<Map<String, String>> choices = seed.rows("FTPR3_BONUS", "KODE", kode);
            boolean chosen = v2 && !choices.isEmpty() && header.size() == 0;
            JsonArray covered = new JsonArray();
            double together = 0;
            for (JsonElement element : arr(request, "ORDER")) {
                JsonObject line = element.getAsJsonObject();
                String pcode = str(line, "PCODE");
                Map<String, String> product = seed.first("FMASTER", "PCODE", pcode);
                int qty = (int) dbl(line, "QTY");
                if (product == null || qty <= 0 || seed.rows("FTPR3_D6", "KODE", kode).stream().noneMatch(r -> r.get("PCODE").equals(pcode)))
                    continue;
                JsonObject cover = new JsonObject();
                cover.addProperty("PCODE", pcode);
                covered.add(cover);
                double perUnit = smallestPerUnit(promo, product);
                together += qty / perUnit;
                double[] reached = reached(promo, qty / perUnit);
                if (reached == null || (reached[0] <= 0 && (chosen || reached[1] <= 0)))
                    continue;
                JsonObject rule = new JsonObject();
                int bonus = chosen ? 0 : (int) reached[1];
                rule.addProperty("ITEM", bonus > 0 ? pcode : "");
                rule.addProperty("DMS", kode);
                rule.addProperty("DMSPCT", reached[0] > 0 ? BigDecimal.valueOf(reached[0]).stripTrailingZeros().toPlainString() : "");
                rule.addProperty("PCODE", pcode);
                rule.addProperty("BONUS_QTY", bonus);
                rule.addProperty("MULTIPLE", reached[4] > 0 ? "Y" : "N");
                rule.addProperty("MIN_QTY", (int) Math.min(Integer.MAX_VALUE, Math.ceil(reached[2] * perUnit - 1e-9)));
                rule.addProperty("MAX_QTY", (int) Math.min(Integer.MAX_VALUE, Math.floor(reached[3] * perUnit + 1e-9)));
                rules.add(rule);
            }
            double[] whole = chosen ? reached(promo, together) : null;
            if (whole == null)
                continue;
            int free = (int) (whole[4] > 0 ? whole[1] * Math.floor(together / whole[4]) : whole[1]);
            if (free <= 0)
                continue;
            JsonArray list = new JsonArray();
            for (Map<String, String> choice : choices) {
                JsonObject entry = new JsonObject();
                entry.addProperty("DMS_NO", kode);
                entry.addProperty("ORDER_NO", str(request, "ORDERNO"));
                entry.addProperty("ROW_NO", list.size() + 1);
                entry.addProperty("CATALOG_NO", choice.get("PCODE"));
                entry.addProperty("QTY_BONUS", choices.size() == 1 ? free : 0);
                entry.addProperty("FLAG_MANDATORY", choice.get("FLAG_MANDATORY"));
                list.add(entry);
            }
            header.add("ORDER", covered);
            header.addProperty("TOTAL_DISKON", free);
            header.add("DISKON_LIST", list);
        }
        JsonObject answer = answer(1, rules.size() + " discount rules" + (header.size() > 0 ? " and a bonus to choose" : ""));
        answer.add("DATA", rules);
        if (header.size() > 0)
            answer.add("HEADER", header);
        return answer;
    }

    /**
     * What an amount of a promotion's unit reaches: {percent, free, lowest, highest, step} with the
     * bounds in that unit (highest 0 = no limit) and step the SELLLIMIT the free quantity is given
     * per (0 when it is not multiplied); null when it reaches nothing.
     */
    private double[] reached(Map<String, String> promo, double amount) {
        if (promo.get("FLAGMULT").equals("Y")) {
            double step = Seed.num(promo, "SELLLIMIT");
            double max = Seed.num(promo, "MAXBELI");
            if (step <= 0 || amount < Math.max(step, Seed.num(promo, "MINBELI")) || (max > 0 && amount > max))
                return null;
            return new double[]{Seed.num(promo, "MULTIPERCENT"), Seed.num(promo, "MULTQTY"), step, max, step};
        }
        for (Map<String, String> tier : seed.rows("FTPR3_D5", "KODE", promo.get("KODE")))
            if (Seed.num(tier, "MINRANGE") <= amount && amount <= Seed.num(tier, "MAXRANGE"))
                return new double[]{Seed.num(tier, "TPERCENT"), Seed.num(tier, "TQTY"), Seed.num(tier, "MINRANGE"), Seed.num(tier, "MAXRANGE"), 0};
        return null;
    }

    /** Smallest units of a product in one unit of the promotion's FLAGRANGE (for an amount: per 1 of money). */
    private static double smallestPerUnit(Map<String, String> promo, Map<String, String> product) {
        if (promo.get("FLAGRANGE").equals("1"))
            return 1 / (Seed.num(product, "SELLPRICE5") > 0 ? Seed.num(product, "SELLPRICE5") : Seed.num(product, "SELLPRICE1") / baseUnits(product, 2));
        return baseUnits(product, 8 - (int) Seed.num(promo, "FLAGRANGE"));
    }

    /** The promotion's five rules (flag Y = everyone, N = only those its detail table lists). */
    private boolean admits(Map<String, String> promo, Map<String, String> customer) {
        String[][] rules = {{"FLAGTYPE", "FTPR3_D1", "TYPEOUT", "TYPEOUT"}, {"FLAGGRUP", "FTPR3_D2", "GRUPOUT", "GRUPOUT"},
                {"FLGOUT", "FTPR3_D3", "CUSTNO", "CUSTNO"}, {"FLAGCHAN", "FTPR3_D8", "CHANNEL", "KODEINDUSTRI"},
                {"FLAGCLASS", "FTPR3_D9", "CLASS", "KLASIFIKASI"}};
        for (String[] rule : rules) {
            if (promo.getOrDefault(rule[0], "Y").equals("Y"))
                continue;
            String value = customer == null ? null : customer.get(rule[3]);
            if (seed.rows(rule[1], "KODE", promo.get("KODE")).stream().noneMatch(r -> r.get(rule[2]).equals(value)))
                return false;
        }
        return true;
    }

    /** Base units in one unit of a product: the product of CONVUNITfrom..CONVUNIT5 (1 when from > 5). */
    private static double baseUnits(Map<String, String> product, int from) {
        double units = 1;
        for (int k = Math.max(from, 2); k <= 5; k++)
            units *= Math.max(1, Seed.num(product, "CONVUNIT" + k));
        return units;
    }

    /** A base-unit quantity written as the app writes it (QtyHelper): "UNIT1/UNIT2/UNIT3/UNIT4/UNIT5" counts. */
    private String xqty(double quantity, String pcode) {
        Map<String, String> product = seed.first("FMASTER", "PCODE", pcode);
        if (product == null)
            return String.valueOf((int) quantity);
        int left = (int) quantity;
        StringBuilder out = new StringBuilder();
        for (int unit = 1; unit <= 5; unit++) {
            int rate = 1;
            for (int k = 2; k <= 6 - unit; k++)
                rate *= (int) Seed.num(product, "CONVUNIT" + k);
            int count = 0;
            if (rate > 0 && !product.getOrDefault("UNIT" + unit, "").isEmpty() && left >= rate) {
                count = left / rate;
                left = left % rate;
            }
            out.append(unit == 1 ? "" : "/").append(count);
        }
        return out.toString();
    }

    // ---- other answers read from the tables and the journal ----

    /** /api/v1/getAr: the salesman's invoices with what sendAr has paid on them, and their customers. */
    JsonObject receivables(JsonObject request) {
        Map<String, Double> paid = new HashMap<>();
        for (JsonElement body : journal.bodies("/api/v1/sendAr")) {
            JsonObject far = obj(body.getAsJsonObject(), "FAR");
            paid.merge(str(far, "INVNO"), dbl(far, "CASTAMOUNT") + dbl(far, "PAY1AMOUNT") + dbl(far, "PAY2AMOUNT") + dbl(far, "TRSAMT"), Double::sum);
        }
        JsonArray invoices = new JsonArray();
        JsonArray customers = new JsonArray();
        List<String> listed = new ArrayList<>();
        for (Map<String, String> row : seed.rows("FPIUTANG", "SLSNO", str(request, "SLSNO"))) {
            JsonObject invoice = rowJson("FPIUTANG", row);
            invoice.addProperty("AMOUNTPAID", Seed.num(row, "AMOUNTPAID") + paid.getOrDefault(row.get("INVNO"), 0.0));
            invoices.add(invoice);
            Map<String, String> customer = seed.first("FCUSTMST", "CUSTNO", row.get("CUSTNO"));
            if (customer != null && !listed.contains(row.get("CUSTNO"))) {
                listed.add(row.get("CUSTNO"));
                customers.add(rowJson("FCUSTMST", customer));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("FPIUTANG", invoices);
        answer.add("FCUSTMST", customers);
        return answer;
    }

    /** /api/v1/getCanvasStatus: 1 once the van sale has reached the back office through sendCanvas. */
    JsonObject canvasStatus(JsonObject request) {
        for (JsonElement body : journal.bodies("/api/v1/sendCanvas"))
            if (str(obj(body.getAsJsonObject(), "FJUALH"), "ORDERNO").equals(str(request, "ORDERNO")))
                return answer(1, "canvas has been received");
        return answer(0, "canvas not received");
    }

    /** /api/v1/getReturn: the lines of a return sent for approval, approved in full. */
    JsonObject returnLines(JsonObject request) {
        String returno = str(obj(request, "FRETURH"), "RETURNO");
        JsonArray lines = new JsonArray();
        for (JsonElement body : journal.bodies("/api/v1/sendReturnApprov"))
            if (str(obj(body.getAsJsonObject(), "FRETURH"), "RETURNO").equals(returno)) {
                lines = new JsonArray();
                for (JsonElement sent : arr(body.getAsJsonObject(), "FRETURD")) {
                    JsonObject line = sent.getAsJsonObject().deepCopy();
                    line.addProperty("QTYA", dbl(line, "QTY"));
                    line.addProperty("XQTYA", str(line, "XQTY"));
                    lines.add(line);
                }
            }
        JsonObject answer = answer(lines.size() > 0 ? 1 : 0, lines.size() > 0 ? "approved" : "return not found");
        answer.add("FRETURD", lines);
        return answer;
    }

    /** /api/v1/getToppingup: an order the back office holds under that number, header and lines. */
    JsonObject toppingUp(JsonObject request) {
        JsonArray headers = new JsonArray();
        JsonArray lines = new JsonArray();
        for (Map.Entry<String, JsonObject> document : documents(null).entrySet())
            if (docType(document.getKey())[1].equals("FORDERH")
                    && str(obj(document.getValue(), "FORDERH"), "ORDERNO").equals(str(request, "ORDERNO"))) {
                headers.add(obj(document.getValue(), "FORDERH"));
                lines.addAll(arr(document.getValue(), "FORDERD1"));
            }
        JsonObject answer = answer(headers.size() > 0 ? 1 : 0, headers.size() > 0 ? "OK" : "order not found");
        answer.add("FORDERH", headers);
        answer.add("FORDERD1", lines);
        return answer;
    }

    /** /api/v1/getlastGPS: salesmen with their last position sent and their push tokens. */
    JsonObject lastGps(JsonObject request) {
        Map<String, JsonObject> position = new HashMap<>();
        Map<String, String> time = new HashMap<>();
        Map<String, String> token = new TreeMap<>();
        for (JsonObject record : journal.all()) {
            String path = record.get("path").getAsString();
            if (!record.get("body").isJsonObject())
                continue;
            JsonObject body = record.getAsJsonObject("body");
            if (path.endsWith("/v1/gps") || path.equals("/api/v1/setSR")) {
                position.put(str(body, "SLSNO"), body.has("DASHBOARDVISIT") ? obj(body, "DASHBOARDVISIT") : body);
                time.put(str(body, "SLSNO"), record.get("time").getAsString().replace('T', ' ').substring(0, 19));
            } else if (path.equals("/api/v1/firebase")) {
                token.put(str(body, "SLSNO"), str(body, "TOKEN"));
            }
        }
        JsonArray salesmen = new JsonArray();
        JsonArray tokens = new JsonArray();
        for (Map<String, String> row : seed.rows("FSALESMAN", "SLSNO", str(request, "SLSNO_T"))) {
            JsonObject salesman = rowJson("FSALESMAN", row);
            String slsno = row.get("SLSNO");
            if (position.containsKey(slsno)) {
                salesman.addProperty("LA", str(position.get(slsno), "LA"));
                salesman.addProperty("LG", str(position.get(slsno), "LG"));
                salesman.addProperty("TIME_LAST", time.get(slsno));
                salesman.addProperty("STATUS_ONLINE", "Y");
            }
            salesmen.add(salesman);
            if (token.containsKey(slsno)) {
                JsonObject t = new JsonObject();
                t.addProperty("SLSNO", slsno);
                t.addProperty("TOKEN", token.get(slsno));
                tokens.add(t);
            }
        }
        JsonObject answer = answer(1, salesmen.size() + " salesmen");
        answer.add("FSALESMAN", salesmen);
        answer.add("FSALESMANTOKEN", tokens);
        return answer;
    }

    /** /api/v1/getSalesmanRoute and /api/v1/getCustomer: a salesman's planned calls on a date, or those customers. */
    JsonObject route(JsonObject request, boolean customers) {
        JsonArray plan = new JsonArray();
        JsonArray outlets = new JsonArray();
        for (Map<String, String> row : seed.rows("FSALESMAN_TRX", "SLSNO", str(request, "SALESROUTE"))) {
            if (!row.get("TGL_RUTE").equals(str(request, "ROUTEDATE")))
                continue;
            plan.add(rowJson("FSALESMAN_TRX", row));
            Map<String, String> customer = seed.first("FCUSTMST", "CUSTNO", row.get("CUSTNO"));
            if (customer != null)
                outlets.add(rowJson("FCUSTMST", customer));
        }
        JsonObject answer = answer(1, plan.size() + " calls planned");
        answer.add(customers ? "FCUSTMST" : "FSALESMANTRX", customers ? outlets : plan);
        return answer;
    }

    /** /api/v1/getPriceFeed: the feed price list and remarks of one product. */
    JsonObject priceFeed(JsonObject request) {
        String pcode = str(request, "PCODE");
        JsonArray prices = new JsonArray();
        for (Map<String, String> row : seed.rows("FPRICE_FEED", "PCODE", pcode))
            prices.add(rowJson("FPRICE_FEED", row));
        Map<String, String> product = seed.first("FMASTER", "PCODE", pcode);
        JsonArray remarks = new JsonArray();
        for (Map<String, String> row : seed.rows("FPRICE_FEED_REMARKS", "PRLIN", product == null ? "-" : product.get("PRLIN")))
            remarks.add(rowJson("FPRICE_FEED_REMARKS", row));
        JsonObject item = new JsonObject();
        item.addProperty("PCODE", pcode);
        item.add("PRICE_LIST", prices);
        item.add("PRICE_REMARKS", remarks);
        JsonArray data = new JsonArray();
        data.add(item);
        JsonObject answer = answer(prices.size() > 0 ? 1 : 0, prices.size() > 0 ? "OK" : "no price for " + pcode);
        answer.add("DATA", data);
        return answer;
    }

    /** /api/v1/getPriceFood: the food prices of a product for a warehouse of a principal. */
    JsonObject priceFood(JsonObject request) {
        JsonArray data = new JsonArray();
        for (Map<String, String> row : seed.rows("FPRICE_FOOD", "PCODE", str(request, "PCODE")))
            if ((str(request, "DISTID_MA").isEmpty() || row.get("DISTID_MA").equals(str(request, "DISTID_MA")))
                    && (str(request, "WHID").isEmpty() || row.get("WHID").equals(str(request, "WHID"))))
                data.add(rowJson("FPRICE_FOOD", row));
        JsonObject answer = answer(data.size() > 0 ? 1 : 0, data.size() > 0 ? "OK" : "no price");
        answer.add("DATA", data);
        return answer;
    }

    /** /api/v1/getCardVisitSPV: a salesman's orders counted and valued for the year, by month and by day of the month. */
    JsonObject cardVisit(JsonObject request) {
        String date = str(request, "DATE");
        String slsno = str(request, "SLSNO");
        Map<String, double[]> months = new TreeMap<>();
        Map<String, double[]> days = new TreeMap<>();
        for (Map.Entry<String, JsonObject> document : documents(null).entrySet()) {
            JsonObject header = obj(document.getValue(), "FORDERH");
            String day = str(header, "ORDERDATE").length() >= 10 ? str(header, "ORDERDATE").substring(0, 10) : "";
            if (!docType(document.getKey())[1].equals("FORDERH") || !str(header, "SLSNO").equals(slsno)
                    || date.length() < 10 || day.length() < 10 || !day.startsWith(date.substring(0, 4)) || day.compareTo(date) > 0)
                continue;
            double value = 0;
            for (JsonElement line : arr(document.getValue(), "FORDERD1"))
                value += dbl(line.getAsJsonObject(), "AMOUNT");
            for (Map<String, double[]> period : List.of(months, days)) {
                String periodKey = period == months ? day.substring(5, 7) : day;
                if (period == days && !day.startsWith(date.substring(0, 7)))
                    continue;
                double[] sums = period.computeIfAbsent(periodKey, k -> new double[2]);
                sums[0]++;
                sums[1] += value;
            }
        }
        Map<String, String> fparam = seed.first("FPARAM", "SLSNO", slsno);
        String target = fparam == null ? "" : fparam.get("TARGET");
        double[] year = {0, 0};
        JsonArray mtd = new JsonArray();
        for (Map.Entry<String, double[]> month : months.entrySet()) {
            year[0] += month.getValue()[0];
            year[1] += month.getValue()[1];
            JsonObject m = card(slsno, request, target, date, month.getValue());
            m.addProperty("MONTH", month.getKey());
            mtd.add(m);
        }
        JsonArray daily = new JsonArray();
        for (Map.Entry<String, double[]> day : days.entrySet()) {
            JsonObject d = card(slsno, request, target, date, day.getValue());
            d.addProperty("MONTH", day.getKey().substring(5, 7));
            d.addProperty("DATE", day.getKey());
            daily.add(d);
        }
        JsonObject answer = answer(1, "OK");
        answer.add("RPTCARDVISITSPVYTD", card(slsno, request, target, date, year));
        answer.add("RPTCARDVISITSPVMTD", mtd);
        answer.add("RPTCARDVISITSPVDAILY", daily);
        return answer;
    }

    private static JsonObject card(String slsno, JsonObject request, String target, String date, double[] sums) {
        JsonObject card = new JsonObject();
        card.addProperty("SLSNO", slsno);
        card.addProperty("KODECABANG", str(request, "DISTID"));
        card.addProperty("TARGET", target);
        card.addProperty("YEARS", date.length() >= 4 ? date.substring(0, 4) : "");
        card.addProperty("QTY", (int) sums[0]);
        card.addProperty("VALUE", sums[1]);
        return card;
    }

    /** /api/v1/checkUpdate: 1 when seed/apk holds an ESKAMOBILE-<version>.apk newer than the version sent. */
    JsonObject checkUpdate(JsonObject request) {
        File apk = newestApk();
        String latest = apk == null ? "" : apk.getName().replaceAll("^ESKAMOBILE-|\\.apk$", "");
        return apk != null && compareVersions(latest, str(request, "VERSION")) > 0
                ? answer(1, "version " + latest + " is available") : answer(0, "up to date");
    }

    File newestApk() {
        File[] apks = new File(seed.dir, "apk").listFiles((d, name) -> name.matches("ESKAMOBILE-.+\\.apk"));
        File newest = null;
        for (File apk : apks == null ? new File[0] : apks)
            if (newest == null || compareVersions(apk.getName().replaceAll("^ESKAMOBILE-|\\.apk$", ""),
                    newest.getName().replaceAll("^ESKAMOBILE-|\\.apk$", "")) > 0)
                newest = apk;
        return newest;
    }

    /** Compares dotted versions number by number: 1.10 is newer than 1.9. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q)
                return Long.compare(p, q);
        }
        return 0;
    }

    /** /api/v1/loginInkasso: the collector logins the server holds (server/COLLECTOR.csv). */
    JsonObject loginCollector(JsonObject request) {
        for (Map<String, String> row : seed.rows("COLLECTOR", "USERNAME", str(request, "USERNAME")))
            if (row.get("PASSWORD").equals(str(request, "PASSWORD")) && row.get("DISTID").equals(str(request, "DISTID")))
                return answer(1, "welcome " + row.get("USERNAME"));
        return answer(0, "wrong user name or password");
    }

    /** The salesman whose user name (DISTID + SLSNO) and password (FPARAM.SLSPASS) these are, or null. */
    Map<String, String> salesman(String username, String password) {
        for (Map<String, String> row : seed.rows("FPARAM"))
            if ((row.get("DISTID") + row.get("SLSNO")).equals(username) && row.get("SLSPASS").equals(password))
                return row;
        return null;
    }

    // ---- JSON helpers ----

    static JsonObject answer(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("CODE", code);
        answer.addProperty("MESSAGE", message);
        return answer;
    }

    /** A seed row as the app's Model of that table reads it: numbers for numeric fields. */
    static JsonObject rowJson(String table, Map<String, String> row) {
        Class<?> model = EskaDb.models().get(table);
        JsonObject json = new JsonObject();
        for (Map.Entry<String, String> cell : row.entrySet()) {
            Class<?> type = String.class;
            try {
                if (model != null) {
                    Field field = model.getDeclaredField(cell.getKey());
                    type = field.getType();
                }
            } catch (NoSuchFieldException ignored) {
            }
            if (type == String.class) {
                json.addProperty(cell.getKey(), cell.getValue());
            } else {
                double d = Seed.num(row, cell.getKey());
                json.addProperty(cell.getKey(), d == Math.rint(d) ? (Number) (long) d : (Number) d);
            }
        }
        return json;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static double dbl(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
