/*
 * Copies the rows of many local tables into typed lists for a data backup. Each reader builds a
 * SELECT string, passes it with a model class to the inherited fieldToObjectsBackup, and returns
 * the list that call produces. Most readers take a whole table. A few narrow the rows by the
 * salesman number or transaction date held in the shared App parameter model, by an order date
 * passed in by the caller, by a CUSTNO prefix, or by flag columns. The readers keep no state
 * between calls and need no particular call order, except that the App-based ones need the
 * parameter model loaded first.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.AlertDTrxModel;
import com.solbetra.eskamobile.Model.AlertHTrxModel;
import com.solbetra.eskamobile.Model.FAbsentModel;
import com.solbetra.eskamobile.Model.FAktkomptModel;
import com.solbetra.eskamobile.Model.FArCheqModel;
import com.solbetra.eskamobile.Model.FArCndnModel;
import com.solbetra.eskamobile.Model.FArGiroModel;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Model.FArOthersModel;
import com.solbetra.eskamobile.Model.FArReasonModel;
import com.solbetra.eskamobile.Model.FArReturModel;
import com.solbetra.eskamobile.Model.FArTransModel;
import com.solbetra.eskamobile.Model.FBiayaModel;
import com.solbetra.eskamobile.Model.FCheckDisplayModel;
import com.solbetra.eskamobile.Model.FCheqModel;
import com.solbetra.eskamobile.Model.FCompetitiveTrxModel;
import com.solbetra.eskamobile.Model.FCostAdditionalModel;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstNewBranchMaModel;
import com.solbetra.eskamobile.Model.FCusttvModel;
import com.solbetra.eskamobile.Model.FDeliverD2Model;
import com.solbetra.eskamobile.Model.FDeliveryPlanModel;
import com.solbetra.eskamobile.Model.FDisplayModel;
import com.solbetra.eskamobile.Model.FDisplayPrlinD1Model;
import com.solbetra.eskamobile.Model.FDisplayPrlinModel;
import com.solbetra.eskamobile.Model.FDistribusiPrlinD1Model;
import com.solbetra.eskamobile.Model.FDistribusiPrlinModel;
import com.solbetra.eskamobile.Model.FFotoModel;
import com.solbetra.eskamobile.Model.FGiftOutsideDModel;
import com.solbetra.eskamobile.Model.FGiftOutsideHModel;
import com.solbetra.eskamobile.Model.FGiftProductDModel;
import com.solbetra.eskamobile.Model.FGiftProductHModel;
import com.solbetra.eskamobile.Model.FGiroModel;
import com.solbetra.eskamobile.Model.FJualD1HistModel;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FJualD1SuggestModel;
import com.solbetra.eskamobile.Model.FJualHHistModel;
import com.solbetra.eskamobile.Model.FJualHModel;
import com.solbetra.eskamobile.Model.FJualHSuggestModel;
import com.solbetra.eskamobile.Model.FKompAvModel;
import com.solbetra.eskamobile.Model.FLostTrxModel;
import com.solbetra.eskamobile.Model.FLttkkDTrxModel;
import com.solbetra.eskamobile.Model.FLttkkHTrxModel;
import com.solbetra.eskamobile.Model.FMapQRTrxModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FMasterPopulasiModel;
import com.solbetra.eskamobile.Model.FMasterTempModel;
import com.solbetra.eskamobile.Model.FMstGiftOutModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FOrderD1SuggestModel;
import com.solbetra.eskamobile.Model.FOrderFreightModel;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Model.FOrderHSuggestModel;
import com.solbetra.eskamobile.Model.FParamModel;
import com.solbetra.eskamobile.Model.FPckompetitorModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Model.FPriceHistFeedModel;
import com.solbetra.eskamobile.Model.FPriceHistFoodModel;
import com.solbetra.eskamobile.Model.FPriceProdKompDModel;
import com.solbetra.eskamobile.Model.FPriceProdKompHModel;
import com.solbetra.eskamobile.Model.FProjectModel;
import com.solbetra.eskamobile.Model.FQROthersTrxModel;
import com.solbetra.eskamobile.Model.FReasonLostTrxModel;
import com.solbetra.eskamobile.Model.FReasonQRTrxModel;
import com.solbetra.eskamobile.Model.FReasonTrxModel;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.Model.FReturHModel;
import com.solbetra.eskamobile.Model.FReturPhotoModel;
import com.solbetra.eskamobile.Model.FRuteModel;
import com.solbetra.eskamobile.Model.FRuteNotVisitModel;
import com.solbetra.eskamobile.Model.FSalesFacilityModel;
import com.solbetra.eskamobile.Model.FSalesmanTrxModel;
import com.solbetra.eskamobile.Model.FSampleProductDModel;
import com.solbetra.eskamobile.Model.FSampleProductHModel;
import com.solbetra.eskamobile.Model.FSegmentTrxModel;
import com.solbetra.eskamobile.Model.FSellInD1Model;
import com.solbetra.eskamobile.Model.FSellInHModel;
import com.solbetra.eskamobile.Model.FSellOutD1Model;
import com.solbetra.eskamobile.Model.FSellOutHModel;
import com.solbetra.eskamobile.Model.FServiceTrxModel;
import com.solbetra.eskamobile.Model.FSfRequestModel;
import com.solbetra.eskamobile.Model.FShelfingDModel;
import com.solbetra.eskamobile.Model.FShelfingHModel;
import com.solbetra.eskamobile.Model.FShelfingRegistModel;
import com.solbetra.eskamobile.Model.FShelvingQtyDModel;
import com.solbetra.eskamobile.Model.FShelvingQtyHModel;
import com.solbetra.eskamobile.Model.FShippingTypeTrxModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxModel;
import com.solbetra.eskamobile.Model.FStockvanDModel;
import com.solbetra.eskamobile.Model.FStockvanHModel;
import com.solbetra.eskamobile.Model.FStokoutGenModel;
import com.solbetra.eskamobile.Model.FStokoutModel;
import com.solbetra.eskamobile.Model.FStokoutSOHModel;
import com.solbetra.eskamobile.Model.FSwapDModel;
import com.solbetra.eskamobile.Model.FSwapHModel;
import com.solbetra.eskamobile.Model.FToppingUpDModel;
import com.solbetra.eskamobile.Model.FToppingUpHModel;
import com.solbetra.eskamobile.Model.FTransBankModel;
import com.solbetra.eskamobile.Model.FTransModel;
import com.solbetra.eskamobile.Model.FUnitDTModel;
import com.solbetra.eskamobile.Model.FUnitOTModel;
import com.solbetra.eskamobile.Model.FUnitSPModel;
import com.solbetra.eskamobile.Model.FUnloadingDModel;
import com.solbetra.eskamobile.Model.FUnloadingHModel;
import com.solbetra.eskamobile.Model.FVisibilityPopModel;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.Model.FaxAttachModel;
import com.solbetra.eskamobile.Model.PerfectStoreModel;
import com.solbetra.eskamobile.Model.RptAppMonitorModel;
import com.solbetra.eskamobile.Model.RptFeatureMonitorModel;
import com.solbetra.eskamobile.Model.RptProdNotecBrandModel;
import com.solbetra.eskamobile.Model.RptProdSeasonHModel;
import com.solbetra.eskamobile.Model.RptProdSeasonRModel;
import com.solbetra.eskamobile.Model.RptSfaSurveyD1Model;
import com.solbetra.eskamobile.Model.RptSfaSurveyHModel;
import com.solbetra.eskamobile.Model.RptSfaSurveySFModel;
import com.solbetra.eskamobile.Model.RptVisitAnAModel;
import com.solbetra.eskamobile.Model.RptVisitAnDModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Model.RptVisitAnRModel;
import com.solbetra.eskamobile.Model.SfaFJualDiscBModel;
import com.solbetra.eskamobile.Model.SfaFJualDiscDModel;
import com.solbetra.eskamobile.Model.SfaFJualDiscHModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscBModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscDModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscHModel;
import com.solbetra.eskamobile.Model.SfaShelvingDiscDModel;
import com.solbetra.eskamobile.Model.SfaShelvingDiscHModel;
import com.solbetra.eskamobile.Model.SfaShelvingQtyDiscDModel;
import com.solbetra.eskamobile.Model.SfaShelvingQtyDiscHModel;
import com.solbetra.eskamobile.Model.TVisitModel;
import com.solbetra.eskamobile.Model.ZCallStatusModel;

import java.util.ArrayList;

/**
 * It declares no fields, so each result depends only on the table contents at query time, the
 * inherited helper, and App.getfParamModel() for three readers. Those three are the ALERT_D_TRX,
 * Z_CALLSTATUS and FSALESFACILITY readers.
 */
