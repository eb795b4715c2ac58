package eskastub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import static eskastub.BackOffice.answer;
import static eskastub.BackOffice.obj;
import static eskastub.BackOffice.str;

/**
 * Stands in for the back office's HTTP API, which the app reaches at WEBADD (/api/v1/..., /api/v2/
 * calculate-disc) and at MOBILE_CONFIG WEBADD_API (/mob/auth, /mob/v1/gps). Every body is stored in
 * the journal before it is answered, in the shapes the app's Json classes read: CODE 1 for done
 * (ResponseJson), STATUS "SUCCESS" for uploads, STATUS "Successfully" with an APIKEY for /mob/auth.
 * Photos sent as base64 (FileJson FILENAME/FILE, PHOTO.../PHOTONAME... and X/XNAME pairs, an
 * order's FILE) are also written to dataDir/files/image/reason/, and GET /storage/... and
 * /image/... serve dataDir/files, then seed/files.
 */
final class Api implements HttpHandler {
    /** Paths that only deliver data to the back office: stored and answered CODE 1. */
    private static final Set<String> DELIVERIES = new HashSet<>(Arrays.asList("absent", "deposit", "firebase", "gps", "noo",
            "requestStockvan", "sendAgenda", "sendAr", "sendCanvas", "sendCanvasAppr", "sendCanvasSuggest", "sendCompetitor",
            "sendConsignment", "sendGR", "sendGift", "sendGiftRequest", "sendInvVerify", "sendOrderSuggest", "sendReason",
            "sendReasonSF", "sendRequestSF", "sendReturn", "sendReturnApprov", "sendReturnInvoice", "sendSample",
            "sendSampleRequest", "sendSellingIn", "sendSellingOut", "sendSurvey", "sendSwap", "sendSwapRequest",
            "sendToppingUp", "sendVisitAnalyst", "sendVisitNote", "sendWarning", "setSR", "setVisit", "unloading"));

    private final Seed seed;
    private final Journal journal;
    private final BackOffice office;
    private final File dataDir;
    private final Map<String, File> zips;
    private final Set<String> apiKeys = ConcurrentHashMap.newKeySet();

    Api(Seed seed, Journal journal, File dataDir, Map<String, File> zips) {
        this.seed = seed;
        this.journal = journal;
        this.office = new BackOffice(seed, journal);
        this.dataDir = dataDir;
        this.zips = zips;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (path.startsWith("/storage/") || path.startsWith("/image/")) {
                File file = staticFile(path);
                if (file == null)
                    send(exchange, 404, answer(0, "no such file"));
                else
                    send(exchange, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
            } else if (type != null && type.startsWith("multipart/form-data")) {
                upload(exchange, path, type, body);
            } else {
                JsonElement parsed;
                try {
                    parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    parsed = null;
                }
                if (parsed == null || !parsed.isJsonObject()) {
                    send(exchange, 400, answer(0, "a JSON object is expected"));
                    return;
                }
                JsonObject request = parsed.getAsJsonObject();
                if (path.equals("/mob/v1/gps") && !apiKeys.contains(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replaceFirst("(?i)^bearer ", ""))) {
                    send(exchange, 401, answer(0, "unknown APIKEY"));
                    return;
                }
                journal.add(path, request);
                savePhotos(request);
                reply(exchange, path, request);
            }
        } catch (Exception e) {
            send(exchange, 500, answer(0, e.toString()));
        } finally {
            exchange.close();
        }
    }

