package com.solbetra.eskamobile.Activity.Transaction.QROthers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.AutoCompleteTextView;

import com.solbetra.eskamobile.Activity.Transaction.InVisit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FQROthersTrxDAOImpl;
import com.solbetra.eskamobile.Model.FQROthersTrxModel;
import com.solbetra.eskamobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import eskastub.EskaServer;

/** Job 65: another company's QR code at the outlet (M117), photographed and read inside a visit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QROthersActivityTest {
    private EskaServer server;

    @Before
    public void startServer() throws Exception {
        server = EskaServer.start(Files.createTempDirectory("eskaserver").toFile(), new File("stubs/seed"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theCodeReadWithItsPhotoIsStored() throws Exception {
        Activity codes = InVisit.menu(InVisit.checkIn(server), "M117");
        AppDriver.tap(AppDriver.rightIcon(codes));
        Activity add = AppDriver.follow(codes);
        AutoCompleteTextView company = add.findViewById(R.id.spinnerKode);
        // The company picked from the drop-down's first row.
        company.setText("Q01 - Bank QRIS");
        company.getOnItemClickListener().onItemClick(null, null, 0, 0);
        InVisit.tap(add, R.id.relativePhotoOutlet);
        InVisit.qr(add, "00020101021126570011ID.QRIS.WWW");
        InVisit.tap(add, R.id.btnSave);

        List<FQROthersTrxModel> saved = new FQROthersTrxDAOImpl(add).readAll();
        assertEquals(1, saved.size());
        assertEquals("Q01", saved.get(0).getKODE());
        assertEquals("00020101021126570011ID.QRIS.WWW", saved.get(0).getQR_OTHER());
        assertEquals("C001", saved.get(0).getCUSTNO());
    }
}
