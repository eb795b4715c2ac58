/*
 * Converts item quantities between a flat count in the smallest unit, a five-field "a/b/c/d/e"
 * string with one count per unit level, and fractional amounts at a chosen level, using the
 * CONVUNIT factors of an FMasterModel or FMasterGiftModel. The shown code treats one level-k unit
 * as CONVUNIT(6-k) level-(k+1) units, so level 1 is the largest unit and level 5 the smallest.
 * convertQtyToXQty5 and convertStringToQty5 are inverses over that scale, while convertTo and the
 * "Main" methods turn fields into fractional amounts at the level named by UNITMAIN. The
 * unit-lookup methods read the item through FMasterDAOImpl, and the on* methods step the number in
 * an EditText up or down within a limit.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;
import android.widget.EditText;

import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Model.FMasterGiftModel;
import com.solbetra.eskamobile.Model.FMasterModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;

public abstract class QtyHelper {
    /**
     * Splits a flat quantity greedily into five fields, largest unit first, for example with
     * CONVUNIT2..5 = 2, 3, 4, 5 the rates are 120/24/6/2/1, and 150 becomes 1 (rem 30), 1 (rem 6),
     * 1 (rem 0), 0, 0, giving "1/1/1/0/0".
     */
    public static String convertQtyToXQty5(double pQty, FMasterModel pMaster){
        NumberFormat fmt3Digit = new DecimalFormat("0");
        NumberFormat fmt2Digit = new DecimalFormat("0");

        // The cast drops any fraction, so 150.9 is handled as 150, and a negative quantity yields
        // all zero fields because it is never at least a positive rate.
        int tQty = (int) pQty;

        // Index i is the field's distance from the end of the output, so convRate[i] is how many
        // smallest units one unit of that field holds; a zero factor makes this level and every
        // larger one zero.
        int convRate[] = new int[6];
        convRate[1] = 1; // Level 1
        convRate[2] = pMaster.getCONVUNIT2(); // Level 2
        convRate[3] = pMaster.getCONVUNIT2() * pMaster.getCONVUNIT3(); // Level 3
        convRate[4] = pMaster.getCONVUNIT2() * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT4(); // Level 4
        convRate[5] = pMaster.getCONVUNIT2() * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT4() * pMaster.getCONVUNIT5();  // Level 5

        int qtyResult[] = new int[6];

        // Stored in reverse so that uomName[i] is the name of the unit whose count lands in
        // qtyResult[i], with uomName[5] = UNIT1 pairing with the largest rate.
        String uomName[] = new String[6];
        uomName[1] = pMaster.getUNIT5();
        uomName[2] = pMaster.getUNIT4();
        uomName[3] = pMaster.getUNIT3();
        uomName[4] = pMaster.getUNIT2();
        uomName[5] = pMaster.getUNIT1();

        // Largest unit first, so each level takes only what the bigger levels left; whatever
        // remains after level 1 is dropped.
        for (int i=5; i>=1; i--){
            if (convRate[i] == 0){ // Jika convert rate 1/2/3/4/5 = 0
                qtyResult[i] = 0; // Maka result = 0
                continue;
            }
            else{
                if (tQty == 0){ // Jika tQty = 0
                    qtyResult[i] = 0; // Maka result = 0
                }
                // An unnamed level gets 0 and its share stays in tQty for the smaller levels, for
                // example with UNIT4 empty and rates 2/1, a remainder of 5 becomes 0 at level 4
                // and 5 at level 5.
                if (uomName[i] == null || uomName[i].contentEquals("")){ // Jika UOM 1 sampai 5 = Kosong
                    qtyResult[i] = 0; // Maka result = 0
                }
                else{
                    // Jika tQty >= convert rate
                    if (tQty >= convRate[i]){
                        // Integer division gives the whole count at this level and the modulo
                        // keeps the rest for the next smaller level.
                        qtyResult[i] = tQty/convRate[i]; // Maka Qty result = (jml tQty)/(convert rate)
                        tQty = tQty % convRate[i]; // Sisa bagi tQty dengan convert rate
                    }
                    else{
                        qtyResult[i] = 0;
                    }
                }
            }
        }

        // Fields are joined from qtyResult[5] down to qtyResult[1], so field k counts UNITk; both
        // formats use pattern "0", which prints the plain integer with no padding or grouping.
        return fmt3Digit.format(qtyResult[5]) + "/" + fmt2Digit.format(qtyResult[4]) + "/" + fmt2Digit.format(qtyResult[3]) + "/"
                + fmt2Digit.format(qtyResult[2]) + "/" + fmt2Digit.format(qtyResult[1]);
    }

    /**
     * Same greedy split as the FMasterModel overload, reading the factors and unit names from a
     * gift item.
     */
    public static String convertQtyToXQty5(double pQty, FMasterGiftModel pMaster){
        NumberFormat fmt3Digit = new DecimalFormat("0");
        NumberFormat fmt2Digit = new DecimalFormat("0");

        int tQty = (int) pQty;

        int convRate[] = new int[6];
        convRate[1] = 1; // Level 1
        convRate[2] = pMaster.getCONVUNIT2(); // Level 2
        convRate[3] = pMaster.getCONVUNIT2() * pMaster.getCONVUNIT3(); // Level 3
        convRate[4] = pMaster.getCONVUNIT2() * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT4(); // Level 4
        convRate[5] = pMaster.getCONVUNIT2() * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT4() * pMaster.getCONVUNIT5();  // Level 5

        int qtyResult[] = new int[6];

        String uomName[] = new String[6];
        uomName[1] = pMaster.getUNIT5();
        uomName[2] = pMaster.getUNIT4();
        uomName[3] = pMaster.getUNIT3();
        uomName[4] = pMaster.getUNIT2();
        uomName[5] = pMaster.getUNIT1();

        for (int i=5; i>=1; i--){
            if (convRate[i] == 0){ // Jika convert rate 1/2/3/4/5 = 0
                qtyResult[i] = 0; // Maka result = 0
                continue;
            }
            else{
                if (tQty == 0){ // Jika tQty = 0
                    qtyResult[i] = 0; // Maka result = 0
                }
                if (uomName[i] == null || uomName[i].contentEquals("")){ // Jika UOM 1 sampai 5 = Kosong
                    qtyResult[i] = 0; // Maka result = 0
                }
                else{
                    // Jika tQty >= convert rate
                    if (tQty >= convRate[i]){
                        qtyResult[i] = tQty/convRate[i]; // Maka Qty result = (jml tQty)/(convert rate)
                        tQty = tQty % convRate[i]; // Sisa bagi tQty dengan convert rate
                    }
                    else{
                        qtyResult[i] = 0;
                    }
                }
            }
        }

        return fmt3Digit.format(qtyResult[5]) + "/" + fmt2Digit.format(qtyResult[4]) + "/" + fmt2Digit.format(qtyResult[3]) + "/"
                + fmt2Digit.format(qtyResult[2]) + "/" + fmt2Digit.format(qtyResult[1]);
    }

    /**
     * Turns an "a/b/c/d/e" string back into smallest units, for example "1/1/1/0/0" with
     * CONVUNIT2..5 = 2, 3, 4, 5 gives 120 + 24 + 6 = 150; a non-numeric field, including an empty
     * string, makes Integer.parseInt throw NumberFormatException.
     */
    public static int convertStringToQty5(String pQty, FMasterModel pMaster){
        String[] tQty = pQty.split("/");
        int qty[] = {0, 0, 0, 0, 0};

        // Fewer fields fill from the left, so "3" is read as three of the largest unit, 3 × 120 =
        // 360 in the example above, not three of the smallest.
        if(tQty.length == 1){
            qty[0] = Integer.parseInt(tQty[0]);
        }
       else if (tQty.length == 2){
            qty[0] = Integer.parseInt(tQty[0]);
            qty[1] = Integer.parseInt(tQty[1]);
        }
       else if (tQty.length == 3){
           qty[0] = Integer.parseInt(tQty[0]);
           qty[1] = Integer.parseInt(tQty[1]);
           qty[2] = Integer.parseInt(tQty[2]);
       }

       else{
            // Reached for four or more fields; with exactly four the last count stays 0, and
            // fields after the fifth are ignored.
            qty[0] = Integer.parseInt(tQty[0]);
            qty[1] = Integer.parseInt(tQty[1]);
            qty[2] = Integer.parseInt(tQty[2]);
            qty[3] = Integer.parseInt(tQty[3]);
            if (tQty.length > 4) qty[4] = Integer.parseInt(tQty[4]);
        }

        // Each field is weighted by the product of the factors below it, the same rates
        // convertQtyToXQty5 divides by, so the two methods reverse each other when all units are
        // named and no factor is zero.
        int total = (qty[0] * pMaster.getCONVUNIT5() * pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2()) +
                    (qty[1] * pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2()) +
                    (qty[2] * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2()) +
                    (qty[3] * pMaster.getCONVUNIT2()) +
                    qty[4];

        return total;
    }

    /**
     * Same parsing and weighting as the FMasterModel overload, using the gift item's factors.
     */
    public static int convertStringToQty5(String pQty, FMasterGiftModel pMaster){
        String[] tQty = pQty.split("/");
        int qty[] = {0, 0, 0, 0, 0};

        if(tQty.length == 1){
            qty[0] = Integer.parseInt(tQty[0]);
        }
        else if (tQty.length == 2){
            qty[0] = Integer.parseInt(tQty[0]);
            qty[1] = Integer.parseInt(tQty[1]);
        }
        else if (tQty.length == 3){
            qty[0] = Integer.parseInt(tQty[0]);
            qty[1] = Integer.parseInt(tQty[1]);
            qty[2] = Integer.parseInt(tQty[2]);
        }

        else{
            qty[0] = Integer.parseInt(tQty[0]);
            qty[1] = Integer.parseInt(tQty[1]);
            qty[2] = Integer.parseInt(tQty[2]);
            qty[3] = Integer.parseInt(tQty[3]);
            if (tQty.length > 4) qty[4] = Integer.parseInt(tQty[4]);
        }

        int total = (qty[0] * pMaster.getCONVUNIT5() * pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2()) +
                (qty[1] * pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2()) +
                (qty[2] * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2()) +
                (qty[3] * pMaster.getCONVUNIT2()) +
                qty[4];

        return total;
    }

    /**
     * Each field is scaled before weighting, so the result is multiplier times the plain total,
     * for example "1/0/0/0/2" with multiplier 3 and the rates above gives 360 + 6 = 366.
     */
    public static int convertStringToQty5(String pQty, FMasterModel pMaster, int multiplier){
        String[] tQty = pQty.split("/");
        int qty[] = {0, 0, 0, 0, 0};

        if(tQty.length == 1){
            qty[0] = Integer.parseInt(tQty[0]) * multiplier;
        }
        else if (tQty.length == 2){
            qty[0] = Integer.parseInt(tQty[0])* multiplier;
            qty[1] = Integer.parseInt(tQty[1])* multiplier;
        }
        else if (tQty.length == 3){
            qty[0] = Integer.parseInt(tQty[0])* multiplier;
            qty[1] = Integer.parseInt(tQty[1])* multiplier;
            qty[2] = Integer.parseInt(tQty[2])* multiplier;
        }

        else{
            qty[0] = Integer.parseInt(tQty[0])* multiplier;
            qty[1] = Integer.parseInt(tQty[1])* multiplier;
            qty[2] = Integer.parseInt(tQty[2])* multiplier;
            qty[3] = Integer.parseInt(tQty[3])* multiplier;
            if (tQty.length > 4) qty[4] = Integer.parseInt(tQty[4])* multiplier;
        }

        int total = (qty[0] * pMaster.getCONVUNIT5() * pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2()) +
                (qty[1] * pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2()) +
                (qty[2] * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2()) +
                (qty[3] * pMaster.getCONVUNIT2()) +
                qty[4];

        return total;
    }

    /**
     * Adds up every field after converting it from its own level (field x+1) to the UNITMAIN
     * level, for example UNITMAIN 2, CONVUNIT5 12 and "1/3" give 1 × 12 + 3 = 15.0.
     */
    public static double convertToQtyMain(FMasterModel pMaster, String pQty){
        // Locale.US fixes the decimal separator to a dot, so the formatted text can be parsed back
        // into a double; DecimalFormat rounds half-even to three places, so 1/3 becomes 0.333.
        DecimalFormat df = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.US));
        double totalResult = 0;


        String[] tQty = pQty.split("/");
        for(int x = 0 ; x < tQty.length; x++){
            totalResult += convertTo(pMaster, x+1, IntegerHelper.parseInt(pMaster.getUNITMAIN()), DoubleHelper.parseDouble(tQty[x]));
        }

        // The format and parse round trip is what rounds the sum to three decimals.
        return DoubleHelper.parseDouble(df.format(totalResult));
    }

    /**
     * Keeps fields above the main level as they are and folds the main level and every smaller one
     * into the main level's slot, for example UNITMAIN 2, CONVUNIT4 6 and "1/3/6" give {1, 4, 0,
     * 0, 0}, since 6 level-3 units are 1 level-2 unit.
     */
    public static double[] convertToXQtyMain(FMasterModel pMaster, String pQty){
        double[] qtyBuyResult = {0, 0, 0, 0, 0};
        // The value is used as a 1-based level and as slot index unitConvertMain-1, so it must be
        // between 1 and 5 when any field reaches it, or the index falls outside the five-slot
        // array.
        int unitConvertMain = IntegerHelper.parseInt(pMaster.getUNITMAIN());

        DecimalFormat df = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.US));

        String[] tQty = pQty.split("/");
        for(int x = 0 ; x<tQty.length; x++){

            //jika unit levelnya sudah sama / diatas unit main
            if(x+1 >= unitConvertMain){
                // Uses += because several fields land in the same slot; each converted part is
                // rounded to three decimals before adding.
                qtyBuyResult[unitConvertMain-1] += DoubleHelper.parseDouble(df.format(convertTo(pMaster, x+1, unitConvertMain, DoubleHelper.parseDouble(tQty[x]))));
            }
            else {
                // Levels above the main level are copied without conversion, and a field that
                // cannot be parsed is handled by DoubleHelper.parseDouble.
                qtyBuyResult[x] = DoubleHelper.parseDouble(tQty[x]);
            }
        }
      return qtyBuyResult;
    }

    /**
     * Moving to a higher-numbered (smaller) level multiplies by the factors between the two
     * levels, and moving to a lower-numbered level divides by them, for example 48 at level 3 with
     * CONVUNIT5 12 and CONVUNIT4 2 becomes 48 / 24 = 2.0 at level 1; pQtySource is a double, so a
     * zero factor yields Infinity or NaN rather than an exception.
     */
    public static double convertTo(FMasterModel pMaster, int pUnitSource, int pTarget, double pQtySource) {
        // Unknown or identical levels keep the source quantity
        double tempQty = pQtySource;
        // The step from level k to level k+1 uses CONVUNIT(6-k), so from level 1 the chain starts
        // with CONVUNIT5 and ends with CONVUNIT2.
        if(pUnitSource ==  1){
            switch (pTarget) {
                case 2 : //UOM lvl 2
                    tempQty = pQtySource * pMaster.getCONVUNIT5();
                    break;
                case 3:
                    tempQty = pQtySource * pMaster.getCONVUNIT5() * pMaster.getCONVUNIT4();
                    break;
                case 4:
                    tempQty = pQtySource * pMaster.getCONVUNIT5() * pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3();
                    break;
                case 5:
                    tempQty = pQtySource * pMaster.getCONVUNIT5() * pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2();
                    break;
            }
        }
        else if(pUnitSource ==  2){
            switch (pTarget) {
                case 1 : //UOM lvl 1
                    // The divisor products are computed as int before the double division, and the
                    // result keeps any fraction, for example 18 at level 2 with CONVUNIT5 12 gives
                    // 1.5 at level 1.
                    tempQty = pQtySource / pMaster.getCONVUNIT5();
                    break;
                case 3:
                    tempQty = pQtySource * pMaster.getCONVUNIT4();
                    break;
                case 4:
                    tempQty = pQtySource * pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3();
                    break;
                case 5:
                    tempQty = pQtySource * pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2();
                    break;
            }
        }
        else if(pUnitSource ==  3){
            switch (pTarget) {
                case 1 : //UOM lvl 1
                    tempQty = pQtySource / (pMaster.getCONVUNIT5() * pMaster.getCONVUNIT4());

                    break;
                case 2:
                    tempQty = pQtySource / pMaster.getCONVUNIT4();
                    break;
                case 4:
                    tempQty = pQtySource * pMaster.getCONVUNIT3();
                    break;
                case 5:
                    tempQty = pQtySource * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2();
                    break;
            }
        }
        else if(pUnitSource ==  4){
            switch (pTarget) {
                case 1:
                    tempQty = pQtySource / (pMaster.getCONVUNIT5() * pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3());

                    break;
                case 2:
                    tempQty = pQtySource / (pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3());
                    break;
                case 3:
                    tempQty = pQtySource / (pMaster.getCONVUNIT3());
                    break;
                case 5:
                    tempQty = pQtySource * pMaster.getCONVUNIT2();
                    break;
            }
        }
        else if(pUnitSource ==  5){
            switch (pTarget) {
                case 1:
                    tempQty = pQtySource / (pMaster.getCONVUNIT5() * pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2());

                    break;
                case 2:
                    tempQty = pQtySource / (pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2());
                    break;
                case 3:
                    tempQty = pQtySource / (pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2());
                    break;
                case 4:
                    tempQty = pQtySource / (pMaster.getCONVUNIT2());
                    break;
            }
        }

        return tempQty;
    }

    /**
     * Gift-item form of convertTo with the same factor chain; source and target pairs without a
     * case return pQtySource as it was.
     */
    public static double convertTo(FMasterGiftModel pMaster, int pUnitSource, int pTarget, double pQtySource) {
        // Unknown or identical levels keep the source quantity
        double tempQty = pQtySource;
        if(pUnitSource == 2){
            switch (pTarget) {
                case 1 : //UOM lvl 1
                    tempQty = pQtySource / pMaster.getCONVUNIT5();
                    break;
                case 3:
                    tempQty = pQtySource * pMaster.getCONVUNIT4();
                    break;
                case 4:
                    tempQty = pQtySource * pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3();
                    break;
                case 5:
                    tempQty = pQtySource * pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2();
                    break;
            }
        }

        else if(pUnitSource == 3){
            switch (pTarget) {
                case 1 : //UOM lvl 1
                    tempQty = pQtySource / (pMaster.getCONVUNIT5() * pMaster.getCONVUNIT4());
                    break;
                case 2:
                    tempQty = pQtySource / pMaster.getCONVUNIT4();
                    break;
                case 4:
                    tempQty = pQtySource * pMaster.getCONVUNIT3();
                    break;
                case 5:
                    tempQty = pQtySource * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2();
                    break;
            }
        }

        else if(pUnitSource == 4){
            switch (pTarget) {
                case 1 :
                    tempQty = pQtySource / (pMaster.getCONVUNIT5() * pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3());
                    break;
                case 2:
                    tempQty = pQtySource / (pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3());
                    break;
                case 3:
                    tempQty = pQtySource / (pMaster.getCONVUNIT3());
                    break;

            }
        }

        else if(pUnitSource == 5){
            switch (pTarget) {
                case 1 :
                    tempQty = pQtySource / (pMaster.getCONVUNIT5() * pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2());
                    break;
                case 2:
                    tempQty = pQtySource / (pMaster.getCONVUNIT4() * pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2());
                    break;
                case 3:
                    tempQty = pQtySource / (pMaster.getCONVUNIT3() * pMaster.getCONVUNIT2());
                    break;
                case 4:
                    tempQty = pQtySource / (pMaster.getCONVUNIT2());
                    break;
            }
        }

        return tempQty;
    }

    /**
     * Adds two slash strings field by field without carrying between units, for example "1/2" and
     * "3/4/5" give "4/6/0/0/0".
     */
    public static String summaryXqty(String xQty, String yQty){
        int totqty[] = { 0, 0, 0, 0, 0};
        String[] tXQty = xQty.split("/");
        String[] tYQty = yQty.split("/");
        // Each field has its own try, so a missing or non-numeric field on either side leaves that
        // slot at 0 and the other fields are still summed.
        try {
            totqty[0] = Integer.parseInt(tXQty[0]) + Integer.parseInt(tYQty[0]);
        } catch (Exception e) {}
        try {
            totqty[1] = Integer.parseInt(tXQty[1]) + Integer.parseInt(tYQty[1]);
        } catch (Exception e) {}
        try {
            totqty[2] = Integer.parseInt(tXQty[2]) + Integer.parseInt(tYQty[2]);
        } catch (Exception e) {}
        try {
            totqty[3] = Integer.parseInt(tXQty[3]) + Integer.parseInt(tYQty[3]);
        } catch (Exception e) {}
        try {
            totqty[4] = Integer.parseInt(tXQty[4]) + Integer.parseInt(tYQty[4]);
        } catch (Exception e) {}

        // The result always has five fields, however many the inputs had.
        String XQtyTot = totqty[0] + "/" + totqty[1] + "/" + totqty[2] + "/" + totqty[3] + "/" + totqty[4];

        return XQtyTot;
    }

    /**
     * Returns the highest-numbered level whose unit name is not empty, checking 5 down to 2, and
     * falls back to 1; the item read and its unit names must not be null, or contentEquals throws
     * NullPointerException.
     */
    public static int getSmallestUOMLevel(Context context, String itemCode){
        FMasterModel pItem = new FMasterDAOImpl(context).read(itemCode);

        if (!pItem.getUNIT5().contentEquals("")){
            return 5;
        }else if (!pItem.getUNIT4().contentEquals("")){
            return 4;
        }else if (!pItem.getUNIT3().contentEquals("")){
            return 3;
        }else if (!pItem.getUNIT2().contentEquals("")){
            return 2;
        }else{
            return 1;
        }
    }

    /**
     * Returns the first level, from 1 to 4, whose name equals bUnit exactly, so with duplicate
     * names the lowest level wins.
     */
    public static int getUOMLevel(Context context, String itemCode, String bUnit){
        FMasterModel pItem = new FMasterDAOImpl(context).read(itemCode);

        if (pItem.getUNIT1().contentEquals(bUnit)){
            return 1;
        }else if (pItem.getUNIT2().contentEquals(bUnit)) {
            return 2;
        }else if (pItem.getUNIT3().contentEquals(bUnit)){
            return 3;
        }else if (pItem.getUNIT4().contentEquals(bUnit)){
            return 4;
        }else{
            // Any bUnit not matching levels 1 to 4 gives 5, even when it matches no unit at all.
            return 5;
        }
    }

    /**
     * Same scan as getSmallestUOMLevel, but returns the unit's name instead of its level number.
     */
    public static String getSmallestUOMName(Context context, String itemCode){
        FMasterModel pStock = new FMasterDAOImpl(context).read(itemCode);

        if (!pStock.getUNIT5().contentEquals("")){
            return pStock.getUNIT5();
        }else if (!pStock.getUNIT4().contentEquals("")){
            return pStock.getUNIT4();
        }else if (!pStock.getUNIT3().contentEquals("")){
            return pStock.getUNIT3();
        }else if (!pStock.getUNIT2().contentEquals("")){
            return pStock.getUNIT2();
        }else{
            return pStock.getUNIT1();
        }
    }

    /**
     * UOMno values 2 to 5 select that level's name, and any other value, including 0 or a
     * negative, returns UNIT1.
     */
    public static String geUOMBaseName(Context context, String itemcode, int UOMno ){
        FMasterModel pStock = new FMasterDAOImpl(context).read(itemcode);

        if (UOMno == 5){
            return pStock.getUNIT5();
        }else if (UOMno == 4){
            return pStock.getUNIT4();
        }else if (UOMno == 3){
            return pStock.getUNIT3();
        }else if (UOMno == 2) {
            return pStock.getUNIT2();
        }else{
            return pStock.getUNIT1();
        }
    }

    /**
     * Adds one to the number in the field and clamps it to the largest number with the configured
     * count of digits, for example 3 digits caps at 999, or to 9999 when no positive length is
     * set.
     */
    public static void onImgAddUnit(Context context, EditText editText) {
        Integer qtyUnit;
        qtyUnit = IntegerHelper.parseInt(editText.getText().toString()) + 1;

        // Set Maximum Count for Qty
        if (new MobileConfigDAOImpl(context).getUnitMaxLength() > 0) {
            // The configuration is read a second time through a new DAO instance to build the
            // limit.
            int maxCount = new MobileConfigDAOImpl(context).getUnitMaxLength();
            StringBuilder maxLimit = new StringBuilder();
            // Integer.parseInt can hold at most nine 9s, so a configured length of 10 or more
            // throws NumberFormatException.
            for(int i=0; i<maxCount; i++){
                maxLimit.append("9");
            }
            // The limit applies only after the increment, so a value already above it is pulled
            // back down to it.
            if (qtyUnit > Integer.parseInt(String.valueOf(maxLimit))) {
                editText.setText(maxLimit);
            } else {
                editText.setText(Integer.toString(qtyUnit));
            }
        } else {
            if (qtyUnit > 9999) {
                editText.setText("9999");
            } else {
                editText.setText(Integer.toString(qtyUnit));
            }
        }

    }

    /**
     * Like onImgAddUnit, but it first strips commas so grouped text such as "1,234" becomes 1235,
     * and it compares against the limit as a long.
     */
    public static void onImgAddUnitLong(Context context, EditText editText) {
        Long qtyUnit;
        String editTexttoCutComma = "";
        // Empty text is replaced by "0", so the first tap gives 1.
        if (!editText.getText().toString().contentEquals("")){
            editTexttoCutComma = editText.getText().toString().replace(",","");
        }else{
            editTexttoCutComma = "0";
        }

        // The increment is done in int by IntegerHelper and only then widened to long.
        qtyUnit = (long) (IntegerHelper.parseInt(editTexttoCutComma) + 1);

        // Set Maximum Count for Qty
        if (new MobileConfigDAOImpl(context).getUnitMaxLength() > 0) {
            int maxCount = new MobileConfigDAOImpl(context).getUnitMaxLength();
            StringBuilder maxLimit = new StringBuilder();
            for(int i=0; i<maxCount; i++){
                maxLimit.append("9");
            }
            if (qtyUnit > Long.parseLong(String.valueOf(maxLimit))) {
                editText.setText(maxLimit);
            } else {
                editText.setText(Long.toString(qtyUnit));
            }
        } else {
            if (qtyUnit > 9999) {
                editText.setText("9999");
            } else {
                editText.setText(Long.toString(qtyUnit));
            }
        }
    }

    /**
     * Subtracts one and never shows less than 0, so a field at 0 stays at 0.
     */
    public static void onImgMinusUnit(EditText editText){
        Integer qtyUnit = IntegerHelper.parseInt(editText.getText().toString()) - 1;

        if (qtyUnit < 0) {
            editText.setText("0");
        } else {
            editText.setText(Integer.toString(qtyUnit));
        }
    }

    /**
     * Comma-stripping version of onImgMinusUnit, treating empty text as 0 and keeping the result
     * at 0 or above.
     */
    public static void onImgMinusUnitLong(EditText editText){
        String editTexttoCutComma = "";
        if (!editText.getText().toString().contentEquals("")){
            editTexttoCutComma = editText.getText().toString().replace(",","");
        }else{
            editTexttoCutComma = "0";
        }

        Long qtyUnit = (long) (IntegerHelper.parseInt(editTexttoCutComma) - 1);

        if (qtyUnit < 0) {
            editText.setText("0");
        } else {
            editText.setText(Long.toString(qtyUnit));
        }
    }
}
