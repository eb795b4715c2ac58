/*
 * Shows a searchable, paged list of the survey attributes for the current customer and question.
 * Tapping a row opens SurveyAdvAttrInputActivity for it. onFillLayout reloads the first page of 10
 * rows using the search keyword. When the list holds at least 10 rows and its last row is fully
 * visible, the scroll listener appends a null marker. After 500 ms the marker is replaced with the
 * next 10 rows, read at an offset equal to the current row count. The isLoading flag and the
 * handler are shared by paging and reloading; a reload cancels any pending page load.
 */
package com.solbetra.eskamobile.Activity.Transaction.Survey;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.SurveyAdvAttrListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyAdvAttrDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Object.SurveyAdvAttrObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SurveyAdvAttrListActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private LinearLayout linearLoading;
    private RecyclerView recyclerView;
    private SkyTextView txtLoading;

    /**
     * isLoading is true from the moment a page load is posted until it finishes, which stops
     * further scrolling from queuing a second load.
     */
    private boolean isLoading;

    /**
     * The handler runs the delayed page loads on the thread that created the activity.
     * onFillLayout clears its queue.
     */
    private final Handler handler = new Handler();

    private String keyword;

    /**
     * The adapter shares this list, so every change must be followed by a notify call. While a
     * page is loading, its last entry is the null marker.
     */
    private ArrayList<SurveyAdvAttrObject> surveyAdvAttrObjects;
    private ArrayList<SurveyAdvAttrObject> surveyAdvAttrSourceObjects;

    private SurveyAdvAttrListAdapter surveyAdvAttrListAdapter;

    private SfaSurveyAdvAttrDAOImpl sfaSurveyAdvAttrDAOImpl;

    private int positionSelected, pcodeSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surveyadvattrlist);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        surveyAdvAttrObjects = new ArrayList<>();
        surveyAdvAttrSourceObjects = new ArrayList<>();
        surveyAdvAttrListAdapter = new SurveyAdvAttrListAdapter(getBaseActivity(), surveyAdvAttrObjects);
        sfaSurveyAdvAttrDAOImpl = new SfaSurveyAdvAttrDAOImpl(getContext());
        isLoading = false;
        keyword = "";
    }

    @Override
    public void onComponent() {
        linearLoading = (LinearLayout) findViewById(R.id.linearLoading);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtLoading = (SkyTextView) findViewById(R.id.txtLoading);
    }

    @Override
    public void onComponentController() {
        linearLoading.setVisibility(View.GONE);
        skyAppBar.setTitle(App.getSfaSurveyD1Model().getCATEGORY());
        txtLoading.setText(getTranslation(R.string.loading_caps));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                onClose();
            }
        });

        // Every edit to the search text stores the keyword and reloads from the first page.
        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(surveyAdvAttrListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // A list with fewer than 10 rows never starts paging.
                    if (surveyAdvAttrObjects.size() >= 10) {
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == surveyAdvAttrObjects.size() - 1) {
                            surveyAdvAttrObjects.add(null);
                            surveyAdvAttrListAdapter.notifyItemInserted(surveyAdvAttrObjects.size() - 1);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // If the marker is no longer the last entry, or the list is
                                    // empty, there is nothing to replace, so the method only
                                    // resets the flag.
                                    if (surveyAdvAttrObjects.isEmpty() || surveyAdvAttrObjects.get(surveyAdvAttrObjects.size() - 1) != null) {
                                        isLoading = false;
                                        return;
                                    }
                                    // For example, with 10 rows plus the marker (size 11),
                                    // removing the marker leaves size 10 and notifies removal at
                                    // index 10. The page is then read at offset 10 with limit 10;
                                    // if 7 rows return, the size becomes 17 and rows 10 to 16 are
                                    // reported as inserted.
                                    surveyAdvAttrObjects.remove(surveyAdvAttrObjects.size() - 1);
                                    int scrollPosition = surveyAdvAttrObjects.size();
                                    surveyAdvAttrListAdapter.notifyItemRemoved(scrollPosition);
                                    int currentSize = scrollPosition;
                                    surveyAdvAttrObjects.addAll(sfaSurveyAdvAttrDAOImpl.readList(App.getfCustmstModel().getCUSTNO(),
                                            App.getSfaSurveyD1Model().getSURVEY_ID(), App.getSfaSurveyD1Model().getID(), keyword, currentSize, 10));
                                    surveyAdvAttrListAdapter.notifyItemRangeInserted(currentSize, surveyAdvAttrObjects.size() - currentSize);
                                    isLoading = false;
                                }
                            }, 500);
                            // Setting the flag right after posting is safe because the runnable
                            // cannot run before this listener call returns.
                            isLoading = true;
                        }
                    }
                }
            }
        });

        surveyAdvAttrListAdapter.setOnItemClickListener(new OnItemClickListener<SurveyAdvAttrObject>() {
            @Override
            public void onItemClick(View view, SurveyAdvAttrObject object, int position) {
                // The chosen object is stored on App, where the input screen reads it.
                App.setSurveyAdvAttrObject(object);
                positionSelected = position;
                pcodeSelected = App.getSurveyAdvAttrObject().getID();
                startActivityWithTransitionForResult(new Intent(getContext(), SurveyAdvAttrInputActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // A save or delete reloads from the first page, which drops any pages
                        // loaded beyond it.
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                        // On cancel, the row at the tapped position is set from App's current
                        // attribute object and re-bound.
                        surveyAdvAttrObjects.set(position, App.getSurveyAdvAttrObject());
                        surveyAdvAttrListAdapter.notifyItemChanged(position);
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Pending page loads are cancelled first, so a delayed load cannot append rows to the
        // freshly reloaded list.
        handler.removeCallbacksAndMessages(null);
        isLoading = false;
        surveyAdvAttrObjects.clear();
        // start is always 0 here because the list was just cleared.
        int start = surveyAdvAttrObjects.size();
        surveyAdvAttrObjects.addAll(sfaSurveyAdvAttrDAOImpl.readList(App.getfCustmstModel().getCUSTNO(),
                App.getSfaSurveyD1Model().getSURVEY_ID(), App.getSfaSurveyD1Model().getID(), keyword, start, 10));
        surveyAdvAttrListAdapter.notifyItemRangeInserted(0, surveyAdvAttrObjects.size());
        // Setting the adapter again makes the RecyclerView rebind every row from the new list
        // contents.
        recyclerView.setAdapter(surveyAdvAttrListAdapter);
    }

    @Override
    public void onClose() {
        finish();
        // The slide animation runs as the activity finishes, moving the screen out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These keys are consumed, so Back does not close the list; only the app bar's left icon
        // does, with RESULT_OK.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) return true;
        if (keyCode == KeyEvent.KEYCODE_CALL) return true;
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        if (keyCode == KeyEvent.KEYCODE_HOME) return true;
        return false;
    }
}
