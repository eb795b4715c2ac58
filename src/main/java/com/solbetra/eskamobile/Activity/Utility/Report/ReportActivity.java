/*
 * Shows a report menu screen whose rows either open another report screen or fetch a report file
 * and open it. onCreate inflates the layout, then calls onInstance, onComponent,
 * onComponentController and onFillLayout in that order. onComponent binds every view field, and
 * onComponentController uses those fields to set translated labels, hide rows based on stored
 * configuration and menu entries, and attach click handlers. The four file rows share one flow:
 * build a file name from the session parameters in App.getfParamModel(), reuse a copy already in
 * App.getPdfFolder() or download it from the configured web address, then open it. Leaving the
 * screen goes through onClose, because onKeyDown swallows the back key.
 */
package com.solbetra.eskamobile.Activity.Utility.Report;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.PdfViewerActivity;
import com.solbetra.eskamobile.Activity.Utility.Report.AR.ARActivity;
import com.solbetra.eskamobile.Activity.Utility.Report.BackOrder.BackOrderActivity;
import com.solbetra.eskamobile.Activity.Utility.Report.Canvas.CanvasMSSReportActivity;
import com.solbetra.eskamobile.Activity.Utility.Report.Customer.CustomerBirthdayActivity;
import com.solbetra.eskamobile.Activity.Utility.Report.Customer.ECByPeriodeActivity;
import com.solbetra.eskamobile.Activity.Utility.Report.Sales.ActualSalesMTD.ActualSalesMTDActivity;
import com.solbetra.eskamobile.Activity.Utility.Report.Sales.SalesProgressActivity;
import com.solbetra.eskamobile.Activity.Utility.Report.Sales.TodaySalesActivity;
import com.solbetra.eskamobile.Activity.Utility.Report.TakingOrder.TakingOrderMSSReportActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.OpenFileHelper;
import com.solbetra.eskamobile.R;
import com.itextpdf.text.pdf.PdfReader;

import java.io.File;

import me.pete.ocarinalibrary.enumerator.RequestMethodEnum;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.listener.OnDownloadListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Report hub activity that holds only view references, so everything that shapes the screen comes
 * from App's parameter model and the two DAOs read while wiring the controls.
 */
public class ReportActivity extends BaseActivity {

    /**
     * Tappable row containers; every one is assigned in onComponent and gets a click listener in
     * onComponentController, and some are hidden there depending on configuration or menu entries.
     */
    private LinearLayout linearAR;

    private LinearLayout linearBackOrder;

    private LinearLayout linearSalesProgress;

    private LinearLayout linearTodaySales;

    private LinearLayout linearActualMTD;

    private LinearLayout linearDownloadReport;

    private LinearLayout linearDownloadROExcel;

    private LinearLayout linearOrderMSSProduct;

    private LinearLayout linearCanvasMSSProduct;

    private LinearLayout linearECByPeriode;

    private LinearLayout linearCustBirthday;

    private LinearLayout linearDownloadReportOutlet;

    private LinearLayout linearDownloadReportInquiry;

    private SkyAppBar skyAppBar;

    /**
     * Row labels; whatever text the layout gives them is overwritten with getTranslation results
     * in onComponentController, and all fifteen label fields are set there.
     */
    private SkyTextView skyTextViewAR;

    private SkyTextView skyTextViewBackOrder;

    private SkyTextView skyTextViewSalesProgress;

    private SkyTextView skyTextViewTodaySales;

    private SkyTextView skyTextViewActualMTD;

    private SkyTextView skyTextViewDownloadReport;

    private SkyTextView skyTextViewTakingOrder;

    private SkyTextView skyTextViewMSSProduct;

    private SkyTextView skyTextViewCanvas;

    private SkyTextView skyTextViewMSSProduct2;

    private SkyTextView skyTextViewCustomer;

    private SkyTextView skyTextViewEffectiveCall;

    private SkyTextView txtDownloadReportOutlet;

    private SkyTextView txtDownloadROExcel;

