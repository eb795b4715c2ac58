package com.solbetra.eskamobile.Activity.Transaction.Survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.Transaction.InVisit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.Model.RptSfaSurveyD1Model;
import com.solbetra.eskamobile.Model.RptSfaSurveyHModel;
import com.solbetra.eskamobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import eskastub.EskaServer;

/** Job 46: the customer survey (M10) answered inside a visit; a required question holds the salesman until answered. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SurveyActivityTest {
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
    public void theAnswersAreStoredUnderOneSurveyDocument() throws Exception {
        Activity surveys = InVisit.menu(InVisit.checkIn(server), "M10");
        RecyclerView list = surveys.findViewById(R.id.recyclerView);
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardSurvey));
        AppDriver.positive();
        Activity essay = AppDriver.follow(surveys);

        InVisit.tap(essay, R.id.btnNext);
        assertSame("a required question left empty keeps the screen", null, org.robolectric.Shadows.shadowOf(essay).peekNextStartedActivity());
        AppDriver.positive();
        AppDriver.type(essay, R.id.edEssay, "Teh Melati");
        InVisit.tap(essay, R.id.btnNext);
        Activity rating = AppDriver.follow(essay);
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        InVisit.tap(rating, R.id.btnNext);
        Activity result = AppDriver.follow(rating);
        InVisit.tap(result, R.id.btnClose);

        List<RptSfaSurveyHModel> headers = new RptSfaSurveyHDAOImpl(result).readAll();
        assertEquals(1, headers.size());
        assertEquals("SV01", headers.get(0).getSURVEY_ID());
        assertEquals("A", headers.get(0).getKIRIM());
        List<RptSfaSurveyD1Model> answers = new RptSfaSurveyD1DAOImpl(result).readAll();
        assertEquals(2, answers.size());
        assertEquals("Teh Melati", answers.get(0).getESSAY());
        assertEquals("4", answers.get(1).getRATING());
        assertEquals(headers.get(0).getDOCNO(), answers.get(1).getDOCNO());
    }
}
