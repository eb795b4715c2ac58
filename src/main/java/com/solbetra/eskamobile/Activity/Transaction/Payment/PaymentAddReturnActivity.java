/*
 * Lists a customer's return documents in pages of 30 and lets the user allocate part or all of a
 * return's remaining amount to the current invoice. onFillLayout loads the first page, and the
 * adapter's load-more callback appends further pages. Tapping a return checks how much of it is
 * already allocated, asks for confirmation, then opens a dialog. Saving the dialog inserts or
 * updates an allocation row and reloads the list. The invoice, salesman and customer all come from
 * models held by App.
 */
package com.solbetra.eskamobile.Activity.Transaction.Payment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.PaymentAddReturnListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArReturDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturHDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FArReturModel;
import com.solbetra.eskamobile.Model.FReturHModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.enumerator.OnTextWatcherListener;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.EditTextHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class PaymentAddReturnActivity extends BaseActivity {

	private LinearLayout linearEmpty, linearNavigation;
	private SkyAppBar skyAppBar;
	private RecyclerView recyclerView;
	private SkyTextView txtEmpty, txtEmptyMsg;
	
	private PaymentAddReturnListAdapter paymentAddReturnListAdapter;
	/**
	 * fReturHModels is the list handed to the adapter, so it is only ever changed in place (clear,
	 * addAll, set) and then followed by a notify call; fReturHSourceModels only holds the latest
	 * page read by load-more.
	 */
	private ArrayList<FReturHModel> fReturHModels, fReturHSourceModels;
	
	private FReturHDAOImpl fReturHDAOImpl;
	private FReturDDAOImpl fReturDDAOImpl;
	
	/**
	 * Holds the dialog opened most recently; each call to onOpenDialog replaces it, and the
	 * dialog's own listeners dismiss it.
	 */
	private Dialog dialog;
	
	private String photoNameMenu;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.new_activity_paymentaddreturn);
		
        // Order matters: onInstance creates the adapter and list that onComponentController
        // attaches, and onComponent looks up the views that onComponentController configures.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

	@Override
	public void onInstance() {
		this.fReturHDAOImpl = new FReturHDAOImpl(getContext());
		this.fReturDDAOImpl = new FReturDDAOImpl(getContext());
		
		this.fReturHModels = new ArrayList<FReturHModel>();
		this.fReturHSourceModels = new ArrayList<FReturHModel>();
		this.paymentAddReturnListAdapter = new PaymentAddReturnListAdapter(getBaseActivity(), this.fReturHModels);
		
		// Joins distributor, salesman, customer number without slashes and transaction date
		// without hyphens with "-", then adds the "-M6.jpg" suffix.
		photoNameMenu = App.getfParamModel().getDISTID() + "-" + 
        		App.getfParamModel().getSLSNO() + "-" +
        		App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
        		App.getfParamModel().getTRANSDATE().replace("-", "") + "-M6" + ".jpg";
	}

	@Override
	public void onComponent() {
		this.linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        this.linearNavigation = (LinearLayout) findViewById(R.id.linearNavigation);
        this.skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
        this.txtEmptyMsg = (SkyTextView) findViewById(R.id.txtEmptyMsg);
	}

	@Override
	public void onComponentController() {
		skyAppBar.setTitle(getTranslation(R.string.rreturn));
        txtEmpty.setText(getTranslation(R.string.empty_returndocument));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptyreturn));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(paymentAddReturnListAdapter);

        this.paymentAddReturnListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is read inside a posted Runnable, so the adapter notify happens outside
                // the scroll callback that triggered the load.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The current list size is the offset of the next page: after a first page
                        // of 30 rows the next read starts at 30 and asks for 30 more.
                        int index = fReturHModels.size();

                        fReturHSourceModels = fReturHDAOImpl.readPaymentReturn(App.getfCustmstModel().getCUSTNO(), index, 30);

                        // An empty page is the only thing that stops further loads; onFillLayout
                        // turns loading back on.
                        if (fReturHSourceModels.isEmpty()) {
                            paymentAddReturnListAdapter.setMoreDataAvailable(false);
                        } else {
                            fReturHModels.addAll(fReturHSourceModels);
                            paymentAddReturnListAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        
        this.paymentAddReturnListAdapter.setOnItemClickListener(new OnItemClickListener<FReturHModel>() {
            @Override
            public void onItemClick(View view, final FReturHModel fReturHModel, final int position) {
            	// Reads the total already allocated from this return; a return is offered only
            	// while that total is below its SUBTOTALR, e.g. subtotal 50000 with 50000
            	// allocated shows the warning toast instead.
            	double usedAmount = new FArReturDAOImpl(getContext()).readSummaryAllocation(fReturHModel.getRETURNO());
            	
            	if (usedAmount < fReturHModel.getSUBTOTALR()){
            		new OcarinaDialog(getAppCompatActivity())
                	.setViewType(DialogTypeEnum.BASIC)
                	.cancelable(false)
            		.setTitle(getTranslation(R.string.confirmation))
            		.setMessage(getTranslation(R.string.message_wantusedocno, fReturHModel.getRETURNO()))
            		.setDelayPositive(App.getDelayShort())
            		.setPositiveText(getTranslation(R.string.yes))
            		.setNegativeText(getTranslation(R.string.no))
            		.setOnPositiveClicked(new OnClickListener() {
    					@Override
    					public void onClick() {
    						// Opens the allocation dialog only on a positive answer; a negative
    						// answer just closes the confirmation.
    						onOpenDialog(fReturHModel, position);
    					}
            		}).setOnNegativeClicked(new OnClickListener() {
    					@Override
    					public void onClick() {
    					}
            		}).show();
            	}else{
            		SkyToast.warning(getContext(),getTranslation(R.string.message_alreadyusedaspayment),Toast.LENGTH_LONG).show();
            	}
            }
        });
	}

	@Override
	public void onFillLayout() {
		// Resets paging: the list is cleared, more data is allowed again and the first 30 rows are
		// read from offset 0, so any pages loaded earlier are dropped.
		fReturHModels.clear();
        paymentAddReturnListAdapter.setMoreDataAvailable(true);

        fReturHModels.addAll(fReturHDAOImpl.readPaymentReturn(App.getfCustmstModel().getCUSTNO(), 0, 30));
        paymentAddReturnListAdapter.notifyDataSetChanged();

        // The empty view is driven only by this first page, not by later load-more pages.
        if (fReturHModels.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
	}

	/**
	 * Replaces the row at the tapped position with whatever return model App currently holds;
	 * every caller runs onFillLayout right after it, which reloads the whole list.
	 */
	private void onRefreshItem(int position, FReturHModel model) {
        fReturHModels.set(position, model);
        paymentAddReturnListAdapter.notifyDataSetChanged();
    }
	
	private void onOpenDialog(final FReturHModel fReturHModel, final int position) {
		// Builds a title-less, non-cancelable dialog that resizes for the keyboard and is
		// stretched to full width with a copy of the window's layout params.
		dialog = new Dialog(PaymentAddReturnActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_paymentreturn);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(dialog.getWindow().getAttributes());
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(layoutParams);
		
		final  CheckBox chkAll = (CheckBox) dialog.findViewById(R.id.chkAll);
		final SkyTextView skyTextDate = (SkyTextView) dialog.findViewById(R.id.tvTitle);
		final SkyTextView skyTextServer = (SkyTextView) dialog.findViewById(R.id.txtTitleServer);
		final EditText edCash = (EditText) dialog.findViewById(R.id.edCash);
		final SkyButton btnSave = (SkyButton) dialog.findViewById(R.id.btnSave);
		final ImageButton imageButtonCancel = (ImageButton) dialog.findViewById(R.id.imgBtnClose);
		
		skyTextDate.setText(getTranslation(R.string.return_caps));
		skyTextServer.setText(getTranslation(R.string.input_nominal));
		chkAll.setText(getTranslation(R.string.all));
		btnSave.setText(getTranslation(R.string.save));
		
		// Allocation read once when the dialog opens; the limit check and the "All" checkbox both
		// use this snapshot.
		final double usedAmount = new FArReturDAOImpl(getContext()).readSummaryAllocation(fReturHModel.getRETURNO());
		
		// The row to save pairs this return with the current invoice from App; USEDAMOUNT is left
		// for the text watcher to fill in.
		final FArReturModel fArReturModel = new FArReturModel();
		fArReturModel.setRETURNO(fReturHModel.getRETURNO());
		fArReturModel.setINVNO(App.getfPiutangModel().getINVNO());
		fArReturModel.setSLSNO(App.getfParamModel().getSLSNO());
		fArReturModel.setCUSTNO(fReturHModel.getCUSTNO());
		fArReturModel.setINVDATE(App.getfPiutangModel().getINVDATE());
		fArReturModel.setPAYNO_TO(App.getfPiutangModel().getPAYNO_TO());
		fArReturModel.setRETAMT(fReturHModel.getSUBTOTALR());
		
		edCash.addTextChangedListener(EditTextHelper.textWatcherOnCurrencyDecimal(edCash, new OnTextWatcherListener() {
			@Override
			public void onTextChanged() {
				try {
					// Commas are stripped before parsing; if parsing throws, the amount becomes 0
					// and the field is reset to "0", which fires the watcher again with a
					// parseable value.
					double nominal = CurrencyHelper.currencyToDouble(edCash.getText().toString().replace(",", ""));
					fArReturModel.setUSEDAMOUNT(nominal);
				} catch (Exception e) {
					fArReturModel.setUSEDAMOUNT(0);
					edCash.setText("0");
				}
			}

			@Override
			public void beforeTextChanged() {

			}

			@Override
			public void afterTextChanged() {

			}
		}));
		
		// Prefills the field only when something is already allocated and a row exists for this
		// return, invoice and customer, with that row's own amount.
		if(usedAmount > 0){
			for (FArReturModel row : new FArReturDAOImpl(getContext()).readAPaymentReturList(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO()))
				if (row.getRETURNO().contentEquals(fReturHModel.getRETURNO()))
					edCash.setText(CurrencyHelper.doubleToCurrency(row.getUSEDAMOUNT()));
		}
		
		// Checking "All" fills the field with the remaining amount, SUBTOTALR minus usedAmount,
		// whichever branch runs, including the catch; e.g. 100000 minus 40000 gives 60000.
		// Unchecking writes "0", and the watcher then sets USEDAMOUNT to 0.
		chkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					try {
						if(Integer.parseInt(CurrencyHelper.doubleToCurrency((fReturHModel.getSUBTOTALR() - usedAmount)).split("\\.")[1]) > 0){
							edCash.setText(DoubleHelper.bigValue((fReturHModel.getSUBTOTALR() - usedAmount)));
						}else{
							edCash.setText(DoubleHelper.bigValue((fReturHModel.getSUBTOTALR() - usedAmount)));
						}
					} catch (Exception e) {
						edCash.setText(DoubleHelper.bigValue((fReturHModel.getSUBTOTALR() - usedAmount)));
					}
				}else{
					edCash.setText("0");
				}
			}
		});
		
		// Closing discards the typed amount; nothing is saved, and the list is still refreshed and
		// reloaded.
		imageButtonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
            	onRefreshItem(position, App.getfReturHModel());
            	onFillLayout();
			}
		});
		
		btnSave.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The amount is checked against the remaining balance; this invoice's own row,
				// which the save replaces, is not counted as used.
				double limit = fReturHModel.getSUBTOTALR() - usedAmount;
				// Worked case: subtotal 100000, usedAmount 70000 and this invoice's row 30000 give
				// a limit of 100000 - 70000 + 30000 = 60000, so 60000 is accepted and 60001 is
				// refused.
				for (FArReturModel row : new FArReturDAOImpl(getContext()).readAll(App.getfPiutangModel().getINVNO()))
					if (row.getRETURNO().contentEquals(fReturHModel.getRETURNO()))
						limit += row.getUSEDAMOUNT();
				// When the amount is too large, only a toast is shown and the dialog stays open
				// for a new value.
				if(fArReturModel.getUSEDAMOUNT() > limit)
					SkyToast.info(getContext(), getTranslation(R.string.message_nominalmorethanamount), Toast.LENGTH_LONG).show();
				else{
					// A zero amount passes the limit check but saves nothing and leaves the dialog
					// open.
					if(fArReturModel.getUSEDAMOUNT() > 0){
						// An existing row for this return, invoice and customer is updated,
						// otherwise a new one is inserted, so each combination keeps a single
						// allocation row.
						if(new FArReturDAOImpl(getContext()).isExist(fReturHModel.getRETURNO(), App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO()))
							new FArReturDAOImpl(getContext()).update(fArReturModel);
						else
							new FArReturDAOImpl(getContext()).insert(fArReturModel);
						
						// The list is refreshed before the dialog is dismissed, so the recomputed
						// allocations show once it closes.
						onRefreshItem(position, App.getfReturHModel());
		            	onFillLayout();
		            	dialog.dismiss();
					}
				}
			}
		});
		
		dialog.show();
		
	}
	
	@Override
	public void onClose() {
	    // The slide animation is applied right after finish so the screen leaves to the right.
	    finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The camera, call, back and home keys are consumed here, so the back key does not close
		// the screen and the app bar's left icon is the way out. Every other key returns false
		// without reaching the superclass.
		if(keyCode == KeyEvent.KEYCODE_CAMERA)
			return true;
		
		if(keyCode == KeyEvent.KEYCODE_CALL)
			return true;
		
		if(keyCode == KeyEvent.KEYCODE_BACK)
			return true;
		
		if(keyCode == KeyEvent.KEYCODE_HOME)
			return true;
			
		return false;
	}
}
