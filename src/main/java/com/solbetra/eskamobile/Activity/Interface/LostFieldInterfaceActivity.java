/*
 * Compares the model classes with the columns in the local database and reports the columns that
 * are missing. A background task lists the classes of the Model package by scanning the app's dex
 * entries. It reads each class's Table and Database annotations and, for classes mapped to
 * ESKA.db, turns every declared "get" method into a column name that it checks against the table.
 * Tables with at least one missing column are collected together with an exists flag. They are
 * serialized to JSON and returned to the caller under the key lostField.
 */
package com.solbetra.eskamobile.Activity.Interface;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.DAOImpl.DatabaseServiceDAOImpl;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Object.LostFieldObject;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import dalvik.system.DexFile;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class LostFieldInterfaceActivity extends AppCompatActivity {
    /**
     * One entry per table that lacks at least one column; it is filled and serialized entirely
     * inside doInBackground.
     */
    private ArrayList<LostFieldObject> lostFieldObjects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_lostfieldinterface);

        lostFieldObjects = new ArrayList<>();

        new OnLostFieldTask().execute();
    }

    private class OnLostFieldTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            DatabaseHelper.inspection(LostFieldInterfaceActivity.this);

            for (Class<?> aClass : getClassesInPackage("com.solbetra.eskamobile.Model")) {
                // Both annotations are read from every class that the scan returns: t gives the
                // table name to check, and d decides whether the class is checked at all.
                Table t = aClass.getAnnotation(Table.class);
                Database d = aClass.getAnnotation(Database.class);

                LostFieldObject lostFieldObject = new LostFieldObject();
                lostFieldObject.setTable(t.name());

                // Only classes mapped to ESKA.db are inspected; classes mapped to any other
                // database never appear in the result.
                if(d.name().contentEquals("ESKA.db")) {
                    ArrayList<String> fields;

                    fields = new ArrayList<>();

                    try {
                        int tmpGetMethod = 0;
                        // getDeclaredMethods returns only the methods declared by this class, not
                        // inherited ones, so getters on a superclass are not checked.
                        Method m[] = aClass.getDeclaredMethods();
                        for (int i = 0; i < m.length; i++) {
                            if(m[i].getName().startsWith("get")) {
                                tmpGetMethod++;
                                // The column name is the method name minus its "get" prefix, e.g.
                                // getSLSNO checks column SLSNO.
                                String field = m[i].getName().substring(3);

                                // A new DAO is built for each getter, and each call asks whether
                                // that column exists in table t.name().
                                if (!new DatabaseServiceDAOImpl(LostFieldInterfaceActivity.this).isExistField(t.name(), field)) {
                                    fields.add(field);
                                }
                            }
                        }

                        Log.i("lostField", t.name() + " method " + tmpGetMethod + " field " + fields.size());
                        // No getter has a column: the table is considered missing
                        if(tmpGetMethod == fields.size()) {
                            lostFieldObject.setExists(false);
                        } else {
                            lostFieldObject.setExists(true);
                        }
                    } catch (Exception ex) {
                    } finally {
                        // Tables where every getter has a column are never added, so an empty list
                        // means nothing is missing.
                        if(!fields.isEmpty()) {
                            lostFieldObject.setField(fields);

                            lostFieldObjects.add(lostFieldObject);
                        }
                    }
                }
            }

            // An empty list serializes to "[]", which is still returned with RESULT_OK.
            return new Gson().toJson(lostFieldObjects);
        }

        @Override
        protected void onPostExecute(String lostField) {
            super.onPostExecute(lostField);

            Intent i = new Intent();
            // The caller reads the JSON array of table, field and exists entries from this key.
            i.putExtra("lostField", lostField);

            setResult(RESULT_OK, i);
            finish();
        }
    }

    // Scans the app's dex entries for classes belonging to the given package
    public final List<Class<?>> getClassesInPackage(String packageName) {
        List<Class<?>> classes = new ArrayList<>();
        DexFile df = null;

        try {
            String packageCodePath = LostFieldInterfaceActivity.this.getPackageCodePath();
            df = new DexFile(packageCodePath);
            for (Enumeration<String> iter = df.entries(); iter.hasMoreElements(); ) {
                String className = iter.nextElement();
                // Any dex entry whose full name contains packageName matches. The class is loaded
                // as packageName plus the text after the entry's last dot, e.g.
                // com.solbetra.eskamobile.Model.X loads com.solbetra.eskamobile.Model.X.
                if (className.contains(packageName)) {
                    classes.add(Class.forName(packageName + "." + className.substring(className.lastIndexOf(".") + 1)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // df stays null if the DexFile constructor threw, so close is only called on a file
            // that was opened.
            if (df != null) {
                try {
                    df.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return classes;
    }
}
