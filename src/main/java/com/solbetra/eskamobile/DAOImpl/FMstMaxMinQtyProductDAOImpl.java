/*
 * Looks up per-product quantity limits in FMST_MAXMINQTY_PRODUCT. The limit set is chosen either
 * from caller-supplied IDs or from the IDs that FMST_MAXMINQTY_D3 links to a customer. The BaseDAO
 * methods return false or null without running SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMstMaxMinQtyProductModel;

import java.util.ArrayList;

public class FMstMaxMinQtyProductDAOImpl extends BaseDAOImpl implements BaseDAO<FMstMaxMinQtyProductModel> {
    public FMstMaxMinQtyProductDAOImpl(Context context) {
        super(context);
    }

    /**
     * strIds is placed inside IN(...) and must be a ready SQL list. When several IDs hold the same
     * PCODE, all those rows go to fieldToObject.
     */
    public FMstMaxMinQtyProductModel read(String strPcode, String strIds) {
        FMstMaxMinQtyProductModel fMstMaxMinQtyProductModel = new FMstMaxMinQtyProductModel();
        String strQuery = "SELECT * FROM FMST_MAXMINQTY_PRODUCT WHERE PCODE = '" + strPcode + "' AND ID IN(" + strIds + ")";
        return fieldToObject(strQuery, FMstMaxMinQtyProductModel.class);
    }

    /**
     * The subquery takes every limit ID assigned to the customer in FMST_MAXMINQTY_D3, and the
     * outer query keeps the row for the product code.
     */
    public FMstMaxMinQtyProductModel readByCustno(String strCustno, String strPcode) {
        FMstMaxMinQtyProductModel fMstMaxMinQtyProductModel = new FMstMaxMinQtyProductModel();
        String strQuery = "SELECT * FROM FMST_MAXMINQTY_PRODUCT WHERE PCODE = '" + strPcode + "' AND ID IN (SELECT ID FROM FMST_MAXMINQTY_D3 WHERE CUSTNO ='" + strCustno + "')";
        return fieldToObject(strQuery, FMstMaxMinQtyProductModel.class);
    }

    /**
     * Runs the same query as readByCustno, so a true result means readByCustno has at least one
     * row to map.
     */
    public boolean exist(String strCustno, String strPcode) {
        String strQuery = "SELECT * FROM FMST_MAXMINQTY_PRODUCT WHERE PCODE = '" + strPcode + "' AND ID IN (SELECT ID FROM FMST_MAXMINQTY_D3 WHERE CUSTNO ='" + strCustno + "')";
        return runSQLExist(strQuery);
    }

    @Override
    public boolean insert(FMstMaxMinQtyProductModel objectModel) {
        return false;
    }

    @Override
    public boolean update(FMstMaxMinQtyProductModel objectModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FMstMaxMinQtyProductModel> readAll() {
        return null;
    }
}
