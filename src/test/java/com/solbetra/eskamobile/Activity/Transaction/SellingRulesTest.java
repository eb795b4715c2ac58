/*
 * Checks selling's money rules directly against the app's helpers, DAOs and the SDeal engine under
 * Robolectric, with no screen driven. The quantity and price test works on an in-memory product
 * from carton(). Every other test first builds a database through freshDatabase, seeds the tables
 * it needs with raw SQL, calls the rule, and reads the result back through a DAO or the sale model
 * held by App. Customer, sale and the price-table switch are set on App before each call, and the
 * price-table test resets its switch in a finally block.
 */
package com.solbetra.eskamobile.Activity.Transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Core.Migration;
import com.solbetra.eskamobile.Core.bloc.sdeal.SDeal;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDeliverDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTpr3HDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscDDAOImpl;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.CanvasHelper;
import com.solbetra.eskamobile.Helper.PiutangHelper;
import com.solbetra.eskamobile.Helper.PriceHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FDeliverDModel;
import com.solbetra.eskamobile.Model.FJualHModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscDModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The money rules selling rests on, as the app computes them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SellingRulesTest {

    /** A carton of 24 pieces, 11 % tax. */
    private static FMasterModel carton() {
        // The four conversion factors multiply to 24, the pieces per carton that the quantity
        // checks below rely on.
        FMasterModel product = new FMasterModel();
        product.setUNIT1("KRT");
        product.setUNIT5("PCS");
        product.setCONVUNIT2(24);
        product.setCONVUNIT3(1);
        product.setCONVUNIT4(1);
        product.setCONVUNIT5(1);
        // The untaxed price check divides by 1.11, so this value and that expected amount must
        // change together.
        product.setPPN(1100);
        return product;
    }

    /** A new ESKA.db with the app's tables made. */
    private static SQLiteDatabase freshDatabase(Application context) {
        // Set first, so the app's log folder points at this test's cache directory before the
        // migration runs.
        App.setSystemLogFolder(context.getCacheDir() + "/");
        // Clearing the database held by VariableConfig means getDatabase below returns one for the
        // newly made tables instead of one kept from an earlier test.
        VariableConfig.setDatabase(null);
        // Constructing Migration is what creates the tables; the instance is not kept.
        new Migration(context);
        // Tests seed through this writable handle, and the DAOs and helpers under test read the
        // same database.
        return VariableConfig.getDatabase(context).getWritableDatabase();
    }

    @Test
    public void quantitiesCountInPiecesAndCartonsArePricedAtTheCartonPrice() {
        // carton() builds a new model on each call, so setting FLAG_PPN later in this test changes
        // only this copy.
        FMasterModel product = carton();
        // 1 carton and 6 pieces are 30 pieces, and 30 pieces read back as 1 carton and 6 pieces.
        assertEquals(30, QtyHelper.convertStringToQty5("1/0/0/0/6", product));
        // The inverse conversion: 30 pieces split into 1 carton of 24 with 6 pieces left over.
        assertEquals("1/0/0/0/6", QtyHelper.convertQtyToXQty5(30, product));
        // 2 cartons × 24 = 48 pieces.
        assertEquals(48, QtyHelper.convertStringToQty5("2/0/0/0/0", product));
        // Callers pass the price levels in reverse (level 1, the piece price, as the last argument's
        // counterpart): 1 carton at 96,000 and 6 pieces at 4,000.
        FCustmstModel taxable = new FCustmstModel();
        taxable.setFLAG_PKP("Y");
        // 1 × 96,000 + 6 × 4,000 = 120,000, and the taxable customer pays it as listed.
        assertEquals(120000, PriceHelper.countPrice("1/0/0/0/6", 4000, 0, 0, 0, 96000, taxable, product), 0.001);
        // Prices of a product without tax (FLAG_PPN N) for a customer who is not taxable are net of the 11 %.
        product.setFLAG_PPN("N");
        FCustmstModel untaxed = new FCustmstModel();
        untaxed.setFLAG_PKP("N");
        // 120,000 / 1.11 is about 108,108.11.
        assertEquals(120000 / 1.11, PriceHelper.countPrice("1/0/0/0/6", 4000, 0, 0, 0, 96000, untaxed, product), 0.001);
    }

    @Test
    public void aVanSaleOnCreditIsHeldForTheLimitOpenAndOverdueInvoices() {
        Application context = RuntimeEnvironment.getApplication();
        // A new database for each test keeps rows seeded by other tests out of these totals.
        SQLiteDatabase db = freshDatabase(context);
        // The term codes '0' and '14' are the values given to the sale's CTERM and to
        // onValidateContrabon below.
        db.execSQL("INSERT INTO FTOP (TOP1, KET, SDAY) VALUES ('0', 'CASH', 0), ('14', 'KREDIT', 14)");
        FCustmstModel customer = new FCustmstModel();
        customer.setCUSTNO("C1");
        customer.setCLIMIT(1000000);
        // onValidateContrabon reads the customer and the sale from App, not from its arguments.
        App.setfCustmstModel(customer);
        FJualHModel sale = new FJualHModel();
        sale.setORDERNO("S1");
        sale.setSUBTOTALR(600000);
        // The verdict flags are written onto this same sale object, which is why the assertions
        // read sale directly.
        App.setfJualHModel(sale);

        // Cash: approved at once whatever is owed.
        sale.setCTERM("0");
        assertTrue(CanvasHelper.onValidateContrabon(context, "0"));
        assertEquals("S", sale.getSTATUS_APPR());
        // Credit within the limit with nothing owed: approved.
        sale.setCTERM("14");
        assertTrue(CanvasHelper.onValidateContrabon(context, "14"));
        assertEquals("S", sale.getSTATUS_APPR());
        // Another sale of 500,000 takes the customer past the 1,000,000 limit: pending.
        db.execSQL("INSERT INTO FJUAL_H (ORDERNO, CUSTNO, SUBTOTALR) VALUES ('S0', 'C1', 500000)");
        assertFalse(CanvasHelper.onValidateContrabon(context, "14"));
        // FLAGCL Y marks the limit breach, and the sale is held with both STATUS_APPR and COMPLETE
        // set to P.
        assertEquals("Y", sale.getFLAGCL());
        assertEquals("P", sale.getSTATUS_APPR());
        assertEquals("P", sale.getCOMPLETE());
        // Emptying FJUAL_H brings the total back under the limit, so the checks that follow depend
        // only on the open invoice.
        db.execSQL("DELETE FROM FJUAL_H");
        // An invoice with 60,000 still open: over-nota; once its due date is here, overdue too.
        db.execSQL("INSERT INTO FPIUTANG (CUSTNO, INVNO, INV_TYPE, FLAG_VERIFIKASI, REALINV, AMOUNTPAID, DUEDATE) VALUES ('C1', 'I1', 'INV', 'Y', 100000, 40000, '"
                + LocalDate.now().plusDays(3) + "')");
        assertFalse(CanvasHelper.onValidateContrabon(context, "14"));
        // FLAGCL is set again on every call and reads N now that FJUAL_H is empty.
        assertEquals("N", sale.getFLAGCL());
        assertEquals("Y", sale.getFLAG_OVERNOTA());
        assertEquals("N", sale.getFLAG_OVERDUE());
        // A due date of today already counts as overdue.
        db.execSQL("UPDATE FPIUTANG SET DUEDATE = '" + LocalDate.now() + "'");
        assertFalse(CanvasHelper.onValidateContrabon(context, "14"));
        assertEquals("Y", sale.getFLAG_OVERDUE());
        // Paid to within a cent: no longer overdue, though any remainder still counts as open.
        db.execSQL("UPDATE FPIUTANG SET AMOUNTPAID = 99999.995");
        assertFalse(CanvasHelper.onValidateContrabon(context, "14"));
        assertEquals("N", sale.getFLAG_OVERDUE());
        assertEquals("Y", sale.getFLAG_OVERNOTA());
    }

    @Test
    public void everyKindOfPaymentAllocatedCountsAsPaidOnTheInvoice() {
        Application context = RuntimeEnvironment.getApplication();
        // Only the customer number is needed on App for the payment lookup below.
        SQLiteDatabase db = freshDatabase(context);
        FCustmstModel customer = new FCustmstModel();
        customer.setCUSTNO("C1");
        App.setfCustmstModel(customer);
        // The invoice starts with nothing paid, so the recalculated AMOUNTPAID comes only from the
        // six payment tables below.
        db.execSQL("INSERT INTO FPIUTANG (CUSTNO, INVNO, INV_TYPE, FLAG_VERIFIKASI, REALINV, AMOUNTPAID) VALUES ('C1', 'I1', 'INV', 'Y', 1000000, 0)");
        // Cash 100,000, a cheque's 200,000, a giro's 150,000, a transfer's 50,000, a credit note's 25,000, 5,000 otherwise.
        db.execSQL("INSERT INTO FAR (INVNO, CUSTNO, CASTAMOUNT) VALUES ('I1', 'C1', 100000)");
        db.execSQL("INSERT INTO FARCHEQ (INVNO, CUSTNO, USEDAMOUNT) VALUES ('I1', 'C1', 200000)");
        db.execSQL("INSERT INTO FARGIRO (INVNO, CUSTNO, USEDAMOUNT) VALUES ('I1', 'C1', 150000)");
        db.execSQL("INSERT INTO FARTRANS (INVNO, CUSTNO, USEDAMOUNT) VALUES ('I1', 'C1', 50000)");
        db.execSQL("INSERT INTO FARCNDN (INVNO, CUSTNO, USEDAMOUNT) VALUES ('I1', 'C1', 25000)");
        db.execSQL("INSERT INTO FAR_OTHERS (INVNO, CUSTNO, NOMINAL) VALUES ('I1', 'C1', 5000)");
        FPiutangDAOImpl invoices = new FPiutangDAOImpl(context);
        // The helper writes AMOUNTPAID back to FPIUTANG, so the invoice is read again rather than
        // taken from the object passed in.
        PiutangHelper.calculateAmountPaidFirstPay(context, invoices.read("I1"));
        // 100,000 + 200,000 + 150,000 + 50,000 + 25,000 + 5,000 = 530,000.
        assertEquals(530000, invoices.read("I1").getAMOUNTPAID(), 0.001);
        // Everything taken back: nothing paid, and the invoice's cash row goes.
        for (String table : new String[]{"FARCHEQ", "FARGIRO", "FARTRANS", "FARCNDN", "FAR_OTHERS"}) db.execSQL("DELETE FROM " + table);
        // The cash row is set to zero rather than deleted, so the isExist check below shows that
        // the helper itself removes it.
        db.execSQL("UPDATE FAR SET CASTAMOUNT = 0");
        PiutangHelper.calculateAmountPaidFirstPay(context, invoices.read("I1"));
        assertEquals(0, invoices.read("I1").getAMOUNTPAID(), 0.001);
        assertFalse(new FArDAOImpl(context).isExist("I1", "C1"));
    }

    @Test
    public void onThePriceTableAPromotionForTheCustomersGroupOrChannelIsHis() {
        Application context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = freshDatabase(context);
        // TPR1 is for group G1 alone, TPR2 for channel (industry) IND1 alone.
        db.execSQL("INSERT INTO FTPR3_H (KODE, FLAGTYPE, FLAGGRUP, FLGOUT, FLAGCHAN, FLAGCLASS) VALUES ('TPR1', 'Y', 'N', 'Y', 'Y', 'Y'), ('TPR2', 'Y', 'Y', 'Y', 'N', 'Y')");
        db.execSQL("INSERT INTO FTPR3_D2 (KODE, GRUPOUT) VALUES ('TPR1', 'G1')");
        db.execSQL("INSERT INTO FTPR3_D8 (KODE, CHANNEL) VALUES ('TPR2', 'IND1')");
        FCustmstModel customer = new FCustmstModel();
        customer.setGRUPOUT("G1");
        FCustmstPrcModel onPriceTable = new FCustmstPrcModel();
        // The channel is taken from the price-table record while the group comes from the
        // customer, which is why the price-table switch is turned on.
        onPriceTable.setINDUSID("IND1");
        App.setUsingPrcTable(true);
        // The switch is static App state, so the finally block turns it off even when an assertion
        // fails and keeps it out of later tests.
        try {
            // G1 matches TPR1 and IND1 matches TPR2, and the codes come back in this order.
            assertEquals(Arrays.asList("TPR1", "TPR2"), new FTpr3HDAOImpl(context).readKodeList(customer, onPriceTable));
            customer.setGRUPOUT("G2");
            onPriceTable.setINDUSID("IND2");
            // With neither the group nor the channel matching, no codes come back.
            assertTrue(new FTpr3HDAOImpl(context).readKodeList(customer, onPriceTable).isEmpty());
        } finally {
            App.setUsingPrcTable(false);
        }
    }

    @Test
    public void aPercentDealTakesItsPercentOffTheDeliveredLine() {
        Application context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = freshDatabase(context);
        // Level 1 counts on the gross amount. P1 (relation 1) has a multiple deal D1 with SPI and P2 (relation 2) a
        // range deal D2 without, each 10 % once the line is bought.
        db.execSQL("INSERT INTO M_SDEAL_LV (LV_ID, DBASE) VALUES (1, 'G')");
        db.execSQL("INSERT INTO M_SDEAL_H (ID, DRULE, FL_SPI, MIN_SPI_BUY, FL_RM, FL_HD, FL_ACT) VALUES "
                + "('D1', 'V', 'Y', 0, 'M', 'D', 'Y'), ('D2', 'V', 'N', 0, 'R', 'D', 'Y')");
        // M_SDEAL_SL ties each deal to level 1 through a relation id, and M_SDEAL_RP_PRODUCT ties
        // each relation to its product.
        db.execSQL("INSERT INTO M_SDEAL_SL (LV_ID, REL_ID, SD_ID, MUSTGET_FLAG) VALUES (1, '1', 'D1', 'N'), (1, '2', 'D2', 'N')");
        db.execSQL("INSERT INTO M_SDEAL_RP_PRODUCT (REL_ID, PCODE) VALUES ('1', 'P1'), ('2', 'P2')");
        // In these seeds, FL_RM M deals take their percent from M_SDEAL_M and FL_RM R deals from
        // M_SDEAL_R, here with a range of 1 to 1,000,000.
        db.execSQL("INSERT INTO M_SDEAL_M (SD_ID, MIN_BUY, SD_TP, SD_PCT) VALUES ('D1', 1, 'P', 10)");
        db.execSQL("INSERT INTO M_SDEAL_R (SD_ID, MIN_BUY, MAX_BUY, SD_TP, SD_PCT) VALUES ('D2', 1, 1000000, 'P', 10)");
        // P1 also has D3, 20 %, at the same level after D1: as on an order, a line takes one deal a level.
        db.execSQL("INSERT INTO M_SDEAL_H (ID, DRULE, FL_SPI, FL_RM, FL_HD, FL_ACT, STEP) VALUES ('D3', 'V', 'N', 'M', 'D', 'Y', 1)");
        db.execSQL("INSERT INTO M_SDEAL_SL (LV_ID, REL_ID, SD_ID, MUSTGET_FLAG) VALUES (1, '1', 'D3', 'N')");
        db.execSQL("INSERT INTO M_SDEAL_M (SD_ID, MIN_BUY, SD_TP, SD_PCT) VALUES ('D3', 1, 'P', 20)");
        // Both lines share the NOSEQ, DOCNO, SONO, CUSTNO and WAREHOUSE values that readAllRegular
        // filters on, and each BRUTAMOUNT equals its AMOUNT before any discount.
        db.execSQL("INSERT INTO FDELIVER_D (NOSEQ, DOCNO, SONO, CUSTNO, PCODE, WAREHOUSE, LINE_NO, FLAG_BONUS, BRUTAMOUNT, AMOUNT) VALUES "
                + "('1', 'DO1', 'SO1', 'C1', 'P1', 'W1', '1', 'N', 200000, 200000), ('1', 'DO1', 'SO1', 'C1', 'P2', 'W1', '2', 'N', 100000, 100000)");
        FDeliverDDAOImpl lines = new FDeliverDDAOImpl(context);

        // The last argument lists the relation ids as bare comma-separated values. The engine
        // updates the stored lines, so they are read again afterwards.
        new SDeal().onCalculateDiscDelivery(context, lines.readAllRegular("1", "DO1", "SO1", "C1", "W1"), "1,2");

        Map<String, Double> amounts = new HashMap<>();
        for (FDeliverDModel line : lines.readAllRegular("1", "DO1", "SO1", "C1", "W1")) amounts.put(line.getPCODE(), line.getAMOUNT());
        // 200,000 less 10 % and 100,000 less 10 %.
        assertEquals(180000, amounts.get("P1"), 0.001);
        // P1 at 180,000 also shows that D3's 20 % was not taken on top of D1's 10 %.
        assertEquals(90000, amounts.get("P2"), 0.001);
    }

    @Test
    public void aHeaderRangeDealIsMeasuredOnTheLinesOfTheOrderOrVanSale() {
        Application context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = freshDatabase(context);
        // onCalculateDisc works with App's customer in place; an empty model is enough for these
        // deals.
        App.setfCustmstModel(new FCustmstModel());
        // D1 ranges on the quantity of its SPI products together, as bought (no base unit): 10 % from 10 up.
        // 12 of P1 are bought, on an order and on a van sale.
        db.execSQL("INSERT INTO M_SDEAL_LV (LV_ID, DBASE) VALUES (1, 'G')");
        // FL_HD is H here where the other deal tests use D, and DRULE Q measures quantity rather
        // than value.
        db.execSQL("INSERT INTO M_SDEAL_H (ID, DRULE, FL_SPI, FL_RM, FL_HD, FL_ACT) VALUES ('D1', 'Q', 'N', 'R', 'H', 'Y')");
        db.execSQL("INSERT INTO M_SDEAL_SL (LV_ID, REL_ID, SD_ID, MUSTGET_FLAG) VALUES (1, '1', 'D1', 'N')");
        db.execSQL("INSERT INTO M_SDEAL_RLS (REL_ID, SD_ID) VALUES ('1', 'D1')");
        db.execSQL("INSERT INTO M_SDEAL_RP_PRODUCT (REL_ID, PCODE) VALUES ('1', 'P1')");
        db.execSQL("INSERT INTO M_SDEAL_SPI (SD_ID, ROW_ID, PCODE) VALUES ('D1', 1, 'P1')");
        // The bought 12 falls inside the 10 to 1,000 range, so 10 % applies.
        db.execSQL("INSERT INTO M_SDEAL_R (SD_ID, MIN_BUY, MAX_BUY, SD_TP, SD_PCT) VALUES ('D1', 10, 1000, 'P', 10)");
        db.execSQL("INSERT INTO FORDER_D1 (ORDERNO, PCODE, FLAG_PROMO, QTY, BRUTAMOUNT, AMOUNT) VALUES ('T1', 'P1', 'N', 12, 120000, 120000)");
        db.execSQL("INSERT INTO FJUAL_D1 (ORDERNO, PCODE, FLAG_PROMO, FLAG_GIFT, FLAG_SAMPLE, QTY, BRUTAMOUNT, AMOUNT) VALUES ('V1', 'P1', 'N', 'N', 'N', 12, 120000, 120000)");
        FOrderD1DAOImpl orderLines = new FOrderD1DAOImpl(context);
        FJualD1DAOImpl saleLines = new FJualD1DAOImpl(context);

        // Here the relation list is quoted SQL-style, unlike the bare "1,2" of the delivery call.
        // The same deal runs once as TAKINGORDER over FORDER_D1 and once as CANVAS over FJUAL_D1.
        new SDeal().onCalculateDisc(context, orderLines.readProductPromoObjectAll("T1"), "'1'", TransactionTypeEnum.TAKINGORDER, "T1");
        new SDeal().onCalculateDisc(context, saleLines.readProductPromoObjectAll("V1"), "'1'", TransactionTypeEnum.CANVAS, "V1");

        // 120,000 less 10 % on each.
        assertEquals(108000, orderLines.readRegularProduct("T1", "P1").getAMOUNT(), 0.001);
        assertEquals(108000, saleLines.readRegularProduct("V1", "P1").getAMOUNT(), 0.001);
    }

    @Test
    public void aRangeDealByProductTakesItsPercentOffTheLine() {
        Application context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = freshDatabase(context);
        App.setfCustmstModel(new FCustmstModel());
        // D1 ranges on each product's own value: 10 % off P1 from 100,000 up. 120,000 of P1 is ordered.
        db.execSQL("INSERT INTO M_SDEAL_LV (LV_ID, DBASE) VALUES (1, 'G')");
        // FL_RM A goes with the per-product range row in M_SDEAL_R_PRD, which names P1 through
        // PRD_HIER_CD at hierarchy level '0'.
        db.execSQL("INSERT INTO M_SDEAL_H (ID, DRULE, FL_SPI, FL_RM, FL_HD, FL_ACT) VALUES ('D1', 'V', 'N', 'A', 'D', 'Y')");
        db.execSQL("INSERT INTO M_SDEAL_SL (LV_ID, REL_ID, SD_ID, MUSTGET_FLAG) VALUES (1, '1', 'D1', 'N')");
        db.execSQL("INSERT INTO M_SDEAL_RLS (REL_ID, SD_ID) VALUES ('1', 'D1')");
        db.execSQL("INSERT INTO M_SDEAL_RP_PRODUCT (REL_ID, PCODE) VALUES ('1', 'P1')");
        db.execSQL("INSERT INTO M_SDEAL_R_PRD (SD_ID, ROW_ID, PRD_HIER_LV, PRD_HIER_CD, MIN_BUY, MAX_BUY, SD_TP, SD_PCT) VALUES ('D1', 1, '0', 'P1', 100000, 1000000, 'P', 10)");
        db.execSQL("INSERT INTO FORDER_D1 (ORDERNO, PCODE, FLAG_PROMO, QTY, BRUTAMOUNT, AMOUNT) VALUES ('T1', 'P1', 'N', 12, 120000, 120000)");
        FOrderD1DAOImpl orderLines = new FOrderD1DAOImpl(context);

        new SDeal().onCalculateDisc(context, orderLines.readProductPromoObjectAll("T1"), "'1'", TransactionTypeEnum.TAKINGORDER, "T1");

        // 120,000 clears the 100,000 minimum, so 10 % off leaves 108,000.
        assertEquals(108000, orderLines.readRegularProduct("T1", "P1").getAMOUNT(), 0.001);
    }

    @Test
    public void aRemainingDealTakesItsPercentOffThePartItUses() {
        Application context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = freshDatabase(context);
        App.setfCustmstModel(new FCustmstModel());
        // Deals by product that count the remainder, 10 % each: D1 for each 10 pieces of P1, D2 for each 50,000 of P2.
        // 12 pieces of each at 120,000 are bought, on an order and on a van sale; 100,000 of each earns the 10 %.
        db.execSQL("INSERT INTO FMASTER (PCODE, UNIT1) VALUES ('P1', 'PCS'), ('P2', 'PCS')");
        db.execSQL("INSERT INTO M_SDEAL_LV (LV_ID, DBASE) VALUES (1, 'G')");
        db.execSQL("INSERT INTO M_SDEAL_H (ID, DRULE, FL_SPI, FL_RM, FL_HD, FL_ACT, CAL_REMAINING, FL_OVERBUY) VALUES "
                + "('D1', 'Q', 'N', 'E', 'D', 'Y', 'Y', 'N'), ('D2', 'V', 'N', 'E', 'D', 'Y', 'Y', 'N')");
        db.execSQL("INSERT INTO M_SDEAL_SL (LV_ID, REL_ID, SD_ID, MUSTGET_FLAG) VALUES (1, '1', 'D1', 'N'), (1, '2', 'D2', 'N')");
        db.execSQL("INSERT INTO M_SDEAL_RLS (REL_ID, SD_ID) VALUES ('1', 'D1'), ('2', 'D2')");
        db.execSQL("INSERT INTO M_SDEAL_RP_PRODUCT (REL_ID, PCODE) VALUES ('1', 'P1'), ('2', 'P2')");
        // MUL_BUY sets the step. P1's 12 pieces hold one whole step of 10, worth 100,000 at 10,000
        // a piece. P2's 120,000 holds two whole steps of 50,000, also 100,000.
        db.execSQL("INSERT INTO M_SDEAL_M_PRD (SD_ID, ROW_ID, PRD_HIER_LV, PRD_HIER_CD, PRD_HIER_UOM, MIN_BUY, MAX_BUY, MUL_BUY, SD_TP, SD_PCT) "
                + "VALUES ('D1', 1, '0', 'P1', 'PCS', 10, 100, 10, 'P', 10), ('D2', 1, '0', 'P2', 'PCS', 50000, 1000000, 50000, 'P', 10)");
        db.execSQL("INSERT INTO FORDER_D1 (ORDERNO, PCODE, FLAG_PROMO, QTY, BRUTAMOUNT, AMOUNT) VALUES "
                + "('T1', 'P1', 'N', 12, 120000, 120000), ('T1', 'P2', 'N', 12, 120000, 120000)");
        db.execSQL("INSERT INTO FJUAL_D1 (ORDERNO, PCODE, FLAG_PROMO, FLAG_GIFT, FLAG_SAMPLE, QTY, BRUTAMOUNT, AMOUNT) VALUES "
                + "('V1', 'P1', 'N', 'N', 'N', 12, 120000, 120000), ('V1', 'P2', 'N', 'N', 'N', 12, 120000, 120000)");
        FOrderD1DAOImpl orderLines = new FOrderD1DAOImpl(context);
        FJualD1DAOImpl saleLines = new FJualD1DAOImpl(context);

        new SDeal().onCalculateDisc(context, orderLines.readProductPromoObjectAll("T1"), "'1', '2'", TransactionTypeEnum.TAKINGORDER, "T1");
        new SDeal().onCalculateDisc(context, saleLines.readProductPromoObjectAll("V1"), "'1', '2'", TransactionTypeEnum.CANVAS, "V1");

        // 120,000 less 10 % of 100,000 on each line.
        for (String pcode : new String[]{"P1", "P2"}) {
            // 120,000 − 10 % × 100,000 = 110,000, where a percent on the whole line would have
            // given 108,000.
            assertEquals(pcode, 110000, orderLines.readRegularProduct("T1", pcode).getAMOUNT(), 0.001);
            assertEquals(pcode, 110000, saleLines.readRegularProduct("V1", pcode).getAMOUNT(), 0.001);
        }
    }

    @Test
    public void aCustomersOwnDealReplacesTheDealForEveryoneAtTheSameLevel() {
        Application context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = freshDatabase(context);
        App.setfCustmstModel(new FCustmstModel());
        // Deals ranked by whom they are for (SDEAL_SPI): at level 1, D1 10 % for every customer comes first (STEP 1),
        // then D2 20 % for this customer alone; both on the gross amount of P1 and P2.
        db.execSQL("INSERT INTO MOBILE_CONFIG (PARAMETER, NILAI) VALUES ('SDEAL_SPI', 'Y')");
        db.execSQL("INSERT INTO M_SDEAL_LV (LV_ID, DBASE) VALUES (1, 'G')");
        db.execSQL("INSERT INTO M_SDEAL_H (ID, DRULE, FL_SPI, FL_RM, FL_HD, FL_ACT, STEP) VALUES "
                + "('D1', 'V', 'N', 'M', 'D', 'Y', 1), ('D2', 'V', 'N', 'M', 'D', 'Y', 2)");
        db.execSQL("INSERT INTO M_SDEAL_SL (LV_ID, REL_ID, SD_ID, MUSTGET_FLAG) VALUES (1, '1', 'D1', 'N'), (1, '2', 'D2', 'N')");
        String allProducts = "'Y', 'Y', 'Y', 'Y', 'Y', 'Y', 'Y', 'Y'";
        // ALL_CST_CUST is Y for D1 and N for D2, the difference the ranking acts on; allProducts
        // sets all eight product-level flags to Y for both deals.
        db.execSQL("INSERT INTO M_SDEAL_RLS (REL_ID, SD_ID, ALL_CST_CUST, ALL_CST_TYP, ALL_PRD_LV6, ALL_PRD_LV7, ALL_PRD_LV8, ALL_PRD_LV9, "
                + "ALL_PRD_LV10, ALL_PRD_LV11, ALL_PRD_LV12, ALL_PRD_PCODE) VALUES ('1', 'D1', 'Y', 'Y', " + allProducts + "), ('2', 'D2', 'N', 'Y', " + allProducts + ")");
        db.execSQL("INSERT INTO M_SDEAL_RP_PRODUCT (REL_ID, PCODE) VALUES ('1', 'P1'), ('1', 'P2'), ('2', 'P1'), ('2', 'P2')");
        db.execSQL("INSERT INTO M_SDEAL_M (SD_ID, MIN_BUY, SD_TP, SD_PCT) VALUES ('D1', 1, 'P', 10), ('D2', 1, 'P', 20)");
        db.execSQL("INSERT INTO FORDER_D1 (ORDERNO, PCODE, FLAG_PROMO, QTY, BRUTAMOUNT, AMOUNT) VALUES "
                + "('T1', 'P1', 'N', 1, 100000, 100000), ('T1', 'P2', 'N', 1, 100000, 100000)");
        FOrderD1DAOImpl lines = new FOrderD1DAOImpl(context);

        new SDeal().onCalculateDisc(context, lines.readProductPromoObjectAll("T1"), "'1', '2'", TransactionTypeEnum.TAKINGORDER, "T1");

        // Each line keeps the customer's own 20 % alone.
        for (SfaFOrderDiscDModel row : new SfaFOrderDiscDDAOImpl(context).readAll("T1")) assertEquals("D2", row.getSFA_DISC_ID());
        // 100,000 less 20 % is 80,000; had D1's 10 % also applied, the amount would be lower.
        assertEquals(80000, lines.readRegularProduct("T1", "P1").getAMOUNT(), 0.001);
        assertEquals(80000, lines.readRegularProduct("T1", "P2").getAMOUNT(), 0.001);
    }
}
