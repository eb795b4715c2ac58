package com.rensatia.core.seeds.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;

import com.rensatia.core.system.base.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Foreground NFC dispatch for one activity, and the text read from a tag's NDEF records. A
 * device without NFC (null adapter) makes the dispatch calls do nothing.
 */
public class NFCHelper {

    private final Activity activity;

    public NFCHelper(Intent intent, Activity activity, BaseActivity baseActivity, NfcAdapter nfcAdapter) {
        this.activity = activity;
    }

    /**
     * The text of the NDEF records in a tag intent, joined in order; "" when the tag holds none.
     */
    public String readFromIntent(Intent intent) {
        StringBuilder text = new StringBuilder();
        Parcelable[] messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (messages != null) {
            for (Parcelable message : messages) {
                for (NdefRecord record : ((NdefMessage) message).getRecords()) {
                    text.append(recordText(record));
                }
            }
        }
        return text.toString();
    }

    /**
     * A text record's payload is a status byte (bit 7: UTF-16, bits 0-5: language code length),
     * the language code, then the text. Other records are read as UTF-8.
     */
    private String recordText(NdefRecord record) {
        byte[] payload = record.getPayload();
        if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT) && payload.length > 0) {
            int languageLength = payload[0] & 0x3F;
            return new String(payload, 1 + languageLength, payload.length - 1 - languageLength,
                    (payload[0] & 0x80) == 0 ? StandardCharsets.UTF_8 : StandardCharsets.UTF_16);
        }
        return new String(payload, StandardCharsets.UTF_8);
    }

    public void writeModeOn(NfcAdapter nfcAdapter, PendingIntent pendingIntent, IntentFilter[] intentFilters) {
        if (nfcAdapter != null) {
            nfcAdapter.enableForegroundDispatch(activity, pendingIntent, intentFilters, null);
        }
    }

    public void writeModeOff(NfcAdapter nfcAdapter) {
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(activity);
        }
    }
}
