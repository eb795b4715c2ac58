/*
 * Reads the whole FREASON_GSTOCK table as FReasonGStockModel objects by passing a fixed SELECT and
 * the model class to the inherited fieldToObjects.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReasonGStockModel;

import java.util.ArrayList;

public class FReasonGStockDAOImpl extends BaseDAOImpl implements BaseDAO<FReasonGStockModel>  {

	public FReasonGStockDAOImpl(Context pContext) {
		super(pContext);
	}

	@Override
	public ArrayList<FReasonGStockModel> readAll() {
		ArrayList<FReasonGStockModel> list = new ArrayList<FReasonGStockModel>();
		// There is no filter or ordering, so every row comes back in SQLite's own order, and the
		// helper's list is returned unchanged.
		String query = "SELECT * FROM FREASON_GSTOCK";
		list = fieldToObjects(query, FReasonGStockModel.class);
		return list;
	}
	@Override
	public boolean update(FReasonGStockModel pObject) {
		return false;
	}

	@Override
	public boolean delete() {
		return false;
	}

	@Override
	public boolean insert(FReasonGStockModel pObject) {
		return false;
	}	

}
