/*
 * Lists the detail rows under one incentive entry, each with two values, their achievement
 * percentage and the incentive amount found for that achievement. The parent passes the period and
 * map IDs once at construction. bindData combines them with each row's DETAIL1 and achievement to
 * look the amount up through FInsentifMapD1DAOImpl. The load-more listener and flag work as in the
 * parent adapter, but IncentiveAdapter sets neither, so onLoadMore is not reached from there.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.DAOImpl.FInsentifMapD1DAOImpl;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FInsentifMapD1Model;
import com.solbetra.eskamobile.Object.IncentiveDetailObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class IncentiveDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<IncentiveDetailObject> incentiveDetailObjects;
    private OnLoadMoreListener onLoadMoreListener = null;
    /**
     * Fixed for the adapter's lifetime, and shared by every row's lookup.
     */
    private String idPeriod, idMap;

    private boolean isMoreDataAvailable = true;

    public IncentiveDetailAdapter (Context context, List<IncentiveDetailObject> taskObjects, String idPeriod, String idMap) {
        this.context = context;
        this.incentiveDetailObjects = taskObjects;
        this.idPeriod = idPeriod;
        this.idMap = idMap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new CustomerHolder(inflater.inflate(R.layout.row_incentivedetail, parent, false));
    }

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
        // Holders are not recycled, so each row keeps the views it was bound with.
        holder.setIsRecyclable(false);

        // Without a listener, reaching the last row does nothing.
        if (position >= getItemCount() - 1 && isMoreDataAvailable) {
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }

        CustomerHolder incentiveHolder = (CustomerHolder) holder;
        incentiveHolder.bindData(incentiveDetailObjects.get(position));
    }

    @Override
    public int getItemCount() {
        return incentiveDetailObjects.size();
    }

    public void notifyDataChanged () {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean isMoreDataAvailable) {
        this.isMoreDataAvailable = isMoreDataAvailable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private SkyTextView txtDesc, txtValue1, txtValue2, txtAchievement, txtInsentive;

        public CustomerHolder (View itemView) {
            super(itemView);

            txtDesc = (SkyTextView) itemView.findViewById(R.id.txtDesc);
            txtValue1 = (SkyTextView) itemView.findViewById(R.id.txtValue1);
            txtValue2 = (SkyTextView) itemView.findViewById(R.id.txtValue2);
            txtAchievement = (SkyTextView) itemView.findViewById(R.id.txtAchievement);
            txtInsentive = (SkyTextView) itemView.findViewById(R.id.txtIncentive);
        }

        public void bindData (IncentiveDetailObject incentiveDetailObject) {
            txtDesc.setText(incentiveDetailObject.getDESCRIPTION1());

            // Example: VALUE1 50 and VALUE2 40 give 40 / 50 * 100 = 80.
            double achievement = (incentiveDetailObject.getVALUE2() / incentiveDetailObject.getVALUE1()) * 100D;

            txtValue1.setText(NumberHelper.beautifulNumber(incentiveDetailObject.getVALUE1()));
            txtValue2.setText(NumberHelper.beautifulNumber(incentiveDetailObject.getVALUE2()));
            txtAchievement.setText(CurrencyHelper.doubleToCurrencyRemoveDecimalIfInteger(achievement) + "%");

            FInsentifMapD1DAOImpl fInsentifMapD1DAO = new FInsentifMapD1DAOImpl(context);
            // The achievement just computed is the range key, so the amount depends on both the
            // row's DETAIL1 and how far VALUE2 reached toward VALUE1.
            FInsentifMapD1Model fInsentifMapD1Model = fInsentifMapD1DAO.readRange(idMap, idPeriod, incentiveDetailObject.getDETAIL1(), achievement);

            double insentive = fInsentifMapD1Model.getVALUE();
            // The looked-up VALUE is shown as currency as is, with no contribution scaling.
            txtInsentive.setText(CurrencyHelper.doubleToCurrency(insentive));
        }
    }
}
