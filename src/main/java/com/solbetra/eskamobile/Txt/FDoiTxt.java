/*
 * Builds FDOI lines for customer cards. For each FCustcard1Model it loads the customer's rows with
 * DoiDAOImpl.readAll, computes a DOI figure per row and emits one line with the row's stock
 * columns plus SLSNO, DISTID and TRANSDATE from App.getfParamModel(). The layout matches
 * FDoiSaleoutTxt apart from the DAO query and the tag.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.DoiDAOImpl;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Object.DoiObject;

import java.util.ArrayList;
import java.util.List;

public class FDoiTxt implements BaseTxt<FCustcard1Model> {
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
        DoiDAOImpl doiDAO = new DoiDAOImpl(context);
        List<DoiObject> log = doiDAO.readAll(model.getCUSTNO());
        for (DoiObject doiObject : log) {
            // doi starts at 0 so that a row whose calculation throws is still emitted, with 0 in
            // the DOI column.
            int doi = 0;
            // days of inventory: total stock over average, scaled to 30 days
            try {
                // The stock total is divided by AVG first and then scaled: SHELF 5, WH 5, SYSTEM 5
                // and AVG 15 give 15 / 15 * 30 = 30.
                doi = Math.round((doiObject.getSHELF() + doiObject.getWH() + doiObject.getSYSTEM()) / doiObject.getAVG() * 30);
            } catch (Exception e) {
            }

            str +=  "\r\n" +
                    "50FDOI" +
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
