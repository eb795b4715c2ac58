/*
 * Reads and writes the FQR_OTHERS_TRX table, whose rows are told apart by CUSTNO, QR_OTHER and
 * KODE. Reads and existence checks build SELECT strings from escaped values for BaseDAOImpl's
 * helpers. Insert and update get their SQL from the model through createInsertQuery and
 * createUpdateQuery, and every write goes through runSQL, whose boolean is returned.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FQROthersTrxModel;

import java.util.ArrayList;

public class FQROthersTrxDAOImpl extends BaseDAOImpl implements	BaseDAO<FQROthersTrxModel> {

	public FQROthersTrxDAOImpl(Context pContext) {
		super(pContext);
	}

	@Override
	public ArrayList<FQROthersTrxModel> readAll() {
		ArrayList<FQROthersTrxModel> list = new ArrayList<FQROthersTrxModel>();
		String query = "SELECT * FROM FQR_OTHERS_TRX ";
		list = fieldToObjects(query,FQROthersTrxModel.class);
		return list;
	}

	@Override
	public boolean update(FQROthersTrxModel pObject) {
		boolean updateSuccess = false;
		// Update Whereclause
		String[] updateWCField = { "CUSTNO", "QR_OTHER" , "KODE"};

		// Update Whereclause Parameter
		Object[] updateWCParam = { 
				pObject.getCUSTNO(), 
				pObject.getQR_OTHER(),
				pObject.getKODE()
				};
		// The column names and their values are passed as parallel arrays, so a column added to or
		// removed from one array needs the same change, in the same position, in the other.
		updateSuccess = runSQL(createUpdateQuery(pObject,FQROthersTrxModel.class, updateWCField, updateWCParam));

		return updateSuccess;
	}

	public boolean delete(FQROthersTrxModel pObject) {
		// Only the row matching all three keys is deleted. String.valueOf turns a null key into
		// the text null, which is escaped to 'null' and compared as that string.
		String query = "DELETE FROM FQR_OTHERS_TRX WHERE "
				+ "CUSTNO = "+DatabaseUtils.sqlEscapeString(String.valueOf(pObject.getCUSTNO()))+" "
				+ "AND QR_OTHER = "+DatabaseUtils.sqlEscapeString(String.valueOf(pObject.getQR_OTHER()))+" "
				+ "AND KODE = "+DatabaseUtils.sqlEscapeString(String.valueOf(pObject.getKODE()))+" "
				;
		return runSQL(query);
	}
	
	@Override
	public boolean delete() {
		// There is no WHERE clause, so every row of the table is removed.
		return runSQL("DELETE FROM FQR_OTHERS_TRX");
	}
	
	@Override
	public boolean insert(FQROthersTrxModel pObject) {
		// Any exception from building or running the insert is caught and returned as false, so a
		// caller cannot tell a failed build from a failed write.
		try {
			return runSQL(createInsertQuery(pObject, FQROthersTrxModel.class));
		} catch (Exception e) {
			return false;
		}
	}

	public ArrayList<FQROthersTrxModel> readAll(String custNo, int pCurentPages, int pMaxData) {
		ArrayList<FQROthersTrxModel> list = new ArrayList<FQROthersTrxModel>();
		// SQLite reads LIMIT a, b as offset a and count b, so pCurentPages is a row offset, not a
		// page number: 20, 10 skips 20 rows and returns up to 10. There is no ORDER BY, so the
		// rows on each page come in SQLite's own order.
		String query = "SELECT * FROM FQR_OTHERS_TRX WHERE CUSTNO = "+DatabaseUtils.sqlEscapeString(String.valueOf(custNo))+" LIMIT "+pCurentPages+", "+pMaxData;
		list = fieldToObjects(query,FQROthersTrxModel.class);
		return list;
	}
	
	public boolean exist(String custNo) {
		String query = "SELECT * FROM FQR_OTHERS_TRX WHERE CUSTNO = "+DatabaseUtils.sqlEscapeString(String.valueOf(custNo))+" ";
		return runSQLExist(query);
	}
	
	public boolean exist(FQROthersTrxModel pObject) {
		// Unlike delete, this check matches only CUSTNO and KODE, so a row with any QR_OTHER value
		// counts.
		String query = "SELECT * FROM FQR_OTHERS_TRX "
				+ "WHERE CUSTNO = "+DatabaseUtils.sqlEscapeString(String.valueOf(pObject.getCUSTNO()))+" "
				+ "AND KODE = "+DatabaseUtils.sqlEscapeString(String.valueOf(pObject.getKODE()))+" "
				;
		return runSQLExist(query);
	}

}
