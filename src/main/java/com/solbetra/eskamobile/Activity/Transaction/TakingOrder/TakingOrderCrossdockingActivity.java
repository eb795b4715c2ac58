/*
 * Lets the user mark a new order as cross-docking and pick a vendor before the order is created.
 * Ticking the checkbox shows the vendor spinner and sets isCrossDocking. Choosing an entry copies
 * that vendor's two codes and name into the shared App.getVendorListObject(). Save either clears
 * that shared vendor (when not cross-docking) or checks that one was chosen, then starts order
 * creation through TakingOrderHelper.create and closes.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FVendorDAOImpl;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Model.FVendorModel;
import com.solbetra.eskamobile.Object.VendorListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class TakingOrderCrossdockingActivity extends BaseActivity {

	private SkyTextView txtTitleCrossDocking;
	private ImageButton imgBtnClose;
	private CheckBox chkCrossDocking;
	private SkySpinner spinnerCrossDocking;
	private SkyButton btnSave;
	private ArrayAdapter<String> vendorAdapter;

	/**
	 * Mirrors the checkbox state; the Save handler reads this field rather than the checkbox.
	 */
	private boolean isCrossDocking;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_activity_takingordercrossdocking);

		onInstance();
		onComponent();
		onComponentController();
		onFillLayout();
	}

	@Override
	public void onInstance() {
		isCrossDocking = false;
	}

	@Override
	public void onComponent() {
		txtTitleCrossDocking = (SkyTextView) findViewById(R.id.txtTitleCrossDocking);
		imgBtnClose = (ImageButton) findViewById(R.id.imgBtnClose);
		chkCrossDocking = (CheckBox) findViewById(R.id.chkCrossDocking);
		spinnerCrossDocking = (SkySpinner) findViewById(R.id.spinnerCrossDocking);
		btnSave = (SkyButton) findViewById(R.id.btnSave);

	}

	@Override
	public void onComponentController() {
		// The spinner starts hidden to match the unchecked box; the checkbox listener shows or
		// hides it from then on.
		spinnerCrossDocking.setVisibility(View.GONE);

		imgBtnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onClose();
			}
		});

		chkCrossDocking
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							isCrossDocking = true;
							spinnerCrossDocking.setVisibility(View.VISIBLE);
						} else {
							isCrossDocking = false;
							spinnerCrossDocking.setVisibility(View.GONE);

						}
					}
				});

		final List<String> spinnerArry = new ArrayList<String>();

		FVendorDAOImpl fVendorDAOImpl = new FVendorDAOImpl(getContext());
		// Read once here; the list keeps the same order as spinnerArry, so an index into one picks
		// the matching entry in the other.
		final ArrayList<VendorListObject> vendorListObjectArrayList = fVendorDAOImpl
				.readAllVendorList();
		// Each entry is built as "VENDORCODE1 - VENDOR_NAME". The click handler maps the chosen
		// entry back to its vendor in the list to get the code and name.
		for (VendorListObject vLO : vendorListObjectArrayList) {
			spinnerArry.add(vLO.getVENDORCODE1() + " - "
					+ vLO.getVENDOR_NAME());
		}

		vendorAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_list_item_multiline, spinnerArry);

		spinnerCrossDocking.setAdapter(vendorAdapter);
		spinnerCrossDocking
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The chosen entry is matched to its vendor in the list, so the code and
						// name are taken whole.
						int index = spinnerArry.indexOf(parent.getItemAtPosition(position));
						// Because indexOf returns the first equal string, vendors whose code and
						// name give identical text all map to the first of them in the list.
						VendorListObject vendor = vendorListObjectArrayList.get(index);
						FVendorDAOImpl fVendorDAOImpl = new FVendorDAOImpl(getContext());
						// Rereads the vendor by code and name and writes its fields into the
						// shared object in place rather than replacing that object.
						FVendorModel fVendorModel = fVendorDAOImpl.readVendor(vendor.getVENDORCODE1(), vendor.getVENDOR_NAME());
						App.getVendorListObject().setVENDORCODE1(fVendorModel.getVENDORCODE1());
						App.getVendorListObject().setVENDORCODE2(fVendorModel.getVENDORCODE2());
						App.getVendorListObject().setVENDOR_NAME(fVendorModel.getVENDOR_NAME());
					}
				});

		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Unchecked means no vendor: the shared object is replaced with a fresh one, so a
				// vendor picked earlier is not carried into the order.
				if (!isCrossDocking) {
					App.setVendorListObject(new VendorListObject());
				}

				// Checks the spinner's text, not a stored selection; empty text with cross-docking
				// on shows a warning and keeps the screen open.
				if (isCrossDocking && spinnerCrossDocking.getText().toString().contentEquals("")){
					SkyToast.warning(getContext(), getTranslation(R.string.message_selectcrossdoc), Toast.LENGTH_SHORT).show();
				}else{
					// The flag is set before create, so further taps do nothing while it stays
					// true; the order is created with the customer's CTERM, false and an empty
					// string.
					if (!App.isOnCreateOrder()) {
						App.setOnCreateOrder(true);
						TakingOrderHelper.create(getBaseActivity(), false, App.getfCustmstModel().getCTERM(), "");
						onClose();
					}
				}
			}
		});
	}

	@Override
	public void onClose() {
		finish();
	}

	@Override
	public void onFillLayout() {

	}
}
