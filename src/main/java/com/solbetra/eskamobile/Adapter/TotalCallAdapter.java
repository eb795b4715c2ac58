/*
 * Shows a list of call records as cards, each with an hour header, a background colour based on
 * status, and a time range. The caller passes in the backing list. The adapter only reads it, and
 * after changing it the caller calls notifyDataChanged so the rows bind again. Paging works
 * through a flag and a listener. When the last row is bound, more data is flagged and a load-more
 * listener is set, onLoadMore is called. The caller can then append items and turn the flag off
 * with setMoreDataAvailable once nothing is left.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.ActualCallListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.IntegerHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TotalCallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller by reference and read by position. bindData also reads the element
     * before the current one, so the order of the list decides which hour headers appear.
     */
    private List<ActualCallListObject> actualCallListObjects;

    /**
     * Starts true, so once a listener is set, the first bind of the last row already asks for more
     * data.
     */
    private boolean isMoreDataAvailable = true;

    private OnLoadMoreListener onLoadMoreListener;

    private OnItemClickListener<ActualCallListObject> onItemClickListener;

    public TotalCallAdapter(Context context, List<ActualCallListObject> actualCallListObjects) {
        this.context = context;
        this.actualCallListObjects = actualCallListObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Every view type gets this same row layout, and viewType is not read.
        ActualRouteHolder mh = new ActualRouteHolder(inflater.inflate(R.layout.new_row_totalcall, parent, false));
        return mh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vHolder, final int position) {

        vHolder.setIsRecyclable(true);

        // The condition is true only for the last position. For example, with 20 items, binding
        // position 19 calls onLoadMore. It fires again every time that row is bound while the flag
        // stays true, so the listener can receive repeated calls.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        // The cast holds because onCreateViewHolder creates only ActualRouteHolder instances.
        final ActualRouteHolder holder = (ActualRouteHolder) vHolder;
        final ActualCallListObject actualCallListObject = actualCallListObjects.get(position);
        holder.bindData(actualCallListObject, position);

    }

    @Override
    public int getItemCount() {
        return actualCallListObjects.size();
    }

    /**
     * Rebinds every row. A full rebind also matters here because each row's header visibility
     * depends on the row before it.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<ActualCallListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Looks up the row's views once per inflated row and fills them from one call record on each
     * bind.
     */
    private class ActualRouteHolder extends RecyclerView.ViewHolder {
        private CardView cardActual;
        private LinearLayout linearDetail;
        private SkyTextView txtTimeHead;
        private SkyTextView txtCustno;
        private SkyTextView txtCustname;
        private SkyTextView txtStatus;
        private SkyTextView txtTime;
        private SkyTextView txtDetail;

        public ActualRouteHolder(@NonNull View view) {
            super(view);
            cardActual = view.findViewById(R.id.cardActual);
            linearDetail = view.findViewById(R.id.linearDetail);
            txtTimeHead = view.findViewById(R.id.txtTimeHead);
            txtCustno = view.findViewById(R.id.txtCustno);
            txtCustname = view.findViewById(R.id.txtCustname);
            txtStatus = view.findViewById(R.id.txtStatus);
            txtTime = view.findViewById(R.id.txtTime);
            txtDetail = view.findViewById(R.id.txtDetail);
        }

        public void bindData(ActualCallListObject actualCallObject, int position) {
            // Treats the text before the first colon of TIMEIN as a 24-hour value, so "14:05"
            // gives 14.
            int timeInt = IntegerHelper.parseInt(actualCallObject.getTIMEIN().split(":")[0]);
            // AM or PM is chosen from the 24-hour value before the conversion below, and 12 or
            // later counts as PM.
            String timeMarker = timeInt >= 12 ? "PM" : "AM";
            // The hour header is only shown when the hour differs from the previous row
            if (position > 0) {
                // Compares only with the immediately previous row, so headers collapse only for
                // consecutive rows in the same hour. INVISIBLE keeps the header's space so row
                // heights match, and every branch sets visibility so a reused holder drops its old
                // state.
                if (timeInt == IntegerHelper.parseInt(actualCallListObjects.get(position - 1).getTIMEIN().split(":")[0])) {
                    txtTimeHead.setVisibility(View.INVISIBLE);
                } else {
                    txtTimeHead.setVisibility(View.VISIBLE);
                }
            } else {
                txtTimeHead.setVisibility(View.VISIBLE);
            }
            // Converts to 12-hour form: 0 becomes 12, 13 to 23 lose 12, and 1 to 12 stay the same.
            // For example, 14 shows "2 PM", 0 shows "12 AM" and 12 shows "12 PM".
            timeInt = timeInt == 0 ? 12 : timeInt > 12 ? timeInt - 12 : timeInt;
            txtTimeHead.setText(timeInt + " " + timeMarker);

            // Reset on every bind so a reused holder does not carry an earlier row's state.
            linearDetail.setVisibility(View.GONE);
            // Status is matched against localized string resources, so it has to equal the
            // translated text for the current locale. Any status that matches none of the three,
            // including an unknown one, gets the light green default.
            if (actualCallObject.getSTATUS().contentEquals(context.getString(R.string.pause))) {
                cardActual.setCardBackgroundColor(context.getResources().getColor(R.color.yellow_100));
            } else if (actualCallObject.getSTATUS().contentEquals(context.getString(R.string.on_visit))) {
                cardActual.setCardBackgroundColor(context.getResources().getColor(R.color.light_blue_50));
            } else if (actualCallObject.getSTATUS().contentEquals(context.getString(R.string.not_buy))) {
                cardActual.setCardBackgroundColor(context.getResources().getColor(R.color.red_200));
                linearDetail.setVisibility(View.GONE);
            } else {
                cardActual.setCardBackgroundColor(context.getResources().getColor(R.color.light_green_100));
            }
            txtCustno.setText(actualCallObject.getCUSTNO());
            txtCustname.setText(actualCallObject.getCUSTNAME());
            txtStatus.setText(actualCallObject.getSTATUS());
            // An empty TIMEOUT is shown as the "now" string, giving "09:15 - " followed by that
            // text for a call still in progress.
            txtTime.setText(actualCallObject.getTIMEIN() + " - " + (actualCallObject.getTIMEOUT().contentEquals("") ? context.getString(R.string.now) : actualCallObject.getTIMEOUT() ));

            txtDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
