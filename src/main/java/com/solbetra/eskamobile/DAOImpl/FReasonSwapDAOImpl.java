/*
 * Reads the FREASON_SWAP table, either as a full list or as the single row for one KODE. Each
 * SELECT string is passed with FReasonSwapModel.class to BaseDAOImpl's helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReasonSwapModel;

import java.util.ArrayList;

public class FReasonSwapDAOImpl extends BaseDAOImpl implements BaseDAO<FReasonSwapModel> {

	public FReasonSwapDAOImpl(Context pContext) {
		super(pContext);
	}

	@Override
	public ArrayList<FReasonSwapModel> readAll() {
		ArrayList<FReasonSwapModel> list = new ArrayList<FReasonSwapModel>();
		String query = "SELECT * FROM FREASON_SWAP ";
		list = fieldToObjects(query, FReasonSwapModel.class);
		return list;
	}

	public FReasonSwapModel read(String p_kode) {
		FReasonSwapModel fReasonSwap = new FReasonSwapModel();
		// The code is quoted with inner quotes doubled, e.g. W'7 becomes 'W''7', so it stays one
		// literal. A null code becomes 'null'.
		String query = "SELECT * FROM FREASON_SWAP WHERE KODE = " + DatabaseUtils.sqlEscapeString(String.valueOf(p_kode));
		fReasonSwap = fieldToObject(query, FReasonSwapModel.class);
		return fReasonSwap;
	}

	@Override
	public boolean update(FReasonSwapModel pObject) {
		return false;
	}

	@Override
	public boolean delete() {
		return false;
	}

	@Override
	public boolean insert(FReasonSwapModel pObject) {
		return false;
	}	

}
