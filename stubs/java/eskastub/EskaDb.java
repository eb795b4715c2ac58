package eskastub;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stands in for the back office's export of one salesman's database: builds ESKA.db with the
 * platform's android.database.sqlite from the seed tables and packs it as ESKA.zip (ESKA.db at the
 * top level, plus lang.json when the seed has one), the archive the app downloads over FTP or
 * /api/v1/getData and unpacks into its databases folder. FPARAM keeps only the salesman's own row;
 * the other tables go in whole. Each table gets the columns the app's Model class with that @Table
 * name declares (types and keys as Core/Migration writes them), cells the seed leaves empty take
 * the Model field's initial value (a null one: empty text), and seed columns no Model declares are added as TEXT.
 */
final class EskaDb {
    private static final String MODEL_PACKAGE = "com.solbetra.eskamobile.Model";
    private static Map<String, Class<?>> models;

    private EskaDb() {
    }

    /** Builds folder/ESKA.db and returns folder/ESKA.zip. */
    static synchronized File build(Seed seed, Map<String, String> fparam, File folder) throws IOException {
        folder.mkdirs();
        File db = new File(folder, "ESKA.db");
        for (String suffix : new String[]{"", "-journal", "-wal", "-shm"})
            new File(db.getPath() + suffix).delete();
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(db, null);
        try {
            database.disableWriteAheadLogging();
            database.beginTransaction();
            for (Map.Entry<String, List<Map<String, String>>> table : seed.dbTables.entrySet()) {
                List<Map<String, String>> rows = table.getValue();
                if (table.getKey().equals("FPARAM"))
                    rows = Collections.singletonList(fparam);
                createTable(database, table.getKey(), seed.columns.get(table.getKey()), rows);
            }
            database.setTransactionSuccessful();
        } finally {
            if (database.inTransaction())
                database.endTransaction();
            database.close();
        }

        File zip = new File(folder, "ESKA.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (File file : new File[]{db, new File(seed.dir, "lang.json")}) {
                if (!file.isFile())
                    continue;
                out.putNextEntry(new ZipEntry(file.getName()));
                Files.copy(file.toPath(), out);
                out.closeEntry();
            }
        }
        return zip;
    }

    private static void createTable(SQLiteDatabase database, String table, List<String> seedColumns, List<Map<String, String>> rows) {
        Class<?> model = models().get(table);
        Map<String, Object> defaults = new LinkedHashMap<>();
        List<String> definitions = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        boolean autoIncrement = false;
        if (model != null) {
            Object instance = newInstance(model);
            for (Field field : model.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers()))
                    continue;
                String name = field.getName();
                if (column.autoIncrement() && !autoIncrement) {
                    definitions.add("'" + name + "' INTEGER PRIMARY KEY AUTOINCREMENT");
                    autoIncrement = true;
                } else {
                    defaults.put(name, initialValue(field, instance));
                    definitions.add("'" + name + "' " + (column.type() == FieldTypeEnum.NVARCHAR ? "NVARCHAR(" + column.length() + ")"
                            : column.type() == FieldTypeEnum.QUERY ? "TEXT" : column.type().name()));
                    if (column.primaryKey())
                        keys.add("'" + name + "'");
                }
            }
        }
        // Seed columns the Model does not declare (or all of them, with no Model) are added as TEXT.
        for (String column : seedColumns) {
            if (defaults.containsKey(column) || definitions.stream().anyMatch(d -> d.startsWith("'" + column + "' ")))
                continue;
            if (model != null)
                System.err.println("EskaServer: seed table " + table + " has column " + column + " that " + model.getSimpleName() + " lacks");
            defaults.put(column, "");
            definitions.add("'" + column + "' TEXT");
        }
        if (!keys.isEmpty() && !autoIncrement)
            definitions.add("PRIMARY KEY (" + String.join(", ", keys) + ")");
        database.execSQL("CREATE TABLE '" + table + "' (" + String.join(", ", definitions) + ")");

        for (Map<String, String> row : rows) {
            ContentValues values = new ContentValues();
            for (Map.Entry<String, Object> column : defaults.entrySet()) {
                String cell = row.get(column.getKey());
                values.put(column.getKey(), cell != null && !cell.isEmpty() ? cell : column.getValue() == null ? "" : String.valueOf(column.getValue()));
            }
            for (Map.Entry<String, String> cell : row.entrySet())
                if (!defaults.containsKey(cell.getKey()) && !cell.getValue().isEmpty())
                    values.put(cell.getKey(), cell.getValue());
            database.insertOrThrow(table, null, values);
        }
    }

    private static Object newInstance(Class<?> model) {
        try {
            return model.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static Object initialValue(Field field, Object instance) {
        try {
            field.setAccessible(true);
            Object value = instance == null ? null : field.get(instance);
            if (value instanceof Double || value instanceof Float) {
                double d = ((Number) value).doubleValue();
                return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
            }
            if (value != null)
                return value;
        } catch (ReflectiveOperationException ignored) {
        }
        return field.getType() == String.class ? "" : "0";
    }

    /** The app's Model classes by their @Table name, found by listing the Model package. */
    static synchronized Map<String, Class<?>> models() {
        if (models != null)
            return models;
        models = new HashMap<>();
        ClassLoader loader = EskaDb.class.getClassLoader();
        String path = MODEL_PACKAGE.replace('.', '/');
        List<String> names = new ArrayList<>();
        try {
            for (URL url : Collections.list(loader.getResources(path))) {
                if (url.getProtocol().equals("file")) {
                    String[] files = new File(url.toURI()).list();
                    if (files != null)
                        Collections.addAll(names, files);
                } else if (url.getProtocol().equals("jar")) {
                    for (JarEntry entry : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries()))
                        if (entry.getName().startsWith(path + "/"))
                            names.add(entry.getName().substring(path.length() + 1));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot list " + MODEL_PACKAGE, e);
        }
        Collections.sort(names);
        for (String name : names) {
            if (!name.endsWith(".class") || name.contains("$") || name.contains("/"))
                continue;
            try {
                Class<?> model = Class.forName(MODEL_PACKAGE + "." + name.substring(0, name.length() - 6), false, loader);
                Table table = model.getAnnotation(Table.class);
                if (table != null)
                    models.putIfAbsent(table.name(), model);
            } catch (ClassNotFoundException | LinkageError ignored) {
            }
        }
        return models;
    }
}
