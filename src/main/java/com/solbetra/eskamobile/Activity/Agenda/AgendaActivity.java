/*
 * Shows a searchable, paged list of agenda records and lets the user start a new agenda entry or
 * reopen one that is still open. onCreate runs onInstance, onComponent, onComponentController and
 * onFillLayout in that order, and each step relies on what the one before set up. The adapter is
 * built over fagendaListObjects, so every reload clears and refills that same list in place. The
 * right app-bar icon runs a chain of checks on absence, visit and open agenda before it inserts a
 * new record and opens AgendaAddActivity with a "seq" extra. Search text, a returning edit screen
 * and onResume reload the first page of 30 rows, and scrolling appends further pages of 30 until
 * one comes back empty.
 */
package com.solbetra.eskamobile.Activity.Agenda;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.AgendaAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FAbsentDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FAgendaDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FAbsentModel;
import com.solbetra.eskamobile.Model.FAgendaModel;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class AgendaActivity extends BaseActivity {
    /**
     * Creation timestamp of the agenda being added, kept so the row just inserted can be read back
     * by this value.
     */
    private String timeIn;

    /* ANDROID */
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;

    /* OTHERS */
    private String keyword;
    private boolean isAdd;
    private AgendaAdapter agendaAdapter;
    /**
     * List the adapter displays; it is created once and only cleared or appended to afterwards, so
     * the adapter keeps seeing the current rows.
     */
    private ArrayList<FAgendaModel> fagendaListObjects;
    /**
     * Holds only the most recently fetched page and is replaced on every query.
     */
    private ArrayList<FAgendaModel> fagendaListObjectsSourceModels;

    /* DAO**/
    private FAgendaDAOImpl fAgendaDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_agenda);
        // Order matters: onComponentController wires the views found in onComponent and the
        // adapter made in onInstance, and onFillLayout needs the DAO.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        keyword = "";
        isAdd = false;
        fagendaListObjects = new ArrayList<>();
        fagendaListObjectsSourceModels = new ArrayList<>();
        fAgendaDAOImpl = new FAgendaDAOImpl(getContext());
        // The adapter is given the list object itself, so changes to fagendaListObjects show after
        // notifyDataChanged.
        agendaAdapter = new AgendaAdapter(this, fagendaListObjects);
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
        skyAppBar.setTitle(getTranslation(R.string.agenda));
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the parameter flag is "Y", an absence record must have a time before any
                // agenda can be added.
                if(App.getfParamModel().getFLAG_ABSENT().contentEquals("Y")) {
                    FAbsentModel fAbsentModel = new FAbsentDAOImpl(getContext()).read("N");
                    if(fAbsentModel.getTIME().contentEquals("")) {
                        new MaterialDialog.Builder(AgendaActivity.this)
                                .cancelable(false)
                                .title(getTranslation(R.string.warning))
                                .content(getTranslation(R.string.message_absentfirst))
                                .positiveText(getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                                    }
                                })
                                .show();
                        // Stops the click here so none of the visit or agenda checks run while
                        // absence is missing.
                        return;
                    }
                }
                FVisitModel fVisitModel = new FVisitDAOImpl(AgendaActivity.this).read();
                // A new agenda needs a visit that has started (TMGO set) and not yet ended (TMBCK
                // empty); each failing case shows its own warning.
                if(fVisitModel.getTMGO().contentEquals("")) {
                    new MaterialDialog.Builder(AgendaActivity.this)
                            .cancelable(false)
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_visitfirst))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                                }
                            })
                            .show();
                }else if(!fVisitModel.getTMBCK().contentEquals("")) {
                    new MaterialDialog.Builder(AgendaActivity.this)
                            .cancelable(false)
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_finishedactivity))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                                }
                            })
                            .show();
                }else if(fAgendaDAOImpl.exist() && fAgendaDAOImpl.read().getTIME_OUT().contentEquals("")) {
                    // Reached when the record read() returns has no TIME_OUT, so a second agenda
                    // cannot start while one is open.
                    new MaterialDialog.Builder(AgendaActivity.this)
                            .cancelable(false)
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_pleasefinishagenda))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                                }
                            })
                            .show();
                }else {
                    // Timestamp taken once and stored in the field so the same value is written as
                    // TIME_IN and then used to look the row up.
                    timeIn = DateTimeHelper.getDateTimeNow();
                    FAgendaModel fAgendaModel = new FAgendaModel();
                    fAgendaModel.setSLSNO(App.getfParamModel().getSLSNO());
                    fAgendaModel.setSLSNAME(App.getfParamModel().getSLSNAME());
                    fAgendaModel.setTIME_IN(timeIn);
                    // SEQ is one more than that of the record read() returns, e.g. a stored SEQ of
                    // 4 makes the new one 5; with no records it starts at 1.
                    if(fAgendaDAOImpl.exist()) {
                        FAgendaModel fAgendaModelPast = new FAgendaDAOImpl(AgendaActivity.this).read();
                        fAgendaModel.setSEQ(fAgendaModelPast.getSEQ() + 1);
                    }else {
                        fAgendaModel.setSEQ(1);
                    }

                    // Only after a successful insert is the row read back by timeIn, and its
                    // stored SEQ is passed as a string under "seq".
                    if (new FAgendaDAOImpl(AgendaActivity.this).insert(fAgendaModel)) {
                        FAgendaModel fAgendaModelRead = new FAgendaDAOImpl(AgendaActivity.this).read(timeIn);
                        Intent intent = new Intent(getContext(), AgendaAddActivity.class);
                        intent.putExtra("seq",String.valueOf(fAgendaModelRead.getSEQ()));
                        startActivityForResult(intent, new BaseActivity.OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                // A result of OK reloads from the first page so the new entry
                                // appears; cancel leaves the list as is.
                                onFillLayout();
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    }

                }
            }
        });

        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each text change stores the new keyword and reloads from offset 0, dropping any
                // pages loaded for the old keyword.
                keyword = editable.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(agendaAdapter);
        agendaAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The fetch is posted to the view's queue and not run directly inside the
                // adapter's load-more callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The current row count is the query offset, e.g. with 30 rows shown the
                        // next query asks for rows 30 to 59 with the same keyword.
                        int counter = fagendaListObjects.size();
                        fagendaListObjectsSourceModels = fAgendaDAOImpl.readAgendaList(keyword, counter, 30);
                        if (fagendaListObjectsSourceModels.size() > 0) {
                            fagendaListObjects.addAll(fagendaListObjectsSourceModels);
                            agendaAdapter.notifyDataChanged();
                        } else {
                            // An empty page flags the adapter that no more data is available;
                            // onFillLayout sets the flag back to true.
                            agendaAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        agendaAdapter.setOnItemClickListener(new OnItemClickListener<FAgendaModel>() {
            @Override
            public void onItemClick(View view, final FAgendaModel fAgendaModel, int position) {
                // Only agendas with no TIME_OUT offer editing; taps on finished ones do nothing.
                if(fAgendaModel.getTIME_OUT().contentEquals("")) {
                    new MaterialDialog.Builder(AgendaActivity.this)
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_editagenda))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                    // Reopens the edit screen for the tapped record's SEQ, and an
                                    // OK result reloads the list.
                                    Intent intent = new Intent(getContext(), AgendaAddActivity.class);
                                    intent.putExtra("seq",String.valueOf(fAgendaModel.getSEQ()));
                                    startActivityForResult(intent, new BaseActivity.OnActivityResult() {
                                        @Override
                                        public void onResultOk(Intent data) {
                                            onFillLayout();
                                        }

                                        @Override
                                        public void onResultCancel(Intent data) {

                                        }
                                    });
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                                }
                            })
                            .show();
                }

            }
        });
    }

    @Override
    public void onFillLayout() {
        // Re-enables paging, since a new keyword or fresh data may have more pages than the last
        // load.
        agendaAdapter.setMoreDataAvailable(true);
        fagendaListObjects.clear();
        // The size is 0 right after clear, so this always fetches the first page of 30 for the
        // current keyword.
        fagendaListObjectsSourceModels = fAgendaDAOImpl.readAgendaList(keyword, fagendaListObjects.size(), 30);
        fagendaListObjects.addAll(fagendaListObjectsSourceModels);
        agendaAdapter.notifyDataChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen comes back to the foreground, so the list reflects records
        // changed on other screens.
        onFillLayout();
    }

    @Override
    public void onClose() {
        // Used by the left app-bar icon; the slide animation replaces the default close
        // transition.
        this.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks camera, call, back and home keys as handled, so the back key does
        // not close this screen and leaving goes through onClose.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        // All other keys report unhandled and are not passed on to the superclass.
        return false;
    }
}
