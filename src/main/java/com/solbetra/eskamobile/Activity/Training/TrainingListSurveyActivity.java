/*
 * Shows a searchable list of SfaSurveyHModel rows for the current menu code and returns the tapped
 * one to the caller as JSON. onCreate calls onInstance, onComponent, onComponentController and
 * onFillLayout in that order, so the adapter exists before it is attached and the first load comes
 * last. Every search edit stores the text in keyword and calls onFillLayout, which reloads the
 * shared list in place through SfaSurveyHDAOImpl.readByMenu.
 */
package com.solbetra.eskamobile.Activity.Training;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.TrainingListSurveyAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyHDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.SfaSurveyHModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class TrainingListSurveyActivity extends BaseActivity {

   private RecyclerView recyclerView;

   /**
    * Backing list given to the adapter; reloads clear and refill this object rather than replacing
    * it.
    */
   private ArrayList<SfaSurveyHModel> sfaSurveyHModels;
   private TrainingListSurveyAdapter trainingListSurveyAdapter;
   /**
    * Search text passed to readByMenu and updated on each edit, so each keystroke reloads the
    * list.
    */
   private String keyword;

   private SkyAppBar skyAppBar;
   private ProgressDialog dialog;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_briefinglistsurvey);
      onInstance();
      onComponent();
      onComponentController();
      onFillLayout();
   }

   @Override
   public void onInstance() {
      sfaSurveyHModels = new ArrayList<>();

      keyword = "";

      trainingListSurveyAdapter = new TrainingListSurveyAdapter(getContext(), sfaSurveyHModels);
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

         }
      });
      skyAppBar.setSearchTextWatcher(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {}

         @Override
         public void afterTextChanged(Editable s) {
            keyword = s.toString();
            onFillLayout();
         }
      });

      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
      // The adapter is attached here; the notifyDataChanged in onFillLayout relies on this having
      // run earlier in onCreate.
      recyclerView.setAdapter(trainingListSurveyAdapter);
      trainingListSurveyAdapter.setOnItemClickListener(new OnItemClickListener<SfaSurveyHModel>() {
         @Override
         public void onItemClick(View view, SfaSurveyHModel sfaSurveyHModel, int position) {
            // Sends the tapped survey back as JSON under the extra "result" with RESULT_OK, then
            // closes; the caller reads it back as SfaSurveyHModel.
            Intent intent = new Intent();
            intent.putExtra("result", new Gson().toJson(sfaSurveyHModel));
            setResult(Activity.RESULT_OK, intent);
            onClose();
         }
      });

   }

   @Override
   public void onFillLayout() {
      sfaSurveyHModels.clear();
      // Filters by App.getMenuCode() as well as keyword, so the rows depend on the menu code held
      // in App at load time.
      sfaSurveyHModels.addAll(new SfaSurveyHDAOImpl(getContext()).readByMenu(App.getMenuCode(), keyword));
      trainingListSurveyAdapter.notifyDataChanged();
   }

   @Override
   public void onClose() {
      finish();
      // Set after finish so the slide animations apply to this exit.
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
      // Other keys return false, and super.onKeyDown is not called.
      return false;
   }
}
