/*
 * Evaluates the alert rules stored on the device and records each rule that fires. warningAll
 * reads every alert definition and turns its two parameter codes into numbers through the Count*
 * helpers. It then compares them using the rule's operator and threshold. For each alert that
 * fires, it appends a detail transaction and creates or increments a header transaction keyed by
 * alert id. warningWorkingHour applies one hour-based rule to the recorded start time and writes
 * the same two kinds of rows. Rows are stamped with SLSNO, REGION, ENTITY and DISTID from
 * App.getfParamModel(), and each helper opens its own DAO, so every evaluation queries the
 * database afresh.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.AlertDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.AlertDTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.AlertHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.AlertHTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FAbsentDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcard1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SummaryDAOImpl;
import com.solbetra.eskamobile.Model.AlertDTrxModel;
import com.solbetra.eskamobile.Model.AlertHTrxModel;
import com.solbetra.eskamobile.Object.AlertMasterObject;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DateTimeHelper;

/**
 * Declared abstract and holds only static methods, so it is used without an instance.
 */
public abstract class WarningSystemHelper {

    /**
     * Evaluates every alert definition once and returns the outcome of the last one: true if that
     * alert fired, and false if it did not or there were no definitions. Earlier alerts still
     * write their rows even when the returned value is false.
     */
    public static boolean warningAll(Context context) {

        AlertMasterObject alertMasterObject = new AlertMasterObject();
        AlertHDAOImpl alertHDAOImpl = new AlertHDAOImpl(context);
        AlertDDAOImpl alertDDAOImpl = new AlertDDAOImpl(context);
        AlertHTrxDAOImpl alertHTrxDAOImpl = new AlertHTrxDAOImpl(context);
        ArrayList<AlertMasterObject> alertMasterObjectList = new ArrayList<AlertMasterObject>();

        // Declared outside the loop and reset for each alert. An alert whose operator matches no
        // branch does not fire.
        boolean GO = false;

        // An empty list skips the loop and leaves GO false.
        alertMasterObjectList = alertDDAOImpl.readMasterAll();

        for (AlertMasterObject alertMaster : alertMasterObjectList) {

            GO = false;

            // Both operands start at 0, so a code that matches no branch below (for example "F")
            // is compared as 0.
            double PARAM1 = 0;
            double PARAM2 = 0;

            String param1 = alertMaster.getPARAM_1();
            String param2 = alertMaster.getPARAM_2();

            // Codes "A" and "J" both give the route plan count, and "B" and "L" share one helper,
            // selected by "R" or "N". The PARAM_2 block below uses the same mapping, so either
            // side can be any of these measures.
            if (param1.contentEquals("A") || param1.contentEquals("J")) {
                // pjp
                PARAM1 = WarningSystemHelper.CountRoutePJP(context);
            } else if (param1.contentEquals("B")) {
                // call route
                PARAM1 = WarningSystemHelper.CountCallRouteNonRoute(context, "R");
            } else if (param1.contentEquals("C")) {
                // ec route
                PARAM1 = WarningSystemHelper.CountECRoute(context);
            } else if (param1.contentEquals("D")) {
                // target daily
                double targetDaily = WarningSystemHelper.CountTargetDaily(context);
                PARAM1 = targetDaily;
            } else if (param1.contentEquals("E")) {
                // realisasi daily
                double realisasiDaily = WarningSystemHelper.CountRealizationDaily(context);
                PARAM1 = realisasiDaily;
            } else if (param1.contentEquals("G")) {
                // target mtd
                double targetMTD = WarningSystemHelper.CountTargetMTD(context);
                PARAM1 = targetMTD;
            } else if (param1.contentEquals("H")) {
                // realisasi mtd
                double realisasiMTD = WarningSystemHelper.CountRealizationMTD(context);
                PARAM1 = realisasiMTD;
            } else if (param1.contentEquals("I")) {
                // product sales
                double salesProduct = WarningSystemHelper.CountSalesProduct(context);
                PARAM1 = salesProduct;
            } else if (param1.contentEquals("K")) {
                // non route
                PARAM1 = WarningSystemHelper.CountNonRoute(context);
            } else if (param1.contentEquals("L")) {
                // call non route
                PARAM1 = WarningSystemHelper.CountCallRouteNonRoute(context, "N");
            }

            if (param2.contentEquals("A") || param2.contentEquals("J")) {
                // pjp
                PARAM2 = WarningSystemHelper.CountRoutePJP(context);
            } else if (param2.contentEquals("B")) {
                // call route
                PARAM2 = WarningSystemHelper.CountCallRouteNonRoute(context, "R");
            } else if (param2.contentEquals("C")) {
                // ec route
                PARAM2 = WarningSystemHelper.CountECRoute(context);
            } else if (param2.contentEquals("D")) {
                // target daily
                double targetDaily = WarningSystemHelper.CountTargetDaily(context);
                PARAM2 = targetDaily;
            } else if (param2.contentEquals("E")) {
                // realisasi daily
                double realisasiDaily = WarningSystemHelper.CountRealizationDaily(context);
                PARAM2 = realisasiDaily;
            } else if (param2.contentEquals("G")) {
                // target mtd
                double targetMTD = WarningSystemHelper.CountTargetMTD(context);
                PARAM2 = targetMTD;
            } else if (param2.contentEquals("H")) {
                // realisasi mtd
                double realisasiMTD = WarningSystemHelper.CountRealizationMTD(context);
                PARAM2 = realisasiMTD;
            } else if (param2.contentEquals("I")) {
                // product sales
                double salesProduct = WarningSystemHelper.CountSalesProduct(context);
                PARAM2 = salesProduct;
            } else if (param2.contentEquals("K")) {
                // non route
                PARAM2 = WarningSystemHelper.CountNonRoute(context);
            } else if (param2.contentEquals("L")) {
                // call non route
                PARAM2 = WarningSystemHelper.CountCallRouteNonRoute(context, "N");
            }

            // The operator string must match exactly, and an unknown operator leaves GO false.
            // Under "=" the alert fires when the two values differ: 12 against 12 records nothing,
            // while 12 against 10 fires.
            if (alertMaster.getOPERATOR().contentEquals("=")) {
                // sama dengan
                if (PARAM1 == PARAM2) {
                    // sama dengan
                    GO = false;
                } else {
                    // tidak sama dengan
                    GO = true;
                }

            } else if (alertMaster.getOPERATOR().contentEquals(">")) {
                // lebih besar dari

                double value = 0;

                // Only the first positive value among PRCNT, VALUE and QTY sets the threshold,
                // checked in that order, and if none is positive the threshold stays 0. With PRCNT
                // 100 and PARAM2 50, value is 50 * (200 / 100) = 100.
                if (alertMaster.getPRCNT() > 0) {
                    //  % dari param2
                    value = PARAM2 * ((alertMaster.getPRCNT() + 100) / 100);
                } else if (alertMaster.getVALUE() > 0) {
                    // nilai nominal tambahan dari param2
                    value = PARAM2 + alertMaster.getVALUE();
                } else if (alertMaster.getQTY() > 0) {
                    // nilai qty tambahan dari param2
                    value = PARAM2 + alertMaster.getQTY();
                }

                // The alert fires when PARAM1 fails to exceed the threshold. With a threshold of
                // 100, a PARAM1 of 120 records nothing and a PARAM1 of 100 fires.
                if (PARAM1 > value) {
                    // true
                    GO = false;
                } else {
                    // false
                    GO = true;
                }

            } else if (alertMaster.getOPERATOR().contentEquals(">=")) {
                // lebih besar dari dan sama dengan

                double value = 0;

                // The threshold is the same as for ">", and only the comparison below differs, so
                // a PARAM1 equal to the threshold no longer fires.
                if (alertMaster.getPRCNT() > 0) {
                    //  % dari param2
                    value = PARAM2 * ((alertMaster.getPRCNT() + 100) / 100);
                } else if (alertMaster.getVALUE() > 0) {
                    // nilai nominal tambahan dari param2
                    value = PARAM2 + alertMaster.getVALUE();
                } else if (alertMaster.getQTY() > 0) {
                    // nilai qty tambahan dari param2
                    value = PARAM2 + alertMaster.getQTY();
                }

                if (PARAM1 >= value) {
                    // true
                    GO = false;
                } else {
                    // false
                    GO = true;
                }

            } else if (alertMaster.getOPERATOR().contentEquals("<")) {
                // lebih kecil dari

                double value = 0;

                // For "<" the percentage branch takes PRCNT percent of PARAM2, while VALUE and QTY
                // are subtracted from it. VALUE 20 with PARAM2 100 gives a threshold of 80.
                if (alertMaster.getPRCNT() > 0) {
                    //  % dari param2
                    value = PARAM2 * ((alertMaster.getPRCNT()) / 100);
                } else if (alertMaster.getVALUE() > 0) {
                    // nilai nominal pengurang dari param2
                    value = PARAM2 - alertMaster.getVALUE();
                } else if (alertMaster.getQTY() > 0) {
                    // nilai qty pengurang dari param2
                    value = PARAM2 - alertMaster.getQTY();
                }

                // Fires when PARAM1 is not below the threshold. With a threshold of 80, a PARAM1
                // of 70 records nothing, while 80 or 90 fires.
                if (PARAM1 < value) {
                    // true
                    GO = false;
                } else {
                    // false
                    GO = true;
                }

            } else if (alertMaster.getOPERATOR().contentEquals("<=")) {
                // lebih kecil dari dan sama dengan

                double value = 0;

                // The threshold is built as for the "<" rules.
                if (alertMaster.getPRCNT() > 0) {
                    //  % dari param2
                    value = PARAM2 * ((alertMaster.getPRCNT()) / 100);
                } else if (alertMaster.getVALUE() > 0) {
                    // nilai nominal pengurang dari param2
                    value = PARAM2 - alertMaster.getVALUE();
                } else if (alertMaster.getQTY() > 0) {
                    // nilai qty pengurang dari param2
                    value = PARAM2 - alertMaster.getQTY();
                }
                // Fires only when PARAM1 is above the threshold. With a threshold of 80, a PARAM1
                // of 80 records nothing and 81 fires.
                if (PARAM1 <= value) {
                    // true
                    GO = false;
                } else {
                    // false
                    GO = true;
                }

            }

            // A fired alert writes a new detail row for this firing and then updates or creates
            // its header row by alert id.
            if (GO) {

                AlertDTrxModel alertDTrxModel = new AlertDTrxModel();

                alertDTrxModel.setALERT_ID(alertMaster.getALERT_ID());
                alertDTrxModel.setSLSNO(App.getfParamModel().getSLSNO());
                alertDTrxModel.setREGION(App.getfParamModel().getREGION());
                alertDTrxModel.setENTITY(App.getfParamModel().getENTITY());
                alertDTrxModel.setBRANCH(App.getfParamModel().getDISTID());
                alertDTrxModel.setDATETIME(DateTimeHelper.getDateTimeNow());
                alertDTrxModel.setFLAG("A");

                // A detail row is inserted each time the alert fires, so running the check twice
                // while the condition persists adds two rows.
                new AlertDTrxDAOImpl(context).insert(alertDTrxModel);

                // The header is looked up by alert id alone. An existing TOTAL_SLA_DAY of 3 is
                // read and written back as 4.
                if (alertHTrxDAOImpl.exist(alertMaster.getALERT_ID())) {

                    int totalSLA = 0;

                    totalSLA = alertHTrxDAOImpl.read(alertMaster.getALERT_ID()).getTOTAL_SLA_DAY();
                    totalSLA++;

                    new AlertHTrxDAOImpl(context).updateTotalSLA(alertMaster.getALERT_ID(), totalSLA);

                } else {

                    // The first firing of this alert creates its header with TOTAL_SLA_DAY set to
                    // 1.
                    AlertHTrxModel alertHTrxModel = new AlertHTrxModel();

                    alertHTrxModel.setSLSNO(App.getfParamModel().getSLSNO());
                    alertHTrxModel.setTOTAL_SLA_DAY(1);
                    alertHTrxModel.setALERT_ID(alertMaster.getALERT_ID());
                    alertHTrxModel.setREGION(App.getfParamModel().getREGION());
                    alertHTrxModel.setENTITY(App.getfParamModel().getENTITY());
                    alertHTrxModel.setBRANCH(App.getfParamModel().getDISTID());
                    alertHTrxModel.setFLAG("A");

                    new AlertHTrxDAOImpl(context).insert(alertHTrxModel);

                }

            }

        }

        return GO;

    }

