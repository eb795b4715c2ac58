/*
 * Lists survey headers (SfaSurveyHModel) as cards, marks each one as surveyed or in progress for
 * the current customer, and asks for more data when the last card is bound. onBindViewHolder
 * checks the load-more condition, then SurveyListHolder.bindData fills the texts, queries the two
 * report DAOs for the status badges and wires the card tap. Paging is driven by the caller, which
 * appends to the shared list, calls notifyDataChanged, and calls setMoreDataAvailable(false) once
 * nothing is left. Customer and parameter values come from App, so they must be loaded before the
 * list binds.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.SfaSurveyHModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class SurveyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener<SfaSurveyHModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isMoreDataAvailable = true;
    private BaseActivity context;
    private List<SfaSurveyHModel> sfaSurveyHModels;

    public SurveyAdapter(BaseActivity context, List<SfaSurveyHModel> sfaSurveyHModels) {
        this.context = context;
        this.sfaSurveyHModels = sfaSurveyHModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one row layout exists here, so viewType is ignored and every holder is a
        // SurveyListHolder.
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SurveyListHolder(inflater.inflate(R.layout.new_row_survey, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        // Fires when the last row is bound: with 20 items, binding position 19 calls onLoadMore.
        // It fires again each time that row is rebound while isMoreDataAvailable stays true and a
        // listener is set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((SurveyListHolder) holder).bindData(sfaSurveyHModels.get(position), position);
    }

    private class SurveyListHolder extends RecyclerView.ViewHolder {
        private CardView cardSurvey;
        private RelativeLayout relativeSurveyed, relativeOnProgress;
        private SkyTextView txtName, txtDesc, txtId, txtSurveyed, txtOnProgress, txtSurveyId;

        public SurveyListHolder(View itemView) {
            super(itemView);
            cardSurvey = (CardView) itemView.findViewById(R.id.cardSurvey);
            relativeSurveyed = (RelativeLayout) itemView.findViewById(R.id.relativeSurveyed);
            relativeOnProgress = (RelativeLayout) itemView.findViewById(R.id.relativeOnProgress);
            txtName = (SkyTextView) itemView.findViewById(R.id.txtName);
            txtDesc = (SkyTextView) itemView.findViewById(R.id.txtDesc);
            txtId = (SkyTextView) itemView.findViewById(R.id.txtId);
            txtSurveyed = (SkyTextView) itemView.findViewById(R.id.txtSurveyed);
            txtOnProgress = (SkyTextView) itemView.findViewById(R.id.txtOnProgress);
            txtSurveyId = (SkyTextView) itemView.findViewById(R.id.txtSurveyId);
        }

        public void bindData(final SfaSurveyHModel sfaSurveyHModel, final int position) {
            txtSurveyed.setText(context.getTranslation(R.string.surveyed));
            txtOnProgress.setText(context.getTranslation(R.string.on_progress));
            txtSurveyId.setText(context.getTranslation(R.string.survey_id));

            txtName.setText(sfaSurveyHModel.getNAME());
            txtDesc.setText(sfaSurveyHModel.getDESCRIPTION());
            txtId.setText(sfaSurveyHModel.getID());

            // A header record from RptSfaSurveyHDAOImpl for the current customer and survey ID
            // marks the survey as done. In that case the in-progress badge is hidden without
            // querying the detail table.
            if (new RptSfaSurveyHDAOImpl(context).exist(App.getfCustmstModel().getCUSTNO(), sfaSurveyHModel.getID())) {
                relativeSurveyed.setVisibility(View.VISIBLE);
                relativeOnProgress.setVisibility(View.GONE);
            } else {
                relativeSurveyed.setVisibility(View.GONE);

                // With no header record, the in-progress badge depends on a detail record matching
                // REGION, ENTITY, DISTID, SLSNO, CUSTNO, TRANSDATE and the survey ID. A survey
                // with a detail record under another TRANSDATE therefore shows neither badge.
                if (new RptSfaSurveyD1DAOImpl(context).isExist(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(),
                        App.getfParamModel().getSLSNO(), App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE(), sfaSurveyHModel.getID())) {
                    relativeOnProgress.setVisibility(View.VISIBLE);
                } else {
                    relativeOnProgress.setVisibility(View.GONE);
                }
            }

            cardSurvey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The card view itself is passed rather than v. onItemClickListener must be
                    // set before a tap, because it is called directly.
                    onItemClickListener.onItemClick(cardSurvey, sfaSurveyHModel, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, since its size is read directly.
        return sfaSurveyHModels.size();
    }

    /**
     * Public wrapper that callers use to refresh all rows after changing the shared list, such as
     * after appending a page.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<SfaSurveyHModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
