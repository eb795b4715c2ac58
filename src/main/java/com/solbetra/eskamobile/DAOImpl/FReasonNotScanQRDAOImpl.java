/*
 * Reads the FREASON_NOT_SCAN_QR table, either as a full list or as the single row for one KODE.
 * The SELECT string and FReasonNotScanQRModel.class are passed to BaseDAOImpl's helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReasonNotScanQRModel;

import java.util.ArrayList;

public class FReasonNotScanQRDAOImpl extends BaseDAOImpl implements BaseDAO<FReasonNotScanQRModel> {

	public FReasonNotScanQRDAOImpl(Context pContext) {
		super(pContext);
	}

	@Override
	public ArrayList<FReasonNotScanQRModel> readAll() {
		ArrayList<FReasonNotScanQRModel> list = new ArrayList<FReasonNotScanQRModel>();
		String query = "SELECT * FROM FREASON_NOT_SCAN_QR ";
		list = fieldToObjects(query, FReasonNotScanQRModel.class);
		return list;
	}

	public FReasonNotScanQRModel read(String p_Kode) {
		FReasonNotScanQRModel  fReasonNotScanQR = new FReasonNotScanQRModel ();
		// The code is quoted with its quotes doubled, e.g. X'9 becomes 'X''9'. A null code is
		// looked up as the text 'null', and the trailing space does not change the query.
		String query = "SELECT * FROM FREASON_NOT_SCAN_QR WHERE KODE = "+DatabaseUtils.sqlEscapeString(String.valueOf(p_Kode))+" ";
		fReasonNotScanQR = fieldToObject(query, FReasonNotScanQRModel.class);
		return fReasonNotScanQR;
	}

	@Override
	public boolean update(FReasonNotScanQRModel pObject) {
		return false;
	}

	@Override
	public boolean delete() {
		return false;
	}

	@Override
	public boolean insert(FReasonNotScanQRModel pObject) {
		return false;
	}	

}
