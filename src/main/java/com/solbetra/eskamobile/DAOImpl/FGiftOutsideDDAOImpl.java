/*
 * Manages detail rows of FGIFT_OUTSIDE_D, each identified by RID, EID, BID, SLSNO, DOCNO, CUSTNO
 * and PCODE. A header FGiftOutsideHModel supplies the first six of these values to list its
 * details, page through them, or fetch one by PCODE. Methods that take a detail model use all
 * seven values to update, delete or test for a single row. delete() with no argument empties the
 * whole table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FGiftOutsideDModel;
import com.solbetra.eskamobile.Model.FGiftOutsideHModel;

import java.util.ArrayList;

public class FGiftOutsideDDAOImpl extends BaseDAOImpl implements BaseDAO<FGiftOutsideDModel> {
    public FGiftOutsideDDAOImpl(Context context) {
        super(context);
    }

    private static String esc(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public ArrayList<FGiftOutsideDModel> readAll() {
        return fieldToObjects("SELECT * FROM FGIFT_OUTSIDE_D", FGiftOutsideDModel.class);
    }

    @Override
    public boolean insert(FGiftOutsideDModel pModel) {
        return runSQL(createInsertQuery(pModel, FGiftOutsideDModel.class));
    }

    @Override
    public boolean update(FGiftOutsideDModel pModel) {
        // These seven names form the row's key, and the getter values follow in the same order.
        // Reordering one list without the other would match the wrong columns.
        String[] _items = {"RID", "EID", "BID" , "SLSNO", "DOCNO", "CUSTNO" , "PCODE"};
        return runSQL(createUpdateQuery(pModel, FGiftOutsideDModel.class, _items, new Object[]{pModel.getRID(), pModel.getEID(), pModel.getBID(), pModel.getSLSNO(), pModel.getDOCNO(), pModel.getCUSTNO(), pModel.getPCODE()}));
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM FGIFT_OUTSIDE_D");
    }
    public ArrayList<FGiftOutsideDModel> readAll(FGiftOutsideHModel mdl) {
        // Returns every detail of one header document by filtering on the six header fields, with
        // PCODE left open.
        return fieldToObjects("SELECT * FROM FGIFT_OUTSIDE_D WHERE RID = '"+esc(mdl.getRID())+"' AND EID = '"+esc(mdl.getEID())+"' AND BID = '"+esc(mdl.getBID())+"' AND SLSNO = '"+esc(mdl.getSLSNO())+"' AND DOCNO = '"+esc(mdl.getDOCNO())+"' AND CUSTNO = '"+esc(mdl.getCUSTNO())+"'", FGiftOutsideDModel.class);
    }

    public ArrayList<FGiftOutsideDModel> readAll(FGiftOutsideHModel mdl, int index, int size) {
        // SQLite reads LIMIT a, b as skip a rows and then return at most b. So index 20 with size
        // 10 gives the 21st to 30th matching rows, and index counts rows, not pages.
        return fieldToObjects("SELECT * FROM FGIFT_OUTSIDE_D WHERE RID = '"+esc(mdl.getRID())+"' AND EID = '"+esc(mdl.getEID())+"' AND BID = '"+esc(mdl.getBID())+"' AND SLSNO = '"+esc(mdl.getSLSNO())+"' AND DOCNO = '"+esc(mdl.getDOCNO())+"' AND CUSTNO = '"+esc(mdl.getCUSTNO())+"' LIMIT "+index+", "+size, FGiftOutsideDModel.class);
    }

    public FGiftOutsideDModel read(FGiftOutsideHModel mdl, String pcode) {
        FGiftOutsideDModel dModel = new FGiftOutsideDModel();
        // Adds PCODE to the six header fields to reach one product line of the document.
        dModel = fieldToObject("SELECT * FROM FGIFT_OUTSIDE_D WHERE RID = '"+esc(mdl.getRID())+"' AND EID = '"+esc(mdl.getEID())+"' AND BID = '"+esc(mdl.getBID())+"' AND SLSNO = '"+esc(mdl.getSLSNO())+"' AND DOCNO = '"+esc(mdl.getDOCNO())+"' AND CUSTNO = '"+esc(mdl.getCUSTNO())+"' AND PCODE = '"+esc(pcode)+"'", FGiftOutsideDModel.class);
        return dModel;
    }

    public boolean delete(FGiftOutsideDModel pModel) {
        // Removes only the row matching all seven key values, unlike delete(), which clears the
        // table.
        return runSQL("DELETE FROM FGIFT_OUTSIDE_D WHERE RID = '"+esc(pModel.getRID())+"' AND EID = '"+esc(pModel.getEID())+"' AND BID = '"+esc(pModel.getBID())+"' AND SLSNO = '"+esc(pModel.getSLSNO())+"' AND DOCNO = '"+esc(pModel.getDOCNO())+"' AND CUSTNO = '"+esc(pModel.getCUSTNO())+"' AND PCODE = '"+esc(pModel.getPCODE())+"'");
    }

    public boolean exist(FGiftOutsideDModel pModel) {
        // Uses the same seven-column match as delete(FGiftOutsideDModel), so a true result means
        // that exact row is present.
        return runSQLExist("SELECT * FROM FGIFT_OUTSIDE_D WHERE RID = '"+esc(pModel.getRID())+"' AND EID = '"+esc(pModel.getEID())+"' AND BID = '"+esc(pModel.getBID())+"' AND SLSNO = '"+esc(pModel.getSLSNO())+"' AND DOCNO = '"+esc(pModel.getDOCNO())+"' AND CUSTNO = '"+esc(pModel.getCUSTNO())+"' AND PCODE = '"+esc(pModel.getPCODE())+"'");
    }
}
