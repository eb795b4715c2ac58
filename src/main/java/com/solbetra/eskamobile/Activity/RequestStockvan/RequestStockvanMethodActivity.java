/*
 * Lets the user choose how the current stock van request is handled: either send it as a request,
 * or approve it on the device after a key check. A config value decides which of the two options
 * is visible. Each option sets a flag on the header row in App's shared stock van model, found by
 * its stock date and document number. The option then returns RESULT_OK with "isApproved" and
 * "isSend" extras telling the caller which path was taken. onCreate runs onInstance, onComponent,
 * onComponentController and onFillLayout in that order, so the views are looked up before the
 * controller wires them.
 */
package com.solbetra.eskamobile.Activity.RequestStockvan;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Keygen.KeygenActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FStockvanHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.R;

import me.pete.skywardlibrary.palette.SkyTextView;

public class RequestStockvanMethodActivity extends BaseActivity {

    private SkyTextView txtChooseMethod, txtReqAdmin, txtApprove;
    private RelativeLayout relativeRequest, relativeApprove;
    private ImageView imgBtnClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_requeststockvanmethod);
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
        imgBtnClose = findViewById(R.id.imgBtnClose);
        relativeRequest = findViewById(R.id.relativeRequest);
        relativeApprove = findViewById(R.id.relativeApprove);
        txtChooseMethod = findViewById(R.id.txtChooseMethod);
        txtReqAdmin = findViewById(R.id.textView2);
        txtApprove = findViewById(R.id.textView4);
    }

    @Override
    public void onComponentController() {

        // The request method selects the options: 2 shows only the request option, 1 shows only
        // the approve option, and any other value shows both. The config is read again for each
        // comparison.
        if (new MobileConfigDAOImpl(getContext()).ReqStokMethod() == 2) {
            relativeRequest.setVisibility(View.VISIBLE);
            relativeApprove.setVisibility(View.GONE);
        } else if (new MobileConfigDAOImpl(getContext()).ReqStokMethod() == 1) {
            relativeRequest.setVisibility(View.GONE);
            relativeApprove.setVisibility(View.VISIBLE);
        } else {
            relativeRequest.setVisibility(View.VISIBLE);
            relativeApprove.setVisibility(View.VISIBLE);
        }

        // Stretches the window to the full screen width, while its height follows the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onClose();
            }
        });
        relativeRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the header with flag "V". The extras isApproved=false and isSend=true tell
                // the caller that the request path was chosen.
                new FStockvanHDAOImpl(getContext()).updateFlagFrom(App.getfStockvanHModel().getTGL_STOCK(), App.getfStockvanHModel().getDOCNO(), "V");
                Intent intent = new Intent();
                intent.putExtra("isApproved", false);
                intent.putExtra("isSend", true);
                setResult(RESULT_OK,intent);
                onClose();
            }
        });
        relativeApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isValidDate;
                // contentEquals compares the text exactly, so the send date and the transaction
                // date must match character for character. A difference in format alone counts as
                // a mismatch and leads to the warning dialog.
                isValidDate = App.getfStockvanHModel().getTGL_KIRIM().contentEquals(App.getfParamModel().getTRANSDATE());
                if (isValidDate) {
                    // Approval also needs KeygenActivity to finish with RESULT_OK. Only then is
                    // the header flagged "A" and the result returned with isApproved=true and
                    // isSend=false.
                    startActivityForResult(new Intent(getContext(), KeygenActivity.class), new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            new FStockvanHDAOImpl(getContext()).updateFlagFrom(App.getfStockvanHModel().getTGL_STOCK(), App.getfStockvanHModel().getDOCNO(), "A");
                            Intent intent = new Intent();
                            intent.putExtra("isApproved", true);
                            intent.putExtra("isSend", false);
                            setResult(RESULT_OK,intent);
                            onClose();
                        }

                        // A cancelled key check does nothing, so this screen stays open and no
                        // flag changes.
                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    // The warning puts the header's send date into the translated message. Its OK
                    // button only dismisses it, leaving both options available.
                    new MaterialDialog.Builder(getContext())
                            .title(R.string.warning)
                            .content(String.format(getResources().getString(R.string.requeststock_failedrequest), App.getfStockvanHModel().getTGL_KIRIM()))
                            .positiveText(R.string.ok)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                }
                            })
                            .show();
                }
            }
        });

        // The labels are filled from getTranslation here, after the listeners are set, rather than
        // in onFillLayout.
        txtChooseMethod.setText(getTranslation(R.string.choose_method));
        txtReqAdmin.setText(getTranslation(R.string.request_admin));
        txtApprove.setText(getTranslation(R.string.approve));
    }

    @Override
    public void onFillLayout() {
        
    }

    @Override
    public void onClose() {
        // No result is set on this path, so if neither option set RESULT_OK first, the caller
        // receives Android's default RESULT_CANCELED.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the camera, call, back and home key codes, returning true
        // marks them handled, so the back key does not close this screen. Only the close icon or
        // an option ends it.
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

        // All other keys report not handled, and the superclass handler is not called.
        return false;
    }
}
