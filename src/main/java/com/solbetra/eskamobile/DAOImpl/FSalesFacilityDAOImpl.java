/*
 * Reads and writes facility records in FSALESFACILITY, using SERIALNUMBER as the row key for
 * updates, deletes and existence checks. Other lookups go by customer (CUSTNO), by ID_SF or by
 * FLAG_STATUS. Several methods read the transaction date from App.getfParamModel():
 * updateUnregisteredDate writes that date, and readAllNewData selects rows whose registered or
 * unregistered date equals it. readAllNotSurveyed checks two report tables to find a customer's
 * active facilities that have no report yet. Every string value is quoted through sqlLiteral
 * before it goes into the SQL text.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSalesFacilityModel;

import java.util.ArrayList;

public class FSalesFacilityDAOImpl extends BaseDAOImpl implements BaseDAO<FSalesFacilityModel> {

    public FSalesFacilityDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FSalesFacilityModel obj) {
        String query = createInsertQuery(obj, FSalesFacilityModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FSalesFacilityModel obj) {
        // keyFields and objValues line up by index. The update therefore targets the row whose
        // SERIALNUMBER equals the model's own serial number.
        String[] keyFields = { "SERIALNUMBER" };
        Object[] objValues = {obj.getSERIALNUMBER()};
        String query = createUpdateQuery(obj, FSalesFacilityModel.class, keyFields, objValues);
        return runSQL(query);
    }

    @Override
    public ArrayList<FSalesFacilityModel> readAll() {
        ArrayList<FSalesFacilityModel> result = new ArrayList<>();

        String query = "SELECT * FROM FSALESFACILITY" ;
        result = fieldToObjects(query, FSalesFacilityModel.class);

        return result;
    }

    public ArrayList<FSalesFacilityModel> readAllNewData() {
        ArrayList<FSalesFacilityModel> result = new ArrayList<>();

        // The same TRANSDATE value is compared with both date columns. A facility registered on
        // that date is picked up, and so is one unregistered on it, for example by
        // updateUnregisteredDate on the same day.
        String query = "SELECT * FROM FSALESFACILITY WHERE REGISTEREDDATE = " + sqlLiteral(App.getfParamModel().getTRANSDATE()) + " OR UNREGISTEREDDATE = " + sqlLiteral(App.getfParamModel().getTRANSDATE()) + " " ;
        result = fieldToObjects(query, FSalesFacilityModel.class);

        return result;
    }

    public ArrayList<FSalesFacilityModel> readAll(int iOffset, int iRowPerPage) {
        ArrayList<FSalesFacilityModel> result = new ArrayList<>();

        // SQLite reads LIMIT a, b as offset a and count b. With iOffset 20 and iRowPerPage 10,
        // this returns the 21st to 30th active rows. The ints are joined directly because they
        // need no quoting.
        String query = "SELECT * FROM FSALESFACILITY WHERE FLAG_STATUS = 'Y' LIMIT " + iOffset + ", " + iRowPerPage ;
        result = fieldToObjects(query, FSalesFacilityModel.class);

        return result;
    }

    public ArrayList<FSalesFacilityModel> readAllByStatus(String CUSTNO, String FLAGSTATUS_SF) {
        ArrayList<FSalesFacilityModel> result = new ArrayList<>();

        String query = "SELECT * FROM FSALESFACILITY WHERE CUSTNO = " + sqlLiteral(CUSTNO) + " AND FLAG_STATUS = " + sqlLiteral(FLAGSTATUS_SF) + " ";
        result = fieldToObjects(query, FSalesFacilityModel.class);

        return result;
    }

    public ArrayList<FSalesFacilityModel> readAllByCustno(String CUSTNO) {
        ArrayList<FSalesFacilityModel> result = new ArrayList<>();

        String query = "SELECT * FROM FSALESFACILITY WHERE CUSTNO = " + sqlLiteral(CUSTNO) + " ";
        result = fieldToObjects(query, FSalesFacilityModel.class);

        return result;
    }

    public ArrayList<FSalesFacilityModel> readAllByCustno(String CUSTNO, int iOffset, int iRowPerPage) {
        ArrayList<FSalesFacilityModel> result = new ArrayList<>();

        String query = "SELECT * FROM FSALESFACILITY WHERE CUSTNO = " + sqlLiteral(CUSTNO) + " AND FLAG_STATUS = 'Y' LIMIT " + iOffset + ", " + iRowPerPage ;
        result = fieldToObjects(query, FSalesFacilityModel.class);

        return result;
    }

    public ArrayList<FSalesFacilityModel> readAllNotSurveyed(String CUSTNO) {
        ArrayList<FSalesFacilityModel> result = new ArrayList<>();

        // The first two NOT EXISTS tests drop any facility that already has a row with the same
        // ID_SF for this customer in RPT_SFA_SURVEY_SF or in RPT_PROD_NOTEC_SF. What is left are
        // active ('Y') facilities of the customer that appear in neither report table.
        String query =
                "SELECT * FROM FSALESFACILITY " +
                        "WHERE NOT EXISTS " +
                        "(SELECT * FROM RPT_SFA_SURVEY_SF " +
                        "WHERE FSALESFACILITY.ID_SF = RPT_SFA_SURVEY_SF.ID_SF " +
                        "AND RPT_SFA_SURVEY_SF.CUSTNO = " + sqlLiteral(CUSTNO) + ") " +

                        "AND NOT EXISTS " +
                        "(SELECT * FROM RPT_PROD_NOTEC_SF " +
                        "WHERE FSALESFACILITY.ID_SF = RPT_PROD_NOTEC_SF.ID_SF " +
                        "AND RPT_PROD_NOTEC_SF.CUSTNO = " + sqlLiteral(CUSTNO) + ") " +

                        "AND FSALESFACILITY.FLAG_STATUS = 'Y' " +
                        "AND FSALESFACILITY.CUSTNO = " + sqlLiteral(CUSTNO) ;
        result = fieldToObjects(query, FSalesFacilityModel.class);

        return result;
    }

    public FSalesFacilityModel read(String SERIALNUMBER) {
        FSalesFacilityModel result = new FSalesFacilityModel();

        String query = "SELECT * FROM FSALESFACILITY WHERE SERIALNUMBER = " + sqlLiteral(SERIALNUMBER) + " ";
        result = fieldToObject(query, FSalesFacilityModel.class);

        return result;
    }

    public FSalesFacilityModel readById(String ID_SF) {
        FSalesFacilityModel result = new FSalesFacilityModel();

        String query = "SELECT * FROM FSALESFACILITY WHERE ID_SF = " + sqlLiteral(ID_SF) + " ";
        result = fieldToObject(query, FSalesFacilityModel.class);

        return result;
    }

    public boolean updateFlagStatus(String SERIALNUMBER, String status) {
        // Only FLAG_STATUS changes. The paged readers and readAllNotSurveyed only return rows
        // whose status is 'Y'.
        String query = "UPDATE FSALESFACILITY SET FLAG_STATUS = " + sqlLiteral(status) + " WHERE SERIALNUMBER = " + sqlLiteral(SERIALNUMBER) + " " ;
        return runSQL(query);
    }

    public boolean updateUnregisteredDate(String SERIALNUMBER) {
        // The stamp uses the current transaction date, so readAllNewData picks up this row
        // afterward.
        String query = "UPDATE FSALESFACILITY SET UNREGISTEREDDATE = " + sqlLiteral(App.getfParamModel().getTRANSDATE()) + " WHERE SERIALNUMBER = " + sqlLiteral(SERIALNUMBER) + " " ;
        return runSQL(query);
    }

    /**
     * Overwrites status, coordinates and registration date of the row with the model's
     * SERIALNUMBER. No other columns change, and no row is inserted if that serial number is
     * absent.
     */
    public boolean updateNewFacility(FSalesFacilityModel obj) {
        String query =
                "UPDATE FSALESFACILITY SET " +
                        "FLAG_STATUS = " + sqlLiteral(obj.getFLAG_STATUS()) + "," +
                        "LA = " + sqlLiteral(obj.getLA()) + "," +
                        "LG = " + sqlLiteral(obj.getLG()) + "," +
                        "REGISTEREDDATE = " + sqlLiteral(obj.getREGISTEREDDATE()) + " " +
                        "WHERE SERIALNUMBER = " + sqlLiteral(obj.getSERIALNUMBER()) + " " ;
        return runSQL(query);
    }

    public boolean delete(String serialnumber) {
        String query = "DELETE FROM FSALESFACILITY WHERE SERIALNUMBER = " + sqlLiteral(serialnumber) ;
        return runSQL(query);
    }

    /**
     * Checks the pair ID_SF and CUSTNO together, so the same ID_SF under another customer does not
     * count.
     */
    public boolean existById(String id_sf, String custno) {
        boolean bCount = false;

        String query = "SELECT * FROM FSALESFACILITY WHERE ID_SF = " + sqlLiteral(id_sf) + " AND CUSTNO = " + sqlLiteral(custno)  ;
        bCount = runSQLExist(query);

        return bCount;
    }

    /**
     * Only the model's SERIALNUMBER is used, the same key that update and delete(String) match on.
     */
    public boolean isExist(FSalesFacilityModel obj) {
        boolean bCount = false;

        String query = "SELECT * FROM FSALESFACILITY WHERE SERIALNUMBER = " + sqlLiteral(obj.getSERIALNUMBER())  ;
        bCount = runSQLExist(query);

        return bCount;
    }

    @Override
    public boolean delete() {
        return false;
    }

    /**
     * A null argument becomes the literal 'null'. Inner single quotes are doubled, so a value such
     * as it's becomes 'it''s'.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
