/*
 * Uploads locally stored new-customer rows to the server, one request per row, and tracks each
 * row's send flag through the round trip. onStart reads the pending rows and builds a JSON body
 * for each one, with its photos inlined as base64 text plus salesman, distributor and client
 * settings. It marks the row P and hands the body to onPost. onPost sends it, and its callbacks
 * parse the same body back to find the customer: acceptance sets Y, saves the row and records its
 * photos as sent, while failure or rejection sets A. The fields sendStatus and isSendData, shared
 * by the loop and the callbacks, decide whether the loop continues after a failure.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstNewBranchMaDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.NOOJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

/**
 * Implements BaseService with two entry points: onStart(context) on its own, and onStart(context,
 * listener), which also turns on the stop-on-failure rule and the completion callback.
 */
public class NOOService implements BaseService {
    /**
     * Set by onStart and used by onPost's callbacks and catch block to open DAOs, so onStart has
     * to run before onPost.
     */
    private Context context;
    private ArrayList<FCustmstModel> fCustmstModels;
    private FCustmstDAOImpl fCustmstDAOImpl;
    /**
     * Only set by the two-argument onStart. While it is null, the HTTP callbacks never call
     * onFinish and never clear sendStatus, though onPost's exception path still clears it.
     */
    private OnFinishListener onFinishListener;
    /**
     * Reset to true at the start of every onStart run and cleared when a post fails or is
     * rejected; together with isSendData it gates each loop iteration.
     */
    private boolean sendStatus;
    /**
     * Becomes true once the two-argument onStart is used, and this class never clears it, so every
     * later run on the same instance stops on failure. While it is false, the loop sends every row
     * whatever sendStatus holds.
     */
    private boolean isSendData = false;
    /**
     * Holds the body most recently built by onStart; onPost and its callbacks read their own
     * parameter of the same name, not this field.
     */
    private String json;

