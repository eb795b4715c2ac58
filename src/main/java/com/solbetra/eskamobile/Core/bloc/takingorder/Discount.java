/*
 * Builds the bracketed discount label shown for one order detail line. Up to ten level discounts
 * are collected first, then either the master discount or the customer discount. Each is stored as
 * a percentage string or a currency string, and the collected strings are then reformatted and
 * joined.
 */
package com.solbetra.eskamobile.Core.bloc.takingorder;

import com.solbetra.eskamobile.Model.FOrderD1Model;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;

class Discount {
    public static String discountList(FOrderD1Model fOrderD1Model) {
        // A level is listed only when its LEVEL code is non-empty. A positive PRODISC wins and is
        // stored as the raw double plus "%", so 10.0 becomes "10.0%". Otherwise the RPDISC amount
        // is formatted as currency, even when it is zero. Levels 1 to 10 all follow this rule in
        // order.
        ArrayList<String> listDiscountTxt = new ArrayList<>();

        //<editor-fold desc="get discount list">
        if(!fOrderD1Model.getLEVEL1().contentEquals("")) {
            if (fOrderD1Model.getPRODISC1() > 0) {
                listDiscountTxt.add(fOrderD1Model.getPRODISC1() + "%");
            } else {
                listDiscountTxt.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC1()));
            }
        }

        if(!fOrderD1Model.getLEVEL2().contentEquals("")) {
            if (fOrderD1Model.getPRODISC2() > 0) {
                listDiscountTxt.add(fOrderD1Model.getPRODISC2() + "%");
            } else {
                listDiscountTxt.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC2()));
            }
        }

        if(!fOrderD1Model.getLEVEL3().contentEquals("")) {
            if (fOrderD1Model.getPRODISC3() > 0) {
                listDiscountTxt.add(fOrderD1Model.getPRODISC3() + "%");
            } else {
                listDiscountTxt.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC3()));
            }
        }

        if(!fOrderD1Model.getLEVEL4().contentEquals("")) {
            if (fOrderD1Model.getPRODISC4() > 0) {
                listDiscountTxt.add(fOrderD1Model.getPRODISC4() + "%");
            } else {
                listDiscountTxt.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC4()));
            }
        }

        if(!fOrderD1Model.getLEVEL5().contentEquals("")) {
            if (fOrderD1Model.getPRODISC5() > 0) {
                listDiscountTxt.add(fOrderD1Model.getPRODISC5() + "%");
            } else {
                listDiscountTxt.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC5()));
            }
        }

        if(!fOrderD1Model.getLEVEL6().contentEquals("")) {
            if (fOrderD1Model.getPRODISC6() > 0) {
                listDiscountTxt.add(fOrderD1Model.getPRODISC6() + "%");
            } else {
                listDiscountTxt.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC6()));
            }
        }

        if(!fOrderD1Model.getLEVEL7().contentEquals("")) {
            if (fOrderD1Model.getPRODISC7() > 0) {
                listDiscountTxt.add(fOrderD1Model.getPRODISC7() + "%");
            } else {
                listDiscountTxt.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC7()));
            }
        }

        if(!fOrderD1Model.getLEVEL8().contentEquals("")) {
            if (fOrderD1Model.getPRODISC8() > 0) {
                listDiscountTxt.add(fOrderD1Model.getPRODISC8() + "%");
            } else {
                listDiscountTxt.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC8()));
            }
        }

        if(!fOrderD1Model.getLEVEL9().contentEquals("")) {
            if (fOrderD1Model.getPRODISC9() > 0) {
                listDiscountTxt.add(fOrderD1Model.getPRODISC9() + "%");
            } else {
                listDiscountTxt.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC9()));
            }
        }

        if(!fOrderD1Model.getLEVEL10().contentEquals("")) {
            if (fOrderD1Model.getPRODISC10() > 0) {
                listDiscountTxt.add(fOrderD1Model.getPRODISC10() + "%");
            } else {
                listDiscountTxt.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC10()));
            }
        }

        // When a master discount code is present, the customer discount is skipped entirely.
        // Without it, the customer percentage is used if positive, else the customer amount if
        // positive. Unlike the level and master branches, a zero customer amount adds nothing.
        if(!fOrderD1Model.getMST_CODEDISC().contentEquals("")) {
            if (fOrderD1Model.getMST_PRODISC() > 0) {
                listDiscountTxt.add(fOrderD1Model.getMST_PRODISC() + "%");
            } else {
                listDiscountTxt.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getMST_RPDISC()));
            }
        } else {
            if (fOrderD1Model.getCUST_PRODISC() > 0) {
                listDiscountTxt.add(fOrderD1Model.getCUST_PRODISC() + "%");
            } else {
                if (fOrderD1Model.getCUST_RPDISC() > 0) {
                    listDiscountTxt.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getCUST_RPDISC()));
                }
            }
        }
        //</editor-fold>

        //<editor-fold desc="build discount info">
        String discountText = "";
        // Entries containing "%" have the sign stripped, are parsed back to a double, passed
        // through NumberHelper.beautifulNumber, and get the sign re-appended. Currency entries are
        // copied unchanged. ", " is added after every entry except the last.
        for(int iDIList=0; iDIList<listDiscountTxt.size(); iDIList++) {
            if(listDiscountTxt.get(iDIList).contains("%")) {
                discountText += NumberHelper.beautifulNumber(DoubleHelper.parseDouble(listDiscountTxt.get(iDIList).replace("%", ""))) + "%";
            } else {
                discountText += listDiscountTxt.get(iDIList);
            }

            if(iDIList < (listDiscountTxt.size()-1)) {
                discountText += ", ";
            }
        }
        // The result is always bracketed. An empty list gives "[]", and a percentage level plus a
        // currency amount gives "[<percent>%, <currency>]".
        discountText = "[" + (discountText.contentEquals("") ? "" : discountText) + "]";
        //</editor-fold>

        return discountText;
    }
}
