/*
 * Builds the day's archives of sales text, photos, GPS logs and the database folder, then posts
 * each one as a separate multipart form to the server's uploadData endpoint and reports how each
 * went. onCreate runs onInstance, which works out the server address, stamps the visit's time
 * back, writes the journey report and starts onAPIUpload. onAPIUpload first has onCreateZip write
 * the archives, then gives each part its own HttpHelper to post its file. Each upload callback
 * posts back through the handler, sets the part's label, flag and error text, and calls
 * onCheckFinished, which opens the summary once all four labels read success or failed.
 * onSuccessDialogApi saves the visit, clears the source folders and moves the archives to the send
 * folder only when all four flags are true.
 */
package com.solbetra.eskamobile.Activity.Synchronize;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Setting.SettingServerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FFotoDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ParameterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.DAOImpl.TVisitDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.PhotoHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Json.UploadDataResponseJson;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.Model.RegistryModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.helper.ZipHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;
import me.pete.ocarinalibrary.listener.OnUploadListener;
import me.pete.ocarinalibrary.object.HttpFormBodyObject;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * A full-screen upload step. Its run state is kept in fields so the asynchronous upload callbacks,
 * the close button and the settings round trip can all share it.
 */
public class SynchronizeUploadApiActivity extends BaseActivity {
    /**
     * Request code for the server settings screen. onActivityResult restarts the upload only for
     * this code.
     */
    private final int SETTING = 1;
    private SkyTextView txtFileProgress;
    private SkyTextView dbFileProgress;
    private SkyTextView gpsFileProgress;
    private SkyTextView photoFileProgress;

    /**
     * Holds every HttpHelper made by the current run, including helpers for parts skipped as
     * already uploaded. Callbacks check that their helper is in this list, so once onInstance
     * replaces the list, replies to older requests are dropped.
     */
    private ArrayList<HttpHelper> httpHelperArray;

    private ProgressBar progressBar;
    private SkyTextView progressPercent;

    /**
     * Archives that onCreateZip writes into the tmp folder. The matching names below are the file
     * names in the form parts and in the paths used to move the archives to the send folder.
     */
    private File logFile, logGpsFile, dbFile, txtFulldayFile, photoFile;
    private String photoFileName, dbFileName, txtFulldayFileName, logGpsFileName, logFileName;
    private FVisitModel fVisitModel;
    private FVisitDAOImpl fVisitDAOImpl;

    /**
     * Four URLs whose only job is to pick the part by substring: uploadTxt, uploadZip, uploadGps
     * or uploadEskaDb. Every request is posted to webadd plus /api/v1/uploadData, and the TYPE
     * field names the part.
     */
    private String[] webApiParams;

    private boolean isSuccessUploadTxt, isSuccessUploadPhoto, isSuccessUploadLog, isSuccessUploadDb;
    private int progressUpload;
    /**
     * Latest percent reported for each part. The overall bar shows their average.
     */
    private int progressUploadTxt, progressUploadFoto, progressUploadLogs, progressUploadDb;

    private String webadd;
    private RegistryModel registryModel;
    private Handler handler;

    private boolean isUpload;
    private String apiAddress;
    /**
     * Collects one line per failed part, such as "GPS File : " followed by the message. The
     * summary dialog shows these lines above the retry hint.
     */
    private String uploadResult;
    private boolean canceled;
    private ImageButton imgBtnClose;
    /**
     * Each of these four flags turns true when the server confirmed the part, or when the part was
     * skipped because it had been uploaded before. onSuccessDialogApi saves the visit only when
     * all four are true.
     */
    private boolean txtFulldayMessage;
    private boolean photoFileMessage;
    private boolean logGpsFileMessage;
    private boolean dbFileMessage;

    private int syncDefault;

