/*
 * Confirms a selling-out order: it shows the order number and SUBTOTALR of the header held in App,
 * and on save fills in the remaining header fields and updates the header, then updates the card
 * row for that order and writes a database backup. The activity sets RESULT_OK and closes only
 * when both the header and the card updates report success; otherwise it stays open.
 */
package com.solbetra.eskamobile.Activity.Transaction.SellingOut;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutHDAOImpl;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SellingOutSubmitActivity extends BaseActivity {
  private SkyTextView txtOrderno, txtAmount;
  private SkyButton btnSave;
  private SkyAppBar skyAppBar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.new_activity_sellingoutsubmit);
    onInstance();
    onComponent();
    onComponentController();
    onFillLayout();
  }

  @Override
  public void onInstance() {
  }

  @Override
  public void onComponent() {
    txtOrderno = (SkyTextView) findViewById(R.id.txtOrderno);
    txtAmount = (SkyTextView) findViewById(R.id.txtAmount);
    skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
    btnSave = (SkyButton) findViewById(R.id.btnSave);
  }

  @Override
  public void onComponentController() {
    skyAppBar.setTitle(getTranslation(R.string.selling_out));
    btnSave.setText(getTranslation(R.string.save));

    skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onClose();
      }
    });

    txtOrderno.setText(App.getfSellOutHModel().getORDERNO());
    txtAmount.setText(CurrencyHelper.doubleToCurrency(App.getfSellOutHModel().getSUBTOTALR()));
  }

  @Override
  public void onFillLayout() {
  }

  /**
   * Takes a View so it can act as a click handler; it only delegates to onSaveData.
   */
  public void onSave(View view) {
    onSaveData();
  }

  private void onSaveData() {
    FSellOutHDAOImpl fSellOutHDAOImpl = new FSellOutHDAOImpl(getContext());
    // Completes the shared header in App in place: customer number from the current customer, PONO
    // copied from ORDERNO, order date from the parameter TRANSDATE, TIMEOUT set to now and the
    // other fields set to fixed values.
    App.getfSellOutHModel().setCUSTNOTO(App.getfCustmstModel().getCUSTNO());
    App.getfSellOutHModel().setPONO(App.getfSellOutHModel().getORDERNO());
    App.getfSellOutHModel().setPAYTYPE("K");
    App.getfSellOutHModel().setCTERM("");
    App.getfSellOutHModel().setORDERDATE(App.getfParamModel().getTRANSDATE());
    App.getfSellOutHModel().setFLAGCL("N");
    App.getfSellOutHModel().setSLSDIV("0");
    App.getfSellOutHModel().setTGL_KIRIM("");
    App.getfSellOutHModel().setTIMEOUT(DateTimeHelper.getTimeNow());
    // If the header update fails, nothing after this runs: no card update, no backup, and the
    // screen stays open.
    if (fSellOutHDAOImpl.update(App.getfSellOutHModel())) {
      FCustcardModel fCustcardModel = new FCustcardModel();
      FCustcardDAOImpl fCustcardDAOImpl = new FCustcardDAOImpl(getContext());
      // The card row is looked up by order number; updateClearNotec runs for the customer number
      // before this row, with NOTEC already blanked and STATUS set, is written.
      fCustcardModel = fCustcardDAOImpl.read(App.getfSellOutHModel().getORDERNO());
      fCustcardModel.setTIMEOUT(DateTimeHelper.getTimeNow());
      fCustcardModel.setNOTEC("");
      fCustcardModel.setSTATUS("S");
      fCustcardDAOImpl.updateClearNotec(App.getfCustmstModel().getCUSTNO());

      // The backup runs after the header and the card update are saved.
      boolean cardSaved = fCustcardDAOImpl.update(fCustcardModel);
      DatabaseHelper.backup();
      ServiceHelper serviceHelper = new ServiceHelper();
      serviceHelper.onCreateBackup();
      // The backup above runs whenever the header was saved, even if the card update failed; only
      // a successful card update returns RESULT_OK.
      if (cardSaved) {
        setResult(RESULT_OK);
        onClose();
      }
    }
  }

  @Override
  public void onClose() {
    finish();
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }

  /**
   * Consumes camera, call, back and home by returning true, so the screen is left only through the
   * app bar icon or a successful save; other keys return false.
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
