/*
 * Shows a paged checklist of availability items for the current customer, lets the user tick
 * items, and on leaving writes the ticked ones as FKompAvModel rows. onCreate runs onInstance,
 * onComponent, onComponentController and onFillLayout in that order: the controller wires
 * listeners onto views found in onComponent, and onFillLayout fills the adapter built in
 * onInstance. Ticked items are kept in the list held by App, not in this activity, so the
 * selection survives reloads of the visible list. Items whose FLAG_COMP is "Y" first open a
 * price-and-note dialog before they are added. onFinish sets the customer's availability flag,
 * calls onSave to replace the stored rows, and then moves to the next menu or closes.
 */
package com.solbetra.eskamobile.Activity.Transaction.Availibility;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Adapter.AvailibilityAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.AvailibilityFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FBrandDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlavourDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FKompAvDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Model.FKompAvModel;
import com.solbetra.eskamobile.Object.AvailibilityFilterObject;
import com.solbetra.eskamobile.Object.AvailibilityListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.EditTextHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class AvailibilityActivity extends BaseActivity {

    private CardView cardBack, cardNext;
    private LinearLayout linearNavigation;
    private RecyclerView recyclerView;
    private SkyTextView txtEmpty, txtEmptyMsg;
    /**
     * availibilityListObjects is the instance the adapter was given, so it is cleared and refilled
     * but never reassigned; availibilityListSourceObjects only holds the page most recently read
     * from the database.
     */
    private ArrayList<AvailibilityListObject> availibilityListObjects, availibilityListSourceObjects;
    private AvailibilityAdapter availibilityAdapter;
    private SkyAppBar skyAppBar;
    /**
     * The first page is read with this object, while later pages read the flavour and brand stored
     * in App.
     */
    private AvailibilityFilterObject availibilityFilterObject;
    /**
     * Holds the latest competitor dialog so that its save handler can dismiss it.
     */
    private Dialog dialog;
    private AvailibilityFilterBottomSheet availibilityFilterBottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_availibility);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        availibilityListObjects = new ArrayList<>();
        availibilityListSourceObjects = new ArrayList<>();
        availibilityFilterObject = new AvailibilityFilterObject();

        // Starts every opening of this screen with an empty shared selection, which is what
        // onFinish and onSave later read.
        App.setAvailibilityListObjects(new ArrayList<AvailibilityListObject>());
        availibilityAdapter = new AvailibilityAdapter(getContext(), availibilityListObjects);

        /******Reset filter********/
        App.setFilterSort("");
        App.setFilterBrand("");
        App.setFilterFlavour("");

        /******Set default filter flavour********/
        try {
            // The default is the first principle flavour code; if the query returns no rows,
            // get(0) throws, and the empty catch keeps the empty string set just above.
            App.setFilterFlavour(new FFlavourDAOImpl(getContext()).readAllPrinciple().get(0).getKODE());
        } catch (Exception e) {
        }

        /******Set default filter brand********/
        try {
            // Same fallback as the flavour: with no brand rows the filter brand stays the empty
            // string.
            App.setFilterBrand(new FBrandDAOImpl(getContext()).readBrandAvailibilityPrinciple().get(0).getBRAND());
        } catch (Exception e) {
        }
    }

    @Override
    public void onComponent() {
        cardBack = (CardView) findViewById(R.id.cardBack);
        cardNext = (CardView) findViewById(R.id.cardNext);
        linearNavigation = (LinearLayout) findViewById(R.id.linearNavigation);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
        txtEmptyMsg = (SkyTextView) findViewById(R.id.txtEmptyMsg);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.availibility));
        txtEmpty.setText(getTranslation(R.string.empty_stock));
        txtEmptyMsg.setText(getTranslation(R.string.message_tryinputstock));

        // When the sheet applies a filter, it replaces the stored filter and reloads the list from
        // the first page.
        availibilityFilterBottomSheet = new AvailibilityFilterBottomSheet(getBaseActivity(),
                findViewById(R.id.bottomSheetAvailibility), findViewById(R.id.viewBack), 5, new OnSetFilterListerner<AvailibilityFilterObject>() {
            @Override
            public void onSetFilter(AvailibilityFilterObject data) {
                availibilityFilterObject = data;
                onFillLayout();
            }
        });

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinish(false);
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right app-bar icon toggles the filter sheet between shown and hidden.
                if (availibilityFilterBottomSheet.isShow()) {
                    availibilityFilterBottomSheet.hide();
                } else {
                    availibilityFilterBottomSheet.show();
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(availibilityAdapter);

        availibilityAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting runs the read and the notify as a later message on the UI thread, not
                // inside the adapter's own callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The count of rows already shown is passed as the start position, with a
                        // page size of 30; after two full pages the next read starts at 60.
                        int position = availibilityListObjects.size();
                        availibilityListSourceObjects = new FMasterDAOImpl(getContext()).
                                readAvailibilityList(App.getFilterFlavour(), App.getFilterBrand(), position, 30);
                        // An empty page stops further load-more requests until onFillLayout turns
                        // them back on.
                        if (availibilityListSourceObjects.size() > 0) {
                            availibilityListObjects.addAll(availibilityListSourceObjects);
                            availibilityAdapter.notifyDataChanged();
                        } else {
                            availibilityAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        availibilityAdapter.setOnItemClickListener(new OnItemClickListener<AvailibilityListObject>() {
            @Override
            public void onItemClick(View view, final AvailibilityListObject object, int position) {
                // The clicked view is cast to CheckBox, so the adapter must report the checkbox
                // itself. Unticking removes by object equality, while the dialog paths remove by
                // PCODE.
                if (((CheckBox) view).isChecked()) {
                    // Only an exact "Y" goes through the competitor dialog; the item is added to
                    // the selection only when that dialog is saved.
                    if (object.getFLAG_COMP().contentEquals("Y")) {
                        onComppetitorDetail(view, object);
                    } else {
                        App.getAvailibilityListObjects().add(object);
                    }
                } else {
                    App.getAvailibilityListObjects().remove(object);
                }
            }
        });

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps within 2000 ms of the last one are ignored unless the last recorded button
                // was also "back". If "next" was tapped 1500 ms ago, this returns; if "back" was,
                // it goes on. The time and the button name live in App, so they are shared across
                // screens.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000L && !App.getMenuButton().contentEquals("back")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                // Back leaves without calling onFinish, so no flag is updated and nothing is
                // saved.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000L && !App.getMenuButton().contentEquals("next")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                // Next goes through onFinish(true), which can stop on the mandatory warning and
                // keep the user here.
                onFinish(true);
            }
        });

        /******Hanya menu pertama yang bisa back********/
        if (this.getClass() == MenuHelper.onFirstMenu()) {
            // On the first menu there is no earlier screen, so the back card is hidden.
            cardBack.setVisibility(View.GONE);

            /******Cust Birthday PopUp********/
            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                // The birthday popup runs only when getHbdCust returns zero or more.
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }

        // When opened from a transaction, the bottom navigation is hidden and the left icon is
        // shown instead; that icon calls onFinish(false), which saves and then closes.
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }

        new MenuHelper().onSetDuration(getBaseActivity());
    }

    @Override
    public void onFillLayout() {
        // The subtitle reads CUSTNO-CUSTNAME, for example "C01-Store".
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());

        // Load-more is re-enabled before reloading, because an earlier empty page may have
        // switched it off.
        availibilityAdapter.setMoreDataAvailable(true);
        availibilityListObjects.clear();

        // Always starts from position 0 with the same page size of 30 that load-more uses.
        availibilityListSourceObjects = new FMasterDAOImpl(getContext()).
                readAvailibilityList(availibilityFilterObject, 0, 30);

        availibilityListObjects.addAll(availibilityListSourceObjects);
        availibilityAdapter.notifyDataChanged();
    }

    /**
     * The View parameter makes this a separate overload, not the lifecycle onPause, so the system
     * never calls it on its own.
     */
    public void onPause(View view) {
        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * In the mandatory case with nothing selected, the flag is set to "N", a warning is shown, and
     * nothing is saved or navigated. In every other case the flag reflects whether the selection
     * is empty, onSave runs, and isNext picks the next menu or onClose.
     */
    public void onFinish(boolean isNext) {
        /******Jika menu availibility ditandai mandatory********/
        if (MenuHelper.isMandatory("M18")) {
            /******Jika list availibility ada isinya********/
            if (App.getAvailibilityListObjects().size() > 0) {
                new FFlagInputDAOImpl(getContext()).updateAVAILABILITY(App.getfCustmstModel().getCUSTNO(), "Y");
                onSave();
                if (isNext) {
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                } else {
                    onClose();
                }
            } else {
                new FFlagInputDAOImpl(getContext()).updateAVAILABILITY(App.getfCustmstModel().getCUSTNO(), "N");

                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_availibilitymandatory))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            // The callback is empty, so after the warning the user stays on this
                            // screen to select items.
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).show();
            }
        } else {
            if (App.getAvailibilityListObjects().size() > 0) {
                new FFlagInputDAOImpl(getContext()).updateAVAILABILITY(App.getfCustmstModel().getCUSTNO(), "Y");
            } else {
                new FFlagInputDAOImpl(getContext()).updateAVAILABILITY(App.getfCustmstModel().getCUSTNO(), "N");
            }

            onSave();

            if (isNext) {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            } else {
                onClose();
            }
        }
    }

    /**
     * Deletes every stored row for the customer before inserting one row per selected item, so
     * each save replaces the earlier set, and an empty selection leaves no rows. Non-competitor
     * items keep whatever prices and note the object already holds.
     */
    public void onSave() {
        new FKompAvDAOImpl(getContext()).delete(App.getfCustmstModel().getCUSTNO());

        for (AvailibilityListObject object : App.getAvailibilityListObjects()) {
            FKompAvModel model = new FKompAvModel();
            model.setTGL(App.getfParamModel().getTRANSDATE());
            model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            model.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
            model.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
            model.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
            model.setSLSNO(App.getfParamModel().getSLSNO());
            model.setPCODE(object.getPCODE());
            // EXPDATE is always written as an empty string here.
            model.setEXPDATE("");
            model.setHARGA_NORMAL(object.getHARGA_NORMAL());
            model.setHARGA_PROMO(object.getHARGA_PROMO());
            model.setNOTE(object.getNOTE());
            new FKompAvDAOImpl(getContext()).insert(model);
        }
    }

    public void onComppetitorDetail(final View view, final AvailibilityListObject availibilityListObject) {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_availibility);
        dialog.setCancelable(true);
        // The dialog resizes for the keyboard and spans the full width with wrapped height, which
        // keeps the price fields visible while typing.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        final EditText edNormalPrice = (EditText) dialog.findViewById(R.id.edNormalPrice);
        final EditText edPromoPrice = (EditText) dialog.findViewById(R.id.edPromoPrice);
        final EditText edNote = (EditText) dialog.findViewById(R.id.edNote);

        SkyButton btnSave = (SkyButton) dialog.findViewById(R.id.btnSave);

        ImageButton imgBtnClose = (ImageButton) dialog.findViewById(R.id.imgBtnClose);

        SkyTextView textView = (SkyTextView) dialog.findViewById(R.id.textView);
        SkyTextView txtNormalPrice = (SkyTextView) dialog.findViewById(R.id.txtNormalPrice);
        SkyTextView txtPromotionPrice = (SkyTextView) dialog.findViewById(R.id.txtPromotionPrice);
        SkyTextView txtNote = (SkyTextView) dialog.findViewById(R.id.txtNote);

        textView.setText(getTranslation(R.string.availibility_competitor_caps));
        txtNormalPrice.setText(getTranslation(R.string.normal_price));
        txtPromotionPrice.setText(getTranslation(R.string.promotion_price));
        txtNote.setText(getTranslation(R.string.note));
        btnSave.setText(getTranslation(R.string.save));

        // Both price fields get currency-formatting watchers, which is why the save handler strips
        // commas before parsing.
        edNormalPrice.addTextChangedListener(EditTextHelper.textWatcherOnCurrency(edNormalPrice));
        edPromoPrice.addTextChangedListener(EditTextHelper.textWatcherOnCurrency(edPromoPrice));

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A field that fails to parse leaves its price at 0; for example, "12,500" becomes
                // "12500" before currencyToDouble is called.
                double normalPrice = 0, promoPrice = 0;

                try {
                    normalPrice = CurrencyHelper.currencyToDouble(edNormalPrice.getText().toString().replace(",", ""));
                } catch (Exception e) {
                }

                try {
                    promoPrice = CurrencyHelper.currencyToDouble(edPromoPrice.getText().toString().replace(",", ""));
                } catch (Exception e) {
                }

                availibilityListObject.setHARGA_NORMAL(normalPrice);
                availibilityListObject.setHARGA_PROMO(promoPrice);
                availibilityListObject.setNOTE(edNote.getText().toString().trim());

                // Cari dalam list, kemudian hapus
                for (AvailibilityListObject object : App.getAvailibilityListObjects()) {
                    if (object.getPCODE().contentEquals(availibilityListObject.getPCODE())) {
                        App.getAvailibilityListObjects().remove(object);
                        break;
                    }
                }

                // The edited object is added back with the new prices and trimmed note.
                App.getAvailibilityListObjects().add(availibilityListObject);
                Log.i("availibilityListObject", Integer.toString(App.getAvailibilityListObjects().size()));
                dialog.dismiss();
            }
        });

        // The close button unticks the checkbox and drops the entry. Cancelling with back or an
        // outside touch runs none of this, so the box stays ticked although nothing was added.
        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CheckBox) view).setChecked(false);
                // Cari dalam list, kemudian hapus
                for (AvailibilityListObject object : App.getAvailibilityListObjects()) {
                    if (object.getPCODE().contentEquals(availibilityListObject.getPCODE())) {
                        App.getAvailibilityListObjects().remove(object);
                        break;
                    }
                }

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

}
