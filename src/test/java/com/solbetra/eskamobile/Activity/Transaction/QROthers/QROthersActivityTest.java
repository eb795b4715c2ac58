package com.solbetra.eskamobile.Activity.Transaction.QROthers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.Transaction.SellingVisit;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FQROthersTrxDAOImpl;
import com.solbetra.eskamobile.Model.FQROthersTrxModel;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Another company's QR code at the outlet (M117), photographed and read inside a visit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QROthersActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void theCodeReadWithItsPhotoIsStored() throws Exception {
        Activity add = Visit.addScreen(server.get(), "M117");
        read(add, "Q01 - Bank QRIS", "00020101021126570011ID.QRIS.WWW");

        List<FQROthersTrxModel> saved = new FQROthersTrxDAOImpl(add).readAll();
        assertEquals(1, saved.size());
        assertEquals("Q01", saved.get(0).getKODE());
        assertEquals("00020101021126570011ID.QRIS.WWW", saved.get(0).getQR_OTHER());
        assertEquals("C001", saved.get(0).getCUSTNO());
    }

    /** Of two codes read, the one whose row is tapped and confirmed is deleted; the other stays. */
    @Test
    @AppDriver.Server.Seed("FMST_QR_OTHERS: Q02,Shop QR,Y")
    public void aDeletedCodeLeavesTheOther() throws Exception {
        Activity codes = Visit.menu(Visit.checkIn(server.get()), "M117");
        String[] companies = {"Q01 - Bank QRIS", "Q02 - Shop QR"};
        for (int i = 0; i < companies.length; i++) {
            Activity add = SellingVisit.addNew(codes);
            read(add, companies[i], "0002010102112657001" + i); // a company already read is no longer offered
            AppDriver.back(add, codes);
        }
        RecyclerView list = codes.findViewById(R.id.recyclerView);
        Visit.layOut(list);
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeRow));
        AppDriver.positive();

        List<FQROthersTrxModel> left = new FQROthersTrxDAOImpl(codes).readAll();
        assertEquals(1, left.size());
        assertEquals("Q02", left.get(0).getKODE());
    }

    /** The company picked from the drop-down's first row, its photo taken with this code read from it, saved. */
    private static void read(Activity add, String row, String code) throws Exception {
        AutoCompleteTextView company = add.findViewById(R.id.spinnerKode);
        company.setText(row);
        company.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Visit.tap(add, R.id.relativePhotoOutlet);
        Visit.qr(add, code);
        Visit.tap(add, R.id.btnSave);
    }
}
