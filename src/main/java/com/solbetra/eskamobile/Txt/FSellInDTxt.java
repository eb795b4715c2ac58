/*
 * Builds the text block for sell-in detail lines by turning each FSellInD1Model into one
 * pipe-delimited record that starts with a CRLF and the tag 39FSELLIND. The list overload walks
 * the models in order, calls the single-model overload for each one and appends the results. It
 * numbers the records through the instance field index, which it advances after every record. The
 * single-model overload reads the FMasterModel for the line's PCODE through FMasterDAOImpl, then
 * picks one of two field layouts depending on App.isUsingFlagOrigin(). Because index lives on the
 * instance and is never reset, numbering carries over between calls on the same object.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;
import android.util.Log;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FSellInD1Model;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

/**
 * Holds state: one instance numbers records across every list it converts, so a block whose
 * numbering must start at 1 needs a fresh instance.
 */
public class FSellInDTxt implements BaseTxt<FSellInD1Model> {

    /**
     * Sequence number written as the second field of each record. It starts at 1 and only the list
     * overload advances it, so with a new instance three models come out numbered 1, 2 and 3, and
     * the field is left at 4.
     */
    private int index = 1;

    public FSellInDTxt() {
    }

    /**
     * Returns the records joined with no separator of its own. Each record already begins with
     * CRLF, so the block starts with a line break and has none after the last record. An empty
     * list gives an empty string and leaves index unchanged.
     */
    @Override
    public String convertToBlock(Context context, ArrayList<FSellInD1Model> array) {
        String fSellInD1 = "";
        // Iterates in list order, so record numbers follow the order of the models in the list.
        for (FSellInD1Model fSellInD1Model : array) {
            fSellInD1 += convertToBlock(context, fSellInD1Model);
            // The single-model overload reads index but never changes it, so this increment is
            // what gives the next record its number. Because it runs after the record is built,
            // the first record of a fresh instance carries 1 rather than 2.
            index++;
        }
        return fSellInD1;
    }

