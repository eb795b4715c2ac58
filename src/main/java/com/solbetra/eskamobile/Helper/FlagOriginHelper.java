/*
 * Builds a fresh copy of one of seventeen record types from an existing instance. Each method
 * copies most fields across unchanged but exchanges a working identifier with its matching _ORIGIN
 * field: most often CUSTNO with CUSTNO_ORIGIN, and in several methods also SLSNO with SLSNO_ORIGIN
 * or a branch field with BID_ORIGIN. The methods are static, keep no state, call nothing but the
 * models' getters and setters, and never call each other, so they can be used in any order. The
 * argument is only read. Because every exchange writes each side from the untouched argument,
 * running a method on its own result restores the exchanged pairs.
 */
package com.solbetra.eskamobile.Helper;

import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Model.FArOthersModel;
import com.solbetra.eskamobile.Model.FArReasonModel;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FJualHModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FOrderFreightModel;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Model.FReturHModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxModel;
import com.solbetra.eskamobile.Model.FTransBankModel;
import com.solbetra.eskamobile.Model.SfaFJualDiscBModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscBModel;
import com.solbetra.eskamobile.Object.FCheqTxtObject;
import com.solbetra.eskamobile.Object.FGiroTxtObject;
import com.solbetra.eskamobile.Object.FTransTxtObject;

/**
 * Holds only static methods and no fields, so calls share nothing between them; each method reads
 * its argument and writes only to the instance it creates and returns.
 */
public class FlagOriginHelper {

    /**
     * Returns a new FArModel with two pairs exchanged. CUSTNO and SLSNO take the argument's
     * CUSTNO_ORIGIN and SLSNO_ORIGIN, and the two _ORIGIN fields take the argument's CUSTNO and
     * SLSNO. BID_ORIGIN and every other listed field pass through unchanged. With CUSTNO "C1" and
     * CUSTNO_ORIGIN "C9", the result holds CUSTNO "C9" and CUSTNO_ORIGIN "C1". Calling the method
     * again on that result gives back "C1" and "C9". A null argument ends in a
     * NullPointerException at the first getter call.
     */
    public static FArModel replaceFAr(FArModel fArModel){
        // A new instance is filled instead of editing the argument, so the caller's object keeps
        // its own values. Any field not set below keeps whatever the no-argument constructor gives
        // it.
        FArModel model = new FArModel();
        model.setINVNO(fArModel.getINVNO());

        // First half of the CUSTNO exchange. The reverse assignment sits in the block near the
        // end, and together they move both values rather than losing one.
        model.setCUSTNO(fArModel.getCUSTNO_ORIGIN());
        model.setCASTAMOUNT(fArModel.getCASTAMOUNT());
        model.setCEK1NO(fArModel.getCEK1NO());
        model.setCEK2NO(fArModel.getCEK2NO());
        model.setPAY1AMOUNT(fArModel.getPAY1AMOUNT());
        model.setPAY2AMOUNT(fArModel.getPAY2AMOUNT());
        model.setFLAG(fArModel.getFLAG());
        model.setREMARK(fArModel.getREMARK());
        // Second exchanged pair: SLSNO is fed from SLSNO_ORIGIN, and the old SLSNO reappears in
        // SLSNO_ORIGIN further down.
        model.setSLSNO(fArModel.getSLSNO_ORIGIN());
        model.setCASHDISC(fArModel.getCASHDISC());
        model.setTRSNO(fArModel.getTRSNO());
        model.setTRSAMT(fArModel.getTRSAMT());
        model.setRTNNO(fArModel.getRTNNO());
        model.setRTNAMT(fArModel.getRTNAMT());
        model.setRTNSLSNO(fArModel.getRTNSLSNO());
        model.setNCDNO(fArModel.getNCDNO());
        model.setNCDAMT(fArModel.getNCDAMT());
        model.setMATERAI(fArModel.getMATERAI());
        model.setAR_OUT(fArModel.getAR_OUT());
        model.setTGL_AR(fArModel.getTGL_AR());
        model.setNO_TF(fArModel.getNO_TF());
        model.setDINO(fArModel.getDINO());
        model.setDIDATE(fArModel.getDIDATE());

        // Reverse half of the exchanges. It reads from the argument, not from model: model's
        // CUSTNO and SLSNO already hold the old _ORIGIN values, and reading them back would put
        // the same value into both fields of each pair.
        model.setCUSTNO_ORIGIN(fArModel.getCUSTNO());
        model.setSLSNO_ORIGIN(fArModel.getSLSNO());
        // BID_ORIGIN has no working counterpart in this method, so it is copied as it stands.
        model.setBID_ORIGIN(fArModel.getBID_ORIGIN());

        return model;
    }

    /**
     * Exchanges only the CUSTNO pair. Unlike replaceFAr, SLSNO_ORIGIN and BID_ORIGIN are copied
     * from their own fields, and no SLSNO is set on the result. Example: CUSTNO "K2" with
     * CUSTNO_ORIGIN "K7" becomes CUSTNO "K7" with CUSTNO_ORIGIN "K2", while an SLSNO_ORIGIN of
     * "S5" stays "S5".
     */
    public static FTransBankModel replaceFTransBank(FTransBankModel fTransBankModel){
        FTransBankModel model = new FTransBankModel();
        // TRANSNO is carried over unchanged, so the copy keeps the same TRANSNO value as the
        // argument even though its CUSTNO differs.
        model.setTRANSNO(fTransBankModel.getTRANSNO());

        model.setCUSTNO(fTransBankModel.getCUSTNO_ORIGIN());
        model.setBANKNM(fTransBankModel.getBANKNM());
        model.setTRANSDATE(fTransBankModel.getTRANSDATE());
        model.setNOMINAL(fTransBankModel.getNOMINAL());
        model.setUSEDAMOUNT(fTransBankModel.getUSEDAMOUNT());
        model.setFLAG(fTransBankModel.getFLAG());
        model.setSTFROM(fTransBankModel.getSTFROM());
        model.setINVNO(fTransBankModel.getINVNO());
        model.setKODE_REKENING(fTransBankModel.getKODE_REKENING());
        model.setARDATE(fTransBankModel.getARDATE());
        model.setRECONSILE(fTransBankModel.getRECONSILE());
        model.setNOTE(fTransBankModel.getNOTE());
        // Copied straight across, not exchanged; a change here to read SLSNO would alter what
        // callers receive in SLSNO_ORIGIN.
        model.setSLSNO_ORIGIN(fTransBankModel.getSLSNO_ORIGIN());
        model.setBID_ORIGIN(fTransBankModel.getBID_ORIGIN());
        // Reverse half of the CUSTNO exchange, read from the argument for the same reason as in
        // replaceFAr.
        model.setCUSTNO_ORIGIN(fTransBankModel.getCUSTNO());

        return model;
    }

