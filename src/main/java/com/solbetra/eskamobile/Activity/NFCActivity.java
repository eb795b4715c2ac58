/*
 * Shows a window that waits for an NFC tag and hands what the helper reads from it back to the
 * calling screen in the "result" extra with RESULT_OK. onCreate runs the four setup steps in a
 * fixed order. onResume and onPause switch the helper's tag mode on and off, using the pending
 * intent and filter built in onInstance. A discovered tag comes back into this same instance
 * through onNewIntent. The cancel button returns RESULT_CANCELED instead.
 */
package com.solbetra.eskamobile.Activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.rensatia.core.seeds.nfc.NFCHelper;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.R;

import me.pete.skywardlibrary.palette.SkyButton;

public class NFCActivity extends BaseActivity {

    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter[] intentFilter;
    private Context context;
    private Tag tag;

    private NFCHelper nfcHelper;

    private SkyButton btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_nfc);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {

        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // A device without an adapter only gets a toast; the rest of setup still runs with the
        // null adapter.
        if (nfcAdapter == null) {
            Toast.makeText(this, getTranslation(R.string.message_nfcnotsupport ), Toast.LENGTH_LONG).show();
        }

        // The intent points at this same class with FLAG_ACTIVITY_SINGLE_TOP, so a discovered tag
        // reaches the running instance through onNewIntent instead of starting a new one.
        // FLAG_MUTABLE lets the system add the tag extras.
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);

        ndef.addCategory(Intent.CATEGORY_DEFAULT);
        intentFilter = new IntentFilter[] {ndef,};

        // The helper must exist before onResume, which runs after onCreate and calls it.
        nfcHelper = new NFCHelper(getIntent(), this, getBaseActivity(), nfcAdapter);
    }

    @Override
    public void onComponent() {

        btnCancel = (SkyButton)findViewById(R.id.btnCancel);
    }

    @Override
    public void onComponentController() {

        // Full width but only as tall as the content, so the screen sits over the caller like a
        // sheet.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setResult(RESULT_CANCELED);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {

    }

    @Override
    public void onClose() {

        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The value read from the tag is stored in the delivered intent, and that same intent
        // becomes the result data.
        intent.putExtra("result", nfcHelper.readFromIntent(intent));

        setResult(RESULT_OK, intent);

        onClose();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the writeModeOn call in onResume, so tag handling is active only while this
        // screen is in front.
        nfcHelper.writeModeOff(nfcAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        nfcHelper.writeModeOn(nfcAdapter, pendingIntent, intentFilter);
    }
}
