/*
 * Base for data-access classes over the app's SQLite database: subclasses hand it SQL text, or SQL
 * with bind arguments, and get back booleans, numbers, strings, lists or model instances filled by
 * reflection. Most database entry points first read the registry entry ESKADB_LOCK through
 * RegistryDAOImpl and, when it is "Y", return false, zero, an empty result or null without
 * touching the database. Reads go through VariableConfig.getDatabase(context), or the backup
 * database, and on the normal path each cursor is closed before return, except the one rawQuery
 * hands back. Writing goes the other way: objectToField turns a model's getters into FieldObject
 * literals that createInsertQuery and createUpdateQuery join into statement text for runSQL.
 * Failures are mostly logged and replaced by a default value rather than thrown.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Object.DatabaseStructureObject;
import com.solbetra.eskamobile.Object.FieldObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.StringHelper;

/**
 * Holds no state but the context, so each call builds its own RegistryDAOImpl for the lock check
 * and fetches the database helper from VariableConfig again.
 */
public class BaseDAOImpl {

    /**
     * Passed to every RegistryDAOImpl made for the lock check and to VariableConfig to reach the
     * database helpers; set once by the constructor.
     */
    protected Context context;

    public BaseDAOImpl(Context context) {
        this.context = context;
    }

    /**
     * Executes one statement that returns no rows inside a transaction and returns true only when
     * execSQL finished without an exception. If the writable database cannot be opened, the error
     * is logged and false is returned. Each later step calls getWritableDatabase again instead of
     * reusing db, so db serves here only as the check that the database opened.
     */
    protected boolean runSQL(String SQL) {
        boolean respond = false;
        RegistryDAOImpl registryDAOImpl = new RegistryDAOImpl(context);
        SQLiteDatabase db = null;
        // ESKADB_LOCK equal to "Y" returns false before the database is opened; this check sits
        // outside any try, so an exception while reading the registry reaches the caller.
        if(registryDAOImpl.read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
            return false;
        } else {
            try {
                db = VariableConfig.getDatabase(context).getWritableDatabase();
            } catch (Exception e) {
                LogHelper.e("runSQL", e.toString());
            }
        }

        if(db != null) {
            try {
                // The transaction is marked successful only after execSQL returns; if execSQL
                // throws, endTransaction in the finally block ends it without that mark, so it is
                // rolled back and respond stays false.
                VariableConfig.getDatabase(context).getWritableDatabase().beginTransaction();
                try {
                    VariableConfig.getDatabase(context).getWritableDatabase().execSQL(SQL);
                    VariableConfig.getDatabase(context).getWritableDatabase().setTransactionSuccessful();
                    LogHelper.i("runSQL",SQL);
                    respond = true;
                } catch (Exception e) {
                    LogHelper.e("runSQL", e.toString());
                } finally {
                    VariableConfig.getDatabase(context).getWritableDatabase().endTransaction();
                }
            } catch (Exception e) {
                LogHelper.e("runSQL", e.toString());
                respond = false;
            }
        }
        return respond;
    }

    /**
     * Returns the number of rows the query yields, not a value read from them: "SELECT COUNT(*)
     * FROM t" gives 1, while "SELECT id FROM t" on a table of 7 rows gives 7. A set lock, an
     * unopenable database, an empty result or any query error all give 0.
     */
    protected int runSQLCount(String SQL) {
        RegistryDAOImpl registryDAOImpl = new RegistryDAOImpl(context);
        int result = 0;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        if(registryDAOImpl.read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
            return 0;
        } else {
            try {
                db = VariableConfig.getDatabase(context).getReadableDatabase();
            } catch (Exception ignored) {}
        }

        if(db != null) {
            Log.i("runSQCount", SQL);
            try {
                cursor = VariableConfig.getDatabase(context).getReadableDatabase().rawQuery(SQL, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    result = cursor.getCount();
                }
            } catch (Exception ignored) {}
        }
        closeCursor(cursor);
        return result;
    }

    /**
     * True when the query returns at least one row; false for zero rows, a set lock, an unopenable
     * database or a failing query.
     */
    protected boolean runSQLExist(String SQL) {
        boolean result = false;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        RegistryDAOImpl registryDAOImpl = new RegistryDAOImpl(context);
        if(registryDAOImpl.read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
            return false;
        } else {
            try {
                db = VariableConfig.getDatabase(context).getReadableDatabase();
            } catch (Exception e) {
                Log.e("runSQLExist", e.toString());
            }
        }
        if(db != null) {
            Log.i("runSQLExist", SQL);
            try {
                cursor = VariableConfig.getDatabase(context).getReadableDatabase().rawQuery(SQL, null);
                if (cursor != null && cursor.getCount() > 0) {
                    if( cursor.moveToFirst()) {
                        result = true;
                    }
                }
            } catch (Exception ignored) {}
        }
        closeCursor(cursor);
        return result;
    }

    /**
     * Null-tolerant close used after the cursor reads here; an error from close is swallowed so
     * cleanup never replaces the method's result.
     */
    protected void closeCursor(Cursor cursor) {
        if(cursor != null) {
            try {
                cursor.close();
            } catch (Exception ignored) {}
        }
    }