public class InsertDataBackupDAOIpml extends BaseDAOImpl {

    /**
     * The Context goes straight to BaseDAOImpl and no further setup happens here, so any
     * preparation of the backing store comes from that superclass constructor.
     */
    public InsertDataBackupDAOIpml(Context context) {
        super(context);
    }

    /**
     * Alone among the alert readers, this one is limited to one salesman: SLSNO is fetched from
     * App.getfParamModel() at call time and placed between single quotes.
     */
    public ArrayList<AlertDTrxModel> readAllALERTDTRX() {
        ArrayList<AlertDTrxModel> arrayList = new ArrayList<>();
        // If SLSNO is S01, the SQL is SELECT * FROM ALERT_D_TRX WHERE SLSNO = 'S01' with a
        // trailing space, which the database ignores. If getfParamModel() returns null, the getter
        // call throws NullPointerException before any query runs.
        arrayList = fieldToObjectsBackup("SELECT * FROM ALERT_D_TRX WHERE SLSNO = '" + App.getfParamModel().getSLSNO() + "' ", AlertDTrxModel.class);
        return arrayList;
    }


    /**
     * No WHERE clause is used, so these rows may cover other salesmen while readAllALERTDTRX
     * covers only the current one; the two lists need not match row for row.
     */
    public ArrayList<AlertHTrxModel> readAllALERTHTRX() {
        ArrayList<AlertHTrxModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM ALERT_H_TRX", AlertHTrxModel.class);
        return arrayList;
    }


    /* Absent */
    public ArrayList<FAbsentModel> readAllFABSENT() {
        // FABSENT is read whole with no salesman or date condition, so every absence row present
        // at call time is included.
        ArrayList<FAbsentModel> arrayList = new ArrayList<>();
        // No try/catch surrounds the helper call, so any exception raised while querying or
        // mapping propagates to the caller of readAllFABSENT.
        arrayList = fieldToObjectsBackup("SELECT * FROM FABSENT", FAbsentModel.class);
        return arrayList;
    }



    /* fk */

    public ArrayList<FAktkomptModel> readAllFAKTKOMPT() {
        // Because the query uses SELECT *, any column added to FAKTKOMPT is handed to
        // fieldToObjectsBackup without this query changing.
        ArrayList<FAktkomptModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FAKTKOMPT", FAktkomptModel.class);
        return arrayList;
    }

    /* AR */

    // FAR_OTHERS
    public ArrayList<FArOthersModel> readAllFAROTHERS() {
        // With no ORDER BY, FAR_OTHERS rows come back in whatever order the database yields;
        // callers that need a fixed order must sort the list themselves.
        ArrayList<FArOthersModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FAR_OTHERS", FArOthersModel.class);
        return arrayList;
    }


    // FAR_REASON
    public ArrayList<FArReasonModel> readAllFARREASON() {
        // FAR_REASON and FAR are read by separate queries, so calling both gives two independent
        // snapshots rather than one joined result.
        ArrayList<FArReasonModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FAR_REASON", FArReasonModel.class);
        return arrayList;
    }
    
    // FAR
    public ArrayList<FArModel> readAllFAR() {
        // Every FAR row is returned, with no SLSNO filter like the one applied to ALERT_D_TRX.
        ArrayList<FArModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FAR", FArModel.class);
        return arrayList;
    }

    /**
     * FBIAYA is copied in full; the method takes no arguments and reads no App state, so it can
     * run before or after any other reader.
     */
    public ArrayList<FBiayaModel> readAllFBIAYA() {
        ArrayList<FBiayaModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FBIAYA", FBiayaModel.class);
        return arrayList;
    }

    //FCHEQ
    public ArrayList<FCheqModel> readAllFCHEQ() {
        // Only the FCHEQ table is read here; rows in FARCHEQ come from readAllFARCHEQ and are not
        // included.
        ArrayList<FCheqModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FCHEQ", FCheqModel.class);
        return arrayList;
    }

    // FCUSTCARD1
    public ArrayList<FCustcard1Model> readAllFCUSTCARD1() {
        // FCUSTCARD1 is read on its own; the FCUSTCARD reader below queries a different table, and
        // nothing here merges the two lists.
        ArrayList<FCustcard1Model> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FCUSTCARD1", FCustcard1Model.class);
        return arrayList;
    }

    // FCUSTCARD
    public ArrayList<FCustcardModel> readAllFCUSTCARD() {
        // Nothing is cached in this class, so each call runs the FCUSTCARD query again and
        // reflects the table as it is at that moment.
        ArrayList<FCustcardModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FCUSTCARD", FCustcardModel.class);
        return arrayList;
    }

    // FCUSTMST dummy customers (CUSTNO starting with 'D')
    public ArrayList<FCustmstModel> readAllDummyFCUSTMST() {
        ArrayList<FCustmstModel> arrayList = new ArrayList<>();
        // The pattern 'D%' keeps only customers whose CUSTNO begins with D, so D0012 is returned
        // and C0012 is not. A NULL CUSTNO never matches LIKE, so such rows are skipped too.
        arrayList = fieldToObjectsBackup("SELECT * FROM FCUSTMST WHERE CUSTNO LIKE 'D%'", FCustmstModel.class);
        return arrayList;
    }

    // FCUSTTV
    public ArrayList<FCusttvModel> readAllFCUSTTV() {
        // All of FCUSTTV is selected; the result list is typed to FCusttvModel through the class
        // argument.
        ArrayList<FCusttvModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FCUSTTV", FCusttvModel.class);
        return arrayList;
    }

    // FFOTO
    public ArrayList<FFotoModel> readAllFFOTO() {
        // FFOTO is read with SELECT *, so every column stored in the table is requested, whatever
        // its size.
        ArrayList<FFotoModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FFOTO", FFotoModel.class);
        return arrayList;
    }
    // FGIRO
    public ArrayList<FGiroModel> readAllFGIRO() {
        // The whole FGIRO table is read, kept apart from FARGIRO, which has its own reader further
        // down.
        ArrayList<FGiroModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FGIRO", FGiroModel.class);
        return arrayList;
    }
    // FJUAL_D1
    public ArrayList<FJualD1Model> readAllFJUALD1() {
        // FJUAL_D1 is read in full, whereas FJUAL_D1_SUGGEST is limited to one ORDERDATE by
        // readAllByTransdateFJUALD1SUGGEST.
        ArrayList<FJualD1Model> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FJUAL_D1", FJualD1Model.class);
        return arrayList;
    }
    // FJUAL_H

    public ArrayList<FJualHModel> readAllFJUALH() {
        // FJUAL_H is taken whole and independently of FJUAL_D1; no JOIN ties the rows together, so
        // callers pair them by their own keys.
        ArrayList<FJualHModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FJUAL_H", FJualHModel.class);
        return arrayList;
    }
    // FKOMP_AV
    public ArrayList<FKompAvModel> readAllFKOMPAV() {
        // FKOMP_AV has no condition and no ordering, so the list holds every row in database
        // order.
        ArrayList<FKompAvModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FKOMP_AV", FKompAvModel.class);
        return arrayList;
    }

    /* FLTTKK*/
    // FLTTKK_D_TRX
    public ArrayList<FLttkkDTrxModel> readAllFLTTKKDTRX() {
        // All FLTTKK_D_TRX rows are read, with no link to the FLTTKK_H_TRX rows fetched by the
        // next method.
        ArrayList<FLttkkDTrxModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FLTTKK_D_TRX", FLttkkDTrxModel.class);
        return arrayList;
    }

    // FLTTKK_H_TRX
    public ArrayList<FLttkkHTrxModel> readAllFLTTKHTRX() {
        // The FLTTKK_H_TRX query is unfiltered, so rows for every salesman and date are returned
        // together.
        ArrayList<FLttkkHTrxModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FLTTKK_H_TRX", FLttkkHTrxModel.class);
        return arrayList;
    }

    // FMASTER_TEMP
    public ArrayList<FMasterTempModel> readAllFMASTERTEMP() {
        // FMASTER_TEMP is read completely and separately from FMASTER, which is covered by
        // readAllStockFMASTER.
        ArrayList<FMasterTempModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FMASTER_TEMP", FMasterTempModel.class);
        return arrayList;
    }

