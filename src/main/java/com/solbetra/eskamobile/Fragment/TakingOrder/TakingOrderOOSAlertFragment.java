/*
 * Shows a dialog that cannot be cancelled and lists products returned by
 * FMasterDAOImpl.readTakingOrderOOSProductList, 30 at a time, so the user can pick some before
 * creating an order. onCreateView runs the FragmentCore steps in a fixed order: onInstance builds
 * the lists, adapter and DAO, onComponent binds the views, onComponentController wires the
 * RecyclerView and its listeners, and onFillLayout loads the first page. When the adapter asks for
 * more, the next page is appended, starting from the current item count. The selected products
 * live in the shared list held by App, and the create button reads that list to choose between
 * starting the order and showing a warning.
 */
package com.solbetra.eskamobile.Fragment.TakingOrder;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbetra.eskamobile.Adapter.TakingOrderOOSAlertAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.FragmentCore;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Listener.OnCheckedChangeListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.TakingOrderProdListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyFloatingActionButton;

/**
 * The fragment supplies its own dialog: onCreateDialog shapes the window and onCreateView fills it
 * with the layout.
 */
public class TakingOrderOOSAlertFragment extends DialogFragment implements FragmentCore {

    // Declare View
    private View view;

    // Declare Adapter
    private TakingOrderOOSAlertAdapter takingOrderOOSAlertAdapter;

    // Declare Recyclerview
    private RecyclerView recyclerView;

    // Declare Components
    private LinearLayout linearCreate;
    private SkyFloatingActionButton fab;
    /**
     * The card's background color and the icon tint in imgCreate show whether any product is
     * currently selected in App.
     */
    private CardView cardCreate;
    private ImageView imgCreate;

    // Declare Datatype
    private ArrayList<TakingOrderProdListObject> takingOrderProdListObjects;
    /**
     * Holds only the latest page read from the DAO. Each fetch replaces it, and its items are then
     * appended to takingOrderProdListObjects, the list handed to the adapter.
     */
    private ArrayList<TakingOrderProdListObject> takingOrderProdListSourceObjects;

    // DAO
    private FMasterDAOImpl fMasterDAOImpl;