    /**
     * Runs the setup steps in this order on every creation. onInstance builds the run state and
     * starts the upload, and the later steps bind the views and listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_fullday);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    /**
     * Takes the server address from the param model's WEBADD, or from the stored WEBADD registry
     * value when that is empty. It then resets the run state and starts a new upload.
     * onActivityResult calls it again after settings, so each call begins a fresh run with a new
     * helper list and cleared flags and error text.
     */
    @Override
    public void onInstance() {
        registryModel = new RegistryDAOImpl(getContext()).read("WEBADD");

        if (!App.getfParamModel().getWEBADD().contentEquals("")) {
            webadd = App.getfParamModel().getWEBADD();
        } else {
            webadd = registryModel.getVALUE();
        }

        webApiParams = new String[]{webadd + "/api/v1/uploadData&type=uploadTxt",
                webadd + "/api/v1/uploadData&type=uploadZip",
                webadd + "/api/v1/uploadData&type=uploadGps",
                webadd + "/api/v1/uploadData&type=uploadEskaDb"};

        httpHelperArray = new ArrayList<>();
        handler = new Handler();
        isUpload = false;
        apiAddress = "";
        uploadResult = "";
        canceled = false;
        txtFulldayMessage = false;
        photoFileMessage = false;
        logGpsFileMessage = false;
        dbFileMessage = false;
        progressUpload = 0;
        // Each archive name is the distributor id, sales number and transaction date with its
        // dashes removed, plus a prefix for every part but the sales text. For example, DISTID D1
        // and SLSNO S7 give Foto_D1_S7_, then the date digits, then .zip.
        photoFileName = "Foto_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "").trim() + ".zip";
        dbFileName = "ESKADB_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "").trim() + ".zip";
        txtFulldayFileName = App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "").trim() + ".zip";
        logGpsFileName = "GPS_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "").trim() + ".zip";
        logFileName = "ESKAMOBILELOG_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "") + ".zip";

        fVisitModel = new FVisitModel();
        fVisitDAOImpl = new FVisitDAOImpl(this);
        fVisitModel = fVisitDAOImpl.read();

        registryModel = new RegistryDAOImpl(this).read("WEBADD");

        // The time back is stamped before the journey report is written, so the report carries it.
        // The visit row itself is saved only in onSuccessDialogApi, after every part has
        // succeeded.
        fVisitModel.setTMBCK(DateTimeHelper.getDateTimeNow());
        new VisitHelper().createJourneyTVisitReport(this, fVisitModel, true);

