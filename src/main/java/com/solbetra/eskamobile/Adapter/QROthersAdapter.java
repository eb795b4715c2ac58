/*
 * Lists QR transaction entries, showing each entry's code and a description looked up by that code
 * through FmstQrOthersDAOImpl. Binding the last row asks OnLoadMoreListener for more while more
 * data is flagged. Row taps go to an OnItemClickListener with the tapped row, the model and its
 * position.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FmstQrOthersDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FQROthersTrxModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class QROthersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The BaseActivity is used both for inflation and as the constructor argument of the DAO
     * created in bindData.
     */
    private BaseActivity context;
    private List<FQROthersTrxModel> fqrOthersTrxModels;
    private boolean isMoreDataAvailable = true;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<FQROthersTrxModel> onItemClickListener;

    public QROthersAdapter(BaseActivity context, List<FQROthersTrxModel> fqrOthersTrxModels){
        this.context = context;
        this.fqrOthersTrxModels = fqrOthersTrxModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder = new QROthersHolder(layoutInflater.inflate(R.layout.row_qrothers, parent, false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are kept out of RecyclerView's reuse, so no row shows text left over from
        // another item.
        holder.setIsRecyclable(false);

        // Trigger example: with 15 entries, binding position 14 calls onLoadMore, and it repeats
        // on each such bind until setMoreDataAvailable(false).
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        QROthersHolder qrthersHolder = (QROthersHolder) holder;
        FQROthersTrxModel fqrOthersTrxModel = fqrOthersTrxModels.get(position);

        qrthersHolder.bindData(fqrOthersTrxModel, position);
    }

    @Override
    public int getItemCount() {
        return fqrOthersTrxModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        this.isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FQROthersTrxModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class QROthersHolder extends RecyclerView.ViewHolder{
        private SkyTextView txtKode, txtDesc;
        private RelativeLayout relativeRow;

        public QROthersHolder(@NonNull View itemView) {
            super(itemView);

            relativeRow = itemView.findViewById(R.id.relativeRow);
            txtKode = itemView.findViewById(R.id.txtKode);
            txtDesc = itemView.findViewById(R.id.txtDesc);
        }

        void bindData(final FQROthersTrxModel fqrOthersTrxModel, final int position){
            txtKode.setText(fqrOthersTrxModel.getKODE());

            // A new DAO is built and queried on every bind. The description comes from the record
            // read by this row's KODE, so the text shown depends on that table rather than on the
            // transaction model.
            FmstQrOthersDAOImpl fmstQrOthersDAOImpl = new FmstQrOthersDAOImpl(context);
            txtDesc.setText(fmstQrOthersDAOImpl.read(fqrOthersTrxModel.getKODE()).getKET());

            relativeRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes v, which is relativeRow itself. The listener must be set before any
                    // tap, because it is used unchecked.
                    onItemClickListener.onItemClick(v, fqrOthersTrxModel, position);
                }
            });
        }
    }
}
