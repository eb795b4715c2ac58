/*
 * Gives access to cheque records in FCHEQ. Plain reads and writes map whole rows to FCheqModel,
 * while the two readTxt queries join FARCHEQ and FPIUTANG and map each cheque's allocation and
 * receivable columns into FCheqTxtObject. Every query is built as a string, with caller values
 * quoted through sqlEscapeString, and run by an inherited helper. Update, read and delete identify
 * a cheque by the CEKNO and CUSTNO pair, but isExist(String) checks the number alone.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCheqModel;
import com.solbetra.eskamobile.Object.FCheqTxtObject;

import java.util.ArrayList;

public class FCheqDAOImpl extends BaseDAOImpl implements BaseDAO<FCheqModel> {

    public FCheqDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FCheqModel> readAll() {
        ArrayList<FCheqModel> objects = new ArrayList<>();
        String sql = "SELECT * FROM FCHEQ";
        objects = (ArrayList<FCheqModel>) (ArrayList<?>) fieldToObjects (sql, FCheqModel.class);
        return objects;
    }

    @Override
    public boolean insert(FCheqModel model) {
        String query = createInsertQuery(model, FCheqModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FCheqModel model) {
        // The update is keyed on the model's CEKNO and CUSTNO, so both must match the stored row
        // before the call.
        String[] whereName = {"CEKNO", "CUSTNO"};
        Object[] whereValue = {model.getCEKNO(), model.getCUSTNO()};
        String query = createUpdateQuery(model, FCheqModel.class, whereName, whereValue);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        String sql = "DELETE FROM FCHEQ";
        return runSQL(sql);
    }

    public ArrayList<FCheqTxtObject> readTxtAll() {
        ArrayList<FCheqTxtObject> objects = new ArrayList<>();
        // Both joins are LEFT joins, so a cheque with no FARCHEQ row still appears once with null
        // allocation and FPIUTANG columns. A cheque split across three FARCHEQ rows appears three
        // times, once per invoice.
        String sql = "SELECT FCHEQ.CEKNO, FCHEQ.CUSTNO, FCHEQ.BANKNM, FCHEQ.CEKDATE, FCHEQ.CEKDUEDATE, " +
                "FCHEQ.NOMINAL, FARCHEQ.USEDAMOUNT, FCHEQ.FLAG, FCHEQ.STFROM, FCHEQ.BANK_ASAL, " +
                "FARCHEQ.INVNO, FARCHEQ.AR_OUT, FPIUTANG.DINO, FPIUTANG.DIDATE, " +
                "FCHEQ.CUSTNO_ORIGIN, FCHEQ.SLSNO_ORIGIN, FCHEQ.BID_ORIGIN, FARCHEQ.INV_OUT, " +
                "FARCHEQ.NOSEQ, FCHEQ.PHOTO FROM FCHEQ " +
                "LEFT JOIN FARCHEQ ON FARCHEQ.CEKNO = FCHEQ.CEKNO AND FARCHEQ.CUSTNO = FCHEQ.CUSTNO " +
                "LEFT JOIN FPIUTANG ON FPIUTANG.INVNO = FARCHEQ.INVNO";
        objects = (ArrayList<FCheqTxtObject>) (ArrayList<?>) fieldToObjects (sql, FCheqTxtObject.class);
        return objects;
    }

    public ArrayList<FCheqTxtObject> readTxt(String INVNO) {
        ArrayList<FCheqTxtObject> objects = new ArrayList<>();
        // Unlike readTxtAll, this query also selects FARCHEQ.PAYNO_TO. The WHERE on FARCHEQ.INVNO
        // drops every cheque that lacks a FARCHEQ row for that invoice, so only cheques allocated
        // to INVNO are returned.
        String sql = "SELECT FCHEQ.CEKNO, FCHEQ.CUSTNO, FCHEQ.BANKNM, FCHEQ.CEKDATE, FCHEQ.CEKDUEDATE, " +
                "FCHEQ.NOMINAL, FARCHEQ.USEDAMOUNT, FCHEQ.FLAG, FCHEQ.STFROM, FCHEQ.BANK_ASAL, " +
                "FARCHEQ.INVNO, FARCHEQ.AR_OUT, FPIUTANG.DINO, FPIUTANG.DIDATE, " +
                "FCHEQ.CUSTNO_ORIGIN, FCHEQ.SLSNO_ORIGIN, FCHEQ.BID_ORIGIN, FARCHEQ.INV_OUT, " +
                "FARCHEQ.NOSEQ, FCHEQ.PHOTO, FARCHEQ.PAYNO_TO FROM FCHEQ " +
                "LEFT JOIN FARCHEQ ON FARCHEQ.CEKNO = FCHEQ.CEKNO AND FARCHEQ.CUSTNO = FCHEQ.CUSTNO " +
                "LEFT JOIN FPIUTANG ON FPIUTANG.INVNO = FARCHEQ.INVNO " +
                "WHERE FARCHEQ.INVNO = "+ DatabaseUtils.sqlEscapeString(INVNO);
        objects = (ArrayList<FCheqTxtObject>) (ArrayList<?>) fieldToObjects (sql, FCheqTxtObject.class);
        return objects;
    }

    public ArrayList<FCheqModel> readAll(String custno){
        ArrayList<FCheqModel> objects = new ArrayList<>();
        String sql = "SELECT * FROM FCHEQ WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(custno);
        objects = (ArrayList<FCheqModel>) (ArrayList<?>) fieldToObjects (sql, FCheqModel.class);
        return objects;
    }

    public FCheqModel read(String cekno,String custno){
        FCheqModel object = new FCheqModel();
        String sql = "SELECT * FROM FCHEQ WHERE CEKNO = " + DatabaseUtils.sqlEscapeString(cekno) + " AND CUSTNO = " + DatabaseUtils.sqlEscapeString(custno) + " ";
        object = fieldToObject(sql, FCheqModel.class);
        return object;
    }

    /**
     * Removes only the row that matches both the cheque number and the customer.
     */
    public boolean delete(String cekno,String custno){
        String sql = "DELETE FROM FCHEQ WHERE CEKNO = " + DatabaseUtils.sqlEscapeString(cekno) + " AND CUSTNO = " + DatabaseUtils.sqlEscapeString(custno);
        return runSQL(sql);
    }

    /**
     * Matches on the cheque number alone, so a CEKNO stored under any customer counts as existing.
     */
    public boolean isExist(String cekno){
        String sql = "SELECT * FROM FCHEQ WHERE CEKNO = " + DatabaseUtils.sqlEscapeString(cekno);
        return runSQLExist(sql);
    }

    public boolean isExist(String cekno, String custno){
        String sql = "SELECT * FROM FCHEQ WHERE CEKNO = " + DatabaseUtils.sqlEscapeString(cekno) + " AND CUSTNO = " + DatabaseUtils.sqlEscapeString(custno);
        return runSQLExist(sql);
    }

    public boolean isExistPhoto(String photo){
        // Checks whether any cheque row already refers to the given PHOTO value.
        String sql = "SELECT * FROM FCHEQ WHERE PHOTO =" + DatabaseUtils.sqlEscapeString(photo);
        return runSQLExist(sql);
    }

}
