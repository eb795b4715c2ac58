/*
 * Lists gift outlets in pages of 30 with a search box and lets the user pick one outlet to record
 * a gift for. onFillLayout reloads from the first page whenever the keyword changes or a new
 * outlet is added. The adapter's load-more callback appends the next page at an offset equal to
 * the number of rows already shown. Tapping a row opens a dialog. Yes hands the outlet to
 * GiftOutsideHelper and closes the screen. Edit opens GiftProductAddOutletActivity and swaps the
 * returned copy into the list in place.
 */
package com.solbetra.eskamobile.Activity.GiftProduct;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.GiftProductOutletListAdapter;
import com.solbetra.eskamobile.DAOImpl.FMstGiftOutDAOImpl;
import com.solbetra.eskamobile.Helper.GiftOutsideHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMstGiftOutModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.listener.OnClickListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class GiftProductOutletListActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private LinearLayout linearEmpty;
    private SkyTextView txtEmptyOutlet, txtCreateNew;

    /**
     * Current search text, starting empty; every DAO read filters by it, so a later page always
     * matches the first page's query.
     */
    private String keyword;

    private FMstGiftOutDAOImpl fMstGiftOutDAOImpl;

    /**
     * The first list is the one given to the adapter, and the code only clears and refills it in
     * place, never reassigning it. The second only holds the latest page returned by the DAO
     * before it is appended.
     */
    private ArrayList<FMstGiftOutModel> fMstGiftOutModels, fMstGiftOutSourceModels;

    private GiftProductOutletListAdapter giftProductOutletListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_giftproductoutletlist);
        // Order matters: onComponentController needs the adapter built in onInstance and the views
        // found in onComponent, and onFillLayout needs linearEmpty.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        keyword = "";
        fMstGiftOutModels = new ArrayList<>();
        fMstGiftOutSourceModels = new ArrayList<>();
        fMstGiftOutDAOImpl = new FMstGiftOutDAOImpl(getContext());
        giftProductOutletListAdapter = new GiftProductOutletListAdapter(getBaseActivity(), fMstGiftOutModels);
        // Logs the total record count from an unfiltered readAll at startup; the list itself is
        // filled by the paged reads.
        Log.i("giftsize",Integer.toString(fMstGiftOutDAOImpl.readAll().size()));
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        recyclerView = findViewById(R.id.recyclerView);
        linearEmpty = findViewById(R.id.linearEmpty);
        txtEmptyOutlet = findViewById(R.id.txtEmptyOutlet);
        txtCreateNew = findViewById(R.id.txtCreateNew);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.gift_product));
        skyAppBar.setSubTitle(getTranslation(R.string.outletlist));
        skyAppBar.setSearchHintText(getTranslation(R.string.search));
        skyAppBar.setSearchCancelText(getTranslation(R.string.cancel));

        txtEmptyOutlet.setText(getTranslation(R.string.emptyoutlet));
        txtCreateNew.setText(getTranslation(R.string.message_trycreatenew));

        //AppBar
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GiftProductAddOutletActivity.class);
                // On OK the whole list is reloaded from the first page with the current keyword,
                // so the new outlet appears wherever the query orders it.
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent intent) {

                    }
                });
            }
        });

        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change resets the list to the first page of matches rather than
                // filtering rows already loaded.
                keyword = s.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(giftProductOutletListAdapter);

        giftProductOutletListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The fetch is posted so the list is not changed inside the adapter's scroll-time
                // callback; it runs on the main thread once that callback returns.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already shown: after one full page of
                        // 30 it reads rows 30 to 59 for the same keyword.
                        fMstGiftOutSourceModels = fMstGiftOutDAOImpl.readAll(keyword, fMstGiftOutModels.size(), 30);
                        if(fMstGiftOutSourceModels.size() > 0)
                        {
                            fMstGiftOutModels.addAll(fMstGiftOutSourceModels);
                            giftProductOutletListAdapter.notifyDataChanged();
                        }
                        else
                        {
                            // An empty page marks the end, so the adapter stops asking for more
                            // until onFillLayout sets the flag back to true.
                            giftProductOutletListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        giftProductOutletListAdapter.setOnItemClickListener(new OnItemClickListener<FMstGiftOutModel>() {
            @Override
            public void onItemClick(View view, FMstGiftOutModel fMstGiftOutModel, int position) {
                new OcarinaDialog(getAppCompatActivity())
                        .setViewType(DialogTypeEnum.BASIC)
                        .cancelable(false)
                        .setTitle(getTranslation(R.string.confirmation))
                        .setMessage(getTranslation(R.string.message_giftproductcust))
                        .setPositiveText(getTranslation(R.string.yes))
                        .setNegativeText(getTranslation(R.string.no))
                        .setNeutralText(getTranslation(R.string.edit))
                        .setOnPositiveClicked(new OnClickListener() {
                            @Override
                            public void onClick() {
                                GiftOutsideHelper giftOutsideHelper = new GiftOutsideHelper();
                                // Yes records the gift for this outlet through the helper, then
                                // closes this list.
                                giftOutsideHelper.create(getBaseActivity(), fMstGiftOutModel);
                                finish();
                            }
                        })
                        .setOnNegativeClicked(new OnClickListener() {
                            @Override
                            public void onClick() {

                            }
                        })
                        .setOnNeutralClicked(new OnClickListener() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent(getContext(), GiftProductAddOutletActivity.class);
                                intent.putExtra("data", fMstGiftOutModel);
                                startActivityForResult(intent, new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent intent) {
                                        // Only the tapped row is replaced with the returned
                                        // object, without a reload, so the row keeps its position
                                        // even if the edit changes how the query would sort or
                                        // filter it.
                                        FMstGiftOutModel editedModel = (FMstGiftOutModel) intent.getSerializableExtra("data");
                                        fMstGiftOutModels.set(position, editedModel);
                                        giftProductOutletListAdapter.notifyDataChanged();
                                    }

                                    @Override
                                    public void onResultCancel(Intent intent) {

                                    }
                                });
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // The flag is reset first because a previous search may have reached the end and turned
        // load-more off.
        giftProductOutletListAdapter.setMoreDataAvailable(true);
        fMstGiftOutModels.clear();
        // The offset is always 0 here because the list was just cleared, so this reads the first
        // 30 matches.
        fMstGiftOutSourceModels = fMstGiftOutDAOImpl.readAll(keyword, fMstGiftOutModels.size(), 30);
        fMstGiftOutModels.addAll(fMstGiftOutSourceModels);
        giftProductOutletListAdapter.notifyDataChanged();

        // The empty-state panel depends only on the first page: it shows when no outlet matches
        // the keyword.
        if(!fMstGiftOutModels.isEmpty())
        {
            linearEmpty.setVisibility(View.GONE);
        }
        else
        {
            linearEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClose() {
        finish();
        // The slide animation is applied after finish so the screen leaves to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes camera, call, back and home presses, so the hardware back key
        // does not close this screen; only the app bar's left icon does.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;

        }
        return false;
    }
}
