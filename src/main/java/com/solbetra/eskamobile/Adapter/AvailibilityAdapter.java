/*
 * Lists products in a RecyclerView, each with a code, a name and a checkbox, over a list the
 * caller keeps by reference. A row's checkbox starts checked when its product code is in the
 * app-wide availability list in App. It also starts checked when FKompAvDAOImpl reports a record
 * for that code and the current customer held in App. Text turns red unless FLAG_COMP is exactly
 * "N". Tapping a row flips the checkbox and reports it to the click listener. Binding the last row
 * triggers load-more while the more-data flag is true.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FKompAvDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.AvailibilityListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class AvailibilityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts true. The caller sets it false to stop onLoadMore from firing when the last row
     * binds.
     */
    private boolean isMoreDataAvailable = true;

    private Context context;

    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<AvailibilityListObject> onItemClickListener;

    /**
     * Stored by reference, so changes the caller makes appear after notifyDataChanged.
     */
    private List<AvailibilityListObject> availibilityListObjects;

    public AvailibilityAdapter(Context context, List<AvailibilityListObject> availibilityListObjects) {
        this.context = context;
        this.availibilityListObjects = availibilityListObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new AvailibilityHolder(layoutInflater.inflate(R.layout.row_availibility, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Keeps the holder out of the recycled pool, so checkbox state and listeners set here stay
        // with this row.
        holder.setIsRecyclable(false);
        // With 15 products, binding position 14 calls onLoadMore, as long as a listener is set and
        // more data is flagged.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((AvailibilityHolder) holder).bindData(availibilityListObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return availibilityListObjects.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<AvailibilityListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class AvailibilityHolder extends RecyclerView.ViewHolder {

        private CheckBox chkAvailibility;

        private LinearLayout linearProduct;

        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;

        public AvailibilityHolder(@NonNull View itemView) {
            super(itemView);
            chkAvailibility = (CheckBox) itemView.findViewById(R.id.chkAvailibility);
            linearProduct = (LinearLayout) itemView.findViewById(R.id.linearProduct);
            txtPcode = (SkyTextView) itemView.findViewById(R.id.txtPcode);
            txtPcodename = (SkyTextView) itemView.findViewById(R.id.txtPcodename);
        }

        public void bindData(AvailibilityListObject object, int position) {
            txtPcode.setText(object.getPCODE());
            txtPcodename.setText(object.getPCODENAME());
            // Only the exact value "N" gives black text. Any other value, including an empty
            // string, gives red.
            if(object.getFLAG_COMP().contentEquals("N")) {
                txtPcode.setTextColor(ContextCompat.getColor(context, R.color.black));
                txtPcodename.setTextColor(ContextCompat.getColor(context, R.color.black));
            } else {
                txtPcode.setTextColor(ContextCompat.getColor(context, R.color.red_A700));
                txtPcodename.setTextColor(ContextCompat.getColor(context, R.color.red_A700));
            }
            // The in-memory check runs first. A new FKompAvDAOImpl is created to query the
            // database only when that check finds no matching code.
            if(onValidate(object) || new FKompAvDAOImpl(context).exist(object.getPCODE(), App.getfCustmstModel().getCUSTNO())) {
                chkAvailibility.setChecked(true);
            } else {
                chkAvailibility.setChecked(false);
            }
            linearProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checkbox is flipped before the listener runs, and the checkbox itself is
                    // passed instead of the row, so the listener reads the new checked state.
                    chkAvailibility.setChecked(!chkAvailibility.isChecked());
                    onItemClickListener.onItemClick(chkAvailibility, object, position);
                }
            });
        }

    }

    /**
     * Scans App's availability list in order, comparing product codes by content. Returns true at
     * the first match and false when the list is empty or has no match.
     */
    private boolean onValidate(AvailibilityListObject object) {
        for(AvailibilityListObject availibilityObject : App.getAvailibilityListObjects()) {
            if(availibilityObject.getPCODE().contentEquals(object.getPCODE())) {
                return true;
            }
        }
        return false;
    }
}
