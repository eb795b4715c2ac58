/*
 * Renders the deal detail rows and gives each row links to the deal's photo and catalogue file.
 * Rows that share a level and deal ID form one visual group, so each bind looks at its neighbours
 * in the shared list to decide whether to draw the group's top and bottom sections. Each row's
 * description and terms are built from the row's fields and translated templates, and each text
 * block is shown with a bullet. The photo and catalogue come from a header record that is read by
 * the row's deal ID on every bind. A load-more callback fires when the last row is bound.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.OpenFileHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.MSDealHModel;
import com.solbetra.eskamobile.Object.SDealDetailObject;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.List;

import me.pete.ocarinalibrary.enumerator.RequestMethodEnum;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.ocarinalibrary.listener.OnDownloadListener;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Holds the caller's list directly rather than a copy, so after changing that list the caller must
 * call notifyDataChanged for the rows to match it.
 */
public class SDealDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    private List<SDealDetailObject> sDealDetailObjects;

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts as true, so the load-more callback can fire as soon as one is set, until the caller
     * passes false to setMoreDataAvailable.
     */
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<SDealDetailObject> onItemClickListener;

    public SDealDetailAdapter(BaseActivity context, List<SDealDetailObject> sDealDetailObjects){
        this.context = context;
        this.sDealDetailObjects = sDealDetailObjects;
    }

    /**
     * There is only one view type, so every row inflates the same deal detail layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_sdealdetail, parent ,false);

        return new CustomerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // The check passes only when the last position is bound. With 10 rows, binding position 9
        // fires onLoadMore and position 8 does not, as long as more data is flagged and a listener
        // is set.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null){
            onLoadMoreListener.onLoadMore();
        }

        ((SDealDetailAdapter.CustomerHolder)holder).bindData(sDealDetailObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return sDealDetailObjects.size();
    }


    /**
     * Redraws the whole list, because no item-range notification is used.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Passing false stops onBindViewHolder from asking for more rows when the end is reached.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<SDealDetailObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Caches the row's views once per inflation, so bindData only sets text, visibility and click
     * handlers.
     */
    private class CustomerHolder extends RecyclerView.ViewHolder {
        private SkyTextView txtLevel, txtSDesc, txtLDesc, txtDescription, txtTerm;
        private LinearLayout linearTop, linearBottom;
        private ImageView imgPhoto,imgFile;
        private CardView cardPhoto, cardFile;

        public CustomerHolder(@NonNull View itemView) {
            super(itemView);

            txtLevel = (SkyTextView)itemView.findViewById(R.id.txtLevel);
            txtSDesc = (SkyTextView)itemView.findViewById(R.id.txtSDesc);
            txtLDesc = (SkyTextView)itemView.findViewById(R.id.txtLDesc);
            txtDescription = (SkyTextView)itemView.findViewById(R.id.txtDescription);
            txtTerm = (SkyTextView)itemView.findViewById(R.id.txtTerm);
            linearTop = (LinearLayout)itemView.findViewById(R.id.linearTop);
            linearBottom = (LinearLayout)itemView.findViewById(R.id.linearBottom);

            imgPhoto = (ImageView)itemView.findViewById(R.id.imgPhoto);
            imgFile = (ImageView)itemView.findViewById(R.id.imgFile);

            cardPhoto = (CardView)itemView.findViewById(R.id.cardPhoto);
            cardFile = (CardView)itemView.findViewById(R.id.cardFile);
        }

        /**
         * Every visibility and listener is set again on each bind, because a recycled holder keeps
         * the state it had for its earlier row.
         */
        public void bindData(SDealDetailObject obj, int position){
            // With the hide-photo setting on, both cards are hidden here, and the catalogue branch
            // below also leaves the file card hidden.
            if(App.isUsingSdealHidePhoto()) {
                cardPhoto.setVisibility(View.GONE);
                cardFile.setVisibility(View.GONE);
            }
            // The top section shows only when a row starts a new (LV_ID, SD_ID) group. For rows
            // (1,A), (1,A), (2,A), the top shows at positions 0 and 2 and is hidden at 1.
            if(position == 0)
                linearTop.setVisibility(View.VISIBLE);
            else
                if(sDealDetailObjects.get(position-1).getLV_ID() == obj.getLV_ID()
                        && sDealDetailObjects.get(position-1).getSD_ID().contentEquals(obj.getSD_ID()))
                    linearTop.setVisibility(View.GONE);
                else
                    linearTop.setVisibility(View.VISIBLE);

            // The same rule applies in reverse for the bottom section. With the rows above, the
            // bottom is hidden at position 0 and shown at positions 1 and 2, and the last row
            // always shows it.
            if(position >= sDealDetailObjects.size()-1)
                linearBottom.setVisibility(View.VISIBLE);
            else
                if(sDealDetailObjects.get(position+1).getLV_ID() == obj.getLV_ID()
                        && sDealDetailObjects.get(position+1).getSD_ID().contentEquals(obj.getSD_ID()))
                    linearBottom.setVisibility(View.GONE);
                else
                    linearBottom.setVisibility(View.VISIBLE);

            txtLevel.setText(Integer.toString(obj.getLV_ID()));
            txtSDesc.setText(obj.getSDESC() + " " + obj.getSD_ID());
            txtLDesc.setText(obj.getLDESC());

            /** GENERATE SDEAL DESCRIPTION **/
            String uom = "";
            // An empty FL_UOM takes the base unit name from UOM_BASE, and any other value takes
            // the smallest unit name. The chosen unit fills both the minimum and maximum slots of
            // the template.
            if(obj.getFL_UOM().contentEquals("")) uom = QtyHelper.geUOMBaseName(context, obj.getALL_PRD_PCODE(), obj.getUOM_BASE());
            else uom = QtyHelper.getSmallestUOMName(context, obj.getALL_PRD_PCODE());

            String desc = context.getTranslation(R.string.message_sdealdesc8,
                    NumberHelper.beautifulNumber(obj.getMIN_BUY()), uom,
                    NumberHelper.beautifulNumber(obj.getMAX_BUY()), uom) + " ";

            // Only one benefit clause is added, checked in this order: a positive percentage, then
            // a positive value, and otherwise the bonus quantity with its bonus unit.
            if(obj.getSD_PCT() > 0) desc += context.getTranslation(R.string.message_sdealdesc2, NumberHelper.beautifulNumber(obj.getSD_PCT())) + "%.";
            else
                if(obj.getSD_VAL() > 0) desc += context.getTranslation(R.string.message_sdealdesc3, NumberHelper.beautifulNumber(obj.getSD_VAL()));
                else desc += NumberHelper.beautifulNumber(obj.getSD_BQTY()) + " " + obj.getUOM_BONUS() + ".";

            // Only the flags "M" and "E" add the multiple-purchase clause, which uses MUL_BUY with
            // FL_UOM.
            if (obj.getFL_RM().contentEquals("M") || obj.getFL_RM().contentEquals("E"))
                desc += " " + context.getTranslation(R.string.message_sdealdesc4, NumberHelper.beautifulNumber(obj.getMUL_BUY()), obj.getFL_UOM());

            // An empty DETAIL shows "-". An ALL_PRD_PCODE of "Y" shows one bulleted "all products"
            // line without reading DETAIL.
            if(obj.getDETAIL().contentEquals("")) txtTerm.setText("-");
            else
                if(obj.getALL_PRD_PCODE().contentEquals("Y")) {
                    String bt = context.getTranslation(R.string.message_allproduct);
                    SpannableString s = new SpannableString(bt);
                    s.setSpan(new BulletSpan(15), 0, bt.length(), 0);
                    txtTerm.setText(TextUtils.concat(s));
                } else {
                    // DETAIL holds entries separated by ';', and each entry has at least three '|'
                    // fields. The first two fields fill the item template, and the third is the
                    // amount. For example, "X|Y|5;Z|W|2" gives two lines.
                    String[] dets = obj.getDETAIL().split(";");

                    String bts = "";
                    for (int i = 0; i < dets.length; i++){
                        String[] s1 = dets[i].split("\\|");

                        bts += context.getTranslation(R.string.message_sdealdesc5, s1[0], s1[1]) + " ";
                        double bt =  DoubleHelper.parseDouble(s1[2]);

                        // A DRULE of "Q" formats the amount with the quantity template, and any
                        // other rule uses the other template.
                        if (obj.getDRULE().contentEquals("Q"))
                            bts += context.getTranslation(R.string.message_sdealdesc6, NumberHelper.beautifulNumber(bt));
                        else
                            bts += context.getTranslation(R.string.message_sdealdesc7, NumberHelper.beautifulNumber(bt));
                        // Each line ends with a newline and then ';' so the split below gives back
                        // one string per entry, each with its own newline. This holds only while
                        // the translated text contains no ';'.
                        bts += "\n;";
                    }

                    // Each line gets its own bullet span, because one span over the joined text
                    // would draw a single bullet for all the lines.
                    SpannableString[] sarr = new SpannableString[dets.length];
                    String[] tarr = bts.split(";");
                    for (int i = 0; i < dets.length; i++) {
                        SpannableString s1 = new SpannableString(tarr[i]);
                        s1.setSpan(new BulletSpan(15), 0, tarr[i].length(), 0);

                        sarr[i] = s1;
                    }

                    txtTerm.setText(TextUtils.concat(sarr));
                }

            // The description is built in full before this point, then shown as one bulleted
            // block.
            SpannableString s = new SpannableString(desc);
            s.setSpan(new BulletSpan(15), 0, desc.length(), 0);
            txtDescription.setText(TextUtils.concat(s));

            // Reads the deal header for this row's SD_ID from local storage. Its FILE_SK names the
            // photo and its FILE_KTLG names the catalogue file.
            MSDealHModel msDealHModel = new MSDealHDAOImpl(context).read(obj.getSD_ID());
            if(!msDealHModel.getFILE_SK().trim().contentEquals("") || msDealHModel.getFILE_SK().contentEquals("")){
                // The photo is loaded from the server's sdeal storage folder by its FILE_SK name.
                // The last argument passes the app's download-photo setting through to
                // ImageHelper.
                ImageHelper.load(context, App.getfParamModel().getWEBADD() + "/storage/sdeal/", msDealHModel.getFILE_SK(), imgPhoto, App.isUsingDownloadPhoto());
            } else imgPhoto.setImageResource(R.drawable.img_no_image_available);

            imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A blank photo name shows an info toast. Otherwise the remote folder and file
                    // name are passed to the viewer with deleting turned off.
                    if(msDealHModel.getFILE_SK().trim().contentEquals("") && msDealHModel.getFILE_SK().contentEquals("")){
                        SkyToast.info(context, context.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent(context, PhotoViewerActivity.class);
                        intent.putExtra("path", App.getfParamModel().getWEBADD() + "/storage/sdeal/");
                        intent.putExtra("fileName", msDealHModel.getFILE_SK());
                        intent.putExtra("canDelete", false);

                        context.startActivity(intent);
                    }
                }
            });

            // The catalogue card gets a click handler only when the header names a catalogue file.
            // With no file name, the card is hidden in the else branch.
            if(!msDealHModel.getFILE_KTLG().contentEquals("")) {
                if(!App.isUsingSdealHidePhoto()) cardFile.setVisibility(View.VISIBLE);
                imgFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Catalogue files are first looked for in the app's media folder under the
                        // same name as on the server.
                        String buildPath = App.getMediaFolder() + "/" + msDealHModel.getFILE_KTLG();
                        // Only the extensions ".pdf" and ".PDF" count as a PDF. Other files go to
                        // the photo viewer.
                        if(msDealHModel.getFILE_KTLG().endsWith(".pdf") || msDealHModel.getFILE_KTLG().endsWith(".PDF")) {
                            File file = new File(buildPath);
                            if (file.exists()){
                                // OPEN THE EXISTING INTERNAL FILE
                                OpenFileHelper.openPDF(context, file);
                            } else {
                                // DOWNLOAD AND OPEN THE FILE
                                new HttpHelper.Download(context, App.getfParamModel().getWEBADD() + "/storage/sdeal/" + HttpHelper.urlEncoding(msDealHModel.getFILE_KTLG()),
                                        RequestMethodEnum.GET, App.getMediaFolder(), msDealHModel.getFILE_KTLG(),
                                        true, 0, new OnDownloadListener() {
                                    @Override
                                    public void onSuccess() {
                                        OpenFileHelper.open(context, new File(App.getMediaFolder() + "/" + msDealHModel.getFILE_KTLG()), false);
                                    }

                                    @Override
                                    public void onFailed() {
                                        // A failed download shows a dialog that can't be cancelled
                                        // from outside. Its OK callback is empty, so it only
                                        // acknowledges the failure.
                                        new MaterialDialog.Builder(context).cancelable(false)
                                                .title(context.getTranslation(R.string.warning))
                                                .content(context.getTranslation(R.string.message_faileddownload))
                                                .positiveText(context.getTranslation(R.string.ok))
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(MaterialDialog dialog, DialogAction which) { }
                                                }).show();
                                    }
                                });
                            }
                        }
                        else {
                            // A file that is not a PDF is never downloaded. It opens only if it is
                            // already in the media folder, and otherwise a file-not-found dialog
                            // is shown.
                            File file = new File(buildPath);
                            if (file.exists()) {
                                // OPEN THE EXISTING PHOTO
                                Intent intent = new Intent(context, PhotoViewerActivity.class);
                                intent.putExtra("path", App.getMediaFolder());
                                intent.putExtra("fileName", msDealHModel.getFILE_KTLG());
                                intent.putExtra("canDelete", false);

                                context.startActivity(intent);
                            } else {
                                new MaterialDialog.Builder(context).cancelable(false)
                                        .title(context.getTranslation(R.string.warning))
                                        .content(context.getTranslation(R.string.message_filenotfound))
                                        .positiveText(context.getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) { }
                                        }).show();
                            }
                        }
                    }
                });
            } else {
                cardFile.setVisibility(View.GONE);
            }
        }
    }
}