    /* ORDER */
    // FORDER_D1
    public ArrayList<FOrderD1Model> readAllFORDERD1() {
        // Every FORDER_D1 row is returned, with no date limit unlike the suggest tables read by
        // date further down.
        ArrayList<FOrderD1Model> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FORDER_D1", FOrderD1Model.class);
        return arrayList;
    }
    // FORDER_H
    public ArrayList<FOrderHModel> readAllFORDERH() {
        // FORDER_H is read whole; matching its rows to FORDER_D1 is left to the caller because no
        // join is done here.
        ArrayList<FOrderHModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FORDER_H", FOrderHModel.class);
        return arrayList;
    }

    // FPCKOMPETITOR
    public ArrayList<FPckompetitorModel> readAllFPCKOMPETITOR() {
        // FPCKOMPETITOR is selected without conditions, so the list size equals the table's row
        // count at query time.
        ArrayList<FPckompetitorModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FPCKOMPETITOR", FPckompetitorModel.class);
        return arrayList;
    }

    //FPIUTANG
    public ArrayList<FPiutangModel> readAllFPIUTANG() {
        // FPIUTANG is read in full; as with every reader here, an exception from the helper is not
        // caught and reaches the caller.
        ArrayList<FPiutangModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FPIUTANG", FPiutangModel.class);
        return arrayList;
    }

    //FREASON_TRX
    public ArrayList<FReasonTrxModel> readAllFREASONTRX() {
        // FREASON_TRX is unfiltered; the separate QR and lost-sale reason tables have their own
        // readers and are not included.
        ArrayList<FReasonTrxModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FREASON_TRX", FReasonTrxModel.class);
        return arrayList;
    }

    // FRETUR_D read all backup
    public ArrayList<FReturDModel> readAllFRETURD() {
        // Every FRETUR_D row is read, independently of FRETUR_H and FRETUR_PHOTO.
        ArrayList<FReturDModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjectsBackup("SELECT * FROM FRETUR_D", FReturDModel.class);
        return arrayList;
    }

    // FRETUR_H
    public ArrayList<FReturHModel> readAllFRETURH() {
        ArrayList<FReturHModel> arrayList = new ArrayList<>();
        // FRETUR_H.* names the only table in the FROM clause, so it yields the same columns as
        // SELECT * would.
        arrayList = fieldToObjectsBackup("SELECT FRETUR_H.* FROM FRETUR_H", FReturHModel.class);
        return arrayList;
    }
    // FRETUR_PHOTO
    public ArrayList<FReturPhotoModel> readAllFRETURPHOTO() {
        ArrayList<FReturPhotoModel> arrayList = new ArrayList<>();
        // FRETUR_PHOTO is read whole with SELECT *, so every stored column of each row is
        // requested.
        arrayList = fieldToObjectsBackup("SELECT * FROM FRETUR_PHOTO", FReturPhotoModel.class);
        return arrayList;
    }

    /* Rute*/
    // FRUTE
    public ArrayList<FRuteModel> readAllVisitedFRUTE() {
        ArrayList<FRuteModel> arrayList = new ArrayList<>();
        // A row is kept if ST_VISIT holds non-empty text or CUSTNO starts with D. So ST_VISIT ''
        // with CUSTNO C01 is dropped, while ST_VISIT '' with CUSTNO D01 is kept. By SQL rules a
        // NULL ST_VISIT makes the first test unknown, so such a row survives only through the
        // CUSTNO test.
        arrayList = fieldToObjectsBackup("SELECT * FROM FRUTE WHERE ST_VISIT <> '' OR CUSTNO LIKE 'D%'", FRuteModel.class);
        return arrayList;
    }
    /* SELL OUT */
    // FSELLOUT_D1
    public ArrayList<FSellOutD1Model> readAllFSELLOUTD1() {
        ArrayList<FSellOutD1Model> arrayList = new ArrayList<>();
        // FSELLOUT_D1 is read in full, with no date or salesman condition.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSELLOUT_D1", FSellOutD1Model.class);
        return arrayList;
    }
    // FSELLOUT_H
    public ArrayList<FSellOutHModel> readAllFSELLOUTH() {
        ArrayList<FSellOutHModel> arrayList = new ArrayList<>();
        // FSELLOUT_H is fetched by its own query; no join to FSELLOUT_D1 is made, so the two lists
        // are independent snapshots.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSELLOUT_H", FSellOutHModel.class);
        return arrayList;
    }

    /* FSTOCK_KONSINYASI_TRX */
    // FSTOCK_KONSINYASI_TRX
    public ArrayList<FStockKonsinyasiTrxModel> readAllFSTOCKKONSINYASITRX() {
        ArrayList<FStockKonsinyasiTrxModel> arrayList = new ArrayList<>();
        // FSTOCK_KONSINYASI_TRX is selected in full and returned in database order, since no ORDER
        // BY is given.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSTOCK_KONSINYASI_TRX", FStockKonsinyasiTrxModel.class);
        return arrayList;
    }

    /* READ ALL BACKUP DARI STOCKVAN */
    // FSTOCKVAN_D
    public ArrayList<FStockvanDModel> readAllFSTOCKVAND() {
        ArrayList<FStockvanDModel> arrayList = new ArrayList<>();
        // All FSTOCKVAN_D rows are returned, with no stock or quantity filter applied.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSTOCKVAN_D", FStockvanDModel.class);
        return arrayList;
    }
    // FSTOCKVAN_H
    public ArrayList<FStockvanHModel> readAllFSTOCKVANH() {
        ArrayList<FStockvanHModel> arrayList = new ArrayList<>();
        // FSTOCKVAN_H is read separately from FSTOCKVAN_D; callers restoring both must run both
        // readers.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSTOCKVAN_H", FStockvanHModel.class);
        return arrayList;
    }
    // FSTOKOUT
    public ArrayList<FStokoutModel> readAllFSTOKOUT() {
        ArrayList<FStokoutModel> arrayList = new ArrayList<>();
        // FSTOKOUT is read whole; the SOH and GEN variants are separate tables with readers
        // further down.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSTOKOUT", FStokoutModel.class);
        return arrayList;
    }
    /* FTOPPING UP */
    // FTOPPING_UP_D
    public ArrayList<FToppingUpDModel> readAllFTOPPINGUPD() {
        ArrayList<FToppingUpDModel> arrayList = new ArrayList<>();
        // Every FTOPPING_UP_D row is taken, independent of the FTOPPING_UP_H query below.
        arrayList = fieldToObjectsBackup("SELECT * FROM FTOPPING_UP_D", FToppingUpDModel.class);
        return arrayList;
    }
    // FTOPPING_UP_H
    public ArrayList<FToppingUpHModel> readAllFTOPPINGUPH() {
        ArrayList<FToppingUpHModel> arrayList = new ArrayList<>();
        // FTOPPING_UP_H is unfiltered, so rows from every date present in the table are included.
        arrayList = fieldToObjectsBackup("SELECT * FROM FTOPPING_UP_H", FToppingUpHModel.class);
        return arrayList;
    }
    // FTRANS_BANK
    public ArrayList<FTransBankModel> readAllFTRANSBANK() {
        ArrayList<FTransBankModel> arrayList = new ArrayList<>();
        // FTRANS_BANK is read in full and kept apart from FTRANS, which the next reader covers.
        arrayList = fieldToObjectsBackup("SELECT * FROM FTRANS_BANK", FTransBankModel.class);
        return arrayList;
    }
    /* FTRANS */
    public ArrayList<FTransModel> readAllFTRANS() {
        ArrayList<FTransModel> arrayList = new ArrayList<>();
        // FTRANS is selected without conditions; the list order is whatever the database returns.
        arrayList = fieldToObjectsBackup("SELECT * FROM FTRANS", FTransModel.class);
        return arrayList;
    }
    /* UNLOADING */
    // FUNLOADING_D
    public ArrayList<FUnloadingDModel> readAllFUNLOADINGD() {
        ArrayList<FUnloadingDModel> arrayList = new ArrayList<>();
        // FUNLOADING_D is read whole, with no link to FUNLOADING_H in the query.
        arrayList = fieldToObjectsBackup("SELECT * FROM FUNLOADING_D", FUnloadingDModel.class);
        return arrayList;
    }
    // FUNLOADING_H
    public ArrayList<FUnloadingHModel> readAllFUNLOADINGH() {
        ArrayList<FUnloadingHModel> arrayList = new ArrayList<>();
        // FUNLOADING_H is read completely; it takes no parameters and does not consult App state.
        arrayList = fieldToObjectsBackup("SELECT * FROM FUNLOADING_H", FUnloadingHModel.class);
        return arrayList;
    }
    /* VISIBILITY POP */
    // FVISIBILITY_POP
    public ArrayList<FVisibilityPopModel> readAllFVISIBILITYPOP() {
        ArrayList<FVisibilityPopModel> arrayList = new ArrayList<>();
        // All FVISIBILITY_POP rows are copied; SELECT * carries every column the table currently
        // defines.
        arrayList = fieldToObjectsBackup("SELECT * FROM FVISIBILITY_POP", FVisibilityPopModel.class);
        return arrayList;
    }