    private SkyTextView txtDownloadReportInquiry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before onComponent because findViewById searches the inflated
        // content view; without it every lookup returns null.
        setContentView(R.layout.new_activity_report);
        // The order matters: onComponentController dereferences the fields that onComponent
        // assigns, so swapping the two calls would throw a NullPointerException on the first
        // setTitle or setText.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    /**
     * Nothing needs creating before the views are bound; the DAOs this screen uses are built
     * locally inside onComponentController instead.
     */
    @Override
    public void onInstance() {

    }

    @Override
    public void onComponent() {
        // Each cast assumes the view with that id has the declared type; a mismatch fails here
        // with ClassCastException, and an id the layout lacks leaves the field null until it is
        // first used.
        linearAR = (LinearLayout) findViewById(R.id.linearAR);
        linearBackOrder = (LinearLayout) findViewById(R.id.linearBackOrder);
        linearSalesProgress = (LinearLayout) findViewById(R.id.linearSalesProgress);
        linearTodaySales = (LinearLayout) findViewById(R.id.linearTodaySales);
        linearActualMTD = (LinearLayout) findViewById(R.id.linearActualMTD);
        linearDownloadReport = (LinearLayout) findViewById(R.id.linearDownloadReport);
        linearOrderMSSProduct = (LinearLayout) findViewById(R.id.linearOrderMSSProduct);
        linearCanvasMSSProduct = (LinearLayout) findViewById(R.id.linearCanvasMSSProduct);
        linearECByPeriode = (LinearLayout) findViewById(R.id.linearECByPeriode);
        linearCustBirthday = (LinearLayout) findViewById(R.id.linearCustBirthday);
        linearDownloadReportOutlet = (LinearLayout) findViewById(R.id.linearDownloadReportOutlet);
        linearDownloadReportInquiry = (LinearLayout) findViewById(R.id.linearDownloadReportInquiry);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        skyTextViewAR = (SkyTextView) findViewById(R.id.txtAR);
        skyTextViewBackOrder = (SkyTextView) findViewById(R.id.txtBackOrder);
        skyTextViewSalesProgress = (SkyTextView) findViewById(R.id.txtSalesProgress);
        skyTextViewTodaySales = (SkyTextView) findViewById(R.id.txtTodaySales);
        skyTextViewActualMTD = (SkyTextView) findViewById(R.id.txtActualMTD);
        skyTextViewDownloadReport = (SkyTextView) findViewById(R.id.txtDownloadReportOA);
        skyTextViewTakingOrder = (SkyTextView) findViewById(R.id.txtTakingOrder);
        skyTextViewMSSProduct = (SkyTextView) findViewById(R.id.txtMSSProduct);
        skyTextViewCanvas = (SkyTextView) findViewById(R.id.txtCanvas);
        skyTextViewMSSProduct2 = (SkyTextView) findViewById(R.id.txtMSSProduct2);
        skyTextViewCustomer = (SkyTextView) findViewById(R.id.txtCustomer);
        skyTextViewEffectiveCall = (SkyTextView) findViewById(R.id.txtEffectiveCall);
        txtDownloadReportOutlet = (SkyTextView) findViewById(R.id.txtDownloadReportOutlet);
        linearDownloadROExcel = (LinearLayout) findViewById(R.id.linearDownloadROExcel);
        txtDownloadROExcel = (SkyTextView) findViewById(R.id.txtDownloadROExcel);
        txtDownloadReportInquiry = (SkyTextView) findViewById(R.id.txtDownloadReportInquiry);
    }

