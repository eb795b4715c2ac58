/*
 * Looks up the price row for one customer and product pair in FKPL_PRICE. read and exist use the
 * same WHERE clause, so a caller can test with exist before calling read. The writes and readAll
 * from BaseDAO carry no SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FKplPriceModel;

import java.util.ArrayList;

public class FKplPriceDAOImpl extends BaseDAOImpl implements BaseDAO<FKplPriceModel> {
    public FKplPriceDAOImpl(Context context) {
        super(context);
    }

    /**
     * Both CUSTNO and PCODE are required; fieldToObject builds the single model from whatever the
     * pair matches.
     */
    public FKplPriceModel read(String custno, String pcode){
        FKplPriceModel models   = new FKplPriceModel();
        models      = fieldToObject("SELECT * FROM FKPL_PRICE WHERE CUSTNO = '"+custno+"' AND PCODE = '"+pcode+"' ", FKplPriceModel.class);
        return models;
    }

    /**
     * Shares read's filter, so a true result means read will find a row for the same pair.
     */
    public boolean exist(String custno, String pcode){

        return runSQLExist("SELECT * FROM FKPL_PRICE WHERE CUSTNO = '"+custno+"' AND PCODE = '"+pcode+"' ");
    }

    @Override
    public boolean insert(FKplPriceModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FKplPriceModel> readAll() {
        return null;
    }

    @Override
    public boolean update(FKplPriceModel object) {
        return false;
    }
}