    /* VISIT */
    // FVISIT
    public ArrayList<FVisitModel> readAllFVISIT() {
        ArrayList<FVisitModel> arrayList = new ArrayList<>();
        // FVISIT is read in full and is a different table from T_VISIT, which readAllTVISIT
        // covers.
        arrayList = fieldToObjectsBackup("SELECT * FROM FVISIT", FVisitModel.class);
        return arrayList;
    }
    /* Perfect Store */
    // PERFECT_STORE
    public ArrayList<PerfectStoreModel> readAllPERFECTSTORE() {
        ArrayList<PerfectStoreModel> arrayList = new ArrayList<>();
        // PERFECT_STORE is read with no filter, so every stored row is returned.
        arrayList = fieldToObjectsBackup("SELECT * FROM PERFECT_STORE", PerfectStoreModel.class);
        return arrayList;
    }
    /* RPT_VISIT_AN_D */
    public ArrayList<RptVisitAnDModel> readAllRPTVISITAND() {
        ArrayList<RptVisitAnDModel> arrayList = new ArrayList<>();
        // RPT_VISIT_AN_D is read without conditions, independent of the H, A and R tables queried
        // next.
        arrayList = fieldToObjectsBackup("SELECT * FROM RPT_VISIT_AN_D", RptVisitAnDModel.class);
        return arrayList;
    }

    /* RPT_VISIT_AN_H */
    public ArrayList<RptVisitAnHModel> readAllRPTVISITANH() {
        ArrayList<RptVisitAnHModel> arrayList = new ArrayList<>();
        // RPT_VISIT_AN_H is fetched whole; no join to the other RPT_VISIT_AN tables is done here.
        arrayList = fieldToObjectsBackup("SELECT * FROM RPT_VISIT_AN_H", RptVisitAnHModel.class);
        return arrayList;
    }
    /* RPT_VISIT_AN_A */
    public ArrayList<RptVisitAnAModel> readAllRPTVISITANA() {
        ArrayList<RptVisitAnAModel> arrayList = new ArrayList<>();
        // All RPT_VISIT_AN_A rows are returned in database order.
        arrayList = fieldToObjectsBackup("SELECT * FROM RPT_VISIT_AN_A", RptVisitAnAModel.class);
        return arrayList;
    }
    /* RPT_VISIT_AN_R */
    public ArrayList<RptVisitAnRModel> readAllRPTVISITANR() {
        ArrayList<RptVisitAnRModel> arrayList = new ArrayList<>();
        // RPT_VISIT_AN_R is read in full; callers wanting the complete visit report set need all
        // four RPT_VISIT_AN readers.
        arrayList = fieldToObjectsBackup("SELECT * FROM RPT_VISIT_AN_R", RptVisitAnRModel.class);
        return arrayList;
    }
    /* SFA */
    // SFA_FORDER_DISC_B
    public ArrayList<SfaFOrderDiscBModel> readAllSFAFORDERDISCB() {
        ArrayList<SfaFOrderDiscBModel> arrayList = new ArrayList<>();
        // SFA_FORDER_DISC_B is read whole; each SFA discount table has its own reader and none are
        // combined.
        arrayList = fieldToObjectsBackup("SELECT * FROM SFA_FORDER_DISC_B", SfaFOrderDiscBModel.class);
        return arrayList;
    }
    // SFA_FORDER_DISC_D
    public ArrayList<SfaFOrderDiscDModel> readAllSFAFORDERDISCD() {
        ArrayList<SfaFOrderDiscDModel> arrayList = new ArrayList<>();
        // Every SFA_FORDER_DISC_D row is returned, with no filter on order or date.
        arrayList = fieldToObjectsBackup("SELECT * FROM SFA_FORDER_DISC_D", SfaFOrderDiscDModel.class);
        return arrayList;
    }
    // SFA_FORDER_DISC_H
    public ArrayList<SfaFOrderDiscHModel> readAllSFAFORDERDISCH() {
        ArrayList<SfaFOrderDiscHModel> arrayList = new ArrayList<>();
        // SFA_FORDER_DISC_H is read by a standalone query, so its rows are not matched to the B or
        // D lists here.
        arrayList = fieldToObjectsBackup("SELECT * FROM SFA_FORDER_DISC_H", SfaFOrderDiscHModel.class);
        return arrayList;
    }



    /* FPARAM */
    public ArrayList<FParamModel> readAllFPARAM() {
        ArrayList<FParamModel> arrayList = new ArrayList<>();
        // FPARAM rows are read straight from the table rather than through App.getfParamModel(),
        // so the result reflects stored rows, not the in-memory parameter object the filtered
        // readers use.
        arrayList = fieldToObjectsBackup("SELECT * FROM FPARAM", FParamModel.class);
        return arrayList;
    }


    /* ARAR */
    // FARCHEQ
    public ArrayList<FArCheqModel> readAllFARCHEQ() {
        ArrayList<FArCheqModel> arrayList = new ArrayList<>();
        // FARCHEQ is read in full and is separate from FCHEQ, read earlier by readAllFCHEQ.
        arrayList = fieldToObjectsBackup("SELECT * FROM FARCHEQ", FArCheqModel.class);
        return arrayList;
    }
    // FARGIRO
    public ArrayList<FArGiroModel> readAllFARGIRO() {
        ArrayList<FArGiroModel> arrayList = new ArrayList<>();
        // Every FARGIRO row is taken, kept apart from FGIRO.
        arrayList = fieldToObjectsBackup("SELECT * FROM FARGIRO", FArGiroModel.class);
        return arrayList;
    }
    // FARTRANS
    public ArrayList<FArTransModel> readAllFARTRANS() {
        ArrayList<FArTransModel> arrayList = new ArrayList<>();
        // FARTRANS is selected without conditions and returned in database order.
        arrayList = fieldToObjectsBackup("SELECT * FROM FARTRANS", FArTransModel.class);
        return arrayList;
    }
    // FARRETUR
    public ArrayList<FArReturModel> readAllFARRETUR() {
        ArrayList<FArReturModel> arrayList = new ArrayList<>();
        // FARRETUR is read whole, independent of the FRETUR tables read earlier.
        arrayList = fieldToObjectsBackup("SELECT * FROM FARRETUR", FArReturModel.class);
        return arrayList;
    }
    // FARCNDN
    public ArrayList<FArCndnModel> readAllFARCNDN() {
        ArrayList<FArCndnModel> arrayList = new ArrayList<>();
        // All FARCNDN rows are copied, with no filter on customer or date.
        arrayList = fieldToObjectsBackup("SELECT * FROM FARCNDN", FArCndnModel.class);
        return arrayList;
    }


    /* FMASTERSTOCK */
    // FMASTER
    public ArrayList<FMasterModel> readAllStockFMASTER() {
        ArrayList<FMasterModel> arrayList = new ArrayList<>();
        // Every FMASTER row is returned; the query tests no column, stock-related or otherwise.
        arrayList = fieldToObjectsBackup("SELECT * FROM FMASTER", FMasterModel.class);
        return arrayList;
    }

    /* RPT_PROD_SEASON */
    // RPT_PROD_SEASON_H
    public ArrayList<RptProdSeasonHModel> readAllRPTPRODSEASONH() {
        ArrayList<RptProdSeasonHModel> arrayList = new ArrayList<>();
        // RPT_PROD_SEASON_H is read in full, separately from RPT_PROD_SEASON_R.
        arrayList = fieldToObjectsBackup("SELECT * FROM RPT_PROD_SEASON_H", RptProdSeasonHModel.class);
        return arrayList;
    }
    // RPT_PROD_SEASON_R
    public ArrayList<RptProdSeasonRModel> readAllRPTPRODSEASONR() {
        ArrayList<RptProdSeasonRModel> arrayList = new ArrayList<>();
        // RPT_PROD_SEASON_R is fetched by its own query, with no join to the H table.
        arrayList = fieldToObjectsBackup("SELECT * FROM RPT_PROD_SEASON_R", RptProdSeasonRModel.class);
        return arrayList;
    }



