/*
 * Stores and checks rows of FREASON_QR_TRX. insert writes one model through createInsertQuery and
 * runSQL, delete clears the table, and isExist asks runSQLExist whether a customer number has any
 * row.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReasonQRTrxModel;

import java.util.ArrayList;

public class FReasonQRTrxDAOImpl extends BaseDAOImpl implements BaseDAO<FReasonQRTrxModel> {

	public FReasonQRTrxDAOImpl(Context pContext) {
		super(pContext);
	}

	@Override
	public ArrayList<FReasonQRTrxModel> readAll() {
		ArrayList<FReasonQRTrxModel> list = new ArrayList<FReasonQRTrxModel>();
		String query = "SELECT * FROM FREASON_QR_TRX ";
		list = fieldToObjects(query,FReasonQRTrxModel.class);
		return list;
	}

	@Override
	public boolean update(FReasonQRTrxModel pObject) {
		return false;
	}

	@Override
	public boolean delete() {
		// There is no WHERE clause, so every row is removed, not just one customer's.
		return runSQL("DELETE FROM FREASON_QR_TRX");
	}

	@Override
	public boolean insert(FReasonQRTrxModel pObject) {
		// An exception from building or running the insert is caught and turned into false.
		try {
			return runSQL(createInsertQuery(pObject, FReasonQRTrxModel.class));
		} catch (Exception e) {
			return false;
		}
	}

	public boolean isExist(String custno) {
		// Only CUSTNO is matched, so any row for that customer counts; a null custno is searched
		// for as the text 'null'.
		String query = "SELECT * FROM FREASON_QR_TRX WHERE CUSTNO = "+DatabaseUtils.sqlEscapeString(String.valueOf(custno))+" ";
		return runSQLExist(query);
	}
	
}