    /**
     * Exchanges both the CUSTNO and SLSNO pairs as replaceFAr does. BID_ORIGIN and PAYNO_TO are
     * copied unchanged even though they sit in the same closing block as the reversed fields.
     */
    public static FArReasonModel replaceFArReason(FArReasonModel fArReasonModel){
        FArReasonModel model = new FArReasonModel();
        model.setTGL(fArReasonModel.getTGL());

        // CUSTNO comes from CUSTNO_ORIGIN; SLSNO follows the same pattern a few setters later.
        model.setCUSTNO(fArReasonModel.getCUSTNO_ORIGIN());
        model.setINVNO(fArReasonModel.getINVNO());
        model.setINVDATE(fArReasonModel.getINVDATE());
        model.setDUEDATE(fArReasonModel.getDUEDATE());
        model.setSLSNO(fArReasonModel.getSLSNO_ORIGIN());
        model.setINV_TYPE(fArReasonModel.getINV_TYPE());
        model.setREASON(fArReasonModel.getREASON());
        model.setFREETEKS(fArReasonModel.getFREETEKS());
        model.setNOMINALINV(fArReasonModel.getNOMINALINV());
        model.setFLAG(fArReasonModel.getFLAG());
        model.setDINO(fArReasonModel.getDINO());
        model.setDIDATE(fArReasonModel.getDIDATE());

        // Both reverse assignments read the argument's working fields, so the old SLSNO and CUSTNO
        // end up in the _ORIGIN fields.
        model.setSLSNO_ORIGIN(fArReasonModel.getSLSNO());
        model.setCUSTNO_ORIGIN(fArReasonModel.getCUSTNO());
        model.setBID_ORIGIN(fArReasonModel.getBID_ORIGIN());
        // PAYNO_TO is a plain copy; placing it in this block does not make it part of any
        // exchange.
        model.setPAYNO_TO(fArReasonModel.getPAYNO_TO());


        return model;
    }

    /**
     * Exchanges only the CUSTNO pair; SLSNO_ORIGIN and BID_ORIGIN keep the argument's values.
     * Example: CUSTNO "A" with CUSTNO_ORIGIN "B" gives CUSTNO "B" with CUSTNO_ORIGIN "A".
     */
    public static FCheqTxtObject replaceFCheq(FCheqTxtObject fCheqTxt){
        FCheqTxtObject model = new FCheqTxtObject();
        // CEKNO passes through unchanged, so the result shares that value with its source.
        model.setCEKNO(fCheqTxt.getCEKNO());

        model.setCUSTNO(fCheqTxt.getCUSTNO_ORIGIN());
        model.setBANKNM(fCheqTxt.getBANKNM());
        model.setCEKDATE(fCheqTxt.getCEKDATE());
        model.setCEKDUEDATE(fCheqTxt.getCEKDUEDATE());
        model.setNOMINAL(fCheqTxt.getNOMINAL());
        model.setUSEDAMOUNT(fCheqTxt.getUSEDAMOUNT());
        model.setFLAG(fCheqTxt.getFLAG());
        model.setSTFROM(fCheqTxt.getSTFROM());
        model.setBANK_ASAL(fCheqTxt.getBANK_ASAL());

        // Reverse half of the CUSTNO exchange; the next two setters copy their own fields without
        // any exchange.
        model.setCUSTNO_ORIGIN(fCheqTxt.getCUSTNO());
        model.setSLSNO_ORIGIN(fCheqTxt.getSLSNO_ORIGIN());
        model.setBID_ORIGIN(fCheqTxt.getBID_ORIGIN());

        // These four plain copies come after the origin block. The order has no effect because
        // every setter reads the unchanged argument and writes a different field.
        model.setINVNO(fCheqTxt.getINVNO());
        model.setAR_OUT(fCheqTxt.getAR_OUT());
        model.setDINO(fCheqTxt.getDINO());
        model.setDIDATE(fCheqTxt.getDIDATE());

        return model;
    }

    /**
     * Same shape as replaceFCheq, with CEKNO carried over and only the CUSTNO pair exchanged. The
     * only difference between the two bodies is that INVNO is set last here instead of first among
     * the closing four setters.
     */
    public static FGiroTxtObject replaceFGiro(FGiroTxtObject fGiroTxtObject){
        FGiroTxtObject model = new FGiroTxtObject();
        model.setCEKNO(fGiroTxtObject.getCEKNO());

        // Working CUSTNO is fed from CUSTNO_ORIGIN, and the old CUSTNO goes to CUSTNO_ORIGIN
        // below.
        model.setCUSTNO(fGiroTxtObject.getCUSTNO_ORIGIN());
        model.setBANKNM(fGiroTxtObject.getBANKNM());
        model.setCEKDATE(fGiroTxtObject.getCEKDATE());
        model.setCEKDUEDATE(fGiroTxtObject.getCEKDUEDATE());
        model.setNOMINAL(fGiroTxtObject.getNOMINAL());
        model.setUSEDAMOUNT(fGiroTxtObject.getUSEDAMOUNT());
        model.setFLAG(fGiroTxtObject.getFLAG());
        model.setSTFROM(fGiroTxtObject.getSTFROM());
        model.setBANK_ASAL(fGiroTxtObject.getBANK_ASAL());

        // Reads the argument's CUSTNO, not model's, which already holds the old CUSTNO_ORIGIN.
        model.setCUSTNO_ORIGIN(fGiroTxtObject.getCUSTNO());
        model.setSLSNO_ORIGIN(fGiroTxtObject.getSLSNO_ORIGIN());
        model.setBID_ORIGIN(fGiroTxtObject.getBID_ORIGIN());

        model.setAR_OUT(fGiroTxtObject.getAR_OUT());
        model.setDINO(fGiroTxtObject.getDINO());
        model.setDIDATE(fGiroTxtObject.getDIDATE());
        model.setINVNO(fGiroTxtObject.getINVNO());


        return model;
    }

    /**
     * Exchanges only the CUSTNO pair; KODE, NOMINAL, FOTO, DINO and DIDATE are plain copies. With
     * CUSTNO "X" and CUSTNO_ORIGIN empty, the result has an empty CUSTNO and CUSTNO_ORIGIN "X".
     */
    public static FArOthersModel replaceFAROthers(FArOthersModel fArOthersModel){
        FArOthersModel model = new FArOthersModel();
        model.setINVNO(fArOthersModel.getINVNO());

        model.setCUSTNO(fArOthersModel.getCUSTNO_ORIGIN());
        model.setKODE(fArOthersModel.getKODE());
        model.setNOMINAL(fArOthersModel.getNOMINAL());
        model.setFOTO(fArOthersModel.getFOTO());
        model.setDINO(fArOthersModel.getDINO());
        model.setDIDATE(fArOthersModel.getDIDATE());

        // SLSNO_ORIGIN and BID_ORIGIN are copied from themselves; only the last setter is part of
        // an exchange.
        model.setSLSNO_ORIGIN(fArOthersModel.getSLSNO_ORIGIN());
        model.setBID_ORIGIN(fArOthersModel.getBID_ORIGIN());
        model.setCUSTNO_ORIGIN(fArOthersModel.getCUSTNO());

        return model;
    }

    /**
     * Exchanges only the CUSTNO pair and copies TRANSNO, INVNO, AR_OUT and the other listed fields
     * unchanged. It follows the same pattern as replaceFTransBank but works on FTransTxtObject and
     * sets BANK_ASAL, DINO and DIDATE instead of KODE_REKENING, ARDATE, RECONSILE and NOTE.
     */
    public static FTransTxtObject replaceFTranstxt(FTransTxtObject fTransTxtObject){
        FTransTxtObject model = new FTransTxtObject();
        model.setTRANSNO(fTransTxtObject.getTRANSNO());

        // First half of the CUSTNO exchange; the reverse is the first line of the closing block.
        model.setCUSTNO(fTransTxtObject.getCUSTNO_ORIGIN());
        model.setBANKNM(fTransTxtObject.getBANKNM());
        model.setTRANSDATE(fTransTxtObject.getTRANSDATE());
        model.setNOMINAL(fTransTxtObject.getNOMINAL());
        model.setUSEDAMOUNT(fTransTxtObject.getUSEDAMOUNT());
        model.setFLAG(fTransTxtObject.getFLAG());
        model.setSTFROM(fTransTxtObject.getSTFROM());
        model.setINVNO(fTransTxtObject.getINVNO());
        model.setAR_OUT(fTransTxtObject.getAR_OUT());
        model.setBANK_ASAL(fTransTxtObject.getBANK_ASAL());
        model.setDINO(fTransTxtObject.getDINO());
        model.setDIDATE(fTransTxtObject.getDIDATE());

        // The old working CUSTNO moves into CUSTNO_ORIGIN, while SLSNO_ORIGIN and BID_ORIGIN on
        // the next lines are plain copies.
        model.setCUSTNO_ORIGIN(fTransTxtObject.getCUSTNO());
        model.setSLSNO_ORIGIN(fTransTxtObject.getSLSNO_ORIGIN());
        model.setBID_ORIGIN(fTransTxtObject.getBID_ORIGIN());

        return model;
    }