    /* READ ALL INSERT DATA BACKUP RPT BARU */
    // FSAMPLE_PRODUCT_H
    public ArrayList<FSampleProductHModel> readAllFSAMPLEPRODUCTH() {
        ArrayList<FSampleProductHModel> arrayList = new ArrayList<>();
        // FSAMPLE_PRODUCT_H is read whole; its D counterpart is read by the next method.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSAMPLE_PRODUCT_H", FSampleProductHModel.class);
        return arrayList;
    }
    // FSAMPLE_PRODUCT_D
    public ArrayList<FSampleProductDModel> readAllFSAMPLEPRODUCTD() {
        ArrayList<FSampleProductDModel> arrayList = new ArrayList<>();
        // Every FSAMPLE_PRODUCT_D row is returned, independent of the header query above.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSAMPLE_PRODUCT_D", FSampleProductDModel.class);
        return arrayList;
    }
    // FGIFT_PRODUCT_H
    public ArrayList<FGiftProductHModel> readAllFGIFTPRODUCTH() {
        ArrayList<FGiftProductHModel> arrayList = new ArrayList<>();
        // FGIFT_PRODUCT_H is unfiltered, and is a different table from FGIFT_OUTSIDE_H further
        // down.
        arrayList = fieldToObjectsBackup("SELECT * FROM FGIFT_PRODUCT_H", FGiftProductHModel.class);
        return arrayList;
    }

    // FGIFT_PRODUCT_D
    public ArrayList<FGiftProductDModel> readAllFGIFTPRODUCTD() {
        ArrayList<FGiftProductDModel> arrayList = new ArrayList<>();
        // All FGIFT_PRODUCT_D rows are copied in database order.
        arrayList = fieldToObjectsBackup("SELECT * FROM FGIFT_PRODUCT_D", FGiftProductDModel.class);
        return arrayList;
    }

    // FSWAP_H
    public ArrayList<FSwapHModel> readAllFSWAPH() {
        ArrayList<FSwapHModel> arrayList = new ArrayList<>();
        // FSWAP_H is read in full with no date condition.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSWAP_H", FSwapHModel.class);
        return arrayList;
    }

    // FSWAP_D
    public ArrayList<FSwapDModel> readAllFSWAPD() {
        ArrayList<FSwapDModel> arrayList = new ArrayList<>();
        // FSWAP_D is queried separately, so callers match its rows to FSWAP_H themselves.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSWAP_D", FSwapDModel.class);
        return arrayList;
    }
    // T_VISIT
    public ArrayList<TVisitModel> readAllTVISIT() {
        ArrayList<TVisitModel> arrayList = new ArrayList<>();
        // Every T_VISIT row is returned; the query is independent of FVISIT.
        arrayList = fieldToObjectsBackup("SELECT * FROM T_VISIT", TVisitModel.class);
        return arrayList;
    }
    /*FSTOKOUT_SOH*/
    public ArrayList<FStokoutSOHModel> readAllFSTOKOUTSOH() {
        ArrayList<FStokoutSOHModel> arrayList = new ArrayList<>();
        // FSTOKOUT_SOH is read whole, separate from the FSTOKOUT and FSTOKOUT_GEN tables.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSTOKOUT_SOH", FStokoutSOHModel.class);
        return arrayList;
    }

    /*FSTOKOUT_GEN*/
    public ArrayList<FStokoutGenModel> readAllFSTOKOUTGEN() {
        ArrayList<FStokoutGenModel> arrayList = new ArrayList<>();
        // FSTOKOUT_GEN is selected without a condition, so every row present at call time is
        // included.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSTOKOUT_GEN", FStokoutGenModel.class);
        return arrayList;
    }

    /* NEW ALL ORDER BACK UP */
    // FORDER_D1_SUGGEST
    public ArrayList<FOrderD1SuggestModel> readAllFORDERD1SUGGEST() {
        ArrayList<FOrderD1SuggestModel> arrayList = new ArrayList<>();
        // FORDER_D1_SUGGEST is read in full, unlike the FJUAL suggest tables, which are limited to
        // one ORDERDATE.
        arrayList = fieldToObjectsBackup("SELECT * FROM FORDER_D1_SUGGEST", FOrderD1SuggestModel.class);
        return arrayList;
    }
    // FORDER_H_SUGGEST
    public ArrayList<FOrderHSuggestModel> readAllFORDERHSUGGEST() {
        ArrayList<FOrderHSuggestModel> arrayList = new ArrayList<>();
        // FORDER_H_SUGGEST has no ORDERDATE filter, so suggestions for every date stored in the
        // table come back.
        arrayList = fieldToObjectsBackup("SELECT * FROM FORDER_H_SUGGEST", FOrderHSuggestModel.class);
        return arrayList;
    }
    // FORDER_FREIGHT
    public ArrayList<FOrderFreightModel> readAllFORDERFREIGHT() {
        ArrayList<FOrderFreightModel> arrayList = new ArrayList<>();
        // FORDER_FREIGHT is read whole and independently of the order header and detail tables.
        arrayList = fieldToObjectsBackup("SELECT * FROM FORDER_FREIGHT", FOrderFreightModel.class);
        return arrayList;
    }

    // FJUAL_D1_SUGGEST
    public ArrayList<FJualD1SuggestModel> readAllByTransdateFJUALD1SUGGEST(String orderdate) {
        ArrayList<FJualD1SuggestModel> arrayList = new ArrayList<>();
        // orderdate is compared as quoted text, so it must be written exactly as ORDERDATE is
        // stored; a different format simply matches no rows. A null argument becomes the text null
        // in the SQL, so only ORDERDATE values equal to that word would match.
        arrayList = fieldToObjectsBackup("SELECT * FROM FJUAL_D1_SUGGEST WHERE ORDERDATE = '" + orderdate  + "'", FJualD1SuggestModel.class);
        return arrayList;
    }
    // FJUAL_H_SUGGEST
    public ArrayList<FJualHSuggestModel> readAllByTransdateFJUALHSUGGEST(String orderdate) {
        ArrayList<FJualHSuggestModel> arrayList = new ArrayList<>();
        // The same ORDERDATE test is used as in the detail reader above; passing one value to both
        // keeps the header and detail lists to the same date.
        arrayList = fieldToObjectsBackup("SELECT * FROM FJUAL_H_SUGGEST WHERE ORDERDATE = '" + orderdate  + "'", FJualHSuggestModel.class);
        return arrayList;
    }
    // SFA_FJUAL_DISC_B
    public ArrayList<SfaFJualDiscBModel> readAllSFAFJUALDISCB() {
        ArrayList<SfaFJualDiscBModel> arrayList = new ArrayList<>();
        // SFA_FJUAL_DISC_B is read in full, with no ORDERDATE limit like the FJUAL suggest
        // readers.
        arrayList = fieldToObjectsBackup("SELECT * FROM SFA_FJUAL_DISC_B", SfaFJualDiscBModel.class);
        return arrayList;
    }
    // SFA_FJUAL_DISC_H
    public ArrayList<SfaFJualDiscHModel> readAllSFAFJUALDISCH() {
        ArrayList<SfaFJualDiscHModel> arrayList = new ArrayList<>();
        // All SFA_FJUAL_DISC_H rows are returned, independent of the B and D tables.
        arrayList = fieldToObjectsBackup("SELECT * FROM SFA_FJUAL_DISC_H", SfaFJualDiscHModel.class);
        return arrayList;
    }
    // SFA_FJUAL_DISC_D
    public ArrayList<SfaFJualDiscDModel> readAllSFAFJUALDISCD() {
        ArrayList<SfaFJualDiscDModel> arrayList = new ArrayList<>();
        // SFA_FJUAL_DISC_D is read whole by its own query; no join is made to the header table.
        arrayList = fieldToObjectsBackup("SELECT * FROM SFA_FJUAL_DISC_D", SfaFJualDiscDModel.class);
        return arrayList;
    }

    // FSELLIN_D1
    public ArrayList<FSellInD1Model> readAllFSELLIND1() {
        ArrayList<FSellInD1Model> arrayList = new ArrayList<>();
        // FSELLIN_D1 is read in full, separately from FSELLIN_H.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSELLIN_D1", FSellInD1Model.class);
        return arrayList;
    }
    // FSELLIN_H
    public ArrayList<FSellInHModel> readAllFSELLINH() {
        ArrayList<FSellInHModel> arrayList = new ArrayList<>();
        // FSELLIN_H is selected without conditions and returned in database order.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSELLIN_H", FSellInHModel.class);
        return arrayList;
    }

