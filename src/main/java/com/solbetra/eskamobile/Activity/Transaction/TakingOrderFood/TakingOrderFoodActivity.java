/*
 * Lists the current customer's taking orders for this visit, 30 at a time, and lets the
 * salesperson create an order, view or delete one, or share one as a PDF. onCreate runs four steps
 * in order: onInstance sets App state and the DAOs, onComponent finds views, onComponentController
 * wires listeners, and onFillLayout loads the first page. Both ways out of the screen go through
 * onUpdatePhotoDialog and then onFinish. onUpdatePhotoDialog may require the menu photo first.
 * onFinish blocks while an order is incomplete; otherwise it records whether the customer has an
 * order and then moves to the next menu or closes. Much of the state is shared through static App
 * fields, including the last click time, last menu button, order flags and selected models.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrderFood;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderCheckoutActivity;
import com.solbetra.eskamobile.Adapter.TakingOrderListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderOOSDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Fragment.TakingOrder.TakingOrderOOSAlertFragment;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Object.TakingOrderListObject;
import com.solbetra.eskamobile.PDF.TakingOrderPdf;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderFoodActivity extends BaseActivity
{

	// Menu code, order type and title of this screen; the feed order screen gives its own.
	protected String menuCode = "M115";
	/**
	 * Passed to App.setToType in onInstance; a subclass's field initializer has already run by
	 * then, because onCreate is called after construction.
	 */
	protected String orderType = "FOOD";
	protected int titleId = R.string.takingorder_food;

	private SkyAppBar          skyAppBar;
	private RecyclerView       recyclerView;
	private SkyTextView        txtEmpty, txtEmptyMsg, txtBack, txtNext;
	private CardView           cardBack, cardNext;
	private LinearLayout       linearNavigation, linearEmptyOrder;
	private BottomSheetBehavior bottomSheetBehavior;
	private BottomSheetDialog   bottomSheetDialog;
	private View                bottomSheet;

	private FCustcardDAOImpl    fCustcardDAOImpl;
	private FOrderD1DAOImpl     fOrderD1DAOImpl;
	private FOrderHDAOImpl      fOrderHDAOImpl;
	private FOrderOOSDAOImpl    fOrderOOSDAOImpl;
	/**
	 * Lets a tap on next start the photo and finish flow only once. It is set back to true when
	 * onFinish blocks on an incomplete order, or when the camera is cancelled after the
	 * mandatory-photo warning.
	 */
	private boolean             canNext;
	private long                mLastClickTime;
	private String              photoNameMenu;
	private FMenuModel          fMenuModel;

	/**
	 * The first list is the same instance handed to the adapter, so it is changed in place (clear,
	 * addAll) and never reassigned. The second list only holds the page most recently read.
	 */
	private ArrayList<TakingOrderListObject> takingOrderListObjects, takingOrderListSourceObjects;

	private TakingOrderListAdapter takingOrderListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_activity_takingorder);

		onInstance();
		onComponent();
		onComponentController();
		onFillLayout();
	}

	@Override
	public void onInstance()
	{
		// Resets App flags each time the screen is created: no discount code, no order creation in
		// progress, edit mode, and this screen's order type.
		canNext = true;
		mLastClickTime = 0;
		App.setDiscCode("");
		App.setOnCreateOrder(false);
		App.setToview("edit");
		App.setToType(orderType);
		takingOrderListObjects = new ArrayList<>();
		takingOrderListSourceObjects = new ArrayList<>();

		fCustcardDAOImpl = new FCustcardDAOImpl(getContext());
		fOrderD1DAOImpl = new FOrderD1DAOImpl(getContext());
		fOrderHDAOImpl = new FOrderHDAOImpl(getContext());
		fOrderOOSDAOImpl = new FOrderOOSDAOImpl(getContext());

		// Makes sure every order header for this customer has a customer-card row keyed by its
		// ORDERNO. A missing row is inserted with status "M", flag "1", the current transaction
		// date and the order's TIMEIN. The view action later reads this row by order number.
		ArrayList<FOrderHModel> orders = fOrderHDAOImpl.readAll(App.getfCustmstModel().getCUSTNO());
		for (FOrderHModel order : orders) {
			if (!new FCustcardDAOImpl(getContext()).existByDocno(order.getORDERNO())) {
				FCustcardModel fCustcardModel = new FCustcardModel();
				fCustcardModel.setDOCNO(order.getORDERNO());
				fCustcardModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
				fCustcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
				fCustcardModel.setTIMEIN(order.getTIMEIN());
				fCustcardModel.setSTATUSSLM("");
				fCustcardModel.setSTATUS("M");
				fCustcardModel.setFLAG("1");
				new FCustcardDAOImpl(getContext()).insert(fCustcardModel);
			}
		}
		// The out-of-stock alert is shown only when OOS rows exist for the customer and no order
		// header is yet marked OOS. It is added on top of the content view and pushed onto the
		// back stack.
		if (fOrderOOSDAOImpl.exists(App.getfCustmstModel().getCUSTNO())) {
			if (!fOrderHDAOImpl.existOOS(App.getfCustmstModel().getCUSTNO())) {
				FragmentManager fm = getSupportFragmentManager();
				TakingOrderOOSAlertFragment takingOrderOOSAlertFragment = new TakingOrderOOSAlertFragment();
				FragmentTransaction transaction = fm.beginTransaction();
				transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				transaction.add(android.R.id.content, takingOrderOOSAlertFragment).addToBackStack(null)
				        .commit();
			}
		}
		takingOrderListAdapter = new TakingOrderListAdapter(getContext(), takingOrderListObjects);

		// The menu row supplies the photo rules (PHOTO_VISIBLE, PHOTO_MANDATORY) and the KET value
		// passed to the visit-photo helpers.
		fMenuModel = new FMenuDAOImpl(getContext()).read(menuCode);
		// Slashes are removed from the customer number and dashes from the transaction date. For
		// example, distributor D1, salesman S2 and customer "C/9" give "D1-S2-C9-<date
		// digits>-M115.jpg". The same name is used when viewing, capturing and checking the photo.
		photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + menuCode + ".jpg";
	}

	@Override
	public void onComponent()
	{
		cardBack = findViewById(R.id.cardBack);
		cardNext = findViewById(R.id.cardNext);

		linearEmptyOrder = findViewById(R.id.linearEmptyOrder);
		linearNavigation = findViewById(R.id.linearNavigation);

		recyclerView = findViewById(R.id.recyclerView);
		skyAppBar = findViewById(R.id.skyAppBar);
		bottomSheet = findViewById(R.id.bottomSheet);
		bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

		txtEmpty = findViewById(R.id.txtEmpty);
		txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
		txtBack = findViewById(R.id.txtBack);
		txtNext = findViewById(R.id.txtNext);
	}

	@Override
	public void onComponentController()
	{
		skyAppBar.setTitle(getTranslation(titleId));
		skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());

		txtEmpty.setText(getTranslation(R.string.empty_order));
		txtEmptyMsg.setText(getTranslation(R.string.message_emptyorder));
		txtBack.setText(getTranslation(R.string.back));
		txtNext.setText(getTranslation(R.string.next));

		skyAppBar.setOnLeftIconClick(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The left icon takes the same photo check as next, but with nextMenu false, so a
				// successful finish closes the screen instead of opening the next menu.
				onUpdatePhotoDialog(false);
			}
		});

		skyAppBar.setOnRightIconClick(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The App flag stops a second create from starting while one is in progress;
				// onInstance clears it whenever this screen is created.
				if (!App.isOnCreateOrder()) {
					App.setOnCreateOrder(true);
					TakingOrderHelper.create(getBaseActivity(), false, App.getfCustmstModel().getCTERM(), "");
				}
			}
		});

		// The camera icon appears only when the menu's PHOTO_VISIBLE is "Y".
		if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
			skyAppBar.setVisibliltyAdditionalIcon(true);
		}
		else {
			skyAppBar.setVisibliltyAdditionalIcon(false);
		}

		skyAppBar.setOnAdditionalIconClick(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// If the photo exists, it is opened in the viewer with delete allowed. If the file
				// is gone when the viewer returns OK, the matching visit-photo record is removed.
				// Otherwise the camera writes to the image folder path (the folder string is
				// joined directly to the name), and an OK result creates the visit-photo record.
				if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
					Intent intent = new Intent();
					intent.putExtra("path", App.getImageFolder());
					intent.putExtra("fileName", photoNameMenu);
					intent.putExtra("canDelete", true);
					intent.setClass(getContext(), PhotoViewerActivity.class);
					startActivityForResult(intent, new OnActivityResult()
					{
						@Override
						public void onResultOk(Intent data)
						{
							if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
								VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, menuCode, fMenuModel.getKET());
							}
						}

						@Override
						public void onResultCancel(Intent data)
						{

						}
					});
				}
				else {
					File file = new File(App.getImageFolder() + photoNameMenu);
					Intent intent = new Intent(getContext(), CameraActivity.class);
					intent.putExtra("file", file);
					startActivityForResult(intent, new OnActivityResult()
					{
						@Override
						public void onResultOk(Intent data)
						{
							VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, menuCode, fMenuModel.getKET());
						}

						@Override
						public void onResultCancel(Intent data)
						{

						}
					});
				}
			}
		});

		// Paging works by offset: the next read starts at the current list size. For example,
		// after one full page of 30 rows, the next read asks for offset 30, limit 30. An empty
		// page turns further loading off.
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new VerticalLineDecorator(2));
		recyclerView.setAdapter(takingOrderListAdapter);
		takingOrderListAdapter.setOnLoadMoreListener(new OnLoadMoreListener()
		{
			@Override
			public void onLoadMore()
			{
				// Posting defers the read, so the adapter is not notified while RecyclerView is
				// still inside its scroll or layout callback.
				recyclerView.post(new Runnable()
				{
					@Override
					public void run()
					{
						int nextLimit = takingOrderListObjects.size();
						takingOrderListSourceObjects = fOrderHDAOImpl.readTakingOrderToppingUpList(App.getfCustmstModel().getCUSTNO(), nextLimit, 30);
						if (takingOrderListSourceObjects.size() > 0) {
							takingOrderListObjects.addAll(takingOrderListSourceObjects);
							takingOrderListAdapter.notifyDataChanged();
						}
						else {
							takingOrderListAdapter.setMoreDataAvailable(false);
						}
					}
				});
			}
		});
		takingOrderListAdapter.setOnItemClickListener(new OnItemClickListener<TakingOrderListObject>()
		{
			@Override
			public void onItemClick(View v, TakingOrderListObject takingOrderListObject, int position)
			{

					showBottomSheetDialog(takingOrderListObject);
			}
		});

		cardBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The tap is ignored if any back or next tap happened less than 4000 ms earlier,
				// unless that earlier tap was also back. The timestamp lives in App, so it also
				// covers taps made on the previous menu screen.
				if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 4000 && (!App.getMenuButton().contentEquals("back"))) {
					return;
				}

				// Mis-clicking prevention, using threshold of 4000 ms
				App.setmLastClickTime(SystemClock.elapsedRealtime());
				App.setMenuButton("back");

				// Back skips the photo check and goes straight to the previous menu in the
				// MenuHelper sequence.
				startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
				finish();
			}
		});

		cardNext.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 4000 && (!App.getMenuButton().contentEquals("next"))) {
					return;
				}

				// Mis-clicking prevention, using threshold of 4000 ms
				App.setmLastClickTime(SystemClock.elapsedRealtime());
				App.setMenuButton("next");

				// The guard is cleared before the dialogs start, so a second next tap during the
				// flow does nothing.
				if (canNext) {
					canNext = false;
					onUpdatePhotoDialog(true);
				}
			}
		});

		// On the first menu of the sequence there is nowhere to go back to, so the back card is
		// hidden. This is also where the birthday popup is offered, when the config value is zero
		// or more.
		if (this.getClass() == MenuHelper.onFirstMenu()) {
			cardBack.setVisibility(View.GONE);

			MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
			if (mobileConfigDAOImpl.getHbdCust() >= 0) {
				CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
			}
		}

		// When opened from a transaction, the back and next bar is hidden and the left icon is the
		// only way out.
		if (getIntent().getBooleanExtra("fromTransaction", false)) {
			linearNavigation.setVisibility(View.GONE);
			skyAppBar.setVisibliltyLeftIcon(true);
		}
		else {
			skyAppBar.setVisibliltyLeftIcon(false);
		}

		new MenuHelper().onSetDuration(getBaseActivity());
	}


	@Override
	public void onFillLayout()
	{
		// Re-enables load-more and reloads the first 30 rows from offset 0. This runs at creation,
		// again in onResume, and after a delete, so the list is rebuilt each time.
		takingOrderListAdapter.setMoreDataAvailable(true);
		takingOrderListObjects.clear();

		takingOrderListSourceObjects = fOrderHDAOImpl.readTakingOrderToppingUpList(App.getfCustmstModel().getCUSTNO(), 0, 30);
		takingOrderListObjects.addAll(takingOrderListSourceObjects);
		takingOrderListAdapter.notifyDataChanged();

		// The empty view depends on a separate existence query, not on the size of the page just
		// loaded.
		if (fOrderHDAOImpl.existOrderToppingUp(App.getfCustmstModel().getCUSTNO())) {
			linearEmptyOrder.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}
		else {
			linearEmptyOrder.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}
	}

	/**
	 * If the photo is visible but not yet taken, the user is asked whether to take it. Yes opens
	 * the camera: OK records the photo and finishes; cancel asks again when the photo is mandatory
	 * and finishes otherwise. No finishes when the photo is optional. When it is mandatory, No
	 * shows a warning that leads back to the camera. If no photo is needed or it already exists,
	 * the flow finishes at once.
	 */
	public void onUpdatePhotoDialog(final boolean nextMenu) {
		if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
			new MaterialDialog.Builder(getContext())
					.cancelable(false)
					.title(getTranslation(R.string.confirmation))
					.content(getTranslation(R.string.message_wanttakephoto))
					.positiveText(getTranslation(R.string.yes))
					.negativeText(getTranslation(R.string.no))
					.onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							File file = new File(App.getImageFolder() + photoNameMenu);
							Intent intent = new Intent(getContext(), CameraActivity.class);
							intent.putExtra("file", file);
							startActivityForResult(intent, new OnActivityResult() {
								@Override
								public void onResultOk(Intent data) {
									VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, menuCode, fMenuModel.getKET());
									onFinish(nextMenu);
								}

								@Override
								public void onResultCancel(Intent data) {
									if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
										onUpdatePhotoDialog(nextMenu);
									} else {
										onFinish(nextMenu);
									}
								}
							});
						}
					})
					.onNegative(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
								new MaterialDialog.Builder(getContext())
										.cancelable(false)
										.title(getTranslation(R.string.warning))
										.content(getTranslation(R.string.message_picturerequired))
										.positiveText(getTranslation(R.string.yes))
										.onPositive(new MaterialDialog.SingleButtonCallback() {
											@Override
											public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
												File file = new File(App.getImageFolder() + photoNameMenu);
												Intent intent = new Intent(getContext(), CameraActivity.class);
												intent.putExtra("file", file);
												startActivityForResult(intent, new OnActivityResult() {
													@Override
													public void onResultOk(Intent data) {
														VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, menuCode, fMenuModel.getKET());
														onFinish(nextMenu);
													}

													@Override
													public void onResultCancel(Intent data) {
														// After a mandatory-photo warning, a cancelled
														// capture does not finish. canNext is restored so
														// next can start the flow again.
														canNext = true;
													}
												});
											}
										}).show();
							} else {
								onFinish(nextMenu);
							}
						}
					})
					.show();
		} else {
			onFinish(nextMenu);
		}
	}


	private void onFinish(boolean nextMenu) {
		// An incomplete order blocks leaving; canNext is restored so the user can retry after
		// completing it.
		if (fOrderHDAOImpl.existOrderNotComplete(App.getfCustmstModel().getCUSTNO())) {
			canNext = true;
			new MaterialDialog.Builder(getContext())
					.title(getTranslation(R.string.warning))
					.content(getTranslation(R.string.message_completethisorder))
					.positiveText(getTranslation(R.string.ok))
					.onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						}
					})
					.show();
		} else {
			// Sets the customer's SALES_ORDER input flag to "Y" or "N" depending on whether any
			// order exists, before the screen is left.
			if (new FOrderHDAOImpl(getContext()).existOrder(App.getfCustmstModel().getCUSTNO())) {
				new FFlagInputDAOImpl(getContext()).updateSALES_ORDER(App.getfCustmstModel().getCUSTNO(),"Y");
			}
			else {
				new FFlagInputDAOImpl(getContext()).updateSALES_ORDER(App.getfCustmstModel().getCUSTNO(),"N");
			}

			if (nextMenu) {
				startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
				finish();
			} else {
				onClose();
			}
		}
	}

	/**
	 * Takes a View, so this is a separate overload and not the lifecycle onPause. It uses the same
	 * shared 4000 ms timestamp but has no same-button exception, then hands off to
	 * VisitHelper.onValidatePause.
	 */
	public void onPause(View view)
	{
		if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 4000)
			return;

		// Mis-clicking prevention, using threshold of 4000 ms
		App.setmLastClickTime(SystemClock.elapsedRealtime());
		VisitHelper.onValidatePause(getBaseActivity());
	}

	private void showBottomSheetDialog(final TakingOrderListObject takingOrderListObject) {
		// Collapses the inline bottom sheet before a separate modal sheet is inflated for this
		// order.
		if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
			bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		}
		View   view    = getLayoutInflater().inflate(R.layout.new_sheet_takingorder, null);
		SkyTextView    txtView   = view.findViewById(R.id.txtView);
		SkyTextView    txtEdit   = view.findViewById(R.id.txtEdit);
		SkyTextView    txtDelete = view.findViewById(R.id.txtDelete);
		SkyTextView    txtSharePDF = view.findViewById(R.id.txtSharePDF);
		SkyTextView    txtCancel = view.findViewById(R.id.txtCancel);

		txtView.setText(getTranslation(R.string.view));
		txtEdit.setText(getTranslation(R.string.edit));
		txtDelete.setText(getTranslation(R.string.delete));
		txtSharePDF.setText(getTranslation(R.string.share_pdf));
		txtCancel.setText(getTranslation(R.string.cancel));

		// The edit row is always hidden.
		view.findViewById(R.id.linearEdit).setVisibility(View.GONE);

		// An order with KIRIM "K" or "P", or whose visit detail is sending or sent, can only be
		// viewed. Any other order can only be deleted. Share PDF follows the config in both cases.
		if (takingOrderListObject.getKIRIM().contentEquals("K")
				|| takingOrderListObject.getKIRIM().contentEquals("P")
				|| new RptVisitAnDDAOImpl(getContext()).isSending(takingOrderListObject.getORDERNO())
				|| new RptVisitAnDDAOImpl(getContext()).isSend(takingOrderListObject.getORDERNO())) {
			if (new MobileConfigDAOImpl(getContext()).isTOSharePDF()) {
				view.findViewById(R.id.linearSharePdf).setVisibility(View.VISIBLE);
			} else {
				view.findViewById(R.id.linearSharePdf).setVisibility(View.GONE);
			}
			view.findViewById(R.id.linearView).setVisibility(View.VISIBLE);
			view.findViewById(R.id.linearView).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Switches App to view mode and stores the selected card and header in App
					// before starting the checkout screen.
					App.setToview("view");
					App.setfCustcardModel(fCustcardDAOImpl.read(takingOrderListObject.getORDERNO()));
					App.setfOrderHModel(fOrderHDAOImpl.read(takingOrderListObject.getORDERNO()));
					startActivity(new Intent(getContext(), TakingOrderCheckoutActivity.class));
					bottomSheetDialog.dismiss();
				}
			});
			view.findViewById(R.id.linearDelete).setVisibility(View.GONE);
		} else {
			view.findViewById(R.id.linearView).setVisibility(View.GONE);
			view.findViewById(R.id.linearDelete).setVisibility(View.VISIBLE);
			if (new MobileConfigDAOImpl(getContext()).isTOSharePDF()) {
				view.findViewById(R.id.linearSharePdf).setVisibility(View.VISIBLE);
			} else {
				view.findViewById(R.id.linearSharePdf).setVisibility(View.GONE);
			}
			view.findViewById(R.id.linearDelete).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new MaterialDialog.Builder(getContext())
							.title(getTranslation(R.string.confirmation))
							.content(getTranslation(R.string.canvas_confirmation_delete, takingOrderListObject.getORDERNO()))
							.positiveText(getTranslation(R.string.yes))
							.negativeText(getTranslation(R.string.no))
							.onPositive(new MaterialDialog.SingleButtonCallback() {
								@Override
								public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
									// The delete goes through the helper, and the list is reloaded
									// when it reports finished. The sheet is dismissed straight
									// away while the confirmation dialog stays open.
									new TakingOrderHelper().deleteOrder(getBaseActivity(), takingOrderListObject.getORDERNO(), new OnFinishListener() {
										@Override
										public void onFinish() {
											onFillLayout();
										}
									});
								}
							})
							.onNegative(new MaterialDialog.SingleButtonCallback() {
								@Override
								public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

								}
							})
							.show();
					bottomSheetDialog.dismiss();
				}
			});
		}

		view.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomSheetDialog.dismiss();
			}
		});
		view.findViewById(R.id.linearSharePdf).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The header is stored in App first; generatePDF is given no order of its own. For
				// example, distributor D1 and salesman S2 give "TO_D1_S2_<date
				// digits>_<ORDERNO>.pdf". Any earlier file with that name is deleted before it is
				// generated again.
				App.setfOrderHModel(fOrderHDAOImpl.read(takingOrderListObject.getORDERNO()));
				String filename = "TO_"+App.getfParamModel().getDISTID()+"_"+ App.getfParamModel().getSLSNO()+"_";
				filename += App.getfParamModel().getTRANSDATE().replace("-", "").trim() + "_";
				filename += App.getfOrderHModel().getORDERNO()+".pdf";

				File file = new File(App.getPdfFolder()+filename);
				if (file.exists())
					file.delete();

				TakingOrderPdf takingOrderPdf = new TakingOrderPdf();
				if (takingOrderPdf.generatePDF(getContext(), filename)) {
					// The authority string must match the FileProvider declared for the app, or
					// getUriForFile throws.
					Uri uriFile = FileProvider.getUriForFile(getContext(), "com.solbetra.eskamobile.provider", file);
					Intent sendPDFIntent = new Intent();
					sendPDFIntent.setAction(Intent.ACTION_SEND);
					sendPDFIntent.putExtra(Intent.EXTRA_STREAM, uriFile);
					sendPDFIntent.setType("application/pdf");
					startActivity(sendPDFIntent);
				}
				bottomSheetDialog.dismiss();
			}
		});

		// The listeners above read this field only when tapped, which is after this assignment.
		// The dismiss listener sets it back to null.
		bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
		bottomSheetDialog.setContentView(view);
		bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		bottomSheetDialog.show();
		bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				bottomSheetDialog = null;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the list on every return to this screen, such as after checkout or order
		// creation.
		onFillLayout();
	}

	@Override
	public void onClose()
	{
		this.finish();
		// Uses the reverse slide animation, matching the back direction.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Key-down events for camera, call, back and home are consumed here. Any other key returns
		// false without calling the superclass.
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return false;
	}


}
