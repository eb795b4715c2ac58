/*
 * Builds and stores the local report rows for a salesman's day. One method writes a per-day
 * summary row plus an optional dashboard row. Another writes per-customer visit header rows: one
 * call opens the header when the customer is entered, and a later call closes it. Further methods
 * add or remove attachment rows tied to the newest header, and one gates the pause screen. Every
 * method reads session data from App's param and customer models and writes through DAO objects
 * created fresh for each call. Opening must come before closing, because closing always works on
 * the row returned by readLast, and attachments attach to that same row.
 */
package com.solbetra.eskamobile.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Transaction.Reason.ReasonPauseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.DashboardVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcard1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCusttvDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTypeoutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnADAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SummaryDAOImpl;
import com.solbetra.eskamobile.DAOImpl.TVisitDAOImpl;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.DashboardVisitModel;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FRuteModel;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.Model.RptVisitAnAModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Model.TVisitModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Holds no state of its own; everything read or written lives in App's session models or behind
 * the DAOs.
 */
public class VisitHelper {

    /**
     * Gathers the day totals at call time, so figures saved after this call are not reflected
     * until it runs again. It then updates the single TVisit row if one exists, otherwise inserts
     * it. DAO failures are not caught here, and the method returns true whenever it completes.
     */
    public boolean createJourneyTVisitReport(Context context, FVisitModel fVisitModel, boolean isNormalJourney){
        TVisitModel model = new TVisitModel();
        model.setRID(App.getfParamModel().getREGION());
        model.setRNAME(App.getfParamModel().getREGIONNAME());
        model.setEID(App.getfParamModel().getENTITY());
        model.setENAME(App.getfParamModel().getENTITYNAME());
        model.setBID(App.getfParamModel().getDISTID());
        model.setBNAME(App.getfParamModel().getDISTNM());
        model.setMUID(App.getfParamModel().getSLSNO());
        model.setMUNAME(App.getfParamModel().getSLSNAME());
        model.setTEAM(App.getfParamModel().getTEAM());
        model.setTEAMNAME(App.getfParamModel().getTEAMDESC());
        model.setVST_DATE(App.getfParamModel().getTRANSDATE());
        model.setTARGET(App.getfParamModel().getTARGET());
        model.setTARGET_ITEM(App.getfParamModel().getTLINESOLD());
        // Each summary figure comes from its own SummaryDAOImpl query over whatever transactions
        // are stored when this runs.
        model.setT_PLAN(new SummaryDAOImpl(context).readCallPlan());
        model.setT_CALL(new SummaryDAOImpl(context).readCall());
        model.setT_CALL_PLAN(new SummaryDAOImpl(context).readCallRoute());
        model.setT_CALL_NPLAN(new SummaryDAOImpl(context).readCallNonRoute());
        model.setT_EC(new SummaryDAOImpl(context).readEC());
        model.setT_EC_PLAN(new SummaryDAOImpl(context).readECRoute());
        model.setT_EC_NPLAN(new SummaryDAOImpl(context).readECNonRoute());
        model.setT_ORD_QTY(new SummaryDAOImpl(context).readSummaryQtyOrder());
        model.setT_ORD_VAL(new SummaryDAOImpl(context).readSummaryOrder());
        model.setT_SAL_QTY(new SummaryDAOImpl(context).readSummaryQtySales());
        model.setT_SAL_VAL(new SummaryDAOImpl(context).readSummarySales());
        // Rows written by this class get "A" here, except a new visit header that may get "X" in
        // createRptVisitAnHReport.
        model.setFLAG_KIRIM("A");
        model.setKM_START(fVisitModel.getKM_START());
        model.setKM_END(fVisitModel.getKM_END());
        model.setTIMEGO(fVisitModel.getTMGO());
        model.setTIMEDISTRI(fVisitModel.getTMDistri());
        model.setTIMEBACK(fVisitModel.getTMBCK());
        model.setT_NOO(new FCustmstDAOImpl(context).readCountNOO());
        // Number of distinct route customers whose master position is within the transaction
        // radius of their route position, as counted by readIradius.
        model.setT_IRADIUS(readIradius(context));

        // The mobile config decides which pair of summary queries supplies the ordered and sold
        // item counts.
        if(new MobileConfigDAOImpl(context).isOrderItem()){
            model.setT_ORD_ITEM(new SummaryDAOImpl(context).readSummaryItemOrderFlagOrderItem());
            model.setT_SAL_ITEM(new SummaryDAOImpl(context).readSummaryItemOrderFlagSalesItem());
        }else {
            model.setT_ORD_ITEM(new SummaryDAOImpl(context).readSummaryItemOrder());
            model.setT_SAL_ITEM(new SummaryDAOImpl(context).readSummaryItemSales());
        }

        // On update, IDLE_COUNT is carried over from the stored row because the freshly built
        // model never sets it, so the update does not overwrite the saved count with a new model's
        // default.
        if(new TVisitDAOImpl(context).isExist()){
            model.setIDLE_COUNT(new TVisitDAOImpl(context).read().getIDLE_COUNT());
            new TVisitDAOImpl(context).update(model);
        }else {
            new TVisitDAOImpl(context).insert(model);
        }
        /* Create Dashboard Visit */
        if(isNormalJourney){
            // Records whether GPS is on at the moment the report is written, not during the
            // visits.
            String STS_GPS;
            if(PhoneHelper.isGPSActive(context)){
                STS_GPS = "Y";
            }else {
                STS_GPS = "N";
            }

            DashboardVisitModel dashboardVisitModel = new DashboardVisitModel();
            dashboardVisitModel.setRID(App.getfParamModel().getREGION());
            dashboardVisitModel.setEID(App.getfParamModel().getENTITY());
            dashboardVisitModel.setBID(App.getfParamModel().getDISTID());
            dashboardVisitModel.setSLSNO(App.getfParamModel().getSLSNO());
            dashboardVisitModel.setTARGET(App.getfParamModel().getTARGET());
            dashboardVisitModel.setTGLVISIT(App.getfParamModel().getTRANSDATE());
            dashboardVisitModel.setTIMEGO(fVisitModel.getTMGO());
            dashboardVisitModel.setTIMEBACK(fVisitModel.getTMBCK());
            dashboardVisitModel.setTIMEDISTRI(fVisitModel.getTMDistri());
            dashboardVisitModel.setGROSS(new SummaryDAOImpl(context).readGross());
            // AMOUNT is order total plus sales total, e.g. orders of 150000 and sales of 50000
            // give 200000.
            dashboardVisitModel.setAMOUNT(new SummaryDAOImpl(context).readSummaryOrder() + new SummaryDAOImpl(context).readSummarySales());
            dashboardVisitModel.setSTS_GPS(STS_GPS);
            dashboardVisitModel.setFLAG("A");

            if(new DashboardVisitDAOImpl(context).isExist()){
                new DashboardVisitDAOImpl(context).update(dashboardVisitModel);
            }else {
                new DashboardVisitDAOImpl(context).insert(dashboardVisitModel);
            }
        }

        return true;
    }


