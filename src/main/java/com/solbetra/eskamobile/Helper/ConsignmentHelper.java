/*
 * Copies consignment stock transaction rows into a history table, and receivable rows into a
 * receivable history table. The two createConsHistByOrderno overloads first confirm the order
 * number has transaction rows. They then read those rows, either all of them or only those
 * matching a type and kind, and pass each one to generateConsHist. generateConsHist copies every
 * field onto a history model and then inserts it or updates it. generateFarHist reads the
 * receivable rows of the customer currently held by App and inserts a history row for each. No
 * state is kept between calls, and every DAO call builds a fresh DAO from the given context.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArHistDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxHistDAOImpl;
import com.solbetra.eskamobile.Model.FArHistModel;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxHistModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxModel;

import java.util.ArrayList;
import java.util.List;

public class ConsignmentHelper {
    /**
     * Reads nothing and writes nothing when existOrderno reports no rows for the order. Each row
     * found goes through generateConsHist, so a rerun for the same order sends rows already copied
     * down the update branch instead of inserting them again.
     */
    public static void createConsHistByOrderno(Context context, String orderno) {
        if (new FStockKonsinyasiTrxDAOImpl(context).existOrderno(orderno)) {

            List<FStockKonsinyasiTrxModel> fStockKonsinyasiTrxModels = new ArrayList<>();
            fStockKonsinyasiTrxModels = new FStockKonsinyasiTrxDAOImpl(context).readAll(orderno);

            for(FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel : fStockKonsinyasiTrxModels) {
                generateConsHist(context, fStockKonsinyasiTrxModel);
            }
        }
    }

    /**
     * The guard checks only the order number, not type or kind. An order with rows where none
     * match type and kind therefore passes the guard, reads an empty list and writes nothing.
     */
    public static void createConsHistByOrderno(Context context, String type, String kind, String orderno) {
        if (new FStockKonsinyasiTrxDAOImpl(context).existOrderno(orderno)) {
            List<FStockKonsinyasiTrxModel> fStockKonsinyasiTrxModels = new ArrayList<>();
            fStockKonsinyasiTrxModels = new FStockKonsinyasiTrxDAOImpl(context).readAllByOrdernoType(type, kind, orderno);

            for(FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel : fStockKonsinyasiTrxModels) {
                generateConsHist(context, fStockKonsinyasiTrxModel);
            }
        }
    }

    /**
     * Copies field by field from one transaction row into a new history model. A column added to
     * both models must also be copied here, or the history row will not carry it. The model is
     * then written as an update or an insert, decided by the existence check below.
     */
    public static void generateConsHist(Context context, FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel) {
        FStockKonsinyasiTrxHistModel fStockKonsinyasiTrxHistModel = new FStockKonsinyasiTrxHistModel();
        fStockKonsinyasiTrxHistModel.setSLSNO(fStockKonsinyasiTrxModel.getSLSNO());
        fStockKonsinyasiTrxHistModel.setTRANSDATE(fStockKonsinyasiTrxModel.getTRANSDATE());
        fStockKonsinyasiTrxHistModel.setREGION(fStockKonsinyasiTrxModel.getREGION());
        fStockKonsinyasiTrxHistModel.setREGIONNAME(fStockKonsinyasiTrxModel.getREGIONNAME());
        fStockKonsinyasiTrxHistModel.setENTITY(fStockKonsinyasiTrxModel.getENTITY());
        fStockKonsinyasiTrxHistModel.setENTITYNAME(fStockKonsinyasiTrxModel.getENTITYNAME());
        fStockKonsinyasiTrxHistModel.setDISTID(fStockKonsinyasiTrxModel.getDISTID());
        fStockKonsinyasiTrxHistModel.setDISTNM(fStockKonsinyasiTrxModel.getDISTNM());
        fStockKonsinyasiTrxHistModel.setCUSTNO(fStockKonsinyasiTrxModel.getCUSTNO());
        fStockKonsinyasiTrxHistModel.setCUSTNOPRC(fStockKonsinyasiTrxModel.getCUSTNOPRC());
        fStockKonsinyasiTrxHistModel.setPCODE(fStockKonsinyasiTrxModel.getPCODE());
        fStockKonsinyasiTrxHistModel.setDOCNO(fStockKonsinyasiTrxModel.getDOCNO());
        fStockKonsinyasiTrxHistModel.setBATCH_NO(fStockKonsinyasiTrxModel.getBATCH_NO());
        fStockKonsinyasiTrxHistModel.setQTY_RESERVED(fStockKonsinyasiTrxModel.getQTY_RESERVED());
        fStockKonsinyasiTrxHistModel.setQTY_NOTRESERVED(fStockKonsinyasiTrxModel.getQTY_NOTRESERVED());
        fStockKonsinyasiTrxHistModel.setFLAG_KIRIM(fStockKonsinyasiTrxModel.getFLAG_KIRIM());
        fStockKonsinyasiTrxHistModel.setXQTY_RESERVED(fStockKonsinyasiTrxModel.getXQTY_RESERVED());
        fStockKonsinyasiTrxHistModel.setXQTY_NOTRESERVED(fStockKonsinyasiTrxModel.getXQTY_NOTRESERVED());
        fStockKonsinyasiTrxHistModel.setXQTY_FISIK(fStockKonsinyasiTrxModel.getXQTY_FISIK());
        fStockKonsinyasiTrxHistModel.setLINE_NO(fStockKonsinyasiTrxModel.getLINE_NO());
        fStockKonsinyasiTrxHistModel.setRELEASE_NO(fStockKonsinyasiTrxModel.getRELEASE_NO());
        fStockKonsinyasiTrxHistModel.setLINE_ITEM_NO(fStockKonsinyasiTrxModel.getLINE_ITEM_NO());
        fStockKonsinyasiTrxHistModel.setDELNOTE_NO(fStockKonsinyasiTrxModel.getDELNOTE_NO());
        fStockKonsinyasiTrxHistModel.setPRICE(fStockKonsinyasiTrxModel.getPRICE());
        fStockKonsinyasiTrxHistModel.setREASON(fStockKonsinyasiTrxModel.getREASON());
        fStockKonsinyasiTrxHistModel.setORDER_NO(fStockKonsinyasiTrxModel.getORDER_NO());
        fStockKonsinyasiTrxHistModel.setTYPE(fStockKonsinyasiTrxModel.getTYPE());
        fStockKonsinyasiTrxHistModel.setQTY_FILL(fStockKonsinyasiTrxModel.getQTY_FILL());
        fStockKonsinyasiTrxHistModel.setQTY_PICK(fStockKonsinyasiTrxModel.getQTY_PICK());
        fStockKonsinyasiTrxHistModel.setREGISTERED_DATE(fStockKonsinyasiTrxModel.getREGISTERED_DATE());
        fStockKonsinyasiTrxHistModel.setQTY_FISIK(fStockKonsinyasiTrxModel.getQTY_FISIK());
        fStockKonsinyasiTrxHistModel.setQTY_AWAL(fStockKonsinyasiTrxModel.getQTY_AWAL());
        fStockKonsinyasiTrxHistModel.setQTY_JUAL(fStockKonsinyasiTrxModel.getQTY_JUAL());
        fStockKonsinyasiTrxHistModel.setQTY_AKHIR(fStockKonsinyasiTrxModel.getQTY_AKHIR());

        // Existence is judged on CUSTNO, PCODE and ORDER_NO only. Two transaction rows that share
        // these three values but differ in, say, BATCH_NO or LINE_NO hit the same check, so the
        // second one is sent to update rather than insert.
        if (new FStockKonsinyasiTrxHistDAOImpl(context).exist(fStockKonsinyasiTrxHistModel.getCUSTNO(), fStockKonsinyasiTrxHistModel.getPCODE(), fStockKonsinyasiTrxHistModel.getORDER_NO())) {
            new FStockKonsinyasiTrxHistDAOImpl(context).update(fStockKonsinyasiTrxHistModel);
        } else {
            new FStockKonsinyasiTrxHistDAOImpl(context).insert(fStockKonsinyasiTrxHistModel);
        }
    }

    /**
     * Needs a current customer set in App before the call, because the customer number comes from
     * App.getfCustmstModel(). Rows are read for that customer filtered by type. Each one is
     * inserted with no existence check, so calling twice for the same customer and type inserts
     * every row again unless the table or DAO rejects duplicates.
     */
    public static void generateFarHist(Context context, String type) {

        List<FArModel> fArModels = new ArrayList<>();
        fArModels = new FArDAOImpl(context).readFARList(App.getfCustmstModel().getCUSTNO(), type);

        for(FArModel fArModel : fArModels) {
            FArHistModel fArHistModel = new FArHistModel();
            fArHistModel.setINVNO(fArModel.getINVNO());
            fArHistModel.setCUSTNO(fArModel.getCUSTNO());
            fArHistModel.setCUSTNO_ORIGIN(fArModel.getCUSTNO_ORIGIN());
            fArHistModel.setSLSNO_ORIGIN(fArModel.getSLSNO_ORIGIN());
            fArHistModel.setBID_ORIGIN(fArModel.getBID_ORIGIN());
            fArHistModel.setCASTAMOUNT(fArModel.getCASTAMOUNT());
            fArHistModel.setCEK1NO(fArModel.getCEK1NO());
            fArHistModel.setPAY1AMOUNT(fArModel.getPAY1AMOUNT());
            fArHistModel.setCEK2NO(fArModel.getCEK2NO());
            fArHistModel.setPAY2AMOUNT(fArModel.getPAY2AMOUNT());
            fArHistModel.setFLAG(fArModel.getFLAG());
            fArHistModel.setREMARK(fArModel.getREMARK());
            fArHistModel.setSLSNO(fArModel.getSLSNO());
            fArHistModel.setCASHDISC(fArModel.getCASHDISC());
            fArHistModel.setTRSNO(fArModel.getTRSNO());
            fArHistModel.setTRSAMT(fArModel.getTRSAMT());
            fArHistModel.setRTNNO(fArModel.getRTNNO());
            fArHistModel.setRTNAMT(fArModel.getRTNAMT());
            fArHistModel.setRTNSLSNO(fArModel.getRTNSLSNO());
            fArHistModel.setNCDNO(fArModel.getNCDNO());
            fArHistModel.setNCDAMT(fArModel.getNCDAMT());
            fArHistModel.setMATERAI(fArModel.getMATERAI());
            fArHistModel.setAR_OUT(fArModel.getAR_OUT());
            fArHistModel.setTGL_AR(fArModel.getTGL_AR());
            fArHistModel.setNO_TF(fArModel.getNO_TF());
            fArHistModel.setDINO(fArModel.getDINO());
            fArHistModel.setDIDATE(fArModel.getDIDATE());
            fArHistModel.setINVAMOUNT(fArModel.getINVAMOUNT());
            fArHistModel.setREALINV(fArModel.getREALINV());
            fArHistModel.setPAYNO_TO(fArModel.getPAYNO_TO());

            // Insert only, unlike generateConsHist, which chooses between update and insert.
            new FArHistDAOImpl(context).insert(fArHistModel);
        }
    }
    
}
