/*
 * Reads salesman rows from the FSALESMAN_DIST table to fill lookup and search lists. Each read
 * method builds a SELECT string and hands it to fieldToObjects or fieldToObject from BaseDAOImpl,
 * which map the rows onto FSalesmanDistModel. Every caller string that ends up inside the SQL goes
 * through esc first. The filters cover branch code, salesman number, free-text search and SLSTP
 * group.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSalesmanDistModel;

import java.util.ArrayList;

public class FSalesmanDistDAOImpl extends BaseDAOImpl implements BaseDAO<FSalesmanDistModel> {

    public FSalesmanDistDAOImpl(Context ctx) {
        super(ctx);
    }

    // Doubles single quotes so a value cannot leave its SQL string literal
    private static String esc(Object value) {
        // For example a'b becomes a''b. A null value stays null, and Java string concatenation
        // then writes the letters null between the quotes.
        return value == null ? null : value.toString().replace("'", "''");
    }

    @Override
    public ArrayList<FSalesmanDistModel> readAll() {
        return null;
    }

    public ArrayList<FSalesmanDistModel> readList(String kodeCabang) {
        ArrayList<FSalesmanDistModel> data = new ArrayList<FSalesmanDistModel>();
        // Keeps only the rows for one branch code, compared exactly.
        String _sqlSelect= "SELECT * FROM FSALESMAN_DIST WHERE KODECABANG = '" + esc(kodeCabang) + "' ";
        data = fieldToObjects(_sqlSelect, FSalesmanDistModel.class);
        return data;
    }

    public ArrayList<FSalesmanDistModel> readSendSlsList(String kodeCabang, String SLSNO) {
        ArrayList<FSalesmanDistModel> data = new ArrayList<FSalesmanDistModel>();
        // Returns the branch's rows minus the given SLSNO, so the list never offers that salesman.
        String _sqlSelect= "SELECT * FROM FSALESMAN_DIST WHERE KODECABANG = '" + esc(kodeCabang) + "' AND SLSNO <> '" + esc(SLSNO) + "' ";
        data = fieldToObjects(_sqlSelect, FSalesmanDistModel.class);
        return data;
    }

    public ArrayList<FSalesmanDistModel> readAllList(String CUSTNAME) {
        ArrayList<FSalesmanDistModel> data = new ArrayList<FSalesmanDistModel>();
        String _sqlSelect = "SELECT * " +
                " FROM FSALESMAN_DIST";
        // CUSTNAME must not be null, since contentEquals is called on it. An empty string adds no
        // WHERE clause, so every row is returned. The text is matched as a substring of either
        // SLSNO or SLSNAME. A % or _ inside it still acts as a LIKE wildcard, because esc only
        // doubles quotes.
        if (!CUSTNAME.contentEquals("")) {
            _sqlSelect += " WHERE SLSNO LIKE '%" + esc(CUSTNAME) + "%'" +
                    " OR SLSNAME LIKE '%" + esc(CUSTNAME) + "%'";
        }
        data = fieldToObjects(_sqlSelect, FSalesmanDistModel.class);
        return data;
    }

    public ArrayList<FSalesmanDistModel> readListBySlstp(String slstp) {
        ArrayList<FSalesmanDistModel> data = new ArrayList<FSalesmanDistModel>();
        String _sqlSelect;
        // Only the exact codes C and S narrow the result. C selects SLSTP values SV or C, S
        // selects MD or S, and any other code, including the empty string, reads the whole table.
        // slstp must not be null.
        if(slstp.contentEquals("C")) {
            _sqlSelect = "SELECT * FROM FSALESMAN_DIST WHERE SLSTP IN ('SV', 'C') ";
        } else if (slstp.contentEquals("S")) {
            _sqlSelect = "SELECT * FROM FSALESMAN_DIST WHERE SLSTP IN ('MD', 'S') ";
        } else {
            _sqlSelect = "SELECT * FROM FSALESMAN_DIST ";
        }
        data = fieldToObjects(_sqlSelect, FSalesmanDistModel.class);
        return data;
    }

    public ArrayList<FSalesmanDistModel> readListJustSlstpC(String keyword, String slstp) {
        ArrayList<FSalesmanDistModel> data = new ArrayList<FSalesmanDistModel>();
        String _sqlSelect;

        if(slstp.contentEquals("C")) {
            _sqlSelect = "SELECT * FROM FSALESMAN_DIST WHERE SLSTP IN ('C') ";
        } else {
            // The always-true 1 = 1 lets the keyword clause below start with AND in both branches.
            // The keyword filter is always applied; an empty keyword gives LIKE '%%', which
            // matches any non-null SLSNO or SLSNAME.
            _sqlSelect = "SELECT * FROM FSALESMAN_DIST WHERE 1 = 1 ";
        }

        _sqlSelect += "AND (SLSNO LIKE '%" + esc(keyword) + "%' OR SLSNAME LIKE '%" + esc(keyword) + "%')";
        data = fieldToObjects(_sqlSelect, FSalesmanDistModel.class);
        return data;
    }

    public ArrayList<FSalesmanDistModel> readAllExcList(String keyword, String SLSNO) {
        ArrayList<FSalesmanDistModel> data = new ArrayList<FSalesmanDistModel>();
        String _sqlSelect = "SELECT * " +
                " FROM FSALESMAN_DIST WHERE SLSNO <> '" + esc(SLSNO) + "' ";
        // The parentheses keep the OR inside the keyword test. Without them, a row matching
        // SLSNAME would pass even when its SLSNO is the excluded one.
        if (!keyword.contentEquals("")) {
            _sqlSelect += "AND (SLSNO LIKE '%" + esc(keyword) + "%'" +
                    " OR SLSNAME LIKE '%" + esc(keyword) + "%')";
        }
        data = fieldToObjects(_sqlSelect, FSalesmanDistModel.class);
        return data;
    }

    public FSalesmanDistModel read(String SLSNO) {
        FSalesmanDistModel data = new FSalesmanDistModel();
        // Fetches a single salesman by exact SLSNO through fieldToObject. The model created just
        // above is replaced by that call's result.
        String _sqlSelect= "SELECT * FROM FSALESMAN_DIST WHERE SLSNO = '" + esc(SLSNO) + "' ";
        data = fieldToObject(_sqlSelect, FSalesmanDistModel.class);
        return data;
    }


    //#################################################setter#################################################

    @Override
    public boolean insert(FSalesmanDistModel object) {
        return false;
    }

    @Override
    public boolean update(FSalesmanDistModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