    /**
     * Writes the visit header for the customer held in App.getfCustmstModel(). With
     * flagTransaction false it inserts a new header (ID one past readLastSeq); with true it closes
     * the row returned by readLast. Both paths then resync every header's order totals from its
     * detail rows. onFinishListener is called only if a header was actually inserted or updated,
     * and must be non-null in that case. strTypePause must be non-null because contentEquals is
     * called on it.
     */
    public void createRptVisitAnHReport(final Context context, final boolean flagPause,
                                        final boolean flagTransaction, final String strTypePause,
                                        final String imagePath, final CoordinateHelper.Coordinate coordinate,
                                        final OnFinishListener onFinishListener){

        boolean state   = false;
        RptVisitAnHModel model = new RptVisitAnHModel();
        RptVisitAnHModel modelBefore = new RptVisitAnHModel();
        FCustcard1Model fCustcard1Model = new FCustcard1Model();
        FRuteModel fRuteModel = new FRuteModel();

        // In the closing path this row is updated in place. In the opening path it supplies the
        // previous visit's ID, TIME_OUT, FLAG_VISIT and position, and it must be read before the
        // new row is inserted or it would be the new row itself.
        modelBefore = new RptVisitAnHDAOImpl(context).readLast();
        fCustcard1Model = new FCustcard1DAOImpl(context).read(App.getfCustmstModel().getCUSTNO());
        fRuteModel = new FRuteDAOImpl(context).read(App.getfCustmstModel().getCUSTNO());


        if(flagTransaction){
            /* START COLLECT DATA UNTUK CUSTOMER YANG DI KUNJUNGI LEBIH DARI 1 KALI */
            modelBefore.setTIME_OUT(DateTimeHelper.getDateTimeNow());
            // Time at the customer runs from TIME_IN to now. Any minus sign from differenceInTime
            // is stripped so the stored duration is unsigned, e.g. "-00:12:30" becomes "00:12:30".
            String diffTime = DateTimeHelper.differenceInTime(modelBefore.getTIME_IN(), modelBefore.getTIME_OUT());
            diffTime = diffTime.replace("-" , "");
            modelBefore.setTIME_CONSUME(diffTime);
            modelBefore.setFLAG_PJP(fCustcard1Model.getFLAG_PJP());

            // FLAG_VISIT is "Y" when flagPause is true, otherwise "N", the same mapping the
            // opening path uses.
            if(flagPause){
                modelBefore.setFLAG_VISIT("Y");
            }else {
                modelBefore.setFLAG_VISIT("N");
            }


            if(new FStockKonsinyasiTrxDAOImpl(context).exist(App.getfCustmstModel().getCUSTNO())){
                modelBefore.setFLAG_CONS("Y");
            }else {
                modelBefore.setFLAG_CONS("N");
            }

            modelBefore.setFLAG_PAUSE(strTypePause);
            // CHANGE TO FULLY PAUSE
            if(strTypePause.contentEquals("Y")){
                modelBefore.setORDER_QTY(0);
                modelBefore.setORDER_VAL(0);
                modelBefore.setJUAL_QTY(0);
                modelBefore.setJUAL_VAL(0);
                modelBefore.setTOTAL_ITEM(0);
                modelBefore.setFLAG_EC("N");
                modelBefore.setFLAG_BUY("N");
            }else {
                modelBefore.setORDER_QTY(new RptVisitAnDDAOImpl(context).readTotalOrderQty(modelBefore.getID()));
                modelBefore.setORDER_VAL(new RptVisitAnDDAOImpl(context).readTotalOrderValue(modelBefore.getID()));
                modelBefore.setJUAL_QTY(new RptVisitAnDDAOImpl(context).readTotalJualQty(modelBefore.getID()));
                modelBefore.setJUAL_VAL(new RptVisitAnDDAOImpl(context).readTotalJualValue(modelBefore.getID()));
                modelBefore.setTOTAL_ITEM(new RptVisitAnDDAOImpl(context).readTotalOrderItem(modelBefore.getID()));
                modelBefore.setFLAG_EC(fCustcard1Model.getFLAG_EC());
                modelBefore.setFLAG_BUY(fCustcard1Model.getFLAG_EC());
            }
            modelBefore.setFLAG_KIRIM("A");
            modelBefore.setMBY(DateTimeHelper.getDateTimeNow());
            modelBefore.setPHOTONAME(imagePath);
            // Setting state here is what lets the listener fire at the end.
            new RptVisitAnHDAOImpl(context).update(modelBefore);
            state = true;
            /* END COLLECT DATA UNTUK CUSTOMER YANG DI KUNJUNGI LEBIH DARI 1 KALI */

        }else {
            /* START COLLECT DATA UNTUK CUSTOMER YANG DIKUNJUNGI BARU */
            model.setID(new RptVisitAnHDAOImpl(context).readLastSeq()+1);
            // Organisation, salesman and customer fields are copies of the session models at
            // check-in, so later changes to those models do not alter this row.
            model.setRID(App.getfParamModel().getREGION());
            model.setRNAME(App.getfParamModel().getREGIONNAME());
            model.setEID(App.getfParamModel().getENTITY());
            model.setENAME(App.getfParamModel().getENTITYNAME());
            model.setBID(App.getfParamModel().getDISTID());
            model.setBNAME(App.getfParamModel().getDISTNM());
            model.setMUID(App.getfParamModel().getSLSNO());
            model.setMUNAME(App.getfParamModel().getSLSNAME());
            model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            model.setCUSTNAME(App.getfCustmstModel().getCUSTNAME());
            model.setCUSTADD1(App.getfCustmstModel().getCUSTADD1());
            model.setCUSTADD2(App.getfCustmstModel().getCUSTADD2());
            model.setCCITY(App.getfCustmstModel().getCCITY());
            model.setCCONTACT(App.getfCustmstModel().getCCONTACT());
            model.setCPHONE1(App.getfCustmstModel().getCPHONE1());
            model.setCFAXNO(App.getfCustmstModel().getCFAXNO());
            model.setCUSTNO_PRC(App.getfCustmstPrcModel().getCUSTNO_PRC());
            model.setTYPEOUT_PRC(App.getfCustmstPrcModel().getTYPEOUT());
            model.setINDUSID_PRC(App.getfCustmstPrcModel().getINDUSID());
            model.setCLASSID_PRC(App.getfCustmstPrcModel().getCLASSID());
            model.setGDISC_PRC(App.getfCustmstPrcModel().getGDISC());
            model.setTEAM(App.getfParamModel().getTEAM());
            model.setTEAMNAME(App.getfParamModel().getTEAMDESC());
            model.setTANGGAL(App.getfParamModel().getTRANSDATE());
            model.setNFC_CODE(App.getfCustmstModel().getNFC_CODE());

            // A previous header ID of 0 is treated as no earlier visit, so departure time falls
            // back to the journey start time TMGO; otherwise it is the previous header's TIME_OUT.
            if(modelBefore.getID() != 0){
                model.setTIME_GO(modelBefore.getTIME_OUT());
            }else {
                model.setTIME_GO(new FVisitDAOImpl(context).read().getTMGO());
            }

            if(new FStockKonsinyasiTrxDAOImpl(context).exist(App.getfCustmstModel().getCUSTNO())){
                modelBefore.setFLAG_CONS("Y");
            }else {
                modelBefore.setFLAG_CONS("N");
            }

            /* TIME IN */
            model.setTIME_IN(DateTimeHelper.getDateTimeNow());
            /* SET FLAG BACK */
            if(new FRuteDAOImpl(context).read(App.getfCustmstModel().getCUSTNO()).getST_VISIT() != null &&
                    new FRuteDAOImpl(context).read(App.getfCustmstModel().getCUSTNO()).getST_VISIT().contentEquals("S")){
                // Route visit status "S" gives FLAG_BACK "N"; the null checks guard contentEquals
                // on a missing status.
                model.setFLAG_BACK("N");
            }else if(new FRuteDAOImpl(context).read(App.getfCustmstModel().getCUSTNO()).getST_VISIT() != null
                    && new FRuteDAOImpl(context).read(App.getfCustmstModel().getCUSTNO()).getST_VISIT().contentEquals("T")){
                // Status "T" marks the new row as a return. It also stamps the customer's latest
                // earlier header with TIME_BACK equal to this check-in and TIME_PAUSE equal to the
                // gap since its TIME_OUT, e.g. out at 10:00 and back at 10:45 give a 45-minute
                // pause. That lookup runs before the insert, so it cannot return the row being
                // built.
                model.setFLAG_BACK("Y");
                /* TIME BACK */
                RptVisitAnHModel modelBacks = new RptVisitAnHModel();
                modelBacks = new RptVisitAnHDAOImpl(context).readLast(App.getfCustmstModel().getCUSTNO());
                modelBacks.setTIME_BACK(model.getTIME_IN());
                String timePause = DateTimeHelper.differenceInTime(modelBacks.getTIME_OUT(), modelBacks.getTIME_BACK());
                modelBacks.setTIME_PAUSE(timePause);
                modelBacks.setFLAG_KIRIM("A");
                new RptVisitAnHDAOImpl(context).update(modelBacks);
            }else {
                model.setFLAG_BACK("N");
            }
            // A new header never has TIME_BACK; only a later return visit fills it on this row.
            model.setTIME_BACK("");

            // With flagPause true, TIME_OUT and TIME_CONSUME stay empty until the closing call
            // fills them. With false, the visit is closed immediately with TIME_OUT equal to
            // TIME_IN and a zero duration.
            if(flagPause){ /* TIME OUT ENABLE */
                model.setTIME_OUT("");
                model.setTIME_CONSUME("");
                model.setFLAG_VISIT("Y");

            }else { /* TIME OUT DISABLE */
                model.setTIME_OUT(model.getTIME_IN());
                model.setTIME_CONSUME("00:00:00");
                model.setFLAG_VISIT("N");

            }

            /* GET POSITION MASTER CUSTOMER */
            model.setM_LA(App.getfCustmstModel().getLA());
            model.setM_LG(App.getfCustmstModel().getLG());
            /* GET POSITION ACTUAL VISIT CUSTOMER */
            model.setV_LA(Double.toString(coordinate.getLatitude()));
            model.setV_LG(Double.toString(coordinate.getLongitude()));

            // isExist is checked before this row is inserted, so it reflects earlier headers only.
            // When the previous header's FLAG_VISIT is "Y", travel is measured from it; otherwise
            // it is measured from readLastVisited. FLAG_VISIT must be non-null here.
            if(new RptVisitAnHDAOImpl(context).isExist()){
                if(modelBefore.getFLAG_VISIT().contentEquals("Y")){
                    /* TIME TRAVEL */
                    if(flagPause){
                        // Travel time counts only when flagPause is true; an immediately closed
                        // visit records "00:00:00".
                        String timeTravel = DateTimeHelper.differenceInTimeDiffTimeZone(modelBefore.getTIME_OUT(), model.getTIME_IN());
                        model.setTIME_TRAVEL(timeTravel);
                    }else {
                        model.setTIME_TRAVEL("00:00:00");
                    }

                    /* DISTANCE TRAVEL */
                    try {
                        // If either position string fails to parse, for example an empty value,
                        // the exception is swallowed and DIST_TRAVEL is left unset for this row.
                        double distance = CoordinateHelper.distance(Double.parseDouble(modelBefore.getV_LA()), Double.parseDouble(modelBefore.getV_LG()),
                                Double.parseDouble(model.getV_LA()), Double.parseDouble(model.getV_LG()), 0, 0);
                        model.setDIST_TRAVEL(Double.toString(distance));
                    }catch (Exception e){ }

                }else {
                    RptVisitAnHModel  modelVisitBefore = new RptVisitAnHModel();
                    // The baseline here is readLastVisited rather than the newest header.
                    modelVisitBefore = new RptVisitAnHDAOImpl(context).readLastVisited();

                    /* TIME TRAVEL */
                    if(flagPause){
                        String timeTravel = DateTimeHelper.differenceInTimeDiffTimeZone(modelVisitBefore.getTIME_OUT(), model.getTIME_IN());
                        model.setTIME_TRAVEL(timeTravel);
                    }else {
                        model.setTIME_TRAVEL("00:00:00");
                    }

                    /* DISTANCE TRAVEL */
                    try {
                        // Same handling as above: a parse failure leaves DIST_TRAVEL unset instead
                        // of stopping the insert.
                        double distance = CoordinateHelper.distance(Double.parseDouble(modelVisitBefore.getV_LA()),
                                Double.parseDouble(modelVisitBefore.getV_LG()), Double.parseDouble(model.getV_LA()),
                                Double.parseDouble(model.getV_LG()), 0, 0);
                        model.setDIST_TRAVEL(Double.toString(distance));
                    }catch (Exception e){ }
                }
            }else { /* FIRST VISIT: TRAVEL TIME FROM JOURNEY START */
                // With no earlier header, travel time runs from the journey start TMGO to this
                // check-in, and distance is left empty because there is no earlier position.
                model.setTIME_TRAVEL(DateTimeHelper.differenceInTimeDiffTimeZone(new FVisitDAOImpl(context).read().getTMGO(), model.getTIME_IN()));
                model.setDIST_TRAVEL("");
            }


            // A new header starts with zero totals; the resync loop below and the closing call
            // fill them from detail rows.
            model.setORDER_QTY(0);
            model.setORDER_VAL(0);
            model.setJUAL_QTY(0);
            model.setJUAL_VAL(0);
            model.setTOTAL_ITEM(0);
            // FLAG_BUY, like FLAG_EC, is taken from the card's FLAG_EC.
            model.setFLAG_PJP(fCustcard1Model.getFLAG_PJP());
            model.setFLAG_EC(fCustcard1Model.getFLAG_EC());
            model.setFLAG_PAUSE(strTypePause);
            model.setFLAG_BUY(fCustcard1Model.getFLAG_EC());
            model.setFLAG_ACTIVITY("N");
            model.setNOTES("");
            model.setCBY("");

            // "X" is chosen only when route status is "S" and FLAG_VISIT is not "N". Since
            // FLAG_VISIT was set from flagPause above, this means status "S" together with
            // flagPause true; every other case gets "A".
            if(new FRuteDAOImpl(context).read(App.getfCustmstModel().getCUSTNO()).getST_VISIT() != null &&
                    new FRuteDAOImpl(context).read(App.getfCustmstModel().getCUSTNO()).getST_VISIT().contentEquals("S") &&
                    !model.getFLAG_VISIT().contentEquals("N")){
                model.setFLAG_KIRIM("X");
            }else {
                model.setFLAG_KIRIM("A");
            }

            // CBY is blanked above and then overwritten here with the current date-time.
            model.setCBY(DateTimeHelper.getDateTimeNow());
            // Combined with + from the four M fields and seven H fields of the customer's route
            // row, in that order.
            model.setPOLARUTE(fRuteModel.getM1() + fRuteModel.getM2() + fRuteModel.getM3() + fRuteModel.getM4() + fRuteModel.getH1() + fRuteModel.getH2() + fRuteModel.getH3() + fRuteModel.getH4() + fRuteModel.getH5() + fRuteModel.getH6() + fRuteModel.getH7());
            model.setTYPEOUT(App.getfCustmstModel().getTYPEOUT());
            model.setTYPEOUTNAME(new FTypeoutDAOImpl(context).read(App.getfCustmstModel().getTYPEOUT()).getTYPENAME());
            model.setTIME_IN_NOO(App.getfCustmstModel().getTIME_IN());
            model.setTIME_OUT_NOO(App.getfCustmstModel().getTIME_OUT());
            // Route sequence comes from a fresh route read, not from fRuteModel.
            model.setSEQ_ROUTE(new FRuteDAOImpl(context).read(App.getfCustmstModel().getCUSTNO()).getSEQ_ROUTE());

            // NOO time spent is computed only when both times are non-empty; both must also be
            // non-null or contentEquals throws.
            if(!App.getfCustmstModel().getTIME_IN().contentEquals("")
                    && !App.getfCustmstModel().getTIME_OUT().contentEquals("")){
                model.setTIME_CONSUME_NOO(DateTimeHelper.differenceInTime(App.getfCustmstModel().getTIME_IN(), App.getfCustmstModel().getTIME_OUT()));
            }

            // FLAGCUST values "1", "4" and "7" mark the row as NOO; any other value, including
            // empty, gives "N".
            if(App.getfCustmstModel().getFLAGCUST().contentEquals("1")
                    || App.getfCustmstModel().getFLAGCUST().contentEquals("4")
                    || App.getfCustmstModel().getFLAGCUST().contentEquals("7")){
                model.setFLAG_NOO("Y");
            }else {
                model.setFLAG_NOO("N");
            }

            if(new FStockKonsinyasiTrxDAOImpl(context).exist(App.getfCustmstModel().getCUSTNO())){
                model.setFLAG_CONS("Y");
            }else {
                model.setFLAG_CONS("N");
            }

            // Without a customer number nothing is inserted and state stays false, so the listener
            // is not called.
            if(model.getCUSTNO() != null && !model.getCUSTNO().contentEquals("")){ /* insert to rpt_visit_anh */
                new RptVisitAnHDAOImpl(context).insert(model);
                state = true;
            }
            /* END COLLECT DATA UNTUK CUSTOMER YANG DIKUNJUNGI BARU */
        }

        /* UPDATE TRANSACTION ONLY IN CASE WHERE DIFFERENT VALUE */
        for (RptVisitAnHModel item : new RptVisitAnHDAOImpl(context).readAll()) {
            // Every header, not only the current one, is rechecked. Its order value and quantity
            // are re-summed from detail rows and written back only when they differ from what is
            // stored.
            double total = new RptVisitAnDDAOImpl(context).readTotalOrderValue(item.getID());
            int orderQty = new RptVisitAnDDAOImpl(context).readTotalOrderQty(item.getID());
            String flag  = "";

            // The flag is computed only for SLSTP "T" or "C", and is "Y" when order total or
            // stored sales value is positive, e.g. order 0 and JUAL_VAL 25000 give "Y". For other
            // SLSTP values an empty flag is passed.
            if(App.getfParamModel().getSLSTP().contentEquals("T") || App.getfParamModel().getSLSTP().contentEquals("C")){
                if(total > 0 ||  item.getJUAL_VAL() > 0){
                    flag = "Y";
                }else {
                    flag = "N";
                }
            }

            // Values are compared exactly, so a stored 100.0 against a summed 100.0 causes no
            // write.
            if(total != item.getORDER_VAL() || orderQty != item.getORDER_QTY()){
                new RptVisitAnHDAOImpl(context).updateTransaction(item.getID(), 0,0, orderQty, total, flag);
            }
        }

        if(state){
            onFinishListener.onFinish();
        }
    }

