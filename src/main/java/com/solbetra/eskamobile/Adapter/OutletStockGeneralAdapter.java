/*
 * Lists general stock-out records. Each row shows a description and, when present, a photo, a
 * signature image and a note. The two images are loaded by ImageHelper using the web address from
 * the application's parameter model together with the file name stored on the record. Rows are not
 * recycled, and paging works as in the other adapters: binding the last row calls the
 * OnLoadMoreListener while more data is flagged. A tap on a row passes the record and its position
 * to the OnItemClickListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FStokoutGenModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class OutletStockGeneralAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This starts as true and only changes through setMoreDataAvailable, because this adapter has
     * no setFilter to reset it.
     */
    private boolean isMoreDataAvailable = true;
    private BaseActivity context;
    private List<FStokoutGenModel> fStokoutGenModels;
    private OnItemClickListener<FStokoutGenModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public OutletStockGeneralAdapter(BaseActivity context, List<FStokoutGenModel> fStokoutGenModels) {
        this.context = context;
        this.fStokoutGenModels = fStokoutGenModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from the activity rather than from the parent's context.
        LayoutInflater inflater = LayoutInflater.from(context);
        return new OutletStockHolder(inflater.inflate(R.layout.new_row_outletstockgeneral, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Marking the holder as not recyclable keeps RecyclerView from reusing it for another
        // position, so its loaded images and section visibility stay with this record.
        holder.setIsRecyclable(false);
        // With 15 records, binding position 14 triggers a load-more request whenever more data is
        // flagged.
        if (position >= getItemCount() - 1 && isMoreDataAvailable) {
            if (onLoadMoreListener != null)
                onLoadMoreListener.onLoadMore();
        }
        ((OutletStockHolder) holder).bindData(fStokoutGenModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The count comes from the caller's list, which the adapter holds by reference.
        return fStokoutGenModels.size();
    }

    public void notifyDataChanged() {
        // The caller changes the held list in place, for example by appending a page, and then
        // calls this to rebind every row.
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FStokoutGenModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class OutletStockHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeRow;
        private LinearLayout linearNote, linearPhoto, linearSignature;
        private SkyTextView txtKet, txtNote, txtTitlePhotoOutside, txtSignature, txtTitleNote;
        private ImageView imgPhoto, imgSig;

        public OutletStockHolder(View itemView) {
            super(itemView);

            relativeRow = (RelativeLayout) itemView.findViewById(R.id.relativeRow);
            linearNote = itemView.findViewById(R.id.linearNote);
            linearPhoto = itemView.findViewById(R.id.linearPhoto);
            linearSignature = (LinearLayout) itemView.findViewById(R.id.linearSignature);
            imgPhoto = (ImageView) itemView.findViewById(R.id.imgPhoto);
            imgSig = (ImageView) itemView.findViewById(R.id.imgSig);
            txtKet = (SkyTextView) itemView.findViewById(R.id.txtKet);
            txtNote = (SkyTextView) itemView.findViewById(R.id.txtNote);
            txtTitlePhotoOutside = (SkyTextView) itemView.findViewById(R.id.txtTitlePhotoOutside);
            txtSignature = (SkyTextView) itemView.findViewById(R.id.txtSignature);
            txtTitleNote = (SkyTextView) itemView.findViewById(R.id.txtTitleNote);
        }

        /**
         * Each optional section is decided separately, and an empty string hides that section. The
         * headings are set from the activity's translations on every bind.
         */
        public void bindData(final FStokoutGenModel fStokoutGenModel, final int position) {
            txtTitlePhotoOutside.setText(context.getTranslation(R.string.photo));
            txtSignature.setText(context.getTranslation(R.string.signature));
            txtTitleNote.setText(context.getTranslation(R.string.note));

            txtKet.setText(fStokoutGenModel.getKET());

            // For a photo, the stored value is passed to ImageHelper together with the parameter
            // model's web address.
            if (!fStokoutGenModel.getPHOTO().contentEquals("")) {
                linearPhoto.setVisibility(View.VISIBLE);
                ImageHelper.load(context, App.getfParamModel().getWEBADD(), fStokoutGenModel.getPHOTO(), imgPhoto, false);
            } else {
                linearPhoto.setVisibility(View.GONE);
            }

            // The signature follows the same rule as the photo, using its own container and image
            // view.
            if (!fStokoutGenModel.getSIG().contentEquals("")) {
                linearSignature.setVisibility(View.VISIBLE);
                ImageHelper.load(context, App.getfParamModel().getWEBADD(), fStokoutGenModel.getSIG(), imgSig, false);
            } else {
                linearSignature.setVisibility(View.GONE);
            }

            // A non-empty free text is shown as the note, and an empty one hides the whole note
            // block, heading included.
            if (!fStokoutGenModel.getFREETEKS().contentEquals("")) {
                linearNote.setVisibility(View.VISIBLE);
                txtNote.setText(fStokoutGenModel.getFREETEKS());
            } else {
                linearNote.setVisibility(View.GONE);
            }

            // Intercept click action on itemView
            relativeRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record and position passed on are those captured when this row was
                    // bound.
                    onItemClickListener.onItemClick(v, fStokoutGenModel, position);
                }
            });
        }
    }
}
