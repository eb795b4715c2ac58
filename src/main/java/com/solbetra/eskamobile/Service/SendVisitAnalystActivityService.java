/*
 * Uploads pending visit-analyst rows from readSendList as one multipart form request with a zip of
 * their photos, unless the SEND_VISIT_ANALYST_ACTIVITY service is set to "N". onStart clears old
 * zip files from the temp folder, builds the request, marks rows whose photo file exists as "P",
 * zips those photos and calls the four-argument onPost. That method turns the JSON into form
 * fields, attaches the zip if it has content and uploads it. On STATUS "SUCCESS" every row becomes
 * "K"; on a failure, any other status or an exception, every row returns to "A". After each upload
 * outcome the zip is deleted and the listener is called.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnADAOImpl;
import com.solbetra.eskamobile.Enum.MobileServiceEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.EskaHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.SendVisitAnalystActivityJson;
import com.solbetra.eskamobile.Json.UploadDataResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.RptVisitAnAModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.helper.ZipHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;
import me.pete.ocarinalibrary.object.HttpFormBodyObject;

public class SendVisitAnalystActivityService implements BaseService {

    /**
     * Kept as a field, but each call to onPost creates a new helper.
     */
    private HttpHelper httpHelper;
    private String json;
    private Context context;
    /**
     * Assigned only when at least one photo is zipped. onPost receives it as a parameter and
     * deletes it after the upload.
     */
    private File photoFile;
    /**
     * Built fresh in onStart for each batch and used both as the zip path in the temp folder and
     * as the name of the FILES part.
     */
    private String photoFileName;
    private OnFinishListener onFinishListener;

    @Override
    public void onStart(Context context) {
        this.context = context;
        // Tracks whether onPost was reached, since onPost then takes over notifying the listener;
        // otherwise the end of onStart does.
        boolean posted = false;
        try {
            if (ConnectionHelper.isConnected(context)) {
                if (!new MobileServiceDAOImpl(context).read(MobileServiceEnum.SEND_VISIT_ANALYST_ACTIVITY).getACTIVE().contentEquals("N")) {
                    LogHelper.i("SendVisitAnalystActivity-onStart", "Start service");
                    ArrayList<RptVisitAnAModel> rptVisitAnAModels = new ArrayList<>();

                    rptVisitAnAModels = new RptVisitAnADAOImpl(context).readSendList();

                    ArrayList<String> listFoto = new ArrayList<>();

                    // Zip files left in the temp folder are removed before a new one is created.
                    EskaHelper.deleteFilesByExt(App.getTmpFolder(), "zip");

                    // With no pending rows nothing is posted and the listener is called at the end
                    // of onStart.
                    if (rptVisitAnAModels.size() > 0) {
                        // Example: DISTID "D1", SLSNO "S2" and a TRANSDATE of the form YYYY-MM-DD
                        // give "PHOTO_MENUD1_S2_YYYYMMDD_", followed by the current date-time with
                        // dashes, colons and spaces removed, then ".zip".
                        photoFileName = ("PHOTO_MENU" +
                                App.getfParamModel().getDISTID() + "_" +
                                App.getfParamModel().getSLSNO() + "_" +
                                App.getfParamModel().getTRANSDATE()
                                        .replace("-", "")
                                        .trim() + "_" +
                                DateTimeHelper.getDateTimeNow()
                                        .replace("-", "")
                                        .replace(":", "")
                                        .replace(" ", "")) + ".zip";

                        SendVisitAnalystActivityJson sendVisitAnalystActivityJson = new SendVisitAnalystActivityJson();
                        sendVisitAnalystActivityJson.setIMEI(PhoneHelper.getIMEI(context));
                        sendVisitAnalystActivityJson.setVERSION(ApplicationHelper.getVersion(context));
                        sendVisitAnalystActivityJson.setSLSNO(App.getfParamModel().getSLSNO());
                        sendVisitAnalystActivityJson.setDISTID(App.getfParamModel().getDISTID());
                        sendVisitAnalystActivityJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                        sendVisitAnalystActivityJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());
                        // All pending rows are sent in RPTVISITANA, including those without a
                        // photo.
                        sendVisitAnalystActivityJson.setRPTVISITANA(rptVisitAnAModels);

                        for (RptVisitAnAModel rptVisitAnAModel : rptVisitAnAModels) {
                            // Only rows whose FOTO names an existing file in the image folder are
                            // zipped and marked "P". The other rows keep their status until a
                            // callback sets it for every row.
                            if (!rptVisitAnAModel.getFOTO().contentEquals("")) {
                                if (new File(App.getImageFolder() + rptVisitAnAModel.getFOTO()).exists()) {
                                    listFoto.add(rptVisitAnAModel.getFOTO());
                                    new RptVisitAnADAOImpl(context).updateSending(rptVisitAnAModel.getID(), "P");
                                }
                            }
                        }

                        if (listFoto.size() > 0) {
                            // The names are copied into an array because zippingSpecifiedFiles
                            // takes the image folder and the file names separately.
                            String[] fileName = new String[listFoto.size()];
                            for (int i = 0; i < listFoto.size(); i++) {
                                fileName[i] = listFoto.get(i);
                            }

                            photoFile = ZipHelper.zippingSpecifiedFiles(new File(App.getImageFolder()), new File(App.getTmpFolder() + photoFileName), fileName);
                        }

                        Gson gson = new Gson();
                        String json = gson.toJson(sendVisitAnalystActivityJson);
                        LogHelper.i("SendVisitAnalystActivity-json", json);

                        // Set before the call so that, from here on, only onPost notifies the
                        // listener, even if it fails.
                        posted = true;
                        onPost(json, photoFile, photoFileName, context);
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.e("SendVisitAnalystActivity-error", e.toString());
        }
        // Covers no connection, an inactive service, an empty row list and an exception before the
        // post.
        if (!posted && onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        onStart(context);
    }

    @Override
    public void onPost(String json) {
    }

    public void onPost(final String json, final File photoFile, final String fileName, final Context context) {
        LogHelper.i("SendVisitAnalystActivity-onPost", "Post service");

        try {
            // A new helper is created on each call, and the body is multipart form data rather
            // than the raw JSON that the swap and top-up uploads post.
            httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/sendVisitAnalystActivity");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.FORM_DATA);

            // The JSON is parsed back so it can be split into separate form fields, with the rows
            // travelling as a nested JSON string.
            SendVisitAnalystActivityJson sendVisitAnalystActivityJson = new Gson().fromJson(json, SendVisitAnalystActivityJson.class);
            ArrayList<HttpFormBodyObject>  httpFormBodyObjects = new ArrayList<>();
            httpFormBodyObjects.add(new HttpFormBodyObject("IMEI", sendVisitAnalystActivityJson.getIMEI()));
            httpFormBodyObjects.add(new HttpFormBodyObject("VERSION", sendVisitAnalystActivityJson.getVERSION()));
            httpFormBodyObjects.add(new HttpFormBodyObject("TRANSDATE", sendVisitAnalystActivityJson.getTRANSDATE()));
            httpFormBodyObjects.add(new HttpFormBodyObject("DISTID", sendVisitAnalystActivityJson.getDISTID()));
            httpFormBodyObjects.add(new HttpFormBodyObject("SLSNO", sendVisitAnalystActivityJson.getSLSNO()));
            httpFormBodyObjects.add(new HttpFormBodyObject("CLIENT_ID", sendVisitAnalystActivityJson.getCLIENT_ID()));

            String rptVist = new Gson().toJson(sendVisitAnalystActivityJson.getRPTVISITANA());
            httpFormBodyObjects.add(new HttpFormBodyObject("RPTVISITANA", rptVist));

            // the zip only exists when at least one visit has a photo
            if (photoFile != null && photoFile.exists() && photoFile.length()>0) {
                httpFormBodyObjects.add(new HttpFormBodyObject("FILES", fileName, photoFile));
            }

            httpHelper.setHttpFormBodyObjects(httpFormBodyObjects);
            // upload sends the form parts; each outcome below deletes the zip and then calls the
            // listener.
            httpHelper.upload(new OnCallbackListener() {
                @Override
                public void onFailure(String error) {
                    // On failure, every row in the request goes back to "A", whether it had a
                    // photo or not.
                    SendVisitAnalystActivityJson sendVisitAnalystActivityJson = new Gson().fromJson(json, SendVisitAnalystActivityJson.class);
                    ArrayList<RptVisitAnAModel> rptVisitAnAModels = new ArrayList<>();

                    rptVisitAnAModels = sendVisitAnalystActivityJson.getRPTVISITANA();

                    for (RptVisitAnAModel rptVisitAnAModel : rptVisitAnAModels) {
                        new RptVisitAnADAOImpl(context).updateSending(rptVisitAnAModel.getID(), "A");
                    }

                    if (photoFile != null && photoFile.exists()) {
                        FileHelper.delete(photoFile);
                    }

                    // The listener is called once the rows and the zip are handled, on failure
                    // and on every response.
                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int responseCode, String result) {
                    try {
                        // A result that is not valid JSON, or a missing STATUS, throws here and is
                        // handled as a failure by the catch below.
                        UploadDataResponseJson responseJson = new Gson().fromJson(result, UploadDataResponseJson.class);
                        SendVisitAnalystActivityJson sendVisitAnalystActivityJson = new Gson().fromJson(json, SendVisitAnalystActivityJson.class);
                        ArrayList<RptVisitAnAModel> rptVisitAnAModels = new ArrayList<>();

                        rptVisitAnAModels = sendVisitAnalystActivityJson.getRPTVISITANA();

                        // Only STATUS "SUCCESS" marks rows "K". Every row with a non-empty FOTO
                        // name is then recorded with insertFFotoSent, whether or not its file was
                        // zipped.
                        if (responseJson.getSTATUS().contentEquals("SUCCESS")) {
                            for (RptVisitAnAModel rptVisitAnAModel : rptVisitAnAModels) {
                                new RptVisitAnADAOImpl(context).updateSending(rptVisitAnAModel.getID(), "K");
                                if (!rptVisitAnAModel.getFOTO().contentEquals("")) {
                                    ImageHelper.insertFFotoSent(context, rptVisitAnAModel.getFOTO());
                                }
                            }

                        } else {
                            // Any other status returns all rows to "A".
                            for (RptVisitAnAModel rptVisitAnAModel : rptVisitAnAModels) {
                                new RptVisitAnADAOImpl(context).updateSending(rptVisitAnAModel.getID(), "A");
                            }
                        }

                        if (photoFile != null && photoFile.exists()) {
                            FileHelper.delete(photoFile);
                        }
                    } catch (Exception e) {
                        // The catch repeats the failure handling: all rows go back to "A" and the
                        // zip is deleted.
                        LogHelper.e("SendVisitAnalystActivity-error2", e.toString());
                        SendVisitAnalystActivityJson sendVisitAnalystActivityJson = new Gson().fromJson(json, SendVisitAnalystActivityJson.class);
                        ArrayList<RptVisitAnAModel> rptVisitAnAModels = new ArrayList<>();

                        rptVisitAnAModels = sendVisitAnalystActivityJson.getRPTVISITANA();

                        for (RptVisitAnAModel rptVisitAnAModel : rptVisitAnAModels) {
                            new RptVisitAnADAOImpl(context).updateSending(rptVisitAnAModel.getID(), "A");
                        }

                        if (photoFile != null && photoFile.exists()) {
                            FileHelper.delete(photoFile);
                        }
                    }

                    // Reached after both the handled response and the catch, so the listener is
                    // called in either case.
                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }
            });
        } catch (Exception e) {
            // If the upload cannot be built or started, all rows return to "A" and the zip is
            // deleted, and the listener is notified.
            LogHelper.e("SendVisitAnalystActivity-error2", e.toString());
            SendVisitAnalystActivityJson sendVisitAnalystActivityJson = new Gson().fromJson(json, SendVisitAnalystActivityJson.class);
            ArrayList<RptVisitAnAModel> rptVisitAnAModels = new ArrayList<>();

            rptVisitAnAModels = sendVisitAnalystActivityJson.getRPTVISITANA();

            for (RptVisitAnAModel rptVisitAnAModel : rptVisitAnAModels) {
                new RptVisitAnADAOImpl(context).updateSending(rptVisitAnAModel.getID(), "A");
            }

            if (photoFile != null && photoFile.exists()) {
                FileHelper.delete(photoFile);
            }

            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
        }
    }
}
