/*
 * Reads the FREASON_RETUR table, either all rows or the row for one KODE, by passing a SELECT
 * string and FReasonReturModel.class to BaseDAOImpl's helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReasonReturModel;

import java.util.ArrayList;

public class FReasonReturDAOImpl extends BaseDAOImpl implements BaseDAO<FReasonReturModel>  {

	public FReasonReturDAOImpl(Context pContext) {
		super(pContext);
	}

	@Override
	public ArrayList<FReasonReturModel> readAll() {
		ArrayList<FReasonReturModel> list = new ArrayList<FReasonReturModel>();
		String query = "SELECT * FROM FREASON_RETUR ";
		list = fieldToObjects(query, FReasonReturModel.class);
		return list;
	}

	public FReasonReturModel read(String p_kode) {
		FReasonReturModel fReasonRetur = new FReasonReturModel();
		// String.valueOf then sqlEscapeString quotes the code and doubles inner quotes, e.g. R'2
		// becomes 'R''2'. A null code becomes 'null'.
		String query = "SELECT * FROM FREASON_RETUR WHERE KODE = " + DatabaseUtils.sqlEscapeString(String.valueOf(p_kode));
		fReasonRetur = fieldToObject(query, FReasonReturModel.class);
		return fReasonRetur;
	}

	@Override
	public boolean update(FReasonReturModel pObject) {
		return false;
	}

	@Override
	public boolean delete() {
		return false;
	}

	@Override
	public boolean insert(FReasonReturModel pObject) {
		return false;
	}	

}
