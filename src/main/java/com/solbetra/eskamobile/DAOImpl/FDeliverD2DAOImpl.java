package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FDeliverD2Model;

import java.util.ArrayList;

/**
 * FDELIVER_D2 records what became of each delivery line (NOSEQ, DOCNO, SONO, CUSTNO, WAREHOUSE):
 * STATUS "0" accepted, "1" partial, "2" rejected, with the reason, signatures and the photo of
 * the delivery note.
 */
public class FDeliverD2DAOImpl extends BaseDAOImpl implements BaseDAO<FDeliverD2Model> {

    private static final String[] KEYS = {"NOSEQ", "DOCNO", "SONO", "CUSTNO", "WAREHOUSE"};

    public FDeliverD2DAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FDeliverD2Model model) {
        return runSQL(createInsertQuery(model, FDeliverD2Model.class));
    }

    @Override
    public boolean update(FDeliverD2Model model) {
        return runSQL(createUpdateQuery(model, FDeliverD2Model.class, KEYS, keyValues(model)));
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FDeliverD2Model> readAll() {
        return fieldToObjects("SELECT * FROM FDELIVER_D2", FDeliverD2Model.class);
    }

    public boolean exist(FDeliverD2Model model) {
        return runSQLExist("SELECT DOCNO FROM FDELIVER_D2 WHERE NOSEQ = ? AND DOCNO = ? AND SONO = ? AND CUSTNO = ? AND WAREHOUSE = ?",
                keyValues(model));
    }

    public boolean exist(String noseq, String docno, String sono, String custno) {
        return runSQLExist("SELECT DOCNO FROM FDELIVER_D2 WHERE NOSEQ = ? AND DOCNO = ? AND SONO = ? AND CUSTNO = ?",
                new String[]{noseq, docno, sono, custno});
    }

    /**
     * True when any line of the customer's delivery document has been recorded.
     */
    public boolean isExist(String docno, String custno) {
        return runSQLExist("SELECT DOCNO FROM FDELIVER_D2 WHERE DOCNO = ? AND CUSTNO = ?", new String[]{docno, custno});
    }

    /**
     * The first recorded line of the customer's delivery document; an empty row when none.
     */
    public FDeliverD2Model read(String docno, String custno) {
        return fieldToObject("SELECT * FROM FDELIVER_D2 WHERE DOCNO = ? AND CUSTNO = ?", new String[]{docno, custno},
                FDeliverD2Model.class);
    }

    public FDeliverD2Model read(String noseq, String docno, String sono, String custno, String warehouse) {
        return fieldToObject("SELECT * FROM FDELIVER_D2 WHERE NOSEQ = ? AND DOCNO = ? AND SONO = ? AND CUSTNO = ? AND WAREHOUSE = ?",
                new String[]{noseq, docno, sono, custno, warehouse}, FDeliverD2Model.class);
    }

    /**
     * Puts the delivery note's photo name (or "" when it was removed) on every line of the
     * customer's delivery document.
     */
    public boolean updateFoto(String docno, String custno, String foto) {
        return runSQL("UPDATE FDELIVER_D2 SET FOTO = ? WHERE DOCNO = ? AND CUSTNO = ?", new Object[]{foto, docno, custno});
    }

    private static String[] keyValues(FDeliverD2Model model) {
        return new String[]{model.getNOSEQ(), model.getDOCNO(), model.getSONO(), model.getCUSTNO(), model.getWAREHOUSE()};
    }
}
