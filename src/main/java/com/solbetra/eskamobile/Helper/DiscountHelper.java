/*
 * Works out the discount for one discount code from its header row and, for tiered codes, its
 * range rows, and returns the percent and amount in a DiscountResultObject. When the header's
 * FLAGMULT is Y, the discount repeats for every full SELLLIMIT reached; any other value looks for
 * the tier whose range holds the figure. FLAGRANGE chooses the figure that is compared, amount for
 * 1 and amountPpn for 2, but percent discounts are always taken of amount. Fixed-value discounts
 * are divided by ppnPercentage, which is above 1 only when both FLAG_PPN and FLAG_PKP are N.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;

import com.solbetra.eskamobile.DAOImpl.FDiscD5DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDiscHDAOImpl;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FDiscD5Model;
import com.solbetra.eskamobile.Model.FDiscHModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Object.DiscountResultObject;

import java.util.ArrayList;

// calculates the discount for a discount code
public class DiscountHelper {
    private Context context;

    /**
     * kode must have a header row. A FLAGRANGE other than 1 or 2, or no rule that matches, returns
     * the result object as constructed.
     */
    public DiscountResultObject calculate(Context context,FCustmstModel fCustmstModel, FMasterModel parameter, String kode, double amount, double amountPpn) {
        this.context = context;

        // get ppn if not include
        double ppnPercentage = 1;
        if (parameter.getFLAG_PPN().contentEquals("N") && fCustmstModel.getFLAG_PKP().contentEquals("N")) {
            // Example: a PPN of 1000 gives 1 + 1000/10000 = 1.1.
            ppnPercentage = 1 + (parameter.getPPN() / 10000.0);
        }

        DiscountResultObject obj = new DiscountResultObject();

        FDiscHModel modelH = new FDiscHDAOImpl(context).read(kode);
        if (modelH.getFLAGMULT().contentEquals("Y")) {
            if (modelH.getFLAGRANGE().contentEquals("1")) {
                if (amount >= modelH.getSELLLIMIT()) {
                    // Counts whole multiples by truncation, so amount 250000 with SELLLIMIT 100000
                    // gives 2.
                    int multiplier = (int) (amount / modelH.getSELLLIMIT());
                    // When both kinds of rule could apply, a positive percent with MULTKODE 1 is
                    // checked first and wins over a fixed value with MULTKODE 2.
                    if (modelH.getMULTPERCENT() > 0 && modelH.getMULTKODE().contentEquals("1")) {
                        obj.setPERCENT(modelH.getMULTPERCENT() * multiplier);
                        obj.setAMOUNT((obj.getPERCENT() / 100) * amount);
                    } else if (modelH.getMULTVALUE() > 0 && modelH.getMULTKODE().contentEquals("2")) {
                        obj.setPERCENT(0);
                        // amount - (amount - x) reduces to x: MULTVALUE 11000, ppnPercentage 1.1
                        // and multiplier 2 give 11000 / 1.1 * 2 = 20000.
                        obj.setAMOUNT(amount - (amount - ((modelH.getMULTVALUE() / ppnPercentage) * multiplier)));
                    }
                }
            } else if (modelH.getFLAGRANGE().contentEquals("2")) {
                if (amountPpn >= modelH.getSELLLIMIT()) {
                    // Same multiple rule, except the limit is compared against amountPpn.
                    int multiplier = (int) (amountPpn / modelH.getSELLLIMIT());
                    if (modelH.getMULTPERCENT() > 0 && modelH.getMULTKODE().contentEquals("1")) {
                        obj.setPERCENT(modelH.getMULTPERCENT() * multiplier);
                        // The percent is still applied to amount, not to amountPpn.
                        obj.setAMOUNT((obj.getPERCENT() / 100) * amount);
                    } else if (modelH.getMULTVALUE() > 0 && modelH.getMULTKODE().contentEquals("2")) {
                        obj.setPERCENT(0);
                        obj.setAMOUNT(amount - (amount - ((modelH.getMULTVALUE() / ppnPercentage) * multiplier)));
                    }
                }
            }
        } else {
            // Every row is checked and each match overwrites obj, so with overlapping ranges the
            // last matching row in read order decides the result.
            ArrayList<FDiscD5Model> fDiscD5Array = new FDiscD5DAOImpl(context).readAll(kode);
            for (FDiscD5Model d: fDiscD5Array) {
                if (modelH.getFLAGRANGE().contentEquals("1")) {
                    // Both range bounds are inclusive.
                    if (amount >= d.getMINRANGE() && amount <= d.getMAXRANGE()) {

                        if (d.getTPERCENT() > 0 && d.getTKODE().contentEquals("1")) {
                            obj.setPERCENT(d.getTPERCENT());
                            obj.setAMOUNT((obj.getPERCENT() / 100) * amount);
                        } else if (d.getTVALUE() > 0 && d.getTKODE().contentEquals("2")) {
                            obj.setPERCENT(0);
                            // Reduces to TVALUE / ppnPercentage, a single fixed value with no
                            // multiplier.
                            obj.setAMOUNT(amount - (amount - (d.getTVALUE() / ppnPercentage)));
                        }
                    }
                } else if (modelH.getFLAGRANGE().contentEquals("2")) {
                    // Tier lookup keyed on amountPpn, while a percent found here is still taken of
                    // amount.
                    if (amountPpn >= d.getMINRANGE() && amountPpn <= d.getMAXRANGE()) {
                        if (d.getTPERCENT() > 0 && d.getTKODE().contentEquals("1")) {
                            obj.setPERCENT(d.getTPERCENT());
                            obj.setAMOUNT((obj.getPERCENT() / 100) * amount);
                        } else if (d.getTVALUE() > 0 && d.getTKODE().contentEquals("2")) {
                            obj.setPERCENT(0);
                            obj.setAMOUNT(amount - (amount - (d.getTVALUE() / ppnPercentage)));
                        }
                    }
                }
            }
        }

        return obj;
    }
}
