/*
 * Turns customer master models into text records, one per model, that start with CRLF and separate
 * fields with pipes. The list overload joins them in list order. Unlike the card converters, it
 * reads no database and checks no flag: every value comes from the model itself, and the record
 * carries both CUSTNO and CUSTNO_ORIGIN. The record is long and purely positional, mixing model
 * getters with a few literal fields, so its column layout is set entirely by the order of the
 * concatenation in the single-record method.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FCustmstModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

/**
 * Holds no fields, so one instance can convert any number of lists. The two overloads interact
 * only through the list method calling the single-record one.
 */
public class FCustmstTxt implements BaseTxt<FCustmstModel> {
    /**
     * Returns the records back to back, with nothing between them but each record's own leading
     * CRLF. For example, models A and B give \r\n15FCUSTMST|A...\r\n15FCUSTMST|B..., so the result
     * begins with a line break and ends without one.
     */
    @Override
    public String convertToBlock(Context context, ArrayList<FCustmstModel> arrData) {
        // Starting from the empty string means an empty list returns "" rather than null. A null
        // list throws NullPointerException at the loop.
        String block = "";
        // Output order follows the caller's list order. A null element is passed on to
        // convertToBlock and throws NullPointerException at its first getter call.
        for (FCustmstModel data : arrData) {
            // Each += builds a new String from the text gathered so far plus the new record.
            block += convertToBlock(context, data);
        }
        return block;
    }

