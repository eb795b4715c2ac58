/*
 * Runs on-device text recognition on a bitmap and, for the KTP image type, maps the recognised
 * lines onto an OCRKTPObject handed to a listener. onReadImageToText shows a progress dialog and
 * starts the asynchronous recognition; on failure it dismisses the dialog and reports the
 * exception text. On success it passes the result to processImageToKTP, which dismisses the dialog
 * itself and then calls onSuccess or onFailure. The parser walks every line of every block in
 * order: first it matches religion, gender and a date by content, then it takes the ID number and
 * name from fixed block and line positions.
 */
package com.solbetra.eskamobile.Helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.solbetra.eskamobile.Object.OCRKTPObject;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OCRHelper {

    public static void onReadImageToText(Context context, Bitmap bitmap, OCRImageType ocrImageType, final OnOCRReaderListener onOCRReaderListener) {
        final ProgressDialog progressDialog = ProgressDialog.show(context, "Please wait",
                "Analyzing image...");
        progressDialog.show();

        FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(bitmap);

        FirebaseVisionTextRecognizer detector = FirebaseVision.getInstance().getOnDeviceTextRecognizer();
        // Recognition runs asynchronously; listeners added without an executor run on the main
        // thread, so dismissing the dialog there is allowed.
        detector.processImage(image)
                .addOnSuccessListener(new OnSuccessListener<FirebaseVisionText>() {
                    @Override
                    public void onSuccess(FirebaseVisionText texts) {
                        if (ocrImageType == OCRImageType.KTP) {
                            processImageToKTP(texts, progressDialog, onOCRReaderListener);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        // The listener receives the exception's toString text, not the exception
                        // itself.
                        onOCRReaderListener.onFailure(e.toString());
                    }
                });

    }


    /**
     * Fills an OCRKTPObject from recognised text; it dismisses the dialog before each listener
     * call and reports success even when no field matched.
     */
    private static void processImageToKTP(FirebaseVisionText texts, ProgressDialog progressDialog, OnOCRReaderListener onOCRReaderListener){
        Log.i("mlkit","processImageToKTP");
        OCRKTPObject ocrKTPObject = new OCRKTPObject();
        // These flags keep the first name and first date found; later candidates are ignored.
        boolean getName = false;
        boolean getTTL = false;
        List<FirebaseVisionText.TextBlock> blocks = texts.getTextBlocks();
        // With no text blocks at all, the result is a failure with the message "Data Not Found".
        if (blocks.size() == 0) {
            progressDialog.dismiss();
            onOCRReaderListener.onFailure("Data Not Found");
        } else {
            for (int i = 0; i < blocks.size(); i++) {
                List<FirebaseVisionText.Line> lines = blocks.get(i).getLines();
                for (int j = 0; j < lines.size(); j++) {
                    List<FirebaseVisionText.Element> elements = lines.get(j).getElements();
                    // Colons are dropped and the line trimmed, so "Agama : ISLAM" becomes "Agama
                    // ISLAM" before matching.
                    String wording = lines.get(j).getText().replace(":", "").trim();
                    // Matches either an "Agama" line ending in one of five upper-case values, or a
                    // line that is only one of those values in any case.
                    if(wording.startsWith("Agama") && (wording.endsWith("ISLAM") || wording.endsWith("KRISTEN") || wording.endsWith("KATOLIK") || wording.endsWith("BUDDHA") || wording.endsWith("HINDU")) ||
                            wording.toUpperCase().contentEquals("ISLAM") || wording.toUpperCase().contentEquals("KRISTEN") || wording.toUpperCase().contentEquals("KATOLIK") || wording.toUpperCase().contentEquals("BUDDHA") || wording.toUpperCase().contentEquals("HINDU")){
                        // For a bare value line nothing is removed, so "Islam" is stored as read,
                        // not upper-cased.
                        String religion = wording.replace("Agama","").trim();
                        ocrKTPObject.setReligion(religion);
                    }else if(wording.contentEquals("LAKI-LAKI")){
                        // 1 = male, 2 = female
                        ocrKTPObject.setGender(1);
                    }else if(wording.contentEquals("PEREMPUAN")){
                        ocrKTPObject.setGender(2);
                    } else if(getTTL==false && wording.contains("-")){
                        String rawTTL = lines.get(j).getText().replace(":", "").replace("Tempat/Tgl Lahir","").trim();
                        if(!rawTTL.contentEquals("")){
                            try{
                                // Takes the last ten characters and accepts them only with hyphens
                                // at index 2 and 5; "JAKARTA, 17-08-1990" gives "17-08-1990". Text
                                // shorter than ten characters throws and is skipped by the catch.
                                String tgl = rawTTL.substring(rawTTL.length()-10);
                                if(tgl.substring(2,3).contentEquals("-")&&tgl.substring(5,6).contentEquals("-")){
                                    ocrKTPObject.setBirthdate(tgl);
                                    getTTL = true;
                                }
                            }catch (Exception e){

                            }
                        }
                    } else if(i==0&&j==2){
                        // StringUtils.isNumeric is true only for a non-empty string of digits, so
                        // spaces or punctuation reject the line.
                        if(StringUtils.isNumeric(wording)) {
                            ocrKTPObject.setNik(wording);
                        }
                    }else if(i==1&&j==0){
                        if(StringUtils.isNumeric(wording)) {
                            ocrKTPObject.setNik(wording);
                        }
                    }else if(i==1&&j==1){
                        if(StringUtils.isNumeric(wording)) {
                            ocrKTPObject.setNik(wording);
                        } else if(!wording.isEmpty()&&!StringUtils.isNumeric(wording.substring(0,1))&&getName==false) {
                            ocrKTPObject.setName(wording);
                            getName = true;
                        }
                    }else if(i==2&&j==0){
                        if(StringUtils.isNumeric(wording)) {
                            ocrKTPObject.setNik(wording);
                        } else if(!wording.isEmpty()&&!StringUtils.isNumeric(wording.substring(0,1))&&getName==false) {
                            ocrKTPObject.setName(wording);
                            getName = true;
                        }
                    }else if(i==4&&j==0){
                        if(!wording.isEmpty()&&!StringUtils.isNumeric(wording.substring(0,1))&&getName==false) {
                            ocrKTPObject.setName(wording);
                            getName = true;
                        }
                    }

                }
            }
            progressDialog.dismiss();
            onOCRReaderListener.onSuccess(ocrKTPObject);
        }
    }

    /**
     * Used raw by this class, so onSuccess receives the OCRKTPObject built above.
     */
    public interface OnOCRReaderListener<T> {
        void onSuccess(T t);
        void onFailure(String value);
    }

    public enum OCRImageType {
        KTP
    }

}
