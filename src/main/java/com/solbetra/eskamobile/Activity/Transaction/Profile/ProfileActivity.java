/*
 * Shows one customer's profile during a visit. It combines the shared App customer and parameter
 * models with DAO reads: the profile summary, the price class, targets, the top lines sold and the
 * focus products. It also gates moving to the next or previous menu on whether the outlet photo
 * and customer data are complete. onCreate first shows a blank layout, then a posted runnable
 * inflates the real one and runs onInstance, onComponent, onComponentController and onFillLayout
 * in that order. A successful customer edit replays that same sequence. The photo file name built
 * in onInstance is shared by the app bar photo icon and onUpdatePhotoDialog, which record or
 * delete the "M36" visit report entry.
 */
package com.solbetra.eskamobile.Activity.Transaction.Profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.Transaction.Invoice.InvoiceActivity;
import com.solbetra.eskamobile.Activity.Transaction.NotBuyBrandActivity;
import com.solbetra.eskamobile.Activity.Utility.Report.BackOrder.BackOrderCustomerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstPrcDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FKplDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMslProductDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTargetSlmCstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.EskaHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LoadingHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FTargetSlmCstModel;
import com.solbetra.eskamobile.Object.LineSoldObject;
import com.solbetra.eskamobile.Object.ProductListObject;
import com.solbetra.eskamobile.Object.ProfileCustomerObject;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * The four setup hooks are called explicitly by this class, from the delayed runnable in onCreate
 * and again after an edit returns OK. Because of that, every field below is rebuilt or rebound on
 * each replay, and shared navigation state lives in App statics rather than here.
 */
public class ProfileActivity extends BaseActivity
{
  private CardView cardBack;
  private CardView cardNext;
  private ConstraintLayout cardPromo;
  private ConstraintLayout cardBackOrder;
  private ConstraintLayout cardDocument;
  private ConstraintLayout linearBtnPromo;
  private ConstraintLayout linearBtnBackOrder;
  private ConstraintLayout relativeCompleteNow, relativeCompleteCustomerDetail;
  private ImageView imgWarning, imgPhoto, imgSikaExp, imgSipaExp, imgSiupExp;
  private SkyAppBar skyAppBar;
  /**
   * Filled by onFillLayout from readTopLineSoldTop3. Only indexes 0 to 2 are ever read, so any
   * extra entries are ignored.
   */
  private ArrayList<LineSoldObject> lineSoldObjects;
  /**
   * Filled by onFillLayout from readNotInAMS3Top3. As with the line-sold list, at most the first
   * three entries reach the screen.
   */
  private ArrayList<ProductListObject> productListObjects;
  private LinearLayout linearNavigation;
  /**
   * Starts as an empty model and is then replaced in onInstance by the read for the current
   * customer number. Only its CLASSID is displayed, as the priority level.
   */
  private FCustmstPrcModel fCustmstPrcModel;
  /**
   * Read once per onInstance for the current salesman and customer. Its PROMO_DISP and BO values
   * decide whether the promo and back-order cards are shown, and its totals and today targets feed
   * onFillLayout.
   */
  private ProfileCustomerObject profileCustomerObject;
  private FKplDAOImpl fKplDAOImpl;
  private FMslProductDAOImpl fMslProductDAOImpl;
  private FTargetSlmCstDAOImpl fTargetSlmCstDAOImpl;
  /**
   * Assigned only when the profile-target config is on; otherwise the target figures come from
   * profileCustomerObject.
   */
  private FTargetSlmCstModel fTargetSlmCstModel;
  /**
   * Menu row "M36". Its PHOTO_VISIBLE, PHOTO_MANDATORY and KET values drive the photo icon, the
   * photo prompt and the visit report entries.
   */
  private FMenuModel fMenuModel;

  private SkyTextView txtCustname, txtLastOrderDate, txtLastOrderValue, txtLastOrderQty,
    txtPhoneNumber, txtOutletType, txtContactPerson, txtAddress, txtTOP,
    txtRemainingCredit, txtPriorityLevel, txtTargetValue,
    txtPurchasingMTD, txtTodayOrderValue, txtTodayOrderQty, txtHighestOrder,
    txtInvoice, txtAverageOrder, txtAverageOrderQty, txtTargetQty,
    txtActualPercentValue, txtActualPercentQTY, txtSikaNumber, txtSikaExpDate,
    txtSipaNumber, txtSipaExpDate, txtSiupNumber, txtSiupExpDate, txtWarningExpDoc,
    txtProductLineCode1, txtProductLineCode2, txtProductLineCode3,
    txtProductLineSold1, txtProductLineSold2, txtProductLineSold3,
    txtProductLineSold1Val, txtProductLineSold2Val, txtProductLineSold3Val,
    txtPcodeFocus1, txtPcodeFocus2, txtPcodeFocus3, txtWarningrequiredphoto,
    txtWarningrequireddata, txtPcodeNameFocus1, txtPcodeNameFocus2,
    txtPcodeNameFocus3, txtCompletephoto, txtCompletedata, txtTitlePromo,
    txtTitleSeePromo, txtTitleCheckNow, txtTitleLastOrderDate, txtTitleValue,
    txtTitleTarget, txtTitleActual, txtTitleAvgOrder, txtTitleQty,
    txtTitleActualPercentValue, txtTitleActualPercentQTY, txtTitleSeeBackOrder,

    txtTitleBackOrder, txtTitleLastOrder, txtLabelTarget, txtLabelActual,
    txtlabelLastOrder, txtLabelAvgOrder, txtlabelProfile, txtTitleCheck,
    txtCP, txtLabelOutletType, txtLabelAddr, txtLabelPhone, txtLabelTOP,
    txtLabelRemainingCredit, txtLabelPriorityLvl, txtLabelDoc, txtLabelSIKA, txtWarningExpDocSiup,
    txtLabelSIPA, txtWarningExpDocSipa, txtLabelSIUP, txtLabelTOPAMS, txtProdNotAvail,
    textViewfocus, textViewsold, txtLabelProdNotAvailAMS3, txtLabelOther, txtLabelPurcMTD,
    txtLabelHighOrder, txtLabelInvoice;

