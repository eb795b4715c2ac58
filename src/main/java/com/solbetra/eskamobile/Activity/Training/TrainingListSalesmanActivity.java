/*
 * Shows a searchable list of FSalesmanModel rows and hands the tapped one back to the caller as
 * JSON. onCreate runs its steps in a fixed order: onInstance builds the list and adapter,
 * onComponent finds the views, onComponentController attaches the listeners and the adapter, and
 * onFillLayout loads the first rows. Each search edit stores the text in keyword and reloads
 * through FSalesmanDAOImpl.readAllExcList. The right app-bar icon runs GetLastGPSService when a
 * connection exists, then reloads the same way. The keyword and the shared list are the state that
 * every reload reads and rewrites.
 */
package com.solbetra.eskamobile.Activity.Training;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.TrainingListSalesmanAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSalesmanDAOImpl;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FSalesmanModel;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.GetLastGPSService;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class TrainingListSalesmanActivity extends BaseActivity {

   private RecyclerView recyclerView;

   /**
    * Backing list handed to the adapter in onInstance; every reload clears and refills this same
    * object instead of assigning a new list.
    */
   private ArrayList<FSalesmanModel> fSalesmanModels;
   private TrainingListSalesmanAdapter trainingListSalesmanAdapter;
   /**
    * Current search text, replaced on each edit and passed to readAllExcList on every reload.
    */
   private String keyword;

   private SkyAppBar skyAppBar;
   /**
    * Progress dialog shown while GetLastGPSService runs, held in a field so the finish listener
    * can dismiss it.
    */
   private ProgressDialog dialog;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_traininglistsalesman);
      // onInstance must run before onComponentController, which attaches the adapter, and
      // onFillLayout runs last so the first rows go into an adapter that is already attached.
      onInstance();
      onComponent();
      onComponentController();
      onFillLayout();
   }

   @Override
   public void onInstance() {
      fSalesmanModels = new ArrayList<>();

      keyword = "";

      trainingListSalesmanAdapter = new TrainingListSalesmanAdapter(getContext(), fSalesmanModels);
   }

   @Override
   public void onComponent() {
      recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

      skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
   }

   @Override
   public void onComponentController() {
      skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            onClose();
         }
      });

      skyAppBar.setOnRightIconClick(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Three paths end in the same reload: the listener after the service finishes with
            // active salesmen, the catch block when starting the service throws, and the else
            // branch when there is no connection.
            if (ConnectionHelper.isConnected(getActivity())) {
               try {
                  dialog = ProgressDialog.show(getContext(), "Please wait", "Check for Updates...");
                  GetLastGPSService getLastGPSService = new GetLastGPSService();
                  // Only onFinish is handled, so the reload happens there and not when onStart
                  // returns.
                  getLastGPSService.onStart(getContext(), "", new OnFinishListener() {
                     @Override
                     public void onFinish() {
                        dialog.dismiss();
                        // The DAO read and the list refresh are posted to the UI thread, since
                        // nothing here fixes which thread calls onFinish.
                        runOnUiThread(new Runnable() {
                           @Override
                           public void run() {

                              ArrayList<FSalesmanModel> data = new FSalesmanDAOImpl(getContext()).readActiveList();
                              // An empty readActiveList result shows a non-cancelable warning and
                              // leaves the current list unchanged; otherwise the list is reloaded
                              // with the current keyword.
                              if(data.size() == 0){
                                 new OcarinaDialog(getAppCompatActivity())
                                    .setViewType(DialogTypeEnum.BASIC)
                                    .cancelable(false)
                                    .setTitle("Warning")
                                    .setMessage("Failed to get salesman location")
                                    .setDelayPositive(10)
                                    .setPositiveText("Ok")
                                    .setOnPositiveClicked(new OnClickListener() {
                                       @Override
                                       public void onClick() {


                                       }
                                    })
                                    .show();
                              } else {
                                  // Marks the adapter as having more data before the list is
                                  // cleared and refilled.
                                  trainingListSalesmanAdapter.setMoreDataAvailable(true);
                                  fSalesmanModels.clear();
                                  fSalesmanModels.addAll(new FSalesmanDAOImpl(getContext()).readAllExcList(keyword, App.getfParamModel().getSLSNO()));
                                  trainingListSalesmanAdapter.notifyDataChanged();
                              }


                           }
                        });
                     }
                  });


               } catch (Exception e) {
                  // Starting the service threw, so the progress dialog is closed and the list is
                  // reloaded as if the check had not run.
                  Log.e("onSendDataGeLastGPS", e.toString());
                     dialog.dismiss();
                     trainingListSalesmanAdapter.setMoreDataAvailable(true);
                     fSalesmanModels.clear();
                     fSalesmanModels.addAll(new FSalesmanDAOImpl(getContext()).readAllExcList(keyword, App.getfParamModel().getSLSNO()));
                     trainingListSalesmanAdapter.notifyDataChanged();

               }
            } else {
               Log.i("onSendDataGeLastGPS", "No Connection");
               trainingListSalesmanAdapter.setMoreDataAvailable(true);
               fSalesmanModels.clear();
               fSalesmanModels.addAll(new FSalesmanDAOImpl(getContext()).readAllExcList(keyword, App.getfParamModel().getSLSNO()));
               trainingListSalesmanAdapter.notifyDataChanged();
            }

         }
      });
      skyAppBar.setSearchTextWatcher(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {}

         @Override
         public void afterTextChanged(Editable s) {
            // Runs after every edit, so each keystroke triggers a full DAO read.
            keyword = s.toString();
            onFillLayout();
         }
      });

      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
      recyclerView.setAdapter(trainingListSalesmanAdapter);
      trainingListSalesmanAdapter.setOnItemClickListener(new OnItemClickListener<FSalesmanModel>() {
         @Override
         public void onItemClick(View view, FSalesmanModel fSalesmanModel, int position) {
            // Returns the tapped row as a JSON string under the extra "result" with RESULT_OK; the
            // caller must parse it back into FSalesmanModel.
            Intent intent = new Intent();
            intent.putExtra("result", new Gson().toJson(fSalesmanModel));
            setResult(Activity.RESULT_OK, intent);
            onClose();
         }
      });

   }

   @Override
   public void onFillLayout() {
      fSalesmanModels.clear();
      // Rebuilds the list from FSalesmanDAOImpl using keyword and the SLSNO from
      // App.getfParamModel(), then tells the adapter to redraw.
      fSalesmanModels.addAll(new FSalesmanDAOImpl(getContext()).readAllExcList(keyword, App.getfParamModel().getSLSNO()));
      trainingListSalesmanAdapter.notifyDataChanged();
   }

   @Override
   public void onClose() {
      finish();
      // Called after finish so the slide animations apply to this screen's exit.
      overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
   }

   // Swallow camera, call, back and home keys; the screen is left via the app bar only.
   @Override
   public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
      if ((keyCode == android.view.KeyEvent.KEYCODE_CAMERA)) {
         return true;
      } else if ((keyCode == android.view.KeyEvent.KEYCODE_CALL)) {
         return true;
      } else if ((keyCode == android.view.KeyEvent.KEYCODE_BACK)) {
         return true;
      } else if ((keyCode == android.view.KeyEvent.KEYCODE_HOME)) {
         return true;
      }
      // Any other key returns false without calling super.onKeyDown, which reports the event as
      // not handled here.
      return false;
   }
}
