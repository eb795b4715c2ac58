/*
 * Reads FREASON_POP rows filtered by their TYPEOUT column. The type is escaped and the query is
 * passed with FReasonPopModel.class to the inherited fieldToObjects.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReasonPopModel;

import java.util.ArrayList;

public class FReasonPopDAOImpl extends BaseDAOImpl implements BaseDAO<FReasonPopModel> {

	public FReasonPopDAOImpl(Context p_context){super(p_context);}
	
	public ArrayList<FReasonPopModel> readAll(String p_TypeOut){
		ArrayList<FReasonPopModel> list = new ArrayList<FReasonPopModel>();
		// The type is quoted and any quote in it doubled, so the whole value is one literal. A
		// null type becomes 'null' and matches only rows storing that text.
		String query = "SELECT * FROM FREASON_POP WHERE TYPEOUT = "+DatabaseUtils.sqlEscapeString(String.valueOf(p_TypeOut));
		list = fieldToObjects(query, FReasonPopModel.class);
		return list;
	}

	@Override
	public boolean update(FReasonPopModel pObject) {
		return false;
	}

	@Override
	public boolean delete() {
		return false;
	}

	@Override
	public boolean insert(FReasonPopModel pObject) {
		return false;
	}

	@Override
	public ArrayList<FReasonPopModel> readAll() {
		return null;
	}
}
