/*
 * Reads reason codes from FNOTEC, a single table whose TYPE column splits the codes into lists
 * such as BUY, VISIT, PAUSE, MSL, MSS, NPD, SWAP, DELIVERY, BUY_BRAND, CONS and TAGGING. Each list
 * method fixes one TYPE literal and maps every matching row with fieldToObjects. The single-row
 * readers add a KODE filter. The BaseDAO methods return false or null.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Enum.ReasonTypeEnum;
import com.solbetra.eskamobile.Model.FNotecModel;

import java.util.ArrayList;

public class FNotecDAOImpl extends BaseDAOImpl implements BaseDAO<FNotecModel> {
    public FNotecDAOImpl(Context context) {
        super(context);
    }

    /**
     * TYPE BUY holds the not-buy reasons. With no ORDER BY, the row order is whatever SQLite
     * returns.
     */
    public ArrayList<FNotecModel> readNotBuyList() {
        ArrayList<FNotecModel> fNotecModelArrayList = new ArrayList<>();
        String strSQL = "SELECT * FROM FNOTEC WHERE TYPE = 'BUY'";
        return fieldToObjects(strSQL, FNotecModel.class);
    }

    /**
     * TYPE VISIT rows, with no ordering given.
     */
    public ArrayList<FNotecModel> readNotVisitList() {
        ArrayList<FNotecModel> fNotecModelArrayList = new ArrayList<>();
        String strSQL = "SELECT * FROM FNOTEC WHERE TYPE = 'VISIT'";
        return fieldToObjects(strSQL, FNotecModel.class);
    }

    public ArrayList<FNotecModel> readPauseList() {
        ArrayList<FNotecModel> fNotecModelArrayList = new ArrayList<>();
        String strSQL = "SELECT * FROM FNOTEC WHERE TYPE = 'PAUSE'";
        return fieldToObjects(strSQL, FNotecModel.class);
    }

    /**
     * MSL, MSS and NPD each have their own TYPE value, so these three lists never share rows.
     */
    public ArrayList<FNotecModel> readNotBuyMSL() {
        ArrayList<FNotecModel> fNotecModelArrayList = new ArrayList<>();
        String strSQL = "SELECT * FROM FNOTEC WHERE TYPE = 'MSL'";
        return fieldToObjects(strSQL, FNotecModel.class);
    }

    public ArrayList<FNotecModel> readNotBuyMSS() {
        ArrayList<FNotecModel> fNotecModelArrayList = new ArrayList<>();
        String strSQL = "SELECT * FROM FNOTEC WHERE TYPE = 'MSS'";
        return fieldToObjects(strSQL, FNotecModel.class);
    }

    public ArrayList<FNotecModel> readNotBuyNPD() {
        ArrayList<FNotecModel> fNotecModelArrayList = new ArrayList<>();
        String strSQL = "SELECT * FROM FNOTEC WHERE TYPE = 'NPD'";
        return fieldToObjects(strSQL, FNotecModel.class);
    }

    public ArrayList<FNotecModel> readSwap() {
        ArrayList<FNotecModel> fNotecModelArrayList = new ArrayList<>();
        String strSQL = "SELECT * FROM FNOTEC WHERE TYPE = 'SWAP'";
        return fieldToObjects(strSQL, FNotecModel.class);
    }

    /**
     * The enum constant's name() is used as the TYPE text. A constant therefore finds rows only
     * when its name equals a TYPE value exactly, case included.
     */
    public FNotecModel read(String strKode, ReasonTypeEnum reasonTypeEnum) {
        FNotecModel fNotecModel = new FNotecModel();
        String strSQL = "SELECT * FROM FNOTEC WHERE KODE = '" + strKode + "' AND TYPE = '" + reasonTypeEnum.name() + "'";
        return fieldToObject(strSQL, FNotecModel.class);
    }

    /**
     * This is the same lookup as read, with TYPE fixed to DELIVERY, the type that
     * reaDeliveryReject lists.
     */
    public FNotecModel readTypeDeliver(String strKode) {
        FNotecModel fNotecModel = new FNotecModel();
        String strSQL = "SELECT * FROM FNOTEC WHERE KODE = '" + strKode + "' AND TYPE = 'DELIVERY'";
        return fieldToObject(strSQL, FNotecModel.class);
    }

    /**
     * Sorted by KODE, unlike the lists above.
     */
    public ArrayList<FNotecModel> readNotBuyBrandList() {
        ArrayList<FNotecModel> fNotecModelArrayList = new ArrayList<>();
        String strSQL = "SELECT * FROM FNOTEC WHERE TYPE = 'BUY_BRAND' ORDER BY KODE";
        return fieldToObjects(strSQL, FNotecModel.class);
    }

    /**
     * strCode is bound through the ? placeholder rather than placed into the SQL text, so quotes
     * inside the code need no escaping.
     */
    public ArrayList<FNotecModel> readNotBuyBrandListByCode(String strCode) {
        ArrayList<FNotecModel> fNotecModelArrayList = new ArrayList<>();
        String strSQL = "SELECT * FROM FNOTEC WHERE KODE = ? AND TYPE = 'BUY_BRAND' ORDER BY KODE";
        return fieldToObjects(strSQL, new String[]{strCode}, FNotecModel.class);
    }

    /**
     * Returns every DELIVERY reason sorted by KODE. readTypeDeliver fetches one of these by code.
     */
    public ArrayList<FNotecModel> reaDeliveryReject() {
        ArrayList<FNotecModel> fNotecModelArrayList = new ArrayList<>();
        String strSQL = "SELECT * FROM FNOTEC WHERE TYPE = 'DELIVERY' ORDER BY KODE";
        return fieldToObjects(strSQL, FNotecModel.class);
    }

    /**
     * CONS reasons, with no ordering given.
     */
    public ArrayList<FNotecModel> readConsList() {
        ArrayList<FNotecModel> fNotecModelArrayList = new ArrayList<>();
        String strSQL = "SELECT * FROM FNOTEC WHERE TYPE = 'CONS'";
        return fieldToObjects(strSQL, FNotecModel.class);
    }

    /**
     * TAGGING reasons, with no ordering given.
     */
    public ArrayList<FNotecModel> readNotTagging() {
        ArrayList<FNotecModel> fNotecModelArrayList = new ArrayList<>();
        String strSQL = "SELECT * FROM FNOTEC WHERE TYPE = 'TAGGING'";
        return fieldToObjects(strSQL, FNotecModel.class);
    }

    /**
     * insert returns false without writing, and update, delete and readAll below likewise run no
     * SQL.
     */
    @Override
    public boolean insert(FNotecModel objectModel) {
        return false;
    }

    @Override
    public boolean update(FNotecModel objectModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FNotecModel> readAll() {
        return null;
    }
}
