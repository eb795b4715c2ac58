/*
 * Turns up to five unit prices into a line amount, first dividing the prices by 1 + PPN/10000 when
 * both the item's FLAG_PPN and the customer's FLAG_PKP are "N". countPrice takes a slash-separated
 * quantity string with one count per price level, countMainPrice prices a single quantity at the
 * level picked by UNITMAIN, and countPrice5 is the deprecated form with integer counts and no tax
 * adjustment.
 */
package com.solbetra.eskamobile.Helper;

import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FMasterModel;

import me.pete.ocarinalibrary.helper.IntegerHelper;

public class PriceHelper {

    public static double countPrice(String invent, double price5, double price4, double price3,
                                    double price2, double price1, FCustmstModel cust, FMasterModel f_master) {
        // invent needs at least five numeric parts, the first paired with price1 and the fifth
        // with price5: "2/0/1/0/0" with price1 100 and price3 50 gives 250. Fewer parts throw
        // ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
        String[] sInvnet = invent.split("/");

        if (f_master.getFLAG_PPN().contentEquals("N")) {
            if (cust.getFLAG_PKP().contentEquals("N")) {
                double percent = ((f_master.getPPN() / 10000) + 1);

                // Only positive prices are divided; e.g. a divisor of 1.1 turns 110 into 100.
                price5 = (price5 > 0) ? (price5 / percent) : price5;
                price4 = (price4 > 0) ? (price4 / percent) : price4;
                price3 = (price3 > 0) ? (price3 / percent) : price3;
                price2 = (price2 > 0) ? (price2 / percent) : price2;
                price1 = (price1 > 0) ? (price1 / percent) : price1;
            }
        }

        return (Double.parseDouble(sInvnet[0]) * price1) +
                (Double.parseDouble(sInvnet[1]) * price2) +
                (Double.parseDouble(sInvnet[2]) * price3) +
                (Double.parseDouble(sInvnet[3]) * price4) +
                (Double.parseDouble(sInvnet[4]) * price5);

    }

    public static double countMainPrice(double quantity, double price5, double price4, double price3, double price2, double price1,
                                        FCustmstModel cust, FMasterModel f_master){
        double percent = ((f_master.getPPN() / 10000) + 1);
        double price = 0;
        // A result of 1 to 4 picks price1 to price4; any other value falls through to price5.
        int unitMain = IntegerHelper.parseInt(f_master.getUNITMAIN());

        switch (unitMain) {
            case 1:
                price = price1;
                break;
            case 4:
                price = price4;
                break;
            case 3:
                price = price3;
                break;
            case 2:
                price = price2;
                break;
            default:
                price = price5;
                break;
        }

        // The tax is removed only when both flags are "N"; the divisor above is computed either
        // way.
        if (f_master.getFLAG_PPN().contentEquals("N")) {
            if (cust.getFLAG_PKP().contentEquals("N")) {
                price = price / percent;;
            }
        }

        return quantity * price;
    }

    @Deprecated
    public static double countPrice5(String invent, double price5, double price4, double price3, double price2, double price1) {
        String[] sInvnet = invent.split("/");
        // Integer.parseInt rejects fractional counts such as "1.5", which countPrice accepts, and
        // no tax adjustment is applied here.
        return (Integer.parseInt(sInvnet[0])*price1) +
                (Integer.parseInt(sInvnet[1])*price2) +
                (Integer.parseInt(sInvnet[2])*price3) +
                (Integer.parseInt(sInvnet[3]) * price4) +
                (Integer.parseInt(sInvnet[4]) * price5);
    }
}
