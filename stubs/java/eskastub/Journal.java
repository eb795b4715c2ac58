package eskastub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the back office's transaction store: every request body the app sends is kept, in
 * the order it arrived, as one JSON line {"seq","time","path","body"} in dataDir/received.jsonl,
 * so a run can read it back and the server can compute its answers from it. Survives a restart on
 * the same data folder.
 */
final class Journal {
    private final File file;
    private final List<JsonObject> records = new ArrayList<>();

    Journal(File dataDir) throws IOException {
        file = new File(dataDir, "received.jsonl");
        if (file.isFile())
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
                if (!line.trim().isEmpty())
                    records.add(JsonParser.parseString(line).getAsJsonObject());
    }

    synchronized void add(String path, JsonElement body) throws IOException {
        JsonObject record = new JsonObject();
        record.addProperty("seq", records.size() + 1);
        record.addProperty("time", LocalDateTime.now().toString());
        record.addProperty("path", path);
        record.add("body", body);
        Files.write(file.toPath(), Collections.singletonList(record.toString()), StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        records.add(record);
    }

    /** Every record, oldest first. */
    synchronized List<JsonObject> all() {
        return new ArrayList<>(records);
    }

    /** The bodies sent to one path, oldest first. */
    synchronized List<JsonElement> bodies(String path) {
        List<JsonElement> bodies = new ArrayList<>();
        for (JsonObject record : records)
            if (record.get("path").getAsString().equals(path))
                bodies.add(record.get("body"));
        return bodies;
    }
}