    /**
     * Checks the single alert returned by readAlertJam("F") against the recorded start time and
     * returns true only when that alert fires and its rows are written.
     */
    public static boolean warningWorkingHour(Context context) {

        AlertMasterObject alertMasterObject = new AlertMasterObject();
        AlertHDAOImpl alertHDAO = new AlertHDAOImpl(context);
        AlertHTrxDAOImpl alertHTrxDAOImpl = new AlertHTrxDAOImpl(context);

        boolean GO = false;

        alertMasterObject = alertHDAO.readAlertJam("F");

        // An empty ALERT_ID means no such alert was found, so the method returns false without
        // reading any time.
        if (!alertMasterObject.getALERT_ID().contentEquals("")) {

            String ALERTHOUR = alertMasterObject.getHOUR();

            String TIME = "";

            // With FLAG_ABSENT "Y" the time comes from the absent record read with "N"; otherwise
            // it comes from the visit record's TMGO.
            if (App.getfParamModel().getFLAG_ABSENT().contentEquals("Y")) {
                TIME = new FAbsentDAOImpl(context).read("N").getTIME();
            } else {
                TIME = new FVisitDAOImpl(context).read().getTMGO();
            }

            // TIME must hold at least two space-separated parts, and only the second is compared.
            // A value without a space makes TIMEPJP[1] throw ArrayIndexOutOfBoundsException.
            String[] TIMEPJP = TIME.split(" ");

            int compareTime = DateTimeHelper.compareTime(ALERTHOUR, TIMEPJP[1]);

            // Rows are written only when compareTime returns 1 and the operator is "<=". Any other
            // result or operator returns false with nothing written.
            if (compareTime == 1) {

                if (alertMasterObject.getOPERATOR().contentEquals("<=")) {

                    GO = true;

                    AlertDTrxModel alertDTrxModel = new AlertDTrxModel();

                    alertDTrxModel.setALERT_ID(alertMasterObject.getALERT_ID());
                    alertDTrxModel.setSLSNO(App.getfParamModel().getSLSNO());
                    alertDTrxModel.setREGION(App.getfParamModel().getREGION());
                    alertDTrxModel.setENTITY(App.getfParamModel().getENTITY());
                    alertDTrxModel.setBRANCH(App.getfParamModel().getDISTID());
                    alertDTrxModel.setDATETIME(DateTimeHelper.getDateTimeNow());
                    alertDTrxModel.setFLAG("A");

                    new AlertDTrxDAOImpl(context).insert(alertDTrxModel);

                    // Same header handling as warningAll: an existing alert id has TOTAL_SLA_DAY
                    // incremented by one, and a new one is inserted with 1.
                    if (alertHTrxDAOImpl.exist(alertMasterObject.getALERT_ID())) {

                        int totalSLA = 0;

                        totalSLA = alertHTrxDAOImpl.read(alertMasterObject.getALERT_ID()).getTOTAL_SLA_DAY();
                        totalSLA++;

                        new AlertHTrxDAOImpl(context).updateTotalSLA(alertMasterObject.getALERT_ID(), totalSLA);

                    } else {

                        AlertHTrxModel alertHTrxModel = new AlertHTrxModel();

                        alertHTrxModel.setSLSNO(App.getfParamModel().getSLSNO());
                        alertHTrxModel.setTOTAL_SLA_DAY(1);
                        alertHTrxModel.setALERT_ID(alertMasterObject.getALERT_ID());
                        alertHTrxModel.setREGION(App.getfParamModel().getREGION());
                        alertHTrxModel.setENTITY(App.getfParamModel().getENTITY());
                        alertHTrxModel.setBRANCH(App.getfParamModel().getDISTID());
                        alertHTrxModel.setFLAG("A");

                        new AlertHTrxDAOImpl(context).insert(alertHTrxModel);

                    }


                }

            }

        }

        return GO;

    }

