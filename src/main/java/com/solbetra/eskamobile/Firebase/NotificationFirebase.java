/*
 * Handles Firebase Cloud Messaging traffic for the app and turns each incoming data message into
 * local work. The work includes database writes, scheduled background jobs, REST calls,
 * broadcasts, system notifications or activity launches. onMessageReceived first makes sure App
 * holds a database and a fresh parameter row. It then dispatches on the "type" key of the data
 * map. Most branches act only when the message's "slsno" matches the stored SLSNO. Document-status
 * branches instead require the referenced local record to already exist. onNewToken restarts
 * FirebaseService after reloading parameters, and the two remaining callbacks only write a log
 * line.
 */
package com.solbetra.eskamobile.Firebase;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;

import com.solbetra.eskamobile.Activity.MainActivity;
import com.solbetra.eskamobile.Activity.RequestStockvan.RequestStockvanListActivity;
import com.solbetra.eskamobile.Activity.Synchronize.SynchronizeFirebaseActivity;
import com.solbetra.eskamobile.Activity.ToppingUpSales.ToppingUpSalesActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderFromToppingUpActivity;
import com.solbetra.eskamobile.Activity.Utility.Tracking.TakingOrder.TrackingOrderActivity;
import com.solbetra.eskamobile.Activity.WarningECActivity;
import com.solbetra.eskamobile.Activity.WarningSystem.WarningSystemFirebaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Core.Rest;
import com.solbetra.eskamobile.DAOImpl.BlastMessageDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiftProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiftProductHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSwapDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSwapHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTransBankDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MScabangDistMapDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileServiceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Json.BackOrderFirebaseJson;
import com.solbetra.eskamobile.Json.CanvasApprovalResponseJson;
import com.solbetra.eskamobile.Json.DepositResponseJson;
import com.solbetra.eskamobile.Json.GiftStatusResponseJson;
import com.solbetra.eskamobile.Json.MobileServiceResponseJson;
import com.solbetra.eskamobile.Json.RegistryResponseJson;
import com.solbetra.eskamobile.Json.RequestStockvanResponseJson;
import com.solbetra.eskamobile.Json.ReturnApprovalResponseJson;
import com.solbetra.eskamobile.Json.SampleStatusResponseJson;
import com.solbetra.eskamobile.Json.SwapStatusResponseJson;
import com.solbetra.eskamobile.Json.TakingOrderResponseJson;
import com.solbetra.eskamobile.Json.ToppingUpResponseJson;
import com.solbetra.eskamobile.Model.BlastMessageModel;
import com.solbetra.eskamobile.Model.FGiftProductHModel;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Model.FReturHModel;
import com.solbetra.eskamobile.Model.FSampleProductHModel;
import com.solbetra.eskamobile.Model.FStockvanHModel;
import com.solbetra.eskamobile.Model.FSwapHModel;
import com.solbetra.eskamobile.Model.FTransBankModel;
import com.solbetra.eskamobile.Model.MobileServiceModel;
import com.solbetra.eskamobile.Model.RegistryModel;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.FirebaseService;
import com.solbetra.eskamobile.Service.GetReturnService;
import com.solbetra.eskamobile.Worker.SetSrWorker;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.io.File;
import java.util.concurrent.TimeUnit;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.NotificationHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;

/**
 * Holds no fields of its own, so all state lives in App, the DAOs and WorkManager. Each handler
 * builds its DAO objects fresh with this service as the Context, so nothing is cached between
 * messages.
 */
