/*
 * Shows customer birthday rows in a RecyclerView and asks a load-more listener for the next page
 * once the last row is bound. Each row starts from a model in the caller's list. The customer
 * number comes from the model, while the displayed name is read from the customer DAO by that
 * number. That name also sets the avatar text and color. The caller appends rows to the list and
 * calls notifyDataChanged, and turns paging off with setMoreDataAvailable(false).
 * setSelected(false) empties the list that was passed in.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyImageView;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.Helper.ColorHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerBirthdayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Selection flag read through isSelect(). Setting it to false also clears the data.
     */
    private boolean isSelect;
    /**
     * Kept by reference, not copied, so rows the caller adds show after notifyDataChanged, and
     * clearing it here also empties the caller's list.
     */
    private ArrayList<FCustmstModel> fCustmstModels;
    private BaseActivity baseActivity;

    /**
     * Starts true. While it stays true, every bind of the last row calls onLoadMore.
     */
    private boolean isMoreDataAvailable;

    /**
     * Starts at -1 and goes back to -1 whenever selection is turned off.
     */
    private int firstSelect;

    private OnItemClickListener<ArrayList<FCustmstModel>> onItemClickListener;

    private OnLoadMoreListener onLoadMoreListener;

    public CustomerBirthdayListAdapter(BaseActivity baseActivity, ArrayList<FCustmstModel> fCustmstModels) {
        isSelect = false;
        isMoreDataAvailable = true;
        firstSelect = -1;
        this.baseActivity = baseActivity;
        this.fCustmstModels = fCustmstModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(baseActivity);
        return new CustomerBirthdayListHolder(inflater.inflate(R.layout.new_row_ecbyperiode, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(true);

        // Request the next page once the last row is bound
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            // This fires on every bind of the last row, not once per page. For example, with 20
            // rows, each bind of position 19 calls it again until setMoreDataAvailable(false) is
            // called. With an empty list no row binds, so nothing is requested from here.
            onLoadMoreListener.onLoadMore();
        }

        // The cast holds because onCreateViewHolder only ever creates CustomerBirthdayListHolder.
        final CustomerBirthdayListHolder customerBirthdayListHolder = (CustomerBirthdayListHolder) holder;
        customerBirthdayListHolder.bindData(fCustmstModels.get(position), position);
    }



    @Override
    public int getItemCount() {
        return fCustmstModels.size();
    }

    /**
     * Turning selection off empties the model list and resets firstSelect. In both cases the whole
     * list is redrawn, so no stale rows stay on screen after the clear.
     */
    public void setSelected(boolean isSelect) {
        this.isSelect = isSelect;
        if(!isSelect) {
            fCustmstModels.clear();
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

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<ArrayList<FCustmstModel>> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Finds the row's views once per inflated layout, so binding only has to set values on them.
     */
    private class CustomerBirthdayListHolder extends RecyclerView.ViewHolder {

        private SkyImageView imgCust;
        private ImageView imgBirthday;
        private SkyTextView txtCustno, txtCustname;
        private SkyTextView txtLVisitDate;
        private SkyTextView txtLastDateVisit;
        private ImageView imgDate;


        public CustomerBirthdayListHolder(View itemView) {
            super(itemView);

            imgCust = (SkyImageView) itemView.findViewById(R.id.imgCust);
            txtCustno = (SkyTextView) itemView.findViewById(R.id.txtCustno);
            txtCustname = (SkyTextView) itemView.findViewById(R.id.txtCustname);
            txtLVisitDate = (SkyTextView) itemView.findViewById(R.id.txtLVisitDate);
            txtLastDateVisit = (SkyTextView) itemView.findViewById(R.id.txtLastDateVisit);
            imgDate = (ImageView) itemView.findViewById(R.id.imgDate);
            imgBirthday = (ImageView) itemView.findViewById(R.id.imgBirthday);
        }

        public void bindData(FCustmstModel fCustmstModel, final int position) {
            // The label and both icons are set on every bind rather than left to the layout, so
            // every row, recycled or new, shows the birthday label with the date icon hidden.
            txtLastDateVisit.setText(baseActivity.getTranslation(R.string.cust_birthday));
            imgDate.setVisibility(View.GONE);
            imgBirthday.setVisibility(View.VISIBLE);
            // A DAO read runs on each bind, keyed by CUSTNO. The name shown comes from that stored
            // record, not from the model.
            String custName = new FCustmstDAOImpl(baseActivity).readCustname(fCustmstModel.getCUSTNO());
            imgCust.setText(custName);
            imgCust.setTextSize(16.0F);
            // The avatar color is picked by ColorHelper from the customer name, not from the row
            // position.
            imgCust.setBackgroundColorInitialText(ColorHelper.getColor(baseActivity, custName));
            txtCustno.setText(fCustmstModel.getCUSTNO());
            txtCustname.setText(custName);
            txtLVisitDate.setText(fCustmstModel.getTTL());
        }

    }
}