    /**
     * Each count helper returns its query result as a double and turns a zero or negative count
     * into 0, so a count of -2 becomes 0.0.
     */
    public static double CountRoutePJP(Context context) {

        double result = 0;

        int COUNT = new FRuteDAOImpl(context).countRoutePlan();

        if (COUNT > 0) {
            result = COUNT;
        }

        return result;

    }

    /**
     * Same clamping as CountRoutePJP, applied to the non-route plan count.
     */
    public static double CountNonRoute(Context context) {

        double result = 0;

        int COUNT = new FRuteDAOImpl(context).countNonRoutePlan();

        if (COUNT > 0) {
            result = COUNT;
        }

        return result;

    }

    /**
     * RN is passed straight to the query; warningAll uses "R" for codes "B" and "N" for code "L".
     */
    public static double CountCallRouteNonRoute(Context context, String RN) {

        double result = 0;

        int COUNT = new FCustcard1DAOImpl(context).countCallRouteNonRoute(RN);

        if (COUNT > 0) {
            result = COUNT;
        }

        return result;

    }

    public static double CountECRoute(Context context) {

        double result = 0;

        int COUNT = new FRuteDAOImpl(context).countECRoute();

        if (COUNT > 0) {
            result = COUNT;
        }

        return result;

    }

    /**
     * Uses the summary item count, clamped at 0 like the other counts.
     */
    public static double CountSalesProduct(Context context) {

        double result = 0;

        int COUNT = new SummaryDAOImpl(context).readSummaryItem();

        if (COUNT > 0) {
            result = COUNT;
        }

        return result;

    }

