/*
 * Shows a paged list of stock products for the current customer, read through FMasterDAOImpl using
 * the filter in productFilterObject plus the product-status id lists kept on App. onCreate runs
 * instance setup, view lookup, listener wiring and a first fill, in that order. onFillLayout
 * resets the shared list to the first 30 rows, and the load-more callback appends further pages of
 * 30 starting at the current list size. Keyword search, the filter bottom sheet, an OK result from
 * the add screen and onResume all refill from the first page, and tapping a row stores it on App
 * and opens OutletStockAddActivity.
 */
package com.solbetra.eskamobile.Activity.Transaction.OutletStock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.OutletStockProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPouProductDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MComodityDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.OutletStockProdListObject;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class OutletStockProdListActivity extends BaseActivity {

  private SkyAppBar skyAppBar;
  private RecyclerView recyclerView;

  /**
   * Computed once in onInstance from the transaction date and customer number, then passed
   * unchanged to every list query.
   */
  private boolean isProductOneUse;
  /**
   * Captured on item click so onRefreshItem can re-read that single row by product code and expiry
   * date.
   */
  private String expdateSelected, pcodeSelected;
  private int positionSelected;
  private ArrayList<String> pcodeComodity;
  private FMasterDAOImpl fMasterDAOImpl;
  private MComodityDAOImpl mComodityDAOImpl;
  /**
   * The first list is the instance handed to the adapter, so it is only cleared and appended to,
   * never reassigned; the second just holds the last page returned by load-more.
   */
  private ArrayList<OutletStockProdListObject> outletStockProdListObjects, outletStockProdListSourceObjects;
  private OutletStockProdListAdapter outletStockProdListAdapter;
  /**
   * Replaced whenever the bottom sheet applies a filter, but its keyword is carried over from the
   * search box.
   */
  private ProductFilterObject productFilterObject;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.new_activity_outletstockprodlist);
    onInstance();
    onComponent();
    onComponentController();
    onFillLayout();
  }

  @Override
  public void onInstance() {
    outletStockProdListObjects = new ArrayList<>();
    outletStockProdListSourceObjects = new ArrayList<>();
    fMasterDAOImpl = new FMasterDAOImpl(getContext());
    productFilterObject = new ProductFilterObject();
    mComodityDAOImpl = new MComodityDAOImpl(getContext());
    // Read once for the current customer and reused by every query, including after filter
    // changes.
    pcodeComodity = mComodityDAOImpl.getPcode(App.getfCustmstModel());
    outletStockProdListAdapter = new OutletStockProdListAdapter(getBaseActivity(), outletStockProdListObjects);
    isProductOneUse = new FPouProductDAOImpl(getContext()).existProductOneUse(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getCUSTNO());
  }

  @Override
  public void onComponent() {
    recyclerView = findViewById(R.id.recyclerView);
    skyAppBar = findViewById(R.id.skyAppBar);
  }

  @Override
  public void onComponentController() {

    // Any flag value other than "Y" or "N" leaves the title set by the layout.
    if (App.getFlagstockout().contentEquals("Y")) {
      skyAppBar.setTitle(getTranslation(R.string.outlet_stock));
    } else if (App.getFlagstockout().contentEquals("N")) {
      skyAppBar.setTitle(getTranslation(R.string.warehouse_stock));
    }

    ProductFilterBottomSheet productFilterBottomSheet = new ProductFilterBottomSheet(
            getBaseActivity(),
            findViewById(R.id.bottomSheet),
            findViewById(R.id.viewBack),
            5,
            false,
            false,
            false,
            new OnSetFilterListerner<ProductFilterObject>() {
              @Override
              public void onSetFilter(ProductFilterObject productFilterObject) {
                // The old keyword must be read before the field is replaced, so that text typed in
                // the app bar search survives applying a new filter.
                productFilterObject.setKeyword(OutletStockProdListActivity.this.productFilterObject.getKeyword());
                OutletStockProdListActivity.this.productFilterObject = productFilterObject;
                onFillLayout();
              }
            }
    );

    skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onClose();
      }
    });

    skyAppBar.setOnRightIconClick(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (productFilterBottomSheet.isShow()) {
          productFilterBottomSheet.hide();
        } else {
          productFilterBottomSheet.show();
        }
      }
    });

    skyAppBar.setSearchTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Each edit to the search text restarts the list from the first page with the new keyword.
        productFilterObject.setKeyword(s.toString());
        onFillLayout();
      }
    });

    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(outletStockProdListAdapter);
    outletStockProdListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        // Posting defers the query and list change to a later turn of the main thread's queue
        // instead of running them inside the adapter's callback.
        recyclerView.post(new Runnable() {
          @Override
          public void run() {
            // The current size is the paging offset: after the first fill of 30 rows and one extra
            // page of 30, count is 60, so the next query asks for up to 30 rows from offset 60.
            int count = outletStockProdListObjects.size();
            outletStockProdListSourceObjects = fMasterDAOImpl.readOutletStockProductList(productFilterObject, App.getfCustmstModel(),
                    App.getProductStatusHelper().getNpdIdListToBreakdown(),
                    App.getProductStatusHelper().getMslIdListToBreakdown(),
                    App.getProductStatusHelper().getMssIdListToBreakdown(),
                    App.getProductStatusHelper().getCpIdListToBreakdown(),
                    App.getProductStatusHelper().getPromoKodeListToBreakdown(), "Y",
                    pcodeComodity, isProductOneUse, count, 30);

            // A short page is still appended and paging stays on; only an empty page switches
            // load-more off, and it stays off until onFillLayout re-enables it.
            if (outletStockProdListSourceObjects.size() > 0) {
              outletStockProdListObjects.addAll(outletStockProdListSourceObjects);
              outletStockProdListAdapter.notifyDataChanged();
            } else {
              outletStockProdListAdapter.setMoreDataAvailable(false);
            }

          }
        });
      }
    });
    outletStockProdListAdapter.setOnItemClickListener(new OnItemClickListener<OutletStockProdListObject>() {
      @Override
      public void onItemClick(View v, OutletStockProdListObject item, int position) {
        // The chosen row is stored on App for the add screen to pick up, while its position and
        // keys are kept here for onRefreshItem.
        App.setOutletStockProdListObject(item);
        positionSelected = position;
        pcodeSelected = App.getOutletStockProdListObject().getPCODE();
        expdateSelected = App.getOutletStockProdListObject().getTGL_EXP();
        startActivityWithTransitionForResult(new Intent(getContext(), OutletStockAddActivity.class), new OnActivityResult() {
          @Override
          public void onResultOk(Intent data) {
            // An OK result triggers a full refill from the first page, and RESULT_OK is passed on
            // to whichever screen opened this one.
            onFillLayout();
            setResult(Activity.RESULT_OK);
          }

          @Override
          public void onResultCancel(Intent data) {

          }
        });
      }
    });
  }

  @Override
  public void onFillLayout() {
    // Clearing and re-enabling more data keeps a list exhausted under an earlier filter or keyword
    // from blocking paging for the new one.
    outletStockProdListObjects.clear();
    outletStockProdListAdapter.setMoreDataAvailable(true);
    outletStockProdListObjects.addAll(fMasterDAOImpl.readOutletStockProductList(productFilterObject, App.getfCustmstModel(),
            App.getProductStatusHelper().getNpdIdListToBreakdown(),
            App.getProductStatusHelper().getMslIdListToBreakdown(),
            App.getProductStatusHelper().getMssIdListToBreakdown(),
            App.getProductStatusHelper().getCpIdListToBreakdown(),
            App.getProductStatusHelper().getPromoKodeListToBreakdown(), "Y",
            pcodeComodity, isProductOneUse, 0, 30));
    outletStockProdListAdapter.notifyDataChanged();
  }

  public void onRefreshItem() {
    // Replaces only the row at positionSelected with a fresh single-row read, so that position
    // must still be inside the current list when this runs.
    outletStockProdListObjects.set(positionSelected, new FMasterDAOImpl(getContext())
            .readOutletStockProdList(pcodeSelected, expdateSelected, App.getfCustmstModel(),
                    App.getProductStatusHelper().getNpdIdListToBreakdown(),
                    App.getProductStatusHelper().getMslIdListToBreakdown(),
                    App.getProductStatusHelper().getMssIdListToBreakdown(),
                    App.getProductStatusHelper().getCpIdListToBreakdown(),
                    App.getProductStatusHelper().getPromoKodeListToBreakdown()));
    outletStockProdListAdapter.notifyDataChanged();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // This also runs right after onCreate, so the first page is read at start-up and again each
    // time the screen comes back to the front.
    onFillLayout();
  }

  @Override
  public void onClose() {
    finish();
    // The slide animations play the screen's exit toward the right.
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes the camera, call, back and home keys, so the back key does not close
    // the screen and leaving goes through the app bar's left icon; any other key returns false as
    // unhandled.
    if (keyCode == KeyEvent.KEYCODE_CAMERA) return true;
    if (keyCode == KeyEvent.KEYCODE_CALL) return true;
    if (keyCode == KeyEvent.KEYCODE_BACK) return true;
    if (keyCode == KeyEvent.KEYCODE_HOME) return true;
    return false;
  }
}
