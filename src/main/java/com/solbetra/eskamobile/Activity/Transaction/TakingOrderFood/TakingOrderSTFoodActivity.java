/*
 * Shows the shipping types for the current order's type as tappable rows, narrowed by the app
 * bar's search text. keyword is shared between the search watcher and onFillLayout, and each text
 * change rebuilds the list. Tapping a row returns that shipping type to the caller as JSON under
 * "result" with RESULT_OK. The app bar's left icon closes the screen with no result set.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrderFood;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FShippingTypeDAOImpl;
import com.solbetra.eskamobile.Model.FShippingTypeModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderSTFoodActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private LinearLayout linearSOType;
    /**
     * Search filter passed to readAll; starts empty so the first fill is unfiltered, and is
     * replaced on every change to the search text.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingordersotype);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        keyword = "";
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        linearSOType = findViewById(R.id.linearSOType);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.shipping_type));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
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
                // Each change rebuilds the whole list from the database rather than filtering the
                // rows already shown.
                keyword = s.toString();
                onFillLayout();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Old rows are removed first; without this each rebuild would append to the rows of the
        // previous search.
        linearSOType.removeAllViews();

        FShippingTypeDAOImpl fShippingTypeDAO = new FShippingTypeDAOImpl(getContext());
        // The query uses the keyword and the order type from App's order header, which must be set
        // before this screen opens.
        for (final FShippingTypeModel fShippingTypeModel : fShippingTypeDAO.readAll(keyword, App.getfOrderHModel().getORDER_TYPE())) {
            // Reuses the customer-location row layout, with the shipping type's ID in the first
            // text view and its name in the second.
            View view = getLayoutInflater().inflate(R.layout.new_row_customerlocation, null);
            LinearLayout linearCustLocation = (LinearLayout) view.findViewById(R.id.linearCustLocation);
            SkyTextView txtCustLocation = (SkyTextView) view.findViewById(R.id.txtCustLocation);
            SkyTextView txtCustLocationName = (SkyTextView) view.findViewById(R.id.txtCustLocationName);
            txtCustLocation.setText(fShippingTypeModel.getID());
            txtCustLocationName.setText(fShippingTypeModel.getNAME());

            linearSOType.addView(view);

            linearCustLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The chosen model is serialized with Gson, so the caller reads it back by
                    // parsing the "result" string.
                    intent.putExtra("result", new Gson().toJson(fShippingTypeModel));
                    setResult(RESULT_OK, intent);
                    onClose();
                }
            });
        }
    }

    @Override
    public void onClose() {
        finish();
        // Runs right after finish() so the slide-out animation replaces the default closing
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Camera, call, back and home keys are swallowed; every other key is left unhandled.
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
