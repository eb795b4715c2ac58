/*
 * Reads the FREASON_RETURNFULL table, either as a full list or as one row chosen by KODE in
 * readByKode. Both pass a SELECT string and FReasonReturNFullModel.class to BaseDAOImpl's helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReasonReturNFullModel;

import java.util.ArrayList;

public class FReasonReturNFullDAOImpl extends BaseDAOImpl implements BaseDAO<FReasonReturNFullModel> {

	public FReasonReturNFullDAOImpl(Context pContext) {
		super(pContext);
	}

	@Override
	public ArrayList<FReasonReturNFullModel> readAll() {
		ArrayList<FReasonReturNFullModel> list = new ArrayList<FReasonReturNFullModel>();
		String query = "SELECT * FROM FREASON_RETURNFULL";
		list = fieldToObjects(query,FReasonReturNFullModel.class);
		return list;
	}

	public FReasonReturNFullModel readByKode(String p_kode) {
		FReasonReturNFullModel fDate = new FReasonReturNFullModel();
		// The code is escaped before it is concatenated: inner quotes are doubled, e.g. N'1
		// becomes 'N''1', and a null code becomes the text 'null'.
		String query = "SELECT * FROM FREASON_RETURNFULL WHERE KODE = " + DatabaseUtils.sqlEscapeString(String.valueOf(p_kode));
		fDate = fieldToObject(query, FReasonReturNFullModel.class);
		return fDate;
	}

	@Override
	public boolean update(FReasonReturNFullModel pObject) {
		return false;
	}

	@Override
	public boolean delete() {
		return false;
	}

	@Override
	public boolean insert(FReasonReturNFullModel pObject) {
		return false;
	}	

}
