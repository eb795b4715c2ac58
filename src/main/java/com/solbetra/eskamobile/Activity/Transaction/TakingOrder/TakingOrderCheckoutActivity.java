/*
 * Shows the taking-order cart for the order, customer and parameter models held in App, listing
 * its detail rows fifteen at a time and filling the totals from the order-detail DAOs. onCreate
 * builds state and views once; the no-argument onCreate then calls onFillLayout, which reloads the
 * first page and runs onSetSummaryOrder, though in "edit" mode this waits for the product list
 * screen to return. Deleting, editing or adding rows leads to PromoTask, which recalculates
 * discounts, drops freight discounts and refills the screen. onProcess checks order limits and
 * routes to the not-buy or submit screen. Rows are shared through fOrderD1Models, the adapter's
 * own list.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.internal.xasync.XAsync;
import com.solbetra.eskamobile.Activity.Transaction.SalesDeal.SDealSelectBonusActivity;
import com.solbetra.eskamobile.Adapter.TakingOrderCheckoutCustomAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.bloc.sdeal.SDeal;
import com.solbetra.eskamobile.DAOImpl.FCostAdditionalDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDiscFreightDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FNotecDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderFreightDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderMaxD11DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderMaxD12DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderMaxD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderMaxD4DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderMaxD8DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderMinD11DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderMinD12DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderMinD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderMinD4DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderMinD8DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShippingTypeTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTpr3HDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MComodityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealRlsDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdSeasonRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Enum.PromoSalesEnum;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.ArrayListHelper;
import com.solbetra.eskamobile.Helper.LoadingHelper;
import com.solbetra.eskamobile.Helper.PromoHelper;
import com.solbetra.eskamobile.Helper.TakingOrderFoodFeedHelper;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FDiscFreightModel;
import com.solbetra.eskamobile.Model.FNotecModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FOrderFreightModel;
import com.solbetra.eskamobile.Model.FOrderMaxD11Model;
import com.solbetra.eskamobile.Model.FOrderMaxD12Model;
import com.solbetra.eskamobile.Model.FOrderMaxD1Model;
import com.solbetra.eskamobile.Model.FOrderMaxD4Model;
import com.solbetra.eskamobile.Model.FOrderMaxD8Model;
import com.solbetra.eskamobile.Model.FOrderMinD11Model;
import com.solbetra.eskamobile.Model.FOrderMinD12Model;
import com.solbetra.eskamobile.Model.FOrderMinD1Model;
import com.solbetra.eskamobile.Model.FOrderMinD4Model;
import com.solbetra.eskamobile.Model.FOrderMinD8Model;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.DiscountFreightObject;
import com.solbetra.eskamobile.Object.NotBuyFocusObject;
import com.solbetra.eskamobile.Object.ProductPromoObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Checkout screen for one order. It relies on BaseActivity for getContext, getTranslation and the
 * callback-style startActivityWithTransitionForResult used to open child screens. Almost all order
 * data comes from App getters, such as the header, customer and parameter models, so the screen
 * assumes App was filled before it was opened.
 */
public class TakingOrderCheckoutActivity extends BaseActivity
{
    private SkyAppBar skyAppBar;
    private LinearLayout linearEmpty, linearProcess, linearShippingType, linearComponentPrice, linearDetail, linearTax, linearSalesDeal, linearDiscPromo;
    private SkyTextView txtSubtotal, txtDiscount, txtPromo, txtTax, txtSummary;
    private SkyTextView txtShippingType, txtComponentPrice;
    private SkyTextView txtSalesDeal;

    private SkyTextView txtEmpty, txtEmptyMsg;
    private SkyTextView txtTotalAmount, txtProcess, txtGross, txtTitleDiscount, txtTitlePromo, txtTitleSalesDeal, txtTitleTax, txtTitleShippingType, txtTitleComponentPrice;

    /**
     * fOrderD1Models is the same list object handed to the adapter in onInstance. It is therefore
     * mutated in place and followed by notify calls, never replaced. A null entry in it stands for
     * the paging loading row.
     */
    private ArrayList<FOrderD1Model> fOrderD1Models, fOrderD1SourceModels;
    private TakingOrderCheckoutCustomAdapter takingOrderCheckoutAdapter;
    private RecyclerView recyclerView;
    /**
     * True from the moment a page load is scheduled until the delayed runnable finishes. This
     * keeps further scroll events from queuing a second placeholder or a second page read.
     */
    private boolean isLoading;
    private FloatingActionButton floatingActionButton;

    private FOrderHDAOImpl fOrderHDAOImpl;
    private FOrderD1DAOImpl fOrderD1DAOImpl;
    private FCustcardDAOImpl fCustcardDAOImpl;

    private FDiscFreightDAOImpl fDiscFreightDAOImpl;
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Blocks a second row click while a row dialog or the edit screen is open. Every path that
     * ends that interaction sets it back to false; a path that skipped the reset would leave all
     * rows unclickable.
     */
    private boolean isAdapterClicked;
    /**
     * Position and product code of the row being edited, saved before TakingOrderAddActivity opens
     * so its result callback can re-read and replace exactly that row.
     */
    private int positionSelected;
    private String pcodeSelected;
    private View viewSwipe;
    private ImageView imgSlide;
    private SkyTextView txtSlide;
    private FOrderFreightDAOImpl fOrderFreightDAOImpl;
    /**
     * SDeal relation ids for this customer and term, filled in onInstance only when SDeal is in
     * use and left empty otherwise. PromoTask passes them to SDeal through getRelId, and the edit
     * result checks whether the list is empty.
     */
    private ArrayList<String> relIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Views must be inflated before onComponent looks them up, and onInstance must run before
        // onComponentController because the controller attaches the adapter that onInstance
        // creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingordercheckout);
        // The empty-state panel stays hidden until onFillLayout knows whether the order has any
        // rows.
        findViewById(R.id.linearEmpty).setVisibility(View.GONE);

        // onInstance and onComponent run only once per activity instance; the no-argument onCreate
        // below can run again later, after the product list returns.
        onInstance();
        onComponent();

