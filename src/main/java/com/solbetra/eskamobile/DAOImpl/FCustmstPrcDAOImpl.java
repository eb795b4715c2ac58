/*
 * Reads, inserts and updates the FCUSTMST_PRC rows mapped to FCustmstPrcModel. Each of these
 * operations matches on CUSTNO through the BaseDAOImpl query builders.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;

import java.util.ArrayList;

public class FCustmstPrcDAOImpl extends BaseDAOImpl implements BaseDAO<FCustmstPrcModel> {

    public FCustmstPrcDAOImpl(Context context){
        super(context);
    }

    @Override
    public ArrayList<FCustmstPrcModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(FCustmstPrcModel fCustMstPrcModel) {
        // Any exception from building or running the insert is swallowed and reported as false.
        try {
            String stringBuilder = createInsertQuery(fCustMstPrcModel, FCustmstPrcModel.class);
            return runSQL(stringBuilder);
        }catch (java.lang.Exception e){
            return false;
        }
    }

    @Override
    public boolean update(FCustmstPrcModel fCustMstPrcModel) {
        // CUSTNO is the single key column, paired by position with the model's own CUSTNO, so only
        // that customer's row is changed.
        String upKey[] = {"CUSTNO"};
        Object upValue[] = {fCustMstPrcModel.getCUSTNO()};
        String stringBuilder = createUpdateQuery(fCustMstPrcModel, FCustmstPrcModel.class, upKey, upValue);
        return runSQL(stringBuilder);
    }

    @Override
    public boolean delete() {
        return false;
    }

    public FCustmstPrcModel read(String CUSTNO) {
        FCustmstPrcModel fCustMstPrcModel = new FCustmstPrcModel();
        // The model created above is replaced by the fieldToObject result for this CUSTNO.
        String SQL = "SELECT * FROM FCUSTMST_PRC WHERE CUSTNO = '" + CUSTNO + "'";
        fCustMstPrcModel = fieldToObject(SQL, FCustmstPrcModel.class);
        return fCustMstPrcModel;
    }

}