    /**
     * Builds one record and writes the current index without advancing it, so calling this
     * overload directly twice yields two records with the same number. Both branches emit the same
     * fields in the same order, except for where the salesman numbers and the unit conversion
     * values come from.
     */
    @Override
    public String convertToBlock(Context context, FSellInD1Model fSellInD1Model) {
        FMasterModel fMasterModel = new FMasterModel();
        // The master record is looked up by the line's PCODE on every call, in both branches, but
        // only the non-origin branch reads from it. The object created on the line above is
        // replaced by this result.
        fMasterModel = new FMasterDAOImpl(context).read(fSellInD1Model.getPCODE());

        // Values are concatenated with no escaping, so a value holding a pipe or CRLF ends up
        // inside the record text unchanged.
        String fSellInD1 = "";
        // The flag only decides which stored field goes into a few fixed positions. The field
        // count and order stay the same in both layouts, so either layout is read with the same
        // column positions.
        if (App.isUsingFlagOrigin()) {
            // Origin layout: the fourth field is SLSNO_ORIGIN, and SLSNO moves near the end,
            // between CUSTNO_ORIGIN and BID_ORIGIN. CONVUNIT2 to CONVUNIT5, UNIT4 and UNIT5 come
            // from the detail model itself. QTY and QTYS are cast to int, which drops any fraction
            // (2.9 is written as 2). LEVEL1 and LEVEL2 are written twice, once before PROCODE1 and
            // again in the LEVEL1 to LEVEL10 run. Two literal zeros follow RPDISC1, and the record
            // has no trailing pipe.
            fSellInD1 = "\r\n39FSELLIND|" +
                    index + "|" +
                    fSellInD1Model.getORDERNO() + "|" +
                    fSellInD1Model.getSLSNO_ORIGIN() + "|" +
                    fSellInD1Model.getPCODE() + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getSELLPRICE1()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getSELLPRICE2()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getSELLPRICE3()) + "|" +
                    (int)fSellInD1Model.getQTY() + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getAMOUNT()) + "|" +
                    fSellInD1Model.getLEVEL1() + "|" +
                    fSellInD1Model.getLEVEL2() + "|" +
                    fSellInD1Model.getPROCODE1() + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getSDISC()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getSPCP()) + "|" +
                    fSellInD1Model.getXQTY() + "|" +
                    fSellInD1Model.getREMARK() + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC1()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC1()) + "|0|0|" +

                    fSellInD1Model.getLEVEL1() + "|" +
                    fSellInD1Model.getLEVEL2() + "|" +
                    fSellInD1Model.getLEVEL3() + "|" +
                    fSellInD1Model.getLEVEL4() + "|" +
                    fSellInD1Model.getLEVEL5() + "|" +
                    fSellInD1Model.getLEVEL6() + "|" +
                    fSellInD1Model.getLEVEL7() + "|" +
                    fSellInD1Model.getLEVEL8() + "|" +
                    fSellInD1Model.getLEVEL9() + "|" +

                    fSellInD1Model.getLEVEL10() + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC1KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC2KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC2()) + "|" +
                    (int)fSellInD1Model.getQTYS() + "|" +
                    fSellInD1Model.getUNIT1() + "|" +

                    fSellInD1Model.getUNIT2() + "|" +
                    fSellInD1Model.getUNIT3() + "|" +
                    fSellInD1Model.getCONVUNIT2() + "|" +
                    fSellInD1Model.getCONVUNIT3() + "|" +
                    fSellInD1Model.getFLAG_HARGA() + "|" +
                    fSellInD1Model.getGHARGA() + "|" +
                    fSellInD1Model.getPRICEDATE() + "|" +
                    fSellInD1Model.getPPN() + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getSELLPRICE4()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getSELLPRICE5()) + "|" +

                    fSellInD1Model.getUNIT4() + "|" +
                    fSellInD1Model.getUNIT5() + "|" +
                    fSellInD1Model.getCONVUNIT4() + "|" +
                    fSellInD1Model.getCONVUNIT5() + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC3()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC3()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC3KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC3KK()) + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC4()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC4()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC4KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC4KK()) + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC5()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC5()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC5KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC5KK()) + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC6()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC6()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC6KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC6KK()) + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC7()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC7()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC7KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC7KK()) + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC8()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC8()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC8KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC8KK()) + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC9()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC9()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC9KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC9KK()) + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC10()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC10()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC10KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC10KK()) + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC11()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC11()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC11KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC11KK()) + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC12()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC12()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC12KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC12KK()) + "|" +
                    fSellInD1Model.getSEQPCODE() + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getBRUTAMOUNT()) + "|" +
                    fSellInD1Model.getCUSTNO_ORIGIN() + "|" +
                    fSellInD1Model.getSLSNO() + "|" +
                    fSellInD1Model.getBID_ORIGIN() + "|" +
                    fSellInD1Model.getCUSTNO();
        } else {
            // Non-origin layout: the positions match the origin branch, but SLSNO goes fourth and
            // SLSNO_ORIGIN sits near the end. CONVUNIT2 to CONVUNIT5, UNIT4 and UNIT5 are taken
            // from the master record found by PCODE instead of from the detail model, while UNIT1
            // to UNIT3 still come from the detail model.
            fSellInD1 = "\r\n39FSELLIND|" +
                    index + "|" +
                    fSellInD1Model.getORDERNO() + "|" +
                    fSellInD1Model.getSLSNO() + "|" +
                    fSellInD1Model.getPCODE() + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getSELLPRICE1()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getSELLPRICE2()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getSELLPRICE3()) + "|" +
                    (int)fSellInD1Model.getQTY() + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getAMOUNT()) + "|" +
                    fSellInD1Model.getLEVEL1() + "|" +
                    fSellInD1Model.getLEVEL2() + "|" +
                    fSellInD1Model.getPROCODE1() + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getSDISC()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getSPCP()) + "|" +
                    fSellInD1Model.getXQTY() + "|" +
                    fSellInD1Model.getREMARK() + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC1()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC1()) + "|0|0|" +

                    fSellInD1Model.getLEVEL1() + "|" +
                    fSellInD1Model.getLEVEL2() + "|" +
                    fSellInD1Model.getLEVEL3() + "|" +
                    fSellInD1Model.getLEVEL4() + "|" +
                    fSellInD1Model.getLEVEL5() + "|" +
                    fSellInD1Model.getLEVEL6() + "|" +
                    fSellInD1Model.getLEVEL7() + "|" +
                    fSellInD1Model.getLEVEL8() + "|" +
                    fSellInD1Model.getLEVEL9() + "|" +

                    fSellInD1Model.getLEVEL10() + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC1KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC2KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC2()) + "|" +
                    (int)fSellInD1Model.getQTYS() + "|" +
                    fSellInD1Model.getUNIT1() + "|" +

                    fSellInD1Model.getUNIT2() + "|" +
                    fSellInD1Model.getUNIT3() + "|" +
                    fMasterModel.getCONVUNIT2() + "|" +
                    fMasterModel.getCONVUNIT3() + "|" +
                    fSellInD1Model.getFLAG_HARGA() + "|" +
                    fSellInD1Model.getGHARGA() + "|" +
                    fSellInD1Model.getPRICEDATE() + "|" +
                    fSellInD1Model.getPPN() + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getSELLPRICE4()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getSELLPRICE5()) + "|" +

                    fMasterModel.getUNIT4() + "|" +
                    fMasterModel.getUNIT5() + "|" +
                    fMasterModel.getCONVUNIT4() + "|" +
                    fMasterModel.getCONVUNIT5() + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC3()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC3()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC3KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC3KK()) + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC4()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC4()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC4KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC4KK()) + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC5()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC5()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC5KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC5KK()) + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC6()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC6()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC6KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC6KK()) + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC7()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC7()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC7KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC7KK()) + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC8()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC8()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC8KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC8KK()) + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC9()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC9()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC9KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC9KK()) + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC10()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC10()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC10KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC10KK()) + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC11()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC11()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC11KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC11KK()) + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC12()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC12()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getPRODISC12KK()) + "|" +
                    DoubleHelper.bigValue(fSellInD1Model.getRPDISC12KK()) + "|" +
                    fSellInD1Model.getSEQPCODE() + "|" +

                    DoubleHelper.bigValue(fSellInD1Model.getBRUTAMOUNT()) + "|" +
                    fSellInD1Model.getCUSTNO_ORIGIN() + "|" +
                    fSellInD1Model.getSLSNO_ORIGIN() + "|" +
                    fSellInD1Model.getBID_ORIGIN() + "|" +
                    fSellInD1Model.getCUSTNO();
        }

        // Each finished record is written to the Android info log under the tag convertToBlock
        // before it is returned, so the list overload logs one entry per model.
        Log.i("convertToBlock", fSellInD1);
        return fSellInD1;
    }

}
