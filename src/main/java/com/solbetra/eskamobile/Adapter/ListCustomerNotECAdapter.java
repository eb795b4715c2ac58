/*
 * Lists customers taken from call-status records, showing each one's number, name and last visit
 * date. The name is looked up through FCustmstDAOImpl each time a row is bound. Binding the last
 * row asks for more data while more is flagged available. setSelected toggles a selection flag,
 * and turning it off empties the shared list and rebinds.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.ZCallStatusModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ListCustomerNotECAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity baseActivity;
    private ArrayList<ZCallStatusModel> zCallStatusModelArrayList;
    /**
     * Only stored by the setter. The holder below does not attach any click handler that calls it.
     */
    private OnItemClickListener<ArrayList<ZCallStatusModel>> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Only setSelected writes these two fields. firstSelect returns to -1 whenever selection is
     * switched off.
     */
    private boolean isSelect = false;
    private int firstSelect = -1;
    private boolean isMoreDataAvailable = true;

    public ListCustomerNotECAdapter(BaseActivity baseActivity, ArrayList<ZCallStatusModel> zCallStatusModelArrayList) {
        this.baseActivity = baseActivity;
        this.zCallStatusModelArrayList = zCallStatusModelArrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(baseActivity);
        return new ListCustomerNotECListHolder(layoutInflater.inflate(R.layout.new_row_ecbyperiode, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Views are reused here. This works because bindData resets the number, name and
        // visit-date texts on every bind.
        holder.setIsRecyclable(true);
        // The last row requests more data. For example, with 15 items, binding position 14 calls
        // onLoadMore once more data is allowed and a listener is set.
        if (position >= (getItemCount() - 1) && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((ListCustomerNotECListHolder) holder).bindData(zCallStatusModelArrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return zCallStatusModelArrayList.size();
    }

    /**
     * Passing false clears the list given to the constructor, so the caller's list becomes empty
     * and getItemCount drops to 0. Passing true only sets the flag. Either way the rows are
     * rebound.
     */
    public void setSelected(boolean b) {
        isSelect = b;
        if (!isSelect) {
            zCallStatusModelArrayList.clear();
            firstSelect = -1;
        }
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public boolean isSelect() {
        return isSelect;
    }

    private class ListCustomerNotECListHolder extends RecyclerView.ViewHolder {

        private ImageView imgCust;
        private SkyTextView txtCustno, txtCustname, txtLVisitDate, txtLastDateVisit;

        public ListCustomerNotECListHolder(View itemView) {
            super(itemView);
            imgCust = itemView.findViewById(R.id.imgCust);
            txtCustno = itemView.findViewById(R.id.txtCustno);
            txtCustname = itemView.findViewById(R.id.txtCustname);
            txtLVisitDate = itemView.findViewById(R.id.txtLVisitDate);
            txtLastDateVisit = itemView.findViewById(R.id.txtLastDateVisit);
        }

        /**
         * Each bind runs one name lookup through the DAO, so scrolling back to a row queries it
         * again. The number and date come straight from the record.
         */
        public void bindData(final ZCallStatusModel zCustmstModel, int position) {

            FCustmstDAOImpl fCustmstDAO = new FCustmstDAOImpl(baseActivity);
            String custname = fCustmstDAO.readCustname(zCustmstModel.getCUSTNO());
            txtCustno.setText(zCustmstModel.getCUSTNO());
            txtCustname.setText(custname);
            txtLVisitDate.setText(zCustmstModel.getLVISITDATE());
        }
    }

    /**
     * Call with false once the last page has arrived, so binding the last row stops calling
     * onLoadMore.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<ArrayList<ZCallStatusModel>> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
