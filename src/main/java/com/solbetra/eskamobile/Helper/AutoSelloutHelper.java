/*
 * Rebuilds the automatically generated sell-out records for one product of the current customer,
 * on a background thread. OnGenerateSellout reads the consigned stock, the warehouse quantity and
 * the shelf quantities. It then deletes the product's old detail row, which is keyed by order
 * number "A" plus the customer number. Depending on menu and configuration flags, it deletes and
 * recreates the custcard and sell-out header through onCreateHeader and writes a new detail
 * through onCreateDetail. Customer and parameter data come from static App state, which must be
 * set before the task runs.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;
import android.os.AsyncTask;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelfingDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelvingQtyDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelvingQtyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStokoutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.Model.FSellOutD1Model;
import com.solbetra.eskamobile.Model.FSellOutHModel;
import com.solbetra.eskamobile.Model.FShelfingDModel;
import com.solbetra.eskamobile.Model.FShelvingQtyDModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;

public class AutoSelloutHelper {

    /**
     * Inserts a custcard keyed "A" plus CUSTNO. Only if that insert reports success does it store
     * the card in App and build a sell-out header under the same key. The header is inserted from
     * the coordinate callback, not in this method's own flow, so when it is written depends on
     * when App.getCoordinate delivers a location.
     */
    private static void onCreateHeader(Context context) {

        FCustcardModel fCustcardModel = new FCustcardModel();
        fCustcardModel.setDOCNO("A" + App.getfCustmstModel().getCUSTNO());
        fCustcardModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fCustcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
        fCustcardModel.setTIMEIN(DateTimeHelper.getTimeNow());
        fCustcardModel.setSTATUSSLM("");
        fCustcardModel.setSTATUS("S");
        fCustcardModel.setFLAG("1");
        fCustcardModel.setFLAG_TRX("A");
        // FLAG_NOO becomes "Y" only for customer flag "1", "4" or "7"; any other value gives "N".
        if (App.getfCustmstModel().getFLAGCUST().contentEquals("1") ||
                App.getfCustmstModel().getFLAGCUST().contentEquals("4") ||
                App.getfCustmstModel().getFLAGCUST().contentEquals("7")) {
            fCustcardModel.setFLAG_NOO("Y");
        } else {
            fCustcardModel.setFLAG_NOO("N");
        }

        if (new FCustcardDAOImpl(context).insert(fCustcardModel)) {
            App.setfCustcardModel(fCustcardModel);
            final FSellOutHModel fSellOutHModel = new FSellOutHModel();

            fSellOutHModel.setORDERNO("A" + App.getfCustmstModel().getCUSTNO());
            fSellOutHModel.setSLSNO(App.getfParamModel().getSLSNO());
            // ORDERDATE takes the device's current date, while the custcard's CDATE above takes
            // the transaction date from the parameters.
            fSellOutHModel.setORDERDATE(DateTimeHelper.getDateNow());
            fSellOutHModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            fSellOutHModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
            fSellOutHModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
            fSellOutHModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
            fSellOutHModel.setTRANSTYPE(App.getfParamModel().getSLSTP());
            fSellOutHModel.setCTERM(App.getfCustmstModel().getCTERM());
            App.getCoordinate(new OnGetCoordinateListener() {
                @Override
                public void onLocation(CoordinateHelper.Coordinate coordinate) {
                    fSellOutHModel.setTIMEIN(DateTimeHelper.getDateTimeNow());
                    fSellOutHModel.setLA(String.valueOf(coordinate.getLatitude()));
                    fSellOutHModel.setLG(String.valueOf(coordinate.getLongitude()));
                    fSellOutHModel.setFLAG_AUTOGENERATE("Y");
                    fSellOutHModel.setFLAG_KIRIM("A");

                    new FSellOutHDAOImpl(context).insert(fSellOutHModel);
                }
            });
        }
    }

    /**
     * Builds one sell-out detail line for PCODE, copying units and conversion factors from the
     * product master. Sold quantity is consigned minus what remains in the warehouse and on the
     * shelf. For example, consigned 10, warehouse 3 and shelf 2 give QTY 5, QTY_BEG 10 and
     * QTY_REMAIN 5. QTY goes negative when the remaining quantity exceeds the consigned one.
     */
    private static void onCreateDetail(Context context, String PCODE, int qty_consigned, int qty_wh, int qty_shelf) {
        FSellOutD1Model fSellOutD1Model = new FSellOutD1Model();
        FMasterModel fMasterModel = new FMasterDAOImpl(context).read(PCODE);

        fSellOutD1Model.setORDERNO("A" + App.getfCustmstModel().getCUSTNO());
        fSellOutD1Model.setPCODE(PCODE);
        fSellOutD1Model.setSLSNO(App.getfParamModel().getSLSNO());
        fSellOutD1Model.setSPPN(fMasterModel.getPPN());
        fSellOutD1Model.setSPPNDP(fMasterModel.getPPNDP());
        fSellOutD1Model.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        fSellOutD1Model.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        fSellOutD1Model.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        fSellOutD1Model.setUNIT1(fMasterModel.getUNIT1());
        fSellOutD1Model.setUNIT2(fMasterModel.getUNIT2());
        fSellOutD1Model.setUNIT3(fMasterModel.getUNIT3());
        fSellOutD1Model.setUNIT4(fMasterModel.getUNIT4());
        fSellOutD1Model.setUNIT5(fMasterModel.getUNIT5());
        fSellOutD1Model.setCONVUNIT2(fMasterModel.getCONVUNIT2());
        fSellOutD1Model.setCONVUNIT3(fMasterModel.getCONVUNIT3());
        fSellOutD1Model.setCONVUNIT4(fMasterModel.getCONVUNIT4());
        fSellOutD1Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fSellOutD1Model.setQTY(qty_consigned - qty_wh - qty_shelf);
        // XQTY is the five-unit breakdown of QTY, built from the master conversion factors. It
        // must be set before BRUTAMOUNT, which is computed from it.
        fSellOutD1Model.setXQTY(QtyHelper.convertQtyToXQty5(fSellOutD1Model.getQTY(), fMasterModel));

        fSellOutD1Model.setREMARK("");
        fSellOutD1Model.setFLAG_HARGA("N");

        FPriceModel fPriceModel = new FPriceModel();
        fPriceModel = new FPriceDAOImpl(context).read(
                App.getfParamModel().getGHARGA(),
                App.getfCustmstModel().getGHARGA(),
                PCODE);
        // The price is looked up by the parameter price group, the customer price group and the
        // product. When the returned record has an empty GHARGA, the master's five prices are used
        // instead, with group "STD" and the transaction date as the price date.
        if (!fPriceModel.getGHARGA().contentEquals("")) {
            fSellOutD1Model.setSELLPRICE1(fPriceModel.getSELPRICE1());
            fSellOutD1Model.setSELLPRICE2(fPriceModel.getSELPRICE2());
            fSellOutD1Model.setSELLPRICE3(fPriceModel.getSELPRICE3());
            fSellOutD1Model.setSELLPRICE4(fPriceModel.getSELPRICE4());
            fSellOutD1Model.setSELLPRICE5(fPriceModel.getSELPRICE5());
            fSellOutD1Model.setGHARGA(fPriceModel.getGHARGA());
            fSellOutD1Model.setPRICEDATE(fPriceModel.getPRICEDATE());
        } else {
            fSellOutD1Model.setSELLPRICE1(fMasterModel.getSELLPRICE1());
            fSellOutD1Model.setSELLPRICE2(fMasterModel.getSELLPRICE2());
            fSellOutD1Model.setSELLPRICE3(fMasterModel.getSELLPRICE3());
            fSellOutD1Model.setSELLPRICE4(fMasterModel.getSELLPRICE4());
            fSellOutD1Model.setSELLPRICE5(fMasterModel.getSELLPRICE5());
            fSellOutD1Model.setGHARGA("STD");
            fSellOutD1Model.setPRICEDATE(App.getfParamModel().getTRANSDATE());
        }
        // All discounts below are zero, so AMOUNT is set equal to the gross amount computed from
        // XQTY and the five unit prices.
        fSellOutD1Model.setBRUTAMOUNT(PriceHelper.countPrice5(fSellOutD1Model.getXQTY(), fSellOutD1Model.getSELLPRICE1(), fSellOutD1Model.getSELLPRICE2(), fSellOutD1Model.getSELLPRICE3(), fSellOutD1Model.getSELLPRICE4(), fSellOutD1Model.getSELLPRICE5()));
        fSellOutD1Model.setAMOUNT(fSellOutD1Model.getBRUTAMOUNT());
        fSellOutD1Model.setPRODISCPC(0.0);
        fSellOutD1Model.setRPDISCPC(0.0);
        fSellOutD1Model.setPRODISCPCKK(0.0);
        fSellOutD1Model.setRPDISCPCKK(0.0);
        fSellOutD1Model.setSDISC(0.0);
        fSellOutD1Model.setSPCP(0.0);
        // The detail's TRANSTYPE comes from the customer's FLAYPAY, whereas the header's comes
        // from the parameter SLSTP.
        fSellOutD1Model.setTRANSTYPE(App.getfCustmstModel().getFLAYPAY());
        fSellOutD1Model.setPRODISC1(0.0);
        fSellOutD1Model.setRPDISC1(0.0);

        // SET QTY BEGIN
        fSellOutD1Model.setQTY_BEG(qty_consigned);
        fSellOutD1Model.setXQTY_BEG(QtyHelper.convertQtyToXQty5(fSellOutD1Model.getQTY_BEG(), fMasterModel));
        fSellOutD1Model.setQTY_REMAIN(qty_wh + qty_shelf);
        fSellOutD1Model.setXQTY_REMAIN(QtyHelper.convertQtyToXQty5(fSellOutD1Model.getQTY_REMAIN(), fMasterModel));
        fSellOutD1Model.setFLAG_AUTOGENERATE("Y");

        // Flags the customer's latest visit record as having activity before the detail is
        // inserted.
        RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(context).readLast(App.getfCustmstModel().getCUSTNO());
        new RptVisitAnHDAOImpl(context).updateFlagActivity(rptVisitAnHModel);

        new FSellOutD1DAOImpl(context).insert(fSellOutD1Model);
    }

    /**
     * Runs the generation for one product off the main thread. The execute arguments are ignored
     * and the result is always null; only the stored context, product code and listener are used.
     */
    public static class OnGenerateSellout extends AsyncTask<String, Void, String> {

        private Context context;
        private String PCODE;
        private OnFinishListener onFinishListener;

        public OnGenerateSellout(Context context, String PCODE, OnFinishListener onFinishListener) {
            this.context = context;
            this.PCODE = PCODE;
            this.onFinishListener = onFinishListener;
        }


        @Override
        protected String doInBackground(String... strings) {
            // Nothing is generated unless a consigned-stock record exists for this customer and
            // product. The listener is still called.
            if (new FStockKonsinyasiDAOImpl(context).exists(App.getfCustmstModel().getCUSTNO(), PCODE)) {
                int qty_consigned = new FStockKonsinyasiDAOImpl(context).read(App.getfCustmstModel().getCUSTNO(), PCODE).getQTY_CONSIGNED();
                int qty_wh = new FStokoutDAOImpl(context).sumQtyWh(App.getfCustmstModel().getCUSTNO(), PCODE, "N");

                int qty_shelf = 0;
                int total_shelf;
                // Menu "M22" chooses the shelf table. FShelfingD is used when the menu exists,
                // otherwise FShelvingQtyD. qty_shelf sums this product's rows, for example rows of
                // 2 and 3 give 5. total_shelf is the customer-wide total that is checked below.
                if (new FMenuDAOImpl(context).isExist("M22")) {
                    for (FShelfingDModel fShelfingDModel : new FShelfingDDAOImpl(context).readAll(PCODE, App.getfCustmstModel().getCUSTNO())) {
                        qty_shelf += fShelfingDModel.getQTY();
                    }
                    total_shelf = new FShelfingDDAOImpl(context).readTotalShelf(App.getfCustmstModel().getCUSTNO());
                } else {
                    for (FShelvingQtyDModel fShelvingQtyDModel : new FShelvingQtyDDAOImpl(context).readAll(PCODE, App.getfCustmstModel().getCUSTNO())) {
                        qty_shelf += fShelvingQtyDModel.getQTY();
                    }
                    total_shelf = new FShelvingQtyDDAOImpl(context).readTotalShelf(App.getfCustmstModel().getCUSTNO());
                }

                // Removes the old detail for this product first, so a regenerated line replaces
                // the old one instead of sitting beside it.
                new FSellOutD1DAOImpl(context).delete("A" + App.getfCustmstModel().getCUSTNO(), PCODE);

                // Uses customer-wide sums, not per-product ones. With no warehouse quantity at
                // all and a zero shelf total, the header and custcard are removed even if nothing
                // is recreated below.
                if (new FStokoutDAOImpl(context).sumQtyWh(App.getfCustmstModel().getCUSTNO(), "N") == 0D && total_shelf == 0) {
                    new FCustcardDAOImpl(context).delete("A" + App.getfCustmstModel().getCUSTNO());
                    new FSellOutHDAOImpl(context).delete("A" + App.getfCustmstModel().getCUSTNO());
                }

                // When ShelvingQtyNol is false, the records are regenerated only if this product
                // has a positive warehouse or shelf quantity. With both at 0, no detail is written
                // and the header and custcard are left as the earlier check set them.
                if (!new MobileConfigDAOImpl(context).ShelvingQtyNol()) {
                    if (qty_wh > 0 || qty_shelf > 0) {
                        // The header and custcard are keyed per customer and shared by every
                        // product's details, so a run for any product replaces them.
                        new FCustcardDAOImpl(context).delete("A" + App.getfCustmstModel().getCUSTNO());
                        new FSellOutHDAOImpl(context).delete("A" + App.getfCustmstModel().getCUSTNO());

                        onCreateHeader(context);
                        onCreateDetail(context, PCODE, qty_consigned, qty_wh, qty_shelf);
                    }
                } else {
                    // In this branch the header and custcard are always deleted. They are
                    // recreated when a matching record exists, whatever its quantity, so a zero
                    // remainder yields a detail whose QTY equals the consigned amount.
                    new FCustcardDAOImpl(context).delete("A" + App.getfCustmstModel().getCUSTNO());
                    new FSellOutHDAOImpl(context).delete("A" + App.getfCustmstModel().getCUSTNO());
                    if (new FMenuDAOImpl(context).isExist("M22")) {
                        // With menu M22, either an unsent warehouse row ("N") or a shelfing row
                        // for this product is enough to regenerate.
                        if (new FStokoutDAOImpl(context).exist(App.getfCustmstModel().getCUSTNO(), PCODE, "N") || new FShelfingDDAOImpl(context).isExist(App.getfCustmstModel().getCUSTNO(), PCODE)) {
                            onCreateHeader(context);
                            onCreateDetail(context, PCODE, qty_consigned, qty_wh, qty_shelf);
                        }
                    } else {
                        if (new FStokoutDAOImpl(context).exist(App.getfCustmstModel().getCUSTNO(), PCODE, "N")) {
                            onCreateHeader(context);
                            onCreateDetail(context, PCODE, qty_consigned, qty_wh, qty_shelf);
                        } else if (new MobileConfigDAOImpl(context).isUsingInactiveShelving()) {
                            if (new FShelvingQtyHDAOImpl(context).isExist(App.getfCustmstModel().getCUSTNO()) && new FShelvingQtyDDAOImpl(context).isExist(App.getfCustmstModel().getCUSTNO(), PCODE)) {
                                onCreateHeader(context);
                                onCreateDetail(context, PCODE, qty_consigned, qty_wh, qty_shelf);
                            }
                        } else {
                            if (new FShelvingQtyDDAOImpl(context).isExist(App.getfCustmstModel().getCUSTNO(), PCODE)) {
                                onCreateHeader(context);
                                onCreateDetail(context, PCODE, qty_consigned, qty_wh, qty_shelf);
                            }
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Called on the main thread after every run, whether or not anything was generated.
            onFinishListener.onFinish();
            super.onPostExecute(s);
        }
    }

}
