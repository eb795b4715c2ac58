/*
 * Reads every row of FREASON_FOCUS as FReasonFocusModel objects through the inherited
 * fieldToObjects helper. There is no filtering and no lookup by key.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReasonFocusModel;

import java.util.ArrayList;

public class FReasonFocusDAOImpl extends BaseDAOImpl implements
		BaseDAO<FReasonFocusModel> {

	public FReasonFocusDAOImpl(Context pContext) {
		super(pContext);
	}

	@Override
	public ArrayList<FReasonFocusModel> readAll() {
		ArrayList<FReasonFocusModel> list = new ArrayList<FReasonFocusModel>();
		// The query has no WHERE or ORDER BY, so all rows come back in whatever order SQLite
		// returns them.
		String query = "SELECT * FROM FREASON_FOCUS";
		list = fieldToObjects(query,
				FReasonFocusModel.class);
		return list;
	}

	@Override
	public boolean update(FReasonFocusModel pObject) {
		return false;
	}

	@Override
	public boolean delete() {
		return false;
	}

	@Override
	public boolean insert(FReasonFocusModel pObject) {
		return false;
	}

}
