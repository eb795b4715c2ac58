/*
 * Reads rayon rows from GM_CUST_RAYON, either the rows of one wilayah filtered by a keyword or the
 * single row with a given RC_RAYON_ID. SQL strings are built from values escaped by quote and
 * likePattern, then handed to the BaseDAOImpl query helpers together with the model class.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.GMCustRayonModel;

import java.util.ArrayList;

public class GMCustRayonDAOImpl extends BaseDAOImpl implements BaseDAO<GMCustRayonModel> {
    public GMCustRayonDAOImpl(Context pContext) {
        super(pContext);
    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private static String likePattern(String value) {
        return DatabaseUtils.sqlEscapeString("%" + value + "%");
    }

    @Override
    public boolean insert(GMCustRayonModel pModel) {
        return false;
    }

    public ArrayList<GMCustRayonModel> readAll(){
        return null;
    }
    public ArrayList<GMCustRayonModel> readList(String rpcWilayahId, String key){
        ArrayList<GMCustRayonModel> object = new ArrayList<>();
        // The parentheses around the two LIKE tests matter. Without them, AND binds tighter than
        // OR, and a row from another wilayah whose RC_RAYON_DESC matched the key would be returned
        // too. With them, wilayah W1 and key ab yield only W1 rows whose id or description
        // contains ab.
        return object = fieldToObjectsWithKeyword("SELECT * FROM GM_CUST_RAYON " +
                "WHERE RC_WILAYAH_ID = " + quote(rpcWilayahId) + " "+
                "AND (RC_RAYON_ID LIKE " + likePattern(key) + " "+
                "OR RC_RAYON_DESC LIKE "+ likePattern(key) + ")",GMCustRayonModel.class );
    }

    public GMCustRayonModel read(String pValue){
        GMCustRayonModel object = new GMCustRayonModel();
        // Looks up by rayon id alone. The wilayah is not part of this filter.
        return object = fieldToObject("SELECT * FROM GM_CUST_RAYON WHERE "+
                "RC_RAYON_ID = " + quote(pValue) + " ", GMCustRayonModel .class);

    }
    public boolean exist(){
        return runSQLExist("SELECT * FROM GM_CUST_RAYON ");
    }
    @Override
    public boolean update(GMCustRayonModel pModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

}
