/*
 * Reads FREASON_TF in three ways: two fixed lists split by the FLAG column, and a single row
 * looked up by KODE. Each query is passed with FReasonTFModel.class to BaseDAOImpl's helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReasonTFModel;

import java.util.ArrayList;

public class FReasonTFDAOImpl extends BaseDAOImpl implements BaseDAO<FReasonTFModel>  {

	public FReasonTFDAOImpl(Context pContext) {
		super(pContext);
	}

	public ArrayList<FReasonTFModel> readReasonTFList() {
		ArrayList<FReasonTFModel> list = new ArrayList<FReasonTFModel>();
		// Only rows whose FLAG equals 'T' exactly are listed. Under SQLite's default
		// case-sensitive comparison 't' does not match, and rows with other flags appear in
		// neither list.
		String query = "SELECT * FROM FREASON_TF WHERE FLAG = 'T'";
		list = fieldToObjects(query, FReasonTFModel.class);
		return list;
	}
	
	public ArrayList<FReasonTFModel> readReasonNotPayList() {
		ArrayList<FReasonTFModel> list = new ArrayList<FReasonTFModel>();
		// Same table as readReasonTFList but keeps rows flagged 'P', so the two lists never share
		// a row.
		String query = "SELECT * FROM FREASON_TF WHERE FLAG = 'P'";
		list = fieldToObjects(query, FReasonTFModel.class);
		return list;
	}

	public FReasonTFModel read(String p_kode) {
		FReasonTFModel fReasonTF = new FReasonTFModel();
		// read ignores FLAG, so it finds a row by KODE whichever list the row belongs to.
		String query = "SELECT * FROM FREASON_TF WHERE KODE = " + DatabaseUtils.sqlEscapeString(String.valueOf(p_kode));
		fReasonTF = fieldToObject(query, FReasonTFModel.class);
		return fReasonTF;
	}

	@Override
	public boolean update(FReasonTFModel pObject) {
		return false;
	}

	@Override
	public boolean delete() {
		return false;
	}

	@Override
	public boolean insert(FReasonTFModel pObject) {
		return false;
	}

	@Override
	public ArrayList<FReasonTFModel> readAll() {
		return null;
	}	

}
