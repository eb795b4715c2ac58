/*
 * Shows survey report headers as a scrolling list of cards. Each row is filled with data looked up
 * from several DAOs when it binds: the survey name and description, the salesman and customer
 * names, a total score and a status badge. Binding the last row calls a load-more listener until
 * the caller turns that off, so the caller can add rows to the shared list and refresh. A tap on a
 * card passes the row's model and position to the item click listener.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesmanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyHDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.RptSfaSurveyHModel;
import com.solbetra.eskamobile.Model.SfaSurveyHModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SidakListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<RptSfaSurveyHModel> onItemClickListener;
    /**
     * Starts true, so load-more keeps firing at the end of the list until
     * setMoreDataAvailable(false) is called.
     */
    private boolean isMoreDataAvailable = true;
    /**
     * The caller's list itself, not a copy. The caller adds or changes items in it and then calls
     * notifyDataChanged.
     */
    private List<RptSfaSurveyHModel> rptSfaSurveyHModels;

    public SidakListAdapter(Context context, List<RptSfaSurveyHModel> rptSfaSurveyHModels) {
        this.context = context;
        this.rptSfaSurveyHModels = rptSfaSurveyHModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SurveyListHolder(inflater.inflate(R.layout.row_sidaklist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // True only while the last row binds: with 20 items, position 19 passes because 19 >= 20 -
        // 1. The call happens on every bind of that row, not just once.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        // The cast holds because onCreateViewHolder only returns SurveyListHolder.
        SurveyListHolder surveyListHolder = (SurveyListHolder) holder;
        surveyListHolder.bindData(rptSfaSurveyHModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return rptSfaSurveyHModels.size();
    }

    /**
     * Full redraw after the shared list changed. Every visible row binds again and repeats its
     * database lookups.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }


    public void setOnItemClickListener(OnItemClickListener<RptSfaSurveyHModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * An inner (non-static) class, so it can reach the adapter's context and click listener.
     */
    private class SurveyListHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeSurveyed, relativeOnProgress;
        private CardView cardSurvey;
        private SkyTextView txtSurveyId, txtSlsname, txtSurveyDesc, txtPoint, txtCustname, txtSurveyCust;

        public SurveyListHolder(View itemView) {
            super(itemView);
            cardSurvey = itemView.findViewById(R.id.cardSurvey);
            relativeSurveyed = itemView.findViewById(R.id.relativeSurveyed);
            relativeOnProgress = itemView.findViewById(R.id.relativeOnProgress);
            txtSurveyId = itemView.findViewById(R.id.txtSurveyId);
            txtSlsname = itemView.findViewById(R.id.txtSlsname);
            txtCustname = itemView.findViewById(R.id.txtCustname);
            txtSurveyCust = itemView.findViewById(R.id.txtSurveyCust);
            txtSurveyDesc = itemView.findViewById(R.id.txtSurveyDesc);
            txtPoint = itemView.findViewById(R.id.txtPoint);
        }

        /**
         * Each call creates new DAO instances and queries them, so database work runs every time a
         * row comes on screen.
         */
        public void bindData(final RptSfaSurveyHModel rptSfaSurveyHModel, final int position) {
            SfaSurveyHModel sfaSurveyHModel = new SfaSurveyHDAOImpl(context).read(rptSfaSurveyHModel.getSURVEY_ID());
            txtSurveyId.setText(rptSfaSurveyHModel.getSURVEY_ID());
            // The salesman label joins SLSNO_T and the name read for it, for example "S01 - name".
            txtSlsname.setText(rptSfaSurveyHModel.getSLSNO_T() + " - " + new FSalesmanDAOImpl(context).read(rptSfaSurveyHModel.getSLSNO_T()).getSLSNAME());
            // An empty CUSTNO means the row has no customer, so the label shows "-" and no
            // customer lookup is made.
            if (!rptSfaSurveyHModel.getCUSTNO().contentEquals("")) {
                txtCustname.setText(rptSfaSurveyHModel.getCUSTNO() + " - " + new FCustmstDAOImpl(context).read(rptSfaSurveyHModel.getCUSTNO()).getCUSTNAME());
            } else {
                txtCustname.setText("-");
            }
            txtSurveyCust.setText(sfaSurveyHModel.getNAME());
            txtSurveyDesc.setText(sfaSurveyHModel.getDESCRIPTION());
            // First sets the salesman-level total score for the survey. The block below overwrites
            // it when a customer is present.
            txtPoint.setText(CurrencyHelper.doubleToCurrency(new RptSfaSurveyD1DAOImpl(context).readTotalScoreAnsSlsnoT(rptSfaSurveyHModel.getSLSNO_T(), rptSfaSurveyHModel.getSURVEY_ID())));

            if (!rptSfaSurveyHModel.getCUSTNO().contentEquals("")) {
                // The customer-level total replaces the salesman score, so the order of these two
                // setText calls matters.
                txtPoint.setText(CurrencyHelper.doubleToCurrency(new RptSfaSurveyD1DAOImpl(context).readTotalScoreAns(rptSfaSurveyHModel.getCUSTNO(), rptSfaSurveyHModel.getSURVEY_ID())));
            }

            // A stored header for this customer, salesman and survey shows the surveyed badge.
            // Otherwise, the in-progress badge shows only when isExistOutside finds detail rows
            // for the full key. Each branch sets every badge it uses, so a recycled row does not
            // keep an old badge.
            if (new RptSfaSurveyHDAOImpl(context).exist(rptSfaSurveyHModel.getCUSTNO(), rptSfaSurveyHModel.getSLSNO_T(), rptSfaSurveyHModel.getSURVEY_ID())) {
                relativeSurveyed.setVisibility(View.VISIBLE);
                relativeOnProgress.setVisibility(View.GONE);
            } else {
                relativeSurveyed.setVisibility(View.GONE);
                if (new RptSfaSurveyD1DAOImpl(context).isExistOutside(rptSfaSurveyHModel.getRID(), rptSfaSurveyHModel.getEID(),  rptSfaSurveyHModel.getBID(), rptSfaSurveyHModel.getSLSNO(), rptSfaSurveyHModel.getCUSTNO(), rptSfaSurveyHModel.getTRANSDATE(), rptSfaSurveyHModel.getSURVEY_ID(), rptSfaSurveyHModel.getSLSNO_T())) {
                    relativeOnProgress.setVisibility(View.VISIBLE);
                } else {
                    relativeOnProgress.setVisibility(View.GONE);
                }
            }




            // A new listener is attached on each bind. It captures this row's model and its
            // position at bind time.
            cardSurvey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(cardSurvey, rptSfaSurveyHModel, position);
                }
            });
        }
    }
}
