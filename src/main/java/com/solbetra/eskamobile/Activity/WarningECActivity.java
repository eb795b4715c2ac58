/*
 * Shows a supervisor review message, passed in as a JSON string, in a dialog-sized window, then
 * stores it and broadcasts it. onInstance reads the body and onComponent binds the views.
 * onComponentController sizes the window, and onFillLayout turns the JSON into header texts and
 * rows grouped into daily, monthly and other sections. The raw body is saved and broadcast even
 * when parsing fails. onKeyDown consumes back, home, call and camera key presses, so the screen
 * closes through onCancel or onClose.
 */
package com.solbetra.eskamobile.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.solbetra.eskamobile.Core.ActivityCore;
import com.solbetra.eskamobile.DAOImpl.BlastSPVMessageDAOImpl;
import com.solbetra.eskamobile.Model.BlastSPVMessageModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.StringHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

import org.json.JSONArray;
import org.json.JSONObject;

public class WarningECActivity extends AppCompatActivity implements ActivityCore {
    /**
     * Each section has a header layout and a data layout. A section's header is made visible only
     * when its first row is added.
     */
    private LinearLayout linearDailyData;
    private LinearLayout linearDailyHeader;
    private LinearLayout linearMonthlyData;
    private LinearLayout linearMonthlyHeader;
    private LinearLayout linearOtherData;
    private LinearLayout linearOtherHeader;

    private SkyTextView txtDailyHeader;
    private SkyTextView txtFooter;
    private SkyTextView txtHead;
    private SkyTextView txtIntro;
    private SkyTextView txtMonthlyHeader;
    private SkyTextView txtMsg;
    private SkyTextView txtOtherHeader;
    private SkyTextView txtTitle;