    /**
     * Reads TARGET from the parameter record, and a non-positive target gives 0.
     */
    public static double CountTargetDaily(Context context) {

        double result = 0;

        double TARGET = new FParamDAOImpl(context).read().getTARGET();

        if (TARGET > 0) {
            result = TARGET;
        }

        return result;

    }

    /**
     * Adds the order and sales summary totals with no clamping, so a negative sum is returned as
     * is. For example, 1500 + 250 gives 1750.
     */
    public static double CountRealizationDaily(Context context) {

        double result = 0;

        double NETTO = new SummaryDAOImpl(context).readSummaryOrder();
        double NETTO_SALES = new SummaryDAOImpl(context).readSummarySales();

        result = NETTO + NETTO_SALES;

        return result;

    }

    /**
     * Same as CountTargetDaily but reads TTARGET.
     */
    public static double CountTargetMTD(Context context) {

        double result = 0;

        double TARGET = new FParamDAOImpl(context).read().getTTARGET();

        if (TARGET > 0) {
            result = TARGET;
        }

        return result;

    }

    /**
     * Adds the order and sales summary totals to TTARGET_REAL from the parameter record,
     * unclamped. For example, 1500 + 250 + 40000 gives 41750.
     */
    public static double CountRealizationMTD(Context context) {

        double result = 0;

        double NETTO = new SummaryDAOImpl(context).readSummaryOrder();
        double NETTO_SALES = new SummaryDAOImpl(context).readSummarySales();
        double NETTO_REAL = new FParamDAOImpl(context).read().getTTARGET_REAL();

        result = NETTO + NETTO_SALES + NETTO_REAL;

        return result;

    }

}
