/*
 * Shows one return header held in App (number, date, payment type and an optional photo) and lists
 * its detail rows from FReturDDAOImpl, loading 30 at a time as the list scrolls. onCreate runs
 * onInstance, onComponent, onComponentController and onFillLayout in that order, because the
 * controller step uses views bound by onComponent and the adapter built in onInstance. Tapping a
 * row puts it in App and opens ReturnAddVerificationActivity; when that screen returns OK, the
 * list is reloaded from the top. The save icon is shown only when the intent's isEdit flag is
 * true. Saving is refused while existNeedReceive reports rows. Otherwise it writes "Y" through
 * updateStatusApprov and "A" through updateKirim, then closes with RESULT_OK.
 */
package com.solbetra.eskamobile.Activity.Transaction.ReturnProduct;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ReturnVerificationAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FReturDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ReturnVerificationActivity extends BaseActivity
{
    private RecyclerView recyclerView;

    private ReturnVerificationAdapter returnVerificationAdapter;

    private CardView cardBack, cardNext, cardPhoto;

    private ImageView imgPhoto, imgIconCamera;

    private LinearLayout linearPhoto, linearNavigation, linearAdd;

    private SkyTextView txtReturno, txtReturDate, txtReturType;

    private int positionSelected;

    private SkyAppBar skyAppBar;

    private SkyTextView txtTitleReturno, txtTitleReturDate, txtTitleReturType, txtPhoto, txtProdList, txtAddProduct;

    private File file;

    private String path, photoName;

    private boolean canNext;

    private ArrayList<FReturDModel> fReturDModels, fReturDSourceModels;

    private FReturDDAOImpl fReturDDAOImpl;

    private FReturHDAOImpl fReturHDAOImpl;

    private String returNo;

    private BottomSheetDialog bottomSheetDialog;

    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_returnverification);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance()
    {
        try
        {
            // If the "returno" extra is missing, trim throws and the catch sets returNo to "". The
            // isEdit line is then skipped, so isEdit stays false and the save icon stays hidden.
            returNo = getIntent().getStringExtra("returno").trim();
            isEdit  = getIntent().getBooleanExtra("isEdit", false);
        }
        catch (Exception e)
        {
            returNo = "";
        }
        canNext = true;
        fReturHDAOImpl = new FReturHDAOImpl(this.getContext());
        fReturDDAOImpl = new FReturDDAOImpl(this.getContext());
        App.setTransaction(false);
        // photoName and path are taken once from the header here. onSetPhoto keeps decoding from
        // this path even after onFillLayout rebuilds file.
        photoName = App.getfReturHModel().getPHOTO();
        // With an empty PHOTO the path is just the image folder, so isFile is false unless a
        // regular file sits there, and the camera icon is shown.
        path = App.getImageFolder() + photoName;
        file = new File(path);
        fReturDModels = new ArrayList<>();
        fReturDSourceModels = new ArrayList<>();
        returnVerificationAdapter = new ReturnVerificationAdapter(getBaseActivity(), fReturDModels);
    }

    @Override
    public void onComponent()
    {
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);
        cardPhoto = findViewById(R.id.cardPhoto);
        imgPhoto = findViewById(R.id.imgPhoto);
        imgIconCamera = findViewById(R.id.imgIconCamera);
        linearPhoto = findViewById(R.id.linearPhoto);
        linearNavigation = findViewById(R.id.linearNavigation);
        linearAdd = findViewById(R.id.linearAdd);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtReturno = findViewById(R.id.txtReturno);
        txtReturDate = findViewById(R.id.txtReturDate);
        txtReturType = findViewById(R.id.txtReturType);
        txtTitleReturno = findViewById(R.id.txtTitleReturno);
        txtTitleReturDate = findViewById(R.id.txtTitleReturDate);
        txtTitleReturType = findViewById(R.id.txtTitleReturType);
        txtPhoto = findViewById(R.id.txtPhoto);
        txtProdList = findViewById(R.id.txtProdList);
        txtAddProduct = findViewById(R.id.txtAddProduct);
    }

    @Override
    public void onComponentController()
    {
        skyAppBar.setTitle(getTranslation(R.string.return_verification));
        txtTitleReturno.setText(getTranslation(R.string.return_number));
        txtTitleReturDate.setText(getTranslation(R.string.date));
        txtTitleReturType.setText(getTranslation(R.string.type));
        txtReturType.setText(getTranslation(R.string.set));
        txtPhoto.setText(getTranslation(R.string.photo));
        txtProdList.setText(getTranslation(R.string.productlist));
        txtAddProduct.setText(getTranslation(R.string.addproduct));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setResult(RESULT_CANCELED);
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onSave();
            }
        });

        // On the first menu screen the back card is hidden. The customer birthday pop-up appears
        // when the getHbdCust setting is zero or more.
        if (this.getClass() == MenuHelper.onFirstMenu())
        {
            cardBack.setVisibility(View.GONE);
            MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
            if (mobileConfigDAOImpl.getHbdCust() >= 0) CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(returnVerificationAdapter);

        returnVerificationAdapter.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // Posting defers the database read and adapter change to a later main-thread
                // message instead of running them inside the adapter's load-more callback.
                recyclerView.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Passes the number of rows already held, for example 30 after the first
                        // full page, together with 30. Later pages are keyed by the App header's
                        // RETURNO, not by returNo.
                        int nextPage = fReturDModels.size();
                        fReturDSourceModels = fReturDDAOImpl.readAll(App.getfReturHModel().getRETURNO(), nextPage, 30);
                        if (fReturDSourceModels.size() > 0)
                        {
                            fReturDModels.addAll(fReturDSourceModels);
                            returnVerificationAdapter.notifyDataChanged();
                        }
                        else
                        {
                            // An empty page switches further load-more calls off. onFillLayout
                            // switches them back on when it reloads.
                            returnVerificationAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        returnVerificationAdapter.setOnItemClickListener(new OnItemClickListener<FReturDModel>()
        {
            @Override
            public void onItemClick(View v, final FReturDModel item, int position)
            {
                App.setfReturDModel(item);
                positionSelected = position;

                startActivityWithTransitionForResult(new Intent(getContext(), ReturnAddVerificationActivity.class), new BaseActivity.OnActivityResult()
                {
                    @Override
                    public void onResultOk(Intent data)
                    {
                        // Reloads the header fields and the first page so the edited row shows.
                        // setResult(RESULT_OK) tells the caller that something changed.
                        onFillLayout();
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onResultCancel(Intent data)
                    {

                    }
                });
            }
        });

        // The photo section is shown only for getReturnPhoto values 2 and 3; any other value hides
        // it.
        if (new MobileConfigDAOImpl(getContext()).getReturnPhoto() == 2 || new MobileConfigDAOImpl(getContext()).getReturnPhoto() == 3)
        {
            linearPhoto.setVisibility(View.VISIBLE);
        }
        else
        {
            linearPhoto.setVisibility(View.GONE);
        }

        // Adding products is not offered on this screen.
        linearAdd.setVisibility(View.GONE);
        if (isEdit) skyAppBar.setVisibliltyRightIcon(true);
        else        skyAppBar.setVisibliltyRightIcon(false);
    }

    @Override
    public void onFillLayout()
    {
        txtReturno.setText(App.getfReturHModel().getRETURNO());
        txtReturDate.setText(DateTimeHelper.dateFormat(App.getfReturHModel().getRETURDATE(), DateFormatEnum.DDMMMMYYYY));
        // PAYTYPE "T" shows cash and "K" shows credit. Any other value keeps the "set" text placed
        // by onComponentController.
        if (App.getfReturHModel().getPAYTYPE().contentEquals("T"))  { txtReturType.setText(getTranslation(R.string.cash)); }
        else if (App.getfReturHModel().getPAYTYPE().contentEquals("K"))  { txtReturType.setText(getTranslation(R.string.credit)); }
        // When PHOTO is empty, file keeps the object built in onInstance.
        if (!App.getfReturHModel().getPHOTO().contentEquals(""))
        {
            file = new File(App.getImageFolder(), App.getfReturHModel().getPHOTO());
        }
        onSetPhoto();

        // The reload starts again at zero rows: it re-enables load-more, clears the list and reads
        // the first 30 rows for returNo.
        returnVerificationAdapter.setMoreDataAvailable(true);
        fReturDModels.clear();
        fReturDSourceModels = fReturDDAOImpl.readAll(returNo, fReturDModels.size(), 30);
        fReturDModels.addAll(fReturDSourceModels);
        returnVerificationAdapter.notifyDataChanged();
    }

    /**
     * When the photo file exists, the header's PHOTO is set back to photoName and the image is
     * decoded from path. When it doesn't, PHOTO is cleared so the header does not point at a
     * missing file.
     */
    private void onSetPhoto()
    {
        if (file.isFile()) {
            App.getfReturHModel().setPHOTO(photoName);
            imgPhoto.setImageBitmap(BitmapFactory.decodeFile(path));
            imgIconCamera.setVisibility(View.GONE);
        }
        else {
            App.getfReturHModel().setPHOTO("");
            imgIconCamera.setVisibility(View.VISIBLE);
            imgPhoto.setImageBitmap(null);
        }
    }

    private void onSave()
    {
        // While existNeedReceive is true, only a warning is shown. Nothing is written and the
        // screen stays open.
        if (new FReturDDAOImpl(getContext()).existNeedReceive(App.getfReturHModel().getRETURNO()))
        {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_insertqtyreceive))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback()
                    {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which)
                        {
                        }
                    })
                    .show();
        }
        else
        {
            // The approval flag is written before the send flag. Both use the App header's
            // RETURNO.
            new FReturHDAOImpl(getContext()).updateStatusApprov(App.getfReturHModel().getRETURNO(), "Y");
            new FReturHDAOImpl(getContext()).updateKirim(App.getfReturHModel().getRETURNO(), "A");

            setResult(RESULT_OK);
            onClose();
        }
    }

    @Override
    public void onClose()
    {
        finish();
        // The slide transition is set right after finish so the exit animates left to right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Camera, call, back and home are consumed, so the back key does nothing and the screen can
     * only be left through the app bar or by saving. Other keys return false without calling
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(keyCode == KeyEvent.KEYCODE_CAMERA)
        {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_CALL)
        {
            return  true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_HOME)
        {
            return true;
        }
        return false;
    }

}
