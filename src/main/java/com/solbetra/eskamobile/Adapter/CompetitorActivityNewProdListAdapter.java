/*
 * Shows a paged RecyclerView list of new competitor products, where each row has codes, names, a
 * note, its send and approval state and one attached photo. The activity passes in the list and
 * sets an item-click listener and a load-more listener. Binding the last row asks for more data
 * until setMoreDataAvailable(false) is called. Each row builds a photo file name from the session
 * values in App, the current customer and the item's SEQ. Tapping the photo area opens an existing
 * file in PhotoViewerActivity or starts CameraActivity to take one, and
 * FMasterTempDAOImpl.updateFoto then stores the name or clears it.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterTempDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.CompetitorActivityNewProdListObject;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CompetitorActivityNewProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts true so that binding the last row can request more; the caller sets it false when
     * there is nothing left to page in.
     */
    private boolean isMoreDataAvailable = true;
    /**
     * Typed as BaseActivity rather than Context because rows need getTranslation for their labels
     * and startActivityWithTransitionForResult to get photo results back.
     */
    private BaseActivity context;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<CompetitorActivityNewProdListObject> onItemClickListener;

    private List<CompetitorActivityNewProdListObject> competitorActivityNewProdListObjects;

    /**
     * Read once from the mobile config in the constructor; it decides whether txtPcode shows
     * PCODENAME or PCODE for every row, so a later config change only applies to a new adapter.
     */
    private boolean isUsingPcodename;

    public CompetitorActivityNewProdListAdapter(BaseActivity context, List<CompetitorActivityNewProdListObject> competitorActivityNewProdListObjects) {
        this.context = context;
        this.competitorActivityNewProdListObjects = competitorActivityNewProdListObjects;
        this.isUsingPcodename = new MobileConfigDAOImpl(context).isComptPcodename();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new CompetitorActivityNewProdListHolder(inflater.inflate(R.layout.row_competitoractivitynewprodlist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rows are never recycled, so view state changed during a bind, such as a GONE send icon
        // or a photo bitmap, does not show up in another item's row.
        holder.setIsRecyclable(false);
        // Fires while the last row is being bound: with 20 items, binding position 19 calls
        // onLoadMore. An empty list is never bound, so it never asks for more, and each new bind
        // of the last row can call it again until the flag is cleared.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((CompetitorActivityNewProdListHolder) holder).bindData(competitorActivityNewProdListObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return competitorActivityNewProdListObjects.size();
    }

    /**
     * Full refresh, used after the caller changes the shared list in place.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<CompetitorActivityNewProdListObject> itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        onLoadMoreListener = loadMoreListener;
    }

    private class CompetitorActivityNewProdListHolder extends RecyclerView.ViewHolder {

        /**
         * Set on each bind and reused later by the photo click handler and its result callbacks.
         */
        private File file;
        private String path;
        private String photoName;

        private LinearLayout linearProd;

        private SkyTextView txtPcode;
        private SkyTextView txtPrlin;
        private SkyTextView txtBrand;
        private SkyTextView txtFlavour;
        private SkyTextView txtNote;
        private SkyTextView txtTitlePrlin;
        private SkyTextView txtTitleBrand;
        private SkyTextView txtTitleFlavour;
        private SkyTextView txtTitleNote;
        private SkyTextView txtStatus;
        private ImageView imgKirim;
        private ImageView imgPhoto;
        private ImageView imgCamera;
        private RelativeLayout relativePhoto;

        public CompetitorActivityNewProdListHolder(View itemView) {
            super(itemView);

            linearProd = itemView.findViewById(R.id.linearProd);

            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPrlin = itemView.findViewById(R.id.txtPrlin);
            txtBrand = itemView.findViewById(R.id.txtBrand);
            txtFlavour = itemView.findViewById(R.id.txtFlavour);
            txtNote = itemView.findViewById(R.id.txtNote);
            txtTitlePrlin = itemView.findViewById(R.id.txtTitlePrlin);
            txtTitleBrand = itemView.findViewById(R.id.txtTitleBrand);
            txtTitleFlavour = itemView.findViewById(R.id.txtTitleFlavour);
            txtTitleNote = itemView.findViewById(R.id.txtTitleNote);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            imgKirim = itemView.findViewById(R.id.imgKirim);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            imgCamera = itemView.findViewById(R.id.imgCamera);
            relativePhoto = itemView.findViewById(R.id.relativePhoto);
        }

        public void bindData(final CompetitorActivityNewProdListObject competitorActivityNewProdListObject, final int position) {
            // Joins distributor, salesman, customer number with slashes removed, transaction date
            // with dashes removed, and SEQ. For example DISTID D1, SLSNO S2, CUSTNO A/01 and SEQ 3
            // give D1-S2-A01-<date digits>-3-NEWKOMPT.jpg, so the same item maps to the same file
            // on every bind.
            photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + competitorActivityNewProdListObject.getSEQ() + "-NEWKOMPT.jpg";
            path = App.getImageFolder() + photoName;
            file = new File(path);
            // Has to run after file and path are assigned above, because onSetPhoto reads both.
            onSetPhoto();

            txtTitlePrlin.setText(context.getTranslation(R.string.product_line));
            txtTitleBrand.setText(context.getTranslation(R.string.brand));
            txtTitleFlavour.setText(context.getTranslation(R.string.variant));
            txtTitleNote.setText(context.getTranslation(R.string.note));

            // R or S show the clock icon, K shows the double-check icon, and any other flag hides
            // the icon.
            if (competitorActivityNewProdListObject.getFLAG_KIRIM().contentEquals("R") || competitorActivityNewProdListObject.getFLAG_KIRIM().contentEquals("S"))
                imgKirim.setImageResource(R.drawable.ic_access_time_black_24dp);
            else if (competitorActivityNewProdListObject.getFLAG_KIRIM().contentEquals("K"))
                imgKirim.setImageResource(R.drawable.ic_done_all_white_24dp);
            else
                imgKirim.setVisibility(View.GONE);

            // Runs after the flag check, so status A swaps the icon to the double-check and tints
            // it blue even when the flag chose the clock; an icon the flag hid stays hidden. Any
            // other status leaves txtStatus as the layout set it.
            if (competitorActivityNewProdListObject.getSTATUS().contentEquals("O")) {
                txtStatus.setText(context.getTranslation(R.string.open));
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
            } else if (competitorActivityNewProdListObject.getSTATUS().contentEquals("A")) {
                txtStatus.setText(context.getTranslation(R.string.approved));
                imgKirim.setImageResource(R.drawable.ic_done_all_white_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.light_blue_500)));
            }

            if (isUsingPcodename)
                txtPcode.setText(competitorActivityNewProdListObject.getPCODENAME());
            else
                txtPcode.setText(competitorActivityNewProdListObject.getPCODE());

            txtPrlin.setText(": " + competitorActivityNewProdListObject.getPRLINAME());
            txtBrand.setText(": " + competitorActivityNewProdListObject.getBRANDNAME());
            txtFlavour.setText(": " + competitorActivityNewProdListObject.getMG2NAME());
            txtNote.setText(": " + competitorActivityNewProdListObject.getFREETEKS());

            // Passes the item and its bind position on; the listener has to be set before a row is
            // tapped.
            linearProd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, competitorActivityNewProdListObject, position);
                }
            });

            relativePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recomputed at tap time from photoName, so the existence check reflects the
                    // file as it is now rather than at bind time.
                    path = App.getImageFolder() + photoName;
                    file = new File(path);
                    if (file.exists()) {
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoName);
                        // The viewer is allowed to delete the photo, and the OK callback below
                        // checks whether it did.
                        intent.putExtra("canDelete", true);
                        intent.setClass(context, PhotoViewerActivity.class);
                        context.startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                // Only an actual deletion changes anything: the row goes back to
                                // the camera prompt and the stored photo name for this SEQ is set
                                // to empty.
                                if (!file.exists()) {
                                    imgPhoto.setImageBitmap(null);
                                    imgCamera.setVisibility(View.VISIBLE);

                                    new FMasterTempDAOImpl(context).updateFoto("", competitorActivityNewProdListObject.getSEQ());
                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        Intent intent = new Intent(context, CameraActivity.class);
                        // Passes the target File so the camera writes to the exact path this row
                        // later reads.
                        intent.putExtra("file", file);
                        context.startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                // Reads the new photo back from path, hides the camera prompt and
                                // records the name; if any step throws, the error is only logged
                                // and the remaining steps are skipped.
                                try {
                                    imgPhoto.setImageBitmap(BitmapFactory.decodeFile(path));
                                    imgCamera.setVisibility(View.GONE);

                                    // Ties the file name to this item's SEQ in the temporary
                                    // master table.
                                    new FMasterTempDAOImpl(context).updateFoto(photoName, competitorActivityNewProdListObject.getSEQ());
                                } catch (Exception e) {
                                    LogHelper.i("ErrorCompress 4", e.toString());
                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    }
                }
            });
        }

        /**
         * Shows the saved photo when the file exists; otherwise it shows an empty image with the
         * camera icon as a prompt to take one.
         */
        private void onSetPhoto() {
            if (file.exists()) {
                imgPhoto.setImageBitmap(BitmapFactory.decodeFile(path));
                imgCamera.setVisibility(View.GONE);
            } else {
                imgPhoto.setImageBitmap(null);
                imgCamera.setVisibility(View.VISIBLE);
                imgPhoto.setVisibility(View.VISIBLE);
            }
        }
    }
}
