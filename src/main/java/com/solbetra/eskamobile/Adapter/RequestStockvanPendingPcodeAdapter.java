/*
 * Shows pending stock-van requests as a list grouped by product code, where consecutive rows with
 * the same PCODE share one header. RecyclerView calls onCreateViewHolder to inflate a row and
 * onBindViewHolder to fill it. Binding hands each item and its position to the inner holder. The
 * holder compares the item's PCODE with its neighbours in the shared list to decide which header
 * and separator views to show, then colours the approval date by how many days it is from the
 * application's transaction date. Binding the last row can also ask the listener for more data.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Listener.OnCheckedChangeListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.RequestStockvanPendingObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class RequestStockvanPendingPcodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored as given, so the caller changes this same list and then calls
     * notifyDataChanged to redraw it.
     */
    private List<RequestStockvanPendingObject> requestStockvanPendingObjects;

    private BaseActivity baseActivity;

    /**
     * Starts true so the first bind of the last row can ask for more data; the caller sets it to
     * false through setMoreDataAvailable once nothing more is left to load.
     */
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<CheckBox> onItemClickListener;
    private OnCheckedChangeListener onCheckedChangeListener;
    private OnLoadMoreListener onLoadMoreListener;

    public RequestStockvanPendingPcodeAdapter(BaseActivity baseActivity, List<RequestStockvanPendingObject> requestStockvanPendingObjects) {
        this.baseActivity = baseActivity;
        this.requestStockvanPendingObjects = requestStockvanPendingObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(baseActivity);
        View view = layoutInflater.inflate(R.layout.row_requeststockvanpendingpcode, parent, false);
        RequestStockvanPendingHolder requestStockvanPendingHolder = new RequestStockvanPendingHolder(view);

        return requestStockvanPendingHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder that is not recyclable is never rebound to another position, so the visibility
        // each row gets in bindData stays with that row.
        holder.setIsRecyclable(false);

        // Only the bind of the last index passes this test. With 20 items, binding position 19
        // fires onLoadMore, and it fires again on every later bind of that row while the flag
        // stays true and a listener is set.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        // The cast always works because onCreateViewHolder only ever creates this holder type.
        RequestStockvanPendingHolder requestStockvanPendingHolder = (RequestStockvanPendingHolder) holder;
        requestStockvanPendingHolder.bindData(requestStockvanPendingObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return requestStockvanPendingObjects.size();
    }

    /**
     * Public wrapper for notifyDataSetChanged, so every row is rebound after the shared list
     * changes.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setOnItemClickListener(OnItemClickListener<CheckBox> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Inner non-static class, so bindData can read the adapter's list to compare neighbours and
     * can use baseActivity for translations and colours.
     */
    private class RequestStockvanPendingHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearHeader;
        private LinearLayout linearInv;

        private SkyTextView txtPcode;
        private SkyTextView txtCustno;
        private SkyTextView txtCustname;

        private SkyTextView txtPcodeName;
        private SkyTextView txtDocno;
        private SkyTextView txtAppDate;
        private SkyTextView txtQtyApprove;

        private View viewHeaderLine;
        private View viewDetailLine;

        private SkyTextView txtApproveDate;
        private SkyTextView txtQtyApp;

        public RequestStockvanPendingHolder(View itemView) {

            super(itemView);

            linearHeader = itemView.findViewById(R.id.linearHeader);
            linearInv = itemView.findViewById(R.id.linearInv);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtCustno = itemView.findViewById(R.id.txtCustno);
            txtCustname = itemView.findViewById(R.id.txtCustname);

            txtPcodeName = itemView.findViewById(R.id.txtPcodeName);
            txtDocno = itemView.findViewById(R.id.txtDocno);
            txtCustno = itemView.findViewById(R.id.txtCustno);
            txtAppDate = itemView.findViewById(R.id.txtAppDate);
            txtQtyApprove = itemView.findViewById(R.id.txtQtyApprove);

            viewHeaderLine = itemView.findViewById(R.id.viewHeaderLine);
            viewDetailLine = itemView.findViewById(R.id.viewDetailLine);

            txtApproveDate = itemView.findViewById(R.id.txtApproveDate);
            txtQtyApp = itemView.findViewById(R.id.txtQtyApp);

        }

        /**
         * The header (linearHeader plus viewHeaderLine) is shown only when a row starts a new
         * PCODE group. The detail line is shown only when the next row has the same PCODE. For
         * PCODEs A, A, B: row 0 shows the detail line. Row 1 hides the header because it matches
         * row 0, and hides the detail line because B follows. Row 2 shows the header and hides the
         * detail line because it is the last row.
         */
        public void bindData(final RequestStockvanPendingObject requestStockvanPendingObject, final int position) {

            // For any row after the first, the header depends on the previous row, and the detail
            // line depends on the next row if there is one.
            if (position > 0) {
                if (requestStockvanPendingObject.getPCODE().contentEquals(requestStockvanPendingObjects.get(position - 1).getPCODE())) {
                    linearHeader.setVisibility(View.GONE);
                    viewHeaderLine.setVisibility(View.GONE);
                } else{
                    linearHeader.setVisibility(View.VISIBLE);
                    viewHeaderLine.setVisibility(View.VISIBLE);
                }

                if (position < requestStockvanPendingObjects.size() - 1) {
                    if (requestStockvanPendingObject.getPCODE().contentEquals(requestStockvanPendingObjects.get(position + 1).getPCODE())) {
                        viewDetailLine.setVisibility(View.VISIBLE);
                    } else {
                        viewDetailLine.setVisibility(View.GONE);
                    }
                } else {
                    viewDetailLine.setVisibility(View.GONE);
                }
            }
            else{
                // The first row has no previous row, so only the detail line is decided here when
                // a next row exists. The header keeps whatever visibility the inflated layout
                // gives it.
                if(position < requestStockvanPendingObjects.size() - 1){
                    if (requestStockvanPendingObjects.get(position).getPCODE().contentEquals(requestStockvanPendingObjects.get(position + 1).getPCODE())) {
                        viewDetailLine.setVisibility(View.VISIBLE);
                    } else {
                        viewDetailLine.setVisibility(View.GONE);
                    }
                }
                else{
                    // The first row is also the last row only when the list holds one item. In
                    // that case the header is shown and the detail line is hidden.
                    if(requestStockvanPendingObjects.size() == 1) {
                        linearHeader.setVisibility(View.VISIBLE);
                        viewHeaderLine.setVisibility(View.VISIBLE);
                        viewDetailLine.setVisibility(View.GONE);
                    }else {
                        linearHeader.setVisibility(View.GONE);
                        viewHeaderLine.setVisibility(View.GONE);
                        viewDetailLine.setVisibility(View.GONE);
                    }
                }
            }

            txtPcode.setText(requestStockvanPendingObject.getPCODE());
            txtPcodeName.setText(requestStockvanPendingObject.getPCODENAME());

            txtCustno.setText(requestStockvanPendingObject.getCUSTNO());
            txtCustname.setText(requestStockvanPendingObject.getCUSTNAME());
            txtDocno.setText(requestStockvanPendingObject.getDOCNO());

            txtAppDate.setText(requestStockvanPendingObject.getAPPROVEDATE());
            txtQtyApprove.setText(requestStockvanPendingObject.getXQTY_APPROVE());

            // The fixed labels are translated on every bind through baseActivity.getTranslation
            // rather than read as plain resource strings.
            txtApproveDate.setText(baseActivity.getTranslation(R.string.approve_date));
            txtQtyApp.setText(baseActivity.getTranslation(R.string.qty_approved));

            // The difference in days between the approval date and the transaction date from
            // App.getfParamModel(), as computed by DateTimeHelper.differenceInDay, is cast to int
            // before the comparisons below.
            int day = (int) DateTimeHelper.differenceInDay(requestStockvanPendingObject.getAPPROVEDATE(), App.getfParamModel().getTRANSDATE());

            // The first threshold that day does not exceed picks the colour, checked in the order
            // OVD, OVD2, OVD3. With OVD=3, OVD2=7 and OVD3=14: 2 days gives green, 5 gives yellow,
            // and both 10 and 20 give red.
            if (day <= App.getfParamModel().getOVD()) {
                txtAppDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.green_400));
            } else if (day <= App.getfParamModel().getOVD2()) {
                txtAppDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.yellow_800));
            } else if (day <= App.getfParamModel().getOVD3()) {
                txtAppDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.red_600));
            } else if (day > App.getfParamModel().getOVD3()) {
                txtAppDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.red_600));
            } else {
                txtAppDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.green_400));
            }

        }
    }
}
