/*
 * Finds the sales-deal releases in M_SDEAL_RLS whose region, entity, branch and customer-attribute
 * scopes all admit a given FParamModel and customer, and returns their REL_ID values with the more
 * specific matches ranked first. Each readRelIdList overload builds one large SELECT by string
 * concatenation, and every caller-supplied value goes through literal() before it is placed
 * between quotes. The two longer overloads build a price-table variant and a customer-master
 * variant, and App.isUsingPrcTable() picks which one runs on each call. read() and isAllProduct()
 * then look up one release row, or test its product flags, by REL_ID.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FParamModel;
import com.solbetra.eskamobile.Model.MSDealRlsModel;

import java.util.ArrayList;

/**
 * Implements BaseDAO for MSDealRlsModel, but only the query methods below it issue SQL. Each of
 * them goes through helpers inherited from BaseDAOImpl: fieldToStringList for REL_ID lists,
 * fieldToObject for one model and runSQLExist for a yes/no test. The class declares no fields, so
 * none of its methods keeps anything between calls, and they can be called in any order on one
 * instance.
 */
public class MSDealRlsDAOImpl extends BaseDAOImpl implements BaseDAO<MSDealRlsModel>
{
    /**
     * The Android Context is the only input needed to build this DAO. It is passed on unchanged
     * and is not kept in a field here.
     */
    public MSDealRlsDAOImpl(Context context)
    {
        // The base class receives the context. The inherited helpers used below are the only route
        // this class has to the database.
        super(context);
    }

    /**
     * Accepts any object, null included, and returns false without building or running a
     * statement. No release rows are written through this DAO.
     */
    @Override
    public boolean insert(MSDealRlsModel object)
    {
        return false;
    }

    /**
     * Returns false for every argument and changes no row, so a true result from update never
     * comes from this class.
     */
    @Override
    public boolean update(MSDealRlsModel object)
    {
        return false;
    }

    /**
     * Takes no key and returns false without running any SQL. A release cannot be removed through
     * this method.
     */
    @Override
    public boolean delete()
    {
        return false;
    }

    /**
     * Returns null, not an empty list, so a caller that iterates the result has to check for null
     * first. Release IDs come from readRelIdList, and single rows come from read.
     */
    @Override
    public ArrayList<MSDealRlsModel> readAll()
    {
        return null;
    }

