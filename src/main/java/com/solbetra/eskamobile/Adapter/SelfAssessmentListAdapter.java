/*
 * Lists self-assessment survey report headers in a RecyclerView and fills each row at bind time
 * from several local DAOs: survey name and description, salesman name, customer name, a total
 * score and a status badge. The host passes in the list and may register a click listener and a
 * load-more listener. Binding the last row asks for the next page until
 * setMoreDataAvailable(false) is called. The constructor keeps the caller's list reference rather
 * than a copy, so after the host changes that list it must call notifyDataChanged for the rows to
 * refresh.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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

public class SelfAssessmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<RptSfaSurveyHModel> rptSfaSurveyHModels;
    private OnItemClickListener<RptSfaSurveyHModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true, so the first bind of the last row can fire a load-more request; the host sets
     * it false once there are no further pages.
     */
    private boolean isMoreDataAvailable = true;

    public SelfAssessmentListAdapter(Context context, List<RptSfaSurveyHModel> rptSfaSurveyHModels) {
        this.context = context;
        this.rptSfaSurveyHModels = rptSfaSurveyHModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        // Every row uses the same layout, so the view type argument is not used.
        return new SelfAssessmentListAdapter.SurveyListHolder(layoutInflater.inflate(R.layout.row_selfassessmentlist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Holders stay recyclable here, so one holder is rebound to many positions, and bindData
        // has to set every view it touches, including both badges, on each bind.
        viewHolder.setIsRecyclable(true);

        // Fires when the last item is bound, for example position 19 of 20 items. It can fire
        // again each time that row is rebound while the flag stays true.
        if (i >= getItemCount() - 1) {
            if (isMoreDataAvailable & onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }
        ((SelfAssessmentListAdapter.SurveyListHolder) viewHolder).bindData(rptSfaSurveyHModels.get(i), i);
    }

    @Override
    public int getItemCount() {
        return rptSfaSurveyHModels.size();
    }

    /**
     * Redraws every row; callers use it after changing the list they passed to the constructor.
     */
    public void notifyDataChanged(){
        notifyDataSetChanged();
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

        public SurveyListHolder(View view) {
            super(view);

            cardSurvey = view.findViewById(R.id.cardSurvey);
            relativeSurveyed = view.findViewById(R.id.relativeSurveyed);
            relativeOnProgress = view.findViewById(R.id.relativeOnProgress);
            txtSurveyId = view.findViewById(R.id.txtSurveyId);
            txtSlsname = view.findViewById(R.id.txtSlsname);
            txtCustname = view.findViewById(R.id.txtCustname);
            txtSurveyCust = view.findViewById(R.id.txtSurveyCust);
            txtSurveyDesc = view.findViewById(R.id.txtSurveyDesc);
            txtPoint = view.findViewById(R.id.txtPoint);
        }

        /**
         * Makes several DAO reads on each bind, so scrolling cost grows with the number of lookups
         * below.
         */
        public void bindData(final RptSfaSurveyHModel rptSfaSurveyHModel, final int position) {

            // The survey definition is read by SURVEY_ID and supplies the name and description
            // shown further down.
            SfaSurveyHDAOImpl sfaSurveyHDAOImpl = new SfaSurveyHDAOImpl(context);
            SfaSurveyHModel sfaSurveyHModel = sfaSurveyHDAOImpl.read(rptSfaSurveyHModel.getSURVEY_ID());

            txtSurveyId.setText(rptSfaSurveyHModel.getSURVEY_ID());
            txtSlsname.setText(rptSfaSurveyHModel.getSLSNO_T() + " - " + new FSalesmanDAOImpl(context).read(rptSfaSurveyHModel.getSLSNO_T()).getSLSNAME());

            // When CUSTNO is empty, no customer lookup is made and the row shows "-" instead.
            if(!rptSfaSurveyHModel.getCUSTNO().contentEquals(""))
                txtCustname.setText(rptSfaSurveyHModel.getCUSTNO() + " - " + new FCustmstDAOImpl(context).read(rptSfaSurveyHModel.getCUSTNO()).getCUSTNAME());
            else txtCustname.setText("-");

            txtSurveyCust.setText(sfaSurveyHModel.getNAME());
            txtSurveyDesc.setText(sfaSurveyHModel.getDESCRIPTION());
            // The salesman-based total is written first. When CUSTNO is not empty, the next
            // statement replaces it with the total for that customer, so the customer total wins
            // whenever a customer is set.
            txtPoint.setText(CurrencyHelper.doubleToCurrency(new RptSfaSurveyD1DAOImpl(context).readTotalScoreAnsSlsnoT(rptSfaSurveyHModel.getSLSNO_T(), rptSfaSurveyHModel.getSURVEY_ID())));

            if(!rptSfaSurveyHModel.getCUSTNO().contentEquals(""))
                txtPoint.setText(CurrencyHelper.doubleToCurrency(new RptSfaSurveyD1DAOImpl(context).readTotalScoreAns(rptSfaSurveyHModel.getCUSTNO(), rptSfaSurveyHModel.getSURVEY_ID())));

            // If a header exists for this customer, salesman and survey, the surveyed badge shows
            // and the in-progress badge hides. Otherwise the in-progress badge appears only when
            // the detail DAO reports a match on all eight keys of this record.
            if(new RptSfaSurveyHDAOImpl(context).exist(rptSfaSurveyHModel.getCUSTNO(), rptSfaSurveyHModel.getSLSNO_T(), rptSfaSurveyHModel.getSURVEY_ID())){
                relativeSurveyed.setVisibility(View.VISIBLE);
                relativeOnProgress.setVisibility(View.GONE);
            } else {
                relativeSurveyed.setVisibility(View.GONE);
                if(new RptSfaSurveyD1DAOImpl(context).isExistOutside(rptSfaSurveyHModel.getRID(),rptSfaSurveyHModel.getEID(), rptSfaSurveyHModel.getBID(), rptSfaSurveyHModel.getSLSNO(), rptSfaSurveyHModel.getCUSTNO(), rptSfaSurveyHModel.getTRANSDATE(), rptSfaSurveyHModel.getSURVEY_ID(), rptSfaSurveyHModel.getSLSNO_T()))
                    relativeOnProgress.setVisibility(View.VISIBLE);
                else
                    relativeOnProgress.setVisibility(View.GONE);
            }

            // The listener captures this row's model and position at bind time and reports the
            // card as the clicked view. setOnItemClickListener must be called before any row is
            // tapped.
            cardSurvey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(cardSurvey, rptSfaSurveyHModel, position);
                }
            });

        }
    }

}
