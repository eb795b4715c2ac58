/*
 * Computes prices from five tiered unit prices. Both methods remove tax with the divisor 1 +
 * PPN/10000, but only when FLAG_PPN and FLAG_PKP are both "N".
 */
package com.solbetra.eskamobile.Core.bloc.price;

import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FMasterModel;

import me.pete.ocarinalibrary.helper.IntegerHelper;

public class Price {

    /**
     * formula must split on "/" into at least five numeric parts, or the indexing or
     * Double.parseDouble throws. The parts are multipliers paired in reverse: the first goes with
     * qPrice5 and the fifth with qPrice1.
     */
    public static double countPrice(String formula, double qPrice1, double qPrice2, double qPrice3, double qPrice4,
                                    double qPrice5, FCustmstModel customerMst, FMasterModel productMst){
        String priceCode = formula ;
        String[] step1 = priceCode.split("/");
        String price1 = step1[0];
        String price2 = step1[1];
        String price3 = step1[2];
        String price4 = step1[3];
        String price5 = step1[4];

        double PrPr1 = qPrice1;
        double PrPr2 = qPrice2;
        double PrPr3 = qPrice3;
        double PrPr4 = qPrice4;
        double PrPr5 = qPrice5;

        double total = 0;

        if(productMst.getFLAG_PPN().contentEquals("N") && customerMst.getFLAG_PKP().contentEquals("N")){
            double kalkulate = productMst.getPPN() / (double) 10000 + 1;

            // Only positive prices are divided, so zero or negative tiers stay as given. With PPN
            // 1000 the divisor is 1.1, so 11000 becomes 10000.
            if(PrPr1 > 0)
                PrPr1 = PrPr1/kalkulate;
            if(PrPr2 > 0)
                PrPr2 = PrPr2/kalkulate;
            if(PrPr3 > 0)
                PrPr3 = PrPr3/kalkulate;
            if(PrPr4 > 0)
                PrPr4 = PrPr4/kalkulate;
            if(PrPr5 > 0)
                PrPr5 = PrPr5/kalkulate;
        }

        // Example: formula "0/0/0/2/1" with no tax removal, qPrice1 100 and qPrice2 50 gives 2×50
        // + 1×100 = 200.
        total = (Double.parseDouble(price1)*PrPr5) + (Double.parseDouble(price2)*PrPr4) + (Double.parseDouble(price3)*PrPr3)
                + (Double.parseDouble(price4)*PrPr2) + (Double.parseDouble(price5)*PrPr1);

        return total;
    }

    public static double countMainPrice(double quantity, double prmain5, double prmain4, double prmain3, double prmain2, double prmain1,
                                        FCustmstModel customerMst, FMasterModel productMst){
        double kalkulate = productMst.getPPN() / (double) 10000 + 1;
        double price = 0;

        // UNITMAIN 1 to 4 selects prmain1 to prmain4, and any other value uses prmain5; the
        // parameters arrive in reverse order, prmain5 first.
        int unit = IntegerHelper.parseInt(productMst.getUNITMAIN());

        switch (unit){
            case 1:
                price = prmain1;
                break;

            case 2:
                price = prmain2;
                break;

            case 3:
                price = prmain3;
                break;

            case 4:
                price = prmain4;
                break;

            default:
                price = prmain5;
                break;
        }

        if((productMst.getFLAG_PPN().contentEquals("N") && customerMst.getFLAG_PKP().contentEquals("N"))){
            price /= kalkulate;
        }
        // Example: unit 2, prmain2 5500, PPN 1000 and both flags "N" give 5500/1.1 = 5000, and
        // quantity 3 makes that 15000.
        price *= quantity;

        return price;
    }
}
