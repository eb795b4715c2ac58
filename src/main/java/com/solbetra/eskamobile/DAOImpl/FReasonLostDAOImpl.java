/*
 * Reads FREASON_LOST as FReasonLostModel objects in four ways: the whole table, the rows with a
 * given KODE, the single row with that KODE, or one row per SDAY up to a given code's SDAY. Each
 * method only builds a SELECT string and passes it with the model class to BaseDAOImpl's helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReasonLostModel;

import java.util.ArrayList;

public class FReasonLostDAOImpl extends BaseDAOImpl implements BaseDAO<FReasonLostModel>  {

	public FReasonLostDAOImpl(Context pContext) {
		super(pContext);
	}

	@Override
	public ArrayList<FReasonLostModel> readAll() {
		ArrayList<FReasonLostModel> list = new ArrayList<FReasonLostModel>();
		String query = "SELECT * FROM FREASON_LOST";
		list = fieldToObjects(query, FReasonLostModel.class);
		return list;
	}

	public ArrayList<FReasonLostModel> readAll(String p_custId) {
		ArrayList<FReasonLostModel> list = new ArrayList<FReasonLostModel>();
		// p_custId is compared with the KODE column, quoted and escaped; a null value becomes the
		// text 'null'.
		String query = "SELECT * FROM FREASON_LOST WHERE KODE = "+DatabaseUtils.sqlEscapeString(String.valueOf(p_custId));
		list = fieldToObjects(query, FReasonLostModel.class);
		return list;
	}
	public ArrayList<FReasonLostModel> readAllBySday(String p_custId) {
		ArrayList<FReasonLostModel> list = new ArrayList<FReasonLostModel>();
		// The subquery fetches the SDAY of the row with the given KODE, and the outer query keeps
		// rows whose SDAY is at most that value. GROUP BY SDAY with SELECT * makes SQLite return
		// one arbitrary row per SDAY. Example: if that code's SDAY is 3, one row each for SDAY 1,
		// 2 and 3 comes back. If no row has the code, the subquery yields NULL and nothing
		// matches.
		String query = "SELECT * FROM FREASON_LOST WHERE SDAY <= (SELECT SDAY FROM FREASON_LOST WHERE KODE = "+DatabaseUtils.sqlEscapeString(String.valueOf(p_custId))+") GROUP BY SDAY";
		list = fieldToObjects(query, FReasonLostModel.class);
		return list;
	}

	public FReasonLostModel read(String p_custId) {
		FReasonLostModel  fReasonLost = new FReasonLostModel ();
		// Uses the same KODE filter as readAll(String) but maps a single object through
		// fieldToObject.
		String query = "SELECT * FROM FREASON_LOST WHERE KODE = "+DatabaseUtils.sqlEscapeString(String.valueOf(p_custId));
		fReasonLost = fieldToObject(query, FReasonLostModel.class);
		return fReasonLost;
	}

	@Override
	public boolean update(FReasonLostModel pObject) {
		return false;
	}

	@Override
	public boolean delete() {
		return false;
	}

	@Override
	public boolean insert(FReasonLostModel pObject) {
		return false;
	}	

}
