/*
 * Keeps one FFLAG_INPUT row per customer number, whose columns hold the flags recorded for that
 * customer. insert and update pass a whole FFlagInputModel to the base class's query builders, and
 * update matches on CUSTNO alone. Each updateX method rewrites one column of the customer's row by
 * building its own UPDATE string. Every value placed inside quotes goes through esc first. isExist
 * tells whether the customer's row is present, which matters because an UPDATE on a CUSTNO with no
 * row changes nothing.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FFlagInputModel;

import java.util.ArrayList;

public class FFlagInputDAOImpl extends BaseDAOImpl implements BaseDAO<FFlagInputModel> {
    public FFlagInputDAOImpl(Context context) {
        super(context);
    }

    /**
     * Makes a value fit inside a single-quoted SQL literal by doubling each apostrophe, so "it's"
     * becomes "it''s" and the quote does not end the literal early. String.valueOf turns null into
     * the text "null", so a null customer number is matched as that word and not as SQL NULL.
     */
    private static String esc(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public boolean insert(FFlagInputModel pModel) {
        // createInsertQuery builds the INSERT from the model's fields and class, and the result is
        // whatever runSQL reports.
        return runSQL(createInsertQuery(pModel, FFlagInputModel.class));
    }

    @Override
    public boolean update(FFlagInputModel pModel) {
        // The key column names and the value array on the next line are passed side by side, one
        // value per name. Adding a key column therefore means adding its getter at the same
        // position in the array.
        String[] _items = {"CUSTNO"};
        return runSQL(createUpdateQuery(pModel, FFlagInputModel.class, _items, new Object[]{pModel.getCUSTNO()}));
    }

    public FFlagInputModel read() {
        FFlagInputModel mdl = new FFlagInputModel();
        // There is no WHERE clause, so when several customers are stored, which row the model
        // reflects depends on fieldToObject and on table order, not on any key.
        mdl = fieldToObject("SELECT * FROM FFLAG_INPUT", FFlagInputModel.class);
        return mdl;
    }

    public FFlagInputModel read(String custno) {
        FFlagInputModel mdl = new FFlagInputModel();
        // Looks up the single row for one customer number. esc keeps an apostrophe in the number
        // from breaking the literal.
        mdl = fieldToObject("SELECT * FROM FFLAG_INPUT WHERE CUSTNO = '"+esc(custno)+"'", FFlagInputModel.class);
        return mdl;
    }

    public boolean updateACTIVITY_COMPETITOR(String custno, String value){
        // Writes one column of the customer's row. The boolean that runSQL returns is discarded,
        // so this returns true whenever runSQL finishes without throwing and false only when an
        // exception is caught. An UPDATE that matches no CUSTNO is not an error, so for a customer
        // with no row yet this still returns true while nothing is stored.
        try {
            runSQL("UPDATE FFLAG_INPUT SET ACTIVITY_COMPETITOR = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    /**
     * Follows the same single-column pattern for ACTIVITY_STOCK. The value is always written as
     * quoted text, so a count such as 5 is stored as '5'.
     */
    public boolean updateACTIVITY_STOCK(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET ACTIVITY_STOCK = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    /**
     * Changes only MERCHANDISE_SOS. The other columns of the row keep whatever the last insert or
     * update left there.
     */
    public boolean updateMERCHANDISE_SOS(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET MERCHANDISE_SOS = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    public boolean updateMERCHANDISE_VISPOP(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET MERCHANDISE_VISPOP = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }
    /**
     * The custno and value arguments are in that order in every updateX method. Swapping them
     * would target a customer numbered by the value.
     */
    public boolean updateACTIVITY_SALESFACILITY(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET ACTIVITY_SALESFACILITY = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    public boolean updatePRESENTATION_FOCUS(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET PRESENTATION_FOCUS = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    public boolean updatePRESENTATION_NEW(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET PRESENTATION_NEW = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    public boolean updatePRESENTATION_PROMO(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET PRESENTATION_PROMO = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    /**
     * Like the other setters, this overwrites the column with no check of its current content, so
     * calling it twice keeps only the second value.
     */
    public boolean updateSALES_ORDER(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET SALES_ORDER = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    public boolean updateMARKET_SHARE(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET MARKET_SHARE = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    public boolean updatePROFILE_CUST(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET PROFILE_CUST = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    /**
     * A null value is written as the text 'null' by esc, not as SQL NULL, so it cannot be used to
     * clear the column.
     */
    public boolean updateGREETINGS(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET GREETINGS = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    public boolean updateAVAILABILITY(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET AVAILABILITY = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    public boolean updateCOLLECTION(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET COLLECTION = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    /**
     * The column name is written into the SQL unquoted, the same as the others. The statement
     * depends on the database accepting RETURN as a plain column name.
     */
    public boolean updateRETURN(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET RETURN = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    /**
     * Sets COMPLETE on its own. Nothing here reads or changes the activity columns, so marking a
     * row complete does not depend on them being filled.
     */
    public boolean updateCOMPLETE(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET COMPLETE = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    /**
     * Each setter builds and runs its own statement, so setting several columns runs one UPDATE
     * per column, not one combined write.
     */
    public boolean updateACTIVITY_STOCKWAREHOUSE(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET ACTIVITY_STOCKWAREHOUSE = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    public boolean updateACTIVITY_RAKDISPLAY(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET ACTIVITY_RAKDISPLAY = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    public boolean updateACTIVITY_SAMPLE(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET ACTIVITY_SAMPLE = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    public boolean updateACTIVITY_GIFT(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET ACTIVITY_GIFT = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    public boolean updateACTIVITY_SWAP(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET ACTIVITY_SWAP = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    /**
     * ACTIVITY_SELLOUT and ACTIVITY_SELLIN have separate setters and separate columns. Changing
     * one leaves the other as it was.
     */
    public boolean updateACTIVITY_SELLOUT(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET ACTIVITY_SELLOUT = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    public boolean updateACTIVITY_SELLIN(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET ACTIVITY_SELLIN = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    public boolean updateACTIVITY_STOCKONHAND(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET ACTIVITY_STOCKONHAND = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    /**
     * ACTIVITY_DOI and ACTIVITY_DOISALEOUT, updated by the next method, are distinct columns with
     * distinct setters.
     */
    public boolean updateACTIVITY_DOI(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET ACTIVITY_DOI = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    public boolean updateACTIVITY_DOISALEOUT(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET ACTIVITY_DOISALEOUT = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    public boolean updateACTIVITY_TOPPINGUP(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET ACTIVITY_TOPPINGUP = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    public boolean updateACTIVITY_LTTKK(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET ACTIVITY_LTTKK = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    public boolean updateACTIVITY_MARKETVISIT(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET ACTIVITY_MARKETVISIT = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    public boolean updateACTIVITY_KONSINYASI(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET ACTIVITY_KONSINYASI = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }

    /**
     * This is the last column setter. A new FFLAG_INPUT column needs its own method of this shape,
     * because update(FFlagInputModel) is the only other write path.
     */
    public boolean updateACTIVITY_GALLERY(String custno, String value){
        try {
            runSQL("UPDATE FFLAG_INPUT SET ACTIVITY_GALLERY = '"+esc(value)+"' WHERE CUSTNO = '"+esc(custno)+"'");
            return true;
        } catch ( Exception n ){
            return false;
        }
    }


    @Override
    public ArrayList<FFlagInputModel> readAll() {
        return null;
    }

    public boolean isExist(String custno) {
        // Returns what runSQLExist reports for the customer's rows. Because the column setters
        // only change rows that already exist, this check shows whether insert is needed first.
        return runSQLExist("SELECT * FROM FFLAG_INPUT WHERE CUSTNO = '"+esc(custno)+"'");
    }

    @Override
    public boolean delete() {
        return false;
    }
}
