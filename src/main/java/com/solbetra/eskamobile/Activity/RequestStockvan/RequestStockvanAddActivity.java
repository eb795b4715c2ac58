/*
 * Lets the user enter a requested quantity for one product, split over up to five units, and
 * stores it as a detail row of the current stock request document. The product comes from the item
 * selected app-wide in App, and its master record decides which unit rows show, what the
 * conversion popups say and how quantities convert. onCreate runs setup in a fixed order: load the
 * master record, bind views, wire listeners and hide rows, then prefill the names and any earlier
 * quantities from a slash-separated string. onSave checks the entered quantities against zero and
 * against the product's stock-balance minimum and maximum, then inserts or updates the detail row
 * and closes with RESULT_OK.
 */
package com.solbetra.eskamobile.Activity.RequestStockvan;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ImStockBalanceDAOImpl;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FStockvanDModel;
import com.solbetra.eskamobile.Model.ImStockBalanceModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class RequestStockvanAddActivity extends BaseActivity
{
    /**
     * One editable quantity field per unit level; their texts are joined in order with slashes to
     * form the five-part quantity string that is stored and converted.
     */
    private EditText edUnit1, edUnit2, edUnit3, edUnit4, edUnit5;
    /**
     * There are plus and minus buttons for all five rows, but help icons only for the first four.
     * The popup lists conversions from a unit to the units after it, and unit 5 has none after it.
     */
    private ImageView imgAddUnit1, imgAddUnit2, imgAddUnit3, imgAddUnit4, imgAddUnit5,
            imgHelpUnit1, imgHelpUnit2, imgHelpUnit3, imgHelpUnit4,
            imgMinusUnit1, imgMinusUnit2, imgMinusUnit3, imgMinusUnit4, imgMinusUnit5;
    /**
     * Row containers, each hidden as a whole when its unit is unused or repeats the name of the
     * unit before it.
     */
    private LinearLayout linearUnit1, linearUnit2, linearUnit3, linearUnit4, linearUnit5;
    private SkyAppBar skyAppBar;
    private SkyTextView txtPcodename, txtPcode, txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5, txtInputQty, txtStock;
    private SkyButton btnSave;

    /**
     * Master record of the product being edited, loaded once in onInstance. Unit names and
     * conversion factors are read from it throughout, so it must be set before
     * onComponentController runs.
     */
    private FMasterModel fMasterModel;

    /**
     * Replaced in onSave by the stored stock balance when one exists for the product; that
     * record's minimum and maximum quantities bound the request.
     */
    private ImStockBalanceModel imStockBalanceModel;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_requeststockvanadd);

        // Order matters: onComponentController reads fMasterModel and the bound views, and
        // onFillLayout writes into those views, so the model load and the view lookup must come
        // first.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance()
    {
        // Looks up the master record by the product code of the item currently selected in App;
        // the saved detail row takes its PCODE from this record.
        fMasterModel = new FMasterDAOImpl(getContext()).read(App.getRequestStockvanProdListObject().getPCODE());

        imStockBalanceModel = new ImStockBalanceModel();
    }

    @Override
    public void onComponent()
    {
        // Binds every widget by id; an id missing from the layout set in onCreate leaves its field
        // null, which the listener setup below would fail on.
        edUnit1 = (EditText) findViewById(R.id.edUnit1);
        edUnit2 = (EditText) findViewById(R.id.edUnit2);
        edUnit3 = (EditText) findViewById(R.id.edUnit3);
        edUnit4 = (EditText) findViewById(R.id.edUnit4);
        edUnit5 = (EditText) findViewById(R.id.edUnit5);

        imgAddUnit1 = (ImageView) findViewById(R.id.imgAddUnit1);
        imgAddUnit2 = (ImageView) findViewById(R.id.imgAddUnit2);
        imgAddUnit3 = (ImageView) findViewById(R.id.imgAddUnit3);
        imgAddUnit4 = (ImageView) findViewById(R.id.imgAddUnit4);
        imgAddUnit5 = (ImageView) findViewById(R.id.imgAddUnit5);

        imgHelpUnit1 = (ImageView) findViewById(R.id.imgHelpUnit1);
        imgHelpUnit2 = (ImageView) findViewById(R.id.imgHelpUnit2);
        imgHelpUnit3 = (ImageView) findViewById(R.id.imgHelpUnit3);
        imgHelpUnit4 = (ImageView) findViewById(R.id.imgHelpUnit4);

        imgMinusUnit1 = (ImageView) findViewById(R.id.imgMinusUnit1);
        imgMinusUnit2 = (ImageView) findViewById(R.id.imgMinusUnit2);
        imgMinusUnit3 = (ImageView) findViewById(R.id.imgMinusUnit3);
        imgMinusUnit4 = (ImageView) findViewById(R.id.imgMinusUnit4);
        imgMinusUnit5 = (ImageView) findViewById(R.id.imgMinusUnit5);

        linearUnit1 = (LinearLayout) findViewById(R.id.linearUnit1);
        linearUnit2 = (LinearLayout) findViewById(R.id.linearUnit2);
        linearUnit3 = (LinearLayout) findViewById(R.id.linearUnit3);
        linearUnit4 = (LinearLayout) findViewById(R.id.linearUnit4);
        linearUnit5 = (LinearLayout) findViewById(R.id.linearUnit5);

        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);

        txtPcodename = (SkyTextView) findViewById(R.id.txtPcodename);
        txtPcode = (SkyTextView) findViewById(R.id.txtPcode);
        txtUnit1 = (SkyTextView) findViewById(R.id.txtUnit1);
        txtUnit2 = (SkyTextView) findViewById(R.id.txtUnit2);
        txtUnit3 = (SkyTextView) findViewById(R.id.txtUnit3);
        txtUnit4 = (SkyTextView) findViewById(R.id.txtUnit4);
        txtUnit5 = (SkyTextView) findViewById(R.id.txtUnit5);

        txtInputQty = (SkyTextView) findViewById(R.id.txtInputQty);
        txtStock = (SkyTextView) findViewById(R.id.txtStock);

        btnSave = (SkyButton) findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController()
    {
        // ========== SET TRANSLATION ========== //
        txtStock.setText(getTranslation(R.string.stock));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        btnSave.setText(getTranslation(R.string.save));
        // ========== SET TRANSLATION ========== //

        skyAppBar.setOnLeftIconClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The app bar's left icon closes without saving; onKeyDown consumes the back key,
                // so this icon is the way out without a save.
                onClose();
            }
        });

        // Hide unused or duplicate unit rows
        if ( fMasterModel.getUNIT1().contentEquals("") ) {
            linearUnit1.setVisibility(View.GONE);
        }
        // Each later row is hidden when its name is empty or repeats the name just before it.
        // Units A, A, B, empty, empty therefore leave only rows 1 and 3 visible.
        if ( fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1()) ) {
            linearUnit2.setVisibility(View.GONE);
        }
        if ( fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2()) ) {
            linearUnit3.setVisibility(View.GONE);
        }
        if ( fMasterModel.getUNIT4().contentEquals("") || fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()) ) {
            linearUnit4.setVisibility(View.GONE);
        }
        if ( fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()) ) {
            linearUnit5.setVisibility(View.GONE);
        }

        // Hide the conversion help icon of the last available unit
        if( !fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")
                || !fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT1().contentEquals(fMasterModel.getUNIT2())) {
            // Only the first matching branch applies, so at most one help icon is hidden, the one
            // on the last distinct unit. Units A, B, empty, empty, empty fail the first test and
            // hide icon 2. INVISIBLE rather than GONE keeps the icon's space, so the row stays
            // aligned.
            imgHelpUnit1.setVisibility(View.INVISIBLE);
        }
        else if ( !fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")
                || !fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT3())) {
            // A unit whose next unit repeats its name also counts as last: units A, B, B, empty,
            // empty fail the first branch and hide icon 2 here through the equality test.
            imgHelpUnit2.setVisibility(View.INVISIBLE);
        }
        else if ( !fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")
                || !fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT4())) {
            imgHelpUnit3.setVisibility(View.INVISIBLE);
        }
        else if ( !fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")
                || !fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT5())) {
            imgHelpUnit4.setVisibility(View.INVISIBLE);
        }

        imgHelpUnit1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Each help icon passes its own row number, which popupUnit uses to pick the
                // anchor view and the conversion factors.
                popupUnit(1);
            }
        });

        imgHelpUnit2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                popupUnit(2);
            }
        });

        imgHelpUnit3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                popupUnit(3);
            }
        });

        imgHelpUnit4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                popupUnit(4);
            }
        });

        // Unit1
        imgAddUnit1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Adds one and caps the result at 9999, so a field already at 9999 stays there.
                int Qty = IntegerHelper.parseInt(edUnit1.getText().toString());
                int QtyInput = Qty + 1;
                if ( QtyInput > 9999 ) {
                    edUnit1.setText("9999");
                }else {
                    edUnit1.setText(Integer.toString(QtyInput));
                }
            }
        });

        imgMinusUnit1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Subtracts one and floors the result at 0, so a field at 0 stays 0 instead of
                // going negative.
                int Qty = IntegerHelper.parseInt(edUnit1.getText().toString());
                int QtyInput = Qty - 1;
                if ( QtyInput < 0 ) {
                    edUnit1.setText("0");
                }else {
                    edUnit1.setText(Integer.toString(QtyInput));
                }
            }
        });

        // Unit2
        imgAddUnit2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The unit 2 to unit 5 buttons repeat the unit 1 logic on their own field, so a
                // change to the 0 to 9999 range must be made in all ten listeners.
                int Qty = IntegerHelper.parseInt(edUnit2.getText().toString());
                int QtyInput = Qty + 1;
                if ( QtyInput > 9999 ) {
                    edUnit2.setText("9999");
                }else {
                    edUnit2.setText(Integer.toString(QtyInput));
                }
            }
        });

        imgMinusUnit2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int Qty = IntegerHelper.parseInt(edUnit2.getText().toString());
                int QtyInput = Qty - 1;
                if ( QtyInput < 0 ) {
                    edUnit2.setText("0");
                }else {
                    edUnit2.setText(Integer.toString(QtyInput));
                }
            }
        });

        // Unit3
        imgAddUnit3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int Qty = IntegerHelper.parseInt(edUnit3.getText().toString());
                int QtyInput = Qty + 1;
                if ( QtyInput > 9999 ) {
                    edUnit3.setText("9999");
                }else {
                    edUnit3.setText(Integer.toString(QtyInput));
                }
            }
        });

        imgMinusUnit3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int Qty = IntegerHelper.parseInt(edUnit3.getText().toString());
                int QtyInput = Qty - 1;
                if ( QtyInput < 0 ) {
                    edUnit3.setText("0");
                }else {
                    edUnit3.setText(Integer.toString(QtyInput));
                }
            }
        });

        // Unit4
        imgAddUnit4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int Qty = IntegerHelper.parseInt(edUnit4.getText().toString());
                int QtyInput = Qty + 1;
                if ( QtyInput > 9999 ) {
                    edUnit4.setText("9999");
                }else {
                    edUnit4.setText(Integer.toString(QtyInput));
                }
            }
        });

        imgMinusUnit4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int Qty = IntegerHelper.parseInt(edUnit4.getText().toString());
                int QtyInput = Qty - 1;
                if ( QtyInput < 0 ) {
                    edUnit4.setText("0");
                }else {
                    edUnit4.setText(Integer.toString(QtyInput));
                }
            }
        });

        // Unit5
        imgAddUnit5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int Qty = IntegerHelper.parseInt(edUnit5.getText().toString());
                int QtyInput = Qty + 1;
                if ( QtyInput > 9999 ) {
                    edUnit5.setText("9999");
                }else {
                    edUnit5.setText(Integer.toString(QtyInput));
                }
            }
        });

        imgMinusUnit5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int Qty = IntegerHelper.parseInt(edUnit5.getText().toString());
                int QtyInput = Qty - 1;
                if ( QtyInput < 0 ) {
                    edUnit5.setText("0");
                }else {
                    edUnit5.setText(Integer.toString(QtyInput));
                }
            }
        });
    }

    @Override
    public void onFillLayout()
    {
        // Product
        txtPcodename.setText(fMasterModel.getPCODENAME());
        txtPcode.setText(fMasterModel.getPCODE());
        // Unit
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());

        // Input Qty
        try{
            // Prefills from the selected item's existing XQTY by position. For example, 2/0/5/0/0
            // puts 2 in field 1 and 5 in field 3 and leaves the zero parts' fields as they were.
            String[] arrXQty = App.getRequestStockvanProdListObject().getXQTY().split("/");
            // A part that is not a number, or a string with fewer than five parts, throws. The
            // empty catch then ends the prefill at that part, and fields filled before it keep
            // their values.
            if(Integer.parseInt(arrXQty[0])>0){
                edUnit1.setText(arrXQty[0]);
            }
            if(Integer.parseInt(arrXQty[1])>0){
                edUnit2.setText(arrXQty[1]);
            }
            if(Integer.parseInt(arrXQty[2])>0){
                edUnit3.setText(arrXQty[2]);
            }
            if(Integer.parseInt(arrXQty[3])>0){
                edUnit4.setText(arrXQty[3]);
            }
            if(Integer.parseInt(arrXQty[4])>0){
                edUnit5.setText(arrXQty[4]);
            }
        }catch (Exception e){

        }
    }

    /**
     * Shows a read-only popup of how one unit of row UNIT converts into each later visible unit.
     * Factors pair with units in reverse order: CONVUNIT5 links unit 1 to 2, CONVUNIT4 links 2 to
     * 3, CONVUNIT3 links 3 to 4 and CONVUNIT2 links 4 to 5.
     */
    private void popupUnit(int UNIT)
    {
        PopupMenu popup;
        // Name of the tapped unit and up to four cumulative counts of later units; counts a branch
        // does not use stay 0.
        String UNITNAME1 = "";
        int CONVUNIT1 = 0;
        int CONVUNIT2 = 0;
        int CONVUNIT3 = 0;
        int CONVUNIT4 = 0;

        // The popup is anchored to the help icon that was tapped.
        popup = new PopupMenu(getContext(), UNIT == 2 ? imgHelpUnit2 : UNIT == 3 ? imgHelpUnit3 : UNIT == 4 ? imgHelpUnit4 : imgHelpUnit1);
        // Disabled items make the popup display only, so neither the heading nor any conversion
        // line can be selected.
        popup.getMenu().add(R.string.convertion).setEnabled(false);

        if ( UNIT == 1 ) { // Unit 1
            UNITNAME1 = fMasterModel.getUNIT1();
            CONVUNIT1 = fMasterModel.getCONVUNIT5();
            // Factors multiply along the chain: with CONVUNIT5 = 12 and CONVUNIT4 = 10, one unit 1
            // equals 12 of unit 2 and 120 of unit 3. A zero factor makes that product and every
            // later one 0.
            CONVUNIT2 = ( fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() );
            CONVUNIT3 = ( fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() );
            CONVUNIT4 = ( fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2() );
            // A line is added only for a target unit that also has a visible row, using the same
            // empty-or-repeat test that hides rows.
            if ( !fMasterModel.getUNIT2().contentEquals("") && ( !fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1()) ) ) {
                popup.getMenu().add("1 " + UNITNAME1 + " = " + CONVUNIT1 + " " + fMasterModel.getUNIT2()).setEnabled(false);
            }
            if ( !fMasterModel.getUNIT3().contentEquals("") && ( !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2()) ) ) {
                popup.getMenu().add("1 " + UNITNAME1 + " = " + CONVUNIT2 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }
            if ( !fMasterModel.getUNIT4().contentEquals("") && ( !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()) ) ) {
                popup.getMenu().add("1 " + UNITNAME1 + " = " + CONVUNIT3 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if ( !fMasterModel.getUNIT5().contentEquals("") && ( !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()) ) ){
                popup.getMenu().add("1 " + UNITNAME1 + " = " + CONVUNIT4 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if ( UNIT == 2 ) { // Unit 2
            UNITNAME1 = fMasterModel.getUNIT2();
            // Row 2 starts one step down the chain, so its first count is CONVUNIT4 alone and its
            // longest product stops at CONVUNIT2.
            CONVUNIT1 = fMasterModel.getCONVUNIT4();
            CONVUNIT2 = ( fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() );
            CONVUNIT3 = ( fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2() );

            if ( !fMasterModel.getUNIT3().contentEquals("") && ( !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2()) ) ) {
                popup.getMenu().add("1 " + UNITNAME1 + " = " + CONVUNIT1 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }
            if ( !fMasterModel.getUNIT4().contentEquals("") && ( !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()) ) ) {
                popup.getMenu().add("1 " + UNITNAME1 + " = " + CONVUNIT2 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if ( !fMasterModel.getUNIT5().contentEquals("") && ( !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()) ) ) {
                popup.getMenu().add("1 " + UNITNAME1 + " = " + CONVUNIT3 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if ( UNIT == 3 ) { // Unit 3
            UNITNAME1 = fMasterModel.getUNIT3();
            // Row 3 uses CONVUNIT3 for unit 4 and CONVUNIT3 times CONVUNIT2 for unit 5; factors 6
            // and 4 give 6 and 24.
            CONVUNIT1 = fMasterModel.getCONVUNIT3();
            CONVUNIT2 = ( fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2() );

            if ( !fMasterModel.getUNIT4().contentEquals("") && ( !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()) ) ) {
                popup.getMenu().add("1 " + UNITNAME1 + " = " + CONVUNIT1 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if ( !fMasterModel.getUNIT5().contentEquals("") && ( !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()) ) ) {
                popup.getMenu().add("1 " + UNITNAME1 + " = " + CONVUNIT2 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if ( UNIT == 4 ) { // Unit 4
            UNITNAME1 = fMasterModel.getUNIT4();
            // Row 4 has a single possible target, unit 5, reached with CONVUNIT2.
            CONVUNIT1 = fMasterModel.getCONVUNIT2();

            if ( !fMasterModel.getUNIT4().contentEquals("") && ( !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()) ) ) {
                popup.getMenu().add("1 " + UNITNAME1 + " = " + CONVUNIT1 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        }
        // The heading item is always added, so the popup still opens when no conversion line
        // qualifies.
        popup.show();
    }

    /**
     * Validates the five fields and writes one request detail row for this product under the
     * current header's date and document number. Each validation failure shows a dialog and
     * returns, leaving the screen open for correction.
     */
    public void onSave(View v)
    {
        try
        {
            // Blank fields become 0 in the view itself, so the joined string below always has five
            // parts: fields 1, blank, 3, blank, blank give 1/0/3/0/0.
            if ( edUnit1.getText().toString().trim().equals("") ) {
                edUnit1.setText("0");
            }
            if ( edUnit2.getText().toString().trim().equals("") ) {
                edUnit2.setText("0");
            }
            if ( edUnit3.getText().toString().trim().equals("") ) {
                edUnit3.setText("0");
            }
            if ( edUnit4.getText().toString().trim().equals("") ) {
                edUnit4.setText("0");
            }
            if ( edUnit5.getText().toString().trim().equals("") ) {
                edUnit5.setText("0");
            }

            String XQty = edUnit1.getText().toString() + "/" +
                    edUnit2.getText().toString() + "/" +
                    edUnit3.getText().toString() + "/" +
                    edUnit4.getText().toString() + "/" +
                    edUnit5.getText().toString();

            try {

                // Integer.parseInt throws on any text that is not a whole number, which lands in
                // the inner catch and shows the quantity message instead of saving.
                int QtyTotal = ( Integer.parseInt(edUnit1.getText().toString()) +
                        Integer.parseInt(edUnit2.getText().toString()) +
                        Integer.parseInt(edUnit3.getText().toString()) +
                        Integer.parseInt(edUnit4.getText().toString()) +
                        Integer.parseInt(edUnit5.getText().toString()) );

                // A sum of zero, as when every field is 0, is refused with the quantity message
                // and the screen stays open.
                if ( QtyTotal == 0 ) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_qty_morethan))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback()
                            {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which)
                                {
                                }
                            })
                            .show();
                    return;
                }
                // Single converted quantity, derived by the helper from the slash string and the
                // master record; this value is compared with the stock-balance limits.
                int Qty5 = QtyHelper.convertStringToQty5(XQty, fMasterModel);
                // Limits apply only when the product has a stock-balance record; without one the
                // request goes straight on to saving.
                if(new ImStockBalanceDAOImpl(getContext()).exist(App.getRequestStockvanProdListObject().getPCODE())) {
                    imStockBalanceModel = new ImStockBalanceDAOImpl(getContext()).read(App.getRequestStockvanProdListObject().getPCODE());

                    // The minimum is checked first, and a limit of 0 disables its side. With a
                    // minimum of 10 and a maximum of 50, a Qty5 of 8 is rejected, 30 passes and 60
                    // is rejected.
                    if (Qty5 < imStockBalanceModel.getWLB_MIN_QTY() && imStockBalanceModel.getWLB_MIN_QTY() != 0) {
                        new MaterialDialog.Builder(getContext())
                                .title(getTranslation(R.string.warning))
                                .content(getTranslation(R.string.requeststock_warning_minqty, imStockBalanceModel.getWLB_MIN_QTY()))
                                .positiveText(getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                    }
                                })
                                .show();
                        return;
                    } else if (Qty5 > imStockBalanceModel.getWLB_MAX_QTY() && imStockBalanceModel.getWLB_MAX_QTY() != 0) {
                        new MaterialDialog.Builder(getContext())
                                .title(getTranslation(R.string.warning))
                                .content(getTranslation(R.string.requeststock_warning_maxqty, imStockBalanceModel.getWLB_MAX_QTY()))
                                .positiveText(getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                    }
                                })
                                .show();
                        return;
                    }
                }
            }catch (Exception e){
                // Reached when a field is not numeric or when the helper or stock-balance calls
                // throw; all such failures show the same quantity message and keep the screen
                // open.
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_qty_morethan))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback()
                        {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which)
                            {
                            }
                        })
                        .show();
                return;
            }

            // Built fresh on each save. Stock date, document number and send date come from the
            // app-wide header model, so the row belongs to the open document.
            FStockvanDModel fStockvanDModel = new FStockvanDModel();

            fStockvanDModel.setTGL_STOCK(App.getfStockvanHModel().getTGL_STOCK());
            fStockvanDModel.setDOCNO(App.getfStockvanHModel().getDOCNO());
            fStockvanDModel.setPCODE(fMasterModel.getPCODE());
            // QTY is recomputed from the same string and master record, giving the value that was
            // checked against the limits.
            fStockvanDModel.setQTY(QtyHelper.convertStringToQty5(XQty, fMasterModel));
            fStockvanDModel.setQTY_A(0.0);
            fStockvanDModel.setTGL_KIRIM(App.getfStockvanHModel().getTGL_KIRIM());

            // With the converter flag on, the stored XQTY is rebuilt by the helper from QTY
            // instead of being copied from the typed fields.
            if(App.isUsingXQtyConverter()) {
                fStockvanDModel.setXQTY(QtyHelper.convertQtyToXQty5(fStockvanDModel.getQTY(), fMasterModel));
            }else {
                fStockvanDModel.setXQTY(XQty);
            }

            // The main-unit fields are derived from the final XQTY, so they follow whichever
            // branch above set it. Indexes 0 to 4 of the helper's array fill QTY_MAIN_1 to
            // QTY_MAIN_5.
            if(App.isUsingQtyMainConverter()) {
                fStockvanDModel.setUNITMAIN(IntegerHelper.parseInt(fMasterModel.getUNITMAIN()));
                fStockvanDModel.setQTY_MAIN(QtyHelper.convertToQtyMain(fMasterModel, fStockvanDModel.getXQTY()));
                fStockvanDModel.setQTY_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, fStockvanDModel.getXQTY())[0]);
                fStockvanDModel.setQTY_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, fStockvanDModel.getXQTY())[1]);
                fStockvanDModel.setQTY_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, fStockvanDModel.getXQTY())[2]);
                fStockvanDModel.setQTY_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, fStockvanDModel.getXQTY())[3]);
                fStockvanDModel.setQTY_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, fStockvanDModel.getXQTY())[4]);
            }

            // Actual-quantity fields start at zero, and the zero string keeps the same five-part
            // slash format as XQTY.
            fStockvanDModel.setXQTY_A("0/0/0/0/0");
            fStockvanDModel.setFLAG_INPUT("");
            fStockvanDModel.setFLAG_EDIT("");

            // Update if already present, otherwise insert
            if ( new FStockvanDDAOImpl(getContext()).exist(fStockvanDModel.getTGL_STOCK(), fStockvanDModel.getDOCNO(), fStockvanDModel.getPCODE()) )
                new FStockvanDDAOImpl(getContext()).update(fStockvanDModel);
            else
                new FStockvanDDAOImpl(getContext()).insert(fStockvanDModel);

            // RESULT_OK tells the screen that started this one that a detail row was written.
            setResult(RESULT_OK);
            onClose();

        } catch (Exception e) {
            // Any other failure, including one from the DAO writes, shows the exception text and
            // leaves the screen open.
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(e.toString())
                    .positiveText(getTranslation(R.string.ok))
                    .show();
            return;
        }


        // Reached after a successful save. The validation dialogs and a failed save return before
        // this point, so they keep the screen open.
        onClose();
    }

    @Override
    public void onClose()
    {
        // overridePendingTransition is called right after finish so the slide animation applies to
        // this screen's exit.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes the key, so camera, call, back and home presses do nothing here.
        // Within this class the screen closes through the app bar icon or a successful save.
        if ( keyCode == KeyEvent.KEYCODE_CAMERA )
            return true;
        else if ( keyCode == KeyEvent.KEYCODE_CALL )
            return true;
        else if ( keyCode == KeyEvent.KEYCODE_BACK )
            return true;
        else if ( keyCode == KeyEvent.KEYCODE_HOME )
            return true;
        else
            return false;
    }

}