    /**
     * Builds and posts one request per pending customer row. Any exception inside the loop is
     * logged by the outer catch and ends the run, so later rows are not sent this time. A null
     * photo name also ends the run this way, because contentEquals is called on it.
     */
    @Override
    public void onStart(Context context) {
        this.context = context;
        // Restarted on every call, so a failure seen in an earlier run does not stop this one.
        sendStatus = true;
        try {
            // Runs only with a connection and when the NOO service row's ACTIVE value is not
            // exactly "N"; any other value, including an empty string or lowercase "n", lets it
            // run.
            if (ConnectionHelper.isConnected(context) && !new MobileServiceDAOImpl(context).read(MobileServiceEnum.NOO).getACTIVE().contentEquals("N")) {
                LogHelper.i("NOOService-onStart", "Start service NOO");

                fCustmstDAOImpl = new FCustmstDAOImpl(context);
                fCustmstModels = new ArrayList<>();
                // Rows are read once per run, so rows that become pending while the loop is
                // running wait for the next call.
                fCustmstModels = fCustmstDAOImpl.readNewCustomerNotSend();
                for (FCustmstModel item : fCustmstModels) {
                    // Always true while isSendData is false. In the listener form it stays true
                    // until a callback or onPost's catch clears sendStatus, and the first
                    // iteration that then sees it false returns, leaving the remaining rows
                    // untouched.
                    if (sendStatus || !isSendData) {
                        NOOJson noOJson = new NOOJson();
                        // Device and app identity go into every request.
                        noOJson.setIMEI(PhoneHelper.getIMEI(context));
                        noOJson.setVERSION(ApplicationHelper.getVersion(context));

                        // A photo is inlined only when its name is non-empty and a file with that
                        // name exists in the image folder; otherwise the payload is an empty
                        // string. The folder and the name are joined by plain concatenation, so
                        // the folder string must end with a separator. Example: FOTO_T "t1" with
                        // no such file sends PHOTO "" but still sets PHOTONAME "t1" just below.
                        if (!item.getFOTO_T().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_T()).exists()) {
                            noOJson.setPHOTO(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_T())));
                        } else {
                            noOJson.setPHOTO("");
                        }

                        noOJson.setPHOTONAME(item.getFOTO_T());

                        // Same rule for the inside photo, and every block below follows it, keyed
                        // on its own field.
                        if (!item.getFOTO_INSIDE().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_INSIDE()).exists()) {
                            noOJson.setPHOTOINSIDE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_INSIDE())));
                        } else {
                            noOJson.setPHOTOINSIDE("");
                        }

                        noOJson.setPHOTONAMEINSIDE(item.getFOTO_INSIDE());

                        if (!item.getFOTO_P().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_P()).exists()) {
                            noOJson.setPHOTOP(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_P())));
                        } else {
                            noOJson.setPHOTOP("");
                        }

                        noOJson.setPHOTONAMEP(item.getFOTO_P());

                        if (!item.getOWNER_FOTOKTP().contentEquals("") && new File(App.getImageFolder() + item.getOWNER_FOTOKTP()).exists()) {
                            noOJson.setPHOTOOWNERKTP(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getOWNER_FOTOKTP())));
                        } else {
                            noOJson.setPHOTOOWNERKTP("");
                        }

                        noOJson.setPHOTONAMEOWNERKTP(item.getOWNER_FOTOKTP());

                        if (!item.getFOTO_SM().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_SM()).exists()) {
                            noOJson.setPHOTOSM(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_SM())));
                        } else {
                            noOJson.setPHOTOSM("");
                        }

                        noOJson.setPHOTONAMESM(item.getFOTO_SM());

                        if (!item.getSM_FOTOKTP().contentEquals("") && new File(App.getImageFolder() + item.getSM_FOTOKTP()).exists()) {
                            noOJson.setPHOTOSMKTP(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getSM_FOTOKTP())));
                        } else {
                            noOJson.setPHOTOSMKTP("");
                        }

                        noOJson.setPHOTONAMESMKTP(item.getSM_FOTOKTP());

                        if (!item.getFOTO_STAMP().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_STAMP()).exists()) {
                            noOJson.setPHOTOSTAMP(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_STAMP())));
                        } else {
                            noOJson.setPHOTOSTAMP("");
                        }

                        noOJson.setPHOTONAMESTAMP(item.getFOTO_STAMP());

                        if (!item.getTAX_PHOTO().contentEquals("") && new File(App.getImageFolder() + item.getTAX_PHOTO()).exists()) {
                            noOJson.setPHOTOTAX(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getTAX_PHOTO())));
                        } else {
                            noOJson.setPHOTOTAX("");
                        }

                        noOJson.setPHOTONAMETAX(item.getTAX_PHOTO());

                        if (!item.getFOTO_PKP().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_PKP()).exists()) {
                            noOJson.setPHOTOPKP(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_PKP())));
                        } else {
                            noOJson.setPHOTOPKP("");
                        }

                        noOJson.setPHOTONAMEPKP(item.getFOTO_PKP());

                        if (!item.getOWNER_SIG().contentEquals("") && new File(App.getImageFolder() + item.getOWNER_SIG()).exists()) {
                            noOJson.setOWNERSIG(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getOWNER_SIG())));
                        } else {
                            noOJson.setOWNERSIG("");
                        }

                        noOJson.setOWNERSIGNAME(item.getOWNER_SIG());

                        // The name field for this signature is filled further down, after the
                        // remaining photos.
                        if (!item.getSM_SIG().contentEquals("") && new File(App.getImageFolder() + item.getSM_SIG()).exists()) {
                            noOJson.setSMSIG(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getSM_SIG())));
                        } else {
                            noOJson.setSMSIG("");
                        }

                        // From here on only the base64 payload is set. These photo names reach the
                        // server inside the FCUSTMST record attached below, as all the other names
                        // do.
                        if (!item.getFOTO_OUTLETFRONTRIGHT().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_OUTLETFRONTRIGHT()).exists()) {
                            noOJson.setFOTO_OUTLETFRONTRIGHT(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_OUTLETFRONTRIGHT())));
                        } else {
                            noOJson.setFOTO_OUTLETFRONTRIGHT("");
                        }

                        if (!item.getFOTO_OUTLETFRONTLEFT().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_OUTLETFRONTLEFT()).exists()) {
                            noOJson.setFOTO_OUTLETFRONTLEFT(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_OUTLETFRONTLEFT())));
                        } else {
                            noOJson.setFOTO_OUTLETFRONTLEFT("");
                        }

                        if (!item.getFOTO_DISPLAY_IN_LEFT().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_DISPLAY_IN_LEFT()).exists()) {
                            noOJson.setFOTO_DISPLAY_IN_LEFT(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_DISPLAY_IN_LEFT())));
                        } else {
                            noOJson.setFOTO_DISPLAY_IN_LEFT("");
                        }

                        if (!item.getFOTO_DISPLAY_IN_RIGHT().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_DISPLAY_IN_RIGHT()).exists()) {
                            noOJson.setFOTO_DISPLAY_IN_RIGHT(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_DISPLAY_IN_RIGHT())));
                        } else {
                            noOJson.setFOTO_DISPLAY_IN_RIGHT("");
                        }

                        if (!item.getFOTO_BACK_DISPLAY().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_BACK_DISPLAY()).exists()) {
                            noOJson.setFOTO_BACK_DISPLAY(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_BACK_DISPLAY())));
                        } else {
                            noOJson.setFOTO_BACK_DISPLAY("");
                        }

                        if (!item.getFOTO_PHOTO_OWNER_SIGNATURE_FILE().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_PHOTO_OWNER_SIGNATURE_FILE()).exists()) {
                            noOJson.setFOTO_PHOTO_OWNER_SIGNATURE_FILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_PHOTO_OWNER_SIGNATURE_FILE())));
                        } else {
                            noOJson.setFOTO_PHOTO_OWNER_SIGNATURE_FILE("");
                        }

                        if (!item.getFOTO_SALESPHOTO().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_SALESPHOTO()).exists()) {
                            noOJson.setFOTO_SALESPHOTO(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_SALESPHOTO())));
                        } else {
                            noOJson.setFOTO_SALESPHOTO("");
                        }

                        if (!item.getFOTO_SPALETTERPHOTO().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_SPALETTERPHOTO()).exists()) {
                            noOJson.setFOTO_SPALETTERPHOTO(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_SPALETTERPHOTO())));
                        } else {
                            noOJson.setFOTO_SPALETTERPHOTO("");
                        }

                        if (!item.getFOTO_NOSTAMPPHOTO().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_NOSTAMPPHOTO()).exists()) {
                            noOJson.setFOTO_NOSTAMPPHOTO(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_NOSTAMPPHOTO())));
                        } else {
                            noOJson.setFOTO_NOSTAMPPHOTO("");
                        }

                        if (!item.getFOTO_STAMPNOTESAMEPHOTO().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_STAMPNOTESAMEPHOTO()).exists()) {
                            noOJson.setFOTO_STAMPNOTESAMEPHOTO(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_STAMPNOTESAMEPHOTO())));
                        } else {
                            noOJson.setFOTO_STAMPNOTESAMEPHOTO("");
                        }

                        if (!item.getFOTO_CHANGECUSTOMERDATAPHOTO().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_CHANGECUSTOMERDATAPHOTO()).exists()) {
                            noOJson.setFOTO_CHANGECUSTOMERDATAPHOTO(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_CHANGECUSTOMERDATAPHOTO())));
                        } else {
                            noOJson.setFOTO_CHANGECUSTOMERDATAPHOTO("");
                        }

                        if (!item.getFOTO_OWNERSTATEMENTPHOTO().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_OWNERSTATEMENTPHOTO()).exists()) {
                            noOJson.setFOTO_OWNERSTATEMENTPHOTO(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_OWNERSTATEMENTPHOTO())));
                        } else {
                            noOJson.setFOTO_OWNERSTATEMENTPHOTO("");
                        }

                        if (!item.getFOTO_KK().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_KK()).exists()) {
                            noOJson.setFOTO_KK(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_KK())));
                        } else {
                            noOJson.setFOTO_KK("");
                        }

                        if (!item.getFOTO_KETDOMISILI().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_KETDOMISILI()).exists()) {
                            noOJson.setFOTO_KETDOMISILI(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_KETDOMISILI())));
                        } else {
                            noOJson.setFOTO_KETDOMISILI("");
                        }

                        if (!item.getFOTO_REKLISTRIK().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_REKLISTRIK()).exists()) {
                            noOJson.setFOTO_REKLISTRIK(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_REKLISTRIK())));
                        } else {
                            noOJson.setFOTO_REKLISTRIK("");
                        }

                        if (!item.getFOTO_PBB().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_PBB()).exists()) {
                            noOJson.setFOTO_PBB(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_PBB())));
                        } else {
                            noOJson.setFOTO_PBB("");
                        }

                        if (!item.getFOTO_SURATIZINUSAHA().contentEquals("") && new File(App.getImageFolder() + item.getFOTO_SURATIZINUSAHA()).exists()) {
                            noOJson.setFOTO_SURATIZINUSAHA(ImageHelper.onChangeToBase64(new File(App.getImageFolder() + item.getFOTO_SURATIZINUSAHA())));
                        } else {
                            noOJson.setFOTO_SURATIZINUSAHA("");
                        }

                        // Pairs with the SM_SIG payload built above.
                        noOJson.setSMSIGNAME(item.getSM_SIG());

                        // Salesman, distributor and transaction date come from the global
                        // parameter model, which therefore has to be loaded before this service
                        // runs.
                        noOJson.setSLSNO(App.getfParamModel().getSLSNO());
                        noOJson.setDISTID(App.getfParamModel().getDISTID());
                        noOJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        noOJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());

                        // The whole customer row is embedded. The callbacks later read CUSTNO and
                        // FLAGCUST back out of it, so those fields must survive the JSON round
                        // trip.
                        noOJson.setFCUSTMST(item);
                        // Branch rows are looked up by the same CUSTNO and sent with the customer.
                        noOJson.setFCUSTMSTMA(new FCustmstNewBranchMaDAOImpl(context).readAll(item.getCUSTNO()));

                        // The row is marked P before the post starts. onPost's callbacks and catch
                        // later move it to Y or A, and a row whose outcome never arrives stays P.
                        new FCustmstDAOImpl(context).updateFlagKirim(item.getCUSTNO(), "P");

                        String body = new Gson().toJson(noOJson);
                        // The assignment stores the body in the field and passes it on in one
                        // step. The full body, with every base64 payload, is held as a single
                        // string per row.
                        onPost(json = body);

                        // Strip the image payloads before logging the request
                        noOJson.setPHOTO("");
                        noOJson.setPHOTOINSIDE("");
                        noOJson.setPHOTOP("");
                        noOJson.setPHOTOOWNERKTP("");
                        noOJson.setPHOTOSM("");
                        noOJson.setPHOTOSMKTP("");
                        noOJson.setPHOTOSTAMP("");
                        noOJson.setPHOTOTAX("");
                        noOJson.setPHOTOPKP("");
                        noOJson.setOWNERSIG("");
                        noOJson.setSMSIG("");
                        noOJson.setFOTO_OUTLETFRONTRIGHT("");
                        noOJson.setFOTO_OUTLETFRONTLEFT("");
                        noOJson.setFOTO_DISPLAY_IN_LEFT("");
                        noOJson.setFOTO_DISPLAY_IN_RIGHT("");
                        noOJson.setFOTO_BACK_DISPLAY("");
                        noOJson.setFOTO_PHOTO_OWNER_SIGNATURE_FILE("");
                        noOJson.setFOTO_SALESPHOTO("");
                        noOJson.setFOTO_SPALETTERPHOTO("");
                        noOJson.setFOTO_NOSTAMPPHOTO("");
                        noOJson.setFOTO_STAMPNOTESAMEPHOTO("");
                        noOJson.setFOTO_CHANGECUSTOMERDATAPHOTO("");
                        noOJson.setFOTO_OWNERSTATEMENTPHOTO("");
                        noOJson.setFOTO_KK("");
                        noOJson.setFOTO_KETDOMISILI("");
                        noOJson.setFOTO_REKLISTRIK("");
                        noOJson.setFOTO_PBB("");
                        noOJson.setFOTO_SURATIZINUSAHA("");

                        // Only this stripped copy is logged. The body sent through onPost still
                        // carries the payloads, because it was serialized before they were
                        // cleared.
                        String item_json = new Gson().toJson(noOJson);
                        LogHelper.i("NOOService-json", item_json);
                    } else {
                        // Reached only in the listener form after sendStatus was cleared.
                        // Returning skips every remaining row, and those rows keep the flag they
                        // already had.
                        return;
                    }
                }
            }
        } catch (Exception ex) {
            // Only the exception text is logged; rows this run already marked P are not reset
            // here.
            LogHelper.e("NOOService-error", ex.toString());
        }
    }

    /**
     * Listener form: sets isSendData before delegating, so the loop stops at the first failure it
     * sees. onFinish is then called either on a failure or after a success once both pending-row
     * queries come back empty.
     */
    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        isSendData = true;
        this.onFinishListener = onFinishListener;
        // The listener is stored before delegating because the callbacks started from inside the
        // loop read it.
        onStart(context);
    }

    /**
     * Posts one request body to the NOO endpoint under the configured web address and settles that
     * customer's send flag from the outcome. The callbacks capture the json parameter of this
     * call, not the field, so each one parses back the body it was sent with, even if onStart has
     * since built the next one.
     */
    @Override
    public void onPost(String json) {
        try {
            LogHelper.i("NOOService-onPost", "Post service NOO");

            // WEBADD is joined directly to the path, so a trailing slash in WEBADD produces a
            // double slash before "api".
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/noo");
            httpHelper.setTimeout(30);
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String s) {
                    LogHelper.i("NOOService-failure", s);
                    // Only the body string is available here, so the customer number is recovered
                    // by parsing the request body again.
                    NOOJson noOJsonFailure = new Gson().fromJson(json, NOOJson.class);
                    // A transport failure puts the row back to A.
                    new FCustmstDAOImpl(context).updateFlagKirim(noOJsonFailure.getFCUSTMST().getCUSTNO(), "A");
                    if (onFinishListener != null) {
                        // Runs only in the listener form; any later loop iteration that reads the
                        // cleared sendStatus returns.
                        sendStatus = false;

                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int i, String s) {
                    // The raw response text is logged before parsing, rejections included.
                    LogHelper.i("NOOService-response", s);
                    // A response of CODE 1 counts as accepted. Any other code, or a body that does
                    // not parse, is treated as a rejection and the row goes back to "A".
                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(s, ResponseJson.class, "NOOService-error");
                    // The request body is parsed again to get the customer row exactly as it was
                    // sent.
                    NOOJson noOJson = new Gson().fromJson(json, NOOJson.class);
                    // The HTTP status argument i is not consulted; only the CODE field in the body
                    // decides acceptance.
                    if (responseJson != null && responseJson.getCODE() == 1) {
                        // Flag mapping on acceptance: FLAGCUST "1" becomes "4" and "5" becomes
                        // "2", and any other value is saved unchanged. Example: a row sent with
                        // "5" is stored locally as "2".
                        if (noOJson.getFCUSTMST().getFLAGCUST().contentEquals("1")) {
                            noOJson.getFCUSTMST().setFLAGCUST("4");
                        } else if (noOJson.getFCUSTMST().getFLAGCUST().contentEquals("5")) {
                            noOJson.getFCUSTMST().setFLAGCUST("2");
                        }
                        // Writes the row as it was serialized in onStart, with the FLAGCUST change
                        // above applied.
                        new FCustmstDAOImpl(context).update(noOJson.getFCUSTMST());
                        new FCustmstDAOImpl(context).updateFlagKirim(noOJson.getFCUSTMST().getCUSTNO(), "Y");
                        // Records every non-empty photo name of the accepted row as sent.
                        onUpdateFoto(context, noOJson.getFCUSTMST());

                        // On success, onFinish fires only when both pending queries are empty.
                        // With several rows in flight, only a response that finds nothing left
                        // triggers it, and with no listener nothing is signalled.
                        if (onFinishListener != null && new FCustmstDAOImpl(context).readDoneCustomerSend().size() == 0 && new FCustmstDAOImpl(context).readNewCustomerNotSend().size() == 0) {
                            onFinishListener.onFinish();
                        }
                    } else {
                        // A rejected or unparsable response puts the row back to A, the same as a
                        // transport failure.
                        new FCustmstDAOImpl(context).updateFlagKirim(noOJson.getFCUSTMST().getCUSTNO(), "A");
                        if (onFinishListener != null) {
                            sendStatus = false;

                            onFinishListener.onFinish();
                        }
                    }
                }
            });
        } catch (Exception ex) {
            // Reached when building or starting the request throws. The row goes back to A and
            // sendStatus is cleared even without a listener, but onFinish is not called on this
            // path.
            LogHelper.e("NOOService-error", ex.toString());
            NOOJson noOJson = new Gson().fromJson(json, NOOJson.class);
            new FCustmstDAOImpl(context).updateFlagKirim(noOJson.getFCUSTMST().getCUSTNO(), "A");
            sendStatus = false;
        }
    }

    /**
     * Registers each non-empty photo name of the accepted customer through
     * ImageHelper.insertFFotoSent, covering the same 28 names the upload builds and strips. The
     * upload's file-exists check is not repeated here, so a name whose file was missing at upload
     * time is still registered.
     */
    public void onUpdateFoto(Context context, FCustmstModel fCustmstModel) {
        if (!fCustmstModel.getFOTO_T().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_T());
        if (!fCustmstModel.getFOTO_INSIDE().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_INSIDE());
        if (!fCustmstModel.getFOTO_P().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_P());
        if (!fCustmstModel.getOWNER_FOTOKTP().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getOWNER_FOTOKTP());
        if (!fCustmstModel.getFOTO_SM().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_SM());
        if (!fCustmstModel.getSM_FOTOKTP().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getSM_FOTOKTP());
        if (!fCustmstModel.getFOTO_STAMP().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_STAMP());
        if (!fCustmstModel.getTAX_PHOTO().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getTAX_PHOTO());
        if (!fCustmstModel.getFOTO_PKP().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_PKP());
        if (!fCustmstModel.getOWNER_SIG().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getOWNER_SIG());
        if (!fCustmstModel.getSM_SIG().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getSM_SIG());
        // The names from here on are the ones sent only inside FCUSTMST, without a separate name
        // field in the request.
        if (!fCustmstModel.getFOTO_OUTLETFRONTRIGHT().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_OUTLETFRONTRIGHT());
        if (!fCustmstModel.getFOTO_OUTLETFRONTLEFT().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_OUTLETFRONTLEFT());
        if (!fCustmstModel.getFOTO_DISPLAY_IN_LEFT().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_DISPLAY_IN_LEFT());
        if (!fCustmstModel.getFOTO_DISPLAY_IN_RIGHT().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_DISPLAY_IN_RIGHT());
        if (!fCustmstModel.getFOTO_BACK_DISPLAY().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_BACK_DISPLAY());
        if (!fCustmstModel.getFOTO_PHOTO_OWNER_SIGNATURE_FILE().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_PHOTO_OWNER_SIGNATURE_FILE());
        if (!fCustmstModel.getFOTO_SALESPHOTO().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_SALESPHOTO());
        if (!fCustmstModel.getFOTO_SPALETTERPHOTO().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_SPALETTERPHOTO());
        if (!fCustmstModel.getFOTO_NOSTAMPPHOTO().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_NOSTAMPPHOTO());
        if (!fCustmstModel.getFOTO_STAMPNOTESAMEPHOTO().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_STAMPNOTESAMEPHOTO());
        if (!fCustmstModel.getFOTO_CHANGECUSTOMERDATAPHOTO().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_CHANGECUSTOMERDATAPHOTO());
        if (!fCustmstModel.getFOTO_OWNERSTATEMENTPHOTO().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_OWNERSTATEMENTPHOTO());
        if (!fCustmstModel.getFOTO_KK().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_KK());
        if (!fCustmstModel.getFOTO_KETDOMISILI().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_KETDOMISILI());
        if (!fCustmstModel.getFOTO_REKLISTRIK().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_REKLISTRIK());
        if (!fCustmstModel.getFOTO_PBB().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_PBB());
        // A new photo field must be added here, and also to both the build step and the strip step
        // in onStart, to be uploaded, kept out of the log and recorded as sent.
        if (!fCustmstModel.getFOTO_SURATIZINUSAHA().contentEquals(""))
            ImageHelper.insertFFotoSent(context, fCustmstModel.getFOTO_SURATIZINUSAHA());
    }
}