    /**
     * Keep the four setup calls in this order. The listeners set in onComponentController use the
     * views found by onComponent and the adapter built by onInstance. onFillLayout then notifies
     * that adapter, so running any step earlier would reach null fields.
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.new_fragment_takingorderoosalert, container, false);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();

        return view;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Removes the title bar and makes the dialog non-cancelable, so the back key and touches
        // outside cannot close it. Only the fab or a successful create dismisses it.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);

        return dialog;
    }

    @Override
    public void onInstance() {
        // Replaces the shared selection in App with an empty list, so no product starts out
        // selected each time the dialog opens. The create button and the color logic below both
        // read this list.
        App.setTakingOrderProdListObjects(new ArrayList<>());
        takingOrderProdListObjects = new ArrayList<>();
        takingOrderProdListSourceObjects = new ArrayList<>();
        takingOrderOOSAlertAdapter = new TakingOrderOOSAlertAdapter(getContext(), takingOrderProdListObjects);
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
    }

    @Override
    public void onComponent() {
        fab = view.findViewById(R.id.fab);
        imgCreate = view.findViewById(R.id.imgCreate);
        linearCreate = view.findViewById(R.id.linearCreate);
        recyclerView = view.findViewById(R.id.recyclerView);
        cardCreate = view.findViewById(R.id.cardCreate);
    }

    @Override
    public void onComponentController() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(takingOrderOOSAlertAdapter);

        takingOrderOOSAlertAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting runs the fetch after the current callback returns. This way the adapter
                // is not notified while RecyclerView is still laying out or scrolling, which
                // RecyclerView rejects. The DAO read still happens on the main thread.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The number of items already shown is the start position for the next
                        // read. For example, after the first page of 30, the next call reads from
                        // 30 with a page size of 30.
                        int index = takingOrderProdListObjects.size();

                        takingOrderProdListSourceObjects = fMasterDAOImpl.readTakingOrderOOSProductList(
                                App.getfCustmstModel(),
                                App.getfParamModel().getGHARGA(),
                                App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                App.getProductStatusHelper().getMslIdListToBreakdown(),
                                App.getProductStatusHelper().getMssIdListToBreakdown(),
                                App.getProductStatusHelper().getCpIdListToBreakdown(),
                                App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                                index,
                                30
                        );

                        // A non-empty page is appended and the adapter is notified. An empty page
                        // turns off further load-more requests. A page shorter than 30 leaves
                        // paging on, so one more empty read is what ends it.
                        if (takingOrderProdListSourceObjects.size() > 0) {
                            takingOrderProdListObjects.addAll(takingOrderProdListSourceObjects);
                            takingOrderOOSAlertAdapter.notifyDataChanged();
                        } else {
                            takingOrderOOSAlertAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        takingOrderOOSAlertAdapter.setOnItemClickListener(new OnItemClickListener<TakingOrderProdListObject>() {
            @Override
            public void onItemClick(View view, TakingOrderProdListObject takingOrderProdListObject, int position) {
                // Reads the shared selection at the moment of the click. The card turns green with
                // a white icon when at least one product is selected, and grey with a crimson icon
                // when none is.
                if (App.getTakingOrderProdListObjects().size() > 0) {
                    cardCreate.setCardBackgroundColor(getResources().getColor(R.color.green_200));
                    imgCreate.setColorFilter(getResources().getColor(R.color.white));
                } else {
                    cardCreate.setCardBackgroundColor(getResources().getColor(R.color.grey_5));
                    imgCreate.setColorFilter(getResources().getColor(R.color.crimson));
                }
            }
        });

        takingOrderOOSAlertAdapter.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Applies the same recoloring on checkbox toggles, so the create button matches
                // the selection whether it changed by a tap or by a check.
                if (App.getTakingOrderProdListObjects().size() > 0) {
                    cardCreate.setCardBackgroundColor(getResources().getColor(R.color.green_200));
                    imgCreate.setColorFilter(getResources().getColor(R.color.white));
                } else {
                    cardCreate.setCardBackgroundColor(getResources().getColor(R.color.grey_5));
                    imgCreate.setColorFilter(getResources().getColor(R.color.crimson));
                }
            }
        });

        linearCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With at least one product selected, the order is created through
                // TakingOrderHelper using the current customer's CTERM, and then the dialog is
                // dismissed.
                if (App.getTakingOrderProdListObjects().size() > 0) {
                    TakingOrderHelper.create(getContext(), true, App.getfCustmstModel().getCTERM(), "");
                    onClose();
                } else {
                    // With nothing selected, a warning is shown instead. Its positive callback is
                    // empty, so pressing Ok only closes the warning and this dialog stays open.
                    new MaterialDialog.Builder(getContext())
                            .title("Warning")
                            .content("Please select product before create order.")
                            .positiveText("Ok")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                }
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Re-enables load-more and clears the list before reading from position 0, so calling this
        // again restarts paging from the first page instead of appending duplicates.
        takingOrderOOSAlertAdapter.setMoreDataAvailable(true);

        takingOrderProdListObjects.clear();

        takingOrderProdListSourceObjects = fMasterDAOImpl.readTakingOrderOOSProductList(
                App.getfCustmstModel(),
                App.getfParamModel().getGHARGA(),
                App.getProductStatusHelper().getNpdIdListToBreakdown(),
                App.getProductStatusHelper().getMslIdListToBreakdown(),
                App.getProductStatusHelper().getMssIdListToBreakdown(),
                App.getProductStatusHelper().getCpIdListToBreakdown(),
                App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                0,
                30
        );

        takingOrderProdListObjects.addAll(takingOrderProdListSourceObjects);
        takingOrderOOSAlertAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
