/*
 * Shows a paged list of competitor price comparisons for the current customer, lets the user
 * delete entries, add entries through a product list screen, attach one visit photo, and move to
 * the previous or next menu step. onCreate runs onInstance, onComponent, onComponentController and
 * onFillLayout in that order: the DAOs, adapter, menu model and photo file name must exist before
 * listeners are wired, and the first page loads last. The list priceComparisonObjects is handed to
 * the adapter once and is then changed in place by reload, load-more and delete. Leaving forward
 * goes through onUpdatePhotoDialog, which may demand a photo, and then onFinish, which applies the
 * mandatory-menu check before navigating.
 */
package com.solbetra.eskamobile.Activity.Transaction.PriceComparison;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.PriceComparisonAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceProdKompDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceProdKompHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Object.PriceComparisonObject;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class PriceComparisonActivity extends BaseActivity{

    // component attached
    private CardView cardBack;
    private CardView cardNext;
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;

    private LinearLayout linearEmpty;
    private LinearLayout linearNavigation;

    private SkyTextView txtEmpty;
    private SkyTextView txtEmptyMsg;
    private SkyTextView txtBack;
    private SkyTextView txtNext;

    // object
    private FMenuModel fMenuModel;

    // dao
    private FPriceProdKompHDAOImpl fPriceProdKompHDAOImpl;
    /**
     * Detail-row DAO; it is used only in the delete handler, together with the header DAO, so both
     * levels of a product's rows go at once.
     */
    private FPriceProdKompDDAOImpl fPriceProdKompD1DAOImpl;

    // adapter
    private PriceComparisonAdapter priceComparisonAdapter;

    // variable
    private long mLastClickTime;
    /**
     * Built once in onInstance; the same name is used to test whether the photo exists, to open it
     * in the viewer, as the camera target and as the key of the visit record.
     */
    private String photoNameMenu;
    /**
     * Blocks the Next flow from starting twice. It is cleared before the photo prompt, and is set
     * back to true only when the mandatory-menu warning appears or when the camera is cancelled
     * after the required-photo warning.
     */
    private boolean canNext;

    /**
     * The same instance given to the adapter in onInstance; the code only changes it with clear,
     * addAll and remove.
     */
    private ArrayList<PriceComparisonObject> priceComparisonObjects;
    /**
     * Holds only the page most recently read from the header DAO and is replaced on each read.
     */
    private ArrayList<PriceComparisonObject> priceComparisonSourceObjects;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_pricecomparison);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance(){
        // Starts true so the first Next press can run the photo and finish flow.
        canNext = true;
        mLastClickTime = 0;

        priceComparisonObjects = new ArrayList<>();
        priceComparisonSourceObjects = new ArrayList<>();

        // dao
        fPriceProdKompHDAOImpl = new FPriceProdKompHDAOImpl(getContext());
        fPriceProdKompD1DAOImpl = new FPriceProdKompDDAOImpl(getContext());

        // adapter
        priceComparisonAdapter = new PriceComparisonAdapter(getBaseActivity(), priceComparisonObjects);

        // model
        fMenuModel = new FMenuDAOImpl(getContext()).read("M16");

        // Fields are joined with dashes after slashes are stripped from the customer number and
        // dashes from the transaction date, so neither adds path separators or extra dashes. For
        // example, DISTID "D1", SLSNO "S2", CUSTNO "C/01" and a date "X-Y" give
        // "D1-S2-C01-XY-M16.jpg".
        photoNameMenu = App.getfParamModel().getDISTID() + "-"
                + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                + "M16.jpg";
    }

    @Override
    public void onComponent(){
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);

        linearNavigation = findViewById(R.id.linearNavigation);
        linearEmpty = findViewById(R.id.linearEmpty);

        recyclerView = findViewById(R.id.recyclerView);

        skyAppBar = findViewById(R.id.skyAppBar);

        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
        txtBack = findViewById(R.id.txtBack);
        txtNext = findViewById(R.id.txtNext);
    }

    @Override
    public void onComponentController(){

        skyAppBar.setTitle(getTranslation(R.string.price_comparison));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());

        txtEmpty.setText(getTranslation(R.string.no_price));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptypricecompetitor));

        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

        // The left icon is shown only when the screen was opened with fromTransaction; it runs the
        // photo prompt with nextMenu false, so a completed flow closes this screen instead of
        // advancing.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                onUpdatePhotoDialog(false);
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // On OK the list reloads from offset zero so entries added on the product list
                // screen appear; a cancel leaves the list as it is.
                startActivityWithTransitionForResult(new Intent(getContext(), PriceComparisonProdListActivity.class), new OnActivityResult(){
                    @Override
                    public void onResultOk(Intent data){
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data){

                    }
                });
            }
        });

        // The camera icon appears only when PHOTO_VISIBLE is exactly "Y", the same test
        // onUpdatePhotoDialog uses before prompting.
        if(fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")){
            skyAppBar.setVisibliltyAdditionalIcon(true);
        }else{
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                final File file;
                // If the photo already exists it opens in the viewer with deletion allowed.
                // Otherwise the camera is opened to take it.
                if(FileHelper.exists(App.getImageFolder(), photoNameMenu)){
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult(){
                        @Override
                        public void onResultOk(Intent data){
                            // The visit record is removed only if the file is gone after the
                            // viewer returns OK, so the record follows what is on disk.
                            if(!FileHelper.exists(App.getImageFolder(), photoNameMenu)){
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M16", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data){

                        }
                    });
                }else{
                    // The folder string is joined to the name with no separator added, so the path
                    // is correct only if the folder string already ends with one.
                    file = new File(App.getImageFolder() + photoNameMenu);

                    Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                    cameraIntent.putExtra("file", file);
                    startActivityForResult(cameraIntent, new OnActivityResult(){
                        @Override
                        public void onResultOk(Intent data){
                            // A visit record is created only when the camera returns OK; a cancel
                            // leaves no record.
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M16", fMenuModel.getKET());
                        }

                        @Override
                        public void onResultCancel(Intent data){

                        }
                    });
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(priceComparisonAdapter);

        // The next offset is the number of rows already shown. After two full pages of 30, the
        // read starts at 60 with limit 30. Posting to the RecyclerView runs the read and notify
        // after the current callback returns, instead of changing the adapter while it is still
        // dispatching.
        priceComparisonAdapter.setOnLoadMoreListener(new OnLoadMoreListener(){
            @Override
            public void onLoadMore(){
                recyclerView.post(new Runnable(){
                    @Override
                    public void run(){
                        int start = priceComparisonObjects.size();
                        priceComparisonSourceObjects = fPriceProdKompHDAOImpl.readPriceComparisonList(App.getfCustmstModel().getCUSTNO(), start, 30);
                        // An empty page turns further loading off. Only onFillLayout turns it back
                        // on.
                        if(priceComparisonSourceObjects.size() > 0){
                            priceComparisonObjects.addAll(priceComparisonSourceObjects);
                            priceComparisonAdapter.notifyDataChanged();
                        } else {
                            priceComparisonAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        priceComparisonAdapter.setOnItemClickListener(new OnItemClickListener<PriceComparisonObject>(){
            @Override
            public void onItemClick(View v, final PriceComparisonObject object, final int position){
                // Confirming deletes the header and detail rows for this customer and product
                // code, then removes the item at the position reported with the click. The empty
                // view is not updated here.
                new MaterialDialog.Builder(getContext()).title(getTranslation(R.string.confirmation)).content(getTranslation(R.string.message_deleteproductcompetitor, object.getPCODENAME())).positiveText(getTranslation(R.string.yes)).onPositive(new MaterialDialog.SingleButtonCallback(){
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which){

                        fPriceProdKompHDAOImpl.delete(App.getfCustmstModel().getCUSTNO(), object.getPCODE());
                        fPriceProdKompD1DAOImpl.delete(App.getfCustmstModel().getCUSTNO(), object.getPCODE());
                        priceComparisonObjects.remove(position);
                        priceComparisonAdapter.notifyDataChanged();
                    }
                }).show();
            }
        });

        cardBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                // The timestamp and button name are shared through App, so a press within 2000 ms
                // of a press on the other button is ignored, but a repeat of the same button is
                // not. For example, Next at 0 ms and then Back at 1500 ms: 1500 < 2000 and the
                // last button is "next", so Back returns early.
                if(SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("back")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                // MenuHelper picks the previous menu's activity, and finish removes this screen so
                // it does not stay under it.
                Intent intent = new Intent(getContext(), MenuHelper.onPrevMenu());
                startActivityWithReverseTransition(intent);
                finish();
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                // Same shared debounce as Back. Repeated Next presses pass it, so canNext is what
                // stops a second flow from starting.
                if(SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("next")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                if (canNext) {
                    // Cleared before the dialog opens so further Next presses do nothing until a
                    // path in onFinish or onUpdatePhotoDialog sets it back.
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });

        // When this activity is the first menu step there is nothing to go back to, so Back is
        // hidden. The birthday popup is offered when getHbdCust returns zero or more.
        if(getClass() == MenuHelper.onFirstMenu()){
            cardBack.setVisibility(View.GONE);
            MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
            if(mobileConfigDAOImpl.getHbdCust() >= 0){
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }

        // Opened from a transaction, the bottom navigation is hidden and the left icon becomes the
        // only exit through the photo flow.
        if(getIntent().getBooleanExtra("fromTransaction", false)){
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        }else{
            skyAppBar.setVisibliltyLeftIcon(false);
        }

        MenuHelper menuHelper = new MenuHelper();
        menuHelper.onSetDuration(getBaseActivity());
    }

    @Override
    public void onFillLayout(){
        // Loading is re-enabled and the list cleared before the first 30 rows are read, so a
        // reload after load-more or deletes starts clean. onCreate and the product list's OK
        // result call it.
        priceComparisonAdapter.setMoreDataAvailable(true);
        priceComparisonObjects.clear();
        priceComparisonSourceObjects = fPriceProdKompHDAOImpl.readPriceComparisonList(App.getfCustmstModel().getCUSTNO(), 0, 30);
        priceComparisonObjects.addAll(priceComparisonSourceObjects);
        priceComparisonAdapter.notifyDataChanged();

        // The empty view is toggled only here, not after a delete or a load-more.
        if(priceComparisonObjects.isEmpty()){
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Used by every exit path of the photo flow. For a mandatory M16 menu, navigation proceeds
     * only when isExist for this customer and outlet type returns false. When it returns true,
     * canNext is reset and a warning is shown instead. nextMenu chooses between opening the next
     * menu and onClose.
     */
    public void onFinish(boolean nextMenu){
        if(MenuHelper.isMandatory("M16")){
            if(!fPriceProdKompHDAOImpl.isExist(App.getfCustmstModel().getCUSTNO(), App.getfCustmstModel().getTYPEOUT())){
                if(nextMenu){
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                }else{
                    onClose();
                }
            } else {
                canNext = true;
                new MaterialDialog.Builder(getContext()).title(getTranslation(R.string.warning)).content(getTranslation(R.string.message_pricecomparisonmandatory)).positiveText(getTranslation(R.string.ok)).onPositive(new MaterialDialog.SingleButtonCallback(){
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which){

                    }
                }).show();
            }
        }else{
            if(nextMenu){
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            }else{
                onClose();
            }
        }
    }

    /**
     * A view click handler that overloads the lifecycle onPause by taking a View. It has its own
     * 2000 ms debounce on this activity's mLastClickTime, separate from the shared one in App,
     * before VisitHelper validates the pause.
     */
    public void onPause(View view){
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * The prompt appears only when the photo is visible for this menu and the file is missing;
     * otherwise it goes straight to onFinish. The dialog cannot be dismissed, so the user must
     * answer yes or no.
     */
    public void onUpdatePhotoDialog(final boolean nextMenu) {
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
            new MaterialDialog.Builder(getContext()).cancelable(false).title(getTranslation(R.string.confirmation)).content(getTranslation(R.string.message_wanttakephoto)).positiveText(getTranslation(R.string.yes)).negativeText(getTranslation(R.string.no)).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {

                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                    cameraIntent.putExtra("file", file);
                    startActivityForResult(cameraIntent, new OnActivityResult(){
                        @Override
                        public void onResultOk(Intent data){
                            // A successful capture records the visit photo before finishing, so
                            // onFinish runs with the record in place.
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M16", fMenuModel.getKET());
                            onFinish(nextMenu);
                        }

                        @Override
                        public void onResultCancel(Intent data){
                            // Cancelling the camera opens this prompt again when the photo is
                            // mandatory, so the flow loops until a photo is taken or the other
                            // dialog path is chosen. When the photo is optional, the flow finishes
                            // without one.
                            if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                onUpdatePhotoDialog(nextMenu);
                            } else {
                                onFinish(nextMenu);
                            }
                        }
                    });
                }
            }).onNegative(new MaterialDialog.SingleButtonCallback(){
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which){
                    // Refusing a mandatory photo shows a warning whose only button opens the
                    // camera again.
                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                        new MaterialDialog.Builder(getContext()).cancelable(false).title(getTranslation(R.string.warning)).content(getTranslation(R.string.message_picturerequired)).positiveText(getTranslation(R.string.yes)).onPositive(new MaterialDialog.SingleButtonCallback(){
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which){

                                File file = new File(App.getImageFolder() + photoNameMenu);
                                Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                                cameraIntent.putExtra("file", file);
                                startActivityForResult(cameraIntent, new OnActivityResult(){
                                    @Override
                                    public void onResultOk(Intent data){
                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M16", fMenuModel.getKET());
                                        onFinish(nextMenu);
                                    }

                                    @Override
                                    public void onResultCancel(Intent data){
                                        // Cancelling here ends the flow without navigating and
                                        // re-enables Next so the user can try again.
                                        canNext = true;
                                    }
                                });
                            }
                        }).show();
                    } else {
                        // Refusing an optional photo finishes with no visit record.
                        onFinish(nextMenu);
                    }
                }
            }).show();
        } else {
            onFinish(nextMenu);
        }
    }

    @Override
    public void onClose(){
        finish();
        // Finishes with a slide from the left, the reverse of the forward transition, matching the
        // back direction.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // swallow camera, call, back and home keys

        if(keyCode == KeyEvent.KEYCODE_CAMERA){
            return true;
        }

        if(keyCode == KeyEvent.KEYCODE_CALL){
            return true;
        }

        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }

        if(keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }

        // Other keys return false without calling the superclass, so this activity handles none of
        // them.
        return false;
    }
}