    /**
     * Exchanges both the SLSNO and CUSTNO pairs and copies the long run of other header fields
     * unchanged, BID_ORIGIN included. Example: SLSNO "S1", SLSNO_ORIGIN "S4", CUSTNO "C3",
     * CUSTNO_ORIGIN "C8" gives SLSNO "S4", SLSNO_ORIGIN "S1", CUSTNO "C8", CUSTNO_ORIGIN "C3".
     */
    public static FJualHModel replaceFJualH(FJualHModel fJualHModel){
        FJualHModel model = new FJualHModel();
        // ORDERNO is copied unchanged, so source and result carry the same ORDERNO value.
        model.setORDERNO(fJualHModel.getORDERNO());

        // Working SLSNO is taken from SLSNO_ORIGIN here, and CUSTNO two lines down from
        // CUSTNO_ORIGIN.
        model.setSLSNO(fJualHModel.getSLSNO_ORIGIN());
        model.setTRANSTYPE(fJualHModel.getTRANSTYPE());
        model.setCUSTNO(fJualHModel.getCUSTNO_ORIGIN());
        model.setINVNO(fJualHModel.getINVNO());
        model.setORDERDATE(fJualHModel.getORDERDATE());
        model.setINVDATE(fJualHModel.getINVDATE());
        model.setDUEDATE(fJualHModel.getDUEDATE());
        model.setPAYTYPE(fJualHModel.getPAYTYPE());
        model.setCASTDISC(fJualHModel.getCASTDISC());
        model.setCASTDISCRP(fJualHModel.getCASTDISCRP());
        model.setSUBTOTALR(fJualHModel.getSUBTOTALR());
        model.setSUBTOTALU(fJualHModel.getSUBTOTALU());
        model.setSUBTOTALB(fJualHModel.getSUBTOTALB());
        model.setTOTDISC1(fJualHModel.getTOTDISC1());
        model.setTOTDISC2(fJualHModel.getTOTDISC2());
        model.setINPPN(fJualHModel.getINPPN());
        model.setPPN(fJualHModel.getPPN());
        model.setINVAMOUNT(fJualHModel.getINVAMOUNT());
        model.setINVAMOUNTINP(fJualHModel.getINVAMOUNTINP());
        model.setTOTDISCPC(fJualHModel.getTOTDISCPC());
        model.setDISINVPR(fJualHModel.getDISINVPR());
        model.setDISINVRP(fJualHModel.getDISINVRP());
        model.setKS(fJualHModel.getKS());
        model.setCTERM(fJualHModel.getCTERM());
        model.setPONO(fJualHModel.getPONO());
        model.setSLSDIV(fJualHModel.getSLSDIV());
        // SLSNO_F is a separate field and is copied as is; it takes no part in the SLSNO exchange.
        model.setSLSNO_F(fJualHModel.getSLSNO_F());
        model.setFLAG_CETAK(fJualHModel.getFLAG_CETAK());
        model.setSAP_NO(fJualHModel.getSAP_NO());
        model.setFLAGCL(fJualHModel.getFLAGCL());
        model.setSDIV(fJualHModel.getSDIV());
        model.setAMOUNT_PROMO(fJualHModel.getAMOUNT_PROMO());
        model.setCOMPLETE(fJualHModel.getCOMPLETE());
        model.setFLAG_SP(fJualHModel.getFLAG_SP());
        model.setPHOTO_SP(fJualHModel.getPHOTO_SP());
        model.setSIGNATURE(fJualHModel.getSIGNATURE());
        model.setFLAG_CUST_DISC(fJualHModel.getFLAG_CUST_DISC());
        model.setTIMEIN(fJualHModel.getTIMEIN());
        model.setTIMEOUT(fJualHModel.getTIMEOUT());
        model.setMODIFIED(fJualHModel.getMODIFIED());
        model.setFLAG_NOO(fJualHModel.getFLAG_NOO());
        model.setLA(fJualHModel.getLA());
        model.setLG(fJualHModel.getLG());
        model.setMST_CODEDISC(fJualHModel.getMST_CODEDISC());
        model.setCTO(fJualHModel.getCTO());
        model.setORDER_TYPE(fJualHModel.getORDER_TYPE());

        // Reverse half of both exchanges, reading the argument's SLSNO and CUSTNO so the old
        // working values are kept.
        model.setSLSNO_ORIGIN(fJualHModel.getSLSNO());
        model.setCUSTNO_ORIGIN(fJualHModel.getCUSTNO());
        model.setBID_ORIGIN(fJualHModel.getBID_ORIGIN());

        return model;
    }