    /**
     * The trimmed raw JSON from the intent. It is parsed for display, and the same text is also
     * stored and broadcast.
     */
    private String body;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_warningec);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {

        // The caller must supply the "body" extra, because trim() is called on it directly while
        // onCreate runs.
        body = getIntent().getStringExtra("body").trim();

    }

    @Override
    public void onComponent() {
        linearDailyData = findViewById(R.id.linearDailyData);
        linearDailyHeader = findViewById(R.id.linearDailyHeader);
        linearMonthlyData = findViewById(R.id.linearMonthlyData);
        linearMonthlyHeader = findViewById(R.id.linearMonthlyHeader);
        linearOtherData = findViewById(R.id.linearOtherData);
        linearOtherHeader = findViewById(R.id.linearOtherHeader);

        txtTitle = findViewById(R.id.txtTitle);
        txtIntro = findViewById(R.id.txtIntro);
        txtHead = findViewById(R.id.txtHead);
        txtMsg = findViewById(R.id.txtMsg);
        txtFooter = findViewById(R.id.txtFooter);

        txtOtherHeader = findViewById(R.id.txtOtherHeader);
        txtDailyHeader = findViewById(R.id.txtDailyHeader);
        txtMonthlyHeader = findViewById(R.id.txtMonthlyHeader);
    }

    @Override
    public void onComponentController() {
        // The window fills the screen width but wraps its height, and touches outside it do not
        // close it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(false);
    }

    @Override
    public void onFillLayout() {
        BlastSPVMessageModel model;

        try {
            // A JSON error stops filling at that point and is ignored. Rows already added stay on
            // screen, and the message is still stored below.
            JSONObject json = new JSONObject(body);

            txtTitle.setText("SPV REVIEW");
            txtIntro.setText(json.getString("INTRO"));
            txtHead.setText(json.getString("HEAD"));
            txtMsg.setText(json.getString("MESSAGE"));
            txtFooter.setText(json.getString("FOOTER"));

            // Each DATA item needs TITLE and VALUE. A title starting with DAILY goes to the daily
            // section, one starting with MONTHLY to the monthly section, and anything else to
            // other.
            JSONArray jsonData = json.getJSONArray("DATA");
            for (int i = 0; i < jsonData.length(); i++) {
                JSONObject jsonObject = jsonData.getJSONObject(i);

                String title = jsonObject.getString("TITLE");
                String value = jsonObject.getString("VALUE");

                boolean isTitleDaily = title.startsWith("DAILY");
                boolean isTitleMonthly = title.startsWith("MONTHLY");

                boolean isNumber = StringHelper.isNumber(value);
                // A numeric value is reformatted by CurrencyHelper. If parsing fails, the original
                // text is kept.
                if(isNumber){
                    try {
                        double dbValue = Double.parseDouble(value);
                        value = CurrencyHelper.doubleToCurrency(dbValue);
                    }catch (Exception ignored){}
                }

                if(isTitleDaily){
                    if(txtDailyHeader.getVisibility() == View.GONE) {
                        txtDailyHeader.setVisibility(View.VISIBLE);
                    }

                    if(linearDailyHeader.getVisibility() == View.GONE) {
                        linearDailyHeader.setVisibility(View.VISIBLE);
                    }

                    LayoutInflater layoutInflater = getLayoutInflater();
                    // With a null parent, the row root's own layout attributes are not applied,
                    // and addView gives the row default parameters.
                    View view = layoutInflater.inflate(R.layout.row_warningec, null);

                    SkyTextView txtDesc = view.findViewById(R.id.txtDesc);
                    SkyTextView txtValue = view.findViewById(R.id.txtValue);

                    // Removes "DAILY_" and then turns underscores into spaces, so
                    // "DAILY_CALL_COUNT" becomes "CALL COUNT".
                    title = title.replace("DAILY_", "").replace("_", " ");

                    txtDesc.setText(title);
                    txtValue.setText(value);

                    linearDailyData.addView(view);
                } else {
                    if (isTitleMonthly) {
                        if (txtMonthlyHeader.getVisibility() == View.GONE) {
                            txtMonthlyHeader.setVisibility(View.VISIBLE);
                        }

                        if (linearMonthlyHeader.getVisibility() == View.GONE) {
                            linearMonthlyHeader.setVisibility(View.VISIBLE);
                        }

                        LayoutInflater layoutInflater = getLayoutInflater();
                        View view = layoutInflater.inflate(R.layout.row_warningec, null);

                        SkyTextView txtDesc = view.findViewById(R.id.txtDesc);
                        SkyTextView txtValue = view.findViewById(R.id.txtValue);

                        title = title.replace("MONTHLY_", "").replace("_", " ");

                        txtDesc.setText(title);
                        txtValue.setText(value);

                        linearMonthlyData.addView(view);
                    } else {
                        if (txtOtherHeader.getVisibility() == View.GONE) {
                            txtOtherHeader.setVisibility(View.VISIBLE);
                        }

                        if (linearOtherHeader.getVisibility() == View.GONE) {
                            linearOtherHeader.setVisibility(View.VISIBLE);
                        }

                        LayoutInflater layoutInflater = getLayoutInflater();
                        View view = layoutInflater.inflate(R.layout.row_warningec, null);

                        SkyTextView txtDesc = view.findViewById(R.id.txtDesc);
                        SkyTextView txtValue = view.findViewById(R.id.txtValue);

                        // Titles in the other section keep their full text, with underscores
                        // turned into spaces.
                        title = title.replace("_", " ");

                        txtDesc.setText(title);
                        txtValue.setText(value);

                        linearOtherData.addView(view);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // This runs after the try block, so the message is saved with the current date and time
        // whether or not the JSON parsed.
        model = new BlastSPVMessageModel();
        model.setTGL(DateTimeHelper.getDateNow());
        model.setWAKTU(DateTimeHelper.getTimeNow());
        model.setMESSAGE(body);

        BlastSPVMessageDAOImpl dao = new BlastSPVMessageDAOImpl(this);
        dao.insert(model);

        // broadcast the stored message
        Intent intentMessage = new Intent("incoming_message");
        // setPackage limits delivery to receivers inside this app.
        intentMessage.setPackage(getPackageName());
        // Receivers get id 0, and message_type as a String extra ("S").
        intentMessage.putExtra("id", 0);
        intentMessage.putExtra("tgl", model.getTGL());
        intentMessage.putExtra("waktu", model.getWAKTU());
        intentMessage.putExtra("message", model.getMESSAGE());
        intentMessage.putExtra("message_type", "S");

        sendBroadcast(intentMessage);
    }

    @Override
    public void onClose() {

        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes these keys, so back does not close the window. Any other key
        // returns false and is left to the system.
        if(keyCode == KeyEvent.KEYCODE_CAMERA){
            return true;
        }

        if(keyCode == KeyEvent.KEYCODE_CALL){
            return true;
        }

        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }

        if(keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }

        return false;
    }

    /**
     * Closes the window, since the back key is consumed above.
     */
    public void onCancel(View view) {
        finish();
    }
}
