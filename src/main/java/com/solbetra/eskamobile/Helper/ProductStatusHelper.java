/*
 * Collects, for one customer and its price record, the ids of the MSL, MSS, NPD and customer-promo
 * headers that apply to it, the max/min quantity header ids for six transaction types, promo codes
 * and deal relation ids, and hands each list out flattened to a string by
 * ArrayListHelper.breakDownToString. onInstance loads most lists in one pass and must run before
 * the getters return anything but empty results; onSDealRelation fills the deal relation list
 * separately and must come after onInstance, which clears it. createHeaderReport walks the call
 * plan, adds up target and actual figures for one product season type over every planned customer,
 * and inserts or updates a single report header row for that type. getFile passes its filters
 * straight to FMasterDAOImpl.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstPrcDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGroupProdCustPromoHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMslHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMslProductDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMssHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMssProductDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMstMaxMinQtyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FNpdHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FNpdProductDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTpr3HDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealRlsDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdSeasonHDAOImpl;
import com.solbetra.eskamobile.Enum.ProductSeasonEnum;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.RptProdSeasonHModel;
import com.solbetra.eskamobile.Object.CallPlanListObject;

import java.util.ArrayList;

public class ProductStatusHelper {
    /**
     * Each id list starts empty, so calling a getter before onInstance flattens an empty list
     * rather than failing on null.
     */
    private ArrayList<String> mslIdList = new ArrayList<>();
    private ArrayList<String> mssIdList = new ArrayList<>();
    private ArrayList<String> npdIdList = new ArrayList<>();
    private ArrayList<String> cpIdList = new ArrayList<>();

    // MAX MIN QTY
    private ArrayList<String> maxMinTakingOrderIdList = new ArrayList<>();
    private ArrayList<String> maxMinCanvasIdList = new ArrayList<>();
    private ArrayList<String> maxMinSwapIdList = new ArrayList<>();
    private ArrayList<String> maxMinSampleIdList = new ArrayList<>();
    private ArrayList<String> maxMinGiftIdList = new ArrayList<>();
    private ArrayList<String> maxMinReturnIdList = new ArrayList<>();
    /**
     * Unlike the other lists, onInstance never resets this one; it is only reloaded when
     * App.isUsingSDeal() is false, so otherwise it keeps the codes from an earlier onInstance
     * call.
     */
    private ArrayList<String> promoKodeList = new ArrayList<>();
    /**
     * Filled only by onSDealRelation; onInstance resets it to empty each time.
     */
    private ArrayList<String> sdealRelIdList = new ArrayList<>();

    /**
     * Swaps a null list for an empty one before flattening, so a null stored by onInstance from a
     * DAO result reaches breakDownToString as an empty list; the MSS, CP, NPD and promo getters do
     * the same.
     */
    public String getMslIdListToBreakdown() {
        if (mslIdList == null)
            mslIdList = new ArrayList<>();
        return ArrayListHelper.breakDownToString(mslIdList);
    }

    public String getMssIdListToBreakdown() {
        if (mssIdList == null)
            mssIdList = new ArrayList<>();
        return ArrayListHelper.breakDownToString(mssIdList);
    }

    public String getCpIdListToBreakdown() {
        if (cpIdList == null)
            cpIdList = new ArrayList<>();
        return ArrayListHelper.breakDownToString(cpIdList);
    }

    public String getNpdIdListToBreakdown() {
        if (npdIdList == null)
            npdIdList = new ArrayList<>();
        return ArrayListHelper.breakDownToString(npdIdList);
    }

    /**
     * Passes the field as stored, with no null replacement, like the other max/min getters and the
     * deal relation getter.
     */
    public String getMaxMinTakingOrderIdListToBreakdown() {
        return ArrayListHelper.breakDownToString(maxMinTakingOrderIdList);
    }

    public String getMaxMinCanvasIdListToBreakdown() {
        return ArrayListHelper.breakDownToString(maxMinCanvasIdList);
    }

    public String getMaxMinSwapIdListToBreakdown() {
        return ArrayListHelper.breakDownToString(maxMinSwapIdList);
    }

    public String getMaxMinSampleIdListToBreakdown() {
        return ArrayListHelper.breakDownToString(maxMinSampleIdList);
    }

    public String getMaxMinGiftIdListToBreakdown() {
        return ArrayListHelper.breakDownToString(maxMinGiftIdList);
    }

    public String getMaxMinReturnIdListToBreakdown() {
        return ArrayListHelper.breakDownToString(maxMinReturnIdList);
    }

    public String getPromoKodeListToBreakdown() {
        if (promoKodeList == null)
            promoKodeList = new ArrayList<>();
        return ArrayListHelper.breakDownToString(promoKodeList);
    }

    public String getSdealRelIdListToBreakdown() {
        return ArrayListHelper.breakDownToString(sdealRelIdList);
    }

    /**
     * Returns this so a caller can create, load and read in one chain. The resets in the first
     * block are overwritten by the DAO reads that follow, except the one for sdealRelIdList, which
     * stays empty until onSDealRelation runs.
     */
    public ProductStatusHelper onInstance(Context context, FCustmstModel fCustmstModel, FCustmstPrcModel fCustmstPrcModel) {
        mslIdList = new ArrayList<>();
        mssIdList = new ArrayList<>();
        npdIdList = new ArrayList<>();
        cpIdList = new ArrayList<>();
        maxMinTakingOrderIdList = new ArrayList<>();
        maxMinCanvasIdList = new ArrayList<>();
        maxMinSwapIdList = new ArrayList<>();
        maxMinSampleIdList = new ArrayList<>();
        maxMinGiftIdList = new ArrayList<>();
        maxMinReturnIdList = new ArrayList<>();
        sdealRelIdList = new ArrayList<>();

        // All four header lookups take the same customer and price models, so each list holds only
        // headers matching this customer.
        mslIdList = new FMslHDAOImpl(context).readIdList(fCustmstModel, fCustmstPrcModel);
        mssIdList = new FMssHDAOImpl(context).readIdList(fCustmstModel, fCustmstPrcModel);
        npdIdList = new FNpdHDAOImpl(context).readIdList(fCustmstModel, fCustmstPrcModel);
        cpIdList = new FGroupProdCustPromoHDAOImpl(context).readIdList(fCustmstModel, fCustmstPrcModel);
        // One DAO instance serves all six reads; only the type code changes, putting TO into the
        // taking-order list, SO into canvas, SW into swap, SS into sample, SG into gift and SR
        // into return.
        FMstMaxMinQtyHDAOImpl fMstMaxMinQtyHDAO = new FMstMaxMinQtyHDAOImpl(context);
        maxMinTakingOrderIdList = fMstMaxMinQtyHDAO.readIdMinMaxList(fCustmstModel, fCustmstPrcModel, "TO");
        maxMinCanvasIdList = fMstMaxMinQtyHDAO.readIdMinMaxList(fCustmstModel, fCustmstPrcModel, "SO");
        maxMinSwapIdList = fMstMaxMinQtyHDAO.readIdMinMaxList(fCustmstModel, fCustmstPrcModel, "SW");
        maxMinSampleIdList = fMstMaxMinQtyHDAO.readIdMinMaxList(fCustmstModel, fCustmstPrcModel, "SS");
        maxMinGiftIdList = fMstMaxMinQtyHDAO.readIdMinMaxList(fCustmstModel, fCustmstPrcModel, "SG");
        maxMinReturnIdList = fMstMaxMinQtyHDAO.readIdMinMaxList(fCustmstModel, fCustmstPrcModel, "SR");
        // Promo codes come from FTpr3HDAOImpl only when deals are off; with deals on, callers are
        // expected to use the relation list from onSDealRelation.
        if (!App.isUsingSDeal())
            promoKodeList = new FTpr3HDAOImpl(context).readKodeList(fCustmstModel, fCustmstPrcModel);

        return this;
    }

    /**
     * Combines the global parameter model from App with the customer, price record and status, and
     * replaces any earlier relation list.
     */
    public void onSDealRelation(Context context, FCustmstModel fCustmstModel, FCustmstPrcModel fCustmstPrcModel, String status) {
        sdealRelIdList = new MSDealRlsDAOImpl(context).readRelIdList(App.getfParamModel(), fCustmstModel, fCustmstPrcModel, status);
    }

    /**
     * The empty list made first is discarded; the caller gets whatever readAllFile returns.
     */
    public ArrayList<String> getFile(Context context, String reportType, String fromDate, String toDate, String orderList, String type, String status) {
        ArrayList<String> data = new ArrayList<>();
        data = new FMasterDAOImpl(context).readAllFile(reportType, fromDate, toDate, orderList, type, status);
        return data;
    }

    /**
     * Fills the header identity from the global parameter model, then computes one of three season
     * types. For any other enum value no row is written, and the method returns true whenever it
     * finishes, so the result does not show whether a row was saved.
     */
    public boolean createHeaderReport(Context context, ProductSeasonEnum productSeason) {
        RptProdSeasonHModel rptProdSeasonModel = new RptProdSeasonHModel();
        rptProdSeasonModel.setRID(App.getfParamModel().getREGION());
        rptProdSeasonModel.setEID(App.getfParamModel().getENTITY());
        rptProdSeasonModel.setBID(App.getfParamModel().getDISTID());
        rptProdSeasonModel.setSLSNO(App.getfParamModel().getSLSNO());
        rptProdSeasonModel.setSLSNAME(App.getfParamModel().getSLSNAME());
        rptProdSeasonModel.setTEAM(App.getfParamModel().getTEAM());
        rptProdSeasonModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());

        if (productSeason == ProductSeasonEnum.MSL) {
            // Four target/actual pairs: customers, product count (pc), product lines (pr) and
            // quantity. All start at zero, so an empty call plan still writes a row of zeros.
            int custTarget = 0;
            int custActual = 0;
            int pcTarget = 0;
            int pcActual = 0;
            int prTarget = 0;
            int prActual = 0;
            int qtyTarget = 0;
            int qtyActual = 0;

            // Each planned customer is read again from the customer table, and its price record is
            // looked up by that customer's CUSTNOPRC.
            for (CallPlanListObject callPlanListObject : new FRuteDAOImpl(context).readCallPlanList()) {
                FCustmstModel fCustmstModel = new FCustmstDAOImpl(context).read(callPlanListObject.getCUSTNO());
                FCustmstPrcModel fCustmstPrcModel = new FCustmstPrcDAOImpl(context).read(fCustmstModel.getCUSTNOPRC());
                ArrayList<String> mslIdlist = new FMslHDAOImpl(context).readIdList(fCustmstModel, fCustmstPrcModel);

                // The customer target counts customers with at least one MSL header, not the
                // number of headers.
                if (!mslIdlist.isEmpty())
                    custTarget++;

                // Order detail and sales detail figures are added together throughout, so an MSL
                // sale counts whether it was recorded as an order or a direct sale.
                int orderCount = new FOrderD1DAOImpl(context).readOrderMSL(fCustmstModel.getCUSTNO()) +
                                 new FJualD1DAOImpl(context).readOrderMSL(fCustmstModel.getCUSTNO());

                // The customer actual adds order counts rather than customers: with 2 MSL orders
                // and 1 MSL sale, 3 is added, so it can exceed the customer target.
                if (orderCount > 0)
                    custActual += orderCount;

                // Visits are order headers for the customer plus sales headers for the current
                // TRANSDATE, and every target below is the per-visit target times this count. A
                // customer with no visits adds 0 to each target, even when MSL headers exist.
                int visitCount = new FOrderHDAOImpl(context).readAll(fCustmstModel.getCUSTNO()).size() +
                                 new FJualHDAOImpl(context).readAll(fCustmstModel.getCUSTNO(), App.getfParamModel().getTRANSDATE()).size();

                // Example: 4 MSL products across the customer's headers and 2 visits add 8 to the
                // product count target, while the actual adds the grouped MSL product counts from
                // both detail tables.
                pcTarget += (new FMslProductDAOImpl(context).count(ArrayListHelper.breakDownToString(mslIdlist))) * visitCount;
                pcActual += new FOrderD1DAOImpl(context).readProductMSLAndGroupByOrderno(fCustmstModel.getCUSTNO()) +
                            new FJualD1DAOImpl(context).readProductMSLAndGroupByOrderno(fCustmstModel.getCUSTNO());

                // Same scaling by product line: 3 lines over 2 visits add 6.
                prTarget += (new FMslProductDAOImpl(context).countByProductLine(ArrayListHelper.breakDownToString(mslIdlist)) * visitCount);
                prActual += new FOrderD1DAOImpl(context).readProductMSLAndGroupByOrdernoAndPrlin(fCustmstModel.getCUSTNO()) +
                            new FJualD1DAOImpl(context).readProductMSLAndGroupByOrdernoAndPrlin(fCustmstModel.getCUSTNO());

                // The quantity target is the headers' summed target quantity times visits; the
                // actual is the MSL quantity actually ordered or sold.
                qtyTarget += new FMslProductDAOImpl(context).readTotalQtyTarget(ArrayListHelper.breakDownToString(mslIdlist)) * visitCount;
                qtyActual += new FOrderD1DAOImpl(context).readQtyMSL(fCustmstModel.getCUSTNO()) +
                             new FJualD1DAOImpl(context).readQtyMSL(fCustmstModel.getCUSTNO());
            }

            rptProdSeasonModel.setCUST_TARGET(custTarget);
            rptProdSeasonModel.setCUST_ACTUAL(custActual);
            rptProdSeasonModel.setPC_TARGET(pcTarget);
            rptProdSeasonModel.setPC_ACTUAL(pcActual);
            rptProdSeasonModel.setPR_TARGET(prTarget);
            rptProdSeasonModel.setPR_ACTUAL(prActual);
            rptProdSeasonModel.setQTY_TARGET(qtyTarget);
            rptProdSeasonModel.setQTY_ACTUAL(qtyActual);
            // PROD_TYPE takes the enum name and is the key for the upsert below, so each season
            // type keeps exactly one header row.
            rptProdSeasonModel.setPROD_TYPE(productSeason.name());

            // Checks whether a row exists, then updates or inserts, each step through a new DAO
            // instance; a second run with the same season type overwrites the first.
            if (new RptProdSeasonHDAOImpl(context).exist(rptProdSeasonModel.getPROD_TYPE()))
                new RptProdSeasonHDAOImpl(context).update(rptProdSeasonModel);
            else
                new RptProdSeasonHDAOImpl(context).insert(rptProdSeasonModel);

        } else if (productSeason == ProductSeasonEnum.MSS) {
            // Same computation as the MSL branch, but header ids, product targets and ordered
            // figures come from the MSS DAOs and MSS detail queries.
            int custTarget = 0;
            int custActual = 0;
            int pcTarget = 0;
            int pcActual = 0;
            int prTarget = 0;
            int prActual = 0;
            int qtyTarget = 0;
            int qtyActual = 0;

            for (CallPlanListObject callPlanListObject : new FRuteDAOImpl(context).readCallPlanList()) {
                FCustmstModel fCustmstModel = new FCustmstDAOImpl(context).read(callPlanListObject.getCUSTNO());
                FCustmstPrcModel fCustmstPrcModel = new FCustmstPrcDAOImpl(context).read(fCustmstModel.getCUSTNOPRC());
                // An empty MSS list leaves the customer out of the customer target, and the
                // product target lookups then run on an empty flattened string.
                ArrayList<String> mssIdlist = new FMssHDAOImpl(context).readIdList(fCustmstModel, fCustmstPrcModel);

                if (!mssIdlist.isEmpty())
                    custTarget++;

                int orderCount = new FOrderD1DAOImpl(context).readOrderMSS(fCustmstModel.getCUSTNO()) +
                                 new FJualD1DAOImpl(context).readOrderMSS(fCustmstModel.getCUSTNO());

                // As in the MSL branch, MSS order counts are summed, not customers.
                if (orderCount > 0)
                    custActual += orderCount;

                // Visit counting is the same as in the MSL branch, so the MSS targets scale by the
                // same visit total.
                int visitCount = new FOrderHDAOImpl(context).readAll(fCustmstModel.getCUSTNO()).size() +
                                 new FJualHDAOImpl(context).readAll(fCustmstModel.getCUSTNO(), App.getfParamModel().getTRANSDATE()).size();

                pcTarget += (new FMssProductDAOImpl(context).count(ArrayListHelper.breakDownToString(mssIdlist))) * visitCount;
                pcActual += new FOrderD1DAOImpl(context).readProductMSSAndGroupByOrderno(fCustmstModel.getCUSTNO()) +
                            new FJualD1DAOImpl(context).readProductMSSAndGroupByOrderno(fCustmstModel.getCUSTNO());

                prTarget += (new FMssProductDAOImpl(context).countByProductLine(ArrayListHelper.breakDownToString(mssIdlist))) * visitCount;
                prActual += new FOrderD1DAOImpl(context).readProductMSSAndGroupByOrdernoAndPrlin(fCustmstModel.getCUSTNO()) +
                            new FJualD1DAOImpl(context).readProductMSSAndGroupByOrdernoAndPrlin(fCustmstModel.getCUSTNO());

                qtyTarget += new FMssProductDAOImpl(context).readTotalQtyTarget(ArrayListHelper.breakDownToString(mssIdlist)) * visitCount;
                qtyActual += new FOrderD1DAOImpl(context).readQtyMSS(fCustmstModel.getCUSTNO()) +
                        new FJualD1DAOImpl(context).readQtyMSS(fCustmstModel.getCUSTNO());
            }

            rptProdSeasonModel.setCUST_TARGET(custTarget);
            rptProdSeasonModel.setCUST_ACTUAL(custActual);
            rptProdSeasonModel.setPC_TARGET(pcTarget);
            rptProdSeasonModel.setPC_ACTUAL(pcActual);
            rptProdSeasonModel.setPR_TARGET(prTarget);
            rptProdSeasonModel.setPR_ACTUAL(prActual);
            rptProdSeasonModel.setQTY_TARGET(qtyTarget);
            rptProdSeasonModel.setQTY_ACTUAL(qtyActual);
            rptProdSeasonModel.setPROD_TYPE(productSeason.name());

            if (new RptProdSeasonHDAOImpl(context).exist(rptProdSeasonModel.getPROD_TYPE()))
                new RptProdSeasonHDAOImpl(context).update(rptProdSeasonModel);
            else
                new RptProdSeasonHDAOImpl(context).insert(rptProdSeasonModel);
        } else if (productSeason == ProductSeasonEnum.NPD) {
            // Same computation again, using the NPD header and product DAOs and the NPD detail
            // queries.
            int custTarget = 0;
            int custActual = 0;
            int pcTarget = 0;
            int pcActual = 0;
            int prTarget = 0;
            int prActual = 0;
            int qtyTarget = 0;
            int qtyActual = 0;

            for (CallPlanListObject callPlanListObject : new FRuteDAOImpl(context).readCallPlanList()) {
                FCustmstModel fCustmstModel = new FCustmstDAOImpl(context).read(callPlanListObject.getCUSTNO());
                FCustmstPrcModel fCustmstPrcModel = new FCustmstPrcDAOImpl(context).read(fCustmstModel.getCUSTNOPRC());
                ArrayList<String> npdIdlist = new FNpdHDAOImpl(context).readIdList(fCustmstModel, fCustmstPrcModel);

                // An NPD customer target counts customers with at least one NPD header.
                if (!npdIdlist.isEmpty())
                    custTarget++;

                int orderCount = new FOrderD1DAOImpl(context).readOrderNPD(fCustmstModel.getCUSTNO()) +
                                 new FJualD1DAOImpl(context).readOrderNPD(fCustmstModel.getCUSTNO());

                if (orderCount > 0)
                    custActual += orderCount;

                // NPD targets are also multiplied by the customer's order headers plus today's
                // sales headers.
                int visitCount = new FOrderHDAOImpl(context).readAll(fCustmstModel.getCUSTNO()).size() +
                                 new FJualHDAOImpl(context).readAll(fCustmstModel.getCUSTNO(), App.getfParamModel().getTRANSDATE()).size();

                pcTarget += (new FNpdProductDAOImpl(context).count(ArrayListHelper.breakDownToString(npdIdlist))) * visitCount;
                pcActual += new FOrderD1DAOImpl(context).readProductNPDAndGroupByOrderno(fCustmstModel.getCUSTNO()) +
                            new FJualD1DAOImpl(context).readProductNPDAndGroupByOrderno(fCustmstModel.getCUSTNO());

                prTarget += (new FNpdProductDAOImpl(context).countByProductLine(ArrayListHelper.breakDownToString(npdIdlist))) * visitCount;
                prActual += new FOrderD1DAOImpl(context).readProductNPDAndGroupByOrdernoAndPrlin(fCustmstModel.getCUSTNO()) +
                            new FJualD1DAOImpl(context).readProductNPDAndGroupByOrdernoAndPrlin(fCustmstModel.getCUSTNO());

                qtyTarget += new FNpdProductDAOImpl(context).readTotalQtyTarget(ArrayListHelper.breakDownToString(npdIdlist)) * visitCount;
                qtyActual += new FOrderD1DAOImpl(context).readQtyNPD(fCustmstModel.getCUSTNO()) +
                        new FJualD1DAOImpl(context).readQtyNPD(fCustmstModel.getCUSTNO());
            }

            rptProdSeasonModel.setCUST_TARGET(custTarget);
            rptProdSeasonModel.setCUST_ACTUAL(custActual);
            rptProdSeasonModel.setPC_TARGET(pcTarget);
            rptProdSeasonModel.setPC_ACTUAL(pcActual);
            rptProdSeasonModel.setPR_TARGET(prTarget);
            rptProdSeasonModel.setPR_ACTUAL(prActual);
            rptProdSeasonModel.setQTY_TARGET(qtyTarget);
            rptProdSeasonModel.setQTY_ACTUAL(qtyActual);
            rptProdSeasonModel.setPROD_TYPE(productSeason.name());

            // The NPD row is upserted by its enum name, separate from the MSL and MSS rows.
            if (new RptProdSeasonHDAOImpl(context).exist(rptProdSeasonModel.getPROD_TYPE()))
                new RptProdSeasonHDAOImpl(context).update(rptProdSeasonModel);
            else
                new RptProdSeasonHDAOImpl(context).insert(rptProdSeasonModel);
        }
        // Reached for every season value, including ones that skip all three branches.
        return true;
    }
}
