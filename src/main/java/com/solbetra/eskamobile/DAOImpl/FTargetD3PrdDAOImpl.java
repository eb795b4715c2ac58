/*
 * Looks up FTARGET_D3_PRD rows by RID, EID, BID, CUSTNO and PCODE. read and exist build the same
 * filter, so exist tells a caller in advance whether read will find a row. Every value is quoted
 * through escapeLiteral.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FTargetD3PrdModel;

import java.util.ArrayList;

public class FTargetD3PrdDAOImpl extends BaseDAOImpl implements BaseDAO<FTargetD3PrdModel>{
    public FTargetD3PrdDAOImpl(Context context) {
        super(context);
    }

    public FTargetD3PrdModel read(String RID, String EID, String BID, String CUSTNO, String PCODE) {
        FTargetD3PrdModel fTargetD3PrdModel = new FTargetD3PrdModel();

        // The trailing space after the last condition has no effect on the query. When several
        // rows match, fieldToObject picks the one returned.
        fTargetD3PrdModel = fieldToObject("SELECT * FROM FTARGET_D3_PRD WHERE " +
                "RID = '"+escapeLiteral(RID)+"' AND " +
                "EID = '"+escapeLiteral(EID)+"' AND " +
                "BID = '"+escapeLiteral(BID)+"' AND " +
                "CUSTNO = '"+escapeLiteral(CUSTNO)+"' AND " +
                "PCODE = '"+escapeLiteral(PCODE)+"' "
                , FTargetD3PrdModel.class);

        return fTargetD3PrdModel;
    }

    public boolean exist(String RID, String EID, String BID, String CUSTNO, String PCODE) {
        // Keep this filter identical to the one in read so that the two methods agree.
        String query = "SELECT * FROM FTARGET_D3_PRD WHERE " +
                "RID = '"+escapeLiteral(RID)+"' AND " +
                "EID = '"+escapeLiteral(EID)+"' AND " +
                "BID = '"+escapeLiteral(BID)+"' AND " +
                "CUSTNO = '"+escapeLiteral(CUSTNO)+"' AND " +
                "PCODE = '"+escapeLiteral(PCODE)+"' ";

        return runSQLExist(query);
    }

    public ArrayList<FTargetD3PrdModel> readAll() {
        return null;
    }

    public boolean insert(FTargetD3PrdModel object) {
        return false;
    }

    public boolean update(FTargetD3PrdModel object) {
        return false;
    }

    public boolean delete() {
        return false;
    }

    /**
     * Doubles single quotes, for example a'b becomes a''b. A null value becomes the text null and
     * is compared as that word.
     */
    private static String escapeLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }
}