    @Override
    public void onComponentController() {

        // Title and labels go through getTranslation with string resource ids rather than
        // setText(int), so all text passes through the activity's translation lookup.
        skyAppBar.setTitle(getTranslation(R.string.report));

        skyTextViewAR.setText(getTranslation(R.string.ar));
        skyTextViewBackOrder.setText(getTranslation(R.string.back_order));
        skyTextViewSalesProgress.setText(getTranslation(R.string.sales_progress));
        skyTextViewTodaySales.setText(getTranslation(R.string.today_sales));
        skyTextViewActualMTD.setText(getTranslation(R.string.actual_mtd));
        skyTextViewDownloadReport.setText(getTranslation(R.string.download_report));
        skyTextViewTakingOrder.setText(getTranslation(R.string.taking_order));
        skyTextViewMSSProduct.setText(getTranslation(R.string.mss_product));
        skyTextViewCanvas.setText(getTranslation(R.string.canvas));
        // The canvas section reuses the mss_product string from the taking-order section, so both
        // MSS rows show the same label.
        skyTextViewMSSProduct2.setText(getTranslation(R.string.mss_product));
        skyTextViewCustomer.setText(getTranslation(R.string.customer));
        skyTextViewEffectiveCall.setText(getTranslation(R.string.effectivecall_periode));

        txtDownloadReportOutlet.setText(getTranslation(R.string.message_reportoutlet));
        txtDownloadROExcel.setText(getTranslation(R.string.message_reportoutletexcel));

        txtDownloadReportInquiry.setText(getTranslation(R.string.message_reportinquiry));


        // A fresh DAO is built for this single read; a getHbdCust() value below 0 hides the
        // birthday row, while 0 or any positive value leaves the row as the layout defines it.
        MobileConfigDAOImpl mobileConfigDAO = new MobileConfigDAOImpl(getContext());
        if (mobileConfigDAO.getHbdCust() < 0) {
            linearCustBirthday.setVisibility(View.GONE);
        }


        // The app bar's left icon is the screen's exit, since onKeyDown consumes the hardware back
        // key.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        // Plain navigation rows open their report screen through the base class's
        // startActivityWithTransition with no extras; back order, sales progress, today sales,
        // actual MTD and the MSS, effective call and birthday rows follow the same pattern.
        linearAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), ARActivity.class));
            }
        });

        linearBackOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), BackOrderActivity.class));
            }
        });

        linearSalesProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), SalesProgressActivity.class));
            }
        });

        linearTodaySales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), TodaySalesActivity.class));
            }
        });

        linearActualMTD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), ActualSalesMTDActivity.class));
            }
        });

        // Visibility is set both ways rather than only hidden, so this row's state depends on the
        // M82 check alone and not on the layout default. The same FMenuDAOImpl instance is reused
        // for the M99 check further down.
        FMenuDAOImpl fMenuDAO1 = new FMenuDAOImpl(this);
        if (fMenuDAO1.isExist("M82")) {
            linearDownloadReport.setVisibility(View.VISIBLE);
        } else {
            linearDownloadReport.setVisibility(View.GONE);
        }
        // The listener is attached even when the row is GONE; a hidden row simply never receives
        // taps.
        linearDownloadReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is REGION_ENTITY_DISTID_SLSNO.pdf from the session parameters; for
                // example REGION "R1", ENTITY "E2", DISTID "D3", SLSNO "S4" gives
                // "R1_E2_D3_S4.pdf". It is final so the download callback can capture it.
                final String fileName = App.getfParamModel().getREGION() + "_" + App.getfParamModel().getENTITY() + "_" +
                        App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + ".pdf";
                // The server location is the web address plus "/storage/Pdf/" plus the name, so
                // the example becomes WEBADD + "/storage/Pdf/R1_E2_D3_S4.pdf"; a WEBADD ending in
                // a slash would put a double slash in the path.
                final String webAddress = App.getfParamModel().getWEBADD() + "/storage/Pdf/" + fileName;

                // A file already in the PDF folder is opened as is, without contacting the server.
                // It is downloaded only when no file of that name exists, so a local copy stays in
                // use until something else removes it.
                if (FileHelper.exists(App.getPdfFolder(), fileName)) {
                    // This branch hands the cached file straight to the viewer, without the
                    // PdfReader parse the download branch performs.
                    try {
                        // The viewer receives the file name and folder as separate "filename" and
                        // "path" extras, and these keys must match what PdfViewerActivity reads.
                        Intent intent = new Intent(ReportActivity.this, PdfViewerActivity.class);
                        intent.putExtra("filename", fileName);
                        intent.putExtra("path", App.getPdfFolder());
                        startActivity(intent);

                    } catch (Exception ex) {
                        // Reached when startActivity throws, for example when the viewer activity
                        // cannot be resolved; the user sees a long error toast and stays on this
                        // screen.
                        SkyToast.error(ReportActivity.this, getTranslation(R.string.message_erroropeningpdf), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Fetches the URL with GET into the PDF folder under the same file name, so
                    // the next tap finds it through FileHelper.exists; the listener decides what
                    // happens after the transfer.
                    new HttpHelper.Download(ReportActivity.this, webAddress, RequestMethodEnum.GET, App.getPdfFolder(), fileName, true, 1, new OnDownloadListener() {
                        @Override
                        public void onSuccess() {
                            try {
                                // Parsing the file throws if the download is not a readable PDF
                                new PdfReader(App.getPdfFolder() + fileName);
                                // The PdfReader check above builds its path by plain
                                // concatenation, so App.getPdfFolder() must end with a path
                                // separator to point at the downloaded file. If the parse throws,
                                // the catch shows the error toast and the viewer is never started.
                                Intent intent = new Intent(ReportActivity.this, PdfViewerActivity.class);
                                intent.putExtra("filename", fileName);
                                intent.putExtra("path", App.getPdfFolder());
                                startActivity(intent);
                            } catch (Exception ex) {
                                SkyToast.error(ReportActivity.this, getTranslation(R.string.message_erroropeningpdf), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailed() {
                            // A failed download only informs the user; no retry is made here, and
                            // tapping the row again starts a new attempt.
                            SkyToast.error(ReportActivity.this, getTranslation(R.string.message_faileddownloadreport), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });

        // This row has no menu check, so it keeps its layout visibility. It builds the same
        // REGION_ENTITY_DISTID_SLSNO.pdf name and URL as the download-report row, so both rows
        // open and cache the same file.
        linearDownloadReportInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String fileName = App.getfParamModel().getREGION() + "_" + App.getfParamModel().getENTITY() + "_" +
                        App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + ".pdf";
                final String webAddress = App.getfParamModel().getWEBADD() + "/storage/Pdf/" + fileName;

                if (FileHelper.exists(App.getPdfFolder(), fileName)) {
                    try {
                        Intent intent = new Intent(ReportActivity.this, PdfViewerActivity.class);
                        intent.putExtra("filename", fileName);
                        intent.putExtra("path", App.getPdfFolder());
                        startActivity(intent);

                    } catch (Exception ex) {
                        SkyToast.error(ReportActivity.this, getTranslation(R.string.message_erroropeningpdf), Toast.LENGTH_LONG).show();
                    }
                } else {
                    new HttpHelper.Download(ReportActivity.this, webAddress, RequestMethodEnum.GET, App.getPdfFolder(), fileName, true, 1, new OnDownloadListener() {
                        @Override
                        public void onSuccess() {
                            try {
                                // Parsing the file throws if the download is not a readable PDF
                                new PdfReader(App.getPdfFolder() + fileName);
                                Intent intent = new Intent(ReportActivity.this, PdfViewerActivity.class);
                                intent.putExtra("filename", fileName);
                                intent.putExtra("path", App.getPdfFolder());
                                startActivity(intent);
                            } catch (Exception ex) {
                                SkyToast.error(ReportActivity.this, getTranslation(R.string.message_erroropeningpdf), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailed() {
                            SkyToast.error(ReportActivity.this, getTranslation(R.string.message_faileddownloadreport), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });

        // M99 controls the outlet PDF row and the outlet Excel row together, so both are shown or
        // both are hidden.
        if (fMenuDAO1.isExist("M99")) {
            linearDownloadReportOutlet.setVisibility(View.VISIBLE);
            linearDownloadROExcel.setVisibility(View.VISIBLE);
        } else {
            linearDownloadReportOutlet.setVisibility(View.GONE);
            linearDownloadROExcel.setVisibility(View.GONE);
        }
        linearDownloadReportOutlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same name pattern with an "OutletNotTrans_" prefix, for example
                // "OutletNotTrans_R1_E2_D3_S4.pdf", so its cache entry never collides with the
                // plain report file.
                final String fileName = "OutletNotTrans_" + App.getfParamModel().getREGION() + "_" + App.getfParamModel().getENTITY() + "_" +
                        App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + ".pdf";
                final String webAddress = App.getfParamModel().getWEBADD() + "/storage/Pdf/" + fileName;

                if (FileHelper.exists(App.getPdfFolder(), fileName)) {
                    try {
                        Intent intent = new Intent(ReportActivity.this, PdfViewerActivity.class);
                        intent.putExtra("filename", fileName);
                        intent.putExtra("path", App.getPdfFolder());
                        startActivity(intent);

                    } catch (Exception ex) {
                        SkyToast.error(ReportActivity.this, getTranslation(R.string.message_erroropeningpdf), Toast.LENGTH_LONG).show();
                    }
                } else {
                    new HttpHelper.Download(ReportActivity.this, webAddress, RequestMethodEnum.GET, App.getPdfFolder(), fileName, true, 1, new OnDownloadListener() {
                        @Override
                        public void onSuccess() {
                            try {
                                // Parsing the file throws if the download is not a readable PDF
                                new PdfReader(App.getPdfFolder() + fileName);
                                Intent intent = new Intent(ReportActivity.this, PdfViewerActivity.class);
                                intent.putExtra("filename", fileName);
                                intent.putExtra("path", App.getPdfFolder());
                                startActivity(intent);
                            } catch (Exception ex) {
                                SkyToast.error(ReportActivity.this, getTranslation(R.string.message_erroropeningpdf), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailed() {
                            SkyToast.error(ReportActivity.this, getTranslation(R.string.message_faileddownloadreport), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });

        linearDownloadROExcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Excel variant differs only by the .xls extension; it is still fetched from
                // the same /storage/Pdf/ server path and stored in the PDF folder.
                final String fileName = "OutletNotTrans_" + App.getfParamModel().getREGION() + "_" + App.getfParamModel().getENTITY() + "_" +
                        App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + ".xls";
                final String webAddress = App.getfParamModel().getWEBADD() + "/storage/Pdf/" + fileName;

                if (FileHelper.exists(App.getPdfFolder(), fileName)) {
                    try {
                        // The file goes to OpenFileHelper instead of the PDF viewer. Its File is
                        // built by concatenating the folder and name, so the same
                        // trailing-separator requirement applies.
                        OpenFileHelper.open(getContext(), new File(App.getPdfFolder() + fileName), false);

                    } catch (Exception ex) {
                        SkyToast.error(ReportActivity.this, getTranslation(R.string.message_erroropeningpdf), Toast.LENGTH_LONG).show();
                    }
                } else {
                    new HttpHelper.Download(ReportActivity.this, webAddress, RequestMethodEnum.GET, App.getPdfFolder(), fileName, true, 1, new OnDownloadListener() {
                        @Override
                        public void onSuccess() {
                            try {
                                // No PdfReader parse happens here because the file is a
                                // spreadsheet; a failure to open it shows the same error toast the
                                // PDF rows use.
                                OpenFileHelper.open(getContext(), new File(App.getPdfFolder() + fileName), false);
                            } catch (Exception ex) {
                                SkyToast.error(ReportActivity.this, getTranslation(R.string.message_erroropeningpdf), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailed() {
                            SkyToast.error(ReportActivity.this, getTranslation(R.string.message_faileddownloadreport), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });

        linearOrderMSSProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), TakingOrderMSSReportActivity.class));
            }
        });


        linearCanvasMSSProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), CanvasMSSReportActivity.class));
            }
        });

        linearECByPeriode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), ECByPeriodeActivity.class));
            }
        });

        // The listener is attached even when the config check above has hidden this row.
        linearCustBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), CustomerBirthdayActivity.class));
            }
        });
    }

    /**
     * Runs last in onCreate; it stays empty because every row is static and no data is loaded into
     * the layout.
     */
    @Override
    public void onFillLayout() {

    }

    /**
     * The exit path used by the app bar icon: it finishes the activity, then replaces the default
     * transition with a slide-in-left / slide-out-right animation.
     */
    @Override
    public void onClose() {
        finish();
        // The transition override is applied right after finish() so that it affects this closing
        // animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returning true marks the key as handled and skips default handling, so camera, call, back
     * and home presses do nothing here. Every other key returns false, and super.onKeyDown is
     * never called.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_CAMERA){
            return true;
        }
        else if(keyCode == KeyEvent.KEYCODE_CALL){
            return true;
        }
        else if(keyCode == KeyEvent.KEYCODE_BACK){
            // Because BACK is consumed, the hardware back key never finishes this activity, and
            // leaving must go through the app bar icon and onClose.
            return true;
        }
        else if(keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }
        return false;
    }
}
