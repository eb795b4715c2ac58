/*
 * Shows survey report headers as clickable cards. Each time a row is bound, it looks up extra data
 * through several DAOs: the survey's name and description, the salesman and customer names, a
 * formatted score and a status badge. The adapter keeps the caller's list by reference, so the
 * caller adds rows to that list and then calls notifyDataChanged. Binding the last row asks the
 * load-more listener for more rows until setMoreDataAvailable(false) is called. Row taps go to the
 * item click listener.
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

public class BriefingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<RptSfaSurveyHModel> rptSfaSurveyHModels;
    private OnItemClickListener<RptSfaSurveyHModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true, so load-more fires on every bind of the last row until the caller reports there
     * is no more data.
     */
    private boolean isMoreDataAvailable = true;

    private class SurveyListHolder extends RecyclerView.ViewHolder {
        private CardView cardSurvey;
        private RelativeLayout relativeSurveyed, relativeOnProgress;
        private SkyTextView txtSurveyId, txtSlsname, txtCustname, txtSurveyCust, txtSurveyDesc, txtPoint;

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
         * Fills every view of the row from the report header plus DAO lookups keyed by its survey
         * id, salesman target number and customer number. CUSTNO must be non-null because it is
         * tested with contentEquals.
         */
        public void bindData(final RptSfaSurveyHModel rptSfaSurveyHModel, final int position) {
            SfaSurveyHModel sfaSurveyHModel = new SfaSurveyHDAOImpl(context).read(rptSfaSurveyHModel.getSURVEY_ID());

            txtSurveyId.setText(rptSfaSurveyHModel.getSURVEY_ID());
            // Shown as "number - name", with the name read from the salesman table by SLSNO_T.
            txtSlsname.setText(rptSfaSurveyHModel.getSLSNO_T() + " - " + new FSalesmanDAOImpl(context).read(rptSfaSurveyHModel.getSLSNO_T()).getSLSNAME());

            // An empty CUSTNO means the report has no customer, so a dash is shown and no customer
            // lookup runs.
            if (!rptSfaSurveyHModel.getCUSTNO().contentEquals("")) {
                txtCustname.setText(rptSfaSurveyHModel.getCUSTNO() + " - " + new FCustmstDAOImpl(context).read(rptSfaSurveyHModel.getCUSTNO()).getCUSTNAME());
            } else {
                txtCustname.setText("-");
            }
            txtSurveyCust.setText(sfaSurveyHModel.getNAME());
            txtSurveyDesc.setText(sfaSurveyHModel.getDESCRIPTION());
            // The score defaults to the salesman target's answer total for this survey. The next
            // block overwrites it with the customer's total when a customer number is present, so
            // a row with CUSTNO "C01" shows the customer total, not the salesman one.
            txtPoint.setText(CurrencyHelper.doubleToCurrency(new RptSfaSurveyD1DAOImpl(context).readTotalScoreAnsSlsnoT(rptSfaSurveyHModel.getSLSNO_T(), rptSfaSurveyHModel.getSURVEY_ID())));

            if (!rptSfaSurveyHModel.getCUSTNO().contentEquals("")) {
                txtPoint.setText(CurrencyHelper.doubleToCurrency(new RptSfaSurveyD1DAOImpl(context).readTotalScoreAns(rptSfaSurveyHModel.getCUSTNO(), rptSfaSurveyHModel.getSURVEY_ID()))); }

            // A matching saved header shows the surveyed badge and hides the in-progress one.
            // Otherwise the in-progress badge appears only when detail answers exist for this
            // row's full key.
            if (new RptSfaSurveyHDAOImpl(context).exist(rptSfaSurveyHModel.getCUSTNO(), rptSfaSurveyHModel.getSLSNO_T(), rptSfaSurveyHModel.getSURVEY_ID())) {
                relativeSurveyed.setVisibility(View.VISIBLE);
                relativeOnProgress.setVisibility(View.GONE);
            } else {
                relativeSurveyed.setVisibility(View.GONE);
                if (new RptSfaSurveyD1DAOImpl(context).isExistOutside(rptSfaSurveyHModel.getRID(), rptSfaSurveyHModel.getEID(), rptSfaSurveyHModel.getBID(), rptSfaSurveyHModel.getSLSNO(), rptSfaSurveyHModel.getCUSTNO(), rptSfaSurveyHModel.getTRANSDATE(), rptSfaSurveyHModel.getSURVEY_ID(), rptSfaSurveyHModel.getSLSNO_T())) {
                    relativeOnProgress.setVisibility(View.VISIBLE);
                } else {
                    relativeOnProgress.setVisibility(View.GONE);
                }
            }

            // The click forwards to onItemClickListener with no null check, so
            // setOnItemClickListener must be called before rows can be tapped. The position passed
            // is the one captured at bind time.
            cardSurvey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(cardSurvey, rptSfaSurveyHModel, position);
                }
            });

        }
    }

    public BriefingListAdapter(Context context, List<RptSfaSurveyHModel> rptSfaSurveyHModels) {
        this.context = context;
        this.rptSfaSurveyHModels = rptSfaSurveyHModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false because RecyclerView attaches row views itself.
        return new SurveyListHolder(inflater.inflate(R.layout.row_briefinglist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        // With 10 rows, binding position 9 calls onLoadMore. This repeats on every bind of the
        // last row while isMoreDataAvailable is true and a listener is set, so one page can be
        // requested more than once.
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
     * Redraws all rows after the caller changes the shared list, which reruns each visible row's
     * DAO lookups.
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
}
