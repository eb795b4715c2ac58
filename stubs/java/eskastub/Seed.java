package eskastub;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the back office's master data: the tables a distributor's server holds, read from
 * a seed folder of CSV files, one file per table named TABLE.csv, the first line naming the
 * columns, lines starting with # ignored, cells in double quotes where they hold a comma. Files
 * directly in the folder are the tables that go into every salesman's ESKA.db; files in its
 * server/ folder hold data only the server uses (prices it quotes, collector logins). A cell may
 * say ${TODAY}, ${TODAY+n} or ${TODAY-n} (yyyy-MM-dd, from the clock when the server starts) and
 * ${WEBADD} (this server's own http://127.0.0.1:port).
 */
final class Seed {
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{(TODAY([+-]\\d+)?|WEBADD)}");

    /** Tables for ESKA.db, in file-name order. */
    final Map<String, List<Map<String, String>>> dbTables = new TreeMap<>();
    final Map<String, List<String>> columns = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> all = new LinkedHashMap<>();
    final File dir;

    Seed(File dir, String webadd) throws IOException {
        this.dir = dir;
        read(new File(dir, "server"), webadd, false);
        read(dir, webadd, true);
    }

    private void read(File folder, String webadd, boolean forDb) throws IOException {
        File[] files = folder.listFiles((d, name) -> name.endsWith(".csv"));
        if (files == null)
            return;
        Arrays.sort(files);
        LocalDate today = LocalDate.now();
        for (File file : files) {
            String table = file.getName().substring(0, file.getName().length() - 4);
            List<String> header = null;
            List<Map<String, String>> rows = new ArrayList<>();
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                if (line.trim().isEmpty() || line.startsWith("#"))
                    continue;
                List<String> cells = split(line);
                if (header == null) {
                    header = cells;
                    continue;
                }
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < header.size(); i++) {
                    Matcher m = PLACEHOLDER.matcher(i < cells.size() ? cells.get(i) : "");
                    StringBuffer value = new StringBuffer();
                    while (m.find()) {
                        String v = m.group(1).equals("WEBADD") ? webadd
                                : today.plusDays(m.group(2) == null ? 0 : Integer.parseInt(m.group(2).replace("+", ""))).toString();
                        m.appendReplacement(value, Matcher.quoteReplacement(v));
                    }
                    m.appendTail(value);
                    row.put(header.get(i), value.toString());
                }
                rows.add(row);
            }
            columns.put(table, header == null ? Collections.emptyList() : header);
            all.put(table, rows);
            if (forDb)
                dbTables.put(table, rows);
        }
    }

    /** Splits one CSV line; "a ""b""" gives a "b". */
    private static List<String> split(String line) {
        List<String> cells = new ArrayList<>();
        StringBuilder cell = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (quoted && c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                cell.append('"');
                i++;
            } else if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                cells.add(cell.toString().trim());
                cell.setLength(0);
            } else {
                cell.append(c);
            }
        }
        cells.add(cell.toString().trim());
        return cells;
    }

    List<Map<String, String>> rows(String table) {
        return all.getOrDefault(table, Collections.emptyList());
    }

    /** Rows whose column equals the value; an empty value matches every row. */
    List<Map<String, String>> rows(String table, String column, String value) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : rows(table))
            if (value == null || value.isEmpty() || value.equals(row.get(column)))
                found.add(row);
        return found;
    }

    Map<String, String> first(String table, String column, String value) {
        for (Map<String, String> row : rows(table))
            if (value != null && value.equals(row.get(column)))
                return row;
        return null;
    }

    static double num(Map<String, String> row, String column) {
        String v = row == null ? null : row.get(column);
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
