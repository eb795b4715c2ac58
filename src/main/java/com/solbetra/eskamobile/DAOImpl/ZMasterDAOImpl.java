/*
 * Reads product master rows from Z_MASTER by PCODE. It also checks whether the current order
 * contains a product whose FLAG_PHOTO_SP is Y. That check reads the order's lines through
 * FOrderD1DAOImpl, using the order number held by App.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.ZMasterModel;

import java.util.ArrayList;

public class ZMasterDAOImpl extends BaseDAOImpl implements BaseDAO<ZMasterModel> {
    public ZMasterDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<ZMasterModel> readAll() {
        return null;
    }

    public ZMasterModel read(String PCODE){
        ZMasterModel result = new ZMasterModel();

        String querySQL = "SELECT * FROM Z_MASTER WHERE PCODE = '" + PCODE + "'";
        result = fieldToObject(querySQL, ZMasterModel.class);

        return result;
    }

    public boolean isVisible() {
        // App.getfOrderHModel() must hold the current order. Its lines are read for its ORDERNO
        // with the inherited context. Each line's PCODE is then looked up in Z_MASTER, one query
        // per line.
        ArrayList<FOrderD1Model> fOrderD1List = (new FOrderD1DAOImpl(context).readAll(App.getfOrderHModel().getORDERNO()));

        for(FOrderD1Model object : fOrderD1List){
            ZMasterModel result = new ZMasterModel();
            String querySQL = "SELECT * FROM Z_MASTER WHERE PCODE = '" + object.getPCODE() + "'";
            result = fieldToObject(querySQL, ZMasterModel.class);

            // Stops at the first product flagged exactly Y. An order with no lines, or with none
            // flagged, gives false.
            if (result.getFLAG_PHOTO_SP().contentEquals("Y")) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean insert(ZMasterModel model) {
        return false;
    }

    @Override
    public boolean update(ZMasterModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
