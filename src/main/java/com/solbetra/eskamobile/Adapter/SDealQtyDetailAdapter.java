/*
 * Shows the levels of sales deals as grouped rows in a RecyclerView, and lets the user enter a
 * free-good, amount or percent value per row and save all rows at once. Rows sharing SD_ID and
 * LV_ID form one group, whose first row shows the top part and whose last row shows the bottom
 * part. User input lives in App's detail list, which is kept parallel to the deal list by
 * position. Each group start that is bound appends a header to App's header list. Save rewrites
 * the stored detail rows for the current RAKID and PCODE, then the headers whose deal has stored
 * detail rows.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MSDealHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealMDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaShelvingQtyDiscDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaShelvingQtyDiscHDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.OpenFileHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.MSDealHModel;
import com.solbetra.eskamobile.Model.MSDealMModel;
import com.solbetra.eskamobile.Model.SfaShelvingQtyDiscDModel;
import com.solbetra.eskamobile.Model.SfaShelvingQtyDiscHModel;
import com.solbetra.eskamobile.Object.SDealDetailObject;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.pete.ocarinalibrary.enumerator.RequestMethodEnum;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.ocarinalibrary.listener.OnDownloadListener;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Holds the deal rows and a set of group-start positions, and writes all input into lists held by
 * App, so other screens read the same models.
 */
