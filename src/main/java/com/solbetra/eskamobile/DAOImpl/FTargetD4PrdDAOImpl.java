/*
 * Looks up FTARGET_D4_PRD rows by RID, EID, BID, SLSNO and PCODE. The key matches the D3 lookup
 * except that it uses the salesman column SLSNO in place of CUSTNO. read and exist share the same
 * filter, so exist shows whether read will find a row. Every value is quoted through
 * escapeLiteral.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FTargetD4PrdModel;

import java.util.ArrayList;

public class FTargetD4PrdDAOImpl extends BaseDAOImpl implements BaseDAO<FTargetD4PrdModel> {
    public FTargetD4PrdDAOImpl(Context context) {
        super(context);
    }

    public FTargetD4PrdModel read(String RID, String EID, String BID, String SLSNO, String PCODE) {
        FTargetD4PrdModel fTargetD4PrdModel = new FTargetD4PrdModel();

        // When several rows match these five columns, fieldToObject decides which one is returned.
        fTargetD4PrdModel = fieldToObject("SELECT * FROM FTARGET_D4_PRD WHERE " +
                "RID = '"+escapeLiteral(RID)+"' AND " +
                "EID = '"+escapeLiteral(EID)+"' AND " +
                "BID = '"+escapeLiteral(BID)+"' AND " +
                "SLSNO = '"+escapeLiteral(SLSNO)+"' AND " +
                "PCODE = '"+escapeLiteral(PCODE)+"' "
                , FTargetD4PrdModel.class);

        return fTargetD4PrdModel;
    }

    public boolean exist(String RID, String EID, String BID, String SLSNO, String PCODE) {
        // Keep this filter identical to the one in read so that the two methods agree.
        String query = "SELECT * FROM FTARGET_D4_PRD WHERE " +
                "RID = '"+escapeLiteral(RID)+"' AND " +
                "EID = '"+escapeLiteral(EID)+"' AND " +
                "BID = '"+escapeLiteral(BID)+"' AND " +
                "SLSNO = '"+escapeLiteral(SLSNO)+"' AND " +
                "PCODE = '"+escapeLiteral(PCODE)+"' ";

        return runSQLExist(query);
    }

    public ArrayList<FTargetD4PrdModel> readAll() {
        return null;
    }

    public boolean insert(FTargetD4PrdModel object) {
        return false;
    }

    public boolean update(FTargetD4PrdModel object) {
        return false;
    }

    public boolean delete() {
        return false;
    }

    /**
     * Doubles single quotes, for example a'b becomes a''b. A null value becomes the text null.
     */
    private static String escapeLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }
}
