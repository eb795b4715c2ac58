/*
 * Lists axle and attachment pairs in a RecyclerView, with a loading-row view type for null
 * entries. getItemViewType marks a null list entry as a loading row. onCreateViewHolder inflates
 * either the item layout or the loading layout, and onBindViewHolder sends each holder to its own
 * fill method. Item rows turn their axle and attachment codes into descriptions through DAO reads
 * and report taps to the listener set by setOnItemClickListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FAttachmentDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FAxleDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FaxAttachModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class TypeProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener<FaxAttachModel> onItemClickListener;
    /**
     * View-type codes: a non-null list entry maps to VIEW_TYPE_ITEM and a null entry to
     * VIEW_TYPE_LOADING.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private BaseActivity context;
    private List<FaxAttachModel> faxAttachModels;

    public TypeProductListAdapter(BaseActivity context, List<FaxAttachModel> faxAttachModels) {
        this.context = context;
        this.faxAttachModels = faxAttachModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_typeproductlist, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows nothing instead of failing.
        return faxAttachModels == null ? 0 : faxAttachModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry in the list stands for a loading placeholder row and gets the progress
        // layout.
        return faxAttachModels.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * The model holds only codes; each code is looked up in its own table and that record's KET
     * text is shown, giving two database reads per bound row.
     */
    private void populateItemRows(ItemViewHolder viewHolder, final int position) {

        FAxleDAOImpl fAxleDAO = new FAxleDAOImpl(context);
        viewHolder.txtAxle.setText(fAxleDAO.read(faxAttachModels.get(position).getAXLE()).getKET());

        FAttachmentDAOImpl fAttachmentDAO = new FAttachmentDAOImpl(context);
        viewHolder.txtAttachment.setText(fAttachmentDAO.read(faxAttachModels.get(position).getATTACHMENT()).getKET());

        viewHolder.relativeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time and the item is fetched again from the
                // list on tap, so the list must still hold that index when the row is tapped.
                onItemClickListener.onItemClick(v, faxAttachModels.get(position), position);
            }
        });
    }

    /**
     * The loading row needs no data; its layout is shown as it was inflated.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {

    }

    public void setOnItemClickListener(OnItemClickListener<FaxAttachModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeRow;
        private SkyTextView txtAxle;
        private SkyTextView txtAttachment;


        public ItemViewHolder(View itemView) {
            super(itemView);

            relativeRow = itemView.findViewById(R.id.relativeRow);
            txtAxle = itemView.findViewById(R.id.txtAxle);
            txtAttachment = itemView.findViewById(R.id.txtAttachment);

        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

}
