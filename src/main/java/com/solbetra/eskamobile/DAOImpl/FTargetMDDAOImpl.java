/*
 * Reads the FTARGET_MD table as a single record. The query has no filter, so fieldToObject decides
 * which row is mapped into FTargetMDModel when the table holds several.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FTargetMDModel;

import java.util.ArrayList;

public class FTargetMDDAOImpl extends BaseDAOImpl implements BaseDAO<FTargetMDModel> {
    public FTargetMDDAOImpl(Context context){
        super(context);
    }

    public FTargetMDModel read(){
        FTargetMDModel fTargetMDModel = new FTargetMDModel();

        fTargetMDModel = fieldToObject("SELECT * FROM FTARGET_MD", FTargetMDModel.class);

        return fTargetMDModel;
    }

    public ArrayList<FTargetMDModel> readAll() {
        return null;
    }

    public boolean insert(FTargetMDModel object) {
        return false;
    }

    public boolean update(FTargetMDModel object) {
        return false;
    }

    public boolean delete() {
        return false;
    }
}
