/*
 * Starts an outside-gift entry: it builds a header from the session parameters held in App and
 * from the chosen customer, inserts that header, and opens GiftProductDetailActivity in ADD mode.
 * transaction only packs the customer, the header and a detail type into an intent, so it can also
 * open an existing header in another mode.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Intent;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.GiftProduct.GiftProductDetailActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FGiftOutsideHDAOImpl;
import com.solbetra.eskamobile.Model.FGiftOutsideHModel;
import com.solbetra.eskamobile.Model.FMstGiftOutModel;

public class GiftOutsideHelper {

    public void create(BaseActivity baseActivity, FMstGiftOutModel parameter) {
        FGiftOutsideHModel model = new FGiftOutsideHModel();
        model.setRID(App.getfParamModel().getREGION());
        model.setRNAME(App.getfParamModel().getREGIONNAME());
        model.setEID(App.getfParamModel().getENTITY());
        model.setENAME(App.getfParamModel().getENTITYNAME());
        model.setBID(App.getfParamModel().getDISTID());
        model.setBNAME(App.getfParamModel().getDISTNM());
        model.setSLSNO(App.getfParamModel().getSLSNO());
        // Takes a document number of type R from ParameterHelper before the header is inserted.
        model.setDOCNO(ParameterHelper.readDocno(baseActivity, "R"));
        model.setTELP(parameter.getTELP());
        model.setCUSTNO(parameter.getCUSTNO());
        model.setCUSTNAME(parameter.getCUSTNAME());
        // Creation, approval and receipt dates all take the session TRANSDATE.
        model.setCREATEDATE(App.getfParamModel().getTRANSDATE());
        model.setAPPROVEDATE(App.getfParamModel().getTRANSDATE());
        model.setRECEIVEDATE(App.getfParamModel().getTRANSDATE());
        model.setFLAG("O");
        model.setKIRIM("B");

        // The insert happens before the detail screen opens, so the header row already exists when
        // details are added to it.
        new FGiftOutsideHDAOImpl(baseActivity).insert(model);

        transaction(baseActivity, parameter, model, GiftProductDetailActivity.DetailType.ADD);
    }

    public void transaction(BaseActivity baseActivity, FMstGiftOutModel parameter, FGiftOutsideHModel model, GiftProductDetailActivity.DetailType type) {
        // The receiving screen gets the customer under the key data, the header under header and
        // the mode under type.
        Intent intent = new Intent(baseActivity, GiftProductDetailActivity.class);
        intent.putExtra("data", parameter);
        intent.putExtra("header", model);
        intent.putExtra("type", type);
        baseActivity.startActivityWithTransition(intent);
    }
}
