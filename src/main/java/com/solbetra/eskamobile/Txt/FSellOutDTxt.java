/*
 * Turns FSellOutD1Model objects into text records that each begin with \r\n, carry the tag
 * 105FSELLOUTD and separate their fields with |. The list overload walks the models in order,
 * hands each one to the single-model overload and appends the results, so an empty list yields an
 * empty string. Each record also carries a running number taken from the instance field index.
 * Only the list overload advances that number, and it never resets it, so numbering continues
 * across calls on the same instance. App.isUsingFlagOrigin decides where SLSNO and SLSNO_ORIGIN
 * are placed in each record.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;
import android.util.Log;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FSellOutD1Model;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

/**
 * An instance keeps numbering state between calls, so use a fresh instance for each export whose
 * records must be numbered from 1.
 */
public class FSellOutDTxt implements BaseTxt<FSellOutD1Model> {


    /**
     * Written as the first field after the tag. It starts at 1, the single-model overload reads
     * it, and only the list overload increments it. Example: a fresh instance given three models
     * numbers them 1, 2 and 3 and leaves index at 4, so a second list call on the same instance
     * starts at 4.
     */
    private int index = 1;

    /**
     * Joins one record per model in list order. Calling the single-model overload directly prints
     * the current index without advancing it, so two direct calls in a row produce the same
     * number.
     */
    @Override
    public String convertToBlock(Context context, ArrayList<FSellOutD1Model> models) {
        // Starting from an empty string means a list with no models returns "" rather than null.
        String data = "";
        for (FSellOutD1Model eachModel : models) {
            // Each appended record brings its own leading \r\n, so no separator is added here.
            data += convertToBlock(context, eachModel);
            // The increment runs after the record is built, so on a fresh instance the first
            // record carries 1, not 2.
            index++;
        }
        return data;
    }

