/*
 * Reads the FPROVINSI table with query helpers inherited from BaseDAOImpl. Each read method builds
 * a SELECT string, escapes caller text with DatabaseUtils.sqlEscapeString, and passes the string
 * on with FProvinsiModel.class.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FProvinsiModel;

import java.util.ArrayList;

public class FProvinsiDAOImpl extends BaseDAOImpl implements BaseDAO<FProvinsiModel> {
	
  public FProvinsiDAOImpl(Context p_context){super(p_context);}
	
	@Override
	public ArrayList<FProvinsiModel> readAll() {
		ArrayList<FProvinsiModel> list = new ArrayList<FProvinsiModel>();
		String query = "SELECT * FROM FPROVINSI";
		list = fieldToObjects(query, FProvinsiModel.class);
		return list;
	}
	
	public ArrayList<FProvinsiModel> readAll(String p_search){
		ArrayList<FProvinsiModel> list = new ArrayList<FProvinsiModel>();
		// The wildcards are added before escaping, so the quotes also wrap them: "JA" becomes
		// '%JA%'. A % or _ inside p_search still acts as a LIKE wildcard, and a null p_search
		// becomes '%null%'.
		String keyword = DatabaseUtils.sqlEscapeString("%"+p_search+"%");
		// The same escaped pattern is tested against both columns, so a row matches when either
		// its id or its name contains the text.
		String query = "SELECT * FROM FPROVINSI WHERE PROVINSI_ID LIKE "+keyword+" OR PROVINSI_NAME LIKE "+keyword;
		list = fieldToObjectsWithKeyword(query, FProvinsiModel.class);
		return list;
	}
	
	public FProvinsiModel read(String p_provinsiId){
		FProvinsiModel fProvinsi = new FProvinsiModel();
		// The id is quoted and any single quote in it is doubled, e.g. 3'1 becomes '3''1', so the
		// value stays one string literal.
		String query="SELECT * FROM FPROVINSI WHERE PROVINSI_ID = "+DatabaseUtils.sqlEscapeString(p_provinsiId);
	    	fProvinsi = fieldToObject(query, FProvinsiModel.class);
	    	return fProvinsi;
	}

	@Override
	public boolean update(FProvinsiModel pObject) {
		return false;
	}

	@Override
	public boolean delete() {
		return false;
	}

	@Override
	public boolean insert(FProvinsiModel pObject) {
		return false;
	}		
	
	public boolean exist(){
		String query = "SELECT * FROM FPROVINSI";
		// The SELECT has no filter, so the answer concerns the table as a whole, not any one
		// province.
		return runSQLExist(query);
	}

}
