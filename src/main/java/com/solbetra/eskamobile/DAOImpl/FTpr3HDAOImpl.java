/*
 * Finds which promotion rule codes in FTPR3_H apply to a customer, and checks one code against
 * given customer attributes. Each header holds five flags, one for each of these attributes: type
 * (FTPR3_D1), group (FTPR3_D2), customer number (FTPR3_D3), channel (FTPR3_D8) and class
 * (FTPR3_D9). A flag of 'Y' lets every value through, while 'N' lets through only the values
 * listed in that detail table under the same KODE. readKodeList applies this test to all headers
 * at once, isRuleDone applies it to one code, and read fetches a header by code.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FTpr3HModel;
import com.solbetra.eskamobile.Object.PromoRuleObject;

import java.util.ArrayList;

public class FTpr3HDAOImpl
        extends BaseDAOImpl implements BaseDAO<FTpr3HModel> {

    public FTpr3HDAOImpl(Context context) {
        super(context);
    }

    /**
     * Returns null, not an empty list, so a caller going through BaseDAO must check the result
     * before iterating it.
     */
    @Override
    public ArrayList<FTpr3HModel> readAll() {
        return null;
    }

    /**
     * Writes nothing and always returns false; update and delete below do the same.
     */
    @Override
    public boolean insert(FTpr3HModel model) {
        return false;
    }

    @Override
    public boolean update(FTpr3HModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    /**
     * Returns the KODE of every header whose five attribute tests all pass for the customer. When
     * App.isUsingPrcTable() is true, type, customer number and class come from custmstPrcModel,
     * group comes from fCustmstModel and channel comes from custmstPrcModel's INDUSID, so both
     * models must be non-null. Otherwise only fCustmstModel is read, using KODEINDUSTRI as the
     * channel and KLASIFIKASI as the class, and custmstPrcModel may be null.
     */
    public ArrayList<String> readKodeList(FCustmstModel fCustmstModel, FCustmstPrcModel custmstPrcModel) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (App.isUsingPrcTable()) {
            // The inner select turns each header into five markers. A marker is 'S' when the flag
            // is 'N' and the customer's value has a matching detail row for this KODE, 'Y' when
            // the flag is 'Y', and 'N' otherwise, which includes any flag other than 'Y' or 'N'.
            // The outer WHERE keeps a KODE only if none of its markers is 'N'. Example: FLAGTYPE
            // 'N' with a FTPR3_D1 row (KODE K1, TYPEOUT 'A') gives 'S' for a customer of type 'A'
            // and 'N' for type 'B'. K1 is then returned only for the first customer, provided its
            // other four markers pass.
            String query = "SELECT KODE" +
                    " FROM(" +
                    " SELECT" +
                    " CASE" +
                    " WHEN FTPR3_H.FLAGTYPE = 'N'" +
                    " AND '" + custmstPrcModel.getTYPEOUT() + "'" +
                    " IN (SELECT FTPR3_D1.TYPEOUT FROM FTPR3_D1 WHERE FTPR3_D1.KODE = FTPR3_H.KODE AND FTPR3_D1.TYPEOUT = '" + custmstPrcModel.getTYPEOUT() + "')" +
                    " THEN 'S'" +
                    " WHEN FTPR3_H.FLAGTYPE = 'Y'" +
                    " THEN 'Y'" +
                    " ELSE 'N'" +
                    " END AS TPRTYPEOUT," +

                    " CASE" +
                    " WHEN FTPR3_H.FLAGGRUP = 'N'" +
                    " AND ?" +
                    " IN (SELECT FTPR3_D2.GRUPOUT FROM FTPR3_D2 WHERE FTPR3_D2.KODE = FTPR3_H.KODE AND FTPR3_D2.GRUPOUT = ?)" +
                    " THEN 'S'" +
                    " WHEN FTPR3_H.FLAGGRUP = 'Y'" +
                    " THEN 'Y'" +
                    " ELSE 'N'" +
                    " END AS TPRGROUPOUT," +

                    " CASE" +
                    " WHEN FTPR3_H.FLGOUT = 'N'" +
                    " AND '" + custmstPrcModel.getCUSTNO_PRC() + "'" +
                    " IN (SELECT FTPR3_D3.CUSTNO FROM FTPR3_D3 WHERE FTPR3_D3.KODE = FTPR3_H.KODE AND FTPR3_D3.CUSTNO = '" + custmstPrcModel.getCUSTNO_PRC() + "')" +
                    " THEN 'S'" +
                    " WHEN FTPR3_H.FLGOUT = 'Y'" +
                    " THEN 'Y'" +
                    " ELSE 'N'" +
                    " END AS TPRCUST," +

                    " CASE" +
                    " WHEN FTPR3_H.FLAGCHAN = 'N'" +
                    " AND ?" +
                    " IN (SELECT FTPR3_D8.CHANNEL FROM FTPR3_D8 WHERE FTPR3_D8.KODE = FTPR3_H.KODE AND FTPR3_D8.CHANNEL = ?)" +
                    " THEN 'S'" +
                    " WHEN FTPR3_H.FLAGCHAN = 'Y'" +
                    " THEN 'Y'" +
                    " ELSE 'N'" +
                    " END AS TPRCHAN," +

                    " CASE" +
                    " WHEN FTPR3_H.FLAGCLASS = 'N'" +
                    " AND '" + custmstPrcModel.getCLASSID()+ "'" +
                    " IN (SELECT FTPR3_D9.CLASS FROM FTPR3_D9 WHERE FTPR3_D9.KODE = FTPR3_H.KODE AND FTPR3_D9.CLASS = '" + custmstPrcModel.getCLASSID() + "')" +
                    " THEN 'S'" +
                    " WHEN FTPR3_H.FLAGCLASS = 'Y'" +
                    " THEN 'Y'" +
                    " ELSE 'N'" +
                    " END AS TPRCLASS," +

                    " FTPR3_H.KODE" +
                    " FROM" +
                    " FTPR3_H" +
                    " )" +
                    " WHERE (TPRTYPEOUT = 'Y' OR TPRTYPEOUT = 'S') " +
                    " AND (TPRGROUPOUT = 'Y' OR TPRGROUPOUT = 'S') " +
                    " AND (TPRCUST = 'Y' OR TPRCUST = 'S') " +
                    " AND (TPRCHAN = 'Y' OR TPRCHAN = 'S') " +
                    " AND (TPRCLASS = 'Y' OR TPRCLASS = 'S')";
            // The price table has no group, so the group comes from the customer master; the
            // channel is the price table's industry, as the promotion's own rule check is given it.
            String[] args = {fCustmstModel.getGRUPOUT(), fCustmstModel.getGRUPOUT(), custmstPrcModel.getINDUSID(), custmstPrcModel.getINDUSID()};
            // The four values fill the ? placeholders in text order: group twice for the FTPR3_D2
            // test, then channel twice for the FTPR3_D8 test. Reordering the CASE blocks therefore
            // means reordering the args array too.
            arrayList = fieldToStringList(query, args, "KODE");
        } else {
            // Applies the same filter as the branch above, but every value is written into the SQL
            // text from the customer master, so no bound arguments are passed.
            String query = "SELECT KODE" +
                    " FROM(" +
                    " SELECT" +
                    " CASE" +
                    " WHEN FTPR3_H.FLAGTYPE = 'N'" +
                    " AND '" + fCustmstModel.getTYPEOUT() + "'" +
                    " IN (SELECT FTPR3_D1.TYPEOUT FROM FTPR3_D1 WHERE FTPR3_D1.KODE = FTPR3_H.KODE AND FTPR3_D1.TYPEOUT = '" + fCustmstModel.getTYPEOUT() + "')" +
                    " THEN 'S'" +
                    " WHEN FTPR3_H.FLAGTYPE = 'Y'" +
                    " THEN 'Y'" +
                    " ELSE 'N'" +
                    " END AS TPRTYPEOUT," +

                    " CASE" +
                    " WHEN FTPR3_H.FLAGGRUP = 'N'" +
                    " AND '" + fCustmstModel.getGRUPOUT() + "'" +
                    " IN (SELECT FTPR3_D2.GRUPOUT FROM FTPR3_D2 WHERE FTPR3_D2.KODE = FTPR3_H.KODE AND FTPR3_D2.GRUPOUT = '" + fCustmstModel.getGRUPOUT() + "')" +
                    " THEN 'S'" +
                    " WHEN FTPR3_H.FLAGGRUP = 'Y'" +
                    " THEN 'Y'" +
                    " ELSE 'N'" +
                    " END AS TPRGROUPOUT," +

                    " CASE" +
                    " WHEN FTPR3_H.FLGOUT = 'N'" +
                    " AND '" + fCustmstModel.getCUSTNO() + "'" +
                    " IN (SELECT FTPR3_D3.CUSTNO FROM FTPR3_D3 WHERE FTPR3_D3.KODE = FTPR3_H.KODE AND FTPR3_D3.CUSTNO = '" + fCustmstModel.getCUSTNO() + "')" +
                    " THEN 'S'" +
                    " WHEN FTPR3_H.FLGOUT = 'Y'" +
                    " THEN 'Y'" +
                    " ELSE 'N'" +
                    " END AS TPRCUST," +

                    " CASE" +
                    " WHEN FTPR3_H.FLAGCHAN = 'N'" +
                    " AND '" + fCustmstModel.getKODEINDUSTRI() + "'" +
                    " IN (SELECT FTPR3_D8.CHANNEL FROM FTPR3_D8 WHERE FTPR3_D8.KODE = FTPR3_H.KODE AND FTPR3_D8.CHANNEL = '" + fCustmstModel.getKODEINDUSTRI() + "')" +
                    " THEN 'S'" +
                    " WHEN FTPR3_H.FLAGCHAN = 'Y'" +
                    " THEN 'Y'" +
                    " ELSE 'N'" +
                    " END AS TPRCHAN," +

                    " CASE" +
                    " WHEN FTPR3_H.FLAGCLASS = 'N'" +
                    " AND '" + fCustmstModel.getKLASIFIKASI() + "'" +
                    " IN (SELECT FTPR3_D9.CLASS FROM FTPR3_D9 WHERE FTPR3_D9.KODE = FTPR3_H.KODE AND FTPR3_D9.CLASS = '" + fCustmstModel.getKLASIFIKASI() + "')" +
                    " THEN 'S'" +
                    " WHEN FTPR3_H.FLAGCLASS = 'Y'" +
                    " THEN 'Y'" +
                    " ELSE 'N'" +
                    " END AS TPRCLASS," +

                    " FTPR3_H.KODE" +
                    " FROM" +
                    " FTPR3_H" +
                    " )" +
                    " WHERE (TPRTYPEOUT = 'Y' OR TPRTYPEOUT = 'S') " +
                    " AND (TPRGROUPOUT = 'Y' OR TPRGROUPOUT = 'S') " +
                    " AND (TPRCUST = 'Y' OR TPRCUST = 'S') " +
                    " AND (TPRCHAN = 'Y' OR TPRCHAN = 'S') " +
                    " AND (TPRCLASS = 'Y' OR TPRCLASS = 'S')";
            arrayList = fieldToStringList(query, "KODE");
        }

        return arrayList;
    }

    /**
     * Fetches the FTPR3_H row with this KODE. The model built on the first line is replaced by
     * whatever fieldToObject returns, so the caller gets that result and not the empty model.
     */
    public FTpr3HModel read(String KODE) {
        FTpr3HModel customer = new FTpr3HModel();
        String query = "SELECT * FROM FTPR3_H WHERE " +
                "KODE = '" + KODE + "'";
        customer = fieldToObject(query, FTpr3HModel.class);
        return customer;
    }

    /**
     * Tests one code against explicit attribute values and returns true only when all five markers
     * are "Y". Unlike readKodeList, a listed match is marked 'Y' rather than 'S', so here 'Y'
     * covers both an open flag and a listed value. Example: FLAGGRUP 'N' with no FTPR3_D2 row for
     * GROUPOUT 'G2' gives GROUPOUT 'N', and the method returns false even if the other four
     * markers pass.
     */
    public boolean isRuleDone(String KODE, String TYPEOUT, String GROUPOUT, String CUSTNO, String CHANNEL, String CLASSIFICATION) {
        boolean valueReturn;

        PromoRuleObject promoRuleObject = new PromoRuleObject();
        // The detail subqueries filter on the KODE argument rather than on the outer row's KODE.
        // The two are the same here, because the outer WHERE selects only that header.
        String query = "SELECT CASE WHEN FTPR3_H.FLAGTYPE = 'N' AND '" + TYPEOUT + "' IN " +
                "(SELECT TYPEOUT FROM FTPR3_D1 WHERE KODE = '" + KODE + "' AND TYPEOUT = '" + TYPEOUT + "') THEN 'Y' WHEN " +
                "FTPR3_H.FLAGTYPE = 'Y' THEN 'Y' ELSE 'N' END AS TYPEOUT, " +
                "CASE WHEN FTPR3_H.FLAGGRUP = 'N' AND '" + GROUPOUT + "' IN " +
                "(SELECT GRUPOUT FROM FTPR3_D2 WHERE KODE = '" + KODE + "' AND GRUPOUT = '" + GROUPOUT + "') THEN 'Y' WHEN " +
                "FTPR3_H.FLAGGRUP = 'Y' THEN 'Y' ELSE 'N' END AS GROUPOUT, " +
                "CASE WHEN FTPR3_H.FLGOUT = 'N' AND '" + CUSTNO + "' IN " +
                "(SELECT CUSTNO FROM FTPR3_D3 WHERE KODE = '" + KODE + "' AND CUSTNO = '" + CUSTNO + "') THEN 'Y' WHEN " +
                "FTPR3_H.FLGOUT = 'Y' THEN 'Y' ELSE 'N' END AS CUSTNO, " +
                "CASE WHEN FTPR3_H.FLAGCHAN = 'N' AND '" + CHANNEL + "' IN " +
                "(SELECT CHANNEL FROM FTPR3_D8 WHERE KODE = '" + KODE + "' AND CHANNEL = '" + CHANNEL + "') THEN 'Y' WHEN " +
                "FTPR3_H.FLAGCHAN = 'Y' THEN 'Y' ELSE 'N' END AS CHANNEL, " +
                "CASE WHEN FTPR3_H.FLAGCLASS = 'N' AND '" + CLASSIFICATION + "' IN " +
                "(SELECT CLASS FROM FTPR3_D9 WHERE KODE = '" + KODE + "' AND CLASS = '" + CLASSIFICATION + "') THEN 'Y' WHEN " +
                "FTPR3_H.FLAGCLASS = 'Y' THEN 'Y' ELSE 'N' END AS CLASSIFICATION " +
                "FROM FTPR3_H WHERE KODE = '" + KODE + "'";
        promoRuleObject = fieldToObject(query, PromoRuleObject.class);

        // The && chain stops at the first marker that is not "Y". Because contentEquals compares
        // the whole string, a marker passes only if it is exactly the single character Y.
        if (promoRuleObject.getTYPEOUT().contentEquals("Y") && promoRuleObject.getGROUPOUT().contentEquals("Y")
                && promoRuleObject.getCUSTNO().contentEquals("Y") && promoRuleObject.getCHANNEL().contentEquals("Y")
                && promoRuleObject.getCLASSIFICATION().contentEquals("Y")) {
            valueReturn = true;
        } else {
            valueReturn = false;
        }

        return valueReturn;
    }

    /**
     * Passes an unfiltered select to runSQLExist, so the answer concerns the FTPR3_H table as a
     * whole, not any one code.
     */
    public boolean isExist() {
        String query = "SELECT * FROM FTPR3_H";
        boolean isApproved = runSQLExist(query);
        return isApproved;
    }
}