    private void reply(HttpExchange exchange, String path, JsonObject request) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        switch (path) {
            case "/api/v1/getData": {
                File zip = zips.get(str(request, "DISTID").trim() + "|" + str(request, "SLSNO").trim());
                if (zip == null)
                    send(exchange, 404, answer(0, "no data for this salesman"));
                else
                    send(exchange, 200, Files.readAllBytes(zip.toPath()), "application/zip");
                return;
            }
            case "/api/v1/download": {
                File apk = office.newestApk();
                if (apk == null)
                    send(exchange, 404, answer(0, "no update"));
                else
                    send(exchange, 200, Files.readAllBytes(apk.toPath()), "application/vnd.android.package-archive");
                return;
            }
            case "/mob/auth": {
                Map<String, String> salesman = office.salesman(str(request, "USERNAME"), str(request, "PASSWORD"));
                JsonObject answer = new JsonObject();
                answer.addProperty("STATUS", salesman == null ? "Failed" : "Successfully");
                if (salesman != null) {
                    String key = UUID.randomUUID().toString();
                    apiKeys.add(key);
                    answer.addProperty("APIKEY", key);
                }
                send(exchange, salesman == null ? 401 : 200, answer);
                return;
            }
            case "/api/v1/sendOrder":
            case "/api/v1/sendOrderFeed":
            case "/api/v1/sendOrderFood": {
                JsonObject answer = answer(1, "order received");
                answer.addProperty("SFA_ORDER_NO", office.sfaOrderNo(path, request));
                send(exchange, 200, answer);
                return;
            }
            case "/api/v1/checkUpdate": send(exchange, 200, office.checkUpdate(request)); return;
            case "/api/v1/updateStock": send(exchange, 200, office.updateStock(request)); return;
            case "/api/v1/getGiftApproval": send(exchange, 200, office.approval("/api/v1/sendGiftRequest", request, "FGIFTPRODUCTD")); return;
            case "/api/v1/getSampleApproval": send(exchange, 200, office.approval("/api/v1/sendSampleRequest", request, "FSAMPLEPRODUCTD")); return;
            case "/api/v1/getSwapApproval": send(exchange, 200, office.approval("/api/v1/sendSwapRequest", request, "FSWAPPRODUCTD")); return;
            case "/api/v1/getStockvan": send(exchange, 200, office.stockvan(request)); return;
            case "/api/v1/getStockvanStatus": send(exchange, 200, office.stockvanStatus(request)); return;
            case "/api/v1/backOrder": send(exchange, 200, office.backOrder(request)); return;
            case "/api/v1/calculate-disc": send(exchange, 200, office.discount(request, false)); return;
            case "/api/v2/calculate-disc": send(exchange, 200, office.discount(request, true)); return;
            case "/api/v1/getAr": send(exchange, 200, office.receivables(request)); return;
            case "/api/v1/getCanvasStatus": send(exchange, 200, office.canvasStatus(request)); return;
            case "/api/v1/getReturn": send(exchange, 200, office.returnLines(request)); return;
            case "/api/v1/getToppingup": send(exchange, 200, office.toppingUp(request)); return;
            case "/api/v1/getlastGPS": send(exchange, 200, office.lastGps(request)); return;
            case "/api/v1/getSalesmanRoute": send(exchange, 200, office.route(request, false)); return;
            case "/api/v1/getCustomer": send(exchange, 200, office.route(request, true)); return;
            case "/api/v1/getPriceFeed": send(exchange, 200, office.priceFeed(request)); return;
            case "/api/v1/getPriceFood": send(exchange, 200, office.priceFood(request)); return;
            case "/api/v1/getCardVisitSPV": send(exchange, 200, office.cardVisit(request)); return;
            case "/api/v1/loginInkasso": send(exchange, 200, office.loginCollector(request)); return;
            default:
                if ((path.startsWith("/api/v1/") || path.equals("/mob/v1/gps")) && DELIVERIES.contains(name))
                    send(exchange, 200, answer(1, name + " received"));
                else
                    send(exchange, 404, answer(0, "unknown path " + path));
        }
    }

    /**
     * multipart/form-data: /api/v1/uploadData (the day's zips: UPLOADEDTXT, UPLOADEDZIP, UPLOADEDGPS,
     * UPLOADEDESKADB, ESKAMOBILELOGDEVICE) and /api/v1/sendVisitAnalystActivity (RPTVISITANA JSON
     * text, FILES zip). Files go to dataDir/uploads/<DISTID>/; the journal gets the text fields and,
     * for each file field, the stored file's path. A file passes when it opens as a zip.
     */
    private void upload(HttpExchange exchange, String path, String type, byte[] body) throws IOException {
        JsonObject record = new JsonObject();
        Map<String, String> fileStatus = new LinkedHashMap<>();
        String boundary = "--" + type.replaceFirst("(?s).*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        File folder = null;
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0)
                continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String field = headers.replaceFirst("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            if (!headers.contains("filename=")) {
                record.addProperty(field, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                continue;
            }
            if (folder == null)
                folder = new File(dataDir, "uploads/" + new File(record.has("DISTID") ? str(record, "DISTID") : "unknown").getName());
            folder.mkdirs();
            File file = new File(folder, new File(headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1")).getName());
            Files.write(file.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
            record.addProperty(field, dataDir.toPath().relativize(file.toPath()).toString());
            try {
                new ZipFile(file).close();
                fileStatus.put(field, "SUCCESS");
            } catch (IOException e) {
                fileStatus.put(field, "FAILED");
            }
        }
        journal.add(path, record);

        JsonObject answer = new JsonObject();
        // A part the app sends without its file (no photos that day) has nothing to store.
        boolean ok = !fileStatus.containsValue("FAILED");
        if (path.equals("/api/v1/uploadData")) {
            JsonObject data = new JsonObject();
            data.addProperty("TXT", fileStatus.getOrDefault("UPLOADEDTXT", ""));
            data.addProperty("GPS", fileStatus.getOrDefault("UPLOADEDGPS", ""));
            data.addProperty("ZIP", fileStatus.getOrDefault("UPLOADEDZIP", fileStatus.getOrDefault("ESKAMOBILELOGDEVICE", "")));
            data.addProperty("EDB", fileStatus.getOrDefault("UPLOADEDESKADB", ""));
            answer.add("DATA", data);
        } else if (path.equals("/api/v1/sendVisitAnalystActivity")) {
            try {
                ok = JsonParser.parseString(str(record, "RPTVISITANA")).isJsonArray() && !fileStatus.containsValue("FAILED");
            } catch (RuntimeException e) {
                ok = false;
            }
        } else {
            send(exchange, 404, answer(0, "unknown path " + path));
            return;
        }
        answer.addProperty("STATUS", ok ? "SUCCESS" : "FAILED");
        answer.addProperty("MESSAGE", ok ? "received " + fileStatus.keySet() : "nothing usable received " + fileStatus);
        send(exchange, 200, answer);
    }

    private void savePhotos(JsonElement element) throws IOException {
        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray())
                savePhotos(child);
            return;
        }
        if (!element.isJsonObject())
            return;
        JsonObject object = element.getAsJsonObject();
        // FILENAME names FILE, PHOTONAMEINSIDE names PHOTOINSIDE, OWNERSIGNAME names OWNERSIG.
        for (String key : object.keySet())
            if (key.contains("NAME"))
                savePhoto(str(object, key), str(object, key.replace("NAME", "")));
        for (String header : new String[]{"FORDERH", "FJUALH"})
            for (String key : new String[]{"PHOTO_SP", "SIGNATURE"})
                savePhoto(str(obj(object, header), key), str(obj(object, "FILE"), key));
        for (String key : object.keySet())
            if (!object.get(key).isJsonPrimitive())
                savePhotos(object.get(key));
    }

    private void savePhoto(String name, String base64) throws IOException {
        if (name.isEmpty() || base64.length() < 64 || !base64.matches("[A-Za-z0-9+/=\\s]+"))
            return;
        File folder = new File(dataDir, "files/image/reason");
        folder.mkdirs();
        Files.write(new File(folder, new File(name).getName()).toPath(), Base64.getMimeDecoder().decode(base64));
    }

    private File staticFile(String path) throws IOException {
        for (File root : new File[]{new File(dataDir, "files"), new File(seed.dir, "files")}) {
            File file = new File(root, path).getCanonicalFile();
            if (file.isFile() && file.getPath().startsWith(root.getCanonicalPath() + File.separator))
                return file;
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        send(exchange, status, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
