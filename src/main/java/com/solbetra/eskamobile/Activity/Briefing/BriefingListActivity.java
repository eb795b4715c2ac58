package com.solbetra.eskamobile.Activity.Briefing;

import com.solbetra.eskamobile.Activity.Training.TrainingListActivity;

/**
 * The briefing results (menu M66): the training list under its own menu code, add screen and
 * name.
 */
public class BriefingListActivity extends TrainingListActivity {

    public BriefingListActivity() {
        menuCode = "M66";
        name = "Briefing";
        chooseActivity = BriefingChooseActivity.class;
    }
}