public class NotificationFirebase extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String s) {
        // The superclass call comes first, then the parameter row is read from the database into
        // App. FirebaseService is started only after that read.
        super.onNewToken(s);
        // Overwrites whatever parameter model App held before with the row currently stored by
        // FParamDAOImpl.
        App.setfParamModel(new FParamDAOImpl(this).read());
        // Hands control to FirebaseService with this service as context, so the refreshed token is
        // handled outside this class.
        new FirebaseService().onStart(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Outer guard for the whole dispatch. Any exception not caught by an inner handler is
        // logged together with the message and then dropped. That includes a data map without a
        // "type" key, because get returns null and contentEquals then throws NullPointerException.
        // A message therefore never crashes the service.
        try{
            LogHelper.i("NotificationFirebase-Data", remoteMessage.getData().toString());

            // When App holds no database yet, App.onInstance is called with this service as
            // context before any DAO or helper below touches storage.
            if (App.getDatabase() == null) {
                App.onInstance(this);
            }

            // The parameter row is reloaded only when ESKA.db exists in the root database folder.
            // Otherwise App keeps its previous parameter model, and every SLSNO comparison below
            // uses that older value.
            if (new File(App.getRootDbFolder() + "ESKA.db").exists()) {
                App.setfParamModel(new FParamDAOImpl(this).read());
            }

            // Dispatches on the exact "type" string through one if/else chain, so at most one
            // branch runs per message. A type that matches no branch falls through and nothing
            // happens.
            if (remoteMessage.getData().get("type").contentEquals("GPS")) {
                // Only acts when the message's "slsno" equals the stored SLSNO. A "body" other
                // than "GPS ON" or "GPS OFF" is ignored.
                if (remoteMessage.getData().get("slsno").contentEquals(App.getfParamModel().getSLSNO())) {
                    if (remoteMessage.getData().get("body").contentEquals("GPS ON")) {
                        // The check keeps a running tracker from being re-enqueued when "GPS ON"
                        // arrives more than once.
                        if (!ServiceHelper.isWorkScheduled("TRACKER_WORKER")) {
                            // Runs SetSrWorker every 15 minutes, which is the smallest interval
                            // WorkManager accepts for periodic work.
                            PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(SetSrWorker.class, 15L, TimeUnit.MINUTES)
                                    .build();
                            // The unique name "TRACKER_WORKER" is the key that both the schedule
                            // check and the later cancel rely on. REPLACE only matters if the
                            // check above missed a pending request.
                            App.getWorkManager().enqueueUniquePeriodicWork("TRACKER_WORKER",
                                    ExistingPeriodicWorkPolicy.REPLACE,
                                    periodicWorkRequest);
                            Log.i("NotificationFirebase-OnTracker", "Tracker run");
                        }
                    } else if (remoteMessage.getData().get("body").contentEquals("GPS OFF")) {
                        // Cancels only when the work is currently scheduled. The second check
                        // afterwards decides whether "Tracker stop" is logged.
                        if (ServiceHelper.isWorkScheduled("TRACKER_WORKER")) {
                            App.getWorkManager().cancelUniqueWork("TRACKER_WORKER");
                            if (!ServiceHelper.isWorkScheduled("TRACKER_WORKER")) {
                                Log.i("NotificationFirebase-OnTracker", "Tracker stop");
                            }
                        }
                    }
                }
            } else if (remoteMessage.getData().get("type").contentEquals("DELETEDB")) {
                // Has no "slsno" filter, so every device receiving a DELETEDB message is affected.
                // Each file is deleted only if it exists, so a repeated message does nothing
                // further. The order is the root ESKA.db, then the working-folder ESKA.db, then
                // everything under the backup folder, and last ESKACONFIG.db.
                File db = new File(App.getRootDbFolder() + "ESKA.db");
                if (db.exists())
                    db.delete();
                db = new File(App.getDbFolder() + "ESKA.db");
                if (db.exists())
                    db.delete();
                FileHelper.deletes(App.getBackupFolder());

                db = new File(App.getConfigFolder() + "ESKACONFIG.db");
                if (db.exists())
                    db.delete();
            } else if (remoteMessage.getData().get("type").contentEquals("DEPOSIT")) {
                if (remoteMessage.getData().get("slsno").contentEquals(App.getfParamModel().getSLSNO())) {
                    // The body is a JSON object whose FTRANSBANK part gives TRANSNO and INVNO.
                    // These two values locate the stored bank transaction to update.
                    DepositResponseJson depositResponseJson = new Gson().fromJson(remoteMessage.getData().get("body"), DepositResponseJson.class);
                    FTransBankModel fTransBankModel = new FTransBankDAOImpl(this).read(depositResponseJson.getFTRANSBANK().getTRANSNO(), depositResponseJson.getFTRANSBANK().getINVNO());
                    // Marks the stored row with FLAG "2" and copies RECONSILE from the server's
                    // record. The row is then written back with update.
                    fTransBankModel.setFLAG("2");
                    fTransBankModel.setRECONSILE(depositResponseJson.getFTRANSBANK().getRECONSILE());
                    new FTransBankDAOImpl(this).update(fTransBankModel);
                }
            } else if (remoteMessage.getData().get("type").contentEquals("MESSAGE")) {
                if (remoteMessage.getData().get("slsno").contentEquals(App.getfParamModel().getSLSNO())) {
                    // Stores the blast message with the device's current date and time rather than
                    // any time sent by the server. The same values go into the broadcast below.
                    BlastMessageModel blastMessageModel = new BlastMessageModel();
                    blastMessageModel.setTGL(DateTimeHelper.getDateNow());
                    blastMessageModel.setWAKTU(DateTimeHelper.getTimeNow());
                    blastMessageModel.setMESSAGE(remoteMessage.getData().get("body"));
                    new BlastMessageDAOImpl(this).insert(blastMessageModel);

                    // Shows a system notification that opens MainActivity, using the message's own
                    // title and body.
                    NotificationHelper.create(getBaseContext(), remoteMessage.getData().get("title"), remoteMessage.getData().get("body"), R.drawable.logo, MainActivity.class);

                    // The broadcast is limited to this app's package through setPackage. Listeners
                    // receive id 0, the stored date, time and text, and the message_type "M".
                    Intent _intent = new Intent("incoming_message");
                    _intent.setPackage(getPackageName());
                    _intent.putExtra("id", 0);
                    _intent.putExtra("tgl", blastMessageModel.getTGL());
                    _intent.putExtra("waktu", blastMessageModel.getWAKTU());
                    _intent.putExtra("message", blastMessageModel.getMESSAGE());
                    _intent.putExtra("message_type", "M");
                    sendBroadcast(_intent);
                }
            } else if (remoteMessage.getData().get("type").contentEquals("SPV_REVIEW")) {
                // Without braces, this if governs the whole try/catch that follows. When SLSNO
                // does not match, neither the launch nor the fallback notification happens.
                if (remoteMessage.getData().get("slsno").contentEquals(App.getfParamModel().getSLSNO()))
                    try{
                        Intent intent = new Intent(getBaseContext(), WarningECActivity.class);
                        intent.putExtra("body", remoteMessage.getData().get("body"));
                        intent.putExtra("title", remoteMessage.getData().get("title"));
                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // a service context, not from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getBaseContext().startActivity(intent);
                    }
                    catch (Exception ex){
                        Log.i("NotificationSPV", ex.toString() + " " + remoteMessage.toString());
                        NotificationHelper.create(getBaseContext(), "Notification SPV", ex.toString(), R.drawable.logo, MainActivity.class);
                    }
            } else if (remoteMessage.getData().get("type").contentEquals("ALERT_SYSTEM")) {
                // Same pattern as SPV_REVIEW, but it opens WarningSystemFirebaseActivity and uses
                // its own fallback title.
                if (remoteMessage.getData().get("slsno").contentEquals(App.getfParamModel().getSLSNO()))
                    try{
                        Intent intent = new Intent(getBaseContext(), WarningSystemFirebaseActivity.class);
                        intent.putExtra("body", remoteMessage.getData().get("body"));
                        intent.putExtra("title", remoteMessage.getData().get("title"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getBaseContext().startActivity(intent);
                    }
                    catch (Exception ex){
                        Log.i("NotificationWarningSystem", ex.toString() + " " + remoteMessage.toString());
                        NotificationHelper.create(getBaseContext(), "Notification Warning System", ex.toString(), R.drawable.logo, MainActivity.class);
                    }
            } else if (remoteMessage.getData().get("type").contentEquals("BACKORDER")) {
                if (remoteMessage.getData().get("slsno").contentEquals(App.getfParamModel().getSLSNO())) {
                    // The body is deserialised to BackOrderFirebaseJson and all further processing
                    // is handed to ServiceHelper.onBackOrder.
                    BackOrderFirebaseJson backOrderFirebaseJson = new Gson().fromJson(remoteMessage.getData().get("body"), BackOrderFirebaseJson.class);
                    new ServiceHelper().onBackOrder(backOrderFirebaseJson);
                }
            } else if (remoteMessage.getData().get("type").contentEquals("SERVICE_SETTING")) {
                if (remoteMessage.getData().get("slsno").contentEquals(App.getfParamModel().getSLSNO())) {
                    // CODE selects the action. 2 activates every stored mobile service, 3
                    // deactivates every one, and any other code upserts the listed entries. For
                    // example, CODE 1 with two entries where only the first PARAMETER already
                    // exists gives one update and one insert.
                    MobileServiceResponseJson mobileServiceResponseJson = new Gson().fromJson(remoteMessage.getData().get("body"), MobileServiceResponseJson.class);
                    MobileServiceDAOImpl mobileServiceDAO = new MobileServiceDAOImpl(this);
                    if (mobileServiceResponseJson.getCODE() == 2)
                    {
                        mobileServiceDAO.updateActiveAll();
                    }
                    else if (mobileServiceResponseJson.getCODE() == 3)
                    {
                        mobileServiceDAO.updateDeactiveAll();
                    }
                    else
                    {
                        // Each entry is keyed by its PARAMETER. Existing keys are updated and new
                        // ones inserted, while stored keys missing from the list are left
                        // untouched.
                        for (MobileServiceModel activation : mobileServiceResponseJson.getMOBILE_SERVICE()) {
                            if (mobileServiceDAO.exists(activation.getPARAMETER())){
                                mobileServiceDAO.update(activation);
                            }
                            else{
                                mobileServiceDAO.insert(activation);
                            }
                        }
                    }
                }
            } else if (remoteMessage.getData().get("type").contentEquals("QUERY")) {
                if (remoteMessage.getData().get("slsno").contentEquals(App.getfParamModel().getSLSNO())) {
                    // Runs the message body as raw SQL on the writable database inside a
                    // transaction. The transaction is marked successful only after execSQL
                    // returns. If execSQL throws, the catch logs the error and endTransaction in
                    // finally rolls the change back.
                    VariableConfig.getDatabase(this).getWritableDatabase();
                    VariableConfig.getDatabase(this).getWritableDatabase().beginTransaction();
                    try {
                        // SQLiteDatabase.execSQL takes a single statement and returns no rows, so
                        // a SELECT body yields nothing useful here.
                        VariableConfig.getDatabase(this).getWritableDatabase().execSQL(remoteMessage.getData().get("body"));
                        VariableConfig.getDatabase(this).getWritableDatabase().setTransactionSuccessful();
                        LogHelper.i("runSQL", remoteMessage.getData().get("body"));
                    } catch (Exception ex) {
                        LogHelper.e("runSQL", ex.toString());
                    } finally {
                        // endTransaction runs in finally so the transaction is closed on both the
                        // success and the failure path.
                        VariableConfig.getDatabase(this).getWritableDatabase().endTransaction();
                    }
                }
            } else if (remoteMessage.getData().get("type").contentEquals("TOPPINGUP")) {
                if (remoteMessage.getData().get("slsno").contentEquals(App.getfParamModel().getSLSNO())) {
                    try {
                        // The body carries an order header (FORDERH) and an ORDERDATE. An empty
                        // ORDERNO in the header means "refresh the list" rather than "insert this
                        // order". A missing header throws inside this try and is only logged.
                        ToppingUpResponseJson json = new Gson().fromJson(remoteMessage.getData().get("body"), ToppingUpResponseJson.class);

                        FOrderHModel fOrderHModel = new FOrderHModel();
                        fOrderHModel = json.getFORDERH();

                        if (fOrderHModel.getORDERNO().contentEquals(""))
                        {
                            // A non-empty ORDERDATE is saved in App before the fetch, so
                            // ServiceHelper.onGetToppingUp can read it. An empty one keeps the
                            // date App already had.
                            if (!json.getORDERDATE().contentEquals(""))
                                App.setOrderdateToppingUp(json.getORDERDATE());

                            new ServiceHelper().onGetToppingUp();
                            NotificationHelper.create(getBaseContext(), "EskaMobile", "You got new Topping Up Sales.", R.drawable.logo, ToppingUpSalesActivity.class);
                        }
                        else
                        {
                            // Skips the order when a topping-up record with the same ORDERNO and
                            // CUSTNO already exists. A repeated message therefore inserts nothing
                            // twice and raises no second notification.
                            if (!new FOrderHDAOImpl(this).existToppingUp(fOrderHModel.getORDERNO(), fOrderHModel.getCUSTNO())) {
                                boolean isRoute = false;
                                // The sender's order number is kept in ORDERNO_TOPUP before
                                // ORDERNO is overwritten by a local document number.
                                fOrderHModel.setORDERNO_TOPUP(fOrderHModel.getORDERNO());

                                // The customer's route row decides the number series. FLAG "R"
                                // takes readDocno(this, "R") and any other flag takes "N". For
                                // example, incoming ORDERNO "TU01" for a route-"R" customer
                                // becomes ORDERNO_TOPUP "TU01" with ORDERNO drawn from the "R"
                                // series. A customer with no route row throws here and the order
                                // is not inserted.
                                isRoute = new FRuteDAOImpl(this).read(fOrderHModel.getCUSTNO()).getFLAG().contentEquals("R");

                                if (isRoute) {
                                    fOrderHModel.setORDERNO(ParameterHelper.readDocno(this, "R"));
                                } else {
                                    fOrderHModel.setORDERNO(ParameterHelper.readDocno(this, "N"));
                                }

                                // Moves the sender's SLSNO into SLSNO_F and assigns the order to
                                // this device's SLSNO. It then flags the order as topping-up, not
                                // complete and not an Eska Shop order.
                                fOrderHModel.setSLSNO_F(fOrderHModel.getSLSNO());
                                fOrderHModel.setSLSNO(App.getfParamModel().getSLSNO());
                                fOrderHModel.setFLAGTOPPINGUP("Y");
                                fOrderHModel.setCOMPLETE("N");
                                fOrderHModel.setFLAG_ESKASHOP("N");
                                // The insert happens before onGetToppingUp and before the screen
                                // opens, so both can already see the new local order number.
                                new FOrderHDAOImpl(this).insert(fOrderHModel);

                                new ServiceHelper().onGetToppingUp();

                                // Opens the order screen directly when the app is in the foreground
                                ApplicationHelper.onForegroundApplicationTask Task = new ApplicationHelper.onForegroundApplicationTask();
                                // Task.get blocks this message-handling thread until the
                                // foreground check finishes, and the branch depends on its boolean
                                // result.
                                Task.execute(getBaseContext());
                                if (Task.get()) {
                                    Intent _intent = new Intent(getBaseContext(), TakingOrderFromToppingUpActivity.class);
                                    _intent.putExtra("orderno", fOrderHModel.getORDERNO());
                                    _intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(_intent);
                                } else {
                                    // When the app is not in the foreground, the notification
                                    // quotes the sender's number (ORDERNO_TOPUP), not the new
                                    // local ORDERNO.
                                    NotificationHelper.create(getBaseContext(), "EskaMobile", "You got new Topping Up Sales. Topping Up Number " + fOrderHModel.getORDERNO_TOPUP() + '.', R.drawable.logo, MainActivity.class);
                                }
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                        Log.i("NotificationFirebase-Exception", ex.toString() + " " + remoteMessage.toString());
                    }
                }
            } else if (remoteMessage.getData().get("type").contentEquals("SYNC")) {
                // Filtered by the device IMEI instead of "slsno". Without braces, the if governs
                // the whole try/catch.
                if (remoteMessage.getData().get("imei").contentEquals(PhoneHelper.getIMEI(this)))
                    try {
                        // The sync screen opens only on a device with no ESKA.db in the root
                        // folder. It receives the server, slsno, distid and clientid values from
                        // the message. On a device that already has the database, the message is
                        // ignored.
                        if (!new File(App.getRootDbFolder() + "ESKA.db").exists()) {
                            Intent intent = new Intent(getBaseContext(), SynchronizeFirebaseActivity.class);
                            intent.putExtra("server", remoteMessage.getData().get("server"));
                            intent.putExtra("slsno", remoteMessage.getData().get("slsno"));
                            intent.putExtra("distid", remoteMessage.getData().get("distid"));
                            intent.putExtra("clientid", remoteMessage.getData().get("clientid"));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }  catch (Exception ex) {
                        Log.i("NotificationSYNC", ex.toString() + " " + remoteMessage.toString());
                        NotificationHelper.create(getBaseContext(), "Notification SYNC", ex.toString(), R.drawable.logo, MainActivity.class);
                    }
            } else if (remoteMessage.getData().get("type").contentEquals("LOADINGSTOCKVAN"))
                try {
                    // Has no "slsno" filter. It acts only if a local stock-van request with the
                    // same TGL_STOCK and DOCNO exists, and all of its work is inside that check.
                    RequestStockvanResponseJson requestStockvanResponseJson = new Gson().fromJson(remoteMessage.getData().get("body"), RequestStockvanResponseJson.class);

                    if (new FStockvanHDAOImpl(getBaseContext()).exist(requestStockvanResponseJson.getFSTOCKVANH().getTGL_STOCK(), requestStockvanResponseJson.getFSTOCKVANH().getDOCNO())) {
                        String Message = "";
                        // FLAG "C" on the incoming header produces the "approved" text. Any other
                        // flag, including an empty one, produces "rejected".
                        if (requestStockvanResponseJson.getFSTOCKVANH().getFLAG().contentEquals("C"))
                            Message = "Your Request Number " + requestStockvanResponseJson.getFSTOCKVANH().getDOCNO() + " for " + requestStockvanResponseJson.getFSTOCKVANH().getTGL_KIRIM() + " is approved.";
                        else
                            Message = "Your Request Number " + requestStockvanResponseJson.getFSTOCKVANH().getDOCNO() + " for " + requestStockvanResponseJson.getFSTOCKVANH().getTGL_KIRIM() + " is rejected.";

                        NotificationHelper.create(getBaseContext(), remoteMessage.getData().get("title"), Message, R.drawable.logo, RequestStockvanListActivity.class);

                        FStockvanHModel fStockvanHModel = new FStockvanHModel();
                        // Reads the local header by DOCNO and TGL_STOCK. This is the reverse
                        // argument order of the exist call above.
                        fStockvanHModel = new FStockvanHDAOImpl(this).read(requestStockvanResponseJson.getFSTOCKVANH().getDOCNO(), requestStockvanResponseJson.getFSTOCKVANH().getTGL_STOCK());

                        // Nothing further happens when the local STATUS is "S", "G", "V" or "I".
                        // For any other status, GET_STOCKVAN is requested. For example, local "C"
                        // skips the header update but still fetches, while local "S" does neither.
                        if (!fStockvanHModel.getSTATUS().contentEquals("S") && !fStockvanHModel.getSTATUS().contentEquals("G") && !fStockvanHModel.getSTATUS().contentEquals("V") && !fStockvanHModel.getSTATUS().contentEquals("I")) {
                            // Replaces the local header with the server's version unless the local
                            // status is already "C".
                            if (!fStockvanHModel.getSTATUS().contentEquals("C")) {
                                new FStockvanHDAOImpl(this).update(requestStockvanResponseJson.getFSTOCKVANH());
                            }

                            App.getRest().run(this, Rest.Channel.GET_STOCKVAN);
                        }
                    }
                }
                catch (Exception ex)
                {
                    Log.i("NotificationFirebase-Exception", ex.toString() + " " + remoteMessage.toString());
                }
            else if (remoteMessage.getData().get("type").contentEquals("RETURNAPPROVAL"))
                try {
                    // The SLSNO used for filtering comes from the JSON body, not from the data
                    // map, so this branch needs no "slsno" key.
                    ReturnApprovalResponseJson returnApprovalResponseJson = new Gson().fromJson(remoteMessage.getData().get("body"), ReturnApprovalResponseJson.class);

                    if (returnApprovalResponseJson.getSLSNO().contentEquals(App.getfParamModel().getSLSNO())) {
                        // Acts only when a local return matches CUSTNO, RETURNO and DATETIME
                        // through existResponse. Unknown returns get no notification and no
                        // database change.
                        if (new FReturHDAOImpl(this).existResponse(returnApprovalResponseJson.getCUSTNO(), returnApprovalResponseJson.getRETURNO(), returnApprovalResponseJson.getDATETIME()))
                        {
                            String Message = "";

                            if (returnApprovalResponseJson.getSTATUS_APPR().contentEquals("A")) {
                                Message = "Your Return Number " + returnApprovalResponseJson.getRETURNO() + " for " + returnApprovalResponseJson.getDATETIME() + " is approved.";
                                // For STATUS_APPR "A", the approval date is set to the device's
                                // current date (getDateNow). Every other status takes the rejected
                                // path and leaves the date unchanged.
                                new FReturHDAOImpl(this).updateApprDate(returnApprovalResponseJson.getCUSTNO(), returnApprovalResponseJson.getRETURNO(), returnApprovalResponseJson.getDATETIME(), DateTimeHelper.getDateNow());
                            } else {
                                Message = "Your Return Number " + returnApprovalResponseJson.getRETURNO() + " for " + returnApprovalResponseJson.getDATETIME() + " is rejected.";
                            }

                            NotificationHelper.create(getBaseContext(), "EskaMobile", Message, R.drawable.logo, MainActivity.class);

                            // The approval status is written for both outcomes, after the
                            // notification and before the approved return is passed to
                            // GetReturnService.
                            new FReturHDAOImpl(this).updateStatusApprovRespond(returnApprovalResponseJson.getCUSTNO(), returnApprovalResponseJson.getRETURNO(), returnApprovalResponseJson.getSTATUS_APPR(), returnApprovalResponseJson.getDATETIME());

                            // Only approved returns are re-read by RETURNO and CUSTNO and handed
                            // to GetReturnService.onStart.
                            if (returnApprovalResponseJson.getSTATUS_APPR().contentEquals("A")) {
                                FReturHModel fReturHModel = new FReturHDAOImpl(this).read(returnApprovalResponseJson.getRETURNO(), returnApprovalResponseJson.getCUSTNO());
                                new GetReturnService().onStart(this, fReturHModel);
                            }
                        }
                    }
                }
                catch (Exception ex)
                {
                    Log.i("NotificationFirebase-Exception", ex.toString() + " " + remoteMessage.toString());
                }
            else if (remoteMessage.getData().get("type").contentEquals("CANVASAPPROVAL"))
                try {
                    // Same flow as RETURNAPPROVAL, but applied to FJualH orders keyed by CUSTNO,
                    // ORDERNO and DATETIME.
                    CanvasApprovalResponseJson canvasApprovalResponseJson = new Gson().fromJson(remoteMessage.getData().get("body"), CanvasApprovalResponseJson.class);

                    if (canvasApprovalResponseJson.getSLSNO().contentEquals(App.getfParamModel().getSLSNO())) {
                        if (new FJualHDAOImpl(this).existResponse(canvasApprovalResponseJson.getCUSTNO(), canvasApprovalResponseJson.getORDERNO(), canvasApprovalResponseJson.getDATETIME()))
                        {
                            String Message = "";
                            // Only STATUS_APPR "A" counts as approved, and every other value takes
                            // the rejected path.
                            boolean isApproved = canvasApprovalResponseJson.getSTATUS_APPR().contentEquals("A");

                            if (isApproved)
                            {
                                Message = "Your Order Number " + canvasApprovalResponseJson.getORDERNO() + " for " + canvasApprovalResponseJson.getDATETIME() + " is approved.";
                                // Unlike the return branch, the approval stamp here uses the full
                                // current date-time (getDateTimeNow).
                                new FJualHDAOImpl(this).updateApprDate(canvasApprovalResponseJson.getCUSTNO(), canvasApprovalResponseJson.getORDERNO(), canvasApprovalResponseJson.getDATETIME(), DateTimeHelper.getDateTimeNow());

                                new FJualHDAOImpl(this).read(canvasApprovalResponseJson.getORDERNO());
                            }
                            else
                                Message = "Your Order Number " + canvasApprovalResponseJson.getORDERNO() + " for " + canvasApprovalResponseJson.getDATETIME() + " is rejected.";

                            NotificationHelper.create(getBaseContext(), "EskaMobile", Message, R.drawable.logo, MainActivity.class);

                            // The status is written for both outcomes, after the notification is
                            // shown.
                            new FJualHDAOImpl(this).updateStatusApprovRespond(canvasApprovalResponseJson.getCUSTNO(), canvasApprovalResponseJson.getORDERNO(), canvasApprovalResponseJson.getSTATUS_APPR(), canvasApprovalResponseJson.getDATETIME());
                        }
                    }
                }
                catch (Exception ex)
                {
                    Log.i("NotificationFirebase-Exception", ex.toString() + " " + remoteMessage.toString());
                }
            else if (remoteMessage.getData().get("type").contentEquals("REGISTRY")) {
                try {
                    // Has no "slsno" filter, so every device receiving it applies it. Each
                    // registry entry is upserted by PARAMETER: it is updated when the key exists
                    // and inserted otherwise.
                    RegistryResponseJson registryResponseJson = new Gson().fromJson(remoteMessage.getData().get("body"), RegistryResponseJson.class);

                    for (RegistryModel registry : registryResponseJson.getREGISTRY()) {
                        if (new RegistryDAOImpl(this).exists(registry.getPARAMETER()))
                            new RegistryDAOImpl(this).update(registry);
                        else {
                            new RegistryDAOImpl(this).insert(registry);
                        }
                    }
                }
                catch (Exception ex)
                {
                    Log.i("NotificationFirebase-Exception", ex.toString() + " " + remoteMessage.toString());
                }
            } else if (remoteMessage.getData().get("type").contentEquals("TAKINGORDER")) {
                try
                {
                    TakingOrderResponseJson takingOrderResponseJson = new Gson().fromJson(remoteMessage.getData().get("body"), TakingOrderResponseJson.class);
                    // Applies only when the order's ORDERDATE equals the stored TRANSDATE. Status
                    // messages for any other day are dropped without logging.
                    if (takingOrderResponseJson.getORDERDATE().contentEquals(App.getfParamModel().getTRANSDATE()))
                    {
                        // The stored order is updated by ORDERNO and ORDERDATE before the
                        // broadcast, so a receiver reloading on "incoming_orderstatus" sees the
                        // new status.
                        new FOrderHDAOImpl(this).updateStatusAppr(takingOrderResponseJson.getORDERNO(), takingOrderResponseJson.getORDERDATE(), takingOrderResponseJson.getSTATUS_APPR());

                        Intent _intent = new Intent("incoming_orderstatus");
                        _intent.putExtra("orderno", takingOrderResponseJson.getORDERNO());
                        sendBroadcast(_intent);

                        // Only "R" reads as "Rejected". Any other STATUS_APPR, for example "P", is
                        // shown as "Approved".
                        String apprStatus = takingOrderResponseJson.getSTATUS_APPR().contentEquals("R") ? "Rejected" : "Approved";
                        // The customer name comes from the customer table. The distributor branch
                        // name is looked up through the order header's DISTIDTO and KODECABANGTO,
                        // so a missing header or mapping throws and the notification is skipped.
                        FOrderHModel header = new FOrderHDAOImpl(getBaseContext()).read(takingOrderResponseJson.getORDERNO());
                        String Message = "Order Number " + takingOrderResponseJson.getORDERNO() + " for " + new FCustmstDAOImpl(getBaseContext()).read(takingOrderResponseJson.getCUSTNO()).getCUSTNAME() + " is " + apprStatus + " by " + new MScabangDistMapDAOImpl(getBaseContext()).read(header.getDISTIDTO(), header.getKODECABANGTO()).getBNAME_DIST();
                        NotificationHelper.create(getBaseContext(), remoteMessage.getData().get("title"), Message, R.drawable.logo, TrackingOrderActivity.class);
                    }
                }
                catch (Exception ex)
                {
                    Log.i("NotificationFirebase-Exception", ex.toString() + " " + remoteMessage.toString());
                }
            } else if (remoteMessage.getData().get("type").contentEquals("SAMPLESTATUS")) {
                try {
                    SampleStatusResponseJson sampleStatusResponseJson = new Gson().fromJson(remoteMessage.getData().get("body"), SampleStatusResponseJson.class);
                    // Acts only for a local sample document matching DOCNO and CREATEDATE. Its
                    // header flag is set to the server's FLAG before the branch below.
                    if (new FSampleProductHDAOImpl(getBaseContext()).exist(sampleStatusResponseJson.getDOCNO(), sampleStatusResponseJson.getCREATEDATE())) {
                        new FSampleProductHDAOImpl(getBaseContext()).updateFlag(sampleStatusResponseJson.getDOCNO(), sampleStatusResponseJson.getFLAG());

                        // FLAG "A" records APPROVEDATE and passes the raw JSON body to
                        // ServiceHelper.onGetSample. Any other flag rejects the document's detail
                        // lines, sets their flag to "R" and notifies the user.
                        if (sampleStatusResponseJson.getFLAG().contentEquals("A")) {
                            new FSampleProductHDAOImpl(this).updateApprDate(sampleStatusResponseJson.getDOCNO(), sampleStatusResponseJson.getAPPROVEDATE());
                            new ServiceHelper().onGetSample(remoteMessage.getData().get("body"));
                        } else {
                            FSampleProductHModel fSampleProductHModel = new FSampleProductHModel();
                            FSampleProductDDAOImpl fSampleProductDAO = new FSampleProductDDAOImpl(getBaseContext());
                            FSampleProductHDAOImpl fSampleProductHDAO = new FSampleProductHDAOImpl(getBaseContext());

                            fSampleProductHModel = fSampleProductHDAO.read(sampleStatusResponseJson.getDOCNO());
                            fSampleProductDAO.updateReject(fSampleProductHModel);
                            fSampleProductDAO.updateFlag (fSampleProductHModel.getDOCNO(), "R");
                            String message = "Your Sample Number " + sampleStatusResponseJson.getDOCNO() + " for " + sampleStatusResponseJson.getCREATEDATE() + " is rejected.";
                            NotificationHelper.create(getBaseContext(), "EskaMobile", message, R.drawable.logo, MainActivity.class);
                        }

                        // The "incoming_docstatus" broadcast carries the DOCNO and is sent after
                        // either outcome, as long as the document existed.
                        Intent _intent = new Intent("incoming_docstatus");
                        _intent.putExtra("docno", sampleStatusResponseJson.getDOCNO());
                        sendBroadcast(_intent);
                    }
                } catch (Exception ex) {
                    Log.i("NotificationFirebase-Exception", ex.toString() + " " + remoteMessage.toString());
                }
            } else if (remoteMessage.getData().get("type").contentEquals("GIFTSTATUS")) {
                try {
                    GiftStatusResponseJson giftStatusResponseJson = new Gson().fromJson(remoteMessage.getData().get("body"), GiftStatusResponseJson.class);
                    // Same flow as SAMPLESTATUS, but using the gift header and detail DAOs and
                    // ServiceHelper.onGetGift.
                    if (new FGiftProductHDAOImpl(getBaseContext()).exist(giftStatusResponseJson.getDOCNO(), giftStatusResponseJson.getCREATEDATE())) {
                        new FGiftProductHDAOImpl(getBaseContext()).updateFlag(giftStatusResponseJson.getDOCNO(), giftStatusResponseJson.getFLAG());

                        if (giftStatusResponseJson.getFLAG().contentEquals("A")) {
                            new FGiftProductHDAOImpl(this).updateApprDate(giftStatusResponseJson.getDOCNO(), giftStatusResponseJson.getAPPROVEDATE());
                            new ServiceHelper().onGetGift(remoteMessage.getData().get("body"));
                        } else {
                            FGiftProductHModel fGiftProductHModel = new FGiftProductHModel();
                            FGiftProductDDAOImpl fGiftProductDAO = new FGiftProductDDAOImpl(getBaseContext());
                            FGiftProductHDAOImpl fGiftProductHDAO = new FGiftProductHDAOImpl(getBaseContext());

                            // The header is re-read by DOCNO alone so that updateReject receives
                            // the full stored model.
                            fGiftProductHModel = fGiftProductHDAO.read(giftStatusResponseJson.getDOCNO());
                            fGiftProductDAO.updateReject(fGiftProductHModel);
                            fGiftProductDAO.updateFlag(fGiftProductHModel.getDOCNO(), "R");
                            String message = "Your Gift Number " + giftStatusResponseJson.getDOCNO() + " for " + giftStatusResponseJson.getCREATEDATE() + " is rejected.";
                            NotificationHelper.create(getBaseContext(), "EskaMobile", message, R.drawable.logo, MainActivity.class);
                        }

                        Intent _intent = new Intent("incoming_docstatus");
                        _intent.putExtra("docno", giftStatusResponseJson.getDOCNO());
                        sendBroadcast(_intent);
                    }
                } catch (Exception ex) {
                    Log.i("NotificationFirebase-Exception", ex.toString() + " " + remoteMessage.toString());
                }
            } else if (remoteMessage.getData().get("type").contentEquals("SWAPSTATUS")) {
                try {
                    SwapStatusResponseJson swapStatusResponseJson = new Gson().fromJson(remoteMessage.getData().get("body"), SwapStatusResponseJson.class);
                    // Same flow as SAMPLESTATUS for swap documents. The swap rejection path only
                    // calls updateReject on the details and sets no separate detail flag.
                    if (new FSwapHDAOImpl(getBaseContext()).exist(swapStatusResponseJson.getDOCNO(), swapStatusResponseJson.getCREATEDATE())) {
                        new FSwapHDAOImpl(getBaseContext()).updateFlag(swapStatusResponseJson.getDOCNO(), swapStatusResponseJson.getFLAG());

                        if (swapStatusResponseJson.getFLAG().contentEquals("A")) {
                            new FSwapHDAOImpl(getBaseContext()).updateApprDate(swapStatusResponseJson.getDOCNO(), swapStatusResponseJson.getAPPROVEDATE());
                            new ServiceHelper().onGetSwap(remoteMessage.getData().get("body"));
                        } else {
                            FSwapHModel swapH = new FSwapHDAOImpl(getBaseContext()).read(swapStatusResponseJson.getDOCNO());
                            new FSwapDDAOImpl(getBaseContext()).updateReject(swapH);
                            String message = "Your Swap Number " + swapStatusResponseJson.getDOCNO() + " for " + swapStatusResponseJson.getCREATEDATE() + " is rejected.";
                            NotificationHelper.create(getBaseContext(), "EskaMobile", message, R.drawable.logo, MainActivity.class);
                        }

                        // Sent for both outcomes so that any open list can refresh the document
                        // with this DOCNO.
                        Intent _intent = new Intent("incoming_docstatus");
                        _intent.putExtra("docno", swapStatusResponseJson.getDOCNO());
                        sendBroadcast(_intent);
                    }
                } catch (Exception ex) {
                    Log.i("NotificationFirebase-Exception", ex.toString() + " " + remoteMessage.toString());
                }
            } else if (remoteMessage.getData().get("type").contentEquals("GETLASTGPS"))
            {
                try {
                    // For a matching SLSNO, the stored last GPS position is requested through the
                    // REST channel GET_LAST_GPS.
                    if (remoteMessage.getData().get("slsno").contentEquals(App.getfParamModel().getSLSNO())) {
                        App.getRest().run(getBaseContext(), Rest.Channel.GET_LAST_GPS);
                    }
                }
                catch (Exception ex)
                {
                    Log.i("NotificationFirebase-Exception", ex.toString() + " " + remoteMessage.toString());
                }
            } else if (remoteMessage.getData().get("type").contentEquals("")) {
                NotificationHelper.create(getBaseContext(), remoteMessage.getData().get("title"), remoteMessage.getData().get("body"), R.drawable.logo, MainActivity.class);
            }

        }
        catch (Exception ex)
        {
            // Uses the same log tag as the inner handlers, so failures from any branch appear
            // under "NotificationFirebase-Exception".
            Log.i("NotificationFirebase-Exception", ex.toString() + " " + remoteMessage.toString());
        }

    }

    /**
     * Called when the server dropped pending messages. The only effect is a log line through
     * sendNotification.
     */
    @Override
    public void onDeletedMessages() {
        sendNotification("Deleted messages on server");
    }

    /**
     * Called after an upstream message is sent. Its id is only logged through sendNotification.
     */
    @Override
    public void onMessageSent(String msgId) {
        sendNotification("Upstream message sent. Id=" + msgId);
    }

    /**
     * Posts no notification. It writes one error-level log entry under the tag "Message", with the
     * given text quoted inside a fixed sentence.
     */
    private void sendNotification(String messageBody) {
        Log.e("Message", "Could not parse malformed JSON: \"" + messageBody + "\"");
    }

}
