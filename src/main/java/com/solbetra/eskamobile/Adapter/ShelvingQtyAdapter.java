/*
 * Lists shelving quantity detail records as rows of product code, product name and quantity. Each
 * bind looks the product up in the master records by PCODE to get its name. Taps pass the record
 * and its position to the listener set by the owner. Unlike the other two adapters, it needs only
 * a plain Context.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FShelvingQtyDModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ShelvingQtyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FShelvingQtyDModel> fShelvingQtyDModels;

    private boolean isMoreDataAvailable = true;

    private OnItemClickListener<FShelvingQtyDModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public ShelvingQtyAdapter(Context context, List<FShelvingQtyDModel> fShelvingQtyDModels) {
        this.context = context;
        this.fShelvingQtyDModels = fShelvingQtyDModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_shelvingqty, parent, false);

        RecyclerView.ViewHolder viewHolder = new ShelvingHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are never reused, so every row binds into a freshly inflated layout.
        holder.setIsRecyclable(false);

        // Asks the owner for more records when the last row (position size - 1) is bound, as long
        // as the flag set through setMoreDataAvailable is true and a listener is set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ShelvingHolder vh = (ShelvingHolder) holder;

        FShelvingQtyDModel fShelvingQtyDModel = fShelvingQtyDModels.get(position);

        vh.bindData(fShelvingQtyDModel, position);
    }

    @Override
    public int getItemCount() {
        return fShelvingQtyDModels.size();
    }

    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean is_more_data_available) {
        this.isMoreDataAvailable = is_more_data_available;
    }

    public void setOnItemClickListener(OnItemClickListener<FShelvingQtyDModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class ShelvingHolder extends RecyclerView.ViewHolder{
        private SkyTextView txtPcode, txtPcodename, txtQty;
        private RelativeLayout relativeRow;

        public ShelvingHolder(View itemView) {
            super(itemView);

            relativeRow = itemView.findViewById(R.id.relativeRow);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtQty = itemView.findViewById(R.id.txtQty);
        }

        public void bindData(final FShelvingQtyDModel fShelvingQtyDModel, final int position){
            // Makes one master lookup per bind; the name comes from the master record, while the
            // code and quantity come from the detail record itself.
            FMasterModel fMasterModel = new FMasterDAOImpl(context).read(fShelvingQtyDModel.getPCODE());

            txtPcode.setText(fShelvingQtyDModel.getPCODE());
            txtPcodename.setText(fMasterModel.getPCODENAME());
            // Shown with Integer.toString, so a quantity of 12 prints as "12", with no grouping or
            // units.
            txtQty.setText(Integer.toString(fShelvingQtyDModel.getQTY()));

            // setOnItemClickListener must be called before a row is tapped; the position passed on
            // is the one captured at bind time.
            relativeRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, fShelvingQtyDModel, position);
                }
            });
        }
    }
}
