/*
 * Robolectric tests of the shelving screens of a visit, run against the rule's stub server. Each
 * test checks in through Visit. It then drives a screen the way a user would: the add dialog, row
 * taps, dialog answers and camera results. It checks what the app stored through the DAO classes,
 * or what the stub server sent back. The M119 tests share the checkout and products fields, which
 * shelvingQtyCount fills. The deal test sets App's static rack, product and relation list before
 * it opens any deal screen, because those screens take their extras from them.
 */
package com.solbetra.eskamobile.Activity.Transaction.Shelving;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import com.solbetra.eskamobile.Activity.Transaction.ShelvingQty.SDealQtyDetailActivity;
import com.solbetra.eskamobile.Activity.Transaction.ShelvingQty.ShelvingQtyProdListActivity;
import com.solbetra.eskamobile.Activity.Transaction.ShelvingQty.ShelvingQtySdealValueActivity;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelfingDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelfingHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelfingRegistDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelvingQtyDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaShelvingQtyDiscDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaShelvingQtyDiscHDAOImpl;
import com.solbetra.eskamobile.Model.FShelfingDModel;
import com.solbetra.eskamobile.Model.FShelfingHModel;
import com.solbetra.eskamobile.Model.FShelvingQtyDModel;
import com.solbetra.eskamobile.Model.FShelvingQtyHModel;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import eskastub.EskaServer;