  /**
   * File name of this menu's photo, made of distributor, salesman, customer and transaction date
   * joined by dashes, plus "-M36.jpg". Slashes are removed from the customer number and dashes
   * from the date, so a customer "A/1" contributes "A1". The viewer, the camera and the visit
   * report calls all use this exact string.
   */
  private String photoNameMenu;
  /**
   * Reset to 0 in onInstance. The click debouncing in this class reads and writes
   * App.getmLastClickTime instead of this field.
   */
  private long mLastClickTime;
  /**
   * Set false when Next is accepted. It is set back to true when Next is blocked by the warning,
   * or when a mandatory photo capture is cancelled.
   */
  private boolean canNext;
  /**
   * Created in onCreate while the blank layout is showing, and dismissed one second after each
   * onFillLayout pass.
   */
  private ProgressDialog progressDialog;
  /**
   * Computed in onInstance and recomputed at the top of every onFillLayout, so the Next handler
   * sees the result of the latest refresh, for example after returning from the gallery.
   */
  private boolean isValidatePhotoCustomer;
  /**
   * Divider views between list rows. They are hidden together with the rows when the matching list
   * comes back empty.
   */
  private View viewSoldProduct1, viewSoldProduct2, viewProductFocus2, viewProductFocus1;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The blank layout stays on screen until the posted runnable swaps in the full profile layout,
    // so the DAO reads in setup run after onCreate has returned.
    setContentView(R.layout.new_activity_profileblank);
    this.progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(),new ProgressDialog(getContext()));
    // The runnable runs on the main thread about 10 ms later. setContentView must come first
    // because onComponent's findViewById calls only resolve against the new layout. onComponent
    // must in turn precede onComponentController and onFillLayout, which dereference the bound
    // view fields.
    new Handler().postDelayed(new Runnable()
    {
      @Override
      public void run()
      {
        setContentView(R.layout.new_activity_profile);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
      }
    }, 10);
  }

  @Override
  public void onInstance()
  {
    // Cleared on every setup pass, including a replay after an edit, which also clears it itself
    // in its callbacks.
    App.setNowEditCustomer(false);
    canNext = true;
    mLastClickTime = 0;
    lineSoldObjects = new ArrayList<>();
    productListObjects = new ArrayList<>();
    fCustmstPrcModel = new FCustmstPrcModel();
    // Must run before onComponentController and onFillLayout, since both read promo, back-order,
    // target and total values from this object.
    profileCustomerObject = new FCustmstDAOImpl(getContext())
      .readProfileCustomer(App.getfParamModel().getSLSNO(), App.getfCustmstModel());
    fKplDAOImpl = new FKplDAOImpl(getContext());
    fMslProductDAOImpl = new FMslProductDAOImpl(getContext());
    fTargetSlmCstDAOImpl = new FTargetSlmCstDAOImpl(getContext());
    // Replaces the empty model from above with the stored price record for the current customer
    // number.
    fCustmstPrcModel = new FCustmstPrcDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO());
    fMenuModel = new FMenuDAOImpl(getContext()).read("M36");
    // Rebuilt on every onInstance. A customer-number change after an edit therefore changes which
    // photo file is checked.
    photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
      App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
      App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + "M36" + ".jpg";
    // Initial value only; onFillLayout reassigns it before the Next handler can be used.
    this.isValidatePhotoCustomer = EskaHelper.onValidatePhotoCustomer(getContext(), App.getfCustmstModel());
    // The not-buy-brand screen opens at most once while the App flag stays false. Both the OK and
    // cancel results set the flag, so later replays of onInstance after an edit skip this prompt.
    // It also requires the reason feature to be on and a positive NOTBUY_SUBBRAND count.
    if (App.isUsingReasonNotBuyBrand() && !App.isSubBrandInformed() &&
      profileCustomerObject.getNOTBUY_SUBBRAND() > 0) {
      Intent intent = new Intent();
      intent.setClass(getContext(), NotBuyBrandActivity.class);
      intent.putExtra("from", "profile");
      startActivityForResult(intent, new OnActivityResult() {
        @Override
        public void onResultOk(Intent data)
        {
          App.setSubBrandInformed(true);
        }

        @Override
        public void onResultCancel(Intent data)
        {
          App.setSubBrandInformed(true);
        }
      });
    }
  }

  @Override
  public void onComponent()
  {
    // Every lookup here depends on new_activity_profile already being the content view. Running it
    // again after an edit rebinds the same fields to the same views.
    cardDocument = findViewById(R.id.cardDocument);
    cardBack = findViewById(R.id.cardBack);
    cardNext = findViewById(R.id.cardNext);
    cardPromo = findViewById(R.id.cardPromo);
    imgPhoto = findViewById(R.id.imgPhoto);
    linearNavigation = findViewById(R.id.linearNavigation);
    linearBtnPromo = findViewById(R.id.linearBtnPromo);
    relativeCompleteNow = findViewById(R.id.relativeCompleteNow);
    relativeCompleteCustomerDetail = findViewById(R.id.relativeCompleteCustomerDetail);
    skyAppBar = findViewById(R.id.skyAppBar);
    txtCustname = findViewById(R.id.txtCustname);
    txtLastOrderDate = findViewById(R.id.txtLastOrderDate);
    txtLastOrderValue = findViewById(R.id.txtLastOrderValue);
    txtLastOrderQty = findViewById(R.id.txtLastOrderQty);
    txtAverageOrderQty = findViewById(R.id.txtAverageOrderQty);
    txtAverageOrder = findViewById(R.id.txtAverageOrder);
    txtContactPerson = findViewById(R.id.txtContactPerson);
    txtOutletType = findViewById(R.id.txtOutletType);
    txtAddress = findViewById(R.id.txtAddress);
    txtPhoneNumber = findViewById(R.id.txtPhoneNumber);
    txtTOP = findViewById(R.id.txtTOP);
    txtRemainingCredit = findViewById(R.id.txtRemainingCredit);
    txtPriorityLevel = findViewById(R.id.txtPriorityLevel);
    txtTargetValue = findViewById(R.id.txtTargetValue);
    txtPurchasingMTD = findViewById(R.id.txtPurchasingMTD);
    txtTodayOrderValue = findViewById(R.id.txtTodayOrderValue);
    txtTodayOrderQty = findViewById(R.id.txtTodayOrderQty);
    txtHighestOrder = findViewById(R.id.txtHighestOrder);
    txtTargetQty = findViewById(R.id.txtTargetQty);
    txtInvoice = findViewById(R.id.txtInvoice);
    txtSikaNumber = findViewById(R.id.txtSikaNumber);
    txtSikaExpDate = findViewById(R.id.txtSikaExpDate);
    txtSipaNumber = findViewById(R.id.txtSipaNumber);
    txtSipaExpDate = findViewById(R.id.txtSipaExpDate);
    txtSiupNumber = findViewById(R.id.txtSiupNumber);
    txtSiupExpDate = findViewById(R.id.txtSiupExpDate);
    txtProductLineSold1 = findViewById(R.id.txtProductLineSold1);
    txtProductLineSold2 = findViewById(R.id.txtProductLineSold2);
    txtProductLineSold3 = findViewById(R.id.txtProductLineSold3);
    txtProductLineSold1Val = findViewById(R.id.txtProductLineSold1Val);
    txtProductLineSold2Val = findViewById(R.id.txtProductLineSold2Val);
    txtProductLineSold3Val = findViewById(R.id.txtProductLineSold3Val);
    txtProductLineCode1 = findViewById(R.id.txtProductLineCode1);
    txtProductLineCode2 = findViewById(R.id.txtProductLineCode2);
    txtProductLineCode3 = findViewById(R.id.txtProductLineCode3);
    txtPcodeFocus1 = findViewById(R.id.txtPcodeFocus1);
    txtPcodeFocus2 = findViewById(R.id.txtPcodeFocus2);
    txtPcodeFocus3 = findViewById(R.id.txtPcodeFocus3);
    txtPcodeNameFocus1 = findViewById(R.id.txtPcodeNameFocus1);
    txtPcodeNameFocus2 = findViewById(R.id.txtPcodeNameFocus2);
    txtPcodeNameFocus3 = findViewById(R.id.txtPcodeNameFocus3);
    txtWarningrequiredphoto = findViewById(R.id.txtWarningrequiredphoto);
    txtCompletephoto = findViewById(R.id.txtCompletephoto);
    txtCompletedata = findViewById(R.id.txtCompletedata);
    txtWarningrequireddata = findViewById(R.id.txtWarningrequireddata);
    txtTitlePromo = findViewById(R.id.txtTitlePromo);
    txtTitleSeePromo = findViewById(R.id.txtTitleSeePromo);
    txtTitleSeePromo = findViewById(R.id.txtTitleSeePromo);
    txtTitleCheckNow = findViewById(R.id.txtTitleCheckNow);
    txtTitleSeeBackOrder = findViewById(R.id.txtTitleSeeBackOrder);
    txtTitleLastOrderDate = findViewById(R.id.txtTitleLastOrderDate);
    txtTitleValue = findViewById(R.id.txtTitleValue);
    txtTitleTarget = findViewById(R.id.txtTitleTarget);
    txtTitleActual = findViewById(R.id.txtTitleActual);
    txtTitleLastOrder = findViewById(R.id.txtTitleLastOrder);
    txtTitleAvgOrder = findViewById(R.id.txtTitleAvgOrder);
    txtTitleQty = findViewById(R.id.txtTitleQty);
    txtTitleActualPercentValue = findViewById(R.id.txtTitleActualPercentValue);
    txtTitleActualPercentQTY = findViewById(R.id.txtTitleActualPercentQTY);
    txtActualPercentValue = findViewById(R.id.txtActualPercentValue);
    txtActualPercentQTY = findViewById(R.id.txtActualPercentQTY);
    txtLabelTarget = findViewById(R.id.txtLabelTarget);
    txtLabelActual = findViewById(R.id.txtLabelActual);
    txtlabelLastOrder = findViewById(R.id.txtlabelLastOrder);
    txtLabelAvgOrder = findViewById(R.id.txtLabelAvgOrder);
    txtlabelProfile = findViewById(R.id.txtlabelProfile);
    txtCP = findViewById(R.id.txtCP);
    txtLabelOutletType = findViewById(R.id.txtLabelOutletType);
    txtLabelAddr = findViewById(R.id.txtLabelAddr);
    txtLabelPhone = findViewById(R.id.txtLabelPhone);
    txtLabelTOP = findViewById(R.id.txtLabelTOP);
    txtLabelRemainingCredit = findViewById(R.id.txtLabelRemainingCredit);
    txtLabelPriorityLvl = findViewById(R.id.txtLabelPriorityLvl);
    txtLabelDoc = findViewById(R.id.txtLabelDoc);
    txtLabelSIKA = findViewById(R.id.txtLabelSIKA);
    txtWarningExpDoc = findViewById(R.id.txtWarningExpDoc);
    txtLabelSIPA = findViewById(R.id.txtLabelSIPA);
    txtWarningExpDocSipa = findViewById(R.id.txtWarningExpDocSipa);
    txtLabelSIUP = findViewById(R.id.txtLabelSIUP);
    txtLabelTOPAMS = findViewById(R.id.txtLabelTOPAMS);
    txtProdNotAvail = findViewById(R.id.txtProdNotAvail);
    textViewfocus = findViewById(R.id.textViewfocus);
    textViewsold = findViewById(R.id.textViewsold);
    txtLabelProdNotAvailAMS3 = findViewById(R.id.txtLabelProdNotAvailAMS3);
    txtLabelOther = findViewById(R.id.txtLabelOther);
    txtLabelPurcMTD = findViewById(R.id.txtLabelPurcMTD);
    txtLabelHighOrder = findViewById(R.id.txtLabelHighOrder);
    txtLabelInvoice = findViewById(R.id.txtLabelInvoice);

    viewSoldProduct1 = findViewById(R.id.viewSoldProduct1);
    viewSoldProduct2 = findViewById(R.id.viewSoldProduct2);
    viewProductFocus1 = findViewById(R.id.viewProductFocus1);
    viewProductFocus2 = findViewById(R.id.viewProductFocus2);

    imgWarning = findViewById(R.id.imgWarning);
    cardBackOrder = findViewById(R.id.cardBackOrder);
    txtTitleBackOrder = findViewById(R.id.txtTitleBackOrder);
    linearBtnBackOrder = findViewById(R.id.linearBtnBackOrder);

    txtTitleCheck = findViewById(R.id.txtTitleCheck);
    imgSikaExp = findViewById(R.id.imgSikaExp);
    imgSipaExp = findViewById(R.id.imgSipaExp);
    imgSiupExp = findViewById(R.id.imgSiupExp);
    txtWarningExpDocSiup = findViewById(R.id.txtWarningExpDocSiup);
  }

  @Override
  public void onComponentController()
  {
    // The subtitle joins the customer number and name with a dash, read from the shared App model,
    // so it reflects any reload done after an edit.
    skyAppBar.setTitle(getTranslation(R.string.profile));
    skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
    txtWarningrequiredphoto.setText(getTranslation(R.string.message_warningrequiredphoto));
    txtCompletephoto.setText(getTranslation(R.string.complete_now));
    txtCompletedata.setText(getTranslation(R.string.complete_now));
    txtTitleCheckNow.setText(getTranslation(R.string.check_now));
    txtTitleLastOrderDate.setText(getTranslation(R.string.last_order_date));
    txtTitleTarget.setText(getTranslation(R.string.target));
    txtTitleActual.setText(getTranslation(R.string.actual));
    txtTitleLastOrder.setText(getTranslation(R.string.last_order));
    txtTitleAvgOrder.setText(getTranslation(R.string.average_order));
    txtTitleQty.setText(getTranslation(R.string.qty));
    txtTitleTarget.setText(getTranslation(R.string.target));
    txtLabelTarget.setText(getTranslation(R.string.target));
    txtTitleActualPercentValue.setText(getTranslation(R.string.achievement));
    txtTitleActualPercentQTY.setText(getTranslation(R.string.achievement));
    txtLabelActual.setText(getTranslation(R.string.actual));
    txtLabelAvgOrder.setText(getTranslation(R.string.average_order));
    txtlabelProfile.setText(getTranslation(R.string.profile));
    txtCP.setText(getTranslation(R.string.contact_person));
    txtLabelOutletType.setText(getTranslation(R.string.customer_outlettype));
    txtLabelAddr.setText(getTranslation(R.string.address));
    txtLabelPhone.setText(getTranslation(R.string.phone_number));
    txtLabelTOP.setText(getTranslation(R.string.top));
    txtLabelRemainingCredit.setText(getTranslation(R.string.remaining_credit));
    txtLabelPriorityLvl.setText(getTranslation(R.string.priority_lvl));
    txtLabelDoc.setText(getTranslation(R.string.document));
    txtLabelSIKA.setText(getTranslation(R.string.sika));
    txtWarningExpDoc.setText(getTranslation(R.string.message_expireddoc));
    txtLabelSIPA.setText(getTranslation(R.string.sipa));
    txtWarningExpDocSipa.setText(getTranslation(R.string.message_expireddoc));
    txtLabelSIUP.setText(getTranslation(R.string.siup));
    txtLabelTOPAMS.setText(getTranslation(R.string.top3_linesold_ams3));
    txtProdNotAvail.setText(getTranslation(R.string.message_product_notavail));
    textViewfocus.setText(getTranslation(R.string.view_more_upper));
    textViewsold.setText(getTranslation(R.string.view_more_upper));
    txtLabelProdNotAvailAMS3.setText(getTranslation(R.string.message_productfocus_notinAMS3));
    txtLabelOther.setText(getTranslation(R.string.other));
    txtLabelPurcMTD.setText(getTranslation(R.string.purc_mtd));
    txtLabelHighOrder.setText(getTranslation(R.string.highest_order));
    txtLabelInvoice.setText(getTranslation(R.string.invoice));
    txtTitleBackOrder.setText(getTranslation(R.string.last_backorder));
    txtTitleSeeBackOrder.setText(getTranslation(R.string.backorder_message));
    txtTitleCheck.setText(getTranslation(R.string.check_now));

    // The right icon, which starts the customer edit flow, is shown only when the mobile config
    // allows customer editing.
    if (new MobileConfigDAOImpl(getContext()).isCustomerEdit()){
      skyAppBar.setVisibliltyRightIcon(true);
    } else {
      skyAppBar.setVisibliltyRightIcon(false);
    }

    skyAppBar.setOnLeftIconClick(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        onClose();
      }
    });
    // An edit that returns OK reloads the customer model from the database by the same customer
    // number. It then replays all four setup steps so every label, card and listener reflects the
    // edited data. The NowEditCustomer flag is cleared on both outcomes.
    skyAppBar.setOnRightIconClick(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        App.setNooSurvey(false);
        CustomerHelper.onEdit(getBaseActivity(), new OnActivityResult() {
          @Override
          public void onResultOk(Intent data) {
            App.setfCustmstModel(new FCustmstDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));
            onInstance();
            onComponent();
            onComponentController();
            onFillLayout();
            App.setNowEditCustomer(false);
          }

          @Override
          public void onResultCancel(Intent data) {
            App.setNowEditCustomer(false);
          }
        });
      }
    });
    // The photo icon appears only when PHOTO_VISIBLE is exactly "Y"; any other value, including
    // lowercase, hides it.
    if(fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
      skyAppBar.setVisibliltyAdditionalIcon(true);
    } else {
      skyAppBar.setVisibliltyAdditionalIcon(false);
    }

    // Works as a toggle on the photo file. If the file exists, the viewer opens with deletion
    // allowed, and if the file is gone on return, the "M36" visit report entry is deleted. If the
    // file is missing, the camera opens, and an OK result creates that entry.
    skyAppBar.setOnAdditionalIconClick(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        if (FileHelper.exists(App.getImageFolder(), photoNameMenu))
        {
          Intent intent = new Intent();
          intent.putExtra("path", App.getImageFolder());
          intent.putExtra("fileName", photoNameMenu);
          intent.putExtra("canDelete", true);
          intent.setClass(getContext(), PhotoViewerActivity.class);
          startActivityForResult(intent, new OnActivityResult()
          {
            @Override
            public void onResultOk(Intent data)
            {
              if (!FileHelper.exists(App.getImageFolder(), photoNameMenu))
              {
                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M36", fMenuModel.getKET());
              }
            }

            @Override
            public void onResultCancel(Intent data)
            {
            }
          });
        }
        else
        {
          // The folder and file name are concatenated with no separator added, so the image folder
          // value must end with one for the file to land inside it.
          File file = new File(App.getImageFolder() + photoNameMenu);
          Intent intent = new Intent(getContext(), CameraActivity.class);
          intent.putExtra("file", file);
          startActivityForResult(intent, new OnActivityResult()
          {
            @Override
            public void onResultOk(Intent data)
            {
              VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M36", fMenuModel.getKET());
            }

            @Override
            public void onResultCancel(Intent data)
            {
            }
          });
        }
      }
    });

    // onFillLayout runs on both OK and cancel, so the thumbnail and the photo warnings refresh
    // whatever the gallery changed.
    imgPhoto.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        startActivityWithTransitionForResult(new Intent(getContext(), ProfileGalleryActivity.class), new OnActivityResult() {
          @Override
          public void onResultOk(Intent data) {
            onFillLayout();
          }

          @Override
          public void onResultCancel(Intent data) {
            onFillLayout();
          }
        });
      }
    });

    // Same gallery flow as tapping the photo, reached from the "complete now" banner that
    // onFillLayout shows when photo validation fails.
    relativeCompleteNow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivityWithTransitionForResult(new Intent(getContext(), ProfileGalleryActivity.class), new OnActivityResult() {
          @Override
          public void onResultOk(Intent data) {
            onFillLayout();
          }

          @Override
          public void onResultCancel(Intent data) {
            onFillLayout();
          }
        });
      }
    });

    // Same edit-and-replay flow as the app bar right icon, reached from the banner shown when
    // required customer data is incomplete.
    relativeCompleteCustomerDetail.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        App.setNooSurvey(false);
        CustomerHelper.onEdit(getBaseActivity(), new OnActivityResult() {
          @Override
          public void onResultOk(Intent data) {
            App.setfCustmstModel(new FCustmstDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));
            onInstance();
            onComponent();
            onComponentController();
            onFillLayout();
            App.setNowEditCustomer(false);
          }

          @Override
          public void onResultCancel(Intent data) {
            App.setNowEditCustomer(false);
          }
        });
      }
    });

    textViewsold.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivityWithTransition(new Intent(getContext(), ProfileTopLineSoldActivity.class));
      }
    });

    textViewfocus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivityWithTransition(new Intent(getContext(), ProfileProductFocusActivity.class));
      }
    });

    // The promo card is hidden when PROMO_DISP is zero or negative. The click listener is attached
    // only in the positive case.
    if (profileCustomerObject.getPROMO_DISP() > 0){
      linearBtnPromo.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          startActivityWithTransition(new Intent(getContext(), ProfilePromoActivity.class));
        }
      });
    } else {
      cardPromo.setVisibility(View.GONE);
    }

    linearBtnBackOrder.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getContext(), BackOrderCustomerActivity.class));
      }
    });

    txtLabelInvoice.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getContext(), InvoiceActivity.class));
      }
    });
    txtInvoice.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getContext(), InvoiceActivity.class));
      }
    });
    // The back-order card is hidden only when BO is exactly 0; any other value keeps it visible.
    if (profileCustomerObject.getBO() == 0){
      cardBackOrder.setVisibility(View.GONE);
    }

    cardBack.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // mis-clicking prevention, using threshold of 2000 ms
        if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 &&
          !App.getMenuButton().contentEquals("back"))
        {
          return;
        }
        // Stored in App, so the Next handler's check sees this tap too. For example, after Next at
        // 0 ms, Back at 1500 ms is ignored, while Back at 2100 ms or a repeated Back is accepted.
        App.setmLastClickTime(SystemClock.elapsedRealtime());
        App.setMenuButton("back");
        // Back always goes through the photo prompt with nextMenu false, so leaving backwards can
        // still ask for the menu photo.
        onUpdatePhotoDialog(false);
      }
    });

    cardNext.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // mis-clicking prevention, using threshold of 2000 ms
        if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 &&
          !App.getMenuButton().contentEquals("next"))
        {
          return;
        }
        // Same shared debounce as Back. A Next tap within 2000 ms of an accepted Back tap returns
        // early.
        App.setmLastClickTime(SystemClock.elapsedRealtime());
        App.setMenuButton("next");
        canNext = false;

        // First path: the survey menu "M121" exists, the config value is 0, isNOOSurvey is true
        // and FLAGCUST is "1", "4" or "7". In that case Next goes straight to the photo prompt
        // without the photo and data validation below.
        if (new FMenuDAOImpl(getContext()).isExist("M121") &&
          new MobileConfigDAOImpl(getContext()).getNOOMandatorySurvey() == 0 &&
          CustomerHelper.isNOOSurvey(getContext()) &&
          (App.getfCustmstModel().getFLAGCUST().contentEquals("1") ||
            App.getfCustmstModel().getFLAGCUST().contentEquals("4") ||
            App.getfCustmstModel().getFLAGCUST().contentEquals("7"))
        ){
          onUpdatePhotoDialog(true);
        } else {
          // Because && binds tighter than ||, this means a valid photo and (valid customer data,
          // or FLAGCUST neither "4" nor "7"). For example, a valid photo with FLAGCUST "2" and
          // incomplete data proceeds, while the same data with FLAGCUST "4" shows the warning.
          if (isValidatePhotoCustomer && (CustomerHelper.onValidateDataCustomer(getContext(), App.getfCustmstModel()) ||
            !App.getfCustmstModel().getFLAGCUST().contentEquals("4") &&
              !App.getfCustmstModel().getFLAGCUST().contentEquals("7")))
          {
            onUpdatePhotoDialog(true);
          } else
          {
            // The flag is restored because Next did not proceed. The warning's OK button does
            // nothing beyond closing the dialog, leaving the user on this screen.
            canNext = true;
            new MaterialDialog.Builder(ProfileActivity.this)
              .title("Warning")
              .content("You must complete the outlet photo or other information this outlet before next transaction.")
              .positiveText("Ok")
              .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                }
              })
              .show();
          }
        }
      }
    });

    // When this screen is the first menu, Back is hidden because there is no previous menu. The
    // birthday pop-up is offered when the config value is zero or more.
    if (getClass() == MenuHelper.onFirstMenu())
    {
      cardBack.setVisibility(View.GONE);
      if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0){
        CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
      }
    }

    // When opened from a transaction, the bottom Back/Next bar is hidden. The left app bar icon,
    // which calls onClose, becomes the only way out.
    if (getIntent().getBooleanExtra("fromTransaction", false))
    {
      linearNavigation.setVisibility(View.GONE);
      skyAppBar.setVisibliltyLeftIcon(true);
    } else
    {
      skyAppBar.setVisibliltyLeftIcon(false);
    }

    new MenuHelper().onSetDuration(getBaseActivity());
  }

  @Override
  public void onFillLayout()
  {
    // The assignment inside the condition refreshes the field used by the Next handler.
    // clearAnimation must run before hiding, or a blink started by an earlier pass would keep
    // running on the hidden view.
    if (isValidatePhotoCustomer = EskaHelper.onValidatePhotoCustomer(getContext(), App.getfCustmstModel())){
      imgWarning.clearAnimation();
      imgWarning.setVisibility(View.GONE);
    } else {
      imgWarning.setVisibility(View.VISIBLE);
      final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
      imgWarning.startAnimation(animation);
    }

    // A non-empty FOTO_T is loaded from the web address plus "/image/reason/". An empty one shows
    // the bundled no-image drawable.
    if (!App.getfCustmstModel().getFOTO_T().contentEquals("")) {
      ImageHelper.load(getContext(), App.getfParamModel().getWEBADD() + "/image/reason/",
        App.getfCustmstModel().getFOTO_T(), imgPhoto, App.isUsingDownloadPhoto());
    } else {
      imgPhoto.setImageBitmap(BitmapFactory.decodeResource(getResources(),
        R.drawable.img_no_image_available));
    }

    // set layout photo
    if (isValidatePhotoCustomer) {
      txtWarningrequiredphoto.setVisibility(View.GONE);
      relativeCompleteNow.setVisibility(View.GONE);
    } else {
      txtWarningrequiredphoto.setVisibility(View.VISIBLE);
      relativeCompleteNow.setVisibility(View.VISIBLE);
    }

    // set layout detail customer
    if (App.getfCustmstModel().getFLAGCUST().contentEquals("4") ||
      App.getfCustmstModel().getFLAGCUST().contentEquals("7")){
      if (CustomerHelper.onValidateDataCustomer(getContext(), App.getfCustmstModel())){
        txtWarningrequireddata.setVisibility(View.GONE);
        relativeCompleteCustomerDetail.setVisibility(View.GONE);
      } else {
        txtWarningrequireddata.setVisibility(View.VISIBLE);
        relativeCompleteCustomerDetail.setVisibility(View.VISIBLE);

        txtWarningrequiredphoto.setVisibility(View.GONE);
        relativeCompleteNow.setVisibility(View.GONE);
      }
    } else {
      txtWarningrequireddata.setVisibility(View.GONE);
      relativeCompleteCustomerDetail.setVisibility(View.GONE);
    }

    double trgt_VALUE;
    double trgt_QTY;
    double act_VALUE;
    double act_QTY;

    // Chooses where all four target and actual figures come from: the salesman-customer target
    // summary when profile targets are enabled, otherwise the today values on the profile object.
    if (new MobileConfigDAOImpl(getContext()).isProfileTarget()) {
      fTargetSlmCstModel = fTargetSlmCstDAOImpl.getSummaryTargetCust(App.getfCustmstModel().getCUSTNO());
      trgt_VALUE = fTargetSlmCstModel.getTRGT_VALUE();
      trgt_QTY = fTargetSlmCstModel.getTRGT_QTY();
      act_VALUE = fTargetSlmCstModel.getACT_VALUE();
      act_QTY = fTargetSlmCstModel.getACT_QTY();
    } else {
      trgt_VALUE = profileCustomerObject.getTODAY_TARGET();
      // In remaining mode the target shown is what is left after today's route order total. For
      // example, a target of 100 with TORDER 30 shows 70. With TORDER 130 the remainder is -30, so
      // the full 100 is shown instead.
      if (new MobileConfigDAOImpl(getContext()).isTargetWithRemaining()){
        double remaining = profileCustomerObject.getTODAY_TARGET()
          - new FRuteDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()).getTORDER();
        trgt_VALUE = remaining<0?profileCustomerObject.getTODAY_TARGET():remaining;
      }

      trgt_QTY = profileCustomerObject.getTODAY_TARGET_QTY();
      act_VALUE = profileCustomerObject.getSUMMARY_ORDER();
      act_QTY = profileCustomerObject.getSUMMARY_QTY();
    }

    txtCustname.setText(App.getfCustmstModel().getCUSTNAME());
    // An empty last transaction date shows "-" instead of being passed to the date formatter.
    txtLastOrderDate.setText(App.getfCustmstModel().getLASTDATETRS().contentEquals("") ? "-" :
      DateTimeHelper.dateFormat(App.getfCustmstModel().getLASTDATETRS(), DateFormatEnum.DDMMMMYYYY));
    txtLastOrderValue.setText(CurrencyHelper.doubleToCurrency(App.getfCustmstModel().getLSALES()));
    txtAverageOrder.setText(CurrencyHelper.doubleToCurrency(App.getfCustmstModel().getRPP()));
    txtAverageOrderQty.setText(NumberHelper.beautifulNumber(App.getfCustmstModel().getRPP_QTY()));
    txtLastOrderQty.setText(NumberHelper.beautifulNumber(App.getfCustmstModel().getLASTORDERQTY()));
    txtContactPerson.setText(App.getfCustmstModel().getCCONTACT().contentEquals("") ? "-" :
      App.getfCustmstModel().getCCONTACT());
    txtOutletType.setText(profileCustomerObject.getTYPENAME());
    txtAddress.setText(App.getfCustmstModel().getCUSTADD1().contentEquals("") ? "-" :
      App.getfCustmstModel().getCUSTADD1());
    txtPhoneNumber.setText(App.getfCustmstModel().getTELP1().contentEquals("") ? "-" :
      App.getfCustmstModel().getTELP1());
    txtTOP.setText(profileCustomerObject.getTOP_KET());
    // Remaining credit is the credit limit minus open orders minus invoices. For example, 1000 −
    // 200 − 300 gives 500. The result can be negative, and it is displayed as computed.
    txtRemainingCredit.setText(CurrencyHelper.doubleToCurrency(App.getfCustmstModel().getCLIMIT()
      - profileCustomerObject.getTOTAL_ORDER() - profileCustomerObject.getTOTAL_INVOICE()));
    txtPriorityLevel.setText(fCustmstPrcModel.getCLASSID().contentEquals("") ? "-" :
      fCustmstPrcModel.getCLASSID());
    txtTargetValue.setText(CurrencyHelper.doubleToCurrency(trgt_VALUE));
    txtPurchasingMTD.setText(CurrencyHelper.doubleToCurrency(App.getfCustmstModel().getMTDSALES()));
    txtTodayOrderValue.setText(CurrencyHelper.doubleToCurrency(act_VALUE));
    txtTodayOrderQty.setText(NumberHelper.beautifulNumber(act_QTY));
    txtHighestOrder.setText(CurrencyHelper.doubleToCurrency(profileCustomerObject.getHIGH_SALES()));
    txtInvoice.setText(CurrencyHelper.doubleToCurrency(profileCustomerObject.getTOTAL_INVOICE()));
    txtTargetQty.setText(NumberHelper.beautifulNumber(trgt_QTY));

    // the clamped ratio only decides whether a percentage is shown; the shown value uses the raw ratio
    double actPcent1 = act_VALUE/trgt_VALUE;
    double limitPcent1 = actPcent1;
    if (limitPcent1 > 1) {
      limitPcent1 = 1;
    } else if (Double.isNaN(limitPcent1) || Double.isInfinite(limitPcent1)) {
      limitPcent1 = 0;
    }
    // Worked cases: actual 150 on target 100 gives a raw ratio of 1.5, clamped to 1, so 150% is
    // shown. Actual 0 clamps to 0 and shows 0%. Target 0 gives an infinite or NaN ratio, which is
    // reset to 0, so 0% is shown.
    int pcentValue = limitPcent1 != 0 ? (trgt_VALUE != 0 ? (int) (actPcent1 * 100) : 100) : 0;
    txtActualPercentValue.setText(NumberHelper.beautifulNumber(pcentValue) + "%");

    // Quantity achievement follows the same rule as value achievement, using act_QTY over
    // trgt_QTY.
    double actPcent2 = act_QTY/trgt_QTY;
    double limitPcent2 = actPcent2;
    if (limitPcent2 > 1) {
      limitPcent2 = 1;
    } else if (Double.isNaN(limitPcent2) || Double.isInfinite(limitPcent2)) {
      limitPcent2 = 0;
    }
    int pcentQty = limitPcent2 != 0 ? (trgt_QTY != 0 ? (int) (actPcent2 * 100) : 100) : 0;
    txtActualPercentQTY.setText(NumberHelper.beautifulNumber(pcentQty) + "%");

    // The whole document card is hidden unless at least one of the three inform flags is on. Each
    // enabled document then fills its number and expiry, with "-" for empty values.
    if (App.isUsingInformSika() || App.isUsingInformSipa() || App.isUsingInformSiup()) {
      if (App.isUsingInformSika()) {
        txtSikaNumber.setText(App.getfCustmstModel().getSIKA_NUMBER().contentEquals("") ? "-" :
          App.getfCustmstModel().getSIKA_NUMBER());
        txtSikaExpDate.setText(App.getfCustmstModel().getSIKA_EXP().contentEquals("") ? "-" :
          App.getfCustmstModel().getSIKA_EXP());

        // Expiry indicators are hidden before the check, so a refill never leaves a warning from
        // an earlier pass visible.
        imgSikaExp.setVisibility(View.GONE);
        txtWarningExpDoc.setVisibility(View.GONE);

        // The expiry warning appears only when the expiry text is non-empty and differenceInDay
        // between the expiry and the transaction date is positive. Empty expiries never reach the
        // date parser.
        if (!App.getfCustmstModel().getSIKA_EXP().contentEquals("") &&
          DateTimeHelper.differenceInDay(App.getfCustmstModel().getSIKA_EXP(),
            App.getfParamModel().getTRANSDATE()) > 0) {
          imgSikaExp.setVisibility(View.VISIBLE);
          txtWarningExpDoc.setVisibility(View.VISIBLE);
        }
      } else {
        // When this document is disabled, its label, values and warning are all hidden, leaving
        // only the enabled documents in the card.
        txtLabelSIKA.setVisibility(View.GONE);
        txtSikaNumber.setVisibility(View.GONE);
        txtSikaExpDate.setVisibility(View.GONE);
        imgSikaExp.setVisibility(View.GONE);
        txtWarningExpDoc.setVisibility(View.GONE);
      }

      if (App.isUsingInformSipa()) {
        txtSipaNumber.setText(App.getfCustmstModel().getSIPA_NUMBER().contentEquals("") ? "-" :
          App.getfCustmstModel().getSIPA_NUMBER());
        txtSipaExpDate.setText(App.getfCustmstModel().getSIPA_EXP().contentEquals("") ? "-" :
          App.getfCustmstModel().getSIPA_EXP());

        imgSipaExp.setVisibility(View.GONE);
        txtWarningExpDocSipa.setVisibility(View.GONE);

        // Same expiry rule as the SIKA block, applied to the SIPA expiry against the transaction
        // date.
        if (!App.getfCustmstModel().getSIPA_EXP().contentEquals("") &&
          DateTimeHelper.differenceInDay(App.getfCustmstModel().getSIPA_EXP(),
            App.getfParamModel().getTRANSDATE()) > 0) {
          imgSipaExp.setVisibility(View.VISIBLE);
          txtWarningExpDocSipa.setVisibility(View.VISIBLE);
        }
      } else {
        txtLabelSIPA.setVisibility(View.GONE);
        txtSipaNumber.setVisibility(View.GONE);
        txtSipaExpDate.setVisibility(View.GONE);
        imgSipaExp.setVisibility(View.GONE);
        txtWarningExpDocSipa.setVisibility(View.GONE);
      }

      if (App.isUsingInformSiup()) {
        txtSiupNumber.setText(App.getfCustmstModel().getSIUP_NUMBER().contentEquals("") ? "-" :
          App.getfCustmstModel().getSIUP_NUMBER());
        txtSiupExpDate.setText(App.getfCustmstModel().getSIUP_EXP().contentEquals("") ? "-" :
          App.getfCustmstModel().getSIUP_EXP());

        imgSiupExp.setVisibility(View.GONE);
        txtWarningExpDocSiup.setVisibility(View.GONE);

        // Same expiry rule as the SIKA block, applied to the SIUP expiry against the transaction
        // date.
        if (!App.getfCustmstModel().getSIUP_EXP().contentEquals("") &&
          DateTimeHelper.differenceInDay(App.getfCustmstModel().getSIUP_EXP(),
            App.getfParamModel().getTRANSDATE()) > 0) {
          imgSiupExp.setVisibility(View.VISIBLE);
          txtWarningExpDocSiup.setVisibility(View.VISIBLE);
        }
      } else {
        txtLabelSIUP.setVisibility(View.GONE);
        txtSiupNumber.setVisibility(View.GONE);
        txtSiupExpDate.setVisibility(View.GONE);
        imgSiupExp.setVisibility(View.GONE);
        txtWarningExpDocSiup.setVisibility(View.GONE);
      }
    } else {
      cardDocument.setVisibility(View.GONE);
    }

    // get top 3 product line sold
    lineSoldObjects = fKplDAOImpl.readTopLineSoldTop3(App.getfCustmstModel().getCUSTNO());
    // Fills one to three rows by list size. When fewer than three entries come back, the unused
    // rows keep their layout text. An empty result hides every row, both dividers, and the
    // not-available message.
    if (lineSoldObjects.size() > 0) {
      txtProdNotAvail.setVisibility(View.GONE);
      txtProductLineCode1.setText(lineSoldObjects.get(0).getPCODE());
      txtProductLineSold1.setText(lineSoldObjects.get(0).getPCODENAME());
      // BELI is rendered with String.valueOf, not the number formatter used for the quantities
      // above.
      txtProductLineSold1Val.setText(String.valueOf(lineSoldObjects.get(0).getBELI()));

      if (lineSoldObjects.size() >= 2) {
        txtProductLineCode2.setText(lineSoldObjects.get(1).getPCODE());
        txtProductLineSold2.setText(lineSoldObjects.get(1).getPCODENAME());
        txtProductLineSold2Val.setText(String.valueOf(lineSoldObjects.get(1).getBELI()));
      }

      if (lineSoldObjects.size() >= 3) {
        txtProductLineCode3.setText(lineSoldObjects.get(2).getPCODE());
        txtProductLineSold3.setText(lineSoldObjects.get(2).getPCODENAME());
        txtProductLineSold3Val.setText(String.valueOf(lineSoldObjects.get(2).getBELI()));
      }
    } else {
      txtProductLineCode1.setVisibility(View.GONE);
      txtProductLineSold1.setVisibility(View.GONE);
      txtProductLineSold1Val.setVisibility(View.GONE);
      txtProductLineCode2.setVisibility(View.GONE);
      txtProductLineSold2.setVisibility(View.GONE);
      txtProductLineSold2Val.setVisibility(View.GONE);
      txtProductLineCode3.setVisibility(View.GONE);
      txtProductLineSold3.setVisibility(View.GONE);
      txtProductLineSold3Val.setVisibility(View.GONE);

      viewSoldProduct1.setVisibility(View.GONE);
      viewSoldProduct2.setVisibility(View.GONE);
    }

    // get product focus
    productListObjects = fMslProductDAOImpl.readNotInAMS3Top3(
      App.getfCustmstModel().getCUSTNO(),
      App.getProductStatusHelper().getMslIdListToBreakdown()); // product notavail
    // A non-empty focus list hides the view-more link and fills up to three code and name pairs.
    // An empty list hides all six fields and both dividers.
    if(productListObjects.size() > 0) {
      textViewfocus.setVisibility(View.GONE);
      txtPcodeFocus1.setText(productListObjects.get(0).getPCODE().toString());
      txtPcodeNameFocus1.setText(productListObjects.get(0).getPCODENAME().toString());
      if(productListObjects.size() >= 2) {
        txtPcodeFocus2.setText(productListObjects.get(1).getPCODE().toString());
        txtPcodeNameFocus2.setText(productListObjects.get(1).getPCODENAME().toString());
      }
      if(productListObjects.size() >= 3) {
        txtPcodeFocus3.setText(productListObjects.get(2).getPCODE().toString());
        txtPcodeNameFocus3.setText(productListObjects.get(2).getPCODENAME().toString());
      }
    } else {
      txtPcodeFocus1.setVisibility(View.GONE);
      txtPcodeNameFocus1.setVisibility(View.GONE);
      txtPcodeFocus2.setVisibility(View.GONE);
      txtPcodeNameFocus2.setVisibility(View.GONE);
      txtPcodeFocus3.setVisibility(View.GONE);
      txtPcodeNameFocus3.setVisibility(View.GONE);

      viewProductFocus1.setVisibility(View.GONE);
      viewProductFocus2.setVisibility(View.GONE);
    }

    // Each onFillLayout pass schedules one dismissal a second later. The null check guards the
    // dialog field before dismissing.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (progressDialog != null){
          progressDialog.dismiss();
        }
      }
    }, 1000);
  }

  /**
   * This is a separate public method taking a View, not the lifecycle onPause. It applies a 2000
   * ms debounce on the shared App click time with no button check, then hands off to VisitHelper's
   * pause validation.
   */
  public void onPause(View v) {
    if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000){
      return;
    }
    App.setmLastClickTime(SystemClock.elapsedRealtime());
    VisitHelper.onValidatePause(getBaseActivity());
  }

  /**
   * nextMenu selects the target: true opens MenuHelper.onNextMenu with the forward transition,
   * false opens onPrevMenu with the reverse one. Every branch that navigates also finishes this
   * activity. The screen moves on immediately when the menu photo is not visible or its file
   * already exists.
   */
  public void onUpdatePhotoDialog(final boolean nextMenu)
  {
    // photo is visible and not taken yet: ask for it, otherwise move on
    if (!fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")  || FileHelper.exists(App.getImageFolder(), photoNameMenu) ) {
      if (nextMenu) {
        startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
        finish();
      } else {
        startActivityWithReverseTransition(new Intent(getContext(), MenuHelper
          .onPrevMenu()));
        finish();
      }
    }
    else
    {
      // The dialog cannot be dismissed by tapping outside it, so the user must answer Yes or No
      // before anything else happens.
      new MaterialDialog.Builder(getContext())
        .cancelable(false)
        .title("Confirmation")
        .content("Do you want take photo?")
        .positiveText("Yes")
        .negativeText("No")
        .onPositive(new MaterialDialog.SingleButtonCallback()
        {
          @Override
          public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
          {
            // Yes opens the camera on the shared photo path. An OK result records the "M36" visit
            // report entry and then navigates.
            File file = new File(App.getImageFolder() + photoNameMenu);
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("file", file);
            startActivityForResult(intent, new OnActivityResult()
            {
              @Override
              public void onResultOk(Intent data)
              {
                VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M36", fMenuModel.getKET());
                if (nextMenu) {
                  startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                  finish();
                } else {
                  startActivityWithReverseTransition(new Intent(getContext(), MenuHelper
                    .onPrevMenu()));
                  finish();
                }
              }

              @Override
              public void onResultCancel(Intent data)
              {
                // If the camera is cancelled and the photo is mandatory, this method is called
                // again, so the same prompt reappears until a photo is taken. If the photo is
                // optional, navigation continues without one.
                if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y"))
                {
                  onUpdatePhotoDialog(nextMenu);
                }
                else
                {
                  if (nextMenu)
                  {
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                  }
                  else
                  {
                    startActivityWithReverseTransition(new Intent(getContext(), MenuHelper
                      .onPrevMenu()));
                    finish();
                  }
                }
              }
            });
          }
        })
        .onNegative(new MaterialDialog.SingleButtonCallback()
        {
          @Override
          public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
          {
            // On No, a mandatory photo leads to a second, non-cancelable dialog whose only button
            // reopens the camera. An optional photo navigates straight away.
            if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y"))
            {
              new MaterialDialog.Builder(getContext())
                .cancelable(false)
                .title("Warning")
                .content("Take picture is required")
                .positiveText("Yes")
                .onPositive(new MaterialDialog.SingleButtonCallback()
                {
                  @Override
                  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                  {
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult()
                    {
                      @Override
                      public void onResultOk(Intent data)
                      {
                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M36", fMenuModel
                          .getKET());
                        if (nextMenu)
                        {
                          startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                          finish();
                        }
                        else
                        {
                          startActivityWithReverseTransition((new Intent(getContext(), MenuHelper.onPrevMenu())));
                          finish();
                        }
                      }

                      @Override
                      public void onResultCancel(Intent data)
                      {
                        // Cancelling this mandatory capture only restores canNext. No dialog is
                        // reopened, so the user stays on the profile screen and must tap Back or
                        // Next again.
                        canNext = true;
                      }
                    });
                  }
                })
                .show();
            }
            else
            {
              if (nextMenu)
              {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
              }
              else
              {
                startActivityWithReverseTransition((new Intent(getContext(), MenuHelper.onPrevMenu())));
                finish();
              }
            }
          }
        })
        .show();
    }
  }

  @Override
  public void onClose()
  {
    // overridePendingTransition is called right after finish, so the slide animation applies to
    // this activity's exit.
    finish();
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }

  /**
   * Camera, call, back and home key presses are consumed and have no effect. The left app bar icon
   * and the Back/Next cards are the screen's ways out.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Consume Camera button key and do nothing.
    if (keyCode == KeyEvent.KEYCODE_CAMERA) {return true;}
    // Consume Call button key and do nothing.
    if (keyCode == KeyEvent.KEYCODE_CALL) {return true;}
    // Consume Back button key and do nothing.
    if (keyCode == KeyEvent.KEYCODE_BACK) {return true;}
    // Consume Home button key and do nothing.
    if (keyCode == KeyEvent.KEYCODE_HOME) {return true;}
    // Any other key returns false directly, without calling the superclass handler.
    return false;
  }
}
