package com.solbetra.eskamobile.Helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Core.Migration;
import com.solbetra.eskamobile.Model.FVisitModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The day's text file: the records of ESKA.db (tables as Core/Migration creates them) written
 * through the Txt converters, one CRLF-led line per record, in the order of their tags.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class EskaHelperTest {

    @Test
    public void writesTheDayRecordsInTagOrder() throws Exception {
        Application context = day(
                "INSERT INTO FVISIT (TMGO, TMBCK) VALUES ('2025-01-02 07:00:00', '')",
                "INSERT INTO FJUAL_H (ORDERNO, SLSNO, CUSTNO, STATUS_APPR) VALUES ('INV1', 'S001', 'C1', '')",
                "INSERT INTO FJUAL_H (ORDERNO, SLSNO, CUSTNO, STATUS_APPR) VALUES ('INV2', 'S001', 'C2', 'R')",
                "INSERT INTO FJUAL_D1 (ORDERNO, SLSNO, PCODE) VALUES ('INV1', 'S001', 'P1')",
                "INSERT INTO FJUAL_D1 (ORDERNO, PCODE) VALUES ('INV2', 'P2')",
                "INSERT INTO FABSENT (TIME, LA, LG, TRANSDATE) VALUES ('07:01', '-6.2', '106.8', '2025-01-02')");

        // At the close: the visit with its time back, not stored yet.
        FVisitModel visit = new FVisitModel();
        visit.setTMGO("2025-01-02 07:00:00");
        visit.setTMBCK("2025-01-02 17:30:00");
        assertTrue(EskaHelper.createTextfullday(context, visit));

        String text = dayText();
        List<String> lines = List.of(text.substring(2).split("\r\n"));
        assertTrue(text.startsWith("\r\n00FVISIT|2025-01-02 07:00:00|2025-01-02 17:30:00|"));
        assertTrue(lines.get(1).startsWith("04FJUALH|INV1|S001|C1|"));
        assertTrue(lines.get(2).startsWith("05FJUALD1|1|INV1|S001|P1|"));
        assertTrue(lines.get(3).startsWith("100FABSENT|07:01|-6.2|106.8|ABSENT_D01-S001-20250102.jpg|"));
        assertEquals(4, lines.size());
        // A sale the approver rejected is no part of the day.
        assertFalse(text.contains("INV2"));

        // The running backup rewrites the same file from the stored visit.
        EskaHelper.createBackupText(context);
        text = dayText();
        assertTrue(text.startsWith("\r\n00FVISIT|2025-01-02 07:00:00||"));
    }

    @Test
    public void carriesThePerfectStoreScoreAndTheMarketScoreLines() throws Exception {
        Application context = day(
                "INSERT INTO PERFECT_STORE (TANGGAL, SLSNO, CUSTNO, CHANNEL, FLAG_MSL) VALUES ('2025-01-02', 'S001', 'C1', 'RT', 'Y')",
                "INSERT INTO FLTTKK_D_TRX (SEQ, SLSNO, DISTID, CUSTNO, KODE_H, KODE_D, SCORE1) VALUES ('1', 'S001', 'D01', 'C1', 'H1', 'D1', 3)");

        FVisitModel visit = new FVisitModel();
        visit.setTMGO("2025-01-02 07:00:00");
        assertTrue(EskaHelper.createTextfullday(context, visit));

        String text = dayText();
        assertTrue(text, text.contains("\r\n123PERFECTSTORE|2025-01-02|S001|C1|RT|Y|"));
        assertTrue(text, text.contains("\r\n126FLTTKK_D_TRX|1|S001|D01|C1|H1|D1|3|"));
    }

    /**
     * A fresh ESKA.db (the log and tmp folders in the cache) holding S001's FPARAM row of 2025-01-02, then these
     * statements run; the parameters read into App. Returns the application.
     */
    private static Application day(String... statements) {
        Application context = RuntimeEnvironment.getApplication();
        App.setSystemLogFolder(context.getCacheDir() + "/");
        App.setTmpFolder(context.getCacheDir() + "/tmp/");
        VariableConfig.setDatabase(null);
        new Migration(context);
        SQLiteDatabase db = VariableConfig.getDatabase(context).getWritableDatabase();
        db.execSQL("INSERT INTO FPARAM (DISTID, SLSNO, TRANSDATE) VALUES ('D01', 'S001', '2025-01-02')");
        for (String statement : statements) {
            db.execSQL(statement);
        }
        App.setfParamModel(new com.solbetra.eskamobile.DAOImpl.FParamDAOImpl(context).read());
        return context;
    }

    /** The day's text file of D01/S001 for 2025-01-02, as written in the tmp folder. */
    private static String dayText() throws Exception {
        return new String(Files.readAllBytes(new File(App.getTmpFolder(), "D01_S001_20250102.txt").toPath()), StandardCharsets.UTF_8);
    }
}
