/*
 * Reads FREASON_LOST_TRX as FReasonLostTrxModel objects in four ways: the whole table, the rows
 * with a given KODE, the single row with that KODE, or one row per SDAY up to a given code's SDAY.
 * All queries are plain SELECT strings passed with the model class to BaseDAOImpl's helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReasonLostTrxModel;

import java.util.ArrayList;

public class FReasonLostTrxDAOImpl extends BaseDAOImpl implements BaseDAO<FReasonLostTrxModel>  {

	public FReasonLostTrxDAOImpl(Context pContext) {
		super(pContext);
	}

	@Override
	public ArrayList<FReasonLostTrxModel> readAll() {
		ArrayList<FReasonLostTrxModel> list = new ArrayList<FReasonLostTrxModel>();
		String query = "SELECT * FROM FREASON_LOST_TRX";
		list = fieldToObjects(query, FReasonLostTrxModel.class);
		return list;
	}

	public ArrayList<FReasonLostTrxModel> readAll(String p_custId) {
		ArrayList<FReasonLostTrxModel> list = new ArrayList<FReasonLostTrxModel>();
		// p_custId is matched against KODE after String.valueOf and quoting, so a null value is
		// searched for as the text 'null'.
		String query = "SELECT * FROM FREASON_LOST_TRX WHERE KODE = "+DatabaseUtils.sqlEscapeString(String.valueOf(p_custId));
		list = fieldToObjects(query, FReasonLostTrxModel.class);
		return list;
	}
	public ArrayList<FReasonLostTrxModel> readAllBySday(String p_custId) {
		ArrayList<FReasonLostTrxModel> list = new ArrayList<FReasonLostTrxModel>();
		// The inner SELECT returns the given code's SDAY. If several rows share that KODE, SQLite
		// uses the first one it finds, and if none does, the NULL result matches nothing. Example:
		// a code on SDAY 2 yields one arbitrary row for SDAY 1 and one for SDAY 2, since GROUP BY
		// SDAY with SELECT * keeps one row per day.
		String query = "SELECT * FROM FREASON_LOST_TRX WHERE SDAY <= (SELECT SDAY FROM FREASON_LOST_TRX WHERE KODE = "+DatabaseUtils.sqlEscapeString(String.valueOf(p_custId))+") GROUP BY SDAY";
		list = fieldToObjects(query, FReasonLostTrxModel.class);
		return list;
	}

	public FReasonLostTrxModel read(String p_custId) {
		FReasonLostTrxModel  fReasonLost = new FReasonLostTrxModel ();
		// Uses the same KODE filter as readAll(String) but maps a single object through
		// fieldToObject.
		String query = "SELECT * FROM FREASON_LOST_TRX WHERE KODE = "+DatabaseUtils.sqlEscapeString(String.valueOf(p_custId));
		fReasonLost = fieldToObject(query, FReasonLostTrxModel.class);
		return fReasonLost;
	}

	@Override
	public boolean update(FReasonLostTrxModel pObject) {
		return false;
	}

	@Override
	public boolean delete() {
		return false;
	}

	@Override
	public boolean insert(FReasonLostTrxModel pObject) {
		return false;
	}	

}