    // Each scope column is 'S' for a specific match, 'Y' for "all" and 'N' otherwise;
    // only releases matching every scope are returned, specific matches sorted first.
    public ArrayList<String> readRelIdList(FParamModel fParam, FCustmstModel fCustmst)
    {
        // Building the query calls getters on both fParam and fCustmst, so neither may be null, or
        // a NullPointerException is thrown before any SQL runs. A getter that returns null does
        // not fail here: literal() turns it into the text null, which then has to equal a stored
        // scope value for an 'S' to result.
        ArrayList<String> STRListResult = new ArrayList<>();
        // For each scope, 'S' needs two things: the release's ALL_ flag is 'N', and the matching
        // M_SDEAL_RO_ or M_SDEAL_RC_ table has a row with the same REL_ID and the given value. The
        // equality inside each subquery turns the IN into a plain existence test. A flag of 'Y'
        // gives 'Y' even when scope rows exist, because the 'S' branch is tried only for 'N'. Any
        // other flag, null included, gives 'N'. Example: release R1 with ALL_RG 'N' and one
        // M_SDEAL_RO_RG row (R1, RG01) gets FRID 'S' for region RG01 and 'N' for region RG02, and
        // in that second case the outer WHERE drops it.
        STRListResult = fieldToStringList(
                "SELECT REL_ID " +
                        "FROM (" +
                        "       SELECT " +
                        "       CASE WHEN M_SDEAL_RLS.ALL_RG = 'N' AND '" + literal(fParam.getREGION()) + "' IN (SELECT M_SDEAL_RO_RG.RID FROM M_SDEAL_RO_RG WHERE M_SDEAL_RO_RG.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RO_RG.RID = '" + literal(fParam.getREGION()) + "')" +
                        "            THEN 'S'" +
                        "       WHEN M_SDEAL_RLS.ALL_RG = 'Y'" +
                        "            THEN 'Y'" +
                        "            ELSE 'N' " +
                        "       END AS FRID," +
                        "       CASE WHEN M_SDEAL_RLS.ALL_EN = 'N' AND '" + literal(fParam.getENTITY()) + "'" +
                        " IN (SELECT M_SDEAL_RO_EN.EID FROM M_SDEAL_RO_EN WHERE M_SDEAL_RO_EN.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RO_EN.EID = '" + literal(fParam.getENTITY()) + "')" +
                        "            THEN 'S'" +
                        "       WHEN M_SDEAL_RLS.ALL_EN = 'Y'" +
                        "            THEN 'Y'" +
                        "            ELSE 'N' " +
                        "       END AS FEID," +
                        "       CASE WHEN M_SDEAL_RLS.ALL_BR = 'N' AND '" + literal(fParam.getDISTID()) + "'" +
                        " IN (SELECT M_SDEAL_RO_BR. BID" +
                        " FROM M_SDEAL_RO_BR WHERE M_SDEAL_RO_BR.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RO_BR.BID = '" + literal(fParam.getDISTID()) + "')" +
                        "            THEN 'S'" +
                        "       WHEN M_SDEAL_RLS.ALL_BR = 'Y'" +
                        "            THEN 'Y'" +
                        "            ELSE 'N' " +
                        "       END AS FBID," +
                        "       CASE WHEN M_SDEAL_RLS.ALL_CST_DSRTK = 'N' " +
                        "AND '" + literal(fCustmst.getDISTRIK()) + "' IN (SELECT M_SDEAL_RC_DSRTK.DSTRK_ID FROM M_SDEAL_RC_DSRTK WHERE M_SDEAL_RC_DSRTK.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_DSRTK.DSTRK_ID = '" + literal(fCustmst.getDISTRIK()) + "')" +
                        "            THEN 'S'" +
                        "       WHEN M_SDEAL_RLS.ALL_CST_DSRTK = 'Y'" +
                        "            THEN 'Y'" +
                        "            ELSE 'N' " +
                        "       END AS FDSTRK_ID," +
                        "       CASE WHEN M_SDEAL_RLS.ALL_CST_BEAT = 'N' " +
                        "AND '" + literal(fCustmst.getBEAT()) + "' IN (SELECT M_SDEAL_RC_BEAT.BEAT_ID FROM M_SDEAL_RC_BEAT WHERE M_SDEAL_RC_BEAT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_BEAT.BEAT_ID = '" + literal(fCustmst.getBEAT()) + "')" +
                        "            THEN 'S'" +
                        "       WHEN M_SDEAL_RLS.ALL_CST_BEAT = 'Y'" +
                        "            THEN 'Y'" +
                        "            ELSE 'N' " +
                        "       END AS FBEAT_ID," +
                        "       CASE WHEN M_SDEAL_RLS.ALL_CST_SBEAT = 'N' " +
                        "       AND '" + literal(fCustmst.getSUBBEAT()) + "' IN (SELECT M_SDEAL_RC_SBEAT.SBEAT_ID FROM M_SDEAL_RC_SBEAT WHERE M_SDEAL_RC_SBEAT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_SBEAT.SBEAT_ID = '" + literal(fCustmst.getSUBBEAT()) + "')" +
                        "            THEN 'S'" +
                        "       WHEN M_SDEAL_RLS.ALL_CST_SBEAT = 'Y'" +
                        "            THEN 'Y'" +
                        "            ELSE 'N' " +
                        "       END AS FSBEAT_ID," +
                        "       CASE WHEN M_SDEAL_RLS.ALL_CST_GRP = 'N' " +
                        "       AND '" + literal(fCustmst.getGRUPOUT()) + "' IN (SELECT M_SDEAL_RC_GRP.GRP_ID FROM M_SDEAL_RC_GRP WHERE M_SDEAL_RC_GRP.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_GRP.GRP_ID = '" + literal(fCustmst.getGRUPOUT()) + "')" +
                        "            THEN 'S'" +
                        "       WHEN M_SDEAL_RLS.ALL_CST_GRP = 'Y'" +
                        "            THEN 'Y'" +
                        "            ELSE 'N' " +
                        "       END AS FGRP_ID," +
                        "       CASE WHEN M_SDEAL_RLS.ALL_CST_TYP = 'N' " +
                        "       AND '" + literal(fCustmst.getTYPEOUT()) + "' IN (SELECT M_SDEAL_RC_TYP.TYP_ID FROM M_SDEAL_RC_TYP WHERE M_SDEAL_RC_TYP.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_TYP.TYP_ID = '" + literal(fCustmst.getTYPEOUT()) + "')" +
                        "            THEN 'S'" +
                        "       WHEN M_SDEAL_RLS.ALL_CST_TYP = 'Y'" +
                        "            THEN 'Y'" +
                        "            ELSE 'N' " +
                        "       END AS FTYP_ID," +
                        "       CASE WHEN M_SDEAL_RLS.ALL_CST_TYP_HIER = 'N' " +
                        "       AND '" + literal(fCustmst.getTYPEOUT()) + "|" + literal(fCustmst.getCM_CUST_TYPE_2()) + "|" + literal(fCustmst.getCM_CUST_TYPE_3()) + "' IN (SELECT M_SDEAL_RC_TYP_HIER.TYP_ID FROM M_SDEAL_RC_TYP_HIER WHERE M_SDEAL_RC_TYP_HIER.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_TYP_HIER.TYP_ID = '" + literal(fCustmst.getTYPEOUT()) + "|" + literal(fCustmst.getCM_CUST_TYPE_2()) + "|" + literal(fCustmst.getCM_CUST_TYPE_3()) + "')" +
                        "            THEN 'S'" +
                        "       WHEN M_SDEAL_RLS.ALL_CST_TYP_HIER = 'Y'" +
                        "            THEN 'Y'" +
                        "            ELSE 'N' " +
                        "       END AS FTYP_HIER_ID," +
                        "       CASE WHEN M_SDEAL_RLS.ALL_CST_CAT = 'N' AND '" + "" + "'" +
                        " IN (SELECT M_SDEAL_RC_CAT.CAT_ID FROM M_SDEAL_RC_CAT WHERE M_SDEAL_RC_CAT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CAT.CAT_ID = '" + "" + "')" +
                        "            THEN 'S'" +
                        "       WHEN M_SDEAL_RLS.ALL_CST_CAT = 'Y'" +
                        "            THEN 'Y'" +
                        "            ELSE 'N' " +
                        "       END AS FCAT_ID," +
                        "       CASE WHEN M_SDEAL_RLS.ALL_CST_CLAS = 'N' AND '" + literal(fCustmst.getKLASIFIKASI()) + "'" +
                        " IN (SELECT M_SDEAL_RC_CLAS.CLAS_ID FROM M_SDEAL_RC_CLAS WHERE M_SDEAL_RC_CLAS.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CLAS.CLAS_ID = '" + literal(fCustmst.getKLASIFIKASI()) + "')" +
                        "            THEN 'S'" +
                        "       WHEN M_SDEAL_RLS.ALL_CST_CLAS = 'Y'" +
                        "            THEN 'Y'" +
                        "            ELSE 'N' " +
                        "       END AS FCLAS_ID," +
                        "       CASE WHEN M_SDEAL_RLS.ALL_CST_LOC = 'N' AND '" + literal(fCustmst.getLOKASI()) + "'" +
                        " IN (SELECT M_SDEAL_RC_LOC.LOC_ID FROM M_SDEAL_RC_LOC WHERE M_SDEAL_RC_LOC.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_LOC.LOC_ID = '" + literal(fCustmst.getLOKASI()) + "')" +
                        "            THEN 'S'" +
                        "       WHEN M_SDEAL_RLS.ALL_CST_LOC = 'Y'" +
                        "            THEN 'Y'" +
                        "            ELSE 'N' " +
                        "       END AS FLOC_ID," +
                        "       CASE WHEN M_SDEAL_RLS.ALL_CST_MRKT = 'N' AND '" + literal(fCustmst.getKODEPASAR()) + "'" +
                        " IN (SELECT M_SDEAL_RC_MRKT.MRKT_ID FROM M_SDEAL_RC_MRKT WHERE M_SDEAL_RC_MRKT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_MRKT.MRKT_ID = '" + literal(fCustmst.getKODEPASAR()) + "')" +
                        "            THEN 'S'" +
                        "       WHEN M_SDEAL_RLS.ALL_CST_MRKT = 'Y'" +
                        "            THEN 'Y'" +
                        "            ELSE 'N' " +
                        "       END AS FMRKT_ID," +
                        "       CASE WHEN M_SDEAL_RLS.ALL_CST_INDS = 'N' AND '" + literal(fCustmst.getKODEINDUSTRI()) + "'" +
                        " IN (SELECT M_SDEAL_RC_INDS.INDS_ID FROM M_SDEAL_RC_INDS WHERE M_SDEAL_RC_INDS.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_INDS.INDS_ID = '" + literal(fCustmst.getKODEINDUSTRI()) + "')" +
                        "            THEN 'S'" +
                        "       WHEN M_SDEAL_RLS.ALL_CST_INDS = 'Y'" +
                        "            THEN 'Y'" +
                        "            ELSE 'N' " +
                        "       END AS FINDS_ID," +
                        "       CASE WHEN M_SDEAL_RLS.ALL_CST_TOP = 'N' AND '" + literal(fCustmst.getCTERM()) + "'" +
                        " IN (SELECT M_SDEAL_RC_TOP.TOP_ID FROM M_SDEAL_RC_TOP WHERE M_SDEAL_RC_TOP.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_TOP.TOP_ID = '" + literal(fCustmst.getCTERM()) + "')" +
                        "            THEN 'S'" +
                        "       WHEN M_SDEAL_RLS.ALL_CST_TOP = 'Y'" +
                        "            THEN 'Y'" +
                        "            ELSE 'N' " +
                        "       END AS FTOP_ID," +
                        "       CASE WHEN M_SDEAL_RLS.ALL_CST_CNTR = 'N' " +
                        "AND '" + "" + "' IN (SELECT M_SDEAL_RC_CNTR.CNTR_ID FROM M_SDEAL_RC_CNTR WHERE M_SDEAL_RC_CNTR.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CNTR.CNTR_ID = '" + "" + "')" +
                        "            THEN 'S'" +
                        "       WHEN M_SDEAL_RLS.ALL_CST_CNTR = 'Y'" +
                        "            THEN 'Y'" +
                        "            ELSE 'N' " +
                        "       END AS FCNTR_ID," +
                        "       CASE WHEN M_SDEAL_RLS.ALL_CST_CUST = 'N' " +
                        "AND '" + literal(fCustmst.getCUSTNO()) + "' IN (SELECT M_SDEAL_RC_CUST.CUSTCODE1 FROM M_SDEAL_RC_CUST WHERE M_SDEAL_RC_CUST.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CUST.CUSTCODE1 = '" + literal(fCustmst.getCUSTNO()) + "')" +
                        "            THEN 'S'" +
                        "       WHEN M_SDEAL_RLS.ALL_CST_CUST = 'Y'" +
                        "            THEN 'Y'" +
                        "            ELSE 'N' " +
                        "       END AS FCUST_ID," +
                        "       M_SDEAL_RLS.REL_ID" +
                        "       FROM M_SDEAL_RLS" +
                        ") " +
                        "WHERE (FRID = 'Y' OR FRID = 'S') " +
                        "AND (FEID = 'Y' OR FEID = 'S') " +
                        "AND (FBID = 'Y' OR FBID = 'S') " +
                        "AND (FDSTRK_ID = 'Y' OR FDSTRK_ID = 'S') " +
                        "AND (FBEAT_ID = 'Y' OR FBEAT_ID = 'S') " +
                        "AND (FSBEAT_ID = 'Y' OR FSBEAT_ID = 'S') " +
                        "AND (FGRP_ID = 'Y' OR FGRP_ID = 'S') " +
                        "AND (FTYP_ID = 'Y' OR FTYP_ID = 'S') " +
                        "AND (FTYP_HIER_ID = 'Y' OR FTYP_HIER_ID = 'S') " +
                        "AND (FCAT_ID = 'Y' OR FCAT_ID = 'S') " +
                        "AND (FCLAS_ID = 'Y' OR FCLAS_ID = 'S') " +
                        "AND (FLOC_ID = 'Y' OR FLOC_ID = 'S') " +
                        "AND (FMRKT_ID = 'Y' OR FMRKT_ID = 'S') " +
                        "AND (FINDS_ID = 'Y' OR FINDS_ID = 'S') " +
                        "AND (FTOP_ID = 'Y' OR FTOP_ID = 'S') " +
                        "AND (FCNTR_ID = 'Y' OR FCNTR_ID = 'S') " +
                        "AND (FCUST_ID = 'Y' OR FCUST_ID = 'S')" +
                        "ORDER BY FCUST_ID, FCNTR_ID, FTOP_ID, FINDS_ID, FMRKT_ID, FLOC_ID, FCLAS_ID, FCAT_ID, FTYP_ID, FTYP_HIER_ID, FGRP_ID, FSBEAT_ID, FBEAT_ID, FDSTRK_ID, FBID, FEID, FRID, REL_ID",
                "REL_ID"
        );

        // The list keeps the SQL row order. Each ORDER BY column sorts ascending, and 'S' sorts
        // before 'Y', so a release tied to this customer comes before one open to every customer.
        // The later columns break ties from contract and terms down to region, and REL_ID breaks
        // the last ties. Example: R2 with FCUST_ID 'S' and R1 with 'Y' in every column come back
        // as R2, R1. This query reads M_SDEAL_RLS alone, so a release is listed even when no
        // M_SDEAL_H row has its SD_ID.
        return STRListResult;
    }

