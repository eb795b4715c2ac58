/*
 * Stores key and value pairs in a REGISTRY table reached through DatabaseConfigHelper. Each method
 * that touches the table opens a handle, runs one statement with ? placeholders, and closes the
 * handle before it returns. Inserts, updates and both deletes run in a transaction that commits
 * only after execSQL succeeds; on failure the transaction ends without a commit. Errors are
 * swallowed without logging and show up only as false, an empty model or a false exists result.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.solbetra.eskamobile.DAO.RegistryDAO;
import com.solbetra.eskamobile.Helper.DatabaseConfigHelper;
import com.solbetra.eskamobile.Model.RegistryModel;

import java.util.ArrayList;

public class RegistryDAOImpl extends BaseDAOImpl implements RegistryDAO {

    public RegistryDAOImpl(Context context) {
        super(context);
    }

    /**
     * The open call sits inside the try, so a failure to open also returns false. db is still null
     * in that case, which the catch checks before cleanup.
     */
    @Override
    public boolean insert(RegistryModel model) {// INSERT INTO REGISTRY
        //membuat object db
        SQLiteDatabase db = null;

        try {
            //Memanggil Helper
            final DatabaseConfigHelper controller = new DatabaseConfigHelper(super.context);
            db = controller.open(); // db = helper.open
            db.beginTransaction();//open transaction

            String sql = "INSERT INTO REGISTRY"
                    + "(PARAMETER, VALUE) VALUES (?, ?)";

            db.execSQL(sql, new Object[]{String.valueOf(model.getPARAMETER()), String.valueOf(model.getVALUE())});
            db.setTransactionSuccessful();
            db.endTransaction();
            // There is no finally block, so the handle is closed here on success and in the catch
            // on failure.
            db.close();

            return true;
        } catch (Exception e) {
            if (db != null && db.isOpen()) {
                if (db.inTransaction()) db.endTransaction();
                db.close();
            }
            return false;
        }
    }

    /**
     * execSQL reports no row count, so true only means the statement ran. A PARAMETER with no row
     * also gives true and changes nothing.
     */
    @Override
    public boolean update(RegistryModel model) {// UPDATE REGISTRY
        SQLiteDatabase db = null;
        try {
            final DatabaseConfigHelper controller = new DatabaseConfigHelper(super.context); //memanggil Helper
            db = controller.open();//db => object  controller(helper) Open
            db.beginTransaction();//open transaction

            String sql = "UPDATE REGISTRY SET VALUE = ? WHERE PARAMETER = ?";

            db.execSQL(sql, new Object[]{String.valueOf(model.getVALUE()), String.valueOf(model.getPARAMETER())});
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

            return true;
        } catch (Exception e) {
            if (db != null && db.isOpen()) {
                // Ending a transaction that was not marked successful rolls the update back.
                if (db.inTransaction()) db.endTransaction();
                db.close();
            }
            return false;
        }
    }

    @Override
    public ArrayList<RegistryModel> readAll() {
        return null;
    }

    /**
     * Returns a new model filled from the first matching row. With no match, or after a swallowed
     * error, its fields stay unset.
     */
    @Override
    public RegistryModel read(String PARAMETER) { //method read
        //ini Object Format dari RegistryModel
        RegistryModel parameterModel = new RegistryModel();
        try {
            //buat object dari class db
            final DatabaseConfigHelper controller = new DatabaseConfigHelper(super.context);
            // open is outside the inner try. If it throws SQLException, the outer catch returns
            // the empty model and there is no handle to close.
            SQLiteDatabase db = controller.open();
            try {
                String sql = "SELECT * FROM REGISTRY WHERE PARAMETER = ?";
                // The key is bound to the ? placeholder, so it needs no quoting; a null key
                // becomes the text null.
                Cursor c = db.rawQuery(sql, new String[]{String.valueOf(PARAMETER)});
                if (c != null && c.getCount() > 0) {

                    c.moveToFirst();
                    //set columm paramater model
                    parameterModel.setPARAMETER(fieldToString(c, "PARAMETER"));
                    parameterModel.setVALUE(fieldToString(c, "VALUE"));
                }
                c.close();

            } catch (Exception e) {
            } finally {
                // finally closes the handle whether the query succeeded or its exception was
                // swallowed.
                db.close();
            }
        } catch (SQLException e) {
        }
        return parameterModel;
    }

    //menghapus berdasarkan nilai yang kosong
    public boolean deleteParameterWithEmptyValue() {
        try {
            final DatabaseConfigHelper controller = new DatabaseConfigHelper(super.context);
            SQLiteDatabase db = null;

            try {
                db = controller.open();
                db.beginTransaction(); //open transaction
                // Matches only a VALUE equal to the empty string. Rows whose VALUE is NULL are
                // kept, since NULL = '' is not true in SQL.
                String sql = "DELETE FROM REGISTRY WHERE VALUE = ''";
                db.execSQL(sql);
                db.setTransactionSuccessful();
                db.endTransaction();
            } catch (Exception e) {
                if (db != null && db.inTransaction()) db.endTransaction();
                // On failure the transaction ends without a commit, so no row is deleted, and
                // false is returned after finally closes the handle.
                return false;
            } finally {
                if (db != null) db.close();
            }
            // Reached only when the delete committed; true does not tell how many rows were
            // removed.
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /*
    delete parameter di database REGISTRY
     */
    @Override
    public boolean delete(String parameter) {
        // Removes the row or rows with this PARAMETER and returns true even when none existed. A
        // null argument becomes the text null.
        try {
            final DatabaseConfigHelper controller = new DatabaseConfigHelper(super.context);
            SQLiteDatabase db = null;
            try {
                db = controller.open();
                db.beginTransaction(); //open transaction
                String sql = "DELETE FROM REGISTRY WHERE PARAMETER = ?";
                db.execSQL(sql, new Object[]{String.valueOf(parameter)});
                db.setTransactionSuccessful();
                db.endTransaction();
            } catch (Exception e) {
                if (db != null && db.inTransaction()) db.endTransaction();
                return false;
            } finally {
                if (db != null) db.close();
            }
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    //method boolean untuk mengecek parameter
    @Override
    public boolean exists(String PARAMETER) {
        // True when at least one row has this PARAMETER. A query error is swallowed and leaves
        // exist false.
        boolean exist = false;
        try {
            final DatabaseConfigHelper controller = new DatabaseConfigHelper(super.context);
            SQLiteDatabase db = null;
            try {
                db = controller.open();
                try {
                    String sql = "SELECT * FROM REGISTRY WHERE PARAMETER = ?";
                    Cursor c = db.rawQuery(sql, new String[]{String.valueOf(PARAMETER)});
                    if (c != null && c.getCount() > 0) {
                        /*
                        jika cursor tidak null dan memiliki baris
                        maka nilai dari method ini akan menjadi exist=true;
                         */
                        exist = true;

                    } else {
                        exist = false;
                    }

                    c.close();

                } catch (Exception e) {
                }
            } finally {
                if (db != null) db.close();
            }
            return exist;
        } catch (Exception e) {
            return false;
        }
    }
}