/**
 * Shelves inside a visit: a shelf added from a planogram, its products registered and counted (M22), the planogram
 * picture from the server; shelf quantities with prices (M119).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShelvingActivityTest {
    /**
     * One stub server per test; planogramServer restarts it on its own rows, while the deal test
     * takes it as it is through get().
     */
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /** Planogram PG1 "Backwall" (its picture Backwall_jpg.jpg on the server) with rack RK1, for C001's outlet group G1. */
    private EskaServer planogramServer(String... more) throws Exception {
        // Each table comes as a "TABLE: columns" line followed by its value lines; the planogram
        // header and detail both carry outlet group G1.
        String[] rows = {"FMENU: M22,Shelving,40,0,N,0,N,N",
                "FPLANOGRAM_H: KODE,DESKRIPSI,LAMPIRAN,FLAG_SECONDARY,FLAG_MANDATORY,FLAG_FOTO,GROUPOUT,GROUPNAME",
                "FPLANOGRAM_H: PG1,Backwall,Backwall_jpg.jpg,N,N,N,G1,Group 1",
                "FPLANOGRAM_D: KODE,KODE_HEADER,DESKRIPSI,GROUPOUT,GROUPNAME",
                "FPLANOGRAM_D: RK1,PG1,Top rack,G1,Group 1"};
        // The extra rows go after the fixed ones: one M119 menu row gives six rows, and no extra
        // rows leaves the five.
        String[] all = java.util.Arrays.copyOf(rows, rows.length + more.length);
        System.arraycopy(more, 0, all, rows.length, more.length);
        // The server restarts on these rows before the check-in, so the visit's data already holds
        // the planogram.
        return server.restartOn(Visit.seed(all));
    }

    /**
     * Picks the adapter item at that position as a user's choice would.
     */
    static void choose(Dialog dialog, int id, int position) {
        SkySpinner field = dialog.findViewById(id);
        // False sets the text without filtering the dropdown.
        field.setText(field.getAdapter().getItem(position).toString(), false);
        // setText fires no item click, so the listener is called directly; the null check covers
        // fields that have none.
        if (field.getOnItemClickListener() != null) field.getOnItemClickListener().onItemClick(null, field, position, position);
        AppDriver.idle();
    }

    /**
     * Casts the latest dialog, so it throws if the last dialog shown was not a MaterialDialog.
     */
    static MaterialDialog asked() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** The add dialog of the shelf list, planogram PG1 and rack RK1 chosen. */
    private static Dialog addDialog(Activity shelving) throws Exception {
        AppDriver.tap(AppDriver.rightIcon(shelving));
        Dialog add = ShadowDialog.getLatestDialog();
        // The planogram is chosen before the rack, in the order a user picks them; position 0 is
        // PG1, then RK1.
        choose(add, R.id.spinnerPlano, 0);
        choose(add, R.id.spinnerRaknm, 0);
        return add;
    }

    /** "Shelf now" on the first shelf of the list: yes, the photo before; returns the checkout screen it opens. */
    private static Activity shelfNow(Activity shelving) throws Exception {
        RecyclerView list = shelving.findViewById(R.id.recyclerView);
        // Lays out the list so that the view holder for position 0 exists.
        Visit.layOut(list);
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearShelving));
        // Answers yes to the question the row asks; the camera for the before photo is started
        // next.
        AppDriver.positive();
        Visit.photo(shelving);
        return AppDriver.follow(shelving);
    }

    /** The checkout's done icon: yes, the photo after. */
    private static void photoAfter(Activity checkout) throws Exception {
        // The right icon asks a question; after yes, the after photo is taken, and both tests then
        // assert that the checkout is finishing.
        AppDriver.tap(AppDriver.rightIcon(checkout));
        AppDriver.positive();
        Visit.photo(checkout);
    }

    /** The first product of the screen's list tapped; returns the screen that opens. */
    private static Activity firstProduct(Activity products) throws Exception {
        RecyclerView rows = products.findViewById(R.id.recyclerView);
        // Without a layout pass, findViewHolderForAdapterPosition returns null.
        Visit.layOut(rows);
        AppDriver.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearProduct));
        return AppDriver.follow(products);
    }

    @Test
    public void aShelfIsAddedRegisteredAndCounted() throws Exception {
        EskaServer seeded = planogramServer();
        Activity shelving = Visit.menu(Visit.checkIn(seeded), "M22");

        // The add dialog: planogram, rack, two shelves; its attachment icon opens the picture at the server's address (WEBADD).
        Dialog add = addDialog(shelving);
        ((EditText) add.findViewById(R.id.edShelf)).setText("2");
        // The attachment icon opens an ACTION_VIEW intent; its address is checked, then fetched
        // from the stub server and compared byte for byte with the seed file.
        AppDriver.tap(add.findViewById(R.id.imgAttach));
        Intent view = shadowOf(shelving).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(seeded.webadd() + "/storage/extra/Backwall_jpg.jpg", view.getDataString());
        try (InputStream picture = new URL(view.getDataString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File("stubs/seed/files/storage/extra/Backwall_jpg.jpg").toPath()), picture.readAllBytes());
        }
        // Saving writes exactly one shelf header carrying the chosen planogram, the rack and the
        // typed shelf count of 2.
        AppDriver.tap(add.findViewById(R.id.btnSave));
        List<FShelfingHModel> shelves = new FShelfingHDAOImpl(shelving).readAll();
        assertEquals(1, shelves.size());
        assertEquals("PG1", shelves.get(0).getPLANO_ID());
        assertEquals("RK1", shelves.get(0).getRAKNAME());
        assertEquals(2, shelves.get(0).getSHELFING());

        // The shelf's row: "Register" lists the products the salesman puts on it.
        RecyclerView list = shelving.findViewById(R.id.recyclerView);
        Visit.layOut(list);
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearShelving));
        // The row's question offers Register on its neutral button.
        AppDriver.tap(asked().getActionButton(DialogAction.NEUTRAL));
        Activity register = AppDriver.follow(shelving);
        RecyclerView products = register.findViewById(R.id.recyclerView);
        Visit.layOut(products);
        // Tapping the first product registers it at once; the registration is keyed by the shelf's
        // RAKID, rack RK1, customer C001, product P001 and the shelf's date.
        AppDriver.tap(products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearProduct));
        FShelfingHModel shelf = shelves.get(0);
        assertTrue(new FShelfingRegistDAOImpl(register).isExist(shelf.getRAKID(), "RK1", "C001", "P001", shelf.getTGL()));
        // The register screen is left by its back arrow, so the shelf list is current again when
        // shelfNow taps it.
        AppDriver.tap(AppDriver.leftIcon(register));

        // "Shelf now": the photo before, then the count of the registered product, then the photo after.
        Activity checkout = shelfNow(shelving);
        // The checkout's floating button opens the list of products registered on the shelf.
        Visit.tap(checkout, R.id.floatingActionButton);
        Activity registered = AppDriver.follow(checkout);
        Activity count = firstProduct(registered);
        // Facing 2, tier 3 and height 4 give the stored QTY of 2 × 3 × 4 = 24.
        AppDriver.type(count, R.id.edFacing, "2");
        AppDriver.type(count, R.id.edTier, "3");
        AppDriver.type(count, R.id.edHeight, "4");
        AppDriver.type(count, R.id.edNormalPrice, "4000");
        Visit.tap(count, R.id.btnSave);
        AppDriver.back(count, registered);
        photoAfter(checkout);
        assertTrue(checkout.isFinishing());

        // The count row carries the same RAKID as the shelf header, which links the count to the
        // shelf.
        List<FShelfingDModel> counted = new FShelfingDDAOImpl(checkout).readAll("P001", "C001");
        assertEquals(1, counted.size());
        assertEquals(24, counted.get(0).getQTY());
        assertEquals(4000, counted.get(0).getPRICE_NORMAL(), 0);
        assertEquals(shelf.getRAKID(), counted.get(0).getRAKID());
    }

    /** M119: a shelf added, "shelf now" with its photo; the checkout opens the product list; returns the count screen of P001. */
    private Activity shelvingQtyCount() throws Exception {
        // Adds the M119 menu row to the planogram rows and opens that menu.
        Activity shelving = Visit.menu(Visit.checkIn(planogramServer("FMENU: M119,Shelving Qty,41,0,N,0,N,N")), "M119");
        // The shelf is saved with only the planogram and rack chosen in the dialog.
        AppDriver.tap(addDialog(shelving).findViewById(R.id.btnSave));
        // The fields are filled here because the tests still need the checkout and the product
        // list after the count screen closes.
        checkout = shelfNow(shelving);
        products = Visit.open(checkout, ShelvingQtyProdListActivity.class);
        return firstProduct(products);
    }

    /**
     * These fields are valid only after shelvingQtyCount has run in the same test.
     */
    private Activity checkout, products;

    @Test
    public void theShelfQuantityIsCountedWithItsPrice() throws Exception {
        Activity count = shelvingQtyCount();
        AppDriver.type(count, R.id.edUnit1, "2");
        // Unit 5 is the fifth slot of XQTY, so 2 cartons and 3 pieces are stored as "2/0/0/0/3".
        AppDriver.type(count, R.id.edUnit5, "3");
        AppDriver.type(count, R.id.edNormalPrice, "4000");
        AppDriver.type(count, R.id.edPromoPrice, "3500");
        Visit.tap(count, R.id.btnSave);
        AppDriver.back(count, products);
        AppDriver.tap(AppDriver.leftIcon(products));
        photoAfter(checkout);
        assertTrue(checkout.isFinishing());

        List<FShelvingQtyDModel> counted = new FShelvingQtyDDAOImpl(count).readAll();
        assertEquals(1, counted.size());
        assertEquals("P001", counted.get(0).getPCODE());
        assertEquals("2/0/0/0/3", counted.get(0).getXQTY());
        assertEquals(51, counted.get(0).getQTY()); // 2 cartons of 24 and 3 pieces
        assertEquals(4000, counted.get(0).getPRICE_NORMAL(), 0);
        assertEquals(3500, counted.get(0).getPRICE_PROMO(), 0);
        // The flow itself set App's static rack header, and the count row carries its RAKID.
        assertEquals(App.getfShelvingQtyHModel().getRAKID(), counted.get(0).getRAKID());
    }

    @Test
    public void aShelfQuantityNeedsAPriceAndMoreThanNothing() throws Exception {
        // The cast gives access to getTranslation, which produces the exact message text expected.
        BaseActivity count = (BaseActivity) shelvingQtyCount();
        AppDriver.type(count, R.id.edUnit1, "2");
        AppDriver.type(count, R.id.edNormalPrice, ""); // both prices start at the customer's price
        AppDriver.type(count, R.id.edPromoPrice, "");
        // With 2 cartons but both prices cleared, saving stops on the promo price message.
        Visit.tap(count, R.id.btnSave);
        assertEquals(count.getTranslation(R.string.message_mustfillpromoprice), asked().getContentView().getText().toString());
        AppDriver.positive();

        // A quantity of 0 with a normal price stops on the "not complete" message, while the promo
        // price is still empty.
        AppDriver.type(count, R.id.edUnit1, "0");
        AppDriver.type(count, R.id.edNormalPrice, "4000");
        Visit.tap(count, R.id.btnSave);
        assertEquals(count.getTranslation(R.string.message_shelvingnotcomplete), asked().getContentView().getText().toString());
        AppDriver.positive();

        // Neither refusal closed the screen or wrote a row.
        assertFalse(count.isFinishing());
        assertTrue(new FShelvingQtyDDAOImpl(count).readAll().isEmpty());
    }

    /** P001's shelf deal D1 (relation 1) given a percent for rack RK1, then cleared again: the rack keeps no header of it. */
    @Test
    @AppDriver.Server.Seed({"M_SDEAL_H: ID,SDESC,LDESC,FL_RM,DRULE", "M_SDEAL_H: D1,Shelf deal,Percent off,M,V",
            "M_SDEAL_SL: LV_ID,REL_ID,SD_ID", "M_SDEAL_SL: 1,1,D1",
            "M_SDEAL_RLS: REL_ID,SD_ID,ALL_PRD_PCODE", "M_SDEAL_RLS: 1,D1,Y",
            "M_SDEAL_M_PRD: SD_ID,ROW_ID,PRD_HIER_LV,PRD_HIER_CD,PRD_ROW_ID,MIN_BUY,SD_TP,SD_PCT", "M_SDEAL_M_PRD: D1,1,1,P001,1,1,P,5",
            "M_SDEAL_M: SD_ID,SD_TP", "M_SDEAL_M: D1,P"})
    public void aClearedShelfDealLeavesNoHeader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only the check-in is needed; the deal screens are opened directly, not through the form.
        Visit.checkIn(server.get());
        FShelvingQtyHModel rack = new FShelvingQtyHModel();
        rack.setRAKID("RK1");
        // The app's static state is set as the shelf quantity form would leave it: rack RK1,
        // product P001, relation list "1".
        App.setfShelvingQtyHModel(rack);
        App.setfMasterModel(new FMasterDAOImpl(app).read("P001"));
        App.setRelIdList("1");

        // A percent of 5 in the first row saves one discount header.
        dealPercent(app, ShelvingQtySdealValueActivity.class, "5");
        assertEquals(1, new SfaShelvingQtyDiscHDAOImpl(app).readAll().size());
        // Clearing the percent and saving again removes both the detail rows and the header.
        dealPercent(app, ShelvingQtySdealValueActivity.class, "");
        assertTrue(new SfaShelvingQtyDiscDDAOImpl(app).readAll().isEmpty());
        assertTrue(new SfaShelvingQtyDiscHDAOImpl(app).readAll().isEmpty());

        // The same on the deal screen that the shelf quantity form opens, saved by the row's own button.
        dealPercent(app, SDealQtyDetailActivity.class, "5");
        // The deal screen reached from the form gives the same result: one header after 5, none
        // after the percent is cleared.
        assertEquals(1, new SfaShelvingQtyDiscHDAOImpl(app).readAll().size());
        dealPercent(app, SDealQtyDetailActivity.class, "");
        assertTrue(new SfaShelvingQtyDiscHDAOImpl(app).readAll().isEmpty());
    }

    /** A shelf deal screen, opened as the shelf quantity form opens it: this percent typed into its first row, saved. */
    private static void dealPercent(Application app, Class<? extends Activity> screen, String percent) {
        // The extras come from App's statics, so they must be set before this call; otherwise
        // getfMasterModel() may be null.
        Activity deals = AppDriver.open(screen, new Intent(app, screen)
                .putExtra("relIdList", App.getRelIdList()).putExtra("pcode", App.getfMasterModel().getPCODE()));
        RecyclerView rows = deals.findViewById(R.id.recyclerView);
        // Lays out the rows so that the first row's percent field exists.
        Visit.layOut(rows);
        ((EditText) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edPercent)).setText(percent);
        Visit.tap(deals, R.id.btnSave);
    }

    @Test
    public void theAttachmentFromTheFixedStorageAddressArrivesFromTheStandInServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Creates the media folder first, because the download saves the file into it.
        new File(App.getMediaFolder()).mkdirs();

        // The screen's download from the address written in the code reaches the stand-in server (the JVM's HTTP proxy).
        ShelvingActivity shelving = Robolectric.buildActivity(ShelvingActivity.class, new Intent(app, ShelvingActivity.class)).get();
        // The private handler is called through reflection with the file name and false, as the
        // screen itself calls it.
        Method download = ShelvingActivity.class.getDeclaredMethod("onDownloadAttachment", String.class, boolean.class);
        download.setAccessible(true);
        download.invoke(shelving, "Backwall_jpg.jpg", false);
        File saved = new File(App.getMediaFolder(), "Backwall_jpg.jpg");
        // Polls for up to 5 s, 50 rounds of 100 ms, idling the main looper so the download's
        // callbacks can run.
        for (int i = 0; i < 50 && !saved.exists(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        assertTrue(saved.exists());
        // The saved file must match the seed picture byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/seed/files/storage/extra/Backwall_jpg.jpg").toPath()),
                Files.readAllBytes(saved.toPath()));
    }
}