    /**
     * Exchanges the SLSNO and CUSTNO pairs of a detail row and copies every other listed field
     * unchanged, BID_ORIGIN included. The copied set closely follows replaceFOrderD1, but this
     * version has no TGL_KIRIM or CONVUNIT fields.
     */
    public static FJualD1Model replaceFJualD1(FJualD1Model fJualD1Model){
        FJualD1Model model = new FJualD1Model();
        // ORDERNO is copied unchanged, so the copied row keeps the ORDERNO value of its source.
        model.setORDERNO(fJualD1Model.getORDERNO());

        // First half of the SLSNO exchange; the old SLSNO goes into SLSNO_ORIGIN in the closing
        // block.
        model.setSLSNO(fJualD1Model.getSLSNO_ORIGIN());
        model.setTRANSTYPE(fJualD1Model.getTRANSTYPE());
        model.setPCODE(fJualD1Model.getPCODE());
        model.setLEVEL1(fJualD1Model.getLEVEL1());
        model.setLEVEL2(fJualD1Model.getLEVEL2());
        model.setLEVEL3(fJualD1Model.getLEVEL3());
        model.setLEVEL3(fJualD1Model.getLEVEL3());
        model.setLEVEL4(fJualD1Model.getLEVEL4());
        model.setLEVEL5(fJualD1Model.getLEVEL5());
        model.setLEVEL6(fJualD1Model.getLEVEL6());
        model.setLEVEL7(fJualD1Model.getLEVEL7());
        model.setLEVEL8(fJualD1Model.getLEVEL8());
        model.setLEVEL9(fJualD1Model.getLEVEL9());
        model.setLEVEL10(fJualD1Model.getLEVEL10());
        model.setPROCODE1(fJualD1Model.getPROCODE1());
        model.setUNIT1(fJualD1Model.getUNIT1());
        model.setUNIT2(fJualD1Model.getUNIT2());
        model.setUNIT3(fJualD1Model.getUNIT3());
        model.setUNIT4(fJualD1Model.getUNIT4());
        model.setUNIT5(fJualD1Model.getUNIT5());
        model.setSELLPRICE1(fJualD1Model.getSELLPRICE1());
        model.setSELLPRICE2(fJualD1Model.getSELLPRICE2());
        model.setSELLPRICE3(fJualD1Model.getSELLPRICE3());
        model.setSELLPRICE4(fJualD1Model.getSELLPRICE4());
        model.setSELLPRICE5(fJualD1Model.getSELLPRICE5());
        model.setUOM(fJualD1Model.getUOM());
        model.setXQTY(fJualD1Model.getXQTY());
        model.setQTY(fJualD1Model.getQTY());
        model.setXQTYS(fJualD1Model.getXQTYS());
        model.setQTYS(fJualD1Model.getQTYS());
        model.setAMOUNT(fJualD1Model.getAMOUNT());
        model.setNOBRS(fJualD1Model.getNOBRS());
        // The PRODISC and RPDISC fields, their KK variants and the other price, unit and quantity
        // fields are plain copies; none of them is recomputed.
        model.setPRODISCPC(fJualD1Model.getPRODISCPC());
        model.setRPDISCPC(fJualD1Model.getRPDISCPC());
        model.setPRODISCPCKK(fJualD1Model.getPRODISCPCKK());
        model.setRPDISCPCKK(fJualD1Model.getRPDISCPCKK());
        model.setBRUTAMOUNT(fJualD1Model.getBRUTAMOUNT());
        model.setPRODISC1(fJualD1Model.getPRODISC1());
        model.setRPDISC1(fJualD1Model.getRPDISC1());
        model.setPRODISC1KK(fJualD1Model.getPRODISC1KK());
        model.setRPDISC1KK(fJualD1Model.getRPDISC1KK());
        model.setPRODISC2(fJualD1Model.getPRODISC2());
        model.setRPDISC2(fJualD1Model.getRPDISC2());
        model.setPRODISC2KK(fJualD1Model.getPRODISC2KK());
        model.setRPDISC2KK(fJualD1Model.getRPDISC2KK());
        model.setRO(fJualD1Model.getRO());
        model.setPPN(fJualD1Model.getPPN());
        model.setPPNDP(fJualD1Model.getPPNDP());
        model.setSPPN(fJualD1Model.getSPPN());
        model.setSPPNDP(fJualD1Model.getSPPNDP());
        model.setSDISC(fJualD1Model.getSDISC());
        model.setSPCP(fJualD1Model.getSPCP());
        model.setPRODISC3(fJualD1Model.getPRODISC3());
        model.setRPDISC3(fJualD1Model.getRPDISC3());
        model.setPRODISC3KK(fJualD1Model.getPRODISC3KK());
        model.setRPDISC3KK(fJualD1Model.getRPDISC3KK());
        model.setPRODISC4(fJualD1Model.getPRODISC4());
        model.setRPDISC4(fJualD1Model.getRPDISC4());
        model.setPRODISC4KK(fJualD1Model.getPRODISC4KK());
        model.setRPDISC4KK(fJualD1Model.getRPDISC4KK());
        model.setPRODISC5(fJualD1Model.getPRODISC5());
        model.setRPDISC5(fJualD1Model.getRPDISC5());
        model.setPRODISC5KK(fJualD1Model.getPRODISC5KK());
        model.setRPDISC5KK(fJualD1Model.getRPDISC5KK());
        model.setPRODISC6(fJualD1Model.getPRODISC6());
        model.setRPDISC6(fJualD1Model.getRPDISC6());
        model.setPRODISC6KK(fJualD1Model.getPRODISC6KK());
        model.setRPDISC6KK(fJualD1Model.getRPDISC6KK());
        model.setPRODISC7(fJualD1Model.getPRODISC7());
        model.setRPDISC7(fJualD1Model.getRPDISC7());
        model.setPRODISC7KK(fJualD1Model.getPRODISC7KK());
        model.setRPDISC7KK(fJualD1Model.getRPDISC7KK());
        model.setPRODISC8(fJualD1Model.getPRODISC8());
        model.setPRODISC8KK(fJualD1Model.getPRODISC8KK());
        model.setRPDISC8(fJualD1Model.getRPDISC8());
        model.setRPDISC8KK(fJualD1Model.getRPDISC8KK());
        model.setPRODISC9(fJualD1Model.getPRODISC9());
        model.setPRODISC9KK(fJualD1Model.getPRODISC9KK());
        model.setRPDISC9(fJualD1Model.getRPDISC9());
        model.setRPDISC9KK(fJualD1Model.getRPDISC9KK());
        model.setPRODISC10(fJualD1Model.getPRODISC10());
        model.setRPDISC10(fJualD1Model.getRPDISC10());
        model.setPRODISC10KK(fJualD1Model.getPRODISC10KK());
        model.setRPDISC10KK(fJualD1Model.getRPDISC10KK());
        model.setSEQPCODE(fJualD1Model.getSEQPCODE());
        model.setREMARK(fJualD1Model.getREMARK());
        model.setFLAG_HARGA(fJualD1Model.getFLAG_HARGA());
        model.setGHARGA(fJualD1Model.getGHARGA());
        model.setPRICEDATE(fJualD1Model.getPRICEDATE());
        model.setPRODISC11(fJualD1Model.getPRODISC11());
        model.setPRODISC11KK(fJualD1Model.getPRODISC11KK());
        model.setRPDISC11(fJualD1Model.getRPDISC11());
        model.setRPDISC11KK(fJualD1Model.getRPDISC11KK());
        model.setPRODISC12(fJualD1Model.getPRODISC12());
        model.setPRODISC12KK(fJualD1Model.getPRODISC12KK());
        model.setRPDISC12(fJualD1Model.getRPDISC12());
        model.setRPDISC12KK(fJualD1Model.getRPDISC12KK());
        model.setFLAG_PROMO(fJualD1Model.getFLAG_PROMO());
        model.setKODE_PROMO(fJualD1Model.getKODE_PROMO());
        model.setPROMOTPERCENT(fJualD1Model.getPROMOTPERCENT());
        model.setPROMOTVALUE(fJualD1Model.getPROMOTVALUE());
        model.setSEQPCODEPROMO(fJualD1Model.getSEQPCODEPROMO());
        model.setPCODEUCI(fJualD1Model.getPCODEUCI());
        model.setDISC_REBATE(fJualD1Model.getDISC_REBATE());
        model.setMST_CODEDISC(fJualD1Model.getMST_CODEDISC());
        model.setMST_PRODISC(fJualD1Model.getMST_PRODISC());
        model.setMST_RPDISC(fJualD1Model.getMST_RPDISC());
        model.setFLAG_CUST_DISC(fJualD1Model.getFLAG_CUST_DISC());
        model.setTYPE_CUST_DISC(fJualD1Model.getTYPE_CUST_DISC());
        model.setCUST_PRODISC(fJualD1Model.getCUST_PRODISC());
        model.setCUST_RPDISC(fJualD1Model.getCUST_RPDISC());
        // The CUSTNO exchange is placed among the plain copies rather than near the top. Its
        // reverse is the last setter of the method, and the pair still moves both values.
        model.setCUSTNO(fJualD1Model.getCUSTNO_ORIGIN());
        model.setFLAG_MSL(fJualD1Model.getFLAG_MSL());
        model.setFLAG_MSS(fJualD1Model.getFLAG_MSS());
        model.setFLAG_NPD(fJualD1Model.getFLAG_NPD());

        // Reads the argument's SLSNO so the old working value lands in SLSNO_ORIGIN; BID_ORIGIN on
        // the next line is copied unchanged.
        model.setSLSNO_ORIGIN(fJualD1Model.getSLSNO());
        model.setBID_ORIGIN(fJualD1Model.getBID_ORIGIN());
        model.setCUSTNO_ORIGIN(fJualD1Model.getCUSTNO());

        return model;
    }

