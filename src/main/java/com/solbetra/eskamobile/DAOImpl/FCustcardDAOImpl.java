/*
 * Manages FCUSTCARD rows, one per document (DOCNO) per customer, and tracks each row's send state
 * in the KIRIM column through the inherited SQL helpers. The update methods move rows between the
 * states: updateResend and updateSendByCustno set 'A', updateSending sets 'P' and updateKirim sets
 * 'K'. The read lists pick rows by that state. The "NotSend" lists take only 'A', the "Finish"
 * lists take 'A' or 'P', and NOTEC decides whether a row belongs in the order lists (empty) or the
 * non-EC lists (set). Every list also needs the customer in FCUSTMST and a completed FRUTE visit
 * (ST_VISIT 'S'), except that the NOTEC lists also accept FLAG_TRX 'P'.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustcardModel;

import java.util.ArrayList;

public class FCustcardDAOImpl extends BaseDAOImpl implements BaseDAO<FCustcardModel> {

    public FCustcardDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FCustcardModel model) {
        return runSQL(createInsertQuery(model, FCustcardModel.class));
    }

    @Override
    public boolean update(FCustcardModel model) {
        // DOCNO and CUSTNO together identify the row, and the values in condition line up with
        // these names by position.
        String[] columnSelection = {"DOCNO", "CUSTNO"};

        Object[] condition = {
                model.getDOCNO(),
                model.getCUSTNO()
        };

        return runSQL(createUpdateQuery(model,FCustcardModel.class, columnSelection, condition));
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM FCUSTCARD");
    }

    @Override
    public ArrayList<FCustcardModel> readAll() {
        ArrayList<FCustcardModel> modelArrayList = new ArrayList<>();
        modelArrayList = fieldToObjects("SELECT * FROM FCUSTCARD", FCustcardModel.class);
        return modelArrayList;
    }

    public ArrayList<FCustcardModel> readNotSendCanvasList() {
        ArrayList<FCustcardModel> modelArrayList = new ArrayList<>();
        // Canvas sales are cards whose DOCNO matches an FJUAL_H ORDERNO. Headers with STATUS_APPR
        // 'R' are left out. A card is repeated once for each matching FRUTE or header row.
        modelArrayList = fieldToObjects("SELECT FCUSTCARD.* FROM FCUSTCARD INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FCUSTCARD.DOCNO INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FCUSTCARD.CUSTNO INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTCARD.CUSTNO WHERE FCUSTCARD.KIRIM <> 'K' AND (FCUSTCARD.KIRIM = 'A') AND FCUSTCARD.NOTEC = '' AND FJUAL_H.STATUS_APPR <> 'R' AND FRUTE.ST_VISIT = 'S'", FCustcardModel.class);
        return modelArrayList;
    }

    public ArrayList<FCustcardModel> readNotSendOrderList() {
        ArrayList<FCustcardModel> modelArrayList = new ArrayList<>();
        // Same shape as the canvas list, but joined to FORDER_H and with no approval-status
        // filter.
        modelArrayList = fieldToObjects("SELECT FCUSTCARD.* FROM FCUSTCARD INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FCUSTCARD.DOCNO INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FCUSTCARD.CUSTNO INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTCARD.CUSTNO WHERE FCUSTCARD.KIRIM <> 'K' AND (FCUSTCARD.KIRIM = 'A') AND FCUSTCARD.NOTEC = '' AND FRUTE.ST_VISIT = 'S'", FCustcardModel.class);
        return modelArrayList;
    }

    public ArrayList<FCustcardModel> readNotECNotSendList() {
        ArrayList<FCustcardModel> modelArrayList = new ArrayList<>();
        // Cards with a NOTEC code have no document join. Such a card qualifies after a completed
        // visit or when its FLAG_TRX is 'P', even if the visit is not completed.
        modelArrayList = fieldToObjects("SELECT FCUSTCARD.* FROM FCUSTCARD INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FCUSTCARD.CUSTNO INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTCARD.CUSTNO WHERE FCUSTCARD.KIRIM <> 'K' AND (FCUSTCARD.KIRIM = 'A') AND FCUSTCARD.NOTEC <> '' AND (FRUTE.ST_VISIT = 'S' OR FCUSTCARD.FLAG_TRX = 'P')", FCustcardModel.class);
        return modelArrayList;
    }

    public ArrayList<FCustcardModel> readFinishSendCanvasList() {
        ArrayList<FCustcardModel> modelArrayList = new ArrayList<>();
        // Taking both 'A' and 'P' keeps a document listed after updateSending marks it 'P'. It
        // drops out only once updateKirim sets 'K'.
        modelArrayList = fieldToObjects("SELECT FCUSTCARD.* FROM FCUSTCARD INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FCUSTCARD.DOCNO INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FCUSTCARD.CUSTNO INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTCARD.CUSTNO WHERE FCUSTCARD.KIRIM IN ('A', 'P') AND FCUSTCARD.NOTEC = '' AND FRUTE.ST_VISIT = 'S' ", FCustcardModel.class);
        return modelArrayList;
    }

    public ArrayList<FCustcardModel> readFinishSendOrderList() {
        ArrayList<FCustcardModel> modelArrayList = new ArrayList<>();
        modelArrayList = fieldToObjects("SELECT FCUSTCARD.* FROM FCUSTCARD INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FCUSTCARD.DOCNO INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FCUSTCARD.CUSTNO INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTCARD.CUSTNO WHERE FCUSTCARD.KIRIM IN ('A', 'P') AND FCUSTCARD.NOTEC = '' AND FRUTE.ST_VISIT = 'S' ", FCustcardModel.class);
        return modelArrayList;
    }

    public ArrayList<FCustcardModel> readNotECDoneSendList() {
        ArrayList<FCustcardModel> modelArrayList = new ArrayList<>();
        modelArrayList = fieldToObjects("SELECT FCUSTCARD.* FROM FCUSTCARD INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FCUSTCARD.CUSTNO INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTCARD.CUSTNO WHERE FCUSTCARD.KIRIM IN ( 'P', 'A') AND FCUSTCARD.NOTEC <> '' AND (FRUTE.ST_VISIT = 'S' OR FCUSTCARD.FLAG_TRX = 'P')", FCustcardModel.class);
        return modelArrayList;
    }

    public ArrayList<FCustcardModel> readNotSendToppingupList() {
        ArrayList<FCustcardModel> modelArrayList = new ArrayList<>();
        // Topping-up documents come from FTOPPING_UP_H. The filters are the same as in
        // readNotSendOrderList.
        modelArrayList = fieldToObjects("SELECT FCUSTCARD.* FROM FCUSTCARD INNER JOIN FTOPPING_UP_H ON FTOPPING_UP_H.ORDERNO = FCUSTCARD.DOCNO INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FCUSTCARD.CUSTNO INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTCARD.CUSTNO WHERE FCUSTCARD.KIRIM <> 'K' AND (FCUSTCARD.KIRIM = 'A') AND FCUSTCARD.NOTEC = '' AND FRUTE.ST_VISIT = 'S'", FCustcardModel.class);
        return modelArrayList;
    }

    public ArrayList<FCustcardModel> readFinishSendToppingupList() {
        ArrayList<FCustcardModel> modelArrayList = new ArrayList<>();
        modelArrayList = fieldToObjects("SELECT FCUSTCARD.* FROM FCUSTCARD INNER JOIN FTOPPING_UP_H ON FTOPPING_UP_H.ORDERNO = FCUSTCARD.DOCNO INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FCUSTCARD.CUSTNO INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTCARD.CUSTNO WHERE FCUSTCARD.KIRIM IN ('A', 'P') AND FCUSTCARD.NOTEC = '' AND FRUTE.ST_VISIT = 'S' ", FCustcardModel.class);
        return modelArrayList;
    }

    public FCustcardModel read(String docNo) {
        FCustcardModel model = new FCustcardModel();
        model = fieldToObject("SELECT * FROM FCUSTCARD WHERE DOCNO = " + DatabaseUtils.sqlEscapeString(docNo), FCustcardModel.class);
        return model;
    }

    public FCustcardModel readByCustno(String custno) {
        FCustcardModel model = new FCustcardModel();
        // A customer can have several FCUSTCARD rows (one per DOCNO), so this returns a single one
        // of them as chosen by fieldToObject.
        model = fieldToObject("SELECT * FROM FCUSTCARD WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(custno), FCustcardModel.class);
        return model;
    }

    public boolean updateClearNotec(String custno) {
        // Clears NOTEC on every card of the customer, which moves those rows out of the non-EC
        // lists and back into the document lists.
        return runSQL("UPDATE FCUSTCARD SET NOTEC = '' WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(custno));
    }

    public boolean updateKirim(String docNo) {
        return runSQL("UPDATE FCUSTCARD SET KIRIM = 'K' WHERE DOCNO = " + DatabaseUtils.sqlEscapeString(docNo));
    }

    public boolean updateResend() {
        // Sets 'A' on every row not in 'K' or 'B', including rows left in 'P'. For example, a
        // document stopped after updateSending goes back into the NotSend lists.
        return runSQL("UPDATE FCUSTCARD SET KIRIM = 'A' WHERE KIRIM <> 'K' AND KIRIM <> 'B'");
    }

    public boolean updateResend(String docNo) {
        return runSQL("UPDATE FCUSTCARD SET KIRIM = 'A' WHERE DOCNO = " + DatabaseUtils.sqlEscapeString(docNo) + " AND KIRIM <> 'B'");
    }

    public boolean updateSendByCustno(String custno) {
        // Unlike updateResend, this skips rows already in 'P' as well as 'K', so it does not reset
        // a document that is currently being sent.
        return runSQL("UPDATE FCUSTCARD SET KIRIM = 'A' WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(custno) + " AND (KIRIM <> 'K' AND KIRIM <> 'P')");
    }

    public boolean updateSending(String docNo) {
        return runSQL("UPDATE FCUSTCARD SET KIRIM = 'P' WHERE DOCNO = " + DatabaseUtils.sqlEscapeString(docNo));
    }

    public boolean updateNotec(String custNo, String notec) {
        // Sets the same NOTEC on every card of the customer, regardless of DOCNO.
        return runSQL("UPDATE FCUSTCARD SET NOTEC = " + DatabaseUtils.sqlEscapeString(notec) + " WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo));
    }

    public boolean delete(String docNo) {
        // Removes a single document's card. The no-argument delete() empties the whole table.
        return runSQL("DELETE FROM FCUSTCARD WHERE DOCNO = " + DatabaseUtils.sqlEscapeString(docNo));
    }

    public boolean exist(String custNo) {
        return runSQLExist("SELECT * FROM FCUSTCARD WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo));
    }

    public boolean existByDocno(String docno) {
        return runSQLExist("SELECT * FROM FCUSTCARD WHERE DOCNO = " + DatabaseUtils.sqlEscapeString(docno));
    }

    public boolean existNotec(String custNo) {
        return runSQLExist("SELECT * FROM FCUSTCARD WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo) + " AND NOTEC <> ''");
    }

    public boolean existNotBuy(String custNo) {
        // True when any card of the customer has a NOTEC that appears as a KODE in FNOTEC with
        // TYPE 'BUY'. An empty NOTEC matches only if FNOTEC holds an empty BUY code.
        return runSQLExist("SELECT * FROM FCUSTCARD WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo) + " AND NOTEC IN (SELECT KODE FROM FNOTEC WHERE TYPE = 'BUY') ");
    }

}
