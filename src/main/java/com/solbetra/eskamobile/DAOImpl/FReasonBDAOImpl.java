/*
 * Reads the FREASON_B table, either all rows or one row by KODE, by passing a SELECT string and
 * FReasonBModel.class to BaseDAOImpl's mapping helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReasonBModel;

import java.util.ArrayList;

public class FReasonBDAOImpl extends BaseDAOImpl implements	BaseDAO<FReasonBModel> {

	public FReasonBDAOImpl(Context pContext) {
		super(pContext);
	}

	@Override
	public ArrayList<FReasonBModel> readAll() {
		ArrayList<FReasonBModel> list = new ArrayList<FReasonBModel>();
		String query = "SELECT * FROM FREASON_B";
		list = fieldToObjects(query,
				FReasonBModel.class);
		return list;
	}

	public FReasonBModel read(String p_kode) {
		FReasonBModel fReasonB = new FReasonBModel();
		// String.valueOf turns a null code into the text null, which sqlEscapeString quotes as
		// 'null'. It therefore matches only a KODE stored as that text.
		String query = "SELECT * FROM FREASON_B WHERE KODE = " + DatabaseUtils.sqlEscapeString(String.valueOf(p_kode));
		fReasonB = fieldToObject(query, FReasonBModel.class);
		return fReasonB;
	}

	@Override
	public boolean update(FReasonBModel pObject) {
		return false;
	}

	@Override
	public boolean delete() {
		return false;
	}

	@Override
	public boolean insert(FReasonBModel pObject) {
		return false;
	}

}