    /**
     * Exchanges the SLSNO and CUSTNO pairs and copies the remaining header fields unchanged. With
     * SLSNO "S2", SLSNO_ORIGIN "S6", CUSTNO "C5" and CUSTNO_ORIGIN "C0", the result holds SLSNO
     * "S6", SLSNO_ORIGIN "S2", CUSTNO "C0" and CUSTNO_ORIGIN "C5".
     */
    public static FOrderHModel replaceFOrderH(FOrderHModel fOrderHModel){
        FOrderHModel model = new FOrderHModel();
        // ORDERNO is kept unchanged, as in the other header copies.
        model.setORDERNO(fOrderHModel.getORDERNO());

        // SLSNO is taken from SLSNO_ORIGIN, and CUSTNO two lines later from CUSTNO_ORIGIN.
        model.setSLSNO(fOrderHModel.getSLSNO_ORIGIN());
        model.setTRANSTYPE(fOrderHModel.getTRANSTYPE());
        model.setCUSTNO(fOrderHModel.getCUSTNO_ORIGIN());
        model.setORDERDATE(fOrderHModel.getORDERDATE());
        model.setPAYTYPE(fOrderHModel.getPAYTYPE());
        model.setCASTDISC(fOrderHModel.getCASTDISC());
        model.setCASTDISCRP(fOrderHModel.getCASTDISCRP());
        model.setSUBTOTALR(fOrderHModel.getSUBTOTALR());
        model.setKS(fOrderHModel.getKS());
        model.setCTERM(fOrderHModel.getCTERM());
        model.setPONO(fOrderHModel.getPONO());
        model.setCTO(fOrderHModel.getCTO());
        model.setFLAGCL(fOrderHModel.getFLAGCL());
        // CUSTNOTO and CUSTNOBILL are plain copies and are not exchanged with CUSTNO or
        // CUSTNO_ORIGIN.
        model.setCUSTNOTO(fOrderHModel.getCUSTNOTO());
        model.setCUSTNOBILL(fOrderHModel.getCUSTNOBILL());
        model.setSDIV(fOrderHModel.getSDIV());
        model.setSLSDIV(fOrderHModel.getSLSDIV());
        model.setSLSNO_F(fOrderHModel.getSLSNO_F());
        model.setTGL_KIRIM(fOrderHModel.getTGL_KIRIM());
        model.setFLAG_CETAK(fOrderHModel.getFLAG_CETAK());
        model.setAMOUNT_PROMO(fOrderHModel.getAMOUNT_PROMO());
        model.setCOMPLETE(fOrderHModel.getCOMPLETE());
        model.setFLAGTOPPINGUP(fOrderHModel.getFLAGTOPPINGUP());
        model.setORDERNO_TOPUP(fOrderHModel.getORDERNO_TOPUP());
        model.setORDER_TYPE(fOrderHModel.getORDER_TYPE());
        model.setSPLIT_INV(fOrderHModel.getSPLIT_INV());
        model.setFLAG_SP(fOrderHModel.getFLAG_SP());
        model.setPHOTO_SP(fOrderHModel.getPHOTO_SP());
        model.setSIGNATURE(fOrderHModel.getSIGNATURE());
        model.setFLAG_CUST_DISC(fOrderHModel.getFLAG_CUST_DISC());
        model.setLA(fOrderHModel.getLA());
        model.setLG(fOrderHModel.getLG());
        model.setTIMEIN(fOrderHModel.getTIMEIN());
        model.setTIMEOUT(fOrderHModel.getTIMEOUT());
        model.setMODIFIED(fOrderHModel.getMODIFIED());
        model.setMST_CODEDISC(fOrderHModel.getMST_CODEDISC());
        model.setFLAG_NOO(fOrderHModel.getFLAG_NOO());
        // SLSNO_T, like SLSNO_F above, is copied unchanged and stays outside the SLSNO exchange.
        model.setSLSNO_T(fOrderHModel.getSLSNO_T());
        model.setFLAG_OOS(fOrderHModel.getFLAG_OOS());
        model.setFLAG_ESKASHOP(fOrderHModel.getFLAG_ESKASHOP());

        // Reverse half of both exchanges, read from the argument; BID_ORIGIN passes through.
        model.setSLSNO_ORIGIN(fOrderHModel.getSLSNO());
        model.setCUSTNO_ORIGIN(fOrderHModel.getCUSTNO());
        model.setBID_ORIGIN(fOrderHModel.getBID_ORIGIN());

        return model;
    }

