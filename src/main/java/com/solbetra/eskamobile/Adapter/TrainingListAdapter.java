/*
 * Shows survey report header rows as cards in a RecyclerView. On every bind the holder reads the
 * survey header, the salesman name, the customer name and a total score through separate DAO
 * objects, then sets a surveyed or in-progress badge. The owner supplies the list and gets a
 * load-more call when the last row is bound; it then appends rows to the same list and calls
 * notifyDataChanged. A tap on a card goes to the item-click listener with that row and its
 * position.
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

public class TrainingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * The constructor keeps this reference rather than a copy, so getItemCount and binding read
     * the owner's list directly, and the owner must call notifyDataChanged after adding or
     * removing rows.
     */
    private List<RptSfaSurveyHModel> rptSfaSurveyHModels;
    private boolean isMoreDataAvailable = true;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<RptSfaSurveyHModel> onItemClickListener;

    public TrainingListAdapter(Context context, List<RptSfaSurveyHModel> rptSfaSurveyHModels) {
        this.context = context;
        this.rptSfaSurveyHModels = rptSfaSurveyHModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new SurveyListHolder(layoutInflater.inflate(R.layout.row_traininglist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // Fires when the last row is bound: with 20 rows, binding position 19 calls onLoadMore
        // because 19 >= 20 - 1. It fires again each time that row is rebound, as long as the flag
        // is true and a listener is set; setMoreDataAvailable(false) stops it.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((SurveyListHolder) holder).bindData(rptSfaSurveyHModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return rptSfaSurveyHModels.size();
    }

    /**
     * Rebinds every row, so each DAO lookup in bindData runs again for every visible card.
     */
    public void notifyDataChanged() {
        this.notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<RptSfaSurveyHModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Looks up its views once per inflated card. bindData sets every text, both badges and the
     * click listener on each bind, so a recycled card keeps nothing from its previous row.
     */
    private class SurveyListHolder extends RecyclerView.ViewHolder {
        private CardView cardSurvey;

        private RelativeLayout relativeSurveyed;
        private RelativeLayout relativeOnProgress;

        private SkyTextView txtSurveyId;
        private SkyTextView txtSlsname;
        private SkyTextView txtCustname;
        private SkyTextView txtSurveyCust;
        private SkyTextView txtSurveyDesc;
        private SkyTextView txtPoint;

        public SurveyListHolder(View itemView) {
            super(itemView);
            cardSurvey = (CardView) itemView.findViewById(R.id.cardSurvey);
            relativeSurveyed = (RelativeLayout) itemView.findViewById(R.id.relativeSurveyed);
            relativeOnProgress = (RelativeLayout) itemView.findViewById(R.id.relativeOnProgress);
            txtSurveyId = (SkyTextView) itemView.findViewById(R.id.txtSurveyId);
            txtSlsname = (SkyTextView) itemView.findViewById(R.id.txtSlsname);
            txtCustname = (SkyTextView) itemView.findViewById(R.id.txtCustname);
            txtSurveyCust = (SkyTextView) itemView.findViewById(R.id.txtSurveyCust);
            txtSurveyDesc = (SkyTextView) itemView.findViewById(R.id.txtSurveyDesc);
            txtPoint = (SkyTextView) itemView.findViewById(R.id.txtPoint);
        }

        public void bindData(final RptSfaSurveyHModel rptSfaSurveyHModel, final int position) {
            // The survey header found by SURVEY_ID supplies the survey name and description set
            // below.
            SfaSurveyHModel sfaSurveyHModel = new SfaSurveyHDAOImpl(context).read(rptSfaSurveyHModel.getSURVEY_ID());

            txtSurveyId.setText(rptSfaSurveyHModel.getSURVEY_ID());
            // Shows the salesman number, a dash, then the name read for that same number.
            txtSlsname.setText(rptSfaSurveyHModel.getSLSNO_T() + " - " + (new FSalesmanDAOImpl(context).read(rptSfaSurveyHModel.getSLSNO_T())).getSLSNAME());
            // An empty CUSTNO marks a row with no customer. The customer line then shows a single
            // dash, and the score keeps the salesman total.
            if (!rptSfaSurveyHModel.getCUSTNO().contentEquals("")) {
                txtCustname.setText(rptSfaSurveyHModel.getCUSTNO() + " - " + (new FCustmstDAOImpl(context).read(rptSfaSurveyHModel.getCUSTNO())).getCUSTNAME());
            } else {
                txtCustname.setText("-");
            }
            txtSurveyCust.setText(sfaSurveyHModel.getNAME());
            txtSurveyDesc.setText(sfaSurveyHModel.getDESCRIPTION());
            // The salesman total for this survey is written first. When CUSTNO is set, the next
            // step replaces it with the total for that customer and survey.
            txtPoint.setText(CurrencyHelper.doubleToCurrency(new RptSfaSurveyD1DAOImpl(context).readTotalScoreAnsSlsnoT(rptSfaSurveyHModel.getSLSNO_T(), rptSfaSurveyHModel.getSURVEY_ID())));

            if (!rptSfaSurveyHModel.getCUSTNO().contentEquals("")) {
                txtPoint.setText(CurrencyHelper.doubleToCurrency(new RptSfaSurveyD1DAOImpl(context).readTotalScoreAns(rptSfaSurveyHModel.getCUSTNO(), rptSfaSurveyHModel.getSURVEY_ID())));
            }

            // If a report header exists for this customer, salesman and survey, the card is marked
            // surveyed and the in-progress badge is hidden. Otherwise the in-progress badge shows
            // only when the D1 check on the row's keys returns true.
            if (new RptSfaSurveyHDAOImpl(context).exist(rptSfaSurveyHModel.getCUSTNO(), rptSfaSurveyHModel.getSLSNO_T(), rptSfaSurveyHModel.getSURVEY_ID())) {
                relativeSurveyed.setVisibility(View.VISIBLE);
                relativeOnProgress.setVisibility(View.GONE);
            } else {
                relativeSurveyed.setVisibility(View.GONE);
                // check on progress
                if (new RptSfaSurveyD1DAOImpl(context).isExistOutside(rptSfaSurveyHModel.getRID(),
                        rptSfaSurveyHModel.getEID(), rptSfaSurveyHModel.getBID(), rptSfaSurveyHModel.getSLSNO(), rptSfaSurveyHModel.getCUSTNO(),
                        rptSfaSurveyHModel.getTRANSDATE(), rptSfaSurveyHModel.getSURVEY_ID(), rptSfaSurveyHModel.getSLSNO_T())) {
                    relativeOnProgress.setVisibility(View.VISIBLE);
                } else {
                    relativeOnProgress.setVisibility(View.GONE);
                }
            }

            // The position is captured at bind time, and the listener is called without a null
            // check, so setOnItemClickListener must run before any card can be tapped.
            cardSurvey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(cardSurvey, rptSfaSurveyHModel, position);
                }
            });
        }
    }
}
