/*
 * Drives the sales facility delivery flow on a seeded server. deliveryDocument restarts the server
 * with a cooler and its delivery rows, checks in, opens menu M83 and then the first document's
 * detail. signedDocument adds the photo and both signatures through sign. Each test then delivers,
 * rejects or tries to deliver too early, and reads the stored rows back through the DAOs. The
 * photo and the signatures are taken on screens opened from the detail and returned to it before
 * "Deliver" or "Reject" is tapped.
 */
package com.solbetra.eskamobile.Activity.Transaction.Delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FDeliverD2DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityDAOImpl;
import com.solbetra.eskamobile.Model.FDeliverD2Model;
import com.solbetra.eskamobile.Model.FSalesFacilityModel;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import eskastub.EskaServer;

/**
 * A sales facility (cooler SF001) delivered to C001 with proof: from the sales facility menu (M83) its
 * "Deliver" sheet, the delivery document, a photo and the owner's and salesman's signatures, then "Deliver" (or
 * "Reject" with a reason).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeliveryActivityTest {
    /**
     * Starts a server for each test; deliveryDocument restarts it on its own seed.
     */
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /** The delivery document of cooler SF001 (to be registered at C001), opened from the visit. */
    private Activity deliveryDocument() throws Exception {
        // The C002 row under the same DOCNO lets the first test check that C001's proof does not
        // overwrite another customer's photo. The single FNOTEC row gives the reject screen
        // exactly one reason to pick.
        EskaServer seeded = server.restartOn(Visit.seed(
                "FMENU: M83,Sales Facility,40,0,N,0,N,N",
                "FSALESFACILITY: SERIALNUMBER,CUSTNO,SLSNO,NAME_SF,TYPE_SF,MERK_SF,SIZE_SF,FLAG_STATUS",
                "FSALESFACILITY: SF001,C001,S001,Cooler 1 door,COOLER,Polar,200L,N",
                "FDELIVER: NOSEQ,DOCNO,SONO,CUSTNO,TYPE_DOC,TYPE_DOC_DEL,INVNO,TGL,WAREHOUSE",
                "FDELIVER: 1,SF001,SF001,C001,SC,A,SF001,${TODAY},D01",
                "FDELIVER_D: NOSEQ,DOCNO,SONO,CUSTNO,PCODE,WAREHOUSE,TGL",
                "FDELIVER_D: 1,SF001,SF001,C001,SF001,D01,${TODAY}",
                // The same document number, delivered to C002 earlier with its own note photo.
                "FDELIVER_D2: NOSEQ,DOCNO,SONO,CUSTNO,WAREHOUSE,FOTO",
                "FDELIVER_D2: 1,SF001,SF001,C002,D01,C002-NOTE.jpg",
                "FNOTEC: R01,DELIVERY,Outlet refused the cooler,N,N,N,N,"));
        // The visit must be checked in before a menu of it can be opened.
        Activity facilities = Visit.menu(Visit.checkIn(seeded), "M83");
        // The right icon opens a dialog; its Deliver entry starts the delivery list.
        AppDriver.tap(AppDriver.rightIcon(facilities));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearDeliver));
        Activity delivery = AppDriver.follow(facilities);
        RecyclerView documents = delivery.findViewById(R.id.recyclerView);
        // A RecyclerView creates no view holders until it is laid out, so without this step
        // findViewHolderForAdapterPosition(0) would return null.
        Visit.layOut(documents);
        AppDriver.tap(documents.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearDelivery));
        Activity detail = AppDriver.follow(delivery);
        // Guards that the detail opened is SF001's and not some other document.
        assertTrue(Visit.text(detail.findViewById(R.id.linearSF)).contains("SF001"));
        return detail;
    }

    /** The signature pad the box opens: signed, handed back. */
    private static void sign(Activity detail, int box) throws Exception {
        // The box starts the pad as a new activity, which follow picks up.
        Visit.tap(detail, box);
        Activity pad = AppDriver.follow(detail);
        Visit.sign(pad);
        // Returns to the detail, so the next box is tapped on the screen that holds this
        // signature.
        AppDriver.back(pad, detail);
    }

    /** The delivery document with its photo and both signatures (the owner's, the salesman's). */
    private Activity signedDocument() throws Exception {
        Activity detail = deliveryDocument();
        // Only signedDocument takes all three proofs; noDeliveryWithoutThePhotoAndBothSignatures
        // repeats these steps but leaves out the salesman's signature.
        Visit.tap(detail, R.id.relativePhoto);
        Visit.photo(detail);
        sign(detail, R.id.relativeSignature);
        sign(detail, R.id.relativeSlsSignature);
        return detail;
    }

    @Test
    public void theFacilityIsDeliveredWithPhotoAndSignatures() throws Exception {
        Activity detail = signedDocument();
        // This is a second photo, taken from the camera icon after the proofs.
        Visit.tap(detail, R.id.imgCamera);
        Visit.photo(detail);
        // C002's seeded row still has its own photo after the photo is taken for C001.
        assertEquals("C002-NOTE.jpg", new FDeliverD2DAOImpl(detail).read("SF001", "C002").getFOTO());
        Visit.tap(detail, R.id.linearPOD);
        // Supplies the location answer the delivery waits for before the confirmation dialog is
        // accepted.
        Visit.gpsAnswers();
        AppDriver.positive();

        assertTrue(detail.isFinishing());
        FSalesFacilityModel cooler = new FSalesFacilityDAOImpl(detail).read("SF001");
        // FLAG_STATUS goes from the seeded N to Y, and the registered date is filled.
        assertEquals("Y", cooler.getFLAG_STATUS());
        assertFalse(cooler.getREGISTEREDDATE().isEmpty());
        // The latitude stored is the one that gpsAnswers supplied.
        assertEquals("-6.9175", cooler.getLA());
        // The row is read by NOSEQ, DOCNO, SONO, CUSTNO and WAREHOUSE, matching the seeded
        // FDELIVER_D row 1, SF001, SF001, C001, D01.
        FDeliverD2Model proof = new FDeliverD2DAOImpl(detail).read("1", "SF001", "SF001", "C001", "D01");
        assertEquals("0", proof.getSTATUS());
        assertTrue(proof.getFOTO().endsWith("SF001_PHOTO.jpg"));
        assertTrue(proof.getSIG().endsWith("SF001_SIG.jpg"));
        assertTrue(proof.getSLSSIG().endsWith("SF001_SLSSIG.jpg"));
    }

    @Test
    public void aRejectedDeliveryIsStoredWithItsReasonAndLeavesTheFacilityUnregistered() throws Exception {
        Activity detail = signedDocument();
        // The reject path starts from the same signed document and opens its own reason screen.
        Visit.tap(detail, R.id.linearReject);
        Activity reason = AppDriver.follow(detail);
        SkySpinner reasons = reason.findViewById(R.id.spinnerReason);
        // Passing false to setText keeps the drop-down from filtering. The item click is then
        // fired by hand, because setting the text alone does not fire it.
        reasons.setText(reasons.getAdapter().getItem(0).toString(), false);
        reasons.getOnItemClickListener().onItemClick(null, reasons, 0, 0);
        Visit.tap(reason, R.id.btnSave);
        AppDriver.back(reason, detail);

        assertTrue(detail.isFinishing());
        FDeliverD2Model proof = new FDeliverD2DAOImpl(detail).read("1", "SF001", "SF001", "C001", "D01");
        // The rejected row stores REASON "2", and the cooler stays unregistered with N.
        assertEquals("2", proof.getREASON());
        assertEquals("N", new FSalesFacilityDAOImpl(detail).read("SF001").getFLAG_STATUS());
    }

    @Test
    public void noDeliveryWithoutThePhotoAndBothSignatures() throws Exception {
        Activity detail = deliveryDocument();
        Visit.tap(detail, R.id.relativePhoto);
        Visit.photo(detail);
        sign(detail, R.id.relativeSignature);
        // Only the photo and the owner's signature have been taken at this point.
        Visit.tap(detail, R.id.linearPOD);
        Visit.gpsAnswers();

        // The toast is compared with the app's own translation of the message, so the check holds
        // whatever language the app uses.
        assertEquals(((com.rensatia.core.system.base.BaseActivity) detail).getTranslation(R.string.message_takephotoandsignature),
                Visit.text(ShadowToast.getLatestToast().getView()).trim());
        assertFalse(detail.isFinishing());
        assertEquals("N", new FSalesFacilityDAOImpl(detail).read("SF001").getFLAG_STATUS());
        // No proof row is written for C001 when the delivery is refused.
        assertFalse(new FDeliverD2DAOImpl(detail).isExist("SF001", "C001"));
    }
}
