package com.solbetra.eskamobile.Activity.SelfAssessment;

import com.solbetra.eskamobile.Activity.Training.TrainingListSurveyActivity;

/**
 * The self-assessment's pick list: the same screen as the training's, under the name that
 * SelfAssessmentChooseActivity starts.
 */
public class SelfAssessmentListSurveyActivity extends TrainingListSurveyActivity {
}
