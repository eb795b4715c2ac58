/*
 * Keeps invoice rows (FPiutang) and their payment allocation rows in step in the local database.
 * create writes an invoice row for a delivery, and the two calculate methods add up what has been
 * paid against an invoice across the FAr, FArCheq, FArGiro, FArTrans, FArCndn, FArOthers and
 * FArRetur tables. updateInvOut walks an invoice's allocations and stores the running outstanding
 * amount on each, while updateOverdue keeps the largest day count per customer in INFO1. Most
 * lookups take the customer from App.getfCustmstModel(), and create also reads App's parameters
 * and current delivery, so that static state must be set before these calls. Each DAO call builds
 * a new DAO from the context.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArCndnDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArOthersDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArReturDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArTransDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDeliverCalculateDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTransDAOImpl;
import com.solbetra.eskamobile.Enum.PaymentTypeEnum;
import com.solbetra.eskamobile.Model.FArCheqModel;
import com.solbetra.eskamobile.Model.FArCndnModel;
import com.solbetra.eskamobile.Model.FArGiroModel;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Model.FArOthersModel;
import com.solbetra.eskamobile.Model.FArReturModel;
import com.solbetra.eskamobile.Model.FArTransModel;
import com.solbetra.eskamobile.Model.FCheqModel;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FGiroModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Model.FTransModel;
import com.solbetra.eskamobile.Object.DeliveryObject;
import com.solbetra.eskamobile.Object.PiutangObject;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DateTimeHelper;

public class PiutangHelper {

    /**
     * Loads the stored row for the delivery's INVNO and fills it the same way in both branches;
     * only insert versus update differs. Dates come from App's transaction date, AMOUNTPAID is
     * reset to 0 and FLAG cleared even for an existing row, and the stored INVNO is the delivery's
     * DOCNO rather than the INVNO used for the lookup.
     */
    public FPiutangModel create(Context context, DeliveryObject deliveryObject) {
        FPiutangModel fPiutangModel = new FPiutangDAOImpl(context).read(deliveryObject.getINVNO());

        // An empty INVNO on the loaded model marks that no row exists yet, so a new one is
        // inserted; the read result must not be null.
        if (fPiutangModel.getINVNO().contentEquals(""))
        {
            fPiutangModel.setINVNO(deliveryObject.getDOCNO());
            fPiutangModel.setCUSTNO(deliveryObject.getCUSTNO());
            fPiutangModel.setINVDATE(App.getfParamModel().getTRANSDATE());
            fPiutangModel.setDUEDATE(App.getfParamModel().getTRANSDATE());
            // INVAMOUNT is computed from App's current delivery and customer, not from the
            // deliveryObject argument, and the cast to long drops any fraction, e.g. 1250.75
            // becomes 1250.
            fPiutangModel.setINVAMOUNT((long) new FDeliverCalculateDAOImpl(context).getAmountCalculate(App.getDeliveryObject().getDOCNO(), App.getfCustmstModel().getCUSTNO()));
            fPiutangModel.setAMOUNTPAID(0.0);
            fPiutangModel.setFLAG("");
            fPiutangModel.setSLSNO(App.getfParamModel().getSLSNO());
            // REALINV is truncated the same way from the delivery's AMOUNT.
            fPiutangModel.setREALINV((long) deliveryObject.getAMOUNT());
            fPiutangModel.setDINO(deliveryObject.getNOSEQ());
            fPiutangModel.setDIDATE(App.getfParamModel().getTRANSDATE());

            new FPiutangDAOImpl(context).insert(fPiutangModel);
        }
        else
        {
            fPiutangModel.setINVNO(deliveryObject.getDOCNO());
            fPiutangModel.setCUSTNO(deliveryObject.getCUSTNO());
            fPiutangModel.setINVDATE(App.getfParamModel().getTRANSDATE());
            fPiutangModel.setDUEDATE(App.getfParamModel().getTRANSDATE());
            fPiutangModel.setINVAMOUNT((long) new FDeliverCalculateDAOImpl(context).getAmountCalculate(App.getDeliveryObject().getDOCNO(), App.getfCustmstModel().getCUSTNO()));
            fPiutangModel.setAMOUNTPAID(0.0);
            fPiutangModel.setFLAG("");
            fPiutangModel.setSLSNO(App.getfParamModel().getSLSNO());
            fPiutangModel.setREALINV((long) deliveryObject.getAMOUNT());
            fPiutangModel.setDINO(deliveryObject.getNOSEQ());
            fPiutangModel.setDIDATE(App.getfParamModel().getTRANSDATE());

            new FPiutangDAOImpl(context).update(fPiutangModel);
        }

        return fPiutangModel;
    }

    /**
     * The customer row is read fresh for each invoice, so when several invoices share a customer
     * the stored value ends as the largest day count seen. Example: INFO1 "3" with a day
     * difference of 5 gives INFO1 "5", while a difference of 2 leaves "3".
     */
    public static void updateOverdue(Context context, ArrayList<FPiutangModel> fPiutangList, String date) {
        for (FPiutangModel item : fPiutangList) {
            FCustmstModel model = new FCustmstDAOImpl(context).read(item.getCUSTNO());
            int tempOld = 0;
            int tempNew = 0;

            try {
                // A blank or non-numeric INFO1 leaves tempOld at 0.
                tempOld = Integer.parseInt(model.getINFO1());
            } catch (Exception ex) {}

            try {
                // If the day difference cannot be computed tempNew stays 0; otherwise the long
                // result is cast to int.
                tempNew = (int) DateTimeHelper.differenceInDay(item.getDUEDATE(), date);
            } catch (Exception ex) {}

            // A blank INFO1 is always replaced, even by 0 or a negative difference; with a
            // positive difference the check below then writes the same value a second time.
            if (model.getINFO1().contentEquals("")) {
                model.setINFO1(Integer.toString(tempNew));
                new FCustmstDAOImpl(context).update(model);
            }

            if (tempOld < tempNew) {
                model.setINFO1(Integer.toString(tempNew));
                new FCustmstDAOImpl(context).update(model);
            }
        }
    }

    /**
     * Visits the allocations from readPiutangAll in the order returned, so that order decides each
     * row's NOSEQ. Each row of type U, C, G, T or O gets the outstanding amount left after its own
     * USEDAMOUNT and the next 1-based sequence number; rows of any other type are skipped and
     * consume neither. Example: REALINV 1000 with U 300 then C 500 stores INV_OUT 700 with NOSEQ
     * 1, then 200 with NOSEQ 2.
     */
    public static void updateInvOut(Context context, FPiutangModel item){
        // tempInvOut is the running outstanding amount carried from one allocation to the next.
        double tempInvOut = item.getREALINV();
        int tempNoSeq = 1;

        ArrayList<PiutangObject> piutangObjectArrayList = new FArDAOImpl(context).readPiutangAll(item.getINVNO());
        for(PiutangObject object : piutangObjectArrayList){
            if(object.getTYPE().contentEquals("U")){
                // Type U rows are read by INVNO alone, while the other types also key on the
                // invoice's customer and the allocation's DOCNO.
                FArModel fArModel = new FArDAOImpl(context).read(object.getINVNO());
                fArModel.setINV_OUT(tempInvOut-object.getUSEDAMOUNT());
                fArModel.setNOSEQ(tempNoSeq);

                tempInvOut = tempInvOut-object.getUSEDAMOUNT();
                tempNoSeq++;

                new FArDAOImpl(context).update(fArModel);
            }
            else if (object.getTYPE().contentEquals("C")){
                FArCheqModel fArCheqModel = new FArCheqDAOImpl(context).read(object.getINVNO(), item.getCUSTNO(), object.getDOCNO());
                fArCheqModel.setINV_OUT(tempInvOut-object.getUSEDAMOUNT());
                fArCheqModel.setNOSEQ(tempNoSeq);

                tempInvOut = tempInvOut-object.getUSEDAMOUNT();
                tempNoSeq++;

                new FArCheqDAOImpl(context).update(fArCheqModel);
            }
            else if (object.getTYPE().contentEquals("G")){
                FArGiroModel fArGiroModel = new FArGiroDAOImpl(context).read(object.getINVNO(), item.getCUSTNO(), object.getDOCNO());
                fArGiroModel.setINV_OUT(tempInvOut-object.getUSEDAMOUNT());
                fArGiroModel.setNOSEQ(tempNoSeq);

                tempInvOut = tempInvOut-object.getUSEDAMOUNT();
                tempNoSeq++;

                new FArGiroDAOImpl(context).update(fArGiroModel);
            }
            else if (object.getTYPE().contentEquals("T")){
                FArTransModel fArTransModel = new FArTransDAOImpl(context).read(object.getINVNO(), item.getCUSTNO(), object.getDOCNO());
                fArTransModel.setINV_OUT(tempInvOut-object.getUSEDAMOUNT());
                fArTransModel.setNOSEQ(tempNoSeq);

                tempInvOut = tempInvOut-object.getUSEDAMOUNT();
                tempNoSeq++;

                new FArTransDAOImpl(context).update(fArTransModel);
            }
            else if (object.getTYPE().contentEquals("O")){
                FArOthersModel fArOthersModel = new FArOthersDAOImpl(context).read(object.getINVNO(), item.getCUSTNO(), object.getDOCNO());
                fArOthersModel.setINV_OUT(tempInvOut-object.getUSEDAMOUNT());
                fArOthersModel.setNOSEQ(tempNoSeq);

                tempInvOut = tempInvOut-object.getUSEDAMOUNT();
                tempNoSeq++;

                new FArOthersDAOImpl(context).update(fArOthersModel);
            }
        }
    }

    /**
     * Read-only sum of payments against one invoice: positive cash on the FAr row, USEDAMOUNT of
     * FArCheq, FArGiro, FArTrans and FArRetur rows, and NOMINAL of FArOthers rows. Unlike
     * calculateAmountPaidFirstPay it counts FArRetur rows and no FArCndn rows, and it does not
     * store the result.
     */
    public static double calculateAmountPaid(Context context, FPiutangModel fPiutangModel){
        double amountPaid = 0.0;
        FArDAOImpl fArDAO = new FArDAOImpl(context);
        FArCheqDAOImpl fArChequeDAO = new FArCheqDAOImpl(context);
        FArGiroDAOImpl fArGiroDAO = new FArGiroDAOImpl(context);
        FArTransDAOImpl fArTransDAO = new FArTransDAOImpl(context);
        FArOthersDAOImpl fArOthersDAO = new FArOthersDAOImpl(context);
        FArReturDAOImpl fArReturDAO = new FArReturDAOImpl(context);
        FArModel fArModel = fArDAO.read(fPiutangModel.getINVNO());

        // FAR
        if (fArModel.getCASTAMOUNT() > 0L) {
            amountPaid += fArModel.getCASTAMOUNT();
        }

        // FARCHQ
        ArrayList<FArCheqModel> fArChequeList = fArChequeDAO.readAll(fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO());
        for (FArCheqModel item : fArChequeList) {
            amountPaid += item.getUSEDAMOUNT();
        }

        // FARGIRO
        ArrayList<FArGiroModel> fArGiroList = fArGiroDAO.readAll(fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO());
        for (FArGiroModel item : fArGiroList) {
            amountPaid += item.getUSEDAMOUNT();
        }

        // FARTRANS
        ArrayList<FArTransModel> fArTransList = fArTransDAO.readAll(fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO());
        for (FArTransModel item : fArTransList) {
            amountPaid += item.getUSEDAMOUNT();
        }

        // FAROTHERS
        ArrayList<FArOthersModel> fArOthersList = fArOthersDAO.readOthersList(fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO());
        for (FArOthersModel item : fArOthersList) {
            amountPaid += item.getNOMINAL();
        }

        // FARRETUR
        ArrayList<FArReturModel> fArReturList = fArReturDAO.readAll(fPiutangModel.getINVNO());
        // Return rows are looked up by invoice only, without the App customer used for the other
        // tables.
        for (FArReturModel item : fArReturList) {
            amountPaid += item.getUSEDAMOUNT();
        }

        return amountPaid;
    }

    /**
     * Adds the paid amount from six sources, each taken only when its existence check passes and 0
     * otherwise, then stores the total in AMOUNTPAID and saves the invoice row. Example: cash 200
     * and FArCheq 300 with nothing else gives AMOUNTPAID 500. Every lookup uses the App customer,
     * so it must be set first.
     */
    public static void calculateAmountPaidFirstPay(Context context, FPiutangModel fPiutangModel) {
        double f_ar_castamout = 0.0;
        double f_archq_amount = 0.0;
        double f_argiro_amount = 0.0;
        double f_artrans_amount = 0.0;
        double f_arcndn_amount = 0.0;
        double f_arother_amount = 0.0;

        if (new FArDAOImpl(context).isExist(fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO()))
            f_ar_castamout = new FArDAOImpl(context).getSummaryCashAmount(fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO());

        if (new FArCheqDAOImpl(context).isExistByinvno(fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO()))
            f_archq_amount = new FArCheqDAOImpl(context).getAmountPaid(fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO());

        if (new FArGiroDAOImpl(context).isExistByInvno(fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO()))
            f_argiro_amount = new FArGiroDAOImpl(context).getAmountPaid(fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO());

        if (new FArTransDAOImpl(context).isExistByInvno(fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO()))
            f_artrans_amount = new FArTransDAOImpl(context).getAmountPaid(fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO());

        if (new FArCndnDAOImpl(context).isExistByInvno(fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO()))
            f_arcndn_amount = new FArCndnDAOImpl(context).getAmountPaid(fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO());

        if (new FArOthersDAOImpl(context).isExist(fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO()))
            f_arother_amount = new FArOthersDAOImpl(context).getAmountPaid(fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO());

        double grandTotal = f_ar_castamout + f_archq_amount + f_argiro_amount + f_artrans_amount + f_arcndn_amount + f_arother_amount;

        fPiutangModel.setAMOUNTPAID(grandTotal);
        new FPiutangDAOImpl(context).update(fPiutangModel);

        // When the total is exactly 0, the invoice's FAr row is deleted after the invoice row has
        // been saved with AMOUNTPAID 0.
        if (grandTotal == 0)
            new FArDAOImpl(context).delete(fPiutangModel.getINVNO());
    }

    /**
     * For one payment type, copies the amount allocated in the FAr-side table onto the payment
     * record's USEDAMOUNT and returns it, keyed by invno and the App customer. CNDN reads and
     * writes the same FArCndn table; CASH only returns the customer-wide cash sum and writes
     * nothing. When the existence check fails, or for any other enum value, nothing is written and
     * 0.0 is returned.
     */
    public static double updateUsedAmountFirstPay(Context context, String invno, PaymentTypeEnum paymentTypeEnum) {
        double value = 0.0;

        if (paymentTypeEnum == PaymentTypeEnum.CHEQUE) {
            if (new FCheqDAOImpl(context).isExist(invno, App.getfCustmstModel().getCUSTNO())) {
                value = new FArCheqDAOImpl(context).readUsedAmount(invno, App.getfCustmstModel().getCUSTNO());
                FCheqModel fCheqModel = new FCheqModel();
                fCheqModel = new FCheqDAOImpl(context).read(invno, App.getfCustmstModel().getCUSTNO());
                fCheqModel.setUSEDAMOUNT(value);
                new FCheqDAOImpl(context).update(fCheqModel);
            }
        } else if (paymentTypeEnum == PaymentTypeEnum.GIRO) {
            if (new FGiroDAOImpl(context).isExist(invno, App.getfCustmstModel().getCUSTNO())) {
                value = new FArGiroDAOImpl(context).getUsedAmount(invno, App.getfCustmstModel().getCUSTNO());
                FGiroModel fGiroModel = new FGiroModel();
                fGiroModel = new FGiroDAOImpl(context).read(invno, App.getfCustmstModel().getCUSTNO());
                fGiroModel.setUSEDAMOUNT(value);
                new FGiroDAOImpl(context).update(fGiroModel);
            }
        } else if (paymentTypeEnum == PaymentTypeEnum.TRANSFER) {
            if (new FTransDAOImpl(context).isExist(invno, App.getfCustmstModel().getCUSTNO())) {
                value = new FArTransDAOImpl(context).getUsedAmount(invno, App.getfCustmstModel().getCUSTNO());
                FTransModel fTransModel = new FTransModel();
                fTransModel = new FTransDAOImpl(context).read(invno, App.getfCustmstModel().getCUSTNO());
                fTransModel.setUSEDAMOUNT(value);
                new FTransDAOImpl(context).update(fTransModel);
            }
        } else if (paymentTypeEnum == PaymentTypeEnum.CNDN) {
            if (new FArCndnDAOImpl(context).isExist(invno, App.getfCustmstModel().getCUSTNO())) {
                value = new FArCndnDAOImpl(context).getUsedAmount(invno, App.getfCustmstModel().getCUSTNO());
                FArCndnModel fArCndnModel = new FArCndnModel();
                fArCndnModel = new FArCndnDAOImpl(context).read(invno, App.getfCustmstModel().getCUSTNO());
                fArCndnModel.setUSEDAMOUNT(value);
                new FArCndnDAOImpl(context).update(fArCndnModel);
            }
        } else if (paymentTypeEnum == PaymentTypeEnum.CASH) {
            if (new FArDAOImpl(context).isExistByCustno(App.getfCustmstModel().getCUSTNO())) {
                value = new FArDAOImpl(context).getSummaryCashAmount(App.getfCustmstModel().getCUSTNO());
            }
        }

        return value;
    }

    /**
     * Read-only counterpart of updateUsedAmountFirstPay: the same amounts are returned but no
     * payment record is updated. For CNDN the existence check is made on the invoice table through
     * FPiutangDAOImpl rather than on FArCndn; a failed check or an unlisted enum value returns
     * 0.0.
     */
    public static double getAllocationAmountFirstPay(Context context, String invno, PaymentTypeEnum paymentTypeEnum) {
        double value = 0.0;

        if (paymentTypeEnum == PaymentTypeEnum.CHEQUE) {
            if (new FCheqDAOImpl(context).isExist(invno, App.getfCustmstModel().getCUSTNO())) {
                value = new FArCheqDAOImpl(context).readUsedAmount(invno, App.getfCustmstModel().getCUSTNO());
            }
        } else if (paymentTypeEnum == PaymentTypeEnum.GIRO) {
            if (new FGiroDAOImpl(context).isExist(invno, App.getfCustmstModel().getCUSTNO())) {
                value = new FArGiroDAOImpl(context).getUsedAmount(invno, App.getfCustmstModel().getCUSTNO());
            }
        } else if (paymentTypeEnum == PaymentTypeEnum.TRANSFER) {
            if (new FTransDAOImpl(context).isExist(invno, App.getfCustmstModel().getCUSTNO())) {
                value = new FArTransDAOImpl(context).getUsedAmount(invno, App.getfCustmstModel().getCUSTNO());
            }
        } else if (paymentTypeEnum == PaymentTypeEnum.CASH) {
            if (new FArDAOImpl(context).isExistByCustno(App.getfCustmstModel().getCUSTNO())) {
                value = new FArDAOImpl(context).getSummaryCashAmount(App.getfCustmstModel().getCUSTNO());
            }
        } else if (paymentTypeEnum == PaymentTypeEnum.CNDN) {
            if (new FPiutangDAOImpl(context).isExistByInvno(invno, App.getfCustmstModel().getCUSTNO())) {
                value = new FArCndnDAOImpl(context).getUsedAmount(invno, App.getfCustmstModel().getCUSTNO());
            }
        }

        return value;
    }
}