        // In "edit" mode the header is first marked incomplete with "N" and the product list opens
        // at once, so the cart is only filled after that screen returns.
        if(App.getToview().equals("edit"))
        {
            FOrderHDAOImpl fOrderHDAOImpl = new FOrderHDAOImpl(getContext());
            fOrderHDAOImpl.updateComplete(App.getfOrderHModel().getORDERNO(), "N");

            // Menu code "M3" is set before each product-list launch, in the same way as onAdd.
            App.setMenuCode("M3");
            startActivityWithTransitionForResult(new Intent(getContext(), TakingOrderProdListActivity.class), new OnActivityResult()
            {
                @Override
                public void onResultOk(Intent data)
                {
                    try
                    {
                        // The refill is posted 100 ms later on a Handler bound to the main looper,
                        // which lets the progress dialog appear before onCreate and
                        // onCalculatePromo do their database work on that same thread.
                        final ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));

                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                onCreate();

                                onCalculatePromo();

                                progressDialog.dismiss();
                            }
                        }, 100);
                    }
                    catch (Exception ignored) { }
                }

                @Override
                public void onResultCancel(Intent data)
                {
                    try
                    {
                        // After a cancel, an order of type "TO" is still shown with the rows it
                        // already has, while any other type deletes the whole order and closes the
                        // screen.
                        if(App.getToType().equals("TO"))
                        {
                            final ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));

                            new Handler().postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    onCreate();
                                    onCalculatePromo();
                                    progressDialog.dismiss();
                                }
                            }, 100);
                        }
                        else
                        {
                            TakingOrderHelper takingOrderHelper = new TakingOrderHelper();
                            // onClose runs only from the deleteOrder callback, so the screen stays
                            // open until the helper reports that the deletion has finished.
                            takingOrderHelper.deleteOrder(getContext(), App.getfOrderHModel().getORDERNO(), new OnFinishListener()
                            {
                                @Override
                                public void onFinish()
                                {
                                    onClose();
                                }
                            });
                        }
                    }
                    catch (Exception ignored) { }
                }
            });
        }
        else
        {
            onCreate();
        }
    }

    /**
     * Applies labels, visibility and listeners, then loads the first page of rows and the totals.
     * It is the step that "edit" mode defers until the product list returns.
     */
    private void onCreate()
    {
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance()
    {
        // Paging state and flags start fresh here. Clearing the App bonus selection means
        // onCalculatePromo opens the bonus screen only if the product list sets a new SDeal bonus
        // id.
        fOrderD1Models = new ArrayList<>();
        fOrderD1SourceModels = new ArrayList<>();

        relIdList = new ArrayList<>();

        fCustcardDAOImpl = new FCustcardDAOImpl(getContext());
        fDiscFreightDAOImpl = new FDiscFreightDAOImpl(getContext());
        fOrderD1DAOImpl = new FOrderD1DAOImpl(getContext());
        fOrderFreightDAOImpl = new FOrderFreightDAOImpl(getContext());
        fOrderHDAOImpl = new FOrderHDAOImpl(getContext());

        takingOrderCheckoutAdapter = new TakingOrderCheckoutCustomAdapter(getBaseActivity(), fOrderD1Models);
        isLoading = false;
        isAdapterClicked = false;

        App.setBonusSelected(false);
        App.setPcodeBonusSelected("");
        App.setSdIdSelectBonus("");

        if(App.isUsingSDeal())
        {
            // With SDeal active, the product status helper gets its SDeal relation data before
            // anything on this screen reads its id lists.
            App.getProductStatusHelper().onSDealRelation(getContext(), App.getfCustmstModel(), App.getfCustmstPrcModel(), App.getfOrderHModel().getCTERM());
        }

        // Freight discounts saved for this order are rebuilt into App, so reopening the order
        // keeps them in the totals. Each saved freight row is joined with its freight-discount
        // config by ID, order number and customer: USEDAMOUNT comes from the row's DISCOUNT, while
        // PPN and INC_PPN come from the config.
        App.setDiscountFreightObjects(new ArrayList<DiscountFreightObject>());
        ArrayList<FOrderFreightModel> fOrderFreightModels = fOrderFreightDAOImpl.readAll(App.getfOrderHModel().getORDERNO());
        for(FOrderFreightModel m : fOrderFreightModels)
        {
            FDiscFreightModel fDiscFreightModel = new FDiscFreightDAOImpl(getContext()).read(m.getID(), App.getfOrderHModel().getORDERNO(), App.getfCustmstModel().getCUSTNO());
            DiscountFreightObject discountFreightObject = new DiscountFreightObject();
            discountFreightObject.setID(m.getID());
            discountFreightObject.setSISA_AMOUNT(discountFreightObject.getSISA_AMOUNT());
            discountFreightObject.setUSEDAMOUNT(m.getDISCOUNT());
            discountFreightObject.setPPN(fDiscFreightModel.getPPN());
            discountFreightObject.setINC_PPN(fDiscFreightModel.getINC_PPN());

            App.getDiscountFreightObjects().add(discountFreightObject);
        }

        // The rebate flag in App follows whether the order already holds a rebate row.
        boolean isExist = new FOrderD1DAOImpl(getContext()).existRebate(App.getfOrderHModel().getORDERNO());
        App.setUsingRebateOrder(isExist);

        if(App.isUsingSDeal())
        {
            // Relation ids depend on the parameter, customer, price-table customer and payment
            // term. The same list is also published to App as one broken-down string, which the
            // row-edit flow passes to readTakingOrderProdList.
            relIdList = new MSDealRlsDAOImpl(getContext()).readRelIdList(App.getfParamModel(),
                    App.getfCustmstModel(),
                    App.getfCustmstPrcModel(),
                    App.getfOrderHModel().getCTERM()
            );

            App.setRelIdList(ArrayListHelper.breakDownToString(relIdList));
        }
    }

    @Override
    public void onComponent()
    {
        // Looks up views only; texts and behavior are set later in onComponentController.
        linearDiscPromo = findViewById(R.id.linearDiscPromo);
        linearSalesDeal = findViewById(R.id.linearSalesDeal);
        linearTax = findViewById(R.id.linearTax);
        linearEmpty = findViewById(R.id.linearEmpty);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtSubtotal = findViewById(R.id.txtSubtotal);
        txtDiscount = findViewById(R.id.txtDiscount);
        txtPromo = findViewById(R.id.txtPromo);
        txtSalesDeal = findViewById(R.id.txtSalesDeal);
        txtTax = findViewById(R.id.txtTax);
        txtSummary = findViewById(R.id.txtSummary);
        floatingActionButton = findViewById(R.id.floatingActionButton);
        linearProcess = findViewById(R.id.linearProcess);
        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
        txtTotalAmount = findViewById(R.id.txtTotalAmount);
        txtProcess = findViewById(R.id.txtProcess);
        txtGross = findViewById(R.id.txtGross);
        txtTitleDiscount = findViewById(R.id.txtTitleDiscount);
        txtTitlePromo = findViewById(R.id.txtTitlePromo);
        txtTitleSalesDeal = findViewById(R.id.txtTitleSalesDeal);
        txtTitleTax = findViewById(R.id.txtTitleTax);

        linearShippingType = findViewById(R.id.linearShippingType);
        txtTitleShippingType = findViewById(R.id.txtTitleShippingType);
        txtShippingType = findViewById(R.id.txtShippingType);

        linearComponentPrice = findViewById(R.id.linearComponentPrice);
        txtTitleComponentPrice = findViewById(R.id.txtTitleComponentPrice);
        txtComponentPrice = findViewById(R.id.txtComponentPrice);

        linearDetail = findViewById(R.id.linearDetail);

        imgSlide = findViewById(R.id.imgSlide);
        viewSwipe = findViewById(R.id.viewSwipe);
        txtSlide = findViewById(R.id.txtSlide);
    }

    @Override
    public void onComponentController()
    {
        // All visible labels go through getTranslation, so the strings follow the app's language
        // setting instead of fixed resource text.
        skyAppBar.setTitle(getTranslation(R.string.taking_order));
        txtEmpty.setText(getTranslation(R.string.empty_product));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptyproduct));

        txtTotalAmount.setText(getTranslation(R.string.total_amount));
        txtProcess.setText(getTranslation(R.string.process));
        txtGross.setText(getTranslation(R.string.gross));
        txtTitleDiscount.setText(getTranslation(R.string.discount));
        txtTitlePromo.setText(getTranslation(R.string.promo));
        txtTitleSalesDeal.setText(getTranslation(R.string.sales_deal));
        txtTitleTax.setText(getTranslation(R.string.tax));
        txtTitleShippingType.setText(getTranslation(R.string.shipping_type));
        txtTitleComponentPrice.setText(getTranslation(R.string.component_price));

        // "view" mode is read-only: no add button and no process panel. Any other mode shows both.
        if(App.getToview().equals("view"))
        {
            floatingActionButton.setVisibility(View.GONE);
            linearProcess.setVisibility(View.GONE);
        }
        else
        {
            floatingActionButton.setVisibility(View.VISIBLE);
            linearProcess.setVisibility(View.VISIBLE);
        }

        // This check runs after the view-mode check, so for FOOD and FEED orders the add button
        // stays hidden even in edit mode, while shipping type, component price and the detail link
        // are shown.
        if(App.getToType().equals("FOOD") || App.getToType().equals("FEED"))
        {
            floatingActionButton.setVisibility(View.GONE);

            linearShippingType.setVisibility(View.VISIBLE);
            linearComponentPrice.setVisibility(View.VISIBLE);

            linearDetail.setVisibility(View.VISIBLE);
        }

        skyAppBar.setOnLeftIconClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // In view mode the back icon simply closes. Otherwise it asks before deleting the
                // whole order: "yes" deletes it and closes, "no" leaves the screen unchanged.
                // Leaving an editable order through this icon therefore always offers to discard
                // it.
                if(App.getToview().equals("view"))
                {
                    onClose();
                }
                else
                {
                    new MaterialDialog.Builder(getContext())
                            .cancelable(false)
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deleteorder))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback()
                            {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                                {
                                    TakingOrderHelper takingOrderHelper = new TakingOrderHelper();
                                    takingOrderHelper.deleteOrder(getContext(), App.getfOrderHModel().getORDERNO(), new OnFinishListener()
                                    {
                                        @Override
                                        public void onFinish()
                                        {
                                            onClose();
                                        }
                                    });
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback()
                            {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                                {

                                }
                            })
                            .show();
                }
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showBottomSheetDialog();
            }
        });

        MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());

        // The right icon opens the freight-discount options sheet, so it is shown only when the
        // mobile config enables freight discounts.
        if(mobileConfigDAOImpl.isToDiscFreight())
        {
            skyAppBar.setVisibliltyRightIcon(true);
        }
        else
        {
            skyAppBar.setVisibliltyRightIcon(false);
        }

        // The layout manager must be set before onScrolled casts it to LinearLayoutManager below.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(takingOrderCheckoutAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // A page load starts only when no load is pending, at least 15 rows are loaded
                // (one full page), and the last row is fully visible. The placeholder is then
                // added, the read is scheduled 2000 ms later, and isLoading is set; the runnable
                // cannot run before that flag is set because it runs later on the same looper.
                if (!isLoading)
                {
                    if(fOrderD1Models.size() >= 15)
                    {
                        if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == fOrderD1Models.size() - 1)
                        {
                            // null entry shows the loading row until the next page is read
                            fOrderD1Models.add(null);
                            takingOrderCheckoutAdapter.notifyItemInserted(fOrderD1Models.size() - 1);


                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // If onFillLayout cleared and refilled the list during the
                                    // delay, the placeholder is gone, so only the flag is reset
                                    // and no page is read.
                                    if (fOrderD1Models.isEmpty() || fOrderD1Models.get(fOrderD1Models.size() - 1) != null)
                                    {
                                        isLoading = false;
                                        return;
                                    }
                                    // The null loading row is now the last entry, so it is
                                    // removed before the offset is taken. Otherwise the offset
                                    // would be one too high and a row would be skipped.
                                    fOrderD1Models.remove(fOrderD1Models.size() - 1);
                                    // After removal, the size equals the index the placeholder
                                    // held, which is the position the adapter must drop.
                                    int scrollPosition = fOrderD1Models.size();
                                    takingOrderCheckoutAdapter.notifyItemRemoved(scrollPosition);

                                    // The current size is the read offset. For example, 15 rows
                                    // plus the placeholder become 15 after removal, the DAO reads
                                    // 15 rows from offset 15, and the adapter inserts them at
                                    // positions 15 onward. An empty page inserts nothing, and a
                                    // later scroll to the end tries again.
                                    int currentSize = fOrderD1Models.size();

                                    fOrderD1Models.addAll(fOrderD1DAOImpl.readAll(App.getfOrderHModel().getORDERNO(), currentSize, 15));

                                    takingOrderCheckoutAdapter.notifyItemRangeInserted(currentSize, fOrderD1Models.size() - currentSize);
                                    isLoading = false;
                                }
                            }, 2000);

                            isLoading = true;
                        }
                    }
                }
            }
        });

        // Only rows of a "TO" order in "edit" mode with FLAG_PROMO "N" can be changed; rows
        // created by the promo calculation cannot. The dialog offers three actions: yes deletes
        // the product, no does nothing, and edit opens the add screen for it.
        takingOrderCheckoutAdapter.setOnItemClickListener(new OnItemClickListener<FOrderD1Model>()
        {
            @Override
            public void onItemClick(View v, final FOrderD1Model fOrderD1Model, final int position)
            {
                if(!isAdapterClicked)
                {
                    isAdapterClicked = true;

                    if(App.getToview().equals("edit") && App.getToType().equals("TO") && fOrderD1Model.getFLAG_PROMO().contentEquals("N"))
                    {
                        new MaterialDialog.Builder(getContext())
                                .cancelable(false)
                                .title(getTranslation(R.string.confirmation))
                                .content(getTranslation(R.string.message_delproduct, new FMasterDAOImpl(getContext()).read(fOrderD1Model.getPCODE()).getPCODENAME()))

                                .positiveText(getTranslation(R.string.yes))
                                .negativeText(getTranslation(R.string.no))
                                .neutralText(getTranslation(R.string.edit))

                                .onPositive(new MaterialDialog.SingleButtonCallback()
                                {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                                    {
                                        // The row is deleted only if it still exists under this
                                        // order and product code; a missing row skips the whole
                                        // refresh but still resets the click flag.
                                        if(fOrderD1DAOImpl.exist(fOrderD1Model.getORDERNO(), fOrderD1Model.getPCODE()))
                                        {
                                            boolean isDeleted = fOrderD1DAOImpl.delete(fOrderD1Model.getORDERNO(), fOrderD1Model.getPCODE());
                                            if(isDeleted)
                                            {
                                                // A successful delete updates the activity flag on
                                                // the customer's latest visit record.
                                                RptVisitAnHDAOImpl rptVisitAnHDAOImpl = new RptVisitAnHDAOImpl(getContext());
                                                RptVisitAnHModel model = rptVisitAnHDAOImpl.readLast(App.getfCustmstModel().getCUSTNO());
                                                new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(model);

                                                // The list still holds the deleted row here. It
                                                // disappears when onFillLayout reloads the list,
                                                // either just below when a promo row existed or in
                                                // PromoTask's onPostExecute.
                                                takingOrderCheckoutAdapter.notifyItemChanged(position);

                                                // Applied freight discounts are dropped in memory
                                                // and in storage, so the totals no longer count them
                                                // and the user has to apply them again.
                                                App.setDiscountFreightObjects(new ArrayList<DiscountFreightObject>());
                                                fOrderFreightDAOImpl.delete(App.getfOrderHModel().getORDERNO());

                                                onSetSummaryOrder();

                                                // A promo row tied to the deleted product's SEQPCODE
                                                // is removed as well, followed by an immediate
                                                // reload.
                                                if(fOrderD1DAOImpl.existPromo(fOrderD1Model.getORDERNO(), fOrderD1Model.getSEQPCODE()))
                                                {
                                                    fOrderD1DAOImpl.deletePromo(fOrderD1Model.getORDERNO(), fOrderD1Model.getSEQPCODE());
                                                    onFillLayout();
                                                }

                                                try
                                                {
                                                    // Discounts and promos are recalculated for the
                                                    // remaining rows. A failure when starting the task
                                                    // is ignored.
                                                    new PromoTask().execute();
                                                }
                                                catch (Exception ignored) { }
                                            }
                                        }

                                        // Runs after both a successful and a failed delete, so the
                                        // next row click is accepted.
                                        isAdapterClicked = false;
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback()
                                {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                                    {
                                        isAdapterClicked = false;
                                    }
                                })
                                .onNeutral(new MaterialDialog.SingleButtonCallback()
                                {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                                    {
                                        // Before editing, the product's list entry is rebuilt into
                                        // App with the current status id lists and relation ids,
                                        // because TakingOrderAddActivity reads it from there.
                                        if(fOrderD1DAOImpl.exist(fOrderD1Model.getORDERNO(), fOrderD1Model.getPCODE()))
                                        {
                                            App.setTakingOrderProdListObject(
                                                    new FMasterDAOImpl(getContext()).readTakingOrderProdList(fOrderD1Model.getPCODE(), App.getfCustmstModel(), App.getfOrderHModel().getORDERNO(), App.getfParamModel().getGHARGA(),
                                                            App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(),
                                                            App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(),
                                                            App.getProductStatusHelper().getPromoKodeListToBreakdown(), App.getRelIdList()));

                                            positionSelected = position;
                                            pcodeSelected = fOrderD1Model.getPCODE();

                                            startActivityWithTransitionForResult(new Intent(getContext(), TakingOrderAddActivity.class), new OnActivityResult()
                                            {
                                                @Override
                                                public void onResultOk(Intent data)
                                                {
                                                    try
                                                    {
                                                        // On success the row at the saved position is
                                                        // replaced with a fresh read of the same product. If
                                                        // the list changed in the meantime and set throws,
                                                        // the catch swallows the error and the flag is still
                                                        // reset below.
                                                        fOrderD1Models.set(positionSelected, new FOrderD1DAOImpl(getContext()).read(App.getfOrderHModel().getORDERNO(), pcodeSelected));
                                                        takingOrderCheckoutAdapter.notifyItemChanged(positionSelected);

                                                        // When a discount API is used, a reload is enough.
                                                        // Otherwise the promo calculation runs only if there
                                                        // are promo codes or SDeal relation ids.
                                                        if(App.isUsingToDiscAPI())
                                                        {
                                                            onFillLayout();
                                                        }
                                                        else
                                                        {
                                                            if(!App.getProductStatusHelper().getPromoKodeListToBreakdown().isEmpty() || !relIdList.isEmpty())
                                                            {
                                                                new PromoTask().execute();
                                                            }
                                                        }
                                                    }
                                                    catch (Exception ignored) { }

                                                    isAdapterClicked = false;
                                                }

                                                @Override
                                                public void onResultCancel(Intent data)
                                                {
                                                    isAdapterClicked = false;
                                                }
                                            });
                                        }
                                        else
                                        {
                                            isAdapterClicked = false;
                                        }
                                    }
                                })
                                .show();
                    }
                    else
                    {
                        isAdapterClicked = false;
                    }
                }
            }
        });

        // With SDeal the sales-deal panel replaces the discount and promo panel; onSetSummaryOrder
        // fills whichever panel is visible.
        if(App.isUsingSDeal())
        {
            linearDiscPromo.setVisibility(View.GONE);
            linearSalesDeal.setVisibility(View.VISIBLE);
        }
        else
        {
            linearDiscPromo.setVisibility(View.VISIBLE);
            linearSalesDeal.setVisibility(View.GONE);
        }

        MobileConfigDAOImpl mobileConfigDAOImpl1 = new MobileConfigDAOImpl(getContext());
        // The tax row is shown only when the mobile config enables it; the tax label is still
        // filled in both cases.
        if(mobileConfigDAOImpl1.isTaxShow())
        {
            linearTax.setVisibility(View.VISIBLE);
        }
        else
        {
            linearTax.setVisibility(View.GONE);
        }

        MFormConfigDAOImpl mFormConfigDAOImpl = new MFormConfigDAOImpl(getContext());
        // With the slide preview form setting, the bottom sheet peeks at 350 px and the add
        // button's bottom margin is set to 400 px so the button sits above the sheet.
        boolean isVisible = mFormConfigDAOImpl.isVisible(MFormConfigEnum.TO_CHECKOUTSLIDEPREVIEW);
        if(isVisible)
        {
            viewSwipe.setVisibility(View.GONE);
            imgSlide.setVisibility(View.VISIBLE);
            txtSlide.setVisibility(View.VISIBLE);

            final View bottomSheet = findViewById( R.id.bottom_sheet );
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setPeekHeight(350);

            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)floatingActionButton.getLayoutParams();
            marginLayoutParams.bottomMargin = 400;
        }
    }

    @Override
    public void onFillLayout()
    {
        // Every fill starts over from the first page: after clear() the offset is always 0, so at
        // most rows 0 to 14 are read, and any pages loaded by scrolling are dropped.
        fOrderD1Models.clear();

        int currentSize = fOrderD1Models.size();
        fOrderD1Models.addAll(
                fOrderD1DAOImpl.readAll(App.getfOrderHModel().getORDERNO(), currentSize, 15)
        );

        takingOrderCheckoutAdapter.notifyItemRangeInserted(0, fOrderD1Models.size());
        // Setting the adapter again makes the RecyclerView drop its old views and bind the list
        // from scratch, which also covers the rows removed by clear() that were never reported
        // with a remove notification.
        recyclerView.setAdapter(takingOrderCheckoutAdapter);

        if(fOrderD1Models.isEmpty())
        {
            linearEmpty.setVisibility(View.VISIBLE);
        }
        else
        {
            linearEmpty.setVisibility(View.GONE);
        }

        // Totals are refreshed on every fill, so any change to the rows followed by onFillLayout
        // also updates SUBTOTALR on the header.
        onSetSummaryOrder();
    }

    private void onSetSummaryOrder()
    {
        // Sums the applied freight discounts, taking PPN out where INC_PPN is "Y". For example,
        // USEDAMOUNT 111000 with PPN 1100 gives 111000 / (1 + 0.11) = 100000; with INC_PPN "N" the
        // 111000 is added as it is.
        double discFree = 0;

        if(App.isUsingToDiscFreight())
        {
            for(DiscountFreightObject obj : App.getDiscountFreightObjects())
            {
                if(obj.getINC_PPN().contentEquals("Y"))
                {
                    discFree = discFree + (obj.getUSEDAMOUNT() / (1 + (obj.getPPN() / 10000.0)));
                }
                else
                {
                    discFree = discFree + obj.getUSEDAMOUNT();
                }
            }

            // The helper spreads the freight-discount total over the order rows. In the non-SDeal
            // case without freight discounts, promo amounts are written to the rows instead; with
            // SDeal neither step runs. These writes happen before the reads below so the totals
            // reflect them.
            TakingOrderHelper.onCalculateDiscFreightProportional(getContext(), discFree);
        }
        else if(!App.isUsingSDeal())
        {
            fOrderD1DAOImpl.updateAmountWithPromo(App.getfOrderHModel().getORDERNO());
        }

        // Gross amount of all rows, shown as the subtotal.
        double brutAmount = fOrderD1DAOImpl.readBrutAmount(App.getfOrderHModel().getORDERNO());
        txtSubtotal.setText(CurrencyHelper.doubleToCurrency(brutAmount));

        FShippingTypeTrxDAOImpl fShippingTypeTrxDAOImpl = new FShippingTypeTrxDAOImpl(getContext());
        double shippingTypeValue = fShippingTypeTrxDAOImpl.readValue(App.getfOrderHModel().getORDERNO());

        double costAdditionalDebitValue = new FCostAdditionalDAOImpl(getContext()).readDebitValue(App.getfOrderHModel().getORDERNO());
        double costAdditionalCreditValue = new FCostAdditionalDAOImpl(getContext()).readCreditValue(App.getfOrderHModel().getORDERNO());

        // summary and promo mean different things per branch: with SDeal, summary is the order
        // discount-header total and the sales-deal label shows summary plus promo plus discFree;
        // otherwise summary is the row discount plus discFree, shown as the discount.
        double summary;
        double promo;
        if(App.isUsingSDeal())
        {
            SfaFOrderDiscHDAOImpl sfaFOrderDiscHDAOImpl = new SfaFOrderDiscHDAOImpl(getContext());
            summary = sfaFOrderDiscHDAOImpl.readSummary(App.getfOrderHModel().getORDERNO());
            promo = fOrderD1DAOImpl.readPromo(App.getfOrderHModel().getORDERNO());
            txtSalesDeal.setText(CurrencyHelper.doubleToCurrency(summary + promo + discFree));

            // Tax is refreshed in both branches before readTax below, so the tax label always
            // reflects the latest amounts.
            TakingOrderHelper.onUpdateTax(getContext(), App.getfOrderHModel());
        }
        else
        {
            TakingOrderHelper.onUpdateTax(getContext(), App.getfOrderHModel());
            double discount = fOrderD1DAOImpl.readDiscount(App.getfOrderHModel().getORDERNO());
            promo = fOrderD1DAOImpl.readPromo(App.getfOrderHModel().getORDERNO());

            summary = discount + discFree;
            txtDiscount.setText(CurrencyHelper.doubleToCurrency(summary));

            MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
            // When the config counts bonus amounts, the promo label shows all promo; otherwise it
            // shows promo without product-promo rows.
            if(mobileConfigDAOImpl.isTOAmountBonus())
            {
                txtPromo.setText(CurrencyHelper.doubleToCurrency(promo));
            }
            else
            {
                double tempPromo = fOrderD1DAOImpl.readPromoWithOutProductPromo(App.getfOrderHModel().getORDERNO());
                txtPromo.setText(CurrencyHelper.doubleToCurrency(tempPromo));
            }
        }

        // Shipping type and component price are per-unit values multiplied by the quantity of
        // non-promo rows. For example, shipping 500 with 20 units shows 10000, and a component
        // debit of 300 minus a credit of 100 gives 200 × 20 = 4000.
        txtShippingType.setText(CurrencyHelper.doubleToCurrency(shippingTypeValue * fOrderD1DAOImpl.readQtyByOrdernoNonPromo(App.getfOrderHModel().getORDERNO())));

        double componentPriceValue = costAdditionalDebitValue - costAdditionalCreditValue;
        txtComponentPrice.setText(CurrencyHelper.doubleToCurrency(componentPriceValue * fOrderD1DAOImpl.readQtyByOrdernoNonPromo(App.getfOrderHModel().getORDERNO())));

        double tax = fOrderD1DAOImpl.readTax(App.getfOrderHModel().getORDERNO());
        txtTax.setText(CurrencyHelper.doubleToCurrency(tax));

        // The final amount is stored in the header's SUBTOTALR, which validateMinOrder and the
        // maximum check in onProcess read, so the totals must be computed before processing.
        double amount = fOrderD1DAOImpl.readAmount(App.getfOrderHModel().getORDERNO());
        txtSummary.setText(CurrencyHelper.doubleToCurrency(amount));

        App.getfOrderHModel().setSUBTOTALR(amount);

        // In dollar mode every label is rewritten with its value divided by the rate; for example,
        // a total of 150000 at a rate of 15000 shows 10. The stored SUBTOTALR stays in the
        // original amount.
        if(App.isUsingDollar())
        {
            txtSummary.setText(TakingOrderFoodFeedHelper.doubleToCurrency(amount/App.getCurRate()));
            txtSubtotal.setText(TakingOrderFoodFeedHelper.doubleToCurrency(brutAmount/App.getCurRate()));
            txtDiscount.setText(TakingOrderFoodFeedHelper.doubleToCurrency((summary)/App.getCurRate()));
            MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
            if(mobileConfigDAOImpl.isTOAmountBonus())
            {
                txtPromo.setText(TakingOrderFoodFeedHelper.doubleToCurrency(promo/App.getCurRate()));
            }
            else
            {
                double tempPromo = fOrderD1DAOImpl.readPromoWithOutProductPromo(App.getfOrderHModel().getORDERNO());
                txtPromo.setText(TakingOrderFoodFeedHelper.doubleToCurrency(tempPromo/App.getCurRate()));
            }
            txtSalesDeal.setText(TakingOrderFoodFeedHelper.doubleToCurrency((summary+promo+discFree)/App.getCurRate()));
            txtTax.setText(TakingOrderFoodFeedHelper.doubleToCurrency((tax)/App.getCurRate()));
            txtShippingType.setText(TakingOrderFoodFeedHelper.doubleToCurrency(shippingTypeValue * fOrderD1DAOImpl.readQtyByOrdernoNonPromo(App.getfOrderHModel().getORDERNO())/App.getCurRate()));
            txtComponentPrice.setText(TakingOrderFoodFeedHelper.doubleToCurrency(componentPriceValue * fOrderD1DAOImpl.readQtyByOrdernoNonPromo(App.getfOrderHModel().getORDERNO())/App.getCurRate()));
        }

    }

    /**
     * Takes a View so it can serve as a click handler. Both results recalculate promos, because
     * the product list may have changed rows even when it returns with cancel.
     */
    public void onAdd(View view)
    {
        App.setMenuCode("M3");
        startActivityWithTransitionForResult(new Intent(getContext(), TakingOrderProdListActivity.class), new OnActivityResult()
        {
            @Override
            public void onResultOk(Intent data)
            {
                try
                {
                    onCalculatePromo();
                }
                catch (Exception ignored){ }
            }

            @Override
            public void onResultCancel(Intent data)
            {
                try
                {
                    onCalculatePromo();
                }
                catch (Exception ignored) { }
            }
        });
    }

    /**
     * Finds the first minimum-order rule that matches, from the most specific key to the least: D8
     * (distributor, team, TYPEOUT, CM_CUST_TYPE_2, KODEINDUSTRI), D11 without industry, D1 without
     * the second customer type, D12 with distributor and team, then D4 with distributor only.
     * Returns true when the order meets it; otherwise it shows a warning and returns false.
     */
    public boolean validateMinOrder()
    {
        boolean result = false;
        double mValue = 0;
        int mType = -1;
        String minMessage = "";
        boolean isExist = false;

        //CHECK D8 MIN ORDER
        FOrderMinD8DAOImpl fOrderMinD8DAOImpl = new FOrderMinD8DAOImpl(TakingOrderCheckoutActivity.this);
        isExist = fOrderMinD8DAOImpl.exist(App.getfParamModel().getDISTID(), App.getfCustmstModel().getTEAM_ORIGIN(), App.getfCustmstModel().getTYPEOUT(), App.getfCustmstModel().getCM_CUST_TYPE_2(), App.getfCustmstModel().getKODEINDUSTRI());
        if(isExist)
        {

            FOrderMinD8DAOImpl finalFOrderMinD8DAOImpl = new FOrderMinD8DAOImpl(TakingOrderCheckoutActivity.this);
            FOrderMinD8Model mFOrderMinD8Model = finalFOrderMinD8DAOImpl.read(App.getfParamModel().getDISTID(), App.getfCustmstModel().getTEAM_ORIGIN(), App.getfCustmstModel().getTYPEOUT(), App.getfCustmstModel().getCM_CUST_TYPE_2(), App.getfCustmstModel().getKODEINDUSTRI());

            mValue = mFOrderMinD8Model.getMIN();
            mType = mFOrderMinD8Model.getMIN_TYPE();
        }
        else
        {
            //CHECK D11 MIN ORDER
            FOrderMinD11DAOImpl fOrderMinD11DAOImpl = new FOrderMinD11DAOImpl(TakingOrderCheckoutActivity.this);
            isExist = fOrderMinD11DAOImpl.exist(App.getfParamModel().getDISTID(), App.getfCustmstModel().getTEAM_ORIGIN(), App.getfCustmstModel().getTYPEOUT(), App.getfCustmstModel().getCM_CUST_TYPE_2());

            if(isExist)
            {
                FOrderMinD11DAOImpl finalFOrderMinD11DAOImpl = new FOrderMinD11DAOImpl(TakingOrderCheckoutActivity.this);
                FOrderMinD11Model mFOrderMinD11Model = finalFOrderMinD11DAOImpl.read(App.getfParamModel().getDISTID(), App.getfCustmstModel().getTEAM_ORIGIN(), App.getfCustmstModel().getTYPEOUT(), App.getfCustmstModel().getCM_CUST_TYPE_2());

                mValue = mFOrderMinD11Model.getMIN();
                mType = mFOrderMinD11Model.getMIN_TYPE();
            }
            else
            {
                //CHECK D1 MIN ORDER
                FOrderMinD1DAOImpl fOrderMinD1DAOImpl = new FOrderMinD1DAOImpl(TakingOrderCheckoutActivity.this);
                isExist = fOrderMinD1DAOImpl.exist(App.getfParamModel().getDISTID(), App.getfCustmstModel().getTEAM_ORIGIN(), App.getfCustmstModel().getTYPEOUT());

                if(isExist)
                {
                    FOrderMinD1DAOImpl finalFOrderMinD1DAOImpl = new FOrderMinD1DAOImpl(TakingOrderCheckoutActivity.this);
                    FOrderMinD1Model mFOrderMinD1Model = finalFOrderMinD1DAOImpl.read(App.getfParamModel().getDISTID(), App.getfCustmstModel().getTEAM_ORIGIN(), App.getfCustmstModel().getTYPEOUT());

                    mValue = mFOrderMinD1Model.getMIN();
                    mType = mFOrderMinD1Model.getMIN_TYPE();
                }
                else
                {
                    //CHECK D12 MIN ORDER
                    FOrderMinD12DAOImpl fOrderMinD12DAOImpl = new FOrderMinD12DAOImpl(TakingOrderCheckoutActivity.this);
                    isExist = fOrderMinD12DAOImpl.exist(App.getfParamModel().getDISTID(), App.getfCustmstModel().getTEAM_ORIGIN());

                    if(isExist)
                    {
                        FOrderMinD12DAOImpl finalFOrderMinD12DAOImpl = new FOrderMinD12DAOImpl(TakingOrderCheckoutActivity.this);
                        FOrderMinD12Model mFOrderMinD12Model = finalFOrderMinD12DAOImpl.read(App.getfParamModel().getDISTID(), App.getfCustmstModel().getTEAM_ORIGIN());

                        mValue = mFOrderMinD12Model.getMIN();
                        mType = mFOrderMinD12Model.getMIN_TYPE();
                    }
                    else
                    {
                        //CHECK D4 MIN ORDER
                        FOrderMinD4DAOImpl fOrderMinD4DAOImpl = new FOrderMinD4DAOImpl(TakingOrderCheckoutActivity.this);
                        isExist = fOrderMinD4DAOImpl.exist(App.getfParamModel().getDISTID());

                        if(isExist)
                        {
                            FOrderMinD4DAOImpl finalFOrderMinD4DAOImpl = new FOrderMinD4DAOImpl(TakingOrderCheckoutActivity.this);
                            FOrderMinD4Model mFOrderMinD4Model = finalFOrderMinD4DAOImpl.read(App.getfParamModel().getDISTID());

                            mValue = mFOrderMinD4Model.getMIN();
                            mType = mFOrderMinD4Model.getMIN_TYPE();
                        }
                    }
                }
            }
        }

        // Type 0 compares SUBTOTALR with a value minimum and type 1 compares total quantity with a
        // quantity minimum. With no matching rule, mValue 0 and orderValue 0 give 0 < 0 false, so
        // the check passes. Any other type leaves orderValue at 0, which fails with an empty
        // message whenever the minimum is above 0.
        double orderValue = 0;
        if(mType == 0)
        {
            orderValue = App.getfOrderHModel().getSUBTOTALR();
            minMessage = getTranslation(R.string.message_orderlessthanminimumvalue, CurrencyHelper.doubleToCurrency(mValue));
        }
        else if(mType == 1)
        {
            orderValue = new FOrderD1DAOImpl(TakingOrderCheckoutActivity.this).readQtyByOrderno(App.getfOrderHModel().getORDERNO());
            // The quantity minimum is truncated to int for the message; for example, 12.0 shows as
            // 12.
            minMessage = getTranslation(R.string.message_orderlessthanminimumqty, (int)mValue);
        }

        // For example, with type 0, a minimum of 500000 and a subtotal of 450000, the warning is
        // shown and false is returned.
        if(orderValue < mValue)
        {
            new MaterialDialog.Builder(TakingOrderCheckoutActivity.this)
                    .cancelable(false)
                    .title(getTranslation(R.string.warning))
                    .content(minMessage)
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback()
                    {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                        {

                        }
                    })
                    .show();
        }
        else
        {
            result = true;
        }

        return result;
    }

    /**
     * Opens the detail screen without waiting for a result, so nothing here is refreshed when it
     * returns.
     */
    public void onDetail(View view)
    {
        startActivity(new Intent(getContext(), TakingOrderCheckoutDetailActivity.class));
    }

    /**
     * Processing needs at least one row and a met minimum. The maximum rule uses the same D8, D11,
     * D1, D12, D4 cascade, but exceeding it does not block: it only sets FLAG_MAX on the in-memory
     * header.
     */
    public void onProcess(View view)
    {
        if(fOrderD1DAOImpl.exist(App.getfOrderHModel().getORDERNO()))
        {
            if(validateMinOrder())
            {
                double mValue = 0;
                int mType = -1;
                boolean isExistMax = false;

                //CHECK D8 MAX ORDER
                FOrderMaxD8DAOImpl fOrderMaxD8DAOImpl = new FOrderMaxD8DAOImpl(TakingOrderCheckoutActivity.this);
                isExistMax = fOrderMaxD8DAOImpl.exist(App.getfParamModel().getDISTID(), App.getfCustmstModel().getTEAM_ORIGIN(), App.getfCustmstModel().getTYPEOUT(), App.getfCustmstModel().getCM_CUST_TYPE_2(), App.getfCustmstModel().getKODEINDUSTRI());
                if(isExistMax)
                {
                    FOrderMaxD8DAOImpl finalOrderMaxD8DAOImpl = new FOrderMaxD8DAOImpl(TakingOrderCheckoutActivity.this);
                    FOrderMaxD8Model mOrderMaxD8Model = finalOrderMaxD8DAOImpl.read(App.getfParamModel().getDISTID(), App.getfCustmstModel().getTEAM_ORIGIN(), App.getfCustmstModel().getTYPEOUT(), App.getfCustmstModel().getCM_CUST_TYPE_2(), App.getfCustmstModel().getKODEINDUSTRI());

                    mValue = mOrderMaxD8Model.getMAX();
                    mType = mOrderMaxD8Model.getMAX_TYPE();
                }
                else
                {
                    //CHECK D11 MAX ORDER
                    FOrderMaxD11DAOImpl fOrderMaxD11DAOImpl = new FOrderMaxD11DAOImpl(TakingOrderCheckoutActivity.this);
                    isExistMax = fOrderMaxD11DAOImpl.exist(App.getfParamModel().getDISTID(), App.getfCustmstModel().getTEAM_ORIGIN(), App.getfCustmstModel().getTYPEOUT(), App.getfCustmstModel().getCM_CUST_TYPE_2());
                    if(isExistMax)
                    {
                        FOrderMaxD11DAOImpl finalFOrderMaxD11DAOImpl = new FOrderMaxD11DAOImpl(TakingOrderCheckoutActivity.this);
                        FOrderMaxD11Model mOrderMaxD11Model = finalFOrderMaxD11DAOImpl.read(App.getfParamModel().getDISTID(), App.getfCustmstModel().getTEAM_ORIGIN(), App.getfCustmstModel().getTYPEOUT(), App.getfCustmstModel().getCM_CUST_TYPE_2());

                        mValue = mOrderMaxD11Model.getMAX();
                        mType = mOrderMaxD11Model.getMAX_TYPE();
                    }
                    else
                    {
                        //CHECK D1 MAX ORDER
                        FOrderMaxD1DAOImpl fOrderMaxD1DAOImpl = new FOrderMaxD1DAOImpl(TakingOrderCheckoutActivity.this);
                        isExistMax = fOrderMaxD1DAOImpl.exist(App.getfParamModel().getDISTID(), App.getfCustmstModel().getTEAM_ORIGIN(), App.getfCustmstModel().getTYPEOUT());
                        if(isExistMax)
                        {
                            FOrderMaxD1DAOImpl finalFOrderMaxD1DAOImpl = new FOrderMaxD1DAOImpl(TakingOrderCheckoutActivity.this);
                            FOrderMaxD1Model mOrderMaxD1Model = finalFOrderMaxD1DAOImpl.read(App.getfParamModel().getDISTID(), App.getfCustmstModel().getTEAM_ORIGIN(), App.getfCustmstModel().getTYPEOUT());

                            mValue = mOrderMaxD1Model.getMAX();
                            mType = mOrderMaxD1Model.getMAX_TYPE();
                        }
                        else
                        {
                            //CHECK D12 MAX ORDER
                            FOrderMaxD12DAOImpl fOrderMaxD12DAOImpl = new FOrderMaxD12DAOImpl(TakingOrderCheckoutActivity.this);
                            isExistMax = fOrderMaxD12DAOImpl.exist(App.getfParamModel().getDISTID(), App.getfCustmstModel().getTEAM_ORIGIN());
                            if(isExistMax)
                            {
                                FOrderMaxD12DAOImpl finalFOrderMaxD12DAOImpl = new FOrderMaxD12DAOImpl(TakingOrderCheckoutActivity.this);
                                FOrderMaxD12Model mOrderMaxD12Model = finalFOrderMaxD12DAOImpl.read(App.getfParamModel().getDISTID(), App.getfCustmstModel().getTEAM_ORIGIN());

                                mValue = mOrderMaxD12Model.getMAX();
                                mType = mOrderMaxD12Model.getMAX_TYPE();
                            }
                            else
                            {
                                //CHECK D4 MAX ORDER
                                FOrderMaxD4DAOImpl fOrderMaxD4DAOImpl = new FOrderMaxD4DAOImpl(TakingOrderCheckoutActivity.this);
                                isExistMax = fOrderMaxD4DAOImpl.exist(App.getfParamModel().getDISTID());
                                if(isExistMax)
                                {
                                    FOrderMaxD4DAOImpl finalFOrderMaxD4DAOImpl = new FOrderMaxD4DAOImpl(TakingOrderCheckoutActivity.this);
                                    FOrderMaxD4Model mOrderMaxD4Model = finalFOrderMaxD4DAOImpl.read(App.getfParamModel().getDISTID());

                                    mValue = mOrderMaxD4Model.getMAX();
                                    mType = mOrderMaxD4Model.getMAX_TYPE();
                                }
                            }
                        }
                    }
                }

                // maxValue starts equal to mValue, so type 1 compares total quantity against the
                // same limit.
                double subTotal = 0;
                double maxValue = mValue;

                if(mType == 0)
                {
                    subTotal = App.getfOrderHModel().getSUBTOTALR();
                    maxValue = mValue;
                }
                else if(mType == 1)
                {
                    subTotal = new FOrderD1DAOImpl(TakingOrderCheckoutActivity.this).readQtyByOrderno(App.getfOrderHModel().getORDERNO());
                }

                // FLAG_MAX is "Y" only when a positive limit is exceeded. For example, a value
                // limit of 1000000 with a subtotal of 1200000 gives "Y"; with no rule the limit
                // stays 0 and the flag is "N".
                if(maxValue > 0 && subTotal > maxValue)
                {
                    App.getfOrderHModel().setFLAG_MAX("Y");
                }
                else
                {
                    App.getfOrderHModel().setFLAG_MAX("N");
                }

                // Products from the customer's commodity list are excluded from the MSL, MSS and
                // NPD not-bought checks.
                ArrayList<String> toExcPcodeList = new MComodityDAOImpl(getContext()).getPcode(App.getfCustmstModel());

                ArrayList<NotBuyFocusObject> notBuyMSLObjectList = new FOrderD1DAOImpl(getContext()).readNotBuyMSLList(App.getfOrderHModel().getORDERNO(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getMslIdListToBreakdown(), toExcPcodeList);
                ArrayList<NotBuyFocusObject> notBuyMSSObjectList = new FOrderD1DAOImpl(getContext()).readNotBuyMSSList(App.getfOrderHModel().getORDERNO(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getMssIdListToBreakdown(), toExcPcodeList);
                ArrayList<NotBuyFocusObject> notBuyNPDObjectList = new FOrderD1DAOImpl(getContext()).readNotBuyNPDList(App.getfOrderHModel().getORDERNO(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), toExcPcodeList);

                ArrayList<FNotecModel> fNotecMSLList = new FNotecDAOImpl(getContext()).readNotBuyMSL();
                ArrayList<FNotecModel> fNotecMSSList = new FNotecDAOImpl(getContext()).readNotBuyMSS();
                ArrayList<FNotecModel> fNotecNPDList = new FNotecDAOImpl(getContext()).readNotBuyNPD();

                // The not-buy screen opens only when some category has both products that were not
                // bought and notes to choose from. An OK there closes checkout; a cancel keeps the
                // user here.
                if((notBuyMSLObjectList.size() > 0 && fNotecMSLList.size() > 0) || (notBuyMSSObjectList.size() > 0 && fNotecMSSList.size() > 0) || (notBuyNPDObjectList.size() > 0 && fNotecNPDList.size() > 0))
                {
                    startActivityWithTransitionForResult(new Intent(getContext(), TakingOrderNotBuyActivity.class), new OnActivityResult()
                    {
                        @Override
                        public void onResultOk(Intent data)
                        {
                            onNextStep();
                        }

                        @Override
                        public void onResultCancel(Intent data)
                        {

                        }
                    });
                }
                else
                {
                    // Season report rows for this order are deleted before submitting unless the
                    // flag PLU setting is on.
                    if(!App.isUsingFlagPlu())
                    {
                        RptProdSeasonRDAOImpl rptProdSeasonRDAOImpl = new RptProdSeasonRDAOImpl(getContext());
                        rptProdSeasonRDAOImpl.delete(App.getfOrderHModel().getORDERNO());
                    }


                    // A confirmed submit closes checkout; a cancel returns to the cart unchanged.
                    startActivityWithTransitionForResult(new Intent(getContext(), TakingOrderSubmitActivity.class), new OnActivityResult()
                    {
                        @Override
                        public void onResultOk(Intent data)
                        {
                            onNextStep();
                        }

                        @Override
                        public void onResultCancel(Intent data)
                        {

                        }
                    });
                }
            }
        }
        else
        {
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_noproducts))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback()
                    {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                        {

                        }
                    })
                    .show();
        }
    }

    /**
     * Joins the relation ids as quoted, comma-separated text, so ["A", "B"] becomes "'A', 'B'" and
     * an empty list gives "". The break on the last entry skips the index increment, which is no
     * longer needed at that point.
     */
    private String getRelId()
    {
        String key = "";
        int index = 0;
        for(String id : relIdList)
        {
            key = key + "'" + id + "'";

            if(relIdList.size() - 1 != index)
            {
                key = key + ", ";
            }
            else
            {
                break;
            }

            index++;
        }

        return key;
    }

    /**
     * Runs after each promo calculation when freight discounts are enabled. The check value is the
     * customer's max limit divided by 100 plus the order amount; for example, a limit of 10 and an
     * amount of 200000 give 200000.1. The freight-discount screen opens only if a discount exists
     * for that value, and an OK there reloads the cart.
     */
    private void onCheckDiscFreight()
    {
        if(App.isUsingToDiscFreight())
        {
            double discMaxPercentage = fDiscFreightDAOImpl.readMaxLimit(App.getfCustmstModel().getCUSTNO());
            double checkVal = discMaxPercentage / 100.0;
            checkVal += fOrderD1DAOImpl.readAmount(App.getfOrderHModel().getORDERNO());

            if (new FDiscFreightDAOImpl(getContext()).existGetDiscount(App.getfCustmstModel().getCUSTNO(), checkVal))
            {
                startActivityWithTransitionForResult(new Intent(getContext(), TakingOrderDiscountFreightActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout(); //refresh
                    }

                    @Override
                    public void onResultCancel(Intent data)
                    {

                    }
                });
            }
        }
    }

    /**
     * Closes the screen after the not-buy or submit step succeeds. Any error while closing is
     * ignored.
     */
    private void onNextStep()
    {
        try
        {
            onClose();
        }
        catch (Exception ignored)
        {

        }
    }

    /**
     * Builds a fresh options sheet on each tap. The click listeners read the bottomSheetDialog
     * field when they run, so it is fine that the field is assigned after they are created.
     */
    private void showBottomSheetDialog()
    {
        View view = getLayoutInflater().inflate(R.layout.new_sheet_takingordercheckoutoption, null);
        final LinearLayout linearDiscFreight = view.findViewById(R.id.linearDiscFreight);
        final LinearLayout linearCancel = view.findViewById(R.id.linearCancel);
        final SkyTextView txtDiscFreight = view.findViewById(R.id.txtDiscountFreight);
        final SkyTextView txtCancel = view.findViewById(R.id.txtCancel);

        txtDiscFreight.setText(getTranslation(R.string.discount_freight));
        txtCancel.setText(getTranslation(R.string.cancel));

        linearDiscFreight.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Here the check value adds gross amount minus discount, not the net amount used
                // by onCheckDiscFreight. For example, a limit of 10, a gross of 250000 and a
                // discount of 50000 give 200000.1.
                double discMaxPercentage = fDiscFreightDAOImpl.readMaxLimit(App.getfCustmstModel().getCUSTNO());
                double checkVal = discMaxPercentage / 100.0;
                checkVal += fOrderD1DAOImpl.readBrutAmount(App.getfOrderHModel().getORDERNO());
                checkVal -= fOrderD1DAOImpl.readDiscount(App.getfOrderHModel().getORDERNO());

                if(new FDiscFreightDAOImpl(getContext()).existGetDiscount(App.getfCustmstModel().getCUSTNO(), checkVal))
                {
                    startActivityWithTransitionForResult(new Intent(getContext(), TakingOrderDiscountFreightActivity.class), new OnActivityResult()
                    {
                        @Override
                        public void onResultOk(Intent data)
                        {
                            // The cart reloads on both results, so any freight discount set or
                            // cleared on that screen shows at once.
                            onFillLayout();
                        }

                        @Override
                        public void onResultCancel(Intent data)
                        {
                            onFillLayout();
                        }
                    });
                }
                else
                {
                    new MaterialDialog.Builder(getContext())
                            .cancelable(false)
                            .title(getTranslation(R.string.information))
                            .content(getTranslation(R.string.message_donthaveactivecounpon))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback()
                            {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                                {

                                }
                            })
                            .show();
                }

                // The sheet is dismissed in both branches, after the next screen or the info
                // dialog has been started.
                bottomSheetDialog.dismiss();
            }
        });

        linearCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {

            }
        });
        bottomSheetDialog.show();
    }

    /**
     * If the product list left an SDeal bonus id pending, the bonus selection screen opens first.
     * In every case the cart is refilled and PromoTask runs, with the bonus screen's cancel
     * treated the same as OK.
     */
    private void onCalculatePromo()
    {
        if(!App.getSdIdSelectBonus().contentEquals(""))
        {
            startActivityForResult(new Intent(getContext(), SDealSelectBonusActivity.class), new OnActivityResult()
            {
                @Override
                public void onResultOk(Intent data)
                {
                    onFillLayout();
                    new PromoTask().execute();
                }

                @Override
                public void onResultCancel(Intent data)
                {
                    onFillLayout();
                    new PromoTask().execute();
                }
            });
        }
        else
        {
            onFillLayout();
            new PromoTask().execute();
        }
    }

    /**
     * Recalculates row discounts and promos for the current order. onPreExecute shows a blocking
     * dialog, doInBackground does the calculation, and onPostExecute resets freight discounts,
     * refills the screen and dismisses the dialog.
     */
    private class PromoTask extends XAsync<String, Void, String>
    {
        /**
         * Created in onPreExecute and dismissed in onPostExecute.
         */
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            try
            {
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setCancelable(false);
                progressDialog.setTitle(getTranslation(R.string.loading));
                progressDialog.setMessage(getTranslation(R.string.calculate_promo));
                progressDialog.show();
            }
            catch (Exception ignored) { }
        }

        @Override
        protected String doInBackground(String params)
        {
            try
            {
                // Uses its own DAO instance, not the activity's field, to read every row's promo
                // data for the order.
                FOrderD1DAOImpl fOrderD1DAOImpl = new FOrderD1DAOImpl(TakingOrderCheckoutActivity.this.getContext());
                ArrayList<ProductPromoObject> promoObjectList = fOrderD1DAOImpl.readProductPromoObjectAll(App.getfOrderHModel().getORDERNO());

                // With a discount API, nothing is calculated here and only the post step's refresh
                // runs.
                if(!App.isUsingToDiscAPI())
                {
                    if(App.isUsingSDeal())
                    {
                        Log.i("TAKINGORDER", "START SDEAL");

                        // With SDeal, amounts are reset before SDeal recalculates from the promo
                        // objects, so discounts from an earlier run are not counted twice.
                        fOrderD1DAOImpl.updateResetAmount(App.getfOrderHModel().getORDERNO());
                        new SDeal().onCalculateDisc(getContext(), promoObjectList, getRelId(), TransactionTypeEnum.TAKINGORDER, App.getfOrderHModel().getORDERNO());

                        Log.i("TAKINGORDER", "FINISH SDEAL");
                    }
                    else
                    {
                        // PromoHelper runs only when the order has promo objects and TPR3 header
                        // data exists; otherwise the rows keep their current amounts.
                        if(promoObjectList.size() > 0)
                        {
                            FTpr3HDAOImpl fTpr3HDAOImpl = new FTpr3HDAOImpl(getContext());
                            if(fTpr3HDAOImpl.isExist())
                            {
                                if(App.isUsingPrcTable())
                                {
                                    // With a price table, type, industry, class and customer
                                    // number come from the price-table customer model, while
                                    // GRUPOUT always comes from the customer model. Without one,
                                    // the customer model's channel code and industry code are
                                    // passed in those places.
                                    new PromoHelper().calculate(getContext(), promoObjectList, App.getfCustmstPrcModel().getTYPEOUT(), App.getfCustmstModel().getGRUPOUT(), App.getfCustmstPrcModel().getINDUSID(), App.getfCustmstPrcModel().getCLASSID(), App.getfCustmstPrcModel().getCUSTNO_PRC(), PromoSalesEnum.TAKING_ORDER);
                                }
                                else
                                {
                                    new PromoHelper().calculate(getContext(), promoObjectList, App.getfCustmstModel().getTYPEOUT(), App.getfCustmstModel().getGRUPOUT(), App.getfCustmstModel().getCHANNEL_CODE(), App.getfCustmstModel().getKODEINDUSTRI(), App.getfCustmstModel().getCUSTNO(), PromoSalesEnum.TAKING_ORDER);
                                }
                            }
                        }
                    }
                }
            }
            catch (Exception ignored) { }

            // The result is not used; onPostExecute reads everything it needs again from the DAOs.
            return null;
        }

        @Override
        protected void onPostExecute(String result)
        {
            try
            {
                Log.i("TAKINGORDER", "START onPostExecute");

                // Freight discounts are cleared after each calculation because the amounts they
                // were applied to have changed. onCheckDiscFreight may then open the
                // freight-discount screen again.
                App.setDiscountFreightObjects(new ArrayList<DiscountFreightObject>());
                fOrderFreightDAOImpl.delete(App.getfOrderHModel().getORDERNO());

                onFillLayout();
                onCheckDiscFreight();

                progressDialog.dismiss();

                Log.i("TAKINGORDER", "START onPostExecute");
            }
            catch (Exception e)
            {
                Log.e("TAKINGORDER ERROR", e.toString());
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * Closes with the slide animation that matches the transition used when opening screens.
     */
    @Override
    public void onClose()
    {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Camera, call, back and home keys are reported as handled and do nothing, so the hardware
     * back key never leaves this screen; the app-bar icon, delete or a finished process do. Other
     * keys return false without being passed to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        boolean result = true;

        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return result;
        }

        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return result;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return result;
        }

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return result;
        }

        return false;
    }
}
