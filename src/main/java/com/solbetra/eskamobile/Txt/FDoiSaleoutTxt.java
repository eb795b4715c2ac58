/*
 * Builds FDOISALEOUT lines for customer cards. For one FCustcard1Model it reads that customer's
 * rows through DoiDAOImpl.readAllSaleout and emits one line per row, holding the row's stock
 * figures, a computed DOI and the SLSNO, DISTID and TRANSDATE values from App.getfParamModel().
 * The list overload concatenates per customer in list order, and a customer with no rows adds
 * nothing.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.DoiDAOImpl;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Object.DoiObject;

import java.util.ArrayList;
import java.util.List;

public class FDoiSaleoutTxt implements BaseTxt<FCustcard1Model> {
    @Override
    public String convertToBlock(Context context, ArrayList<FCustcard1Model> list) {
        String str = "";
        for (FCustcard1Model model : list) {
            str += convertToBlock(context, model);
        }
        return str;
    }

    @Override
    public String convertToBlock(Context context, FCustcard1Model model) {
        String str = "";
        // A new DAO is created on every call, so the list overload creates one for each customer.
        DoiDAOImpl doiDAO = new DoiDAOImpl(context);
        List<DoiObject> log = doiDAO.readAllSaleout(model.getCUSTNO());
        for (DoiObject doiObject : log) {
            int doi = 0;
            // days of inventory: total stock over average, scaled to 30 days
            try {
                // Division comes before the multiplication by 30. For example, SHELF 20, WH 10,
                // SYSTEM 30 and AVG 30 give 60 / 30 * 30 = 60. If the expression throws, the empty
                // catch leaves doi at 0 and the row is still written.
                doi = Math.round((doiObject.getSHELF() + doiObject.getWH() + doiObject.getSYSTEM()) / doiObject.getAVG() * 30);
            } catch (Exception e) {
            }

            str +=  "\r\n" +
                    "52FDOISALEOUT" +
                    "|" + model.getCUSTNO() + // CUSTNO
                    "|" + doiObject.getPCODE() + // PCODE
                    "|" + doiObject.getSHELF() + // SHELF
                    "|" + doiObject.getWH() + // WH
                    "|" + doiObject.getSYSTEM() + // SYSTEM
                    "|" + doiObject.getAVG() + // AVG
                    "|" + doi + // DOI
                    "|" + App.getfParamModel().getSLSNO() + // SLSNO
                    "|" + App.getfParamModel().getDISTID() + // BID
                    "|" + App.getfParamModel().getTRANSDATE(); // TRANSDATE
        }
        return str;
    }
}
