/*
 * Shows a list of attribute objects in a RecyclerView. A null entry in the list becomes a loading
 * row, and each non-null entry becomes a row with up to three label/value pairs and a selection
 * marker. getItemViewType picks the row kind from the list entry, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder sends item rows to populateItemRows. Taps on an item row
 * go to the listener given to setOnItemClickListener. The list is held by reference, so changes
 * the caller makes to it appear after the usual notify calls.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Object.SurveyAdvAttrObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class SurveyAdvAttrListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private BaseActivity activity;
    private List<SurveyAdvAttrObject> surveyAdvAttrObjects;
    private OnItemClickListener<SurveyAdvAttrObject> onItemClickListener;
    private boolean isTOShowTargetQTY = true;
    private int isStockWHViewType = 0;

    public SurveyAdvAttrListAdapter(BaseActivity context, List<SurveyAdvAttrObject> surveyAdvAttrObjects) {
        this.activity = context;
        this.surveyAdvAttrObjects = surveyAdvAttrObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 inflates the attribute row; any other value, which is 1 from getItemViewType
        // for a null entry, gets the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_surveyadvattr, parent, false);
            return new ItemViewHolder(itemView);
        } else {
            View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(loadingView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data exists.
        // getItemViewType is then never called, since it only runs for positions below this count.
        return surveyAdvAttrObjects == null ? 0 : surveyAdvAttrObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element is the loading placeholder. For example, the list [A, null] yields types
        // 0 and 1, so the second row shows the loading layout.
        return surveyAdvAttrObjects.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private void populateItemRows(ItemViewHolder viewHolder, int position) {
        // Each attribute block is hidden when its label is the empty string, so an object with
        // only LABELATTR1 filled shows a single pair. A null label would throw
        // NullPointerException from contentEquals.
        if (surveyAdvAttrObjects.get(position).getLABELATTR1().contentEquals("")) {
            viewHolder.linearAttr1.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because holders are recycled; otherwise a block
            // hidden for an earlier row would stay hidden here.
            viewHolder.linearAttr1.setVisibility(View.VISIBLE);
            viewHolder.txtAttr1.setText(surveyAdvAttrObjects.get(position).getLABELATTR1());
            viewHolder.txtAttrVal1.setText(surveyAdvAttrObjects.get(position).getATTR1());
        }

        if (surveyAdvAttrObjects.get(position).getLABELATTR2().contentEquals("")) {
            viewHolder.linearAttr2.setVisibility(View.GONE);
        } else {
            viewHolder.linearAttr2.setVisibility(View.VISIBLE);
            viewHolder.txtAttr2.setText(surveyAdvAttrObjects.get(position).getLABELATTR2());
            viewHolder.txtAttrVal2.setText(surveyAdvAttrObjects.get(position).getATTR2());
        }

        if (surveyAdvAttrObjects.get(position).getLABELATTR3().contentEquals("")) {
            viewHolder.linearAttr3.setVisibility(View.GONE);
        } else {
            viewHolder.linearAttr3.setVisibility(View.VISIBLE);
            viewHolder.txtAttr3.setText(surveyAdvAttrObjects.get(position).getLABELATTR3());
            viewHolder.txtAttrVal3.setText(surveyAdvAttrObjects.get(position).getATTR3());
        }

        // Only SELECTED equal to 1 shows the marker; 0 or any other value hides it.
        if (surveyAdvAttrObjects.get(position).getSELECTED() == 1) {
            viewHolder.relativeSelect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.relativeSelect.setVisibility(View.GONE);
        }

        // A new click listener replaces the old one on each bind and captures the position at bind
        // time. The row's object at that position is passed to onItemClickListener, which is
        // called without a null check.
        viewHolder.linearAttr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, surveyAdvAttrObjects.get(position), position);
            }
        });

    }

    private void showLoadingView(LoadingViewHolder viewHolder, int position) {

    }

    /**
     * Must be called before the first tap on a row, or the click handler throws
     * NullPointerException.
     */
    public void setOnItemClickListener(OnItemClickListener<SurveyAdvAttrObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holder for the placeholder row created for null list entries; binding leaves it as inflated.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar)itemView.findViewById(R.id.progressBar);
        }
    }


    /**
     * Looks up each view once when the holder is created, so binding only sets text and
     * visibility. The ids come from row_surveyadvattr.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearAttr, linearAttr1, linearAttr2, linearAttr3;
        private RelativeLayout relativeSelect;
        private SkyTextView txtAttr1, txtAttr2, txtAttr3, txtAttrVal1, txtAttrVal2, txtAttrVal3;

        public ItemViewHolder(View itemView) {
            super(itemView);
            linearAttr = (LinearLayout)  itemView.findViewById(R.id.linearAttr);
            linearAttr1 = (LinearLayout)  itemView.findViewById(R.id.linearAttr1);
            linearAttr2 = (LinearLayout)  itemView.findViewById(R.id.linearAttr2);
            linearAttr3 = (LinearLayout)  itemView.findViewById(R.id.linearAttr3);
            relativeSelect = (RelativeLayout)  itemView.findViewById(R.id.relativeSelect);

            txtAttr1 = (SkyTextView) itemView.findViewById(R.id.txtAttr1);
            txtAttr2 = (SkyTextView) itemView.findViewById(R.id.txtAttr2);
            txtAttr3 = (SkyTextView) itemView.findViewById(R.id.txtAttr3);
            txtAttrVal1 = (SkyTextView)  itemView.findViewById(R.id.txtAttrVal1);
            txtAttrVal2 = (SkyTextView)  itemView.findViewById(R.id.txtAttrVal2);
            txtAttrVal3 = (SkyTextView)  itemView.findViewById(R.id.txtAttrVal3);

        }
    }
}