    // FSHELFING_D
    public ArrayList<FShelfingDModel> readAllFSHELFINGD() {
        ArrayList<FShelfingDModel> arrayList = new ArrayList<>();
        // Every FSHELFING_D row is copied, with no flag filter like the one on FSHELFING_REGIST.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSHELFING_D", FShelfingDModel.class);
        return arrayList;
    }
    // FSHELFING_H
    public ArrayList<FShelfingHModel> readAllFSHELFINGH() {
        ArrayList<FShelfingHModel> arrayList = new ArrayList<>();
        // FSHELFING_H is read whole; matching it to FSHELFING_D is left to the caller.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSHELFING_H", FShelfingHModel.class);
        return arrayList;
    }
    // FSHELFING_REGIST
    public ArrayList<FShelfingRegistModel> readAllActiveFSHELFINGREGIST() {
        // Only rows whose FLAGNEW is exactly Y or N are returned; any other value, including NULL
        // or an empty string, is left out. The helper's list is assigned directly here rather than
        // replacing a list created first.
        ArrayList<FShelfingRegistModel> arrayList = fieldToObjectsBackup("SELECT * FROM FSHELFING_REGIST WHERE (FLAGNEW = 'Y' OR FLAGNEW = 'N')", FShelfingRegistModel.class);
        return arrayList;
    }
    // RPT_SFA_SURVEY_H
    public ArrayList<RptSfaSurveyHModel> readAllRPTSFASURVEYH() {
        ArrayList<RptSfaSurveyHModel> arrayList = new ArrayList<>();
        // RPT_SFA_SURVEY_H is read in full, separately from the D1 and SF survey tables.
        arrayList = fieldToObjectsBackup("SELECT * FROM RPT_SFA_SURVEY_H", RptSfaSurveyHModel.class);
        return arrayList;
    }
    // RPT_SFA_SURVEY_D1
    public ArrayList<RptSfaSurveyD1Model> readAllRPTSFASURVEYD1() {
        ArrayList<RptSfaSurveyD1Model> arrayList = new ArrayList<>();
        // All RPT_SFA_SURVEY_D1 rows are returned, with no filter on survey or customer.
        arrayList = fieldToObjectsBackup("SELECT * FROM RPT_SFA_SURVEY_D1", RptSfaSurveyD1Model.class);
        return arrayList;
    }
    // FPRICE_PROD_KOMP_D
    public ArrayList<FPriceProdKompDModel> readAllFPRICEPRODKOMPD() {
        ArrayList<FPriceProdKompDModel> arrayList = new ArrayList<>();
        // FPRICE_PROD_KOMP_D is read whole and independently of the H table read next.
        arrayList = fieldToObjectsBackup("SELECT * FROM FPRICE_PROD_KOMP_D", FPriceProdKompDModel.class);
        return arrayList;
    }
    // FPRICE_PROD_KOMP_H
    public ArrayList<FPriceProdKompHModel> readAllFPRICEPRODKOMPH() {
        ArrayList<FPriceProdKompHModel> arrayList = new ArrayList<>();
        // FPRICE_PROD_KOMP_H is fetched by its own unfiltered query.
        arrayList = fieldToObjectsBackup("SELECT * FROM FPRICE_PROD_KOMP_H", FPriceProdKompHModel.class);
        return arrayList;
    }

    /* READ ALL INSERT DATA BACKUP RPT APP MONITOR */
    // RPT_APP_MONITOR
    public ArrayList<RptAppMonitorModel> readAllRPTAPPMONITOR() {
        ArrayList<RptAppMonitorModel> arrayList = new ArrayList<>();
        // RPT_APP_MONITOR is read in full; no date limit is applied, so older monitor rows are
        // included.
        arrayList = fieldToObjectsBackup("SELECT * FROM RPT_APP_MONITOR", RptAppMonitorModel.class);
        return arrayList;
    }
    //RPT_FEATURE_MONITOR
    public ArrayList<RptFeatureMonitorModel> readAllRPTFEATUREMONITOR() {
        ArrayList<RptFeatureMonitorModel> arrayList = new ArrayList<>();
        // Every RPT_FEATURE_MONITOR row is copied in database order.
        arrayList = fieldToObjectsBackup("SELECT * FROM RPT_FEATURE_MONITOR", RptFeatureMonitorModel.class);
        return arrayList;
    }

    /* GIFT OUTSIDE */
    // FMST_GIFTOUT BACK
    public ArrayList<FMstGiftOutModel> readAllNewDataFMSTGIFTOUT() {
        ArrayList<FMstGiftOutModel> arrayList = new ArrayList<>();
        // Only rows with FLAG_NEW exactly 'Y' are copied; rows holding N, NULL or any other value
        // are skipped.
        arrayList = fieldToObjectsBackup("SELECT * FROM FMST_GIFTOUT WHERE FLAG_NEW = 'Y'", FMstGiftOutModel.class);
        return arrayList;
    }

    // FGIFT_OUTSIDE_D
    public ArrayList<FGiftOutsideDModel> readAllFGIFTOUTSIDED() {
        ArrayList<FGiftOutsideDModel> arrayList = new ArrayList<>();
        // FGIFT_OUTSIDE_D is read in full, with no FLAG_NEW-style filter like the one on
        // FMST_GIFTOUT.
        arrayList = fieldToObjectsBackup("SELECT * FROM FGIFT_OUTSIDE_D", FGiftOutsideDModel.class);
        return arrayList;
    }
    // FGIFT_OUTSIDE_H
    public ArrayList<FGiftOutsideHModel> readAllFGIFTOUTSIDEH() {
        ArrayList<FGiftOutsideHModel> arrayList = new ArrayList<>();
        // FGIFT_OUTSIDE_H is read whole, separately from the D table above.
        arrayList = fieldToObjectsBackup("SELECT * FROM FGIFT_OUTSIDE_H", FGiftOutsideHModel.class);
        return arrayList;
    }
    /* RPT_PROD_NOTEC_BRAND */
    public ArrayList<RptProdNotecBrandModel> readAllRPTPRODNOTECBRAND() {
        ArrayList<RptProdNotecBrandModel> arrayList = new ArrayList<>();
        // RPT_PROD_NOTEC_BRAND is selected without conditions.
        arrayList = fieldToObjectsBackup("SELECT * FROM RPT_PROD_NOTEC_BRAND", RptProdNotecBrandModel.class);
        return arrayList;
    }
    // Z_CALLSTATUS rows last visited on the current transaction date
    public ArrayList<ZCallStatusModel> readAllLvisitZCALLSTATUS() {
        ArrayList<ZCallStatusModel> arrayList = new ArrayList<>();
        // LVISITDATE must equal, as text, the TRANSDATE from App.getfParamModel(), so only rows
        // last visited on that date come back and earlier visits are left out. If TRANSDATE is T,
        // the condition reads LVISITDATE = 'T'.
        arrayList = fieldToObjectsBackup("SELECT * FROM Z_CALLSTATUS WHERE LVISITDATE = '" + App.getfParamModel().getTRANSDATE() + "' ", ZCallStatusModel.class);
        return arrayList;
    }

