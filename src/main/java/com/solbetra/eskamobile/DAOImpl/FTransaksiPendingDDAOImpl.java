/*
 * Searches pending transaction detail rows joined to their headers and returns the result a page
 * at a time. readAll returns every detail row, while the BaseDAO insert, update and delete do
 * nothing and return false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Enum.InvVerifySortByEnum;
import com.solbetra.eskamobile.Model.FTransaksiPendingDModel;
import com.solbetra.eskamobile.Object.RequestStockvanPendingObject;

import java.util.ArrayList;

public class FTransaksiPendingDDAOImpl
        extends BaseDAOImpl implements BaseDAO<FTransaksiPendingDModel> {

    public FTransaksiPendingDDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FTransaksiPendingDModel> readAll() {
        ArrayList<FTransaksiPendingDModel> customerArrayList = new ArrayList<>();
        String query = "SELECT * FROM FTRANSAKSI_PENDING_D";
        customerArrayList = fieldToObjects(query, FTransaksiPendingDModel.class);
        return customerArrayList;
    }

    @Override
    public boolean insert(FTransaksiPendingDModel model) {
        return false;
    }

    @Override
    public boolean update(FTransaksiPendingDModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    /**
     * Each detail row is paired with the FTRANSAKSI_PENDING_H row that has the same DOCNO and
     * CUSTNO. Because the join is an inner join, details without a header are left out.
     */
    public ArrayList<RequestStockvanPendingObject> readPendingList(String keyword, InvVerifySortByEnum sortBy, int start, int count) {
        ArrayList<RequestStockvanPendingObject> arrayList = new ArrayList<>();
        // sqlEscapeString wraps the pattern in quotes and doubles any single quote inside it, so
        // the keyword is matched as plain text. For example, keyword AB becomes '%AB%' and matches
        // AB anywhere in the document number, customer number or customer name.
        String pattern = DatabaseUtils.sqlEscapeString("%" + keyword + "%");
        String query = "SELECT FTRANSAKSI_PENDING_D.*, FTRANSAKSI_PENDING_H.* " +
                "FROM FTRANSAKSI_PENDING_D " +
                "INNER JOIN FTRANSAKSI_PENDING_H " +
                "ON FTRANSAKSI_PENDING_H.DOCNO = FTRANSAKSI_PENDING_D.DOCNO " +
                "AND FTRANSAKSI_PENDING_H.CUSTNO = FTRANSAKSI_PENDING_D.CUSTNO " +
                "WHERE FTRANSAKSI_PENDING_D.DOCNO LIKE " + pattern + " " +
                "OR FTRANSAKSI_PENDING_D.CUSTNO LIKE " + pattern + " " +
                "OR FTRANSAKSI_PENDING_D.CUSTNAME LIKE " + pattern + " ";
        // CUSTNO sorts by customer and DINO sorts by PCODE. Any other value, null included, leaves
        // the order unset.
        if (sortBy == InvVerifySortByEnum.CUSTNO) {
            query = query + "ORDER BY FTRANSAKSI_PENDING_D.CUSTNO ";
        } else if (sortBy == InvVerifySortByEnum.DINO) {
            query = query + "ORDER BY FTRANSAKSI_PENDING_D.PCODE ";
        }

        // LIMIT start, count skips start rows and returns at most count rows.
        query = query + "LIMIT " + start + ", " + count;
        arrayList = fieldToObjectsWithKeyword(query, RequestStockvanPendingObject.class);
        return arrayList;
    }

}