        // The zip and upload step runs on the UI thread because it writes to views and shows
        // dialogs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onAPIUpload();
            }
        });
    }

    @Override
    public void onComponent() {
        txtFileProgress = findViewById(R.id.txtFileProgress);
        dbFileProgress = findViewById(R.id.dbFileProgress);
        gpsFileProgress = findViewById(R.id.gpsFileProgress);
        photoFileProgress = findViewById(R.id.photoFileProgress);

        progressBar = findViewById(R.id.progressBar);
        progressPercent = findViewById(R.id.progressPercent);
        imgBtnClose = findViewById(R.id.imgBtnClose);
    }

    @Override
    public void onFillLayout() {

    }

    @Override
    public void onComponentController() {
        // The toolbar settings apply only when the theme provides an action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Touches outside the window don't close it, so leaving the screen takes an explicit
        // action.
        setFinishOnTouchOutside(false);

        // Close cancels each helper's upload call and then finishes with RESULT_CANCELED. A
        // cancelled call may still report a failure, and onFailure ignores it once the activity is
        // finishing.
        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < httpHelperArray.size(); i++) {
                    httpHelperArray.get(i).getCallupload().cancel();
                }

                setResult(RESULT_CANCELED);
                onClose();
            }
        });
    }

    /**
     * Writes the five archives into the tmp folder. The system log archive is moved into the root
     * database folder before that folder is zipped, so the database archive carries the logs too.
     * The success path later deletes that moved copy. The sales text archive passes the tmp
     * folder, the DISTID_SLSNO text and the .txt extension to the zip helper.
     */
    private void onCreateZip() {
        LogHelper.i("Fullday-onZip", "Zip Fullday");

        /*ZIP LOG FILE*/
        logFile = ZipHelper.zipping(new File(App.getSystemLogFolder()),
                new File(App.getTmpFolder() + logFileName));

        /*Move Zip File*/
        FileHelper.move(App.getTmpFolder() + logFileName, App.getRootDbFolder());

        /*ZIP IMAGE*/
        if (new FFotoDAOImpl(this).exist()) {
            // Photo records exist, so PhotoHelper builds the image archive with this activity as
            // its context.
            photoFile = PhotoHelper.zipping(this, new File(App.getImageFolder()),
                    new File(App.getTmpFolder() + photoFileName));
        } else {
            // There are no photo records, so the image folder is zipped directly.
            photoFile = ZipHelper.zipping(new File(App.getImageFolder()),
                    new File(App.getTmpFolder() + photoFileName));
        }

        /*ZIP DB*/
        dbFile = ZipHelper.zipping(new File(App.getRootDbFolder()),
                new File(App.getTmpFolder() + dbFileName));

        /*ZIP TXT FILE*/
        txtFulldayFile = ZipHelper.zipping(new File(App.getTmpFolder()),
                new File(App.getTmpFolder() + txtFulldayFileName),
                App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO(),
                ".txt");

        /*ZIP GPS*/
        logGpsFile = ZipHelper.zipping(new File(App.getLogsFolder()),
                new File(App.getTmpFolder() + logGpsFileName));
    }

    /**
     * Builds the archives, then starts one multipart upload for each entry of webApiParams without
     * waiting for the others, so the callbacks below can finish in any order. If a part's archive
     * is missing or empty and its stored UPLOADED flag reads Y, the part is not posted. Its label
     * is set to success and its flag to true at once.
     */
    private void onAPIUpload() {
        onCreateZip();

        if (!txtFulldayFile.exists() && txtFulldayFile.length() > 0) {
            onFailedDialog(getTranslation(R.string.message_filetxtfulldaydoesntexist));
            return;
        }
        if (!photoFile.exists() && photoFile.length() > 0) {
            onFailedDialog(getTranslation(R.string.message_filephotodoesntexist));
            return;
        }
        if (!logGpsFile.exists() && logGpsFile.length() > 0) {
            onFailedDialog(getTranslation(R.string.message_filegpsdoesntexist));
            return;
        }
        if (!dbFile.exists() && dbFile.length() > 0) {
            onFailedDialog(getTranslation(R.string.message_filedbdoesntexist));
            return;
        }
        // The progress counters start at zero on each run, so the average bar reflects only this
        // run.
        progressUpload = 0;

        progressUploadTxt = 0;
        progressUploadFoto = 0;
        progressUploadDb = 0;
        progressUploadLogs = 0;

        for (final String webApiParam : webApiParams) {
            LogHelper.i("Fullday-onStart", webApiParam);

            // A new helper is made for each part and registered before the skip checks. This lets
            // close and settings cancel it, and lets callbacks prove they belong to the current
            // run.
            final HttpHelper httpHelper = new HttpHelper(webadd + "/api/v1/uploadData");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.FORM_DATA);
            httpHelperArray.add(httpHelper);

            // Fields sent with every part: device IMEI, app version, transaction date,
            // distributor, sales number and client id.
            ArrayList<HttpFormBodyObject> httpFormBodyObjects = new ArrayList<>();
            httpFormBodyObjects.add(new HttpFormBodyObject("IMEI", PhoneHelper.getIMEI(SynchronizeUploadApiActivity.this)));
            httpFormBodyObjects.add(new HttpFormBodyObject("VERSION", ApplicationHelper.getVersion(SynchronizeUploadApiActivity.this)));
            httpFormBodyObjects.add(new HttpFormBodyObject("TRANSDATE", App.getfParamModel().getTRANSDATE()));
            httpFormBodyObjects.add(new HttpFormBodyObject("DISTID", App.getfParamModel().getDISTID()));
            httpFormBodyObjects.add(new HttpFormBodyObject("SLSNO", App.getfParamModel().getSLSNO()));
            httpFormBodyObjects.add(new HttpFormBodyObject("CLIENT_ID", new MobileConfigDAOImpl(this).getClientId()));

            if (webApiParam.contains("uploadTxt")) {
                httpFormBodyObjects.add(new HttpFormBodyObject("TYPE", "uploadTxt"));

                // The file is attached only if the archive exists and has bytes.
                if (txtFulldayFile.exists() && txtFulldayFile.length() > 0) {
                    httpFormBodyObjects.add(new HttpFormBodyObject("UPLOADEDTXT", txtFulldayFileName, txtFulldayFile));
                } else {
                    // The archive is missing, but the part was recorded as uploaded earlier. It is
                    // counted as done without posting, so its label is already final when
                    // onCheckFinished checks.
                    if (new ParameterDAOImpl(getContext()).read("UPLOADEDTXT").getVALUE().contentEquals("Y")) {
                        txtFulldayMessage = true;
                        txtFileProgress.setText(getTranslation(R.string.success));
                        txtFileProgress.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.green_700)));

                        continue;
                    }
                }
            } else if (webApiParam.contains("uploadZip")) {
                httpFormBodyObjects.add(new HttpFormBodyObject("TYPE", "uploadZip"));

                if (photoFile.exists() && photoFile.length() > 0) {
                    httpFormBodyObjects.add(new HttpFormBodyObject("UPLOADEDZIP", photoFileName, photoFile));
                } else {
                    if (new ParameterDAOImpl(getContext()).read("UPLOADEDZIP").getVALUE().contentEquals("Y")) {
                        photoFileMessage = true;
                        photoFileProgress.setText(getTranslation(R.string.success));
                        photoFileProgress.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.green_700)));

                        continue;
                    }
                }
            } else if (webApiParam.contains("uploadGps")) {
                httpFormBodyObjects.add(new HttpFormBodyObject("TYPE", "uploadGps"));

                if (logGpsFile.exists() && logGpsFile.length() > 0) {
                    httpFormBodyObjects.add(new HttpFormBodyObject("UPLOADEDGPS", logGpsFileName, logGpsFile));
                } else {
                    if (new ParameterDAOImpl(getContext()).read("UPLOADEDGPS").getVALUE().contentEquals("Y")) {
                        logGpsFileMessage = true;
                        gpsFileProgress.setText(getTranslation(R.string.success));
                        gpsFileProgress.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.green_700)));

                        continue;
                    }
                }
            } else if (webApiParam.contains("uploadEskaDb")) {
                httpFormBodyObjects.add(new HttpFormBodyObject("TYPE", "uploadEskaDb"));

                if (dbFile.exists() && dbFile.length() > 0) {
                    httpFormBodyObjects.add(new HttpFormBodyObject("UPLOADEDESKADB", dbFileName, dbFile));
                } else {
                    if (new ParameterDAOImpl(getContext()).read("UPLOADEDESKADB").getVALUE().contentEquals("Y")) {
                        dbFileMessage = true;
                        dbFileProgress.setText(getTranslation(R.string.success));
                        dbFileProgress.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.green_700)));

                        continue;
                    }
                }
            }

            // Reached when a file was attached, or when no archive exists and the stored flag is
            // not Y. In the second case the form goes out with its TYPE but no file.
            httpHelper.setHttpFormBodyObjects(httpFormBodyObjects);

            // The response is parsed before anything is posted to handler, so labels, flags and
            // uploadResult change only inside handler runnables.
            httpHelper.upload(new OnCallbackListener() {
                @Override
                public void onFailure(final String message) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            LogHelper.i("Fullday-onFailure", webApiParam + message);
                            // Failures from calls of a replaced run, or from a closing screen, are
                            // dropped so they don't mark the current run's labels.
                            if (!httpHelperArray.contains(httpHelper) || isFinishing()) {
                                return;
                            }

                            // A transport failure clears the part's flag, records the message and
                            // marks the label as failed.
                            if (webApiParam.contains("uploadTxt")) {
                                txtFulldayMessage = false;
                                onUpdateStatus(txtFileProgress, "failed");
                                uploadResult += "Sales Data : " + message + "\n";
                            } else if (webApiParam.contains("uploadZip")) {
                                photoFileMessage = false;
                                onUpdateStatus(photoFileProgress, "failed");
                                uploadResult += "Photo File : " + message + "\n";
                            } else if (webApiParam.contains("uploadGps")) {
                                logGpsFileMessage = false;
                                onUpdateStatus(gpsFileProgress, "failed");
                                uploadResult += "GPS File : " + message + "\n";
                            } else if (webApiParam.contains("uploadEskaDb")) {
                                dbFileMessage = false;
                                onUpdateStatus(dbFileProgress, "failed");
                                uploadResult += "Eska DB : " + message + "\n";
                            }
                            onCheckFinished();
                        }
                    });
                }

                @Override
                public void onResponse(int statusCode, final String response) {
                    LogHelper.i("Fullday-onRespond", webApiParam + response);

                    try {
                        // Gson returns null for an empty body. That case is turned into an
                        // exception so it leads to the parse-failure dialog.
                        final UploadDataResponseJson responseJson = new Gson().fromJson(response, UploadDataResponseJson.class);
                        if (responseJson == null) {
                            throw new IllegalStateException("Empty response body");
                        }

                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                // Replies to requests from a replaced run are ignored.
                                if (!httpHelperArray.contains(httpHelper)) {
                                    return;
                                }
                                // Only a STATUS equal to SUCCESS counts. Any other status fails
                                // the part and adds the server's MESSAGE to uploadResult.
                                if (responseJson.getSTATUS().contentEquals("SUCCESS")) {
                                    if (webApiParam.contains("uploadTxt")) {
                                        txtFulldayMessage = true;
                                        onUpdateStatus(txtFileProgress, "success");
                                        ParameterHelper.updateFulldayParam(getContext(), "uploadTxt", "Y");
                                    } else if (webApiParam.contains("uploadZip")) {
                                        photoFileMessage = true;
                                        onUpdateStatus(photoFileProgress, "success");
                                        ParameterHelper.updateFulldayParam(getContext(), "uploadZip", "Y");
                                    } else if (webApiParam.contains("uploadGps")) {
                                        logGpsFileMessage = true;
                                        onUpdateStatus(gpsFileProgress, "success");
                                        ParameterHelper.updateFulldayParam(getContext(), "uploadGps", "Y");
                                    } else if (webApiParam.contains("uploadEskaDb")) {
                                        dbFileMessage = true;
                                        onUpdateStatus(dbFileProgress, "success");
                                        ParameterHelper.updateFulldayParam(getContext(), "uploadEskaDb", "Y");
                                    }
                                } else {
                                    if (webApiParam.contains("uploadTxt")) {
                                        txtFulldayMessage = false;
                                        onUpdateStatus(txtFileProgress, "failed");
                                        uploadResult += "Sales Data : " + responseJson.getMESSAGE() + "\n";
                                    } else if (webApiParam.contains("uploadZip")) {
                                        photoFileMessage = false;
                                        onUpdateStatus(photoFileProgress, "failed");
                                        uploadResult += "Photo File : " + responseJson.getMESSAGE() + "\n";
                                    } else if (webApiParam.contains("uploadGps")) {
                                        logGpsFileMessage = false;
                                        onUpdateStatus(gpsFileProgress, "failed");
                                        uploadResult += "GPS File : " + responseJson.getMESSAGE() + "\n";
                                    } else if (webApiParam.contains("uploadEskaDb")) {
                                        dbFileMessage = false;
                                        onUpdateStatus(dbFileProgress, "failed");
                                        uploadResult += "Eska DB : " + responseJson.getMESSAGE() + "\n";
                                    }
                                }

                                // The summary runs on the response that settles the last
                                // part.
                                onCheckFinished();
                            }
                        });
                    } catch (final Exception e) {
                        // A parse failure ends the whole run with the failed dialog, whatever the
                        // other parts are doing.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                LogHelper.e("Fullday-error", webApiParam + e.toString());
                                onFailedDialog(getTranslation(R.string.message_failedparsingdata) + " " + e.toString());
                            }
                        });
                    }
                }
            }, new OnUploadListener() {
                @Override
                public void onProgress(final int progress) {
                    progressUpload += progress;

                    // Labels and the bar are set through runOnUiThread because the listener is not
                    // tied to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (webApiParam.contains("uploadTxt")) {
                                progressUploadTxt = progress;
                                txtFileProgress.setText(progressUploadTxt + "%");
                            } else if (webApiParam.contains("uploadZip")) {
                                progressUploadFoto = progress;
                                photoFileProgress.setText(progressUploadFoto + "%");
                            } else if (webApiParam.contains("uploadGps")) {
                                progressUploadLogs = progress;
                                gpsFileProgress.setText(progressUploadLogs + "%");
                            } else if (webApiParam.contains("uploadEskaDb")) {
                                progressUploadDb = progress;
                                dbFileProgress.setText(progressUploadDb + "%");
                            }


                            // The overall bar is the plain average of the four part percents,
                            // using integer division. For example, 100, 50, 0 and 0 give 150 / 4 =
                            // 37.
                            progressBar.setProgress((progressUploadTxt + progressUploadFoto + progressUploadLogs + progressUploadDb) / 4);
                            progressPercent.setText((progressUploadTxt + progressUploadFoto + progressUploadLogs + progressUploadDb) / 4 + "%");
                        }
                    });
                }
            });
        }
    }

    /**
     * A part counts as finished only when its label shows the translated success or failed text.
     * Parts skipped at the continue statements were already set to the success text, so they count
     * as finished.
     */
    private void onCheckFinished() {
        if ((txtFileProgress.getText().equals(getTranslation(R.string.success)) || txtFileProgress.getText().equals(getTranslation(R.string.failed)))
                && (photoFileProgress.getText().equals(getTranslation(R.string.success)) || photoFileProgress.getText().equals(getTranslation(R.string.failed)))
                && (gpsFileProgress.getText().equals(getTranslation(R.string.success)) || gpsFileProgress.getText().equals(getTranslation(R.string.failed)))
                && (dbFileProgress.getText().equals(getTranslation(R.string.success)) || dbFileProgress.getText().equals(getTranslation(R.string.failed)))) {
            onSuccessDialogApi();
        }
    }

    /**
     * The success label is green. Any other status is shown as failed in crimson. onCheckFinished
     * compares against these same translated texts.
     */
    private void onUpdateStatus(SkyTextView textView, String status) {
        if (status.contentEquals("success")) {
            textView.setText(getTranslation(R.string.success));
            textView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.green_700)));
        } else {
            textView.setText(getTranslation(R.string.failed));
            textView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
        }
    }

    /**
     * Runs once all four labels are final. With every flag true, it saves the visit's time back.
     * Only if that save succeeds does it mark the visit as sent, clear the source folders and move
     * the archives, so nothing is removed before the server has confirmed every part.
     */
    private void onSuccessDialogApi() {
        if (txtFulldayMessage && photoFileMessage && logGpsFileMessage && dbFileMessage) {
            LogHelper.i("Fullday-success", "Fullday success");

            if (fVisitDAOImpl.updateTimeBack(fVisitModel)) {
                // The visit's send flag is changed only when it currently reads A.
                if (new TVisitDAOImpl(this).read().getFLAG_KIRIM().contentEquals("A")) {
                    new TVisitDAOImpl(this).updateFlagKirim();
                }

                setResult(RESULT_OK);

                // Only .txt files are removed from tmp, so the .zip archives there can still be
                // moved below.
                FileHelper.deletes(App.getTmpFolder(), ".txt");
                FileHelper.deletes(App.getImageFolder());
                FileHelper.deletes(App.getLogsFolder());
                // Removes the log archive that onCreateZip moved into the root database folder.
                FileHelper.delete(App.getRootDbFolder(), logFileName);

                // Each archive is moved to the send folder only if it is still present.
                if (txtFulldayFile.exists()) {
                    FileHelper.move(App.getTmpFolder() + txtFulldayFileName, App.getSendFolder());
                }
                if (dbFile.exists()) {
                    FileHelper.move(App.getTmpFolder() + dbFileName, App.getSendFolder());
                }
                if (logGpsFile.exists()) {
                    FileHelper.move(App.getTmpFolder() + logGpsFileName, App.getSendFolder());
                }
                if (photoFile.exists()) {
                    FileHelper.move(App.getTmpFolder() + photoFileName, App.getSendFolder());
                }

                // The backups run after the folders are cleared and the archives moved.
                DatabaseHelper.backup();
                new ServiceHelper().onCreateBackup();

                sendBroadcast(new Intent("success_upload"));

                // The dialog cannot be cancelled, so it stays until OK is pressed. OK sets
                // RESULT_OK again and closes the screen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new MaterialDialog.Builder(SynchronizeUploadApiActivity.this)
                                .title(getTranslation(R.string.information))
                                .content(getTranslation(R.string.message_uploadsuccessful))
                                .cancelable(false)
                                .positiveText(getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                        setResult(RESULT_OK);
                                        onClose();
                                    }
                                }).show();
                    }
                });
            } else {
                // The visit save failed, so nothing is deleted or moved and the failed dialog is
                // shown instead.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogHelper.i("Fullday-fail", "Failed to save this transaction");
                        onFailedDialog(getTranslation(R.string.message_failedtosavetransaction));
                    }
                });
            }
        } else {
            // Some part failed. The collected error lines and a retry hint are shown, and OK only
            // dismisses the dialog, so the screen stays open with its labels.
            new MaterialDialog.Builder(SynchronizeUploadApiActivity.this)
                    .title(getTranslation(R.string.information))
                    .content(uploadResult + getTranslation(R.string.message_pleasetryagain))
                    .cancelable(false)
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();
        }

    }

    /**
     * Shows the generic upload-failed message, with a Show more button for the detail text. OK
     * closes the screen with RESULT_CANCELED. The same success_upload broadcast as the success
     * path is sent first, so receivers hear about both outcomes.
     */
    private void onFailedDialog(final String messageMoreDetail) {
        sendBroadcast(new Intent("success_upload"));

        new MaterialDialog.Builder(this)
                .title(getTranslation(R.string.information))
                .content(getTranslation(R.string.message_uploadfailed))
                .cancelable(false)
                .positiveText(getTranslation(R.string.ok))
                .neutralText(getTranslation(R.string.show_more))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        setResult(RESULT_CANCELED);
                        onClose();
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The detail dialog's OK handler is empty. Only the outer dialog's OK
                        // closes the screen.
                        new MaterialDialog.Builder(SynchronizeUploadApiActivity.this)
                                .title(getTranslation(R.string.information))
                                .content(messageMoreDetail)
                                .positiveText(getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {

                                    }
                                }).show();
                    }
                }).show();
    }

    /**
     * Takes a View, which is the form an XML onClick handler needs, and closes the screen with
     * RESULT_CANCELED.
     */
    public void onClose(View view) {
        setResult(RESULT_CANCELED);
        onClose();
    }

    /**
     * Opens the server settings with logged set to true. The return is handled in onActivityResult
     * under SETTING.
     */
    public void onSetting(View view) {
        startActivityForResult(new Intent(this, SettingServerActivity.class).putExtra("logged", true), SETTING);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return from the settings screen cancels the running uploads, clears the part labels
        // and reruns onInstance, whatever its result code.
        if (requestCode == SETTING) {
            for (int i = 0; i < httpHelperArray.size(); i++) {
                if (httpHelperArray.get(i).getCallupload() != null) {
                    httpHelperArray.get(i).getCallupload().cancel();
                }
            }
            // The labels go back to 0%, so onCheckFinished can't see stale success or failed text
            // from the old run.
            txtFileProgress.setText("0%");
            photoFileProgress.setText("0%");
            gpsFileProgress.setText("0%");
            dbFileProgress.setText("0%");
            onInstance();
        }
    }

    /**
     * Nothing happens on resume. The upload starts only from onInstance.
     */
    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Each exit path ends here, after its caller has set the result.
     */
    @Override
    public void onClose() {
        finish();
    }

    /**
     * Camera, call, back and home keys are consumed so they can't leave the screen during the
     * upload. Every other key returns false without calling super.
     */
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