    /**
     * Exchanges the SLSNO and CUSTNO pairs of an order detail row and copies everything else
     * unchanged, BID_ORIGIN included. It covers the fields of replaceFJualD1 plus TGL_KIRIM and
     * CONVUNIT2 to CONVUNIT5.
     */
    public static FOrderD1Model replaceFOrderD1(FOrderD1Model fOrderD1Model){
        FOrderD1Model model = new FOrderD1Model();
        // ORDERNO is copied unchanged, so the copied row keeps the ORDERNO value of its source.
        model.setORDERNO(fOrderD1Model.getORDERNO());

        // First half of the SLSNO exchange; the reverse is the first line of the closing block.
        model.setSLSNO(fOrderD1Model.getSLSNO_ORIGIN());
        model.setTRANSTYPE(fOrderD1Model.getTRANSTYPE());
        model.setPCODE(fOrderD1Model.getPCODE());
        model.setLEVEL1(fOrderD1Model.getLEVEL1());
        model.setLEVEL2(fOrderD1Model.getLEVEL2());
        model.setLEVEL3(fOrderD1Model.getLEVEL3());
        model.setLEVEL3(fOrderD1Model.getLEVEL3());
        model.setLEVEL4(fOrderD1Model.getLEVEL4());
        model.setLEVEL5(fOrderD1Model.getLEVEL5());
        model.setLEVEL6(fOrderD1Model.getLEVEL6());
        model.setLEVEL7(fOrderD1Model.getLEVEL7());
        model.setLEVEL8(fOrderD1Model.getLEVEL8());
        model.setLEVEL9(fOrderD1Model.getLEVEL9());
        model.setLEVEL10(fOrderD1Model.getLEVEL10());
        model.setPROCODE1(fOrderD1Model.getPROCODE1());
        model.setSELLPRICE1(fOrderD1Model.getSELLPRICE1());
        model.setSELLPRICE2(fOrderD1Model.getSELLPRICE2());
        model.setSELLPRICE3(fOrderD1Model.getSELLPRICE3());
        model.setSELLPRICE4(fOrderD1Model.getSELLPRICE4());
        model.setSELLPRICE5(fOrderD1Model.getSELLPRICE5());
        model.setUOM(fOrderD1Model.getUOM());
        model.setXQTY(fOrderD1Model.getXQTY());
        model.setQTY(fOrderD1Model.getQTY());
        model.setXQTYS(fOrderD1Model.getXQTYS());
        model.setQTYS(fOrderD1Model.getQTYS());
        model.setAMOUNT(fOrderD1Model.getAMOUNT());
        model.setNOBRS(fOrderD1Model.getNOBRS());
        model.setPRODISCPC(fOrderD1Model.getPRODISCPC());
        model.setRPDISCPC(fOrderD1Model.getRPDISCPC());
        model.setPRODISCPCKK(fOrderD1Model.getPRODISCPCKK());
        model.setRPDISCPCKK(fOrderD1Model.getRPDISCPCKK());
        model.setBRUTAMOUNT(fOrderD1Model.getBRUTAMOUNT());
        model.setPRODISC1(fOrderD1Model.getPRODISC1());
        model.setRPDISC1(fOrderD1Model.getRPDISC1());
        model.setPRODISC1KK(fOrderD1Model.getPRODISC1KK());
        model.setRPDISC1KK(fOrderD1Model.getRPDISC1KK());
        model.setPRODISC2(fOrderD1Model.getPRODISC2());
        model.setRPDISC2(fOrderD1Model.getRPDISC2());
        model.setPRODISC2KK(fOrderD1Model.getPRODISC2KK());
        model.setRPDISC2KK(fOrderD1Model.getRPDISC2KK());
        model.setPPN(fOrderD1Model.getPPN());
        model.setPPNDP(fOrderD1Model.getPPNDP());
        model.setSPPN(fOrderD1Model.getSPPN());
        model.setSPPNDP(fOrderD1Model.getSPPNDP());
        model.setSDISC(fOrderD1Model.getSDISC());
        model.setSPCP(fOrderD1Model.getSPCP());
        model.setPRODISC3(fOrderD1Model.getPRODISC3());
        model.setRPDISC3(fOrderD1Model.getRPDISC3());
        model.setPRODISC3KK(fOrderD1Model.getPRODISC3KK());
        model.setRPDISC3KK(fOrderD1Model.getRPDISC3KK());
        model.setPRODISC4(fOrderD1Model.getPRODISC4());
        model.setRPDISC4(fOrderD1Model.getRPDISC4());
        model.setPRODISC4KK(fOrderD1Model.getPRODISC4KK());
        model.setRPDISC4KK(fOrderD1Model.getRPDISC4KK());
        model.setPRODISC5(fOrderD1Model.getPRODISC5());
        model.setRPDISC5(fOrderD1Model.getRPDISC5());
        model.setPRODISC5KK(fOrderD1Model.getPRODISC5KK());
        model.setRPDISC5KK(fOrderD1Model.getRPDISC5KK());
        model.setPRODISC6(fOrderD1Model.getPRODISC6());
        model.setRPDISC6(fOrderD1Model.getRPDISC6());
        model.setPRODISC6KK(fOrderD1Model.getPRODISC6KK());
        model.setRPDISC6KK(fOrderD1Model.getRPDISC6KK());
        model.setPRODISC7(fOrderD1Model.getPRODISC7());
        model.setRPDISC7(fOrderD1Model.getRPDISC7());
        model.setPRODISC7KK(fOrderD1Model.getPRODISC7KK());
        model.setRPDISC7KK(fOrderD1Model.getRPDISC7KK());
        model.setPRODISC8(fOrderD1Model.getPRODISC8());
        model.setPRODISC8KK(fOrderD1Model.getPRODISC8KK());
        model.setRPDISC8(fOrderD1Model.getRPDISC8());
        model.setRPDISC8KK(fOrderD1Model.getRPDISC8KK());
        model.setPRODISC9(fOrderD1Model.getPRODISC9());
        model.setPRODISC9KK(fOrderD1Model.getPRODISC9KK());
        model.setRPDISC9(fOrderD1Model.getRPDISC9());
        model.setRPDISC9KK(fOrderD1Model.getRPDISC9KK());
        model.setPRODISC10(fOrderD1Model.getPRODISC10());
        model.setRPDISC10(fOrderD1Model.getRPDISC10());
        model.setPRODISC10KK(fOrderD1Model.getPRODISC10KK());
        model.setRPDISC10KK(fOrderD1Model.getRPDISC10KK());
        model.setPRODISC11(fOrderD1Model.getPRODISC11());
        model.setPRODISC11KK(fOrderD1Model.getPRODISC11KK());
        model.setRPDISC11(fOrderD1Model.getRPDISC11());
        model.setRPDISC11KK(fOrderD1Model.getRPDISC11KK());
        model.setPRODISC12(fOrderD1Model.getPRODISC12());
        model.setPRODISC12KK(fOrderD1Model.getPRODISC12KK());
        model.setRPDISC12(fOrderD1Model.getRPDISC12());
        model.setRPDISC12KK(fOrderD1Model.getRPDISC12KK());
        model.setSEQPCODE(fOrderD1Model.getSEQPCODE());
        model.setREMARK(fOrderD1Model.getREMARK());
        model.setFLAG_HARGA(fOrderD1Model.getFLAG_HARGA());
        model.setTGL_KIRIM(fOrderD1Model.getTGL_KIRIM());
        model.setGHARGA(fOrderD1Model.getGHARGA());
        model.setFLAG_PROMO(fOrderD1Model.getFLAG_PROMO());
        model.setKODE_PROMO(fOrderD1Model.getKODE_PROMO());
        model.setPROMOTPERCENT(fOrderD1Model.getPROMOTPERCENT());
        model.setPROMOTVALUE(fOrderD1Model.getPROMOTVALUE());
        model.setSEQPCODEPROMO(fOrderD1Model.getSEQPCODEPROMO());
        model.setPCODEUCI(fOrderD1Model.getPCODEUCI());
        model.setPRICEDATE(fOrderD1Model.getPRICEDATE());
        model.setDISC_REBATE(fOrderD1Model.getDISC_REBATE());
        model.setMST_CODEDISC(fOrderD1Model.getMST_CODEDISC());
        model.setMST_PRODISC(fOrderD1Model.getMST_PRODISC());
        model.setMST_RPDISC(fOrderD1Model.getMST_RPDISC());
        model.setFLAG_CUST_DISC(fOrderD1Model.getFLAG_CUST_DISC());
        model.setTYPE_CUST_DISC(fOrderD1Model.getTYPE_CUST_DISC());
        model.setCUST_PRODISC(fOrderD1Model.getCUST_PRODISC());
        model.setCUST_RPDISC(fOrderD1Model.getCUST_RPDISC());
        model.setUNIT1(fOrderD1Model.getUNIT1());
        model.setUNIT2(fOrderD1Model.getUNIT2());
        model.setUNIT3(fOrderD1Model.getUNIT3());
        model.setUNIT4(fOrderD1Model.getUNIT4());
        model.setUNIT5(fOrderD1Model.getUNIT5());
        // The CONVUNIT fields are plain copies; nothing here derives them from the UNIT fields set
        // just above.
        model.setCONVUNIT2(fOrderD1Model.getCONVUNIT2());
        model.setCONVUNIT3(fOrderD1Model.getCONVUNIT3());
        model.setCONVUNIT4(fOrderD1Model.getCONVUNIT4());
        model.setCONVUNIT5(fOrderD1Model.getCONVUNIT5());
        // The CUSTNO exchange sits among the plain copies; its reverse is the final setter before
        // the return.
        model.setCUSTNO(fOrderD1Model.getCUSTNO_ORIGIN());
        model.setFLAG_MSL(fOrderD1Model.getFLAG_MSL());
        model.setFLAG_MSS(fOrderD1Model.getFLAG_MSS());
        model.setFLAG_NPD(fOrderD1Model.getFLAG_NPD());

        // Reads the argument's SLSNO and CUSTNO, so the old working values move into the _ORIGIN
        // fields.
        model.setSLSNO_ORIGIN(fOrderD1Model.getSLSNO());
        model.setBID_ORIGIN(fOrderD1Model.getBID_ORIGIN());
        model.setCUSTNO_ORIGIN(fOrderD1Model.getCUSTNO());

        return model;
    }

