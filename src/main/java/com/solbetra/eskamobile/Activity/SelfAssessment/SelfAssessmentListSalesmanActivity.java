package com.solbetra.eskamobile.Activity.SelfAssessment;

import com.solbetra.eskamobile.Activity.Training.TrainingListSalesmanActivity;

/**
 * The self-assessment's pick list: the same screen as the training's, under the name that
 * SelfAssessmentChooseActivity starts.
 */
public class SelfAssessmentListSalesmanActivity extends TrainingListSalesmanActivity {
}
