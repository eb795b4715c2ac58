/*
 * Reads FREASON_SAMPLE, either every row or the single row with a given KODE, by passing SELECT
 * strings and FReasonSampleModel.class to BaseDAOImpl's helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReasonSampleModel;

import java.util.ArrayList;

public class FReasonSampleDAOImpl extends BaseDAOImpl implements BaseDAO<FReasonSampleModel>  {

	public FReasonSampleDAOImpl(Context pContext) {
		super(pContext);
	}

	@Override
	public ArrayList<FReasonSampleModel> readAll() {
		ArrayList<FReasonSampleModel> list = new ArrayList<FReasonSampleModel>();
		String query = "SELECT * FROM FREASON_SAMPLE ";
		list = fieldToObjects(query, FReasonSampleModel.class);
		return list;
	}

	public FReasonSampleModel read(String p_custId) {
		FReasonSampleModel  fReasonSample = new FReasonSampleModel ();
		// p_custId is compared with KODE. Escaping doubles inner quotes, e.g. S'4 becomes 'S''4',
		// and a null value is looked up as the text 'null'.
		String query = "SELECT * FROM FREASON_SAMPLE WHERE KODE = "+DatabaseUtils.sqlEscapeString(String.valueOf(p_custId));
		fReasonSample = fieldToObject(query, FReasonSampleModel.class);
		return fReasonSample;
	}

	@Override
	public boolean update(FReasonSampleModel pObject) {
		return false;
	}

	@Override
	public boolean delete() {
		return false;
	}

	@Override
	public boolean insert(FReasonSampleModel pObject) {
		return false;
	}	

}
