/*
 * Shows the detail of one project history record for the current customer, taking the record and
 * the customer from static state on App. onCreate first sets a blank placeholder layout. After a
 * short delay it swaps in the real layout and runs onInstance, onComponent, onComponentController
 * and onFillLayout in that order. onFillLayout turns stored codes into descriptions through one
 * DAO per lookup table. It shows at most two segment rows and two axle attachment rows, then
 * dismisses the progress dialog a second later. Camera, call, back and home key presses are
 * swallowed, so the app bar's left icon is the exit path handled here.
 */
package com.solbetra.eskamobile.Activity.Transaction.HistoryProject;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FAxleDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCallStatusDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustStatusDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPlaceVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSegmentDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSegmentTrxHisDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FaxAttachHisDAOImpl;
import com.solbetra.eskamobile.Helper.LoadingHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Model.FSegmentTrxHisModel;
import com.solbetra.eskamobile.Model.FaxAttachHisModel;
import com.solbetra.eskamobile.Object.ProfileCustomerObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Fields are filled in two phases: views by onComponent and data holders by onInstance, both
 * inside the delayed runnable. Code that runs earlier in onCreate must not touch them.
 */
public class HistoryProjectDetailActivity extends BaseActivity {

    private LinearLayout linearNavigation;
    private SkyAppBar skyAppBar;
    private SkyTextView txtTitleIdProject;
    private SkyTextView txtLabelProjectName;
    private SkyTextView txtProjectName;
    private SkyTextView txtLabelVisitDate;
    private SkyTextView txtVisitDate;
    private SkyTextView txtLabelPosition;
    private SkyTextView txtPosition;
    private SkyTextView txtLabelPlaceOfVisit;
    private SkyTextView txtPlaceOfVisit;
    private SkyTextView txtLabelCustomerStatus;
    private SkyTextView txtCustomerStatus;
    private SkyTextView txtLabelCallStatus;
    private SkyTextView txtCallStatus;
    private View viewSoldProduct1;
    private View viewSoldProduct2;
    private SkyTextView txtSegNotAvail;
    private SkyTextView txtSegLineCode1;
    private SkyTextView txtSegLineSold1;
    private SkyTextView txtSegLineCode2;
    private SkyTextView txtSegLineSold2;
    private View viewProductFocus1;
    private View viewProductFocus2;
    private SkyTextView txtTypeProdNotAvail;
    private SkyTextView txtTypeProdLineCode1;
    private SkyTextView txtTypeProdLineSold1;
    private SkyTextView txtTypeProdLineCode2;
    private SkyTextView txtTypeProdLineSold2;
    private SkyTextView txtlabelHistoryProject;
    private SkyTextView txtIdProject;
    private SkyTextView textViewsold;
    private SkyTextView textViewProd;
    /**
     * Replaced wholesale by the DAO query in onFillLayout; the empty list from onInstance only
     * guards against null before that.
     */
    private ArrayList<FSegmentTrxHisModel> fSegmentTrxHisModels;
    /**
     * Replaced the same way by faxAttachHisDAOImpl.readAll in onFillLayout.
     */
    private ArrayList<FaxAttachHisModel> faxAttachHisModels;
    private FSegmentTrxHisDAOImpl fSegmentTrxHisDAOImpl;
    private FaxAttachHisDAOImpl faxAttachHisDAOImpl;
    private ProfileCustomerObject profileCustomerObject;
    /**
     * Built in onCreate and dismissed one second after onFillLayout finishes, hence the null check
     * there.
     */
    private ProgressDialog progressDialog;
    private long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placeholder layout set first so the screen has content while the real layout is inflated
        // in the posted runnable.
        setContentView(R.layout.new_activity_historyprojectblank);