    /**
     * Exchanges nothing. SFA_DISC_SLSNO, SFA_DISC_BRANCH and all three _ORIGIN fields are copied
     * from their own counterparts, so every field it sets equals the argument's. Unlike
     * replaceSfaFOrderDiscB, with SFA_DISC_SLSNO "S1" and SLSNO_ORIGIN "S2" the result still holds
     * "S1" and "S2".
     */
    public static SfaFJualDiscBModel replaceSfaFJualDiscB(SfaFJualDiscBModel sfaFJualDiscBModel){
        SfaFJualDiscBModel model = new SfaFJualDiscBModel();
        // SFA_ORDER_DOC_NO is copied unchanged, as are the other SFA_ fields below.
        model.setSFA_ORDER_DOC_NO(sfaFJualDiscBModel.getSFA_ORDER_DOC_NO());

        model.setSFA_ORDER_DISC_ID(sfaFJualDiscBModel.getSFA_ORDER_DISC_ID());
        model.setSFA_ORDER_DISC_LEVEL(sfaFJualDiscBModel.getSFA_ORDER_DISC_LEVEL());
        model.setSFA_ORDER_DISC_PCODE(sfaFJualDiscBModel.getSFA_ORDER_DISC_PCODE());
        model.setSFA_ORDER_DISC_BONUS_PCODE(sfaFJualDiscBModel.getSFA_ORDER_DISC_BONUS_PCODE());
        model.setSFA_ORDER_DISC_PCODE_QTY(sfaFJualDiscBModel.getSFA_ORDER_DISC_PCODE_QTY());
        model.setSFA_DISC_BASE_UOM(sfaFJualDiscBModel.getSFA_DISC_BASE_UOM());
        model.setSFA_DISC_REGION(sfaFJualDiscBModel.getSFA_DISC_REGION());
        model.setSFA_DISC_ENTITY(sfaFJualDiscBModel.getSFA_DISC_ENTITY());
        model.setSFA_DISC_BRANCH(sfaFJualDiscBModel.getSFA_DISC_BRANCH());
        model.setSFA_DISC_SLSNO(sfaFJualDiscBModel.getSFA_DISC_SLSNO());
        model.setSFA_DISC_TRANSDATE(sfaFJualDiscBModel.getSFA_DISC_TRANSDATE());
        // Each _ORIGIN field reads its own getter; this block does not reverse anything.
        model.setSLSNO_ORIGIN(sfaFJualDiscBModel.getSLSNO_ORIGIN());
        model.setBID_ORIGIN(sfaFJualDiscBModel.getBID_ORIGIN());
        model.setCUSTNO_ORIGIN(sfaFJualDiscBModel.getCUSTNO_ORIGIN());

        return model;
    }

    /**
     * Exchanges three pairs: SLSNO with SLSNO_ORIGIN, CUSTNO with CUSTNO_ORIGIN, and DISTID with
     * BID_ORIGIN. Other fields, DISTNM and CUSTNOPRC included, are plain copies. Example: DISTID
     * "D1" with BID_ORIGIN "D2" gives DISTID "D2" with BID_ORIGIN "D1".
     */
    public static FStockKonsinyasiTrxModel replaceFStockKonsinyasiTrx(FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel){
        FStockKonsinyasiTrxModel model = new FStockKonsinyasiTrxModel();

        // The method starts straight with the exchanged SLSNO, with no unchanged identifier copied
        // first.
        model.setSLSNO(fStockKonsinyasiTrxModel.getSLSNO_ORIGIN());
        model.setTRANSDATE(fStockKonsinyasiTrxModel.getTRANSDATE());
        model.setREGION(fStockKonsinyasiTrxModel.getREGION());
        model.setREGIONNAME(fStockKonsinyasiTrxModel.getREGIONNAME());
        model.setENTITY(fStockKonsinyasiTrxModel.getENTITY());
        model.setENTITYNAME(fStockKonsinyasiTrxModel.getENTITYNAME());
        // DISTID is filled from BID_ORIGIN; the old DISTID goes to BID_ORIGIN in the closing
        // block.
        model.setDISTID(fStockKonsinyasiTrxModel.getBID_ORIGIN());
        model.setDISTNM(fStockKonsinyasiTrxModel.getDISTNM());
        // CUSTNO comes from CUSTNO_ORIGIN, while CUSTNOPRC on the next line is a plain copy
        // outside the exchange.
        model.setCUSTNO(fStockKonsinyasiTrxModel.getCUSTNO_ORIGIN());
        model.setCUSTNOPRC(fStockKonsinyasiTrxModel.getCUSTNOPRC());
        model.setPCODE(fStockKonsinyasiTrxModel.getPCODE());
        model.setBATCH_NO(fStockKonsinyasiTrxModel.getBATCH_NO());
        model.setREGISTERED_DATE(fStockKonsinyasiTrxModel.getREGISTERED_DATE());
        model.setQTY_RESERVED(fStockKonsinyasiTrxModel.getQTY_RESERVED());
        model.setQTY_NOTRESERVED(fStockKonsinyasiTrxModel.getQTY_NOTRESERVED());
        model.setFLAG_KIRIM(fStockKonsinyasiTrxModel.getFLAG_KIRIM());
        model.setQTY_FISIK(fStockKonsinyasiTrxModel.getQTY_FISIK());
        model.setXQTY_RESERVED(fStockKonsinyasiTrxModel.getXQTY_RESERVED());
        model.setXQTY_NOTRESERVED(fStockKonsinyasiTrxModel.getXQTY_NOTRESERVED());
        model.setQTY_FISIK(fStockKonsinyasiTrxModel.getQTY_FISIK());


        // Reverse halves of all three exchanges, each read from the argument so no value is lost.
        model.setSLSNO_ORIGIN(fStockKonsinyasiTrxModel.getSLSNO());
        model.setBID_ORIGIN(fStockKonsinyasiTrxModel.getDISTID());
        model.setCUSTNO_ORIGIN(fStockKonsinyasiTrxModel.getCUSTNO());

        return model;
    }

    /**
     * Exchanges SFA_DISC_SLSNO with SLSNO_ORIGIN and SFA_DISC_BRANCH with BID_ORIGIN.
     * CUSTNO_ORIGIN is copied unchanged because no working customer field is set here. With
     * SFA_DISC_BRANCH "B3" and BID_ORIGIN "B7", the result holds SFA_DISC_BRANCH "B7" and
     * BID_ORIGIN "B3".
     */
    public static SfaFOrderDiscBModel replaceSfaFOrderDiscB(SfaFOrderDiscBModel sfaFOrderDiscBModel){
        SfaFOrderDiscBModel model = new SfaFOrderDiscBModel();

        // SFA_ORDER_DOC_NO and the other SFA_ORDER fields are plain copies.
        model.setSFA_ORDER_DOC_NO(sfaFOrderDiscBModel.getSFA_ORDER_DOC_NO());
        model.setSFA_ORDER_DISC_ID(sfaFOrderDiscBModel.getSFA_ORDER_DISC_ID());
        model.setSFA_ORDER_DISC_LEVEL(sfaFOrderDiscBModel.getSFA_ORDER_DISC_LEVEL());
        model.setSFA_ORDER_DISC_PCODE(sfaFOrderDiscBModel.getSFA_ORDER_DISC_PCODE());
        model.setSFA_ORDER_DISC_PCODE_QTY(sfaFOrderDiscBModel.getSFA_ORDER_DISC_PCODE_QTY());
        model.setSFA_ORDER_DISC_BONUS_PCODE(sfaFOrderDiscBModel.getSFA_ORDER_DISC_BONUS_PCODE());
        model.setSFA_DISC_BASE_UOM(sfaFOrderDiscBModel.getSFA_DISC_BASE_UOM());
        model.setSFA_DISC_REGION(sfaFOrderDiscBModel.getSFA_DISC_REGION());
        model.setSFA_DISC_ENTITY(sfaFOrderDiscBModel.getSFA_DISC_ENTITY());
        // SFA_DISC_BRANCH is filled from BID_ORIGIN, and SFA_DISC_SLSNO on the next line from
        // SLSNO_ORIGIN.
        model.setSFA_DISC_BRANCH(sfaFOrderDiscBModel.getBID_ORIGIN());
        model.setSFA_DISC_SLSNO(sfaFOrderDiscBModel.getSLSNO_ORIGIN());
        model.setSFA_DISC_TRANSDATE(sfaFOrderDiscBModel.getSFA_DISC_TRANSDATE());

        // Reverse half: the old SFA_DISC_SLSNO goes to SLSNO_ORIGIN, and the old SFA_DISC_BRANCH
        // goes to BID_ORIGIN two lines down.
        model.setSLSNO_ORIGIN(sfaFOrderDiscBModel.getSFA_DISC_SLSNO());
        // Copied from itself, so CUSTNO_ORIGIN is the one _ORIGIN field that this method leaves
        // unchanged.
        model.setCUSTNO_ORIGIN(sfaFOrderDiscBModel.getCUSTNO_ORIGIN());
        model.setBID_ORIGIN(sfaFOrderDiscBModel.getSFA_DISC_BRANCH());

        return model;
    }