    /**
     * Upserts an attachment row for the header returned by readLast, keyed by that header's ID
     * plus aCode, so calling twice with the same code replaces rather than duplicates. The ID is
     * computed before the existence check, so the model passed to update also carries a fresh ID.
     */
    public static void createRptVisitAnA(Context context, String photoName, String aCode, String aDescription){
        RptVisitAnAModel jModel = new RptVisitAnAModel();
        RptVisitAnHModel hModel = new RptVisitAnHModel();

        hModel = new RptVisitAnHDAOImpl(context).readLast();
        jModel.setID(new RptVisitAnADAOImpl(context).readLastSeq()+1);
        // Organisation, salesman and customer fields are copied from the header, not from the
        // session, so the attachment matches whatever header readLast returned.
        jModel.setID_HEADER(hModel.getID());
        jModel.setRID(hModel.getRID());
        jModel.setRNAME(hModel.getRNAME());
        jModel.setEID(hModel.getEID());
        jModel.setENAME(hModel.getENAME());
        jModel.setBID(hModel.getBID());
        jModel.setBNAME(hModel.getBNAME());
        jModel.setMUID(hModel.getMUID());
        jModel.setMUNAME(hModel.getMUNAME());
        jModel.setCUSTNO(hModel.getCUSTNO());
        jModel.setINFO("");
        jModel.setKODE(aCode);
        jModel.setDESCRIPTION(aDescription);
        jModel.setFOTO(photoName);
        jModel.setKIRIM("A");

        if(new RptVisitAnADAOImpl(context).isExist(hModel.getID(), aCode)){
            new RptVisitAnADAOImpl(context).update(jModel);
        }else {
            new RptVisitAnADAOImpl(context).insert(jModel);
        }
    }

