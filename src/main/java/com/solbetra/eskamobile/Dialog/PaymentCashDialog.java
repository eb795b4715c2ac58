/*
 * Builds and shows a non-cancelable cash payment dialog in which the user enters an amount, can
 * fill it with the customer's outstanding balance, and can take or view a payment photo. A fresh
 * FArModel per call records the photo name, and save stores it in App. Save checks the form-config
 * photo rule and compares the amount with the customer's total residual. It then dismisses the
 * dialog and opens PaymentAllocationActivity with the amount and the CASH type, handing it the
 * caller's listener for the result.
 */
package com.solbetra.eskamobile.Dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.Transaction.Payment.PaymentAllocationActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Enum.PaymentTypeEnum;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.R;

import java.io.File;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.EditTextHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class PaymentCashDialog {

    /**
     * pathPhotoCash is the full file path that is checked for existence and given to the camera;
     * photoCash is the file name stored on the model and passed to the viewer together with
     * App.getImageFolder().
     */
    public void onOpenCashDialog (BaseActivity activity, String pathPhotoCash, String photoCash,BaseActivity.OnActivityResult listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_paymentcash);
        // Neither the back key nor outside touches close the dialog; only the close button or a
        // save with a positive amount dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Copies the current window attributes before overriding size, so the other attributes
        // stay as they were.
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(dialog.getWindow().getAttributes());
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wlp);

        CheckBox chkPaidOff = dialog.findViewById(R.id.chkPaidOff);
        final EditText edCash = dialog.findViewById(R.id.edCash);
        SkyButton btnSave = dialog.findViewById(R.id.btnSave);
        ImageButton imgBtnClose = dialog.findViewById(R.id.imgBtnClose);

        RelativeLayout relativePhoto = dialog.findViewById(R.id.relativePhoto);
        ImageView imgPhoto = dialog.findViewById(R.id.imgPhoto);
        ImageView imgCamera = dialog.findViewById(R.id.imgCamera);
        SkyTextView txtTakePhoto = dialog.findViewById(R.id.txtTakePhoto);


        final LinearLayout linearPhoto = (LinearLayout) dialog.findViewById(R.id.linearPhoto);
        // The model's PHOTO is set only by the photo callbacks below, and save reads it later.
        FArModel fArModel = new FArModel();
        MFormConfigDAOImpl mFormConfigDAO = new MFormConfigDAOImpl(activity);

        // The photo section appears only when form config marks COLL_CASHPHOTO visible.
        if (mFormConfigDAO.isVisible(MFormConfigEnum.COLL_CASHPHOTO)){
            linearPhoto.setVisibility(View.VISIBLE);
        } else linearPhoto.setVisibility(View.GONE);


        // The watcher formats input as currency while typing; save strips the commas again before
        // parsing.
        edCash.addTextChangedListener(EditTextHelper.textWatcherOnCurrencyDecimal(edCash));

        chkPaidOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // Uses getTotalResidualVerification for the current App customer, while save
                    // compares against getTotalResidual, a different method.
                    double residual = new FPiutangDAOImpl(activity).getTotalResidualVerification(App.getfCustmstModel().getCUSTNO());
                    try {
                        String totalResidual = CurrencyHelper.doubleToCurrency(residual);
                        // Reads the digits after the first dot of the formatted residual. Both
                        // branches and the catch set the same DoubleHelper.bigValue(residual)
                        // text, so the field gets that value whether the fraction is zero,
                        // positive, missing or not numeric.
                        int ceilValue = Integer.parseInt(totalResidual.split("\\.")[1]);
                        if (ceilValue > 0)
                            edCash.setText(DoubleHelper.bigValue(residual));
                        else
                            edCash.setText(DoubleHelper.bigValue(residual));
                    }catch (Exception e){
                        edCash.setText(DoubleHelper.bigValue(residual));
                    }
                } else {
                    // Unchecking resets the amount to zero rather than restoring an earlier entry.
                    edCash.setText("0");
                }
            }
        });

        relativePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whether a file already exists at pathPhotoCash decides between opening the
                // viewer and opening the camera.
                final File file = new File(pathPhotoCash);
                if (file.exists()) {
                    Intent intent = new Intent();
                    // The viewer gets the folder and file name separately and may delete the
                    // photo.
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoCash);
                    intent.putExtra("canDelete", true);
                    intent.setClass(activity, PhotoViewerActivity.class);
                    activity.startActivityForResult(intent, new BaseActivity.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                // The viewer may have deleted the file, so existence is checked
                                // again: if it is gone, the name and preview are cleared and the
                                // camera prompt returns; otherwise the name is recorded and the
                                // preview is reloaded.
                                if (!new File(pathPhotoCash).exists()) {
                                    fArModel.setPHOTO("");
                                    imgPhoto.setImageBitmap(null);
                                    imgPhoto.setImageResource(R.color.transparent);
                                    imgCamera.setVisibility(View.VISIBLE);
                                    txtTakePhoto.setVisibility(View.VISIBLE);
                                } else {
                                    fArModel.setPHOTO(photoCash);
                                    imgPhoto.setImageBitmap(ImageHelper.readFromFile(pathPhotoCash));
                                    imgCamera.setVisibility(View.GONE);
                                    txtTakePhoto.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                LogHelper.i("ErrorCompress", e.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    Intent intent = new Intent(activity, CameraActivity.class);
                    // CameraActivity gets the target File as an extra; on OK the photo is read
                    // back from pathPhotoCash.
                    intent.putExtra("file", file); //Pass to Camera
                    activity.startActivityForResult(intent, new BaseActivity.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                fArModel.setPHOTO(photoCash);
                                imgPhoto.setImageBitmap(BitmapFactory.decodeFile(pathPhotoCash));
                                imgCamera.setVisibility(View.GONE);
                                txtTakePhoto.setVisibility(View.GONE);
                            } catch (Exception e) {
                                LogHelper.i("ErrorCompress", e.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                            // A cancelled capture clears the name, so save's mandatory-photo check
                            // rejects it.
                            fArModel.setPHOTO("");
                        }
                    });
                }
            }
        });

        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The model is stored in App before any validation, so a rejected save still
                    // leaves it there.
                    App.setfArModel(fArModel);
                    File file = new File(pathPhotoCash);
                    MFormConfigDAOImpl mFormConfigDAO = new MFormConfigDAOImpl(activity);
                    // A photo is demanded only when config marks it mandatory, and then both a
                    // recorded name and a file on disk are needed.
                    if (mFormConfigDAO.isMandatory(MFormConfigEnum.COLL_CASHPHOTO) && (fArModel.getPHOTO().contentEquals("") || !file.exists())) {
                        SkyToast.warning(activity, "You have not taken a photo", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Commas are removed as thousands separators first, so "1,250.50" becomes
                    // "1250.50" and parses to 1250.5.
                    double cekNominal = CurrencyHelper.currencyToDouble(edCash.getText().toString().replace(",", ""));
                    // An amount above the outstanding residual only shows a warning whose Ok
                    // callback is empty, and the cash dialog stays open.
                    if (cekNominal > new FPiutangDAOImpl(activity).getTotalResidual(App.getfCustmstModel().getCUSTNO())) {
                        new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
                                .title("Warning")
                                .content("Payment is larger than the invoice\u2019s outstanding amount.")
                                .positiveText("Ok")
                                .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
                                    }
                                })
                                .show();
                    } else {
                        // An amount of zero or less does nothing, and the dialog stays open.
                        if (cekNominal > 0) {
                            dialog.dismiss();

                            Intent intent = new Intent(activity, PaymentAllocationActivity.class);
                            intent.putExtra("nominal", cekNominal);
                            intent.putExtra("PaymentTypeEnum", PaymentTypeEnum.CASH);
                            intent.putExtra("payno", "");
                            // The caller's listener receives the allocation activity's result, not
                            // this dialog.
                            activity.startActivityForResult(intent, listener);
                        }
                    }
                } catch (Exception e) {
                    // Any exception during save, such as a parse failure, resets the amount to
                    // zero and keeps the dialog open.
                    edCash.setText("0");
                }
            }
        });
        dialog.show();
    }
}
