/*
 * Lists survey headers by ID and name, one row each. A tapped row is passed to the item-click
 * listener with that survey and its position. The adapter works on the owner's list, and
 * notifyDataChanged redraws every row after that list changes.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.SfaSurveyHModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class TrainingListSurveyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * Stored by reference from the constructor; getItemCount and binding always read its current
     * size and entries.
     */
    private List<SfaSurveyHModel> sfaSurveyHModels;
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<SfaSurveyHModel> onItemClickListener;

    public TrainingListSurveyAdapter(Context context, List<SfaSurveyHModel> sfaSurveyHModels) {
        this.context = context;
        this.sfaSurveyHModels = sfaSurveyHModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new SurveyHolder(layoutInflater.inflate(R.layout.row_traininglistsurvey, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding fills the row only from the survey at this index, with no database lookups and
        // no load-more call.
        holder.setIsRecyclable(true);

        ((SurveyHolder) holder).bindData(sfaSurveyHModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return sfaSurveyHModels.size();
    }

    public void notifyDataChanged() {
        this.notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<SfaSurveyHModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class SurveyHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearSurvey;

        private SkyTextView txtId;
        private SkyTextView txtName;

        /**
         * Looks up the ID and name views and the clickable container once, when the row layout is
         * inflated.
         */
        public SurveyHolder(View itemView) {
            super(itemView);
            linearSurvey = (LinearLayout) itemView.findViewById(R.id.linearSurvey);
            txtId = (SkyTextView) itemView.findViewById(R.id.txtId);
            txtName = (SkyTextView) itemView.findViewById(R.id.txtName);
        }

        /**
         * The ID and name are set on every bind, so recycled rows always reflect the survey now at
         * this position.
         */
        public void bindData(final SfaSurveyHModel sfaSurveyHModel, final int position) {
            txtId.setText(sfaSurveyHModel.getID());
            txtName.setText(sfaSurveyHModel.getNAME());

            // The listener is replaced on each bind and captures the current survey and position.
            // setOnItemClickListener must have been called before a tap, since the stored listener
            // is used without a null check.
            linearSurvey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(linearSurvey, sfaSurveyHModel, position);
                }
            });
        }
    }
}
