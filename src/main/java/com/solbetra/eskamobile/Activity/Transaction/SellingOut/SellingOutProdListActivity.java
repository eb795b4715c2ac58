/*
 * Shows a paged product list for the selling-out order held in App, requesting rows from
 * FMasterDAOImpl in batches of 10 with the current filter, customer, order number and price
 * setting. onFillLayout restarts the list from the first batch whenever the search keyword or the
 * filter changes, and the adapter's load-more callback appends further batches until one comes
 * back empty. Tapping a row stores it in App and opens SellingOutAddActivity; on an OK result only
 * that row is re-read by its PCODE and replaced in place. productFilterObject is shared state: the
 * search box writes its keyword and the filter sheet replaces the rest.
 */
package com.solbetra.eskamobile.Activity.Transaction.SellingOut;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.SellingOutMultiQtyProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.Object.SellingOutProdListObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SellingOutProdListActivity extends BaseActivity {
  /**
   * The list the adapter renders; it is the instance handed to the adapter in onInstance and is
   * only cleared and appended to, never reassigned, so the adapter keeps seeing it.
   */
  private ArrayList<SellingOutProdListObject> sellingOutProdListObjects;
  private ArrayList<SellingOutProdListObject> sellingOutProdListSourceObjects;
  private RecyclerView recyclerView;
  private SkyAppBar skyAppBar;
  private SellingOutMultiQtyProdListAdapter sellingOutMultiQtyProdListAdapter;
  private ProductFilterObject productFilterObject;
  private ProductFilterBottomSheet productFilterBottomSheet;
  private BottomSheetDialog bottomSheetDialog;
  private FMasterDAOImpl fMasterDAOImpl;
  /**
   * Row position and product code of the last tapped item, kept so onRefreshItem can replace that
   * row after SellingOutAddActivity returns OK.
   */
  private String pcodeSelected;
  private int positionSelected;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.new_activity_sellingoutprodlist);
    onInstance();
    onComponent();
    onComponentController();
    onFillLayout();
  }

  @Override
  public void onInstance() {
    sellingOutProdListObjects = new ArrayList<SellingOutProdListObject>();
    sellingOutProdListSourceObjects = new ArrayList<SellingOutProdListObject>();
    fMasterDAOImpl = new FMasterDAOImpl(getContext());
    productFilterObject = new ProductFilterObject();
    sellingOutMultiQtyProdListAdapter = new SellingOutMultiQtyProdListAdapter(getBaseActivity(), sellingOutProdListObjects);
  }

  @Override
  public void onComponent() {
    recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
  }

  @Override
  public void onComponentController() {
    skyAppBar.setTitle(getTranslation(R.string.selling_out));

    productFilterBottomSheet = new ProductFilterBottomSheet(getBaseActivity(), findViewById(R.id.bottomSheet), findViewById(R.id.viewBack), 5, false, false, false, new OnSetFilterListerner<ProductFilterObject>() {
      @Override
      public void onSetFilter(ProductFilterObject productFilterObject) {
        // The sheet hands back a new filter object, so the keyword typed in the app bar is copied
        // onto it before it replaces the activity's filter; the list then restarts from the first
        // batch.
        productFilterObject.setKeyword(SellingOutProdListActivity.this.productFilterObject.getKeyword());
        SellingOutProdListActivity.this.productFilterObject = productFilterObject;
        onFillLayout();
      }
    });

    skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onClose();
      }
    });
    skyAppBar.setOnRightIconClick(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showBottomSheetDialog();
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
      public void afterTextChanged(Editable editable) {
        // Each text change reloads from the first batch, so typing a five-letter word runs five
        // fresh queries.
        productFilterObject.setKeyword(editable.toString());
        onFillLayout();
      }
    });

    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(sellingOutMultiQtyProdListAdapter);
    sellingOutMultiQtyProdListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        // Posting defers the query and the list change to a later pass on the UI thread, outside
        // the adapter callback that asked for more rows.
        recyclerView.post(new Runnable() {
          @Override
          public void run() {
            // The count already shown (20 after two full batches) and 10 are passed as the last
            // two arguments, where onFillLayout passes 0 and 10 for the first batch.
            final int currentTotal = sellingOutProdListObjects.size();
            sellingOutProdListSourceObjects = fMasterDAOImpl.readSellingOutProductList(productFilterObject, App.getfCustmstModel(), App.getfSellOutHModel().getORDERNO(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown(), currentTotal, 10);
            if (sellingOutProdListSourceObjects.size() > 0) {
              sellingOutProdListObjects.addAll(sellingOutProdListSourceObjects);
              sellingOutMultiQtyProdListAdapter.notifyDataChanged();
            } else {
              // An empty batch switches off further load-more requests until onFillLayout turns
              // them back on.
              sellingOutMultiQtyProdListAdapter.setMoreDataAvailable(false);
            }
          }
        });
      }
    });
    sellingOutMultiQtyProdListAdapter.setOnItemClickListener(new OnItemClickListener<SellingOutProdListObject>() {
      @Override
      public void onItemClick(View view, SellingOutProdListObject placeHolder, int position) {
        // The tapped row is published through App for SellingOutAddActivity, and its position and
        // PCODE are kept here for the refresh.
        App.setSellingOutProdListObject(placeHolder);
        positionSelected = position;
        pcodeSelected = App.getSellingOutProdListObject().getPCODE();
        startActivityWithTransitionForResult(new Intent(getContext(), SellingOutAddActivity.class), new BaseActivity.OnActivityResult() {
          @Override
          public void onResultCancel(Intent data) {
          }

          @Override
          public void onResultOk(Intent data) {
            // Only an OK result re-reads the row; a cancel leaves the list as it was.
            onRefreshItem();
          }
        });
      }
    });
  }

  @Override
  public void onFillLayout() {
    // Clearing first and re-enabling load-more lets paging start again after an earlier empty
    // batch had stopped it.
    sellingOutProdListObjects.clear();
    sellingOutMultiQtyProdListAdapter.setMoreDataAvailable(true);
    // Uses the same filter, customer, order number, price setting and breakdown lists as
    // onLoadMore, with 0 and 10 for the first batch.
    sellingOutProdListSourceObjects = fMasterDAOImpl.readSellingOutProductList(productFilterObject, App.getfCustmstModel(), App.getfSellOutHModel().getORDERNO(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown(), 0, 10);
    sellingOutProdListObjects.addAll(sellingOutProdListSourceObjects);
    sellingOutMultiQtyProdListAdapter.notifyDataChanged();
  }

  /**
   * Re-reads one product by pcodeSelected with the same customer, order and breakdown arguments
   * and overwrites the row at positionSelected; this relies on the list not having been reloaded
   * since the tap, so the position still holds that product.
   */
  public void onRefreshItem() {
    sellingOutProdListObjects.set(positionSelected, new FMasterDAOImpl(getContext()).readSellingOutProdList(pcodeSelected, App.getfCustmstModel(), App.getfSellOutHModel().getORDERNO(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown()));
    sellingOutMultiQtyProdListAdapter.notifyDataChanged();
  }

  private void showBottomSheetDialog() {
    final View bottomSheetView = getLayoutInflater().inflate(R.layout.new_sheet_sellingoutprodlist, null);
    LinearLayout linearFilter = (LinearLayout) bottomSheetView.findViewById(R.id.linearFilter);
    LinearLayout linearCancel = (LinearLayout) bottomSheetView.findViewById(R.id.linearCancel);
    SkyTextView txtFilter = (SkyTextView) bottomSheetView.findViewById(R.id.txtFilter);
    SkyTextView txtCancel = (SkyTextView) bottomSheetView.findViewById(R.id.txtCancel);

    txtFilter.setText(getTranslation(R.string.filter));
    txtCancel.setText(getTranslation(R.string.cancel));

    linearFilter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The product filter sheet is shown before this action sheet is dismissed; both listeners
        // read the bottomSheetDialog field, which is assigned below before the sheet is shown.
        productFilterBottomSheet.show();
        bottomSheetDialog.dismiss();
      }
    });
    linearCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        bottomSheetDialog.dismiss();
      }
    });
    bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
    bottomSheetDialog.setContentView(bottomSheetView);
    bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {

      }
    });
    bottomSheetDialog.show();
  }

  @Override
  public void onClose() {
    finish();
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }

  /**
   * Consumes the camera, call, back and home keys by returning true, so they do nothing on this
   * screen; leaving is through the app bar's left icon, which calls onClose. Every other key
   * returns false, reported as not handled.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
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
