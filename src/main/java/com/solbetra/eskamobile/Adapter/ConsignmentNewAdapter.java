/*
 * Lists new consignment items in a RecyclerView using the new_row_consignment layout. Each row
 * shows the product code, the product name and the consigned quantity, formatted by QtyHelper with
 * the product's master record. Binding the last row while more data is flagged as available fires
 * the load-more listener, so the caller can append the next page to the shared list and call
 * notifyDataChanged. A tap on the consigned area passes the row's object and position to the item
 * click listener.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Object.ConsignmentNewObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ConsignmentNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    private List<ConsignmentNewObject> consignmentNewObjects;
    // Listener
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<ConsignmentNewObject> itemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public ConsignmentNewAdapter(BaseActivity context, List<ConsignmentNewObject> consignmentNewObjects) {
        this.context = context;
        this.consignmentNewObjects = consignmentNewObjects;
    }

    @Override
    public int getItemCount() {
        return consignmentNewObjects.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Turns off holder reuse, so every bind fills a fresh holder rather than one left over
        // from another row.
        holder.setIsRecyclable(false);

        // Example: with 20 items, binding position 19 calls onLoadMore. Rebinding that position
        // calls it again while isMoreDataAvailable is still true.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null)
            onLoadMoreListener.onLoadMore();

        ((ConsignmentNewAdapter.ConsignmentHolder) holder).bindData(consignmentNewObjects.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ConsignmentNewAdapter.ConsignmentHolder(inflater.inflate(R.layout.new_row_consignment, parent, false));
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener<ConsignmentNewObject> listener) {
        this.itemClickListener = listener;
    }

    // OnLoad Data Pagination
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        // Setting this to false after the final page stops the last row from requesting more.
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class ConsignmentHolder extends RecyclerView.ViewHolder {
        private SkyTextView  txtPcode, txtPcodename, txtTitle, txtQtyConsigned;
        private RelativeLayout relativeNew,relativeConsigned;
        private SkyTextView txtNew;
        private LinearLayout linearDiscount;



        /**
         * Only the views that bindData uses are looked up here.
         */
        public ConsignmentHolder(View itemView) {
            super(itemView);
            relativeConsigned = itemView.findViewById(R.id.relativeConsigned);
            linearDiscount = itemView.findViewById(R.id.linearDiscount);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtQtyConsigned = itemView.findViewById(R.id.txtQtyConsigned);

        }

        public void bindData(final ConsignmentNewObject consignmentNewObject, final int pos) {
            // The master record is read only to format the quantity; the name shown comes from the
            // object itself.
            final FMasterModel fMasterModel = new FMasterDAOImpl(context).read(consignmentNewObject.getPCODE());
            txtPcode.setText(consignmentNewObject.getPCODE());
            txtPcodename.setText(consignmentNewObject.getPCODENAME());
            txtTitle.setText(context.getTranslation(R.string.qty_consigned));
              // The raw consigned quantity is converted by QtyHelper.convertQtyToXQty5 using the
              // product's master data rather than being printed directly.
              txtQtyConsigned.setText(QtyHelper.convertQtyToXQty5(consignmentNewObject.getQTY_CONSIGNED(), fMasterModel));
            relativeConsigned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called without a null check, so setItemClickListener must be
                    // called before any row can be tapped. The position captured is the one at
                    // bind time.
                    itemClickListener.onItemClick(view, consignmentNewObject, pos);
                }});
        }
    }
}
