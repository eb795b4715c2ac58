/*
 * Shows the saved detail lines of the selling-out order held in App, 30 at a time, together with a
 * totals block for the whole order. onFillLayout loads the first batch and reads gross, discount,
 * promo and tax from FSellOutD1DAOImpl by order number, and the adapter's load-more callback
 * appends further batches until one comes back empty. The totals calls take only the order number,
 * so they do not depend on how many lines have been loaded.
 */
package com.solbetra.eskamobile.Activity.Transaction.SellingOut;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.SellingOutViewAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSellOutD1DAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FSellOutD1Model;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SellingOutViewActivity extends BaseActivity {
  /**
   * Displayed lines; the adapter holds this same list, so it is only cleared and appended to.
   */
  private ArrayList<FSellOutD1Model> fSellOutD1Models;
  /**
   * Latest batch from the DAO before it is copied into fSellOutD1Models.
   */
  private ArrayList<FSellOutD1Model> fSellOutD1SourceModels;
  private FSellOutD1DAOImpl fSellOutD1DAOImpl;
  private RecyclerView recyclerView;
  private SkyAppBar skyAppBar;
  private SellingOutViewAdapter sellingOutViewAdapter;
  private SkyTextView txtSubtotal, txtDiscount, txtPromo, txtTax, txtSummary, txtEmpty, txtEmptyMsg, txtTotalAmount, txtGross, txtTitleDiscount, txtTitlePromo, txtTitleTax;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.new_activity_sellingoutview);
    onInstance();
    onComponent();
    onComponentController();
    onFillLayout();
  }

  @Override
  public void onInstance() {
    fSellOutD1Models = new ArrayList<FSellOutD1Model>();
    fSellOutD1SourceModels = new ArrayList<FSellOutD1Model>();
    fSellOutD1DAOImpl = new FSellOutD1DAOImpl(getContext());
    sellingOutViewAdapter = new SellingOutViewAdapter(getContext(), fSellOutD1Models);
  }

  @Override
  public void onComponent() {
    recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
    txtSubtotal = (SkyTextView) findViewById(R.id.txtSubtotal);
    txtDiscount = (SkyTextView) findViewById(R.id.txtDiscount);
    txtPromo = (SkyTextView) findViewById(R.id.txtPromo);
    txtTax = (SkyTextView) findViewById(R.id.txtTax);
    txtSummary = (SkyTextView) findViewById(R.id.txtSummary);
    txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
    txtEmptyMsg = (SkyTextView) findViewById(R.id.txtEmptyMsg);
    txtTotalAmount = (SkyTextView) findViewById(R.id.txtTotalAmount);
    txtGross = (SkyTextView) findViewById(R.id.txtGross);
    txtTitleDiscount = (SkyTextView) findViewById(R.id.txtTitleDiscount);
    txtTitlePromo = (SkyTextView) findViewById(R.id.txtTitlePromo);
    txtTitleTax = (SkyTextView) findViewById(R.id.txtTitleTax);
  }

  @Override
  public void onComponentController() {
    skyAppBar.setTitle(getTranslation(R.string.selling_out));
    txtEmpty.setText(getTranslation(R.string.empty_product));
    txtEmptyMsg.setText(getTranslation(R.string.message_emptyproduct));
    txtTotalAmount.setText(getTranslation(R.string.total_amount));
    txtGross.setText(getTranslation(R.string.gross));
    txtTitleDiscount.setText(getTranslation(R.string.discount));
    txtTitlePromo.setText(getTranslation(R.string.promo));
    txtTitleTax.setText(getTranslation(R.string.tax));

    skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onClose();
      }
    });

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(new VerticalLineDecorator(2));
    recyclerView.setAdapter(sellingOutViewAdapter);
    sellingOutViewAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        // Posting defers the read and the list change to a later pass on the UI thread, outside
        // the adapter callback that asked for more rows.
        recyclerView.post(new Runnable() {
          @Override
          public void run() {
            // The count already shown and 30 are passed to readAll, e.g. 60 after two full
            // batches; an empty batch switches off further load-more requests.
            final int currentTotal = fSellOutD1Models.size();
            fSellOutD1SourceModels = fSellOutD1DAOImpl.readAll(App.getfSellOutHModel().getORDERNO(), currentTotal, 30);
            if (fSellOutD1SourceModels.size() > 0) {
              fSellOutD1Models.addAll(fSellOutD1SourceModels);
              sellingOutViewAdapter.notifyDataChanged();
            } else {
              sellingOutViewAdapter.setMoreDataAvailable(false);
            }
          }
        });
      }
    });
  }

  @Override
  public void onFillLayout() {
    // Paging starts over here; because the list is cleared before its size is read, the first
    // readAll call passes 0.
    sellingOutViewAdapter.setMoreDataAvailable(true);
    fSellOutD1Models.clear();
    fSellOutD1SourceModels = fSellOutD1DAOImpl.readAll(App.getfSellOutHModel().getORDERNO(), fSellOutD1Models.size(), 30);
    fSellOutD1Models.addAll(fSellOutD1SourceModels);

    sellingOutViewAdapter.notifyDataChanged();

    double subTotal = fSellOutD1DAOImpl.readBrutAmount(App.getfSellOutHModel().getORDERNO());
    double tax = fSellOutD1DAOImpl.readTax(App.getfSellOutHModel().getORDERNO());

    // Each figure comes from its own DAO query on the order number and is formatted with
    // CurrencyHelper.doubleToCurrency.
    txtSubtotal.setText(CurrencyHelper.doubleToCurrency(subTotal));
    double discount = fSellOutD1DAOImpl.readDiscount(App.getfSellOutHModel().getORDERNO());
    double promo = fSellOutD1DAOImpl.readPromo(App.getfSellOutHModel().getORDERNO());
    txtDiscount.setText(CurrencyHelper.doubleToCurrency(discount));
    txtPromo.setText(CurrencyHelper.doubleToCurrency(promo));
    txtTax.setText(CurrencyHelper.doubleToCurrency(tax));
    // Net total is gross minus discount minus promo plus tax: 100000 - 5000 - 2000 + 9300 gives
    // 102300.
    txtSummary.setText(CurrencyHelper.doubleToCurrency(subTotal - discount - promo + tax));
  }

  @Override
  public void onClose() {
    finish();
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }

  /**
   * Consumes camera, call, back and home keys by returning true, leaving the app bar's left icon,
   * which calls onClose, as the way out; other keys return false.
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
