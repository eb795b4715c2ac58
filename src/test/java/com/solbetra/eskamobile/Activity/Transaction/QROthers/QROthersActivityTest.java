package com.solbetra.eskamobile.Activity.Transaction.QROthers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.AutoCompleteTextView;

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
        AutoCompleteTextView company = add.findViewById(R.id.spinnerKode);
        // The company picked from the drop-down's first row.
        company.setText("Q01 - Bank QRIS");
        company.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Visit.tap(add, R.id.relativePhotoOutlet);
        Visit.qr(add, "00020101021126570011ID.QRIS.WWW");
        Visit.tap(add, R.id.btnSave);

        List<FQROthersTrxModel> saved = new FQROthersTrxDAOImpl(add).readAll();
        assertEquals(1, saved.size());
        assertEquals("Q01", saved.get(0).getKODE());
        assertEquals("00020101021126570011ID.QRIS.WWW", saved.get(0).getQR_OTHER());
        assertEquals("C001", saved.get(0).getCUSTNO());
    }
}
