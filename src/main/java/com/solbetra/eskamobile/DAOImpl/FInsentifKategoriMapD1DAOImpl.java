/*
 * Reads incentive-category detail rows from FINSENTIF_KATEGORI_D1, pairing a main category's rows
 * with an under-category's rows that share the same DETAIL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FInsentifKategoriD1Model;
import com.solbetra.eskamobile.Object.IncentiveDetailObject;

import java.util.ArrayList;

public class FInsentifKategoriMapD1DAOImpl extends BaseDAOImpl implements BaseDAO<FInsentifKategoriD1Model> {

    public FInsentifKategoriMapD1DAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FInsentifKategoriD1Model> readAll() {
        return null;
    }

    @Override
    public boolean insert(FInsentifKategoriD1Model model) {
        return false;
    }

    @Override
    public boolean update(FInsentifKategoriD1Model model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    /**
     * Self-joins the table as A (main category) and B (under category) on DETAIL, keeping pairs
     * where both rows have the given type. Because the WHERE also tests B.TYPE and B.ID_KATEGORI,
     * only A rows with a matching B row survive. The type is inserted inside quotes, so 2 is
     * compared as '2'. The aliases give each side distinct result columns, such as VALUE1 and
     * VALUE2, and the DESC column is written quoted because DESC is an SQL keyword.
     */
    public ArrayList<IncentiveDetailObject> readIncentive(String mainIdKategori, String underIdKategori, int type) {
        ArrayList<IncentiveDetailObject> incentiveKategoriD1Models = new ArrayList<>();

        String sql = "SELECT A.ID_KATEGORI AS ID_KATEGORY1, A.DETAIL AS DETAIL1, A.'DESC' AS DESCRIPTION1, A.VALUE AS VALUE1, B.ID_KATEGORI AS ID_KATEGORY2, B.DETAIL AS DETAIL2, B.'DESC' AS DESCRIPTION2, B.VALUE AS VALUE2 " +
                "FROM FINSENTIF_KATEGORI_D1 AS A " +
                " " +
                "LEFT JOIN FINSENTIF_KATEGORI_D1 AS B " +
                "ON B.DETAIL = A.DETAIL " +
                "WHERE A.TYPE = '" + type + "' " +
                "AND B.TYPE = '" + type + "' " +
                "AND A.ID_KATEGORI = " + DatabaseUtils.sqlEscapeString(String.valueOf(mainIdKategori)) + " " +
                "AND B.ID_KATEGORI = " + DatabaseUtils.sqlEscapeString(String.valueOf(underIdKategori));

        incentiveKategoriD1Models = fieldToObjects(sql, IncentiveDetailObject.class);

        return incentiveKategoriD1Models;
    }
}