    /**
     * Builds the record only from getters on data plus fixed literals, with no lookup. Its output
     * therefore depends solely on the model's current values.
     */
    @Override
    public String convertToBlock(Context context, FCustmstModel data) {
        String block;
        // Counting from 1 after the tag, the positions are CUSTNO 1, DATA01 2, CUSTNAME 3, CLIMIT
        // 11, FLAGVISIT 17, the literal 00 at 18, DAYCODE 19, FLGAOUT 23, a literal 0 at 24 and
        // 25, and FLAGCUST 26. The literals are written whatever the model holds. CLIMIT is the
        // only value passed through DoubleHelper.bigValue rather than concatenated directly.
        // Nothing labels the columns, so inserting, removing or reordering any term shifts every
        // later position. LEGEND_CUST is last and has no trailing pipe.
        block = "\r\n15FCUSTMST|" +
                data.getCUSTNO() + "|" +
                data.getDATA01() + "|" +
                data.getCUSTNAME() + "|" +
                data.getCUSTADD1() + "|" +
                data.getCUSTADD2() + "|" +
                data.getCCITY() + "|" +
                data.getCCONTACT() + "|" +
                data.getCPHONE1() + "|" +
                data.getCFAXNO() + "|" +
                data.getCTERM() + "|" +
                DoubleHelper.bigValue(data.getCLIMIT()) + "|" +
                data.getFLAGLIMIT() + "|" +
                data.getGDISC() + "|" +
                data.getTYPEOUT() + "|" +
                data.getGRUPOUT() + "|" +
                data.getGHARGA() + "|" +
                data.getFLAGVISIT() + "|" +
                "00|" +
                data.getDAYCODE() + "|" +
                data.getINFO1() + "|" +
                data.getINFO2() + "|" +
                data.getFLAYPAY() + "|" +
                data.getFLGAOUT() + "|0|0|" +
                data.getFLAGCUST() + "|" +
                data.getPOLAWK1() + "|" +
                data.getPOLAWK2() + "|" +
                data.getPOLAWK3() + "|" +
                data.getPOLAWK4() + "|" +
                data.getLOKASI() + "|" +
                data.getRT() + "|" +
                data.getRW() + "|" +
                data.getJENIS_KELAMIN() + "|" +
                data.getTTL() + "|" +
                data.getKTP() + "|" +
                data.getHP1() + "|" +
                data.getHP2() + "|" +
                data.getHP3() + "|" +
                data.getHP4() + "|" +
                data.getTELP1() + "|" +
                data.getTELP2() + "|" +
                data.getTELP3() + "|" +
                data.getFAX() + "|" +
                data.getOUTLET_EPM() + "|" +
                data.getGROSIR1() + "|" +
                data.getALAMAT_GROSIR1() + "|" +
                data.getGROSIR2() + "|" +
                data.getALAMAT_GROSIR2() + "|" +
                data.getGROSIR3() + "|" +
                data.getALAMAT_GROSIR3() + "|" +
                data.getKELURAHAN() + "|" +
                data.getKECAMATAN() + "|" +
                data.getKABUPATEN() + "|" +
                data.getPROVINSI() + "|" +
                data.getAGAMA() + "|" +
                data.getEMAIL() + "|" +
                data.getSM_NAME() + "|" +
                data.getSM_CITY() + "|" +
                data.getSM_TTL() + "|" +
                data.getSM_KTP() + "|" +
                data.getSM_HP1() + "|" +
                data.getSM_HP2() + "|" +
                data.getSM_TELP1() + "|" +
                data.getSM_TELP2() + "|" +
                data.getSM_FAX() + "|" +
                data.getSM_AGAMA() + "|" +
                data.getSM_EMAIL() + "|" +
                data.getSM_JENIS_KELAMIN() + "|" +
                data.getKODEINDUSTRI() + "|" +
                data.getDISTRIK() + "|" +
                data.getFOTO_T() + "|" +
                data.getFOTO_P() + "|" +
                data.getFOTO_SM() + "|" +
                data.getFOTO_GO() + "|" +
                data.getDIVISION() + "|" +
                data.getTITLE() + "|" +
                data.getR_ACC() + "|" +
                data.getSLS_GROUP() + "|" +
                data.getFOTO_STAMP() + "|" +
                data.getSIKA_NUMBER() + "|" +
                data.getSIKA_EXP() + "|" +
                data.getSIPA_NUMBER() + "|" +
                data.getSIPA_EXP() + "|" +
                data.getSIUP_NUMBER() + "|" +
                data.getSIUP_EXP() + "|" +
                data.getAKTE_PENDIRIAN() + "|" +
                data.getAKTE_PERUBAHAN() + "|" +
                data.getIZINSARANA_NO1() + "|" +
                data.getIZINSARANA_EXP1() + "|" +
                data.getIZINSARANA_NO2() + "|" +
                data.getIZINSARANA_EXP2() + "|" +
                data.getPROVINSI_ID() + "|" +
                data.getKABUPATEN_ID() + "|" +
                data.getKECAMATAN_ID() + "|" +
                data.getKELURAHAN_ID() + "|" +
                data.getCUSTADD3() + "|" +
                data.getCUSTADD4() + "|" +
                data.getCM_CUST_TYPE_2() + "|" +
                data.getCM_CUST_TYPE_3() + "|" +
                data.getCM_CUST_TYPE_4() + "|" +
                data.getCM_CUST_TYPE_5() + "|" +
                data.getURAIAN_PO1() + "|" +
                data.getURAIAN_PO2() + "|" +
                data.getURAIAN_PO3() + "|" +
                data.getTITLE_NAME() + "|" +
                data.getRECEIVING_TIME() + "|" +
                data.getHARI_TAGIH() + "|" +
                data.getCM_ONE_BILL() + "|" +
                data.getFLAG_PKP() + "|" +
                data.getPKP_NO() + "|" +
                data.getPKP_DATE() + "|" +
                data.getFOTO_PKP() + "|" +
                data.getOWNER_TITLE() + "|" +
                data.getOWNER_SIG() + "|" +
                data.getSM_TITLE() + "|" +
                data.getSM_SIG() + "|" +
                data.getFOTO_INSIDE() + "|" +
                data.getOWNER_FOTOKTP() + "|" +
                data.getSM_FOTOKTP() + "|" +
                data.getTAX_PHOTO() + "|" +
                data.getMTDSALES() + "|" +
                data.getTEAM_ORIGIN() + "|" +
                data.getSLSNO_ORIGIN() + "|" +
                data.getBID_ORIGIN() + "|" +
                data.getKATEGORI() + "|" +
                data.getTIME_IN() + "|" +
                data.getTIME_OUT() + "|" +
                data.getLA() + "|" +
                data.getLG() + "|" +
                data.getTAX_CODE() + "|" +
                data.getTAX_NAME() + "|" +
                data.getTAX_TYPE() + "|" +
                data.getTAX_ADDRESS1() + "|" +
                data.getTAX_ADDRESS2() + "|" +
                data.getOUTLET_POS() + "|" +
                data.getPKP_POS() + "|" +
                data.getFOTO_OUTLETFRONTRIGHT() + "|" +
                data.getFOTO_OUTLETFRONTLEFT() + "|" +
                data.getFOTO_DISPLAY_IN_LEFT() + "|" +
                data.getFOTO_DISPLAY_IN_RIGHT() + "|" +
                data.getFOTO_BACK_DISPLAY() + "|" +
                data.getFOTO_PHOTO_OWNER_SIGNATURE_FILE() + "|" +
                data.getFOTO_SALESPHOTO() + "|" +
                data.getFOTO_SPALETTERPHOTO() + "|" +
                data.getFOTO_NOSTAMPPHOTO() + "|" +
                data.getFOTO_STAMPNOTESAMEPHOTO() + "|" +
                data.getFOTO_CHANGECUSTOMERDATAPHOTO() + "|" +
                data.getFOTO_OWNERSTATEMENTPHOTO() + "|" +
                data.getBEAT() + "|" +
                data.getBIL_NAME() + "|" +
                data.getBILLTO() + "|" +
                data.getCHANNEL_CODE() + "|" +
                data.getCUSTNO_ORIGIN() + "|" +
                data.getCUSTNOPRC() + "|" +
                data.getFLAG_BDAY() + "|" +
                data.getFLAG_BEWEEKLY() + "|" +
                data.getFLAG_CASH() + "|" +
                data.getFLAG_GET_PRICE_OLD() + "|" +
                data.getFLAG_KIRIM() + "|" +
                data.getFLAG_NIELSEN() + "|" +
                data.getFLAG_PERFECT() + "|" +
                data.getFLAG_PROSPEK() + "|" +
                data.getFLAG_TRX() + "|" +
                data.getGPRCCABANG() + "|" +
                data.getGRADE_ID() + "|" +
                data.getIWS() + "|" +
                data.getKLASIFIKASI() + "|" +
                data.getKODEPASAR() + "|" +
                data.getLASTDATETRS() + "|" +
                data.getLORDER() + "|" +
                data.getLS() + "|" +
                data.getLSALES() + "|" +
                data.getOUT_LOC() + "|" +
                data.getOUT_SIZE() + "|" +
                data.getRPP() + "|" +
                data.getSUBBEAT() + "|" +
                data.getVDISC() + "|" +
                data.getCOUNTER() + "|" +
                data.getCLASSID() + "|" +
                data.getCUST_LOCATION() + "|" +
                data.getTYPE_BANGUNAN() + "|" +
                data.getTYPE_JALAN() + "|" +
                data.getSTS_KEPEMILIKAN() + "|" +
                data.getJAM_BUKA() + "|" +
                data.getJAM_TUTUP() + "|" +
                data.getPATOKAN_KIRIM() + "|" +
                data.getSM_LAST_NAME() + "|" +
                data.getALAMAT_KIRIM() + "|" +
                data.getOWNER_LASTNAME() + "|" +
                data.getNOO_INJECT() + "|" +
                data.getFLAGOUT() + "|" +
                data.getFLAG_CONS() + "|" +
                data.getNFC_CODE() + "|" +
                data.getFLAG_CURRENCY() + "|" +
                data.getFOTO_KK() + "|" +
                data.getFOTO_KETDOMISILI() + "|" +
                data.getFOTO_REKLISTRIK() + "|" +
                data.getFOTO_PBB() + "|" +
                data.getFOTO_SURATIZINUSAHA() + "|" +
                data.getRELATIVES_NAME() + "|" +
                data.getRELATIVES_NUMBER() + "|" +
                data.getRELATIVES_ADDRESS() + "|" +
                data.getRELATIVES_RELATION() + "|" +
                data.getLEGEND_CUST();

        // The list overload appends this string as it is and relies on the next record's leading
        // CRLF to separate the two. Object getters that return null appear as the text null.
        return block;
    }
}
