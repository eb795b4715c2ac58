package com.solbetra.eskamobile.Activity.Transaction.TakingOrderFeed;

import com.solbetra.eskamobile.Activity.Transaction.TakingOrderFood.TakingOrderFoodActivity;
import com.solbetra.eskamobile.R;

/**
 * The feed order (menu M114, order type "FEED"): the food order screen under its own menu code,
 * order type and title.
 */
public class TakingOrderFeedActivity extends TakingOrderFoodActivity {

	public TakingOrderFeedActivity() {
		menuCode = "M114";
		orderType = "FEED";
		titleId = R.string.takingorder_feed;
	}
}