    /**
     * Builds one record with a leading line break and no trailing one. Values are joined exactly
     * as they are, without escaping, so the line only splits back into the right columns while no
     * value contains | or a line break. Any getter that returns a null object is written as the
     * text null, because that is how Java string concatenation handles null.
     */
    @Override
    public String convertToBlock(Context context, FSellOutD1Model model) {
        String data = "";
        FMasterModel fMasterModel = new FMasterModel();
        FMasterDAOImpl fMasterDAO = new FMasterDAOImpl(context);
        fMasterModel = fMasterDAO.read(model.getPCODE());
        // Both branches write the same 101 fields after the tag in the same order. The only
        // difference is where SLSNO and SLSNO_ORIGIN go. With the flag on, SLSNO_ORIGIN is the
        // third field (right after ORDERNO) and SLSNO sits between CUSTNO_ORIGIN and BID_ORIGIN;
        // with the flag off the two trade places. CUSTNO_ORIGIN and CUSTNO stay in the same slots
        // in both branches. A field added to one branch has to be added at the same position in
        // the other, or the columns stop lining up.
        if(App.isUsingFlagOrigin()){
            // The field order is what a reader of the line depends on. Prices, amounts and
            // discounts go through DoubleHelper.bigValue, while codes, units, conversions and
            // flags use Java's default string conversion. The (int) casts on QTY and QTYS drop any
            // fractional part if the getters return a floating type; for example, 2.9 is written
            // as 2. Two literal 0 fields follow RPDISC1, and LEVEL1 and LEVEL2 appear again just
            // before LEVEL3 to LEVEL10.
            data = "\r\n105FSELLOUTD|" + index + "|"
                    +model.getORDERNO()+"|"
                    +model.getSLSNO_ORIGIN()+"|"
                    +model.getPCODE()+"|"
                    +DoubleHelper.bigValue(model.getSELLPRICE1())+"|"
                    +DoubleHelper.bigValue(model.getSELLPRICE2())+"|"
                    +DoubleHelper.bigValue(model.getSELLPRICE3())+"|"
                    +(int)model.getQTY()+"|"
                    +DoubleHelper.bigValue(model.getAMOUNT())+"|"
                    +model.getLEVEL1()+"|"
                    +model.getLEVEL2()+"|"
                    +model.getPROCODE1()+"|"
                    +DoubleHelper.bigValue(model.getSDISC())+"|"
                    +DoubleHelper.bigValue(model.getSPCP())+"|"
                    +model.getXQTY()+"|"
                    +model.getREMARK()+"|"
                    +DoubleHelper.bigValue(model.getPRODISC1())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC1())+"|"
                    +0+"|"
                    +0+"|"
                    +model.getLEVEL1()+"|"
                    +model.getLEVEL2()+"|"
                    +model.getLEVEL3()+"|"
                    +model.getLEVEL4()+"|"
                    +model.getLEVEL5()+"|"
                    +model.getLEVEL6()+"|"
                    +model.getLEVEL7()+"|"
                    +model.getLEVEL8()+"|"
                    +model.getLEVEL9()+"|"
                    +model.getLEVEL10()+"|"
                    +DoubleHelper.bigValue(model.getRPDISC1KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC2KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC2())+"|"
                    +(int)model.getQTYS()+"|"
                    +model.getUNIT1()+"|"
                    +model.getUNIT2()+"|"
                    +model.getUNIT3()+"|"
                    +model.getCONVUNIT2()+"|"
                    +model.getCONVUNIT3()+"|"
                    +model.getFLAG_HARGA()+"|"
                    +model.getGHARGA()+"|"
                    +model.getPRICEDATE()+"|"
                    +model.getPPN()+"|"
                    +DoubleHelper.bigValue(model.getSELLPRICE4())+"|"
                    +DoubleHelper.bigValue(model.getSELLPRICE5())+"|"
                    +model.getUNIT4()+"|"
                    +model.getUNIT5()+"|"
                    +model.getCONVUNIT4()+"|"
                    +model.getCONVUNIT5()+"|"
                    +DoubleHelper.bigValue(model.getPRODISC3())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC3())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC3KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC3KK())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC4())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC4())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC4KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC4KK())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC5())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC5())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC5KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC5KK())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC6())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC6())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC6KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC6KK())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC7())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC7())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC7KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC7KK())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC8())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC8())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC8KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC8KK())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC9())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC9())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC9KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC9KK())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC10())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC10())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC10KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC10KK())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC11())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC11())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC11KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC11KK())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC12())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC12())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC12KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC12KK())+"|"
                    +model.getSEQPCODE()+"|"
                    +DoubleHelper.bigValue(model.getBRUTAMOUNT())+"|"
                    +model.getCUSTNO_ORIGIN()+"|"
                    +model.getSLSNO()+"|"
                    +model.getBID_ORIGIN()+"|"
                    +model.getCUSTNO()+"|"
                    +model.getFLAG_PROMO()+"|"
                    +DoubleHelper.bigValue(model.getQTY_BEG())+"|"
                    +DoubleHelper.bigValue(model.getQTY_REMAIN())+"|"
                    +model.getXQTY_BEG()+"|"
                    +model.getXQTY_REMAIN()+"|" +
                    model.getFLAG_AUTOGENERATE();
        } else {
            // This line matches the one above field for field, except that SLSNO is the third
            // field and SLSNO_ORIGIN follows CUSTNO_ORIGIN. The integer casts, the two literal
            // zeros and the repeated LEVEL1 and LEVEL2 are the same, so a reader can only tell the
            // mode from which value sits in each of those two slots.
            data = "\r\n105FSELLOUTD|" + index + "|"
                    +model.getORDERNO()+"|"
                    +model.getSLSNO()+"|"
                    +model.getPCODE()+"|"
                    +DoubleHelper.bigValue(model.getSELLPRICE1())+"|"
                    +DoubleHelper.bigValue(model.getSELLPRICE2())+"|"
                    +DoubleHelper.bigValue(model.getSELLPRICE3())+"|"
                    +(int)model.getQTY()+"|"
                    +DoubleHelper.bigValue(model.getAMOUNT())+"|"
                    +model.getLEVEL1()+"|"
                    +model.getLEVEL2()+"|"
                    +model.getPROCODE1()+"|"
                    +DoubleHelper.bigValue(model.getSDISC())+"|"
                    +DoubleHelper.bigValue(model.getSPCP())+"|"
                    +model.getXQTY()+"|"
                    +model.getREMARK()+"|"
                    +DoubleHelper.bigValue(model.getPRODISC1())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC1())+"|"
                    +0+"|"
                    +0+"|"
                    +model.getLEVEL1()+"|"
                    +model.getLEVEL2()+"|"
                    +model.getLEVEL3()+"|"
                    +model.getLEVEL4()+"|"
                    +model.getLEVEL5()+"|"
                    +model.getLEVEL6()+"|"
                    +model.getLEVEL7()+"|"
                    +model.getLEVEL8()+"|"
                    +model.getLEVEL9()+"|"
                    +model.getLEVEL10()+"|"
                    +DoubleHelper.bigValue(model.getRPDISC1KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC2KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC2())+"|"
                    +(int)model.getQTYS()+"|"
                    +model.getUNIT1()+"|"
                    +model.getUNIT2()+"|"
                    +model.getUNIT3()+"|"
                    +model.getCONVUNIT2()+"|"
                    +model.getCONVUNIT3()+"|"
                    +model.getFLAG_HARGA()+"|"
                    +model.getGHARGA()+"|"
                    +model.getPRICEDATE()+"|"
                    +model.getPPN()+"|"
                    +DoubleHelper.bigValue(model.getSELLPRICE4())+"|"
                    +DoubleHelper.bigValue(model.getSELLPRICE5())+"|"
                    +model.getUNIT4()+"|"
                    +model.getUNIT5()+"|"
                    +model.getCONVUNIT4()+"|"
                    +model.getCONVUNIT5()+"|"
                    +DoubleHelper.bigValue(model.getPRODISC3())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC3())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC3KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC3KK())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC4())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC4())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC4KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC4KK())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC5())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC5())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC5KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC5KK())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC6())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC6())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC6KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC6KK())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC7())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC7())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC7KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC7KK())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC8())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC8())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC8KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC8KK())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC9())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC9())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC9KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC9KK())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC10())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC10())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC10KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC10KK())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC11())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC11())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC11KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC11KK())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC12())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC12())+"|"
                    +DoubleHelper.bigValue(model.getPRODISC12KK())+"|"
                    +DoubleHelper.bigValue(model.getRPDISC12KK())+"|"
                    +model.getSEQPCODE()+"|"
                    +DoubleHelper.bigValue(model.getBRUTAMOUNT())+"|"
                    +model.getCUSTNO_ORIGIN()+"|"
                    +model.getSLSNO_ORIGIN()+"|"
                    +model.getBID_ORIGIN()+"|"
                    +model.getCUSTNO()+"|"
                    +model.getFLAG_PROMO()+"|"
                    +DoubleHelper.bigValue(model.getQTY_BEG())+"|"
                    +DoubleHelper.bigValue(model.getQTY_REMAIN())+"|"
                    +model.getXQTY_BEG()+"|"
                    +model.getXQTY_REMAIN()+"|" +
                    model.getFLAG_AUTOGENERATE();
        }


        // Logs every finished record at info level under the tag convertToBlock before it is
        // returned. The full field list of each line, leading CRLF included, therefore appears in
        // the device log.
        Log.i("convertToBlock", data);
        // Returns a single record; the list overload, or whoever calls this method directly, is
        // responsible for joining records together.
        return data;
    }
}
