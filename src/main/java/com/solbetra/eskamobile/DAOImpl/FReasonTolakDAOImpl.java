/*
 * Reads the FREASON_TOLAK table, either all rows or the one row for a KODE, by passing SELECT
 * strings and FReasonTolakModel.class to BaseDAOImpl's helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReasonTolakModel;

import java.util.ArrayList;

public class FReasonTolakDAOImpl extends BaseDAOImpl implements BaseDAO<FReasonTolakModel> {

	public FReasonTolakDAOImpl(Context pContext) {
		super(pContext);
	}

	@Override
	public ArrayList<FReasonTolakModel> readAll() {
		ArrayList<FReasonTolakModel> list = new ArrayList<FReasonTolakModel>();
		String query = "SELECT * FROM FREASON_TOLAK ";
		list = fieldToObjects(query, FReasonTolakModel.class);
		return list;
	}

	public FReasonTolakModel read(String p_kode) {
		FReasonTolakModel  fReasonTolak = new FReasonTolakModel ();
		// String.valueOf and sqlEscapeString quote the code and double any quote in it, e.g. T'3
		// becomes 'T''3'. A null code becomes the text 'null'.
		String query = "SELECT * FROM FREASON_TOLAK WHERE KODE = "+DatabaseUtils.sqlEscapeString(String.valueOf(p_kode));
		fReasonTolak = fieldToObject(query, FReasonTolakModel.class);
		return fReasonTolak;
	}

	@Override
	public boolean update(FReasonTolakModel pObject) {
		return false;
	}

	@Override
	public boolean delete() {
		return false;
	}

	@Override
	public boolean insert(FReasonTolakModel pObject) {
		return false;
	}	

}
