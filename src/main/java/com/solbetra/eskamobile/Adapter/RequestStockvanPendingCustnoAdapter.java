/*
 * Lists pending stock van request lines grouped by customer, one RequestStockvanPendingObject per
 * row. A customer header shows only on the first of a run of rows that share the same CUSTNO. A
 * divider line joins rows of the same customer. Each row shows the document, the product and the
 * approved quantity, and colours the approve date by how many days it lies from the transaction
 * date in App.getfParamModel, using the OVD, OVD2 and OVD3 limits. As in the sibling adapters,
 * binding the last row asks for more data while the flag is true, and the caller's list is read
 * directly and refreshed through notifyDataChanged.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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

public class RequestStockvanPendingCustnoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Starts true, so binding the last row requests more data until setMoreDataAvailable(false) is
     * called.
     */
    private boolean isMoreDataAvailable = true;
    /**
     * The caller's list, read directly. Grouping depends on its order, so rows of one customer
     * must be next to each other to share a header.
     */
    private List<RequestStockvanPendingObject> requestStockvanPendingObjects;
    private BaseActivity baseActivity;
    private OnCheckedChangeListener onCheckedChangeListener;
    private OnItemClickListener<CheckBox> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public RequestStockvanPendingCustnoAdapter(BaseActivity baseActivity, List<RequestStockvanPendingObject> productRecyclers)
    {
        this.baseActivity = baseActivity;
        this.requestStockvanPendingObjects = productRecyclers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(baseActivity);

        return new RequestStockvanPendingHolder(layoutInflater.inflate(R.layout.row_requeststockvanpendingcustno, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // The non-recyclable flag keeps RecyclerView from moving this holder to another position
        // while the flag is false.
        holder.setIsRecyclable(false);

        // This runs every time the last row is bound while more data is flagged, for example
        // position 9 of 10 rows, and only if a listener is set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable)
        {
            if (onLoadMoreListener != null)
            {
                onLoadMoreListener.onLoadMore();
            }
        }

        ((RequestStockvanPendingHolder) holder).bindData(requestStockvanPendingObjects.get(position), position);
    }

    @Override
    public int getItemCount()
    {
        return requestStockvanPendingObjects.size();
    }

    /**
     * Call this to notify data changes if full refreshing.
     */
    public void notifyDataChanged()
    {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable)
    {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener)
    {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setOnItemClickListener(OnItemClickListener<CheckBox> onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener)
    {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class RequestStockvanPendingHolder extends RecyclerView.ViewHolder
    {
        private LinearLayout linearHeader, linearInv;
        private SkyTextView txtCustno, txtCustname, txtAppDate, txtDocno, txtPcode, txtPcodename;
        private SkyTextView txtQtyApprove, txtApproveDate, txtQtyApp;
        private View viewHeaderLine, viewDetailLine;

        public RequestStockvanPendingHolder(@NonNull View itemView)
        {
            super(itemView);

            linearHeader = itemView.findViewById(R.id.linearHeader);
            linearInv = itemView.findViewById(R.id.linearInv);
            txtCustno = itemView.findViewById(R.id.txtCustno);
            txtCustname = itemView.findViewById(R.id.txtCustname);
            txtAppDate = itemView.findViewById(R.id.txtAppDate);
            txtDocno = itemView.findViewById(R.id.txtDocno);
            txtQtyApprove = itemView.findViewById(R.id.txtQtyApprove);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            viewHeaderLine = itemView.findViewById(R.id.viewHeaderLine);
            viewDetailLine = itemView.findViewById(R.id.viewDetailLine);
            txtApproveDate = itemView.findViewById(R.id.txtApproveDate);
            txtQtyApp = itemView.findViewById(R.id.txtQtyApp);
        }

        /**
         * Grouping compares CUSTNO with the rows just before and after. For CUSTNO values A, A, B:
         * row 0 keeps its header and shows the divider because row 1 is also A. Row 1 hides its
         * header and hides the divider because row 2 is B. Row 2 shows its header and hides the
         * divider because it is last.
         */
        public void bindData(RequestStockvanPendingObject requestStockvanPendingObject, int position)
        {
            if (position > 0)
            {
                // A row whose CUSTNO equals the previous row's hides the customer header and its
                // line, and a change of customer shows them again.
                if (requestStockvanPendingObject.getCUSTNO().contentEquals(requestStockvanPendingObjects.get((position - 1)).getCUSTNO()))
                {
                    linearHeader.setVisibility(View.GONE);
                    viewHeaderLine.setVisibility(View.GONE);
                }
                else
                {
                    linearHeader.setVisibility(View.VISIBLE);
                    viewHeaderLine.setVisibility(View.VISIBLE);
                }

                // The divider is shown only when the next row has the same customer. The last row
                // never shows it.
                if (position < requestStockvanPendingObjects.size() - 1)
                {
                    if (requestStockvanPendingObject.getCUSTNO().contentEquals(requestStockvanPendingObjects.get((position + 1)).getCUSTNO()))
                    {
                        viewDetailLine.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        viewDetailLine.setVisibility(View.GONE);
                    }
                }
                else
                {
                    viewDetailLine.setVisibility(View.GONE);
                }
            }
            else
            {
                // For position 0 with more rows after it, the header visibility is left as the
                // inflated layout has it, and only the divider is set.
                if (position < requestStockvanPendingObjects.size() - 1)
                {
                    if (requestStockvanPendingObject.getCUSTNO().contentEquals(requestStockvanPendingObjects.get((position + 1)).getCUSTNO()))
                    {
                        viewDetailLine.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        viewDetailLine.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // With a single row in the list, that row shows its header and never a
                    // divider.
                    if (requestStockvanPendingObjects.size() == 1)
                    {
                        linearHeader.setVisibility(View.VISIBLE);
                        viewHeaderLine.setVisibility(View.VISIBLE);

                        viewDetailLine.setVisibility(View.GONE);
                    }
                    else
                    {
                        linearHeader.setVisibility(View.GONE);
                        viewHeaderLine.setVisibility(View.GONE);

                        viewDetailLine.setVisibility(View.GONE);
                    }
                }
            }

            txtCustno.setText(requestStockvanPendingObject.getCUSTNO());
            txtCustname.setText(requestStockvanPendingObject.getCUSTNAME());
            txtAppDate.setText(requestStockvanPendingObject.getAPPROVEDATE());
            txtDocno.setText(requestStockvanPendingObject.getDOCNO());
            txtQtyApprove.setText(requestStockvanPendingObject.getXQTY_APPROVE());
            txtPcode.setText(requestStockvanPendingObject.getPCODE());
            txtPcodename.setText(requestStockvanPendingObject.getPCODENAME());

            txtApproveDate.setText(baseActivity.getTranslation(R.string.approve_date));
            txtQtyApp.setText(baseActivity.getTranslation(R.string.qty_approved));

            // The day difference between the approve date and the parameter transaction date is
            // cast to int, and that value is compared against the OVD limits below.
            int diffDate = (int) DateTimeHelper.differenceInDay(requestStockvanPendingObject.getAPPROVEDATE(), App.getfParamModel().getTRANSDATE());

            // Colour bands, with OVD 3, OVD2 7 and OVD3 14 as an example: a difference of 2 is
            // green_400, 5 is yellow_800, and both 10 and 20 are red_600.
            if (diffDate <= App.getfParamModel().getOVD())
            {
                txtAppDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.green_400));
            }
            else
            {
                // Above OVD but within OVD2 turns yellow. Anything past OVD2, whether within OVD3
                // or beyond it, turns red_600.
                if (diffDate <= App.getfParamModel().getOVD2())
                {
                    txtAppDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.yellow_800));
                }
                else if (diffDate <= App.getfParamModel().getOVD3())
                {
                    txtAppDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.red_600));
                }
                else if (diffDate > App.getfParamModel().getOVD3())
                {
                    txtAppDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.red_600));
                }
                else
                {
                    txtAppDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.green_400));
                }
            }
        }
    }
}
