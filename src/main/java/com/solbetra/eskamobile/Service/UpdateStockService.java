/*
 * Refreshes the local warehouse stock from the updateStock endpoint, either for all products or
 * for one product code set through setPCODE. onStart builds the request and starts OnPostTask.
 * OnPostTask shows a blocking progress dialog on the UI thread, then calls onPost from its
 * background thread. On a CODE 1 reply the stored stock rows are deleted and rebuilt from the
 * reply's DATA, and FMasterDAOImpl.updateStockWarehouse() runs. Each outcome of onPost dismisses
 * the dialog and calls the listener when one was given.
 */
package com.solbetra.eskamobile.Service;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockGudangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.UpdateStockDataResponseJson;
import com.solbetra.eskamobile.Json.UpdateStockJson;
import com.solbetra.eskamobile.Json.UpdateStockResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FStockGudangModel;
import com.google.gson.Gson;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class UpdateStockService implements BaseService {
    private Context context;
    private OnFinishListener onFinishListener;
    /**
     * Created in OnPostTask.onPreExecute and dismissed by onPost's handlers, so onPost must be
     * reached through onStart; a direct call finds this field null.
     */
    private ProgressDialog progressDialog;
    /**
     * The constructor sets an empty string, which requests the whole warehouse; setPCODE("P01")
     * limits both the request and the local replacement to that code.
     */
    private String pcode;

    public UpdateStockService(){
        this.pcode = "";
    }

    @Override
    public void onStart(Context context) {
        this.context = context;
        try {
            LogHelper.i("UpdateStockService-onStart", "onStart");
            UpdateStockJson updateStockJson = new UpdateStockJson();
            updateStockJson.setIMEI(PhoneHelper.getIMEI(context));
            updateStockJson.setVERSION(ApplicationHelper.getVersion(context));
            updateStockJson.setSLSNO(App.getfParamModel().getSLSNO());
            updateStockJson.setDISTID(App.getfParamModel().getDISTID());
            updateStockJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
            updateStockJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
            updateStockJson.setREGION(App.getfParamModel().getREGION());
            updateStockJson.setENTITY(App.getfParamModel().getENTITY());
            updateStockJson.setPCODE(pcode);

            String json = new Gson().toJson(updateStockJson);
            LogHelper.i("UpdateStockService-json", json);

            new OnPostTask().execute(json);

        } catch (Exception e) {
            // A failure here happens before the task starts, so no dialog exists yet and only the
            // listener is called.
            LogHelper.e("UpdateStockService-error1", e.toString());
            if(onFinishListener != null){
                onFinishListener.onFinish();
            }
        }
    }

    @Override
    public void onStart(Context context, final OnFinishListener onFinishListener) {
        // The listener is stored before delegating, since onStart's error path and the callbacks
        // read the field.
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    @Override
    public void onPost(final String json) {
        LogHelper.i("UpdateStockService-onPost", "onPost " + json);
        try {
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/updateStock");
            httpHelper.setTimeout(30);
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String str) {
                    progressDialog.dismiss();
                    if(onFinishListener != null){
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int responseCode, String response) {
                    Log.i("UpdateStockService-resp", response);
                    // fromJsonOrNull gives null for a body that does not parse, which takes the
                    // else branch and ends the same way as an error code.
                    UpdateStockResponseJson updateStockResponseJson = ApplicationHelper.fromJsonOrNull(response, UpdateStockResponseJson.class, "UpdateStockService-error3");
                    if(updateStockResponseJson != null && updateStockResponseJson.getCODE() == 1){
                        FStockGudangModel fStockGudangModel;

                        // An empty product code refreshes the whole warehouse stock
                        if(pcode.contentEquals("")){
                            new FStockGudangDAOImpl(context).delete();
                        }else{
                            new FStockGudangDAOImpl(context).delete(pcode);
                        }



                        // Deletion runs before these inserts, so each product ends with only the
                        // rows from this reply; for example, two DATA entries for one PCODE give
                        // two rows.
                        for(UpdateStockDataResponseJson e : updateStockResponseJson.getDATA()){
                            fStockGudangModel = new FStockGudangModel();

                            fStockGudangModel.setPCODE(e.getPCODE());
                            fStockGudangModel.setKG(e.getKG());
                            fStockGudangModel.setXSTOCK_A(e.getXSTOCK());
                            // XSTOCK is stored as XSTOCK_A, and TGLSTOCK is left empty on every
                            // row.
                            fStockGudangModel.setTGLSTOCK("");
                            fStockGudangModel.setEXP_DATE(e.getEXP_DATE());
                            fStockGudangModel.setSTOCK(e.getSTOCK());

                            new FStockGudangDAOImpl(context).insert(fStockGudangModel);
                        }

                        // Runs only after the delete and all inserts have completed.
                        new FMasterDAOImpl(context).updateStockWarehouse();

                        progressDialog.dismiss();
                        if(onFinishListener != null){
                            onFinishListener.onFinish();
                        }
                    }else{
                        progressDialog.dismiss();
                        if(onFinishListener != null){
                            onFinishListener.onFinish();
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e("UpdateStockService-error2", e.toString());
            progressDialog.dismiss();
            if(onFinishListener != null){
                onFinishListener.onFinish();
            }
        }
    }

    /**
     * Returns this so the call can be chained, as in new
     * UpdateStockService().setPCODE(code).onStart(context, listener).
     */
    public UpdateStockService setPCODE(String pcode){
        this.pcode = pcode;
        return this;
    }


    private class OnPostTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so context must be able to host a
            // dialog; the dialog can't be cancelled by the user, so only onPost's handlers close
            // it.
            progressDialog = ProgressDialog.show(context, "Please wait", "Check for Updates...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            // doInBackground returns null as soon as onPost returns, and onPostExecute adds
            // nothing beyond the superclass, so the dialog stays open until a callback dismisses
            // it.
            onPost(strings[0]);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }
}
