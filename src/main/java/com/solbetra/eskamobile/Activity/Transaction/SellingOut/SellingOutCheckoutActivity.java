/*
 * Shows the detail lines of the current selling-out order, whose header model is held in App, as a
 * paged list. The user can delete or edit a single line, discard the whole order, add products, or
 * go on to submission. onCreate runs onInstance, onComponent, onComponentController and
 * onFillLayout in that order. onFillLayout reloads the first 30 rows and recomputes the header's
 * SUBTOTALR, and it runs again on every onResume and after the add screen returns.
 * fSellOutD1Models is the list handed to the adapter, so each change is made to it in place and
 * then followed by notifyDataChanged.
 */
package com.solbetra.eskamobile.Activity.Transaction.SellingOut;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.SellingOutCheckoutAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FSellOutD1Model;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SellingOutCheckoutActivity extends BaseActivity {
	private RecyclerView recyclerView;
	private SkyAppBar skyAppBar;
	private LinearLayout linearEmpty;
	private SkyTextView txtEmpty, txtEmptyMsg, txtTotalAmount, txtProcess;
	
	/**
	 * List given to the adapter. After onInstance it is never reassigned, only cleared, appended
	 * to, set or removed from.
	 */
	private ArrayList<FSellOutD1Model> fSellOutD1Models;
	/**
	 * Holds only the latest page returned by readAll. It is reassigned on each read and is used to
	 * tell whether that read returned any rows.
	 */
	private ArrayList<FSellOutD1Model> fSellOutD1SourceModels;
	private SellingOutCheckoutAdapter sellingOutCheckoutAdapter;
	/**
	 * Captured when Edit is chosen, so the result callback can re-read and replace that row once
	 * SellingOutAddActivity returns.
	 */
	private String pcodeSelected;
	private int positionSelected;
	
	private FSellOutD1DAOImpl fSellOutD1DAOImpl;
	private FCustcardDAOImpl fCustcardDAOImpl;
	private FSellOutHDAOImpl fSellOutHDAOImpl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_activity_sellingoutcheckout);
		
		// Order matters: onInstance builds the list and adapter, onComponent finds the views,
		// onComponentController wires the adapter into recyclerView, and onFillLayout then fills
		// the list and toggles those views.
		onInstance();
		onComponent();
		onComponentController();
		onFillLayout();
	}
	
	@Override
	public void onInstance() {
		fSellOutD1Models = new ArrayList<>();
		fSellOutD1SourceModels = new ArrayList<>();
		fCustcardDAOImpl = new FCustcardDAOImpl(getContext());
		fSellOutD1DAOImpl = new FSellOutD1DAOImpl(getContext());
		fSellOutHDAOImpl = new FSellOutHDAOImpl(getContext());
		sellingOutCheckoutAdapter = new SellingOutCheckoutAdapter(SellingOutCheckoutActivity.this, fSellOutD1Models);
	}
	
	@Override
	public void onComponent() {
		recyclerView = findViewById(R.id.recyclerView);
		skyAppBar = findViewById(R.id.skyAppBar);
		linearEmpty = findViewById(R.id.linearEmpty);
		txtEmpty = findViewById(R.id.txtEmpty);
		txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
		txtTotalAmount = findViewById(R.id.txtTotalAmount);
		txtProcess = findViewById(R.id.txtProcess);
	}
	
	@Override
	public void onComponentController() {
		skyAppBar.setTitle(getTranslation(R.string.selling_out));
		txtEmpty.setText(getTranslation(R.string.empty_product));
		txtEmptyMsg.setText(getTranslation(R.string.message_emptyproduct));
		txtTotalAmount.setText(getTranslation(R.string.total_amount));
		txtProcess.setText(getTranslation(R.string.process));
		
		// The left app-bar icon asks whether to discard the whole order.
		skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new MaterialDialog.Builder(getContext()).cancelable(false)
						.title(getTranslation(R.string.confirmation))
						.content(getTranslation(R.string.message_deleteorder))
						.positiveText(getTranslation(R.string.yes))
						.negativeText(getTranslation(R.string.no))
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
								// The && short-circuits, so the header and custcard deletes run
								// only after the detail delete returns true. If any delete returns
								// false, the visit flag is not updated and the screen stays open.
								if (fSellOutD1DAOImpl.delete(App.getfSellOutHModel().getORDERNO()) &&
										fSellOutHDAOImpl.delete(App.getfSellOutHModel().getORDERNO()) &&
										fCustcardDAOImpl.delete(App.getfSellOutHModel().getORDERNO())) {
									RptVisitAnHDAOImpl rptVisitAnHDAOImpl = new RptVisitAnHDAOImpl(getContext());
									// Reads the customer's last visit record and passes it to
									// updateFlagActivity after a successful delete.
									RptVisitAnHModel rptVisitAnHModel = rptVisitAnHDAOImpl.readLast(App.getfCustmstModel().getCUSTNO());
									rptVisitAnHDAOImpl = new RptVisitAnHDAOImpl(getContext());
									rptVisitAnHDAOImpl.updateFlagActivity(rptVisitAnHModel);

									onClose();
								}
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							}
						}).show();
			}
		});
		
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.addItemDecoration(new VerticalLineDecorator(2));
		recyclerView.setAdapter(sellingOutCheckoutAdapter);
		sellingOutCheckoutAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Posting defers the read and notify to a later turn of the UI thread, so the
				// adapter's data is not changed while it is still inside its load-more callback.
				recyclerView.post(new Runnable() {
					@Override
					public void run() {
						// The offset is the number of rows already loaded. For example, with 30
						// rows shown, start is 30 and the next 30 rows are requested. An empty
						// page switches load-more off.
						int start = fSellOutD1Models.size();
						int limit = 30;
						fSellOutD1SourceModels = fSellOutD1DAOImpl.readAll(App.getfSellOutHModel().getORDERNO(), start, limit);
						if (fSellOutD1SourceModels.size() > 0) {
							fSellOutD1Models.addAll(fSellOutD1SourceModels);
							sellingOutCheckoutAdapter.notifyDataChanged();
						} else
							sellingOutCheckoutAdapter.setMoreDataAvailable(false);
					}
				});
			}
		});
		sellingOutCheckoutAdapter.setOnItemClickListener(new OnItemClickListener<FSellOutD1Model>() {
			@Override
			public void onItemClick(View view, final FSellOutD1Model fSellOutD1Model, final int position) {
				// A tap offers Yes to delete, No, or Edit. The message includes the product name,
				// read from FMaster by PCODE.
				new MaterialDialog.Builder(getContext()).cancelable(false)
						.title(getTranslation(R.string.confirmation))
						.content(getTranslation(R.string.message_delproduct, new FMasterDAOImpl(getContext()).read(fSellOutD1Model.getPCODE()).getPCODENAME()))
						.positiveText(getTranslation(R.string.yes))
						.negativeText(getTranslation(R.string.no))
						.neutralText(getTranslation(R.string.edit))
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
								// Deletes only this order's line for this PCODE. On success the
								// visit flag is updated, the row is removed, and the subtotal is
								// recomputed.
								if (fSellOutD1DAOImpl.delete(fSellOutD1Model.getORDERNO(), fSellOutD1Model.getPCODE())) {
									RptVisitAnHDAOImpl rptVisitAnHDAOImpl = new RptVisitAnHDAOImpl(getContext());
									RptVisitAnHModel rptVisitAnHModel = rptVisitAnHDAOImpl.readLast(App.getfCustmstModel().getCUSTNO());
									rptVisitAnHDAOImpl = new RptVisitAnHDAOImpl(getContext());
									rptVisitAnHDAOImpl.updateFlagActivity(rptVisitAnHModel);

									// Uses the position captured when the dialog opened, so the
									// row removed is the one that was tapped.
									fSellOutD1Models.remove(position);
									sellingOutCheckoutAdapter.notifyDataChanged();
									onSetSummarySellingOut();
								}
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							}
						})
						.onNeutral(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
								// Before opening SellingOutAddActivity, stores in App the
								// product-list object for this PCODE. It is built from the
								// customer, the order number, GHARGA and the breakdown id lists
								// from the product-status helper.
								App.setSellingOutProdListObject(new FMasterDAOImpl(getContext()).readSellingOutProdList(fSellOutD1Model.getPCODE(),
										App.getfCustmstModel(), App.getfSellOutHModel().getORDERNO(),
										App.getfParamModel().getGHARGA(),
										App.getProductStatusHelper().getNpdIdListToBreakdown(),
										App.getProductStatusHelper().getMslIdListToBreakdown(),
										App.getProductStatusHelper().getMssIdListToBreakdown(),
										App.getProductStatusHelper().getCpIdListToBreakdown(),
										App.getProductStatusHelper().getPromoKodeListToBreakdown()));

								positionSelected = position;
								pcodeSelected = fSellOutD1Model.getPCODE();

								startActivityForResult(new Intent(getContext(), SellingOutAddActivity.class), new OnActivityResult() {
									@Override
									public void onResultOk(Intent data) {
										// On OK, the edited line is re-read from the database by
										// order number and pcodeSelected and replaces the row in
										// place.
										fSellOutD1Models.set(positionSelected, new FSellOutD1DAOImpl(getContext()).read(App.getfSellOutHModel().getORDERNO(), pcodeSelected));
										sellingOutCheckoutAdapter.notifyDataChanged();
										onSetSummarySellingOut();
									}

									@Override
									public void onResultCancel(Intent data) {
									}
								});
							}
						}).show();
			}
		});
	}
	
	@Override
	public void onFillLayout() {
		// Resets paging: load-more is re-enabled, the list is cleared, and because size() is then
		// 0 the read starts at offset 0.
		sellingOutCheckoutAdapter.setMoreDataAvailable(true);
		fSellOutD1Models.clear();
		fSellOutD1SourceModels = fSellOutD1DAOImpl.readAll(App.getfSellOutHModel().getORDERNO(), fSellOutD1Models.size(), 30);
		fSellOutD1Models.addAll(fSellOutD1SourceModels);
		sellingOutCheckoutAdapter.notifyDataChanged();
		// The empty panel and the list swap visibility based on whether this first page returned
		// any rows.
		if (fSellOutD1SourceModels.size() > 0) {
			linearEmpty.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		} else {
			linearEmpty.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}
		
		onSetSummarySellingOut();
	}
	
	private void onSetSummarySellingOut() {
		// Uses values read by order number alone, so the result does not depend on how many pages
		// are loaded. Amount minus discount is raised by 10 percent; for example, 1000 − 100 =
		// 900, and 900 + 90 = 990 is stored as SUBTOTALR.
		double subTotalR = fSellOutD1DAOImpl.readAmount(App.getfSellOutHModel().getORDERNO())
				- fSellOutD1DAOImpl.readDiscount(App.getfSellOutHModel().getORDERNO());
		App.getfSellOutHModel().setSUBTOTALR(subTotalR + (subTotalR * .1));
	}
	
	public void onAdd(View view) {
		// Both OK and cancel reload from the first page, since the product list may have added
		// rows either way.
		startActivityWithTransitionForResult(new Intent(getContext(), SellingOutProdListActivity.class), new OnActivityResult() {
			@Override
			public void onResultOk(Intent data) {
				onFillLayout();
			}
			
			@Override
			public void onResultCancel(Intent data) {
				onFillLayout();
			}
		});
	}
	
	public void onProcess(View view) {
		// Submission opens only if the order has at least one detail row. An OK result from
		// SellingOutSubmitActivity closes this screen.
		if (fSellOutD1DAOImpl.exist(App.getfSellOutHModel().getORDERNO()))
			startActivityForResult(new Intent(getContext(), SellingOutSubmitActivity.class), new OnActivityResult() {
				@Override
				public void onResultOk(Intent data) {
					onClose();
				}
				
				@Override
				public void onResultCancel(Intent data) {
				}
			});
		else
			new MaterialDialog.Builder(getContext())
					.cancelable(false)
					.title(getTranslation(R.string.warning))
					.content(getTranslation(R.string.message_noproducts))
					.positiveText(getTranslation(R.string.ok))
					.onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						}
					}).show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		onFillLayout();
	}
	
	@Override
	public void onClose() {
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_CAMERA)
			return true;
		else if (keyCode == KeyEvent.KEYCODE_CALL)
			return true;
		else if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;
		else if (keyCode == KeyEvent.KEYCODE_HOME)
			return true;
		return false;
	}
}