    /**
     * Applies the same all-scopes-must-pass test as the two-argument overload, but builds two
     * query strings and runs only the one chosen by App.isUsingPrcTable(). Both strings inner-join
     * M_SDEAL_H on SD_ID, so a release without a header row is left out, unlike in the
     * two-argument overload. Both rank rows with a CASE on the first 'S' column rather than
     * sorting on every column. fParam, fCustmst and fCustmstPrc must all be non-null whichever
     * branch runs, because both strings are concatenated before the flag is read.
     */
    public ArrayList<String> readRelIdList(FParamModel fParam, FCustmstModel fCustmst, FCustmstPrcModel fCustmstPrc)
    {
        // The result list is filled only once, at the ternary below, after both query strings are
        // complete.
        ArrayList<String> STRListResult = new ArrayList<>();

        // Price-table variant. Customer type, classification, industry and customer number come
        // from fCustmstPrc. The type-hierarchy key still comes from fCustmst, and region, entity
        // and branch come from fParam. The ORDER BY CASE returns the position of the first 'S'
        // column in a fixed list that starts with customer and ends with region. Example: a
        // release specific on customer gets '1', whatever its other columns hold. One specific
        // only on branch and entity gets '15', because FBID is tested before FEID.
        String queryUsingPrc =  "SELECT REL_ID " +
                "FROM (" +
                "       SELECT " +
                "       CASE WHEN M_SDEAL_RLS.ALL_RG = 'N' AND '" + literal(fParam.getREGION()) + "' IN (SELECT M_SDEAL_RO_RG.RID FROM M_SDEAL_RO_RG WHERE M_SDEAL_RO_RG.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RO_RG.RID = '" + literal(fParam.getREGION()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_RG = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FRID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_EN = 'N' AND '" + literal(fParam.getENTITY()) + "'" +
                " IN (SELECT M_SDEAL_RO_EN.EID FROM M_SDEAL_RO_EN WHERE M_SDEAL_RO_EN.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RO_EN.EID = '" + literal(fParam.getENTITY()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_EN = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FEID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_BR = 'N' AND '" + literal(fParam.getDISTID()) + "'" +
                " IN (SELECT M_SDEAL_RO_BR.BID FROM M_SDEAL_RO_BR WHERE M_SDEAL_RO_BR.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RO_BR.BID = '" + literal(fParam.getDISTID()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_BR = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FBID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_DSRTK = 'N' " +
                "AND '" + "" + "' IN (SELECT M_SDEAL_RC_DSRTK.DSTRK_ID FROM M_SDEAL_RC_DSRTK WHERE M_SDEAL_RC_DSRTK.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_DSRTK.DSTRK_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_DSRTK = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FDSTRK_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_BEAT = 'N' " +
                "AND '" + "" + "' IN (SELECT M_SDEAL_RC_BEAT.BEAT_ID FROM M_SDEAL_RC_BEAT WHERE M_SDEAL_RC_BEAT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_BEAT.BEAT_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_BEAT = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FBEAT_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_SBEAT = 'N' " +
                "       AND '" + "" + "' IN (SELECT M_SDEAL_RC_SBEAT.SBEAT_ID FROM M_SDEAL_RC_SBEAT WHERE M_SDEAL_RC_SBEAT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_SBEAT.SBEAT_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_SBEAT = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FSBEAT_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_GRP = 'N' " +
                "       AND '" + "" + "' IN (SELECT M_SDEAL_RC_GRP.GRP_ID FROM M_SDEAL_RC_GRP WHERE M_SDEAL_RC_GRP.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_GRP.GRP_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_GRP = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FGRP_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_TYP = 'N' " +
                "       AND '" + literal(fCustmstPrc.getTYPEOUT()) + "' IN (SELECT M_SDEAL_RC_TYP.TYP_ID FROM M_SDEAL_RC_TYP WHERE M_SDEAL_RC_TYP.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_TYP.TYP_ID = '" + literal(fCustmstPrc.getTYPEOUT()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_TYP = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FTYP_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_TYP_HIER = 'N' " +
                "       AND '" + literal(fCustmst.getTYPEOUT()) + "|" + literal(fCustmst.getCM_CUST_TYPE_2()) + "|" + literal(fCustmst.getCM_CUST_TYPE_3()) + "' IN (SELECT M_SDEAL_RC_TYP_HIER.TYP_ID FROM M_SDEAL_RC_TYP_HIER WHERE M_SDEAL_RC_TYP_HIER.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_TYP_HIER.TYP_ID = '" + literal(fCustmst.getTYPEOUT()) + "|" + literal(fCustmst.getCM_CUST_TYPE_2()) + "|" + literal(fCustmst.getCM_CUST_TYPE_3()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_TYP_HIER = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FTYP_HIER_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_CAT = 'N' AND '" + "" + "'" +
                " IN (SELECT M_SDEAL_RC_CAT.CAT_ID FROM M_SDEAL_RC_CAT WHERE M_SDEAL_RC_CAT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CAT.CAT_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_CAT = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FCAT_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_CLAS = 'N' AND '" + literal(fCustmstPrc.getCLASSID()) + "'" +
                " IN (SELECT M_SDEAL_RC_CLAS.CLAS_ID FROM M_SDEAL_RC_CLAS WHERE M_SDEAL_RC_CLAS.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CLAS.CLAS_ID = '" + literal(fCustmstPrc.getCLASSID()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_CLAS = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FCLAS_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_LOC = 'N' AND '" + "" + "'" +
                " IN (SELECT M_SDEAL_RC_LOC.LOC_ID FROM M_SDEAL_RC_LOC WHERE M_SDEAL_RC_LOC.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_LOC.LOC_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_LOC = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FLOC_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_MRKT = 'N' AND '" + "" + "'" +
                " IN (SELECT M_SDEAL_RC_MRKT.MRKT_ID FROM M_SDEAL_RC_MRKT WHERE M_SDEAL_RC_MRKT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_MRKT.MRKT_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_MRKT = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FMRKT_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_INDS = 'N' AND '" + literal(fCustmstPrc.getINDUSID()) + "'" +
                " IN (SELECT M_SDEAL_RC_INDS.INDS_ID FROM M_SDEAL_RC_INDS WHERE M_SDEAL_RC_INDS.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_INDS.INDS_ID = '" + literal(fCustmstPrc.getINDUSID()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_INDS = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FINDS_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_TOP = 'N' AND '" + "" + "'" +
                " IN (SELECT M_SDEAL_RC_TOP.TOP_ID FROM M_SDEAL_RC_TOP WHERE M_SDEAL_RC_TOP.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_TOP.TOP_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_TOP = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FTOP_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_CNTR = 'N' " +
                "AND '" + "" + "' IN (SELECT M_SDEAL_RC_CNTR.CNTR_ID FROM M_SDEAL_RC_CNTR WHERE M_SDEAL_RC_CNTR.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CNTR.CNTR_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_CNTR = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FCNTR_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_CUST = 'N' " +
                "AND '" + literal(fCustmstPrc.getCUSTNO()) + "' IN (SELECT M_SDEAL_RC_CUST.CUSTCODE1 FROM M_SDEAL_RC_CUST WHERE M_SDEAL_RC_CUST.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CUST.CUSTCODE1 = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_CUST = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FCUST_ID," +
                "       M_SDEAL_RLS.REL_ID" +
                "       FROM M_SDEAL_RLS" +
                "       INNER JOIN M_SDEAL_H ON M_SDEAL_H.ID = M_SDEAL_RLS.SD_ID" +
                ") " +
                "WHERE (FRID = 'Y' OR FRID = 'S') " +
                "AND (FEID = 'Y' OR FEID = 'S') " +
                "AND (FBID = 'Y' OR FBID = 'S') " +
                "AND (FDSTRK_ID = 'Y' OR FDSTRK_ID = 'S') " +
                "AND (FBEAT_ID = 'Y' OR FBEAT_ID = 'S') " +
                "AND (FSBEAT_ID = 'Y' OR FSBEAT_ID = 'S') " +
                "AND (FGRP_ID = 'Y' OR FGRP_ID = 'S') " +
                "AND (FTYP_ID = 'Y' OR FTYP_ID = 'S') " +
                "AND (FTYP_HIER_ID = 'Y' OR FTYP_HIER_ID = 'S') " +
                "AND (FCAT_ID = 'Y' OR FCAT_ID = 'S') " +
                "AND (FCLAS_ID = 'Y' OR FCLAS_ID = 'S') " +
                "AND (FLOC_ID = 'Y' OR FLOC_ID = 'S') " +
                "AND (FMRKT_ID = 'Y' OR FMRKT_ID = 'S') " +
                "AND (FINDS_ID = 'Y' OR FINDS_ID = 'S') " +
                "AND (FTOP_ID = 'Y' OR FTOP_ID = 'S') " +
                "AND (FCNTR_ID = 'Y' OR FCNTR_ID = 'S') " +
                "AND (FCUST_ID = 'Y' OR FCUST_ID = 'S') " +
                "ORDER BY CASE " +
                "WHEN FCUST_ID IN ('S') THEN '1' " +
                "WHEN FCNTR_ID IN ('S') THEN '2' " +
                "WHEN FTOP_ID IN ('S') THEN '3' " +
                "WHEN FINDS_ID IN ('S') THEN '4' " +
                "WHEN FMRKT_ID IN ('S') THEN '5' " +
                "WHEN FLOC_ID IN ('S') THEN '6' " +
                "WHEN FCLAS_ID  IN ('S') THEN '7' " +
                "WHEN FCAT_ID  IN ('S') THEN '8' " +
                "WHEN FTYP_ID IN ('S') THEN '9' " +
                "WHEN FTYP_HIER_ID IN ('S') THEN '10' " +
                "WHEN FGRP_ID IN ('S') THEN '11' " +
                "WHEN FSBEAT_ID IN ('S') THEN '12' " +
                "WHEN FBEAT_ID IN ('S') THEN '13' " +
                "WHEN FDSTRK_ID IN ('S') THEN '14' " +
                "WHEN FBID IN ('S') THEN '15' " +
                "WHEN FEID IN ('S') THEN '16' " +
                "WHEN  FRID IN ('S') THEN '17' " +
                "END ASC ";
        // Customer-master variant. Every customer scope that takes an input reads it from
        // fCustmst, as in the two-argument overload, while region, entity and branch still come
        // from fParam. It uses the same M_SDEAL_H join and the same first-'S' CASE ranking as
        // queryUsingPrc. Example: a release with ALL_CST_TYP 'N', an M_SDEAL_RC_TYP row for the
        // customer's TYPEOUT, and 'Y' in every other flag gets FTYP_ID 'S', so its CASE value is
        // '9'.
        String queryNonUsingPrc =  "SELECT REL_ID " +
                "FROM (" +
                "       SELECT " +
                "       CASE WHEN M_SDEAL_RLS.ALL_RG = 'N' AND '" + literal(fParam.getREGION()) + "' IN (SELECT M_SDEAL_RO_RG.RID FROM M_SDEAL_RO_RG WHERE M_SDEAL_RO_RG.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RO_RG.RID = '" + literal(fParam.getREGION()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_RG = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FRID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_EN = 'N' AND '" + literal(fParam.getENTITY()) + "'" +
                " IN (SELECT M_SDEAL_RO_EN.EID FROM M_SDEAL_RO_EN WHERE M_SDEAL_RO_EN.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RO_EN.EID = '" + literal(fParam.getENTITY()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_EN = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FEID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_BR = 'N' AND '" + literal(fParam.getDISTID()) + "'" +
                " IN (SELECT M_SDEAL_RO_BR.BID" +
                " FROM M_SDEAL_RO_BR WHERE M_SDEAL_RO_BR.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RO_BR.BID = '" + literal(fParam.getDISTID()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_BR = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FBID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_DSRTK = 'N' " +
                "AND '" + literal(fCustmst.getDISTRIK()) + "' IN (SELECT M_SDEAL_RC_DSRTK.DSTRK_ID FROM M_SDEAL_RC_DSRTK WHERE M_SDEAL_RC_DSRTK.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_DSRTK.DSTRK_ID = '" + literal(fCustmst.getDISTRIK()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_DSRTK = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FDSTRK_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_BEAT = 'N' " +
                "AND '" + literal(fCustmst.getBEAT()) + "' IN (SELECT M_SDEAL_RC_BEAT.BEAT_ID FROM M_SDEAL_RC_BEAT WHERE M_SDEAL_RC_BEAT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_BEAT.BEAT_ID = '" + literal(fCustmst.getBEAT()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_BEAT = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FBEAT_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_SBEAT = 'N' " +
                "       AND '" + literal(fCustmst.getSUBBEAT()) + "' IN (SELECT M_SDEAL_RC_SBEAT.SBEAT_ID FROM M_SDEAL_RC_SBEAT WHERE M_SDEAL_RC_SBEAT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_SBEAT.SBEAT_ID = '" + literal(fCustmst.getSUBBEAT()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_SBEAT = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FSBEAT_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_GRP = 'N' " +
                "       AND '" + literal(fCustmst.getGRUPOUT()) + "' IN (SELECT M_SDEAL_RC_GRP.GRP_ID FROM M_SDEAL_RC_GRP WHERE M_SDEAL_RC_GRP.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_GRP.GRP_ID = '" + literal(fCustmst.getGRUPOUT()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_GRP = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FGRP_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_TYP = 'N' " +
                "       AND '" + literal(fCustmst.getTYPEOUT()) + "' IN (SELECT M_SDEAL_RC_TYP.TYP_ID FROM M_SDEAL_RC_TYP WHERE M_SDEAL_RC_TYP.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_TYP.TYP_ID = '" + literal(fCustmst.getTYPEOUT()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_TYP = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FTYP_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_TYP_HIER = 'N' " +
                "       AND '" + literal(fCustmst.getTYPEOUT()) + "|" + literal(fCustmst.getCM_CUST_TYPE_2()) + "|" + literal(fCustmst.getCM_CUST_TYPE_3()) + "' IN (SELECT M_SDEAL_RC_TYP_HIER.TYP_ID FROM M_SDEAL_RC_TYP_HIER WHERE M_SDEAL_RC_TYP_HIER.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_TYP_HIER.TYP_ID = '" + literal(fCustmst.getTYPEOUT()) + "|" + literal(fCustmst.getCM_CUST_TYPE_2()) + "|" + literal(fCustmst.getCM_CUST_TYPE_3()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_TYP_HIER = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FTYP_HIER_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_CAT = 'N' AND '" + "" + "'" +
                " IN (SELECT M_SDEAL_RC_CAT.CAT_ID FROM M_SDEAL_RC_CAT WHERE M_SDEAL_RC_CAT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CAT.CAT_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_CAT = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FCAT_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_CLAS = 'N' AND '" + literal(fCustmst.getKLASIFIKASI()) + "'" +
                " IN (SELECT M_SDEAL_RC_CLAS.CLAS_ID FROM M_SDEAL_RC_CLAS WHERE M_SDEAL_RC_CLAS.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CLAS.CLAS_ID = '" + literal(fCustmst.getKLASIFIKASI()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_CLAS = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FCLAS_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_LOC = 'N' AND '" + literal(fCustmst.getLOKASI()) + "'" +
                " IN (SELECT M_SDEAL_RC_LOC.LOC_ID FROM M_SDEAL_RC_LOC WHERE M_SDEAL_RC_LOC.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_LOC.LOC_ID = '" + literal(fCustmst.getLOKASI()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_LOC = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FLOC_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_MRKT = 'N' AND '" + literal(fCustmst.getKODEPASAR()) + "'" +
                " IN (SELECT M_SDEAL_RC_MRKT.MRKT_ID FROM M_SDEAL_RC_MRKT WHERE M_SDEAL_RC_MRKT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_MRKT.MRKT_ID = '" + literal(fCustmst.getKODEPASAR()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_MRKT = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FMRKT_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_INDS = 'N' AND '" + literal(fCustmst.getKODEINDUSTRI()) + "'" +
                " IN (SELECT M_SDEAL_RC_INDS.INDS_ID FROM M_SDEAL_RC_INDS WHERE M_SDEAL_RC_INDS.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_INDS.INDS_ID = '" + literal(fCustmst.getKODEINDUSTRI()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_INDS = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FINDS_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_TOP = 'N' AND '" + literal(fCustmst.getCTERM()) + "'" +
                " IN (SELECT M_SDEAL_RC_TOP.TOP_ID FROM M_SDEAL_RC_TOP WHERE M_SDEAL_RC_TOP.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_TOP.TOP_ID = '" + literal(fCustmst.getCTERM()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_TOP = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FTOP_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_CNTR = 'N' " +
                "AND '" + "" + "' IN (SELECT M_SDEAL_RC_CNTR.CNTR_ID FROM M_SDEAL_RC_CNTR WHERE M_SDEAL_RC_CNTR.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CNTR.CNTR_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_CNTR = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FCNTR_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_CUST = 'N' " +
                "AND '" + literal(fCustmst.getCUSTNO()) + "' IN (SELECT M_SDEAL_RC_CUST.CUSTCODE1 FROM M_SDEAL_RC_CUST WHERE M_SDEAL_RC_CUST.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CUST.CUSTCODE1 = '" + literal(fCustmst.getCUSTNO()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_CUST = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FCUST_ID," +
                "       M_SDEAL_RLS.REL_ID" +
                "       FROM M_SDEAL_RLS" +
                "       INNER JOIN M_SDEAL_H ON M_SDEAL_H.ID = M_SDEAL_RLS.SD_ID" +
                ") " +
                "WHERE (FRID = 'Y' OR FRID = 'S') " +
                "AND (FEID = 'Y' OR FEID = 'S') " +
                "AND (FBID = 'Y' OR FBID = 'S') " +
                "AND (FDSTRK_ID = 'Y' OR FDSTRK_ID = 'S') " +
                "AND (FBEAT_ID = 'Y' OR FBEAT_ID = 'S') " +
                "AND (FSBEAT_ID = 'Y' OR FSBEAT_ID = 'S') " +
                "AND (FGRP_ID = 'Y' OR FGRP_ID = 'S') " +
                "AND (FTYP_ID = 'Y' OR FTYP_ID = 'S') " +
                "AND (FTYP_HIER_ID = 'Y' OR FTYP_HIER_ID = 'S') " +
                "AND (FCAT_ID = 'Y' OR FCAT_ID = 'S') " +
                "AND (FCLAS_ID = 'Y' OR FCLAS_ID = 'S') " +
                "AND (FLOC_ID = 'Y' OR FLOC_ID = 'S') " +
                "AND (FMRKT_ID = 'Y' OR FMRKT_ID = 'S') " +
                "AND (FINDS_ID = 'Y' OR FINDS_ID = 'S') " +
                "AND (FTOP_ID = 'Y' OR FTOP_ID = 'S') " +
                "AND (FCNTR_ID = 'Y' OR FCNTR_ID = 'S') " +
                "AND (FCUST_ID = 'Y' OR FCUST_ID = 'S') " +
                "ORDER BY CASE " +
                "WHEN FCUST_ID IN ('S') THEN '1' " +
                "WHEN FCNTR_ID IN ('S') THEN '2' " +
                "WHEN FTOP_ID IN ('S') THEN '3' " +
                "WHEN FINDS_ID IN ('S') THEN '4' " +
                "WHEN FMRKT_ID IN ('S') THEN '5' " +
                "WHEN FLOC_ID IN ('S') THEN '6' " +
                "WHEN FCLAS_ID  IN ('S') THEN '7' " +
                "WHEN FCAT_ID  IN ('S') THEN '8' " +
                "WHEN FTYP_ID IN ('S') THEN '9' " +
                "WHEN FTYP_HIER_ID IN ('S') THEN '10' " +
                "WHEN FGRP_ID IN ('S') THEN '10' " +
                "WHEN FSBEAT_ID IN ('S') THEN '11' " +
                "WHEN FBEAT_ID IN ('S') THEN '12' " +
                "WHEN FDSTRK_ID IN ('S') THEN '13' " +
                "WHEN FBID IN ('S') THEN '14' " +
                "WHEN FEID IN ('S') THEN '15' " +
                "WHEN  FRID IN ('S') THEN '16' " +
                "END ASC ";


        // Both strings already exist at this point, and only the one picked by
        // App.isUsingPrcTable() is executed, with REL_ID named as the column to collect. The flag
        // is read again on every call, so a change in its value affects the next lookup without
        // recreating this DAO.
        STRListResult = App.isUsingPrcTable()?
                fieldToStringList(queryUsingPrc ,"REL_ID") :
                fieldToStringList(queryNonUsingPrc,"REL_ID") ;

        // The REL_ID values come back in the order produced by the ORDER BY CASE. Because of the
        // inner join, one release can appear once for each M_SDEAL_H row that shares its SD_ID.
        return STRListResult;
    }

    /**
     * Adds a header-level condition on top of the three-argument overload: topTrxCode is compared
     * with M_SDEAL_H.TOP_TRX_CD. As in the three-argument overload, fParam, fCustmst and
     * fCustmstPrc must be non-null, because both query strings are concatenated before the flag is
     * checked. A null topTrxCode does not fail: literal() places it in the query as the text null.
     */
    public ArrayList<String> readRelIdList(FParamModel fParam, FCustmstModel fCustmst, FCustmstPrcModel fCustmstPrc, String topTrxCode)
    {
        // The list is assigned once below, from whichever of the two queries runs.
        ArrayList<String> STRListResult = new ArrayList<>();

        // Price-table variant with one extra derived column. FCTERM_ID is read from the joined
        // header, not from a scope table: TOP_TRX_FL 'N' together with TOP_TRX_CD equal to
        // topTrxCode gives 'S', 'Y' gives 'Y', and anything else gives 'N', which the WHERE clause
        // then drops. Example: a header with TOP_TRX_FL 'N' and code C30 passes only when
        // topTrxCode is C30. FCTERM_ID is not one of the ranked columns, so it filters rows but
        // never moves a release up the list.
        String queryUsingPrc = "SELECT REL_ID " +
                "FROM (" +
                "       SELECT " +
                "       CASE WHEN M_SDEAL_RLS.ALL_RG = 'N' AND '" + literal(fParam.getREGION()) + "' IN (SELECT M_SDEAL_RO_RG.RID FROM M_SDEAL_RO_RG WHERE M_SDEAL_RO_RG.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RO_RG.RID = '" + literal(fParam.getREGION()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_RG = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FRID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_EN = 'N' AND '" + literal(fParam.getENTITY()) + "'" +
                " IN (SELECT M_SDEAL_RO_EN.EID FROM M_SDEAL_RO_EN WHERE M_SDEAL_RO_EN.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RO_EN.EID = '" + literal(fParam.getENTITY()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_EN = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FEID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_BR = 'N' AND '" + literal(fParam.getDISTID()) + "'" +
                " IN (SELECT M_SDEAL_RO_BR.BID FROM M_SDEAL_RO_BR WHERE M_SDEAL_RO_BR.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RO_BR.BID = '" + literal(fParam.getDISTID()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_BR = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FBID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_DSRTK = 'N' " +
                "AND '" + "" + "' IN (SELECT M_SDEAL_RC_DSRTK.DSTRK_ID FROM M_SDEAL_RC_DSRTK WHERE M_SDEAL_RC_DSRTK.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_DSRTK.DSTRK_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_DSRTK = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FDSTRK_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_BEAT = 'N' " +
                "AND '" + "" + "' IN (SELECT M_SDEAL_RC_BEAT.BEAT_ID FROM M_SDEAL_RC_BEAT WHERE M_SDEAL_RC_BEAT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_BEAT.BEAT_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_BEAT = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FBEAT_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_SBEAT = 'N' " +
                "       AND '" + "" + "' IN (SELECT M_SDEAL_RC_SBEAT.SBEAT_ID FROM M_SDEAL_RC_SBEAT WHERE M_SDEAL_RC_SBEAT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_SBEAT.SBEAT_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_SBEAT = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FSBEAT_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_GRP = 'N' " +
                "       AND '" + "" + "' IN (SELECT M_SDEAL_RC_GRP.GRP_ID FROM M_SDEAL_RC_GRP WHERE M_SDEAL_RC_GRP.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_GRP.GRP_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_GRP = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FGRP_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_TYP = 'N' " +
                "       AND '" + literal(fCustmstPrc.getTYPEOUT()) + "' IN (SELECT M_SDEAL_RC_TYP.TYP_ID FROM M_SDEAL_RC_TYP WHERE M_SDEAL_RC_TYP.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_TYP.TYP_ID = '" + literal(fCustmstPrc.getTYPEOUT()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_TYP = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FTYP_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_TYP_HIER = 'N' " +
                "       AND '" + literal(fCustmst.getTYPEOUT()) + "|" + literal(fCustmst.getCM_CUST_TYPE_2()) + "|" + literal(fCustmst.getCM_CUST_TYPE_3()) + "' IN (SELECT M_SDEAL_RC_TYP_HIER.TYP_ID FROM M_SDEAL_RC_TYP_HIER WHERE M_SDEAL_RC_TYP_HIER.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_TYP_HIER.TYP_ID = '" + literal(fCustmst.getTYPEOUT()) + "|" + literal(fCustmst.getCM_CUST_TYPE_2()) + "|" + literal(fCustmst.getCM_CUST_TYPE_3()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_TYP_HIER = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FTYP_HIER_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_CAT = 'N' AND '" + "" + "'" +
                " IN (SELECT M_SDEAL_RC_CAT.CAT_ID FROM M_SDEAL_RC_CAT WHERE M_SDEAL_RC_CAT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CAT.CAT_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_CAT = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FCAT_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_CLAS = 'N' AND '" + literal(fCustmstPrc.getCLASSID()) + "'" +
                " IN (SELECT M_SDEAL_RC_CLAS.CLAS_ID FROM M_SDEAL_RC_CLAS WHERE M_SDEAL_RC_CLAS.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CLAS.CLAS_ID = '" + literal(fCustmstPrc.getCLASSID()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_CLAS = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FCLAS_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_LOC = 'N' AND '" + "" + "'" +
                " IN (SELECT M_SDEAL_RC_LOC.LOC_ID FROM M_SDEAL_RC_LOC WHERE M_SDEAL_RC_LOC.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_LOC.LOC_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_LOC = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FLOC_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_MRKT = 'N' AND '" + "" + "'" +
                " IN (SELECT M_SDEAL_RC_MRKT.MRKT_ID FROM M_SDEAL_RC_MRKT WHERE M_SDEAL_RC_MRKT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_MRKT.MRKT_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_MRKT = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FMRKT_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_INDS = 'N' AND '" + literal(fCustmstPrc.getINDUSID()) + "'" +
                " IN (SELECT M_SDEAL_RC_INDS.INDS_ID FROM M_SDEAL_RC_INDS WHERE M_SDEAL_RC_INDS.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_INDS.INDS_ID = '" + literal(fCustmstPrc.getINDUSID()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_INDS = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FINDS_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_TOP = 'N' AND '" + "" + "'" +
                " IN (SELECT M_SDEAL_RC_TOP.TOP_ID FROM M_SDEAL_RC_TOP WHERE M_SDEAL_RC_TOP.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_TOP.TOP_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_TOP = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FTOP_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_CNTR = 'N' " +
                "AND '" + "" + "' IN (SELECT M_SDEAL_RC_CNTR.CNTR_ID FROM M_SDEAL_RC_CNTR WHERE M_SDEAL_RC_CNTR.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CNTR.CNTR_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_CNTR = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FCNTR_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_CUST = 'N' " +
                "AND '" + literal(fCustmstPrc.getCUSTNO()) + "' IN (SELECT M_SDEAL_RC_CUST.CUSTCODE1 FROM M_SDEAL_RC_CUST WHERE M_SDEAL_RC_CUST.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CUST.CUSTCODE1 = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_CUST = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FCUST_ID," +
                "       CASE WHEN M_SDEAL_H.TOP_TRX_FL = 'N' " +
                "AND M_SDEAL_H.TOP_TRX_CD = '" + literal(topTrxCode) + "'" +
                "       THEN 'S'" +
                "       WHEN M_SDEAL_H.TOP_TRX_FL = 'Y'" +
                "       THEN 'Y'" +
                "       ELSE 'N'" +
                "       END AS FCTERM_ID," +
                "       M_SDEAL_RLS.REL_ID" +
                "       FROM M_SDEAL_RLS" +
                "       INNER JOIN M_SDEAL_H ON M_SDEAL_H.ID = M_SDEAL_RLS.SD_ID" +
                ") " +
                "WHERE (FRID = 'Y' OR FRID = 'S') " +
                "AND (FEID = 'Y' OR FEID = 'S') " +
                "AND (FBID = 'Y' OR FBID = 'S') " +
                "AND (FDSTRK_ID = 'Y' OR FDSTRK_ID = 'S') " +
                "AND (FBEAT_ID = 'Y' OR FBEAT_ID = 'S') " +
                "AND (FSBEAT_ID = 'Y' OR FSBEAT_ID = 'S') " +
                "AND (FGRP_ID = 'Y' OR FGRP_ID = 'S') " +
                "AND (FTYP_ID = 'Y' OR FTYP_ID = 'S') " +
                "AND (FTYP_HIER_ID = 'Y' OR FTYP_HIER_ID = 'S') " +
                "AND (FCAT_ID = 'Y' OR FCAT_ID = 'S') " +
                "AND (FCLAS_ID = 'Y' OR FCLAS_ID = 'S') " +
                "AND (FLOC_ID = 'Y' OR FLOC_ID = 'S') " +
                "AND (FMRKT_ID = 'Y' OR FMRKT_ID = 'S') " +
                "AND (FINDS_ID = 'Y' OR FINDS_ID = 'S') " +
                "AND (FTOP_ID = 'Y' OR FTOP_ID = 'S') " +
                "AND (FCNTR_ID = 'Y' OR FCNTR_ID = 'S') " +
                "AND (FCUST_ID = 'Y' OR FCUST_ID = 'S') " +
                "AND (FCTERM_ID = 'Y' OR FCTERM_ID = 'S') " +
                "ORDER BY CASE " +
                "WHEN FCUST_ID IN ('S') THEN '1' " +
                "WHEN FCNTR_ID IN ('S') THEN '2' " +
                "WHEN FTOP_ID IN ('S') THEN '3' " +
                "WHEN FINDS_ID IN ('S') THEN '4' " +
                "WHEN FMRKT_ID IN ('S') THEN '5' " +
                "WHEN FLOC_ID IN ('S') THEN '6' " +
                "WHEN FCLAS_ID  IN ('S') THEN '7' " +
                "WHEN FCAT_ID  IN ('S') THEN '8' " +
                "WHEN FTYP_ID IN ('S') THEN '9' " +
                "WHEN FTYP_HIER_ID IN ('S') THEN '10' " +
                "WHEN FGRP_ID IN ('S') THEN '11' " +
                "WHEN FSBEAT_ID IN ('S') THEN '12' " +
                "WHEN FBEAT_ID IN ('S') THEN '13' " +
                "WHEN FDSTRK_ID IN ('S') THEN '14' " +
                "WHEN FBID IN ('S') THEN '15' " +
                "WHEN FEID IN ('S') THEN '16' " +
                "WHEN  FRID IN ('S') THEN '17' " +
                "END ASC ";

        // Customer-master variant of this overload. Region, entity and branch come from fParam,
        // and every customer scope that takes an input comes from fCustmst, including district,
        // beat, sub-beat, group, location, market and terms. Rows are ranked by the same
        // seventeen-step CASE as queryUsingPrc, running from customer at '1' to region at '17'.
        // Example: a release specific only on district ranks '14'.
        String queryNonUsingPrc  = "SELECT REL_ID " +
                "FROM (" +
                "       SELECT " +
                "       CASE WHEN M_SDEAL_RLS.ALL_RG = 'N' AND '" + literal(fParam.getREGION()) + "' IN (SELECT M_SDEAL_RO_RG.RID FROM M_SDEAL_RO_RG WHERE M_SDEAL_RO_RG.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RO_RG.RID = '" + literal(fParam.getREGION()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_RG = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FRID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_EN = 'N' AND '" + literal(fParam.getENTITY()) + "'" +
                " IN (SELECT M_SDEAL_RO_EN.EID FROM M_SDEAL_RO_EN WHERE M_SDEAL_RO_EN.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RO_EN.EID = '" + literal(fParam.getENTITY()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_EN = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FEID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_BR = 'N' AND '" + literal(fParam.getDISTID()) + "'" +
                " IN (SELECT M_SDEAL_RO_BR.BID" +
                " FROM M_SDEAL_RO_BR WHERE M_SDEAL_RO_BR.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RO_BR.BID = '" + literal(fParam.getDISTID()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_BR = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FBID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_DSRTK = 'N' " +
                "AND '" + literal(fCustmst.getDISTRIK()) + "' IN (SELECT M_SDEAL_RC_DSRTK.DSTRK_ID FROM M_SDEAL_RC_DSRTK WHERE M_SDEAL_RC_DSRTK.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_DSRTK.DSTRK_ID = '" + literal(fCustmst.getDISTRIK()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_DSRTK = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FDSTRK_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_BEAT = 'N' " +
                "AND '" + literal(fCustmst.getBEAT()) + "' IN (SELECT M_SDEAL_RC_BEAT.BEAT_ID FROM M_SDEAL_RC_BEAT WHERE M_SDEAL_RC_BEAT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_BEAT.BEAT_ID = '" + literal(fCustmst.getBEAT()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_BEAT = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FBEAT_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_SBEAT = 'N' " +
                "       AND '" + literal(fCustmst.getSUBBEAT()) + "' IN (SELECT M_SDEAL_RC_SBEAT.SBEAT_ID FROM M_SDEAL_RC_SBEAT WHERE M_SDEAL_RC_SBEAT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_SBEAT.SBEAT_ID = '" + literal(fCustmst.getSUBBEAT()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_SBEAT = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FSBEAT_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_GRP = 'N' " +
                "       AND '" + literal(fCustmst.getGRUPOUT()) + "' IN (SELECT M_SDEAL_RC_GRP.GRP_ID FROM M_SDEAL_RC_GRP WHERE M_SDEAL_RC_GRP.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_GRP.GRP_ID = '" + literal(fCustmst.getGRUPOUT()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_GRP = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FGRP_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_TYP = 'N' " +
                "       AND '" + literal(fCustmst.getTYPEOUT()) + "' IN (SELECT M_SDEAL_RC_TYP.TYP_ID FROM M_SDEAL_RC_TYP WHERE M_SDEAL_RC_TYP.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_TYP.TYP_ID = '" + literal(fCustmst.getTYPEOUT()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_TYP = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FTYP_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_TYP_HIER = 'N' " +
                "       AND '" + literal(fCustmst.getTYPEOUT()) + "|" + literal(fCustmst.getCM_CUST_TYPE_2()) + "|" + literal(fCustmst.getCM_CUST_TYPE_3()) + "' IN (SELECT M_SDEAL_RC_TYP_HIER.TYP_ID FROM M_SDEAL_RC_TYP_HIER WHERE M_SDEAL_RC_TYP_HIER.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_TYP_HIER.TYP_ID = '" + literal(fCustmst.getTYPEOUT()) + "|" + literal(fCustmst.getCM_CUST_TYPE_2()) + "|" + literal(fCustmst.getCM_CUST_TYPE_3()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_TYP_HIER = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FTYP_HIER_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_CAT = 'N' AND '" + "" + "'" +
                " IN (SELECT M_SDEAL_RC_CAT.CAT_ID FROM M_SDEAL_RC_CAT WHERE M_SDEAL_RC_CAT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CAT.CAT_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_CAT = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FCAT_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_CLAS = 'N' AND '" + literal(fCustmst.getKLASIFIKASI()) + "'" +
                " IN (SELECT M_SDEAL_RC_CLAS.CLAS_ID FROM M_SDEAL_RC_CLAS WHERE M_SDEAL_RC_CLAS.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CLAS.CLAS_ID = '" + literal(fCustmst.getKLASIFIKASI()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_CLAS = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FCLAS_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_LOC = 'N' AND '" + literal(fCustmst.getLOKASI()) + "'" +
                " IN (SELECT M_SDEAL_RC_LOC.LOC_ID FROM M_SDEAL_RC_LOC WHERE M_SDEAL_RC_LOC.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_LOC.LOC_ID = '" + literal(fCustmst.getLOKASI()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_LOC = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FLOC_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_MRKT = 'N' AND '" + literal(fCustmst.getKODEPASAR()) + "'" +
                " IN (SELECT M_SDEAL_RC_MRKT.MRKT_ID FROM M_SDEAL_RC_MRKT WHERE M_SDEAL_RC_MRKT.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_MRKT.MRKT_ID = '" + literal(fCustmst.getKODEPASAR()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_MRKT = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FMRKT_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_INDS = 'N' AND '" + literal(fCustmst.getKODEINDUSTRI()) + "'" +
                " IN (SELECT M_SDEAL_RC_INDS.INDS_ID FROM M_SDEAL_RC_INDS WHERE M_SDEAL_RC_INDS.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_INDS.INDS_ID = '" + literal(fCustmst.getKODEINDUSTRI()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_INDS = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FINDS_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_TOP = 'N' AND '" + literal(fCustmst.getCTERM()) + "'" +
                " IN (SELECT M_SDEAL_RC_TOP.TOP_ID FROM M_SDEAL_RC_TOP WHERE M_SDEAL_RC_TOP.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_TOP.TOP_ID = '" + literal(fCustmst.getCTERM()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_TOP = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FTOP_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_CNTR = 'N' " +
                "AND '" + "" + "' IN (SELECT M_SDEAL_RC_CNTR.CNTR_ID FROM M_SDEAL_RC_CNTR WHERE M_SDEAL_RC_CNTR.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CNTR.CNTR_ID = '" + "" + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_CNTR = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FCNTR_ID," +
                "       CASE WHEN M_SDEAL_RLS.ALL_CST_CUST = 'N' " +
                "AND '" + literal(fCustmst.getCUSTNO()) + "' IN (SELECT M_SDEAL_RC_CUST.CUSTCODE1 FROM M_SDEAL_RC_CUST WHERE M_SDEAL_RC_CUST.REL_ID = M_SDEAL_RLS.REL_ID AND M_SDEAL_RC_CUST.CUSTCODE1 = '" + literal(fCustmst.getCUSTNO()) + "')" +
                "            THEN 'S'" +
                "       WHEN M_SDEAL_RLS.ALL_CST_CUST = 'Y'" +
                "            THEN 'Y'" +
                "            ELSE 'N' " +
                "       END AS FCUST_ID," +
                "       CASE WHEN M_SDEAL_H.TOP_TRX_FL = 'N' " +
                "AND M_SDEAL_H.TOP_TRX_CD = '" + literal(topTrxCode) + "'" +
                "       THEN 'S'" +
                "       WHEN M_SDEAL_H.TOP_TRX_FL = 'Y'" +
                "       THEN 'Y'" +
                "       ELSE 'N'" +
                "       END AS FCTERM_ID," +
                "       M_SDEAL_RLS.REL_ID" +
                "       FROM M_SDEAL_RLS" +
                "       INNER JOIN M_SDEAL_H ON M_SDEAL_H.ID = M_SDEAL_RLS.SD_ID" +
                ") " +
                "WHERE (FRID = 'Y' OR FRID = 'S') " +
                "AND (FEID = 'Y' OR FEID = 'S') " +
                "AND (FBID = 'Y' OR FBID = 'S') " +
                "AND (FDSTRK_ID = 'Y' OR FDSTRK_ID = 'S') " +
                "AND (FBEAT_ID = 'Y' OR FBEAT_ID = 'S') " +
                "AND (FSBEAT_ID = 'Y' OR FSBEAT_ID = 'S') " +
                "AND (FGRP_ID = 'Y' OR FGRP_ID = 'S') " +
                "AND (FTYP_ID = 'Y' OR FTYP_ID = 'S') " +
                "AND (FTYP_HIER_ID = 'Y' OR FTYP_HIER_ID = 'S') " +
                "AND (FCAT_ID = 'Y' OR FCAT_ID = 'S') " +
                "AND (FCLAS_ID = 'Y' OR FCLAS_ID = 'S') " +
                "AND (FLOC_ID = 'Y' OR FLOC_ID = 'S') " +
                "AND (FMRKT_ID = 'Y' OR FMRKT_ID = 'S') " +
                "AND (FINDS_ID = 'Y' OR FINDS_ID = 'S') " +
                "AND (FTOP_ID = 'Y' OR FTOP_ID = 'S') " +
                "AND (FCNTR_ID = 'Y' OR FCNTR_ID = 'S') " +
                "AND (FCUST_ID = 'Y' OR FCUST_ID = 'S') " +
                "ORDER BY CASE " +
                "WHEN FCUST_ID IN ('S') THEN '1' " +
                "WHEN FCNTR_ID IN ('S') THEN '2' " +
                "WHEN FTOP_ID IN ('S') THEN '3' " +
                "WHEN FINDS_ID IN ('S') THEN '4' " +
                "WHEN FMRKT_ID IN ('S') THEN '5' " +
                "WHEN FLOC_ID IN ('S') THEN '6' " +
                "WHEN FCLAS_ID  IN ('S') THEN '7' " +
                "WHEN FCAT_ID  IN ('S') THEN '8' " +
                "WHEN FTYP_ID IN ('S') THEN '9' " +
                "WHEN FTYP_HIER_ID IN ('S') THEN '10' " +
                "WHEN FGRP_ID IN ('S') THEN '11' " +
                "WHEN FSBEAT_ID IN ('S') THEN '12' " +
                "WHEN FBEAT_ID IN ('S') THEN '13' " +
                "WHEN FDSTRK_ID IN ('S') THEN '14' " +
                "WHEN FBID IN ('S') THEN '15' " +
                "WHEN FEID IN ('S') THEN '16' " +
                "WHEN  FRID IN ('S') THEN '17' " +
                "END ASC ";


        // Runs one of the two strings built above, chosen by App.isUsingPrcTable() at call time.
        // fieldToStringList is given the REL_ID column of each returned row to collect.
        STRListResult = App.isUsingPrcTable()?
                fieldToStringList(queryUsingPrc ,"REL_ID") :
                fieldToStringList(queryNonUsingPrc,"REL_ID") ;

        // The order produced by the ORDER BY CASE is kept unchanged in the returned list.
        return STRListResult;
    }

    /**
     * Loads the one release identified by both REL_ID and SD_ID. Both keys are escaped with
     * literal() before being quoted, and fieldToObject maps the selected row onto MSDealRlsModel.
     */
    public MSDealRlsModel read(String relId ,String sdId){
        // A null relId or sdId is sent as the text null, so it matches only a stored value that is
        // literally that word, never a SQL NULL.
        return fieldToObject("SELECT * FROM M_SDEAL_RLS WHERE REL_ID = '" + literal(relId) + "' AND SD_ID = '" + literal(sdId) + "'" , MSDealRlsModel.class);
    }

    /**
     * Asks runSQLExist whether a row with this REL_ID has all fourteen ALL_PRD_ flags set to 'Y':
     * principal, line, levels 2 through 12, and product code. A release flagged this way applies
     * to every product level, with no per-level restriction left to check.
     */
    public boolean isAllProduct(String relId){
        // SD_ID is not part of the filter, so if one REL_ID is stored under several deals, any one
        // of those rows with every flag 'Y' is enough. A single flag that is 'N' or null excludes
        // the row. Example: ALL_PRD_LV7 'N' with the other thirteen flags 'Y' gives no matching
        // row.
        return runSQLExist("SELECT * FROM M_SDEAL_RLS WHERE REL_ID = '" + literal(relId) + "'" + " AND "
                + "ALL_PRD_PRIN" + " = 'Y'" + " AND "
                + "ALL_PRD_LN" + " = 'Y'" + " AND "
                + "ALL_PRD_LV2" +  " = 'Y'" + " AND "
                + "ALL_PRD_LV3" +  " = 'Y'" + " AND "
                + "ALL_PRD_LV4" +  " = 'Y'" + " AND "
                + "ALL_PRD_LV5" +  " = 'Y'" + " AND "
                + "ALL_PRD_LV6" +  " = 'Y'" + " AND "
                + "ALL_PRD_LV7" +  " = 'Y'" + " AND "
                + "ALL_PRD_LV8" +  " = 'Y'" + " AND "
                + "ALL_PRD_LV9" +  " = 'Y'" + " AND "
                + "ALL_PRD_LV10" + " = 'Y'" + " AND "
                + "ALL_PRD_LV11" + " = 'Y'" + " AND "
                + "ALL_PRD_LV12" + " = 'Y'" + " AND "
                + "ALL_PRD_PCODE" + " = 'Y'");
    }

    /**
     * Turns any value into text for use inside a quoted SQL literal by doubling each single quote,
     * so A'B becomes A''B and the value stays inside its quotes. String.valueOf maps null to the
     * four-letter text null, so a missing model field is compared as that word rather than as SQL
     * NULL.
     */
    private static String literal(Object value)
    {
        // Only single quotes are changed; every other character passes through as it is. This
        // includes the '|' used to join the three type parts into the TYP_HIER key, which are
        // escaped one by one: parts T1, T2 and T3 give T1|T2|T3, and a null middle part gives
        // T1|null|T3.
        return String.valueOf(value).replace("'", "''");
    }

}
