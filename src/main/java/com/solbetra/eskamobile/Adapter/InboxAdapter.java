/*
 * Shows a list of inbox messages in a RecyclerView, one row_inbox row per InboxObject, and asks an
 * OnLoadMoreListener for more items when the last row is bound. onCreateViewHolder inflates a row,
 * and onBindViewHolder checks the load-more condition before handing the item and its position to
 * InboxHolder.bindData, which fills the row. A row shows its date strip only when its TGL differs
 * from the next item's or when it is the last row, so rows with equal TGL values must sit next to
 * each other for each date to appear once. Messages of type "S" hold JSON that is spread over
 * daily, monthly and other sections; every other type is shown as plain text. The caller owns the
 * list, appends to it, and then calls notifyDataChanged and setMoreDataAvailable.
 */
package com.solbetra.eskamobile.Adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.InboxObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.StringHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

import org.json.JSONArray;
import org.json.JSONObject;

public class InboxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The Activity supplies the base context used to inflate rows and the layout inflater used for
     * the extra views built from "S" message entries.
     */
    private Activity activity;
    /**
     * Kept by reference as passed in, so items the caller appends to that list appear after
     * notifyDataChanged.
     */
    private List<InboxObject> inboxObjects;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Starts true so binding the last row can request the first extra page; the caller sets it to
     * false when no further pages exist, which stops all later onLoadMore calls.
     */
    private boolean isMoreDataAvailable = true;

    public InboxAdapter (Activity activity, List<InboxObject> taskObjects) {
        this.activity = activity;
        this.inboxObjects = taskObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity.getBaseContext());
        return new InboxHolder(inflater.inflate(R.layout.row_inbox, parent, false));
    }

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
        // Holders are marked non-recyclable, so each row keeps its own views; bindData adds child
        // views to the section containers and only ever turns section headers on, never back off.
        holder.setIsRecyclable(false);

        // Fires when the row being bound is the last one: with 20 items, binding position 19 gives
        // 19 >= 19 and calls onLoadMore, provided more data is flagged and a listener is set. It
        // fires again on every rebind of that row until the list grows or the flag is cleared.
        if (position >= getItemCount() - 1 && isMoreDataAvailable) {
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }

        InboxHolder inboxHolder = (InboxHolder) holder;
        // The position is passed along because bindData compares this item with the one after it.
        inboxHolder.bindData(inboxObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return inboxObjects.size();
    }

    /**
     * Redraws every row after the caller has changed the shared list.
     */
    public void notifyDataChanged () {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean isMoreDataAvailable) {
        this.isMoreDataAvailable = isMoreDataAvailable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Holds the views of one row_inbox row; the daily, monthly and other data containers also
     * receive views inflated per DATA entry of an "S" message.
     */
    private class InboxHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearDailyData, linearDailyHeader, linearMonthlyData, linearMonthlyHeader, linearOtherData, linearOtherHeader;
        private LinearLayout linearSpvMessage;
        private RelativeLayout relativeDate;
        private SkyTextView txtDate, txtMessage, txtWaktu, txtIntro, txtHead, txtMsg, txtFooter, txtOtherHeader, txtDailyHeader, txtMonthlyHeader;

        public InboxHolder (View itemView) {
            super(itemView);

            linearDailyData = (LinearLayout) itemView.findViewById(R.id.linearDailyData);
            linearDailyHeader = (LinearLayout) itemView.findViewById(R.id.linearDailyHeader);
            linearMonthlyData = (LinearLayout) itemView.findViewById(R.id.linearMonthlyData);
            linearMonthlyHeader = (LinearLayout) itemView.findViewById(R.id.linearMonthlyHeader);
            linearOtherData = (LinearLayout) itemView.findViewById(R.id.linearOtherData);
            linearOtherHeader = (LinearLayout) itemView.findViewById(R.id.linearOtherHeader);
            linearSpvMessage = (LinearLayout) itemView.findViewById(R.id.linearSpvMessage);

            relativeDate = (RelativeLayout) itemView.findViewById(R.id.relativeDate);

            txtDate = (SkyTextView) itemView.findViewById(R.id.txtDate);
            txtMessage = (SkyTextView) itemView.findViewById(R.id.txtMessage);
            txtWaktu = (SkyTextView) itemView.findViewById(R.id.txtWaktu);

            txtIntro = (SkyTextView) itemView.findViewById(R.id.txtIntro);
            txtHead = (SkyTextView) itemView.findViewById(R.id.txtHead);
            txtMsg = (SkyTextView) itemView.findViewById(R.id.txtMsg);
            txtFooter = (SkyTextView) itemView.findViewById(R.id.txtFooter);
            txtOtherHeader = (SkyTextView) itemView.findViewById(R.id.txtOtherHeader);
            txtDailyHeader = (SkyTextView) itemView.findViewById(R.id.txtDailyHeader);
            txtMonthlyHeader = (SkyTextView) itemView.findViewById(R.id.txtMonthlyHeader);
        }

        public void bindData (InboxObject inboxObject, int position) {
            // Logs the raw message text on every bind.
            Log.i("InboxAdapter", inboxObject.getMESSAGE());

            // Example with TGL values [A, A, B]: position 0 hides the strip because A equals the
            // next A, position 1 shows it because A differs from B, and position 2 shows it as the
            // last row. Each run of equal values therefore shows its date once, on the run's last
            // row. The comparison is exact string equality.
            if (inboxObjects.size() > (position + 1)) {
                if (!inboxObject.getTGL().contentEquals(inboxObjects.get(position + 1).getTGL())) {
                    relativeDate.setVisibility(View.VISIBLE);
                    txtDate.setText(inboxObject.getTGL());
                    // The TGL string is parsed with the pattern yyyy-MM-dd and shown as dd MMMM
                    // yyyy.
                    txtDate.setText(DateTimeHelper.convertDatePattern(inboxObject.getTGL(), "yyyy-MM-dd", "dd MMMM yyyy"));
                } else {
                    relativeDate.setVisibility(View.GONE);
                }
            } else {
                relativeDate.setVisibility(View.VISIBLE);
                txtDate.setText(DateTimeHelper.convertDatePattern(inboxObject.getTGL(), "yyyy-MM-dd", "dd MMMM yyyy"));
            }

            // Type "M" shows the text directly and hides the structured block.
            if (inboxObject.getMESSAGE_TYPE().contentEquals("M")) {
                txtMessage.setVisibility(View.VISIBLE);
                txtMessage.setText(inboxObject.getMESSAGE());
                linearSpvMessage.setVisibility(View.GONE);
            } else if (inboxObject.getMESSAGE_TYPE().contentEquals("S")) {
                linearSpvMessage.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonObject = new JSONObject(inboxObject.getMESSAGE());
                    txtIntro.setText(jsonObject.getString("INTRO"));
                    txtHead.setText(jsonObject.getString("HEAD"));
                    txtMsg.setText(jsonObject.getString("MESSAGE"));
                    txtFooter.setText(jsonObject.getString("FOOTER"));

                    JSONArray jsonArray = jsonObject.getJSONArray("DATA");
                    // Each DATA entry must have TITLE and VALUE. The title's prefix decides the
                    // section, and titles that start with neither prefix go to the other section.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject childJsonObject = jsonArray.getJSONObject(i);
                        String title =  childJsonObject.getString("TITLE");
                        String value =  childJsonObject.getString("VALUE");

                        boolean isDaily = title.startsWith("DAILY");
                        boolean isMonthly = title.startsWith("MONTHLY");

                        // Numeric values are reformatted as currency. If Double.parseDouble still
                        // throws, the raw string is shown.
                        boolean isNumber = StringHelper.isNumber(value);
                        if (isNumber) {
                            try {
                                double cvtValue = Double.parseDouble(value);
                                value = CurrencyHelper.doubleToCurrency(cvtValue);
                            } catch (Exception e) {
                                // keep the raw value when it cannot be formatted
                            }
                        }

                        // Header views are switched on only while they are GONE. Every daily entry
                        // then inflates its own row_inbox_spvreview view and appends it to the
                        // daily container.
                        if (isDaily) {
                            if (txtDailyHeader.getVisibility() == View.GONE) {
                                txtDailyHeader.setVisibility(View.VISIBLE);
                            }

                            if (linearDailyHeader.getVisibility() == View.GONE) {
                                linearDailyHeader.setVisibility(View.VISIBLE);
                            }

                            View view = activity.getLayoutInflater().inflate(R.layout.row_inbox_spvreview, null);
                            SkyTextView txtDesc  = (SkyTextView) view.findViewById(R.id.txtDesc);
                            SkyTextView txtValue  = (SkyTextView) view.findViewById(R.id.txtValue);

                            // The label drops "DAILY_" and turns the remaining underscores into
                            // spaces, so "DAILY_SALES_TOTAL" becomes "SALES TOTAL".
                            txtDesc.setText(title.replace("DAILY_", "").replace("_", " "));
                            txtValue.setText(value);

                            linearDailyData.addView(view);
                        } else if (isMonthly) {
                            if (txtMonthlyHeader.getVisibility() == View.GONE) {
                                txtMonthlyHeader.setVisibility(View.VISIBLE);
                            }

                            if (linearMonthlyHeader.getVisibility() == View.GONE) {
                                linearMonthlyHeader.setVisibility(View.VISIBLE);
                            }

                            View view = activity.getLayoutInflater().inflate(R.layout.row_inbox_spvreview, null);
                            SkyTextView txtDesc  = (SkyTextView) view.findViewById(R.id.txtDesc);
                            SkyTextView txtValue  = (SkyTextView) view.findViewById(R.id.txtValue);

                            txtDesc.setText(title.replace("MONTHLY_", "").replace("_", " "));
                            txtValue.setText(value);

                            linearMonthlyData.addView(view);
                        } else {
                            if (txtOtherHeader.getVisibility() == View.GONE) {
                                txtOtherHeader.setVisibility(View.VISIBLE);
                            }

                            if (linearOtherHeader.getVisibility() == View.GONE) {
                                linearOtherHeader.setVisibility(View.VISIBLE);
                            }

                            View view = activity.getLayoutInflater().inflate(R.layout.row_inbox_spvreview, null);
                            SkyTextView txtDesc  = (SkyTextView) view.findViewById(R.id.txtDesc);
                            SkyTextView txtValue  = (SkyTextView) view.findViewById(R.id.txtValue);

                            // The whole title is kept, with underscores turned into spaces, so
                            // "TOTAL_VISIT" becomes "TOTAL VISIT".
                            txtDesc.setText(title.replace("_", " "));
                            txtValue.setText(value);

                            linearOtherData.addView(view);
                        }
                    }

                    // Plain text is hidden only after every DATA entry has been added without an
                    // exception.
                    txtMessage.setVisibility(View.GONE);
                } catch (Exception e) {
                    // Any parse or lookup failure falls back to showing the raw MESSAGE string as
                    // plain text and hides the structured block.
                    txtMessage.setVisibility(View.VISIBLE);
                    txtMessage.setText(inboxObject.getMESSAGE());
                    linearSpvMessage.setVisibility(View.GONE);
                }
            } else {
                // Any type other than "M" or "S" is treated as plain text.
                txtMessage.setVisibility(View.VISIBLE);
                txtMessage.setText(inboxObject.getMESSAGE());
                linearSpvMessage.setVisibility(View.GONE);
            }

            // WAKTU is shown for every message type.
            txtWaktu.setText(inboxObject.getWAKTU());
        }
    }
}
