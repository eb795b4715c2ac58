/*
 * Edits the bonus quantity of one entry in the shared discount-header list, which App holds and
 * the launching screen selects by an "index" intent extra, as up to five per-unit amounts. The
 * entry's catalogue number picks the product master record, which supplies unit labels, unit
 * visibility and fallback prices. The entry's stored bonus quantity is split into the five edit
 * fields. On save the fields are joined into a slash-separated string, converted by QtyHelper back
 * to a single quantity, and written into the same list entry before the activity finishes with
 * RESULT_OK. The close button leaves the entry untouched and returns RESULT_CANCELED.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderBonusMultiQtyAddActivity extends BaseActivity{
    private SkyTextView txtPcodename, txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5, txtPrice1, txtPrice2, txtPrice3, txtPrice4, txtPrice5;
    private EditText edUnit1, edUnit2, edUnit3, edUnit4, edUnit5;
    private ImageButton imgBtnClose;
    private SkyButton btnSave;
    private LinearLayout linearUnit1, linearUnit2, linearUnit3, linearUnit4, linearUnit5;

    private FMasterModel fMasterModel;
    private int index;

    /**
     * Consumes camera, call, back and home presses, so back cannot dismiss the screen and only the
     * close button or a save ends it. It returns false for any other key, leaving it unhandled
     * here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_CAMERA){
            return true;
        }   else if(keyCode == KeyEvent.KEYCODE_CALL){
            return true;

        }   else if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }    else if(keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingorderbonusmultiqtyadd);
        // onInstance must run before onFillLayout, because onFillLayout reads fMasterModel and
        // index.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // With no extra the index defaults to 0, so the first discount-header entry is edited.
        index = getIntent().getIntExtra("index", 0);
        fMasterModel = new FMasterDAOImpl(this).read(App.getDiscountHeaderMBS().get(index).getCATALOG_NO());
    }

    @Override
    public void onComponent() {
        txtPcodename = (SkyTextView)findViewById(R.id.txtPcodename);
        linearUnit1 = (LinearLayout)findViewById(R.id.linearUnit1);
        linearUnit2 = (LinearLayout)findViewById(R.id.linearUnit2);
        linearUnit3 = (LinearLayout)findViewById(R.id.linearUnit3);
        linearUnit4 = (LinearLayout)findViewById(R.id.linearUnit4);
        linearUnit5 = (LinearLayout)findViewById(R.id.linearUnit5);
        txtUnit1 = (SkyTextView)findViewById(R.id.txtUnit1);
        txtUnit2 = (SkyTextView)findViewById(R.id.txtUnit2);
        txtUnit3 = (SkyTextView)findViewById(R.id.txtUnit3);
        txtUnit4 = (SkyTextView)findViewById(R.id.txtUnit4);
        txtUnit5 = (SkyTextView)findViewById(R.id.txtUnit5);
        txtPrice1 = (SkyTextView)findViewById(R.id.txtPrice1);
        txtPrice2 = (SkyTextView)findViewById(R.id.txtPrice2);
        txtPrice3 = (SkyTextView)findViewById(R.id.txtPrice3);
        txtPrice4 = (SkyTextView)findViewById(R.id.txtPrice4);
        txtPrice5 = (SkyTextView)findViewById(R.id.txtPrice5);
        edUnit1 = (EditText)findViewById(R.id.edUnit1);
        edUnit2 = (EditText)findViewById(R.id.edUnit2);
        edUnit3 = (EditText)findViewById(R.id.edUnit3);
        edUnit4 = (EditText)findViewById(R.id.edUnit4);
        edUnit5 = (EditText)findViewById(R.id.edUnit5);
        imgBtnClose = (ImageButton)findViewById(R.id.imgBtnClose);
        btnSave = (SkyButton)findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        btnSave.setText(getTranslation(R.string.save));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        txtPcodename.setText(fMasterModel.getPCODENAME());
        txtPcodename.setSelected(true);

        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());

        // The edit rows run in reverse to the fill flags: row 1 pairs with FILL5 and row 5 with
        // FILL1. A row is hidden when its unit has no label or its flag is "N".
        if(fMasterModel.getUNIT1().contentEquals("") || fMasterModel.getFILL5().contentEquals("N")){
            linearUnit1.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getFILL4().contentEquals("N")){
            linearUnit2.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getFILL3().contentEquals("N")){
            linearUnit3.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT4().contentEquals("") ||  fMasterModel.getFILL2().contentEquals("N")){
            linearUnit4.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getFILL1().contentEquals("N")){
            linearUnit5.setVisibility(View.GONE);
        }

        // Looks up a price record by the parameter's price group, the customer's price group and
        // the product code. A blank GHARGA in the result means no record applies, so the prices
        // come from the master record instead.
        FPriceModel fPriceModel = new FPriceDAOImpl(this).read(App.getfParamModel().getGHARGA(), App.getfCustmstModel().getGHARGA(), fMasterModel.getPCODE());

        if(!fPriceModel.getGHARGA().contentEquals("")){
            // Prices pair in reverse as well: unit 1 shows SELPRICE5 and unit 5 shows SELPRICE1,
            // each followed by " / " and its unit label.
            txtPrice1.setText(CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE5())+" / "+fMasterModel.getUNIT1());
            txtPrice2.setText(CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE4())+" / "+fMasterModel.getUNIT2());
            txtPrice3.setText(CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE3())+" / "+fMasterModel.getUNIT3());
            txtPrice4.setText(CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE2())+" / "+fMasterModel.getUNIT4());
            txtPrice5.setText(CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE1())+" / "+fMasterModel.getUNIT5());
        } else {
            txtPrice1.setText(CurrencyHelper.doubleToCurrency(fMasterModel.getSELLPRICE5())+" / "+fMasterModel.getUNIT1());
            txtPrice2.setText(CurrencyHelper.doubleToCurrency(fMasterModel.getSELLPRICE4())+" / "+fMasterModel.getUNIT2());
            txtPrice3.setText(CurrencyHelper.doubleToCurrency(fMasterModel.getSELLPRICE3())+" / "+fMasterModel.getUNIT3());
            txtPrice4.setText(CurrencyHelper.doubleToCurrency(fMasterModel.getSELLPRICE2())+" / "+fMasterModel.getUNIT4());
            txtPrice5.setText(CurrencyHelper.doubleToCurrency(fMasterModel.getSELLPRICE1())+" / "+fMasterModel.getUNIT5());
        }

        try{
            // The converted quantity is expected to be five slash-separated parts, one per unit.
            // For example "1/0/2/0/0" puts 1 in edUnit1 and 2 in edUnit3. With fewer parts, the
            // fields filled before the index error keep their values and the rest keep their
            // layout text, because the exception is swallowed.
            String[] value = QtyHelper.convertQtyToXQty5(App.getDiscountHeaderMBS().get(index).getQTY_BONUS(), fMasterModel).split("/");
            edUnit1.setText(value[0]);
            edUnit2.setText(value[1]);
            edUnit3.setText(value[2]);
            edUnit4.setText(value[3]);
            edUnit5.setText(value[4]);
        }   catch (Exception e){
        }
    }

    /**
     * Any exception raised while saving only sets RESULT_CANCELED. The screen stays open and the
     * entry keeps whatever was written before the failure.
     */
    public void onSave(View view){
        try{
            onSetData();
        }   catch (Exception e){
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * Joins the fields in unit order with "/", for example "0/3/0/0/0", which is the form
     * convertStringToQty5 reads back.
     */
    private String createXQty(){
        return edUnit1.getText().toString()+"/"+edUnit2.getText().toString()+"/"+edUnit3.getText().toString()+"/"+edUnit4.getText().toString()+"/"+edUnit5.getText().toString();
    }

    /**
     * Sums the five fields. A total of zero, for example from "0/0/0/0/0", or a parse failure
     * clears the bonus to 0, sets RESULT_OK and closes. It returns true on every path, so
     * onSetData always goes on to the conversion.
     */
    private boolean onChechXQty(){
        try{
            int xqty = IntegerHelper.parseInt(edUnit1.getText().toString())+IntegerHelper.parseInt(edUnit2.getText().toString())+IntegerHelper.parseInt(edUnit3.getText().toString())+IntegerHelper.parseInt(edUnit4.getText().toString())+IntegerHelper.parseInt(edUnit5.getText().toString());

            if(xqty == 0){
                App.getDiscountHeaderMBS().get(index).setQTY_BONUS(0);
                setResult(RESULT_OK);
                onClose();
            }
        }   catch (Exception e){
            App.getDiscountHeaderMBS().get(index).setQTY_BONUS(0);
            setResult(RESULT_OK);
            onClose();
        }

        return true;
    }

    private void onSetData(){
        // Blank fields are set to "0" before createXQty and the sum check run, so the joined
        // string always has five non-empty parts.
        if(edUnit1.getText().toString().trim().equals("")){
            edUnit1.setText("0");
        }

        if(edUnit2.getText().toString().trim().equals("")){
            edUnit2.setText("0");
        }

        if(edUnit3.getText().toString().trim().equals("")){
            edUnit3.setText("0");
        }

        if(edUnit4.getText().toString().trim().equals("")){
            edUnit4.setText("0");
        }

        if(edUnit5.getText().toString().trim().equals("")){
            edUnit5.setText("0");
        }

        String xqty = createXQty();
        boolean result = onChechXQty();

        if(!result){
            return;
        }

        // Writes into the shared list entry in place; the caller reads the new bonus from App
        // rather than from the result intent.
        App.getDiscountHeaderMBS().get(index).setQTY_BONUS(QtyHelper.convertStringToQty5(xqty, fMasterModel));

        setResult(RESULT_OK);
        onClose();
    }

    @Override
    public void onClose() {
        // finish comes first, then the slide animation replaces the default exit transition.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
