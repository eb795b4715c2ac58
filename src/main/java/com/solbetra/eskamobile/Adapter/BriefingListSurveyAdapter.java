/*
 * Lists surveys by id and name and reports a tapped row through the item click listener. The
 * adapter binds straight from the caller's list, which it keeps by reference, and redraws all rows
 * on notifyDataChanged. It has no paging listener, so binding never requests more data.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.SfaSurveyHModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class BriefingListSurveyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SfaSurveyHModel> sfaSurveyHModels;
    private OnItemClickListener<SfaSurveyHModel> onItemClickListener;
    private boolean isMoreDataAvailable = true;

    private class SurveyHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearSurvey;
        private SkyTextView txtId, txtName;

        public SurveyHolder(View itemView) {
            super(itemView);

            linearSurvey = itemView.findViewById(R.id.linearSurvey);
            txtId = itemView.findViewById(R.id.txtId);
            txtName = itemView.findViewById(R.id.txtName);
        }

        /**
         * Copies the survey id and name into the row and wires the tap to the listener with this
         * model and its bind-time position.
         */
        public void bindData(final SfaSurveyHModel sfaSurveyHModel, final int position) {
            txtId.setText(sfaSurveyHModel.getID());
            txtName.setText(sfaSurveyHModel.getNAME());

            // setOnItemClickListener must be called first, since the click calls the listener with
            // no null check.
            linearSurvey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(linearSurvey, sfaSurveyHModel, position);
                }
            });

        }
    }

    /**
     * Holds the given list, not a copy. getItemCount reads its size, so the list must be non-null.
     */
    public BriefingListSurveyAdapter(Context context, List<SfaSurveyHModel> sfaSurveyHModels) {
        this.context = context;
        this.sfaSurveyHModels = sfaSurveyHModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView, not the inflater, adds the row to the
        // parent.
        return new SurveyHolder(inflater.inflate(R.layout.row_briefinglistsurvey, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only SurveyHolder is ever created, so the cast is always valid.
        holder.setIsRecyclable(true);
        ((SurveyHolder) holder).bindData(sfaSurveyHModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return sfaSurveyHModels.size();
    }

    /**
     * Rebinds every visible row after the caller has edited the shared list.
     */
    public void notifyDataChanged() {
        this.notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<SfaSurveyHModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
