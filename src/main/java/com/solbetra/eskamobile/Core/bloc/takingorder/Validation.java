/*
 * Decides whether the current order held in App can be approved at once, and records the outcome
 * only on that in-memory order model. Orders whose term has SDAY above zero go through three
 * checks: credit limit, overdue receivables and any remaining receivable balance. Each failed
 * check sets its flag to "Y". All three checks run, so every flag is set even after an earlier
 * failure. STATUS_APPR becomes "S" when all pass and "P" otherwise, and the return value matches.
 */
package com.solbetra.eskamobile.Core.bloc.takingorder;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTopDAOImpl;

class Validation {

    public static boolean contraBon(Context context) {
        boolean flag = true;

        int sday = new FTopDAOImpl(context).read(App.getfOrderHModel().getCTERM()).getSDAY();
        if (sday > 0) {
            // The customer's other orders plus this order are compared with the limit: 3000 + 2500
            // against a limit of 5000 exceeds it and stores OVERLIMIT 500.
            if ((new FOrderHDAOImpl(context).readSubtotalRExcl(App.getfOrderHModel().getORDERNO(), App.getfCustmstModel().getCUSTNO()) + App.getfOrderHModel().getSUBTOTALR()) > App.getfCustmstModel().getCLIMIT()) {
                App.getfOrderHModel().setFLAGCL("Y");
                App.getfOrderHModel().setOVERLIMIT(new FOrderHDAOImpl(context).readSubtotalRExcl(App.getfOrderHModel().getORDERNO(), App.getfCustmstModel().getCUSTNO()) + App.getfOrderHModel().getSUBTOTALR() - App.getfCustmstModel().getCLIMIT());
                flag = false;
            } else {
                App.getfOrderHModel().setFLAGCL("N");
            }

            if (new FPiutangDAOImpl(context).isExistOverdue(App.getfCustmstModel().getCUSTNO())) {
                App.getfOrderHModel().setFLAG_OVERDUE("Y");
                flag = false;
            } else {
                App.getfOrderHModel().setFLAG_OVERDUE("N");
            }

            if (new FPiutangDAOImpl(context).getTotalResidual(App.getfCustmstModel().getCUSTNO()) > 0) {
                App.getfOrderHModel().setFLAG_OVERNOTA("Y");
                flag = false;
            } else {
                App.getfOrderHModel().setFLAG_OVERNOTA("N");
            }

            if (flag) {
                App.getfOrderHModel().setSTATUS_APPR("S");
            } else {
                App.getfOrderHModel().setSTATUS_APPR("P");
            }
        } else {
            // With SDAY zero or less, every check is skipped, the flags are cleared and the result
            // is true.
            App.getfOrderHModel().setFLAGCL("N");
            App.getfOrderHModel().setFLAG_OVERDUE("N");
            App.getfOrderHModel().setFLAG_OVERNOTA("N");
            App.getfOrderHModel().setSTATUS_APPR("S");
        }

        return flag;
    }
}
