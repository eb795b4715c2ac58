/*
 * Builds order-time price history records for food and feed and shipping type transaction records,
 * and writes each one with its DAO. It also has two helpers: a sum over additional costs and a
 * number-to-text formatter. The three create methods take the customer number from
 * App.getfCustmstModel(), SLSNO and DISTID from App.getfParamModel(), and the order number from
 * App.getfOrderHModel(). Those App models must be set before any create method is called, and each
 * call inserts one row.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FPriceHistFeedDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceHistFoodDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShippingTypeTrxDAOImpl;
import com.solbetra.eskamobile.Model.FCostAdditionalModel;
import com.solbetra.eskamobile.Model.FPriceFeedModel;
import com.solbetra.eskamobile.Model.FPriceFoodModel;
import com.solbetra.eskamobile.Model.FPriceHistFeedModel;
import com.solbetra.eskamobile.Model.FPriceHistFoodModel;
import com.solbetra.eskamobile.Model.FShippingTypeModel;
import com.solbetra.eskamobile.Model.FShippingTypeTrxModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;

public class TakingOrderFoodFeedHelper {

    public TakingOrderFoodFeedHelper() {

    }

    /**
     * Copies the whole price breakdown (base, HO, transport, branch, additional, SELLPRICE1 and
     * flag) from the food price model. Only the bid price and remarks come from the caller,
     * DATETIME is the moment of the call, and the App DISTID is stored as BID.
     */
    public static void createPriceHistFood(Context context, FPriceFoodModel fPriceFoodModel, double BID_PRICE, String REMARKS) {
        FPriceHistFoodModel fPriceHistFoodModel = new FPriceHistFoodModel();

        fPriceHistFoodModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fPriceHistFoodModel.setSLSNO(App.getfParamModel().getSLSNO());
        fPriceHistFoodModel.setBID(App.getfParamModel().getDISTID());
        fPriceHistFoodModel.setORDERNO(App.getfOrderHModel().getORDERNO());
        fPriceHistFoodModel.setDISTID_MA(fPriceFoodModel.getDISTID_MA());
        fPriceHistFoodModel.setWHID(fPriceFoodModel.getWHID());
        fPriceHistFoodModel.setPCODE(fPriceFoodModel.getPCODE());
        fPriceHistFoodModel.setDATETIME(DateTimeHelper.getDateTimeNow());
        fPriceHistFoodModel.setBASE_PRICE(fPriceFoodModel.getBASE_PRICE());
        fPriceHistFoodModel.setHO_ADDITIONAL(fPriceFoodModel.getHO_ADDITIONAL());
        fPriceHistFoodModel.setHO_SUBSIDY(fPriceFoodModel.getHO_SUBSIDY());
        fPriceHistFoodModel.setHO_PRICE(fPriceFoodModel.getHO_PRICE());
        fPriceHistFoodModel.setTRANSPORT_COST(fPriceFoodModel.getTRANSPORT_COST());
        fPriceHistFoodModel.setTRANSPORT_SUBSIDY(fPriceFoodModel.getTRANSPORT_SUBSIDY());
        fPriceHistFoodModel.setBRANCH_PRICE(fPriceFoodModel.getBRANCH_PRICE());
        fPriceHistFoodModel.setADDITIONAL(fPriceFoodModel.getADDITIONAL());
        fPriceHistFoodModel.setSELLPRICE1(fPriceFoodModel.getSELLPRICE1());
        fPriceHistFoodModel.setFLAG_STATUS(fPriceFoodModel.getFLAG_STATUS());
        fPriceHistFoodModel.setBID_PRICE(BID_PRICE);
        fPriceHistFoodModel.setREMARKS(REMARKS);

        FPriceHistFoodDAOImpl pDAO = new FPriceHistFoodDAOImpl(context);
        pDAO.insert(fPriceHistFoodModel);
    }

    /**
     * Unlike the food record, the distributor, warehouse and currency fields come from the
     * arguments rather than from the price model. The model's PERIOD is stored as PERIODE.
     */
    public static void createPriceHistFeed(Context context, FPriceFeedModel fPriceFeedModel,
                                           String DISTID_MA, double BID_PRICE, double CUR_RATE,
                                           String WHID, String CUR_ID, String REMARKS) {
        FPriceHistFeedModel fPriceHistFeedModel = new FPriceHistFeedModel();

        fPriceHistFeedModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fPriceHistFeedModel.setSLSNO(App.getfParamModel().getSLSNO());
        fPriceHistFeedModel.setBID(App.getfParamModel().getDISTID());
        fPriceHistFeedModel.setORDERNO(App.getfOrderHModel().getORDERNO());
        fPriceHistFeedModel.setPCODE(fPriceFeedModel.getPCODE());
        fPriceHistFeedModel.setPERIODE(fPriceFeedModel.getPERIOD());
        fPriceHistFeedModel.setDISTID_MA(DISTID_MA);
        fPriceHistFeedModel.setDATETIME(DateTimeHelper.getDateTimeNow());
        fPriceHistFeedModel.setSELLPRICE1(fPriceFeedModel.getSELLPRICE1());
        fPriceHistFeedModel.setBID_PRICE(BID_PRICE);
        fPriceHistFeedModel.setCUR_ID(CUR_ID);
        fPriceHistFeedModel.setCUR_RATE(CUR_RATE);
        fPriceHistFeedModel.setWHID(WHID);
        fPriceHistFeedModel.setREMARKS(REMARKS);

        FPriceHistFeedDAOImpl pDAO = new FPriceHistFeedDAOImpl(context);
        pDAO.insert(fPriceHistFeedModel);
    }

    /**
     * Links the current order to a shipping type by its ID, with the caller's value and DISTID_MA.
     */
    public static void createShTypeTrx(Context context, FShippingTypeModel fShippingTypeModel, String DISTID_MA, double SHIP_VALUE) {
        FShippingTypeTrxModel fShippingTypeTrxModel = new FShippingTypeTrxModel();

        fShippingTypeTrxModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fShippingTypeTrxModel.setSLSNO(App.getfParamModel().getSLSNO());
        fShippingTypeTrxModel.setBID(App.getfParamModel().getDISTID());
        fShippingTypeTrxModel.setORDERNO(App.getfOrderHModel().getORDERNO());
        fShippingTypeTrxModel.setID_SHIPPING_TYPE(fShippingTypeModel.getID());
        fShippingTypeTrxModel.setSHIP_VALUE(SHIP_VALUE);
        fShippingTypeTrxModel.setDISTID_MA(DISTID_MA);

        FShippingTypeTrxDAOImpl fShippingTypeTrxDAO = new FShippingTypeTrxDAOImpl(context);
        fShippingTypeTrxDAO.insert(fShippingTypeTrxModel);
    }

    /** The sum of the positive cost values whose FLAG_DEBIT is flagDebit ("D" or "C"). */
    public static double totalCost(ArrayList<FCostAdditionalModel> fCostAdditionalModels, String flagDebit) {
        // An empty list, or one with no matching positive entries, gives 0.
        double total = 0;
        for (FCostAdditionalModel fCostAdditionalModel : fCostAdditionalModels)
            if (fCostAdditionalModel.getCOST_VALUE() > 0 && fCostAdditionalModel.getFLAG_DEBIT().contentEquals(flagDebit))
                total += fCostAdditionalModel.getCOST_VALUE();
        return total;
    }

    /**
     * Puts a comma every three whole digits and a "." before the fraction. A negative value is
     * wrapped in parentheses instead of taking a minus sign.
     */
    public static String doubleToCurrency(double value) {
        String v="0";
        try {
            // The value is first passed through DoubleHelper.bigValue with 4 and parsed back, so
            // the text built below comes from that result.
            double val = DoubleHelper.parseDouble(DoubleHelper.bigValue(value, 4));
            boolean negative = false;
            if (val < 0) {
                // The sign is dropped here so the digit loop sees only digits; it comes back as
                // parentheses at the end.
                val = val * -1;
                negative = true;
            }
            // Any exception from here on goes to the catch, and the method returns "0". This
            // includes text with no ".", where valCut[1] is out of range.
            String[] valCut = DoubleHelper.bigValue(val).split("\\.");
            String decimal = valCut[1];
            String whole = ""; String wholeCut = valCut[0];
            int j = 1;
            // Walks the whole digits from right to left, with j counting the digits in the current
            // group. For "1234567", a comma is prepended after 7,6,5 and again after 4,3,2, giving
            // "1,234,567".
            for (int i = wholeCut.length()-1; i >= 0 ; i--) {
                whole = wholeCut.substring(i, i+1)+whole;
                // The i>0 test keeps a comma from going before the first digit, so "123" stays
                // "123".
                if (j==3 && i>0) {
                    whole = ","+whole;
                    j=1;
                }
                else {
                    j++;
                }
            }
            if (negative) {
                // For example, a negative value with whole part 1234 gives "(1,234." followed by
                // the fraction digits and ")".
                v = "("+whole+"."+decimal+")";
            } else {
                v = whole+"."+decimal;
            }
        }
        catch (Exception ex) {
            v = "0";
        }
        return v;
    }
}
