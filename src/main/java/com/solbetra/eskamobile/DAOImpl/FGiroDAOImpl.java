/*
 * Handles the FGIRO table of giro cheques, keyed by CEKNO together with CUSTNO. It also builds
 * FGiroTxtObject rows that add each cheque's allocations from FARGIRO and the matching FPIUTANG
 * details. Plain reads, updates and deletes use the two-column key, while isExist(cekno) looks at
 * the cheque number across all customers. Values in hand-written SQL are quoted by sqlLiteral.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FGiroModel;
import com.solbetra.eskamobile.Object.FGiroTxtObject;

import java.util.ArrayList;

public class FGiroDAOImpl extends BaseDAOImpl implements BaseDAO<FGiroModel> {
    public FGiroDAOImpl(Context context) {
        super(context);
    }

    /**
     * Quotes a value as an SQL literal with inner quotes doubled; null becomes the text 'null'.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FGiroModel> readAll() {
        ArrayList<FGiroModel> retVal = new ArrayList<>();
        retVal = fieldToObjects("SELECT * FROM FGIRO", FGiroModel.class);
        return retVal;
    }

    @Override
    public boolean insert(FGiroModel model) {
        return runSQL(createInsertQuery(model, FGiroModel.class));
    }

    @Override
    public boolean update(FGiroModel model) {
        // CEKNO and CUSTNO are listed in the same order as their values so names and values pair
        // up.
        String[] fields = new String[]{"CEKNO", "CUSTNO"};
        Object[] values = new Object[]{model.getCEKNO(), model.getCUSTNO()};
        return runSQL(createUpdateQuery(model, FGiroModel.class, fields, values));
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM FGIRO");
    }

    public ArrayList<FGiroTxtObject> readTxtAll() {
        ArrayList<FGiroTxtObject> retVal = new ArrayList<>();
        // The left joins keep every cheque. One with no FARGIRO row comes back once with NULL
        // allocation and invoice columns, and one with three FARGIRO rows, each matching one
        // FPIUTANG row, comes back three times. PAYNO_TO is not selected here.
        retVal = fieldToObjects("SELECT FGIRO.CEKNO, FGIRO.CUSTNO, FGIRO.BANKNM, FGIRO.CEKDATE, FGIRO.CEKDUEDATE, FGIRO.NOMINAL, FARGIRO.USEDAMOUNT, FGIRO.FLAG, FGIRO.STFROM, " +
                "FGIRO.BANK_ASAL, FARGIRO.INVNO, FARGIRO.AR_OUT, FPIUTANG.DINO, FPIUTANG.DIDATE, FGIRO.CUSTNO_ORIGIN, FGIRO.SLSNO_ORIGIN, FGIRO.BID_ORIGIN, FARGIRO.INV_OUT, FARGIRO.NOSEQ, FGIRO.PHOTO " +
                "FROM FGIRO " +
                "LEFT JOIN FARGIRO ON FARGIRO.CEKNO = FGIRO.CEKNO AND FARGIRO.CUSTNO = FGIRO.CUSTNO " +
                "LEFT JOIN FPIUTANG ON FPIUTANG.INVNO = FARGIRO.INVNO", FGiroTxtObject.class);
        return retVal;
    }

    public ArrayList<FGiroTxtObject> readTxt(String invno) {
        ArrayList<FGiroTxtObject> retVal = new ArrayList<>();
        // The WHERE on FARGIRO.INVNO drops cheques with no allocation, so only cheques applied to
        // this invoice return, each with PAYNO_TO added to the columns of readTxtAll.
        retVal = fieldToObjects("SELECT FGIRO.CEKNO, FGIRO.CUSTNO, FGIRO.BANKNM, FGIRO.CEKDATE, FGIRO.CEKDUEDATE, FGIRO.NOMINAL, FARGIRO.USEDAMOUNT, FGIRO.FLAG, FGIRO.STFROM, " +
                "FGIRO.BANK_ASAL, FARGIRO.INVNO, FARGIRO.AR_OUT, FPIUTANG.DINO, FPIUTANG.DIDATE, FGIRO.CUSTNO_ORIGIN, FGIRO.SLSNO_ORIGIN, FGIRO.BID_ORIGIN, FARGIRO.INV_OUT, " +
                "FARGIRO.NOSEQ, FGIRO.PHOTO, FARGIRO.PAYNO_TO " +
                "FROM FGIRO " +
                "LEFT JOIN FARGIRO ON FARGIRO.CEKNO = FGIRO.CEKNO AND FARGIRO.CUSTNO = FGIRO.CUSTNO " +
                "LEFT JOIN FPIUTANG ON FPIUTANG.INVNO = FARGIRO.INVNO " +
                "WHERE FARGIRO.INVNO = "+sqlLiteral(invno), FGiroTxtObject.class);
        return retVal;
    }

    public FGiroModel read(String cekno, String custno) {
        FGiroModel retVal = new FGiroModel();
        retVal = fieldToObject("SELECT * FROM FGIRO WHERE CEKNO = " + sqlLiteral(cekno) + " AND CUSTNO = " + sqlLiteral(custno), FGiroModel.class);
        return retVal;
    }

    public ArrayList<FGiroModel> readAll(String custno) {
        ArrayList<FGiroModel> retVal = new ArrayList<>();
        retVal = fieldToObjects("SELECT * FROM FGIRO WHERE CUSTNO = " + sqlLiteral(custno), FGiroModel.class);
        return retVal;
    }

    public boolean delete(String cekno, String custno) {
        return runSQL("DELETE FROM FGIRO WHERE CEKNO = " + sqlLiteral(cekno) + " AND CUSTNO = " + sqlLiteral(custno));
    }

    public boolean isExist(String cekno) {
        // Matches the cheque number for any customer; the overload below also requires CUSTNO.
        String sql = "SELECT * FROM FGIRO WHERE CEKNO = " + sqlLiteral(cekno);
        return runSQLExist(sql);
    }

    public boolean isExist(String cekno, String custno) {
        String sql = "SELECT * FROM FGIRO WHERE CEKNO = " + sqlLiteral(cekno) + " AND CUSTNO = " + sqlLiteral(custno);
        return runSQLExist(sql);
    }

    public boolean isExistPhoto(String photo){
        // True when some cheque already stores this PHOTO value.
        String sql = "SELECT * FROM FGIRO WHERE PHOTO ="+sqlLiteral(photo);
        return runSQLExist(sql);
    }
}