    /**
     * Same upsert as createRptVisitAnA, additionally storing the before and after photo names
     * alongside the main photo.
     */
    public static void createRptVisitAnADisplay(Context context, String photoName, String photoBefore, String photoAfter,
                                                String aCode, String aDescription){
        RptVisitAnAModel jModel = new RptVisitAnAModel();
        RptVisitAnHModel hModel = new RptVisitAnHModel();

        hModel = new RptVisitAnHDAOImpl(context).readLast();
        jModel.setID(new RptVisitAnADAOImpl(context).readLastSeq()+1);
        jModel.setID_HEADER(hModel.getID());
        jModel.setRID(hModel.getRID());
        jModel.setRNAME(hModel.getRNAME());
        jModel.setEID(hModel.getEID());
        jModel.setENAME(hModel.getENAME());
        jModel.setBID(hModel.getBID());
        jModel.setBNAME(hModel.getBNAME());
        jModel.setMUID(hModel.getMUID());
        jModel.setMUNAME(hModel.getMUNAME());
        jModel.setCUSTNO(hModel.getCUSTNO());
        jModel.setINFO("");
        jModel.setKODE(aCode);
        jModel.setDESCRIPTION(aDescription);
        jModel.setFOTO_BEFORE(photoBefore);
        jModel.setFOTO_AFTER(photoAfter);
        jModel.setFOTO(photoName);
        jModel.setKIRIM("A");

        if(new RptVisitAnADAOImpl(context).isExist(hModel.getID(), aCode)){
            new RptVisitAnADAOImpl(context).update(jModel);
        }else {
            new RptVisitAnADAOImpl(context).insert(jModel);
        }
    }

