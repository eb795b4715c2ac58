/*
 * Reads the FREASON_PARTIAL table, either every row or the one row whose KODE matches, by passing
 * SELECT strings and FReasonPartialModel.class to BaseDAOImpl's helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReasonPartialModel;

import java.util.ArrayList;

public class FReasonPartialDAOImpl extends BaseDAOImpl implements BaseDAO<FReasonPartialModel> {

	public FReasonPartialDAOImpl(Context pContext) {
		super(pContext);
	}

	@Override
	public ArrayList<FReasonPartialModel> readAll() {
		ArrayList<FReasonPartialModel> list = new ArrayList<FReasonPartialModel>();
		String query = "SELECT * FROM FREASON_PARTIAL ";
		list = fieldToObjects(query, FReasonPartialModel.class);
		return list;
	}

	public FReasonPartialModel read(String p_custId) {
		FReasonPartialModel  fReasonPartial = new FReasonPartialModel ();
		// p_custId is compared with KODE. String.valueOf and sqlEscapeString make a null value the
		// text 'null' and keep a quote inside the value from ending the literal.
		String query = "SELECT * FROM FREASON_PARTIAL WHERE KODE = "+DatabaseUtils.sqlEscapeString(String.valueOf(p_custId));
		fReasonPartial = fieldToObject(query, FReasonPartialModel.class);
		return fReasonPartial;
	}

	@Override
	public boolean update(FReasonPartialModel pObject) {
		return false;
	}

	@Override
	public boolean delete() {
		return false;
	}

	@Override
	public boolean insert(FReasonPartialModel pObject) {
		return false;
	}	

}