public class SDealQtyDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays true until setMoreDataAvailable(false); while true, binding the last row asks for more
     * data.
     */
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<SDealDetailObject> onItemClickListener;
    /**
     * Optional; when null, reaching the end of the list loads nothing more.
     */
    private OnLoadMoreListener onLoadMoreListener;
    private List<SDealDetailObject> sDealDetailObjects;
    private BaseActivity context;
    /**
     * Shared by every holder and overwritten on each bind, so it is only meaningful between where
     * bindData sets it and where it copies it into the row's model.
     */
    private int seq;
    /**
     * Records group-start positions that already produced a header, so scrolling back to a group
     * start and rebinding it does not append a second header.
     */
    private final Set<Integer> headerPositions = new HashSet<>();

    /**
     * Must run before any bind, because bindData indexes App's detail list with the row's position
     * and expects one model per deal row.
     */
    public SDealQtyDetailAdapter(BaseActivity context, List<SDealDetailObject> sDealDetailObjects) {
        this.context = context;
        this.sDealDetailObjects = sDealDetailObjects;

        // Headers are rebuilt from scratch as group starts are bound, so any headers left from an
        // earlier screen are dropped here.
        App.setSfaShelvingQtyDiscHModels(new ArrayList<>());

        App.setSfaShelvingQtyDiscDModels(new SfaShelvingQtyDiscDDAOImpl(context).readAll(App.getfShelvingQtyHModel().getRAKID()));
        // Only rows stored for this RAKID and this product code are matched against the deal rows.
        List<SfaShelvingQtyDiscDModel> storedModels = new SfaShelvingQtyDiscDDAOImpl(context).readAll(App.getfShelvingQtyHModel().getRAKID(), App.getfMasterModel().getPCODE());
        if (storedModels.size() > 0) {
            // Stored rows cover only rows with input, so each is placed at the position of its
            // deal, level and seq, and the other positions get a blank model.
            App.getSfaShelvingQtyDiscDModels().clear();
            for (int i = 0; i < sDealDetailObjects.size(); i++) {
                SfaShelvingQtyDiscDModel model = new SfaShelvingQtyDiscDModel();
                // All stored rows are scanned with no break, so if several match the same deal,
                // level and seq, the last one wins; with no match, the blank model stays.
                for (SfaShelvingQtyDiscDModel storedModel : storedModels)
                    if (storedModel.getSFA_DISC_ID().contentEquals(sDealDetailObjects.get(i).getSD_ID())
                            && storedModel.getSFA_DISC_LEVEL().contentEquals(Integer.toString(sDealDetailObjects.get(i).getLV_ID()))
                            && storedModel.getSEQ_NO() == SDealDetailObject.groupSeq(sDealDetailObjects, i))
                        model = storedModel;
                // Exactly one model is added per deal row, which keeps App's detail list the same
                // length as the deal list.
                App.getSfaShelvingQtyDiscDModels().add(model);
            }
        } else {
            App.getSfaShelvingQtyDiscDModels().clear();
            // Each deal row gets an empty model, so saving an untouched row writes nothing.
            for (SDealDetailObject object : sDealDetailObjects)
                App.getSfaShelvingQtyDiscDModels().add(new SfaShelvingQtyDiscDModel());
        }

        // seq is the 1-based position of the row being bound inside its group, and is set in
        // bindData.
        this.seq = 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The row view is inflated without attaching it to the parent; RecyclerView attaches it
        // later.
        View v = inflater.inflate(R.layout.row_sdealqtydetail, parent, false);
        return new CustomerHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        viewHolder.setIsRecyclable(true);
        // Fires when the last position is bound, and fires again on each later bind of that
        // position while more data is flagged as available.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((CustomerHolder) viewHolder).bindData(sDealDetailObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return sDealDetailObjects.size();
    }

    /**
     * Rebinds every visible row; positions are not stable across this, so the deal list and App's
     * detail list must change together.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        this.isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<SDealDetailObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Binds one deal row: texts, group separators, deal photo and catalogue file, and the input
     * fields that write into the model at the same position.
     */
    private class CustomerHolder extends RecyclerView.ViewHolder {
        private SkyTextView txtLevel, txtSDesc, txtLDesc, txtDescription, txtTerm;
        private LinearLayout linearTop, linearBottom;
        private LinearLayout linearSdealDetail;
        private ImageView imgPhoto, imgFile;
        private ImageView btnSave;
        private CardView cardPhoto, cardFile;

        public CustomerHolder(@NonNull View itemView) {
            super(itemView);

            txtLevel = itemView.findViewById(R.id.txtLevel);
            txtSDesc = itemView.findViewById(R.id.txtSDesc);
            txtLDesc = itemView.findViewById(R.id.txtLDesc);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtTerm = itemView.findViewById(R.id.txtTerm);
            linearTop = itemView.findViewById(R.id.linearTop);
            linearBottom = itemView.findViewById(R.id.linearBottom);
            linearSdealDetail = itemView.findViewById(R.id.linearSdealDetail);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            imgFile = itemView.findViewById(R.id.imgFile);
            btnSave = itemView.findViewById(R.id.btnSave);
            cardPhoto = itemView.findViewById(R.id.cardPhoto);
            cardFile = itemView.findViewById(R.id.cardFile);
        }

        /**
         * Reads and writes App's detail model at this position, so the deal list and the detail
         * list must stay aligned by index.
         */
        public void bindData(final SDealDetailObject object, final int position) {
            // Only hides the cards; when the flag is off, the photo card keeps its layout
            // visibility and the file card is set below.
            if (App.isUsingSdealHidePhoto()) {
                cardPhoto.setVisibility(View.GONE);
                cardFile.setVisibility(View.GONE);
            }

            // For groups [A1, A1, B1], position 0 shows the top part, 1 hides it, and 2 shows it
            // again because the deal differs from the row before.
            if (position == 0) linearTop.setVisibility(View.VISIBLE);
            else if (sDealDetailObjects.get(position - 1).getLV_ID() == object.getLV_ID()
                    && sDealDetailObjects.get(position - 1).getSD_ID().contentEquals(object.getSD_ID()))
                linearTop.setVisibility(View.GONE);
            else
                linearTop.setVisibility(View.VISIBLE);

            // Mirrors the top check against the next row, so in [A1, A1, B1] the bottom part shows
            // at positions 1 and 2 but not at 0; the last row always shows it.
            if (position < sDealDetailObjects.size() - 1) {
                if (sDealDetailObjects.get(position + 1).getLV_ID() == object.getLV_ID()
                        && sDealDetailObjects.get(position + 1).getSD_ID().contentEquals(object.getSD_ID()))
                    linearBottom.setVisibility(View.GONE);
                else
                    linearBottom.setVisibility(View.VISIBLE);
            } else linearBottom.setVisibility(View.VISIBLE);

            txtLevel.setText(Integer.toString(object.getLV_ID()));
            txtSDesc.setText(object.getSDESC() + " " + object.getSD_ID());
            txtLDesc.setText(object.getLDESC());

            // An empty FL_UOM picks the base unit name from UOM_BASE; otherwise the smallest unit
            // name is used; both lookups take ALL_PRD_PCODE as the product argument.
            String UOMName = "";
            if (object.getFL_UOM().contentEquals(""))
                UOMName = QtyHelper.geUOMBaseName(context, object.getALL_PRD_PCODE(), object.getUOM_BASE());
            else
                UOMName = QtyHelper.getSmallestUOMName(context, object.getALL_PRD_PCODE());
            // The text starts with the min and max buy amounts in that unit, then gets exactly one
            // reward clause appended.
            String message = context.getTranslation(R.string.message_sdealdesc8,
                    NumberHelper.beautifulNumber(object.getMIN_BUY()),
                    UOMName,
                    NumberHelper.beautifulNumber(object.getMAX_BUY()),
                    UOMName) + " ";
            // Percent is checked first, so a deal with SD_PCT 10 and SD_VAL 5000 is described as
            // 10%; only when both are zero or below is the bonus quantity with UOM_BONUS used.
            if (object.getSD_PCT() > 0) // DISC PERCENT
                message += context.getTranslation(R.string.message_sdealdesc2,
                        NumberHelper.beautifulNumber(object.getSD_PCT())) + "%.";
            else if (object.getSD_VAL() > 0) // DISC VALUE
                message += context.getTranslation(R.string.message_sdealdesc3,
                        NumberHelper.beautifulNumber(object.getSD_VAL()));
            else // BONUS
                message += NumberHelper.beautifulNumber(object.getSD_BQTY()) + " " + object.getUOM_BONUS() + ".";

            // Only the flags M and E add the multiple-buy clause, built from MUL_BUY and FL_UOM.
            if (object.getFL_RM().contentEquals("M")
                    || object.getFL_RM().contentEquals("E"))
                message += " " + context.getTranslation(R.string.message_sdealdesc4,
                        NumberHelper.beautifulNumber(object.getMUL_BUY()),
                        object.getFL_UOM());
            // An empty DETAIL shows "-" in the terms field instead of a bulleted list.
            if (!object.getDETAIL().contentEquals("")) {
                // When ALL_PRD_PCODE is Y, DETAIL is not parsed and a single bullet with the
                // all-product text is shown.
                if (object.getALL_PRD_PCODE().contentEquals("Y")) {
                    String detail = context.getTranslation(R.string.message_allproduct);
                    SpannableString allProduct = new SpannableString(detail);
                    allProduct.setSpan(new BulletSpan(15), 0, detail.length(), 0);
                    txtTerm.setText(TextUtils.concat(allProduct));
                } else {
                    String object2 = "";
                    // DETAIL holds entries separated by ";", each with at least three "|" fields;
                    // for example "P01|Soap|12;P02|Tea|3" gives two bullet lines, with the third
                    // field read as a number.
                    String[] rastdetails = object.getDETAIL().split(";");
                    for (int i = 0; i < rastdetails.length; i++) {
                        String[] rastdetail = rastdetails[i].split("\\|");
                        object2 += context.getTranslation(R.string.message_sdealdesc5,
                                rastdetail[0], rastdetail[1]) + " ";
                        // The third field is parsed as a double; DRULE Q chooses the quantity
                        // wording and any other rule the alternate wording.
                        double value = DoubleHelper.parseDouble(rastdetail[2]);
                        if (object.getDRULE().contentEquals("Q"))
                            object2 += context.getTranslation(R.string.message_sdealdesc6,
                                    NumberHelper.beautifulNumber(value));
                        else
                            object2 += context.getTranslation(R.string.message_sdealdesc7,
                                    NumberHelper.beautifulNumber(value));
                        // Each entry ends with a newline and a ";" marker, so the split below
                        // recovers one text per entry, each ending with its newline.
                        object2 += "\n" + ";";
                    }
                    SpannableString[] detail = new SpannableString[rastdetails.length];
                    // String.split drops trailing empty strings, so the final ";" adds no extra
                    // element and value lines up with rastdetails.
                    String[] value = object2.split(";");
                    for (int i = 0; i < rastdetails.length; i++) {
                        detail[i] = new SpannableString(value[i]);
                        detail[i].setSpan(new BulletSpan(15), 0, value[i].length(), 0);
                    }
                    txtTerm.setText(TextUtils.concat(detail));
                }
            } else txtTerm.setText("-");

            SpannableString msg = new SpannableString(message);
            msg.setSpan(new BulletSpan(15), 0, message.length(), 0);
            txtDescription.setText(TextUtils.concat(msg));

            // The deal header supplies the photo name FILE_SK and the catalogue name FILE_KTLG
            // used by both click handlers below.
            final MSDealHModel msDealHModel = new MSDealHDAOImpl(context).read(object.getSD_ID());
            if (!msDealHModel.getFILE_SK().trim().contentEquals("") || msDealHModel.getFILE_SK().contentEquals("")) {
                // The photo URL is the server address plus /storage/sdeal/; ImageHelper also gets
                // App's download-photo setting.
                ImageHelper.load(
                        context,
                        App.getfParamModel().getWEBADD() + "/storage/sdeal/",
                        msDealHModel.getFILE_SK(),
                        imgPhoto,
                        App.isUsingDownloadPhoto());
            } else imgPhoto.setImageResource(R.drawable.img_no_image_available);
            // Opens the server photo in the viewer with deletion turned off, or shows a toast when
            // the deal has no photo name.
            imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (msDealHModel.getFILE_SK().trim().contentEquals("") && msDealHModel.getFILE_SK().contentEquals(""))
                        SkyToast.info(context, context.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                    else {
                        Intent intent = new Intent(context, PhotoViewerActivity.class);
                        intent.putExtra("path", App.getfParamModel().getWEBADD() + "/storage/sdeal/");
                        intent.putExtra("fileName", msDealHModel.getFILE_SK());
                        intent.putExtra("canDelete", false);
                        context.startActivity(intent);
                    }
                }
            });
            // The file card is shown only when a catalogue name exists and photos are not hidden;
            // it is hidden again when a recycled row's deal has no catalogue.
            if (!msDealHModel.getFILE_KTLG().contentEquals("")) {
                if (!App.isUsingSdealHidePhoto()) cardFile.setVisibility(View.VISIBLE);
                imgFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Catalogue files are looked up in App's media folder under their stored
                        // name.
                        String fullPath = App.getMediaFolder() + "/" + msDealHModel.getFILE_KTLG();
                        // Only the exact endings .pdf and .PDF count as PDF; a PDF missing locally
                        // is downloaded, while other files are never downloaded.
                        if (msDealHModel.getFILE_KTLG().endsWith(".pdf") || msDealHModel.getFILE_KTLG().endsWith(".PDF")) {
                            File file = new File(fullPath);
                            if (file.exists()) OpenFileHelper.openPDF(context, file);
                            else {
                                // The file name is URL-encoded for the request, and the download
                                // is saved under the unencoded name, which is the same path the
                                // local check used.
                                new HttpHelper.Download(context,
                                        App.getfParamModel().getWEBADD() + "/storage/sdeal/" + HttpHelper.urlEncoding(msDealHModel.getFILE_KTLG()),
                                        RequestMethodEnum.GET,
                                        App.getMediaFolder(),
                                        msDealHModel.getFILE_KTLG(),
                                        true,
                                        0, new OnDownloadListener() {
                                    @Override
                                    public void onSuccess() {
                                        // After a download the file is opened with the generic
                                        // opener, not openPDF as on the local path.
                                        OpenFileHelper.open(context, new File(App.getMediaFolder() + "/" + msDealHModel.getFILE_KTLG()), false);
                                    }

                                    @Override
                                    public void onFailed() {
                                        // The user must press OK to close this dialog, and the
                                        // button callback does nothing more.
                                        new MaterialDialog.Builder(context)
                                                .cancelable(false)
                                                .title(context.getTranslation(R.string.warning))
                                                .content(context.getTranslation(R.string.message_faileddownload))
                                                .positiveText(context.getTranslation(R.string.ok))
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                    }
                                                }).show();
                                    }
                                });
                            }
                        } else {
                            // A non-PDF catalogue is shown in the photo viewer from the media
                            // folder, with deletion turned off.
                            if (new File(fullPath).exists()) {
                                Intent intent = new Intent(context, PhotoViewerActivity.class);
                                intent.putExtra("path", App.getMediaFolder());
                                intent.putExtra("fileName", msDealHModel.getFILE_KTLG());
                                intent.putExtra("canDelete", false);
                                context.startActivity(intent);
                            } else {
                                // A non-PDF catalogue that is not on the device only produces this
                                // warning; nothing is fetched.
                                new MaterialDialog.Builder(context)
                                        .cancelable(false)
                                        .title(context.getTranslation(R.string.warning))
                                        .content(context.getTranslation(R.string.message_filenotfound))
                                        .positiveText(context.getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                            }
                                        }).show();
                            }
                        }
                    }
                });
            } else cardFile.setVisibility(View.GONE);

            // seq is counted back from this position. Positions 0,1,2 in one group get 1,2,3,
            // and position 3 starting a new group gets 1. A header is appended the first time a
            // group's first row is bound.
            if (position == 0) {
                seq = 1;
                linearTop.setVisibility(View.VISIBLE);
                if (headerPositions.add(position)) onCreateHeader(object);
            } else if (sDealDetailObjects.get(position - 1).getLV_ID() == object.getLV_ID() && sDealDetailObjects.get(position - 1).getSD_ID().contentEquals(object.getSD_ID())) {
                linearTop.setVisibility(View.GONE);
                // Inside a group, seq comes from SDealDetailObject.groupSeq for this position, the
                // same value the constructor used to match stored rows.
                seq = SDealDetailObject.groupSeq(sDealDetailObjects, position);
            } else {
                seq = 1;
                linearTop.setVisibility(View.VISIBLE);
                if (headerPositions.add(position)) onCreateHeader(object);
            }

            //region SalesDeal Value
            View child = context.getLayoutInflater().inflate(R.layout.row_shelvingqtysdealvalue, null);
            // The value row was inflated fresh for this bind, so these fields and their watchers
            // belong to this position only.
            final EditText edFreegood = child.findViewById(R.id.edFreegood);
            final EditText edAmount = child.findViewById(R.id.edAmount);
            final EditText edPercent = child.findViewById(R.id.edPercent);

            // Deal type B shows only free goods, V only the amount, and P only the percent; any
            // other type leaves the three fields as the layout defines them.
            MSDealMModel msDealMModel = new MSDealMDAOImpl(context).read(object.getSD_ID());
            if (msDealMModel.getSD_TP().contentEquals("B")) {
                edFreegood.setVisibility(View.VISIBLE);
                edAmount.setVisibility(View.GONE);
                edPercent.setVisibility(View.GONE);
            } else if (msDealMModel.getSD_TP().contentEquals("V")) {
                edFreegood.setVisibility(View.GONE);
                edAmount.setVisibility(View.VISIBLE);
                edPercent.setVisibility(View.GONE);
            } else if (msDealMModel.getSD_TP().contentEquals("P")) {
                edFreegood.setVisibility(View.GONE);
                edAmount.setVisibility(View.GONE);
                edPercent.setVisibility(View.VISIBLE);
            }

            // Free goods are stored as text and restored as they are; amount and percent are
            // restored only when above zero, so a zero shows an empty field.
            edFreegood.setText(App.getSfaShelvingQtyDiscDModels().get(position).getPRINCIPAL_FG_INPUT());
            if (App.getSfaShelvingQtyDiscDModels().get(position).getPRINCIPAL_AMT_INPUT() > 0)
                edAmount.setText(Integer.toString(App.getSfaShelvingQtyDiscDModels().get(position).getPRINCIPAL_AMT_INPUT()));
            if (App.getSfaShelvingQtyDiscDModels().get(position).getPRINCIPAL_PCT_INPUT() > 0)
                edPercent.setText(Integer.toString(App.getSfaShelvingQtyDiscDModels().get(position).getPRINCIPAL_PCT_INPUT()));
            // Removing the old child first keeps a recycled holder from showing the previous row's
            // fields and watchers next to this row's fields.
            linearSdealDetail.removeAllViews();
            linearSdealDetail.addView(child);

            // Key fields are stamped on every bind, so a model gets its document number, deal,
            // level, seq and customer data only once its row has been bound.
            App.getSfaShelvingQtyDiscDModels().get(position).setSFA_DOC_NO(App.getfShelvingQtyHModel().getRAKID());
            App.getSfaShelvingQtyDiscDModels().get(position).setSFA_DISC_ID(object.getSD_ID());
            App.getSfaShelvingQtyDiscDModels().get(position).setSFA_DISC_LEVEL(Integer.toString(object.getLV_ID()));
            // Copies the seq just worked out for this row; a later bind of another row changes the
            // field but not this stored value.
            App.getSfaShelvingQtyDiscDModels().get(position).setSEQ_NO(seq);
            App.getSfaShelvingQtyDiscDModels().get(position).setSFA_DISC_TRANSDATE(App.getfParamModel().getTRANSDATE());
            App.getSfaShelvingQtyDiscDModels().get(position).setSFA_DISC_BRANCH(App.getfParamModel().getDISTID());
            App.getSfaShelvingQtyDiscDModels().get(position).setSFA_DISC_SLSNO(App.getfParamModel().getSLSNO());
            App.getSfaShelvingQtyDiscDModels().get(position).setSFA_DISC_CUSTNO(App.getfCustmstModel().getCUSTNO());
            App.getSfaShelvingQtyDiscDModels().get(position).setSFA_DISC_PCODE(App.getfMasterModel().getPCODE());

            // Each watcher writes into the model at the position captured at bind time.
            edFreegood.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The free-good text is stored as typed, with no parsing, so any non-empty
                    // text counts as input when saving.
                    App.getSfaShelvingQtyDiscDModels().get(position).setPRINCIPAL_FG_INPUT(edFreegood.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            edAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clearing the field resets the amount to zero, so onSave no longer treats it
                    // as input.
                    if (edAmount.getText().toString().contentEquals(""))
                        App.getSfaShelvingQtyDiscDModels().get(position).setPRINCIPAL_AMT_INPUT(0);
                    else try {
                        // Text that is not a valid int, such as "12a" or "3000000000", is ignored
                        // and the model keeps the last valid value.
                        App.getSfaShelvingQtyDiscDModels().get(position).setPRINCIPAL_AMT_INPUT(Integer.parseInt(edAmount.getText().toString()));
                    } catch (NumberFormatException e) {
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            edPercent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same rules as the amount: empty means zero, and unparseable text leaves the
                    // previous percent in place.
                    if (edPercent.getText().toString().contentEquals(""))
                        App.getSfaShelvingQtyDiscDModels().get(position).setPRINCIPAL_PCT_INPUT(0);
                    else try {
                        App.getSfaShelvingQtyDiscDModels().get(position).setPRINCIPAL_PCT_INPUT(Integer.parseInt(edPercent.getText().toString()));
                    } catch (NumberFormatException e) {
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            //endregion
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any row's save button saves the inputs of every row, not only this one.
                    onSave();
                }
            });
        }

        /**
         * Replaces the stored data for the current RAKID with App's lists; a header is written
         * only when a detail row was saved for its deal.
         */
        private void onSave() {
            // Clears the detail rows of this RAKID and product code first, so rows whose input was
            // cleared are removed rather than left stored.
            new SfaShelvingQtyDiscDDAOImpl(context).delete(App.getfShelvingQtyHModel().getRAKID(), App.getfMasterModel().getPCODE());
            // Stored headers for the RAKID are removed once, also when no model has input; the
            // header loop below then re-adds those whose deal still has detail rows.
            new SfaShelvingQtyDiscHDAOImpl(context).delete(App.getfShelvingQtyHModel().getRAKID());

            // Starts as success and is set to zero by any failed detail insert; header results
            // never change it.
            int counter = 1;
            for (SfaShelvingQtyDiscDModel sfaShelvingQtyDiscDModel : App.getSfaShelvingQtyDiscDModels()) {
                // A model is written only when free goods are non-empty or the amount or percent
                // is non-zero; a list with no input still reports success.
                if (!sfaShelvingQtyDiscDModel.getPRINCIPAL_FG_INPUT().contentEquals("")
                        || sfaShelvingQtyDiscDModel.getPRINCIPAL_AMT_INPUT() != 0
                        || sfaShelvingQtyDiscDModel.getPRINCIPAL_PCT_INPUT() != 0) {
                    boolean result = new SfaShelvingQtyDiscDDAOImpl(context).insert(sfaShelvingQtyDiscDModel);
                    if (!result) counter = 0;
                }
            }

            // Only headers appended while binding are considered, so a group whose first row was
            // never bound gets no header here.
            for (SfaShelvingQtyDiscHModel sfaShelvingQtyDiscHModel : App.getSfaShelvingQtyDiscHModels()) {
                // The check passes only SFA_DISC_ID, so any stored detail row of that deal keeps
                // the header, whatever its level.
                if (new SfaShelvingQtyDiscDDAOImpl(context).exist(sfaShelvingQtyDiscHModel.getSFA_DISC_ID())) {
                    boolean result = new SfaShelvingQtyDiscHDAOImpl(context).insert(sfaShelvingQtyDiscHModel);
                    // A failed insert is retried as an update; the update's result is not checked.
                    if (!result)
                        new SfaShelvingQtyDiscHDAOImpl(context).update(sfaShelvingQtyDiscHModel);
                }
            }

            // The toast reflects only detail inserts: success unless one of them failed.
            if (counter != 0)
                SkyToast.success(context, context.getTranslation(R.string.message_datasaved), Toast.LENGTH_SHORT).show();
            else
                SkyToast.error(context, context.getTranslation(R.string.message_failedsavedata), Toast.LENGTH_SHORT).show();
        }

        /**
         * Appends one header for the group starting at the bound row; SEQ_NO and PCODE are not set
         * on headers.
         */
        private void onCreateHeader(SDealDetailObject object) {
            App.getSfaShelvingQtyDiscHModels().add(new SfaShelvingQtyDiscHModel());
            // the header just added is the last one in the list
            int index = App.getSfaShelvingQtyDiscHModels().size() - 1;
            // Fills the same document, deal, level, date, branch, salesman and customer keys that
            // bindData sets on the detail models.
            App.getSfaShelvingQtyDiscHModels().get(index).setSFA_DOC_NO(App.getfShelvingQtyHModel().getRAKID());
            App.getSfaShelvingQtyDiscHModels().get(index).setSFA_DISC_ID(object.getSD_ID());
            App.getSfaShelvingQtyDiscHModels().get(index).setSFA_DISC_LEVEL(Integer.toString(object.getLV_ID()));
            App.getSfaShelvingQtyDiscHModels().get(index).setSFA_DISC_TRANSDATE(App.getfParamModel().getTRANSDATE());
            App.getSfaShelvingQtyDiscHModels().get(index).setSFA_DISC_BRANCH(App.getfParamModel().getDISTID());
            App.getSfaShelvingQtyDiscHModels().get(index).setSFA_DISC_SLSNO(App.getfParamModel().getSLSNO());
            App.getSfaShelvingQtyDiscHModels().get(index).setSFA_DISC_CUSTNO(App.getfCustmstModel().getCUSTNO());
        }
    }
}
