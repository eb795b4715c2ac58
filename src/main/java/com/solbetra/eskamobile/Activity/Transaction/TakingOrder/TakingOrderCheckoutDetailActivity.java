/*
 * Shows a read-only popup with the price details saved for the current order: warehouse and branch
 * names, base and bid prices, the shipping type and its charge, and one row per cost component
 * with its stored value. onInstance loads the order's records by the order number from
 * App.getfOrderHModel(). It uses App.getToType() to pick the feed or the food price history, then
 * keeps the warehouse ID, branch ID, prices and shipping record in fields. onComponentController
 * then looks up names by those IDs and fills the views, so onCreate must call onInstance and
 * onComponent before it. Every amount passes through onOtherCurrency before it is displayed.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBranchMaDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCostAdditionalDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCostComponentDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGudangBranchDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceHistFeedDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceHistFoodDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShippingTypeDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShippingTypeTrxDAOImpl;
import com.solbetra.eskamobile.Model.FBranchMaModel;
import com.solbetra.eskamobile.Model.FCostAdditionalModel;
import com.solbetra.eskamobile.Model.FCostComponentModel;
import com.solbetra.eskamobile.Model.FGudangBranchModel;
import com.solbetra.eskamobile.Model.FPriceHistFeedModel;
import com.solbetra.eskamobile.Model.FPriceHistFoodModel;
import com.solbetra.eskamobile.Model.FShippingTypeModel;
import com.solbetra.eskamobile.Model.FShippingTypeTrxModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderCheckoutDetailActivity extends BaseActivity {
	/**
	 * Every cost component in the table, read once in onInstance; each one becomes a row in
	 * linearComponentPrice.
	 */
	private ArrayList<FCostComponentModel> fCostComponentModels;
	/**
	 * The order's shipping record; its shipping type ID and value are read later in
	 * onComponentController.
	 */
	private FShippingTypeTrxModel fShippingTypeTrxModel;

	private SkyTextView txtDetail, txtTitleWarehouse, txtWarehouse,
			txtTitleDistributor, txtDistributor, txtTitleBasePrice,
			txtTitleBidPrice, txtTitleShippingType;
	private EditText edBasePrice, edBidPrice, edShippingTypeDesc,
			edShippingTypeValue;
	private SkyButton btnClose;
	private LinearLayout linearComponentPrice;

	/**
	 * Warehouse and branch IDs taken from whichever price history was chosen; they are used only
	 * to look up the names shown.
	 */
	private String whId, distidMa;
	/**
	 * Prices in the stored currency; they are converted only when displayed.
	 */
	private double basePrice, bidPrice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_takingordercheckoutdetail);

		onInstance();
		onComponent();
		onComponentController();
		onFillLayout();
	}

	@Override
	public void onInstance() {
		FCostComponentDAOImpl fCostComponentDAOImpl = new FCostComponentDAOImpl(
				getContext());
		fCostComponentModels = fCostComponentDAOImpl.readAll();

		FPriceHistFoodDAOImpl fPriceHistFoodDAOImpl = new FPriceHistFoodDAOImpl(
				getContext());
		FPriceHistFoodModel fPriceHistFoodModel = fPriceHistFoodDAOImpl
				.read(App.getfOrderHModel().getORDERNO());

		FPriceHistFeedDAOImpl fPriceHistFeedDAOImpl = new FPriceHistFeedDAOImpl(
				getContext());
		FPriceHistFeedModel fPriceHistFeedModel = fPriceHistFeedDAOImpl
				.read(App.getfOrderHModel().getORDERNO());

		FShippingTypeTrxDAOImpl fShippingTypeTrxDAOImpl = new FShippingTypeTrxDAOImpl(
				getContext());
		fShippingTypeTrxModel = fShippingTypeTrxDAOImpl.read(App
				.getfOrderHModel().getORDERNO());

		// Only the exact string "FEED" selects the feed history; any other type, including an
		// empty one, falls back to the food history, so only one of the two records read above is
		// used.
		if (App.getToType().contentEquals("FEED")) {
			whId = fPriceHistFeedModel.getWHID();
			distidMa = fPriceHistFeedModel.getDISTID_MA();
			basePrice = fPriceHistFeedModel.getSELLPRICE1();
			bidPrice = fPriceHistFeedModel.getBID_PRICE();
		} else {
			whId = fPriceHistFoodModel.getWHID();
			distidMa = fPriceHistFoodModel.getDISTID_MA();
			basePrice = fPriceHistFoodModel.getSELLPRICE1();
			bidPrice = fPriceHistFoodModel.getBID_PRICE();
		}
	}

	@Override
	public void onComponent() {
		txtDetail = (SkyTextView) findViewById(R.id.txtDetail);
		txtTitleWarehouse = (SkyTextView) findViewById(R.id.txtTitleWarehouse);
		txtWarehouse = (SkyTextView) findViewById(R.id.txtWarehouse);
		txtTitleDistributor = (SkyTextView) findViewById(R.id.txtTitleDistributor);
		txtDistributor = (SkyTextView) findViewById(R.id.txtDistributor);
		txtTitleBasePrice = (SkyTextView) findViewById(R.id.txtTitleBasePrice);
		txtTitleBidPrice = (SkyTextView) findViewById(R.id.txtTitleBidPrice);
		txtTitleShippingType = (SkyTextView) findViewById(R.id.txtTitleShippingType);
		edBasePrice = (EditText) findViewById(R.id.edBasePrice);
		edBidPrice = (EditText) findViewById(R.id.edBidPrice);
		edShippingTypeDesc = (EditText) findViewById(R.id.edShippingTypeDesc);
		edShippingTypeValue = (EditText) findViewById(R.id.edShippingTypeValue);
		linearComponentPrice = (LinearLayout) findViewById(R.id.linearComponentPrice);
		btnClose = (SkyButton) findViewById(R.id.btnClose);
	}

	@Override
	public void onComponentController() {
		// Makes the window fill the screen with a transparent background, and touches outside do
		// not close it; only the close button calls finish.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		getWindow().setBackgroundDrawableResource(R.color.transparent);
		setFinishOnTouchOutside(false);

		txtDetail.setText(getTranslation(R.string.detail));
		txtTitleWarehouse.setText(getTranslation(R.string.warehouse));
		txtTitleDistributor.setText(getTranslation(R.string.branch));
		txtTitleBasePrice.setText(getTranslation(R.string.base_price));
		txtTitleBidPrice.setText(getTranslation(R.string.bid_price));
		txtTitleShippingType.setText(getTranslation(R.string.shipping_type));
		edShippingTypeDesc.setText(getTranslation(R.string.shipping_type));

		FGudangBranchDAOImpl fGudangBranchDAOImpl = new FGudangBranchDAOImpl(
				getContext());
		FGudangBranchModel fGudangBranchModel = fGudangBranchDAOImpl
				.read(whId);
		txtWarehouse.setText(fGudangBranchModel.getWHNAME());

		FBranchMaDAOImpl fBranchMaDAOImpl = new FBranchMaDAOImpl(getContext());
		FBranchMaModel fBranchMaModel = fBranchMaDAOImpl.read(distidMa);
		txtDistributor.setText(fBranchMaModel.getDISTNAME());

		// String.valueOf of a double prints a plain decimal form, e.g. 1500.0, not a formatted
		// currency string.
		edBasePrice.setText(String.valueOf(onOtherCurrency(basePrice)));
		edBidPrice.setText(String.valueOf(onOtherCurrency(bidPrice)));

		FShippingTypeDAOImpl fShippingTypeDAOImpl = new FShippingTypeDAOImpl(getContext());
		FShippingTypeModel fShippingTypeModel = fShippingTypeDAOImpl.read(fShippingTypeTrxModel.getID_SHIPPING_TYPE());

		edShippingTypeDesc.setText(fShippingTypeModel.getNAME());
		edShippingTypeValue.setText(String.valueOf(onOtherCurrency(fShippingTypeTrxModel.getSHIP_VALUE())));

		// All the price fields are disabled, so the screen is display-only and nothing typed here
		// is saved.
		edBasePrice.setEnabled(false);
		edBidPrice.setEnabled(false);
		edShippingTypeDesc.setEnabled(false);
		edShippingTypeValue.setEnabled(false);
		edBasePrice.setTypeface(null, Typeface.NORMAL);

		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onClose();
			}
		});

		// Rows are added in the order readAll returned the components; each row's value is read by
		// the component ID together with the current order number.
		for (FCostComponentModel fCostComponentModel : fCostComponentModels) {
			View itemView = getLayoutInflater().inflate(
					R.layout.row_componentprice, null);
			SkyTextView txtCompPriceDesc = (SkyTextView) itemView
					.findViewById(R.id.txtCompPriceDesc);
			SkyTextView txtFlagDebit = (SkyTextView) itemView
					.findViewById(R.id.txtFlagDebit);
			EditText edCompPriceValue = (EditText) itemView
					.findViewById(R.id.edCompPriceValue);

			txtCompPriceDesc.setText(fCostComponentModel.getNAME());
			linearComponentPrice.addView(itemView);

			// Only the exact flag "D" shows (+); any other flag value shows (-).
			if (fCostComponentModel.getFLAG_DEBIT().contentEquals("D"))
				txtFlagDebit.setText(": (+)");
			else
				txtFlagDebit.setText(": (-)");

			FCostAdditionalDAOImpl fCostAdditionalDAOImpl = new FCostAdditionalDAOImpl(
					getContext());
			FCostAdditionalModel fCostAdditionalModel = fCostAdditionalDAOImpl
					.read(fCostComponentModel.getID(), App.getfOrderHModel()
							.getORDERNO());

			edCompPriceValue.setText(String.valueOf(onOtherCurrency(fCostAdditionalModel
					.getCOST_VALUE())));
			edCompPriceValue.setEnabled(false);
		}

	}

	@Override
	public void onClose() {
		finish();
	}

	@Override
	public void onFillLayout() {

	}

	/**
	 * Converts only when App.isUsingDollar() is true, dividing by App.getCurRate(); e.g. 30000
	 * with a rate of 15000 gives 2.0, otherwise the value is returned unchanged.
	 */
	private double onOtherCurrency(double param) {
		if (App.isUsingDollar())
			param = param / App.getCurRate();
		return param;
	}
}
