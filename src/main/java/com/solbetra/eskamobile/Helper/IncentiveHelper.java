/*
 * Adds up a period's total incentive from the incentive mapping rows, using DAO lookups. For each
 * mapping row it works out an achievement percentage. It then picks a header value, either through
 * a threshold band or straight from the achievement range, and weights that value by the row's
 * contribution percentage. After that it adds one range amount for each category detail row. Every
 * DAO is built fresh from the passed Context, and the sum starts at zero, so an empty mapping list
 * gives 0.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;

import com.solbetra.eskamobile.DAOImpl.FInsentifHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FInsentifKategoriMapD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FInsentifMapD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FInsentifMapDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FInsentifThresholdDAOImpl;
import com.solbetra.eskamobile.Model.FInsentifThresholdModel;
import com.solbetra.eskamobile.Object.IncentiveDetailObject;
import com.solbetra.eskamobile.Object.IncentiveObject;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class IncentiveHelper {

    public static double getIncentive(Context con, String IDPERIOD)
    {
        double incentive = 0;
        ArrayList<IncentiveObject> incentiveObjects = new ArrayList<>();
        FInsentifMapDAOImpl fInsentifMapDAO = new FInsentifMapDAOImpl(con);
        incentiveObjects = fInsentifMapDAO.readAllInsentive(IDPERIOD,0,10);
        for(IncentiveObject o : incentiveObjects)
        {
            double value1 = DoubleHelper.parseDouble(o.getQUERYVALUE1());
            double value2 = DoubleHelper.parseDouble(o.getQUERYVALUE2());
            // Achievement combines the queried figures with the stored ones. For example,
            // QUERYVALUE2 30 and VALUE2 10 over QUERYVALUE1 80 and VALUE1 20 gives 40 / 100 * 100
            // = 40.
            double qtyAchievement = ((value2 + o.getVALUE2()) /
                    (value1  + o.getVALUE1())) * 100;

            double intVal;
            // Only the exact string "Y" selects the threshold path. Any other flag value uses the
            // achievement-range lookup instead.
            if(o.getTHRESHOLD().contentEquals("Y"))
            {
                FInsentifThresholdDAOImpl fInsentifThresholdDAO = new FInsentifThresholdDAOImpl(con);
                FInsentifThresholdModel fInsentifThresholdModel = fInsentifThresholdDAO.readBetween(o.getID(),o.getID_PERIOD(),
                        qtyAchievement);
                FInsentifHDAOImpl fInsentifHDAO = new FInsentifHDAOImpl(con);
                // The threshold row found for this achievement supplies the header sequence, and
                // that sequence selects the incentive value.
                intVal = fInsentifHDAO.readInsentiveBySequence(fInsentifThresholdModel.getSEQ_HEADER());
            }
            else
            {
               FInsentifHDAOImpl fInsentifHDAO = new FInsentifHDAOImpl(con);
               intVal = fInsentifHDAO.readInsentiveBetweenAchievement(qtyAchievement);
            }
            // Contribution acts as a percentage weight: a header value of 1000000 with
            // contribution 25 adds 250000.
            incentive = incentive + (intVal*(o.getCONTRIBUTION()/100.0));

            ArrayList<IncentiveDetailObject> incentiveDetailObjects = new ArrayList<>();
            FInsentifKategoriMapD1DAOImpl fInsentifKategoriMapD1DAO = new FInsentifKategoriMapD1DAOImpl(con);
            incentiveDetailObjects = fInsentifKategoriMapD1DAO.readIncentive(o.getID_KATEGORI1(),
                    o.getID_KATEGORI2(), o.getTYPE());
            for(IncentiveDetailObject d : incentiveDetailObjects)
            {
                // Detail achievement uses only the detail row's own two values, without the
                // queried figures added above.
                double achievement1 = (d.getVALUE2() /
                        (d.getVALUE1()))*100;

                FInsentifMapD1DAOImpl fInsentifMapD1DAO = new FInsentifMapD1DAOImpl(con);
                incentive = incentive + fInsentifMapD1DAO.readRange(o.getID(),IDPERIOD,d.getDETAIL1(),achievement1).getVALUE();
            }
        }
        return incentive;
    }
}
