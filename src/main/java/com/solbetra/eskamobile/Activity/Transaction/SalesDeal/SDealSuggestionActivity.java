/*
 * Shows one deal level held in App as a full-screen overlay: its level, descriptions, a reward
 * sentence and a bulleted list of per-product conditions, checked against the lines of the current
 * transaction. onCreate runs onInstance, onComponent, onComponentController and onFillLayout in
 * that order, and each step needs the fields or views set by the one before. Whenever trxType
 * equals "C", line lookups go through FJualD1DAOImpl; any other value, null included, uses
 * FOrderD1DAOImpl. Only the close button dismisses the screen, because outside touches and the
 * back key are both blocked.
 */
package com.solbetra.eskamobile.Activity.Transaction.SalesDeal;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.SDealDetailDAOImpl;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Object.SDealDetailObject;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SDealSuggestionActivity extends BaseActivity {

    /**
     * Filled from intent extras in onInstance; pcode and orderno key the first line lookup in
     * onFillLayout, while the per-product checks use the order number of the App header model
     * instead.
     */
    private String pcode, orderno, trxType;
    private FMasterModel fMasterModel;
    /**
     * Taken from App rather than from the intent, so the caller must store the deal detail in App
     * before this activity starts.
     */
    private SDealDetailObject sDealDetailObject;
    private double qtyBuy, amountBuy;

    private SkyButton btnClose;

    private SkyTextView
            txtLevel,
            txtSDesc,
            txtLDesc,
            txtDescription,
            txtTerm,
            txtTitleSDeal,
            txtTitleLevel,
            txtDescSDeal,
            txtTermSDeal;

    //DAO
    private SDealDetailDAOImpl sDealDetailDAOImpl;

    /**
     * The call order matters: onFillLayout reads the models loaded by onInstance and writes into
     * the views bound by onComponent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdealsuggestion);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance () {
        sDealDetailDAOImpl = new SDealDetailDAOImpl(getContext());
        this.pcode = getIntent().getStringExtra("pcode");
        this.orderno = getIntent().getStringExtra("orderno");
        this.trxType = getIntent().getStringExtra("trxType");
        this.qtyBuy = getIntent().getDoubleExtra("qtyBuy",0);
        this.amountBuy = getIntent().getDoubleExtra("amountBuy",0);
        FMasterDAOImpl fMasterDAOImpl = new FMasterDAOImpl(getContext());
        fMasterModel = fMasterDAOImpl.read(pcode);
        sDealDetailObject = App.getsDealDetailObject();
    }

    @Override
    public void onComponent () {
        txtLevel = (SkyTextView) findViewById(R.id.txtLevel);
        txtSDesc = (SkyTextView) findViewById(R.id.txtSDesc);
        txtLDesc = (SkyTextView) findViewById(R.id.txtLDesc);
        txtDescription = (SkyTextView) findViewById(R.id.txtDescription);
        txtTerm = (SkyTextView) findViewById(R.id.txtTerm);
        btnClose = (SkyButton) findViewById(R.id.btnClose);
        txtTitleSDeal = (SkyTextView) findViewById(R.id.txtTitleSDeal) ;
        txtTitleLevel = (SkyTextView) findViewById(R.id.txtTitleLevel) ;
        txtDescSDeal = (SkyTextView) findViewById(R.id.txtDescSDeal) ;
        txtTermSDeal = (SkyTextView) findViewById(R.id.txtTermSDeal) ;
    }

    @Override
    public void onComponentController () {
        btnClose.setText(getTranslation(R.string.close));
        txtTitleSDeal.setText(getTranslation(R.string.sales_deal));
        txtTitleLevel.setText(getTranslation(R.string.level));
        txtDescSDeal.setText(getTranslation(R.string.description));
        txtTermSDeal.setText(getTranslation(R.string.tnc));

        // Stretches the window to the full screen over a transparent background, and turns off
        // finishing on an outside touch, so the close button is the only way out.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setFinishOnTouchOutside(false);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout () {
        // Level is an int, so it is turned into text explicitly; passing the int straight to
        // setText would be taken as a resource id.
        txtLevel.setText(Integer.toString(sDealDetailObject.getLV_ID()));
        txtSDesc.setText(sDealDetailObject.getSDESC() + " " + sDealDetailObject.getSD_ID());
        txtLDesc.setText(sDealDetailObject.getLDESC());

        // Quantity of this product already on the transaction line, read from the sales or order
        // detail table depending on trxType.
        double x = 0;
        if(trxType != null && trxType.contentEquals("C")){
            x = new FJualD1DAOImpl(getContext()).read(orderno, pcode).getQTY();
        } else
            x = new FOrderD1DAOImpl(getContext()).read(orderno, pcode).getQTY();

        String y = "";

        // With the main converter on, the line quantity is converted from the smallest UOM level
        // to the deal's base UOM, and the unit label is FL_UOM.
        if(App.isUsingQtyMainConverter()){
            sDealDetailObject.getMIN_BUY();
            x = QtyHelper.convertTo(
                    fMasterModel,
                    QtyHelper.getSmallestUOMLevel(getContext(), fMasterModel.getPCODE()),
                    sDealDetailObject.getUOM_BASE(),
                    x
            );
            y = sDealDetailObject.getFL_UOM();
        } else {
            // Otherwise the deal's MIN_BUY is converted from its base UOM to the smallest UOM
            // level; the label is the base UOM name when FL_UOM is empty, else the smallest UOM
            // name.
            x = QtyHelper.convertTo(
                    fMasterModel,
                    sDealDetailObject.getUOM_BASE(),
                    QtyHelper.getSmallestUOMLevel(getContext(), fMasterModel.getPCODE()),
                    sDealDetailObject.getMIN_BUY()
            );
            if(sDealDetailObject.getFL_UOM().contentEquals("")){
                y = QtyHelper.geUOMBaseName(getContext(), fMasterModel.getPCODE(), sDealDetailObject.getUOM_BASE());
            } else {
                y = QtyHelper.getSmallestUOMName(getContext(), fMasterModel.getPCODE());
            }
        }

        String buy = getTranslation(R.string.buy) + " ";
        String buyAmt = "";
        String desc = "";

        // buyAmt stays empty unless the validation object carries an order number; rule "V" shows
        // the total amount as currency, and any other rule shows the total quantity with unit y.
        if(!App.getValidateSDealObject().getORDERNO().contentEquals("")){
            if(sDealDetailObject.getDRULE().contentEquals("V")){
                buyAmt = getTranslation(R.string.currency)+" " + CurrencyHelper.doubleToCurrency(App.getValidateSDealObject().getTOTAL_AMT()) + " ";
            } else {
                buyAmt = NumberHelper.beautifulNumber(App.getValidateSDealObject().getTOTAL_QTY()) + " " + y;
            }
        }


        // Reward text picks the first positive of percent, then value, then bonus quantity; for
        // example SD_PCT 0 and SD_VAL 5000 gives the value message, and both at zero falls back to
        // SD_BQTY with the bonus UOM.
        desc = getTranslation(R.string.message_sdealdesc1, buyAmt)+ " ";
        if(sDealDetailObject.getSD_PCT() > 0){
            desc+= getTranslation(R.string.message_sdealdesc2, NumberHelper.beautifulNumber(sDealDetailObject.getSD_PCT()))+"%.";
        } else if (sDealDetailObject.getSD_VAL() > 0){
            desc+= getTranslation(R.string.message_sdealdesc3, NumberHelper.beautifulNumber(sDealDetailObject.getSD_VAL())) ;
        } else{
            desc+= NumberHelper.beautifulNumber(sDealDetailObject.getSD_BQTY()) + " " + sDealDetailObject.getUOM_BONUS()+".";
        }

        // Rules "M" and "E" add a line stating the buy multiple MUL_BUY in unit y.
        if(sDealDetailObject.getFL_RM().contentEquals("M") || sDealDetailObject.getFL_RM().contentEquals("E")) {
            desc+= " "+getTranslation(R.string.message_sdealdesc4, NumberHelper.beautifulNumber(sDealDetailObject.getMUL_BUY()), y);
        }

        SpannableString spannableString = new SpannableString(desc);
        // One bullet covers the whole sentence. The crimson range is taken from the lengths of buy
        // and buyAmt, not from where buyAmt lands, so it matches the amount only when the
        // translated message puts it right after a prefix as long as buy.
        spannableString.setSpan(new BulletSpan(15), 0 , desc.length(), 0 );
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.crimson)), buy.length(), buy.length()+buyAmt.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtDescription.setText(TextUtils.concat(spannableString), TextView.BufferType.SPANNABLE);


        // Each detail entry is "pcode|name|target", entries separated by ";"
        String[] detail = sDealDetailObject.getDETAIL().split(";");
        int i = 0;
        String terms = "";
        // An empty DETAIL shows "-" with no list; "Y" in ALL_PRD_PCODE replaces the list with one
        // bullet saying that all products count.
        if(!sDealDetailObject.getDETAIL().contentEquals("")){
            if(sDealDetailObject.getALL_PRD_PCODE().contentEquals("Y")){
                desc = getTranslation(R.string.message_allproduct);
                SpannableString[] ss = new SpannableString[1];
                ss[0] = new SpannableString(desc);
                ss[0].setSpan(new BulletSpan(15), 0 , desc.length(), 0 );
                txtTerm.setText(TextUtils.concat(ss));
            } else {
                // Any exception while building the list, such as an entry without three "|"
                // fields, drops to the catch and shows "-".
                try {
                    // With no validation list and a positive total on the single validation
                    // object, every entry is listed with its full target; sdealdesc6 is used when
                    // the target is above zero and sdealdesc7 otherwise.
                    if(App.getValidateSDealObjects().size() == 0 && (App.getValidateSDealObject().getTOTAL_AMT() > 0 || App.getValidateSDealObject().getTOTAL_QTY() > 0)){
                        for(int j = 0; j < detail.length;j++){
                            String[] pcodes = detail[j].split("\\|");

                            boolean promo = true;
                            if(trxType != null && trxType.contentEquals("C")){
                                promo = new FJualD1DAOImpl(getContext()).existNotPromo(App.getfJualHModel().getORDERNO(), pcodes[0]);
                            } else
                                promo = new FOrderD1DAOImpl(getContext()).existNotPromo(App.getfOrderHModel().getORDERNO(), pcodes[0]);

                            // i counts the bullets actually added, so it sizes the span array
                            // below.
                            i++;
                            desc = getTranslation(R.string.message_sdealdesc5, pcodes[0], pcodes[1])+ " ";
                            double aimedBuyAmount = DoubleHelper.parseDouble(pcodes[2]);
                            if(aimedBuyAmount > 0){
                                desc += getTranslation(R.string.message_sdealdesc6, NumberHelper.beautifulNumber(aimedBuyAmount));
                            } else desc += getTranslation(R.string.message_sdealdesc7, NumberHelper.beautifulNumber(aimedBuyAmount));
                            desc+="\n";
                            // Every entry ends with "\n;" so that each bullet sits on its own line
                            // and split(";") can cut the list apart again; the trailing empty
                            // piece is dropped by split, which leaves exactly i pieces.
                            desc+=";";

                            terms+= desc;

                        }
                        // When i is zero the array is empty and TextUtils.concat returns an empty
                        // string, so the term view is cleared.
                        SpannableString[] ss = new SpannableString[i];
                        String[] descs = terms.split(";");
                        for(int j = 0; j < i;j++){
                            ss[j] = new SpannableString(descs[j]);
                            ss[j].setSpan(new BulletSpan(15), 0 , descs[j].length(), 0 );

                        }
                        txtTerm.setText(TextUtils.concat(ss));

                    } else {
                        for(int j = 0; j < detail.length;j++){
                            String[] pcodes = detail[j].split("\\|");

                            boolean promo = true;
                            if(trxType != null && trxType.contentEquals("C")){
                                promo = new FJualD1DAOImpl(getContext()).existNotPromo(App.getfJualHModel().getORDERNO(), pcodes[0]);
                            } else
                                promo = new FOrderD1DAOImpl(getContext()).existNotPromo(App.getfOrderHModel().getORDERNO(), pcodes[0]);

                            // Products that existNotPromo reports as present are checked against
                            // their current line; the rest are listed with their full target.
                            if(promo){
                                double aimedBuyAmount = DoubleHelper.parseDouble(pcodes[2]);
                                // Quantity rule: products already at or over target are skipped,
                                // otherwise the remaining quantity is shown; for example target 10
                                // with 4 bought gives 6.
                                if(sDealDetailObject.getDRULE().contentEquals("Q")){
                                    double buyQuantity = 0;
                                    if(trxType != null && trxType.contentEquals("C")){
                                        buyQuantity = new FJualD1DAOImpl(getContext()).read(App.getfJualHModel().getORDERNO(), pcodes[0]).getQTY();
                                    } else
                                        buyQuantity = new FOrderD1DAOImpl(getContext()).read(App.getfOrderHModel().getORDERNO(), pcodes[0]).getQTY();
                                    if(buyQuantity >= aimedBuyAmount) continue;
                                    i++;
                                    desc = getTranslation(R.string.message_sdealdesc5, pcodes[0], pcodes[1])+ " ";
                                    desc += getTranslation(R.string.message_sdealdesc6, NumberHelper.beautifulNumber(aimedBuyAmount-buyQuantity));
                                    desc+="\n";
                                    desc+=";";
                                    terms+= desc;
                                } else{

                                    // Any other rule compares the line amount, skips products
                                    // already at target, and shows the full target rather than the
                                    // remainder; for example target 500000 with 200000 bought
                                    // still shows 500000.
                                    double buyAmount = 0;
                                    if(trxType != null && trxType.contentEquals("C")){
                                        buyAmount = new FJualD1DAOImpl(getContext()).read(App.getfJualHModel().getORDERNO(), pcodes[0]).getAMOUNT();
                                    } else
                                        buyAmount = new FOrderD1DAOImpl(getContext()).read(App.getfOrderHModel().getORDERNO(), pcodes[0]).getAMOUNT();
                                    if(buyAmount >= aimedBuyAmount) continue;
                                    i++;
                                    desc = getTranslation(R.string.message_sdealdesc5, pcodes[0], pcodes[1])+ " ";
                                    desc += getTranslation(R.string.message_sdealdesc7, NumberHelper.beautifulNumber(aimedBuyAmount));
                                    desc+="\n";
                                    desc+=";";
                                    terms+= desc;
                                }
                            } else {
                                // Same text as the first branch: full target, with the message
                                // chosen by whether the target is positive.
                                i++;
                                desc = getTranslation(R.string.message_sdealdesc5, pcodes[0], pcodes[1])+ " ";
                                double aimedBuyAmount = DoubleHelper.parseDouble(pcodes[2]);
                                if(aimedBuyAmount > 0){
                                    desc += getTranslation(R.string.message_sdealdesc6, NumberHelper.beautifulNumber(aimedBuyAmount));
                                } else desc += getTranslation(R.string.message_sdealdesc7, NumberHelper.beautifulNumber(aimedBuyAmount));
                                desc+="\n";
                                desc+=";";
                                terms+= desc;
                            }

                        }
                        // Same assembly as above: i pieces, one bullet each, joined into the term
                        // view.
                        SpannableString[] ss = new SpannableString[i];
                        String[] descs = terms.split(";");
                        for(int j = 0; j < i;j++){
                            ss[j] = new SpannableString(descs[j]);
                            ss[j].setSpan(new BulletSpan(15), 0 , descs[j].length(), 0 );
                        }
                        txtTerm.setText(TextUtils.concat(ss));
                    }

                } catch(Exception e){
                    // Any failure leaves a dash instead of a half-built list.
                    txtTerm.setText("-");
                }
            }
        } else {
            // No detail entries at all, so there are no terms to show.
            txtTerm.setText("-");
        }
    }

    @Override
    public void onClose () {
        finish();
        // Called straight after finish so that the slide animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Camera, call and back are consumed, so back cannot close the screen; home returns true, and
     * every other key returns false without calling super, so it is reported as not handled.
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

        return keyCode == KeyEvent.KEYCODE_HOME;
    }
}
