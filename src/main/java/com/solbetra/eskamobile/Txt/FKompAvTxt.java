/*
 * Formats FKompAvModel records as CR LF-prefixed lines tagged 93FKOMP_AV, adding BRAND and MG2
 * from the product master record whose code matches the model's PCODE. The single form opens an
 * FMasterDAOImpl with the given Context and does one read per call, so a list of n models costs n
 * lookups. The list form simply concatenates those records in order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Model.FKompAvModel;
import com.solbetra.eskamobile.Model.FMasterModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

/**
 * Context matters here, because the DAO behind each record is built from it.
 */
public class FKompAvTxt implements BaseTxt<FKompAvModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FKompAvModel> ls) {
        String head = "";
        for(FKompAvModel model : ls) {
            head += convertToBlock(context,model);
        }
        return head;
    }

    @Override
    public String convertToBlock(Context context, FKompAvModel model) {
        // The initial null is always overwritten by the read result just below.
        FMasterModel m = null;

        FMasterDAOImpl fmd = new FMasterDAOImpl(context);
        // A matching product record must exist, since both layouts take BRAND and MG2 from it.
        m = fmd.read(model.getPCODE());

        // Twelve values follow the tag in either layout. The flag only swaps CUSTNO_ORIGIN and
        // SLSNO_ORIGIN at fields 2 and 3 with CUSTNO and SLSNO at fields 10 and 11, keeping
        // customer before salesman at both ends. BID_ORIGIN stays last in both layouts.
        return App.isUsingFlagOrigin()?("\r\n" +
                "93FKOMP_AV|" +
                model.getTGL() + "|" +
                model.getCUSTNO_ORIGIN() + "|" +
                model.getSLSNO_ORIGIN() + "|" +
                model.getPCODE() + "|" +
                m.getBRAND() + "|" +
                m.getMG2() + "|" +
                DoubleHelper.bigValue(model.getHARGA_NORMAL()) + "|" +
                DoubleHelper.bigValue(model.getHARGA_PROMO()) + "|" +
                model.getNOTE() + "|" +
                model.getCUSTNO() + "|" +
                model.getSLSNO() + "|" +
                model.getBID_ORIGIN()) :
                "\r\n" +
                        "93FKOMP_AV|" +
                        model.getTGL() + "|" +
                        model.getCUSTNO() + "|" +
                        model.getSLSNO() + "|" +
                        model.getPCODE() + "|" +
                        m.getBRAND() + "|" +
                        m.getMG2() + "|" +
                        DoubleHelper.bigValue(model.getHARGA_NORMAL()) + "|" +
                        DoubleHelper.bigValue(model.getHARGA_PROMO()) + "|" +
                        model.getNOTE() + "|" +
                        model.getCUSTNO_ORIGIN() + "|" +
                        model.getSLSNO_ORIGIN() + "|" +
                        model.getBID_ORIGIN();
    }
}