    /* FDELIVER D2 BACK */
    // FDELIVER_D2
    public ArrayList<FDeliverD2Model> readAllFDELIVERD2() {
        ArrayList<FDeliverD2Model> arrayList = new ArrayList<>();
        // FDELIVER_D2 is read in full, with no delivery or date condition.
        arrayList = fieldToObjectsBackup("SELECT * FROM FDELIVER_D2", FDeliverD2Model.class);
        return arrayList;
    }
    /* READ ALL INSERT DATA BACKUP RPT BARU */
    // FSALESFACILITY
    public ArrayList<FSalesFacilityModel> readAllNewDataFSALESFACILITY() {
        ArrayList<FSalesFacilityModel> arrayList = new ArrayList<>();
        // A row is kept if either REGISTEREDDATE or UNREGISTEREDDATE equals TRANSDATE. A facility
        // registered earlier but unregistered on TRANSDATE still matches through the second test.
        // getTRANSDATE() is read twice from the same shared model, so both tests use the value
        // current at call time.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSALESFACILITY WHERE " +
                "REGISTEREDDATE = '" + App.getfParamModel().getTRANSDATE() + "' OR UNREGISTEREDDATE = '" + App.getfParamModel().getTRANSDATE() + "' ", FSalesFacilityModel.class);
        return arrayList;
    }
    // FSF_REQUEST
    public ArrayList<FSfRequestModel> readAllFSFREQUEST() {
        ArrayList<FSfRequestModel> arrayList = new ArrayList<>();
        // FSF_REQUEST is read whole, unlike FSALESFACILITY above, which is limited to TRANSDATE.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSF_REQUEST", FSfRequestModel.class);
        return arrayList;
    }
    // RPT_SFA_SURVEY_SF
    public ArrayList<RptSfaSurveySFModel> readAllRPTSFASURVEYSF() {
        ArrayList<RptSfaSurveySFModel> arrayList = new ArrayList<>();
        // Every RPT_SFA_SURVEY_SF row is returned in database order.
        arrayList = fieldToObjectsBackup("SELECT * FROM RPT_SFA_SURVEY_SF", RptSfaSurveySFModel.class);
        return arrayList;
    }
    // FDISPLAY
    public ArrayList<FDisplayModel> readAllFDISPLAY() {
        ArrayList<FDisplayModel> arrayList = new ArrayList<>();
        // FDISPLAY is read in full, separately from the FDISPLAY_PRLIN tables further down.
        arrayList = fieldToObjectsBackup("SELECT * FROM FDISPLAY", FDisplayModel.class);
        return arrayList;
    }
    // FRUTE_NOT_VISIT
    public ArrayList<FRuteNotVisitModel> readAllFRUTENOTVISIT() {
        ArrayList<FRuteNotVisitModel> arrayList = new ArrayList<>();
        // FRUTE_NOT_VISIT is unfiltered, unlike the FRUTE reader, which keeps only visited or
        // D-prefixed rows.
        arrayList = fieldToObjectsBackup("SELECT * FROM FRUTE_NOT_VISIT", FRuteNotVisitModel.class);
        return arrayList;
    }
    // FSHIPPING_TYPE_TRX
    public ArrayList<FShippingTypeTrxModel> readAllFSHIPPINGTYPETRX() {
        ArrayList<FShippingTypeTrxModel> arrayList = new ArrayList<>();
        // FSHIPPING_TYPE_TRX is selected without conditions.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSHIPPING_TYPE_TRX", FShippingTypeTrxModel.class);
        return arrayList;
    }
    // FCOST_ADDITIONAL
    public ArrayList<FCostAdditionalModel> readAllFCOSTADDITIONAL() {
        ArrayList<FCostAdditionalModel> arrayList = new ArrayList<>();
        // FCOST_ADDITIONAL is read in full; the method takes no arguments and reads no shared
        // state.
        arrayList = fieldToObjectsBackup("SELECT * FROM FCOST_ADDITIONAL", FCostAdditionalModel.class);
        return arrayList;
    }
    // FPRICE_HIST_FOOD
    public ArrayList<FPriceHistFoodModel> readAllFPRICEHISTFOOD() {
        ArrayList<FPriceHistFoodModel> arrayList = new ArrayList<>();
        // All FPRICE_HIST_FOOD rows are copied, separately from FPRICE_HIST_FEED.
        arrayList = fieldToObjectsBackup("SELECT * FROM FPRICE_HIST_FOOD", FPriceHistFoodModel.class);
        return arrayList;
    }
    // FPRICE_HIST_FEED
    public ArrayList<FPriceHistFeedModel> readAllFPRICEHISTFEED() {
        ArrayList<FPriceHistFeedModel> arrayList = new ArrayList<>();
        // FPRICE_HIST_FEED is read by its own unfiltered query.
        arrayList = fieldToObjectsBackup("SELECT * FROM FPRICE_HIST_FEED", FPriceHistFeedModel.class);
        return arrayList;
    }
    // SFA_SHELVING_DISC_H
    public ArrayList<SfaShelvingDiscHModel> readAllSFASHELVINGDISCH() {
        ArrayList<SfaShelvingDiscHModel> arrayList = new ArrayList<>();
        // SFA_SHELVING_DISC_H is read whole, independent of the D table and of the QTY discount
        // tables.
        arrayList = fieldToObjectsBackup("SELECT * FROM SFA_SHELVING_DISC_H", SfaShelvingDiscHModel.class);
        return arrayList;
    }
    // SFA_SHELVING_DISC_D
    public ArrayList<SfaShelvingDiscDModel> readAllSFASHELVINGDISCD() {
        ArrayList<SfaShelvingDiscDModel> arrayList = new ArrayList<>();
        // Every SFA_SHELVING_DISC_D row is returned in database order.
        arrayList = fieldToObjectsBackup("SELECT * FROM SFA_SHELVING_DISC_D", SfaShelvingDiscDModel.class);
        return arrayList;
    }
    // FCUSTMSTNEW_BRANCH_MA
    public ArrayList<FCustmstNewBranchMaModel> readAllFCUSTMSTNEWBRANCHMA() {
        ArrayList<FCustmstNewBranchMaModel> arrayList = new ArrayList<>();
        // FCUSTMSTNEW_BRANCH_MA is read in full; it is not limited by a CUSTNO prefix as the dummy
        // FCUSTMST reader is.
        arrayList = fieldToObjectsBackup("SELECT * FROM FCUSTMSTNEW_BRANCH_MA", FCustmstNewBranchMaModel.class);
        return arrayList;
    }
    // FREASON_QR_TRX
    public ArrayList<FReasonQRTrxModel> readAllFREASONQRTRX() {
        ArrayList<FReasonQRTrxModel> arrayList = new ArrayList<>();
        // The trailing space in the SQL is ignored by the database, so every FREASON_QR_TRX row is
        // returned.
        arrayList = fieldToObjectsBackup("SELECT * FROM FREASON_QR_TRX ", FReasonQRTrxModel.class);
        return arrayList;
    }
    // FQR_OTHERS_TRX
    public ArrayList<FQROthersTrxModel> readAllFQROTHERSTRX() {
        ArrayList<FQROthersTrxModel> arrayList = new ArrayList<>();
        // FQR_OTHERS_TRX is read whole; the trailing space after the table name does not change
        // the query.
        arrayList = fieldToObjectsBackup("SELECT * FROM FQR_OTHERS_TRX ", FQROthersTrxModel.class);
        return arrayList;
    }
    // FMAP_QR_TRX
    public ArrayList<FMapQRTrxModel> readAllFMAPQRTRX() {
        ArrayList<FMapQRTrxModel> arrayList = new ArrayList<>();
        // All FMAP_QR_TRX rows are copied, with no link to the other QR tables.
        arrayList = fieldToObjectsBackup("SELECT * FROM FMAP_QR_TRX ", FMapQRTrxModel.class);
        return arrayList;
    }
    //FSHELVING_QTY_H
    public ArrayList<FShelvingQtyHModel> readAllFSHELVINGQTYH() {
        ArrayList<FShelvingQtyHModel> arrayList = new ArrayList<>();
        // The double space after FROM is only whitespace in SQL, so this still reads all of
        // FSHELVING_QTY_H.
        arrayList = fieldToObjectsBackup("SELECT * FROM  FSHELVING_QTY_H", FShelvingQtyHModel.class);
        return arrayList;
    }
    //FSHELVING_QTY_D
    public ArrayList<FShelvingQtyDModel> readAllFSHELVINGQTYD() {
        ArrayList<FShelvingQtyDModel> arrayList = new ArrayList<>();
        // FSHELVING_QTY_D is read in full, separately from its H table.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSHELVING_QTY_D", FShelvingQtyDModel.class);
        return arrayList;
    }
    //SFA_SHELVING_QTY_DISC_H
    public ArrayList<SfaShelvingQtyDiscHModel> readAllSFASHELVINGQTYDISCH() {
        ArrayList<SfaShelvingQtyDiscHModel> arrayList = new ArrayList<>();
        // SFA_SHELVING_QTY_DISC_H is selected without conditions.
        arrayList = fieldToObjectsBackup("SELECT * FROM SFA_SHELVING_QTY_DISC_H", SfaShelvingQtyDiscHModel.class);
        return arrayList;
    }
    //SFA_SHELVING_QTY_DISC_D
    public ArrayList<SfaShelvingQtyDiscDModel> readAllSFASHELVINGQTYDISCD() {
        ArrayList<SfaShelvingQtyDiscDModel> arrayList = new ArrayList<>();
        // SFA_SHELVING_QTY_DISC_D is read by its own query, with no join to the header table.
        arrayList = fieldToObjectsBackup("SELECT * FROM SFA_SHELVING_QTY_DISC_D", SfaShelvingQtyDiscDModel.class);
        return arrayList;
    }

    // FSALESMAN_TRX
    public ArrayList<FSalesmanTrxModel> readAllFSALESMANTRX() {
        ArrayList<FSalesmanTrxModel> arrayList = new ArrayList<>();
        // FSALESMAN_TRX is read whole and is not limited to the SLSNO used by the ALERT_D_TRX
        // reader.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSALESMAN_TRX ", FSalesmanTrxModel.class);
        return arrayList;
    }
    //FCHECK_DISPLAY
    public ArrayList<FCheckDisplayModel> readAllFCHECKDISPLAY() {
        ArrayList<FCheckDisplayModel> arrayList = new ArrayList<>();
        // Every FCHECK_DISPLAY row is returned in database order.
        arrayList = fieldToObjectsBackup("SELECT * FROM FCHECK_DISPLAY", FCheckDisplayModel.class);
        return arrayList;
    }
    //FDISPLAY_PRLIN
    public ArrayList<FDisplayPrlinModel> readAllFDISPLAYPRLIN() {
        ArrayList<FDisplayPrlinModel> arrayList = new ArrayList<>();
        // FDISPLAY_PRLIN is read in full, separately from its D1 table.
        arrayList = fieldToObjectsBackup("SELECT * FROM FDISPLAY_PRLIN", FDisplayPrlinModel.class);
        return arrayList;
    }
    //FDISPLAY_PRLIN_D1
    public ArrayList<FDisplayPrlinD1Model> readAllFDISPLAYPRLIND1() {
        ArrayList<FDisplayPrlinD1Model> arrayList = new ArrayList<>();
        // FDISPLAY_PRLIN_D1 is fetched independently, so callers pair its rows with FDISPLAY_PRLIN
        // themselves.
        arrayList = fieldToObjectsBackup("SELECT * FROM FDISPLAY_PRLIN_D1", FDisplayPrlinD1Model.class);
        return arrayList;
    }
    //FJUAL_H_HIST
    public ArrayList<FJualHHistModel> readAllFJUALHHIST() {
        ArrayList<FJualHHistModel> arrayList = new ArrayList<>();
        // FJUAL_H_HIST is read whole, with no date window on the history rows.
        arrayList = fieldToObjectsBackup("SELECT * FROM FJUAL_H_HIST", FJualHHistModel.class);
        return arrayList;
    }

    //FJUAL_D1_HIST
    public ArrayList<FJualD1HistModel> readAllFJUALD1HIST() {
        ArrayList<FJualD1HistModel> arrayList = new ArrayList<>();
        // All FJUAL_D1_HIST rows are copied, independent of the H_HIST query above.
        arrayList = fieldToObjectsBackup("SELECT * FROM FJUAL_D1_HIST", FJualD1HistModel.class);
        return arrayList;
    }
    // FDISTRIBUSI_PRLIN
    public ArrayList<FDistribusiPrlinModel> readAllFDISTRIBUSIPRLIN() {
        ArrayList<FDistribusiPrlinModel> arrayList = new ArrayList<>();
        // FDISTRIBUSI_PRLIN is read in full, separately from its D1 table.
        arrayList = fieldToObjectsBackup("SELECT * FROM FDISTRIBUSI_PRLIN", FDistribusiPrlinModel.class);
        return arrayList;
    }
    // FDISTRIBUSI_PRLIN_D1
    public ArrayList<FDistribusiPrlinD1Model> readAllFDISTRIBUSIPRLIND1() {
        ArrayList<FDistribusiPrlinD1Model> arrayList = new ArrayList<>();
        // FDISTRIBUSI_PRLIN_D1 is selected without conditions.
        arrayList = fieldToObjectsBackup("SELECT * FROM FDISTRIBUSI_PRLIN_D1", FDistribusiPrlinD1Model.class);
        return arrayList;
    }
    // FPROJECT
    public ArrayList<FProjectModel> readAllFPROJECT() {
        ArrayList<FProjectModel> arrayList = new ArrayList<>();
        // Every FPROJECT row is returned; no status or date column is tested.
        arrayList = fieldToObjectsBackup("SELECT * FROM FPROJECT", FProjectModel.class);
        return arrayList;
    }
    //FSERVICE_TRX
    public ArrayList<FServiceTrxModel> readAllFSERVICETRX() {
        ArrayList<FServiceTrxModel> arrayList = new ArrayList<>();
        // FSERVICE_TRX is read whole and returned in database order.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSERVICE_TRX", FServiceTrxModel.class);
        return arrayList;
    }
    // FSEGMENT_TRX
    public ArrayList<FSegmentTrxModel> readAllFSEGMENTTRX() {
        ArrayList<FSegmentTrxModel> arrayList = new ArrayList<>();
        // FSEGMENT_TRX is read by an unfiltered query.
        arrayList = fieldToObjectsBackup("SELECT * FROM FSEGMENT_TRX", FSegmentTrxModel.class);
        return arrayList;
    }
    // FAX_ATTACH
    public ArrayList<FaxAttachModel> readAllFAXATTACH() {
        ArrayList<FaxAttachModel> arrayList = new ArrayList<>();
        // FAX_ATTACH is read in full with SELECT *, so all stored attachment columns are
        // requested.
        arrayList = fieldToObjectsBackup("SELECT * FROM FAX_ATTACH", FaxAttachModel.class);
        return arrayList;
    }


    //FDELIVERY_PLAN
    public ArrayList<FDeliveryPlanModel> readAllFDELIVERYPLAN() {
        ArrayList<FDeliveryPlanModel> arrayList = new ArrayList<>();
        // Every FDELIVERY_PLAN row is copied, separately from FDELIVER_D2.
        arrayList = fieldToObjectsBackup("SELECT * FROM FDELIVERY_PLAN", FDeliveryPlanModel.class);
        return arrayList;
    }
    //FLOST_TRX
    public ArrayList<FLostTrxModel> readAllFLOSTTRX() {
        ArrayList<FLostTrxModel> arrayList = new ArrayList<>();
        // FLOST_TRX is read whole, independent of FREASON_LOST_TRX.
        arrayList = fieldToObjectsBackup("SELECT * FROM FLOST_TRX", FLostTrxModel.class);
        return arrayList;
    }
    //FCOMPETITIVE_TRX
    public ArrayList<FCompetitiveTrxModel> readAllFCOMPETITIVETRX() {
        ArrayList<FCompetitiveTrxModel> arrayList = new ArrayList<>();
        // FCOMPETITIVE_TRX is selected without conditions.
        arrayList = fieldToObjectsBackup("SELECT * FROM FCOMPETITIVE_TRX", FCompetitiveTrxModel.class);
        return arrayList;
    }
    //FMASTER_POPULASI
    public ArrayList<FMasterPopulasiModel> readAllFMASTERPOPULASI() {
        ArrayList<FMasterPopulasiModel> arrayList = new ArrayList<>();
        // All FMASTER_POPULASI rows are returned, separately from FMASTER.
        arrayList = fieldToObjectsBackup("SELECT * FROM FMASTER_POPULASI", FMasterPopulasiModel.class);
        return arrayList;
    }
    //FREASON_LOST_TRX
    public ArrayList<FReasonLostTrxModel> readAllFREASONLOSTTRX() {
        ArrayList<FReasonLostTrxModel> arrayList = new ArrayList<>();
        // FREASON_LOST_TRX is read in full; matching it to FLOST_TRX is left to the caller.
        arrayList = fieldToObjectsBackup("SELECT * FROM FREASON_LOST_TRX", FReasonLostTrxModel.class);
        return arrayList;
    }
    //FUNIT_DT
    public ArrayList<FUnitDTModel> readAllFUNITDT() {
        ArrayList<FUnitDTModel> arrayList = new ArrayList<>();
        // FUNIT_DT is read whole, independent of the OT and SP unit tables.
        arrayList = fieldToObjectsBackup("SELECT * FROM FUNIT_DT", FUnitDTModel.class);
        return arrayList;
    }
    //FUNIT_OT
    public ArrayList<FUnitOTModel> readAllFUNITOT() {
        ArrayList<FUnitOTModel> arrayList = new ArrayList<>();
        // Every FUNIT_OT row is returned in database order.
        arrayList = fieldToObjectsBackup("SELECT * FROM FUNIT_OT", FUnitOTModel.class);
        return arrayList;
    }
    //FUNIT_SP
    public ArrayList<FUnitSPModel> readAllFUNITSP() {
        ArrayList<FUnitSPModel> arrayList = new ArrayList<>();
        // FUNIT_SP is read by an unfiltered query; as with every reader here, helper exceptions
        // propagate uncaught.
        arrayList = fieldToObjectsBackup("SELECT * FROM FUNIT_SP", FUnitSPModel.class);
        return arrayList;
    }



}
