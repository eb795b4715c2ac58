package com.solbetra.eskamobile.Activity.Transaction.ReturnProduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.DAOImpl.FReturDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturHDAOImpl;
import com.solbetra.eskamobile.Model.FReturHModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** Goods taken back inside a visit, priced, sent for approval and sent after the visit. */
@RunWith(RobolectricTestRunner.class)
public class ReturnActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    private String returNo;

    /**
     * A credit return of P001 typed in from the return list's add icon: the cartons and pieces, status damaged, the
     * first reason, the expiry date picked (null: the picker's own), saved (approval: the app asks whether to ask for
     * approval; yes), a photo, the return saved. Checks that its screen closes and returns that screen.
     */
    private Activity returned(Activity returns, String cartons, String pieces, LocalDate expiry, boolean approval) throws Exception {
        Activity add = SellingVisit.addNew(returns);
        AppDriver.tap(add.findViewById(R.id.txtReturType));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearCredit));
        Activity products = SellingVisit.products(add);
        SellingVisit.tapRow(products, "P001", R.id.linearProduct);
        Activity qty = AppDriver.follow(products);
        AppDriver.type(qty, R.id.edUnit1, cartons);
        if (pieces != null) {
            AppDriver.type(qty, R.id.edUnit5, pieces);
        }
        ((AutoCompleteTextView) qty.findViewById(R.id.spinnerStatus)).getOnItemClickListener().onItemClick(null, null, 1, 0);
        ((AutoCompleteTextView) qty.findViewById(R.id.spinnerReason)).getOnItemClickListener().onItemClick(null, null, 0, 0);
        AppDriver.tap(qty.findViewById(R.id.txtTglExp));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        if (expiry != null) {
            picker.updateDate(expiry.getYear(), expiry.getMonthValue() - 1, expiry.getDayOfMonth());
        }
        AppDriver.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.tap(qty.findViewById(R.id.btnSave));
        if (approval) {
            AppDriver.positive();
        }
        SellingVisit.backThrough(qty, products, add);
        returNo = App.getfReturHModel().getRETURNO();
        AppDriver.tap(add.findViewById(R.id.cardPhoto1));
        SellingVisit.photo(add);
        AppDriver.tap(AppDriver.rightIcon(add));
        assertTrue(add.isFinishing());
        return add;
    }

    @Test
    public void aReturnIsPricedAndSent() throws Exception {
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity returns = SellingVisit.openMenu(transaction, "Return");
        // 1 carton and 6 pieces of P001 (30 pieces), damaged.
        Activity add = returned(returns, "1", "6", LocalDate.of(2027, 6, 30), false);

        FReturHModel header = new FReturHDAOImpl(add).read(returNo, "C001");
        // 1 carton at 96,000 and 6 pieces at 4,000.
        assertEquals(120000, header.getSUBTOTALR(), 0.5);
        assertEquals("K", header.getPAYTYPE());
        assertEquals("Y", header.getSTATUS_APPR());

        AppDriver.back(add, returns);
        String sent = SellingVisit.sentAfterTheVisit(server.get(), returns, transaction, "/api/v1/sendReturn");
        assertTrue(sent, sent.contains("\"RETURNO\":\"" + returNo + "\""));
    }

    /** The back office asks approval for returns of products the customer never bought; C001 has bought none. */
    @Test
    @AppDriver.Server.Seed("MOBILE_CONFIG: APPRLASTBUYRETUR,Y")
    public void aReturnOfAProductNeverBoughtWaitsForApproval() throws Exception {
        TransactionActivity transaction = SellingVisit.checkIn(server.get(), "C001");
        Activity add = returned(SellingVisit.openMenu(transaction, "Return"), "1", null, null, true);
        assertEquals("Y", new FReturDDAOImpl(add).readAll(returNo).get(0).getFLAG_LASTBUY());
        String request = SellingVisit.received(server.get(), "/api/v1/sendReturnApprov");
        assertTrue(request, request.contains("\"STATUS_APPR\":\"P\""));
        assertTrue(request, request.contains("\"PCODE\":\"P001\",\"QTY\":24.0"));
        assertTrue(request, request.contains("\"FLAG_LASTBUY\":\"Y\""));
        // Sent and waiting (W).
        Visit.await(() -> new FReturHDAOImpl(add).read(returNo, "C001").getSTATUS_APPR().equals("W"));
        FReturHModel header = new FReturHDAOImpl(add).read(returNo, "C001");
        // The admin approves: the push marks it approved and fetches the approved return.
        SellingVisit.push("RETURNAPPROVAL",
                "{\"SLSNO\":\"S001\",\"CUSTNO\":\"C001\",\"RETURNO\":\"" + returNo + "\",\"DATETIME\":\"" + header.getMODIFIED() + "\",\"STATUS_APPR\":\"A\"}");
        assertTrue(SellingVisit.received(server.get(), "/api/v1/getReturn").contains("\"RETURNO\":\"" + returNo + "\""));
        assertEquals("A", new FReturHDAOImpl(add).read(returNo, "C001").getSTATUS_APPR());
    }
}
