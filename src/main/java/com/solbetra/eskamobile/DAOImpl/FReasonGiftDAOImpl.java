/*
 * Reads the FREASON_GIFT table. readAll returns all rows and read returns the row for one KODE,
 * each by passing a SELECT string and FReasonGiftModel.class to BaseDAOImpl's helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReasonGiftModel;

import java.util.ArrayList;

public class FReasonGiftDAOImpl extends BaseDAOImpl implements BaseDAO<FReasonGiftModel> {

	public FReasonGiftDAOImpl(Context pContext) {
		super(pContext);
	}

	@Override
	public ArrayList<FReasonGiftModel> readAll() {
		ArrayList<FReasonGiftModel> list = new ArrayList<FReasonGiftModel>();
		String query = "SELECT * FROM FREASON_GIFT ";
		list = fieldToObjects(query, FReasonGiftModel.class);
		return list;
	}

	public FReasonGiftModel read(String p_kode) {
		FReasonGiftModel fReasonGift = new FReasonGiftModel();
		// Escaping quotes the code and doubles any quote inside it, e.g. A'1 becomes 'A''1'. A
		// null code becomes the quoted text 'null'.
		String kode = DatabaseUtils.sqlEscapeString(String.valueOf(p_kode));
		String query = "SELECT * FROM FREASON_GIFT WHERE KODE = '" + 	 p_kode + "'";
		query = "SELECT * FROM FREASON_GIFT WHERE KODE = " + kode;
		fReasonGift = fieldToObject(query, FReasonGiftModel.class);
		return fReasonGift;
	}

	@Override
	public boolean update(FReasonGiftModel pObject) {
		return false;
	}

	@Override
	public boolean delete() {
		return false;
	}

	@Override
	public boolean insert(FReasonGiftModel pObject) {
		return false;
	}	

}