    /**
     * Removes the photo file from the image folder first, then the attachment row for the latest
     * header and aCode. Any exception is swallowed, so a failure in the file delete also skips the
     * row delete and the caller is not told.
     */
    public static void deleteRptVisitAnA(Context context, String photoName, String aCode, String aDescription){
        try {
            RptVisitAnAModel jModel = new RptVisitAnAModel();
            RptVisitAnHModel hModel = new RptVisitAnHModel();

            hModel = new RptVisitAnHDAOImpl(context).readLast();

            // The file is deleted even when no matching row exists.
            FileHelper.delete(App.getImageFolder(), photoName);

            if(new RptVisitAnADAOImpl(context).isExist(hModel.getID(), aCode)){
                new RptVisitAnADAOImpl(context).delete(hModel.getID(), aCode);
            }
        }catch (Exception e){ }
    }


    /**
     * Opens the pause reason screen only when this customer's FCusttv count is below MAX_PAUSE and
     * its route status is not "S"; both refusals show the same toast. ST_VISIT is not null-checked
     * here, so it must be non-null.
     */
    public static void onValidatePause(final BaseActivity baseActivity){
        if(new FCusttvDAOImpl(baseActivity.getContext()).count(App.getfCustmstModel().getCUSTNO()) < App.getfParamModel().getMAX_PAUSE()){
            if(new FRuteDAOImpl(baseActivity.getContext()).read(App.getfCustmstModel().getCUSTNO()).getST_VISIT().contentEquals("S")){
                SkyToast.info(baseActivity.getContext(), "You have max pause for this customer or this customer have been completely.", Toast.LENGTH_LONG).show();
            }else {
                Intent intent = new Intent(baseActivity.getContext(), ReasonPauseActivity.class);
                baseActivity.startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // RESULT_OK is set before onClose so the activity that started this one
                        // receives it, and pending transactions are sent only after the pause
                        // reason was confirmed.
                        baseActivity.setResult(Activity.RESULT_OK);
                        baseActivity.onClose();
                        /* KIRIM TRANSAKSI PAUSE */
                        new ServiceHelper().onSendTransaction();
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                    }
                });
            }
        }else {
            SkyToast.info(baseActivity.getContext(), "You have max pause for this customer or this customer have been completely.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Walks all FCustcard1 rows, skips customer numbers starting with "D", and counts a customer
     * once when its master position is within App.getRadiusTrx() of the card's position, or when
     * the master position is exactly 0,0. Only counted customers enter arrPjpNo, so a customer
     * that failed the radius test is tested again on a later card row and may be counted then. For
     * example, two card rows for one customer, the first out of radius and the second in radius,
     * count 1.
     */
    private int readIradius(Context context){
        int counter = 0;
        ArrayList<FCustcard1Model> arrPjp = new ArrayList<>();
        ArrayList<String>          arrPjpNo = new ArrayList<>();
        arrPjp = new FCustcard1DAOImpl(context).readAll();
        for (FCustcard1Model modelPjp : arrPjp) {
            boolean flag = false;
            // CHECK DUPLICATE
            for (String custNo: arrPjpNo) {
                if(modelPjp.getCUSTNO().contentEquals(custNo)){
                    flag = true;
                }
            }

            if(!modelPjp.getCUSTNO().startsWith("D")){
                if(!flag){
                    // The master row is read per card row; its LA and LG strings are parsed
                    // through DoubleHelper before the distance is computed.
                    FCustmstModel fCustmstModel = new FCustmstDAOImpl(context).read(modelPjp.getCUSTNO());
                    // CHECK IRADIUS
                    double AKTUAL_LATITUDE = DoubleHelper.parseDouble(fCustmstModel.getLA());
                    double AKTUAL_LONGITUDE = DoubleHelper.parseDouble(fCustmstModel.getLG());
                    double PJP_LATITUDE = DoubleHelper.parseDouble(modelPjp.getLA());
                    double PJP_LONGITUDE = DoubleHelper.parseDouble(modelPjp.getLG());
                    double DISTANCE = CoordinateHelper.distance(AKTUAL_LATITUDE, AKTUAL_LONGITUDE, PJP_LATITUDE, PJP_LONGITUDE, 0, 0);
                    double RADIUS = App.getRadiusTrx();
                    // Distance and radius are compared directly, so both must be in the same unit.
                    // A master position of 0,0 counts as inside regardless of distance.
                    if(DISTANCE < RADIUS || (AKTUAL_LATITUDE == 0 && AKTUAL_LONGITUDE == 0)){
                        counter ++;
                        arrPjpNo.add(modelPjp.getCUSTNO());
                    }
                }
            }
        }
        return counter;
    }

}
