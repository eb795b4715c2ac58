/*
 * Reads and clears the FCUSTMSTNEW_BRANCH_MA table for the customer branch rows mapped to
 * FCustmstNewBranchMaModel. The CUSTNO filters are passed as bound ? arguments instead of being
 * written into the SQL text. Paging is added after the filter.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustmstNewBranchMaModel;

import java.util.ArrayList;

public class FCustmstNewBranchMaDAOImpl extends BaseDAOImpl implements BaseDAO<FCustmstNewBranchMaModel> {

    public FCustmstNewBranchMaDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FCustmstNewBranchMaModel> readAll() {
        ArrayList<FCustmstNewBranchMaModel> fCustmstNewBranchMaModel = new ArrayList<>();
        String SQL = "SELECT * FROM FCUSTMSTNEW_BRANCH_MA";
        fCustmstNewBranchMaModel = fieldToObjects(SQL, FCustmstNewBranchMaModel.class);
        return fCustmstNewBranchMaModel;
    }

    /**
     * The CUSTNO is bound to the ? placeholder through the String array, so quotes in it need no
     * escaping.
     */
    public ArrayList<FCustmstNewBranchMaModel> readAll(String CUSTNO) {
        ArrayList<FCustmstNewBranchMaModel> fCustmstNewBranchMaModel = new ArrayList<>();
        String SQL = "SELECT * FROM FCUSTMSTNEW_BRANCH_MA WHERE CUSTNO = ? ";
        fCustmstNewBranchMaModel = fieldToObjects(SQL, new String[]{CUSTNO}, FCustmstNewBranchMaModel.class);
        return fCustmstNewBranchMaModel;
    }

    public ArrayList<FCustmstNewBranchMaModel> readAll(String CUSTNO, int begin, int range) {
        ArrayList<FCustmstNewBranchMaModel> fCustmstNewBranchMaModel = new ArrayList<>();
        // Only the CUSTNO is bound; begin and range go into "LIMIT begin, range", where SQLite
        // treats begin as the offset. For example, begin 0 with range 10 returns the first ten
        // rows.
        String SQL = "SELECT * FROM FCUSTMSTNEW_BRANCH_MA WHERE CUSTNO = ? LIMIT " + begin + ", " + range;
        fCustmstNewBranchMaModel = fieldToObjects(SQL, new String[]{CUSTNO}, FCustmstNewBranchMaModel.class);
        return fCustmstNewBranchMaModel;
    }

    @Override
    public boolean insert(FCustmstNewBranchMaModel fCustmstNewBranchMaModel) {
        String stringBuilder = createInsertQuery(fCustmstNewBranchMaModel, FCustmstNewBranchMaModel.class);
        return runSQL(stringBuilder);
    }

    @Override
    public boolean delete() {
        // Deletes every row in the table, not only those of one CUSTNO.
        String SQL = "DELETE FROM FCUSTMSTNEW_BRANCH_MA";
        return runSQL(SQL);
    }

    @Override
    public boolean update(FCustmstNewBranchMaModel fCustmstNewBranchMaModel) {
        return false;
    }
}
