/*
 * Shows a day's visit list as cards, one row per visit, and asks for more rows when the last one
 * is bound. The owner hands in the list, and can later set a load-more listener and turn the
 * load-more flag off. onBindViewHolder first checks whether the row is the last one, then lets the
 * holder fill it. The holder reads the neighbouring entry in the same shared list to decide
 * whether an hour header is drawn. It also colours the card by the visit's status text.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.ActualCallListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.IntegerHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ActualRouteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnLoadMoreListener onLoadMoreListener;

    private Context context;

    private List<ActualCallListObject> actualCallListObjects;

    /**
     * Starts true and only setMoreDataAvailable changes it, so the owner must set it false once no
     * more rows exist, or each bind of the last row calls onLoadMore again.
     */
    private boolean isMoreDataAvailable = true;

    public ActualRouteAdapter(Context context, List<ActualCallListObject> actualCallListObjects) {
        super();
        this.context = context;
        this.actualCallListObjects = actualCallListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new ActualRouteHolder(layoutInflater.inflate(R.layout.new_row_actualroute, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // Binding the last row asks for more data: with 20 rows, position 19 meets 19 >= 19 and
        // onLoadMore runs before the row is filled.
        if (position >= getItemCount() - 1 && isMoreDataAvailable) {
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }

        ((ActualRouteHolder) holder).bindData(actualCallListObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return actualCallListObjects.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        this.isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class ActualRouteHolder extends RecyclerView.ViewHolder {
        // Card View
        private CardView cardActual;

        // Text View
        private SkyTextView txtTimeHead;

        private SkyTextView txtCustno;
        private SkyTextView txtCustname;
        private SkyTextView txtStatus;
        private SkyTextView txtTime;

        public ActualRouteHolder(View view) {
            super(view);

            cardActual = view.findViewById(R.id.cardActual);

            txtTimeHead = view.findViewById(R.id.txtTimeHead);

            txtCustno = view.findViewById(R.id.txtCustno);
            txtCustname = view.findViewById(R.id.txtCustname);
            txtStatus = view.findViewById(R.id.txtStatus);
            txtTime = view.findViewById(R.id.txtTime);
        }

        /**
         * Fills one card from its entry and looks back at the previous entry in the adapter's list
         * to decide whether this row starts a new hour.
         */
        public void bindData(ActualCallListObject actualCallListObject, int position) {
            String time = actualCallListObject.getTIMEIN();
            // Only the part before the first ':' is used as the hour, so "14:35" gives 14 and the
            // row is marked PM.
            String[] times = time.split(":");
            String timeIn = times[0];
            int intTimeIn = IntegerHelper.parseInt(timeIn);
            String ampm = intTimeIn >= 12 ? "PM" : "AM";

            // Hour header is shown only on the first visit of each hour
            if (position > 0) {
                String oldTime = actualCallListObjects.get(position - 1).getTIMEIN();
                String[] oldTimes = oldTime.split(":");
                String oldTimeIn = oldTimes[0];
                int intOldTimeIn = IntegerHelper.parseInt(oldTimeIn);

                // Compares the raw 24-hour values of this row and the previous one, which is why
                // the 12-hour conversion below runs after this check. INVISIBLE hides the header
                // but keeps its space in the layout.
                if (intTimeIn == intOldTimeIn) {
                    txtTimeHead.setVisibility(View.INVISIBLE);
                } else {
                    txtTimeHead.setVisibility(View.VISIBLE);
                }
            } else {
                txtTimeHead.setVisibility(View.VISIBLE);
            }

            // Converts the hour for the label only: 0 becomes "12 AM", 12 stays "12 PM", 14
            // becomes "2 PM".
            if (intTimeIn == 0) {
                intTimeIn = 12;
            } else if (intTimeIn > 12) {
                intTimeIn = (intTimeIn - 12);
            }

            txtTimeHead.setText(intTimeIn + " " + ampm);

            // Status is matched exactly against the localized pause, on-visit and not-buy strings.
            // Any other text falls through to light green.
            if (actualCallListObject.getSTATUS().contentEquals(context.getString(R.string.pause))) {
                cardActual.setCardBackgroundColor(context.getResources().getColor(R.color.yellow_100));
            } else if (actualCallListObject.getSTATUS().contentEquals(context.getString(R.string.on_visit))) {
                cardActual.setCardBackgroundColor(context.getResources().getColor(R.color.light_blue_50));
            } else if (actualCallListObject.getSTATUS().contentEquals(context.getString(R.string.not_buy))) {
                cardActual.setCardBackgroundColor(context.getResources().getColor(R.color.red_200));
            } else {
                cardActual.setCardBackgroundColor(context.getResources().getColor(R.color.light_green_100));
            }

            txtCustno.setText(actualCallListObject.getCUSTNO());
            txtCustname.setText(actualCallListObject.getCUSTNAME());
            txtStatus.setText(actualCallListObject.getSTATUS());
            // An empty TIMEOUT is shown as the localized "now" string after the start time, so
            // "09:10" with no end reads as 09:10 - followed by that word.
            txtTime.setText(actualCallListObject.getTIMEIN() + " - " + (actualCallListObject.getTIMEOUT().contentEquals("") ? context.getString(R.string.now) : actualCallListObject.getTIMEOUT()));
        }
    }
}