        // The dialog comes from LoadingHelper; this class only dismisses it later.
        progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));

        final Handler handlerBase = new Handler();
        // The runnable runs on this thread's looper after onCreate returns, roughly 10 ms later.
        // The four calls inside must keep their order: onComponent reads ids from the second
        // layout, and onComponentController and onFillLayout use the fields it sets.
        handlerBase.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Replacing the content view discards the placeholder's views, so every
                // findViewById must come after this line.
                setContentView(R.layout.new_activity_historyproject);

                onInstance();
                onComponent();
                onComponentController();
                onFillLayout();
            }
        }, 10L);
    }

    @Override
    public void onInstance() {
        // onFillLayout calls both DAOs below without null checks, so onInstance must run before
        // it.
        fSegmentTrxHisModels = new ArrayList<FSegmentTrxHisModel>();
        faxAttachHisModels = new ArrayList<FaxAttachHisModel>();
        fSegmentTrxHisDAOImpl = new FSegmentTrxHisDAOImpl(getContext());
        faxAttachHisDAOImpl = new FaxAttachHisDAOImpl(getContext());
    }

    @Override
    public void onComponent() {
        // Each lookup runs against new_activity_historyproject. An id missing from that layout
        // gives null, and the setText calls later would then throw.
        linearNavigation = findViewById(R.id.linearNavigation);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtlabelHistoryProject = findViewById(R.id.txtlabelHistoryProject);
        txtTitleIdProject = findViewById(R.id.txtTitleIdProject);
        txtLabelProjectName = findViewById(R.id.txtLabelProjectName);
        txtLabelVisitDate = findViewById(R.id.txtLabelVisitDate);
        txtLabelPosition = findViewById(R.id.txtLabelPosition);
        txtLabelPlaceOfVisit = findViewById(R.id.txtLabelPlaceOfVisit);
        txtLabelCustomerStatus = findViewById(R.id.txtLabelCustomerStatus);
        txtLabelCallStatus = findViewById(R.id.txtLabelCallStatus);

        txtIdProject = findViewById(R.id.txtIdProject);
        txtProjectName = findViewById(R.id.txtProjectName);
        txtVisitDate = findViewById(R.id.txtVisitDate);
        txtPosition = findViewById(R.id.txtPosition);
        txtPlaceOfVisit = findViewById(R.id.txtPlaceOfVisit);
        txtCustomerStatus = findViewById(R.id.txtCustomerStatus);
        txtCallStatus = findViewById(R.id.txtCallStatus);
        viewSoldProduct1 = findViewById(R.id.viewSoldProduct1);
        viewSoldProduct2 = findViewById(R.id.viewSoldProduct2);
        txtSegNotAvail = findViewById(R.id.txtSegNotAvail);
        txtSegLineCode1 = findViewById(R.id.txtSegLineCode1);
        txtSegLineSold1 = findViewById(R.id.txtSegLineSold1);
        txtSegLineCode2 = findViewById(R.id.txtSegLineCode2);
        txtSegLineSold2 = findViewById(R.id.txtSegLineSold2);
        textViewsold = findViewById(R.id.textViewsold);
        viewProductFocus1 = findViewById(R.id.viewProductFocus1);
        viewProductFocus2 = findViewById(R.id.viewProductFocus2);
        txtTypeProdNotAvail = findViewById(R.id.txtTypeProdNotAvail);
        txtTypeProdLineCode1 = findViewById(R.id.txtTypeProdLineCode1);
        txtTypeProdLineSold1 = findViewById(R.id.txtTypeProdLineSold1);
        txtTypeProdLineCode2 = findViewById(R.id.txtTypeProdLineCode2);
        txtTypeProdLineSold2 = findViewById(R.id.txtTypeProdLineSold2);
        textViewProd = findViewById(R.id.textViewProd);
    }

    @Override
    public void onComponentController() {
        // The subtitle joins customer number and name with a dash, e.g. number C001 and name Store
        // A give "C001-Store A".
        skyAppBar.setTitle(getTranslation(R.string.project_detail));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        txtlabelHistoryProject.setText(getTranslation(R.string.project_his));
        txtTitleIdProject.setText(getTranslation(R.string.id_project));
        txtLabelProjectName.setText(getTranslation(R.string.name_project));
        txtLabelVisitDate.setText(getTranslation(R.string.visit_date));
        txtLabelPosition.setText(getTranslation(R.string.position));
        txtLabelPlaceOfVisit.setText(getTranslation(R.string.place_of_visit));
        txtLabelCustomerStatus.setText(getTranslation(R.string.customer_status));
        txtLabelCallStatus.setText(getTranslation(R.string.call_status));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        textViewsold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        textViewProd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        new MenuHelper().onSetDuration(getBaseActivity());
    }

    @Override
    public void onFillLayout() {
        // App.getfProjectHisModel() must already hold the selected record when this activity
        // starts; every field below reads from it.
        txtIdProject.setText(App.getfProjectHisModel().getPROJECT_ID());
        txtProjectName.setText(App.getfProjectHisModel().getPROJECT_NAME());
        // The raw date from getTGL is reformatted with the DDMMMMYYYY pattern of DateTimeHelper.
        txtVisitDate.setText(DateTimeHelper.dateFormat(App.getfProjectHisModel().getTGL(), DateFormatEnum.DDMMMMYYYY));
        txtPosition.setText((App.getfProjectHisModel().getPOSITION()));
        // Place, customer status and call status are stored as codes. Each is resolved to its KET
        // description by reading its own lookup table through a newly created DAO.
        txtPlaceOfVisit.setText(new FPlaceVisitDAOImpl(getContext()).read(App.getfProjectHisModel().getPLACE_VISIT()).getKET());
        txtCustomerStatus.setText(new FCustStatusDAOImpl(getContext()).read(App.getfProjectHisModel().getCUSTOMER_STS()).getKET());
        txtCallStatus.setText(new FCallStatusDAOImpl(getContext()).read(App.getfProjectHisModel().getCALL_STS()).getKET());

        // Segment history is filtered by both customer number and project id, so rows of other
        // projects for the same customer are excluded.
        fSegmentTrxHisModels = fSegmentTrxHisDAOImpl.readAllByCustno(App.getfCustmstModel().getCUSTNO(), App.getfProjectHisModel().getPROJECT_ID());

        // Only the first two entries are displayed; with three rows, indexes 0 and 1 are shown and
        // index 2 is ignored. With exactly one row, the second line's views keep their layout
        // content.
        if (fSegmentTrxHisModels.size() > 0) {
            txtSegNotAvail.setVisibility(View.GONE);
            txtSegLineCode1.setText(fSegmentTrxHisModels.get(0).getKODE());
            // The code is shown as-is on the code line, and its FSegment description is shown on
            // the sold line.
            txtSegLineSold1.setText((new FSegmentDAOImpl(getContext()).read(fSegmentTrxHisModels.get(0).getKODE())).getKET());

            if (fSegmentTrxHisModels.size() >= 2) {
                txtSegLineCode2.setText(fSegmentTrxHisModels.get(1).getKODE());
                txtSegLineSold2.setText((new FSegmentDAOImpl(getContext()).read(fSegmentTrxHisModels.get(1).getKODE())).getKET());
            }
        } else {
            // With no rows, both lines and both separator views are hidden. txtSegNotAvail is left
            // at its layout visibility, which is how the empty state appears.
            txtSegLineCode1.setVisibility(View.GONE);
            txtSegLineSold1.setVisibility(View.GONE);
            txtSegLineCode2.setVisibility(View.GONE);
            txtSegLineSold2.setVisibility(View.GONE);
            viewSoldProduct1.setVisibility(View.GONE);
            viewSoldProduct2.setVisibility(View.GONE);
        }

        // Axle attachments follow the same pattern as segments, again keyed by customer number and
        // project id.
        faxAttachHisModels = faxAttachHisDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfProjectHisModel().getPROJECT_ID());
        if (faxAttachHisModels.size() > 0) {
            txtTypeProdNotAvail.setVisibility(View.GONE);
            txtTypeProdLineCode1.setText(faxAttachHisModels.get(0).getAXLE());
            // The AXLE code is resolved to its description through FAxleDAOImpl.
            txtTypeProdLineSold1.setText((new FAxleDAOImpl(getContext()).read(faxAttachHisModels.get(0).getAXLE())).getKET());

            if (faxAttachHisModels.size() >= 2) {
                txtTypeProdLineCode2.setText(faxAttachHisModels.get(1).getAXLE());
                txtTypeProdLineSold2.setText((new FAxleDAOImpl(getContext()).read(faxAttachHisModels.get(1).getAXLE())).getKET());
            }

        } else {
            // Empty case hides both lines and separators and leaves txtTypeProdNotAvail at its
            // layout visibility.
            txtTypeProdLineCode1.setVisibility(View.GONE);
            txtTypeProdLineSold1.setVisibility(View.GONE);
            txtTypeProdLineCode2.setVisibility(View.GONE);
            txtTypeProdLineSold2.setVisibility(View.GONE);
            viewProductFocus1.setVisibility(View.GONE);
            viewProductFocus2.setVisibility(View.GONE);
        }

        final Handler handlerBase = new Handler();
        // The dismiss is posted 1000 ms after filling completes, not called immediately.
        handlerBase.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null)
                    progressDialog.dismiss();
            }
        }, 1000L);
    }

    @Override
    public void onClose() {
        // finish is followed by overridePendingTransition so the exit uses a slide animation
        // instead of the default transition.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks these keys as handled without calling the superclass, so the
        // Activity's default handling, including back navigation, does not run.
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
        // All other keys return false without calling super.onKeyDown, so the Activity's own
        // default key handling is also skipped for them.
        return false;
    }
}
