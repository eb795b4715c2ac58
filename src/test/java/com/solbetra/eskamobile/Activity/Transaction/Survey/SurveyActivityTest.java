/*
 * Walks the survey screens of a visit one question at a time, each screen being an activity
 * started by the one before, and checks what lands in the survey header and answer tables.
 * survey() checks in at C001, opens M10, starts the first survey and returns its first question;
 * choose() taps one answer row, presses next and follows to whatever screen opens. With the seeded
 * questions the points total 60, and the result screen compares the share won against the seeded
 * score of 70. A screen that refuses to go on starts no activity, which the tests check before
 * dismissing its warning.
 */
package com.solbetra.eskamobile.Activity.Transaction.Survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.Model.RptSfaSurveyD1Model;
import com.solbetra.eskamobile.Model.RptSfaSurveyHModel;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The customer survey (M10) answered inside a visit; a required question holds the salesman until answered.
 * With the new-outlet survey rule on, the result screen scores the answers (their points over the questions' points)
 * against SURVEYNOO_SCORE.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SurveyActivityTest {
    /** Two choice questions of 30 points each; "Clean" needs its photo. The new-outlet survey rule on, 70 to pass. */
    private static final String QUESTIONS = "SFA_SURVEY_D1!: Q1,SV01,How full is the cooler?,1,1,0,multiple,0,0,30,\nQ2,SV01,How clean is the shelf?,2,1,0,multiple,0,0,30,",
            ANSWERS = "SFA_SURVEY_D2: ID,QUESTION_ID,SURVEY_ID,DESCRIPTION,SEQ,CAPTURE,FREETEXT,POINT\n"
                    + "1,Q1,SV01,Full,1,0,0,30\n2,Q1,SV01,Half,2,0,0,15\n3,Q2,SV01,Clean,1,1,0,30\n4,Q2,SV01,Dusty,2,0,0,0",
            NOO_RULE = "MOBILE_CONFIG: NOO_MANDATORYSURVEY,1\nSURVEYNOO_SCORE,70";
    /** The cooler question's two answers each take a note. */
    private static final String NOTED_ANSWERS = "SFA_SURVEY_D2: ID,QUESTION_ID,SURVEY_ID,DESCRIPTION,SEQ,CAPTURE,FREETEXT,POINT\n"
            + "1,Q1,SV01,Full,1,0,1,30\n2,Q1,SV01,Half,2,0,1,15";

    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void theAnswersAreStoredUnderOneSurveyDocument() throws Exception {
        // Unseeded, the survey's first question takes free text and its second a rating bar.
        Activity essay = survey();

        Visit.tap(essay, R.id.btnNext);
        // With the essay empty, pressing next starts nothing; the warning is then dismissed before
        // typing.
        assertSame("a required question left empty keeps the screen", null, org.robolectric.Shadows.shadowOf(essay).peekNextStartedActivity());
        AppDriver.positive();
        AppDriver.type(essay, R.id.edEssay, "Teh Melati");
        Visit.tap(essay, R.id.btnNext);
        Activity rating = AppDriver.follow(essay);
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        Visit.tap(rating, R.id.btnNext);
        Activity result = AppDriver.follow(rating);
        Visit.tap(result, R.id.btnClose);

        List<RptSfaSurveyHModel> headers = new RptSfaSurveyHDAOImpl(result).readAll();
        assertEquals(1, headers.size());
        assertEquals("SV01", headers.get(0).getSURVEY_ID());
        assertEquals("A", headers.get(0).getKIRIM());
        List<RptSfaSurveyD1Model> answers = new RptSfaSurveyD1DAOImpl(result).readAll();
        assertEquals(2, answers.size());
        assertEquals("Teh Melati", answers.get(0).getESSAY());
        assertEquals("4", answers.get(1).getRATING());
        // The rating answer carries the header's document number, tying both answers to the one
        // stored survey.
        assertEquals(headers.get(0).getDOCNO(), answers.get(1).getDOCNO());
    }

    @Test
    @AppDriver.Server.Seed({QUESTIONS, ANSWERS, NOO_RULE})
    public void answersScoringTheThresholdPassAndOfferTheNewOutlet() throws Exception {
        Activity first = survey();
        Visit.tap(first, R.id.btnNext);
        assertNull("a required choice left empty keeps the screen", Shadows.shadowOf(first).peekNextStartedActivity());
        // The refusal is shown as a MaterialDialog whose text says the choice must be filled.
        assertTrue(Visit.text(((MaterialDialog) ShadowDialog.getLatestDialog()).getView()).contains("must be filled"));
        AppDriver.positive();
        Activity second = choose(first, 1); // Half: 15 points
        // Row 0 of the second question is Clean, whose answer has CAPTURE set to 1, so next is
        // refused until a photo is taken.
        View clean = ((ViewGroup) second.findViewById(R.id.linearAnswer)).getChildAt(0);
        AppDriver.tap(clean);
        Visit.tap(second, R.id.btnNext);
        assertNull("the chosen answer's photo is required", Shadows.shadowOf(second).peekNextStartedActivity());
        AppDriver.positive();
        AppDriver.tap(clean.findViewById(R.id.cardPhoto));
        // The photo is taken through the card of the chosen answer, after which next is accepted.
        Visit.photo(second);
        Visit.tap(second, R.id.btnNext);
        Activity result = AppDriver.follow(second); // 45 of 60 points: 75

        // 75 is at least 70, so the good emoji shows and the sad one is hidden.
        assertEquals(View.VISIBLE, result.findViewById(R.id.imgEmojiGood).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.imgEmojiSad).getVisibility());
        Visit.tap(result, R.id.btnClose);
        // Closing a passing result offers the new-outlet survey in a dialog.
        assertTrue(Visit.text(((MaterialDialog) ShadowDialog.getLatestDialog()).getView()).contains("New outlet survey"));
    }

    @Test
    @AppDriver.Server.Seed({QUESTIONS, ANSWERS, NOO_RULE})
    public void answersScoringBelowTheThresholdEndTheVisitAsAnOutlet() throws Exception {
        Activity second = choose(survey(), 0); // Full: 30 points
        Activity result = choose(second, 1); // Dusty: 0 points; 30 of 60 is 50

        assertEquals(View.VISIBLE, result.findViewById(R.id.imgEmojiSad).getVisibility());
        // At 50, under 70, the congratulation title is hidden and the message says the score was
        // not met.
        assertEquals(View.GONE, result.findViewById(R.id.txtCongratulation).getVisibility());
        assertEquals("The survey is below the score.", ((TextView) result.findViewById(R.id.txtCongratulationMsg)).getText().toString());
        Visit.tap(result, R.id.btnClose);
        Visit.gpsAnswers();
        // Closing below the score ends the visit; the test waits for the result screen to finish
        // before checking that the route marks C001 complete.
        Visit.await(result::isFinishing);
        assertTrue("the visit at C001 is complete", new FRuteDAOImpl(result).complete("C001"));
    }

    @Test
    @AppDriver.Server.Seed({QUESTIONS, NOTED_ANSWERS})
    public void aNoteOnAnAnswerNotChosenStoresNoSecondAnswer() throws Exception {
        Activity first = survey();
        ViewGroup rows = first.findViewById(R.id.linearAnswer);
        AppDriver.tap(rows.getChildAt(0));
        ((TextView) rows.getChildAt(1).findViewById(R.id.txtInputNote)).setText("half empty");

        List<RptSfaSurveyD1Model> answers = new RptSfaSurveyD1DAOImpl(first).readAll();
        assertEquals(1, answers.size());
        // The answer is stored as soon as it is tapped, before next is pressed, and only the
        // chosen one, ID 1, is kept; the note on Half adds no row.
        assertEquals(1, answers.get(0).getANSWER_ID());
    }

    /** M10 in a visit at C001, the survey started; returns its first question. */
    private Activity survey() throws Exception {
        Activity surveys = Visit.menu(Visit.checkIn(server.get()), "M10");
        RecyclerView list = surveys.findViewById(R.id.recyclerView);
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardSurvey));
        // Starting the survey asks for confirmation; the positive button accepts it so the first
        // question opens.
        AppDriver.positive();
        return AppDriver.follow(surveys);
    }

    /** Chooses the answer in this row of a choice question and goes on; returns the next screen. */
    private static Activity choose(Activity question, int row) throws Exception {
        AppDriver.tap(((ViewGroup) question.findViewById(R.id.linearAnswer)).getChildAt(row));
        Visit.tap(question, R.id.btnNext);
        // Returns the activity started by next, which is either another question or the result
        // screen.
        return AppDriver.follow(question);
    }
}