    /**
     * Exchanges SLSNO with SLSNO_ORIGIN, CUSTNO with CUSTNO_ORIGIN, and BRANCH with BID_ORIGIN,
     * copying ORDERNO, TRANSDATE, REGION, ENTITY, ID, DISCOUNT and ID_ACCOUNT unchanged.
     */
    public static FOrderFreightModel replaceFOrderFreight(FOrderFreightModel fOrderFreightModel){
        FOrderFreightModel model = new FOrderFreightModel();

        model.setORDERNO(fOrderFreightModel.getORDERNO());
        // SLSNO and CUSTNO two lines down take the _ORIGIN values; BRANCH follows the same pattern
        // using BID_ORIGIN.
        model.setSLSNO(fOrderFreightModel.getSLSNO_ORIGIN());
        model.setTRANSDATE(fOrderFreightModel.getTRANSDATE());
        model.setCUSTNO(fOrderFreightModel.getCUSTNO_ORIGIN());
        model.setREGION(fOrderFreightModel.getREGION());
        model.setENTITY(fOrderFreightModel.getENTITY());
        // BRANCH is filled from BID_ORIGIN; the old BRANCH moves into BID_ORIGIN in the closing
        // block.
        model.setBRANCH(fOrderFreightModel.getBID_ORIGIN());
        model.setID(fOrderFreightModel.getID());
        model.setDISCOUNT(fOrderFreightModel.getDISCOUNT());
        model.setID_ACCOUNT(fOrderFreightModel.getID_ACCOUNT());

        // Reverse halves of the three exchanges, each reading the argument's working field.
        model.setCUSTNO_ORIGIN(fOrderFreightModel.getCUSTNO());
        model.setBID_ORIGIN(fOrderFreightModel.getBRANCH());
        model.setSLSNO_ORIGIN(fOrderFreightModel.getSLSNO());

        return model;
    }

    /**
     * Exchanges the CUSTNO and SLSNO pairs and copies INVNO, the amounts, dates and flags
     * unchanged, BID_ORIGIN included. With CUSTNO "P1" and CUSTNO_ORIGIN "P2", the result holds
     * CUSTNO "P2" and CUSTNO_ORIGIN "P1".
     */
    public static FPiutangModel replaceFpiutang(FPiutangModel fPiutangModel){
        FPiutangModel model = new FPiutangModel();

        // The method starts with the exchanged CUSTNO; INVNO right after is copied unchanged.
        model.setCUSTNO(fPiutangModel.getCUSTNO_ORIGIN());
        model.setINVNO(fPiutangModel.getINVNO());
        model.setINVDATE(fPiutangModel.getINVDATE());
        model.setDUEDATE(fPiutangModel.getDUEDATE());
        model.setINVAMOUNT(fPiutangModel.getINVAMOUNT());
        model.setAMOUNTPAID(fPiutangModel.getAMOUNTPAID());
        model.setFLAG(fPiutangModel.getFLAG());
        // Working SLSNO is taken from SLSNO_ORIGIN; the old SLSNO reaches SLSNO_ORIGIN in the
        // closing block.
        model.setSLSNO(fPiutangModel.getSLSNO_ORIGIN());
        model.setREALINV(fPiutangModel.getREALINV());
        model.setFLAG_INPUT(fPiutangModel.getFLAG_INPUT());
        model.setFLAG_VERIFIKASI(fPiutangModel.getFLAG_VERIFIKASI());
        model.setFLAG_TF(fPiutangModel.getFLAG_TF());
        model.setINV_TYPE(fPiutangModel.getINV_TYPE());
        model.setDINO(fPiutangModel.getDINO());
        model.setFLAG_VERIFIKASI_BACK(fPiutangModel.getFLAG_VERIFIKASI_BACK());
        model.setDIDATE(fPiutangModel.getDIDATE());

        // Reverse halves of both exchanges, read from the argument so the old working values
        // survive.
        model.setSLSNO_ORIGIN(fPiutangModel.getSLSNO());
        model.setCUSTNO_ORIGIN(fPiutangModel.getCUSTNO());
        model.setBID_ORIGIN(fPiutangModel.getBID_ORIGIN());

        return model;
    }

    /**
     * Exchanges only the CUSTNO pair. SLSNO_ORIGIN and BID_ORIGIN are copied from themselves, and
     * no working SLSNO is set on the result.
     */
    public static FReturHModel replaceFReturH(FReturHModel fReturHModel){
        FReturHModel model = new FReturHModel();

        // RETURNO is copied unchanged, and the other header fields below are plain copies.
        model.setRETURNO(fReturHModel.getRETURNO());
        // First half of the CUSTNO exchange; the reverse is the first line of the closing block.
        model.setCUSTNO(fReturHModel.getCUSTNO_ORIGIN());
        model.setRETURDATE(fReturHModel.getRETURDATE());
        model.setPAYTYPE(fReturHModel.getPAYTYPE());
        model.setCASTDISC(fReturHModel.getCASTDISC());
        model.setSUBTOTALR(fReturHModel.getSUBTOTALR());
        model.setREMARK(fReturHModel.getREMARK());
        model.setSLSDIV(fReturHModel.getSLSDIV());
        model.setFLAG_CETAK(fReturHModel.getFLAG_CETAK());
        model.setKIRIM(fReturHModel.getKIRIM());
        model.setTIMEIN(fReturHModel.getTIMEIN());
        model.setTIMEOUT(fReturHModel.getTIMEOUT());
        model.setMODIFIED(fReturHModel.getMODIFIED());
        model.setFLAG_ESKASHOP(fReturHModel.getFLAG_ESKASHOP());

        // The old CUSTNO moves into CUSTNO_ORIGIN, while the two _ORIGIN lines after it keep the
        // argument's own values.
        model.setCUSTNO_ORIGIN(fReturHModel.getCUSTNO());
        model.setSLSNO_ORIGIN(fReturHModel.getSLSNO_ORIGIN());
        model.setBID_ORIGIN(fReturHModel.getBID_ORIGIN());

        return model;
    }
}