    /**
     * Maps the first row of the query onto a new classType instance through wrap. The blank
     * instance made first is what comes back when the lock is set, the query has no rows or it
     * fails, so callers get an empty object rather than null; null comes back only when
     * newInstance fails, which needs an accessible no-argument constructor. Unlike most methods
     * here, an exception while reading the lock is caught and the read goes ahead.
     */
    protected  <T> T fieldToObject(String SQL, Class<T> classType) {
        T model = null;
        try {
            model = classType.newInstance();
        } catch (Exception e) {
            Log.e("fieldToObject", e.toString());
        }

        Cursor cursor = null;
        boolean readable = true;
        RegistryDAOImpl registryDAOImpl = new RegistryDAOImpl(context);
        try {
            if(registryDAOImpl.read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
                readable = false;
            }
        } catch (Exception ignored) {}

        if(readable) {
            try {
                cursor = VariableConfig.getDatabase(context).getReadableDatabase().rawQuery(SQL, null);
                Log.i("fieldToObject", SQL);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    model = wrap(cursor, classType);
                }
            } catch (Exception e) {
                Log.e("fieldToObject", e.toString());
            } finally {
                closeCursor(cursor);
            }
        }
        return model;
    }

    /**
     * Same mapping for a cursor the caller already opened, such as one from rawQuery; the cursor
     * is closed here in every case, so it must not be used afterwards. A null or empty cursor
     * yields the blank instance, and no lock check is made.
     */
    protected  <T> T fieldToObject(Cursor cursor, Class<T> classType) {
        T model = null;
        try {
            model = classType.newInstance();
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                model = wrap(cursor, classType);
            }
        } catch (Exception e) {
            Log.e("fieldToObject", e.toString());
        } finally {
            closeCursor(cursor);
        }
        return model;
    }

    /**
     * Maps every row of the query to a classType instance, in cursor order. The cursor starts
     * before the first row, so moveToNext visits row 0 first and each row once. A set lock, an
     * unopenable database or a failing query gives an empty list; a row wrap cannot instantiate is
     * added as null.
     */
    protected <T> ArrayList<T> fieldToObjects(String SQL, Class<T> classType) {
        ArrayList<T> modelObjects = new ArrayList<>();
        RegistryDAOImpl registryDAOImpl = new RegistryDAOImpl(context);

        try{
            if(registryDAOImpl.read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
               return modelObjects;
            } else {
                try {
                    // Opened only to test that the database can be reached; on failure the empty
                    // list is returned before any query runs.
                    VariableConfig.getDatabase(context).getReadableDatabase();
                } catch (Exception ex) {
                    Log.e("fieldToObjects", ex.toString());
                    return modelObjects;
                }

                try {
                    Cursor cursor = VariableConfig.getDatabase(context).getReadableDatabase().rawQuery(SQL, null);

                    Log.i("fieldToObjects", SQL);
                    if (cursor != null && cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            modelObjects.add(wrap(cursor, classType));
                        }
                    }
                    closeCursor(cursor);
                } catch (Exception e) {
                    Log.e("fieldToObjects", e.toString());
                }
            }
        } catch (Exception error) {
            Log.e("fieldToObjects",  error.toString());
        }


        return modelObjects;
    }

    /**
     * Same as fieldToObjects but queries the database from
     * VariableConfig.getDatabaseBackup(context); the lock is still read through RegistryDAOImpl
     * exactly as for the main database.
     */
    protected <T> ArrayList<T> fieldToObjectsBackup(String SQL, Class<T> classType) {
        ArrayList<T> modelObjects = new ArrayList<>();
        RegistryDAOImpl registryDAOImpl = new RegistryDAOImpl(context);

        try{
            if(registryDAOImpl.read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
                return modelObjects;
            } else {
                try {
                    VariableConfig.getDatabaseBackup(context).getReadableDatabase();
                } catch (Exception ex) {
                    Log.e("fieldToObjectsBackup", ex.toString());
                    return modelObjects;
                }

                try {
                    Cursor cursor = VariableConfig.getDatabaseBackup(context).getReadableDatabase().rawQuery(SQL, null);

                    Log.i("fieldToObjectsBackup", SQL);
                    if (cursor != null && cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            modelObjects.add(wrap(cursor, classType));
                        }
                    }
                    closeCursor(cursor);
                } catch (Exception e) {
                    Log.e("fieldToObjectsBackup", e.toString());
                }
            }
        } catch (Exception error) {
            Log.e("fieldToObjectsBackup",  error.toString());
        }


        return modelObjects;
    }

    /**
     * Same as fieldToObjects after multiKeyword has rewritten the LIKE conditions of SQL.
     * multiKeyword runs before the try blocks, so an exception it raises reaches the caller
     * instead of giving an empty list.
     */
    protected <T> ArrayList<T> fieldToObjectsWithKeyword(String SQL, Class<T> classType) {
        SQL = multiKeyword(SQL);
        ArrayList<T> modelObjects = new ArrayList<>();
        RegistryDAOImpl registryDAOImpl = new RegistryDAOImpl(context);

        try{
            if(registryDAOImpl.read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
                return modelObjects;
            } else {
                try {
                    VariableConfig.getDatabase(context).getReadableDatabase();
                } catch (Exception ex) {
                    Log.e("fieldToObjects", ex.toString());
                    return modelObjects;
                }

                try {
                    Cursor cursor = VariableConfig.getDatabase(context).getReadableDatabase().rawQuery(SQL, null);
                    Log.i("fieldToObjects", SQL);
                    if (cursor != null && cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            modelObjects.add(wrap(cursor, classType));
                        }
                    }
                    closeCursor(cursor);
                } catch (Exception e) {
                    Log.e("fieldToObjects", e.toString());
                }
            }
        } catch (Exception error) {
            Log.e("fieldToObjects",  error.toString());
        }
        return modelObjects;
    }

    // Fills a new instance by copying each cursor column into the declared field of the same name.
    private <T extends Object> T wrap(Cursor cursor, Class<T> model) {
        T object = null;
        try {
            object = model.newInstance();
            Class<?> c = Class.forName(model.getName());
            String[] columnNames = cursor.getColumnNames();
            String columnName;
            Field myDynamicField;
            boolean isVisible;
            // Columns are matched to fields by exact name through getDeclaredField, so only fields
            // declared on model itself count, not inherited ones; a column with no such field
            // throws NoSuchFieldException, which the outer catch logs before the loop moves to the
            // next column.
            for (int i=0, l = columnNames.length; i < l; i++) {
                columnName = columnNames[i];
                try {
                    myDynamicField = model.getDeclaredField(columnName);
                    // The field's accessibility is saved so it can be put back after the private
                    // field is written; it is put back only when the write succeeds, since the
                    // restore sits inside the same try.
                    isVisible = myDynamicField.isAccessible();
                    myDynamicField.setAccessible(true);

                    Column column = myDynamicField.getAnnotation(Column.class);
                    String fieldValue = "";
                    try {
                        if(column != null && column.type() == FieldTypeEnum.QUERY) {
                            // The column holds a query; the field gets the first value it returns.
                            String sql = fieldToString(cursor, columnName);
                            // fieldToString(sql) runs the stored text as a new query and returns
                            // column 0 of its first row, or "" when the lock is set, the query
                            // fails or it has no rows.
                            fieldValue = fieldToString(sql);
                            myDynamicField.set(object, fieldValue);
                        } else {
                            // Primitive and boxed types share one reader, so a SQL NULL arrives as
                            // 0, or "" for String, rather than null, because the Android cursor
                            // getters return 0 for NULL.
                            if(myDynamicField.getType() == double.class) {
                                myDynamicField.set(object, fieldToDouble(cursor, columnName));
                            } else if(myDynamicField.getType() == Double.class) {
                                myDynamicField.set(object, fieldToDouble(cursor, columnName));
                            } else if(myDynamicField.getType() == float.class) {
                                myDynamicField.set(object, fieldToFloat(cursor, columnName));
                            } else if(myDynamicField.getType() == Float.class) {
                                myDynamicField.set(object, fieldToFloat(cursor, columnName));
                            } else if(myDynamicField.getType() == int.class) {
                                myDynamicField.set(object, fieldToInt(cursor, columnName));
                            } else if(myDynamicField.getType() == Integer.class) {
                                myDynamicField.set(object, fieldToInt(cursor, columnName));
                            } else if(myDynamicField.getType() == long.class) {
                                myDynamicField.set(object, fieldToLong(cursor, columnName));
                            } else if(myDynamicField.getType() == Long.class) {
                                myDynamicField.set(object, fieldToLong(cursor, columnName));
                            } else if(myDynamicField.getType() == String.class) {
                                myDynamicField.set(object, fieldToString(cursor, columnName));
                            } else {
                                // Any other field type is given "", which Field.set accepts only
                                // when a String can be assigned to the field; otherwise the error
                                // is logged and the field keeps its default.
                                myDynamicField.set(object, "");
                            }
                        }

                        myDynamicField.setAccessible(isVisible);
                    } catch (Exception error) {
                        Log.e("BaseDAOImpl", error.toString());
                    }
                } catch (Exception ex) {
                    Log.e("BaseDAOImpl", ex.toString());
                }
            }
        } catch (Exception e) {
            Log.i("wrap", e.toString());
        }

        return object;
    }

    protected ArrayList<FieldObject> objectToField(Object modelObject, Class<?> classType) {
        ArrayList<FieldObject> fieldObjects = new ArrayList<>();
        try {
            Class<?> c = Class.forName(classType.getName());
            Method[] methods = c.getDeclaredMethods();

            String methodName;
            Field myDynamicField;
            Object value;
            String key;
            for (int i=0; i < methods.length; i++) {
                methodName = methods[i].getName();
                if(methodName.startsWith("get")) {
                    myDynamicField = classType.getDeclaredField(methods[i].getName().substring(3));
                    value = methods[i].invoke(modelObject);
                    key = methodName.substring(3);
                    Column column = myDynamicField.getAnnotation(Column.class);
                    // Auto-increment fields stay in the list but flagged, so the query builders
                    // can leave them out; the value is unboxed as int, so such a field has to be
                    // int or Integer.
                    if (column.autoIncrement()) {
                        fieldObjects.add(objectToIntAutoIncrement((int)value, key));
                    } else {
                        if(myDynamicField.getType() == double.class) {
                            fieldObjects.add(objectToDouble((double) value, key));
                        } else if(myDynamicField.getType() == Double.class) {
                            fieldObjects.add(objectToDouble((double) value, key));
                        } else if(myDynamicField.getType() == float.class) {
                            // Float values go through Number.doubleValue because a boxed Float
                            // cannot be cast straight to double; 1.5f is then written by
                            // objectToDouble as the double 1.5.
                            fieldObjects.add(objectToDouble(((Number) value).doubleValue(), key));
                        } else if(myDynamicField.getType() == Float.class) {
                            fieldObjects.add(objectToDouble(((Number) value).doubleValue(), key));
                        } else if(myDynamicField.getType() == int.class) {
                            fieldObjects.add(objectToInt((int) value, key));
                        } else if(myDynamicField.getType() == Integer.class) {
                            fieldObjects.add(objectToInt((int) value, key));
                        } else if(myDynamicField.getType() == long.class) {
                            fieldObjects.add(objectToLong((long) value, key));
                        } else if(myDynamicField.getType() == Long.class) {
                            fieldObjects.add(objectToLong((long) value, key));
                        } else if(myDynamicField.getType() == String.class) {
                            fieldObjects.add(objectToVarchar((String) value, key));
                        } else {
                            fieldObjects.add(objectToVarchar((String) value, key));
                        }
                    }

                }
            }
        }  catch (Throwable e) {
            Log.e("objectToField", e.toString());
        }

        return fieldObjects;
    }

    /**
     * Reads the named column of the cursor's current row and passes it through
     * DoubleHelper.bigValue and parseDouble before returning it. A read that fails, such as for a
     * column name the cursor lacks, is logged as a missing field and gives 0.
     */
    protected double fieldToDouble(Cursor cursor, String field) {
        double result = 0;
        try {
            double value = cursor.getDouble(cursor.getColumnIndex(field));
            result = DoubleHelper.parseDouble(DoubleHelper.bigValue(value));
        } catch (Exception e) {
            Log.e("fieldToDouble", "Missing field "+field);
            Log.e("fieldToDouble", e.toString());
        }
        return result;
    }

    /**
     * Runs the query and reads field from its first row through fieldToDouble(Cursor, String);
     * other rows are ignored. 0 when the lock is set, the database cannot be opened, the result is
     * empty or the query fails.
     */
    protected double fieldToDouble(String SQL, String field) {

        SQLiteDatabase db = null;
        Cursor cursor = null;
        double result = 0;
        RegistryDAOImpl registryDAOImpl = new RegistryDAOImpl(context);
        if(registryDAOImpl.read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
            return 0;
        } else {
            try {
                db = VariableConfig.getDatabase(context).getReadableDatabase();
            } catch (Exception e) {
                Log.e("runSQLtoCursor", e.toString());
            }
        }

        if(db != null) {
            try {
                cursor = VariableConfig.getDatabase(context).getReadableDatabase().rawQuery(SQL, null);
                Log.i("runSQLtoCursor", SQL);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    result = fieldToDouble(cursor, field);
                }
            } catch (Exception e) {
                    Log.e("fieldToObject", e.toString());
            } finally {
                closeCursor(cursor);
            }
        }
        return result;
    }

    /**
     * Reads the named column of the current row as a float; a failed read is logged and gives 0.
     * Unlike fieldToDouble it applies no DoubleHelper step.
     */
    protected float fieldToFloat(Cursor cursor, String field) {
        float result = 0;
        try {
            result = cursor.getFloat(cursor.getColumnIndex(field));
        } catch (Exception e) {
            Log.e("fieldToFloat", "Missing field "+field);
            Log.e("fieldToFloat", e.toString());
        }
        return result;
    }

    /**
     * Runs the query and reads field from its first row as a float, with the same 0 results as
     * fieldToDouble(String, String) for a set lock, an unopenable database, no rows or a failing
     * query.
     */
    protected float fieldToFloat(String SQL, String field) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        float result = 0;
        RegistryDAOImpl registryDAOImpl = new RegistryDAOImpl(context);
        if(registryDAOImpl.read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
            return 0;
        } else {
            try {
                db = VariableConfig.getDatabase(context).getReadableDatabase();
            } catch (Exception e) {
                Log.e("runSQLtoCursor", e.toString());
            }
        }
        if(db != null) {
            try {
                cursor = VariableConfig.getDatabase(context).getReadableDatabase().rawQuery(SQL, null);
                Log.i("runSQLtoCursor", SQL);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    result = fieldToFloat(cursor, field);
                }
            } catch (Exception e) {
                Log.e("fieldToObject", e.toString());
            } finally {
                closeCursor(cursor);
            }
        }
        return result;
    }

    /**
     * Reads column 0 of the current row whatever its name, which suits queries such as SELECT
     * COUNT(*) or SELECT MAX(id) that return one unnamed value; NULL there gives 0.
     */
    protected int fieldToInt(Cursor cursor) {
        int result = 0;
        try {
            result = cursor.getInt(0);
        } catch (Exception e) {
            Log.e("fieldToInt", "Missing field");
            Log.e("fieldToInt", e.toString());
        }
        return result;
    }

    /**
     * Reads the named column of the current row as an int; NULL gives 0 and a failed read is
     * logged and gives 0.
     */
    protected int fieldToInt(Cursor cursor, String field) {
        int result = 0;
        try {
            result = cursor.getInt(cursor.getColumnIndex(field));
        } catch (Exception e) {
            Log.e("fieldToInt", "Missing field "+field);
            Log.e("fieldToInt", e.toString());
        }
        return result;
    }

    /**
     * Returns column 0 of the first row, so "SELECT COUNT(*) FROM t" on 7 rows gives 7, where
     * runSQLCount would give 1. 0 when the lock is set, the database cannot be opened, the result
     * is empty or the query fails.
     */
    protected int fieldToInt(String SQL) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        int result = 0;
        RegistryDAOImpl registryDAOImpl = new RegistryDAOImpl(context);
        if(registryDAOImpl.read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
            return 0;
        } else {
            try {
                db = VariableConfig.getDatabase(context).getReadableDatabase();
            } catch (Exception e) {
                Log.e("runSQLtoCursor", e.toString());
            }
        }

        if(db != null) {
            try {
                Log.e("runSQLtoCursor", SQL);
                cursor = VariableConfig.getDatabase(context).getReadableDatabase().rawQuery(SQL, null);
                Log.i("runSQLtoCursor", SQL);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    result = fieldToInt(cursor);
                }
            } catch (Exception e) {
                Log.e("fieldToObject", e.toString());
            } finally {
                closeCursor(cursor);
            }
        }
        return result;
    }

    /**
     * Like fieldToInt(String) but reads the named column of the first row instead of column 0.
     */
    protected int fieldToInt(String SQL, String field) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        int result = 0;
        RegistryDAOImpl registryDAOImpl = new RegistryDAOImpl(context);
        if(registryDAOImpl.read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
            return 0;
        } else {
            try {
                db = VariableConfig.getDatabase(context).getReadableDatabase();
            } catch (Exception e) {
                Log.e("runSQLtoCursor", e.toString());
            }
        }
        if(db != null) {
            Log.i("runSQLtoCursor", SQL);
            try {
                cursor = VariableConfig.getDatabase(context).getReadableDatabase().rawQuery(SQL, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    result = fieldToInt(cursor, field);
                }
            } catch (Exception e) {
                Log.e("fieldToObject", e.toString());
            } finally {
                closeCursor(cursor);
            }
        }
        return result;
    }

    /**
     * Collects the named column from every row in cursor order; a row whose value cannot be read
     * adds 0 rather than being skipped. The list is empty when the lock is set or the database
     * cannot be opened; if moveToNext fails midway, the values gathered so far are kept.
     */
    protected ArrayList<Integer> fieldToIntList(String SQL, String field) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ArrayList<Integer> results = new ArrayList<>();
        RegistryDAOImpl registryDAOImpl = new RegistryDAOImpl(context);
        if(registryDAOImpl.read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
            return results;
        } else {
            try {
                db = VariableConfig.getDatabase(context).getReadableDatabase();
            } catch (Exception e) {
                Log.e("runSQLtoCursor", e.toString());
            }
        }

        if(db != null) {
            try {
                cursor = VariableConfig.getDatabase(context).getReadableDatabase().rawQuery(SQL, null);
                Log.i("runSQLtoCursor", SQL);
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        results.add(fieldToInt(cursor, field));
                    }
                }
            } catch (Exception e) {
                Log.e("fieldToObject", e.toString());
            } finally {
                closeCursor(cursor);
            }
        }
        return results;
    }

    /**
     * Reads the named column of the current row as a long; NULL gives 0 and a failed read is
     * logged and gives 0.
     */
    protected long fieldToLong(Cursor cursor, String field) {
        long result = 0;
        try {
            result = cursor.getLong(cursor.getColumnIndex(field));
        } catch (Exception e) {
            Log.e("fieldToLong", "Missing field "+field);
            Log.e("fieldToLong", e.toString());
        }
        return result;
    }

    /**
     * Runs the query and reads field from its first row as a long; 0 for a set lock, an unopenable
     * database, no rows or a failing query.
     */
    protected long fieldToLong(String SQL, String field) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        long result = 0;
        RegistryDAOImpl registryDAOImpl = new RegistryDAOImpl(context);
        if(registryDAOImpl.read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
            return 0;
        } else {
            try {
                db = VariableConfig.getDatabase(context).getReadableDatabase();
            } catch (Exception e) {
                Log.e("runSQLtoCursor", e.toString());
            }
        }
        if(db != null) {
            try {
                cursor = VariableConfig.getDatabase(context).getReadableDatabase().rawQuery(SQL, null);
                Log.i("runSQLtoCursor", SQL);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    result = fieldToLong(cursor, field);
                }
            } catch (Exception e) {
                Log.e("fieldToObject", e.toString());
            } finally {
                closeCursor(cursor);
            }
        }
        return result;
    }

    /**
     * Reads column 0 of the current row as text; SQL NULL becomes "", so callers never get null,
     * and a failed read also gives "".
     */
    protected String fieldToString(Cursor cursor) {
        String result = "";
        try {
            result = cursor.getString(0);
            if(result == null) {
                result = "";
            }
        } catch (Exception e) {
            Log.e("fieldToString", "Missing field");
            Log.e("fieldToString", e.toString());
        }
        return result;
    }

    /**
     * Reads the named column of the current row as text; NULL becomes "", and a failed read, such
     * as for an absent column, is logged and gives "".
     */
    protected String fieldToString(Cursor cursor, String field) {
        String result = "";
        try {
            String value = cursor.getString(cursor.getColumnIndex(field));
            if(value == null) {
                value = "";
            }
            StringHelper.removeNewline(value);
            result = value;
        } catch (Exception e) {
            Log.e("fieldToString", "Missing field "+field);
            Log.e("fieldToString", e.toString());
        }
        return result;
    }

    /**
     * Runs the query and returns column 0 of its first row as text, or "" for a set lock, an
     * unopenable database, no rows or a failing query; wrap uses it to evaluate QUERY columns.
     */
    protected String fieldToString(String SQL) {
        String result = "";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        RegistryDAOImpl registryDAOImpl = new RegistryDAOImpl(context);
        if(registryDAOImpl.read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
            return "";
        } else {
            try {
                db = VariableConfig.getDatabase(context).getReadableDatabase();
            } catch (Exception e) {
                Log.e("runSQLtoCursor", e.toString());
            }
        }

        if(db != null) {
            try {
                Log.e("runSQLtoCursor", SQL);
                cursor = VariableConfig.getDatabase(context).getReadableDatabase().rawQuery(SQL, null);
                Log.i("runSQLtoCursor", SQL);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    result = fieldToString(cursor);
                }
            } catch (Exception e) {
                Log.e("fieldToObject", e.toString());
            } finally {
                closeCursor(cursor);
            }
        }
        return result;
    }

    /**
     * Runs the query and returns the named column of its first row as text, with "" for the same
     * cases as fieldToString(String).
     */
    protected String fieldToString(String SQL, String field) {
        String result = "";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        RegistryDAOImpl registryDAOImpl = new RegistryDAOImpl(context);
        if(registryDAOImpl.read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
            return "";
        } else {
            try {
                db = VariableConfig.getDatabase(context).getReadableDatabase();
            } catch (Exception e) {
                Log.e("runSQLtoCursor", e.toString());
            }
        }
        if(db != null) {
            try {
                cursor = VariableConfig.getDatabase(context).getReadableDatabase().rawQuery(SQL, null);
                Log.i("runSQLtoCursor", SQL);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    result = fieldToString(cursor, field);
                }
            } catch (Exception e) {
                Log.e("fieldToObject", e.toString());
            } finally {
                closeCursor(cursor);
            }
        }
        return result;
    }

    /**
     * Collects the named column from every row as text, in cursor order; NULL values and failed
     * reads add "" rather than being skipped.
     */
    protected ArrayList<String> fieldToStringList(String SQL, String field) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ArrayList<String> results = new ArrayList<>();
        RegistryDAOImpl registryDAOImpl = new RegistryDAOImpl(context);
        if(registryDAOImpl.read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
            return results;
        } else {
            try {
                db = VariableConfig.getDatabase(context).getReadableDatabase();
            } catch (Exception e) {
                Log.e("runSQLtoCursor", e.toString());
            }
        }

        if(db != null) {
            try {
                cursor = VariableConfig.getDatabase(context).getReadableDatabase().rawQuery(SQL, null);
                Log.i("runSQLtoCursor", SQL);
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        results.add(fieldToString(cursor, field));
                    }
                }
            } catch (Exception e) {
                Log.e("fieldToObject", e.toString());
            } finally {
                closeCursor(cursor);
            }
        }
        return results;
    }

    /**
     * Builds the flagged entry for an auto-increment field; the value text is kept, so 12 becomes
     * "12", but createInsertQuery and createUpdateQuery skip flagged entries.
     */
    protected FieldObject objectToIntAutoIncrement(int value, String field) {
        FieldObject fieldObject = new FieldObject();
        fieldObject.setField(field);
        fieldObject.setValue(value+"");
        fieldObject.setAutoIncrement(true);
        return fieldObject;
    }

    /**
     * Wraps text as a quoted SQL literal after deleting every single quote from it, so the value
     * cannot close the literal early: O'Brien becomes 'OBrien'. null becomes the empty literal ''.
     */
    protected FieldObject objectToVarchar(String value, String field) {
        FieldObject fieldObject = new FieldObject();
        fieldObject.setField(field);
        if(value == null ) {
            fieldObject.setValue("''");
        } else {
            value = value.replace("'", "");
            fieldObject.setValue("'" + value + "'");
        }

        fieldObject.setAutoIncrement(false);
        return fieldObject;
    }

    /**
     * Integer written as bare digits, so -3 becomes "-3" and is placed unquoted in the statements.
     */
    protected FieldObject objectToInt(int value, String field) {
        FieldObject fieldObject = new FieldObject();
        fieldObject.setField(field);
        fieldObject.setValue(value + "");
        fieldObject.setAutoIncrement(false);
        return fieldObject;
    }

    /**
     * Long written unquoted as the text of DoubleHelper.bigValue(value).
     */
    protected FieldObject objectToLong(long value, String field) {
        FieldObject fieldObject = new FieldObject();
        fieldObject.setField(field);
        fieldObject.setValue(DoubleHelper.bigValue(value)+"");
        fieldObject.setAutoIncrement(false);
        return fieldObject;
    }

    /**
     * Double written unquoted as the text of DoubleHelper.bigValue(value); float fields reach here
     * too after widening in objectToField.
     */
    protected FieldObject objectToDouble(double value, String field) {
        FieldObject fieldObject = new FieldObject();
        fieldObject.setField(field);
        fieldObject.setValue(DoubleHelper.bigValue(value)+"");
        fieldObject.setAutoIncrement(false);
        return fieldObject;
    }

    protected String createInsertQuery(Object modelObject, Class<?> classType) {
        ArrayList<FieldObject> fieldObjects = objectToField(modelObject, classType);
        String table = classType.getAnnotation(Table.class).name();
        String result = "INSERT INTO "+table+" (";
        int i = 0;
        String values = ") VALUES (";
        for(FieldObject obj : fieldObjects) {
            if(!obj.isAutoIncrement()) {
                // i counts only the entries written, so a comma goes before every written entry
                // but the first, even when skipped auto-increment entries came earlier in the
                // list.
                if(i > 0) {
                    result += ", ";
                    values += ", ";
                }
                result += "'"+obj.getField()+"'";
                values += obj.getValue();
                i++;
            }
        }
        if(fieldObjects.size() > 0) {
            result += values;
            result += ");";
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Builds UPDATE '<table>' SET 'col' = value, ... from the entries that are not auto-increment,
     * then one condition per where name, compared with the matching value[j] escaped by
     * DatabaseUtils.sqlEscapeString, which quotes it and doubles inner quotes. where {"ID",
     * "TYPE"} with values 5 and "A" adds WHERE ID = '5' AND TYPE = 'A'. value needs at least as
     * many items as where; an empty where leaves the statement without a WHERE clause, so it
     * covers every row.
     */
    protected String createUpdateQuery(Object modelObject, Class<?> classType, String[] where, Object... value) {
        ArrayList<FieldObject> fieldObjects = objectToField(modelObject, classType);
        String table = classType.getAnnotation(Table.class).name();
        String result = "UPDATE '"+table+"' SET ";
        int i = 0;
        for(FieldObject obj : fieldObjects) {
            if(!obj.isAutoIncrement()) {
                if(i > 0) {
                    result += ", ";
                }
                result += "'"+obj.getField()+"'";
                result += " = " + obj.getValue();
                i++;
            }
        }

        if(where.length > 0) {
            for(int j=0; j < where.length; j++) {
                if(j == 0) {
                    result += " WHERE ";
                }

                if(j > 0) {
                    result += " AND ";
                }

                result += where[j] + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(value[j]));
            }
        }

        return result;
    }

    /**
     * Builds DELETE FROM '<table>' with the same WHERE construction as createUpdateQuery: where
     * {"ID"} with value 9 on table T gives DELETE FROM 'T'  WHERE ID = '9'. An empty where array
     * produces no DELETE statement.
     */
    protected String createDeleteQuery(String table, String[] where, Object[] value) {
        String result = "DELETE FROM '"+table+"' ";

        if(where.length > 0) {
            for(int j=0; j < where.length; j++) {
                if(j == 0) {
                    result += " WHERE ";
                }

                if(j > 0) {
                    result += " AND ";
                }

                result += where[j] + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(value[j]));
            }
        } else {
            result = "TEST";
        }

        return result;
    }

    /**
     * Lists table names from sqlite_master in the order the query returns them; empty when the
     * lock is set, the database cannot be opened or the query fails.
     */
    protected ArrayList<String> readAllTable() {
        ArrayList<String> names = new ArrayList<>();
        RegistryDAOImpl registryDAOImpl = new RegistryDAOImpl(context);
        if(registryDAOImpl.read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
            return names;
        } else {
            try {
                VariableConfig.getDatabase(context).getReadableDatabase();
            } catch (Exception ex) {
                return names;
            }

            String sql = "SELECT name FROM sqlite_master WHERE type='table'";
            try {
                Cursor cursor = VariableConfig.getDatabase(context).getReadableDatabase().rawQuery(sql, null);
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        names.add(fieldToString(cursor, "name"));
                    }
                }
                cursor.close();
            } catch (Exception ignored) {}
        }

        return names;
    }

    protected ArrayList<String> readAllField(String table) {
        ArrayList<String> fields = new ArrayList<>();
        RegistryDAOImpl registryDAOImpl = new RegistryDAOImpl(context);
        if(registryDAOImpl.read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
            return fields;
        } else {
            try {
                VariableConfig.getDatabase(context).getReadableDatabase();
                // WHERE 0 matches no row, but the cursor still carries the table's column names,
                // so the names come without reading any data.
                String query = "SELECT * FROM " + table + " WHERE 0";
                Cursor cursor = VariableConfig.getDatabase(context).getReadableDatabase().rawQuery(query, null);
                if (cursor != null) {
                    fields.addAll(Arrays.asList(cursor.getColumnNames()));
                }
                cursor.close();
            } catch (Exception ignored) {}
        }

        return fields;
    }

    /**
     * Looks the table up in the structure list cached by App instead of querying; that list is
     * filled by DatabaseHelper.inspection when it is null or empty. Table names must match
     * exactly, case included, and ESKADB_LOCK is not consulted.
     */
    protected boolean isExistTable(String table) {
        boolean result = false;
        if(App.getDatabaseStructureObjects() == null || App.getDatabaseStructureObjects().isEmpty()) {
            DatabaseHelper.inspection(context);
        }
        for(DatabaseStructureObject obj : App.getDatabaseStructureObjects()) {
            if(obj.getTable().contentEquals(table)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Finds the first cached entry whose table name matches exactly, then compares field names
     * ignoring case, so "qty" matches QTY. Only that first entry is searched, because the outer
     * break stops the loop whether or not the field was found.
     */
    protected boolean isExistField(String table, String field) {
        boolean result = false;
        if(App.getDatabaseStructureObjects() == null || App.getDatabaseStructureObjects().isEmpty()) {
            DatabaseHelper.inspection(context);
        }
        for(DatabaseStructureObject obj : App.getDatabaseStructureObjects()) {
            if(obj.getTable().contentEquals(table)) {
                for (String fieldName : obj.getField()) {
                    if(fieldName.equalsIgnoreCase(field)) {
                        result = true;
                        break;
                    }
                }
                break;
            }
        }
        return result;
    }

    // Turns a LIKE pattern of several words into one LIKE condition per word, joined with AND.
    protected String multiKeyword(String query) {
        // Splits on single spaces, so each LIKE must be a token of its own, with its column
        // directly before it and its pattern after it. Example: (NAME LIKE '%red apple%') splits
        // into (NAME, LIKE, '%red, apple%') and is joined back as (NAME LIKE '%red%' AND NAME LIKE
        // '%apple%').
        String[] chunks = query.split(" ");
        int i=0;
        int j=0;
        String column = "";
        String value = "";
        for(i=0; i < chunks.length; i++) {
            if(chunks[i].contentEquals("LIKE")) {
                // column drops an opening parenthesis, so "(NAME" gives NAME while the original
                // "(NAME" token stays in place; value is the token right after LIKE, the pattern's
                // first word.
                column = chunks[i-1].replace("(", "");
                value = chunks[i+1];
                // j searches from LIKE for the token holding the closing %', the pattern's last
                // word; when none exists j becomes 0 and the rewrite loop below does not run.
                for(j=i; j < chunks.length; j++) {
                    if(chunks[j].contains("%'")) {
                        break;
                    }
                }
                if(j == chunks.length) {
                    j = 0;
                }

                // j equal to i+1 means a one-word pattern such as '%red%', which is left as it is.
                if(j != i+1) {
                    for(int k=i+1; k <= j; k++) {
                        // The first word gets %' AND to close its own condition; the last word,
                        // already ending in %', gets a new column LIKE '% in front; middle words
                        // get both, so '%big red apple%' yields three conditions joined by AND.
                        if(Objects.equals(chunks[k], value)) {
                            chunks[k] += "%' AND";
                        } else {
                            if(chunks[k].contains("%'")) {
                                chunks[k] = column+" LIKE '%" + chunks[k];
                            } else {
                                chunks[k] = column+" LIKE '%" + chunks[k] + "%' AND";
                            }
                        }
                    }
                }
            }
        }
        query = String.join(" ", chunks);
        return query;
    }

    // The overloads below take the values of the SQL as bind arguments ("?") instead of inside
    // the text. Like the others they read and write nothing while ESKADB_LOCK is "Y".

    protected Cursor rawQuery(String SQL, String[] args) {
        // Returns an open cursor for SQL with args bound to its ? marks in order; the caller owns
        // it and must close it, as the overloads below do through closeCursor. Returns null when
        // the lock is set or anything fails, including a null args array.
        try {
            if (new RegistryDAOImpl(context).read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
                return null;
            }
            Log.i("rawQuery", SQL);
            // Null entries become "" because SQLiteDatabase.rawQuery binds every argument as a
            // string and rejects null; a copy is filled so the caller's array is left unchanged.
            String[] values = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                values[i] = args[i] == null ? "" : args[i];
            }
            return VariableConfig.getDatabase(context).getReadableDatabase().rawQuery(SQL, values);
        } catch (Exception e) {
            Log.e("rawQuery", e.toString());
            return null;
        }
    }

    /**
     * Delegates to fieldToObject(Cursor, Class), which closes the cursor; a null cursor from a
     * locked or failed rawQuery gives the blank instance.
     */
    protected <T> T fieldToObject(String SQL, String[] args, Class<T> classType) {
        return fieldToObject(rawQuery(SQL, args), classType);
    }

    /**
     * Maps each row of the bound query to classType in order; the null check in the loop condition
     * turns a locked or failed rawQuery into an empty list.
     */
    protected <T> ArrayList<T> fieldToObjects(String SQL, String[] args, Class<T> classType) {
        ArrayList<T> modelObjects = new ArrayList<>();
        Cursor cursor = rawQuery(SQL, args);
        try {
            while (cursor != null && cursor.moveToNext()) {
                modelObjects.add(wrap(cursor, classType));
            }
        } catch (Exception e) {
            Log.e("fieldToObjects", e.toString());
        } finally {
            closeCursor(cursor);
        }
        return modelObjects;
    }

    /**
     * True when the bound query returns at least one row, since moveToFirst is false on an empty
     * cursor; a null cursor gives false.
     */
    protected boolean runSQLExist(String SQL, String[] args) {
        Cursor cursor = rawQuery(SQL, args);
        boolean result = false;
        try {
            result = cursor != null && cursor.moveToFirst();
        } catch (Exception e) {
            Log.e("runSQLExist", e.toString());
        } finally {
            closeCursor(cursor);
        }
        return result;
    }

    /**
     * Reads field from the first row of the bound query, or 0 when there is no row or rawQuery
     * returned null.
     */
    protected double fieldToDouble(String SQL, String[] args, String field) {
        Cursor cursor = rawQuery(SQL, args);
        double result = 0;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                result = fieldToDouble(cursor, field);
            }
        } catch (Exception e) {
            Log.e("fieldToDouble", e.toString());
        } finally {
            closeCursor(cursor);
        }
        return result;
    }

    /**
     * Collects field from every row of the bound query in order; empty when rawQuery returned
     * null.
     */
    protected ArrayList<String> fieldToStringList(String SQL, String[] args, String field) {
        ArrayList<String> results = new ArrayList<>();
        Cursor cursor = rawQuery(SQL, args);
        try {
            while (cursor != null && cursor.moveToNext()) {
                results.add(fieldToString(cursor, field));
            }
        } catch (Exception e) {
            Log.e("fieldToStringList", e.toString());
        } finally {
            closeCursor(cursor);
        }
        return results;
    }

    /**
     * Runs a statement with args bound to its ? marks, inside a transaction on one database
     * reference. execSQL binds a null entry as SQL NULL, so args need no replacement here. The
     * transaction is committed only when execSQL returns; any exception ends it unmarked, so it is
     * rolled back, and is logged, giving false, as does a set lock.
     */
    protected boolean runSQL(String SQL, Object[] args) {
        boolean respond = false;
        try {
            if (new RegistryDAOImpl(context).read("ESKADB_LOCK").getVALUE().contentEquals("Y")) {
                return false;
            }
            SQLiteDatabase db = VariableConfig.getDatabase(context).getWritableDatabase();
            db.beginTransaction();
            try {
                db.execSQL(SQL, args);
                db.setTransactionSuccessful();
                LogHelper.i("runSQL", SQL);
                respond = true;
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            LogHelper.e("runSQL", e.toString());
        }
        return respond;
    }

    // Turns a list quoted as ArrayListHelper.breakDownToString gives it ("'A', 'B'", or "''" when
    // empty) into "?, ?" placeholders and adds the bare values to args.
    protected String bindList(String quotedList, ArrayList<String> args) {
        // Outer quotes are stripped and the rest split on "', '": "'A', 'B'" gives A and B, so the
        // marks are "?, ?". The -1 limit keeps empty pieces, so "''", blank or null input gives
        // one empty value and one "?" rather than none. Values are appended to args, so calls must
        // follow the order in which the marks appear in the final SQL.
        String list = quotedList == null ? "" : quotedList.trim();
        if (list.startsWith("'") && list.endsWith("'") && list.length() >= 2) {
            list = list.substring(1, list.length() - 1);
        }
        StringBuilder marks = new StringBuilder();
        for (String value : list.split("', '", -1)) {
            marks.append(marks.length() == 0 ? "?" : ", ?");
            args.add(value);
        }
        return marks.toString();
    }
}
